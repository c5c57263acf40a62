/*
 * Carries one exam category as a list-response record that Jackson turns into JSON, with getters,
 * setters, equals, hashCode and toString generated by Lombok's @Data. It holds plain values for
 * tree position, naming, flags, ownership and audit times, and has no logic of its own.
 */
package com.zenrelix.exam.model.temsExamCategory;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class TemsExamCategoryListVO {

    private String id;
    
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
     * The mark fields here are Strings rather than booleans, so JSON carries them as text.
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
     * Written and read as a yyyy-MM-dd HH:mm:ss string in GMT+8, whatever the server's default
     * zone. The other two Date fields use the same format.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;

    @JsonProperty("deleteUserId")
    private String deleteUserId;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    @JsonProperty("deleteTime")
    private Date deleteTime;

    @JsonProperty("deleteMark")
    private String deleteMark;

}
