/*
 * Calls the category and paper-question services directly as Spring beans rather than over HTTP,
 * with the test data created first through the API. These calls find the current user through the
 * request context, so signIn installs a mock request carrying a token, and signOut clears it after
 * each test. AuthorizeService is a spy over the stubbed bean, so one test can add a company
 * condition to every query wrapper it grants, while the other tests get the unchanged behaviour.
 */
package com.zenrelix.exam;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryCrForm;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryInfoVO;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryListQuery;
import com.zenrelix.exam.service.TemsExamCategoryService;
import com.zenrelix.exam.service.TemsExamPaperQuestionService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The lookups that the platform's other modules call through the Spring beans.
 */
class ServiceCallsTest extends ExamApiTest {

    @Autowired
    private TemsExamCategoryService categoryService;
    @Autowired
    private TemsExamPaperQuestionService paperQuestionService;
    /**
     * The spy wraps the real bean in this test's context; calls that are not stubbed run the
     * stub's own code.
     */
    @SpyBean
    private AuthorizeService authorizeService;

    /**
     * Makes a "bank" category under parentId, where "0" marks a root, and returns its id.
     */
    private String category(String enCode, String parentId) throws Exception {
        post("/api/exam/bankCategory", "{\"folderType\":\"bank\",\"enCode\":\"" + enCode + "\",\"fullName\":\"名" + enCode
                + "\",\"parentId\":\"" + parentId + "\"}");
        return idOf("TEMS_EXAM_CATEGORY", "EN_CODE", enCode);
    }

    /**
     * RequestContextHolder is thread-local. Service calls made outside MockMvc see a token only
     * through this mock request.
     */
    private void signIn(String token) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("Authorization", token);
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    /**
     * Clears the thread-local request so the next test does not inherit a signed-in user.
     */
    @AfterEach
    void signOut() {
        RequestContextHolder.resetRequestAttributes();
    }

    /**
     * Chain C1 > C2 > C3 under root "0". The cache keys join the names along each path, so
     * "名C1名C2名C3" maps to C3, with one entry per category, 3 in all. Under "menu-category" the
     * admin gets the single root, while the teacher gets nothing; under "menu-question" the
     * teacher still sees C1.
     */
    @Test
    void categoryLookups() throws Exception {
        String top = category("C1", "0");
        String middle = category("C2", top);
        String bottom = category("C3", middle);
        signIn(ADMIN);

        List<TemsExamCategoryInfoVO> tree = categoryService.getListTree("0");
        assertThat(tree.get(0).getChildren().get(0).getChildren().get(0).getId()).isEqualTo(bottom);
        assertThat(categoryService.getListTree("0", "menu-category")).hasSize(1);
        assertThat(categoryService.getListTreeId("0")).containsExactlyInAnyOrder(top, middle, bottom);
        assertThat(categoryService.getNameByIds(new String[]{top, bottom})).containsExactlyInAnyOrder("名C1", "名C3");
        assertThat(categoryService.getCategoryCache("0")).containsEntry("名C1名C2名C3", bottom).hasSize(3);
        signIn(TEACHER);
        assertThat(categoryService.getListTree("0", "menu-category")).isEmpty();
        assertThat(categoryService.getCategoryCache("0", "menu-question")).containsEntry("名C1", top);
    }

    /**
     * C3 is moved to company 'org-west', and the spy adds COMPANY_ID = 'org-hq' to every granted
     * wrapper. The test expects C3 to drop out of the middle level while C4 stays. This shows the
     * condition is applied at every level, not only at the roots.
     */
    @Test
    void treeAndCacheApplyTheMenuConditionAtEveryLevel() throws Exception {
        String top = category("C1", "0");
        String middle = category("C2", top);
        category("C3", middle);
        String bottom = category("C4", middle);
        jdbc.update("UPDATE TEMS_EXAM_CATEGORY SET COMPANY_ID = 'org-west' WHERE EN_CODE = 'C3'");
        doAnswer(call -> {
            Object granted = call.callRealMethod();
            // A null result means the menu is not granted; it is passed on unchanged, so a denial
            // still denies.
            if (granted != null) {
                ((QueryWrapper<?>) granted).eq("COMPANY_ID", "org-hq");
            }
            return granted;
        }).when(authorizeService).getCondition(any(AuthorizeConditionModel.class));
        signIn(TEACHER);

        List<TemsExamCategoryInfoVO> tree = categoryService.getListTree("0", "menu-question");
        assertThat(tree.get(0).getChildren().get(0).getChildren()).extracting(TemsExamCategoryInfoVO::getId).containsExactly(bottom);
        assertThat(categoryService.getCategoryCache("0", "menu-question")).containsOnlyKeys("名C1", "名C1名C2", "名C1名C2名C4");
    }

    /**
     * With no menuId, the list is filtered only by enCode and returns C1. With a menu the teacher
     * lacks, the list is empty; with a granted menu, the list returns the one match.
     */
    @Test
    void categoryListFollowsTheMenuPermission() throws Exception {
        category("C1", "0");
        category("C2", "0");
        TemsExamCategoryListQuery query = new TemsExamCategoryListQuery();
        query.setEnCode("C1");
        signIn(TEACHER);

        assertThat(categoryService.getList(query)).extracting(TemsExamCategoryCrForm::getFullName).containsExactly("名C1");
        query.setMenuId("menu-category");
        assertThat(categoryService.getList(query)).isEmpty();
        query.setMenuId("menu-question");
        assertThat(categoryService.getList(query)).hasSize(1);
    }

    /**
     * Returns only the items of the given paper, so P2's item is left out. The questionIds are
     * never created as questions.
     */
    @Test
    void paperQuestionsByPaper() throws Exception {
        post("/api/exam/paper", "{\"enCode\":\"P1\",\"questions\":[{\"questionId\":\"q1\",\"score\":5},{\"questionId\":\"q2\",\"score\":5}]}");
        post("/api/exam/paper", "{\"enCode\":\"P2\",\"questions\":[{\"questionId\":\"q3\",\"score\":5}]}");

        assertThat(paperQuestionService.getListByPaperId(idOf("TEMS_EXAM_PAPER", "EN_CODE", "P1")))
                .extracting("questionId").containsExactlyInAnyOrder("q1", "q2");
    }
}
