/*
 * Manages exam papers together with the question and rule rows tied to each paper through their
 * paperId. Listing builds a filtered, sorted query and either pages it or returns every match.
 * Create saves the paper and then its questions and rules. Update rewrites the paper and replaces
 * all of its children, and delete removes the paper with all its children. Each write runs under
 * one dynamic data source transaction so a paper and its children change together. Child rows are
 * read and written through the question and rule services, not through this class's own mapper.
 */
package com.zenrelix.exam.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.exam.entity.TemsExamPaperEntity;
import com.zenrelix.exam.entity.TemsExamPaperQuestionEntity;
import com.zenrelix.exam.entity.TemsExamPaperRuleEntity;
import com.zenrelix.exam.mapper.TemsExamPaperMapper;
import com.zenrelix.exam.model.temsExamPaper.TemsExamPaperCrForm;
import com.zenrelix.exam.model.temsExamPaper.TemsExamPaperPagination;
import com.zenrelix.exam.model.temsExamPaper.TemsExamPaperUpForm;
import com.zenrelix.exam.service.TemsExamPaperQuestionService;
import com.zenrelix.exam.service.TemsExamPaperRuleService;
import com.zenrelix.exam.service.TemsExamPaperService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 试卷
 *
 */
@Service
public class TemsExamPaperServiceImpl extends ServiceImpl<TemsExamPaperMapper, TemsExamPaperEntity> implements TemsExamPaperService {

    /**
     * Supplies the current user; both list methods read its user id.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Stores and removes the rule rows linked to a paper by paperId.
     */
    @Autowired
    private TemsExamPaperRuleService temsExamPaperRuleService;
    /**
     * Stores and removes the question rows linked to a paper by paperId.
     */
    @Autowired
    private TemsExamPaperQuestionService temsExamPaperQuestionService;


    /**
     * Each non-empty filter adds an AND condition: category and paper type must match exactly,
     * while name and code match as substrings. The query is paged, and the page's rows and total
     * go to pagination.setData, whose return value is the result.
     */
    @Override
    public List<TemsExamPaperEntity> getList(TemsExamPaperPagination pagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int temsExamPaperNum = 0;
        QueryWrapper<TemsExamPaperEntity> queryWrapper = new QueryWrapper<>();
        //查询条件
        if (StringUtils.isNotEmpty(pagination.getCategoryId())) {
            temsExamPaperNum++;
            queryWrapper.lambda().eq(TemsExamPaperEntity::getCategoryId, pagination.getCategoryId());
        }
        if (StringUtils.isNotEmpty(pagination.getFullName())) {
            temsExamPaperNum++;
            queryWrapper.lambda().like(TemsExamPaperEntity::getFullName, pagination.getFullName());
        }
        if (StringUtils.isNotEmpty(pagination.getEnCode())) {
            temsExamPaperNum++;
            queryWrapper.lambda().like(TemsExamPaperEntity::getEnCode, pagination.getEnCode());
        }
        if (StringUtils.isNotEmpty(pagination.getPaperType())) {
            temsExamPaperNum++;
            queryWrapper.lambda().eq(TemsExamPaperEntity::getPaperType, pagination.getPaperType());
        }
        if(AllIdList.size()>0) queryWrapper.lambda().in(TemsExamPaperEntity::getId, AllIdList);
        //排序
        if (StringUtils.isEmpty(pagination.getSidx())) {
            // Without a sort field, papers are ordered by id descending, unlike difficulty grades,
            // which sort by sortCode.
            queryWrapper.lambda().orderByDesc(TemsExamPaperEntity::getId);
        } else {
            try {
                // sidx names an entity field, and its @TableField value gives the ORDER BY column.
                // Sort "asc" in any case is ascending and anything else is descending. An unknown
                // field is printed and leaves the query unordered.
                String sidx =pagination.getSidx();
                TemsExamPaperEntity temsExamPaperEntity =new TemsExamPaperEntity();
                Field declaredField = temsExamPaperEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                queryWrapper= "asc".equals(pagination.getSort().toLowerCase()) ? queryWrapper.orderByAsc(value) : queryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        if((total == 0 || (total >  0 && AllIdList.size() > 0))) {
            // Page number and size come from the pagination; page() returns both the rows and the
            // total count.
            Page<TemsExamPaperEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
            IPage<TemsExamPaperEntity> userIPage = this.page(page, queryWrapper);
            return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else {
            List<TemsExamPaperEntity> list = new ArrayList<>();
            return pagination.setData(list, list.size());
        }
    }

    /**
     * Uses the same filters and ordering as getList, and dataType sets the shape of the result.
     * With "0" the query is paged through the pagination object. With any other value, including
     * null, every matching row is returned in one list and the pagination's page fields go unused.
     */
    @Override
    public List<TemsExamPaperEntity> getTypeList(TemsExamPaperPagination pagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int temsExamPaperNum = 0;
        QueryWrapper<TemsExamPaperEntity> queryWrapper = new QueryWrapper<>();
        //查询条件
        if (StringUtils.isNotEmpty(pagination.getCategoryId())) {
            temsExamPaperNum++;
            queryWrapper.lambda().eq(TemsExamPaperEntity::getCategoryId, pagination.getCategoryId());
        }
        if (StringUtils.isNotEmpty(pagination.getFullName())) {
            temsExamPaperNum++;
            queryWrapper.lambda().like(TemsExamPaperEntity::getFullName, pagination.getFullName());
        }
        if (StringUtils.isNotEmpty(pagination.getEnCode())) {
            temsExamPaperNum++;
            queryWrapper.lambda().like(TemsExamPaperEntity::getEnCode, pagination.getEnCode());
        }
        if (StringUtils.isNotEmpty(pagination.getPaperType())) {
            temsExamPaperNum++;
            queryWrapper.lambda().eq(TemsExamPaperEntity::getPaperType, pagination.getPaperType());
        }
        if(AllIdList.size()>0) queryWrapper.lambda().in(TemsExamPaperEntity::getId, AllIdList);
        //排序
        if (StringUtils.isEmpty(pagination.getSidx())) {
            queryWrapper.lambda().orderByDesc(TemsExamPaperEntity::getId);
        } else {
            try {
                String sidx =pagination.getSidx();
                TemsExamPaperEntity temsExamPaperEntity =new TemsExamPaperEntity();
                Field declaredField = temsExamPaperEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                queryWrapper= "asc".equals(pagination.getSort().toLowerCase()) ? queryWrapper.orderByAsc(value) : queryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        if("0".equals(dataType)) {
            if((total == 0 || (total >  0 && AllIdList.size() > 0))) {
                Page<TemsExamPaperEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
                IPage<TemsExamPaperEntity> userIPage = this.page(page, queryWrapper);
                return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else {
                List<TemsExamPaperEntity> list = new ArrayList<>();
                return pagination.setData(list, list.size());
            }
        }else {
            // No Page is built here, so the list holds every match and no total is recorded on the
            // pagination.
            return this.list(queryWrapper);
        }
    }

    /**
     * Returns null when no paper has this id; its questions and rules are read separately through
     * getQuestionList and getRuleList.
     */
    @Override
    public TemsExamPaperEntity getInfo(String id) {
        QueryWrapper<TemsExamPaperEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsExamPaperEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    @DSTransactional
    public void create(TemsExamPaperCrForm crForm) {
        // The paper id is generated here, so it replaces any id in the form.
        String mainId =RandomUtil.uuId();
        TemsExamPaperEntity entity = JsonUtil.getJsonToBean(crForm, TemsExamPaperEntity.class);
        entity.setId(mainId);
        // The paper is saved before its children so its id can be stamped into each child's
        // paperId.
        this.save(entity);
        // CollectionUtil.isNotEmpty is false for both null and empty lists, so a form without
        // questions skips the loop.
        List<TemsExamPaperQuestionEntity>  temsExamPaperQuestionList = JsonUtil.getJsonToList(crForm.getQuestions(), TemsExamPaperQuestionEntity.class);
        if (CollectionUtil.isNotEmpty(temsExamPaperQuestionList)) {
            for (TemsExamPaperQuestionEntity entitys : temsExamPaperQuestionList) {
                // Each child gets its own new uuid and the new paper's id, so any ids supplied in
                // the form are discarded.
                entitys.setId(RandomUtil.uuId());
                entitys.setPaperId(entity.getId());
                temsExamPaperQuestionService.save(entitys);
            }
        }
        // Rules take the same path as questions, each with a fresh id and the paper's id.
        List<TemsExamPaperRuleEntity>  temsExamPaperRuleLists = JsonUtil.getJsonToList(crForm.getRules(), TemsExamPaperRuleEntity.class);
        if (CollectionUtil.isNotEmpty(temsExamPaperRuleLists)) {
            for (TemsExamPaperRuleEntity entitys : temsExamPaperRuleLists) {
                entitys.setId(RandomUtil.uuId());
                entitys.setPaperId(entity.getId());
                temsExamPaperRuleService.save(entitys);
            }
        }
    }


    /**
     * Updates the paper by the id argument, then replaces its children outright. All existing
     * questions for this paper are removed and the form's questions inserted, and then the same is
     * done for rules. Child rows get new ids on every update, and an empty question or rule list
     * leaves the paper with none.
     */
    @Override
    @DSTransactional
    public boolean update(String id, TemsExamPaperUpForm upForm) {
        TemsExamPaperEntity entity = JsonUtil.getJsonToBean(upForm, TemsExamPaperEntity.class);
        entity.setId(id);
        boolean res =  this.updateById(entity);
        QueryWrapper<TemsExamPaperQuestionEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsExamPaperQuestionEntity::getPaperId, entity.getId());
        // Existing questions are removed before the new ones are inserted; otherwise the old and
        // new sets would both remain under this paperId.
        temsExamPaperQuestionService.remove(queryWrapper);
        List<TemsExamPaperQuestionEntity>  temsExamPaperQuestionList = JsonUtil.getJsonToList(upForm.getQuestions(), TemsExamPaperQuestionEntity.class);
        if (CollectionUtil.isNotEmpty(temsExamPaperQuestionList)) {
            for (TemsExamPaperQuestionEntity entitys : temsExamPaperQuestionList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setPaperId(entity.getId());
                temsExamPaperQuestionService.save(entitys);
            }
        }
        QueryWrapper<TemsExamPaperRuleEntity> deleteQuery2 = new QueryWrapper<>();
        deleteQuery2.lambda().eq(TemsExamPaperRuleEntity::getPaperId, entity.getId());
        temsExamPaperRuleService.remove(deleteQuery2);
        List<TemsExamPaperRuleEntity>  temsExamPaperRuleLists = JsonUtil.getJsonToList(upForm.getRules(), TemsExamPaperRuleEntity.class);
        if (CollectionUtil.isNotEmpty(temsExamPaperRuleLists)) {
            for (TemsExamPaperRuleEntity entitys : temsExamPaperRuleLists) {
                entitys.setId(RandomUtil.uuId());
                entitys.setPaperId(entity.getId());
                temsExamPaperRuleService.save(entitys);
            }
        }
        // Only the paper's own updateById result is returned; the child removals and saves do not
        // affect it.
        return res;
    }


    /**
     * A null entity does nothing. Otherwise the paper row is removed, then every rule and every
     * question carrying its paperId, all in one transaction.
     */
    @Override
    @DSTransactional
    public void delete(TemsExamPaperEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
            QueryWrapper<TemsExamPaperRuleEntity> deleteQuery1 = new QueryWrapper<>();
            deleteQuery1.lambda().eq(TemsExamPaperRuleEntity::getPaperId, entity.getId());
            temsExamPaperRuleService.remove(deleteQuery1);
            QueryWrapper<TemsExamPaperQuestionEntity> deleteQuery2 = new QueryWrapper<>();
            deleteQuery2.lambda().eq(TemsExamPaperQuestionEntity::getPaperId, entity.getId());
            temsExamPaperQuestionService.remove(deleteQuery2);
        }
    }


    /**
     * Returns the rules for the given paper id, in no set order; an unknown id gives an empty
     * list.
     */
    @Override
    public List<TemsExamPaperRuleEntity> getRuleList(String id) {
        QueryWrapper<TemsExamPaperRuleEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsExamPaperRuleEntity::getPaperId,id);
        return temsExamPaperRuleService.list(queryWrapper);
    }

    /**
     * Returns the questions for the given paper id, using the same paperId condition as the
     * question service's getListByPaperId.
     */
    @Override
    public List<TemsExamPaperQuestionEntity> getQuestionList(String id) {
        QueryWrapper<TemsExamPaperQuestionEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsExamPaperQuestionEntity::getPaperId,id);
        return temsExamPaperQuestionService.list(queryWrapper);
    }

}
