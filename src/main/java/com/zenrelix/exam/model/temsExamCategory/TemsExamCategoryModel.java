/*
 * Exam category node that extends SumTree and adds the category's naming, ordering and flag
 * values, with accessors generated by Lombok.
 */
package com.zenrelix.exam.model.temsExamCategory;

import com.zenrelix.common.util.treeutil.SumTree;
import lombok.Data;

@Data
public class TemsExamCategoryModel extends SumTree {
    private String folderType;
    private String fullName;
    private String enCode;
    private Integer sortCode;
    private String parentIds;
    private String treeNames;
    private String description;
    private String enabledMark;
     private String globalMark;
     private String organizeTdsTree;
     private String companyId;
    /**
     * A Long here, not a Date, so it reaches JSON as a number.
     */
    private Long creatorTime;
}
