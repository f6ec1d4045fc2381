package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

// 服务包
data class ServiceInfo(
    var hasProcessTask: Boolean,//是否存在解绑管理过程中
    var hasJoinServicePack: Boolean,//是否加入过服务包
    var hasEffectServicePack: Boolean,//是否存在生效的服务包
    var telServiceCount: Int,//电话接听服务剩余次数
    var hasQuestionReport: Boolean,//是否有症状问卷报告并且包含了需要转给电话问诊的数据
    var firstBindTime: String,//第一次绑定设备的时间
    var telSumCount: String,
    var hasServicePack: Boolean,//是否拥有服务包
    var confirmReportCount: Int//待确认的报告数量
):Serializable
