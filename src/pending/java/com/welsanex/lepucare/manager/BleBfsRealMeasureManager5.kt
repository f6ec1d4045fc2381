/*
 * Watches one bound Bluetooth body-fat scale and turns its readings into live weight events and
 * saved records. Two scan paths share this object's state. A plain Android BLE scan reads the
 * weight straight from the bound scale's advertisement, and when that weight moves it asks the
 * VTDeviceManager SDK to scan. The SDK then reports the scale through the manager callbacks, which
 * attach a listener that posts live weights and saves results. A 30-second Rx interval drives the
 * app-scan timer and the power-off check; startScanBleBfsDevice starts everything, and
 * stopScanBleBfsDevice tears it down.
 */
package com.welsanex.lepucare.manager

import android.app.Activity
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
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem
import com.welsanex.lepucare.ble.data.BleBfsRealtimeMeasureBean
import com.welsanex.lepucare.ble.data.BleBfsResultBean
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.util.bfsModelIdentifier
import com.welsanex.lepucare.ble.util.bfsBleName
import com.welsanex.lepucare.ble.util.bfsBleMode
import com.welsanex.lepucare.ble.util.BodyFatDataParser
import com.welsanex.lepucare.ble.util.CheckBleBfsResponse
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

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.jessyan.armscomponent.commonsdk.utils.SPTool

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 新版体脂秤
 */
object BleBfsRealMeasureManager5 : VTDeviceManager.VTDeviceManagerListener {

    /**
     * Obtained in initBle with this object as its listener, so SDK events arrive in the override
     * methods below.
     */
    private var mBleManager: VTDeviceManager? = null
    private var mBleScanner: BluetoothLeScanner? = null
    /**
     * Set only through realSetScaleDataListener, when the SDK reports a device whose address
     * matches the bound one or when none is bound yet.
     */
    private var mDevice: VTDeviceScale? = null
    private val mBletoothAdapter by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    private var appLoopScanDis: Disposable? = null

    /**
     * Set when the bound scale is seen or a weight change starts a measurement; cleared when a
     * check period ends with no advertisement from it, or in onDestroy.
     */
    private var isFind: Boolean = false//当显示结果的时候上面不再显示测量中  

    private var isCurrentAppScaning = false

    /**
     * Overwritten by every scan result, including other devices, and compared against
     * mBleDeviceAddress in checkBfsFinish.
     */
    private var mDeviceAddress: String? = null//当前app扫描返回的设备地址
    /**
     * Taken from the first device the SDK reports. After that, other SDK devices are ignored, and
     * advertisements are parsed only from this address. Cleared in onDestroy.
     */
    private var mBleDeviceAddress: String? = null//一次连接成功的设备，记录下他的mac地址
    private var mBleDeviceName: String? = null

    /**
     * Set in onInited and cleared in onDestroy. While false, startMeasure refuses to run and
     * advertisement weights are only recorded.
     */
    private var mBleInited = false //SDK是否初始化完成，初始化完成前不允许扫描

    /**
     * Set by startMeasure and cleared in onScanStop or onDestroy, so a weight change seen during
     * an SDK scan does not restart it.
     */
    private var isSDKMeasuring: Boolean = false //SDK正在测量中
    private var localFind = false  //是否有对应蓝牙广播

    /**
     * Raw advertisement weight from the last parsed packet of the bound scale, compared with the
     * next one. It is 0 after onDestroy.
     */
    private var lastWeight = 0
    private var mIsLock: Boolean = false
    private var userJson: JSONObject? = null

    /**
     * Previous and current foreground state, shifted on each lifecycle call so a real transition
     * can be told from a repeated call.
     */
    private var lastIsAppForeground = true
    private var nowIsAppForeground = true
    /**
     * True while scanning is wanted. stopScanBleBfsDevice clears it, but onBecameBackground sets
     * it back so that onBecameForeground knows to restart.
     */
    private var canScanBleBfs: Boolean = false //可以扫描新的体脂秤
    /**
     * Weight string from the last SDK message. While it is empty, the next code-200 reading is
     * always posted; onScanStop and onDestroy empty it.
     */
    private var mLastWeight: String = ""

    /**
     * Filters repeated result codes so a result is saved once per code until reset; reset in
     * onCreate and onDestroy.
     */
    private val checkBleBfsResponse: CheckBleBfsResponse by lazy {
        CheckBleBfsResponse()
    }

    /**
     * 实时显示体重数据
     */
    private val listener = object : VTDeviceScale.VTDeviceScaleListener() {
        // Each SDK message is JSON whose code picks the branch: 200 is a live weight, 0 a valid
        // result, and any other code an error result. A message with no details object or weight
        // throws and is dropped by the catch, which also leaves mLastWeight unchanged.
        override fun a(res: String) {
            super.a(res)
            try {
                val weightJson = JSONObject(res)
                val details = weightJson.get("details") as JSONObject
                val w = details.get("weight").toString()

                val code = weightJson.optInt("code")

                LogUtils.i("测量code->$code weight->$w")

                if (code == 200) {
                    //体重数据处理
                    LogUtils.i("体重数据")

                    // Posts on the first reading after a reset or when the weight string differs;
                    // "60.5" followed by "60.5" posts once.
                    if (StringUtils.isEmpty(mLastWeight)) {
                        updateWeight(res)
                    } else if (mLastWeight != w) {
                        LogUtils.i("体重有变化，需要更新体重")
                        updateWeight(res)
                    }

                    // Once initUser has built the profile, it is resent with every live reading.
                    if ((userJson?.length() ?: 0) > 0) {
                        LogUtils.i("weight->$w   设置用户信息:${userJson?.toString()}")
                        mDevice?.a0(userJson)
                    }
                } else {
                    // Valid and error results follow the same path; only the log text differs.
                    // Both are deduplicated by code before saving.
                    if (code == 0) {
                        //有效数据处理
                        if (!checkBleBfsResponse.isDuplicate(code)) {
                            LogUtils.i("保存有效的体脂数据")
                            //保存有效体脂数据
                            saveBleBfsTestData(code, res)
                        } else {
                            LogUtils.i("重复有效数据 code->$code")
                        }
                    } else {
                        //错误code数据处理
                        if (!checkBleBfsResponse.isDuplicate(code)) {
                            LogUtils.i("保存错误code的体脂数据")
                            //保存错误code的体脂数据
                            saveBleBfsTestData(code, res)
                        } else {
                            LogUtils.i("重复体脂数据 code->$code")
                        }
                    }
                }

                // Recorded for every code, so a result message carrying the same weight does not
                // cause a later live update.
                mLastWeight = w
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Receives every advertisement seen by the unfiltered app scan; filtering by name and address
     * happens in checkWeightIsActivity and countDownTimer. Batch results are not used.
     */
    private val leScanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            LogUtils.i("onScanFailed errorCode->$errorCode")
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val device: BluetoothDevice = result.device
            val address = device.address
            val scanRecord = result.scanRecord

            if (scanRecord != null) {
                checkWeightIsActivity(scanRecord, scanRecord.deviceName, address)
            }

            // Runs for every result, even one without a scan record, so the power-off check always
            // sees the latest address.
            countDownTimer(address)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {

        }
    }

    private val appBleScanTimer by lazy { PeroidTimer() } //app一般扫描用的时钟

    private val checkBfsFinishTimer by lazy { PeroidTimer() } //校验体脂秤关机用的时钟

    /**
     * Compared with appBleScanTimer.elapsedTime() in checkAppBleScan.
     */
    private val baseAppLoopPeriod = 5L

    /**
     * Ticks the scan timer once per interval event. The app scan stops when elapsedTime equals
     * baseAppLoopPeriod (5) and starts when it equals 505; any other value leaves the scan as it
     * is. With Bluetooth off, the timer is reset so the count starts over.
     */
    private fun checkAppBleScan() {  //app的一般扫描逻辑
        if (appBleScanTimer.isEnabled()) {
            appBleScanTimer.tick()

            if (mBletoothAdapter?.isEnabled != true) {
                // 如果蓝牙处于关闭状态 不能执行下面了
                appBleScanTimer.reset()
                LogUtils.i("蓝牙没有开启，不能继续往下走")
                return
            }
            //当前APP周期扫描
            if (appBleScanTimer.elapsedTime() == baseAppLoopPeriod) {
                LogUtils.i("第${appBleScanTimer.elapsedTime()}毫秒的时候，停止app扫描")
                stopAppScan()
            } else if (appBleScanTimer.elapsedTime() == (baseAppLoopPeriod + 500)) {
                LogUtils.i("第${appBleScanTimer.elapsedTime()}毫秒的时候，开启app扫描")
                startAppScan()
            }
        }
    }

    /**
     * Decides, once per period of checkBfsFinishTimer, whether the bound scale has gone silent. If
     * nothing was seen by the period's end, the standing tip is posted and isFind is cleared. If
     * the scale was seen, isFind is kept and localFind is cleared for the next period.
     */
    private fun checkBfsFinish() {
        if (checkBfsFinishTimer.isEnabled()) {
            checkBfsFinishTimer.tick()
            val isStopScanTime = checkBfsFinishTimer.isPeriodEnd()
            if (isStopScanTime) {
                if (!localFind) {
                    //发送体脂秤已关机的广播
                    LogUtils.i("体脂秤关机了...")
                    LiveEventBus.get<Boolean>("BLE_BFS_STANDING_TIP").post(true)
                    isFind = false
                    localFind = false
                } else {
                    localFind = false
                    isFind = true
                }
            } else {
                // Any scan result from the bound scale during the period marks it as found. The
                // address of the most recent scan result is also checked here.
                if (!StringUtils.isEmpty(mDeviceAddress)) {
                    if (mDeviceAddress?.equals(mBleDeviceAddress) == true) {
                        localFind = true
                        isFind = true
                    }
                }
            }
        }
    }

    /**
     * 打开或者关闭校验体脂秤关机开关
     */
    private fun checkBfsFinishSwitch(isOpen: Boolean = true) {
        // Both branches reset the timer, so reopening the check always begins a fresh period.
        if (isOpen) {
            checkBfsFinishTimer.setEnabled(true)
            checkBfsFinishTimer.reset()
        } else {
            checkBfsFinishTimer.setEnabled(false)
            checkBfsFinishTimer.reset()
        }
    }

    /**
     * Only packets named bfsBleName() that come from the bound address pass the guards, so nothing
     * is parsed before the SDK has reported a device.
     */
    private fun checkWeightIsActivity(scanRecord: ScanRecord?, deviceName: String?, deviceAddress: String?) {
        if (scanRecord == null) {
            LogUtils.i("scanRecord==null")
            return
        }
        val blueName = bfsBleName()  // 体脂秤的蓝牙名字固定
        if (blueName != deviceName) {
            LogUtils.i("不是蓝牙体脂秤设备，返回")
            return
        }

        if (StringUtils.isEmpty(deviceAddress)) return  // 设备Mac为空 返回

        if (deviceAddress != mBleDeviceAddress)  //与绑定的设备不同 就返回
            return

        val byteString: String = MyStringUtils.bytesToHexString(scanRecord.bytes)

        if (byteString.contains(mBleDeviceAddress!!.replace(":", ""))) {

            val idx = byteString.indexOf(mBleDeviceAddress!!.replace(":", ""))

            // The weight follows the MAC in the raw record. The colon-free MAC is 12 hex
            // characters; the next 4 characters (2 bytes) are skipped, and the following 4 are
            // read. For a MAC found at index 10, this is substring(26, 30).
            val weightHex: String = byteString.substring(
                idx + mBleDeviceAddress!!.replace(":", "").length + 4,
                idx + mBleDeviceAddress!!.replace(
                    ":",
                    ""
                ).length + 8
            )

            // For example, "01F4" gives 500. A zero reading never counts as a change, and a step
            // of 1 is treated as noise: 501 after 500 is unchanged, while 502 after 500 is a
            // change.
            val beforeWeight = weightHex.toInt(16)
            val weightIsChanged = if (beforeWeight == 0) {
                false
            } else {
                abs(beforeWeight - lastWeight) > 1
            }

            val hi = "当前的体重是->${beforeWeight}  之前的体重是->${lastWeight}  isFind->$isFind"

            // Launched on the IO dispatcher without waiting, so the history check runs for every
            // parsed packet, even when the guards below return early.
            GlobalScope.launch(Dispatchers.IO) {
                checkFatScaleWeightHistory(beforeWeight)
            }

            if (isSDKMeasuring) {
                //SDK正在测量中，只记录体重，避免重复初始化
                lastWeight = beforeWeight
                return
            }
            if (!mBleInited) {  //没有初始化完成直接返回
                lastWeight = beforeWeight
                return
            }
            // Opening the check resets its period; startMeasure then closes it again while the SDK
            // scan runs.
            if (weightIsChanged) {//大于1就是体重发生改变
                //  强制走SDK扫描请求
                isFind = true
                checkBfsFinishSwitch(true)
                startMeasure()
            }

            //之前的体重就改成最新的体重
            lastWeight = beforeWeight
        }
    }

    /**
     * Stores the latest scanned address and marks the bound scale as seen for the current check
     * period.
     */
    private fun countDownTimer(deviceAddress: String?) {
        mDeviceAddress = deviceAddress
        if (!StringUtils.isEmpty(deviceAddress) && deviceAddress == mBleDeviceAddress) {
            localFind = true
        }
    }

    /**
     * 初始化蓝牙SDK
     */
    private fun initBle() {
        LogUtils.i("initBle bleManager初始化")
        // The listener is registered before the init call; readiness comes back through onInited.
        mBleManager = VTDeviceManager.m0()
        mBleManager?.E0(bfsBleMode())

        // 添加SDK状态监听
        mBleManager?.C0(this)
        mBleManager?.H0(Utils.getApp())
    }

    private fun initUser() {
        // Rebuilt on every startMeasure so profile changes reach the scale. saveBleBfsTestData
        // saves nothing while this is null.
        userJson = BodyFatDataParser.buildUserJson()
    }

    /**
     * 是否需要提示数据已同步
     */
    private fun isShowSynDataTip(): Boolean {  //是否需要提示
        // With no top activity, the tip is shown.
        val act: Activity? = ActivityUtils.getTopActivity()
        act?.apply {
            if (this is BleBfsMeasureActivity) {
                //当前页面是测量页面，不需要提示
                LogUtils.i("当前页面是测量页面，不需要提示")
                return false
            } else if (this is BodyFatScaleDetailInfoActivity) {
                //  当页面中是结果详情页，就不要提示了
                LogUtils.i("当前页面是体脂详情数据页面不要提示 ")
                return false
            }
        }
        return true
    }

    private fun realSetScaleDataListener(vtDevice: VTDevice) {
        // Binds the address on first use and routes the scale's messages to listener; the cast
        // expects the SDK to report a scale here.
        mBleDeviceAddress = vtDevice.s().address
        mDevice = vtDevice as VTDeviceScale
        mDevice?.W(listener)
    }

    /**
     * 保存体脂秤测量数据
     */
    private fun saveBleBfsTestData(code: Int, originalData: String) {
        // Nothing is saved or posted before initUser has run.
        if (userJson == null) return
        val meItem = saveBodyFatDataSQL(originalData)

        if (isShowSynDataTip()) {
            ToastUtils.showShort(R.string.blue_fat_scale_measure_tip_data_upload)
        }
        val resultBean = BleBfsResultBean(code, meItem)
        // The result goes out on LiveEventBus and the two refresh events on EventBus, after the
        // record is written.
        LiveEventBus.get<BleBfsResultBean>("BLE_BFS_RESULT_DATA").post(resultBean)

        // 更新体脂秤首页图表的数据
        EventBus.getDefault().post(Event("uploadFatScaleData"))
        EventBus.getDefault().post(Event("refreshMainFatModuleData"))
    }

    private fun saveBodyFatDataSQL(originalData: String): BodyFatItem {
        val meItem = BodyFatItem(originalData)
        // Tags the record with local device type "3"; saveOrUpdate is given user id, label and
        // measure time as its match condition.
        meItem.localDeviceType = 3.toString()
        val isSuccess = meItem.saveOrUpdate(
            "masterUserId= ? and fatLable=? and MeasureTime=?",
            meItem.masterUserId, meItem.fatLable, meItem.MeasureTime
        )
        LogUtils.d("isSuccess = $isSuccess")
        return meItem
    }

    private fun setDeviceScaleDataListenerObj(vtDevice: VTDevice) {
        val macAddress = vtDevice.s().address
        // Accepts the device when no scale is bound yet or when its address matches; any other
        // scale is only logged.
        if (StringUtils.isEmpty(mBleDeviceAddress)) {
            //这个设备之前不存在
            LogUtils.i("当前Mac是null，需要设备对应Mac->$macAddress")
            realSetScaleDataListener(vtDevice)
        } else {
            if (mBleDeviceAddress?.equals(macAddress) == true) {
                LogUtils.i("连接上了相同的Mac地址->$mBleDeviceAddress")
                realSetScaleDataListener(vtDevice)
            } else {
                LogUtils.i("当前Mac地址->$mBleDeviceAddress SDK返回的是不同的Mac地址->$macAddress")
            }
        }
    }

    private fun startAppLoopScanDevice() { //app 周期性扫描设备
        // Created only when no subscription is live, so repeated onCreate calls do not stack
        // intervals. It fires at once and then every 30 s; each tick re-enables the scan timer if
        // needed and runs both checks.
        if (appLoopScanDis == null || appLoopScanDis?.isDisposed!!) {
            localFind = false
            val gap = 30 * 1000L //半分钟
            appLoopScanDis = Observable.interval(0, gap, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (!appBleScanTimer.isEnabled()) {
                        // 扫描时钟没有开启，就开启
                        appBleScanTimer.setEnabled(true)
                        appBleScanTimer.reset()
                    }
                    checkAppBleScan()
                    checkBfsFinish()
                }
        }
    }

    /**
     * 开启app蓝牙扫描，在回调中按绑定设备的Mac地址过滤广播
     */
    internal fun startAppScan() {
        mBleScanner = mBletoothAdapter?.bluetoothLeScanner
        if (mBletoothAdapter?.isEnabled == true) {
            // CALLBACK_TYPE_ALL_MATCHES is set explicitly only on API 23 and above; older builds
            // use the default callback type.
            val settings: ScanSettings =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .build()
                } else {
                    ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build()
                }

            //先停止再开始
            mBleScanner?.stopScan(leScanCallback)
            // The stop just above keeps the same callback from being started twice. Passing no
            // filters lets every nearby advertisement reach leScanCallback.
            mBleScanner?.startScan(null, settings, leScanCallback)

            isCurrentAppScaning = true
        }
    }

    /**
     * 检测权限
     */
    private fun startAppScanWithPermission() {
        // 权限检测
        PermissionUtils.permission("android.permission-group.LOCATION")
            .callback(object : PermissionUtils.SimpleCallback {
                // Reached only after the location permission group is granted.
                override fun onGranted() {
                    startAppScan()
                }

                override fun onDenied() {
                    LogUtils.i("没有定位权限，不能开启app扫描")
                }
            })
    }

    /**
     * Returns early before onInited or while an SDK scan runs. Otherwise it requests an SDK scan
     * limited to the bfsModelIdentifier model, with 30 as the first argument. It pauses the
     * power-off check until onScanStop.
     */
    private fun startMeasure() {  //初始化完成后
        if (!mBleInited) {
            LogUtils.i("SDK没有初始化完成，不能SDK扫描")
            return
        }
        if (isSDKMeasuring) {
            LogUtils.i("SDK正在测量中，不要重复测量")
            return
        }
        isSDKMeasuring = true
        LogUtils.i("SDK扫描之前，获取的deviceName->$mBleDeviceName deviceAdd->$mBleDeviceAddress")
        //根据条件来判断连接的体脂设备
        val deviceArray: ArrayList<VTModelIdentifier> = arrayListOf(bfsModelIdentifier())
        mBleManager?.U()
        mBleManager?.I0(30, deviceArray)

        LogUtils.i("startMeasure 开始扫描")
        initUser()

        checkBfsFinishSwitch(false)
    }

    private fun scanDevice() {
    }

    /**
     * 停止app循环扫描
     */
    private fun stopAppLoopScanDevice() {
        LogUtils.i("停止APP循环扫描")
        // Disposing ends the 30 s ticks; both timers are then reset so a later start begins from
        // zero.
        if (appLoopScanDis != null && !appLoopScanDis?.isDisposed!!) {
            appLoopScanDis?.dispose()
        }
        //关闭一般扫描
        appBleScanTimer.reset()
        //关闭校验Mac开关
        checkBfsFinishSwitch(false)
    }

    /**
     * 停止Mac地址过滤扫描
     */
    private fun stopAppScan() {
        // Acts only with Bluetooth on; otherwise isCurrentAppScaning keeps its old value.
        if (mBletoothAdapter?.isEnabled == true) {
            mBleScanner?.stopScan(leScanCallback)
            isCurrentAppScaning = false
        }
    }

    private fun updateWeight(res: String) {
        // Carries the raw JSON plus two values read from mDevice, which are null if no scale is
        // attached.
        val bean = BleBfsRealtimeMeasureBean(
            res,
            mDevice?.v(),
            mDevice?.t()
        )
        LiveEventBus.get<BleBfsRealtimeMeasureBean>("REAL_TIME_WEIGHT").post(bean)
    }

    /**
     * app转入后台了
     */
    fun onBecameBackground() {
        // On a real foreground-to-background switch while scanning, everything is torn down, but
        // canScanBleBfs is set back to true. A repeated background call only logs.
        lastIsAppForeground = nowIsAppForeground
        nowIsAppForeground = false

        if (canScanBleBfs) {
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
     * app转入前台了
     */
    fun onBecameForeground() {
        lastIsAppForeground = nowIsAppForeground
        nowIsAppForeground = true

        if (canScanBleBfs) {
            if (!lastIsAppForeground) {
                LogUtils.i("app从后台切换到前台,并且之前有启动过蓝牙体脂秤扫描，就需要重新启动")
                // Cleared first so that startScanBleBfsDevice runs onCreate and rebuilds the SDK
                // and the interval.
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
     * 创建的时候初始化数据搜索服务
     */
    fun onCreate() {
        // Does not start the app scan itself; the interval ticks and appBleScanTimer decide when
        // that happens.
        checkBleBfsResponse.reset()
        initBle()

        //一直启动这个时钟  精度只有30S
        startAppLoopScanDevice()
    }

    fun onDestroy() {  //销毁当前SDK扫描的设备
        // Also clears the bound address, so the next SDK device reported is accepted as the scale.
        // userJson and canScanBleBfs are left unchanged.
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

        checkBleBfsResponse.reset()
    }

    /**
     * SDK设备搜索监听
     */
    override fun onDeviceAdvDiscovered(vtDevice: VTDevice) {
        LogUtils.i("onDeviceAdvDiscovered")
        // Both discovery callbacks go through the same address check before a listener is
        // attached.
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

    override fun onInited() {
        LogUtils.i("onInited: 初始化完毕")
        // Besides a weight change in advertisements, this is the only place an SDK scan starts.
        mBleInited = true
        startMeasure()
    }

    /**
     * Empties mLastWeight so the next session posts its first weight, reopens the power-off check,
     * and clears isSDKMeasuring so a new weight change can start another scan.
     */
    override fun onScanStop() {
        LogUtils.i("onScanStop: 已停止扫描")
        scanDevice()
        mLastWeight = ""
        checkBfsFinishSwitch(true)
        isSDKMeasuring = false
    }

    override fun onScanTimeOut() {
        LogUtils.d("onScanTimeOut: ")
    }

    fun startScanBleBfsDevice() {
        // Needs both a body-fat device type and a bound scale. onCreate runs only when scanning is
        // not already wanted, so repeated calls do not re-initialise.
        val isBleBfs = CustomUtils.isBleBfs()
        val isBindBleBfs = CustomUtils.isBindBleBfs()
        if (!isBleBfs) {
            //不是体脂秤的设备，返回
            LogUtils.i("  isBleBfs.not()")
            return
        }
        if (!isBindBleBfs) {
            //是体脂秤，但是没有绑定设备
            LogUtils.i("isBindBleBfs.not()")
            return
        }
        if (!canScanBleBfs) {
            onCreate()
        }
        canScanBleBfs = true //是否需要接收数据
    }

    fun startScanBleBfsDeviceByBind() {
        // Same as startScanBleBfsDevice without the device-type and binding checks.
        if (!canScanBleBfs) {
            onCreate()
        }
        canScanBleBfs = true //是否需要接收数据
    }

    fun stopScanBleBfsDevice() {
        // The SDK teardown calls are made only if scanning was wanted; onDestroy and the flag
        // reset run either way.
        if (canScanBleBfs) {
            mBleManager?.L()

            mBleManager?.w0()
            mBleManager?.x0()
        }
        onDestroy()
        canScanBleBfs = false
    }

    fun unBindBleBfsDevice() {  //解绑体脂秤
        // Stops everything first, then overwrites the stored device id and serial with empty
        // strings.
        stopScanBleBfsDevice()
        // 解绑清除存储的设备信息
        SPTool.setBfsDeviceId("")
        SPTool.setBfsDeviceSn("")
    }

    fun userStatusChange() { //用户状态改变
        // Ignored when scanning is off. Otherwise it starts a fresh SDK scan with a rebuilt
        // profile, unless one is already running, in which case startMeasure returns without
        // rebuilding.
        if (!canScanBleBfs)
            return
        // 更新用户信息后重新测量
        startMeasure()
    }
}
