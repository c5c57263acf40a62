package com.zenrelix.exam.model.temsExamQuestionLibrary;

import lombok.Data;

import java.io.Serializable;

/**
 * 题库下拉选项
 */
@Data
public class TemsExamQuestionLibrarySelector implements Serializable {

    /**
     * 主键
     */
    private String id;

    /**
     * 名称
     */
    private String fullName;

    /**
     * 编码
     */
    private String enCode;

    /**
     * 有效标志
     */
    private String enabledMark;

    /**
     * 删除标识
     */
    private String deleteMark;

}
