package com.welsanex.lepucare.mvp.model

/**
 * Plain holder of one configuration entry; every field starts as an empty string rather than null.
 */
class OxyConfigurationBean {
    var dataType:String = "" //数据类型
    var code:String = ""   //编码
    var value:String = ""   //值
    var remark:String = ""   //备注
}
