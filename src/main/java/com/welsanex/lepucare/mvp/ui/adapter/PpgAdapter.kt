/*
 * Lists PPG recordings with a start date, a formatted duration, an analysis button and a result
 * text. The button's label and background and the result text depend on the record's analysis
 * fields. The init block registers btn_analysis as a child-click view, so taps on it go to the
 * child-click listener set on the base adapter rather than the row's item click.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.widget.Button

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.DiagnoseItems
import com.welsanex.lepucare.mvvm.data.PpgBean

import java.time.Duration

class PpgAdapter(layoutResId: Int) :
    BaseQuickAdapter<PpgBean, BaseViewHolder>(layoutResId) {

    init {
        addChildClickViewIds(R.id.btn_analysis)
    }
    override fun convert(holder: BaseViewHolder, item: PpgBean) {
        holder.setText(R.id.tv_date,item.startTime)
        // ecgTime is read as seconds. For 3725, hours is 1, minutes is 62 mod 60 = 2 and seconds
        // is 3725 mod 60 = 5, formatted as 01:02:05.
        val duration: Duration = Duration.ofSeconds(item.ecgTime.toLong())
        val hours = duration.toHours()
        val minutes = duration.toMinutes() % 60
        val seconds = duration.seconds % 60

        val durationTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        holder.setText(R.id.ppg_duration,durationTime+"秒")



        // Both branches set the label and the background, so a recycled button never keeps the
        // other state.
        if(item.analysisStatus == 2){
            holder.setText(R.id.btn_analysis,"分析")
            holder.getView<Button>(R.id.btn_analysis).setBackgroundResource(R.drawable.red_corner)
        } else {
            holder.setText(R.id.btn_analysis,"查看波形")
            holder.getView<Button>(R.id.btn_analysis).setBackgroundResource(R.drawable.red_stroke)
        }

        if(item.analysisDescription.isNotEmpty()){

            // Only the first diagnosis decides the label. Unlisted types clear the recycled view's
            // previous text.
            when(item.analysisDescription[0].type){
                "101"-> holder.setText(R.id.tv_analysis,"疑似房颤")
                "110"-> holder.setText(R.id.tv_analysis,"疑似早搏")
                "120"-> holder.setText(R.id.tv_analysis,"疑似不规则心率")
                "201"-> holder.setText(R.id.tv_analysis,"疑似心动过速")
                "202"-> holder.setText(R.id.tv_analysis,"疑似心动过缓")
                else -> holder.setText(R.id.tv_analysis,"")
            }


        } else if(item.analysisStatus == 0){

            // With no diagnoses, status 0 gets a fixed label and any other status clears the text.
            holder.setText(R.id.tv_analysis,"未见明显异常")
        } else {
            holder.setText(R.id.tv_analysis,"")
        }


    }
}
