package com.zenrelix.exam.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 试卷分类表
 */
@Data
@TableName("TEMS_EXAM_CATEGORY")
public class TemsExamCategoryEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 分类类型 */
    @TableField("FOLDER_TYPE")
    private String folderType;

    /** 编码 */
    @TableField("EN_CODE")
    private String enCode;

    /** 名称 */
    @TableField("FULL_NAME")
    private String fullName;

    /** 父级ID */
    @TableField("PARENT_ID")
    private String parentId;

    /** 排序码 */
    @TableField("SORT_CODE")
    private Long sortCode;

    /** 所有父级 */
    @TableField("PARENT_IDS")
    private String parentIds;

    /** 节点树 */
    @TableField("TREE_NAMES")
    private String treeNames;

    /** 说明 */
    @TableField("DESCRIPTION")
    private String description;

    /** 有效标志 */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /** 全局标识 */
    @TableField("GLOBAL_MARK")
    private Integer globalMark;

    /** 可使用部门 */
    @TableField("ORGANIZE_TDS_TREE")
    private String organizeTdsTree;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 创建用户 */
    @TableField(value="CREATOR_USER_ID",fill = FieldFill.INSERT)
    private String creatorUserId;

    /** 创建时间 */
    @TableField(value="CREATOR_TIME",fill = FieldFill.INSERT)
    private Date creatorTime;

    /** 修改用户 */
    @TableField(value="LAST_MODIFY_USER_ID",fill = FieldFill.INSERT_UPDATE)
    private String lastModifyUserId;

    /** 修改时间 */
    @TableField(value="LAST_MODIFY_TIME",fill = FieldFill.INSERT_UPDATE)
    private Date lastModifyTime;

    /** 删除时间 */
    @TableField("DELETE_TIME")
    private Date deleteTime;

    /** 删除用户 */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;

    /** 删除标志 */
    @TableField("DELETE_MARK")
    private Integer deleteMark;
}
