/*
 * Shows one space's members and their latest check-in records, loaded through
 * SpaceDetailViewModel. onCreate reads the space id, requests the member list, builds both
 * RecyclerViews and then subscribes. Each member list that arrives is turned into id pairs, and
 * those pairs start the check-in request, so the second load always follows the first. The member
 * grid shows at most five entries until expanded, and the shared spaceMemberList backs grid clicks
 * and the add-member limit. Returning from a child screen with a matching result code repeats the
 * whole load.
 */
package com.welsanex.lepucare.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.ui.adapter.MemberListAdapter
import com.welsanex.lepucare.mvp.ui.adapter.MemberRecentlyDataListAdapter
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.data.MemberId
import com.welsanex.lepucare.mvvm.data.SpaceMemberInfo
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.view.SpaceItemDecoration
import com.welsanex.lepucare.mvvm.viewmodel.SpaceDetailViewModel
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.wxapi.LingyuWeChat
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import dagger.hilt.android.AndroidEntryPoint

/**
 * 空间详情页
 */
@AndroidEntryPoint
@Route(path = "/app/SpaceDetailActivity")
class SpaceDetailActivity : Hilt_SpaceDetailActivity() {

    /**
     * Created in initMemberInfoRecycleView, which onCreate runs before binds, so the observers
     * find it set.
     */
    private var memberListAdapter: MemberListAdapter? = null

    //空间id
    var spaceId = 0

    //当前是否是我的空间
    var isMySpace = false

    /**
     * True while the grid shows every member, false while it shows only the first five;
     * onMemberInfoClick toggles it.
     */
    var isSpread = false

    val viewModel: SpaceDetailViewModel by viewModels()

    //空间成员信息
    lateinit var spaceMemberList: ArrayList<SpaceMemberInfo>

    /**
     * Assigned in initMemberRecentlyDataRv before binds subscribes, so the check-in observer can
     * use it without a check.
     */
    private lateinit var memberRecentlyAdapter: MemberRecentlyDataListAdapter

    //绑定livedata
    private fun binds() {
        // One emission can carry an error, a loading flag and data at once, so each part is
        // handled on its own.
        observe(viewModel.loadState) { data ->
            if (data.error != null) {
                HttpError.showError(data.error, this)
            }
            if (data.isLoading) showLoading() else hideLoading()
            data.data?.let {
                val dataList = it as ArrayList<SpaceMemberInfo>
                //获取打卡数据会使用
                val memberIdList = mutableListOf<MemberId>()
                // memberId and accountId arrive as strings; parseInt throws NumberFormatException
                // unless they are decimal integers.
                dataList.forEach { info ->
                    memberIdList.add(MemberId(Integer.parseInt(info.memberId), Integer.parseInt(info.accountId)))
                }
                //可以邀请人才显示该布局
                findViewById<View>(R.id.space_detail_i).visibility = View.VISIBLE
                //根据成员列表和空间id获取最近打卡数据
                viewModel.getMemberRecentlyDataList(memberIdList, spaceId)
                findViewById<TextView>(R.id.member_number_tv).text = getString(R.string.str_06e2, dataList.size)
                spaceMemberList = dataList
                // With 8 members, indices 0 to 4 are shown; a prefix keeps adapter positions equal
                // to indices in spaceMemberList, which the item click relies on.
                if (dataList.size > 5) {
                    memberListAdapter?.setNewInstance(dataList.subList(0, 5).toMutableList())
                } else {
                    memberListAdapter?.setNewInstance(dataList.toMutableList())
                }

            }
        }
        // Loading state here follows the check-in request; the content layout is made visible once
        // a non-loading state arrives.
        observe(viewModel.memberRecentlyDataState) { data ->
            if (data.isLoading) showLoading() else {
                hideLoading()
                findViewById<ConstraintLayout>(R.id.space_detail_content_cl).visibility = View.VISIBLE
            }

            if (data.error != null) {
                HttpError.showError(data.error!!, this)
            }

            // The adapter list is replaced on every emission, loading ones included.
            memberRecentlyAdapter.setNewInstance(data.data.toMutableList())
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        //空间id
        spaceId = intent.getIntExtra("spaceId", 0)
        //获取空间成员列表
        viewModel.getMemberList(intent.getIntExtra("spaceId", 0), Integer.parseInt(LoginUtil.getUserId()))
    }

    /**
     * 初始化成员列表
     */
    private fun initMemberInfoRecycleView() {
        memberListAdapter = MemberListAdapter(R.layout.item_member_list)
        val screenWidth = ScreenUtils.getScreenWidth()
        val itemWidth = SizeUtils.dp2px(60f)
        val margin = SizeUtils.dp2px(50f)
        // Gap per column of the five-column grid: on a 1080 px screen at density 3, (1080 - 5*180
        // - 150) / 5 = 6 px; integer division drops any remainder.
        val space = (screenWidth - itemWidth * 5 - margin) / 5
        findViewById<RecyclerView>(R.id.member_grid_rv).layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.member_grid_rv).addItemDecoration(SpaceItemDecoration(space))
        findViewById<RecyclerView>(R.id.member_grid_rv).adapter = memberListAdapter
        findViewById<FrameLayout>(R.id.fl_member_info).setOnClickListener {
            onMemberInfoClick()
        }
        // spaceMemberList is only assigned once the member list has loaded. The opened screen
        // reports back through onActivityResult with request code 0.
        memberListAdapter!!.setOnItemClickListener { _, _, position ->
            val memberInfo = spaceMemberList[position]
            ARouter.getInstance().build("/app/MemberInfoActivity")
                .withInt("spaceId", intent.getIntExtra("spaceId", 0))
                .withInt("accountId", Integer.parseInt(memberInfo.accountId))
                .withInt("memberId", Integer.parseInt(memberInfo.memberId))
                .withBoolean("isMySpace", isMySpace).navigation(this, 0)
        }
    }

    /**
     * 成员详情点击切换
     */
    private fun onMemberInfoClick() {
        // Collapsing applies the same five-item cap as the loadState observer, and expanding shows
        // all members. The arrow icon follows the new state.
        if (isSpread) {
            isSpread = false
            if (spaceMemberList.size > 5) {
                memberListAdapter?.setNewInstance(spaceMemberList.subList(0, 5).toMutableList())
            } else {
                memberListAdapter?.setNewInstance(spaceMemberList.toMutableList())
            }
            findViewById<ImageView>(R.id.iv_member_info).setBackgroundResource(R.mipmap.ic_plan_down)
        } else {
            isSpread = true
            memberListAdapter?.setNewInstance(spaceMemberList.toMutableList())
            findViewById<ImageView>(R.id.iv_member_info).setBackgroundResource(R.mipmap.ic_plan_up)
        }
    }

    private fun initMemberRecentlyDataRv() {
        memberRecentlyAdapter = MemberRecentlyDataListAdapter()
        findViewById<RecyclerView>(R.id.member_data_rv).adapter = memberRecentlyAdapter
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.member_data_rv).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.member_data_rv).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.member_data_rv).isNestedScrollingEnabled = false
        // The position is ignored, so every row opens the same mini program page for this space
        // and the logged-in account.
        memberRecentlyAdapter.setOnItemClickListener { _, _, _ ->
            val sapceId = intent.getIntExtra("spaceId", 0)
            val accountId = LoginUtil.getUserId()
            val req = WXLaunchMiniProgram.Req()
            req.userName = Const.MINI_PROGRAM_USER_NAME //拉起的小程序的username
            // For space 12 and account "34", the path ends in
            // "SpaceID=12&accountId=34&memberId=$-1"; the backslash keeps the dollar sign literal
            // in the Kotlin string.
            req.path =
                Const.MINI_PROGRAM_PATH + "SpaceID=" + sapceId + "&accountId=" + accountId + "&memberId=\$-1" //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            //拉起的小程序的类型
            req.miniprogramType = 0
            LingyuWeChat.getInstance().getWxApi().sendReq(req)

        }
        memberRecentlyAdapter.apply {
            // Taps on member_location go to the child listener below instead of the row listener.
            addChildClickViewIds(R.id.member_location)
            setOnItemChildClickListener { _, v, _ ->
                when (v.id) {
                    R.id.member_location -> {

                    }
                    else -> {
                    }
                }
            }
        }

    }

    /**
     * Runs after initData and before binds, so the adapters exist when the first emissions arrive.
     */
    private fun initView() {
        //成员列表
        initMemberInfoRecycleView()
        toolBarView()
        //最近打卡数据
        initMemberRecentlyDataRv()
    }

    /**
     * 标题栏
     */
    private fun toolBarView() {
        //右上角提示文字
        findViewById<View>(R.id.space_detail_i).findViewById<TextView>(com.welsanex.db.R.id.public_toolbar_right_tv).text = getString(R.string.str_0046)
        // Read here and later passed to MemberInfoActivity and AddMemberActivity; it also decides
        // whether the toolbar's right text is shown.
        isMySpace = intent.getBooleanExtra("isMySpace", false)
        if (isMySpace) {
            findViewById<TextView>(R.id.public_toolbar_right_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.public_toolbar_right_tv).visibility = View.GONE
        }
        findViewById<View>(R.id.space_detail_i).setOnClickListener {
            // Members are capped at 20. At 20 or more a toast is shown; otherwise
            // AddMemberActivity opens with the current list, using request code 0.
            if (spaceMemberList.size >= 20) {
                CustomUtils.showToast(getString(R.string.str_03e8))
            } else {
                ARouter.getInstance().build("/app/AddMemberActivity").withInt("spaceId", spaceId)
                    .withSerializable("memberList", spaceMemberList).withBoolean("isMySpace", intent.getBooleanExtra("isMySpace", false)).navigation(this, 0)
            }
        }
        // The activity title comes from the spaceName extra.
        title = intent.getStringExtra("spaceName")
        //可以邀请人才显示该布局
        findViewById<View>(R.id.space_detail_i).visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_space_detail
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked. Both 0xC9 and RESULT_OK rerun initData, which requests
        // the member list again and, through the loadState observer, the check-in data.
        when (resultCode) {
            0xC9 -> {
                if (this::spaceMemberList.isInitialized) {
                    spaceMemberList.toMutableList().clear()
                }
                initData()
            }
            Activity.RESULT_OK -> {
                if (this::spaceMemberList.isInitialized) {
                    spaceMemberList.toMutableList().clear()
                }
                initData()
            }
        }
    }

    /**
     * super finishes the activity first; MainActivity is opened only when
     * Utils.isMainActivityOnTop reports false.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!Utils.isMainActivityOnTop(this)) {
            ARouter.getInstance().build("/app/MainActivity").navigation()
        }
    }

    /**
     * initData sets spaceId and starts the load, initView creates the adapters the observers write
     * to, and binds subscribes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
        binds()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back key event (repeatCount 0) is handled here. Returning true stops the
        // framework from processing it further, and held-key repeats fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (!Utils.isMainActivityOnTop(this)) {
                ARouter.getInstance().build("/app/MainActivity").navigation()
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
