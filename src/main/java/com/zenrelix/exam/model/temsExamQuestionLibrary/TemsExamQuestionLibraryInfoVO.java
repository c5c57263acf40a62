/*
 * One question-bank record for the client; ids and marks are text, and the three times are Date
 * values written as GMT+8 text in the yyyy-MM-dd HH:mm:ss pattern.
 */
package com.zenrelix.exam.model.temsExamQuestionLibrary;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 题库基础信息
 */
@Data
public class TemsExamQuestionLibraryInfoVO {
    @JsonProperty("id")
    private String id;
    @JsonProperty("categoryId")
    private String categoryId;
    @JsonProperty("enCode")
    private String enCode;
    @JsonProperty("fullName")
    private String fullName;
    @JsonProperty("description")
    private String description;
    @JsonProperty("enabledMark")
    private String enabledMark;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    @JsonProperty("deleteUserId")
    private String deleteUserId;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("deleteTime")
    private Date deleteTime;
    @JsonProperty("deleteMark")
    private String deleteMark;
}
