/*
 * Uses the same message row as RemindMeaasgeAdapter but without invitation controls. convert binds
 * the title, the content and a formatted push time. It also hides the unread dot when
 * messageStatus is 1 and shows the checkbox only while editMode is true. The checkbox and the
 * content text are registered as child-click views, so taps on them reach the base adapter's
 * child-click listener.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.ServiceMeaasgeBean

class ServiceMeaasgeAdapter(layoutResId: Int, data: MutableList<ServiceMeaasgeBean.Record>) :
    BaseQuickAdapter<ServiceMeaasgeBean.Record, BaseViewHolder>(layoutResId, data) {
    var editMode: Boolean = false

    init {
        addChildClickViewIds(R.id.rb_check, R.id.tv_notice_content)
    }

    override fun convert(holder: BaseViewHolder, item: ServiceMeaasgeBean.Record) {
        holder.setText(R.id.tv_notice_content, item.content)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_create_time, item.pushTime)
        if(item.messageStatus == 1){
            holder.setGone(R.id.read_dot, true)
        } else {
            holder.setGone(R.id.read_dot, false)
        }


        holder.setText(R.id.tv_create_time, formatPushTime(item.pushTime))

        holder.setGone(R.id.rb_check, !editMode)
        if (item.isSelect) {

            holder.setBackgroundResource(R.id.rb_check, R.mipmap.check)

        } else {
            holder.setBackgroundResource(R.id.rb_check, R.mipmap.uncheck)

        }

    }

    /**
     * Uses the same fixed-position slicing as RemindMeaasgeAdapter.formatPushTime, so the input
     * needs at least 16 characters.
     */
    fun formatPushTime(date: String): String {

        var dateTime = StringBuffer().append(date.subSequence(5, 7)).append("月").append(date.subSequence(8, 10))
            .append("日 ").append(date.subSequence(11, 16)).toString()

        return dateTime
    }


}
