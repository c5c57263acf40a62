/*
 * Holds one exam category directory node for JSON exchange, with Jackson names matching the field
 * names and nested children forming a tree. The three Date fields are written and read as
 * "yyyy-MM-dd HH:mm:ss" in GMT+8, so a client sending another pattern or zone fails to parse or
 * shifts the time.
 */
package com.zenrelix.exam.model.temsExamCategory;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Lombok generates the accessors, equals, hashCode and toString, and all three walk the whole
 * children subtree.
 */
@Data
public class TemsExamCategoryInfoVO {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;
    @JsonProperty("folderType")
    private String folderType;
    /**
     * 编码
     */
    @JsonProperty("enCode")
    private String enCode;
    /**
     * 目录名称
     */
    @JsonProperty("fullName")
    private String fullName;
    /**
     * 父级id
     */
    @JsonProperty("parentId")
    private String parentId;
    /**
     * 排序
     */
    @JsonProperty("sortCode")
    private Integer sortCode;
    /**
     * 父级树
     */
    @JsonProperty("parentIds")
    private String parentIds;
    /**
     * 父级名称树（父亲/儿子）
     */
    @JsonProperty("treeNames")
    private String treeNames;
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
     * 所属全局目录标准
     */
    @JsonProperty("globalMark")
    private String globalMark;
    /**
     * 组织目录树
     */
    @JsonProperty("organizeTdsTree")
    private String organizeTdsTree;

    /**
     * 所属公司
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 所属公司名称
     */
    @JsonProperty("companyName")
    private String companyName;

    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 修改人员
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;

    /**
     * 删除人员
     */
    @JsonProperty("deleteUserId")
    private String deleteUserId;

    /**
     * 删除时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("deleteTime")
    private Date deleteTime;

    /**
     * 删除状态
     */
    @JsonProperty("deleteMark")
    private String deleteMark;

    @JsonProperty("ifShow")
    private boolean ifShow=false;

    /**
     * This has no initializer, so it stays null rather than empty until set; callers walking the
     * tree must handle both.
     */
    @JsonProperty("children")
    private List<TemsExamCategoryInfoVO> children;
}
