/*
 * Question list filters by folder, type, title, difficulty and labels, added to the inherited
 * paging fields.
 */
package com.zenrelix.exam.model.temsExamQuestion;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class TemsExamQuestionPagination extends Pagination {
    private String folderId;
    private String questionType;
    private String title;
    private String difficultyGradeId;
    private String labels;
    private String menuId;
}
