/*
 * Maps one row of TEMS_EXAM_PAPER_RULE, a rule on a paper that names a folder, a question type and
 * a difficulty grade, along with a question count and the score and missed-choice score it sets.
 */
package com.zenrelix.exam.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("TEMS_EXAM_PAPER_RULE")
public class TemsExamPaperRuleEntity {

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
     * 教学目录ID
     */
    @TableField("FOLDER_ID")
    private String folderId;

    /**
     * 大题类型
     */
    @TableField("QUESTION_TYPE")
    private String questionType;

    /**
     * 难度等级id
     */
    @TableField("DIFFICULTY_GRADE_ID")
    private String difficultyGradeId;

    /**
     * 题目数量
     */
    @TableField("QUESTION_NUM")
    private Integer questionNum;

    /**
     * 分数
     */
    @TableField("SCORE")
    private Integer score;

    /**
     * 漏选给分
     */
    @TableField("MISSED_SCORE")
    private Integer missedScore;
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
