/*
 * Paging request that can also filter difficulty grades by code, name, enabled mark, creator and
 * menu.
 */
package com.zenrelix.exam.model.temsExamDifficultyGrade;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class TemsExamDifficultyGradePagination extends Pagination {

    private String enCode;
    private String fullName;
    private String enabledMark;
    private String creatorUserId;

    private String menuId;

}
