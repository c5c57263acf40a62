/*
 * Jackson-mapped holder of difficulty-grade fields with no id, where every value, the audit times
 * included, is a plain String or Integer, so Jackson takes any time text as is without parsing it
 * into a date.
 */
package com.zenrelix.exam.model.temsExamDifficultyGrade;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class TemsExamDifficultyGradeCrForm {
    /**
     * 编码
     */
    @JsonProperty("enCode")
    private String enCode;

    /**
     * 名称
     */
    @JsonProperty("fullName")
    private String fullName;

    /**
     * 排序
     */
    @JsonProperty("sortCode")
    private Integer sortCode;

    /**
     * 题目难度描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 有效标志
     */
    @JsonProperty("enabledMark")
    private String enabledMark;

    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 修改人
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    /**
     * 删除人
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
