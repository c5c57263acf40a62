/*
 * Carries one exam paper's fields for a list response that Jackson turns into JSON, using the
 * getters, setters, equals, hashCode and toString that Lombok's @Data generates. Each
 * @JsonProperty name matches its field name, so the JSON keys equal the Java names, and id is
 * still written as "id" through its getter without an annotation.
 */
package com.zenrelix.exam.model.temsExamPaper;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class TemsExamPaperListVO {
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

    /**
     * passLine is a whole number, while totalScore and passScore are doubles, so fractional scores
     * are kept.
     */
    @JsonProperty("passLine")
    private Integer passLine;

    @JsonProperty("totalScore")
    private Double totalScore;

    @JsonProperty("passScore")
    private Double passScore;

    @JsonProperty("questionNum")
    private Integer questionNum;

    @JsonProperty("description")
    private String description;

    @JsonProperty("enabledMark")
    private String enabledMark;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * This date is written and read as text in this pattern in the GMT+8 zone, whatever the
     * server's default zone; lastModifyTime and deleteTime use the same format.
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
}
