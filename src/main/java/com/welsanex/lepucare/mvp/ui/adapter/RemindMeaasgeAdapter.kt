/*
 * Renders reminder messages with unread dots, an edit-mode checkbox and, for invitation messages,
 * status-dependent controls. Callers change editMode and each record's isSelect and then rebind
 * rows, because convert reads both only at bind time. The init block registers the checkbox, the
 * reject view and the accept view as child-click views, so taps on them reach the base adapter's
 * child-click listener, keyed by view id.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.ServiceMeaasgeBean

class RemindMeaasgeAdapter(layoutResId: Int, data: MutableList<ServiceMeaasgeBean.Record>) :
    BaseQuickAdapter<ServiceMeaasgeBean.Record, BaseViewHolder>(layoutResId, data) {

    init {
        addChildClickViewIds(R.id.rb_check, R.id.tv_reject_remind, R.id.pass_remind_select)
    }

    /**
     * Read only inside convert, so a change shows up only in rows bound after it.
     */
    var editMode: Boolean = false
    override fun convert(holder: BaseViewHolder, item: ServiceMeaasgeBean.Record) {
        holder.setText(R.id.tv_notice_content, item.content)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_create_time, item.pushTime)
        if(item.messageStatus == 1){
            holder.setGone(R.id.read_dot, true)
        } else {
            holder.setGone(R.id.read_dot, false)
        }
        holder.setGone(R.id.rb_check, !editMode)
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.rb_check, R.mipmap.check)
        } else {
            holder.setBackgroundResource(R.id.rb_check, R.mipmap.uncheck)

        }
        // Overwrites the raw pushTime set above with the shortened form from formatPushTime.
        holder.setText(R.id.tv_create_time, formatPushTime(item.pushTime))

        // Only type 5 records show invitation controls. Status 0 hides all three views, and status
        // 1 shows the accept and reject buttons. Statuses 2 to 4 show tv_invite_status with one of
        // three fixed strings.
        if (item.type == 5) {
            when (item.inviteStatus) {
                0 -> {
                    holder.setGone(R.id.tv_invite_status, true)
                    holder.setGone(R.id.pass_remind_select, true)
                    holder.setGone(R.id.tv_reject_remind, true)
                }
                1 -> {
                    holder.setGone(R.id.pass_remind_select, false)
                    holder.setGone(R.id.tv_reject_remind, false)
                    holder.setGone(R.id.tv_invite_status, true)
                }
                2 -> {
                    holder.setGone(R.id.pass_remind_select, true)
                    holder.setGone(R.id.tv_invite_status, false)
                    holder.setGone(R.id.tv_reject_remind, true)
                    holder.setText(R.id.tv_invite_status, context.getString(R.string.add_back))
                }
                3 -> {
                    holder.setGone(R.id.tv_invite_status, false)
                    holder.setGone(R.id.pass_remind_select, true)
                    holder.setGone(R.id.tv_reject_remind, true)
                    holder.setText(R.id.tv_invite_status, context.getString(R.string.add_apply))

                }
                4 -> {
                    holder.setGone(R.id.tv_invite_status, false)
                    holder.setGone(R.id.pass_remind_select, true)
                    holder.setGone(R.id.tv_reject_remind, true)
                    holder.setText(R.id.tv_invite_status, context.getString(R.string.add_accessed))

                }
            }

        } else {
            holder.setGone(R.id.tv_invite_status, true)
            holder.setGone(R.id.pass_remind_select, true)
            holder.setGone(R.id.tv_reject_remind, true)
        }

    }

    /**
     * Slices a timestamp shaped like yyyy-MM-dd HH:mm:ss by fixed positions into MM月dd日 HH:mm. Any
     * string shorter than 16 characters makes subSequence throw.
     */
    fun formatPushTime(date: String): String {

        var dateTime = StringBuffer().append(date.subSequence(5, 7)).append("月").append(date.subSequence(8, 10))
            .append("日 ").append(date.subSequence(11, 16)).toString()

        return dateTime
    }


}
