/*
 * Runs a Bluetooth LE search for a body fat scale, records the first match as the user's device
 * and hands the connection off over EventBus, switching the screen between a search view and a
 * bind-state fragment. onCreate calls initData, which may finish early if a bonded scale already
 * exists, then registers LiveEventBus observers and requests permissions, whose callback starts
 * the scan. Progress is posted as integer codes on "BleBindState" and drawn by bindStateUi. One
 * coroutine job, scanningTimeOut, serves as both the 15 s scan timeout and the connect timeout,
 * and starting either cancels the other.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brimevia.lib.utils.ToastUtils
import com.welsanex.db.R
import com.welsanex.lepucare.app.DataCollector
import com.welsanex.lepucare.bind.BindStateFragment
import com.welsanex.lepucare.ble.bf.event.BodyFatEvent
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.util.BluetoothUtil
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.presenter.MainPresenter
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.permission.PermissionUtils

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.jessyan.armscomponent.commonsdk.utils.SPTool

import org.greenrobot.eventbus.EventBus

import kotlin.jvm.JvmField

@Route(path = "/app/BodyFatScaleConnActivity")
class BodyFatScaleConnActivity:BaseActivity(){

    /**
     * Type codes for showSearchDeviceTip only; they are a separate set from the bindStateUi codes,
     * so STATE_CONNECT_SUCCESS (5) is unrelated to bindStateUi's code 5.
     */
    private val STATE_UNSTAND = 1
    private val STATE_LINKING = 2
    private val STATE_UNSEARCH_DEVICE = 3
    val STATE_CONNECT_SUCCESS = 5

    var mBluetoothAdapter : BluetoothAdapter? = null
    var mBluetoothScanner : BluetoothLeScanner? = null

    /**
     * Set on the first name match; after that onScanResult returns before matching, so later
     * advertisements cannot add a second device.
     */
    var isScanFatSuccess = false
    var isBindFatSuccess = false
        private set
    @JvmField
    @Inject
    var mainPresenter: MainPresenter? = null

    @BindView(R.id.public_toolbar_back)
    @JvmField
    var publicToolbarBack: RelativeLayout? = null

    @BindView(R.id.public_toolbar_right)
    @JvmField
    var publicToolbarRight: RelativeLayout? = null

    @BindView(R.id.public_toolbar_right_tv)
    @JvmField
    var publicToolbarRightTv: TextView? = null

    /**
     * Holds the single pending timeout; connectTimeOut cancels it before replacing it.
     */
    var scanningTimeOut: Job? = null
    val outTime: Long = 15 * 1000

    /**
     * Compared in the "bind_finish" observer: firstBindEcgDevice is true only when
     * hasSupportedType() was false here and true after binding.
     */
    var isHasBindEcgDeviceBefore = false
    var isHasBindEcgDeviceAfter = false
    //是不是没有绑定设备，现在绑定了设备
    var firstBindEcgDevice = false

    private var fatBindState : FrameLayout? = null
    private var fatBindFragment : Fragment?= null
    private var llSearch : LinearLayout? = null

    /**
     * Last code drawn by bindStateUi; onKeyDown reads it to block the back key while it is 2
     * (connecting).
     */
    private var bindState = 0

    override fun getLayoutId(): Int = R.layout.activity_connect_fat

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        super.onDestroy()
        timeOutCancel()
        mBluetoothScanner?.stopScan(mScanCallback)
        BluetoothUtil.stopScanning()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    /**
     * Draws one "BleBindState" code: 0 found, 1 connect timeout (also disconnects), 2 connecting,
     * 4 scan failed or timed out, 5 search failed, 6 search again (rescans). Code 2 hides the back
     * button and cancels whichever timeout is pending. Other codes are stored in bindState but
     * change nothing on screen. Relies on initData having found llSearch and fatBindState, since
     * both are dereferenced with !!.
     */
    private fun bindStateUi(state: Int){
        bindState = state
        when(state){
            0 -> {  //已扫描到体脂秤
                fatBindState!!.visibility = View.VISIBLE
                llSearch!!.visibility = View.GONE
            }
            1 -> { //连接超时
                fatBindState!!.visibility = View.VISIBLE
                llSearch!!.visibility = View.GONE
                BluetoothUtil.disconnectDevice()
            }
            2 -> { //连接中
                fatBindState!!.visibility = View.VISIBLE
                llSearch!!.visibility = View.GONE
                publicToolbarBack!!.visibility = View.GONE
                timeOutCancel()
            }
            4 -> { //扫描失败或扫描超时
                llSearch!!.visibility = View.GONE
                fatBindState!!.visibility = View.VISIBLE
            }
            5 -> { //搜索失败
                llSearch!!.visibility = View.VISIBLE
                fatBindState!!.visibility = View.GONE
            }
            6 -> { //再次搜索
                llSearch!!.visibility = View.VISIBLE
                fatBindState!!.visibility = View.GONE
                startBleScan()
            }
        }
    }

    /**
     * Views and the fragment must be set up before initLiveEvent registers the observer, because
     * bindStateUi dereferences them.
     */
    fun initData(){
        setTitle(R.string.bind_device_title)
        llSearch = findViewById(R.id.ll_search)
        fatBindState = findViewById(R.id.fat_bind_state)
        fatBindFragment = BindStateFragment.newInstance(4)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fat_bind_state,fatBindFragment as BindStateFragment).commit()
        publicToolbarRightTv!!.visibility = View.GONE

        showSearchDeviceTip(STATE_UNSTAND)
        isHasBindEcgDeviceBefore = BindDeviceUtils.hasSupportedType()

        val currentDevice = BindDeviceUtils.findCurrentDevice()
        // Normalizes the stored name by removing spaces and uppercasing, e.g. "ab c" becomes
        // "ABC". A bonded scale ends the screen with a toast before any observer, disconnect event
        // or permission request.
        currentDevice?.let {
            val stringReplace = it.DeviceName.replace(" ".toRegex(), "").uppercase(Locale.getDefault())
            if (stringReplace.contains(Const.BODY_FAT_BLUETOOTH_NAME)) {
                if (it.isBonded){
                    ToastUtils.show(Utils.getApp().applicationContext, R.string.bind_fat_already)
                    finishTheActivity(false); return
                }
            }
        }
        initLiveEvent()
        // Asks the scale connection to drop before a new search begins.
        EventBus.getDefault().post(BodyFatEvent("need_disConnect"))
        requestPermission()
    }

    fun initLiveEvent(){
        // Each posted value is cast to Int, so a non-Int post would throw here.
        LiveEventBus.get<Any>("BleBindState")
            .observe(this,Observer { bindStateUi(it as Int) })

        // When binding completes, recomputes whether this was the first supported device, opens
        // the main screen on tab 1 with that flag and closes this screen with a fade.
        LiveEventBus.get<Any>("bind_finish").observe(this, Observer {
            isHasBindEcgDeviceAfter = BindDeviceUtils.hasSupportedType()
            firstBindEcgDevice = !isHasBindEcgDeviceBefore && isHasBindEcgDeviceAfter
            ARouter.getInstance().build("/app/MainActivity").withInt("currentIndex", 1).withBoolean("firstBindEcgDevice",firstBindEcgDevice).navigation()
            finish(); overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out) })
    }

    @SuppressLint("MissingPermission")
    private val mScanCallback: ScanCallback = object : ScanCallback() {
        // Shows the "no device" toast and moves the UI to code 4.
        override fun onScanFailed(errorCode: Int) { //扫描失败
            super.onScanFailed(errorCode)
            showSearchDeviceTip(STATE_UNSEARCH_DEVICE)
            LiveEventBus.get<Any>("BleBindState").post(4)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val device = result.device
            val name = device.name
            val address = device.address
            if (!TextUtils.isEmpty(name)) {
                // Every named result is logged, even after a match has been found.
                LogUtils.i("onScanResult:" + name.replace(" ".toRegex(), "").uppercase(Locale.getDefault()))
            }
            if (isScanFatSuccess)return

            if (!TextUtils.isEmpty(name)) {

                val stringReplace = name.replace(" ".toRegex(), "").uppercase(Locale.getDefault())

                // Matches when the space-stripped, uppercased name contains
                // Const.BODY_FAT_BLUETOOTH_NAME anywhere.
                if (stringReplace.contains(Const.BODY_FAT_BLUETOOTH_NAME)) {  //体脂秤

                    LogUtils.i("onScanResult扫描到了体脂秤设备"+name)
                    LiveEventBus.get<Any>("BleBindState").post(0)
                    // Replaces the scan timeout with a 15 s connect timeout; if nothing posts code
                    // 2 before it ends, code 1 is posted and the device is disconnected.
                    connectTimeOut(0)

                    // Set before the scan is stopped so results already queued return at the guard
                    // above.
                    isScanFatSuccess = true

                    val myDevice = MyDevice()
                    myDevice.deviceName = name
                    myDevice.deviceType = "4"
                    myDevice.macAddress = address
                    myDevice.serialNumber = "00000000"

                    SPTool.setBodyFatS1DeviceName(name)
                    SPTool.setBodyFatS1DeviceAddress(address)
                    myDevice.device = device
                    BluetoothUtil.stopScanning()

                    // mBluetoothScanner is non-null here because results only arrive from a scan
                    // started through it.
                    mBluetoothScanner!!.stopScan(this)
                    CustomUtils.setCurrentFatScaleName(myDevice.DeviceName)
                    BindDeviceUtils.addDevice(myDevice)
                    LogUtils.i("绑定后开始连接:"+myDevice.DeviceName)
                    EventBus.getDefault().post(BodyFatEvent("need_connect"))
                    // Posts "bindFatScaleAlready" and code 2, which cancels the connect timeout
                    // started above.
                    showSearchDeviceTip(STATE_CONNECT_SUCCESS)

                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed; it closes the screen without the fade used by the
        // toolbar, and does nothing while connecting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bindState != 2){
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Opens an analytics span that onPause closes with the same two arguments.
        DataCollector.buriedStart("13.7","2.1")
    }

    override fun onPause() {
        super.onPause()
        DataCollector.buriedEnd("13.7","2.1")
    }

    @OnClick(R.id.public_toolbar_back)
    fun onViewClicked(view: View) {
        // Drops rapid repeat taps before handling the toolbar back button.
        if (AntiShakeUtil.isRepeatedClick(view)) return
        when (view.id) {
            R.id.public_toolbar_back -> {
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }

    /**
     * STATE_UNSTAND and STATE_LINKING have empty branches; only the no-device toast and the
     * connect-success events have effects.
     */
    fun showSearchDeviceTip(type : Int){

        when (type) {
            STATE_UNSTAND -> {
            }
            STATE_LINKING-> {
            }
            STATE_UNSEARCH_DEVICE-> {
                CustomUtils.showToastRes(R.string.bind_device_none)
            }
            STATE_CONNECT_SUCCESS -> {
                EventBus.getDefault().post(Event("bindFatScaleAlready"))
                LiveEventBus.get<Any>("BleBindState").post(2)
            }
        }

    }

    /**
     * Clearing the reference lets it be called again with no job pending.
     */
    fun timeOutCancel(){
        scanningTimeOut?.cancel()
        scanningTimeOut = null
    }

    @SuppressLint("MissingPermission")
    private fun connectTimeOut(type : Int){
        timeOutCancel()
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)

            if (type == 0) { //已扫描到设备，但超时未连接上
                LiveEventBus.get<Any>("BleBindState").post(1)
                BluetoothUtil.disconnectDevice()
            } else if (type == 5) { //这种情况下，一定是蓝牙在扫描的时候，耗时超过最大扫描的时，即扫描超时
                LiveEventBus.get<Any>("BleBindState").post(4)
                mBluetoothScanner?.stopScan(mScanCallback)
                BluetoothUtil.stopScanning()
            }
        }
    }

    /**
     * With true, computes firstBindEcgDevice the same way as the "bind_finish" observer and opens
     * the main screen before finishing.
     */
    private fun finishTheActivity(isJumpToMain: Boolean) {
        if (isJumpToMain) {
            isHasBindEcgDeviceAfter = BindDeviceUtils.hasSupportedType()
            firstBindEcgDevice = !isHasBindEcgDeviceBefore && isHasBindEcgDeviceAfter
            ARouter.getInstance().build("/app/MainActivity").withInt("currentIndex", 1).withBoolean("firstBindEcgDevice",firstBindEcgDevice).navigation()
        }
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun initBle() {
        // Without BLE support the adapter and scanner stay null, so startBleScan starts no scan
        // but its 15 s timer still posts code 4.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            mBluetoothAdapter = bluetoothManager.adapter
            mBluetoothScanner = mBluetoothAdapter?.bluetoothLeScanner
        }
    }

    private fun isOpenBLE() = if (mBluetoothAdapter != null && mBluetoothAdapter!!.isEnabled) {
        true
    }else {
        false
    }

    private fun requestPermission() {
        // The lambda runs once permissions are granted; if Bluetooth is off, a dialog asks to
        // enable it and the scan resumes in onActivityResult.
        PermissionUtils.requestBlePermission(
            this
        ) { initBle()
            if (!BluetoothUtil.isBluetoothEnabled(this))
                BluetoothUtil.showEnableBluetoothDialog(this, Const.REQUEST_ENABLE_BT,true)
            else {
                showSearchDeviceTip(STATE_LINKING)
                startBleScan()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startBleScan() {
        mBluetoothScanner?.startScan(mScanCallback)
        connectTimeOut(5)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so the scan and its timeout start whether or not the user
        // enabled Bluetooth.
        if (requestCode == Const.REQUEST_ENABLE_BT ) {
            initBle()
            showSearchDeviceTip(STATE_LINKING)
            startBleScan()
        }
    }

}
