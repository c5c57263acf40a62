/*
 * REST endpoints under /api/exam/difficultyGrade to list, create, read, update and delete
 * difficulty grades, plus a drop-down feed of them. Each handler sends storage work to
 * TemsExamDifficultyGradeService. Results are copied into view objects through JsonUtil, and
 * stored user ids and flags are swapped for display values from BaseDataUtil. Create and update
 * check that the code and name are unique before writing. Delete asks TemsExamQuestionService for
 * questions tied to the grade and refuses if any exist. Missing or duplicate data comes back as a
 * failed ActionResult, not an exception.
 */
package com.zenrelix.exam.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.exam.entity.TemsExamDifficultyGradeEntity;
import com.zenrelix.exam.entity.TemsExamQuestionEntity;
import com.zenrelix.exam.model.temsExamDifficultyGrade.DifficultyGradeSelector;
import com.zenrelix.exam.model.temsExamDifficultyGrade.TemsExamDifficultyGradeCrForm;
import com.zenrelix.exam.model.temsExamDifficultyGrade.TemsExamDifficultyGradeInfoVO;
import com.zenrelix.exam.model.temsExamDifficultyGrade.TemsExamDifficultyGradeListVO;
import com.zenrelix.exam.model.temsExamDifficultyGrade.TemsExamDifficultyGradePagination;
import com.zenrelix.exam.model.temsExamDifficultyGrade.TemsExamDifficultyGradeUpForm;
import com.zenrelix.exam.service.TemsExamDifficultyGradeService;
import com.zenrelix.exam.service.TemsExamQuestionService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 试题等级管理
 *
 */
@Slf4j
@RestController
@Api(tags = "试题等级管理", value = "TemsExamDifficultyGrade")
@RequestMapping("/api/exam/difficultyGrade")
public class TemsExamDifficultyGradeController {

    /**
     * Turns stored user ids and flag values into display text before responses are sent.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private TemsExamDifficultyGradeService temsExamDifficultyGradeService;
    /**
     * Used only by delete, to find questions that still reference a grade.
     */
    @Autowired
    private TemsExamQuestionService temsExamQuestionService;



    /**
     * 列表
     *
     * @param temsExamDifficultyGradePagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody TemsExamDifficultyGradePagination temsExamDifficultyGradePagination) throws IOException {
        // The service applies the filters and paging carried by the pagination object.
        List<TemsExamDifficultyGradeEntity> list = temsExamDifficultyGradeService.getList(temsExamDifficultyGradePagination);
        // Entities are converted through JSON, so fields with matching names carry over into the
        // list view objects.
        List<TemsExamDifficultyGradeListVO> listVO = JsonUtil.getJsonToList(list, TemsExamDifficultyGradeListVO.class);
        for (TemsExamDifficultyGradeListVO vo : listVO) {
            // Each id field is overwritten in place with what userSelectValue returns, so the
            // response holds display values rather than raw ids.
            vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
            vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
            vo.setDeleteUserId(baseDataUtil.userSelectValue(vo.getDeleteUserId()));
            // switchSelectValue picks one of the two labels according to the stored delete mark.
            vo.setDeleteMark(baseDataUtil.switchSelectValue(vo.getDeleteMark(), "删除", "正常"));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The pagination object is copied only after getList has run, so any paging values the
        // service wrote onto it reach the response.
        PaginationVO page = JsonUtil.getJsonToBean(temsExamDifficultyGradePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param temsExamDifficultyGradeCrForm
     * @return
     */
    @PostMapping
    public ActionResult create(@RequestBody @Valid TemsExamDifficultyGradeCrForm temsExamDifficultyGradeCrForm) throws DataException {
        // A null excluded id means every existing record counts against the new code. The code is
        // checked before the name, so a request that clashes on both gets only the code message.
        if (!temsExamDifficultyGradeService.checkEnCodeUnique(temsExamDifficultyGradeCrForm.getEnCode(), null)) {
            return ActionResult.fail("编码已存在");
        }
        if (!temsExamDifficultyGradeService.checkFullNameUnique(temsExamDifficultyGradeCrForm.getFullName(), null)) {
            return ActionResult.fail("名称已存在");
        }
        // Reached only when both the code and the name are free.
        temsExamDifficultyGradeService.create(temsExamDifficultyGradeCrForm);
        return ActionResult.success("创建成功");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<TemsExamDifficultyGradeInfoVO> info(@PathVariable("id") String id) {
        // An unknown id yields a failed result instead of an exception.
        TemsExamDifficultyGradeEntity entity = temsExamDifficultyGradeService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // This view resolves the creator, modifier and deleter ids but leaves the delete mark as
        // stored; detailInfo also turns the mark into a label.
        TemsExamDifficultyGradeInfoVO vo = JsonUtil.getJsonToBean(entity, TemsExamDifficultyGradeInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        if (vo.getLastModifyTime() != null) {
            vo.setLastModifyTime(vo.getLastModifyTime());
        }
        vo.setDeleteUserId(baseDataUtil.userSelectValue(vo.getDeleteUserId()));
        if (vo.getDeleteTime() != null) {
            vo.setDeleteTime(vo.getDeleteTime());
        }
        return ActionResult.success(vo);
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<TemsExamDifficultyGradeInfoVO> detailInfo(@PathVariable("id") String id) {
        // Same lookup as info, but for display: the delete mark is also converted to a label.
        TemsExamDifficultyGradeEntity entity = temsExamDifficultyGradeService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        TemsExamDifficultyGradeInfoVO vo = JsonUtil.getJsonToBean(entity, TemsExamDifficultyGradeInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        vo.setDeleteUserId(baseDataUtil.userSelectValue(vo.getDeleteUserId()));
        vo.setDeleteMark(baseDataUtil.switchSelectValue(vo.getDeleteMark(), "删除", "正常"));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id
     * @param temsExamDifficultyGradeUpForm
     * @return
     */
    @PutMapping("/{id}")
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid TemsExamDifficultyGradeUpForm temsExamDifficultyGradeUpForm) throws DataException {
        // Passing the path id leaves the record being edited out of the check, so keeping its own
        // code or name passes.
        if (!temsExamDifficultyGradeService.checkEnCodeUnique(temsExamDifficultyGradeUpForm.getEnCode(), id)) {
            return ActionResult.fail("编码已存在");
        }
        if (!temsExamDifficultyGradeService.checkFullNameUnique(temsExamDifficultyGradeUpForm.getFullName(), id)) {
            return ActionResult.fail("名称已存在");
        }
        // Existence is checked after uniqueness, so an unknown id whose code clashes reports the
        // duplicate, not the missing record.
        TemsExamDifficultyGradeEntity entity = temsExamDifficultyGradeService.getInfo(id);
        if (entity != null) {
            temsExamDifficultyGradeService.update(id, temsExamDifficultyGradeUpForm);
            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    public ActionResult delete(@PathVariable("id") String id) {
        // Questions are looked up by the grade id, and any match blocks the delete.
        List<TemsExamQuestionEntity> list = temsExamQuestionService.getList(id);
        if(CollectionUtil.isNotEmpty(list)){
            return ActionResult.fail("试题等级已被使用，不允许删除！");
        }else{
            // An id with no record deletes nothing but still falls through to the success reply.
            TemsExamDifficultyGradeEntity entity = temsExamDifficultyGradeService.getInfo(id);
            if (entity != null) {
                temsExamDifficultyGradeService.delete(entity);
            }
        }
        return ActionResult.success("删除成功");
    }

    @ApiOperation("下拉选择框")
    @GetMapping("/Selector")
    public ActionResult<List<DifficultyGradeSelector>> selector() {
        // getSelector supplies the drop-down entries, which are mapped into
        // DifficultyGradeSelector by field name.
        List<TemsExamDifficultyGradeEntity> list = temsExamDifficultyGradeService.getSelector();
        List<DifficultyGradeSelector> listSelector = JsonUtil.getJsonToList(list, DifficultyGradeSelector.class);
        return ActionResult.success(listSelector);
    }
}
