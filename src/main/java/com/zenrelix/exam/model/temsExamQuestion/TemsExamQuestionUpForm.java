/*
 * Holds one exam question's fields as plain strings for JSON binding, with each Jackson property
 * name matching its Java field name.
 */
package com.zenrelix.exam.model.temsExamQuestion;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class TemsExamQuestionUpForm{
    /**
     * 主键
     */
    private String id;

    /**
     * 题库id
     */
    @JsonProperty("folderId")
    private String folderId;

    /**
     * 试题类型
     */
    @JsonProperty("questionType")
    private String questionType;

    /**
     * 父级试题id
     */
    @JsonProperty("parentId")
    private String parentId;

    /**
     * 试题标题
     */
    @JsonProperty("title")
    private String title;

    /**
     * 题干文件id
     */
    @JsonProperty("titimgs")
    private String titimgs;

    /**
     * 选项列表
     */
    @JsonProperty("options")
    private String options;

    /**
     * op选项文件ids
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
     * 难度系数
     */
    @JsonProperty("difficultyGradeId")
    private String difficultyGradeId;

    /**
     * 解析
     */
    @JsonProperty("analysis")
    private String analysis;

    /**
     * 解析文件id
     */
    @JsonProperty("analysisimgs")
    private String analysisimgs;

    /**
     * 是否选项乱序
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
     * 修改者id
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * 修改时间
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
