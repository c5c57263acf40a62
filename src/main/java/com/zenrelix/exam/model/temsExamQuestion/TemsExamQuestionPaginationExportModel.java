/*
 * Question export request: inherited paging plus column choice in selectKey, a json field, a
 * dataType switch and question filters.
 */
package com.zenrelix.exam.model.temsExamQuestion;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class TemsExamQuestionPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String questionType;
    private String title;
    private String difficultyGradeId;
    private String labels;
}
