/*
 * Carries one question's place in a paper as a JSON-mapped data holder: paper and question ids,
 * the question's name, type code and type display name, its scores and two scoring-strategy codes.
 * Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.zenrelix.exam.model.temsExamPaperQuestion;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Score and missedScore are boxed Integer, so a key absent from JSON leaves them null rather than
 * zero.
 */
@Data
public class TemsExamPaperQuestionModel {

    /**试卷Id*/
    @JsonProperty("paperId")
    private String paperId;

    /**试题Id*/
    @JsonProperty("questionId")
    private String questionId;

    /**试题名称*/
    @JsonProperty("questionName")
    private String questionName;

    /**试题类型*/
    @JsonProperty("questionType")
    private String questionType;

    /**试题类型名称*/
    @JsonProperty("questionTypeName")
    private String questionTypeName;

    /**分值*/
    @JsonProperty("score")
    private Integer score;

    /**漏选分*/
    @JsonProperty("missedScore")
    private Integer missedScore;
    /**题分策略*/
    @JsonProperty("scoreType")
    private String scoreType;
    /**子题算分策略*/
    @JsonProperty("subQuestionScoreRule")
    private String subQuestionScoreRule;
}
