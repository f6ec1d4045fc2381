/*
 * Drives a sectioned list of health reports grouped under year headers, with ReportListSection
 * used for both header and data rows. Header rows show the year text and an arrow that points down
 * when headHide is set and up otherwise. Data rows show a date range, and they hide the text and
 * the dot when the item's hide flag is set.
 */
package com.welsanex.lepucare.mvvm.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library2944.adapter.base2944.BaseSectionQuickAdapter
import com.chad.library2944.adapter.base2944.BaseViewHolder
import com.welsanex.lepucare.R
import java.text.SimpleDateFormat
import java.util.Locale

class HealthReportListAdapter(
    layoutResId: Int, sectionHeadResId: Int,
    data: MutableList<ReportListSection>?
) : BaseSectionQuickAdapter<ReportListSection, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    private val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())

    override fun convert(helper: BaseViewHolder, item: ReportListSection) {
        helper.getView<TextView>(R.id.tv_content).visibility =
            if (item.t.hide) View.GONE else View.VISIBLE
        helper.getView<ImageView>(R.id.iv_dot).visibility =
            if (item.t.hide) View.GONE else View.VISIBLE

        // startDate must be at least 10 characters in yyyy-MM-dd form: substring(5, 10) keeps
        // MM-dd, and the replace turns it into MM月dd日 with leading zeros kept. A shorter string
        // throws.
        var startDate = item.t.startDate.substring(5, 10)
        startDate = startDate.replace("-", "月") + "日"
        var endDate = item.t.endDate.substring(5, 10)
        endDate = endDate.replace("-", "月") + "日"
        helper.setText(R.id.tv_content, "$startDate-$endDate")
    }

    override fun convertHead(helper: BaseViewHolder, item: ReportListSection) {
        helper.setText(R.id.tv_year, item.header)
        if (item.headHide) {
            helper.setImageResource(R.id.iv_arrow_year, R.mipmap.icon_arrow_down)
        } else {
            helper.setImageResource(R.id.iv_arrow_year, R.mipmap.icon_arrow_up)
        }
    }
}
