/*
 * Watches for a bound body-fat scale with a raw Android BLE scan and hands measurement to the
 * vendor SDK. An RxJava interval requests location permission every 30 s and scans. Each result
 * from the bound address updates presence flags and reads a weight from the advertisement. A
 * weight jump, once the SDK reports it is initialised, calls startMeasure. SDK callbacks then bind
 * the scale by address and attach a listener that posts realtime weights and saves results to the
 * database and event buses. All state lives in this singleton, bracketed by onCreate and
 * onDestroy.
 */
package com.welsanex.lepucare.manager

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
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
import com.welsanex.lepucare.ble.util.appInitParam
import com.welsanex.lepucare.ble.util.appModelIdentifier
import com.welsanex.lepucare.mvp.ui.activity.BleBfsMeasureActivity
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleDetailInfoActivity
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.PeroidTimer
import com.evvelor.lib.duoek.utils.MyStringUtils
import com.quanolin.vtble.VTDevice
import com.quanolin.vtble.VTDeviceManager
import com.quanolin.vtble.VTDeviceScale
import com.quanolin.vtble.VTModelIdentifier

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * @description 对于体脂秤扫描的工具类
 **/

object BleBfsRealMeasureManager3 : VTDeviceManager.VTDeviceManagerListener {
    /**
     * 最近一次扫描到的设备地址
     */
    private var mDeviceAddress: String? = null
    /**
     * Fetched again from the adapter on every startAppScan, so stopAppScan stops the scan on the
     * scanner used last.
     */
    private var mBleScanner: BluetoothLeScanner? = null

    /**
     * app 轮询 定时器
     */
    private var appLoopScanDis: Disposable? = null

    /**
     * 当前 app 正在扫描中
     */
    private var isCurrentAppScaning = false;

    /**
     * 最基础的救助扫描
     */
    private val baseAppLoopPeriod: Long = 5L;

    /**
     * 当前是否是发现体脂秤的
     */
    private var isFind = false

    /**
     * 是否可以打卡体脂秤的蓝牙扫描页面
     */
    private var canScanBleBfs = false

    /**
     * 本轮检测中是否发现了体脂秤
     */
    private var localFind = false
    /**
     * Address of the bound scale, set only in realSetScaleDataListener and compared against every
     * raw scan result and SDK device.
     */
    private var mBleDeviceAddress: String? = null
    private var mDevice: VTDeviceScale? = null
    private var mBleManager: VTDeviceManager? = null
    private var mIsLock = false
    /**
     * Rebuilt by initUser on each startMeasure; while null, saveBleBfsTestData drops results, and
     * when non-empty it is pushed to the scale on each weight frame.
     */
    private var userJson: JSONObject? = null
    /**
     * Last weight string from the SDK; empty means the next code-200 frame is always posted.
     * Cleared in onScanStop and onDestroy.
     */
    private var mLastWeight: String = ""
    /**
     * Set only by onInited; it gates both startMeasure and the advertisement weight trigger.
     */
    private var mBleInited = false
    /**
     * True from the moment startMeasure hands off to the SDK until onScanStop.
     */
    private var isSDKMeasuring = false

    /**
     * Last integer weight read from an advertisement, compared against the next one to detect a
     * step onto the scale.
     */
    private var lastWeight = 0

    /**
     * Its b(statusCode) result decides whether a non-200 SDK frame is skipped as a repeat or
     * saved; c() is called in both onCreate and onDestroy, bracketing each session.
     */
    private val checkBleBfsResponse by lazy {
        CheckBleBfsResponse()
    }

    /**
     * getDefaultAdapter returns null on hardware without Bluetooth, so every use is a safe call
     * that treats null as disabled.
     */
    private val mBletoothAdapter: BluetoothAdapter? by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }


    /**
     * 判断app 扫描定时器循环
     */
    private fun checkAppBleScan() {
        // Body runs only when c() is true. The scan is toggled on exact values of b(): with
        // baseAppLoopPeriod at 5, it stops at 5 and starts again at 505, which the logs call
        // milliseconds.
        if (appBleScanTimer.c()) {
            appBleScanTimer.a()

            // With Bluetooth off or no adapter, f() is called on the timer and neither toggle
            // runs.
            if (mBletoothAdapter?.isEnabled != true) {
                appBleScanTimer.f()
                LogUtils.i("蓝牙没有开启，不能继续往下走")
                return
            }


            if (appBleScanTimer.b() == baseAppLoopPeriod) {
                LogUtils.i("第${appBleScanTimer.b()}毫秒的时候，停止app扫描")
                stopAppScan()
            } else if (appBleScanTimer.b() == baseAppLoopPeriod + 500) {
                LogUtils.i("第${appBleScanTimer.b()}毫秒的时候，开启app扫描")
                startAppScan()
            }
        }
    }

    /**
     * 判断是否要把体脂秤转变为关机状态
     */
    private fun checkBfsFinish() {
        if (checkBfsFinishTimer.c()) {
            checkBfsFinishTimer.a()
            val isStanding = checkBfsFinishTimer.e()
            // localFind is a per-round flag: countDownTimer sets it when the bound address is
            // seen, and this branch reads and clears it. With no sighting since the last round,
            // the standing tip is posted and isFind cleared. With a sighting, isFind stays true.
            if (isStanding) {
                //说明是关机状态下的体脂秤
                if (!localFind) {
                    LogUtils.i("体脂秤关机了...")
                    LiveEventBus.get<Boolean>("BLE_BFS_STANDING_TIP").post(true)//体脂秤关机提示
                    isFind = false
                    localFind = false
                } else {
                    localFind = false
                    isFind = true
                }
            } else {
                // Any scan result from the bound scale during the round marks it as found. The
                // last scanned address is also checked here.
                if (!StringUtils.isEmpty(mDeviceAddress) && mDeviceAddress == mBleDeviceAddress) {
                    localFind = true
                    isFind = true
                }
            }
        }
    }


    /**
     * checkBfsFinish 定时任务 是否要 启动
     */
    private fun checkBfsFinishSwitch(isOpen: Boolean = true) {
        // Both branches call f() after g(). startMeasure turns this check off for the length of a
        // measurement. onScanStop and an advertisement weight step turn it back on.
        if (isOpen) {
            checkBfsFinishTimer.g(true)
            checkBfsFinishTimer.f()
        } else {
            checkBfsFinishTimer.g(false)
            checkBfsFinishTimer.f()
        }
    }

    private fun checkWeightIsActivity(
        scanRecord: ScanRecord?,
        name: String?,
        address: String?
    ) {
        // Proceeds only when the advertisement comes from the bound address and contains that
        // address with its colons removed, since the weight is located relative to it.
        if (scanRecord == null) return
        if (!StringUtils.isEmpty(address) && address == mBleDeviceAddress) {
            val input = scanRecord.bytes
            val source = MyStringUtils.a(input)

            val mac = mBleDeviceAddress!!.replace(":", "")
            var isStep = false
            if (!source.contains(mac)) {
                return
            }
            //从广播数据中 Mac 之后截取体重值
            val index = source.indexOf(mac)
            // Four characters starting four past the end of the address are parsed as hex.
            // Example: AA:BB:CC:DD:EE:FF gives a 12-character key; found at index 10, the slice is
            // [26, 30), and "01F4" becomes 500.
            val weightStr = source.substring(
                index + mac.length + 4,
                index + mac.length + 8
            )

            val weightInt = weightStr.toInt(16)
            // A step needs a nonzero reading that differs by at least 2. From 500, a reading of
            // 502 counts, 501 does not, and 0 never does.
            if (weightInt != 0 && Math.abs(weightInt - lastWeight) > 1) {
                /**
                 * 当前相差体重大于1
                 */
                isStep = true
            }
            val logTxt = "当前的体重是->$weightInt  之前的体重是->${lastWeight}  isFind->${isFind}"

            GlobalScope.launch(Dispatchers.Default) {
            }

            // While the SDK is busy or not yet initialised, only lastWeight is tracked. The next
            // comparison then starts from the latest reading instead of triggering a second
            // measurement.
            if (isSDKMeasuring) {
                lastWeight = weightInt
                return
            }

            if (!mBleInited) {
                lastWeight = weightInt
                return
            }

            // A step marks the scale found, turns the idle check on and starts an SDK measurement;
            // startMeasure turns the check off again if it actually proceeds.
            if (isStep) {
                isFind = true
                checkBfsFinishSwitch()
                startMeasure()
            }

            lastWeight = weightInt
        }

    }

    /**
     * SDK results arrive as JSON text carrying a numeric code and details.weight. A frame without
     * details throws before mLastWeight is updated, and the catch only prints the error.
     */
    private val listener = object : VTDeviceScale.VTDeviceScaleListener() {
        override fun a(code: String) {
            super.a(code)
            try {
                val json = JSONObject(code)
                val weight = (json.get("details") as JSONObject).get("weight").toString()
                val statusCode = json.optInt("code")
                LogUtils.i("测量code->${statusCode} weight->${weight}")
                when (statusCode) {
                    // Code 200 is a realtime weight. It is posted only when it is the first of the
                    // session or its string differs from the previous one.
                    200 -> {
                        LogUtils.i("体重数据")
                        if (StringUtils.isEmpty(mLastWeight)) {
                            updateWeight(code)
                        } else if (mLastWeight != weight) {
                            LogUtils.i("体重有变化，需要更新体重")
                            updateWeight(code)
                        }

                        if ((userJson?.length() ?: 0) > 0) {
                            LogUtils.i("weight->${weight}   设置用户信息:" + userJson?.toString())
                            mDevice?.a0(userJson)
                        }

                    }
                    // Code 0 and every other non-200 code are saved once per checkBleBfsResponse;
                    // a true b(statusCode) means the frame is logged as a repeat and skipped.
                    0 -> {
                        if (checkBleBfsResponse.b(statusCode)) {
                            LogUtils.i("重复有效数据 code->${statusCode}")
                        } else {
                            LogUtils.i("保存有效的体脂数据")
                            saveBleBfsTestData(statusCode, code)
                        }
                    }
                    else -> {
                        if (checkBleBfsResponse.b(statusCode)) {
                            LogUtils.i("重复体脂数据 code->${statusCode}")
                        } else {
                            LogUtils.i("保存错误code的体脂数据")
                            saveBleBfsTestData(statusCode, code)
                        }

                    }
                }
                mLastWeight = weight
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 开始这个类
     */
    fun onCreate() {
        // The SDK manager is set up before the app scan loop starts, so onInited can arrive while
        // the raw scan is already running.
        checkBleBfsResponse.c()
        initBle()
        startAppLoopScanDevice()
    }

    /**
     * 销毁这个类
     */
    fun onDestroy() {
        // Resets the session flags except canScanBleBfs, which stopScanBleBfsDevice clears after
        // calling this. mBleManager, mDevice and userJson keep their values.
        LogUtils.i("onDestroy")
        stopAppLoopScanDevice()
        stopAppScan()
        isFind = false
        mDeviceAddress = null
        mBleDeviceAddress = null
        localFind = false
        mIsLock = false
        mLastWeight = ""
        mBleInited = false
        isSDKMeasuring = false

        lastWeight = 0
        checkBleBfsResponse.c()
    }

    private fun initBle() {
        LogUtils.i("initBle bleManager初始化")
        // If m0() yields null, mBleManager stays null and every later SDK call is skipped through
        // safe calls. Registering this object as listener routes SDK callbacks to the overrides
        // below.
        mBleManager = VTDeviceManager.m0()?.apply {
            E0(appInitParam())
            C0(this@BleBfsRealMeasureManager3)
            H0(Utils.getApp())
        }
    }

    /**
     * app扫描启动
     */
    private fun startAppLoopScanDevice() {
        // A live subscription means the loop already runs, so repeated onCreate calls do not stack
        // timers. Observable.interval emits at once and then every 30 s.
        if (appLoopScanDis?.isDisposed == false) {
            return
        }
        localFind = false
        appLoopScanDis =
            Observable.interval(
                0,
                30 * 1000, TimeUnit.MILLISECONDS
            ).subscribe(
                Consumer<Long> {
                    startAppScanWithPermission()
                })
    }

    /**
     * 打开app扫描前，需要申请定位权限
     */
    private fun startAppScanWithPermission() {
        // Denial is silent: that tick starts no scan, and the permission is requested again on the
        // next tick.
        PermissionUtils.permission("android.permission-group.LOCATION")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    startAppScan()
                }

                override fun onDenied() {
                }
            }).request()
    }

    /**
     * 进行真正的app扫描动作
     */
    private fun startAppScan() {
        mBleScanner = mBletoothAdapter?.bluetoothLeScanner;
        if (mBletoothAdapter?.isEnabled == true) {
            // CALLBACK_TYPE_ALL_MATCHES delivers every advertisement, not just the first per
            // device, so consecutive weight readings can be compared.
            val scanSettings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .build()
            } else {
                ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build()
            }

            // Stopping with the same callback first keeps the scan from failing as already started
            // when the 30 s loop calls this while a scan is still running.
            mBleScanner?.stopScan(leScanCallback)

            // A null filter list reports every nearby device; matching against the bound address
            // happens in the callbacks.
            mBleScanner?.startScan(
                null, scanSettings, leScanCallback
            )
            isCurrentAppScaning = true
        }
    }

    /**
     * Does nothing outside an active session; otherwise it starts an SDK measurement, subject to
     * startMeasure's guards.
     */
    fun userStatusChange(){
        if (!canScanBleBfs){
            return
        }
        startMeasure()
    }

    @SuppressLint("MissingPermission")
    private val leScanCallback = object : ScanCallback() {
        // The weight check runs before countDownTimer records the address, so the measurement
        // decision does not depend on this result's localFind update.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val device: BluetoothDevice = result.device
            val tempDeviceAddress = device.address
            checkWeightIsActivity(
                result.scanRecord,
                result.scanRecord?.deviceName,
                tempDeviceAddress
            )
            countDownTimer(tempDeviceAddress)

        }

        // With no report delay set, results arrive through onScanResult, so batches are not
        // handled.
        override fun onBatchScanResults(results: MutableList<ScanResult>) {

        }

        override fun onScanFailed(errorCode: Int) {
            LogUtils.i("onScanFailed errorCode->$errorCode")
        }

    }


    /**
     *  app 计时器
     */
    private val appBleScanTimer by lazy {
        PeroidTimer(
            5500,
            ::checkAppBleScan
        )
    }

    /**
     * 检测体脂秤关机时候的超时
     */
    private val checkBfsFinishTimer by lazy {
        PeroidTimer(
            16000,
            ::checkBfsFinish
        )
    }

    /**
     * 停止app 扫描
     */
    private fun stopAppScan() {
        // With Bluetooth off, nothing is stopped and isCurrentAppScaning keeps its value.
        if (mBletoothAdapter?.isEnabled == true) {
            mBleScanner?.stopScan(leScanCallback);
            isCurrentAppScaning = false
        }
    }


    /**
     * 记录扫描到的设备地址
     */
    private fun countDownTimer(deviceAddress: String) {
        // mDeviceAddress keeps the last address seen from any device, which checkBfsFinish also
        // compares with the bound one.
        mDeviceAddress = deviceAddress
        if (!StringUtils.isEmpty(deviceAddress) && deviceAddress == mBleDeviceAddress) {
            localFind = true
        }
    }


    /**
     * 设置 SDK 的秤的回调对象
     */
    private fun setDeviceScaleDataListenerObj(device: VTDevice) {
        // Binding rule: with no bound address, the first SDK device is adopted. After that, only a
        // device with the same address gets the listener, so other scales nearby are ignored.
        val isMacEmpty = mBleDeviceAddress.isNullOrEmpty()
        val tempMac = device.s().address
        if (isMacEmpty) {
            LogUtils.i("当前Mac是null，需要设备对应Mac->${tempMac}")
            realSetScaleDataListener(device)
        } else if (tempMac != null && mBleDeviceAddress != null && mBleDeviceAddress == tempMac) {
            LogUtils.i("连接上了相同的Mac地址->${mBleDeviceAddress}")
            realSetScaleDataListener(device)
        } else {
            LogUtils.i("当前Mac地址->${mBleDeviceAddress} SDK返回的是不同的Mac地址->$tempMac")
        }
    }


    private fun realSetScaleDataListener(device: VTDevice) {
        // The stored address comes from the device's address field, the same one the comparison
        // above uses.
        mBleDeviceAddress = device.s().address
        mDevice = device as VTDeviceScale
        mDevice?.W(listener)
    }

    private fun startMeasure() {
        // Two guards keep one SDK scan at a time: nothing runs before onInited, and nothing runs
        // again until onScanStop clears isSDKMeasuring.
        if (!mBleInited) {
            LogUtils.i("SDK没有初始化完成，不能SDK扫描")
            return
        }

        if (isSDKMeasuring) {
            LogUtils.i("SDK正在测量中，不要重复测量")
            return
        }
        // The flag is set before the SDK calls, so a scan result that arrives meanwhile cannot
        // start a second measurement.
        isSDKMeasuring = true
        val list = ArrayList<VTModelIdentifier>()
        list.add(appModelIdentifier())
        mBleManager?.U()
        mBleManager?.I0(30, list)
        LogUtils.i("startMeasure 开始扫描")

        // The user profile is rebuilt for each measurement, so saved results use the profile
        // current at that moment. The idle check stays off until onScanStop.
        initUser()
        checkBfsFinishSwitch(false)
    }

    private fun initUser() {
        userJson = BodyFatDataParser.K()
    }

    private fun stopAppLoopScanDevice() {
        LogUtils.i("停止APP循环扫描")
        // Once disposed, a later startAppLoopScanDevice sees isDisposed and subscribes a fresh
        // loop.
        appLoopScanDis?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        appBleScanTimer.f()
        checkBfsFinishSwitch(false)
    }


    private fun scanDevice() {
    }


    /**
     * 开始
     */
    fun startScanBleBfsDevice() {
        // If either CustomUtils check fails, the method returns before canScanBleBfs changes,
        // leaving any running session untouched.
        val isBleBfs = CustomUtils.n()
        val isBindBleBfs = CustomUtils.l()
        if (!isBleBfs) {
            LogUtils.i("  isBleBfs.not()")
            return
        }
        if (!isBindBleBfs) {
            LogUtils.i("isBindBleBfs.not()")
            return
        }

        // onCreate runs only when no session is active, so repeated starts do not initialise
        // twice.
        if (!canScanBleBfs) {
            onCreate()
        }

        canScanBleBfs = true

    }


    /**
     * 不检查体脂秤类型与绑定状态，直接开始
     */
    fun startScanBleBfsDeviceByBind() {
        // Same as startScanBleBfsDevice, minus the CustomUtils checks.
        if (!canScanBleBfs) {
            onCreate()
        }
        canScanBleBfs = true
    }


    fun stopScanBleBfsDevice() {
        // The SDK teardown calls run only for an active session; onDestroy runs either way, so a
        // second stop only resets state again.
        if (canScanBleBfs) {
            mBleManager?.L()
            mBleManager?.w0()
            mBleManager?.x0()
        }
        onDestroy()
        canScanBleBfs = false
    }


    /**
     * 接收体脂数据，保存并发送事件Event（注意线程处理）
     */
    private fun saveBleBfsTestData(status: Int, data: String) {

        // Without a profile from startMeasure, the result is dropped: nothing is saved or posted.
        if (userJson == null) return
        val bodyFatItem = saveBodyFatDataSQL(data);
        if (isShowSynDataTip()) {
            ToastUtils.show(Utils.getApp().baseContext, R.string.sync_data_succeed)
        }
        // Observers receive the status code together with the saved item, including non-zero
        // codes. The two EventBus events follow.
        LiveEventBus.get<BleBfsResultBean>("BLE_BFS_RESULT_DATA").post(BleBfsResultBean(status, bodyFatItem))


        EventBus.getDefault().post(Event("uploadFatScaleData"))
        EventBus.getDefault().post(Event("refreshMainFatModuleData"))

    }

    /**
     * 是否需要提示数据已同步
     */
    private fun isShowSynDataTip(): Boolean {
        var res = true;
        // With no top activity, the tip is shown.
        ActivityUtils.getTopActivity()?.let {
            if (it is BleBfsMeasureActivity) {
                LogUtils.i("当前页面是测量页面，不需要提示")
                res = false
            } else if (it is BodyFatScaleDetailInfoActivity) {
                LogUtils.i("当前页面是体脂详情数据页面不要提示 ")
                res = false
            }
        }

        return res
    }

    private fun saveBodyFatDataSQL(data: String): BodyFatItem {
        val bodyFatItem = BodyFatItem(data)
        bodyFatItem.localDeviceType = 3.toString();

        // The where clause keys the row on the user id, label and measure time taken from the
        // parsed item.
        var isSuccess =
            bodyFatItem.saveOrUpdate(
                "masterUserId= ? and fatLable=? and MeasureTime=?",
                bodyFatItem.masterUserId, bodyFatItem.fatLable, bodyFatItem.MeasureTime
            );
        LogUtils.d("isSuccess = $isSuccess")
        return bodyFatItem
    }

    /**
     * 更新实时信息
     */
    @Throws(JSONException::class)
    private fun updateWeight(data: String?) {

        // data is the raw SDK JSON; v() and t() of the bound scale go along, and both are null
        // before any scale is bound.
        val weightDev = BleBfsRealtimeMeasureBean(data, mDevice?.v(), mDevice?.t())
        LiveEventBus.get<BleBfsRealtimeMeasureBean>("REAL_TIME_WEIGHT").post(weightDev)
    }

    /**
     * SDK 发现设备广播
     */
    override fun onDeviceAdvDiscovered(device: VTDevice) {
        // Advertisement and service discovery both run the same address check, so whichever comes
        // first binds the scale.
        LogUtils.i("onDeviceAdvDiscovered")
        setDeviceScaleDataListenerObj(device)
    }

    override fun onDeviceServiceDiscovered(device: VTDevice) {
        LogUtils.i("onDeviceServiceDiscovered")
        setDeviceScaleDataListenerObj(device)
    }

    /**
     * 体脂秤已经连接上了
     */
    override fun onDeviceConnected(device: VTDevice?) {
        LogUtils.i("onDeviceConnected: 已连接")
    }

    override fun onDeviceDiscovered(device: VTDevice?, rssi: Int) {
        LogUtils.i("onDeviceDiscovered: ")
    }

    /**
     * 体脂秤扫描结束
     */
    override fun onScanStop() {
        // Clearing mLastWeight makes the first weight of the next measurement always post.
        // Clearing isSDKMeasuring lets startMeasure run again, and the idle check resumes between
        // measurements.
        LogUtils.i("onScanStop: 已停止扫描")
        scanDevice()
        mLastWeight = ""
        checkBfsFinishSwitch(true)

        isSDKMeasuring = false
    }

    /**
     * 扫描超时
     */
    override fun onScanTimeOut() {
        LogUtils.d("onScanTimeOut: ")
    }

    override fun onDeviceDisconnected(device: VTDevice?) {
        LogUtils.i("onDeviceDisconnected: 已断开")
    }

    /**
     * sdk 初始化完成
     */
    override fun onInited() {
        LogUtils.i("onInited: 初始化完毕")
        // The flag is set before startMeasure, whose first guard would otherwise return; the first
        // measurement thus starts as soon as the SDK is ready.
        mBleInited = true
        startMeasure()
    }

}
