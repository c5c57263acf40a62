/*
 * Jackson-mapped view of one difficulty grade, carrying its id alongside the same fields as the
 * String-based form, but with the creation, modification and deletion times held as Date values
 * that Jackson writes and reads as text in a fixed pattern and zone.
 */
package com.zenrelix.exam.model.temsExamDifficultyGrade;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class TemsExamDifficultyGradeInfoVO {

    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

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
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 修改人
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;

    /**
     * 删除人
     */
    @JsonProperty("deleteUserId")
    private String deleteUserId;

    /**
     * 删除时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("deleteTime")
    private Date deleteTime;

    /**
     * 删除标志
     */
    @JsonProperty("deleteMark")
    private String deleteMark;
}
