/*
 * Binds each SportTypeBean to one list row. The numeric sportType picks a title and an icon, and
 * the bean's interval, exerciseLength, date and start/end times are written into the row's text
 * views.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.SportTypeBean

class WatchSportAdapter(layoutResId:Int) :BaseQuickAdapter<SportTypeBean,BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: SportTypeBean) {
        var title = ""
        var imgId = R.mipmap.ic_sports_other
        // Types not matched here keep an empty title and the ic_sports_other icon. Type 7 sets
        // only a title, so it also shows that default icon.
        when (item.sportType) {
            2 ->{
                title = "骑行"
                imgId = R.mipmap.ic_sports_cycle
            }
            5 ->{
                title = "跑步"
                imgId = R.mipmap.ic_sports_run
            }
            7 ->{
                title = "健走"
            }
            11 ->{
                title = "球类运动"
                imgId = R.mipmap.ic_sports_ball
            }
            19->{
                title = "跳舞"
                imgId = R.mipmap.ic_sports_dance
            }
        }
        holder.setImageResource(R.id.ivIcon,imgId)
        holder.setText(R.id.tvSportTitle,title)
        holder.setText(R.id.tvActivityHour,item.interval)
        holder.setText(R.id.tvSportCalorie,item.exerciseLength)
        // Takes characters 5 to 9 of measureTime, so a value shaped like "yyyy-MM-dd..." becomes
        // "MM月dd日". A string shorter than ten characters throws here.
        holder.setText(R.id.tvSportDate,item.measureTime.substring(5,10).replace("-","月")+"日")
        holder.setText(R.id.tvSportTime,item.startTime+"-"+item.endTime)
    }


}
