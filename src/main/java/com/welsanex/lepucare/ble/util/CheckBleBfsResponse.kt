/*
 * Drops repeated scale responses by remembering when each response code was first accepted. A code
 * counts as a duplicate for 3 s after it is recorded. reset clears all records and should run
 * before each new measurement.
 */
package com.welsanex.lepucare.ble.util

/**
 * 校验体脂秤的测量返回
 */
class CheckBleBfsResponse {

    /** 上次返回时的时间 */
    private var lastResponseTime: Long? = null

    /** 回包时间, 3s内算同一个回包 */
    private val timeoutMs = 3_000L

    /**
     * 回包的记录
     * key: 回包命令
     * value: 回包命令和缓存时的时间
     */
    private val codeMap: HashMap<String, CheckBleBfsMapBean> by lazy { HashMap(5) }

    /**
     * 检查回包是否重复
     * true: 超时时间内重复的回包
     * false: 新回包
     */
    fun isDuplicateCode(
        code: Int
    ): Boolean {
        //当前时间
        val logTime = System.currentTimeMillis()
        // Keys are the code's decimal string, so each distinct code has its own window.
        val bean = codeMap[code.toString()]
        if (null == bean) {
            // 没有找到，加入记录
            val newCheckBleBfsMapBean = CheckBleBfsMapBean(logTime, code)
            codeMap[code.toString()] = newCheckBleBfsMapBean
            return false // 新发现，直接正常回调
        }

        // A duplicate does not refresh the stored time, so the window runs from the first
        // sighting. For code 5 seen at 0 ms, a repeat at 2000 or 3000 ms is a duplicate, while one
        // at 3001 ms is new and re-recorded.
        if(logTime - bean.timestamp <= timeoutMs){
            return true
        } else {
            // 超时了, 用这次的回包覆盖记录
            codeMap[code.toString()] = CheckBleBfsMapBean(logTime, code)
            // 新回包
            return false
        }
    }

    /**
     * 在新的一次测量前要调用这个
     */
    fun reset() {
        codeMap.clear()
        lastResponseTime = null
    }
}
