/*
 * Reads the questions attached to an exam paper; saving and removing them is left to the inherited
 * MyBatis-Plus service methods.
 */
package com.zenrelix.exam.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.exam.entity.TemsExamPaperQuestionEntity;
import com.zenrelix.exam.mapper.TemsExamPaperQuestionMapper;
import com.zenrelix.exam.service.TemsExamPaperQuestionService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 试卷题目
 *
 */
@Service
public class TemsExamPaperQuestionServiceImpl extends ServiceImpl<TemsExamPaperQuestionMapper, TemsExamPaperQuestionEntity> implements TemsExamPaperQuestionService {

    /**
     * Matches rows whose paperId equals the argument, in no set order; an unknown id gives an
     * empty list.
     */
    @Override
    public List<TemsExamPaperQuestionEntity> getListByPaperId(String paperId) {
        QueryWrapper<TemsExamPaperQuestionEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsExamPaperQuestionEntity::getPaperId,paperId);
        return this.list(queryWrapper);
    }

}
