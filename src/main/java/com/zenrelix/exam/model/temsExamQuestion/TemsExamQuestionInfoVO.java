/*
 * Holds one exam question's data as a JSON value object: Lombok @Data generates the getters,
 * setters, equals, hashCode and toString, and Jackson reads and writes each field under the key
 * named in its @JsonProperty.
 */
package com.zenrelix.exam.model.temsExamQuestion;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class TemsExamQuestionInfoVO {

    /**
     * Every non-date field is a String, so ids and marks travel as JSON text.
     */
    @JsonProperty("id")
    private String id;
    @JsonProperty("folderId")
    private String folderId;
    @JsonProperty("questionType")
    private String questionType;
    @JsonProperty("parentId")
    private String parentId;
    @JsonProperty("title")
    private String title;
    @JsonProperty("titimgs")
    private String titimgs;
    @JsonProperty("options")
    private String options;
    @JsonProperty("opimgs")
    private String opimgs;
    @JsonProperty("answers")
    private String answers;
    @JsonProperty("labels")
    private String labels;
    @JsonProperty("difficultyGradeId")
    private String difficultyGradeId;
    @JsonProperty("analysis")
    private String analysis;
    @JsonProperty("analysisimgs")
    private String analysisimgs;
    @JsonProperty("optionRandom")
    private String optionRandom;
    @JsonProperty("description")
    private String description;
    @JsonProperty("enabledMark")
    private String enabledMark;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * The timestamp is written and parsed as "yyyy-MM-dd HH:mm:ss" in GMT+8, whatever the server's
     * zone; for example, 00:30 UTC is written as 08:30 the same day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    @JsonProperty("deleteMark")
    private String deleteMark;
    @JsonProperty("deleteUserId")
    private String deleteUserId;
    /**
     * Uses the same pattern and zone as the other timestamps, so input that does not match the
     * pattern fails deserialization.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("deleteTime")
    private Date deleteTime;

}
