/*
 * Maps one row of the TEMS_EXAM_QUESTION table to a MyBatis-Plus entity. Each field is bound to
 * its column by annotation, and Lombok generates the accessors. The creator fields are marked for
 * automatic fill on insert, and the last-modify fields on both insert and update. The delete time,
 * user and mark have no fill setting, so callers must set them themselves. Options, answers,
 * labels and the image fields are all kept as single strings.
 */
package com.zenrelix.exam.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Lombok's equals and hashCode compare every field, not only id, so two copies of the same row are
 * equal only when all their values match.
 */
@Data
@TableName("TEMS_EXAM_QUESTION")
public class TemsExamQuestionEntity {
    /**
     * No IdType is given, so MyBatis-Plus global configuration decides how an id is assigned when
     * an entity is inserted without one.
     */
    @TableId("ID")
    private String id;

    /**
     * 所属目录
     */
    @TableField("FOLDER_ID")
    private String folderId;

    /**
     * 题目类型
     */
    @TableField("QUESTION_TYPE")
    private String questionType;

    /**
     * 父题ID
     */
    @TableField("PARENT_ID")
    private String parentId;

    /**
     * 标题
     */
    @TableField("TITLE")
    private String title;

    /**
     * 标题图片
     */
    @TableField("TITIMGS")
    private String titimgs;

    /**
     * 选项集合
     */
    @TableField("OPTIONS")
    private String options;

    /**
     * 选项图片
     */
    @TableField("OPIMGS")
    private String opimgs;

    /**
     * 答案
     */
    @TableField("ANSWERS")
    private String answers;

    /**
     * 标签
     */
    @TableField("LABELS")
    private String labels;

    /**
     * 难度等级字典ID外键
     */
    @TableField("DIFFICULTY_GRADE_ID")
    private String difficultyGradeId;

    /**
     * 解析
     */
    @TableField("ANALYSIS")
    private String analysis;

    /**
     * 解析图片
     */
    @TableField("ANALYSISIMGS")
    private String analysisimgs;

    /**
     * 选项是否随机
     */
    @TableField("OPTION_RANDOM")
    private Integer optionRandom;

    /**
     * 说明
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 创建者用户ID
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    /**
     * 创建日期
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * 最后修改用户ID
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.INSERT_UPDATE)
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.INSERT_UPDATE)
    private Date lastModifyTime;

    /**
     * 删除日期
     */
    @TableField("DELETE_TIME")
    private Date deleteTime;

    /**
     * 删除用户ID
     */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;

    /**
     * 删除标志
     */
    @TableField("DELETE_MARK")
    private Integer deleteMark;

}
