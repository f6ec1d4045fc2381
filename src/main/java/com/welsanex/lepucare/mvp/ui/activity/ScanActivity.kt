/*
 * Runs the device scan-and-bind screen. The injected currentType picks the title, the toolbar
 * actions and the connect fragment placed in R.id.container, and a BindStateFragment sits in
 * R.id.bind_state beside it. onCreate runs initData, which injects route arguments, records the
 * previously current device, builds the UI and subscribes to LiveEventBus channels. It then checks
 * Bluetooth permissions and writes the result into ScanViewModel. Bus events drive the rest:
 * "connecting_loading" arms a 20-second bond check, "BleBindState" and "Bpm_Back" toggle panels
 * and toolbar buttons, and "bind_finish" switches the active device and opens the main page.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.mvp.IView
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.db.R
import com.welsanex.lepucare.app.DataCollector
import com.welsanex.lepucare.bind.BindStateFragment
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ConnectBp2AFragment
import com.welsanex.lepucare.bind.ConnectBp2Fragment
import com.welsanex.lepucare.bind.ConnectBpmFragment
import com.welsanex.lepucare.bind.ConnectDuoekFragment
import com.welsanex.lepucare.bind.ConnectEr1Fragment
import com.welsanex.lepucare.bind.ConnectEr2Fragment
import com.welsanex.lepucare.bind.ConnectO2Fragment
import com.welsanex.lepucare.bind.ConnectPc60fwFragment
import com.welsanex.lepucare.bind.ConnectPc80bFragment
import com.welsanex.lepucare.bind.ScanViewModel
import com.welsanex.lepucare.ble.util.BluetoothUtil
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.device.Device
import com.welsanex.lepucare.mvp.contract.Er1InfoContract
import com.welsanex.lepucare.mvp.contract.MainContract
import com.welsanex.lepucare.mvp.model.entity.BeanUpdateInfo
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.ArticleUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DialogHelper
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.permission.PermissionUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvelor.lib.duoek.model.DeviceInfo
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.ToastUtils

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_scan_bp2.*

import me.jessyan.armscomponent.commonsdk.utils.Utils
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper

@Route(path = "/app/ScanActivity")
@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity(), IView, MainContract.View,
    Er1InfoContract.View {
    /**
     * State codes shared by bindStateUi, preState and the "BleBindState" and "Bpm_Back" events.
     * bindStateUi matches on the literal values 0 to 6 rather than these names, so renumbering
     * them breaks that mapping.
     */
    companion object {
        const val BINDING_LOADING = 0
        const val BINDING_FAILURE = 1
        const val BINDING_SUCCESSFUL = 2
        const val SCAN_LOADING = 3
        const val SCAN_FAILURE = 4
        const val SCAN_SUCCESSFUL = 5
        const val SCAN_INITIALIZE_SUCCESSFUL = 6

        /**
         * 调用微信接口打开指定路径的微信小程序
         *
         * @param path 微信小程序的路径
         */
        fun launchWeChatMall(path: String, context: Context) {
            // Builds a WeChat API handle for the given context and asks it to open the mini
            // program at path. A false return from sendReq only shows a toast, and nothing is
            // reported back to the caller.
            val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = Const.WECHAT_MINI_PROGRAM_ID// 小程序原始id
            req.path = path// 路径
            req.miniprogramType = 0 // 正式版:0，测试版:1，体验版:2
            if (!api.sendReq(req)) ToastUtils.show(context, "跳转微信商城失败")
        }
    }

    /**
     * While true, onBackPressed ignores the back key. bindStateUi and the "Bpm_Back" observer set
     * it during and after binding.
     */
    var isShieldBack = false
    /**
     * Set in onPause and cleared in onResume. The updater "connected" observer drops events while
     * it is true.
     */
    var isPause: Boolean = false

    /**
     * Activity-scoped view model. This screen reads the scanned bluetooth and connection flag from
     * it, and writes the scanning trigger, the Bluetooth-enabled flag and the shop message.
     */
    private val scanVM: ScanViewModel by viewModels()

    /**
     * Filled from the route by ARouter.inject in initData, so it reads 0 until then. Every branch
     * keyed on it, in initUI, initLiveEvent and onResume, relies on that injection having run
     * first.
     */
    @Autowired
    @JvmField
    var currentType = 0

    private lateinit var buy: Button

    private lateinit var title: TextView

    private lateinit var rlToolbarBack: RelativeLayout
    private lateinit var tvRightText: TextView

    /**
     * The device that was current when the screen opened. switchToDevice compares its type with
     * the newly current device and disconnects it when they differ.
     */
    private var oldDevice: MyDevice? = null

    /**
     * Connect fragment shown in R.id.container, assigned in initUI and replaced again by
     * loadNextDevice.
     */
    private lateinit var fragment: Fragment
    private lateinit var bindStateFragment: Fragment

    /**
     * 进入扫描页面之前是否已绑定心电设备
     */
    var isHasBindEcgDeviceBefore = false

    /**
     * 扫描页面期间是否绑定了心电设备
     */
    var isHasBindEcgDeviceAfter = false

    /**
     * Last state applied from "BleBindState" or the rescan button, starting at 3 (SCAN_LOADING).
     * Once it holds BINDING_SUCCESSFUL, later "BleBindState" events are ignored.
     */
    private var preState = 3

    /**
     * Bound to the main looper, so the bond check and posted blocks run on the UI thread where
     * toasts and view-model writes happen. onDestroy clears everything queued here.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs 20 s after a "connecting_loading" event. If the scanned device is still not bonded by
     * then, it shows a prompt chosen by device.model. It retries the connection only when connected
     * is explicitly false; a null value skips the retry.
     */
    private val runnable = Runnable {
        // Skips the check if the activity has already been destroyed when the delay elapses.
        if (isDestroyed) return@Runnable
        val bluetooth = scanVM.bluetooth.value
        bluetooth?.let { device ->
            if (!BleUtilService.isBonded(device.model)) {
                if (device.model == 18) {
                    ToastHelper.showShort(getString(R.string.please_enter_812))
                } else if (device.model == 82) {
                    ToastHelper.showShort(getString(R.string.please_enter_yyy))
                } else {
                    ToastHelper.showShort(getString(R.string.please_enter_169))
                }
                // Inside this branch the value handed to connectInterface is always false, given
                // the check just above.
                val connected = scanVM.connected.value
                if (connected != null && !connected) {
                    BleUtilService.connectInterface(
                        applicationContext,
                        device.model,
                        device.device,
                        connected
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_bp2
    }

    /**
     * Injection must come before initUI, initLiveEvent and checkBle, because all of them branch on
     * currentType. oldDevice is captured before any binding so finishBind can tell whether the
     * device type changed. isHasBindEcgDeviceBefore is read last, still before any bind this
     * screen triggers.
     */
    fun initData() {
        ARouter.getInstance().inject(this)
        oldDevice = BindDeviceUtils.findCurrentDevice()
        initUI()
        initLiveEvent()
        initVM()
        WindowHelper.setStatusBarColor(this, R.color.white)
        WindowHelper.setStatusBarLightMode(this.window, false)
        checkBle()
        isHasBindEcgDeviceBefore = BindDeviceUtils.hasSupportedType()
    }

    private fun initVM() {
    }

    /**
     * Every observer is registered with this activity as lifecycle owner, so delivery follows its
     * lifecycle and the subscriptions end with it.
     */
    fun initLiveEvent() {
        LiveEventBus.get<Boolean>("connecting_loading").observe(this) {
            if (it) {
                // 开始处理绑定, 启动绑定页面倒计时及对应处理
                processBindDevice()
            }
        }
        // Example: events 3, 0, 2, 1 update the UI for 3, 0 and 2. The trailing 1 is dropped
        // because preState already holds 2.
        LiveEventBus.get<Int>("BleBindState").observe(this) {
            // 已绑定成功后不再更新状态
            if (preState != BINDING_SUCCESSFUL) {
                bindStateUi(it)
                preState = it
            }

        }

        LiveEventBus.get<Boolean>("bind_finish").observe(this) {
            if (it) {
                // 绑定结束
                finishBind()
            }
        }

        // Unlike bindStateUi, this only touches the toolbar buttons and isShieldBack. It leaves
        // bind_state, the container and preState unchanged.
        LiveEventBus.get<Int>("Bpm_Back").observe(this) {
            when (it) {
                BINDING_SUCCESSFUL -> {
                    rlToolbarBack.visibility = View.GONE
                    tvRightText.visibility = View.GONE
                    isShieldBack = true
                }
                SCAN_SUCCESSFUL -> {
                    tvRightText.visibility = View.VISIBLE
                    rlToolbarBack.visibility = View.VISIBLE
                    isShieldBack = false
                }
                else -> {
                    rlToolbarBack.visibility = View.VISIBLE
                    tvRightText.visibility = View.GONE
                    isShieldBack = false
                }
            }
        }

        // 加载下一个设备的连接页面
        LiveEventBus.get<Boolean>("load_bpm_duoEK").observe(this) {
            // The Boolean payload is ignored, so any post swaps the container to the next device's
            // connect fragment.
            LogUtils.i("addDuoekFragment")
            loadNextDevice()
        }

        // 升级操作
        if (currentType == 3) {
            // Registered only when the injected type is 3. On each event the scanned device's
            // address is stored as updater device info. Its name is stored only if
            // BLUETOOTH_CONNECT is granted, because reading BluetoothDevice.name needs that
            // permission on newer Android.
            LiveEventBus.get<Boolean>("com.welsanex.ble.updater.ble.connected").observe(this) {
                // While the screen is paused the event is dropped and nothing is stored.
                if (isPause)
                    return@observe

                val bluetooth = scanVM.bluetooth.value
                bluetooth?.let {
                    val device = it.device
                    device?.let {
                        Constant.setDeviceInfo(DeviceInfo.getUpdaterDeviceInfo(device.address))
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return@observe
                        }
                        Constant.setCurrentDeviceName(this, device.name)
                    }
                }

            }
        }
    }

    /**
     * Sets up the toolbar right text as a rescan button but leaves it hidden. bindStateUi(5) or
     * "Bpm_Back" with SCAN_SUCCESSFUL shows it later.
     */
    private fun addScanAction() {
        tvRightText.text = getString(R.string.scan_again)
        tvRightText.setOnClickListener {
            if (AntiShakeUtil.isRepeatedClick((it))) return@setOnClickListener

            // Setting mutableScanning to true is the only scan trigger here; the actual scan is
            // done by whatever observes it.
            scanVM.mutableScanning.value = true

            // For group-one types the bind panel switches to its loading state. Writing preState
            // also replaces a stored BINDING_SUCCESSFUL, which would otherwise block later
            // "BleBindState" updates.
            if (BindDeviceUtils.isGroupOneType(currentType)) {
                bindStateUi(SCAN_LOADING)
                preState = SCAN_LOADING
            }
        }
        tvRightText.visibility = View.GONE
    }

    /**
     * Wires the buy click handler and hides the button. On click, a non-empty link goes straight
     * to the mall. Otherwise a fixed mall path is chosen by currentType, with the shop URL from
     * scanVM.message as the fallback.
     */
    private fun addActionBuy(link: String? = null) {
        buy.visibility = View.GONE
        buy.setOnClickListener {
            if (AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            // TextUtils.isEmpty treats null and "" alike, so link!! below only runs on a non-null
            // value.
            if (!TextUtils.isEmpty(link)) {
                jumpToWeChatMall(link!!)
            } else {
                when (currentType) {
                    // Each listed type maps to its own fixed mini-program path, passed to
                    // jumpToWeChatMall unchanged.
                    15 -> {
                        jumpToWeChatMall("packages/goods/detail/index?alias=2xi1r7rmrvp94&shopAutoEnter=1")
                    }
                    3 -> {
                        jumpToWeChatMall("packages/goods/detail/index?alias=3f35bai3bayiw0y&shopAutoEnter=1")
                    }
                    12 -> {
                        jumpToWeChatMall("packages/goods/detail/index?alias=3ns2bc96sfgd4ib&shopAutoEnter=1")
                    }
                    6 -> {
                        jumpToWeChatMall("packages/goods/detail/index?alias=3ns13osncqubs&shopAutoEnter=1")
                    }
                    14 -> {
                        jumpToWeChatMall("packages/goods/detail/index?alias=2ft684evpavw8&shopAutoEnter=1")
                    }
                    4 -> {
                        jumpToWeChatMall("packages/goods/detail/index?alias=2xd2axpf7exmw&shopAutoEnter=1")
                    }
                    9 -> {
                        jumpToWeChatMall("packages/goods/detail/index?alias=270lesh6uhweg&shopAutoEnter=1")
                    }
                    8 -> {
                        jumpToWeChatMall("packages/goods/detail/index?alias=2okj1q74pe76g&shopAutoEnter=1")
                    }
                    else -> {
                        // Types without a fixed path use the shop URL stored by dealWithShopUrl.
                        // If it has not arrived yet, the click does nothing.
                        if (!TextUtils.isEmpty(scanVM.message.value))
                            ArticleUtil.routeUrl(
                                this,
                                scanVM.message.value
                            )
                    }
                }
            }
        }
    }

    /**
     * Same request as launchWeChatMall, but using this activity as the context for the API handle
     * and the failure toast.
     */
    private fun jumpToWeChatMall(path: String) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = Const.WECHAT_MINI_PROGRAM_ID// 小程序原始id
        req.path = path// 路径
        req.miniprogramType = 0 // 正式版:0，测试版:1，体验版:2
        if (!api.sendReq(req)) ToastUtils.show(this, "跳转微信商城失败")
    }

    private fun exit(path: String) {
        Utils.startActivityByPath(this, path)
        killMyself()
    }

    /**
     * 完成绑定操作
     */
    private fun finishBind() {
        // The "bind_finish" event can arrive after the activity is destroyed. Returning here
        // avoids starting MainActivity from a dead screen.
        if (isDestroyed) {
            return
        }
        LepuBleLog.debug( "finish bind")
        // Cancels every pending 20-second check, so no "not bonded" prompt appears after binding
        // has finished.
        handler.removeCallbacks(runnable)
        LepuBleLog.debug("完成绑定")

        // Makes the newly bound device current before the main page opens. RESULT_OK tells a
        // caller that started this screen for a result that binding completed.
        switchToDevice()
        setResult(Activity.RESULT_OK)

        // firstBindEcgDevice ends up true only when no supported device existed before and one
        // exists now. Example: before false and after true gives true; before true gives false
        // whatever after is. currentIndex 1 goes to MainActivity unchanged.
        isHasBindEcgDeviceAfter = BindDeviceUtils.hasSupportedType()
        var bundle = Bundle()
        bundle.putInt("currentIndex", 1)
        if (isHasBindEcgDeviceBefore) {
            //如果之前已经有绑定好心电设备，则传false，表示绑定的不是第一个心电设备
            bundle.putBoolean("firstBindEcgDevice", false)
        } else {
            if (isHasBindEcgDeviceAfter) {
                //如果之前没有绑定好心电设备，扫描期间绑定好了，则传true，表示绑定的是第一个心电设备
                bundle.putBoolean("firstBindEcgDevice", true)
            } else {
                //如果之前没有绑定好心电设备，扫描期间也没有绑定好心电设备，则传false，表示绑定的不是第一个心电设备
                bundle.putBoolean("firstBindEcgDevice", false)
            }
        }
        Utils.startActivityByPathWithBundle(this@ScanActivity, "/app/MainActivity", bundle);
        killMyself();
    }

    /**
     * 不同页面不同的事件
     */
    override fun onResume() {
        super.onResume()
        // The title is looked up and set again on every resume. The listed types get the same
        // labels as in initUI. Any other type has its scan-params title from initUI replaced by
        // Device.getDeviceTypeName2.
        title = findViewById(R.id.public_toolbar_title)
        title!!.text = when (currentType) {
            3 -> {
                getString(R.string.connect_er1)
            }
            8 -> {
                getString(R.string.bind_blood_obj)
            }
            13 -> {
                getString(R.string.bind_arm_objects)
            }
            12 -> {
                getString(R.string.bind_wrist_objects)
            }
            15 -> {
                getString(R.string.pc60fw)
            }
            14 -> {
                getString(R.string.pc80b)
            }
            9 -> {
                getString(R.string.bind_device_pulse_oximeter)
            }
            6 -> {
                getString(R.string.device_quick_title2)
            }
            else -> {
                Device.getInstance().getDeviceTypeName2(currentType)
            }
        }
        // Clearing the flag lets the updater "connected" observer handle events again.
        isPause = false

        // Opens an analytics span for this type, and onPause closes it with the same ids. The two
        // tables must list identical types and ids for spans to pair up; types not listed are not
        // tracked.
        when (currentType) {
            3 -> {
                DataCollector.buriedStart("13.1", "2.1")
            }
            6 -> {
                DataCollector.buriedStart("13.2", "2.1")
            }
            17 -> {
                DataCollector.buriedStart("13.14", "2.1")
            }
            45 -> {
                DataCollector.buriedStart("13.16", "2.1")
            }
            8 -> {
                DataCollector.buriedStart("13.13", "2.1")
            }
            9 -> {
                DataCollector.buriedStart("13.9", "2.1")
            }
            14 -> {
                DataCollector.buriedStart("13.4", "2.1")
            }
            15 -> {
                DataCollector.buriedStart("13.10", "2.1")
            }
            12 -> {
                DataCollector.buriedStart("13.5", "2.1")
            }
            13 -> {
                DataCollector.buriedStart("13.6", "2.1")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Set before the span is closed. While it is true, updater "connected" events are ignored.
        isPause = true

        // Mirrors the buriedStart table in onResume entry for entry.
        when (currentType) {
            3 -> {
                DataCollector.buriedEnd("13.1", "2.1")
            }
            6 -> {
                DataCollector.buriedEnd("13.2", "2.1")
            }
            17 -> {
                DataCollector.buriedEnd("13.14", "2.1")
            }
            45 -> {
                DataCollector.buriedEnd("13.16", "2.1")
            }
            8 -> {
                DataCollector.buriedEnd("13.13", "2.1")
            }
            9 -> {
                DataCollector.buriedEnd("13.9", "2.1")
            }
            14 -> {
                DataCollector.buriedEnd("13.4", "2.1")
            }
            15 -> {
                DataCollector.buriedEnd("13.10", "2.1")
            }
            12 -> {
                DataCollector.buriedEnd("13.5", "2.1")
            }
            13 -> {
                DataCollector.buriedEnd("13.6", "2.1")
            }
        }
    }

    /**
     * 加载血氧设备页面
     */
    private fun addO2Fragment(model: Int, multiply: Boolean = false): ConnectO2Fragment {
        // Only builds the fragment. The caller places it with a fragment transaction, as initUI
        // and loadNextDevice do.
        return ConnectO2Fragment.newInstance(model, multiply)
    }

    /**
     * 加载PC-80B设备页面
     */
    private fun addPc80bFragment(): ConnectPc80bFragment {
        return ConnectPc80bFragment.newInstance()
    }

    /**
     * 加载PC-60FW设备页面
     */
    private fun addPc60fwFragment(): ConnectPc60fwFragment {
        return ConnectPc60fwFragment.newInstance()
    }

    /**
     * 加载ER1设备页面
     */
    private fun addEr1Fragment(): ConnectEr1Fragment {
        return ConnectEr1Fragment.newInstance()
    }

    /**
     * 加载Er2设备页面
     */
    private fun addEr2Fragment(model: Int, multiply: Boolean = false): ConnectEr2Fragment {
        return ConnectEr2Fragment.newInstance(model, multiply)
    }

    /**
     * 加载BPM血压计设备页面
     */
    private fun addBpmFragment(model: Int, multiply: Boolean = false): ConnectBpmFragment {
        return ConnectBpmFragment.newInstance(model, multiply)
    }

    /**
     * 加载DuoEK设备页面
     */
    private fun addDuoekFragment(
        model: IntArray,
        multiply: Boolean = false
    ): ConnectDuoekFragment {
        // Takes several model ids at once; initUI passes 8 and 149 for type 6.
        return ConnectDuoekFragment.newInstance(model, multiply)
    }

    /**
     * Used by initUI for type 12 with model 19, leaving multiply at false.
     */
    private fun addBpTwoFragment(
        model: Int,
        multiply: Boolean = false
    ): ConnectBp2Fragment {
        return ConnectBp2Fragment.newInstance(model, multiply)
    }

    /**
     * Used by initUI for type 13 with model 23, leaving multiply at false.
     */
    private fun addBpTwoAFragment(model: Int, multiply: Boolean = false): ConnectBp2AFragment {
        return ConnectBp2AFragment.newInstance(model, multiply)
    }

    /**
     * 初始化view
     */
    @SuppressLint("MissingPermission")
    private fun initUI() {
        // The view lookups must come first, because addScanAction and addActionBuy write to
        // tvRightText and buy.
        buy = findViewById(R.id.buy)
        title = findViewById(R.id.public_toolbar_title)

        rlToolbarBack = findViewById(R.id.public_toolbar_back)
        tvRightText = findViewById(R.id.public_toolbar_right_tv)

        LogUtils.i("currentType====", currentType)
        // Each case sets the title, may add the scan and buy actions, and yields the connect
        // fragment as the value of the when.
        fragment = when (currentType) {
            3 -> {
                title!!.text = getString(R.string.connect_er1)
                addScanAction()
                addActionBuy()
                addEr1Fragment()
            }
            8 -> {
                title!!.text = getString(R.string.bind_blood_obj)
                addActionBuy()
                addScanAction()
                addBpmFragment(26, true)
            }
            6 -> {
                title!!.text = getString(R.string.device_quick_title2)
                addScanAction()
                addActionBuy()
                addDuoekFragment(intArrayOf(8, 149))
            }
            12 -> {
                title!!.text = getString(R.string.bind_wrist_objects)
                addActionBuy()
                addBpTwoFragment(19)
            }
            13 -> {
                title!!.text = getString(R.string.bind_arm_objects)
                addBpTwoAFragment(23)
            }

            9 -> {
                title!!.text = getString(R.string.bind_device_pulse_oximeter)
                addActionBuy()
                addO2Fragment(4)
            }
            14 -> {
                title!!.text = getString(R.string.pc80b)
                addActionBuy()
                addPc80bFragment()
            }
            15 -> {
                title!!.text = getString(R.string.pc60fw)
                addScanAction()
                addActionBuy()
                addPc60fwFragment()
            }
            else -> {
                // For other types the scan params from Device supply the title, actions and
                // fragment. When no params exist, or the params create no fragment, the line below
                // throws and onCreate fails.
                var f: androidx.fragment.app.Fragment? = null

                Device.getInstance().getScanActivityParams(currentType)?.let {
                    title!!.text = it.getTitleText()

                    if (it.hasBuyAction()) {
                        addActionBuy(it.getBuyLink())
                    }

                    if (it.hasScanAction()) {
                        addScanAction()
                    }

                    f = it.createFragment()
                }

                // Elvis with throw turns the nullable f into a non-null Fragment for the when
                // expression, and puts the type in the message.
                f ?: throw Exception("error:: not find currentType-$currentType")
            }
        }

        // 加载扫描fragment
        val supportFragmentManager = supportFragmentManager
        // commitAllowingStateLoss lets the commit proceed even after state was saved, at the cost
        // of the change being lost if state is restored.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()

        // 加载绑定fragment
        bindStateFragment = BindStateFragment.newInstance(currentType)
        val bindFragmentManager = supportFragmentManager
        // Both fragments are always added. Only the visibility set below, and later bindStateUi,
        // decides which panel the user sees.
        bindFragmentManager.beginTransaction().replace(R.id.bind_state, bindStateFragment).commitAllowingStateLoss()

        // 显示对应页面
        if (BindDeviceUtils.isGroupOneType(currentType)) {
            // Group-one types start on the bind panel with back enabled. All others start on the
            // connect container.
            isShieldBack = false
            bind_state.visibility = View.VISIBLE
            container.visibility = View.GONE

            rlToolbarBack.visibility = View.VISIBLE
        } else {
            bind_state.visibility = View.GONE
            container.visibility = View.VISIBLE
        }
    }

    /**
     * 延迟检查绑定结果
     */
    private fun processBindDevice() {
        LepuBleLog.debug("processBindDevice")
        // Every call queues another check. Repeated "connecting_loading" events can leave several
        // pending, and removeCallbacks in finishBind or loadNextDevice cancels all of them.
        handler.postDelayed(runnable, 20000)
    }

    /**
     * 连接另一个设备
     */
    private fun loadNextDevice() {
        LogUtils.i("连接另一个设备")
        // Drops the pending bond check. The next fragment is always an Er2 fragment with model 33
        // and multiply true, whatever currentType is.
        handler.removeCallbacks(runnable)
        fragment = addEr2Fragment(33, true)
        // 加载扫描fragment
        val supportFragmentManager = supportFragmentManager
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    /**
     * 切换到当前页面对应设备
     */
    private fun switchToDevice() {

        // Nothing happens when no device is current. A current device of the same type as
        // oldDevice keeps the existing connection. Example: old type 3 and new type 6 disconnects
        // the old one, selects 6 and switches interfaces to the new device; a null oldDevice is
        // passed to disconnectDevice as is.
        val currentDevice = BindDeviceUtils.findCurrentDevice()
        if (currentDevice != null) {
            val type = currentDevice.getDeviceType().toInt()
            if (oldDevice != null && oldDevice!!.getDeviceType().toInt() == type) {
                return
            }

            BindDeviceUtils.disconnectDevice(oldDevice)
            BindDeviceUtils.selectDeviceType(type)
            BleUtilService.switchCurrentInterfaces(
                currentDevice,
                application
            )
        }
    }

    /**
     * 绑定状态
     */
    fun bindStateUi(state: Int) {
        LogUtils.i("bindStateUi:$state")
        // States 0 to 4 show the bind panel and 5 and 6 show the connect container. Back is
        // shielded only for 0 and 2, and the rescan text is shown only for 5. Values outside 0 to
        // 6 change nothing.
        when (state) {
            0 -> {
                bind_state.visibility = View.VISIBLE
                container.visibility = View.GONE

                rlToolbarBack.visibility = View.GONE
                tvRightText.visibility = View.GONE
                isShieldBack = true
            }
            1 -> {
                bind_state.visibility = View.VISIBLE
                container.visibility = View.GONE

                rlToolbarBack.visibility = View.VISIBLE
                tvRightText.visibility = View.GONE
                isShieldBack = false
            }
            2 -> {
                bind_state.visibility = View.VISIBLE
                container.visibility = View.GONE

                rlToolbarBack.visibility = View.GONE
                tvRightText.visibility = View.GONE
                isShieldBack = true
            }
            3 -> {
                bind_state.visibility = View.VISIBLE
                container.visibility = View.GONE

                tvRightText.visibility = View.GONE
                rlToolbarBack.visibility = View.VISIBLE
                isShieldBack = false
            }
            4 -> {
                bind_state.visibility = View.VISIBLE
                container.visibility = View.GONE

                tvRightText.visibility = View.GONE
                rlToolbarBack.visibility = View.VISIBLE
                isShieldBack = false
            }
            5 -> {
                bind_state.visibility = View.GONE
                container.visibility = View.VISIBLE

                tvRightText.visibility = View.VISIBLE
                rlToolbarBack.visibility = View.VISIBLE
                isShieldBack = false
            }
            6 -> {
                bind_state.visibility = View.GONE
                container.visibility = View.VISIBLE

                isShieldBack = false
                // Only this branch tolerates toolbar views not yet assigned by initUI; the other
                // states would throw if called that early.
                if (this::tvRightText.isInitialized) tvRightText.visibility = View.GONE
                if (this::rlToolbarBack.isInitialized) rlToolbarBack.visibility = View.VISIBLE
            }
        }
    }

    override fun showLoading() {}
    override fun hideLoading() {}

    fun addTwoHundredAiTimesSuccess(success: Boolean) {
    }

    override fun dealWithShopUrl() {
        // The write happens on the main looper. Const.shopUrl is read when the posted block runs,
        // not when this method is called.
        handler.post {
            // 保存商城地址
            scanVM.mutableMessage.value = Const.shopUrl
        }
    }

    override fun dealWithUpdate(updateInfo: BeanUpdateInfo?) {
    }

    override fun gotoUpgradeEr1(upgrade: Er1UpdateBean?, deviceInfo: DeviceInfo?) {
        // Navigation needs the scanned bluetooth, its device and its address. If any of these is
        // null it silently does nothing; otherwise it opens the DFU page with the upgrade bean,
        // address, fixed updater name and resolved model.
        scanVM.bluetooth.value?.let {
            val device = it.device
            device?.let {
                device.address?.let {
                    LogUtils.i("gotoUpgradeEr1 address", it)
                    // A null deviceInfo passes a null name to Bluetooth.getDeviceModel.
                    val currentModel = Bluetooth.getDeviceModel(deviceInfo?.deviceName)
                    ARouter.getInstance().build("/app/er1DfuActivity")
                        .withParcelable("bean", upgrade)
                        .withString("dfuDeviceAddress", it)
                        .withString("dfuDeviceName", "ER1 Updater")
                        .withInt("curModel", currentModel)
                        .navigation()
                }
            }
        }
    }

    override fun onBackPressed() {
        // While isShieldBack is true the back key is consumed and the screen stays.
        if (!isShieldBack) {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Every finish, including the one from the back key, uses the fade transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun showMessage(message: String) {
        TODO("Not yet implemented")
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun killMyself() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes both the bond check and any pending dealWithShopUrl post.
        handler.removeCallbacksAndMessages(null)
        LogUtils.i("onDestroy stopScan")
        // Stop scanning is requested only when BluetoothUtil.isBluetoothEnabled() allows it.
        if(BluetoothUtil.isBluetoothEnabled()) {
            BleUtilService.stopScan()
        }
    }

    /**
     * 权限检查，未开启蓝牙时提示打开
     */
    private fun checkBle() {
        LogUtils.i("lq-->", "checkBle")
        // Requests the BLE permissions. When granted, it checks that Bluetooth is enabled and
        // writes the outcome to mutableEnabled. When denied forever, it offers the settings page,
        // and onActivityResult runs this method again on return.
        PermissionUtils.permission(
            *PermissionUtils.getBlePermissions()
        )
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    val granted = BluetoothUtil.isBluetoothEnabled(ActivityUtils.getTopActivity())
                    if (!granted) {
                        LogUtils.i("BluetoothUtil.isEnabledBluetooth")
                        // The enable dialog appears only when an adapter exists and is off. A
                        // device without an adapter gets no dialog, but mutableEnabled is still
                        // set to false.
                        val adapter = BluetoothAdapter.getDefaultAdapter()
                        if (adapter != null && !adapter.isEnabled) {
                            LogUtils.i("lq-->", "onGranted")
                            MaterialDialog.Builder(this@ScanActivity)
                                .title(R.string.ble_disabled_msg)
                                .content(R.string.open_bluetooth)
                                .positiveText(R.string.open_bluetooth_btn)
                                .onPositive { dialog, which ->
                                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                                    // Without BLUETOOTH_CONNECT the enable request is not started,
                                    // so tapping the button leads nowhere further.
                                    if (ContextCompat.checkSelfPermission(
                                            this@ScanActivity,
                                            Manifest.permission.BLUETOOTH_CONNECT
                                        ) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        return@onPositive
                                    }
                                    startActivityForResult(intent, Const.REQUEST_ENABLE_BLUETOOTH)
                                }
                                .canceledOnTouchOutside(false)
                                .show()
                        }
                        // Reached whether or not the dialog was shown. A later result from the
                        // enable request sets the flag to true in onActivityResult.
                        scanVM.mutableEnabled.value = false
                        return
                    }
                    scanVM.mutableEnabled.value = true
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    // Only permanently denied permissions lead to the settings dialog. Plain
                    // denials show nothing and leave mutableEnabled unchanged.
                    if (permissionsDeniedForever.isNotEmpty()) {
                        LogUtils.i("lq-->", "onDenied")
                        DialogHelper.showPermissionSettingDialog(
                            this@ScanActivity,
                            getString(R.string.fail_to_obtain_location) + getString(R.string.please_enable_location),
                            Const.REQUEST_PERMISSION_SETTING
                        )
                    }
                }
            })
            .rationale { request ->
                LogUtils.i("lq-->", "rationale")
                // Shown when the permission utility reports a rationale is needed, with the same
                // message as the settings dialog.
                DialogHelper.showRationaleDialog(
                    this,
                    request,
                    getString(R.string.fail_to_obtain_location) + getString(R.string.please_enable_location)
                )
            }
            .request()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. Any return from the enable request clears cached scan results
        // and sets mutableEnabled to true.
        if (requestCode == Const.REQUEST_ENABLE_BLUETOOTH) {
            BleUtilService.clearScanResults()
            scanVM.mutableEnabled.value = true
        } else if (requestCode == Const.REQUEST_PERMISSION_SETTING) {
            // Returning from the settings page runs the permission check again, so a newly granted
            // permission takes effect.
            checkBle()
        }
    }
}
