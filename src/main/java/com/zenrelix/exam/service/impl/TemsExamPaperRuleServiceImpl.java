package com.zenrelix.exam.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.exam.entity.TemsExamPaperRuleEntity;
import com.zenrelix.exam.mapper.TemsExamPaperRuleMapper;
import com.zenrelix.exam.service.TemsExamPaperRuleService;

import org.springframework.stereotype.Service;

/**
 * 试卷规则
 *
 */
@Service
public class TemsExamPaperRuleServiceImpl extends ServiceImpl<TemsExamPaperRuleMapper, TemsExamPaperRuleEntity> implements TemsExamPaperRuleService {


}
