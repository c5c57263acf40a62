/*
 * Holds the JSON body for updating a difficulty grade record; each property name is fixed by
 * @JsonProperty, and Lombok @Data supplies the accessors.
 */
package com.zenrelix.exam.model.temsExamDifficultyGrade;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class TemsExamDifficultyGradeUpForm {

    private String id;

    @JsonProperty("enCode")
    private String enCode;

    @JsonProperty("fullName")
    private String fullName;

    /**
     * The only numeric field; the times and marks stay as raw strings and are not parsed here.
     */
    @JsonProperty("sortCode")
    private Integer sortCode;

    @JsonProperty("description")
    private String description;

    @JsonProperty("enabledMark")
    private String enabledMark;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("creatorTime")
    private String creatorTime;

    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    @JsonProperty("deleteUserId")
    private String deleteUserId;

    @JsonProperty("deleteTime")
    private String deleteTime;

    @JsonProperty("deleteMark")
    private String deleteMark;

}
