/*
 * Request body for creating or updating a category; folderType alone carries validation rules,
 * required non-blank and at most 10 characters, which apply only when the handler asks for
 * validation. All other fields, marks and times included, are plain text with no checks.
 */
package com.zenrelix.exam.model.temsExamCategory;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

/**
 * 试题目录
 */
@Data
public class TemsExamCategoryCrForm {
    /**
     * 目录类型编码
     */
    @NotBlank(message = "目录类型编码不能为空")
    @Size(max = 10, message = "目录类型最多为10个字符！")
    @JsonProperty("folderType")
    private String folderType;
    @JsonProperty("enCode")
    private String enCode;
    @JsonProperty("fullName")
    private String fullName;
    @JsonProperty("parentId")
    private String parentId;
    @JsonProperty("sortCode")
    private Integer sortCode;
    @JsonProperty("parentIds")
    private String parentIds;
    @JsonProperty("treeNames")
    private String treeNames;
    @JsonProperty("description")
    private String description;
    /**
     * Marks arrive as text such as "1"; nothing here limits them to valid codes.
     */
    @JsonProperty("enabledMark")
    private String enabledMark;
    @JsonProperty("globalMark")
    private String globalMark;
    @JsonProperty("organizeTdsTree")
    private String organizeTdsTree;
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * Times are text too, so whatever format the client sends is kept as given until something
     * parses it.
     */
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
