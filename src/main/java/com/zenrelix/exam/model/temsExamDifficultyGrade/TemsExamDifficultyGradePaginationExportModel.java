/*
 * Carries paging fields inherited from Pagination plus per-column filter values and export
 * settings for difficulty grade queries; Lombok @Data generates its accessors.
 */
package com.zenrelix.exam.model.temsExamDifficultyGrade;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class TemsExamDifficultyGradePaginationExportModel extends Pagination {

    private String selectKey;

    private String json;

    private String dataType;

    private String enCode;

    private String fullName;

    /**
     * Sort code and the time fields below are string lists, so each can carry several values
     * rather than one.
     */
    private List<String> sortCode;

    private String description;

    private String creatorUserId;

    private List<String> creatorTime;

    private String lastModifyUserId;

    private List<String> lastModifyTime;

    private String deleteUserId;

    private List<String> deleteTime;

}
