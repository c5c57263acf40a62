/*
 * Gives TemsExamQuestionEntity BaseMapper CRUD plus one grouped query, and registers it as both a
 * MyBatis mapper and a Spring repository.
 */
package com.zenrelix.exam.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.exam.entity.TemsExamQuestionEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface TemsExamQuestionMapper extends BaseMapper<TemsExamQuestionEntity> {
    /**
     * The parameter is named ew, the MyBatis-Plus wrapper name, so the statement's SQL can embed
     * the wrapper's conditions; each map is one result row.
     */
    List<Map<String, Long>> selectGroupByQuestionType(@Param("ew") Wrapper<TemsExamQuestionEntity> wrapper);
}
