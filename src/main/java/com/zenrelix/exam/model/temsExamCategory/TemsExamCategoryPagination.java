/*
 * Adds seven optional string fields to the paging state inherited from Pagination; Lombok @Data
 * generates their getters, setters, equals, hashCode and toString.
 */
package com.zenrelix.exam.model.temsExamCategory;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 试题目录
 */
@Data
public class TemsExamCategoryPagination extends Pagination {
    private String folderType;
    private String enCode;
    private String fullName;
    private String parentId;
    private String globalMark;
    private String companyId;
    private String menuId;
}
