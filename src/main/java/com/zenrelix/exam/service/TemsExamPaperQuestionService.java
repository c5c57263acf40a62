/*
 * Extends MyBatis-Plus IService for paper question entities and adds one list lookup keyed by a
 * single string id.
 */
package com.zenrelix.exam.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.exam.entity.TemsExamPaperQuestionEntity;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 试卷试题
 *
 */
@Service
public interface TemsExamPaperQuestionService extends IService<TemsExamPaperQuestionEntity> {

    List<TemsExamPaperQuestionEntity> getListByPaperId(String id);
}
