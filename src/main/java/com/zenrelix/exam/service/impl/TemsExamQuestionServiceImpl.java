/*
 * Serves exam-question records through MyBatis-Plus: filtered listing, lookup by difficulty grade
 * or by id, counts per question type, and single or batch creation, update and delete. getList and
 * getTypeList build one QueryWrapper from the pagination's filters, matching folder, question type
 * and difficulty grade exactly and title and labels as substrings. They then order the rows by
 * creation time or by a field the caller names. getList always pages, while getTypeList leaves out
 * the folder filter and pages only when the data type is "0". Writes run under the
 * dynamic-datasource transaction annotation and assign random ids.
 */
package com.zenrelix.exam.service.impl;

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
import com.zenrelix.exam.entity.TemsExamQuestionEntity;
import com.zenrelix.exam.mapper.TemsExamQuestionMapper;
import com.zenrelix.exam.model.temsExamQuestion.TemsExamQuestionCrForm;
import com.zenrelix.exam.model.temsExamQuestion.TemsExamQuestionPagination;
import com.zenrelix.exam.model.temsExamQuestion.TemsExamQuestionUpForm;
import com.zenrelix.exam.service.TemsExamQuestionService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TemsExamQuestionServiceImpl extends ServiceImpl<TemsExamQuestionMapper, TemsExamQuestionEntity> implements TemsExamQuestionService {

    @Autowired
    private UserProvider userProvider;

    /**
     * This mapper is injected separately so that its custom selectGroupByQuestionType query can be
     * called.
     */
    @Autowired
    private TemsExamQuestionMapper temsExamQuestionMapper;

    @Override
    public List<TemsExamQuestionEntity> getList(TemsExamQuestionPagination pagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int temsExamQuestionNum = 0;
        QueryWrapper<TemsExamQuestionEntity> queryWrapper = new QueryWrapper<>();
        // Folder, question type and difficulty grade use equality, while title and labels use LIKE
        // '%value%'. Every supplied filter is joined with AND.
        if (StringUtils.isNotEmpty(pagination.getFolderId())) {
            temsExamQuestionNum ++;
            queryWrapper.lambda().eq(TemsExamQuestionEntity::getFolderId, pagination.getFolderId());
        }
        if (StringUtils.isNotEmpty(pagination.getQuestionType())) {
            temsExamQuestionNum ++;
            queryWrapper.lambda().eq(TemsExamQuestionEntity::getQuestionType, pagination.getQuestionType());
        }
        if (StringUtils.isNotEmpty(pagination.getTitle())) {
            temsExamQuestionNum ++;
            queryWrapper.lambda().like(TemsExamQuestionEntity::getTitle, pagination.getTitle());
        }
        if (StringUtils.isNotEmpty(pagination.getDifficultyGradeId())) {
            temsExamQuestionNum ++;
            queryWrapper.lambda().eq(TemsExamQuestionEntity::getDifficultyGradeId, pagination.getDifficultyGradeId());
        }
        if (StringUtils.isNotEmpty(pagination.getLabels())) {
            temsExamQuestionNum ++;
            // Labels match as a substring of the stored labels text. For example, "alg" matches a
            // labels value containing "algebra".
            queryWrapper.lambda().like(TemsExamQuestionEntity::getLabels, pagination.getLabels());
        }
        // AllIdList is created empty above and is not filled in this method, so no IN clause is
        // added here.
        if (AllIdList.size() > 0) {
            queryWrapper.lambda().in(TemsExamQuestionEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(pagination.getSidx())) {
            queryWrapper.lambda().orderByDesc(TemsExamQuestionEntity::getCreatorTime);
        } else {
            try {
                String sidx = pagination.getSidx();
                TemsExamQuestionEntity temsExamQuestionEntity = new TemsExamQuestionEntity();
                // sidx must name a field declared directly on the entity. For an unknown name the
                // exception is printed, no ORDER BY is added, and the query still runs.
                Field declaredField = temsExamQuestionEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // Sorting uses the column name from the field's @TableField value.
                String value = declaredField.getAnnotation(TableField.class).value();
                // "asc" in any letter case gives ascending order, and every other sort value gives
                // descending.
                queryWrapper = "asc".equals(pagination.getSort().toLowerCase())?queryWrapper.orderByAsc(value):queryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        // total stays 0, so this condition holds and the paged query runs.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            Page<TemsExamQuestionEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
            IPage<TemsExamQuestionEntity> userIPage = this.page(page, queryWrapper);
            return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<TemsExamQuestionEntity> list = new ArrayList<>();
            return pagination.setData(list, list.size());
        }
    }

    @Override
    public List<TemsExamQuestionEntity> getTypeList(TemsExamQuestionPagination pagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int temsExamQuestionNum = 0;
        QueryWrapper<TemsExamQuestionEntity> queryWrapper = new QueryWrapper<>();
        // Unlike getList, no folder filter is applied here, so matching questions from every
        // folder are included.
        if (StringUtils.isNotEmpty(pagination.getQuestionType())) {
            temsExamQuestionNum ++;
            queryWrapper.lambda().eq(TemsExamQuestionEntity::getQuestionType, pagination.getQuestionType());
        }
        if (StringUtils.isNotEmpty(pagination.getTitle())) {
            temsExamQuestionNum ++;
            queryWrapper.lambda().like(TemsExamQuestionEntity::getTitle, pagination.getTitle());
        }
        if (StringUtils.isNotEmpty(pagination.getDifficultyGradeId())) {
            temsExamQuestionNum ++;
            queryWrapper.lambda().eq(TemsExamQuestionEntity::getDifficultyGradeId, pagination.getDifficultyGradeId());
        }
        if (StringUtils.isNotEmpty(pagination.getLabels())) {
            temsExamQuestionNum ++;
            queryWrapper.lambda().like(TemsExamQuestionEntity::getLabels, pagination.getLabels());
        }
        if (AllIdList.size() > 0) {
            queryWrapper.lambda().in(TemsExamQuestionEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(pagination.getSidx())) {
            queryWrapper.lambda().orderByDesc(TemsExamQuestionEntity::getCreatorTime);
        } else {
            try {
                String sidx = pagination.getSidx();
                TemsExamQuestionEntity temsExamQuestionEntity = new TemsExamQuestionEntity();
                Field declaredField = temsExamQuestionEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                queryWrapper = "asc".equals(pagination.getSort().toLowerCase())?queryWrapper.orderByAsc(value):queryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        // Only the string "0" returns a filled page. A null or any other value returns all
        // matching rows without paging.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<TemsExamQuestionEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
                IPage<TemsExamQuestionEntity> userIPage = this.page(page, queryWrapper);
                return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<TemsExamQuestionEntity> list = new ArrayList<>();
                return pagination.setData(list, list.size());
            }
        } else {
            return this.list(queryWrapper);
        }
    }

    @Override
    public List<TemsExamQuestionEntity> getList(String difficultyGradeId) {
        QueryWrapper<TemsExamQuestionEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsExamQuestionEntity::getDifficultyGradeId, difficultyGradeId);
        return this.list(queryWrapper);
    }

    @Override
    public List<Map<String, Long>> countGroupByQuestionType(String folderId) {
        QueryWrapper<TemsExamQuestionEntity> queryWrapper = new QueryWrapper<>();
        // With an empty or null folderId the wrapper has no condition; otherwise it restricts rows
        // to that folder. The wrapper is passed unchanged to the mapper query.
        if (StringUtils.isNotEmpty(folderId)) {
            queryWrapper.lambda().eq(TemsExamQuestionEntity::getFolderId, folderId);
        }
        return temsExamQuestionMapper.selectGroupByQuestionType(queryWrapper);
    }

    @Override
    public TemsExamQuestionEntity getInfo(String id) {
        QueryWrapper<TemsExamQuestionEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsExamQuestionEntity::getId, id);
        // Returns null when no row has this id.
        return this.getOne(queryWrapper);
    }

    @Override
    @DSTransactional
    public void create(TemsExamQuestionCrForm crForm) {
        // The fresh id overrides any id carried by the form.
        String mainId = RandomUtil.uuId();
        TemsExamQuestionEntity entity = JsonUtil.getJsonToBean(crForm, TemsExamQuestionEntity.class);
        entity.setId(mainId);
        this.save(entity);
    }

    @Override
    @DSTransactional
    public void batchCreate(List<TemsExamQuestionCrForm> crFormList) {
        // All forms are converted to entities first, and then each entity gets its own new id.
        List<TemsExamQuestionEntity> listEntity = JsonUtil.getJsonToList(crFormList, TemsExamQuestionEntity.class);
        listEntity.stream().forEach(item -> item.setId(RandomUtil.uuId()));
        // saveBatch inserts the whole list, and because the method is transactional, a failure
        // rolls back every insert made in the call.
        this.saveBatch(listEntity);
    }

    @Override
    @DSTransactional
    public boolean update(String id, TemsExamQuestionUpForm upForm){
        TemsExamQuestionEntity entity = JsonUtil.getJsonToBean(upForm, TemsExamQuestionEntity.class);
        // The path id decides the target row, and the return value is false when no row matches
        // it.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    @DSTransactional
    public void delete(TemsExamQuestionEntity entity) {
        // A null entity leaves the data unchanged.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

}
