/*
 * Holds export request fields on top of the paging fields inherited from Pagination, with Lombok
 * generating getters and setters.
 */
package com.zenrelix.exam.model.temsExamQuestionLibrary;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 题库基础信息
 */
@Data
public class TemsExamQuestionLibraryPaginationExportModel extends Pagination {
    /**
     * Kept as a plain string, with no format checked here.
     */
    private String selectKey;
    /**
     * 导出数据
     */
    private String json;
    /**
     * 导出标识
     */
    private String dataType;
    /**
     * 编号
     */
    private String enCode;
    /**
     * 名称
     */
    private String fullName;
}
