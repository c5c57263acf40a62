/*
 * Drives the question endpoints: single and batch create, the filtered list with names resolved,
 * info versus detail, update, single and batch delete, and Excel export. The stored rows are
 * checked with JDBC, and exported files are opened with POI.
 */
package com.zenrelix.exam;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

class QuestionApiTest extends ExamApiTest {

    private static final String QUESTIONS = "/api/exam/question";

    /**
     * Every question from this helper has optionRandom "1", so the info and detail checks can
     * compare that code with its label.
     */
    private String create(String title, String type) throws Exception {
        post(QUESTIONS, "{\"title\":\"" + title + "\",\"questionType\":\"" + type + "\",\"optionRandom\":\"1\"}");
        return idOf("TEMS_EXAM_QUESTION", "TITLE", title);
    }

    private int count() {
        return jdbc.queryForObject("SELECT COUNT(*) FROM TEMS_EXAM_QUESTION", Integer.class);
    }

    /**
     * batchCreate takes a JSON array. Its items carry only a title and are still stored.
     */
    @Test
    void createOneAndManyAtOnce() throws Exception {
        assertThat(post(QUESTIONS, "{\"title\":\"1+1=?\",\"questionType\":\"1\"}").get("code").asInt()).isEqualTo(200);
        assertThat(post(QUESTIONS + "/batchCreate", "[{\"title\":\"2+2=?\"},{\"title\":\"3+3=?\"}]").get("code").asInt()).isEqualTo(200);
        assertThat(jdbc.queryForList("SELECT TITLE FROM TEMS_EXAM_QUESTION ORDER BY TITLE", String.class))
                .containsExactly("1+1=?", "2+2=?", "3+3=?");
    }

    /**
     * Filtering by folderId must return only the question in that library. Its grade and library
     * ids come back replaced by their fullName in the same fields, while questionType keeps its
     * code and the dictionary label goes in questionTypeName.
     */
    @Test
    void listShowsGradeAndLibraryByNameAndTypeByDictionaryName() throws Exception {
        post("/api/exam/difficultyGrade", "{\"enCode\":\"G1\",\"fullName\":\"简单\"}");
        post("/api/exam/questionLibrary", "{\"enCode\":\"L1\",\"fullName\":\"题库一\"}");
        String grade = idOf("TEMS_EXAM_DIFFICULTY_GRADE", "EN_CODE", "G1");
        String library = idOf("TEMS_EXAM_QUESTION_LIBRARY", "EN_CODE", "L1");
        post(QUESTIONS, "{\"title\":\"1+1=?\",\"questionType\":\"2\",\"folderId\":\"" + library + "\",\"difficultyGradeId\":\"" + grade + "\"}");
        // A question with no library, which the folderId filter must leave out.
        create("无关", "1");

        JsonNode list = post(QUESTIONS + "/getList", "{\"folderId\":\"" + library + "\"}").get("data").get("list");
        assertThat(list).hasSize(1);
        assertThat(list.get(0).get("difficultyGradeId").asText()).isEqualTo("简单");
        assertThat(list.get(0).get("folderId").asText()).isEqualTo("题库一");
        assertThat(list.get(0).get("questionType").asText()).isEqualTo("2");
        assertThat(list.get(0).get("questionTypeName").asText()).isEqualTo("多选题");
        assertThat(list.get(0).get("deleteMark").asText()).isEqualTo("正常");
    }

    /**
     * info keeps the stored codes, and detail puts labels in the same fields.
     */
    @Test
    void infoKeepsCodesAndDetailShowsLabels() throws Exception {
        String id = create("1+1=?", "1");

        JsonNode info = get(QUESTIONS + "/" + id).get("data");
        assertThat(info.get("questionType").asText()).isEqualTo("1");
        assertThat(info.get("optionRandom").asText()).isEqualTo("1");
        JsonNode detail = get(QUESTIONS + "/detail/" + id).get("data");
        assertThat(detail.get("questionType").asText()).isEqualTo("单选题");
        assertThat(detail.get("optionRandom").asText()).isEqualTo("是");
    }

    @Test
    void updateChangesAKnownQuestionOnly() throws Exception {
        String id = create("1+1=?", "1");

        // "missing" matches no id, so the reply carries the failure message rather than code 200.
        assertThat(put(QUESTIONS + "/missing", "{\"title\":\"无\"}").get("msg").asText()).isEqualTo("更新失败，数据不存在");
        assertThat(put(QUESTIONS + "/" + id, "{\"title\":\"1+2=?\"}").get("code").asInt()).isEqualTo(200);
        assertThat(jdbc.queryForObject("SELECT TITLE FROM TEMS_EXAM_QUESTION", String.class)).isEqualTo("1+2=?");
    }

    /**
     * After the single delete the count falls from 4 to 3, so that row is gone from the table.
     * batchRemove takes a comma-separated id list in the path and removes both ids, leaving only
     * the fourth question.
     */
    @Test
    void deleteOneAndBatchRemoveEveryIdGiven() throws Exception {
        String first = create("一", "1");
        String second = create("二", "1");
        String third = create("三", "1");
        create("四", "1");

        delete(QUESTIONS + "/" + first);
        assertThat(count()).isEqualTo(3);
        assertThat(delete(QUESTIONS + "/batchRemove/" + second + "," + third).get("code").asInt()).isEqualTo(200);
        assertThat(jdbc.queryForList("SELECT TITLE FROM TEMS_EXAM_QUESTION", String.class)).containsExactly("四");
    }

    /**
     * With no selectKey the reply carries a message instead of a file. dataType=1 exports every
     * row: a header row plus two data rows, so the last row index is 2. Sorted by title ascending,
     * the test expects the type-3 question's dictionary label in that last row. dataType=0 exports
     * only the requested page, so pageSize=1 gives a header plus one row and a last index of 1.
     */
    @Test
    void exportWritesTheChosenColumnsForThePageOrEveryRow() throws Exception {
        create("一", "1");
        create("二", "3");

        assertThat(get(QUESTIONS + "/Actions/Export?dataType=1").get("msg").asText()).isEqualTo("请选择导出字段");
        // The file address comes from data.url, and the file is fetched and opened with download.
        Sheet all = download(get(QUESTIONS + "/Actions/Export?selectKey=title,questionType&dataType=1&sidx=title&sort=asc")
                .get("data").get("url").asText());
        assertThat(all.getRow(0).getCell(0).getStringCellValue()).isEqualTo("题干");
        assertThat(all.getRow(0).getCell(1).getStringCellValue()).isEqualTo("题型");
        assertThat(all.getLastRowNum()).isEqualTo(2);
        assertThat(all.getRow(2).getCell(1).getStringCellValue()).isEqualTo("判断题");
        Sheet page = download(get(QUESTIONS + "/Actions/Export?selectKey=title&dataType=0&pageSize=1").get("data").get("url").asText());
        assertThat(page.getLastRowNum()).isEqualTo(1);
    }
}
