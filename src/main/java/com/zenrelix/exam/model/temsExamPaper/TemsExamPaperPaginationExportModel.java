/*
 * Request model for exporting exam papers: it inherits Pagination's paging fields, adds the list
 * query's filter fields, and adds selection, JSON and export mode fields.
 */
package com.zenrelix.exam.model.temsExamPaper;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class TemsExamPaperPaginationExportModel extends Pagination {
    /**
     * 选择保存实体id类集合
     */
    private String selectKey;

    /**
     * 导出Json数据
     */
    private String json;

    /**
     * 导出数据模式
     */
    private String dataType;

    private String categoryId;
    private String fullName;
    private String enCode;
    private String paperType;
    private String menuId;
}
