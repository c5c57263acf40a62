/*
 * Declares the exam paper service over MyBatis-Plus IService. It adds paged and typed listing,
 * form-based create and update, and entity-based delete. It also adds lookups that return paper
 * rule and paper question entities, so this service works with both of those types.
 */
package com.zenrelix.exam.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.exam.entity.TemsExamPaperEntity;
import com.zenrelix.exam.entity.TemsExamPaperQuestionEntity;
import com.zenrelix.exam.entity.TemsExamPaperRuleEntity;
import com.zenrelix.exam.model.temsExamPaper.TemsExamPaperCrForm;
import com.zenrelix.exam.model.temsExamPaper.TemsExamPaperPagination;
import com.zenrelix.exam.model.temsExamPaper.TemsExamPaperUpForm;

import java.util.List;

/**
 * 试卷设置
 *
 */
public interface TemsExamPaperService extends IService<TemsExamPaperEntity> {

    List<TemsExamPaperEntity> getList(TemsExamPaperPagination temsExamPaperPagination);

    /**
     * Takes the same pagination object as getList plus a dataType string that selects how it is
     * applied.
     */
    List<TemsExamPaperEntity> getTypeList(TemsExamPaperPagination temsExamPaperPagination, String dataType);

    TemsExamPaperEntity getInfo(String id);

    void create(TemsExamPaperCrForm form);

    boolean update(String id, TemsExamPaperUpForm temsExamPaperUpForm);

    void delete(TemsExamPaperEntity entity);

    /**
     * Takes a single id and returns rule entities, while getQuestionList below returns question
     * entities for an id.
     */
    List<TemsExamPaperRuleEntity> getRuleList(String id);

    List<TemsExamPaperQuestionEntity> getQuestionList(String id);


}
