package com.welsanex.lepucare.mvvm.data

/**
 * Answer record for one questionnaire item; options and answer are plain strings, parsed nowhere
 * here.
 */
data class QuestionnaireAnswerBean(
    val type: Int,//问卷类型
    val question: String,//问题
    val options: String,//选项
    val score: Int,//得分
    val answer: String,//答案
    val questionNo: String//题目编号
)
