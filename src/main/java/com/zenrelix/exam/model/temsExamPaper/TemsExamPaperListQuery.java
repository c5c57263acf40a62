/*
 * Filter fields for a paged exam paper list request, added to the paging fields it inherits from
 * Pagination.
 */
package com.zenrelix.exam.model.temsExamPaper;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 试卷
 *
 */
@Data
public class TemsExamPaperListQuery extends Pagination {
    private String categoryId;

    private String fullName;

    private String enCode;

    private String paperType;

    private String menuId;
}
