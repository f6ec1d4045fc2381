/*
 * Renders the cells of a blood-pressure grading table from a list of strings, styling each cell by
 * its adapter position. Positions 0 to 3 are bold cells 48dp high. Positions 4, 8, 12 and 16
 * ignore the item text and show a fixed row title with its reference range in grey. Every other
 * position is a bold 62dp cell that shows the item. Height is set on every bind, so a recycled
 * view does not keep the height from its previous position.
 */
package com.welsanex.lepucare.mvvm.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import org.xutils.common.util.DensityUtil

class BpGradleViewAdapter(layoutResId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<TextView>(R.id.bp_text)
        // The flag is read from SPUtils on every bind, and setTextSize with a bare float is in sp;
        // when the flag is false, the size from the layout is left alone.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            // 设置文字大小并应用全局的SP和DP缩放因子
            view.setTextSize(11F)
        }
        // adapterPosition is the holder's position at bind time; any position not listed here
        // falls through to the last branch.
        if (holder.adapterPosition < 4) {
            val tv_text = holder.getView<TextView>(R.id.bp_text)
            val layoutParams = tv_text.layoutParams
            layoutParams.height = DensityUtil.dip2px(48f)
            tv_text.layoutParams = layoutParams
            holder.getView<TextView>(R.id.bp_text).typeface = Typeface.DEFAULT_BOLD
            holder.setText(R.id.bp_text, item)
        } else if (holder.adapterPosition == 4) {
            setItemHeight(holder)
            val message = "收缩压\n参考值＜130"
            val spannableString = SpannableString(message)
            // 参考值＜130改成新颜色
            val startIndex = message.indexOf("参考值＜130")
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color666666)),
                startIndex, startIndex + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.getView<TextView>(R.id.bp_text).typeface = Typeface.DEFAULT
            holder.setText(R.id.bp_text, spannableString)
        } else if (holder.adapterPosition == 8) {
            setItemHeight(holder)
            val message = "舒张压\n参考值＜80"
            val spannableString = SpannableString(message)
            // 参考值＜80改成新颜色
            val startIndex = message.indexOf("参考值＜80")
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color666666)),
                startIndex, startIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.bp_text, spannableString)
        } else if (holder.adapterPosition == 12) {
            setItemHeight(holder)
            val message = "平均血压\n参考值70-105"
            val spannableString = SpannableString(message)
            // 参考值70-105改成新颜色
            val startIndex = message.indexOf("参考值70-105")
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color666666)),
                startIndex, startIndex + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.bp_text, spannableString)
        } else if (holder.adapterPosition == 16) {
            setItemHeight(holder)
            val message = "脉压差\n参考值20-60"
            val spannableString = SpannableString(message)
            // 参考值20-60改成新颜色
            val startIndex = message.indexOf("参考值20-60")
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color666666)),
                startIndex, startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.bp_text, spannableString)
        } else {
            setItemHeight(holder)
            holder.getView<TextView>(R.id.bp_text).typeface = Typeface.DEFAULT_BOLD
            holder.setText(R.id.bp_text, item)
        }
    }

    /**
     * Fixes the cell's height at 62dp converted to pixels; assigning layoutParams back makes the
     * view lay out again with the new height.
     */
    fun setItemHeight(holder: BaseViewHolder) {
        val tv_text = holder.getView<TextView>(R.id.bp_text)
        val layoutParams = tv_text.layoutParams
        layoutParams.height = DensityUtil.dip2px(62f)
        tv_text.layoutParams = layoutParams
    }
}
