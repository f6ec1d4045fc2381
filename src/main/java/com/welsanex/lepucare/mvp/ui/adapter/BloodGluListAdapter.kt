/*
 * Binds blood glucose readings into list rows. The timestamp is shown as month, day and time, and
 * the value is rounded to one decimal. The measurement type becomes a status label, and
 * BloodGluBar.getLevel, given both value and type, picks the color and text of the result label.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.BloodGluListBean
import com.welsanex.lepucare.view.BloodGluBar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

class BloodGluListAdapter(layoutResId: Int) : BaseQuickAdapter<BloodGluListBean, BaseViewHolder>(layoutResId) {
    /**
     * The pattern uses 24-hour "HH", so 09:30 and 21:30 read apart without an AM/PM marker.
     * SimpleDateFormat is not thread-safe, and this adapter uses it from convert only.
     */
    private val dateFormat = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())

    override fun convert(holder: BaseViewHolder, item: BloodGluListBean) {
        holder.setText(R.id.tv_time, dateFormat.format(Date(item.timeStamp)))
        // Rounds to one decimal place: 5.66 becomes 56.6, rounds to 57, and divides back to 5.7.
        holder.setText(R.id.tv_data, ((item.bloodGluValue * 10).roundToInt() / 10.0f).toString())
        // Type 1 is fasting, 2 after a meal and 3 before a meal; any other value is shown as
        // random.
        holder.setText(
            R.id.tv_status, when (item.bloodGluType) {
                1 -> "测量状态：空腹"
                2 -> "测量状态：餐后"
                3 -> "测量状态：餐前"
                else -> "测量状态：随机"
            }
        )
        val tvResult = holder.getView<TextView>(R.id.tv_result)
        // Levels -1, 0 and 1 give the low (blue), normal (green) and high (red) labels.
        when(BloodGluBar.getLevel(item.bloodGluValue, item.bloodGluType)){
            -1 -> {
                tvResult.setTextColor(Color.parseColor("#3B85ED"))
                tvResult.text = "血糖偏低"
            }
            0 -> {
                tvResult.setTextColor(Color.parseColor("#34C759"))
                tvResult.text = "血糖正常"
            }
            1 -> {
                tvResult.setTextColor(Color.parseColor("#FF3B30"))
                tvResult.text = "血糖偏高"
            }
        }
    }
}
