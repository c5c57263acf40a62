/*
 * Holds one exam paper's request data as deserialized from JSON by Jackson: descriptive fields, a
 * pass line, audit and delete markers kept as plain strings, and nested lists of rule and question
 * models. It only carries data, with no checks or logic of its own.
 */
package com.zenrelix.exam.model.temsExamPaper;

import com.zenrelix.exam.model.temsExamPaperQuestion.TemsExamPaperQuestionModel;
import com.zenrelix.exam.model.temsExamPaperRule.TemsExamPaperRuleModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including
 * both lists. Each explicit JSON name keeps the wire key fixed if a field is renamed. Nothing is
 * validated here. A missing passLine stays null rather than 0, and time fields arrive as unparsed
 * strings.
 */
@Data
public class TemsExamPaperCrForm {
    /**
     * 分类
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
     * 试卷简介
     */
    @JsonProperty("intro")
    private String intro;
    /**
     * 考试类型
     */
    @JsonProperty("paperType")
    private String paperType;
    /**
     * 随机出卷
     */
    @JsonProperty("paperrandomVersion")
    private String paperrandomVersion;
    /**
     * 公开难度
     */
    @JsonProperty("openDifficultyGrade")
    private String openDifficultyGrade;
    /**
     * 文件夹
     */
    @JsonProperty("folders")
    private String folders;
    /**
     * 及格线
     */
    @JsonProperty("passLine")
    private Integer passLine;
    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 有效标志
     */
    @JsonProperty("enabledMark")
    private String enabledMark;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 最后修改用户
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    /**
     * 作废时间
     */
    @JsonProperty("deleteTime")
    private String deleteTime;
    /**
     * 作废用户
     */
    @JsonProperty("deleteUserId")
    private String deleteUserId;
    /**
     * 删除标志
     */
    @JsonProperty("deleteMark")
    private String deleteMark;
    /**
     * 试卷规则
     */
    @JsonProperty("rules")
    private List<TemsExamPaperRuleModel> rules;
    /**
     * 试卷题目
     */
    @JsonProperty("questions")
    private List<TemsExamPaperQuestionModel> questions;
}
