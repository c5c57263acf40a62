/*
 * Drives the paper endpoints end to end: create with rules and question items, list with derived
 * figures, info and detail, update, and delete. Results are checked in the JSON replies and also
 * directly in the paper, rule and paper-question tables. The helpers build JSON by string
 * concatenation, so codes and titles must contain no quote characters.
 */
package com.zenrelix.exam;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class PaperApiTest extends ExamApiTest {

    private static final String PAPERS = "/api/exam/paper";

    /**
     * Creates a type "1" question and looks its id up by title, so each title may be used only
     * once per test.
     */
    private String question(String title) throws Exception {
        post("/api/exam/question", "{\"title\":\"" + title + "\",\"questionType\":\"1\"}");
        return idOf("TEMS_EXAM_QUESTION", "TITLE", title);
    }

    /**
     * Every paper gets openDifficultyGrade "1" and exactly one rule (type 1, two questions, 5
     * points each). questions is the raw inside of the JSON array, so "" gives an empty list.
     */
    private String create(String enCode, int passLine, String questions) throws Exception {
        post(PAPERS, "{\"enCode\":\"" + enCode + "\",\"fullName\":\"卷" + enCode + "\",\"passLine\":" + passLine
                + ",\"openDifficultyGrade\":\"1\",\"enabledMark\":\"1\",\"rules\":[{\"questionType\":\"1\",\"questionNum\":2,\"score\":5}],"
                + "\"questions\":[" + questions + "]}");
        return idOf("TEMS_EXAM_PAPER", "EN_CODE", enCode);
    }

    private String item(String questionId, int score) {
        return "{\"questionId\":\"" + questionId + "\",\"score\":" + score + "}";
    }

    /**
     * Counts the child rows linked to the paper through PAPER_ID.
     */
    private int rows(String table, String paperId) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE PAPER_ID = ?", Integer.class, paperId);
    }

    @Test
    void createStoresThePaperWithItsRulesAndQuestions() throws Exception {
        String id = create("P1", 60, item(question("一"), 10) + "," + item(question("二"), 15));

        assertThat(rows("TEMS_EXAM_PAPER_RULE", id)).isEqualTo(1);
        assertThat(rows("TEMS_EXAM_PAPER_QUESTION", id)).isEqualTo(2);
    }

    @Test
    void listGivesQuestionCountTotalScoreAndPassScore() throws Exception {
        create("P1", 60, item(question("一"), 10) + "," + item(question("二"), 15));
        create("P2", 60, "");
        create("P3", 60, "{\"questionId\":\"q1\"}");

        // Sorting by enCode ascending puts P1, P2 and P3 at indexes 0, 1 and 2.
        JsonNode list = post(PAPERS + "/getList", "{\"sidx\":\"enCode\",\"sort\":\"asc\"}").get("data").get("list");
        assertThat(list.get(0).get("questionNum").asInt()).isEqualTo(2);
        assertThat(list.get(0).get("totalScore").asDouble()).isEqualTo(25.0);
        assertThat(list.get(0).get("passScore").asDouble()).isEqualTo(15.0);
        // The stored code "1" comes back as a label in the list.
        assertThat(list.get(0).get("openDifficultyGrade").asText()).isEqualTo("是");
        assertThat(list.get(1).get("questionNum").asInt()).isZero();
        assertThat(list.get(1).get("passScore").asDouble()).isZero();
        assertThat(list.get(2).get("questionNum").asInt()).isEqualTo(1);
        assertThat(list.get(2).get("totalScore").asDouble()).isZero();
    }

    /**
     * info returns the rules as stored and enriches each item with its question's title and type
     * label. detail replaces the marks with labels.
     */
    @Test
    void infoNamesTheQuestionsAndDetailLabelsThePaper() throws Exception {
        String id = create("P1", 60, item(question("一"), 10));

        JsonNode info = get(PAPERS + "/" + id).get("data");
        assertThat(info.get("rules").get(0).get("questionNum").asInt()).isEqualTo(2);
        assertThat(info.get("questions").get(0).get("questionName").asText()).isEqualTo("一");
        assertThat(info.get("questions").get(0).get("questionTypeName").asText()).isEqualTo("单选题");
        JsonNode detail = get(PAPERS + "/detail/" + id).get("data");
        assertThat(detail.get("enabledMark").asText()).isEqualTo("启用");
        assertThat(detail.get("deleteMark").asText()).isEqualTo("正常");
        assertThat(detail.get("questions")).hasSize(1);
        // With the question rows gone, info still lists the item by its questionId, so the item
        // does not need the question to exist.
        jdbc.update("DELETE FROM TEMS_EXAM_QUESTION");
        assertThat(get(PAPERS + "/" + id).get("data").get("questions").get(0).get("questionId").asText()).isNotEmpty();
    }

    /**
     * An unknown id yields the failure message. A known id has its rule and item rows replaced,
     * not merged: the empty rules list removes the one rule, and one item scored 20 replaces both
     * items.
     */
    @Test
    void updateReplacesRulesAndQuestions() throws Exception {
        String first = question("一");
        String id = create("P1", 60, item(first, 10) + "," + item(question("二"), 15));

        assertThat(put(PAPERS + "/missing", "{\"fullName\":\"无\"}").get("msg").asText()).isEqualTo("更新失败，数据不存在");
        put(PAPERS + "/" + id, "{\"fullName\":\"新卷\",\"passLine\":50,\"rules\":[],\"questions\":[" + item(first, 20) + "]}");
        assertThat(rows("TEMS_EXAM_PAPER_RULE", id)).isZero();
        assertThat(jdbc.queryForList("SELECT SCORE FROM TEMS_EXAM_PAPER_QUESTION WHERE PAPER_ID = ?", Integer.class, id)).containsExactly(20);
        assertThat(jdbc.queryForObject("SELECT FULL_NAME FROM TEMS_EXAM_PAPER", String.class)).isEqualTo("新卷");
    }

    @Test
    void deleteRemovesThePaperWithItsRulesAndQuestions() throws Exception {
        String id = create("P1", 60, item(question("一"), 10));

        assertThat(delete(PAPERS + "/" + id).get("code").asInt()).isEqualTo(200);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM TEMS_EXAM_PAPER", Integer.class)).isZero();
        assertThat(rows("TEMS_EXAM_PAPER_RULE", id) + rows("TEMS_EXAM_PAPER_QUESTION", id)).isZero();
    }
}
