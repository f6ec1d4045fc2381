package com.welsanex.lepucare.view

/**
 * 血糖测量类型；ordinal 即记录里保存的 type（0 随机，1 空腹，2 餐前，3 餐后）
 */
enum class BloodGluDataType(val typeName: String) {
    RANDOM("随机"),
    EMPTY("空腹"),
    BEFORE_MEAL("餐前"),
    AFTER_MEAL("餐后")
}
