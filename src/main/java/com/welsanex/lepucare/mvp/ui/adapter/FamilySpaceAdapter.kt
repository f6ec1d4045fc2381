/*
 * Shows each family space as a card with its name, a marker when it is the user's own space, and a
 * nested five-column grid of up to five members. Card actions are forwarded as child clicks.
 * Tapping a member goes through openMemberInfo, which debounces the tap and opens the member
 * screen through ARouter with the space and member ids.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.SpaceMemberInfo
import com.welsanex.lepucare.mvvm.data.SpaceMemberInfoListBean
import com.welsanex.lepucare.util.AntiShakeUtil

class FamilySpaceAdapter(layoutResId: Int, data: MutableList<SpaceMemberInfoListBean> = arrayListOf<SpaceMemberInfoListBean>()) :
    BaseQuickAdapter<SpaceMemberInfoListBean, BaseViewHolder>(layoutResId, data) {
    init {
        // Child clicks for these ids (the space card's actions that FamilySpaceActivity handles)
        // are delivered to the adapter's child-click listener rather than handled here.
        addChildClickViewIds(
            R.id.shape_lin,
            R.id.tv_space_edit_name,
            R.id.shape_del_lin,
            R.id.shape_miniapp,
            R.id.shape_ll_more,
            R.id.shape_jump_miniapp,
            R.id.shape_share_wechat
        )
    }

    override fun convert(holder: BaseViewHolder, item: SpaceMemberInfoListBean) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.text = item.spaceName
        if (item.isMySpace) {
            holder.getView<TextView>(R.id.tv_my_member).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tv_my_member).visibility = View.GONE
        }

        // A new member adapter and GridLayoutManager are built on every bind, so the nested grid
        // shows the members of the item being bound.
        val adapter = MemberListAdapter(R.layout.item_member_other)
        val memberListRecyclerView = holder.getView<RecyclerView>(R.id.rv_member_list)
        memberListRecyclerView.layoutManager = GridLayoutManager(context, 5)
        // The lambda captures this card's item, so the route carries the spaceId and isMySpace of
        // the card that holds the tapped member.
        adapter.setOnItemClickListener { adapter, view, position ->
            openMemberInfo(item, adapter, view, position)

        }
        memberListRecyclerView.adapter = adapter
        LogUtils.i("convert  666 " + item.spaceMemberInfoList.toString())
        // Show at most five members in the grid
        if (item.spaceMemberInfoList!!.size > 5) {
            // With eight members, for example, the list is copied and cut to indices 0 to 4. The
            // list must be non-null, because the size check uses !!.
            adapter.setNewInstance(item.spaceMemberInfoList?.toMutableList()?.subList(0, 5))

        } else {
            adapter.setNewInstance(item.spaceMemberInfoList?.toMutableList())
        }


    }


    companion object {
        /**
         * Kept in the companion so it can be called without an adapter instance. The item at
         * position must be a SpaceMemberInfo, and its accountId and memberId are converted with
         * toInt for the route extras.
         */
        fun openMemberInfo(
            item: SpaceMemberInfoListBean, adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) {
            if (AntiShakeUtil.isRepeatedClick(view)) return
            ARouter.getInstance().build("/app/MemberInfoActivity").withInt("spaceId", item.spaceId).withInt(
                "accountId", (adapter.getItem(position) as SpaceMemberInfo).accountId.toInt()
            ).withInt("memberId", (adapter.getItem(position) as SpaceMemberInfo).memberId.toInt())
                .withBoolean("isMySpace", item.isMySpace).navigation()
        }
    }


}
