/*
 * Maps one row of TEMS_EXAM_PAPER_QUESTION, linking a paper to a question with its score,
 * missed-choice score, score type and sub-question scoring rule; MyBatis-Plus takes the table and
 * column names from the annotations.
 */
package com.zenrelix.exam.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field; the two
 * creator fields are flagged for MyBatis-Plus insert fill, so they get values on insert, not on
 * update.
 */
@Data
@TableName("TEMS_EXAM_PAPER_QUESTION")
public class TemsExamPaperQuestionEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 试卷id
     */
    @TableField("PAPER_ID")
    private String paperId;

    /**
     * 题目ID
     */
    @TableField("QUESTION_ID")
    private String questionId;

    /**
     * 分数
     */
    @TableField("SCORE")
    private Integer score;

    /**
     * 漏选分
     */
    @TableField("MISSED_SCORE")
    private Integer missedScore;

    /**
     * 分值类型(题目or子题)
     */
    @TableField("SCORE_TYPE")
    private Integer scoreType;

    /**
     * 小题给分规则（0-均分/1-独立赋分）
     */
    @TableField("SUB_QUESTION_SCORE_RULE")
    private Integer subQuestionScoreRule;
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

}
