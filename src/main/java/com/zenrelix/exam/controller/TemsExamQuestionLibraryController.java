/*
 * REST endpoints under /api/exam/questionLibrary to list, create, read, update, delete and pick
 * question libraries. Storage and lookups go through TemsExamQuestionLibraryService, and the list
 * view also asks TemsExamQuestionService for per-type question counts. Each entity is copied into
 * a view object by a JSON round trip through JsonUtil. BaseDataUtil then overwrites user-id and
 * mark fields on that copy with display values, so the response carries labels where the entity
 * holds codes.
 */
package com.zenrelix.exam.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.EnabledMarkEnum;
import com.zenrelix.common.base.vo.ListVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.exam.entity.TemsExamQuestionLibraryEntity;
import com.zenrelix.exam.model.temsExamQuestionLibrary.TemsExamQuestionLibraryCrForm;
import com.zenrelix.exam.model.temsExamQuestionLibrary.TemsExamQuestionLibraryInfoVO;
import com.zenrelix.exam.model.temsExamQuestionLibrary.TemsExamQuestionLibraryListVO;
import com.zenrelix.exam.model.temsExamQuestionLibrary.TemsExamQuestionLibraryPagination;
import com.zenrelix.exam.model.temsExamQuestionLibrary.TemsExamQuestionLibrarySelector;
import com.zenrelix.exam.model.temsExamQuestionLibrary.TemsExamQuestionLibraryUpForm;
import com.zenrelix.exam.service.TemsExamQuestionLibraryService;
import com.zenrelix.exam.service.TemsExamQuestionService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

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
 *
 * 题库表
 *
 */
@Slf4j
@RestController
@Api(tags = "题库管理", value = "TemsExamQuestionLibrary")
@RequestMapping("/api/exam/questionLibrary")
public class TemsExamQuestionLibraryController {

    /**
     * Used only to rewrite user-id and mark fields on outgoing view objects; the entities
     * themselves are not touched.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private UserProvider userProvider;

    @Autowired
    private TemsExamQuestionLibraryService temsExamQuestionLibraryService;

    /**
     * Needed only by the list endpoint, which asks it for the question counts of each library.
     */
    @Autowired
    private TemsExamQuestionService temsExamQuestionService;

    /**
     * 列表
     *
     * @param temsExamQuestionLibraryPagination 分页条件
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody TemsExamQuestionLibraryPagination temsExamQuestionLibraryPagination) throws IOException {
        // The same pagination object is read again after this call when the response page info is
        // built.
        List<TemsExamQuestionLibraryEntity> list = temsExamQuestionLibraryService.getList(temsExamQuestionLibraryPagination);
        // 处理id字段转名称
        List<TemsExamQuestionLibraryListVO> listVO = JsonUtil.getJsonToList(list, TemsExamQuestionLibraryListVO.class);

        for (TemsExamQuestionLibraryListVO vo : listVO) {
            // Runs one grouped count per library in the page. Each row maps "questionType" to a
            // type and "scount" to its count.
            List<Map<String, Long>> maps = temsExamQuestionService.countGroupByQuestionType(vo.getId());
            // Starts as an empty map, so a library with no questions still gets a non-null, empty
            // questions map.
            Map<String, Long> questions = new HashMap<>();
            if (CollectionUtil.isNotEmpty(maps)) {
                // A null type becomes the key "". If two rows share a type, the first count is
                // kept. For example, rows (1,5), (null,2) and (1,9) give {"1"=5, ""=2}.
                questions = maps.stream().collect(Collectors.toMap(
                        q -> Objects.toString(q.get("questionType"), ""),
                        q -> q.get("scount"),
                        (key1, key2) -> key1
                ));
            }

            vo.setQuestions(questions);
            // Replaces the enabled code in place with one of the two labels, so the listed
            // enabledMark is text rather than the stored code.
            vo.setEnabledMark(baseDataUtil.switchSelectValue(vo.getEnabledMark(), "启用", "禁用"));
            // User ids in the view are swapped for whatever userSelectValue returns. The entity
            // keeps the raw ids.
            vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
            vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
            vo.setDeleteUserId(baseDataUtil.userSelectValue(vo.getDeleteUserId()));
            // Same in-place replacement for the delete mark ("删除"/"正常"). Anything reading
            // deleteMark later sees the label, not the code.
            vo.setDeleteMark(baseDataUtil.switchSelectValue(vo.getDeleteMark(), "删除", "正常"));
        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The copy is made after getList, so it carries whatever state the request pagination
        // object has at that point.
        PaginationVO page = JsonUtil.getJsonToBean(temsExamQuestionLibraryPagination, PaginationVO.class);
        vo.setPagination(page);

        return ActionResult.success(vo);
    }


    /**
     * 创建
     *
     * @param temsExamQuestionLibraryCrForm 新建表单
     */
    @PostMapping
    public ActionResult create(@RequestBody @Valid TemsExamQuestionLibraryCrForm temsExamQuestionLibraryCrForm) throws DataException {
        // Runs only after @Valid has passed on the form. A DataException from the service
        // propagates out of the endpoint instead of producing the success message.
        temsExamQuestionLibraryService.create(temsExamQuestionLibraryCrForm);
        return ActionResult.success("创建成功");
    }


    /**
     * 信息
     *
     * @param id 主键
     */
    @GetMapping("/{id}")
    public ActionResult<TemsExamQuestionLibraryInfoVO> info(@PathVariable("id") String id) {
        // Unlike detailInfo, this view converts only the three user-id fields. enabledMark and
        // deleteMark stay as stored codes.
        TemsExamQuestionLibraryEntity entity = temsExamQuestionLibraryService.getInfo(id);
        if (entity == null) {
            // An unknown id gives a failure result rather than an empty success.
            return ActionResult.fail("数据不存在");
        }
        TemsExamQuestionLibraryInfoVO vo = JsonUtil.getJsonToBean(entity, TemsExamQuestionLibraryInfoVO.class);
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
     * 详情
     *
     * @param id 主键
     */
    @GetMapping("/detail/{id}")
    public ActionResult<TemsExamQuestionLibraryInfoVO> detailInfo(@PathVariable("id") String id) {
        // Same lookup and not-found handling as info, but every mark and user field is turned into
        // its label. This suits display rather than editing.
        TemsExamQuestionLibraryEntity entity = temsExamQuestionLibraryService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        TemsExamQuestionLibraryInfoVO vo = JsonUtil.getJsonToBean(entity, TemsExamQuestionLibraryInfoVO.class);
        vo.setEnabledMark(baseDataUtil.switchSelectValue(vo.getEnabledMark(), "启用", "禁用"));
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        vo.setDeleteUserId(baseDataUtil.userSelectValue(vo.getDeleteUserId()));
        vo.setDeleteMark(baseDataUtil.switchSelectValue(vo.getDeleteMark(), "删除", "正常"));
        return ActionResult.success(vo);
    }


    /**
     * 修改
     *
     * @param id                            主键值
     * @param temsExamQuestionLibraryUpForm 修改表单
     */
    @PutMapping("/{id}")
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid TemsExamQuestionLibraryUpForm temsExamQuestionLibraryUpForm) throws DataException {
        userProvider.get();
        // Checks that the record exists first, so an unknown id returns the failure message and
        // the service update is never called.
        TemsExamQuestionLibraryEntity entity = temsExamQuestionLibraryService.getInfo(id);
        if (entity != null) {
            temsExamQuestionLibraryService.update(id, temsExamQuestionLibraryUpForm);
            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }


    /**
     * 删除
     *
     * @param id 主键
     */
    @DeleteMapping("/{id}")
    public ActionResult delete(@PathVariable("id") String id) {
        // An unknown id skips the delete but still returns the success message. Repeating a delete
        // therefore gives the same response.
        TemsExamQuestionLibraryEntity entity = temsExamQuestionLibraryService.getInfo(id);
        if (entity != null) {
            temsExamQuestionLibraryService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }


    @ApiOperation("获取题库下拉框列表")
    @GetMapping("/Selector")
    public ActionResult<ListVO<TemsExamQuestionLibrarySelector>> getSelector(TemsExamQuestionLibraryPagination pagination) {
        // With no @RequestBody, the pagination filter here is bound from query parameters.
        List<TemsExamQuestionLibraryEntity> allList = temsExamQuestionLibraryService.getListAll(pagination);
        // Keeps only libraries whose enabledMark matches the ENABLE code, so disabled libraries
        // never appear in the selector.
        List<TemsExamQuestionLibraryEntity> data = allList.stream().filter(t -> EnabledMarkEnum.ENABLE.getCode() == t.getEnabledMark()).collect(Collectors.toList());
        // Each remaining entity is reshaped into the smaller selector type by the same JSON copy
        // used elsewhere.
        List<TemsExamQuestionLibrarySelector> listVO = JsonUtil.getJsonToList(data, TemsExamQuestionLibrarySelector.class);
        ListVO vo = new ListVO();
        vo.setList(listVO);
        return ActionResult.success(vo);
    }
}
