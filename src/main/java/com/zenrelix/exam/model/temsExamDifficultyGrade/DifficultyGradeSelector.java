package com.zenrelix.exam.model.temsExamDifficultyGrade;

import lombok.Data;

import java.io.Serializable;

/**
 * 题目难度等级下拉选项
 */
@Data
public class DifficultyGradeSelector implements Serializable {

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
     * 排序
     */
    private Integer sortCode;
    /**
     * 删除标识
     */
    private String deleteMark;

}
