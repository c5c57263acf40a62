/*
 * Shared dictionary key naming the question type dictionary.
 */
package com.zenrelix.exam.constant;

public interface DictConsts {

    String QUESTION_TYPE = "questionType";
}
