/*
 * Gives TemsExamQuestionLibraryEntity the CRUD methods inherited from BaseMapper, and adds no
 * custom queries.
 */
package com.zenrelix.exam.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.exam.entity.TemsExamQuestionLibraryEntity;

public interface TemsExamQuestionLibraryMapper extends BaseMapper<TemsExamQuestionLibraryEntity> {
}
