/*
 * Binds each body-fat member to a list row showing the member name, a circle-cropped avatar loaded
 * by Glide with a placeholder, and a radio button whose checked state follows the item's selection
 * flag. The radio button is registered as a child click target, so the host's child-click listener
 * receives taps on it.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.view.MemberRadioButton

class LocalMemberAdapter(layoutResId: Int, datas: MutableList<BodyFatUserBean>?) :
    BaseQuickAdapter<BodyFatUserBean, BaseViewHolder>(layoutResId, datas) {
    init {
        // Registers the radio button so taps on it go to the adapter's child click listener
        // instead of only toggling the button.
        addChildClickViewIds(R.id.rb_member_select)
    }

    override fun convert(helper: BaseViewHolder, item: BodyFatUserBean) {
        helper.getView<TextView>(R.id.tvMemberName).text = item.memberName
        Glide.with(context)
            .asBitmap()
            .load(item.FileUrl)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_data_nodata)
            .into(helper.getView<ImageView>(R.id.ivMemberIcon))
        // An unselected row clears the whole parent RadioGroup, not just this button. Because rows
        // are recycled, this keeps a reused view from keeping a check left over from an earlier
        // member.
        if (!item.isSelected) {
            (helper.getView<MemberRadioButton>(R.id.rb_member_select).parent as RadioGroup).clearCheck()
        } else {
            val radiusButton = helper.getView<MemberRadioButton>(R.id.rb_member_select)
            radiusButton.isChecked = item.isSelected()
        }
    }
}
