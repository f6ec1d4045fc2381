package com.welsanex.lepucare.view.chartview.bp

import java.util.Calendar
import java.util.Date

class ChartItem {
    var systolic = 0
    var diastolic = 0
    var timeMillis: Long = 0

    // Timestamp shifted back by the zone offset
    val localTime: Date
        get() {
            val cal = Calendar.getInstance()
            cal.time = Date(timeMillis)
            // ZONE_OFFSET excludes daylight saving; it is shifted in full, so a +5:30 zone shifts
            // back 5.5 hours.
            cal.add(Calendar.MILLISECOND, -cal[Calendar.ZONE_OFFSET])
            return cal.time
        }

    /**
     * Equality covers all three fields, so two readings with the same pressures at different times
     * are distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartItem) return false
        if (systolic != other.systolic) return false
        return if (diastolic != other.diastolic) false else timeMillis == other.timeMillis
    }

    /**
     * Uses the same fields as equals, keeping hash-based collections consistent.
     */
    override fun hashCode(): Int {
        var result = systolic
        result = 31 * result + diastolic
        result = 31 * result + timeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChartItem(sys=$systolic, dis=$diastolic, time=$timeMillis)"
    }
}
