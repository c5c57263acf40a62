/*
 * Maps one TEMS_EXAM_QUESTION_LIBRARY row to an object for MyBatis-Plus, and Lombok's @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.zenrelix.exam.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("TEMS_EXAM_QUESTION_LIBRARY")
public class TemsExamQuestionLibraryEntity {
    /**
     * No IdType is given, so MyBatis-Plus uses its globally configured ID strategy for this key.
     */
    @TableId("ID")
    private String id;

    @TableField("CATEGORY_ID")
    private String categoryId;

    @TableField("EN_CODE")
    private String enCode;

    @TableField("FULL_NAME")
    private String fullName;

    @TableField("DESCRIPTION")
    private String description;

    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * The creator fields are filled on insert, so a MyBatis-Plus MetaObjectHandler can set them
     * during insert instead of each caller.
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * These are filled on both insert and update, so each write can refresh them.
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.INSERT_UPDATE)
    private String lastModifyUserId;

    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.INSERT_UPDATE)
    private Date lastModifyTime;

    @TableField("DELETE_TIME")
    private Date deleteTime;

    @TableField("DELETE_USER_ID")
    private String deleteUserId;

    @TableField("DELETE_MARK")
    private Integer deleteMark;
}
