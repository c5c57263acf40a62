/*
 * Carries an exam paper's full state for an update request, bound from JSON under the exact
 * property names given in each annotation. It holds the paper's descriptive fields, its pass line,
 * audit and delete fields, and the nested rule and question lists. Times arrive as plain strings,
 * so no date format is checked here.
 */
package com.zenrelix.exam.model.temsExamPaper;

import com.zenrelix.exam.model.temsExamPaperQuestion.TemsExamPaperQuestionModel;
import com.zenrelix.exam.model.temsExamPaperRule.TemsExamPaperRuleModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so equality
 * also compares both nested lists.
 */
@Data
public class TemsExamPaperUpForm {
    /**
     * 试卷ID
     */
    private String id;

    /**
     * 试卷分类ID
     */
    @JsonProperty("categoryId")
    private String categoryId;

    /**
     * 试卷编号
     */
    @JsonProperty("enCode")
    private String enCode;

    /**
     * 试卷名称
     */
    @JsonProperty("fullName")
    private String fullName;

    /**
     * 试卷介绍
     */
    @JsonProperty("intro")
    private String intro;

    /**
     * 试卷类型
     */
    @JsonProperty("paperType")
    private String paperType;

    /**
     * 随机试卷版本
     */
    @JsonProperty("paperrandomVersion")
    private String paperrandomVersion;

    /**
     * 考题是否展示难度等级
     */
    @JsonProperty("openDifficultyGrade")
    private String openDifficultyGrade;

    /**
     * 归档ID
     */
    @JsonProperty("folders")
    private String folders;

    /**
     * 合格分数
     */
    @JsonProperty("passLine")
    private Integer passLine;

    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 有效标志
     */
    @JsonProperty("enabledMark")
    private String enabledMark;

    /**
     * 创建用户ID
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 修改用户ID
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    /**
     * 删除时间
     */
    @JsonProperty("deleteTime")
    private String deleteTime;

    /**
     * 删除用户ID
     */
    @JsonProperty("deleteUserId")
    private String deleteUserId;

    /**
     * 删除标志
     */
    @JsonProperty("deleteMark")
    private String deleteMark;

    /**
     * Rule models from the JSON "rules" array; an absent key leaves this null rather than empty.
     */
    @JsonProperty("rules")
    private List<TemsExamPaperRuleModel> rules;

    /**
     * Question models from the JSON "questions" array; as with rules, an absent key leaves null.
     */
    @JsonProperty("questions")
    private List<TemsExamPaperQuestionModel> questions;

}
