package com.zenrelix.exam.model.temsExamQuestionLibrary;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 题库基础信息
 */
@Data
public class TemsExamQuestionLibraryCrForm {
    /**
     * 分类
     */
    @JsonProperty("categoryId")
    private String categoryId;
    /**
     * 编号
     */
    @JsonProperty("enCode")
    private String enCode;
    /**
     * 名称
     */
    @JsonProperty("fullName")
    private String fullName;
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
     * 创建人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 修改人员
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    /**
     * 删除人员
     */
    @JsonProperty("deleteUserId")
    private String deleteUserId;
    /**
     * 删除时间
     */
    @JsonProperty("deleteTime")
    private String deleteTime;
    /**
     * 删除标志
     */
    @JsonProperty("deleteMark")
    private String deleteMark;
}
