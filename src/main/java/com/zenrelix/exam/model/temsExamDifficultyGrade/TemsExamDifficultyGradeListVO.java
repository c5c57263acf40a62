/*
 * Describes one difficulty grade as sent in list results: Jackson writes each field under the name
 * in its JsonProperty, and writes the three Date fields as text in yyyy-MM-dd HH:mm:ss form in
 * GMT+8, whatever the server's own zone.
 */
package com.zenrelix.exam.model.temsExamDifficultyGrade;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Lombok supplies getters, setters, equals, hashCode and toString; enabledMark and deleteMark are
 * plain strings here.
 */
@Data
public class TemsExamDifficultyGradeListVO {
    /**
     * Has no JsonProperty, so Jackson names it id from the Lombok getter.
     */
    private String id;
    /**
     * 等级编号
     */
    @JsonProperty("enCode")
    private String enCode;
    /**
     * 等级名称
     */
    @JsonProperty("fullName")
    private String fullName;
    /**
     * 排序
     */
    @JsonProperty("sortCode")
    private Integer sortCode;
    /**
     * 难度系数说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 有效标记
     */
    @JsonProperty("enabledMark")
    private String enabledMark;
    /**
     * 创建者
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
     * 修改者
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
     * 删除者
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
