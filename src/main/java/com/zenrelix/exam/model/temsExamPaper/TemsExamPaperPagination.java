/*
 * Query parameters for a paged exam paper list, adding filter fields to the paging fields
 * inherited from Pagination.
 */
package com.zenrelix.exam.model.temsExamPaper;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class TemsExamPaperPagination extends Pagination {
    private String categoryId;
    private String fullName;
    private String enCode;
    private String paperType;
    private String menuId;
}
