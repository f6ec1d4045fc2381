/*
 * Runs a Bluetooth body-fat scale through two alternating scans: a platform BLE scan run by the
 * app, and a scan run by the VTDeviceManager SDK. SDK setup ends in onInited, which starts the SDK
 * scan; when the SDK reports onScanStop, app scanning restarts, repeating every 15 seconds if
 * looping is enabled. During app scanning, advertisements from the known address are parsed for a
 * weight, and a nonzero change of more than one unit hands control back to the SDK scan. Once the
 * SDK yields a matching device, listener receives JSON frames: code 200 frames carry live weight
 * for the event buses, and other codes are stored once each and broadcast. All state sits in this
 * singleton's fields; onDestroy clears most of it, and canScanBleBfs drives restarts on foreground
 * and background changes.
 */
package com.welsanex.lepucare.manager

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brimevia.lib.utils.ToastUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem
import com.welsanex.lepucare.ble.data.BleBfsRealtimeMeasureBean
import com.welsanex.lepucare.ble.data.BleBfsResultBean
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.util.BodyFatDataParser
import com.welsanex.lepucare.ble.util.CheckBleBfsResponse
import com.welsanex.lepucare.ble.util.vendorName
import com.welsanex.lepucare.ble.util.getModelIdentifier
import com.welsanex.lepucare.ble.util.appKey
import com.welsanex.lepucare.ble.util.isAppLoopScanEnabled
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.mvp.ui.activity.BleBfsMeasureActivity
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleDetailActivity
import com.welsanex.lepucare.util.CustomUtils
import com.evvelor.lib.duoek.utils.MyStringUtils
import com.quanolin.vtble.VTDevice
import com.quanolin.vtble.VTDeviceManager
import com.quanolin.vtble.VTDeviceScale
import com.quanolin.vtble.VTModelIdentifier
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.armscomponent.commonsdk.utils.SPTool
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * description: 蓝牙体脂称管理类
 */
object BleBfsRealMeasureManager : VTDeviceManager.VTDeviceManagerListener {

    /**
     * Filters out repeated result codes in listener; it is reset in both onCreate and onDestroy so
     * each session starts with an empty filter.
     */
    private val checkBleBfsResponse by lazy { CheckBleBfsResponse() }

    /**
     * 事件回调
     */
    private val listener: VTDeviceScale.VTDeviceScaleListener = object : VTDeviceScale.VTDeviceScaleListener() {
        // Parses res as JSON with a "details" object holding "weight". Any exception, such as a
        // missing key or a non-numeric weight, is caught and printed, so one bad frame does not
        // stop later frames.
        override fun a(res: String) {
            super.a(res)
            try {
                val jObj = JSONObject(res)
                val detailObj = jObj.get("details")
                val weight: String = (detailObj as JSONObject).get("weight").toString()
                val code: Int = jObj.optInt("code")
                LogUtils.i("测量code->$code weight->$weight")
                // Stores the weight in tenths, e.g. "70.5" gives 705; lastWeight is shared with
                // checkWeightIsActivity, which compares advertisement weights against it.
                lastWeight = (weight.toDouble() * 10).toInt()
                sendRealMeasureWeight(lastWeight)
                // Code 200 is the live-weight path; every other code is treated as a result to
                // store.
                if (code == 200) {
                    // The real-time bean is posted only for the first frame after a reset
                    // (mLastWeight empty) or when the weight string differs from the previous
                    // frame.
                    if (StringUtils.isEmpty(mLastWeight)) {
                        updateWeight(res)
                    } else {
                        if (mLastWeight != weight) {
                            updateWeight(res)
                        }
                    }
                    // userJson is built by initUser in startMeasure; while it has at least one
                    // key, it is handed to the device's a0 after every code-200 frame.
                    if (userJson?.length() ?: 0 > 0) {
                        LogUtils.i("weight->$weight   设置用户信息:${userJson?.toString()}")
                        mDevice?.a0(userJson)
                    }
                } else {
                    //过滤重复数据
                    if (!checkBleBfsResponse.isDuplicateCode(code)) {
                        LogUtils.i("保存code->$code 的体脂数据")
                        saveBleBfsTestData(code, res)
                    } else {
                        LogUtils.i("重复体脂数据 code->$code")
                    }
                }
                // Updated after both branches, so the next frame is compared with this one
                // whatever its code.
                mLastWeight = weight
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Set only in realSetScaleDataListener, by casting the discovered device.
     */
    private var mDevice: VTDeviceScale? = null
    /**
     * Null on hardware without Bluetooth, which is why every use goes through a safe call.
     */
    val mBletoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }
    private var mBleManager: VTDeviceManager? = null
    /**
     * Stays null until startMeasure runs; saveBleBfsTestData drops results while it is null.
     */
    private var userJson: JSONObject? = null

    /** 蓝牙体脂秤的 Mac 地址  */
    private var mBleDeviceAddress = ""

    /** 蓝牙体脂秤的 蓝牙名称  */
    private var mBleDeviceName = ""

    /** APP扫描到的最近一个设备的Mac */
    private var mDeviceAddress: String? = null
    /** APP扫描时发现体重发生变化  */
    private var isFind = false

    /** SDK初始化完成 */
    private var mBleInited: Boolean = false

    /** 上一次称重的重量  */
    private var lastWeight: Int = 0

    /**
     * Weight string of the previous SDK frame; empty means none yet, and it is cleared by
     * onDestroy and onScanStop.
     */
    private var mLastWeight = ""

    /** APP循环扫描蓝牙体脂秤的订阅 */
    private var appLoopScanDis: Disposable? = null

    /** APP正在扫描  */
    internal var isCurrentAppScaning: Boolean = false

    /**
     * Fetched again on every startAppScan; stopAppScan uses whichever scanner was stored last.
     */
    internal var mBleScanner: BluetoothLeScanner? = null

    /**
     * Only advertisements whose name equals vendorName are acted on, but every result, matching or
     * not, has its address recorded.
     */
    internal val leScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val address = result.device.address
            val deviceName = result.scanRecord?.deviceName
            if (vendorName == deviceName) {
                // With no address adopted yet there is nothing to compare weights against, so the
                // SDK scan takes over at once.
                if (StringUtils.isEmpty(mBleDeviceAddress)) {
                    LogUtils.i("没有设置当前的Mac地址,停止APP扫描，直接启动SDK扫描")
                    stopAppLoopScanDevice()
                    startMeasure()
                } else {
                    if (result.scanRecord == null) {
                        LogUtils.i("result.scanRecord == null")
                    } else {
                        checkWeightIsActivity(result.scanRecord!!, result.scanRecord?.deviceName, address)
                    }

                }
            }
            countDownTimer(address)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {

        }

        // Failures are only logged; when looping is enabled, the next 15-second tick calls
        // startAppScan again.
        override fun onScanFailed(errorCode: Int) {
            LogUtils.i("onScanFailed errorCode->" + errorCode)
        }
    }

    /** 当前扫描状态：0 未扫描，1 APP扫描中，2 SDK扫描中 */
    private var currentScanStatus = 0

    /**
     * True once scanning has been requested. It stops repeated start calls from re-initialising
     * the SDK and tells the background and foreground handlers whether to stop or restart.
     */
    private var canScanBleBfs = false

    /**
     * Scanning does not begin here; it starts only when the SDK later calls onInited.
     */
    fun onCreate() {
        checkBleBfsResponse.reset()
        initBle()
    }

    /**
     * Both CustomUtils checks must pass before the SDK is initialised; the SDK is initialised only
     * on the first call while canScanBleBfs is false.
     */
    fun startScanBleBfsDevice() {
        val isCurrent: Boolean = CustomUtils.isCurrentDevice10()
        val isBonded = CustomUtils.isDevice10Bonded()
        if (isCurrent.not()) {
            LogUtils.i("  isBleBfs.not()")
            return
        }
        if (isBonded.not()) {
            LogUtils.i("isBindBleBfs.not()")
            return
        }
        if (!canScanBleBfs) {
            onCreate()
        }
        canScanBleBfs = true
    }

    /**
     * Same as startScanBleBfsDevice but without the current and bonded checks.
     */
    fun startScanBleBfsDeviceByBind() {
        if (!canScanBleBfs) {
            onCreate()
        }
        canScanBleBfs = true
    }

    /**
     * The SDK calls run only if scanning was started, but onDestroy always runs, so app scanning
     * stops and state is cleared either way.
     */
    fun stopScanBleBfsDevice() {
        if (canScanBleBfs) {
            mBleManager?.L()
            mBleManager?.w0()
            mBleManager?.reset()
        }
        onDestroy()
        canScanBleBfs = false
    }

    /**
     * Clears the stored name and address after stopping; the in-memory address was already emptied
     * by onDestroy.
     */
    fun unBindBleBfsDevice() {
        stopScanBleBfsDevice()
        SPTool.setBleBfsDeviceName("")
        SPTool.setBleBfsDeviceAddress("")
    }

    /**
     * Leaves mDevice, userJson, mBleDeviceName and canScanBleBfs untouched; callers set
     * canScanBleBfs themselves.
     */
    fun onDestroy() {
        LogUtils.i("onDestroy")
        // 停止APP 扫描
        stopAppLoopScanDevice()
        isFind = false
        mDeviceAddress = null
        mBleDeviceAddress = ""
        mLastWeight = ""
        mBleInited = false
        lastWeight = 0
        currentScanStatus = 0
        checkBleBfsResponse.reset()
    }

    /**
     * The key and this listener are set before init, so the onInited callback that starts scanning
     * reaches this object.
     */
    private fun initBle() {
        LogUtils.i("initBle bleManager初始化")
        mBleManager = VTDeviceManager.getInstance()
        mBleManager?.E0(appKey)
        mBleManager?.C0(this)
        mBleManager?.init(Utils.getApp())
    }

    private fun initUser() {
        userJson = BodyFatDataParser.buildFatScaleJson()
    }

    /**
     * 记录APP扫描到的设备地址
     */
    private fun countDownTimer(deviceAddress: String) {
        mDeviceAddress = deviceAddress
    }

    /**
     * Both start true; each transition copies now into last, so a handler can tell whether the
     * state really changed.
     */
    private var lastIsAppForeground = true
    private var nowIsAppForeground = true

    /**
     * Only a background-to-foreground change restarts scanning. canScanBleBfs is cleared first so
     * that startScanBleBfsDevice runs onCreate again.
     */
    fun onBecameForeground() {
        lastIsAppForeground = nowIsAppForeground
        nowIsAppForeground = true
        if (canScanBleBfs) {
            //之前后台的模式
            if (lastIsAppForeground.not()) {
                LogUtils.i("app从后台切换到前台,并且之前有启动过蓝牙体脂秤扫描，就需要重新启动")
                canScanBleBfs = false
                startScanBleBfsDevice()
            } else {
                LogUtils.i("app处于前台，lastIsAppForeground->$lastIsAppForeground")
            }
        } else {
            LogUtils.i("app处于前台，之前没有启动过蓝牙体脂秤扫描")
        }
    }

    /**
     * stopScanBleBfsDevice sets canScanBleBfs to false, so it is set back to true to mark that
     * scanning should resume in the foreground.
     */
    fun onBecameBackground() {
        lastIsAppForeground = nowIsAppForeground
        nowIsAppForeground = false
        if (canScanBleBfs) {
            //之前前台模式
            if (lastIsAppForeground) {
                LogUtils.i("app从前台切换到后台并且之前有启动过蓝牙体脂秤扫描，需要停止扫描")
                stopScanBleBfsDevice()
                canScanBleBfs = true
            } else {
                LogUtils.i("app处于后台，lastIsAppForeground->$lastIsAppForeground")
            }
        } else {
            LogUtils.i("app处于后台，之前没有启动过蓝牙体脂秤扫描")
        }
    }

    /**
     * 根据是否在测量页面决定是否提示
     */
    private fun isShowSynDataTip(): Boolean {
        // A null top activity falls through to true, so the toast is shown.
        val activity: Activity? = ActivityUtils.getTopActivity()
        if (activity is BleBfsMeasureActivity ) {
            LogUtils.i("当前页面是测量页面，不需要提示")
            return false
        } else if (activity is BodyFatScaleDetailActivity){
            LogUtils.i("当前页面是体脂详情数据页面不要提示 ")
            return false
        }
        return true
    }

    /**
     * Advertisement discovery and service discovery both pass through the same address filter.
     */
    override fun onDeviceAdvDiscovered(vtDevice: VTDevice) {
        LogUtils.i("onDeviceAdvDiscovered")
        setDeviceScaleDataListenerObj(vtDevice)
    }

    override fun onDeviceConnected(vtDevice: VTDevice?) {
        LogUtils.i("onDeviceConnected: 已连接")
    }

    override fun onDeviceDisconnected(vtDevice: VTDevice?) {
        LogUtils.i("onDeviceDisconnected: 已断开")
    }

    override fun onDeviceDiscovered(vtDevice: VTDevice?, rssi: Int) {
        LogUtils.i("onDeviceDiscovered: ")
    }

    override fun onDeviceServiceDiscovered(vtDevice: VTDevice) {
        LogUtils.i("onDeviceServiceDiscovered")
        setDeviceScaleDataListenerObj(vtDevice)
    }

    /**
     * This is the only place mBleInited becomes true; startMeasure refuses to run before it.
     */
    override fun onInited() {
        LogUtils.i("onInited: 初始化完毕")
        mBleInited = true
        //SDK初始化好，启动扫描
        startMeasure()
    }

    /**
     * mLastWeight is cleared so the first frame of the next SDK session is posted, and app
     * scanning resumes until a weight change is seen.
     */
    override fun onScanStop() {
        LogUtils.i("onScanStop: 已停止扫描")
        scanDevice()
        mLastWeight = ""
        LogUtils.i("SDK已经停止扫描了， 直接启动APP扫描")
        startAppLoopScanDevice()
    }

    override fun onScanTimeOut() {
        LogUtils.d("onScanTimeOut: ")
    }

    private fun scanDevice() {}

    /**
     * With no address yet, any device is accepted and its address adopted; after that only that
     * address gets the listener.
     */
    private fun setDeviceScaleDataListenerObj(vtDevice: VTDevice) {
        val isEmpty = StringUtils.isEmpty(mBleDeviceAddress)
        val deviceAddress = vtDevice.btDevice.address
        if (isEmpty) {
            LogUtils.i("当前Mac是null，需要设备对应Mac->$deviceAddress")
            realSetScaleDataListener(vtDevice)
        } else {
            if (mBleDeviceAddress == deviceAddress) {
                LogUtils.i("连接上了相同的Mac地址->$mBleDeviceAddress")
                realSetScaleDataListener(vtDevice)
            } else {
                LogUtils.i("当前Mac地址->$mBleDeviceAddress SDK返回的是不同的Mac地址->$deviceAddress")
            }
        }
    }

    /**
     * The cast requires the discovered device to be a VTDeviceScale. listener is passed to the
     * device's W after the address and name are recorded.
     */
    private fun realSetScaleDataListener(vtDevice: VTDevice) {
        LiveEventBus.get<Int>("BleBindState").post(0)
        mBleDeviceAddress = vtDevice.btDevice.address
        mBleDeviceName = vtDevice.btDevice.name
        LogUtils.i("设置体脂称监听器 mBleDeviceName->$mBleDeviceName mBleDeviceAddress->$mBleDeviceAddress")
        mDevice = vtDevice as VTDeviceScale

        vtDevice.W(listener)
    }

    /**
     * Returns without saving before startMeasure has built userJson. Otherwise it stores the
     * result, toasts unless a measurement or detail screen is on top, and posts the result and
     * upload events.
     */
    private fun saveBleBfsTestData(code: Int, data: String) {
        if (userJson == null) return
        val fatItem = saveBodyFatDataSQL(data)

        if (isShowSynDataTip()) {
            ToastUtils.show(Utils.getApp().baseContext, R.string.synchronize_data)
        }

        //通知更新数据库显示
        LiveEventBus.get<BleBfsResultBean>("BLE_BFS_RESULT_DATA")
            .post(BleBfsResultBean(code, fatItem))
        EventBus.getDefault().post(Event("uploadFatScaleData"))
        EventBus.getDefault().post(Event("refreshMainFatModuleData"))
        LiveEventBus.get<LivenEventDevice>("upload_body_fat_data").post(
            LivenEventDevice(
                3
            )
        )
    }

    /**
     * 存体脂数据(存数据库)
     */
    private fun saveBodyFatDataSQL(data: String): BodyFatItem {
        // Built from the raw JSON frame; device type "3" is used here and also in the upload event
        // below.
        val fatItem = BodyFatItem(data)
        fatItem.localDeviceType = "3"
        // Updates a row with the same user, fatLable and MeasureTime, or inserts one, so a
        // repeated result does not add a second row; the outcome is only logged.
        val isSuccess: Boolean = fatItem.saveOrUpdate(
            "masterUserId= ? and fatLable=? and MeasureTime=?",
            fatItem.masterUserId,
            fatItem.fatLable,
            fatItem.MeasureTime
        )
        LogUtils.d("isSuccess = $isSuccess")
        return fatItem
    }

    private fun updateWeight(res: String) {
        // deviceType and deviceModel are null if no device has been adopted yet.
        val bean = BleBfsRealtimeMeasureBean(res, mDevice?.deviceType?.toString(), mDevice?.deviceModel)
        LiveEventBus.get<BleBfsRealtimeMeasureBean>("REAL_TIME_WEIGHT").post(bean)
    }


    /**
     * app开始后台扫描
     */
    internal fun startAppScan() {
        mBleScanner = mBletoothAdapter?.bluetoothLeScanner
        if (mBletoothAdapter?.isEnabled == true) {
            val scanSettings = ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .build()

            // Stopping first keeps repeated loop ticks from registering the callback twice. Status
            // 1 is set before starting so results pass the status check in checkWeightIsActivity.
            // If the adapter is off, nothing changes.
            mBleScanner?.stopScan(leScanCallback)
            currentScanStatus = 1
            mBleScanner?.startScan(null, scanSettings, leScanCallback)
            isCurrentAppScaning = true
        }
    }

    /**
     * 启动SDK扫描
     */
    private fun startMeasure() {
        // Two guards: the SDK must have reported onInited, and no SDK scan may already be running.
        if (!mBleInited) {
            LogUtils.i("SDK没有初始化完成，不能SDK扫描")
            return
        } else {
            if (currentScanStatus == 2) {
                LogUtils.i("SDK扫描中,不要重复扫描")
                return
            }
        }
        LogUtils.i("mBleDeviceName->$mBleDeviceName  mBleDeviceAddress->$mBleDeviceAddress")
        val mBleModelIdentifiers = ArrayList<VTModelIdentifier>()
        mBleModelIdentifiers.add(getModelIdentifier())
        mBleManager?.U()
        mBleManager?.I0(15, mBleModelIdentifiers)
        LogUtils.i("startMeasure 开始扫描")
        // The user JSON is rebuilt for each SDK scan. Status 2 holds until startAppScan or
        // onDestroy changes it.
        initUser()
        currentScanStatus = 2
    }

    private fun startAppLoopScanDevice() {
        // A live subscription means the loop is already running.
        if (appLoopScanDis != null && appLoopScanDis?.isDisposed == false) {
            return
        } else {
            LogUtils.i("切换到APP蓝牙扫描")
            if (isAppLoopScanEnabled()) {
                LogUtils.i("APP蓝牙循环扫描")
                // The first tick fires immediately, then every 15,000 ms, on RxJava's default
                // computation scheduler for interval.
                appLoopScanDis = Observable
                        .interval(0, 15_000, TimeUnit.MILLISECONDS)
                        .subscribe {
                            LogUtils.i("每隔30秒扫描APP蓝牙扫描一次 isMainThread->${ThreadUtils.isMainThread()}")
                            startAppScan()
                        }
            } else {
                // Without looping, a single scan is started on a background coroutine.
                GlobalScope.launch {
                    startAppScan()
                }
            }
        }
    }

    /**
     * The loop is disposed before the scan stops, so no tick can restart scanning afterwards.
     */
    private fun stopAppLoopScanDevice() {
        appLoopScanDis?.apply {
            if (!this.isDisposed) {
                dispose()
            }
        }
        stopAppScan()
    }

    private fun stopAppScan() {
        // Runs asynchronously, so isCurrentAppScaning stays true until the coroutine runs.
        GlobalScope.launch(Dispatchers.IO) {
            mBleScanner?.stopScan(leScanCallback)
            isCurrentAppScaning = false
        }
    }

    fun userStatusChange() {}

    /**
     * 校验蓝牙体脂称是否平稳运行
     */
    private fun checkWeightIsActivity(scanRecord: ScanRecord?, deviceName: String?, deviceAddress: String?) {
        // The advertisement bytes become a hex string and the colon-free address is located in it.
        // The weight is the 4 hex digits that begin 4 digits after the address ends; e.g. an
        // address found at index 10 gives substring(26, 30), and "02BC" gives 700.
        if (scanRecord == null) return
        if (currentScanStatus != 1) {
            LogUtils.i("currentScanStatus->$currentScanStatus  不是APP扫描，不能继续")
            return
        }
        if (!StringUtils.isEmpty(deviceAddress)) {
            if (deviceAddress == mBleDeviceAddress) { //Mac 相等再进行判断
                var weight: String =
                        MyStringUtils.bytesToHexString(scanRecord.bytes)
                val replaceStr = mBleDeviceAddress.replace(":", "")
                if (weight.contains(replaceStr)) {
                    val preIndex = weight.indexOf(replaceStr)
                    weight = weight.substring(preIndex + replaceStr.length + 4, preIndex + replaceStr.length + 8)
                    val weightInt1 = weight.toInt(16)
                    // Shadows the isFind field. It is true only for a nonzero weight differing
                    // from lastWeight by more than 1, e.g. 700 then 702 gives true, and 700 then
                    // 701 gives false.
                    val isFind = if (weightInt1 != 0 && abs(weightInt1 - lastWeight) > 1) true else false
                    val builder = StringBuilder()
                    builder.append("当前的体重是->")
                            .append(weightInt1)
                            .append("  之前的体重是->")
                            .append(lastWeight)
                            .append("   ")
                    // Every parsed weight is posted, whether or not it changed.
                    sendRealMeasureWeight(weightInt1)
                    //SDK尚未初始化完成，只记录体重
                    if (!mBleInited) {
                        lastWeight = weightInt1
                        return
                    }
                    if (currentScanStatus == 2) {
                        LogUtils.i("正在SDK扫描中，不能重复扫描")
                        return
                    }
                    // On a change, app scanning stops and the SDK scan takes over to read the full
                    // result.
                    if (isFind) {
                        this.isFind = true
                        LogUtils.i("体重发生变化，停止APP扫描，启动SDK扫描")
                        stopAppLoopScanDevice()
                        startMeasure()
                    }
                    // Updated whether or not a hand-off happened, so each advertisement is
                    // compared with the previous one.
                    lastWeight = weightInt1
                }
            }
        }
    }

    private fun sendRealMeasureWeight(weightInt: Int) {
        // Posted from an IO coroutine, so callers on any thread do not block on the bus.
        GlobalScope.launch(Dispatchers.IO) {
            LiveEventBus.get<Int>("REAL_MEASURE_WEIGHT").post(weightInt)
        }
    }
}
