/*
 * Holds one exam question's data as a flat bean that Jackson converts to and from JSON. Every
 * field is a String except the three Date timestamps. Each @JsonProperty key is the same as its
 * field name, including the all-lowercase titimgs, opimgs and analysisimgs.
 */
package com.zenrelix.exam.model.temsExamQuestion;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class TemsExamQuestionListVO {
    /**主键ID*/
    private String id;
    /**题库ID*/
    @JsonProperty("folderId")
    private String folderId;
    /**题库类型*/
    @JsonProperty("questionType")
    private String questionType;
    /**题库类型名称*/
    @JsonProperty("questionTypeName")
    private String questionTypeName;
    /**父级ID*/
    @JsonProperty("parentId")
    private String parentId;
    /**题目*/
    @JsonProperty("title")
    private String title;
    /**题目图片*/
    @JsonProperty("titimgs")
    private String titimgs;
    /**选项*/
    @JsonProperty("options")
    private String options;
    /**选项图片*/
    @JsonProperty("opimgs")
    private String opimgs;
    /**答案*/
    @JsonProperty("answers")
    private String answers;
    /**分类 反显*/
    @JsonProperty("labels")
    private String labels;
    /**难度等级ID*/
    @JsonProperty("difficultyGradeId")
    private String difficultyGradeId;
    /**解析*/
    @JsonProperty("analysis")
    private String analysis;
    /**解析图片*/
    @JsonProperty("analysisimgs")
    private String analysisimgs;
    /**选项随机*/
    @JsonProperty("optionRandom")
    private String optionRandom;
    /**备注说明*/
    @JsonProperty("description")
    private String description;
    /**有效标志*/
    @JsonProperty("enabledMark")
    private String enabledMark;
    /**创建人*/
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**创建时间*/
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**最后修改人*/
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**最后修改时间*/
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    /**删除标志*/
    @JsonProperty("deleteMark")
    private String deleteMark;
    /**删除人*/
    @JsonProperty("deleteUserId")
    private String deleteUserId;
    /**删除时间*/
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("deleteTime")
    private Date deleteTime;

}
