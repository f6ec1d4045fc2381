/*
 * Binds service message records to rows showing title, content, an unread dot and a formatted push
 * time, plus a selection icon for edit mode. convert reads isEditMode only at bind time, so after
 * calling setEditMode the host has to rebind the list before rows show or hide the icon.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.ServiceMeaasgeBean

class MallMeaasgeAdapter(layoutResId: Int, data: MutableList<ServiceMeaasgeBean.Record>):
    BaseQuickAdapter<ServiceMeaasgeBean.Record, BaseViewHolder>(layoutResId, data){
    @JvmField
    var isEditMode = false

    override fun convert(helper: BaseViewHolder, item: ServiceMeaasgeBean.Record) {
        helper.setText(R.id.tvContent, item.content)
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvPushTime, item.pushTime)
        // A messageStatus of 1 hides the dot, and any other value shows it.
        if (item.messageStatus ==1){
           helper.setGone(R.id.e_point,true)
        }else{
            helper.setGone(R.id.e_point,false)
        }
        // Replaces the raw pushTime set a few lines above with its formatted form.
        helper.setText(R.id.tvPushTime, formatDate(item.pushTime))

        helper.setGone(R.id.ivEdit, !isEditMode)
        if (item.isSelect) {
            helper.setBackgroundResource(R.id.ivEdit, R.drawable.selected_icon)
        } else {
            helper.setBackgroundResource(R.id.ivEdit, R.drawable.selected_def)
        }
    }


    fun isEditMode(): Boolean {
        return isEditMode
    }

    fun formatDate(date :String):String{
        // Takes characters 5–6 as the month, 8–9 as the day and 11–15 as the hour and minute, so
        // the input needs at least 16 characters in a year-month-day hour:minute layout. A shorter
        // string throws.
        val dayStr =  StringBuffer().append(date.subSequence(5, 7)).append("月").append(date.subSequence(8, 10))
             .append("日 ").append(date.subSequence(11, 16)).toString()

        return dayStr
    }

    fun setEditMode(b: Boolean) {
        isEditMode = b
    }

}
