/*
 * Serves exam question categories stored as a tree linked by parent id. It builds MyBatis-Plus
 * query wrappers from optional filter fields and runs them through the inherited ServiceImpl page,
 * list and CRUD methods. Flat reads come back paged or unpaged. Tree reads start from one parent's
 * direct children and issue one more child query per node, either to fill nested children, collect
 * descendant ids or map name paths to ids. When a menu id is given and the current user is not an
 * administrator, the authorization service first replaces the query wrapper, and an empty
 * replacement gives an empty result.
 */
package com.zenrelix.exam.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.DeleteMarkEnum;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.exam.entity.TemsExamCategoryEntity;
import com.zenrelix.exam.mapper.TemsExamCategoryMapper;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryCrForm;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryInfoVO;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryListQuery;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryPagination;
import com.zenrelix.exam.service.TemsExamCategoryService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 试题分类管理
 */
@Service
public class TemsExamCategoryServiceImpl extends ServiceImpl<TemsExamCategoryMapper, TemsExamCategoryEntity> implements TemsExamCategoryService {

    /**
     * Supplies the current user: user id, organization id (written as the company id on create and
     * update) and the administrator flag that decides whether menu permission conditions apply.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns a menu id and the table name into a permission-filtered query wrapper, used by the
     * menu-aware list and tree reads.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Builds the paged category list: each non-empty pagination field adds one AND condition, then
     * a sort is applied. The page records and total are stored back on the pagination object, and
     * the same records are returned.
     */
    @Override
    public List<TemsExamCategoryEntity> getList(TemsExamCategoryPagination pagination) {
        userProvider.get().getUserId();

        List<String> AllIdList = new ArrayList<>();
        // 验证主键
        int total = 0;

        // 验证字段
        int temsExamCategoryNum = 0;
        QueryWrapper<TemsExamCategoryEntity> queryWrapper = new QueryWrapper<>();


        // 自定类别
        if (StringUtils.isNotEmpty(pagination.getFolderType())) {
            temsExamCategoryNum ++;
            queryWrapper.lambda().eq(TemsExamCategoryEntity::getFolderType,pagination.getFolderType());
        }

        // A company id of "1" adds no company restriction. Any other non-empty value matches rows
        // of that company or rows with globalMark 1, grouped in parentheses so the OR does not
        // leak into the other conditions.
        if (StringUtils.isNotEmpty(pagination.getCompanyId()) && !"1".equals(pagination.getCompanyId())) {
            temsExamCategoryNum ++;
            queryWrapper.lambda().and(t -> {
                t.eq(TemsExamCategoryEntity::getCompanyId, pagination.getCompanyId()).or()
                        .eq(TemsExamCategoryEntity::getGlobalMark, 1);
            });
        }

        // The keyword is matched as a substring of either the full name or the code, as one
        // parenthesized OR group ANDed with the other filters.
        if (StringUtils.isNotEmpty(pagination.getKeyword())) {
            temsExamCategoryNum ++;
            queryWrapper.lambda().and(t -> {
                t.like(TemsExamCategoryEntity::getFullName, pagination.getKeyword()).or()
                        .like(TemsExamCategoryEntity::getEnCode, pagination.getKeyword());
            });
        }

        if (StringUtils.isNotEmpty(pagination.getGlobalMark())) {
            temsExamCategoryNum ++;
            queryWrapper.lambda().eq(TemsExamCategoryEntity::getGlobalMark, pagination.getGlobalMark());
        }
        if (StringUtils.isNotEmpty(pagination.getEnCode())) {
            temsExamCategoryNum ++;
            queryWrapper.lambda().like(TemsExamCategoryEntity::getEnCode, pagination.getEnCode());
        }
        if (StringUtils.isNotEmpty(pagination.getFullName())) {
            temsExamCategoryNum ++;
            queryWrapper.lambda().like(TemsExamCategoryEntity::getFullName, pagination.getFullName());
        }
        if (StringUtils.isNotEmpty(pagination.getParentId())) {
            temsExamCategoryNum ++;
            queryWrapper.lambda().eq(TemsExamCategoryEntity::getParentId, pagination.getParentId());
        }


        if (AllIdList.size() > 0) {
            queryWrapper.lambda().in(TemsExamCategoryEntity::getId, AllIdList);
        }

        // With no sort field given, rows are ordered by sortCode ascending. Otherwise the sort
        // field is named by its entity field, not by its column.
        if (StringUtils.isEmpty(pagination.getSidx())) {
            queryWrapper.lambda().orderByAsc(TemsExamCategoryEntity::getSortCode);
        } else {
            try {
                String sidx = pagination.getSidx();
                TemsExamCategoryEntity temsExamCategoryEntity = new TemsExamCategoryEntity();
                // Reflection maps the entity field name in sidx to the column name in its
                // @TableField annotation. A name that is not a declared field throws
                // NoSuchFieldException, which is only printed, so the query runs with no ORDER BY.
                Field declaredField = temsExamCategoryEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Sort direction is ascending only when the sort value equals "asc" in any letter
                // case. Every other value sorts descending.
                queryWrapper = "asc".equals(pagination.getSort().toLowerCase()) ? queryWrapper.orderByAsc(value) : queryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // Pages with the caller's currentPage and pageSize. For example, page 2 of size 10
            // returns rows 11 to 20 and the total of all rows matching the filters.
            Page<TemsExamCategoryEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
            IPage<TemsExamCategoryEntity> userIPage = this.page(page, queryWrapper);
            return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<TemsExamCategoryEntity> list = new ArrayList<>();
            return pagination.setData(list, list.size());
        }
    }

    /**
     * Unpaged variant of the filtered list. It uses the same folder, company, globalMark, keyword,
     * code, name and parent filters, and also excludes deleted rows.
     */
    @Override
    public List<TemsExamCategoryEntity> getListAll(TemsExamCategoryListQuery query) {
        QueryWrapper<TemsExamCategoryEntity> queryWrapper = new QueryWrapper<>();

        if (StringUtils.isNotEmpty(query.getFolderType())) {
            queryWrapper.lambda().eq(TemsExamCategoryEntity::getFolderType,query.getFolderType());
        }

        if (StringUtils.isNotEmpty(query.getCompanyId()) && !"1".equals(query.getCompanyId())) {
            queryWrapper.lambda().and(t -> {
                t.eq(TemsExamCategoryEntity::getCompanyId, query.getCompanyId()).or()
                        .eq(TemsExamCategoryEntity::getGlobalMark, 1);
            });
        }

        if (StringUtils.isNotEmpty(query.getGlobalMark())) {
            queryWrapper.lambda().eq(TemsExamCategoryEntity::getGlobalMark, query.getGlobalMark());
        }

        String keyword = query.getKeyword();
        if (StringUtils.isNotEmpty(keyword)) {
            queryWrapper.lambda().and(t -> {
                t.like(TemsExamCategoryEntity::getFullName, keyword).or()
                        .like(TemsExamCategoryEntity::getEnCode, keyword);
            });
        }
        if (StringUtils.isNotEmpty(query.getEnCode())) {
            queryWrapper.lambda().like(TemsExamCategoryEntity::getEnCode, query.getEnCode());
        }
        if (StringUtils.isNotEmpty(query.getFullName())) {
            queryWrapper.lambda().like(TemsExamCategoryEntity::getFullName, query.getFullName());
        }

        if (StringUtils.isNotEmpty(query.getParentId())) {
            queryWrapper.lambda().eq(TemsExamCategoryEntity::getParentId, query.getParentId());
        }

        // Only rows whose deleteMark equals the not-deleted code are returned. They are ordered by
        // sortCode, and creation time breaks ties.
        queryWrapper.lambda().eq(TemsExamCategoryEntity::getDeleteMark, DeleteMarkEnum.NOT_DELETE.getCode());
        queryWrapper.lambda().orderByAsc(TemsExamCategoryEntity::getSortCode).orderByAsc(TemsExamCategoryEntity::getCreatorTime);

        return this.list(queryWrapper);
    }

    /**
     * Shares the folder type, code and name filters and the sort handling of the paged list, but
     * has no company, keyword, globalMark or parent filter.
     */
    @Override
    public List<TemsExamCategoryEntity> getTypeList(TemsExamCategoryPagination pagination, String dataType) {
        userProvider.get().getUserId();

        List<String> AllIdList = new ArrayList<>();
        // 验证主键
        int total = 0;

        // 验证字段
        int temsExamCategoryNum = 0;
        QueryWrapper<TemsExamCategoryEntity> queryWrapper = new QueryWrapper<>();

        if (StringUtils.isNotEmpty(pagination.getFolderType())) {
            temsExamCategoryNum ++;
            queryWrapper.lambda().eq(TemsExamCategoryEntity::getFolderType,pagination.getFolderType());
        }
        if (StringUtils.isNotEmpty(pagination.getEnCode())) {
            temsExamCategoryNum ++;
            queryWrapper.lambda().like(TemsExamCategoryEntity::getEnCode, pagination.getEnCode());
        }
        if (StringUtils.isNotEmpty(pagination.getFullName())) {
            temsExamCategoryNum ++;
            queryWrapper.lambda().like(TemsExamCategoryEntity::getFullName, pagination.getFullName());
        }
        if (AllIdList.size() > 0) {
            queryWrapper.lambda().in(TemsExamCategoryEntity::getId, AllIdList);
        }

        if (StringUtils.isEmpty(pagination.getSidx())) {
            queryWrapper.lambda().orderByAsc(TemsExamCategoryEntity::getSortCode);
        } else {
            try {
                String sidx = pagination.getSidx();
                TemsExamCategoryEntity temsExamCategoryEntity = new TemsExamCategoryEntity();
                Field declaredField = temsExamCategoryEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                queryWrapper = "asc".equals(pagination.getSort().toLowerCase()) ? queryWrapper.orderByAsc(value) : queryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        // Only dataType "0" returns a page and fills the pagination object. Any other value, null
        // included, returns every matching row unpaged with the same conditions and ordering.
        if ("0".equals(dataType)) {
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<TemsExamCategoryEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
                IPage<TemsExamCategoryEntity> userIPage = this.page(page, queryWrapper);
                return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<TemsExamCategoryEntity> list = new ArrayList<>();
                return pagination.setData(list, list.size());
            }
        } else {
            return this.list(queryWrapper);
        }
    }

    /**
     * Looks a category up by exact id through the inherited getOne, which returns null when no row
     * matches.
     */
    @Override
    public TemsExamCategoryEntity getInfo(String id) {
        QueryWrapper<TemsExamCategoryEntity> queryWrapper = new QueryWrapper<>();

        queryWrapper.lambda().eq(TemsExamCategoryEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts a new category with a freshly generated id, replacing any id the caller set.
     */
    @Override
    public void create(TemsExamCategoryEntity entity) {
        String mainId = RandomUtil.uuId();
        entity.setId(mainId);
        //数据隔离创建写入所属公司id
        entity.setCompanyId(userProvider.get().getOrganizeId());
        this.save(entity);
    }

    /**
     * Updates by primary key. The path id overrides the entity's id, and the company id and last
     * modifier are re-stamped from the current user. The inherited updateById gives a boolean
     * result for the update.
     */
    @Override
    public boolean update(String id, TemsExamCategoryEntity entity) {
        entity.setId(id);
        //数据隔离创建写入所属公司id
        entity.setCompanyId(userProvider.get().getOrganizeId());
        entity.setLastModifyUserId(userProvider.get().getUserId());
        return this.updateById(entity);
    }

    @Override
    public void delete(TemsExamCategoryEntity entity) {
        // A null entity is ignored. Otherwise only the entity's id is used to remove the row.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Returns full names for the given ids. Ids with no matching row are skipped, and the names
     * come in database order, not in the order of the array.
     */
    @Override
    public List<String> getNameByIds(String[] ids) {
        if(ObjectUtil.isNotEmpty(ids)){
            QueryWrapper<TemsExamCategoryEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().select(TemsExamCategoryEntity::getFullName);
            queryWrapper.lambda().in(TemsExamCategoryEntity::getId,ids);
            // Only the fullName column is selected, so listObjs maps that single column of each
            // row to a String.
            return this.listObjs(queryWrapper, Object::toString);
        }else {
            // A null or empty id array gives null, not an empty list, so callers must check for
            // null.
            return null;
        }
    }

    /**
     * Builds a full subtree under parentId with no permission filtering. Direct children are
     * converted to VOs and then filled level by level, one query per node.
     */
    @Override
    public List<TemsExamCategoryInfoVO> getListTree(String parentId){
        List<TemsExamCategoryEntity> listByParentId = getListByParentId(parentId);
        if(!ObjectUtil.isEmpty(listByParentId)){
            // The entities are converted to info VOs through a JSON round trip, which copies
            // fields with matching names.
            List<TemsExamCategoryInfoVO> listVO = JsonUtil.getJsonToList(listByParentId, TemsExamCategoryInfoVO.class);
            recursionTree(listVO);
            return listVO;
        }else {
            return new ArrayList<>();
        }
    }

    /**
     * Same subtree build, but every level, the top level included, goes through the menu
     * permission check in getListByParentId(parentId, menuId).
     */
    @Override
    public List<TemsExamCategoryInfoVO> getListTree(String parentId, String menuId){
        List<TemsExamCategoryEntity> listByParentId = getListByParentId(parentId,menuId);
        if(!ObjectUtil.isEmpty(listByParentId)){
            List<TemsExamCategoryInfoVO> listVO = JsonUtil.getJsonToList(listByParentId, TemsExamCategoryInfoVO.class);
            recursionTree(listVO,menuId);
            return listVO;
        }else {
            return new ArrayList<>();
        }
    }

    /**
     * The folder type filters only the top level. Deeper levels are fetched by recursionTree
     * through the two-argument lookup, which passes a null folder type, so children of any folder
     * type still appear.
     */
    @Override
    public List<TemsExamCategoryInfoVO> getListTree(String folderType, String parentId, String menuId){
        List<TemsExamCategoryEntity> listByParentId = getListByParentId(folderType, parentId,menuId);
        if(!ObjectUtil.isEmpty(listByParentId)){
            List<TemsExamCategoryInfoVO> listVO = JsonUtil.getJsonToList(listByParentId, TemsExamCategoryInfoVO.class);
            recursionTree(listVO,menuId);
            return listVO;
        }else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns the ids of every descendant of parentId, without parentId itself and without
     * permission filtering.
     */
    @Override
    public List<String> getListTreeId(String parentId){
        List<String> listByParentId = getListByParentId(parentId).stream().map(item -> item.getId()).collect(Collectors.toList());
        return recursionTreeId(listByParentId);
    }

    /**
     * Returns the given ids followed by all their descendants. For example, with children A and B,
     * A having A1 and A1 having A2: [A,B] gives [A,B] plus the result for [A1], which is [A1,A2],
     * so [A,B,A1,A2]. The parent links must form a tree, or the recursion would not end.
     */
    public List<String> recursionTreeId(List<String> returnList){
        List<String> returnIds = new ArrayList<>();
        returnIds.addAll(returnList);
        for (String itemId : returnList) {
            List<TemsExamCategoryEntity> listChild = getListByParentId(itemId);
            if(!ObjectUtil.isEmpty(listChild)){
                List<String> listVO = JsonUtil.getJsonToList(listChild, TemsExamCategoryEntity.class).stream().map(itemList -> itemList.getId()).collect(Collectors.toList());
                // the recursive result already contains listVO plus all deeper descendants
                returnIds.addAll(recursionTreeId(listVO));
            }
        }
        return returnIds;
    }

    /**
     * Returns categories as create forms, optionally limited to one exact code. An unauthorized
     * request gives an empty list, but no matching rows gives null.
     */
    @Override
    public List<TemsExamCategoryCrForm> getList(TemsExamCategoryListQuery temsExamCategoryListQuery) {
        String menuId = temsExamCategoryListQuery.getMenuId();
        QueryWrapper<TemsExamCategoryEntity> queryWrapper = new QueryWrapper<>();
        boolean pcPermission = StringUtils.isNotEmpty(menuId);
        boolean appPermission = StringUtils.isNotEmpty(menuId);
        // The jsbos-origin request header decides between the PC and app permission branches. Both
        // branches make the same authorization call, so whenever a menu id is present and the user
        // is not an administrator, one of them runs.
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // The authorization service receives the empty wrapper, the menu id and the table
            // name. An empty result means no visible rows. Otherwise its returned wrapper replaces
            // the local one, and later conditions are added to it.
            Object obj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, menuId, "tems_exam_category"));
            if (ObjectUtil.isEmpty(obj)) {
                return new ArrayList<>();
            } else {
                queryWrapper = (QueryWrapper<TemsExamCategoryEntity>) obj;
            }
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object obj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, menuId, "tems_exam_category"));
            if (ObjectUtil.isEmpty(obj)) {
                return new ArrayList<>();
            } else {
                queryWrapper = (QueryWrapper<TemsExamCategoryEntity>) obj;
            }
        }

        //编码
        if (StringUtils.isNotBlank(temsExamCategoryListQuery.getEnCode())) {
            // Code match here is exact, unlike the substring match in the other lists, and the
            // newest rows come first.
            queryWrapper.lambda().eq(TemsExamCategoryEntity::getEnCode, temsExamCategoryListQuery.getEnCode()).orderByDesc(TemsExamCategoryEntity::getCreatorTime);
        }

        List<TemsExamCategoryEntity> list = this.list(queryWrapper);
        if(!ObjectUtil.isEmpty(list)){
            return JsonUtil.getJsonToList(list, TemsExamCategoryCrForm.class);
        }else {
            return null;
        }
    }

    /**
     * Direct children of one parent ordered by sortCode, with no permission, folder type or
     * deleteMark filtering. Each tree method below calls it once per node.
     */
    @Override
    public List<TemsExamCategoryEntity> getListByParentId(String parentId) {
        QueryWrapper<TemsExamCategoryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsExamCategoryEntity::getParentId,parentId).orderByAsc(TemsExamCategoryEntity::getSortCode);
        return this.list(queryWrapper);
    }

    /**
     * Passes a null folder type, so the three-argument lookup adds no folder condition.
     */
    @Override
    public List<TemsExamCategoryEntity> getListByParentId(String parentId, String menuId) {
        return getListByParentId(null, parentId, menuId);
    }

    /**
     * The permission check runs before the folder, parent and sort conditions are added, because
     * those conditions must be added to the wrapper the authorization service returns. With an
     * empty menu id or an administrator user, no permission check is made.
     */
    @Override
    public List<TemsExamCategoryEntity> getListByParentId(String folderType, String parentId, String menuId) {

        QueryWrapper<TemsExamCategoryEntity> typeQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = StringUtils.isNotEmpty(menuId);
        boolean appPermission = StringUtils.isNotEmpty(menuId);
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object obj = authorizeService.getCondition(new AuthorizeConditionModel(typeQueryWrapper, menuId, "tems_exam_category"));
            if (ObjectUtil.isEmpty(obj)) {
                return new ArrayList<>();
            } else {
                typeQueryWrapper = (QueryWrapper<TemsExamCategoryEntity>) obj;
            }
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object obj = authorizeService.getCondition(new AuthorizeConditionModel(typeQueryWrapper, menuId, "tems_exam_category"));
            if (ObjectUtil.isEmpty(obj)) {
                return new ArrayList<>();
            } else {
                typeQueryWrapper = (QueryWrapper<TemsExamCategoryEntity>) obj;
            }
        }

        if (StringUtils.isNotEmpty(folderType)) {
            typeQueryWrapper.lambda().eq(TemsExamCategoryEntity::getFolderType, folderType);
        }
        typeQueryWrapper.lambda().eq(TemsExamCategoryEntity::getParentId, parentId);
        typeQueryWrapper.lambda().orderByAsc(TemsExamCategoryEntity::getSortCode);
        return this.list(typeQueryWrapper);
    }

    /**
     * Fills each VO's children with a query per item, going depth first. Children are set only
     * when at least one child exists, so a leaf keeps its default children value.
     */
    public void recursionTree(List<TemsExamCategoryInfoVO> returnList){
        returnList.stream().forEach(item -> {
            List<TemsExamCategoryEntity> listChild = getListByParentId(item.getId());
            if(!ObjectUtil.isEmpty(listChild)){
                List<TemsExamCategoryInfoVO> listVO = JsonUtil.getJsonToList(listChild, TemsExamCategoryInfoVO.class);
                item.setChildren(listVO);
                recursionTree(listVO);
            }
        });
    }

    /**
     * Same as the tree fill above, but each child query applies the menu permission check.
     */
    public void recursionTree(List<TemsExamCategoryInfoVO> returnList, String menuId){
        returnList.stream().forEach(item -> {
            List<TemsExamCategoryEntity> listChild = getListByParentId(item.getId(),menuId);
            if(!ObjectUtil.isEmpty(listChild)){
                List<TemsExamCategoryInfoVO> listVO = JsonUtil.getJsonToList(listChild, TemsExamCategoryInfoVO.class);
                item.setChildren(listVO);
                recursionTree(listVO,menuId);
            }
        });
    }

    /**
     * Maps category name paths to ids for the whole subtree under parentId. The null menu id means
     * no permission check is applied.
     */
    @Override
    public Map<String, String> getCategoryCache(String parentId) {
        Map<String,String> categoryMap = new HashMap<>();
        List<TemsExamCategoryEntity> listByParentId = getListByParentId(parentId);
        if(!ObjectUtil.isEmpty(listByParentId)){
            recursionTree(listByParentId,categoryMap,"",null);
        }
        return categoryMap;
    }

    /**
     * Same name-path map, with the permission check applied at every level.
     */
    @Override
    public Map<String, String> getCategoryCache(String parentId, String menuId) {
        Map<String,String> categoryMap = new HashMap<>();
        List<TemsExamCategoryEntity> listByParentId = getListByParentId(parentId,menuId);
        if(!ObjectUtil.isEmpty(listByParentId)){
            recursionTree(listByParentId,categoryMap,"",menuId);
        }
        return categoryMap;
    }

    /**
     * Each key is the parent key followed by the item's full name, with no separator. For example,
     * "Math" with child "Algebra" gives "Math" to the Math id and "MathAlgebra" to the Algebra id.
     */
    public void recursionTree(List<TemsExamCategoryEntity> listByParentId, Map<String,String> categoryMap, String key, String menuId){
        listByParentId.stream().forEach(item -> {
            String childKey = key+item.getFullName();
            // Two categories whose concatenated paths are equal share one key. The one visited
            // later overwrites the earlier id.
            categoryMap.put(childKey,item.getId());
            List<TemsExamCategoryEntity> listChild = getListByParentId(item.getId(),menuId);
            if(!ObjectUtil.isEmpty(listChild)){
                recursionTree(listChild,categoryMap,childKey,menuId);
            }
        });
    }
}
