package com.zenrelix.exam.model.temsExamCategory;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 试题目录
 */
@Data
public class TemsExamCategoryPaginationExportModel extends Pagination {
    /**
     * Lombok keeps these explicit accessors and adds only equals, hashCode and toString. Those
     * ignore inherited Pagination fields, so two instances differing only in paging compare equal.
     */
    private String selectKey;
    private String json;
    private String dataType;
    private String folderType;
    private String enCode;
    private String fullName;

    public String getSelectKey(){return selectKey;}
    public String getJson(){return json;}
    public String getDataType(){return dataType;}
    public String getFolderType(){return folderType;}
    public String getEnCode(){return enCode;}
    public String getFullName(){return fullName;}
    public void setSelectKey(String selectKey){this.selectKey=selectKey;}
    public void setJson(String json){this.json=json;}
    public void setDataType(String dataType){this.dataType=dataType;}
    public void setFolderType(String folderType){this.folderType=folderType;}
    public void setEnCode(String enCode){this.enCode=enCode;}
    public void setFullName(String fullName){this.fullName=fullName;}
}
