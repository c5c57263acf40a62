/*
 * Holds filter criteria for listing difficulty grades, added to the paging fields inherited from
 * Pagination, with Lombok generating the accessors.
 */
package com.zenrelix.exam.model.temsExamDifficultyGrade;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class TemsExamDifficultyGradeListQuery extends Pagination {
    private String enCode;
    private String fullName;
    /**
     * Kept as a list of strings, unlike the single Integer sortCode in the list view.
     */
    private List<String> sortCode;
    private String description;
    private String creatorUserId;
    private List<String> creatorTime;
    private String lastModifyUserId;
    private List<String> lastModifyTime;
    private String deleteUserId;
    private List<String> deleteTime;
    private String menuId;
}
