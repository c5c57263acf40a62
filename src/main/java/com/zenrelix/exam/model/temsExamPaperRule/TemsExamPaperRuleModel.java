/*
 * Pairs a paper with a folder, question type and difficulty id, plus a question count and its
 * score and missed score, as a Lombok-generated JSON-mapped holder.
 */
package com.zenrelix.exam.model.temsExamPaperRule;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Numeric fields are boxed Integer, so any missing JSON key stays null, not zero.
 */
@Data
public class TemsExamPaperRuleModel {

    /**试卷Id*/
    @JsonProperty("paperId")
    private String paperId;

    /**目录Id*/
    @JsonProperty("folderId")
    private String folderId;

    /**题型*/
    @JsonProperty("questionType")
    private String questionType;

    /**难易度ID*/
    @JsonProperty("difficultyGradeId")
    private String difficultyGradeId;

    /**题目数量*/
    @JsonProperty("questionNum")
    private Integer questionNum;

    /**分值*/
    @JsonProperty("score")
    private Integer score;

    /**漏选分*/
    @JsonProperty("missedScore")
    private Integer missedScore;
}
