/*
 * Declares the difficulty grade operations on top of MyBatis-Plus IService, which supplies generic
 * CRUD for the grade entity. Create and update take form objects rather than entities. Delete
 * takes an already loaded entity, and update reports its outcome as a boolean.
 */
package com.zenrelix.exam.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.exam.entity.TemsExamDifficultyGradeEntity;
import com.zenrelix.exam.model.temsExamDifficultyGrade.TemsExamDifficultyGradeCrForm;
import com.zenrelix.exam.model.temsExamDifficultyGrade.TemsExamDifficultyGradePagination;
import com.zenrelix.exam.model.temsExamDifficultyGrade.TemsExamDifficultyGradeUpForm;

import java.util.List;

/**
 * 试题难度等级
 *
 */
public interface TemsExamDifficultyGradeService extends IService<TemsExamDifficultyGradeEntity> {

    List<TemsExamDifficultyGradeEntity> getList(TemsExamDifficultyGradePagination temsExamDifficultyGradePagination);

    TemsExamDifficultyGradeEntity getInfo(String id);

    void delete(TemsExamDifficultyGradeEntity entity);

    void create(TemsExamDifficultyGradeCrForm form);

    boolean update(String id, TemsExamDifficultyGradeUpForm form);

    /**
     * Takes the id of the record to judge against alongside the code, the same shape as the name
     * check below.
     */
    boolean checkEnCodeUnique(String enCode, String id);

    /**
     * The same check for the name, judged against the record with this id.
     */
    boolean checkFullNameUnique(String fullName, String id);

    /**
     * Takes no filter, unlike getList, which needs a pagination object.
     */
    List<TemsExamDifficultyGradeEntity> getSelector();
}
