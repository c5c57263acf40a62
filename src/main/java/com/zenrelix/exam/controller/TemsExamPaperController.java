/*
 * REST endpoints under /api/exam/paper for exam papers: paged listing, create, read for editing,
 * read for display, update and delete. The list handler adds a question count, a total score and a
 * pass score to each paper, computed from the questions that TemsExamPaperService.getQuestionList
 * returns. info attaches the paper's rules and questions and fills each question's title and type
 * from TemsExamQuestionService. detailInfo attaches the same rules and questions without that
 * lookup, but turns flags and user ids into labels. Writes go through TemsExamPaperService; update
 * checks that the paper exists first, and delete acts only on a paper it finds.
 */
package com.zenrelix.exam.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.exam.constant.DictConsts;
import com.zenrelix.exam.entity.TemsExamPaperEntity;
import com.zenrelix.exam.entity.TemsExamPaperQuestionEntity;
import com.zenrelix.exam.entity.TemsExamPaperRuleEntity;
import com.zenrelix.exam.entity.TemsExamQuestionEntity;
import com.zenrelix.exam.model.temsExamPaper.TemsExamPaperCrForm;
import com.zenrelix.exam.model.temsExamPaper.TemsExamPaperInfoVO;
import com.zenrelix.exam.model.temsExamPaper.TemsExamPaperListVO;
import com.zenrelix.exam.model.temsExamPaper.TemsExamPaperPagination;
import com.zenrelix.exam.model.temsExamPaper.TemsExamPaperUpForm;
import com.zenrelix.exam.model.temsExamPaperQuestion.TemsExamPaperQuestionModel;
import com.zenrelix.exam.model.temsExamPaperRule.TemsExamPaperRuleModel;
import com.zenrelix.exam.service.TemsExamPaperQuestionService;
import com.zenrelix.exam.service.TemsExamPaperRuleService;
import com.zenrelix.exam.service.TemsExamPaperService;
import com.zenrelix.exam.service.TemsExamQuestionService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;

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
 * 试卷管理
 *
 */
@Slf4j
@RestController
@Api(tags = "试卷管理", value = "TemsExamPaper")
@RequestMapping("/api/exam/paper")
public class TemsExamPaperController {

    /**
     * Resolves user ids, switch flags and dictionary codes into display text.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private TemsExamPaperService temsExamPaperService;
    @Autowired
    private TemsExamPaperRuleService temsExamPaperRuleService;
    @Autowired
    private TemsExamPaperQuestionService temsExamPaperQuestionService;
    /**
     * Used by info to fetch each question's title and type by its id.
     */
    @Autowired
    private TemsExamQuestionService temsExamQuestionService;


    /**
     * 列表
     *
     * @param temsExamPaperPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody TemsExamPaperPagination temsExamPaperPagination) throws IOException {
        // The service applies the filters and paging carried in the pagination object.
        List<TemsExamPaperEntity> list = temsExamPaperService.getList(temsExamPaperPagination);
        List<TemsExamPaperListVO> listVO = JsonUtil.getJsonToList(list, TemsExamPaperListVO.class);
        for (TemsExamPaperListVO VO : listVO) {
            // One question query is made per paper on the page, so the work grows with the page
            // size.
            List<TemsExamPaperQuestionEntity> questionList = temsExamPaperService.getQuestionList(VO.getId());
            int questionNum=0;
            double totalScore=0;
            // A null or empty question list leaves both the count and the total at 0, so the pass
            // score is also 0. A question without a score adds 0 to the total.
            if(CollectionUtil.isNotEmpty(questionList)){
                questionNum=questionList.size();
                // Questions with no score still count toward questionNum. For example, scores 5,
                // null and 10 give questionNum 3 and totalScore 15.
                totalScore=questionList.stream().mapToDouble(item -> ObjectUtil.isEmpty(item.getScore()) ? 0 : item.getScore()).sum();
            }
            // passLine is a percentage of the total. passLine 60 with a total of 100 gives a pass
            // score of 60.0. Dividing by 100d keeps the result fractional: passLine 75 with a
            // total of 10 gives 7.5, not 7.
            Integer passLine = ObjectUtil.isEmpty(VO.getPassLine()) ? 0 : VO.getPassLine();
            VO.setPassScore(passLine * totalScore / 100d);
            VO.setTotalScore(totalScore);
            VO.setQuestionNum(questionNum);
            List<TemsExamPaperRuleEntity> ruleList = temsExamPaperService.getRuleList(VO.getId());
            // The open-difficulty and enabled flags are replaced with their display labels for the
            // table.
            VO.setOpenDifficultyGrade(baseDataUtil.switchSelectValue(VO.getOpenDifficultyGrade(), "是", "否"));
            VO.setEnabledMark(baseDataUtil.switchSelectValue(VO.getEnabledMark(), "启用", "禁用"));
            VO.setCreatorUserId(baseDataUtil.userSelectValue(VO.getCreatorUserId()));
            VO.setLastModifyUserId(baseDataUtil.userSelectValue(VO.getLastModifyUserId()));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Copied after getList, so any paging values the service set on the request object are
        // included.
        PaginationVO page = JsonUtil.getJsonToBean(temsExamPaperPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param temsExamPaperCrForm
     * @return
     */
    @PostMapping
    public ActionResult create(@RequestBody @Valid TemsExamPaperCrForm temsExamPaperCrForm) throws DataException {
        // Only the @Valid constraints on the form guard creation; no uniqueness check is made
        // here.
        temsExamPaperService.create(temsExamPaperCrForm);
        return ActionResult.success("创建成功");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<TemsExamPaperInfoVO> info(@PathVariable("id") String id) {
        // An unknown id returns a failed result rather than throwing.
        TemsExamPaperEntity entity = temsExamPaperService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        TemsExamPaperInfoVO vo = JsonUtil.getJsonToBean(entity, TemsExamPaperInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        if (vo.getLastModifyTime() != null) {
            vo.setLastModifyTime(vo.getLastModifyTime());
        }
        // Rules and questions are loaded separately by paper id and converted to models through
        // JSON.
        List<TemsExamPaperRuleEntity> ruleList = temsExamPaperService.getRuleList(id);
        vo.setRules(JsonUtil.getJsonToList(ruleList, TemsExamPaperRuleModel.class));
        List<TemsExamPaperQuestionEntity> questionList = temsExamPaperService.getQuestionList(id);
        List<TemsExamPaperQuestionModel> questionModels = JsonUtil.getJsonToList(questionList, TemsExamPaperQuestionModel.class);
        // Each question gets its own lookup by questionId for the title and type. The type label
        // comes from the "questionType" dictionary. A question that no longer exists gets neither.
        if(CollectionUtil.isNotEmpty(questionModels)){
            questionModels.stream().forEach(item->{
                TemsExamQuestionEntity questionEntity = temsExamQuestionService.getById(item.getQuestionId());
                if (questionEntity != null) {
                    item.setQuestionName(questionEntity.getTitle());
                    item.setQuestionType(questionEntity.getQuestionType());
                    // questionType keeps the raw code, and getDictName looks that code up in the
                    // question-type dictionary, so clients get both the code and its name.
                    item.setQuestionTypeName(baseDataUtil.getDictName(questionEntity.getQuestionType(), DictConsts.QUESTION_TYPE));
                }
            });
        }
        vo.setQuestions(questionModels);
        return ActionResult.success(vo);
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<TemsExamPaperInfoVO> detailInfo(@PathVariable("id") String id) {
        // Display variant: question titles are not looked up, but flags and user ids become
        // labels.
        TemsExamPaperEntity entity = temsExamPaperService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        TemsExamPaperInfoVO vo = JsonUtil.getJsonToBean(entity, TemsExamPaperInfoVO.class);
        List<TemsExamPaperRuleEntity> ruleList = temsExamPaperService.getRuleList(id);
        List<TemsExamPaperRuleModel> rules = JsonUtil.getJsonToList(ruleList, TemsExamPaperRuleModel.class);
        for (TemsExamPaperRuleModel model : rules) {
        }
        vo.setRules(rules);
        List<TemsExamPaperQuestionEntity> questionList = temsExamPaperService.getQuestionList(id);
        List<TemsExamPaperQuestionModel> questions = JsonUtil.getJsonToList(questionList, TemsExamPaperQuestionModel.class);
        for (TemsExamPaperQuestionModel model : questions) {
        }
        vo.setQuestions(questions);
        // Flags are converted only after the rules and questions are attached; user ids are
        // resolved for creator, modifier and deleter.
        vo.setOpenDifficultyGrade(baseDataUtil.switchSelectValue(vo.getOpenDifficultyGrade(), "是", "否"));
        vo.setEnabledMark(baseDataUtil.switchSelectValue(vo.getEnabledMark(), "启用", "禁用"));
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
     * @param temsExamPaperUpForm
     * @return
     */
    @PutMapping("/{id}")
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid TemsExamPaperUpForm temsExamPaperUpForm) throws DataException {
        // Update refuses when no paper has this id; unlike difficulty grades, no uniqueness check
        // comes first.
        TemsExamPaperEntity entity = temsExamPaperService.getInfo(id);
        if (entity != null) {
            temsExamPaperService.update(id, temsExamPaperUpForm);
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
        // The loaded entity is passed to the service. A missing id deletes nothing but still
        // returns success.
        TemsExamPaperEntity entity = temsExamPaperService.getInfo(id);
        if (entity != null) {
            temsExamPaperService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
