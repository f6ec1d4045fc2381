/*
 * Shows one member's profile inside a space and lets the viewer add themselves as a local member,
 * invite another account, open the member's main page, leave or remove from the space, and toggle
 * a per-space data switch. onCreate picks one of two loading paths from the launch intent: a
 * search path that queries by space and uuid and renders through memberInfoUi, or a direct path
 * that fetches by account and member id and renders through returnUserInfo. bind subscribes to the
 * view model's state streams, and each action's result re-queries the member, sets a result code
 * or closes the screen. The fields userId, memberId, invited and loginToken are filled by the
 * render callbacks and read by the click handlers set up in initView, so buttons act on the most
 * recently loaded data.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.MemberId
import com.welsanex.lepucare.mvvm.data.MemberInfoBean
import com.welsanex.lepucare.mvvm.enum_.InvitedState
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MemberInformationViewModel
import com.welsanex.lepucare.mvvm.viewstate.QrScanState
import com.welsanex.lepucare.mvvm.viewstate.UserInfoState
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_member_info.*

@AndroidEntryPoint
@Route(path = "/app/MemberInfoActivity")
class MemberInfoActivity : Hilt_MemberInfoActivity() {
    override fun getLayoutId() = R.layout.activity_member_info
    // Read from the intent; when true it widens who gets the leave dialog and keeps the delete
    // button visible for other accounts.
    var isMySpace = false
    override fun getUserId() = userId
    var a = false
    // Taken from the intent on the direct path and overwritten by memberInfoUi; the delete handler
    // compares it with -1.
    var memberId = 0
    var spaceId = 0
    // Account id of the shown member; 0 means none is known yet, and the state and delete click
    // handlers then return without acting.
    private var userId = 0
    // Filled from either response and forwarded to the main page screen as userToken.
    var loginToken = ""
    private val memberInformationViewModel by viewModels<MemberInformationViewModel>()

    // Set only on the search path; used for re-queries after add or invite and shown as the
    // member's id text by memberInfoUi.
    var uuid = ""
    // Holds an InvitedState ordinal; the initial -1 matches no branch in the state click handler,
    // so taps before data arrives do nothing.
    var invited = -1

    // Replaces the id that getUserId returns and that the click handlers use.
    fun setUserId(userId: Int) {
        this.userId = userId
    }

    private fun bind() {
        // The two loading paths render through separate streams; this one serves the search path.
        this.observe(memberInformationViewModel.memberQueryStateData, ::memberInfoUi)
        this.observe(memberInformationViewModel.addLocalMemberStateData) {
            LogUtils.i("Thread===${Thread.currentThread()}")
            if (it.isLoading) showLoading() else hideLoading()
            if (it.throwable != null) {
                HttpError.showError(it.throwable, this)
            }
            if (it.data != null) {
                CustomUtils.showToast(getString(R.string.toast_add_success))
                // Re-querying refreshes inviteStatus so the state button moves out of the
                // add/invite state.
                memberInformationViewModel.queryMemberInfo(spaceId, uuid)
            }
        }
        this.observe(memberInformationViewModel.inviteMemberStateData) {
            if (it.isLoading) showLoading() else hideLoading()
            if (it.error != null) {
                HttpError.showError(it.error, this)
            }
            if (it.data != null) {
                CustomUtils.showToast(getString(R.string.toast_send_success))
                memberInformationViewModel.queryMemberInfo(spaceId, uuid)
            }
        }

        // No loading indicator here; on success RESULT_OK tells the caller a member left, and the
        // screen closes.
        this.observe(memberInformationViewModel.memberExitSpaceStateData) {
            if (it.error != null) {
                HttpError.showError(it.error, this)
            }
            if (it.data != null) {
                setResult(RESULT_OK)
                finish()
            }
        }
        this.observe(memberInformationViewModel.userInfoStateData, ::returnUserInfo)

        this.observe(memberInformationViewModel.dataSwitchStateData) {
            if (it.isLoading) showLoading() else hideLoading()
            if (it.data != null) {
                // 201 is the same code onActivityResult sets, so the caller gets one signal that
                // something changed.
                setResult(201)
                CustomUtils.showToast(getString(R.string.data_switch_success))
            }
            if (it.throwable != null) {
                HttpError.showError(it.throwable, this)
            }
        }
    }


    // The member query is started before bind and initView run, so the render callbacks depend on
    // the view model's streams for the result.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isSearch picks the path: true queries by spaceId and uuid, false fetches by accountId
        // and memberId.
        if (intent.getBooleanExtra("isSearch", false)) {
            spaceId = intent.getIntExtra("spaceId", 0)
            uuid = (intent.getStringExtra("uuid")).toString()
            isMySpace = intent.getBooleanExtra("isMySpace", false)
            memberInformationViewModel.queryMemberInfo(spaceId, uuid)
        } else {
            spaceId = intent.getIntExtra("spaceId", 0)
            userId = intent.getIntExtra("accountId", 0)
            memberId = intent.getIntExtra("memberId", 0)
            isMySpace = intent.getBooleanExtra("isMySpace", false)
            // Ids are sent as strings; with missing extras both become "0".
            memberInformationViewModel.getUserInfo(userId.toString(), memberId.toString())
        }

        bind()
        initView()
    }

    // Any child returning RESULT_OK, such as the sharing config screen opened with request code 0,
    // sets this screen's result to 201; the request code is not checked.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            setResult(201)
        }
    }


    private fun initView() {
        // The member name comes from the displayed text, so it reflects whatever was last
        // rendered.
        findViewById<ConstraintLayout>(R.id.shared_data_this_space_cl).setOnClickListener {
            ARouter.getInstance().build("/app/DataSharedConfigActivity")
                .withInt("memberId", memberId)
                .withInt("userId", userId)
                .withInt("spaceId", spaceId)
                .withString("memberName", tv_name.text.toString())
                .navigation(this, 0)
        }

        tv_member_state.setOnClickListener {
            // invited is compared with enum ordinals, so the server's status numbers must follow
            // InvitedState's declaration order.
            if (invited == InvitedState.REFUSED.ordinal || invited == InvitedState.NOT_INVITED.ordinal) {
                if (userId == 0) return@setOnClickListener
                if (userId == LoginUtil.getUserId().toInt()) {//点击自己添加为本地成员
                    val data: MutableList<MemberId> = ArrayList()
                    data.add(MemberId(memberId, userId))
                    memberInformationViewModel.addLocalMember(spaceId, data)
                } else {//给非本人，非本地用户发送邀请
                    memberInformationViewModel.inviteMember(spaceId, memberId, userId)
                }
            } else if (invited == InvitedState.JOINED.ordinal) {//点击转到主页
                // Passes loginToken so the main page can load that account's data.
                ARouter.getInstance().build("/app/MemberAllDataActivity")
                    .withInt("userId", userId)
                    .withInt("spaceId", spaceId)
                    .withInt("memberId", memberId)
                    .withString("memberName", tv_name.text.toString())
                    .withString("userToken", loginToken)
                    .navigation()
            }
        }
        tv_delete.setOnClickListener {
            if (userId == 0) return@setOnClickListener
            // Defaults used for leaving another space or removing another member; replaced below
            // for the own-space case.
            var title = getString(R.string.exit_tip_str)
            var mes = getString(R.string.exit_space_content)
            LogUtils.i("userId===$userId===nowID===${LoginUtil.getUserId().toInt()}===$isMySpace")

            //本人在自己的空间中（memberId=-1）使用单独的提示
            if (userId == LoginUtil.getUserId().toInt() && memberId == -1 && isMySpace) {
                title = getString(R.string.tip_str)
                mes = getString(R.string.my_space_exit_tip)
            }

            // Example: viewing another account in a space that is not the user's own makes both
            // checks false, so no dialog opens and nothing is sent.
            if (userId == LoginUtil.getUserId().toInt() || isMySpace) {
                MaterialDialog.Builder(this)
                    .title(title)
                    .content(mes)
                    .negativeText(R.string.cancel_dialog)
                    .positiveText(R.string.confirm_dialog)
                    .onPositive { dialog, which ->
                        dialog.dismiss()
                        // memberId is sent as held, including -1 for the user's own entry in their
                        // own space.
                        memberInformationViewModel.memberExitSpace(spaceId, memberId, userId)
                    }
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show()
            }
        }

        switch_number.setOnClickListener(View.OnClickListener {
            // This local shadows the field, so the logged-in id goes as the operator and
            // this.userId as the shown member; isChecked already holds the state after the tap.
            val userId = LoginUtil.getUserId().toInt()
            if (switch_number.isChecked) {
                memberInformationViewModel.setDataSwitch(spaceId, userId, this.userId, memberId, true)
            } else {
                memberInformationViewModel.setDataSwitch(spaceId, userId, this.userId, memberId, false)
            }
        })
    }


    // Renders the search-path result, showing an error toast when present and filling the views
    // when data arrives.
    fun memberInfoUi(data: QrScanState) {
        if (data.throwable != null) {
            val t: Throwable = data.throwable
            // Example: a StringError with code 574 shows error_574, one with another code shows
            // its desc, and any other throwable shows the generic retry text.
            val msg: String = if (t is Errors.StringError) {
                if (t.code == 574) getString(R.string.error_574) else t.desc
            } else getString(R.string.scan_try_later)
            CustomUtils.showToast(msg)
        }
        if (data.data != null) {
            val data1 = data.data
            switch_number.setChecked(data1.switchStatus)
            // For the logged-in user's own account the data switch and its tip are hidden and the
            // sharing card is shown instead; otherwise the reverse.
            if (data1.accountId == LoginUtil.getUserId().toInt()) {
                findViewById<CardView>(R.id.switch_number_cv).visibility = View.GONE
                tip_effective_in_this_space_tv.visibility = View.GONE
                findViewById<CardView>(R.id.shared_data_this_space_cv).visibility = View.VISIBLE
            } else {
                findViewById<CardView>(R.id.switch_number_cv).visibility = View.VISIBLE
                tip_effective_in_this_space_tv.visibility = View.VISIBLE
                findViewById<CardView>(R.id.shared_data_this_space_cv).visibility = View.GONE
            }
            loginToken = data1.loginToken
            tv_name.text = data1.memberName
            public_toolbar_title.text = data1.memberName
            tv_member_userid.text = uuid
            tv_gender.text = when (data1.gender) {
                1 -> getString(R.string.gender_1)
                2 -> getString(R.string.gender_2)
                else -> getString(R.string.gender_0)
            }
            tv_birth.text = data1.birth
            tv_height.text = data1.height
            tv_weight.text = data1.weight
            // Later clicks target the account and member ids the server returned, not those from
            // the intent.
            userId = data1.accountId
            memberId = data1.memberId
            et_phone.text = data1.phone
            invited = data1.inviteStatus
            // REFUSED and NOT_INVITED share one branch: the logged-in user gets the add-local
            // label, anyone else the invite label.
            if (data1.inviteStatus == InvitedState.REFUSED.ordinal || data1.inviteStatus == InvitedState.NOT_INVITED.ordinal) {
                if (userId == LoginUtil.getUserId().toInt()) {//本人 = 添加本地
                    tv_member_state.text = getString(R.string.not_caputre_local)
                } else {//非本人 = 邀请
                    tv_member_state.text = getString(R.string.not_surver)
                }
                tv_member_state.setBackgroundResource(R.drawable.emui_style_window_btn_background_sure)
                tv_member_state.isClickable = true
                if (userId == LoginUtil.getUserId().toInt()) {//本人时显示成员信息
                    ll_member_info.visibility = View.VISIBLE
                }
            } else if (data1.inviteStatus == InvitedState.INVITING.ordinal) {//邀请中，只显示邀请中
                // While an invite is pending the button is disabled so no second invite can be
                // sent.
                tv_member_state.setBackgroundResource(R.drawable.shape_invited_bg)
                tv_member_state.isClickable = false
                tv_member_state.text = getString(R.string.invited_ing)
            } else if (data1.inviteStatus == InvitedState.JOINED.ordinal) {//已关注，全部信息
                tv_member_state.setBackgroundResource(R.drawable.emui_style_window_btn_background_sure)
                tv_member_state.isClickable = true
                tv_member_state.text = getString(R.string.show_main_page)
                // For a joined member the state button is hidden even though its text and click
                // state are set, and delete plus full info are shown.
                tv_member_state.visibility = View.GONE
                tv_delete.visibility = View.VISIBLE
                ll_member_info.visibility = View.VISIBLE
            } else if (data1.inviteStatus == InvitedState.REFUSE_JOIN.ordinal) {//不再接收邀请
                tv_member_state.setBackgroundResource(R.drawable.emui_style_window_btn_background_sure)
                tv_member_state.isClickable = true
                if (userId == LoginUtil.getUserId().toInt()) {
                    tv_member_state.text = getString(R.string.not_caputre_local)
                } else {
                    tv_member_state.text = getString(R.string.not_surver)
                }
                if (userId == LoginUtil.getUserId().toInt()) {//主显示本人信息
                    ll_member_info.visibility = View.VISIBLE
                }
            }
            // Loads the avatar as a circle-cropped bitmap into head_img.
            Glide.with(this)
                .asBitmap()
                .load(data1.pictureUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(head_img)
            //非本人且不是自己的空间时隐藏删除
            if (userId != LoginUtil.getUserId().toInt()) {
                // Runs after the branches above, so it overrides the delete button the JOINED
                // branch showed for another account outside the user's own space.
                if (!isMySpace) {
                    tv_delete.visibility = View.GONE
                }
            }
        }
    }

    // Renders the direct-path result and always treats the member as joined, setting invited to
    // JOINED so the state click opens the main page.
    fun returnUserInfo(state: UserInfoState) {
        if (state.throwable != null) {
            HttpError.showError(state.throwable, this)
        }
        if (state.data != null) {
            switch_number.setChecked(state.data.switchStatus)
            // Compares the userId from the intent, since this path never reads an account id from
            // the response.
            if (userId == LoginUtil.getUserId().toInt()) {
                findViewById<CardView>(R.id.switch_number_cv).visibility = View.GONE
                tip_effective_in_this_space_tv.visibility = View.GONE
                findViewById<CardView>(R.id.shared_data_this_space_cv).visibility = View.VISIBLE
            } else {
                findViewById<CardView>(R.id.switch_number_cv).visibility = View.VISIBLE
                tip_effective_in_this_space_tv.visibility = View.VISIBLE
                findViewById<CardView>(R.id.shared_data_this_space_cv).visibility = View.GONE
            }
            ll_member_info.visibility = View.VISIBLE
            invited = InvitedState.JOINED.ordinal
            tv_member_state.setBackgroundResource(R.drawable.emui_style_window_btn_background_sure)
            tv_member_state.isClickable = true
            tv_member_state.text = getString(R.string.show_main_page)
            tv_member_state.visibility = View.GONE
            tv_delete.visibility = View.VISIBLE
            loginToken = state.data.token
            tv_name.text = state.data.nickName
            public_toolbar_title.text = state.data.nickName
            // Shows the uuid from the response; the uuid field stays empty on this path.
            tv_member_userid.text = state.data.uuid
            tv_gender.text = when (state.data.gender) {
                1 -> getString(R.string.gender_1)
                2 -> getString(R.string.gender_2)
                else -> getString(R.string.gender_0)
            }
            tv_birth.text = state.data.birth
            tv_height.text = state.data.height
            tv_weight.text = state.data.weight
            et_phone.text = state.data.phone
        }
    }
}
