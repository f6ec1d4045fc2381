/*
 * Binds each member body-fat record to a row with a device-type icon, the measure time, the
 * weight, and the fat ratio with its score. Only the icon and the four text views are written; the
 * content layouts fetched alongside them are left unchanged.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.MemberBodyFatBean

class MemberAllBodyFatWeightListAdapter(
        layoutResId: Int, data: MutableList<MemberBodyFatBean>?
) : BaseQuickAdapter<MemberBodyFatBean, BaseViewHolder>(layoutResId, data) {
    init {
        // Called with no ids, so no child views are registered for click callbacks.
        addChildClickViewIds()
    }


    override fun convert(helper: BaseViewHolder, item: MemberBodyFatBean) {
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        // A localDeviceType of "3" selects the body-fat scale icon. Any other value, including
        // null, gets the weight icon.
        ivIcon.setBackgroundResource(if ("3" == item.localDeviceType) R.drawable.ic_local_bodyfat_big else R.drawable.ic_family_bodywight)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        val llyWeightContent = helper.getView<RelativeLayout>(R.id.llyWeightContent)
        val tvWeight = helper.getView<TextView>(R.id.tvWeight)
        val llyFatContent = helper.getView<RelativeLayout>(R.id.llyFatContent)
        val tvFat = helper.getView<TextView>(R.id.tvFat)
        val llyScoreContent = helper.getView<RelativeLayout>(R.id.llyScoreContent)
        val tvScore = helper.getView<TextView>(R.id.tvScore)
        tvTime.text = item.MeasureTime
        tvWeight.text = "" + item.weight
        // A ratioOfFat of zero or less counts as having no fat reading. In that case both fat and
        // score show "-", while the weight is still shown.
        if (item.ratioOfFat > 0) {
            tvFat.text = "" + item.ratioOfFat
            tvScore.text = "" + item.score
        } else {
            tvFat.text = "-"
            tvScore.text = "-"
        }
    }
}
