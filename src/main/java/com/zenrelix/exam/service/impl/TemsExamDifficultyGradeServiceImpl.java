/*
 * Serves the difficulty grade records: a filtered, sorted, paged list, lookup by id, create,
 * update and delete, checks that a code or full name is not used by another row, and a list of
 * active grades for selectors. Every read and write goes through the MyBatis-Plus base service
 * over the mapper, with conditions built in a QueryWrapper. Create and update copy the incoming
 * form into an entity by JSON conversion and then set the id themselves, so the id never comes
 * from the form. The write methods run under the dynamic data source transaction annotation.
 */
package com.zenrelix.exam.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.exam.constant.CommonConsts;
import com.zenrelix.exam.entity.TemsExamDifficultyGradeEntity;
import com.zenrelix.exam.mapper.TemsExamDifficultyGradeMapper;
import com.zenrelix.exam.model.temsExamDifficultyGrade.TemsExamDifficultyGradeCrForm;
import com.zenrelix.exam.model.temsExamDifficultyGrade.TemsExamDifficultyGradePagination;
import com.zenrelix.exam.model.temsExamDifficultyGrade.TemsExamDifficultyGradeUpForm;
import com.zenrelix.exam.service.TemsExamDifficultyGradeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 难度等级规则
 *
 */
@Service
public class TemsExamDifficultyGradeServiceImpl extends ServiceImpl<TemsExamDifficultyGradeMapper, TemsExamDifficultyGradeEntity> implements TemsExamDifficultyGradeService {

    /**
     * Supplies the current user; getList reads its user id.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Builds one query from the pagination filters, with each non-empty filter adding an AND
     * condition. It then pages the query and hands the page's rows and total count to
     * pagination.setData, whose return value is the result.
     */
    @Override
    public List<TemsExamDifficultyGradeEntity> getList(TemsExamDifficultyGradePagination pagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int temsExamDifficultyGradeNum = 0;
        QueryWrapper<TemsExamDifficultyGradeEntity> queryWrapper = new QueryWrapper<>();
        //查询条件
        if (StringUtils.isNotEmpty(pagination.getEnabledMark())) {
            temsExamDifficultyGradeNum++;
            queryWrapper.lambda().eq(TemsExamDifficultyGradeEntity::getEnabledMark, pagination.getEnabledMark());
        }
        // The keyword goes in its own bracketed group so its OR stays inside and does not escape
        // into the other AND conditions; keyword "abc" matches fullName LIKE %abc% or enCode LIKE
        // %abc%.
        if (StringUtils.isNotEmpty(pagination.getKeyword())) {
            temsExamDifficultyGradeNum++;
                queryWrapper.lambda().and(wrapper -> wrapper.like(TemsExamDifficultyGradeEntity::getFullName, pagination.getKeyword())
                .or().like(TemsExamDifficultyGradeEntity::getEnCode, pagination.getKeyword())
            );
        }

        // Unlike the enabled mark and creator filters, code and name match as substrings, not
        // exact values.
        if (StringUtils.isNotEmpty(pagination.getEnCode())) {
            temsExamDifficultyGradeNum++;
            queryWrapper.lambda().like(TemsExamDifficultyGradeEntity::getEnCode, pagination.getEnCode());
        }
        if (StringUtils.isNotEmpty(pagination.getFullName())) {
            temsExamDifficultyGradeNum++;
            queryWrapper.lambda().like(TemsExamDifficultyGradeEntity::getFullName, pagination.getFullName());
        }
        if (StringUtils.isNotEmpty(pagination.getCreatorUserId())) {
            temsExamDifficultyGradeNum++;
            queryWrapper.lambda().eq(TemsExamDifficultyGradeEntity::getCreatorUserId, pagination.getCreatorUserId());
        }
        if(AllIdList.size()>0) queryWrapper.lambda().in(TemsExamDifficultyGradeEntity::getId, AllIdList);
        //排序
        if (StringUtils.isEmpty(pagination.getSidx())) {
            // With no sort field given, rows are ordered by sortCode ascending.
            queryWrapper.lambda().orderByAsc(TemsExamDifficultyGradeEntity::getSortCode);
        } else {
            try {
                // sidx must be a Java field name of the entity, and its @TableField value becomes
                // the ORDER BY column. Sort "asc" in any case is ascending, and any other text,
                // such as "DESC", sorts descending. An unknown field name is printed and the query
                // runs unordered.
                String sidx =pagination.getSidx();
                TemsExamDifficultyGradeEntity temsExamDifficultyGradeEntity =new TemsExamDifficultyGradeEntity();
                Field declaredField = temsExamDifficultyGradeEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                queryWrapper= "asc".equals(pagination.getSort().toLowerCase()) ? queryWrapper.orderByAsc(value) : queryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        if((total == 0 || (total >  0 && AllIdList.size() > 0))) {
            // Page number and size come straight from the pagination; page() fills in both the
            // current rows and the total row count.
            Page<TemsExamDifficultyGradeEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
            IPage<TemsExamDifficultyGradeEntity> userIPage = this.page(page, queryWrapper);
            return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else {
            List<TemsExamDifficultyGradeEntity> list = new ArrayList<>();
            return pagination.setData(list, list.size());
        }
    }

    /**
     * Returns null when no row has this id.
     */
    @Override
    public TemsExamDifficultyGradeEntity getInfo(String id) {
        QueryWrapper<TemsExamDifficultyGradeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsExamDifficultyGradeEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    @DSTransactional
    public void create(TemsExamDifficultyGradeCrForm crForm) {
        // The fresh uuid is set after the JSON copy, so it replaces any id carried in the form.
        String mainId =RandomUtil.uuId();
        TemsExamDifficultyGradeEntity entity = JsonUtil.getJsonToBean(crForm, TemsExamDifficultyGradeEntity.class);
        entity.setId(mainId);
        this.save(entity);
    }


    @Override
    @DSTransactional
    public boolean update(String id, TemsExamDifficultyGradeUpForm upForm) {
        // The row to change is chosen by the id argument, which replaces any id in the form; the
        // result is whether updateById reported success.
        TemsExamDifficultyGradeEntity entity = JsonUtil.getJsonToBean(upForm, TemsExamDifficultyGradeEntity.class);
        entity.setId(id);
        return this.updateById(entity);
    }


    @Override
    @DSTransactional
    public void delete(TemsExamDifficultyGradeEntity entity) {
        // A null entity, for example from a lookup that found nothing, deletes nothing.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Returns NOT_UNIQUE when another row already uses this code. With an empty id (a new record)
     * any match counts. With an id (an edit), a match on that same row is allowed: saving record A
     * with its own code gives UNIQUE, but using record B's code gives NOT_UNIQUE.
     */
    @Override
    public boolean checkEnCodeUnique(String enCode, String id) {
        LambdaQueryWrapper<TemsExamDifficultyGradeEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(TemsExamDifficultyGradeEntity::getEnCode, enCode);
        // limit 1 is appended so getOne receives at most one row even when several share the code.
        queryWrapper.last("limit 1");
        TemsExamDifficultyGradeEntity entity = this.getOne(queryWrapper);
        if (ObjectUtil.isNotNull(entity)) {
            if (!StringUtils.isEmpty(id)) {
                if (!entity.getId().equals(id)) return CommonConsts.NOT_UNIQUE;
            } else return CommonConsts.NOT_UNIQUE;
        }
        return CommonConsts.UNIQUE;
    }

    /**
     * Same rule as checkEnCodeUnique, applied to the full name.
     */
    @Override
    public boolean checkFullNameUnique(String fullName,String id){
        LambdaQueryWrapper<TemsExamDifficultyGradeEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(TemsExamDifficultyGradeEntity::getFullName, fullName);
        queryWrapper.last("limit 1");
        TemsExamDifficultyGradeEntity entity = this.getOne(queryWrapper);
        if(ObjectUtil.isNotNull(entity)){
            if(!StringUtils.isEmpty(id)){
                if(!entity.getId().equals(id)) return CommonConsts.NOT_UNIQUE;
            }
            else return CommonConsts.NOT_UNIQUE;
        }
        return CommonConsts.UNIQUE;
    }

    /**
     * Returns only enabled (enabledMark "1") and not deleted (deleteMark "0") rows, ordered by
     * sortCode, with no paging.
     */
    @Override
    public List<TemsExamDifficultyGradeEntity> getSelector() {
        QueryWrapper<TemsExamDifficultyGradeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsExamDifficultyGradeEntity::getEnabledMark, "1");
        queryWrapper.lambda().eq(TemsExamDifficultyGradeEntity::getDeleteMark, "0");
        queryWrapper.lambda().orderByAsc(TemsExamDifficultyGradeEntity::getSortCode);
        return this.list(queryWrapper);
    }
}
