package com.zenrelix.exam.model.temsExamQuestionLibrary;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 题库基础信息
 */
@Data
public class TemsExamQuestionLibraryPagination extends Pagination {
    /**
     * 编号
     */
    private String enCode;
    /**
     * 名称
     */
    private String fullName;
    /**
     * 所属菜单
     */
    private String menuId;
}
