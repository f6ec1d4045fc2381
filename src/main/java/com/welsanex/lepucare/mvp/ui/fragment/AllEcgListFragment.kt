/*
 * Shows one combined list of ECG records from several device types. It also shows a header with
 * the bound device's connection state and the selected family member. The list reloads through
 * allEcgListPresenter on every resume and whenever anything is posted on the "sync_data"
 * LiveEventBus channel. allListUpdateAdapter then replaces the adapter contents. A row click first
 * calls typeListent with that record's deviceType to build a matching click handler, then passes
 * the click to it. The adapter is created in onActivityCreated, which must run before any
 * allListUpdateAdapter call, because that method dereferences mEcgAdapter with !!.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.ble.bean.sql.EcgItem
import com.welsanex.lepucare.ble.device.er2.event.Er2Event
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.mvp.inter.Bp2ItemClickInterImpl
import com.welsanex.lepucare.mvp.inter.EcgItemClickInterImpl
import com.welsanex.lepucare.mvp.inter.Er1ItemClickInterImpl
import com.welsanex.lepucare.mvp.inter.Er3ItemClickInterImpl
import com.welsanex.lepucare.mvp.inter.QueryLocalEcgData
import com.welsanex.lepucare.mvp.inter.TH12ItemClickInterImpl
import com.welsanex.lepucare.mvp.inter.WatchItemClickInterImpl
import com.welsanex.lepucare.mvp.inter.ZXItemClickInterImpl
import com.welsanex.lepucare.mvp.model.EcgDataFilterBean
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.ui.adapter.ER1.AllEcgRecordListAdapter
import com.welsanex.lepucare.mvp.ui.adapter.HomeEcgRecyclerViewDecoration
import com.welsanex.lepucare.mvvm.viewmodel.FhrDataViewModel
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.CustomEcgUtil
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evvelor.lib.duoek.model.BaseEcgRecord
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.TagBean
import com.welsanex.db.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmField

/**
 * The view fields below are filled by ButterKnife binding, so they stay null until the view is
 * bound; most code reaches them through safe calls.
 */
class AllEcgListFragment : EcgProductBaseFragment() {

    @BindView(R.id.mFloatingActionButton)
    @JvmField
    var mFloatingActionButton: Button? = null

    @BindView(R.id.mTvBack)
    @JvmField
    var mTvBack: TextView? = null

    @BindView(R.id.public_toolbar_right_tv)
    @JvmField
    var mTvRight: TextView? = null

    @BindView(R.id.headerMemberImg)
    @JvmField
    var headerMemberImg: ImageView? = null

    @BindView(R.id.headerMemberText)
    @JvmField
    var headerMemberText: TextView? = null

    @BindView(R.id.ecgRefreshLayout)
    @JvmField
    var ecgRefreshLayout: SmartRefreshLayout? = null

    @BindView(R.id.mEcgRecyclerView)
    @JvmField
    var mEcgRecyclerView: RecyclerView? = null

    @BindView(R.id.headerMemberLayout)
    @JvmField
    var headerMemberLayout: RelativeLayout? = null

    /**
     * Created on the main looper in onCreate and used only by bleDisconnect; calling that method
     * before onCreate would dereference null.
     */
    private var mHandler: Handler? = null
    /**
     * Created at most once; the isInitialized check keeps an existing instance if
     * onActivityCreated runs again for the same fragment object.
     */
    private lateinit var queryLocalEcgData: QueryLocalEcgData
    val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
        // Read here already, but refreshUI reads the current device again and overwrites this
        // field.
        myDevice = BindDeviceUtils.findCurrentDevice()
        CustomEcgUtil.loadMemberList(MemberUtil.getSavedUserId())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Bound to this fragment's lifecycle, so posts are only delivered while it is active; the
        // posted value is ignored and any post triggers a reload.
        LiveEventBus.get<Any>("sync_data").observe(this) {
            loadData()
        }
    }

    private val model: FhrDataViewModel by lazy { ViewModelProvider(this).get(FhrDataViewModel::class.java) }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (::queryLocalEcgData.isInitialized.not()) queryLocalEcgData = QueryLocalEcgData()
        // Runs before initRecyclerView, so the header reflects the device state even before the
        // list exists.
        refreshUI()
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is rebuilt each time the fragment comes back to the
        // foreground.
        loadData()
    }

    override fun onPause() {
        super.onPause()
    }

    var mEcgAdapter: AllEcgRecordListAdapter? = null

    var homeRecyclerViewDecoration: HomeEcgRecyclerViewDecoration? = null
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        ArmsUtils.configRecyclerView(mEcgRecyclerView, layoutManager)
        // Starts with no data; rows arrive later through allListUpdateAdapter.
        mEcgAdapter = AllEcgRecordListAdapter(R.layout.item_ecg_record, null)
        mEcgRecyclerView!!.adapter = mEcgAdapter

        homeRecyclerViewDecoration = HomeEcgRecyclerViewDecoration()
        mEcgRecyclerView!!.addItemDecoration(homeRecyclerViewDecoration!!)

        // Shown by the adapter whenever the record list is empty.
        mEcgAdapter!!.setEmptyView(R.layout.view_monitor_empty)
        val view: View = layoutInflater.inflate(R.layout.view_list_footer_show_all_record, null)
        // The footer is added once here and stays below whatever rows setNewInstance later
        // supplies.
        mEcgAdapter!!.setFooterView(view)

        setEcgAdapterListener()
    }

    override fun allListUpdateAdapter(allData: List<BaseEcgRecord>) {
        LogUtils.i("allData======" + allData.size)
        // The decoration gets the same list before the adapter does, so decorations computed per
        // position match the rows being bound.
        homeRecyclerViewDecoration?.setRecords(allData)
        // toMutableList hands the adapter its own mutable list instead of the read-only one
        // received.
        mEcgAdapter!!.setNewInstance(allData.toMutableList())
    }

    @OnClick(R.id.scroll_top_iv)
    fun scrollTop(view: View) {
        if (AntiShakeUtil.isRepeatedClick(view)) return
        // SNAP_TO_START makes the scroll end with item 0 aligned to the top edge, not merely
        // visible.
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        smoothScroller.targetPosition = 0
        mEcgRecyclerView!!.layoutManager!!.startSmoothScroll(smoothScroller)
    }

    public override fun setData(data: Any?) {
    }

    /**
     * 加载心电列表
     */
    private fun loadData() {
        // The first argument is always an empty string here; the record set is chosen by the saved
        // user id.
        allEcgListPresenter.loadEcgIndex("", MemberUtil.getSavedUserId())
    }

    public override fun killMyself() {
    }

    @OnClick(R.id.headerMemberLayout)
    fun onUserOnClick(view: View) {
        if (AntiShakeUtil.isRepeatedClick(view)) return
        // Opens the member picker with the current saved user id, so picking a member changes the
        // filter used by loadData.
        ARouter.getInstance().build("/app/Er1UserListActivity")
            .withBoolean("enterFormHome", true)
            .withString("currentFamilyId", MemberUtil.getSavedUserId())
            .navigation()
    }

    override fun setFilterIcon(userBean: BodyFatUserBean) {
        val headText = headerMemberText
        val memberImg = headerMemberImg
        // Does nothing if the header views are not bound yet.
        if (headText != null && memberImg != null) {
            // "all_user" and "other_user" are sentinel ids with built-in icons; any other id loads
            // the member's FileUrl as a circular image, with the default portrait shown while it
            // loads.
            when (MemberUtil.getSavedUserId()) {
                "all_user" -> {
                    memberImg.setImageResource(R.drawable.ic_header_all_member)
                    headText.text = getString(R.string.bp2_all_member)
                }
                "other_user" -> {
                    memberImg.setImageResource(R.drawable.ic_header_other_member)
                    headText.text = userBean.memberName
                }
                else -> {
                    headText.text = userBean.memberName
                    Glide.with(mContext)
                        .load(userBean.FileUrl)
                        .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_portrait_default))
                        .into(memberImg)
                }
            }
        }
    }

    var myDevice: MyDevice? = null
    override fun refreshUI() {
        val device = BindDeviceUtils.findCurrentDevice()
        myDevice = device
        // With no current device, the header member text, the pull-to-refresh listener and the
        // member icon are all left untouched.
        if (device == null) return
        LogUtils.i("myDevice.isBonded", device.isBonded)

        mTvRight?.setText(if (device.isBonded) R.string.er1_read else R.string.bind_device)
        mTvBack?.setText(if (device.isBonded) R.string.all_ecg_list else R.string.connecting)

        if (device.isBonded) {
            mFloatingActionButton?.visibility = View.VISIBLE
        } else {
            mFloatingActionButton?.visibility = View.GONE
        }
        // Four outcomes: unbound and bonded gives the loading icon; unbound and not bonded gives
        // the wireless-error icon; bound and bonded keeps the loading icon with the "connected"
        // text; bound and not bonded gives the error icon.
        var mTvBack_background = R.drawable.ic_bmloading
        if (BleUtilService.isDeviceUnbound(device)) {

            mTvBack_background = if (device.isBonded) {
                R.drawable.ic_bmloading
            } else {
                R.drawable.ic_error_wireless
            }
        } else {
            if (device.isBonded) {
                // Replaces the all_ecg_list text that was set above for bonded devices.
                mTvBack!!.text = getString(R.string.connected)
            } else {
                mTvBack_background = R.drawable.ic_error_wireless
            }
        }
        mTvBack?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                resources,
                mTvBack_background,
                null
            ), null, null, null
        )

        // The saved family id is shown as the member name; when it is empty and the user id is
        // "-1", the logged-in user's nickname is shown instead.
        val memberName = MemberUtil.getSavedFamilyId()
        headerMemberText?.text = if (TextUtils.isEmpty(memberName) && "-1" == MemberUtil.getSavedUserId()) {
            LoginUtil.getUser().NickName
        } else {
            memberName
        }

        // Pull-to-refresh only ends the animation right away; no data is reloaded here.
        ecgRefreshLayout?.setOnRefreshListener {
            it.finishRefresh()
        }
        // Skipped when no member matches the saved id, so the header keeps the text set just
        // above.
        MemberUtil.findMemberById(MemberUtil.getSavedUserId())
            ?.let { setFilterIcon(it) }
    }

    override fun refreshEcg(indexTable: EcgItem) {
    }

    override fun er1ListNotifyDataChanged() {
        mEcgAdapter?.notifyDataSetChanged()
    }

    fun bleDisconnect() {
        // Clears the shared flag straight away; the Er2Event with code 6 is posted on EventBus
        // 5000 ms later, on the main thread.
        BpmEr2DashboardFragment.er2UpdateData = false
        mHandler!!.postDelayed({ EventBus.getDefault().post(Er2Event(6, 0.toByte())) }, 5000)
    }

    override fun er2ListNotifyDataChanged() {
        // Goes through the same channel observed in initData, so this ends in loadData rather than
        // a direct adapter update.
        LiveEventBus.get<Any>("sync_data").post(true)
    }

    fun setBigSize() {}
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        // Rejects a null message before a snackbar is shown.
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    /**
     * Returns a newly inflated view with its text1 and tip fields filled in; the view is not
     * attached to anything.
     */
    fun setAdapterEmptyTipText(title: String?, text: String?): View {
        val empty: View = LayoutInflater.from(mContext).inflate(R.layout.fragment_all_ecg_list, null)
        empty.findViewById<TextView>(R.id.text1).text = title
        empty.findViewById<TextView>(R.id.tip).text = text
        return empty
    }

    var onclickItemLinstent: OnclickItemLinstent? = null
        get() = field

    /**
     * Each listener calls typeListent first, so onclickItemLinstent matches the tapped row's
     * device type before the click is handed on. All three dereference mEcgAdapter and must run
     * after initRecyclerView.
     */
    fun setEcgAdapterListener() {
        mEcgAdapter!!.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            typeListent(mEcgAdapter!!.getItem(position)!!.deviceType)
            onclickItemLinstent?.longClickListener(mEcgAdapter!!.getItem(position)!!)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }

        mEcgAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            if (AntiShakeUtil.isRepeatedClick(view)) return@setOnItemClickListener
            typeListent(mEcgAdapter!!.getItem(position)!!.deviceType)
            onclickItemLinstent?.itemclick(mEcgAdapter!!.getItem(position)!!)
        }
        mEcgAdapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            typeListent(mEcgAdapter!!.getItem(position)!!.deviceType)
            onclickItemLinstent?.itemChildClick(
                mEcgAdapter!!.getItem(position)!!,
                requireContext(),
                view.id,
                mEcgAdapter!!,
                position
            )
        }
    }

    /**
     *  点击事件
     */
    fun typeListent(type: Int) {
        // Records the type in shared state that other code can read, and replaces the current
        // handler on every call.
        EcgDataFilterBean.Defaults.nowDeviceType = type
        // For example, type 3 maps to Er1ItemClickInterImpl with er1EcgListPresenter, while 18, 35
        // and 36 map to their own classes sharing er2EcgListPresenter.
        onclickItemLinstent = when (type) {
            1, 4 -> {
                WatchItemClickInterImpl(context, type, watchEcgPresenter)
            }

            3 -> {
                Er1ItemClickInterImpl(context, type, er1EcgListPresenter)
            }

            7 -> {
                ZXItemClickInterImpl(context, type, zxEcgRecordPresenter)
            }

            6, 8, 12, 13, 14, 21, 33, 47, 48, 51 -> {
                Bp2ItemClickInterImpl(context, type, er2EcgListPresenter)
            }

            18 -> {
                TH12ItemClickInterImpl(context, type, er2EcgListPresenter)
            }
            35, 36 -> {
                Er3ItemClickInterImpl(context, type, er2EcgListPresenter)
            }

            else -> {
                // Any type not listed above, including new ones, falls back to the generic handler
                // with er2EcgListPresenter.
                EcgItemClickInterImpl(context, type, er2EcgListPresenter)
            }
        }
    }

    /**
     * Callback pair for deleting a record either locally or on the server; this class only holds
     * the reference in deleteLocalLinstent.
     */
    interface DeleteLocalLinstent {
        fun deleteLocal(ecgCustomBean: EcgCustomBean?)

        fun deleteInternet(ecgCustomBean: EcgCustomBean?)
    }

    var deleteLocalLinstent: DeleteLocalLinstent? = null
        get() = field

    var selectDataPosition = mutableListOf<String>()

    /**
     * Contract for the per-device handlers built by typeListent; the adapter and position are
     * passed so a child click can change that row directly.
     */
    interface OnclickItemLinstent {
        fun longClickListener(o: Any)
        fun itemclick(ecgRecord: BaseEcgRecord)

        fun itemChildClick(
            ecgRecord: BaseEcgRecord, context: Context, id: Int,
            ecgRecordListAdapter: AllEcgRecordListAdapter, position: Int
        )

        fun updateTag(er2Record: Any, tags: String)
    }

    /**
     * tag数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTags(event: Event) {
        // Events with any other name are ignored; the payload under "ecg_item" must be a TagBean,
        // whose file id and tags are passed to the presenter.
        if (event.name == "tag_update") {
            val ecgItem = event.data["ecg_item"] as TagBean?
            allEcgListPresenter?.updateTags(ecgItem!!.fileId, ecgItem.tags)
        }
    }

    companion object {
        /**
         * Takes no arguments; all state comes from shared utilities at lifecycle time, not from a
         * Bundle.
         */
        fun newInstance(): AllEcgListFragment {
            val fragment = AllEcgListFragment()
            return fragment
        }
    }
}
