package com.evvelor.lib.duoek.model

//platform 平台 1 android  2 ios  3 Zeus
//version 版本
//resolvingPower 分辨率
//url 地址
data class PageSettingBean(
    val platform: Int,
    val version: String,
    val resolvingPower: String,
    var url: String,
    var link: String
)
