package com.zenrelix.exam.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.exam.entity.TemsExamCategoryEntity;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryCrForm;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryInfoVO;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryListQuery;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryPagination;

import java.util.List;
import java.util.Map;

/**
 * 试题类目
 *
 */
public interface TemsExamCategoryService extends IService<TemsExamCategoryEntity> {

    List<TemsExamCategoryEntity> getList(TemsExamCategoryPagination temsExamCategoryPagination);

    List<TemsExamCategoryEntity> getListAll(TemsExamCategoryListQuery temsExamCategoryListQuery);

    List<TemsExamCategoryEntity> getTypeList(TemsExamCategoryPagination temsExamCategoryPagination, String type);

    List<TemsExamCategoryInfoVO> getListTree(String type);
    /**
     * The overloads add orders and then pid. Each extra argument narrows or orders the same tree
     * result.
     */
    List<TemsExamCategoryInfoVO> getListTree(String type,String orders);

    List<TemsExamCategoryInfoVO> getListTree(String type,String orders,String pid);
    /**
     * Returns only ids for the given pid, not full category rows.
     */
    List<String> getListTreeId(String pid);

    List<String> getNameByIds(String[] ids);

    /**
     * Same name as the pagination getList. The argument type alone picks which overload runs, and
     * this one returns form objects, not entities.
     */
    List<TemsExamCategoryCrForm> getList(TemsExamCategoryListQuery param);
    List<TemsExamCategoryEntity> getListByParentId(String parentId);
    List<TemsExamCategoryEntity> getListByParentId(String parentId, String orderBy);
    List<TemsExamCategoryEntity> getListByParentId(String parentId, String orderBy, String sortType);

    TemsExamCategoryEntity getInfo(String id);

    void delete(TemsExamCategoryEntity entity);

    void create(TemsExamCategoryEntity entity);

    /**
     * The row to change is named by id, separately from the entity. The boolean reports whether
     * the update took effect.
     */
    boolean update(String id, TemsExamCategoryEntity entity);

    /**
     * Returns a plain string-to-string map. What the keys and values hold is set by the
     * implementation, not by this signature.
     */
    Map<String, String> getCategoryCache(String orderBy);
    Map<String, String> getCategoryCache(String orderBy, String isTree);

}
