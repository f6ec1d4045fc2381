/*
 * Lets the user add members to a space by scanning a QR code, by searching an ID, or by picking
 * from locally stored body-fat users. On creation the views and listeners are set up first, then
 * the members already in the space are read from the intent and a local query starts, and then the
 * view model's results are observed. Local results are filtered against the existing members into
 * filterMemberList. The adapter, the select-all handler and the add handler all read and change
 * that list through each bean's isSelected flag. Tapping the search card shows a guide overlay
 * whose shown and dismissed callbacks switch the card between its display and edit states.
 */
package com.welsanex.lepucare.mvvm.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.mvp.ui.adapter.LocalMemberAdapter
import com.welsanex.lepucare.mvvm.data.MemberId
import com.welsanex.lepucare.mvvm.data.SpaceMemberInfo
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MemberInformationViewModel
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.DialogHelper
import com.welsanex.lepucare.util.permission.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_add_member.*
import org.xutils.common.util.DensityUtil

/**
 * Reached through the router at the path below; the intent is read for memberList, spaceId and
 * isMySpace extras.
 */
@AndroidEntryPoint
@Route(path = "/app/AddMemberActivity")
class AddMemberActivity : Hilt_AddMemberActivity() {

    /**
     * Serves both the local member query and the add request; bind observes both of its state
     * streams.
     */
    private val localMemberViewModel: MemberInformationViewModel by viewModels()

    /**
     * Members already in the space, set in initData before bind starts observing the query result
     * that is compared against it.
     */
    lateinit var existMemberList:List<SpaceMemberInfo>

    /**
     * Created in localMemberView, which initView runs before bind, so the query observer can hand
     * it data.
     */
    lateinit var memberListAdapter:LocalMemberAdapter

    /**
     * Local users not yet in the space. Selection is read back from this list by adapter position,
     * so its order must match what the adapter shows.
     */
    private val filterMemberList = ArrayList<BodyFatUserBean>()

    /**
     * Set when the search card is tapped; the search button, which only becomes visible while the
     * guide is shown, dismisses it.
     */
    lateinit var guide: Guide

    override fun getLayoutId(): Int {
        return R.layout.activity_add_member
    }
    private fun initData() {
        // Read before the query starts so the filter in bind has members to compare against.
        existMemberList =  intent.getSerializableExtra("memberList") as ArrayList<SpaceMemberInfo>
        localMemberViewModel.queryLocalMemberInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: initView creates the adapter and listeners, initData sets
        // existMemberList, and only then does bind observe results that use both.
        initView()
        initData()
        bind()
    }

    private fun bind() {
        // Each query result rebuilds filterMemberList, keeping only local users that match no
        // existing member.
        observe(localMemberViewModel.localMemberStateData){
            it.data?.let {
                filterMemberList.clear()
                val list = ArrayList<BodyFatUserBean>()
                for (member in it as List<BodyFatUserBean>){
                    var exist = false
                    for (existMember in existMemberList){
                        // A FamilyID of -1 means the user is matched by UserID against accountId;
                        // any other FamilyID is matched against memberId. For example, FamilyID 7
                        // with an existing memberId 7 is dropped, and FamilyID -1 with UserID 42
                        // is dropped only if some existing accountId is 42.
                        if(member.FamilyID.toInt()!= -1){
                            LogUtils.i("FamilyID===${member.FamilyID}===existMember=${existMember.memberId}")
                            exist = member.FamilyID.toInt() == existMember.memberId.toInt()
                            // Stopping at the first match keeps exist true; without the break, a
                            // later non-matching member would reset it to false.
                            if (exist)break
                        }else{
                            LogUtils.i("FamilyID==22=${member.UserID}===existMember=${existMember.accountId}")
                            exist = member.UserID.toInt() == existMember.accountId.toInt()
                            if (exist)break
                        }
                    }
                    if(exist == false){
                        list.add(member)
                    }
                }
                for (bean in list){
                    filterMemberList.add(bean)
                }
                // With nothing left to add, the select-all row, the list card and the add button
                // are hidden, and the adapter is not given data.
                if(filterMemberList.isEmpty()){
                    all_select_container.visibility = View.GONE
                    existing_cv.visibility = View.GONE
                    add_member_btn_container.visibility = View.GONE
                }else{
                    // The adapter gets its own list holding the same bean objects, so setting
                    // isSelected through filterMemberList shows up in the adapter.
                    val newList = filterMemberList.toMutableList()
                    memberListAdapter.setNewInstance(newList)
                }
            }

        }


       // An error is shown and the screen stays open; a non-null result returns RESULT_OK to the
       // caller, shows a toast and closes.
       observe(localMemberViewModel.addLocalMemberStateData){
           it.throwable?.let {
               HttpError.showError(it, this)
           }
           it.data?.let {
               setResult(Activity.RESULT_OK)
               CustomUtils.showToast(getString(R.string.added))
               finish()
           }
       }
    }

    private fun initToolbarView() {
        setTitle(getString(R.string.addmember))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initView() {
        scan_member_qr_cv.setOnClickListener {
            startQrScan()
        }
        searchMemberView()
        localMemberView()
        initToolbarView()
    }

    /**
     * Puts the search card into edit mode inside a highlighted guide overlay. It also wires the
     * input so the search button looks active only while text is present.
     */
    private fun initViewMask(){
        space_detail_cl.setOnClickListener {
            if(guide!=null)
                guide.dismiss()
        }
        search_id_input_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               // An empty field gets the inactive background, and any typed character switches it
               // to the active one.
               if(search_id_input_et.text.toString().length == 0){
                   search_id_btn.background = resources.getDrawable(R.drawable.solid_search_inactive_shape)
               }else{
                   search_id_btn.background = resources.getDrawable(R.drawable.solid_search_active_shape)
               }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The overlay highlights search_member_cv with rounded corners and padding, and a touch
        // outside it dismisses the guide.
        val builder = GuideBuilder()
        builder.setTargetView(search_member_cv)
            .setAlpha(102)
            .setFullingColorId(R.color.c_80000000)
            .setHighTargetCorner(20)
            .setOverlayTarget(false)
            .setOutsideTouchable(true)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener{
            // On dismiss the icon moves back to a 98dp left margin, converted to pixels. The card
            // shows its static text again and becomes clickable.
            override fun onDismiss() {
                var params:RelativeLayout.LayoutParams = search_icon_iv.layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = DensityUtil.dip2px(98.toFloat())
                search_icon_iv.layoutParams = params
                search_id_btn.visibility = View.GONE
                search_member_cv.isClickable = true
                search_id_input_tv.visibility = View.VISIBLE
                search_id_input_et.visibility = View.GONE
                search_id_btn.visibility = View.GONE
            }

            // On show the icon moves to a 16dp margin, and the editable field and search button
            // replace the static text. The card stops taking clicks, so tapping it does not start
            // another guide.
            override fun onShown() {
                var params:RelativeLayout.LayoutParams = search_icon_iv.layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = DensityUtil.dip2px(16.toFloat())
                search_icon_iv.layoutParams = params
                search_id_btn.visibility = View.VISIBLE
                search_member_cv.isClickable = false
                search_id_input_tv.visibility = View.GONE
                search_id_input_et.visibility = View.VISIBLE
                search_id_btn.visibility = View.VISIBLE
            }
        })
        guide = builder.createGuide()
        guide.show(this)
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun localMemberView(){
        // Only selected beans are sent, each as its FamilyID and UserID; with none selected no
        // request is made. spaceId falls back to 0 when the extra is absent.
        add_member_btn.setOnClickListener {
            val list = ArrayList<MemberId>()
            for (member in filterMemberList){
                if(member.isSelected)
                    list.add(MemberId(member.FamilyID.toInt(),member.UserID.toInt()))
            }
            if(list.isNotEmpty())
                localMemberViewModel.addLocalMember(intent.getIntExtra("spaceId",0),list)
        }
        all_select_tv.setOnClickListener(View.OnClickListener {

            // The label's current text holds the toggle state. If it reads cancel-select,
            // everything is deselected and the add button is disabled; otherwise everything is
            // selected and the button is enabled.
            if (all_select_tv.text.equals(getString(R.string.cancel_select))){
                all_select_tv.text = getString(R.string.select_all)
                for (member in filterMemberList){
                    member.isSelected = false
                }
                add_member_btn.background = getDrawable(R.drawable.solid_disable_shape)
                add_member_btn.isEnabled = false
            }else{
                all_select_tv.text = getString(R.string.cancel_select)
                for (member in filterMemberList){
                    member.isSelected = true
                }
                add_member_btn.isEnabled = true
                add_member_btn.background = getDrawable(R.drawable.solid_blue_shape)
            }
            memberListAdapter.notifyDataSetChanged()
        })
        // Created empty; items arrive from the local query observer in bind.
        memberListAdapter = LocalMemberAdapter(R.layout.item_local_user, null)
        existing_rv.adapter = memberListAdapter
        // Nested scrolling is off, so the list scrolls with its parent instead of on its own.
        existing_rv.isNestedScrollingEnabled = false
        existing_rv.setHasFixedSize(true)
        val m = LinearLayoutManager(this)
        m.orientation = RecyclerView.VERTICAL
        existing_rv.layoutManager = m

        memberListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.rb_member_select){
                // The tapped position indexes filterMemberList directly, so the bean flipped here
                // is the one the adapter shows at that row.
                filterMemberList[position].isSelected = !filterMemberList[position].isSelected
                memberListAdapter.notifyItemChanged(position)
                // The add button is enabled if any member is selected; the scan stops at the first
                // selected one.
                var isEnable = false
               for (member in filterMemberList){
                    if(member.isSelected){
                       isEnable = true
                       break
                   }
               }
               if(isEnable){
                   add_member_btn.background = getDrawable(R.drawable.solid_blue_shape)
                   add_member_btn.isEnabled = true
               }else{
                   add_member_btn.background = getDrawable(R.drawable.solid_disable_shape)
                   add_member_btn.isEnabled = false
               }
            }
        }
    }

    private fun searchMemberView(){
        search_member_cv.setOnClickListener {
            initViewMask()
        }
        search_id_btn.setOnClickListener {
            val id = search_id_input_et.text.toString()
            // A blank entry does nothing. Otherwise the guide is closed and the member info screen
            // opens in search mode with the typed text as uuid.
            if (id.isBlank()) return@setOnClickListener
            guide.dismiss()
            ARouter.getInstance().build("/app/MemberInfoActivity")
                .withInt("spaceId",intent.getIntExtra("spaceId",0))
                .withString("uuid",search_id_input_et.text.toString())
                .withBoolean("isSearch",true)
                .withBoolean("isMySpace",intent.getBooleanExtra("isMySpace", false))
                .navigation()
        }
    }

    private fun startQrScan(){
        // Asks for the camera permission group; the scan screen opens only from the granted
        // callback.
        PermissionUtils.permission(Manifest.permission_group.CAMERA)
            .callback( object : PermissionUtils.FullCallback{
            override fun onDenied(
                permissionsDeniedForever: List<String>,
                permissionsDenied: List<String>
            ) {
                // Only a permanent denial leads to the settings dialog; an ordinary denial just
                // returns.
                if (permissionsDeniedForever.isNotEmpty()) {
                    // Open Settings Dialog
                    DialogHelper.showPermissionSettingDialog(this@AddMemberActivity, getString(R.string.open_settings_pre) +
                            getString(R.string.cam_perm), null)
                }
            }

            override fun onGranted(permissionsGranted: List<String>) {
                ARouter.getInstance().build("/app/ScanQrAddMemberActivity").withInt("spaceId",intent.getIntExtra("spaceId",0))
                    .withBoolean("isMySpace",intent.getBooleanExtra("isMySpace", false)).navigation()
            }

        }).rationale { request: PermissionUtils.OnRationaleListener.ShouldRequest ->
            DialogHelper.showRationaleDialog(this@AddMemberActivity, request,
                getString(R.string.open_settings_pre) + getString(R.string.cam_perm))
        }.request()
    }



}
