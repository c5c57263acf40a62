package com.zenrelix.exam.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.exam.entity.TemsExamQuestionEntity;
import com.zenrelix.exam.model.temsExamQuestion.TemsExamQuestionCrForm;
import com.zenrelix.exam.model.temsExamQuestion.TemsExamQuestionPagination;
import com.zenrelix.exam.model.temsExamQuestion.TemsExamQuestionUpForm;

import java.util.List;
import java.util.Map;

/**
 * 试题设置
 *
 */
public interface TemsExamQuestionService extends IService<TemsExamQuestionEntity> {

    List<TemsExamQuestionEntity> getList(TemsExamQuestionPagination temsExamQuestionPagination);

    List<TemsExamQuestionEntity> getTypeList(TemsExamQuestionPagination temsExamQuestionPagination, String dataType);
    /**
     * Same name as the pagination getList, but filtered by a difficulty grade id alone.
     */
    List<TemsExamQuestionEntity> getList(String difficultyGradeId);
    /**
     * Each map is one grouped row for the given library. Its values are Long counts, so callers
     * must not treat them as Integer.
     */
    List<Map<String, Long>> countGroupByQuestionType(String folderId);

    TemsExamQuestionEntity getInfo(String id);

    void delete(TemsExamQuestionEntity entity);

    void create(TemsExamQuestionCrForm temsExamQuestionCrForm);

    /**
     * Takes a whole list of create forms in one call.
     */
    void batchCreate(List<TemsExamQuestionCrForm> list);

    boolean update(String id, TemsExamQuestionUpForm temsExamQuestionUpForm);

}
