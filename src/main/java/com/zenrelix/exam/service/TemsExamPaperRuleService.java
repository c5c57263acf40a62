package com.zenrelix.exam.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.exam.entity.TemsExamPaperRuleEntity;

import org.springframework.stereotype.Service;

/**
 * 试卷规则
 *
 */
@Service
public interface TemsExamPaperRuleService extends IService<TemsExamPaperRuleEntity> {

}
