/*
 * EditExercisePlanActivity picks one of these per button; only DELETE sets isDelete to 1 in the
 * saved plan.
 */
package com.welsanex.lepucare.mvvm.enum_

/**
 * W20 计划的保存方式：新增、修改或删除
 */
enum class W20PlanAddDeleteEnum {
    ADD,
    UPDATE,
    DELETE
}
