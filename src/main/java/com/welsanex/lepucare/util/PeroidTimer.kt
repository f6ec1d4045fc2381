package com.welsanex.lepucare.util

/**
 * @param max 最大周期max，如果count * peroid >= max，达到最大周期
 * @param peroid 每次tick时count加1，count * peroid 与 max 比较
 */
class PeroidTimer(var max: Long = 0L, var peroid: Long = 1L) {
    var count: Long = 0L
    var enabled: Boolean = true

    fun tick(): PeroidTimer {
        count += 1
        // count wraps to 0 once count*peroid passes max. With max=3 and peroid=1, the sequence is
        // 1, 2, 3, then 0, so isExpired is true only at 3.
        if (count * peroid > max)
            count = 0L

        return this
    }

    /**
     * With the default max of 0, this is always true.
     */
    fun isExpired() = count * peroid >= max

    fun reset(): PeroidTimer {
        count = 0L
        return this
    }

}
