package com.welsanex.lepucare.mvvm.data

//应用-健康管理-运动健康数据上传
data class Sleep (
    val recentDay: String,
    val data: ArrayList<Health>
)
