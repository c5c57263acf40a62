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

    public String getId(){return id;}
    public String getFolderType(){return folderType;}
    public String getEnCode(){return enCode;}
    public String getFullName(){return fullName;}
    public String getParentId(){return parentId;}
    /**
     * sortCode is an Integer, so a missing JSON value stays null rather than 0. Unboxing it to int
     * would throw a NullPointerException.
     */
    public Integer getSortCode(){return sortCode;}
    public String getParentIds(){return parentIds;}
    public String getTreeNames(){return treeNames;}
    public String getDescription(){return description;}
    public String getEnabledMark(){return enabledMark;}
    public String getGlobalMark(){return globalMark;}
    public String getOrganizeTdsTree(){return organizeTdsTree;}
    public String getCompanyId(){return companyId;}
    public String getCreatorUserId(){return creatorUserId;}
    /**
     * The time fields are plain Strings, so no date format is parsed or checked here. Any text is
     * accepted as is.
     */
    public String getCreatorTime(){return creatorTime;}
    public String getLastModifyUserId(){return lastModifyUserId;}
    public String getLastModifyTime(){return lastModifyTime;}
    public String getDeleteUserId(){return deleteUserId;}
    public String getDeleteTime(){return deleteTime;}
    public String getDeleteMark(){return deleteMark;}
    public void setId(String id){this.id=id;}
    public void setFolderType(String folderType){this.folderType=folderType;}
    public void setEnCode(String enCode){this.enCode=enCode;}
    public void setFullName(String fullName){this.fullName=fullName;}
    public void setParentId(String parentId){this.parentId=parentId;}
    public void setSortCode(Integer sortCode){this.sortCode=sortCode;}
    public void setParentIds(String parentIds){this.parentIds=parentIds;}
    public void setTreeNames(String treeNames){this.treeNames=treeNames;}
    public void setDescription(String description){this.description=description;}
    public void setEnabledMark(String enabledMark){this.enabledMark=enabledMark;}
    public void setGlobalMark(String globalMark){this.globalMark=globalMark;}
    public void setOrganizeTdsTree(String organizeTdsTree){this.organizeTdsTree=organizeTdsTree;}
    public void setCompanyId(String companyId){this.companyId=companyId;}
    public void setCreatorUserId(String creatorUserId){this.creatorUserId=creatorUserId;}
    public void setCreatorTime(String creatorTime){this.creatorTime=creatorTime;}
    public void setLastModifyUserId(String lastModifyUserId){this.lastModifyUserId=lastModifyUserId;}
    public void setLastModifyTime(String lastModifyTime){this.lastModifyTime=lastModifyTime;}
    public void setDeleteUserId(String deleteUserId){this.deleteUserId=deleteUserId;}
    public void setDeleteTime(String deleteTime){this.deleteTime=deleteTime;}
    public void setDeleteMark(String deleteMark){this.deleteMark=deleteMark;}
}
