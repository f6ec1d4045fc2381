/*
 * Binds one day of step data per row: a month-day date, the step count, calories and distance,
 * each value paired with its unit in a TwoStyleTextView. A single DecimalFormat with up to two
 * decimals is shared by every row.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.StepTypeBean
import com.welsanex.lepucare.view.TwoStyleTextView
import java.text.DecimalFormat

class NumberStepAdapter(layoutResId: Int):BaseQuickAdapter<StepTypeBean, BaseViewHolder>(layoutResId) {

    val decimalFormat = DecimalFormat("0.##")


    override fun convert(holder: BaseViewHolder, item: StepTypeBean) {

        // Takes characters 5 to 9 of measureTime, replaces each "-" with "月" and appends "日". A
        // shorter measureTime makes subSequence throw.
        holder.setText(R.id.tvItemListTime, item.measureTime.subSequence(5, 10).toString().replace("-", "月") + "日")

        val step = item.stepNum
        // 步数
        holder.getView<TwoStyleTextView>(R.id.tvTotalSteps).setText(step.toString(), "步")

        //卡路里
        val cal = item.kilocalorie
        // The unit switches only for values above 1000: 1530 shows "1.53" with the kilocalorie
        // string, while exactly 1000 shows "1000 卡".
        if (cal>1000L){
            val calorie = cal / 1000f
            val calorieUint = context.getString(R.string.kilocalorie)
            holder.getView<TwoStyleTextView>(R.id.customItemCalorie).setText(decimalFormat.format((calorie)), calorieUint)
        }else{
            holder.getView<TwoStyleTextView>(R.id.customItemCalorie).setText(cal.toString(), "卡")
        }


        val distance = item.distance
        // 小于100米显示米,否则显示公里
        if (distance < 100L) {
            holder.getView<TwoStyleTextView>(R.id.customItemDistance).setText(distance.toString(), "米")
        } else {
            val distanceStr = distance.toFloat() / 1000
            holder.getView<TwoStyleTextView>(R.id.customItemDistance).setText(decimalFormat.format((distanceStr)), "公里")
        }

    }

}
