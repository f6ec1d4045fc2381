/*
 * Shows the current user's family spaces in a list and lets them create, rename, delete, share and
 * manage each space. The list state comes from FamilySpaceViewModel: onResume and every successful
 * create or delete request a reload, and the spaceList observer swaps between an empty-state
 * layout and the list while feeding the adapter. initView must run before binds so the adapter
 * exists when data arrives. Row taps are dispatched by child view id in one listener. The same
 * position indexes both dataList and the adapter's data. A per-row action card is opened by the
 * "more" button and collapsed by toolbar taps and stray touches on the screen.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.ui.adapter.FamilySpaceAdapter
import com.welsanex.lepucare.mvvm.data.SpaceMemberInfo
import com.welsanex.lepucare.mvvm.data.SpaceMemberInfoListBean
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.FamilySpaceViewModel
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.wxapi.LingyuWeChat
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import dagger.hilt.android.AndroidEntryPoint
import org.xutils.common.util.DensityUtil

@Route(path = "/app/FamilySpaceActivity")
@AndroidEntryPoint
class FamilySpaceActivity : Hilt_FamilySpaceActivity() {
    override fun getLayoutId(): Int {
        return R.layout.familyspace_activity
    }

    /**
     * Scoped to this activity by the viewModels delegate; its spaceList, createState and
     * deleteState streams drive every screen update below.
     */
    private val mViewModel: FamilySpaceViewModel by viewModels()
    /**
     * Latest list received from spaceList; child-click handlers read rows from it by adapter
     * position, so it must stay in step with the adapter's data.
     */
    var dataList: List<SpaceMemberInfoListBean>? = null
    private var spaceAdapter: FamilySpaceAdapter? = null
    /*观察数据的变化*/
    private fun binds() {
        // Errors and data are checked independently, so a result carrying both shows the error and
        // still renders the data.
        this.observe(mViewModel.spaceList) {
            if (it.throwable != null) {  //返回有异常时进行处理
                HttpError.showError(it.throwable, this)
            }
            if (it.data != null) {
                dataList = it.data
                   // An empty list shows the blank_rl placeholder and hides the scroll view; any
                   // rows reverse that.
                   if (dataList!!.isNullOrEmpty()) {
                       findViewById<RelativeLayout>(R.id.blank_rl).visibility = View.VISIBLE
                       findViewById<NestedScrollView>(R.id.scroll_space).visibility = View.GONE
                   } else {
                       findViewById<RelativeLayout>(R.id.blank_rl).visibility = View.GONE
                       findViewById<NestedScrollView>(R.id.scroll_space).visibility = View.VISIBLE
                   }
                // The adapter gets a new mutable copy, so later adapter edits do not change
                // dataList.
                spaceAdapter?.setNewInstance(dataList!!.toMutableList())
            }
        }
        // After a successful create the list is fetched again for the logged-in user; on error
        // only the message is shown and the list is left as it is.
        this.observe(mViewModel.createState) {
            if (it.throwable != null) {
                HttpError.showError(it.throwable, this)
            } else {
                mViewModel.getFamilySpace(LoginUtil.getUserId().toInt())
            }
        }
        // Same pattern as creation: a successful delete triggers a fresh getFamilySpace call,
        // which refills the list through the spaceList observer.
        this.observe(mViewModel.deleteState){
            if (it.throwable != null) {
                HttpError.showError(it.throwable, this)
            } else {
                mViewModel.getFamilySpace(LoginUtil.getUserId().toInt())
            }
        }
    }

    /**
     * Builds a single create-space dialog builder here and opens it from two places: the toolbar's
     * right text and the create_space_btn button.
     */
    private fun createSpaceView(){
        setTitle(getString(R.string.add_family))
        val customize = layoutInflater.inflate(R.layout.create_space_dialog,null)
        val nameEt = customize.findViewById<EditText>(R.id.et_name)
        // autoDismiss(false) means the dialog stays open after a button press until the callbacks
        // call dismiss themselves.
        val dialog = MaterialDialog.Builder(this)
            .customView(customize,false)
            .positiveText(R.string.creat_family)
            .negativeText(R.string.str_cancel)
            .autoDismiss(false)
            .onNegative { dialog, _ -> dialog.dismiss() }
            .onPositive { dialog, _ ->
                //创建家庭
                mViewModel.createSpace(LoginUtil.getUserId().toInt(), nameEt.text.toString())
                // The same inflated view and EditText back every opening of this dialog, so the
                // field is cleared to keep the previous name out of the next one.
                nameEt.setText("")
                 dialog.dismiss()
             }
        // The right-hand text view lives inside the included family_title layout and is looked up
        // through the R class of the com.welsanex.db module.
        val toolbarRight =
            findViewById<View>(R.id.family_title).findViewById<TextView>(com.welsanex.db.R.id.public_toolbar_right_tv)
        toolbarRight.text = getString(R.string.creat_family)
        // Collapses any open row action card before showing the dialog; the create_space_btn path
        // at the bottom does not do this.
        toolbarRight.setOnClickListener {
            spaceClickGoneMoreUi()
            dialog.show()
        }
        findViewById<Button>(R.id.create_space_btn).setOnClickListener {
            dialog.show()
        }
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        // Turns two phrases inside the description text into blue, non-underlined clickable spans;
        // their onClick handlers do nothing, so only the styling is visible.
        val shapeDes = findViewById<TextView>(R.id.tv_shape_description)
        val desText = getString(R.string.share_space_description)
        val spannableString = SpannableString(desText)
        val strPhone = getString(R.string.share_space)
        // The span runs from the first occurrence of share_space within share_space_description to
        // that start plus its length; the phrase must occur in the description for the range to be
        // valid.
        val indexStr = desText.indexOf(strPhone)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(p: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.blue)
                ds.isUnderlineText = false
            }
        }, indexStr, indexStr + strPhone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val strPublicNumber = getString(R.string.enter_space)
        val indexPublic = desText.indexOf(strPublicNumber)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(p: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.blue)
                ds.isUnderlineText = false
            }
        }, indexPublic, indexPublic + strPublicNumber.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The SpannableString is assigned after both spans are set, so the TextView receives the
        // finished styling.
        shapeDes.text = spannableString
        // Order matters here: createSpaceView wires the toolbar and dialog, then spaceAdapterView
        // creates spaceAdapter, which the observers in binds rely on.
        createSpaceView()
        spaceAdapterView()
    }

    private fun spaceAdapterView() {
        val layoutManager = LinearLayoutManager(this) //创建线性布局
        layoutManager.orientation = LinearLayoutManager.VERTICAL //设置为垂直布局
        val spaceRv = findViewById<RecyclerView>(R.id.spaceRv)
        spaceRv.layoutManager = layoutManager
        // Nested scrolling is turned off because the RecyclerView sits inside scroll_space, so the
        // outer NestedScrollView does the scrolling.
        spaceRv.isNestedScrollingEnabled = false
        spaceAdapter = FamilySpaceAdapter(R.layout.space_item)
        spaceRv.adapter = spaceAdapter
        // One builder is shared by all rename actions; each rename tap sets a new custom view and
        // positive callback on it before showing it.
        val inputNameDialog = MaterialDialog.Builder(this)
            .onNegative { dialog, _ -> dialog.dismiss() }
        spaceAdapter?.setOnItemClickListener { _, _, _ ->

        }
        spaceAdapter?.setOnItemChildClickListener { adapter, view, position ->

            when(view.id) {
                R.id.shape_lin ->{
                    // Position comes from the adapter but the row is read from dataList; both hold
                    // the same items after each spaceList update.
                    val data = dataList?.get(position)//获得行数据
                    if (data?.spaceMemberInfoList != null) {
                        val members = data.spaceMemberInfoList!!
                        // Membership is capped: with 20 or more members a toast is shown and
                        // nothing opens; with 19 the add-member screen opens.
                        if (members.size >= 20) {
                            CustomUtils.showToast(getString(R.string.member_upper_limit))
                            return@setOnItemChildClickListener
                        }
                        // The members are copied into an ArrayList because withSerializable needs
                        // a Serializable value to put into the navigation extras.
                        val memberList: MutableList<SpaceMemberInfo> = mutableListOf<SpaceMemberInfo>().also {
                            it.addAll(members.toList())
                        }
                        // Opens the add-member screen with the space id, the current members and
                        // this activity's own isMySpace extra, using request code 0.
                        ARouter.getInstance()
                            .build("/app/AddMemberActivity")
                            .withInt("spaceId", data.spaceId)
                            .withSerializable("memberList", ArrayList<SpaceMemberInfo>().also { it.addAll(memberList) })
                            .withBoolean("isMySpace", intent.getBooleanExtra("isMySpace", false))
                            .navigation(this, 0)
                    }
                }
                // Hides the row's action card, then reuses inputNameDialog with a freshly inflated
                // view titled for renaming.
                R.id.tv_space_edit_name->{
                    spaceAdapter!!.getViewByPosition(position, R.id.ll_edit_del_space_card)?.visibility = View.GONE
                    val customize =layoutInflater.inflate(R.layout.create_space_dialog,null)
                    val nameEt = customize.findViewById<EditText>(R.id.et_name)
                    val title = customize.findViewById<TextView>(R.id.tv_title)
                    title.text = getString(R.string.rename_family)
                    // The row is captured now, so the positive callback renames the space that was
                    // tapped even if the dialog stays open.
                    val member =spaceAdapter!!.data[position]
                    var content: String
                    inputNameDialog.customView(customize,false)
                        .positiveText(R.string.creat_family)
                        .negativeText(R.string.str_cancel)
                        .autoDismiss(false)
                        .onPositive { dialog, _ ->
                            content = nameEt.text.toString()
                            // A blank or whitespace-only name returns early; with
                            // autoDismiss(false) the dialog stays open for another try.
                            if (content.isBlank()) {
                                return@onPositive
                            }
                            mViewModel.editSpace(member.spaceId,nameEt.text.toString())
                            nameEt.setText("")
                            dialog.dismiss()
                        }

                    inputNameDialog.show()
                }
                R.id.shape_del_lin ->{
                    // Deletion asks for confirmation first; the dialog cannot be cancelled by back
                    // or an outside touch, only by its buttons.
                    MaterialDialog.Builder(this)
                            .title(getString(R.string.space_is_deleted))
                            .content(R.string.space_is_not)
                            .negativeText(R.string.str_cancel)
                            .positiveText(R.string.confirm)
                            .onPositive { dialog, _ ->
                                dialog.dismiss()
                                spaceAdapter!!.getViewByPosition(position, R.id.ll_edit_del_space_card)?.visibility=View.GONE
                                // The spaceId comes from the listener's adapter argument cast to
                                // SpaceMemberInfoListBean; the result arrives through the
                                // deleteState observer, which reloads the list.
                                val delSpaceItemId =(adapter.data[position] as SpaceMemberInfoListBean).spaceId
                                mViewModel.deleteSpace(delSpaceItemId)
                            }
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .show()
                }
                R.id.shape_miniapp->{
                    // AntiShakeUtil filters repeated taps on the same view so one press sends a
                    // single launch request.
                    if (!AntiShakeUtil.isRepeatedClick(view)) {
                        val spaceId = spaceAdapter!!.data[position].spaceId
                        val accountId = LoginUtil.getUserId()
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = Const.MINI_PROGRAM_ID // 填写小程序原始id
                        // Path example: spaceId 7 and user id 42 give MINI_PROGRAM_PATH followed
                        // by SpaceID=7&accountId=42&memberId=$-1, where the escaped dollar is a
                        // literal character.
                        req.path = Const.MINI_PROGRAM_PATH + "SpaceID=" + spaceId + "&accountId=" + accountId + "&memberId=\$-1"// 填写微信小程序路径
                        req.miniprogramType = 0
                        LingyuWeChat.getInstance().getWxApi().sendReq(req)
                    }
                }
                // Toggles the row's action card: a tap while it is visible hides it and stops;
                // otherwise it is shown and its buttons are set up for this row.
                R.id.shape_ll_more -> { //更多,点击后影藏列表上的一些图标
                    val layoutShape =spaceAdapter!!.getViewByPosition(position, R.id.ll_edit_del_space_card)!!
                    if (layoutShape.visibility==View.VISIBLE) {
                        layoutShape.visibility = View.GONE
                        return@setOnItemChildClickListener
                    }
                    layoutShape.visibility = View.VISIBLE
                    LogUtils.i("dataList======" + dataList?.get(position)?.isMySpace)
                    //用于家庭空间的图标控制
                    val delSpace = spaceAdapter!!.getViewByPosition(position, R.id.shape_del_lin)//删除空间
                    val tvCodeJump = spaceAdapter!!.getViewByPosition(position, R.id.ll_code_jump)
                    val memberManage = spaceAdapter!!.getViewByPosition(position, R.id.shape_lin)//成员管理
                    val miniApp =spaceAdapter!!.getViewByPosition(position, R.id.ll_mini_app)
                    val tvSpaceEditName =spaceAdapter!!.getViewByPosition(position, R.id.tv_space_edit_name)//编辑空间名称

                    // For the user's own space, delete, code-jump, member management and the mini
                    // app entry are shown and the rename button's bottom margin is 0dp; for other
                    // spaces these four are hidden and the margin becomes 11dp, converted to
                    // pixels.
                    if (dataList?.get(position)?.isMySpace == true) { //用于判断是否是我的空间~。
                        delSpace?.visibility = View.VISIBLE
                        tvCodeJump?.visibility = View.VISIBLE
                        memberManage?.visibility = View.VISIBLE
                        miniApp?.visibility = View.VISIBLE
                        // The cast requires the rename view's parent to be a RelativeLayout.
                        val layoutParams = (tvSpaceEditName?.layoutParams as RelativeLayout.LayoutParams)
                        layoutParams.bottomMargin = DensityUtil.dip2px(0f)
                        tvSpaceEditName.layoutParams = layoutParams
                    }else{
                        delSpace?.visibility = View.GONE
                        tvCodeJump?.visibility = View.GONE
                        memberManage?.visibility = View.GONE
                        miniApp?.visibility = View.GONE
                        val layoutParams = (tvSpaceEditName?.layoutParams as RelativeLayout.LayoutParams)
                        layoutParams.bottomMargin = DensityUtil.dip2px(11f)
                        tvSpaceEditName.layoutParams = layoutParams
                    }
                }
                // Same launch request as the shape_miniapp branch, reached from a different child
                // view of the row.
                R.id.shape_jump_miniapp ->{
                    if (!AntiShakeUtil.isRepeatedClick(view)) {
                        val spaceId = spaceAdapter!!.data[position].spaceId
                        val accountId = LoginUtil.getUserId()
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = Const.MINI_PROGRAM_ID // 填写小程序原始id
                        req.path = Const.MINI_PROGRAM_PATH + "SpaceID=" + spaceId + "&accountId=" + accountId + "&memberId=\$-1"// 填写微信小程序路径
                        req.miniprogramType = 0
                        LingyuWeChat.getInstance().getWxApi().sendReq(req)
                    }
                }
                // Shares the tapped row's space through LingyuWeChat.shareSpace, passing only its
                // spaceId.
                R.id.shape_share_wechat ->{
                    LingyuWeChat.getInstance().shareSpace(this, spaceAdapter!!.data[position].spaceId)
                }
            }
        }
    }

    /**
     * Walks positions 0 to itemCount-1 and hides each row's action card; rows with no view from
     * getViewByPosition are skipped by the ?. call.
     */
    private fun spaceClickGoneMoreUi() { //隐藏所有item的操作栏
        var i=1
        // Example: with 3 items, i runs 1, 2, 3, touching positions 0, 1, 2, and returns once i
        // equals itemCount; with 0 items the loop body never runs.
        while (i <= spaceAdapter?.itemCount!!){
            spaceAdapter!!.getViewByPosition(i-1,R.id.ll_edit_del_space_card)?.visibility=View.GONE
            if (i==spaceAdapter?.itemCount){
                return
            }else{
                i++
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView runs before binds so spaceAdapter is already set when the observers first push
        // data into it.
        initView()
        binds()
    }


    /*重写onResume，请求新数据
    * */
    override fun onResume() {
        super.onResume()
        // Loads the list on every resume, so returning from the add-member screen or another app
        // shows current data.
        mViewModel.getFamilySpace(LoginUtil.getUserId().toInt())
    }

    /**
     * Called for touches that no child view handles; it collapses every open action card and
     * returns false, so the event is not reported as consumed.
     */
    override  fun onTouchEvent(event: MotionEvent?): Boolean {
        spaceClickGoneMoreUi()
        return false
    }
    /**
     * 监听返回按钮
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back key-down is handled. If MainActivity is not on top it is opened,
        // then this screen finishes. Returning true consumes the key, so super.onKeyDown does not
        // run for it.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (!Utils.isMainActivityOnTop(this)) {
                ARouter.getInstance().build("/app/MainActivity").navigation()
            }
            finish()
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Runs the default back behaviour first, then opens MainActivity when it is not already on
     * top, matching the onKeyDown path.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!Utils.isMainActivityOnTop(this)) {
            ARouter.getInstance().build("/app/MainActivity").navigation()
        }
    }

}
