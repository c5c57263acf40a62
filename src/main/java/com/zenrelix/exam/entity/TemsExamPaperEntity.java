package com.zenrelix.exam.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 试卷信息实体
 *
 */
@Data
@TableName("TEMS_EXAM_PAPER")
public class TemsExamPaperEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 分类
     */
    @TableField("CATEGORY_ID")
    private String categoryId;

    /**
     * 编码
     */
    @TableField("EN_CODE")
    private String enCode;

    /**
     * 名称
     */
    @TableField("FULL_NAME")
    private String fullName;

    /**
     * 简介
     */
    @TableField("INTRO")
    private String intro;

    /**
     * 类型
     */
    @TableField("PAPER_TYPE")
    private String paperType;

    /**
     * 组卷方式
     */
    @TableField("PAPERRANDOM_VERSION")
    private String paperrandomVersion;

    /**
     * 开启难度等级
     */
    @TableField("OPEN_DIFFICULTY_GRADE")
    private Integer openDifficultyGrade;

    /**
     * 文件夹
     */
    @TableField("FOLDERS")
    private String folders;

    /**
     * 及格线
     */
    @TableField("PASS_LINE")
    private Integer passLine;

    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * 最后修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.INSERT_UPDATE)
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.INSERT_UPDATE)
    private Date lastModifyTime;

    /**
     * 删除时间
     */
    @TableField("DELETE_TIME")
    private Date deleteTime;

    /**
     * 删除用户
     */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;

    /**
     * 删除标记
     */
    @TableField("DELETE_MARK")
    private Integer deleteMark;
}
