/*
 * Extends the inherited Pagination paging state with six string fields, three of which are absent
 * from the plain pagination model; Lombok @Data supplies the accessors.
 */
package com.zenrelix.exam.model.temsExamCategory;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 试题目录
 */
@Data
public class TemsExamCategoryPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String folderType;
    private String enCode;
    private String fullName;
}
