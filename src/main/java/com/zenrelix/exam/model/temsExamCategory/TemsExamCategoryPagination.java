package com.zenrelix.exam.model.temsExamCategory;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 试题目录
 */
@Data
public class TemsExamCategoryPagination extends Pagination {
    private String folderType;
    private String enCode;
    private String fullName;
    private String parentId;
    private String globalMark;
    private String companyId;
    private String menuId;

    public String getFolderType(){return folderType;}
    public String getEnCode(){return enCode;}
    public String getFullName(){return fullName;}
    public String getParentId(){return parentId;}
    public String getGlobalMark(){return globalMark;}
    public String getCompanyId(){return companyId;}
    public String getMenuId(){return menuId;}
    public void setFolderType(String folderType){this.folderType=folderType;}
    public void setEnCode(String enCode){this.enCode=enCode;}
    public void setFullName(String fullName){this.fullName=fullName;}
    public void setParentId(String parentId){this.parentId=parentId;}
    public void setGlobalMark(String globalMark){this.globalMark=globalMark;}
    public void setCompanyId(String companyId){this.companyId=companyId;}
    public void setMenuId(String menuId){this.menuId=menuId;}
}
