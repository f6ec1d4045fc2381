/*
 * Section entity for HealthReportListAdapter. The four-argument constructor builds a header row
 * carrying the year text, headHide for the arrow, and a size value. The one-argument constructor
 * builds a data row around an InnerData holding the report dates, id and hide flag.
 */
package com.welsanex.lepucare.mvvm.adapter

import com.chad.library2944.adapter.base2944.entity.SectionEntity

class ReportListSection : SectionEntity<ReportListSection.InnerData> {

    var headHide: Boolean = false

    var size: Int = 0

    constructor(isHeader: Boolean, header: String, hide: Boolean,size: Int) : super(isHeader, header) {
        this.headHide = hide
        this.size = size
    }

    constructor(innerData: InnerData) : super(innerData)

    data class InnerData(
        var startDate: String,
        var id: Int,
        var endDate: String,
        var hide: Boolean
    )
}
