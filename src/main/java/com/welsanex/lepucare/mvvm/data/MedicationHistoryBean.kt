/*
 * Mutable medication history holder whose ids start at zero and whose extra text starts empty.
 */
package com.welsanex.lepucare.mvvm.data

import java.util.ArrayList

class MedicationHistoryBean {
    /**
     * Stays null until assigned, as does historyName, so readers must null-check both lists.
     */
    var historyItem: ArrayList<Int>? = null
    var accountId = 0
    var memberId = 0
    var historyName: ArrayList<String>? = null
    var otherInfo = ""
}
