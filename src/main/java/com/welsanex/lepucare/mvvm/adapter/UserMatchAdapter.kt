/*
 * Shows a row of users to pick from, with an add-user entry as view type 0 and selectable users as
 * type 1. A tap on a user avatar records its position and memberId, rebinds the old and new
 * positions through notifyItemChanged, and then reports the user's name through onUserSelected.
 * The rebind reads selectedPosition to highlight the chosen avatar and name. Position 0 counts as
 * holding no user, both in getSelectedItem and in the highlight check.
 */
package com.welsanex.lepucare.mvvm.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R

class UserMatchAdapter : BaseMultiItemQuickAdapter<UserMatchItem, BaseViewHolder>(null) {

    /**
     * Adapter index of the chosen user; it stays NO_POSITION until the first avatar tap.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * memberId of the last tapped user; empty until a tap.
     */
    var selectedKey = ""

    var onAddUserClick: (() -> Unit)? = null

    var onUserSelected: ((String) -> Unit)? = null

    init {
        // 0: 添加用户, 1: 可选用户
        addItemType(0, R.layout.layout_match_add_user_item)
        addItemType(1, R.layout.layout_match_single_user_item)
    }

    fun getSelectedItem(): UserMatchItem? {
        // Returns null when nothing is selected or when position 0 is selected, since that slot is
        // not read as a user.
        return if (selectedPosition == RecyclerView.NO_POSITION || selectedPosition == 0) {
            null
        } else {
            getItem(selectedPosition)
        }
    }

    override fun convert(holder: BaseViewHolder, item: UserMatchItem) {
        when (holder.itemViewType) {
            0 -> {
                val ivAddUser = holder.getView<ImageView>(R.id.add_user)
                ivAddUser.setOnClickListener {
                    onAddUserClick?.invoke()
                }
            }
            1 -> {
                val name = holder.getView<TextView>(R.id.user_name)
                // Type 1 items must carry itemData; a null one throws here.
                val user = item.itemData!!
                name.text = user.name
                if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
                    // 设置文字大小并应用全局的SP和DP缩放因子
                    name.setTextSize(12F)
                }
                val avatar = holder.getView<ImageView>(R.id.user_header)
                // A blank or missing avatar URL shows default_photo. Otherwise the URL loads as a
                // circle-cropped bitmap, with default_photo shown while it loads.
                if (item.itemData.avatar.isNullOrBlank()) {
                    Glide.with(context).load(R.drawable.default_photo).apply(RequestOptions.circleCropTransform()).into(avatar)
                } else {
                    Glide.with(context).asBitmap().load(item.itemData.avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.default_photo)  // 设置占位图
                        .into(avatar)
                }

                // The position is looked up once per bind and captured by the click listener, so a
                // tap uses the index the item had when it was last bound.
                val curPos = getItemPosition(item)
                avatar.setOnClickListener {
                    val prePos = selectedPosition
                    selectedPosition = curPos
                    selectedKey = item.itemData.memberId
                    LogUtils.i("aaaa:singleClick", "prePos:${prePos} selectedPosition:${selectedPosition}")
                    // The old row is refreshed only if one was selected, which clears its
                    // highlight; the new row is always refreshed to show its highlight.
                    if(prePos != RecyclerView.NO_POSITION) {
                        notifyItemChanged(prePos)
                    }
                    notifyItemChanged(curPos)
                    onUserSelected?.invoke(item.itemData.name)
                }
                // The highlight is set only once a user other than position 0 is selected; before
                // that, the avatar's selected state and the name colour are left untouched.
                if(selectedPosition != RecyclerView.NO_POSITION && selectedPosition != 0) {  //避免 名字选中了 但是 头像没选上
                    avatar.setSelected(curPos == selectedPosition)
                    name.setTextColor(
                        if (curPos == selectedPosition)
                            name.context.getColor(R.color.colorFSaleM)
                        else name.context.getColor(R.color.rgb_grey_9D)
                    )
                }

            }
        }
    }
}
