/*
 * Carries one exam paper as JSON: its own fields plus lists of its rule models and question
 * models, so one object returns a paper together with its rules and questions.
 */
package com.zenrelix.exam.model.temsExamPaper;

import com.zenrelix.exam.model.temsExamPaperQuestion.TemsExamPaperQuestionModel;
import com.zenrelix.exam.model.temsExamPaperRule.TemsExamPaperRuleModel;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class TemsExamPaperInfoVO {
    @JsonProperty("id")
    private String id;

    @JsonProperty("categoryId")
    private String categoryId;

    @JsonProperty("enCode")
    private String enCode;

    @JsonProperty("fullName")
    private String fullName;

    @JsonProperty("intro")
    private String intro;

    @JsonProperty("paperType")
    private String paperType;

    @JsonProperty("paperrandomVersion")
    private String paperrandomVersion;

    @JsonProperty("openDifficultyGrade")
    private String openDifficultyGrade;

    @JsonProperty("folders")
    private String folders;

    @JsonProperty("passLine")
    private Integer passLine;

    @JsonProperty("description")
    private String description;

    @JsonProperty("enabledMark")
    private String enabledMark;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * Written and parsed as text in the pattern shown, always in the fixed GMT+8 zone rather than
     * the server's zone, so a time shows as its GMT+8 clock reading; the other two date fields use
     * the same format.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("deleteTime")
    private Date deleteTime;

    @JsonProperty("deleteUserId")
    private String deleteUserId;

    @JsonProperty("deleteMark")
    private String deleteMark;

    @JsonProperty("rules")
    private List<TemsExamPaperRuleModel> rules;

    @JsonProperty("questions")
    private List<TemsExamPaperQuestionModel> questions;
}
