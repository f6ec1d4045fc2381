/*
 * Runs the home screen. A bottom bar switches among the three fragments kept in mFragments: data
 * history at index 0, the live dashboard for the selected device at index 1, and the personal page
 * at index 2. A header above them picks the data type and the current device. onCreate sets up the
 * ICDeviceManager SDK, the socket settings, initData, addBind, EventBus registration, a one-second
 * RtTask loop and a Bluetooth-state watcher that reconnects the bonded device. Input arrives
 * through LiveEventBus keys, EventBus subscribers and ViewModel observers, and most paths end in
 * checkFragment or setFragmentStatusBar, while a socket channel driven by RtTask and dealMsg
 * carries member and oximetry data after a token, login and device-info handshake.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import cn.galvilio.icdevicemanager.ICDeviceManager
import cn.galvilio.icdevicemanager.model.other.ICDeviceManagerConfig

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.app.DataCollector
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.ble.data.sync.ProtoBufSync
import com.welsanex.lepucare.ble.device.bpm.event.BpmDataEvent
import com.welsanex.lepucare.ble.device.bpm.objs.BpmCmd
import com.welsanex.lepucare.ble.device.bpm.objs.BpmConstant
import com.welsanex.lepucare.ble.device.er2.event.Er2DataEvent
import com.welsanex.lepucare.ble.device.er2.event.Er2RtDataEvent
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.util.BluetoothUtil
import com.welsanex.lepucare.ble.util.BodyFatDataParser
import com.welsanex.lepucare.ble.util.toHex
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.device.Device
import com.welsanex.lepucare.manager.BleBfsRealMeasureManager
import com.welsanex.lepucare.mvp.inter.BaseDataTypeInterface
import com.welsanex.lepucare.mvp.inter.BloodGluDataTypeInterface
import com.welsanex.lepucare.mvp.inter.BodyFatTypeInterface
import com.welsanex.lepucare.mvp.inter.BpDataTypeInterface
import com.welsanex.lepucare.mvp.inter.EcgDataTypeInterface
import com.welsanex.lepucare.mvp.inter.FatigueLevelTypeInterface
import com.welsanex.lepucare.mvp.inter.FhrDataTypeInterface
import com.welsanex.lepucare.mvp.inter.FilterClickInterFace
import com.welsanex.lepucare.mvp.inter.HeartRateTypeInterface
import com.welsanex.lepucare.mvp.inter.MainDashboardInterface
import com.welsanex.lepucare.mvp.inter.NumberStepDataTypeInterface
import com.welsanex.lepucare.mvp.inter.OxyDataTypeInterface
import com.welsanex.lepucare.mvp.inter.SleepTypeInterface
import com.welsanex.lepucare.mvp.inter.TemperatureDataTypeInterface
import com.welsanex.lepucare.mvp.inter.W20SportDataTypeInterface
import com.welsanex.lepucare.mvp.model.BeanAssets
import com.welsanex.lepucare.mvp.model.BloodGluDataFilterBean
import com.welsanex.lepucare.mvp.model.BpDataFilterBean
import com.welsanex.lepucare.mvp.model.EcgDataFilterBean
import com.welsanex.lepucare.mvp.model.FhrDataFilterBean
import com.welsanex.lepucare.mvp.model.OxyDataFilterBean
import com.welsanex.lepucare.mvp.model.TempDataFilterBean
import com.welsanex.lepucare.mvp.model.api.service.CommonService
import com.welsanex.lepucare.mvp.model.entity.ActivityResultEvent
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.ui.adapter.MyDeviceAdapter
import com.welsanex.lepucare.mvp.ui.fragment.BaseDashboardAllFragment
import com.welsanex.lepucare.mvp.ui.fragment.BpmEr2DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.CheckmeProDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.DataEmptyDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.DiscoveryFragment
import com.welsanex.lepucare.mvp.ui.fragment.EmptyDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.Er3DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.MainBaseFragment
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment
import com.welsanex.lepucare.mvp.ui.fragment.SportFragment
import com.welsanex.lepucare.mvvm.data.OxyToBpDataBean
import com.welsanex.lepucare.mvvm.data.SocketOxyBean
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.viewmodel.DeviceShopUrlViewModel
import com.welsanex.lepucare.mvvm.viewmodel.FirmwareUpgradeViewModel
import com.welsanex.lepucare.mvvm.viewmodel.OxyViewModel
import com.welsanex.lepucare.mvvm.viewmodel.ReportViewModel
import com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel
import com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel
import com.welsanex.lepucare.socket.SocketThread
import com.welsanex.lepucare.socket.obj.SocketCmd
import com.welsanex.lepucare.socket.obj.SocketMsg
import com.welsanex.lepucare.socket.obj.SocketMsgConst
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import com.welsanex.lepucare.util.CustomTollBarUtil
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.DeviceTypeUtil
import com.welsanex.lepucare.util.GpsUtil
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.dialog.BaseFilterDialog
import com.welsanex.lepucare.util.dialog.BloodGluFilterDialog
import com.welsanex.lepucare.util.dialog.BodyFatFilterDialog
import com.welsanex.lepucare.util.dialog.BpFilterDialog
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.welsanex.lepucare.util.dialog.EcgFilterDialog
import com.welsanex.lepucare.util.dialog.FhrFilterDialog
import com.welsanex.lepucare.util.dialog.HrFilterDialog
import com.welsanex.lepucare.util.dialog.NumberStepFilterDialog
import com.welsanex.lepucare.util.dialog.OxyFilterDialog
import com.welsanex.lepucare.util.dialog.SleepFilterDialog
import com.welsanex.lepucare.util.dialog.TempFilterDialog
import com.welsanex.lepucare.util.dialog.WatchSportFilterDialog
import com.welsanex.lepucare.util.permission.PermissionUtils
import com.welsanex.lepucare.util.secure.EncodeDes
import com.welsanex.lepucare.vals.password
import com.welsanex.lepucare.vals.socketToken
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.evvelor.lib.duoek.activity.DuoekHomeActivity
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.model.DeviceInfo
import com.evvelor.lib.duoek.model.ReportRecord
import com.evvelor.lib.duoek.utils.AppVersionUtils
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.DataController
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import com.evvelor.lib.duoek.utils.ToastUtils
import com.evvelor.v2.ble.item.BatteryInfo
import com.evvelor.v2.bluetooth.RxBluetooth
import com.evvelor.v2.event.Er1Event
import com.evvelor.v2.utils.Logger

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlin.concurrent.thread
import kotlin.experimental.and

import me.jessyan.armscomponent.commonsdk.utils.SPTool
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.common.util.LogUtil

import timber.log.Timber

/*
  主界面
 */
@AndroidEntryPoint
@Route(path = "/app/MainActivity")
class MainActivity : Hilt_MainActivity(), FilterClickInterFace {

    @BindView(R.id.ivDataAnchor)
    @JvmField
    var ivDataAnchor: ImageView? = null
    @BindView(R.id.mTvHeaderName)
    @JvmField
    var mTvHeaderName: TextView? = null
    @BindView(R.id.mTitle)
    @JvmField
    var mTitle: TextView? = null
    @BindView(R.id.tvHeaderDataTime)
    @JvmField
    var tvHeaderDataTime: TextView? = null
    @BindView(R.id.mCurrDevice)
    @JvmField
    var mCurrDevice: ImageView? = null
    @BindView(R.id.mDropListIcon)
    @JvmField
    var mDropListIcon: ImageView? = null
    @BindView(R.id.mBottomNavigationBar)
    @JvmField
    var mBottomNavigationBar: BottomNavigationBar? = null
    @BindView(R.id.mDeviceStateTip)
    @JvmField
    var mDeviceStateTip: ConstraintLayout? = null
    @BindView(R.id.mGoBind)
    @JvmField
    var mGoBind: TextView? = null
    @BindView(R.id.mIvHeader)
    @JvmField
    var mIvHeader: ImageView? = null
    @BindView(R.id.mTvDeviceStateTip)
    @JvmField
    var mTvDeviceStateTip: TextView? = null

    @BindView(R.id.dataCorLayout)
    @JvmField
    var dataCorLayout: CoordinatorLayout? = null
    @BindView(R.id.dashboardCorLayout)
    @JvmField
    var dashboardCorLayout: CoordinatorLayout? = null

    /**
     * Set in initData from the saved member id and replaced in onEr1Event when another member is
     * chosen. It is the family id put into the member-info socket commands. onDestroy reads it, so
     * initData has to have run before the activity is destroyed.
     */
    lateinit var familyId: String

    /**
     * The data-type picker opened by onClickData. It is non-null from creation until its dismiss
     * listener clears it, which lets onClickData refuse a second picker and lets the
     * Check_Dash_Fragment handler find one to close.
     */
    var dataTypePopupWindow: PopupWindow? = null
    /**
     * The device picker opened by onClickDevice, kept and cleared on the same pattern as
     * dataTypePopupWindow.
     */
    private var deviceTypePopupWindow: PopupWindow? = null

    //记录当前页
    private var currentIndex: Int = 0
    /**
     * Last touch position seen by onTouchEvent. Each ACTION_MOVE compares against the previous
     * event and then overwrites these, so a drag is judged step by step rather than from where the
     * finger went down.
     */
    var mDx = 0f
    var mDy = 0f
    /**
     * Copied from the launching intent's firstBindEcgDevice extra. When it is true and the current
     * user is not yet listed in vip_interests, initData shows the first-bind dialog.
     */
    private var firstBindEcgDevice = false
    /**
     * True between onPause and onResume. showHide skips its page-tracking calls while it is set
     * but still switches fragments.
     */
    var isPause = false

    /**
     * Main-looper handler created in initData. The BACKGROUND-thread EventBus subscribers post
     * their UI work through it with !!, so it has to be non-null whenever those events can arrive.
     */
    private var handler:Handler? = null

    /**
     * Updater device info chosen by the updater-connected event; it keeps its last value between
     * events.
     */
    var info: DeviceInfo? = null
    /**
     * The filter dialog object built by onFilterClick. The dialog's dismiss listener resets it to
     * null together with dataFilterDialog.
     */
    private var filterDialog: BaseFilterDialog? = null
    /**
     * The dialog currently shown by onFilterClick; while it reports isShowing, further filter
     * clicks are ignored.
     */
    var dataFilterDialog: DialogHelper? = null

    private var tvBtnAiAnalysis: TextView? = null
    private var tvBtnAnalysis: TextView? = null
    private var tvBtnAsymptomatic: TextView? = null
    private var tvBtnDateEnd: TextView? = null
    private var tvBtnDateStart: TextView? = null
    private var tvBtnDay: TextView? = null
    private var tvBtnMonth: TextView? = null
    private var tvBtnSymptom: TextView? = null
    private var tvBtnUnAnalysis: TextView? = null
    private var tvBtnWeek: TextView? = null
    private var tvBtnYear: TextView? = null

    /**
     * True when the current user id is found in vipInterests. It suppresses the dialogs fired from
     * the assetsInfo query and the first-bind dialog in initData.
     */
    private var shouldTip = false
    /**
     * Comma-joined user ids stored under the "vip_interests" preference. firstBindEcgDevice and
     * interestsDialog append the current id, so "" becomes "u1" and "u1" becomes "u1,u2".
     */
    private lateinit var vipInterests: String

    /**
     * Activity-scoped view models created on first access through viewModels; the observers in
     * this activity share these instances for its lifetime.
     */
    val oxyViewModel by viewModels<OxyViewModel>()
    val reportViewModel by viewModels<ReportViewModel>()
    private val firmwareUpgradeViewModel by viewModels<FirmwareUpgradeViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val deviceShopUrlViewModel by viewModels<DeviceShopUrlViewModel>()
    val wlbLEViewModel by viewModels<WlbLEViewModel>()


    // 设备类型 -> 设备图标
    var mImg: HashMap<Int, Int> = HashMap()

    /**
     * Fills mImg with the header icon for each device type. It has to come after the mImg
     * declaration because property initializers and init blocks run in source order. Types 0, 5
     * and 11 share the no-device icon, and a type without any entry makes the !! lookup in
     * checkFragment(deviceType) throw.
     */
    init {
        mImg[0] = R.mipmap.nodevice_icon
        mImg[1] = R.mipmap.watch_dashboard_icon
        mImg[2] = R.mipmap.band_dashboard_icon
        mImg[3] = R.mipmap.er1_dashboard_icon
        mImg[4] = R.mipmap.scale_dashboard_icon
        mImg[5] = R.mipmap.nodevice_icon
        mImg[6] = R.mipmap.er2_dashboard_icon
        mImg[7] = R.mipmap.zhixin_dashboard_icon
        mImg[8] = R.mipmap.bpm_dashboard_icon
        mImg[9] = R.mipmap.o2ring_dashboard_icon
        mImg[10] = R.mipmap.bfs_dashboard_icon
        mImg[11] = R.mipmap.nodevice_icon
        mImg[12] = R.mipmap.bp2_dashboard_icon
        mImg[13] = R.mipmap.bp2a_dashboard_icon
        mImg[14] = R.mipmap.whitepb80b_icon
        mImg[15] = R.mipmap.ic_pc60fw_white
        // Registry pairs are written after the fixed entries. A pair for a type from 0 to 15
        // replaces its fixed icon, and other types are added.
        for (newDeviceRe in Device.getInstance().getAppBarIcons()) {
            mImg[newDeviceRe.first] = newDeviceRe.second
        }
    }

    var macAddress: String = ""

    /**
     * Rebuilds the history fragment at index 0 for the current baseDataTypeInterface. The device
     * type handed to createFragment comes from the matching filter bean's Defaults. Heart rate,
     * sleep, fatigue, body fat, step, sport and ECG interfaces all take the ECG default.
     */
    fun checkFragment(){
        LogUtil.d("checkFragment======")
        val type = when(baseDataTypeInterface){
            is BpDataTypeInterface -> BpDataFilterBean.Defaults.deviceType!!
            is OxyDataTypeInterface -> OxyDataFilterBean.Defaults.deviceType!!
            is FhrDataTypeInterface -> FhrDataFilterBean.Defaults.deviceType!!
            is TemperatureDataTypeInterface -> TempDataFilterBean.Defaults.deviceType!!
            is BloodGluDataTypeInterface -> BloodGluDataFilterBean.Defaults.deviceType!!
            else -> EcgDataFilterBean.Defaults.deviceType!!
        }


        // With no current device id, index 0 holds a DataEmptyDashboardFragment, so the
        // MainBaseFragment cast is attempted only when an id is stored.
        if (!TextUtils.isEmpty(SPTool.getCurrentDeviceId())) {
            (mFragments[0] as MainBaseFragment).replaceFragment(baseDataTypeInterface!!.createFragment(type), baseDataTypeInterface!!)
        }
    }

    /**
     * Replaces the dashboard fragment at index 1 for deviceType. Types 1 and 2 get the sport page,
     * the listed built-in types share BaseDashboardAllFragment, and any other type asks the Device
     * registry. Unlike initFragment, type 7 goes to the registry here.
     */
    fun checkFragment(deviceType: Int) {
        val fragment: Fragment = when (deviceType) {
            1, 2 -> SportFragment.newInstance()
            3, 4, 6, 8, 9, 10, 12, 13, 14, 15 -> BaseDashboardAllFragment.newInstance(MainDashboardInterface(), deviceType)
            else -> Device.getInstance().getDashboardFragment(deviceType)
        }
        // Needs an mImg entry for deviceType; a missing one makes !! throw before any fragment is
        // swapped.
        mCurrDevice!!.setBackgroundResource(mImg[deviceType]!!)
        // The old fragment leaves the fragment manager before its list slot is replaced. This
        // keeps index 1 of mFragments aligned with the middle tab that showHide and
        // setFragmentStatusBar index into.
        FragmentUtils.remove(mFragments[1])
        mFragments.removeAt(1)
        mFragments.add(1, fragment)
        // The last argument to FragmentUtils.add is its hide flag. The new dashboard is added
        // visible only when the dashboard tab is current; otherwise it stays hidden until showHide
        // brings it forward.
        if (currentIndex == 1) {
            FragmentUtils.add(
                supportFragmentManager,
                fragment,
                com.welsanex.db.R.id.container,
                false
            )
        } else {
            FragmentUtils.add(
                supportFragmentManager,
                fragment,
                com.welsanex.db.R.id.container,
                true
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_simple
    }

    /**
     * Called once from onCreate, before addBind. currentIndex is read from the intent before
     * initFragment and initNavigationBarN use it. initFragment then fills mFragments before the
     * bar's selectTab reaches the tab listener, which indexes that list.
     */
    fun initData(savedInstanceState: Bundle?) {
        //请求用户信息 可能有更新
        userInfoViewModel.homeDeviceType(LoginUtil.getUserId())

        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Leaves this activity as the only one kept in ActivityUtils' activity list.
        ActivityUtils.finishAllActivitiesExceptNewest()
        // Created here, before any background subscriber needs it; onBpmDataEvent and
        // onEr2DataEvent post through this field.
        handler = Handler(Looper.getMainLooper())

        // Tab to open first; 0 when the extra is absent.
        currentIndex = intent.getIntExtra("currentIndex", 0)
        firstBindEcgDevice = intent.getBooleanExtra("firstBindEcgDevice", false)

        // Also called from onStart, so on a fresh launch the GPS check in initBpmConnection is
        // evaluated twice.
        initBpmConnection()
        //添加fragment
        initFragment()

        SPUtils.getInstance(Const.CONFIG).put("config_user_first_use",false)

        val currMemberId = MemberUtil.getSavedUserId()
        familyId = currMemberId

        initNavigationBarN()

        // The notification-access prompt runs one second after setup.
        Handler(Looper.getMainLooper()).postDelayed({
            requestNotification()
        },1000)

        // The body-fat parser gets the saved member id as its family before the self-user record
        // is saved.
        BodyFatDataParser.setCurrentFamilyId(MemberUtil.getSavedUserId())
        BodyFatDataParser.saveSelfUserBean()
        // The argument here is true; the downLoadFatFamilys event refetches with false.
        userInfoViewModel.fetchDeviceList(true)


        showMemberHeader()

        addLiventBus()

        // The stored list of users already shown the interests dialog; shouldTip is derived from
        // it.
        vipInterests = SPUtils.getInstance(Const.CONFIG).getString("vip_interests")!!
        shouldTip = vipInterests.contains(LoginUtil.getUserId())
        // The first-bind dialog appears only for users not yet listed, and only when the intent
        // asked for it.
        if (!shouldTip && firstBindEcgDevice)
            firstBindEcgDevice()

        val dataTypeList: MutableList<DataType> = ArrayList()

        val arr = DeviceDataType.getBoundDataTypes()
        val iconArr = DeviceDataType.mapLabelsToIcons(arr)
        val array = mTitle!!.text.toString()
        var index = 0
        arr.forEach { item ->
            val dataType = DataType()
            dataType.title = item
            dataType.iconRes = iconArr[ index ++ ]
            if (item == array) dataType.selected = true
            dataTypeList.add(dataType)
        }
        // The activity becomes the filter-click listener of the history fragment. When no device
        // id is stored, index 0 is the empty placeholder and is skipped.
        if(!TextUtils.isEmpty(SPTool.getCurrentDeviceId())){
            if ((mFragments[0] is MainBaseFragment))
                (mFragments[0] as MainBaseFragment).setFilterClickListener(this)
        }
        // The add button opens a drop-down with two entries: binding a new device or scanning a
        // code. Each entry hides add_scan_cl before navigating.
        findViewById<ImageView>(R.id.add_all_ic).setOnClickListener {
            val view = layoutInflater.inflate(R.layout.device_add_all, null)
            val window = PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT,true)
            window.isTouchable = true
            window.isOutsideTouchable = true
            // PopupWindow needs a background drawable for outside-touch dismissal on older
            // platform versions, so an empty bitmap drawable is set.
            window.setBackgroundDrawable(BitmapDrawable(resources,null as Bitmap?))
            window.showAsDropDown(findViewById<ImageView>(R.id.add_all_ic))
            view.findViewById<LinearLayout>(R.id.add_device_ll).setOnClickListener {
                findViewById<ConstraintLayout>(R.id.add_scan_cl).visibility = View.GONE
                ARouter.getInstance().build("/app/BindNewDeviceActivity").navigation()
            }
            view.findViewById<LinearLayout>(R.id.scan_qr_ll).setOnClickListener {
                // Without the camera permission, a confirm dialog comes first, then
                // PermissionUtils asks for the camera group. Granting opens the scanner, a
                // permanent denial opens the settings dialog, and a rationale request shows the
                // rationale dialog.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                    DialogUtil.showConfirmDialog(this,"扫码需要打开相机权限，是否打开相机使用权限",true){
                        PermissionUtils.permission(Manifest.permission_group.CAMERA).callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(permissionsGranted: List<String>) {
                                findViewById<ConstraintLayout>(R.id.add_scan_cl).visibility = View.GONE
                                ARouter.getInstance().build("/app/AllScanActivity").navigation(this@MainActivity)
                            }

                            override fun onDenied(
                                permissionsDeniedForever: List<String>,
                                permissionsDenied: List<String>
                            ) {
                                // Only a permanent denial leads anywhere; an ordinary denial just
                                // closes the request.
                                if (permissionsDeniedForever.isNotEmpty()) {
                                    com.welsanex.lepucare.util.DialogHelper.showPermissionSettingDialog(this@MainActivity,this@MainActivity.getString(R.string.str_permission_not_all) + this@MainActivity.getString(R.string.str_permission_group),null)
                                }
                            }
                        }).rationale { request: PermissionUtils.OnRationaleListener.ShouldRequest ->
                            com.welsanex.lepucare.util.DialogHelper.showRationaleDialog(this,request, this.getString(R.string.str_permission_not_all) + this.getString(R.string.str_permission_group))
                        }.request()
                    }
                }else{
                    // Permission already granted, so the scanner opens straight away.
                    findViewById<ConstraintLayout>(R.id.add_scan_cl).visibility = View.GONE
                    ARouter.getInstance().build("/app/AllScanActivity").navigation(this)
                }
            }
        }
        // In the large-text mode stored under "big_size_model", the banner text is set to 12sp.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)){
            mTvDeviceStateTip!!.textSize = 12f
        }

    }

    /**
     * Adds the three tabs in the order data, measure and mine. This order must match the order
     * initFragment puts fragments into mFragments, because tab positions are used directly as list
     * indices.
     */
    private fun initNavigationBarN() {
        val badgeItem = TextBadgeItem()
                .setBorderWidth(6)
                .setBackgroundColorResource(R.color.color_blue_0888ff)
                .setText("5")

        mBottomNavigationBar!!.addItem(BottomNavigationItem(R.mipmap.icon_main_data_select, R.string.str_0688).setInactiveIconResource(R.mipmap.icon_main_data_normal))
        mBottomNavigationBar!!.setMode(1)
                .setBackgroundStyle(0)
                .setBarBackgroundColor(R.color.white)
        mBottomNavigationBar!!.addItem(BottomNavigationItem(R.mipmap.icon_main_measure_select, R.string.str_0687).setInactiveIconResource(R.mipmap.icon_main_measure_normal))
        mBottomNavigationBar!!.addItem(BottomNavigationItem(R.mipmap.icon_main_my_select, R.string.str_068b).setInactiveIconResource(R.mipmap.icon_main_my_normal))
        mBottomNavigationBar!!.setTabSelectedListener(mOnTabSelectedListener)
                .initialise()

        // Selecting the starting tab after initialise reaches mOnTabSelectedListener, which shows
        // the fragment and sets the header for currentIndex.
        mBottomNavigationBar!!.selectTab(currentIndex)
    }

    /**
     * A getter with side effects. Each read starts a balance query on the IO scheduler, handles
     * the reply on the main thread, and returns Unit at once.
     */
    val assetsInfo: Unit
        get() {
            ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).repositoryManager()
                .obtainRetrofitService(CommonService::class.java)
                .balanceQuery(PasmUtil.buildParams(""))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? ->
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { }
                .subscribe(object : Consumer<NewBaseResponse<BeanAssets>> {
                    override fun accept(t: NewBaseResponse<BeanAssets>) {
                        // On success, the bean's invalid flag chooses the dialog. An invalid bean
                        // shows interestsDialog(false) and any other shows interestsDialog(true),
                        // both suppressed when shouldTip is set. A failed response shows nothing.
                        if (t.isSuccess){
                            // A successful response without data makes !! throw inside the
                            // consumer.
                            val bean = t.getData()!!
                            if (bean.isInvalidFlag){
                                if (!shouldTip)
                                interestsDialog(false)
                            }else {
                                if (!shouldTip)
                                interestsDialog(true)
                            }
                        }
                    }
                })
        }

    /**
     * Registers lifecycle-bound observers for ViewModel results and for a file-list bus key;
     * called from onCreate right after initData.
     */
    private fun addBind() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.get.file.list").observe(this){
            LogUtils.i("EventCheckmeLpGetFileList=======")
        }
        //观测者 http请求是否成功 成功更新到本地
        observe(deviceShopUrlViewModel.state) {
            // Shop and Facebook links from the server are stored in Const for later screens;
            // errors go through HttpError.
            it.error?.let {
                HttpError.showError(it,this)
            }
            it.data?.let {
                Const.BUY_DEVICE_URL = it.DeviceBuyUrl
                Const.FACEBOOK_HOME_PAGE = it.FacebookHomePage
            }
        }

        // 数据上报
        observe(oxyViewModel.dataReport) {
            // Each oxygen data report the upload returns is saved locally through reportViewModel.
            it.data?.let {
                reportViewModel.saveLocal(it)
            }
        }

        // Result of uploadUserFile, started by the bp2p_sync_user_list event; success is only
        // logged.
        observe(userInfoViewModel.uploadUserFileState) {
            it.error?.let{
                HttpError.showError(it,this)
            }
            it.data?.let {
                LogUtils.i("bp2p 上传用户数据成功")
            }
        }

        // 获取升级包 成功后进入固件升级页
        observe(firmwareUpgradeViewModel.upgradeList) { state ->
            state.error?.let {
                HttpError.showError(it,this)
            }

            // When an ER1 upgrade package arrives, the DFU screen opens with the package and the
            // target MAC address, which is empty when no device info came back. It also gets the
            // fixed updater name and the model derived from the device name.
            state.er1UpdateBean?.let {
                Toast.makeText(this, getString(R.string.check_update_finish), Toast.LENGTH_SHORT).show()
                val dfuDeviceAddress = state.deviceInfo?.deviceMacAddress ?: ""
                val curModel = Bluetooth.getDeviceModel(state.deviceInfo?.deviceName)
                ARouter.getInstance().build("/app/er1DfuActivity")
                        .withParcelable("bean", it)
                    .withString("dfuDeviceAddress", dfuDeviceAddress)
                        .withString("dfuDeviceName", "ER1 Updater")
                    .withInt("curModel", curModel)
                        .navigation()
            }
        }
    }

    /** The current member's name and picture in the header; the default picture when no member is found. */
    private fun showMemberHeader() {
        val member = MemberUtil.findMemberById(MemberUtil.getSavedUserId())
        if (member != null) {
            if (member.memberName != null)
                mTvHeaderName?.text = member.memberName
            Glide.with(this)
                    .load(member.FileUrl)
                .apply(RequestOptions.circleCropTransform().placeholder(com.welsanex.db.R.mipmap.icon_draw))
                    .into(mIvHeader!!)
        } else {
            mIvHeader?.run {
                Glide.with(this@MainActivity).load(com.welsanex.db.R.mipmap.icon_draw).into(this)
            }

        }
    }

    // Observed forever, so an unbind answered while another screen is on top applies at once;
    // onDestroy removes it.
    private val unbindObserver = androidx.lifecycle.Observer<com.welsanex.lepucare.mvvm.viewstate.UnbindState> {
        if (it.data != null) {
            BindUIHelper.getInstance()!!.unbindLocal(it.data as Int)
        } else if (it.error != null) {
            showToast("解绑失败,请检查网络状态")
        }
    }

    private fun addLiventBus() {
        // Paired with removeObserver in onDestroy, since observeForever has no lifecycle owner to
        // detach it.
        userInfoViewModel.unbindState.observeForever(unbindObserver)

        // Turns the used device types into MyDevice stubs that hold only DeviceType, derives the
        // data-type labels for them, and hands the list to the history fragment. For types 3 and
        // 8, two stubs are made and one entry per derived label is built. The label equal to the
        // current header title is marked selected.
        observe(userInfoViewModel.usedDeviceTypeState) {
            //            桌面显示的标题

            if (it.deviceTypes != null) {

                val devices: MutableList<MyDevice> = ArrayList()
                it.deviceTypes!!.forEach { type ->
                    val tmpType = type.toInt()
                    val device = MyDevice()
                    device.DeviceType = tmpType.toString()
                    devices.add(device)
                }

                val dataTypeList: MutableList<DataType> = ArrayList()
                val arr = DeviceDataType.getDataTypesForDevices(devices)
                val iconArr = DeviceDataType.mapLabelsToIcons(arr)
                val array = mTitle!!.text.toString()
                var index = 0
                // iconArr is read in step with arr, so mapLabelsToIcons has to return at least one
                // icon per label.
                arr.forEach {
                    val dataType = DataType()
                    dataType.title = it
                    dataType.iconRes = iconArr[index++]
                    if (it == array) dataType.selected = true
                    dataTypeList.add(dataType)
                }
                // Only a MainBaseFragment at index 0 receives the list; the empty placeholder does
                // not.
                if ((mFragments[0] is MainBaseFragment)){
                    val fragment = mFragments[0] as MainBaseFragment
                    fragment.initFragment(dataTypeList)
                    fragment.setFilterClickListener(this)

                }
            } else {
                it.error
            }
        }

        // A post on this key refreshes the device types for the logged-in user, and the result
        // lands in the usedDeviceTypeState observer above.
        LiveEventBus.get<Boolean>("home_update_device_type").observe(this) {
            val userId = LoginUtil.getUserId()
            userInfoViewModel.homeDeviceType(userId)
        }
        // 获取到设备信息后查询升级包
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this) { event ->
            val oxyInfo = event.data as OxyBleResponse.OxyInfo
            // After a device-info reply, the info is saved and a DeviceInfo is built from the
            // current device's MAC address and the reply's versions and serial, then a version
            // check is requested. Type 37 gets the name "WearO2 Updater"; other types keep the
            // bound name.
            BindDeviceUtils.saveOxyInfo(oxyInfo)
            val deviceInfo = DeviceInfo()
            deviceInfo.blVersion = oxyInfo.blVersion

            val device = BindDeviceUtils.currentDevice
            deviceInfo.deviceMacAddress = device.MacAddress
            deviceInfo.deviceName = if (device.DeviceType.toInt() == 37) "WearO2 Updater" else device.DeviceName
            deviceInfo.fwVersion = oxyInfo.fwVersion
            deviceInfo.serialNum = oxyInfo.sn
            Constant.setDeviceInfo(deviceInfo)
            firmwareUpgradeViewModel.fetchVersionValidation(deviceInfo, device.DeviceType.toInt())
        }

        // Handles a connection to a device in updater mode, ignoring names without "Updater". The
        // model comes from the current bound device, except that a name containing "WearO2" forces
        // 37. Type 3 takes the ER1 updater info and asks for firmware verification with the app
        // version; 37 takes the WearO2 updater info and asks for version validation. For other
        // models, info keeps its earlier value, and if non-null it is still stored without a
        // fetch.
        LiveEventBus.get<Any>("com.welsanex.ble.updater.ble.connected").observe(this) {
            LogUtils.i("EventBleConnected=========")
            val d = it as BluetoothDevice
            LogUtils.i("EventBleConnected=========${d.name}")
            if (!d.name.contains("Updater")) {
                return@observe
            }

            val device = BindDeviceUtils.currentDevice
            var model = device.DeviceType.toInt()
            if (d.name.contains("WearO2"))
                model = 37

            LogUtils.i("EventBleConnected=========${device.DeviceName}", model)

            when (model) {
                3 -> {
                    info = DeviceInfo.getUpdaterDeviceInfo(d.address)
                }

                37 -> {
                    info = DeviceInfo.getWareO2UpdaterDeviceInfo(d.address)
                }
                else -> {}
            }
            info?.let {
                Constant.setDeviceInfo(it)
                // Without BLUETOOTH_CONNECT, the device info is already stored, but recording the
                // device name and the fetch are skipped.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED){
                    return@observe
                }
                Constant.setCurrentDeviceName(this@MainActivity, d.name)
                LogUtils.i("去获取升级包")
                when (model) {
                    3 -> {
                        firmwareUpgradeViewModel.fetchFirmwareUpgradeVerification(info!!, AppVersionUtils.getVersionName(applicationContext))
                    }
                    37 -> {
                        firmwareUpgradeViewModel.fetchVersionValidation(info!!, model)
                    }
                    else -> {}

                }
            }
        }

        // An ER1 device found in update mode is connected through BleUtilService, using the model
        // read from its name.
        LiveEventBus.get<Any>("com.welsanex.ble.device.found.er1Update").observe(this) {
            val bluetooth = it as Bluetooth
            val model = Bluetooth.getDeviceModel(bluetooth.name)
            val device = bluetooth.device
            BleUtilService.connectInterface(this, model, device, false, true)
        }

        // A found device whose name contains "Updater" has its model's interface set up first,
        // then gets connected.
        LiveEventBus.get<Bluetooth>("com.welsanex.ble.device.found").observe(this) {
            LogUtils.i("EventDeviceFound=======", it.name)

            if (it.name.contains("Updater")) {
                BleUtilService.setInterfaceAndRun(it.model)

                BleUtilService.connectInterface(this, it.model, it.device, false, true)

                LogUtils.i("EventDeviceFound=======connect", it.model, it.name)
            }
        }

        // Moves to tab 2, then posts true on goto_discovery_fragment_hotinfo 500 ms later.
        LiveEventBus.get<Any>("goto_discovery_fragment").observe(this) {
            mBottomNavigationBar!!.selectTab(2)
            LiveEventBus.get<Boolean>("goto_discovery_fragment_hotinfo").postDelay(true,500)
        }

        // Forces the blood-pressure history view. The code 2 is written through SharedPrefHelper,
        // not the SPUtils DATA_CONFIG store that initFragment and the data picker use for
        // "data_history".
        LiveEventBus.get<Any>("Notifi_BP").observe(this) {

            mTitle!!.text = "血压"
            baseDataTypeInterface = BpDataTypeInterface()
            SharedPrefHelper.getInstance(this).putInt("data_history", 2)
            checkFragment()
        }

        // The device type is parsed with Integer.parseInt, so a non-numeric value throws. The new
        // dashboard replaces index 1.
        LiveEventBus.get("check_fragment", MyDevice::class.java).observe(this) { it ->
            val type = Integer.parseInt(it.deviceType)
            checkFragment(type)
        }

        // Same swap as check_fragment, then tab 1 is selected with the listener notified, so the
        // recording guards in onTabSelected still apply.
        LiveEventBus.get("go_measure", MyDevice::class.java).observe(this) { it ->
            val type = Integer.parseInt(it.deviceType)
            checkFragment(type)
            mBottomNavigationBar!!.selectTab(1, true)
        }

        // Any BLE state change recomputes the banner for the tab in view.
        LiveEventBus.get("com.welsanex.ble.change.state", InterfaceEvent::class.java).observe(this) {
            setFragmentStatusBar(mFragments[currentIndex], currentIndex)
        }

        // Returns to the dashboard. Open pickers and the filter dialog are dismissed,
        // AppManager.killAll is given MainActivity as the class to keep, and tab 1 is selected
        // with the listener called.
        LiveEventBus.get<Any>("Check_Dash_Fragment").observe(this) {
            if (null != mOnTabSelectedListener) {
                if (null != dataTypePopupWindow && dataTypePopupWindow!!.isShowing)
                    dataTypePopupWindow!!.dismiss()
                if (null != dataFilterDialog && dataFilterDialog!!.isShowing())
                    dataFilterDialog!!.dismiss()
                AppManager.getAppManager().killAll(MainActivity::class.java)
                mBottomNavigationBar!!.selectTab(1, true)
            }
        }

        // socketConnected mirrors the posted state. On true, the connect command starts the
        // handshake whose replies dealMsg handles in turn: token, login, module info, then member
        // info.
        LiveEventBus.get<Boolean>("com.welsanex.socket.connect").observe(this) {
            mainViewModel.socketConnected.value = it
            LogUtils.i("Socket connect token: $it")
            if (it) {
                val socketCmd = SocketCmd.buildConnectCmd()
                socketSendMsg(socketCmd)
            }
            LogUtils.i("Socket connect token: $it")
        }

        // Raw socket frames are wrapped in SocketMsg and dispatched by command number in dealMsg.
        LiveEventBus.get<ByteArray>("com.welsanex.socket.msg").observe(this) {
            LogUtils.i("EventSocketMsg=====" + EncodeDes.bytesToHexString(it))
            dealMsg(SocketMsg(it))
        }

        // Readings are kept only while the socket is flagged connected; RtTask sends the latest
        // one every five seconds.
        LiveEventBus.get<SocketOxyBean>("socket_oxy_data").observe(this) {
            if (mainViewModel.socketConnected.value == true) {
                socketOxyBean = it
            }
        }

        // When oximeter streaming stops, the member-info command with 0 as its fourth argument is
        // sent, as in onDestroy. The socket is then marked disconnected, which lets RtTask's next
        // ten-second tick try socketConnect again.
        LiveEventBus.get<Boolean>("socket_oxy_ble").observe(this) {
            if (!it) {
                val socketCmd = SocketCmd.buildMemberInfoCmd(LoginUtil.getUserId(), familyId, System.currentTimeMillis(), 0, 1, 1)
                socketSendMsg(socketCmd)
                mainViewModel.socketConnected.value = false
            }
        }


        // Selects the tab by position; the tab listener's guards apply.
        LiveEventBus.get<Int>("check_home_position").observe(this) {
            checkPostition(it)
        }

        // Both unbind keys send the same server request; its outcome reaches unbindObserver.
        LiveEventBus.get<MyDevice>("device_unbind").observe(this) { device ->
            userInfoViewModel.deviceUnbind(LoginUtil.getUserId(),
                    device.serialNumber, Integer.parseInt(device.deviceType))
        }
        LiveEventBus.get<MyDevice>("device_unbind_server").observe(this) {
            userInfoViewModel.deviceUnbind(LoginUtil.getUserId(),
                    it.serialNumber, Integer.parseInt(it.deviceType))
        }

    }

    /**
     * Shown when there is no device to act on; the positive button opens the new-device binding
     * flow.
     */
    fun bindDeviceDialog() {
        MaterialDialog.Builder(this)
                .content(R.string.device_unbind)
                .positiveText(R.string.bind_device)
                .onPositive { dialog, _ ->
                    ARouter.getInstance().build("/app/BindNewDeviceActivity").navigation()
                    dialog.dismiss()
                }
                .negativeText(R.string.cancel)
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Runs at the end of onCreate and returns at once without a current device. For device types
     * 48 and 51, it asks the server which users are bound to the device's serial number.
     */
    private fun checkBp3BindInfo() {
        val device = BindDeviceUtils.currentDevice ?: return

        when (Integer.parseInt(device.deviceType)) {
            48, 51 -> {
                reportViewModel.queryDevicesBindUser(device.serialNumber, Integer.parseInt(device.deviceType))
            }
            else -> {
                // do nothing
            }
        }
    }

    class DeviceType {
        @JvmField
        var type: Int = 0
        @JvmField
        var name: String? = null
    }

    /**
     * setHandler replaces the handler that background subscribers post through. They use !!, so
     * null must not be set while events can arrive.
     */
    fun getHandler(): Handler? {
        return handler
    }

    fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    /**
     * Ticks once a second on rtHandler, starting five seconds after onCreate, and reposts itself
     * before doing any work; onDestroy removes it. count goes 1, 2, 3 and so on. Heartbeat and the
     * latest oximetry bean go out at 1, 6, 11, and socketConnect runs at 1, 11, 21. The first
     * connect attempt therefore comes with the first tick.
     */
    inner class RtTask : Runnable {
        override fun run() {
            count++
            rtHandler.postDelayed(this, 1 * 1000)
            val s = count % 60
            // 每5秒发送心跳及血氧数据
            if (count % 5 == 1L) {
                val msg = SocketCmd.buildHeartbeatCmd()
                socketSendMsg(msg)
                // Copied to a local because socketOxyBean is a mutable property that cannot be
                // smart-cast after the null check.
                val bean = socketOxyBean
                if (null != bean) {
                    val msg2 = SocketCmd.buildUserSettingCmd(
                            bean.accountId, bean.memberId, bean.measureTime, bean.pr, bean.spo2,
                            bean.pi, bean.leadOn, bean.reserved
                    )
                    socketSendMsg(msg2)
                }
            }

            // 每10秒尝试连接socket
            if (count % 10 == 1L) {
                socketConnect()
            }
        }

    }

    /**
     * Sets the highlighted icon for the current data type. Body fat, step, sport and any other
     * unlisted interface fall to the body-fat icon.
     */
    fun itemSelectTitleBg(ivDataType: ImageView) {
        when (baseDataTypeInterface) {
            is BpDataTypeInterface -> ivDataType.setImageResource(R.mipmap.ic_data_type_bp_select)
            is OxyDataTypeInterface -> ivDataType.setImageResource(R.mipmap.ic_data_type_oxy_select)
            is HeartRateTypeInterface -> ivDataType.setImageResource(R.mipmap.ic_data_type_hr_selected)
            is FatigueLevelTypeInterface -> ivDataType.setImageResource(R.mipmap.ic_data_type_fa_select)
            is SleepTypeInterface -> ivDataType.setImageResource(R.mipmap.ic_data_type_sleep_select)
            is EcgDataTypeInterface -> ivDataType.setImageResource(R.mipmap.ic_data_type_ecg_select)
            is FhrDataTypeInterface -> ivDataType.setImageResource(R.mipmap.ic_data_type_fhr_select)
            is TemperatureDataTypeInterface -> ivDataType.setImageResource(R.mipmap.ic_data_type_temp_selected)
            is BloodGluDataTypeInterface -> ivDataType.setImageResource(R.mipmap.ic_data_type_blood_glu_seleted)
            else -> ivDataType.setImageResource(R.mipmap.ic_data_type_body_fat_select)
        }
    }

    /**
     * Index 0 is the history page or its empty placeholder, index 1 the dashboard, index 2 the
     * personal page. Tab positions index this list directly, so its size and order must not change
     * outside initFragment and the swap in checkFragment(deviceType).
     */
    var mFragments: MutableList<Fragment> = ArrayList()
    var gson: Gson = Gson()
    /**
     * Current history data type. It starts as ECG and is replaced by initFragment, the data
     * picker, the Notifi_BP event and the filter dialog callback.
     */
    var baseDataTypeInterface: BaseDataTypeInterface? = EcgDataTypeInterface()

    /**
     * Reports horizontal drags on the activity as direction events and returns true for any event
     * it receives. Moving from (100, 200) to (130, 210), the x offset of 30 beats the y offset of
     * 10, so MOVE_RIGHT (2) is posted; a move with the larger offset in y posts nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mDx = event.x
                mDy = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val offsetX = event.x - mDx
                val offsetY = event.y - mDy
                if(Math.abs(offsetX) > Math.abs(offsetY)){
                    if(offsetX > 0)
                        LiveEventBus.get<Int>("main_ontouch_direction").post(MOVE_RIGHT)
                    else
                        LiveEventBus.get<Int>("main_ontouch_direction").post(MOVE_LEFT)
                }
                mDx = event.x
                mDy = event.y
            }
        }
        return true
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        super.onPointerCaptureChanged(hasCapture)
    }

    /**
     * Builds the three fragments and adds them, showing the one at currentIndex. With no stored
     * device id, both data pages are empty placeholders. Otherwise the saved "data_history" code
     * picks the history view and the global device type picks the dashboard.
     */
    private fun initFragment() {
        mFragments = ArrayList()
        if(TextUtils.isEmpty(SPTool.getCurrentDeviceId())) {
            mCurrDevice!!.setBackgroundResource(R.mipmap.device_er1_none_n)
            mFragments.add(DataEmptyDashboardFragment.newInstance(getString(com.welsanex.db.R.string.no_data)))
            mFragments.add(EmptyDashboardFragment.newInstance(getString(R.string.no_bind_device_start_measure)))
        }
        else {
            val device = BindDeviceUtils.currentDevice
            val currDeviceType = SPTool.getGlobalDeviceType()

            // A type without an icon leaves the view's background unchanged.
            if (mImg[currDeviceType] != null)
                mCurrDevice!!.setBackgroundResource(mImg[currDeviceType]!!)

            // A code of 0 means no data type has been chosen yet.
            var lastDataType = SPUtils.getInstance(Const.DATA_CONFIG).getInt("data_history", 0)
            LogUtils.i("current device：$currDeviceType")

            // For a device that does not support data type 0 and has no saved choice, the first
            // supported type in this order sets the code, which is then saved. Supporting 1 gives
            // 2, 2 gives 3, 6 gives 7, 7 gives 8, and 8 gives 9. If none match, 0 is saved and the
            // ECG branch below runs.
            if (notEcgDeviceAndFirstBind(currDeviceType, lastDataType)) {
                when {
                    DeviceTypeUtil.supportsDataType1(currDeviceType) -> {
                        lastDataType = 2
                    }
                    DeviceTypeUtil.supportsDataType2(currDeviceType) -> {
                        lastDataType = 3
                    }
                    DeviceTypeUtil.supportsDataType6(currDeviceType) -> {
                        lastDataType = 7
                    }
                    DeviceTypeUtil.supportsDataType7(currDeviceType) -> {
                        lastDataType = 8
                    }
                    DeviceTypeUtil.supportsDataType8(currDeviceType) -> {
                        lastDataType = 9
                    }

                }

                SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", lastDataType)
            }



            // Codes 1 to 9 use labels[code - 1], 11 uses labels[9], and 12 uses labels[11]; 10, 13
            // and any other value fall to ECG. In branch 1, the fragment and baseDataTypeInterface
            // share one instance, while the other branches create two.
            when (lastDataType) {
                1 -> {
                    val ecgDataTypeInterface = EcgDataTypeInterface()
                    baseDataTypeInterface = ecgDataTypeInterface
                    mFragments.add(MainBaseFragment.newInstance(ecgDataTypeInterface,-99))
                    mTitle?.text = DeviceDataType.labels[0]
                }
                2 -> {
                    mFragments.add(MainBaseFragment.newInstance(BpDataTypeInterface(),-99))

                    mTitle?.text = DeviceDataType.labels[1]
                    baseDataTypeInterface = BpDataTypeInterface()
                }
                3 ->{
                    mFragments.add(MainBaseFragment.newInstance(OxyDataTypeInterface(),-99))

                    mTitle?.text = DeviceDataType.labels[2]
                    baseDataTypeInterface = OxyDataTypeInterface()
                }
                4 ->{
                    mFragments.add(MainBaseFragment.newInstance(HeartRateTypeInterface(),-99))

                    mTitle?.text = DeviceDataType.labels[3]
                    baseDataTypeInterface = HeartRateTypeInterface()
                }
                5 ->{
                    mFragments.add(MainBaseFragment.newInstance(SleepTypeInterface(),-99))
                    mTitle?.text = DeviceDataType.labels[4]
                    baseDataTypeInterface = SleepTypeInterface()
                }
                6 ->{
                    mFragments.add(MainBaseFragment.newInstance(FatigueLevelTypeInterface(),-99))
                    mTitle?.text = DeviceDataType.labels[5]
                    baseDataTypeInterface = FatigueLevelTypeInterface()
                }
                7 ->{
                    mFragments.add(MainBaseFragment.newInstance(BodyFatTypeInterface(),-99))
                    mTitle?.text = DeviceDataType.labels[6]
                    baseDataTypeInterface = BodyFatTypeInterface()
                }
                8 ->{
                    mFragments.add(MainBaseFragment.newInstance(FhrDataTypeInterface(),-99))
                    mTitle?.text = DeviceDataType.labels[7]
                    baseDataTypeInterface = FhrDataTypeInterface()
                }
                9 ->{
                    mFragments.add(MainBaseFragment.newInstance(TemperatureDataTypeInterface(),-99))
                    mTitle?.text = DeviceDataType.labels[8]
                    baseDataTypeInterface = TemperatureDataTypeInterface()
                }
                11 ->{
                    mFragments.add(MainBaseFragment.newInstance(BloodGluDataTypeInterface(),-99))
                    mTitle?.text = DeviceDataType.labels[9]
                    baseDataTypeInterface = BloodGluDataTypeInterface()
                }
                12 ->{
                    mFragments.add(MainBaseFragment.newInstance(NumberStepDataTypeInterface(),-99))
                    mTitle?.text = DeviceDataType.labels[11]
                    baseDataTypeInterface = NumberStepDataTypeInterface()
                }
                else -> {
                    mFragments.add(MainBaseFragment.newInstance(EcgDataTypeInterface(),-99))
                    mTitle?.text = DeviceDataType.labels[0]
                    baseDataTypeInterface = EcgDataTypeInterface()
                }

            }


            // Dashboard by device type. Type 7 gets a placeholder with the stop-measuring text,
            // which checkFragment(deviceType) does not do.
            when (currDeviceType) {
                1, 2 -> mFragments.add(SportFragment.newInstance())
                3, 4, 6, 8, 9, 10, 12, 13, 14, 15 ->
                    mFragments.add(BaseDashboardAllFragment.newInstance(MainDashboardInterface(), currDeviceType))
                7 -> {
                    mFragments.add(EmptyDashboardFragment.newInstance(getString(R.string.bp3_measure_stop)))
                }
                else -> mFragments.add(Device.getInstance().getDashboardFragment(currDeviceType))

            }
        }

        // The personal page is added last in both branches, giving three fragments.
        mFragments.add(MyFragment.newInstance())

        LogUtils.i("mFragments", mFragments.size)
        // Adds every fragment to the container and shows only the one at currentIndex.
        FragmentUtils.add(
                supportFragmentManager,
                mFragments,
                com.welsanex.db.R.id.container,
                currentIndex
        )


        // Sets the header and banner for the tab shown first.
        setFragmentStatusBar(mFragments[currentIndex], currentIndex)

    }



    /**
     * Selects a tab by position. The listener updates the currentIndex property; the parameter
     * here only shadows it.
     */
    fun checkPostition(currentIndex: Int){
        mBottomNavigationBar?.selectTab(currentIndex)
    }

    /**
     * True when the device type does not support data type 0 and no data type has been saved yet.
     */
    private fun notEcgDeviceAndFirstBind(type: Int, dataType: Int) =
            !DeviceTypeUtil.supportsDataType0(type) && dataType == 0

    /**
     * Keeps currentIndex, the visible fragment and the header in step with the bottom bar.
     */
    var mOnTabSelectedListener: BottomNavigationBar.OnTabSelectedListener? = object : BottomNavigationBar.OnTabSelectedListener {
        override fun onTabUnselected(position: Int) {
        }

        override fun onTabSelected(position: Int) {
            // While an ECG recording runs on type 3, 35 or 47, the switch is refused and the bar
            // reselects the current tab. The position != currentIndex check stops the revert from
            // repeating if it comes back through this listener.
            val deviceType = SPTool.getGlobalDeviceType()
            // 录制中不允许切换页面
            if (3 == deviceType && Constant.recordEcgState == 1){
                ToastHelper.showToast(R.string.please_stop_ecg_rt_wave)
                if (position != currentIndex) mBottomNavigationBar!!.selectTab(currentIndex)
                return
            }

            if (35 == deviceType && Er3DashboardFragment.startEcgTranscribe) {
                ToastHelper.showToast(R.string.please_stop_ecg_rt_wave)
                if (position != currentIndex) mBottomNavigationBar!!.selectTab(currentIndex)
                return
            }

            if (47 == deviceType && CheckmeProDashboardFragment.vbRecordingState == 1){
                ToastHelper.showToast(R.string.please_stop_ecg_rt_wave)
                if (position != currentIndex) mBottomNavigationBar!!.selectTab(currentIndex)
                return
            }

            // Runs before currentIndex is updated, because showHide reads the old index to know
            // which fragment it leaves.
            showHide(position, mFragments)
            currentIndex = position
            setFragmentStatusBar(mFragments[currentIndex], currentIndex)

            // Listeners on bp_show_dialog get the new tab index.
            LiveEventBus.get<Int>("bp_show_dialog").post(currentIndex)

            Timber.i("position:%s", position)

            // Returning to history with a device refreshes the history fragment's button state.
            if (position == 0 && !TextUtils.isEmpty(SPTool.getCurrentDeviceId())){
                if (mFragments[0] is MainBaseFragment)
                    (mFragments[0] as MainBaseFragment).updateBtnState()
            }

            // Page tracking for the dashboard starts when tab 1 is selected and ends on selecting
            // any other tab. onPause and onResume pair the same calls.
            if (position == 1) {
                LogUtils.i("PAGE_REALTIME_DASHBOARD tab")
                DataCollector.buriedStart("14", "2.1")
            } else {
                DataCollector.buriedEnd("14", "2.1")
            }
        }

        override fun onTabReselected(position: Int) {

        }
    }

    /**
     * Hides both header layouts and the add menu, and clears keep-screen-on, then sets up the
     * header for the tab. On tab 1, no device or an unbonded one asks to bind. A bonded one is
     * checked for a connection in a type-specific way, then either hides the banner and keeps the
     * screen on or asks to connect. Types 7 and 18 never show the banner on tab 1, type 36 never
     * on any tab, and bar colors are set last.
     */
    private fun setFragmentStatusBar(fragment: Fragment, currentIndex: Int) {
        findViewById<ConstraintLayout>(R.id.add_scan_cl).visibility = View.GONE
        dataCorLayout!!.visibility = View.GONE
        dashboardCorLayout!!.visibility = View.GONE
        keepScreenOn(false)
        when(currentIndex) {
            0 -> {
                dataCorLayout!!.visibility = View.VISIBLE
                mDeviceStateTip!!.visibility = View.GONE
            }
            1 -> {
                dashboardCorLayout!!.visibility = View.VISIBLE
                if (BindDeviceUtils.currentDevice == null) {
                    mDeviceStateTip!!.visibility = View.VISIBLE
                    mTvDeviceStateTip!!.text = "当前设备未绑定，请绑定设备"
                    mGoBind!!.text = getString(R.string.bind_device)
                } else {
                    LogUtils.i("setFragmentStatusBar======", BleUtilService.isDeviceUnbound(BindDeviceUtils.currentDevice), BindDeviceUtils.currentDevice.isBonded, BindDeviceUtils.currentDevice.deviceType)
                    if (BindDeviceUtils.currentDevice.isBonded) {
                        // Type 1 checks BluetoothUtil's connection, 44 checks
                        // WlbLEViewModel.connectionState against 2, and 47 and 24 check
                        // isDeviceBound. Every other type checks isDeviceUnbound.
                        if (BindDeviceUtils.currentDevice.deviceType == "1") {
                            if (BluetoothUtil.isConnected()) {
                                mDeviceStateTip!!.visibility = View.GONE
                                keepScreenOn(true)
                            } else {
                                mTvDeviceStateTip!!.text = "当前设备未连接，请连接设备"
                                mDeviceStateTip!!.visibility = View.VISIBLE
                                mGoBind!!.text = getString(R.string.connect_device)
                            }
                        }
                        else if (BindDeviceUtils.currentDevice.deviceType == "44") {
                            if (WlbLEViewModel.connectionState == 2) {
                                mDeviceStateTip!!.visibility = View.GONE
                                keepScreenOn(true)
                            } else {
                                mTvDeviceStateTip!!.text = "当前设备未连接，请连接设备"
                                mDeviceStateTip!!.visibility = View.VISIBLE
                                mGoBind!!.text = getString(R.string.connect_device)
                            }
                        }
                        else if (BindDeviceUtils.currentDevice.deviceType == "47") {
                            if (BleUtilService.isDeviceBound(BindDeviceUtils.currentDevice)) {
                                mDeviceStateTip!!.visibility = View.GONE
                                keepScreenOn(true)
                            } else {
                                mDeviceStateTip!!.visibility = View.VISIBLE
                                mTvDeviceStateTip!!.text = "当前设备未连接，请连接设备"
                                mGoBind!!.text = getString(R.string.connect_device)
                            }
                        }
                        else if (BindDeviceUtils.currentDevice.deviceType == "24") {
                            if (BleUtilService.isDeviceBound(BindDeviceUtils.currentDevice)) {
                                mDeviceStateTip!!.visibility = View.GONE
                                keepScreenOn(true)
                            } else {
                                mDeviceStateTip!!.visibility = View.VISIBLE
                                mTvDeviceStateTip!!.text = "当前设备未连接，请连接设备"
                                mGoBind!!.text = getString(R.string.connect_device)
                            }
                        }
                        else {
                            // A disconnected device shows the banner, except in third-party and
                            // OEM builds, where the text is still set but the banner stays hidden.
                            if (BleUtilService.isDeviceUnbound(BindDeviceUtils.currentDevice)) {
                                if (!CustomUtils.isThirdPartyVersion() && !CustomUtils.isOemVersion()){
                                    mDeviceStateTip!!.visibility = View.VISIBLE
                                }else{
                                    mDeviceStateTip!!.visibility = View.GONE
                                }
                                mTvDeviceStateTip!!.text = "当前设备未连接，请连接设备"
                                mGoBind!!.text = getString(R.string.connect_device)
                            } else {
                                mDeviceStateTip!!.visibility = View.GONE
                                keepScreenOn(true)
                            }
                        }
                    } else {
                        mDeviceStateTip!!.visibility = View.VISIBLE
                        mTvDeviceStateTip!!.text = "当前设备未绑定，请绑定设备"
                        mGoBind!!.text = getString(R.string.bind_device)
                    }

                    BindDeviceUtils.currentDevice.deviceType?.let {
                        // Runs after the branches above, so it overrides any banner they showed.
                        if (notDashBoardDevices(it.toInt())) {
                            mDeviceStateTip!!.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                //其他
                mDeviceStateTip!!.visibility = View.GONE
            }
        }
        // Applied after the tab switch, so it also hides the banner on tabs 0 and 2.
        if (BindDeviceUtils.currentDevice != null && BindDeviceUtils.currentDevice.deviceType == "36"){
            mDeviceStateTip!!.visibility = View.GONE
        }
        WindowHelper.setStatusBarColor(this, R.color.color27D6C0)
        WindowHelper.setStatusBarLightMode(window,true)
        WindowHelper.setNavigationBarColor(this,Color.BLACK)
    }

    /**
     * FLAG_KEEP_SCREEN_ON applies to the whole window, which is why setFragmentStatusBar clears it
     * first and sets it again only for a connected dashboard.
     */
    private fun keepScreenOn(isOn: Boolean) {
        if (isOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Device types whose dashboards never show the connection banner.
     */
    private fun notDashBoardDevices(type: Int) = type == 7 || type == 18

    /**
     * Switches fragments and records page visits. Tracking happens only when not paused and the
     * tab really changes. Tabs 0 and 2 call buried on a MainBaseFragment or DiscoveryFragment,
     * while tab 1 goes through DataCollector. FragmentUtils.showHide runs either way.
     */
    private fun showHide(showPos: Int, fragments: List<Fragment>) {
        if (!isPause) {
            if(showPos != currentIndex) {
                val from = fragments[currentIndex]
                val to = fragments[showPos]

                when (currentIndex) {
                    0, 2 -> {
                        if (from is MainBaseFragment) {
                            from.buried(false)
                        }
                        else if (from is DiscoveryFragment) {
                            from.buried(false)
                        }
                    }
                    else -> {
                        DataCollector.onFragmentExit(from)
                    }
                }
                when (showPos) {
                    0, 2 -> {
                        if (to is MainBaseFragment) {
                            to.buried(true)
                        }
                        else if (to is DiscoveryFragment) {
                            to.buried(true)
                        }
                    }
                    else -> {
                        DataCollector.onFragmentEnter(to)
                    }
                }

            }

        }
        FragmentUtils.showHide(showPos, fragments)
    }

    /**
     * Setup order: the ICDeviceManager SDK gets this context and wlbLEViewModel as delegate, the
     * socket host and port are set, and a zeroed oximetry bean is made. Then initData and addBind
     * run, EventBus is registered, and RtTask is scheduled. Finally the Bluetooth watcher starts,
     * a pending blood-pressure upload is sent, and the BP3 binding check runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = ICDeviceManagerConfig()
        config.context = this
        ICDeviceManager.shared().initMgrWithConfig(config)
        ICDeviceManager.shared().setDelegate(wlbLEViewModel)

        LogUtils.i("000000000000001")
        // Host and port come from the system properties lepucare.socket.host and
        // lepucare.socket.port, with built-in defaults when unset.
        mainViewModel.socketIp.value = System.getProperty("lepucare.socket.host", "203.0.113.10")
        mainViewModel.socketPort.value = Integer.getInteger("lepucare.socket.port", 7800)
        // Starting bean for the current user and member with zero values. RtTask sends it on
        // heartbeats until a socket_oxy_data post replaces it.
        socketOxyBean = SocketOxyBean(LoginUtil.getUserId(),
            MemberUtil.getSavedUserId(), System.currentTimeMillis(), 0,
                "0", "0", false)
        initData(savedInstanceState)
        addBind()

        //添加EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, hence the check.
            EventBus.getDefault().register(this)
        }


        rtTask = RtTask()
        // The first tick comes five seconds after creation.
        rtHandler.postDelayed(rtTask, 5 * 1000)

        //监听蓝牙
        RxBluetooth(this).observeBluetoothState().observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.computation()).subscribe {
            // Runs on each Bluetooth adapter state change. When the adapter turns on and the
            // current device is bonded, the device is reconnected by type. Types 1 and 2 go
            // through BluetoothUtil, types 3, 6, 48, 51, 9, 12, 13, 14 and 15 through MyFragment,
            // 10 by scanning for the body-fat scale, and others through BleUtilService.
            val device = BindDeviceUtils.currentDevice
            LogUtils.i("device=====$device=====$it")
            if (device != null && it != null && it == BluetoothAdapter.STATE_ON && device.isBonded()) {
                val type = Integer.parseInt(device.deviceType)
                when(type){
                    1, 2 -> {
                        BluetoothUtil.connectSavedDevice()
                    }
                    3, 6, 48, 51, 9, 12, 13, 14, 15 -> MyFragment.connectBle(device)
                    10 -> {
                        BleBfsRealMeasureManager.startScanBleBfsDevice()
                    }
                    else -> {
                        // Other types reconnect only when their bound state is 2. The first
                        // registered model is used, reconnecting by MAC address or by name as the
                        // Device registry decides.
                        if (BleUtilService.getDeviceBoundState(device) != 2) return@subscribe
                        val models = Device.getInstance().bluetoothModels[type]
                        if (models != null && models.size > 0) {
                            if (Device.getInstance().isReconnectByMac(type))
                                BleUtilService.reconnectByMac(models[0], device.macAddress)
                            else
                                BleUtilService.reconnect(models[0], device.DeviceName)
                        }
                    }
                }

            }
        }
        // A blood-pressure result saved under noUploadBpData is uploaded at start when a device is
        // current. The key is removed right after the request is made, whatever its outcome.
        val sbpDpData = SPUtils.getInstance().getString("noUploadBpData","")
        if (sbpDpData?.isNotEmpty() == true && BindDeviceUtils.currentDevice != null){
            val bpModel = Gson().fromJson(sbpDpData,OxyToBpDataBean::class.java)
            val device = BindDeviceUtils.currentDevice
            oxyViewModel.dataReportUpload(1, bpModel.startTime, bpModel.endTime, bpModel.oxySleepBpBeanJson, Integer.parseInt(device.DeviceType),"",1)
            SPUtils.getInstance().remove("noUploadBpData")
        }
        checkBp3BindInfo()
    }

    /**
     * Shows the GPS dialog when the current device is bonded, the GPS-check setting is on, and
     * location is off.
     */
    private fun initBpmConnection() {
        BindDeviceUtils.currentDevice?.let {
            if(it.isBonded && SPTool.isGpsCheckEnabled() && !GpsUtil.isGpsEnabled(this))
                GpsUtil.showGpsDialog(this)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEr1Event(event: Er1Event) {
        // On choose_member, if the chosen family differs from familyId, member-info with 0 as
        // fourth argument is sent for the old family. The socket is then marked disconnected, so
        // RtTask's next ten-second tick can reconnect.
        if (event.name == "choose_member") {
            val userBean = event.data[BodyFatUserBean::class.java.simpleName] as BodyFatUserBean
            if (familyId != userBean.FamilyID) {
                LogUtils.i("CHOOSE_MEMBER=====" + MemberUtil.getSavedUserId() + "=====" + familyId)
                val msg = SocketCmd.buildMemberInfoCmd(LoginUtil.getUserId(),
                        familyId, System.currentTimeMillis(), 0, 1, 1)
                socketSendMsg(msg)

                mainViewModel.socketConnected.value = false
            }
            // Records the newly chosen member as the current family.
            MemberUtil.setCurrentFamilyId(userBean.FamilyID)
            // Re-read from MemberUtil after the set, so familyId holds whatever saved id
            // MemberUtil now reports.
            familyId = MemberUtil.getSavedUserId()
            SPTool.setCurrentMemberName(userBean.memberName)
            mTvHeaderName!!.text = userBean.memberName
            Glide.with(this)
                    .load(userBean.FileUrl)
                .apply(RequestOptions.circleCropTransform().placeholder(com.welsanex.db.R.mipmap.icon_draw))
                    .into(mIvHeader!!)
        }
    }

    /**
     * This method and onEventBus both take Event, so EventBus delivers each posted Event to both.
     * Connection-state and unbind events are rebroadcast as ble_un_bind and refresh the banner.
     * downLoadFatFamilys refetches the device list with false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataReceiver(event: Event) {
        when (event.name) {
            "com.melsavia.app.BleConnectStatue", "ble_un_bind" -> {
                LiveEventBus.get<Boolean>("ble_un_bind").post(true)
                setFragmentStatusBar(mFragments[currentIndex], currentIndex)
            }

            "downLoadFatFamilys" -> {
                userInfoViewModel.fetchDeviceList(false)

            }
        }

    }


    /**
     * Sticky subscriber, so on registration it also receives the last sticky Event posted earlier.
     * Member changes redraw the header. bp2p_sync_user_list uploads the user file when any bound
     * device is type 21, 48 or 51.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventBus(event: Event) {
        LogUtils.i("onEventBus  " + event.name)
        when (event.name) {

            "changeFamilyMemberInfo", "deleteFamilyMember" -> {
                showMemberHeader()
            }

            "bp2p_sync_user_list" -> {
                // return@run leaves both forEach and run with true on the first match; if nothing
                // matches, the result is false.
                val type = run {
                    BindDeviceUtils.deviceList.forEach {
                        if ("21" == it.deviceType || "51" == it.deviceType || "48" == it.deviceType) {
                            return@run true
                        }
                    }
                    return@run false
                }
                if (type) {
                    // The model passed to the upload is read from the current device's name, not
                    // from the device that matched.
                    BindDeviceUtils.currentDevice?.let {
                        val model = Bluetooth.getDeviceModel(it.deviceName)
                        userInfoViewModel.uploadUserFile(event, model)
                    }
                }

            }

        }
    }

    /**
     * Every result is rebroadcast on ai_activity_result, and Bluetooth-enable results also on
     * ble_switch. super runs last, so fragments still receive the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LiveEventBus.get<ActivityResultEvent>("ai_activity_result").post(ActivityResultEvent(requestCode, resultCode, data))
        if (requestCode == Const.REQUEST_ENABLE_BT) {
            LiveEventBus.get<ActivityResultEvent>("ble_switch").post(ActivityResultEvent(requestCode, resultCode, data))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun getFilterDialog(): BaseFilterDialog? {
        return filterDialog
    }

    fun setFilterDialog(filterDialog: BaseFilterDialog?) {
        this.filterDialog = filterDialog
    }

    /**
     * Opens the filter dialog for the given data type. The local function assigns through
     * this@MainActivity because the parameter shadows the property. It runs only when the dialog
     * calls checkUpdate, so the activity's data type changes only through that callback.
     */
    override fun onFilterClick(baseDataTypeInterface: BaseDataTypeInterface) {

        fun onFilterClick_checkUpdate() {
            this@MainActivity.baseDataTypeInterface = baseDataTypeInterface
            FilterUpdateCheck(baseDataTypeInterface, this@MainActivity).checkUpdate()
        }

        if(dataFilterDialog?.isShowing() == true)
            return
        // Fatigue and heart rate share HrFilterDialog; any interface not listed, ECG included,
        // gets EcgFilterDialog.
        val filterFragment = when(baseDataTypeInterface) {
            is BpDataTypeInterface -> BpFilterDialog()
            is OxyDataTypeInterface -> OxyFilterDialog()
            is FatigueLevelTypeInterface, is HeartRateTypeInterface -> HrFilterDialog()
            is SleepTypeInterface -> SleepFilterDialog()
            is BodyFatTypeInterface -> BodyFatFilterDialog()
            is FhrDataTypeInterface -> FhrFilterDialog()
            is TemperatureDataTypeInterface -> TempFilterDialog()
            is BloodGluDataTypeInterface -> BloodGluFilterDialog()
            is W20SportDataTypeInterface -> WatchSportFilterDialog()
            is NumberStepDataTypeInterface -> NumberStepFilterDialog()
            else -> EcgFilterDialog()
        }

        filterDialog = filterFragment
        // The four init calls run after createDialog has returned the dialog and before it is
        // shown.
        val dialog = filterFragment.createDialog(this, object : UpdateCheckFragment{
            override fun checkUpdate() {
                onFilterClick_checkUpdate()
            }
        })

        filterFragment.initDate()
        filterFragment.initSymptom()
        filterFragment.initAnalysis()
        filterFragment.initListener()

        // Dismissal clears both fields, so the next filter click can open a new dialog.
        dialog.setOnDismissListener {
            this@MainActivity.dataFilterDialog = null
            this@MainActivity.filterDialog = null
        }
        dialog.show(supportFragmentManager, "dataFilterDialog")
        // Assigned after show; the isShowing guard at the top reads it.
        dataFilterDialog = dialog
    }

    /**
     * Exits on a second back press within two seconds, unless a ProtoBuf sync is running.
     * mExitTime starts at 0, so the first press shows the hint. A press at 10000 ms followed by
     * one at 11500 ms gives 1500, which is not over 2000, so the exit path runs.
     */
    override fun onBackPressed() {
        // 判断是否离开应用
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastHelper.showToast(R.string.tap_again_to_exit)
            mExitTime = System.currentTimeMillis()
        } else {
            if (ProtoBufSync.getInstance().isSync()) {
                ToastHelper.showToast(R.string.touch_to_exit_tips)
                return
            }
            AppUtils.exitApp()
        }
    }

    private var mExitTime: Long = 0

    /**
     * Removes the forever observer, stops RtTask, and sends member-info for familyId with 0 as
     * fourth argument. It then marks the socket disconnected, clears pending data and the cache,
     * and unregisters from EventBus.
     */
    override fun onDestroy() {
        userInfoViewModel.unbindState.removeObserver(unbindObserver)
        super.onDestroy()
        rtHandler.removeCallbacks(rtTask)
        val msg = SocketCmd.buildMemberInfoCmd(LoginUtil.getUserId(),
                familyId, System.currentTimeMillis(), 0, 1, 1)
        // Sent before socketConnected is set to false; socketSendMsg skips only when the value is
        // null.
        socketSendMsg(msg)
        mainViewModel.socketConnected.value = false
        Const.pendingDataList.clear()
        Const.pendingData = null
        com.welsanex.lepucare.util.Utils.clearCache()
        EventBus.getDefault().unregister(this)


        LogUtils.i("000000000000001====2")

    }

    /**
     * Clears isPause and refreshes the banner. For a bonded device that is unbound in
     * BleUtilService or not connected in BluetoothUtil, it asks for a reconnect unless
     * PermissionUtils.activityResumed is set. On tab 1 it restarts dashboard page tracking.
     */
    override fun onResume() {
        super.onResume()
        isPause = false

        LogUtils.i("00000000000000")

        setFragmentStatusBar(mFragments[currentIndex], currentIndex)

        //        reconnect
        BindDeviceUtils.currentDevice?.let { device ->
            if (device.isBonded) {
                LogUtils.i("reconnect======", BleUtilService.isDeviceUnbound(BindDeviceUtils.currentDevice), !BluetoothUtil.isConnected())
                if ((BleUtilService.isDeviceUnbound(BindDeviceUtils.currentDevice) || !BluetoothUtil.isConnected()) && !PermissionUtils.activityResumed) {
                    LiveEventBus.get<MyDevice>("myfragment_connect_device").post(BindDeviceUtils.currentDevice)
                }
            }
        }
        if (currentIndex == 1) {
            LogUtils.i("PAGE_REALTIME_DASHBOARD resume")
            DataCollector.buriedStart("14", "2.1")
        }
    }

    override fun onStart() {
        super.onStart()
        // Channels are created on every start; creating an existing channel id again does not
        // change its importance.
        initNotification()
        initBpmConnection()
    }

    override fun onPause() {
        // Set before super.onPause, so showHide calls made during the pause skip tracking.
        isPause = true
        super.onPause()
        if (currentIndex == 1) {
            DataCollector.buriedEnd("14", "2.1")
        }
    }

    /**
     * RtTask's tick counter.
     */
    private var count: Long = 0
    /**
     * Set in onCreate; onDestroy removes it from rtHandler, so onCreate has to have reached that
     * point.
     */
    private lateinit var rtTask: RtTask
    /**
     * The last thread started by socketConnect; sends go to it.
     */
    var socketThread: SocketThread? = null
    private val rtHandler = Handler(Looper.getMainLooper())
    /**
     * Latest oximetry reading sent with heartbeats. It is set in onCreate and replaced by
     * socket_oxy_data while connected.
     */
    var socketOxyBean: SocketOxyBean? = null

    /**
     * Starts a socket thread only when there are bound devices, no connection is flagged, a host
     * is set, the OXY_SOCKET_START preference is true, and the current device is bound.
     * socketConnected is not set here; the com.welsanex.socket.connect observer sets it.
     */
    private fun socketConnect() {

        if (BindDeviceUtils.deviceList.size == 0) return
        if (mainViewModel.socketConnected.value == true) {
            return
        }
        if (mainViewModel.socketIp.value.isNullOrEmpty()) return

        val connectEnable = SharedPrefHelper.getInstance(this)
                .getBoolean("OXY_SOCKET_START", false)

        val device = BindDeviceUtils.currentDevice

        LogUtils.i("try connect socket: " +
                mainViewModel.socketIp.value
                        + ":" + mainViewModel.socketPort.value.toString() + "====" + BleUtilService.isDeviceBound(device) + "====" + connectEnable

        )

        if (connectEnable && BleUtilService.isDeviceBound(device)) {
            val newThread = SocketThread()
            socketThread = newThread
            newThread.setAddress(mainViewModel.socketIp.value!!, mainViewModel.socketPort.value!!)
            socketThread?.start()
        }
    }

    /**
     * Sends when socketConnected holds any value, false included; only null skips, and nothing
     * goes out while socketThread is null. Each call starts its own thread, so two messages sent
     * back to back may go out in either order.
     */
    private fun socketSendMsg(bytes: ByteArray) {
        mainViewModel.socketConnected.value?.let {
            thread { socketThread?.send(bytes) }
        }
    }

    /**
     * The login command carries socketToken and the bytes of the user id.
     */
    fun socketSignIn() {
        val pwd = password.encodeToByteArray()
        val realPwd = LoginUtil.getUserId()

        val msg = SocketCmd.buildLoginCmd(socketToken, realPwd.encodeToByteArray())
        socketSendMsg(msg)
    }

    /**
     * Handles the handshake in order. Command 1 carries the server token: 16 bytes from payload
     * offset 16 become socketToken and a login is sent. Command 2 with first byte 1 sends device
     * info, and command 3 with first byte 1 sends member info with 1 as fourth argument. Commands
     * 32 and 33 are only logged; others are ignored.
     */
    private fun dealMsg(msg: SocketMsg) {
        LogUtils.i("socket msg: " + msg.command + " => " + msg.payload.toHex())
        when (msg.command) {
            1 -> {
                LogUtils.i("md5 token： CMD_TOKEN")
                // A payload shorter than 32 bytes makes copyOfRange throw.
                val serverToken = msg.payload.copyOfRange(16, 16 + 16)
                LogUtils.i("serverToken received")
                socketToken = SocketMsgConst.generateToken(serverToken)
                if (socketToken != null) {
                    LogUtils.i("md5 token ready")
                    socketSignIn()
                } else {
                    LogUtils.i("收到token响应: null")
                }
            }
            2 -> {
                // An empty payload makes payload[0] throw, here and in commands 3, 32 and 33.
                val res = msg.payload[0]
                if (res.toInt() == 0x01) {
                    LogUtils.i("登录成功")
                    val msgS = SocketCmd.buildDeviceInfoCmd()
                    socketSendMsg(msgS)
                    LogUtils.i("上传模块信息： ${SocketCmd.buildDeviceInfoCmd().toHex()}")
                } else {
                    LogUtils.i("登录失败: ${(res and 0xFF.toByte()).toInt()}")
                }
            }
            3 -> {
                val res = msg.payload[0]
                if (res.toInt() == 0x01) {
                    LogUtils.i("上传模块信息成功")

                    val msgS = SocketCmd.buildMemberInfoCmd(LoginUtil.getUserId(),
                            MemberUtil.getSavedUserId(), System.currentTimeMillis(), 1, 1, 1)
                    socketSendMsg(msgS)
                } else {
                    LogUtils.i("上传模块信息失败")
                }
            }
            33 -> {
                val res = msg.payload[0]
                if (res.toInt() == 0x01) {
                    LogUtils.i("监护数据上传成功")
                } else {
                    LogUtils.i("监护数据上传失败")
                }
            }
            32 -> {
                val res = msg.payload[0]
                if (res.toInt() == 0x01) {
                    LogUtils.i("监护状态发送成功")
                } else {
                    LogUtils.i("监护状态上传失败")
                }
            }

        }

    }

    /**
     * Callback given to the filter dialogs; onFilterClick implements it to apply the chosen data
     * type.
     */
    interface UpdateCheckFragment {
        fun checkUpdate()
    }

    /**
     * One entry of the data-type picker: its title, its icon, and whether it matches the current
     * header title.
     */
    class DataType {
        var iconRes: Int = 0

        var title: String? = null

        var selected: Boolean = false
    }

    companion object {
        /**
         * Settings action opened by requestNotification and the secure setting read by isEnabled.
         */
        private const val ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
        private const val ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners"
        /**
         * Directions posted on main_ontouch_direction by onTouchEvent.
         */
        val MOVE_LEFT = 1
        val MOVE_RIGHT = 2
    }

    /**
     * Registers the normal, download and sync channels under localized names.
     */
    private fun initNotification() {
        val name1 = getString(R.string.notification_normal)
        createNotificationChannel("normal", name1, NotificationManager.IMPORTANCE_DEFAULT)
        val name2 = getString(R.string.notification_download)
        createNotificationChannel("download", name2, NotificationManager.IMPORTANCE_LOW)
        val name3 = getString(R.string.notification_sync)
        createNotificationChannel("sync", name3, NotificationManager.IMPORTANCE_LOW)
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String, importance: Int) {
        val channel = NotificationChannel(channelId, channelName, importance)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    fun getDeviceTypePopupWindow(): PopupWindow? {
        return deviceTypePopupWindow
    }

    fun setDeviceTypePopupWindow(deviceTypePopupWindow: PopupWindow?) {
        this.deviceTypePopupWindow = deviceTypePopupWindow
    }

    /**
     * Records the user in vip_interests before showing the dialog, so initData does not show it
     * again. Its positive button returns to tab 0.
     */
    private fun firstBindEcgDevice() {
        vipInterests = if (TextUtils.isEmpty(vipInterests)) {
            LoginUtil.getUserId()
        } else {
            "$vipInterests,${LoginUtil.getUserId()}"
        }
        SPUtils.getInstance(Const.CONFIG).put("vip_interests", vipInterests)
        MaterialDialog.Builder(this)
                .content(R.string.first_vip_interests)
                .positiveText(R.string.already_know)
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    currentIndex = 0
                    mBottomNavigationBar!!.selectTab(currentIndex)
                }
                .negativeText(R.string.cancel)
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show()
    }

    /**
     * Records the user in vip_interests, then fills the dialog. When isBuy is true, the button
     * gets the buy text and opens the service-pack screen; when false, it only closes.
     * executePendingTransactions runs first so that a show committed moments earlier is visible to
     * findFragmentByTag, keeping one copy on screen.
     */
    fun interestsDialog(isBuy: Boolean) {
        vipInterests = if (TextUtils.isEmpty(vipInterests)) {
            LoginUtil.getUserId()
        } else {
            "$vipInterests,${LoginUtil.getUserId()}"
        }
        SPUtils.getInstance(Const.CONFIG).put("vip_interests", vipInterests)
        val helper: DialogHelper = DialogHelper.newInstance(this, R.layout.activity_main)
        val tvConfirm = helper.getView(R.id.id_11c0) as TextView
        if (isBuy) {
            tvConfirm.setText(R.string.str_0474)
        } else {
            tvConfirm.setText(R.string.str_0604)
        }
        tvConfirm.setOnClickListener {
            if (isBuy) {
                ARouter.getInstance().build("/app/ServicePackActivity").navigation()
            }
            helper.dismiss()
        }
        helper.getView<View>(R.id.id_087e).setOnClickListener {
            helper.dismiss()
        }
        helper.isCancelable = false
        val fragmentManager = supportFragmentManager ?: return
        fragmentManager.executePendingTransactions()
        if (!helper.isShowing() && !helper.isAdded && fragmentManager.findFragmentByTag("interestsDialog") == null) {
            helper.show(fragmentManager, "interestsDialog")
        }
    }

    /**
     * Clears the selection of the analysis buttons. Each !! needs the view to have been assigned
     * first; the two functions below follow the same rule.
     */
    fun filterAiSelect() {
        tvBtnAiAnalysis!!.isSelected = false
        tvBtnAnalysis!!.isSelected = false
        tvBtnUnAnalysis!!.isSelected = false
    }

    fun filterDaySelect() {
        tvBtnDay!!.isSelected = false
        tvBtnWeek!!.isSelected = false
        tvBtnMonth!!.isSelected = false
        tvBtnYear!!.isSelected = false
        tvBtnDateStart!!.isSelected = false
        tvBtnDateEnd!!.isSelected = false
    }

    fun filterSymptomSelect() {
        tvBtnSymptom!!.isSelected = false
        tvBtnAsymptomatic!!.isSelected = false
    }

    // 是否已开启通知使用权
    private fun isEnabled(): Boolean {
        val pkgName = packageName
        val flat = Settings.Secure.getString(contentResolver, ENABLED_NOTIFICATION_LISTENERS)
        if (!TextUtils.isEmpty(flat)) {
            val names = flat.split(":").toTypedArray()
            for (name in names) {
                val componentName = ComponentName.unflattenFromString(name)
                if (componentName != null && TextUtils.equals(pkgName, componentName.packageName)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Asks only when the remind setting is on and access is missing. The dialog cannot be
     * dismissed outside its buttons.
     */
    private fun requestNotification() {
        if (SPTool.isNotificationRemindEnabled() && !isEnabled()) {
            MaterialDialog.Builder(this)
                    .title(R.string.str_0821)
                    .content(R.string.str_0822)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.str_0a02)
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        startActivity(Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS))
                    }
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show()
        }
    }

    /**
     * Tracks BPM state for type 8 when index 1 holds a BpmEr2DashboardFragment. The old current
     * state moves to lastState, then the new one is stored. On a change, any new state other than
     * 5 calls setState, 5 reached from a nonzero state calls setState, and 5 reached from 0 calls
     * setReady. So 0 to 5 gives setReady, while 2 to 5 gives setState.
     */
    private fun setPageNav(state: Byte) {
        if (SPTool.getGlobalDeviceType() != 8) {
            return
        }
        if (mFragments[1] is BpmEr2DashboardFragment) {
            val fragment = mFragments[1] as BpmEr2DashboardFragment
            BpmConstant.lastState = BpmConstant.currentState
            val lastState = BpmConstant.currentState
            BpmConstant.currentState = state
            val currentState = BpmConstant.currentState
            if (currentState != lastState) {
                if (currentState != 5.toByte()) {
                    fragment.setState()
                } else if (lastState != 0.toByte()) {
                    fragment.setState()
                } else {
                    fragment.setReady()
                }
            }
        }
    }

    /**
     * Runs off the main thread. For type 8 and command 2, the first data byte is the state, and
     * setPageNav runs on the main thread through handler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onBpmDataEvent(event: BpmDataEvent) {
        Logger.debug("BpmEr2Dashboard", "onBpmDataEvent == ")
        val type = SPTool.getGlobalDeviceType()
        Logger.debug("BpmEr2Dashboard", "type == $type")
        if (type != 8) {
            return
        }
        if (event.cmd == 2) {
            val state = BpmCmd(event.bytes).data[0]
            handler!!.post {
                setPageNav(state)
            }
        }
    }

    /**
     * Opens the data-type picker below the data header, as a four-column grid of the bound data
     * types. Picking an item sets the title, the interface and the stored "data_history" code,
     * then rebuilds the history fragment. It posts bp_show_dialog 200 ms later and closes the
     * popup.
     */
    @OnClick(R.id.mTitle, R.id.ivDataAnchor)
    fun onClickData(view: View?) {
        if (dataTypePopupWindow != null && dataTypePopupWindow!!.isShowing) {
            return
        }
        dataTypePopupWindow = PopupWindow(this)
        dataTypePopupWindow!!.setBackgroundDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.bg_round_bottom_b02t))
        val contentView = View.inflate(applicationContext, R.layout.layout_03e0, null)
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT.
        dataTypePopupWindow!!.width = -1
        dataTypePopupWindow!!.height = -2
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_data_type_list)
        recyclerView.layoutManager = GridLayoutManager(applicationContext, 4)

        val dataTypeList: MutableList<DataType> = ArrayList()
        val arr = DeviceDataType.getBoundDataTypes()
        val iconArr = DeviceDataType.mapLabelsToIcons(arr)
        val array = mTitle!!.text.toString()
        var index = 0
        arr.forEach { item ->
            val dataType = DataType()
            dataType.title = item
            dataType.iconRes = iconArr[index++]
            if (item == array) dataType.selected = true
            dataTypeList.add(dataType)
        }

        val adapter = object : BaseQuickAdapter<DataType, BaseViewHolder>(R.layout.item_data_type, dataTypeList) {
            override fun convert(holder: BaseViewHolder, item: DataType) {
                holder.setText(R.id.tv_data_type, item.title)
                val ivDataType = holder.getView<ImageView>(R.id.iv_data_type)
                if (item.selected) {
                    itemSelectTitleBg(ivDataType)
                } else {
                    ivDataType.setImageResource(item.iconRes)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val dataType = dataTypeList[position]
            val title = dataType.title
            dataType.selected = true
            mTitle!!.text = title
            // Title to code: body fat 7, temperature 9, heart rate 4, steps 12, fatigue 6, sleep
            // 5, fetal heart 8, blood pressure 2, oxygen 3, and glucose 11. Sport stores 13 with
            // the step interface, and anything else stores 1 with ECG.
            when (title) {
                "体重/体脂" -> {
                    baseDataTypeInterface = BodyFatTypeInterface()
                    SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", 7)
                }
                "体温" -> {
                    baseDataTypeInterface = TemperatureDataTypeInterface()
                    SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", 9)
                }
                "心率" -> {
                    baseDataTypeInterface = HeartRateTypeInterface()
                    SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", 4)
                }
                "步数" -> {
                    baseDataTypeInterface = NumberStepDataTypeInterface()
                    SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", 12)
                }
                "疲劳" -> {
                    baseDataTypeInterface = FatigueLevelTypeInterface()
                    SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", 6)
                }
                "睡眠" -> {
                    baseDataTypeInterface = SleepTypeInterface()
                    SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", 5)
                }
                "胎心" -> {
                    baseDataTypeInterface = FhrDataTypeInterface()
                    SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", 8)
                }
                "血压" -> {
                    baseDataTypeInterface = BpDataTypeInterface()
                    SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", 2)
                }
                "血氧" -> {
                    baseDataTypeInterface = OxyDataTypeInterface()
                    SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", 3)
                }
                "血糖" -> {
                    baseDataTypeInterface = BloodGluDataTypeInterface()
                    SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", 11)
                }
                "运动" -> {
                    baseDataTypeInterface = NumberStepDataTypeInterface()
                    SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", 13)
                }
                else -> {
                    baseDataTypeInterface = EcgDataTypeInterface()
                    SPUtils.getInstance(Const.DATA_CONFIG).put("data_history", 1)
                }
            }
            checkFragment()
            Handler(Looper.getMainLooper()).postDelayed({
                LiveEventBus.get<Int>("bp_show_dialog").post(currentIndex)
            }, 200L)
            dataTypePopupWindow!!.dismiss()
        }
        recyclerView.adapter = adapter
        dataTypePopupWindow!!.isOutsideTouchable = true
        dataTypePopupWindow!!.contentView = contentView
        // Closing resets the anchor arrow and clears the field, which allows a new picker.
        dataTypePopupWindow!!.setOnDismissListener {
            ivDataAnchor!!.setBackgroundResource(R.drawable.ic_baseline_expand_more_24)
            dataTypePopupWindow = null
        }
        dataTypePopupWindow!!.showAsDropDown(dataCorLayout)
        ivDataAnchor!!.setBackgroundResource(R.drawable.ic_baseline_expand_less_24)
    }

    /**
     * Device picker. With no devices, the bind dialog appears; with one, a toast says there is no
     * other device. Otherwise a horizontal list opens below the dashboard header.
     */
    @OnClick(R.id.mCurrDevice, R.id.mDropListIcon)
    fun onClickDevice(view: View?) {
        if (deviceTypePopupWindow != null && deviceTypePopupWindow!!.isShowing) {
            return
        }
        val deviceList = BindDeviceUtils.deviceList
        if (deviceList != null && deviceList.size != 0) {
            if (deviceList.size == 1) {
                ToastUtils.show(this, "无其他设备")
                return
            }
            mDropListIcon!!.setBackgroundResource(R.mipmap.ic_up_list)
            deviceTypePopupWindow = PopupWindow(this)
            deviceTypePopupWindow!!.setBackgroundDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.bg_round_bottom_b02t))
            val contentView = View.inflate(applicationContext, R.layout.layout_03e0, null)
            deviceTypePopupWindow!!.width = -1
            deviceTypePopupWindow!!.height = -2
            val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_data_type_list)
            val manager = LinearLayoutManager(applicationContext)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView.layoutManager = manager
            val adapter = MyDeviceAdapter(R.layout.layout_0368, deviceList)
            // The recording guards check the device that is still current, so switching is refused
            // while it records. A valid pick is posted on myfragment_refreshui, the banner is
            // refreshed, the popup closes, and the oximetry wave buffers are cleared.
            adapter.setOnItemChildClickListener { adapter1, _, position ->
                val device = BindDeviceUtils.currentDevice
                if (device != null) {
                    val type = Integer.parseInt(device.deviceType)
                    if (3 == type && Constant.recordEcgState == 1) {
                        ToastHelper.showToastText("请先结束录制再切换设备!")
                        return@setOnItemChildClickListener
                    }
                    if (35 == type && Er3DashboardFragment.startEcgTranscribe) {
                        ToastHelper.showToast(R.string.please_stop_ecg_rt_wave)
                        return@setOnItemChildClickListener
                    }
                    if (47 == type && CheckmeProDashboardFragment.vbRecordingState == 1) {
                        ToastHelper.showToast(R.string.please_stop_ecg_rt_wave)
                        return@setOnItemChildClickListener
                    }
                }
                LiveEventBus.get<Any>("myfragment_refreshui").post(adapter1.data[position])
                setFragmentStatusBar(mFragments[currentIndex], currentIndex)
                deviceTypePopupWindow!!.dismiss()
                OxySmartData.clearArrays()
            }
            recyclerView.adapter = adapter
            deviceTypePopupWindow!!.isOutsideTouchable = true
            deviceTypePopupWindow!!.contentView = contentView
            deviceTypePopupWindow!!.setOnDismissListener {
                deviceTypePopupWindow = null
                mDropListIcon!!.setBackgroundResource(R.mipmap.ic_drop_list)
            }
            deviceTypePopupWindow!!.showAsDropDown(dashboardCorLayout)
            return
        }
        bindDeviceDialog()
    }

    /**
     * Device settings, with the recording guards first. For a bonded device the type picks a
     * settings screen; several types open it only when getDeviceBoundState is 1 and show a toast
     * otherwise, and unlisted types go to the Device registry. An unbonded device gets a bind
     * dialog, with its own text for type 36.
     */
    @OnClick(R.id.id_11cc)
    fun onClickDeviceSetting(v: View?) {
        val device = BindDeviceUtils.currentDevice
        if (device != null) {
            val type = Integer.parseInt(device.deviceType)
            if (3 == type && Constant.recordEcgState == 1) {
                ToastHelper.showToast(R.string.please_stop_ecg_rt_wave)
                return
            }
            if (35 == type && Er3DashboardFragment.startEcgTranscribe) {
                ToastHelper.showToast(R.string.please_stop_ecg_rt_wave)
                return
            }
            if (47 == type && CheckmeProDashboardFragment.vbRecordingState == 1) {
                ToastHelper.showToast(R.string.please_stop_ecg_rt_wave)
                return
            }
            if (device.isBonded) {
                when (type) {
                    1, 2 -> {
                        if (BluetoothUtil.isConnected()) {
                            me.jessyan.armscomponent.commonsdk.utils.Utils.startActivityByPath(this, "/app/DeviceInfoActivity")
                        } else {
                            ToastUtils.show(this, R.string.str_083e)
                        }
                    }
                    3, 6 -> {
                        if (BleUtilService.getDeviceBoundState(device) == 1) {
                            ARouter.getInstance().build("/app/Er1InfoActivity")
                                    .withInt("type", Integer.parseInt(device.deviceType))
                                    .navigation(this)
                        } else {
                            ToastUtils.show(this, R.string.str_083e)
                        }
                    }
                    4, 10 -> {
                        ARouter.getInstance().build("/app/BodyFatInfoActivity").navigation()
                    }
                    7 -> {
                        ARouter.getInstance().build("/app/ZhiXinInfoActivity").navigation()
                    }
                    8 -> {
                        me.jessyan.armscomponent.commonsdk.utils.Utils.startActivityByPath(this, "/app/BpmER2SettingsActivity")
                    }
                    9 -> {
                        if (BleUtilService.getDeviceBoundState(device) == 1) {
                            ARouter.getInstance().build("/app/O2RingSettingActivity").withInt("model", 4).navigation()
                        } else {
                            ToastUtils.show(this, R.string.str_083e)
                        }
                    }
                    12 -> {
                        if (BleUtilService.getDeviceBoundState(device) == 1) {
                            ARouter.getInstance().build("/app/Bp2InfoActivity").withInt("type", 12).navigation()
                        } else {
                            ToastUtils.show(this, R.string.str_083e)
                        }
                    }
                    13 -> {
                        if (BleUtilService.getDeviceBoundState(device) == 1) {
                            ARouter.getInstance().build("/app/Bp2InfoActivity").withInt("type", 13).navigation()
                        } else {
                            ToastUtils.show(this, R.string.str_083e)
                        }
                    }
                    14 -> {
                        if (BleUtilService.getDeviceBoundState(device) == 1) {
                            ARouter.getInstance().build("/app/Pc80bSettingActivity").navigation()
                        } else {
                            ToastUtils.show(this, R.string.str_083e)
                        }
                    }
                    15 -> {
                        if (BleUtilService.getDeviceBoundState(device) == 1) {
                            ARouter.getInstance().build("/app/Pc60fwSettingActivity").withInt("model", 30).navigation()
                        } else {
                            ToastUtils.show(this, R.string.str_083e)
                        }
                    }
                    else -> {
                        Device.getInstance().openDeviceSetting(type)
                    }
                }
            } else {
                val content = if (Integer.parseInt(device.DeviceType) == 36) R.string.str_0838 else R.string.device_unbind
                MaterialDialog.Builder(this)
                        .content(content)
                        .positiveText(R.string.bind_device)
                        .onPositive { dialog, _ ->
                            if (!GpsUtil.isGpsEnabled(this)) {
                                // Binding needs GPS on; without it, the GPS dialog replaces this
                                // one.
                                GpsUtil.showGpsDialog(this)
                                dialog.dismiss()
                                return@onPositive
                            }
                            val deviceType = Integer.parseInt(device.deviceType)
                            // Types 4 and 10 first ask BindUIHelper for a tip naming the other
                            // type, and binding stops when that call returns true.
                            if (deviceType == 4) {
                                if (BindUIHelper.getInstance()!!.showBindTip(10)) {
                                    return@onPositive
                                }
                            } else if (deviceType == 10) {
                                if (BindUIHelper.getInstance()!!.showBindTip(4)) {
                                    return@onPositive
                                }
                            }
                            CustomTollBarUtil.getInstance().startDeviceBinding(this, v, 0, Integer.parseInt(device.deviceType))
                            dialog.dismiss()
                        }
                        .negativeText(R.string.cancel)
                        .onNegative { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
            }
        } else {
            bindDeviceDialog()
        }
    }

    /**
     * Button on the connection banner, which needs GPS on. A bonded device gets a connect request
     * and a toast, and an unbonded one starts binding with the same 4 and 10 tip check. With no
     * device, the new-device flow opens.
     */
    @OnClick(R.id.mGoBind)
    fun onClickEmpty(view: View?) {
        if (!GpsUtil.isGpsEnabled(this)) {
            GpsUtil.showGpsDialog(this)
            return
        }
        val device = BindDeviceUtils.currentDevice
        if (device != null) {
            if (device.isBonded) {
                LiveEventBus.get<MyDevice>("myfragment_connect_device").post(device)
                ToastUtils.show(this, R.string.dfu_status_connecting)
            } else {
                val type = Integer.parseInt(device.deviceType)
                if (type == 4) {
                    if (BindUIHelper.getInstance()!!.showBindTip(10)) {
                        return
                    }
                } else if (type == 10) {
                    if (BindUIHelper.getInstance()!!.showBindTip(4)) {
                        return
                    }
                }
                CustomTollBarUtil.getInstance().startDeviceBinding(this, view, 0, Integer.parseInt(device.deviceType))
            }
        } else {
            ARouter.getInstance().build("/app/BindNewDeviceActivity").navigation()
        }
    }

    /**
     * Opens the member list from home, passing the saved member id as current.
     */
    @OnClick(R.id.header_member_layout)
    fun onClickMember(view: View?) {
        ARouter.getInstance().build("/app/Er1UserListActivity")
                .withBoolean("enterFormHome", true)
                .withString("currentFamilyId", MemberUtil.getSavedUserId())
                .navigation()
    }

    /**
     * Runs off the main thread for type 8 while er2UpdateData is set. Values are written into
     * DataController and Constant on this thread, and fragment updates are posted through handler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEr2DataEvent(event: Er2DataEvent) {
        val type = SPTool.getGlobalDeviceType()
        if (type != 8) {
            return
        }
        if (!BpmEr2DashboardFragment.er2UpdateData) return


        // With as?, a different dashboard at index 1 gives null, and the posted updates then do
        // nothing.
        val dashboardFragment = mFragments[1] as? BpmEr2DashboardFragment

        val b = event.realtimeData

        val bt = BatteryInfo()
        bt.setMode(b.flagMode)
        bt.setVoltage(b.modeValue)
        bt.setLevel(b.rawMode.toInt())
        DataController.batteryInfo = bt

        handler!!.post {
            dashboardFragment?.setBatteryInfo()
        }

        DataController.heartRate = b.type

        Constant.runStatus = b.statusHigh
        Constant.setRecordTime(b.runTime)
        Constant.setCurrentState(b.statusLow)
        // Captured into a local so the posted lambda uses this event's run time.
        val power = b.runTime

        handler!!.post {
            dashboardFragment?.updateRecordingTime(power)
        }
        Constant.bitFourSet = b.isBitFourSet
        // Read before setDashboardState, so the comparison below sees whether this event changed
        // the state.
        val oldState = Constant.getDashboardState()
        Constant.setDashboardState(Constant.getCurrentState())
        // isMeasuring is cleared the first time the device status is something other than 3, 5 or
        // 6.
        if (Constant.getCurrentState() != 5 && Constant.getCurrentState() != 3 && Constant.getCurrentState() != 6 && Constant.isMeasuring) {
            Constant.isMeasuring = false
        }
        Constant.flagMode = b.flagMode
        if (Constant.getDashboardState() != oldState) {
            handler!!.post {
                dashboardFragment?.updateDashboardState()
            }
        }

        // Each sample goes through filterSample, which can return zero or more values. Non-empty
        // results are converted to floats and appended to the wave data in order.
        val wave = b.waveData?.samples
        if (wave != null) {
            for (i in wave)  {
                val data = DuoekHomeActivity.filterSample(i.toDouble(), false)
                if (data.size > 0) {
                    val ddata = FloatArray(data.size)
                    for (j in data.indices) {
                        ddata[j] = data[j].toFloat()
                    }
                    DataController.addWaveData(ddata)
                }
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEr2RtDataEvent(event: Er2RtDataEvent) {

        if (SPTool.getGlobalDeviceType() == 8 && BpmEr2DashboardFragment.er2UpdateData) {
            val dashboardFragment = mFragments[2] as BpmEr2DashboardFragment
            throw NullPointerException()
        }
    }


}
