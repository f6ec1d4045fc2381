package com.welsanex.lepucare.device.params

/**
 * 医生审阅(AI分析)前需要的记录参数 (MainBaseFragment)
 */
data class ParamsMainBaseFragment(
    // 记录文件id
    val fileId: String?,
    // AI分析状态
    val aiState: Int,
    // 是否需要先提示 (记录时长条件，由设备给出)
    val isOver15S: Boolean
)
