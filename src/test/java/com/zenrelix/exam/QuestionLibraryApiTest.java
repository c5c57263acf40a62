/*
 * Drives the question-library endpoints: create, a list that counts each library's questions by
 * type, info versus detail, update, delete, and the selector of enabled libraries. Libraries are
 * keyed by enCode, and their questions are created through the question API with folderId set to
 * the library id.
 */
package com.zenrelix.exam;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class QuestionLibraryApiTest extends ExamApiTest {

    private static final String LIBRARIES = "/api/exam/questionLibrary";

    /**
     * The int is written inside quotes, so enabledMark is sent as the string "1" or "0".
     */
    private String create(String enCode, int enabledMark) throws Exception {
        post(LIBRARIES, "{\"enCode\":\"" + enCode + "\",\"fullName\":\"库" + enCode + "\",\"enabledMark\":\"" + enabledMark + "\"}");
        return idOf("TEMS_EXAM_QUESTION_LIBRARY", "EN_CODE", enCode);
    }

    private void question(String library, String type) throws Exception {
        post("/api/exam/question", "{\"folderId\":\"" + library + "\",\"questionType\":\"" + type + "\",\"title\":\"题\"}");
    }

    /**
     * The creator is taken from the signed-in user, and the test expects user id "admin" for the
     * ADMIN token.
     */
    @Test
    void createdLibraryIsStored() throws Exception {
        assertThat(post(LIBRARIES, "{\"enCode\":\"L1\",\"fullName\":\"题库一\",\"enabledMark\":\"1\"}").get("code").asInt()).isEqualTo(200);
        assertThat(jdbc.queryForMap("SELECT FULL_NAME, CREATOR_USER_ID FROM TEMS_EXAM_QUESTION_LIBRARY"))
                .containsEntry("FULL_NAME", "题库一").containsEntry("CREATOR_USER_ID", "admin");
    }

    /**
     * L1 gets types 1, 1 and 2, so its map is {"1":2,"2":1}; L2 gets only {"3":1}. Each library
     * counts only its own questions. The assertions compare JSON text, so the key order matters
     * too.
     */
    @Test
    void listCountsQuestionsPerTypeForEachLibraryOnly() throws Exception {
        String first = create("L1", 1);
        String second = create("L2", 1);
        question(first, "1");
        question(first, "1");
        question(first, "2");
        question(second, "3");

        JsonNode list = post(LIBRARIES + "/getList", "{\"sidx\":\"enCode\",\"sort\":\"asc\"}").get("data").get("list");
        assertThat(list.get(0).get("questions").toString()).isEqualTo("{\"1\":2,\"2\":1}");
        assertThat(list.get(1).get("questions").toString()).isEqualTo("{\"3\":1}");
        assertThat(list.get(0).get("enabledMark").asText()).isEqualTo("启用");
        assertThat(list.get(0).get("deleteMark").asText()).isEqualTo("正常");
    }

    @Test
    void infoKeepsMarksAndDetailLabelsThem() throws Exception {
        String id = create("L1", 1);

        // info keeps the enabledMark code but shows the creator by name rather than id; detail
        // gives the enabled label.
        JsonNode info = get(LIBRARIES + "/" + id).get("data");
        assertThat(info.get("enabledMark").asText()).isEqualTo("1");
        assertThat(info.get("creatorUserId").asText()).isEqualTo("管理员");
        assertThat(get(LIBRARIES + "/detail/" + id).get("data").get("enabledMark").asText()).isEqualTo("启用");
    }

    @Test
    void updateChangesAKnownLibraryOnly() throws Exception {
        String id = create("L1", 1);

        assertThat(put(LIBRARIES + "/missing", "{\"fullName\":\"无\"}").get("msg").asText()).isEqualTo("更新失败，数据不存在");
        assertThat(put(LIBRARIES + "/" + id, "{\"fullName\":\"改名\"}").get("code").asInt()).isEqualTo(200);
        assertThat(jdbc.queryForObject("SELECT FULL_NAME FROM TEMS_EXAM_QUESTION_LIBRARY", String.class)).isEqualTo("改名");
    }

    @Test
    void deleteRemovesTheLibrary() throws Exception {
        String id = create("L1", 1);

        assertThat(delete(LIBRARIES + "/" + id).get("code").asInt()).isEqualTo(200);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM TEMS_EXAM_QUESTION_LIBRARY", Integer.class)).isZero();
    }

    /**
     * Only the library with enabledMark "1" is offered.
     */
    @Test
    void selectorKeepsEnabledLibraries() throws Exception {
        create("L1", 1);
        create("L2", 0);

        assertThat(get(LIBRARIES + "/Selector").get("data").get("list").findValuesAsText("enCode")).containsExactly("L1");
    }
}
