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

    List<TemsExamCategoryEntity> getTypeList(TemsExamCategoryPagination temsExamCategoryPagination, String dataType);

    List<TemsExamCategoryInfoVO> getListTree(String parentId);
    /**
     * The overloads add the menu, whose data permission applies at every level, and then the
     * folder type.
     */
    List<TemsExamCategoryInfoVO> getListTree(String parentId,String menuId);

    List<TemsExamCategoryInfoVO> getListTree(String folderType,String parentId,String menuId);
    /**
     * Returns only the ids of every descendant of parentId, not full category rows.
     */
    List<String> getListTreeId(String parentId);

    List<String> getNameByIds(String[] ids);

    /**
     * Same name as the pagination getList. The argument type alone picks which overload runs, and
     * this one returns form objects, not entities.
     */
    List<TemsExamCategoryCrForm> getList(TemsExamCategoryListQuery temsExamCategoryListQuery);
    List<TemsExamCategoryEntity> getListByParentId(String parentId);
    List<TemsExamCategoryEntity> getListByParentId(String parentId, String menuId);
    List<TemsExamCategoryEntity> getListByParentId(String folderType, String parentId, String menuId);

    TemsExamCategoryEntity getInfo(String id);

    void delete(TemsExamCategoryEntity entity);

    void create(TemsExamCategoryEntity entity);

    /**
     * The row to change is named by id, separately from the entity. The boolean reports whether
     * the update took effect.
     */
    boolean update(String id, TemsExamCategoryEntity entity);

    /**
     * Maps every category below parentId to its id, keyed by the names on its path joined
     * without a separator.
     */
    Map<String, String> getCategoryCache(String parentId);
    Map<String, String> getCategoryCache(String parentId, String menuId);

}
