/*
 * Serves question-library records through MyBatis-Plus, with filtered listing, lookup by id,
 * create, update and delete. The three list methods build the same QueryWrapper from the
 * pagination filters: a keyword searched in either name or code, plus separate name and code
 * substrings. They then order the rows either newest first by creation time or by an entity field
 * the caller names. getList always pages, getTypeList pages only when the data type is "0", and
 * getListAll never pages. Writes run under the dynamic-datasource transaction annotation, and each
 * new row gets a fresh id from RandomUtil.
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
import com.zenrelix.exam.entity.TemsExamQuestionLibraryEntity;
import com.zenrelix.exam.mapper.TemsExamQuestionLibraryMapper;
import com.zenrelix.exam.model.temsExamQuestionLibrary.TemsExamQuestionLibraryCrForm;
import com.zenrelix.exam.model.temsExamQuestionLibrary.TemsExamQuestionLibraryPagination;
import com.zenrelix.exam.model.temsExamQuestionLibrary.TemsExamQuestionLibraryUpForm;
import com.zenrelix.exam.service.TemsExamQuestionLibraryService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TemsExamQuestionLibraryServiceImpl extends ServiceImpl<TemsExamQuestionLibraryMapper, TemsExamQuestionLibraryEntity> implements TemsExamQuestionLibraryService {

    /**
     * Current-user provider; the listing methods call it at their start.
     */
    @Autowired
    private UserProvider userProvider;

    @Override
    public List<TemsExamQuestionLibraryEntity> getList(TemsExamQuestionLibraryPagination pagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int temsExamQuestionLibraryNum = 0;
        QueryWrapper<TemsExamQuestionLibraryEntity> queryWrapper = new QueryWrapper<>();
        // The keyword clause goes inside and(...) so its OR stays in parentheses. With keyword
        // "math" and enCode "M1", the WHERE clause becomes (fullName LIKE '%math%' OR enCode LIKE
        // '%math%') AND enCode LIKE '%M1%'.
        if (StringUtils.isNotEmpty(pagination.getKeyword())) {
            temsExamQuestionLibraryNum ++;
            queryWrapper.lambda().and(t -> t.like(TemsExamQuestionLibraryEntity::getFullName, pagination.getKeyword()).or().like(TemsExamQuestionLibraryEntity::getEnCode, pagination.getKeyword()));
        }
        // Each non-empty filter is joined with AND, so a row must satisfy every filter that was
        // supplied. Empty or null filters add nothing.
        if (StringUtils.isNotEmpty(pagination.getEnCode())) {
            temsExamQuestionLibraryNum ++;
            queryWrapper.lambda().like(TemsExamQuestionLibraryEntity::getEnCode, pagination.getEnCode());
        }
        if (StringUtils.isNotEmpty(pagination.getFullName())) {
            temsExamQuestionLibraryNum ++;
            queryWrapper.lambda().like(TemsExamQuestionLibraryEntity::getFullName, pagination.getFullName());
        }
        // AllIdList is created empty above and is not filled in this method, so no IN clause is
        // added here.
        if (AllIdList.size() > 0) {
            queryWrapper.lambda().in(TemsExamQuestionLibraryEntity::getId, AllIdList);
        }
        // With no sort field given, the newest records by creator time come first.
        if (StringUtils.isEmpty(pagination.getSidx())) {
            queryWrapper.lambda().orderByDesc(TemsExamQuestionLibraryEntity::getCreatorTime);
        } else {
            try {
                String sidx = pagination.getSidx();
                TemsExamQuestionLibraryEntity temsExamQuestionLibraryEntity = new TemsExamQuestionLibraryEntity();
                // sidx must be the exact Java name of a field declared on the entity class itself,
                // because getDeclaredField does not look at superclasses. For an unknown name the
                // exception is caught and printed, no ORDER BY is added, and the query still runs.
                Field declaredField = temsExamQuestionLibraryEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The ORDER BY uses the column name taken from the field's @TableField value, not
                // the Java field name.
                String value = declaredField.getAnnotation(TableField.class).value();
                // The sort direction ignores case: "ASC" or "asc" sorts ascending, and "desc" or
                // any other text sorts descending. orderByAsc and orderByDesc return the same
                // wrapper, so the filters set above are kept.
                queryWrapper = "asc".equals(pagination.getSort().toLowerCase())?queryWrapper.orderByAsc(value):queryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        // total stays 0 in this method, so this condition holds and the paged query runs. The
        // empty-list branch is reached only if total is made positive while AllIdList stays empty.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            Page<TemsExamQuestionLibraryEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
            // page() fetches the rows for the requested page and the count of all matching rows.
            // For example, currentPage 2 with pageSize 10 returns rows 11 to 20.
            IPage<TemsExamQuestionLibraryEntity> userIPage = this.page(page, queryWrapper);
            // The records and the total go into the pagination object, and whatever setData
            // returns is passed back to the caller.
            return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<TemsExamQuestionLibraryEntity> list = new ArrayList<>();
            return pagination.setData(list, list.size());
        }
    }

    @Override
    public List<TemsExamQuestionLibraryEntity> getTypeList(TemsExamQuestionLibraryPagination pagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int temsExamQuestionLibraryNum = 0;
        QueryWrapper<TemsExamQuestionLibraryEntity> queryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotEmpty(pagination.getKeyword())) {
            temsExamQuestionLibraryNum ++;
            queryWrapper.lambda().and(t -> t.like(TemsExamQuestionLibraryEntity::getFullName, pagination.getKeyword()).or().like(TemsExamQuestionLibraryEntity::getEnCode, pagination.getKeyword()));
        }
        if (StringUtils.isNotEmpty(pagination.getEnCode())) {
            temsExamQuestionLibraryNum ++;
            queryWrapper.lambda().like(TemsExamQuestionLibraryEntity::getEnCode, pagination.getEnCode());
        }
        if (StringUtils.isNotEmpty(pagination.getFullName())) {
            temsExamQuestionLibraryNum ++;
            queryWrapper.lambda().like(TemsExamQuestionLibraryEntity::getFullName, pagination.getFullName());
        }
        if (AllIdList.size() > 0) {
            queryWrapper.lambda().in(TemsExamQuestionLibraryEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(pagination.getSidx())) {
            queryWrapper.lambda().orderByDesc(TemsExamQuestionLibraryEntity::getCreatorTime);
        } else {
            try {
                String sidx = pagination.getSidx();
                TemsExamQuestionLibraryEntity temsExamQuestionLibraryEntity = new TemsExamQuestionLibraryEntity();
                Field declaredField = temsExamQuestionLibraryEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                queryWrapper = "asc".equals(pagination.getSort().toLowerCase())?queryWrapper.orderByAsc(value):queryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        // Only the exact string "0" selects the paged result. A null or any other value falls
        // through to the full, unpaged list.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<TemsExamQuestionLibraryEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
                IPage<TemsExamQuestionLibraryEntity> userIPage = this.page(page, queryWrapper);
                return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<TemsExamQuestionLibraryEntity> list = new ArrayList<>();
                return pagination.setData(list, list.size());
            }
        } else {
            // Returns every matching row with the same filters and ordering. The pagination object
            // is not filled in this case.
            return this.list(queryWrapper);
        }
    }

    /**
     * Applies the same filters and ordering as getList, but returns all matches unpaged and makes
     * no user lookup.
     */
    @Override
    public List<TemsExamQuestionLibraryEntity> getListAll(TemsExamQuestionLibraryPagination pagination) {
        QueryWrapper<TemsExamQuestionLibraryEntity> queryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotEmpty(pagination.getKeyword())) {
            queryWrapper.lambda().and(t -> t.like(TemsExamQuestionLibraryEntity::getFullName, pagination.getKeyword()).or().like(TemsExamQuestionLibraryEntity::getEnCode, pagination.getKeyword()));
        }
        if (StringUtils.isNotEmpty(pagination.getEnCode())) {
            queryWrapper.lambda().like(TemsExamQuestionLibraryEntity::getEnCode, pagination.getEnCode());
        }
        if (StringUtils.isNotEmpty(pagination.getFullName())) {
            queryWrapper.lambda().like(TemsExamQuestionLibraryEntity::getFullName, pagination.getFullName());
        }
        if (StringUtils.isEmpty(pagination.getSidx())) {
            queryWrapper.lambda().orderByDesc(TemsExamQuestionLibraryEntity::getCreatorTime);
        } else {
            try {
                String sidx = pagination.getSidx();
                TemsExamQuestionLibraryEntity temsExamQuestionLibraryEntity = new TemsExamQuestionLibraryEntity();
                Field declaredField = temsExamQuestionLibraryEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                queryWrapper = "asc".equals(pagination.getSort().toLowerCase())?queryWrapper.orderByAsc(value):queryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return this.list(queryWrapper);
    }

    @Override
    public TemsExamQuestionLibraryEntity getInfo(String id) {
        QueryWrapper<TemsExamQuestionLibraryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsExamQuestionLibraryEntity::getId, id);
        // Returns null when no row has this id.
        return this.getOne(queryWrapper);
    }

    @Override
    @DSTransactional
    public void create(TemsExamQuestionLibraryCrForm crForm) {
        // The generated id is set after the form is converted, so it replaces any id the form
        // carries.
        String mainId = RandomUtil.uuId();
        // The entity is built from the create form through JsonUtil before the id is assigned.
        TemsExamQuestionLibraryEntity entity = JsonUtil.getJsonToBean(crForm, TemsExamQuestionLibraryEntity.class);
        entity.setId(mainId);
        this.save(entity);
    }

    @Override
    @DSTransactional
    public boolean update(String id, TemsExamQuestionLibraryUpForm upForm){
        // The entity is built from the update form, and the id from the parameter decides which
        // row is updated.
        TemsExamQuestionLibraryEntity entity = JsonUtil.getJsonToBean(upForm, TemsExamQuestionLibraryEntity.class);
        entity.setId(id);
        // updateById reports true when a row was updated and false when no row has this id.
        return this.updateById(entity);
    }

    @Override
    @DSTransactional
    public void delete(TemsExamQuestionLibraryEntity entity) {
        // A null entity is ignored, so deleting something already looked up as missing does
        // nothing.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

}
