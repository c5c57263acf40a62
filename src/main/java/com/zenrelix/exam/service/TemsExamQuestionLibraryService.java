/*
 * Declares the question library service over MyBatis-Plus IService, which supplies generic CRUD
 * for the library entity. Listing comes in three forms, each taking the same pagination object.
 * Create takes the create form and update takes TemsExamQuestionLibraryUpForm, while delete takes
 * a loaded entity.
 */
package com.zenrelix.exam.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.exam.entity.TemsExamQuestionLibraryEntity;
import com.zenrelix.exam.model.temsExamQuestionLibrary.TemsExamQuestionLibraryCrForm;
import com.zenrelix.exam.model.temsExamQuestionLibrary.TemsExamQuestionLibraryPagination;
import com.zenrelix.exam.model.temsExamQuestionLibrary.TemsExamQuestionLibraryUpForm;

import java.util.List;

/**
 * 试题题库
 *
 */
public interface TemsExamQuestionLibraryService extends IService<TemsExamQuestionLibraryEntity> {

    List<TemsExamQuestionLibraryEntity> getList(TemsExamQuestionLibraryPagination temsExamQuestionLibraryPagination);

    /**
     * The data type "0" pages the same query; any other value returns every matching row.
     */
    List<TemsExamQuestionLibraryEntity> getTypeList(TemsExamQuestionLibraryPagination temsExamQuestionLibraryPagination, String dataType);

    /**
     * Takes the same pagination object as getList and getTypeList.
     */
    List<TemsExamQuestionLibraryEntity> getListAll(TemsExamQuestionLibraryPagination temsExamQuestionLibraryPagination);

    TemsExamQuestionLibraryEntity getInfo(String id);

    void delete(TemsExamQuestionLibraryEntity entity);

    void create(TemsExamQuestionLibraryCrForm form);

    /**
     * Takes the record id separately from the form, which also carries an id field of its own.
     */
    boolean update(String id, TemsExamQuestionLibraryUpForm temsExamQuestionLibraryUpForm);
}
