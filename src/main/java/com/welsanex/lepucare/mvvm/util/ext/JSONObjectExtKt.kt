/*
 * Builds the JSON body of a paged request with the page size taken from Const, and the Any
 * receiver is never read.
 */
package com.welsanex.lepucare.mvvm.util.ext

import com.alibaba.fastjson.JSONObject
import com.welsanex.lepucare.constant.Const

/**
 * 构建分页所需参数
 */
fun Any.buildPageParams(accountId: Int, syncTime: String, page: Int): JSONObject {
    JSONObject().apply {
        put("accountId", accountId)
        put("syncTime", syncTime)
        put("size", Const.PAGE_SIZE)
        put("current", page)
    }.let { return it }
}
