/*
 * Binds order records to list rows. convert writes the order name, a prefixed amount, a creation
 * time cut to at most 16 characters, and a payment-state label. The label's text and color both
 * come from item.hasPaied. The base class owns the row list and view recycling, and this adapter
 * keeps only a Context, which it uses to look up colors.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.OrderBean

class OrderListAdapter(context: Context, layoutResId: Int, data: MutableList<OrderBean.RecordsBean>) :
    BaseQuickAdapter<OrderBean.RecordsBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Nullable and mutable. When it is null, convert still sets the state label's text but leaves
     * its color unchanged.
     */
    var mcontext:Context? = context
    override fun convert(holder: BaseViewHolder, item: OrderBean.RecordsBean) {
        holder.setText(R.id.order_plan,item.orderName)
        holder.setText(R.id.moeny_count,"订单金额："+item.amount)
        // createTime must be non-null here or the !! throws. A 19-character timestamp keeps only
        // its first 16 characters, and a shorter one is printed whole.
        if(item.createTime!!.length>=16){
            holder.setText(R.id.order_time, "订单时间：" + item.createTime.subSequence(0, 16))

        }else{
            holder.setText(R.id.order_time,"订单时间："+item.createTime)


        }   //0待支付 1已支付 2已取消 3已退款 4已完结
        var paystate: View = holder.getView(R.id.order_state)
        when (item.hasPaied) {
            0 -> {
                (paystate as TextView).setText(R.string.order_to_be_paid)
                mcontext?.let {paystate.setTextColor( it.getColor( R.color.colorOrange ) ) }
            }
            1 -> {
                (paystate as TextView).setText(R.string.order_paid)
                mcontext?.let { paystate.setTextColor( it.getColor( R.color.colorTheme ) ) }
            }
            2 -> {
                (paystate as TextView).setText(R.string.order_cancelled)
                mcontext?.let { paystate.setTextColor( it.getColor( R.color.text_gray ) ) }
            }
            3 -> {
                (paystate as TextView).setText(R.string.order_refunded)
                mcontext?.let { paystate.setTextColor( it.getColor( R.color.text_gray ) ) }
            }
            4 -> {
                (paystate as TextView).setText(R.string.order_finished)
                mcontext?.let { paystate.setTextColor( it.getColor( R.color.text_gray ) ) }
            }
        }
    }
}
