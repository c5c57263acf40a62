/*
 * Holds one exam question's data as a plain bean that Jackson fills from JSON, covering its
 * folder, type, parent, text, options, answers, images, analysis and audit fields. Every value,
 * including times and flags, is kept as a raw String, so no parsing or validation happens here.
 * Each @JsonProperty pins the JSON key, so renaming a Java field keeps the wire name unchanged.
 */
package com.zenrelix.exam.model.temsExamQuestion;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all twenty-two fields.
 * Since no field is final, the generated constructor takes no arguments, which Jackson can use
 * before calling the setters.
 */
@Data
public class TemsExamQuestionCrForm {
    /**
     * 题库目录
     */
    @JsonProperty("folderId")
    private String folderId;
    /**
     * 题型
     */
    @JsonProperty("questionType")
    private String questionType;
    /**
     * 所属题
     */
    @JsonProperty("parentId")
    private String parentId;
    /**
     * 题目
     */
    @JsonProperty("title")
    private String title;
    /**
     * 题目图片
     */
    @JsonProperty("titimgs")
    private String titimgs;
    /**
     * 选项
     */
    @JsonProperty("options")
    private String options;
    /**
     * 选项配图
     */
    @JsonProperty("opimgs")
    private String opimgs;
    /**
     * 答案
     */
    @JsonProperty("answers")
    private String answers;
    /**
     * 标签
     */
    @JsonProperty("labels")
    private String labels;
    /**
     * 难度等级
     */
    @JsonProperty("difficultyGradeId")
    private String difficultyGradeId;
    /**
     * 分析
     */
    @JsonProperty("analysis")
    private String analysis;
    /**
     * 分析配图
     */
    @JsonProperty("analysisimgs")
    private String analysisimgs;
    /**
     * 乱序
     */
    @JsonProperty("optionRandom")
    private String optionRandom;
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
     * 创建者id
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 最后修改者
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    /**
     * 删除标志
     */
    @JsonProperty("deleteMark")
    private String deleteMark;
    /**
     * 删除者id
     */
    @JsonProperty("deleteUserId")
    private String deleteUserId;
    /**
     * 删除时间
     */
    @JsonProperty("deleteTime")
    private String deleteTime;
}
