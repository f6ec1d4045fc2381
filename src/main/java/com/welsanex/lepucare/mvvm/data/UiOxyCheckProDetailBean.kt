/*
 * Immutable wrapper holding a single O2RingRecord as its data property.
 */
package com.welsanex.lepucare.mvvm.data

import com.welsanex.db.data.o2.O2RingRecord

data class UiOxyCheckProDetailBean(
    val data: O2RingRecord
)
