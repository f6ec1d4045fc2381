/*
 * Binds each space member row: a circle-cropped avatar loaded from pictureUrl with a placeholder,
 * the member name, and a more icon shown only when isMySpaceMember is true. Child-click IDs are
 * registered once, at construction.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.SpaceMemberInfo

class MemberListAdapter(layoutResId: Int, data: MutableList<SpaceMemberInfo>? = ArrayList()):BaseQuickAdapter<SpaceMemberInfo,BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: SpaceMemberInfo) {
        Glide.with(context).asBitmap().load(item.pictureUrl).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.icon_unknow_people).into(
            holder.getView<ImageView>(R.id.iv_head)
        )
        holder.getView<TextView>(R.id.tv_name).text=item.memberName

        // Both branches set visibility because recycled holders keep the previous row's value;
        // GONE also frees the icon's space.
        if (item.isMySpaceMember){
            holder.getView<ImageView>(R.id.iv_more).visibility=View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.iv_more).visibility=View.GONE
        }


    }

    init {
        addChildClickViewIds(R.id.iv_member_head,R.id.iv_datalist_ecg,R.id.iv_sleep,R.id.iv_pressure,R.id.iv_member_more)
    }
}
