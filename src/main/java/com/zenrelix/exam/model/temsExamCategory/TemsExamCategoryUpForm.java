/*
 * Holds the fields of one category record as bound from JSON, with @JsonProperty fixing each
 * annotated key to the field's own name and Lombok @Data generating accessors. The creation,
 * modification and deletion times are typed as plain strings, so binding does no date parsing on
 * them. Only folderType carries validation constraints.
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
public class TemsExamCategoryUpForm {
    private String id;
    /**
     * 目录类型编码
     */
    @NotBlank(message = "目录类型编码不能为空")
    @Size(max = 10, message = "目录类型最多为10个字符！")
    @JsonProperty("folderType")
    private String folderType;
    @JsonProperty("enCode")
    private String enCode;
    /**
     * 名称
     */
    @JsonProperty("fullName")
    private String fullName;
    /**
     * 父级主键
     */
    @JsonProperty("parentId")
    private String parentId;
    /**
     * 排序码
     */
    @JsonProperty("sortCode")
    private Integer sortCode;
    /**
     * 父节点查询
     */
    @JsonProperty("parentIds")
    private String parentIds;
    /**
     * 父级结构名称
     */
    @JsonProperty("treeNames")
    private String treeNames;
    /**
     * 备注
     */
    @JsonProperty("description")
    private String description;
    /**
     * 有效标志
     */
    @JsonProperty("enabledMark")
    private String enabledMark;
    /**
     * 所属系统
     */
    @JsonProperty("globalMark")
    private String globalMark;
    /**
     * 组织树
     */
    @JsonProperty("organizeTdsTree")
    private String organizeTdsTree;
    /**
     * 租户主键
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 修改用户
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    /**
     * 删除用户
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
