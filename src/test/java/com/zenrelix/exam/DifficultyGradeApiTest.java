/*
 * Exercises the difficulty grade endpoints through MockMvc and checks replies and table rows
 * through JDBC. The local create returns the whole reply, so tests read its code or message
 * directly; grades differ by code, name, sort order and enabled mark.
 */
package com.zenrelix.exam;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class DifficultyGradeApiTest extends ExamApiTest {

    private static final String GRADES = "/api/exam/difficultyGrade";

    private JsonNode create(String enCode, String fullName, int sortCode, int enabledMark) throws Exception {
        return post(GRADES, "{\"enCode\":\"" + enCode + "\",\"fullName\":\"" + fullName + "\",\"sortCode\":" + sortCode
                + ",\"enabledMark\":\"" + enabledMark + "\"}");
    }

    @Test
    void createdGradeIsListedBack() throws Exception {
        assertThat(create("G1", "简单", 1, 1).get("code").asInt()).isEqualTo(200);

        // Keyword "简" finds the grade by part of its name.
        JsonNode page = post(GRADES + "/getList", "{\"keyword\":\"简\"}").get("data");
        assertThat(page.get("pagination").get("total").asLong()).isEqualTo(1);
        JsonNode grade = page.get("list").get(0);
        assertThat(grade.get("enCode").asText()).isEqualTo("G1");
        // The creator id is shown as the user's name, and the delete mark as its label.
        assertThat(grade.get("creatorUserId").asText()).isEqualTo("管理员");
        assertThat(grade.get("deleteMark").asText()).isEqualTo("正常");
    }

    @Test
    void createRefusesATakenCodeThenATakenName() throws Exception {
        create("G1", "简单", 1, 1);

        // A taken code and a taken name each give their own message, and neither attempt adds a
        // row.
        assertThat(create("G1", "其他", 2, 1).get("msg").asText()).isEqualTo("编码已存在");
        assertThat(create("G2", "简单", 2, 1).get("msg").asText()).isEqualTo("名称已存在");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM TEMS_EXAM_DIFFICULTY_GRADE", Integer.class)).isEqualTo(1);
    }

    @Test
    void listFiltersByCodeNameAndEnabledMark() throws Exception {
        create("G1", "简单", 1, 1);
        create("G2", "中等", 2, 0);
        create("H3", "困难", 3, 1);

        // Code filter "G" matches G1 and G2 but not H3, and enabledMark 1 drops G2, leaving G1.
        assertThat(post(GRADES + "/getList", "{\"enCode\":\"G\",\"enabledMark\":\"1\"}").get("data").get("list")).hasSize(1);
        assertThat(post(GRADES + "/getList", "{\"fullName\":\"困\"}").get("data").get("list").get(0).get("enCode").asText()).isEqualTo("H3");
    }

    @Test
    void pagingGivesThatPageWithTheFullTotalAndSidxOrders() throws Exception {
        create("G1", "简单", 3, 1);
        create("G2", "中等", 1, 1);
        create("G3", "困难", 2, 1);

        // Three rows at size 2 leave one on page 2, G1 in the default order, while total still
        // counts all 3.
        JsonNode page = post(GRADES + "/getList", "{\"pageSize\":2,\"currentPage\":2}").get("data");
        assertThat(page.get("pagination").get("total").asLong()).isEqualTo(3);
        assertThat(page.get("list")).hasSize(1);
        assertThat(page.get("list").get(0).get("enCode").asText()).isEqualTo("G1");
        // sidx picks the field and sort the direction: enCode descending gives G3, G2, G1.
        JsonNode sorted = post(GRADES + "/getList", "{\"sidx\":\"enCode\",\"sort\":\"desc\"}").get("data").get("list");
        assertThat(sorted.findValuesAsText("enCode")).containsExactly("G3", "G2", "G1");
    }

    @Test
    void infoKeepsMarksAndDetailLabelsThem() throws Exception {
        create("G1", "简单", 1, 1);
        String id = idOf("TEMS_EXAM_DIFFICULTY_GRADE", "EN_CODE", "G1");

        JsonNode info = get(GRADES + "/" + id).get("data");
        assertThat(info.get("fullName").asText()).isEqualTo("简单");
        // info keeps the raw delete mark "0" but already shows the creator as a name; detail turns
        // the mark into its label.
        assertThat(info.get("deleteMark").asText()).isEqualTo("0");
        assertThat(info.get("creatorUserId").asText()).isEqualTo("管理员");
        assertThat(get(GRADES + "/detail/" + id).get("data").get("deleteMark").asText()).isEqualTo("正常");
        // Both info and detail give the same message for an unknown id.
        assertThat(get(GRADES + "/missing").get("msg").asText()).isEqualTo("数据不存在");
        assertThat(get(GRADES + "/detail/missing").get("msg").asText()).isEqualTo("数据不存在");
    }

    @Test
    void updateAllowsItsOwnCodeAndNameButNotAnothers() throws Exception {
        create("G1", "简单", 1, 1);
        create("G2", "中等", 2, 1);
        String id = idOf("TEMS_EXAM_DIFFICULTY_GRADE", "EN_CODE", "G1");

        // Resubmitting its own code and name passes, and the new sortCode 5 is checked in the
        // table at the end.
        assertThat(put(GRADES + "/" + id, "{\"enCode\":\"G1\",\"fullName\":\"简单\",\"sortCode\":5}").get("code").asInt()).isEqualTo(200);
        // Taking G2's code or name is refused, and an unknown id gets the update-specific message.
        assertThat(put(GRADES + "/" + id, "{\"enCode\":\"G2\",\"fullName\":\"简单\"}").get("msg").asText()).isEqualTo("编码已存在");
        assertThat(put(GRADES + "/" + id, "{\"enCode\":\"G1\",\"fullName\":\"中等\"}").get("msg").asText()).isEqualTo("名称已存在");
        assertThat(put(GRADES + "/missing", "{\"enCode\":\"G9\",\"fullName\":\"无\"}").get("msg").asText()).isEqualTo("更新失败，数据不存在");
        assertThat(jdbc.queryForObject("SELECT SORT_CODE FROM TEMS_EXAM_DIFFICULTY_GRADE WHERE ID = ?", Integer.class, id)).isEqualTo(5);
    }

    @Test
    void deleteIsRefusedWhileAQuestionUsesTheGrade() throws Exception {
        create("G1", "简单", 1, 1);
        String id = idOf("TEMS_EXAM_DIFFICULTY_GRADE", "EN_CODE", "G1");
        // A question that points at the grade blocks its deletion.
        post("/api/exam/question", "{\"title\":\"1+1=?\",\"difficultyGradeId\":\"" + id + "\"}");

        assertThat(delete(GRADES + "/" + id).get("msg").asText()).isEqualTo("试题等级已被使用，不允许删除！");
        // Once the question rows are gone the delete succeeds, and the count of zero shows the row
        // is removed, not just marked.
        jdbc.update("DELETE FROM TEMS_EXAM_QUESTION");
        assertThat(delete(GRADES + "/" + id).get("code").asInt()).isEqualTo(200);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM TEMS_EXAM_DIFFICULTY_GRADE", Integer.class)).isZero();
    }

    @Test
    void selectorKeepsEnabledLiveGradesBySortCode() throws Exception {
        create("G1", "简单", 2, 1);
        create("G2", "中等", 1, 1);
        create("G3", "困难", 3, 0);
        create("G4", "极难", 0, 1);
        // G4 is deleted by setting DELETE_MARK 1 directly, so the selector must filter by the
        // mark.
        jdbc.update("UPDATE TEMS_EXAM_DIFFICULTY_GRADE SET DELETE_MARK = 1 WHERE EN_CODE = 'G4'");

        // G3 is disabled and G4 marked deleted, leaving G2 and G1 ordered by sortCode 1 then 2;
        // G4, with sortCode 0, would otherwise come first.
        assertThat(get(GRADES + "/Selector").get("data").findValuesAsText("enCode")).containsExactly("G2", "G1");
    }
}
