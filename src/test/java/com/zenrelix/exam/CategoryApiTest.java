/*
 * Exercises the category endpoints end to end through MockMvc and checks both JSON replies and
 * table rows through JDBC, using request helpers inherited from ExamApiTest. The local create
 * posts a full form, then looks the new row up by its code, so codes within one test stay
 * distinct. Tests cover validation, labelled lists and details, update rules, subtree delete,
 * permission-filtered trees, the selector, export and downloads.
 */
package com.zenrelix.exam;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class CategoryApiTest extends ExamApiTest {

    private static final String CATEGORIES = "/api/exam/bankCategory";

    /**
     * fullName is "名" plus the code, e.g. "C1" gives "名C1", which later assertions expect in place
     * of a parent id; parentId "0" makes a top-level category.
     */
    private String create(String folderType, String enCode, String parentId, int enabledMark) throws Exception {
        post(CATEGORIES, "{\"folderType\":\"" + folderType + "\",\"enCode\":\"" + enCode + "\",\"fullName\":\"名" + enCode
                + "\",\"parentId\":\"" + parentId + "\",\"sortCode\":1,\"enabledMark\":\"" + enabledMark + "\"}");
        return idOf("TEMS_EXAM_CATEGORY", "EN_CODE", enCode);
    }

    @Test
    void createValidatesTheFormAndTakesTheUsersOrganisation() throws Exception {
        // Without folderType the form fails validation and the reply is HTTP 400 itself, not a 200
        // carrying a 400 code.
        mvc.perform(MockMvcRequestBuilders.post(CATEGORIES).header("Authorization", ADMIN).contentType(MediaType.APPLICATION_JSON).content("{\"enCode\":\"C1\"}"))
                .andExpect(status().isBadRequest());
        JsonNode created = send(MockMvcRequestBuilders.post(CATEGORIES), TEACHER, "{\"folderType\":\"bank\",\"enCode\":\"C1\",\"companyId\":\"org-hq\"}");
        assertThat(created.get("code").asInt()).isEqualTo(200);
        // The body names org-hq, but the row gets org-east, the organisation the test name ties to
        // the signed-in teacher.
        assertThat(jdbc.queryForObject("SELECT COMPANY_ID FROM TEMS_EXAM_CATEGORY", String.class)).isEqualTo("org-east");
    }

    @Test
    void listShowsNamesAndNeedsAFolderType() throws Exception {
        String parent = create("bank", "C1", "0", 1);
        create("bank", "C2", parent, 1);
        create("paper", "C3", "0", 1);
        // Two organisation ids in one JSON array, so the list must map each to a name and join
        // them with a comma.
        jdbc.update("UPDATE TEMS_EXAM_CATEGORY SET ORGANIZE_TDS_TREE = '[\"org-east\",\"org-west\"]' WHERE ID = ?", parent);

        // A missing folderType here comes back as a message in the body rather than as an HTTP
        // error.
        assertThat(post(CATEGORIES + "/getList", "{}").get("msg").asText()).isEqualTo("目录类型不可为空");
        JsonNode page = post(CATEGORIES + "/getList", "{\"folderType\":\"bank\"}").get("data");
        // Total 2: C3 belongs to the paper folder type and is left out.
        assertThat(page.get("pagination").get("total").asLong()).isEqualTo(2);
        JsonNode first = page.get("list").get(0);
        JsonNode second = page.get("list").get(1);
        // List rows show names and labels instead of raw values: company, creator and delete mark,
        // and the child's parentId becomes "名C1".
        assertThat(first.get("companyId").asText()).isEqualTo("总部");
        assertThat(first.get("organizeTdsTree").asText()).isEqualTo("华东分公司,西部分公司");
        assertThat(first.get("creatorUserId").asText()).isEqualTo("管理员");
        assertThat(first.get("deleteMark").asText()).isEqualTo("正常");
        assertThat(second.get("parentId").asText()).isEqualTo("名C1");
    }

    @Test
    void infoKeepsIdsAndDetailShowsNamesAndLabels() throws Exception {
        String parent = create("bank", "C1", "0", 1);
        String child = create("bank", "C2", parent, 1);

        // info returns stored values, the parent id and mark "1", while detail returns the
        // parent's name and the label for each mark.
        JsonNode info = get(CATEGORIES + "/" + child).get("data");
        assertThat(info.get("parentId").asText()).isEqualTo(parent);
        assertThat(info.get("enabledMark").asText()).isEqualTo("1");
        JsonNode detail = get(CATEGORIES + "/detail/" + child).get("data");
        assertThat(detail.get("parentId").asText()).isEqualTo("名C1");
        assertThat(detail.get("enabledMark").asText()).isEqualTo("启用");
        assertThat(detail.get("companyId").asText()).isEqualTo("总部");
        assertThat(detail.get("deleteMark").asText()).isEqualTo("正常");
    }

    @Test
    void updateNeedsASignedInUserAndAKnownId() throws Exception {
        String id = create("bank", "C1", "0", 1);
        String form = "{\"folderType\":\"bank\",\"enCode\":\"C1\",\"fullName\":\"改名\"}";

        // No token and an unknown token give the same message.
        assertThat(send(MockMvcRequestBuilders.put(CATEGORIES + "/" + id), null, form).get("msg").asText()).isEqualTo("获取用户信息为空");
        assertThat(send(MockMvcRequestBuilders.put(CATEGORIES + "/" + id), "unknown-token", form).get("msg").asText()).isEqualTo("获取用户信息为空");
        // A well-formed request for an id with no row is refused with its own message.
        assertThat(put(CATEGORIES + "/missing", form).get("msg").asText()).isEqualTo("更新失败，数据不存在");
        assertThat(send(MockMvcRequestBuilders.put(CATEGORIES + "/" + id), TEACHER, form).get("code").asInt()).isEqualTo(200);
        // LAST_MODIFY_USER_ID must be "teacher", matching the update fill, which copies the
        // current user's userId into lastModifyUserId.
        assertThat(jdbc.queryForMap("SELECT FULL_NAME, LAST_MODIFY_USER_ID FROM TEMS_EXAM_CATEGORY"))
                .containsEntry("FULL_NAME", "改名").containsEntry("LAST_MODIFY_USER_ID", "teacher");
    }

    @Test
    void deleteRemovesTheWholeSubtree() throws Exception {
        String top = create("bank", "C1", "0", 1);
        String middle = create("bank", "C2", top, 1);
        create("bank", "C3", middle, 1);
        create("bank", "C4", "0", 1);

        // Deleting C1 must also remove its child C2 and grandchild C3, and leave the unrelated
        // root C4.
        assertThat(delete(CATEGORIES + "/" + top).get("code").asInt()).isEqualTo(200);
        assertThat(jdbc.queryForList("SELECT EN_CODE FROM TEMS_EXAM_CATEGORY", String.class)).containsExactly("C4");
    }

    @Test
    void treeIsFullForTheAdministratorAndEmptyWithoutTheMenu() throws Exception {
        String top = create("bank", "C1", "0", 1);
        create("bank", "C2", top, 1);
        String url = CATEGORIES + "/getListTree?folderType=bank&parentId=0&menuId=menu-category";

        JsonNode tree = get(url).get("data");
        assertThat(tree).hasSize(1);
        assertThat(tree.get(0).get("children").get(0).get("enCode").asText()).isEqualTo("C2");
        // The teacher gets an empty list for this menu while the administrator sees the whole
        // tree.
        assertThat(send(MockMvcRequestBuilders.get(url), TEACHER, null).get("data")).isEmpty();
    }

    @Test
    void selectorKeepsEnabledCategoriesMatchingTheKeyword() throws Exception {
        String top = create("bank", "C1", "0", 1);
        create("bank", "C2", top, 1);
        create("bank", "C3", top, 0);
        create("bank", "X4", "0", 1);

        // C3 is disabled, so only roots C1 and X4 remain, and C1 keeps a single child.
        JsonNode all = get(CATEGORIES + "/Selector?folderType=bank").get("data").get("list");
        assertThat(all).hasSize(2);
        assertThat(all.get(0).get("children")).hasSize(1);
        assertThat(all.get(0).get("hasChildren").asBoolean()).isTrue();
        // With keyword C2 only C2 matches, and it comes back as a top-level entry even though its
        // parent C1 does not match.
        JsonNode matching = get(CATEGORIES + "/Selector?folderType=bank&keyword=C2").get("data").get("list");
        assertThat(matching).hasSize(1);
        assertThat(matching.get(0).get("enCode").asText()).isEqualTo("C2");
        assertThat(get(CATEGORIES + "/Selector").get("code").asInt()).isEqualTo(400);
    }

    @Test
    void exportHoldsTheChosenColumnsOfThatFolderTypeOnly() throws Exception {
        create("bank", "C1", "0", 1);
        create("bank", "C2", "0", 0);
        create("paper", "C3", "0", 1);

        // Each missing parameter gives its own message.
        assertThat(get(CATEGORIES + "/Actions/Export?selectKey=enCode").get("msg").asText()).isEqualTo("目录类型不可为空");
        assertThat(get(CATEGORIES + "/Actions/Export?folderType=bank").get("msg").asText()).isEqualTo("请选择导出字段");
        // Two chosen columns, enCode and enabledMark, become the headers checked below.
        String url = get(CATEGORIES + "/Actions/Export?folderType=bank&selectKey=enCode,enabledMark&dataType=1").get("data").get("url").asText();
        Sheet sheet = download(url);
        assertThat(cells(sheet.getRow(0))).containsExactly("题库目录编码", "有效标志");
        // Last row index 2 means a header plus two rows: both bank categories, disabled C2
        // included, and no paper C3.
        assertThat(sheet.getLastRowNum()).isEqualTo(2);
        // Enabled marks are written as labels, 1 as "启用" and 0 as "禁用".
        assertThat(cells(sheet.getRow(1))).containsExactly("C1", "启用");
        assertThat(cells(sheet.getRow(2))).containsExactly("C2", "禁用");
    }

    @Test
    void templateDownloadsTheTemplateFromBothPlaces() throws Exception {
        // The categories and question endpoints must both return the same template name and a
        // one-sheet workbook.
        for (String path : new String[]{CATEGORIES, "/api/exam/question"}) {
            JsonNode vo = get(path + "/templateDownload").get("data");
            assertThat(vo.get("name").asText()).isEqualTo("职员信息.xlsx");
            assertThat(download(vo.get("url").asText()).getWorkbook().getNumberOfSheets()).isEqualTo(1);
        }
    }

    @Test
    void aDownloadUrlThatDoesNotDecryptOrNamesNoFileGetsNoFile() throws Exception {
        String url = get(CATEGORIES + "/templateDownload").get("data").get("url").asText();
        String encryption = url.substring(url.indexOf('=') + 1);

        // Both requests get 404: the real token at the file endpoint and a made-up token at the
        // model endpoint.
        mvc.perform(MockMvcRequestBuilders.get("/api/file/Download?encryption=" + encryption)).andExpect(status().isNotFound());
        mvc.perform(MockMvcRequestBuilders.get("/api/Common/DownloadModel?encryption=abc123")).andExpect(status().isNotFound());
    }

    /**
     * Reads a row as text; getLastCellNum is one past the last index, so the array holds every
     * cell, and each cell must exist and hold a string or the read fails.
     */
    private static String[] cells(Row row) {
        String[] values = new String[row.getLastCellNum()];
        for (int i = 0; i < values.length; i++) {
            values[i] = row.getCell(i).getStringCellValue();
        }
        return values;
    }
}
