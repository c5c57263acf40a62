/*
 * Drop-down tree node keeping its own typed children list rather than extending SumTree.
 */
package com.zenrelix.exam.model.temsExamCategory;

import lombok.Data;

import java.util.List;

/**
 * 题库目录下拉树节点
 */
@Data
public class TemsExamCategorySelector {
    private String id;
    private String parentId;
    private String fullName;
    private String enCode;
    private Boolean hasChildren;
    private List<TemsExamCategorySelector> children;
}
