/*
 * Gives TemsExamCategoryEntity the CRUD methods inherited from BaseMapper, with no custom queries.
 */
package com.zenrelix.exam.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.exam.entity.TemsExamCategoryEntity;

public interface TemsExamCategoryMapper extends BaseMapper<TemsExamCategoryEntity> {
}
