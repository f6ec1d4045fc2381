/*
 * Watches for a bound Bluetooth body-fat scale in two stages: the app's own low-latency BLE scan,
 * then a handover to the VTDeviceManager SDK scan once the scale shows a changing weight. The app
 * scan is restarted every 30 seconds by an Rx interval. Adverts from the scale are parsed for a
 * weight that sits after the stored MAC, and a jump of more than 1 stops the app loop and calls
 * startMeasure. The SDK reports devices through the manager listener callbacks, which attach a
 * scale listener that posts realtime weights and saves final results; onScanStop then restarts the
 * app loop. The shared flags isSDKMeasuring, currentScanStatus and mBleInited keep both paths from
 * starting a second SDK scan.
 */
package com.welsanex.lepucare.manager

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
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
import com.welsanex.lepucare.ble.util.BodyFatDataParser
import com.welsanex.lepucare.ble.util.CheckBleBfsResponse
import com.welsanex.lepucare.ble.util.bleBfsDeviceName
import com.welsanex.lepucare.ble.util.bleBfsModelIdentifier
import com.welsanex.lepucare.ble.util.bleBfsSdkKey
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.jessyan.armscomponent.commonsdk.utils.SPTool

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

@SuppressLint("MissingPermission")
object BleBfsRealMeasureManager4 : VTDeviceManager.VTDeviceManagerListener {

    /**
     * Decides through isDuplicate whether a non-200 result is saved; reset in onCreate and
     * onDestroy so each session starts with no remembered codes.
     */
    private val checkBleBfsResponse by lazy { CheckBleBfsResponse.getInstance() }

    /**
     * Obtained in initBle and reused by startMeasure and stopScanBleBfsDevice; onDestroy does not
     * clear it.
     */
    private var mBleManager: VTDeviceManager? = null

    /**
     * Lazily resolved once: from BluetoothManager on API 18 and later, otherwise from the default
     * adapter; null when the device has no Bluetooth, and every use is null-safe.
     */
    val mBletoothAdapter: BluetoothAdapter? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            (Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        } else {
            BluetoothAdapter.getDefaultAdapter()
        }
    }

    // APP 蓝牙扫描辅助类
    private var mBleScanner : BluetoothLeScanner? = null

    /**
     * MAC of the scale being followed. While empty, the first device the SDK reports gets the
     * listener and fills it; startMeasure overwrites it with the address stored in SPTool.
     */
    private var mBleDeviceAddress: String? = null

    /**
     * Set only by realSetScaleDataListener; used by the scale listener and updateWeight, and kept
     * across onDestroy.
     */
    private var mDevice: VTDeviceScale? = null

    /**
     * 当前APP自己扫描Mac地址
     */
    private var mDeviceAddress:String? = null

    /**
     * 猜测APP本地有效扫描到的
     */
    private var localFind = false

    /**
     * 体脂秤是否开机状态
     */
    private var isFind = false

    /**
     * 处于锁定中
     */
    private var mIsLock = false

    /**
     * Weight string of the last SDK reading; an empty value makes the next code 200 reading post
     * even if the weight did not change.
     */
    private var mLastWeight = ""

    // 蓝牙是否初始化完成
    private var mBleInited = false

    // SDK 是否正在测量中
    private var isSDKMeasuring = false

    /**
     * Last weight parsed from an app-scan advert, compared against the next one in
     * checkWeightIsActivity; 0 after onDestroy.
     */
    private var lastWeight = 0
    /**
     * Loaded only in startMeasure; while null, saveBleBfsTestData drops every result.
     */
    private var userJson: JSONObject? = null

    /**
     * Its count is compared with baseAppLoopPeriod and baseAppLoopPeriod + 500 in checkAppBleScan.
     */
    private val appBleScanTimer:PeroidTimer by lazy {
        PeroidTimer("BodyFat-main").apply {
            setLoop(true)
            setPeroidMilliseconds(10)
        }
    }

    /**
     *  默认是0， 1为App扫描，2为SDK扫描
     */
    private var currentScanStatus = 0

    /**
     * 当前是否在APP扫描
     */
    private var isCurrentAppScaning = false

    /**
     * 是否已开启体脂秤扫描
     */
    private var canScanBleBfs = false


    /**
     * APP扫描循环的定时器
     */
    private var appLoopScanDis:Disposable? = null

    /**
     * APP扫描，扫描一次的间隔时间
     */
    private val baseAppLoopPeriod = 5L

    /**
     * The dedupe state is reset before the SDK is initialised, and the app loop starts at once.
     * startMeasure refuses to run until onInited sets mBleInited.
     */
    fun onCreate() {
        checkBleBfsResponse.reset()

        initBle()

        // 在APP里面扫描，有扫描到，启动SDK扫描定时器，处于扫描状态中
        // 如果没有扫描到，走APP循环扫描
        startAppLoopScanDevice()
    }

    /**
     * Resets the scan and measure flags and the remembered addresses so the next onCreate starts
     * clean; userJson, mDevice and mBleManager are left as they are.
     */
    fun onDestroy() {
        LogUtils.i("onDestroy")
        stopAppLoopScanDevice()
        isFind = false
        mDeviceAddress = null
        mBleDeviceAddress = null
        localFind = false
        mIsLock = false
        mLastWeight = ""
        mBleInited = false
        isSDKMeasuring = false
        lastWeight = 0
        currentScanStatus = 0
        checkBleBfsResponse.reset()
    }

    // 初始化蓝牙数据
    private fun initBle() {
        LogUtils.i("initBle bleManager初始化")
        // Gets the SDK manager, then passes it the key from bleBfsSdkKey, this object as its
        // listener and the application context, in that order.
        mBleManager = VTDeviceManager.m0()
        mBleManager?.E0(bleBfsSdkKey())
        mBleManager?.C0(this)
        mBleManager?.H0(Utils.getApp())
    }

    private fun initUser() {
        userJson = BodyFatDataParser.loadUserJson()
    }

    /**
     * 判断是否提示 同步体脂秤tips
     */
    private fun isShowSynDataTip(): Boolean {
        // Returns true unless the top activity is the measure page or the detail page, which show
        // the result themselves; with no top activity it returns true.
        var isShow = true
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            when (activity) {
                is BleBfsMeasureActivity -> {
                    isShow = false
                    LogUtils.i("当前页面是测量页面，不需要提示")
                }
                is BodyFatScaleDetailInfoActivity -> {
                    isShow = false
                    LogUtils.i("当前页面是体脂详情数据页面不要提示 ")
                }
            }
        }
        return isShow
    }

    // 真实设置数据监听
    private fun realSetScaleDataListener(it:VTDevice){
        // The cast throws ClassCastException if the SDK hands over a VTDevice that is not a
        // VTDeviceScale.
        mBleDeviceAddress = it.s().address
        mDevice = it as VTDeviceScale
        mDevice?.W(listener)
    }

    /**
     * 保存体脂数据到云端数据库里面
     */
    private fun saveBleBfsTestData(code:Int,originalData: String) {
        // Results that arrive before startMeasure has loaded the user are discarded without saving
        // or posting anything.
        if (userJson== null){
            return
        }
        val item = saveBodyFatDataSQL(originalData)

        if(isShowSynDataTip()){
            ToastUtils.showShort(R.string.bfs_save_tip)
        }

        // Posting happens after the database write, so subscribers reading the database already
        // see the item.
        val resultBean = BleBfsResultBean(code, item)
        LiveEventBus.get<BleBfsResultBean>("BLE_BFS_RESULT_DATA").post(resultBean)

        EventBus.getDefault().post(Event("uploadFatScaleData"))

        //通知主页面有数据
        EventBus.getDefault().post(Event("refreshMainFatModuleData"))
    }

    /**
     * 保存体脂数据到数据库
     */
    private fun saveBodyFatDataSQL(originalData: String): BodyFatItem {
        val item = BodyFatItem(originalData)
        item.localDeviceType = 3.toString()
        // The where clause uses the item's user id, label and measure time; the outcome is only
        // logged, and the item is returned whether or not the write succeeded.
        val isSuccess = item.saveOrUpdate("masterUserId= ? and fatLable=? and MeasureTime=?", item.masterUserId, item.fatLable, item.MeasureTime)
        LogUtils.d("isSuccess = ${isSuccess}")
        return item
    }

    // 设置设备数据监听
    private fun setDeviceScaleDataListenerObj(it:VTDevice){
        // Attaches the listener when no MAC is held yet, or when the SDK device has the held MAC;
        // a device with any other address is only logged and ignored.
        if (mBleDeviceAddress.isNullOrEmpty()){
            LogUtils.i("当前Mac是null，需要设备对应Mac->${it.s().address}")
            realSetScaleDataListener(it)
        }else if (mBleDeviceAddress != null && mBleDeviceAddress == it.s().address.toString()){
            LogUtils.i("连接上了相同的Mac地址->${mBleDeviceAddress}")
            realSetScaleDataListener(it)
        }else{
            LogUtils.i("当前Mac地址->${mBleDeviceAddress} SDK返回的是不同的Mac地址->${it.s().address.toString()}")
        }
    }

    /**
     * Both the advert callback and the service callback attach the listener, so it is set again
     * for the same device whenever either fires.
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
     * Until this runs, startMeasure returns early and adverts from the scale only update
     * lastWeight.
     */
    override fun onInited() {
        LogUtils.i("onInited: 初始化完毕")
        mBleInited = true
    }

    override fun onScanStop() {
        LogUtils.i("onScanStop: 已停止扫描")

        // Clearing mLastWeight makes the first weight of the next session post. Re-enabling the
        // finish timer resumes power-off detection, and clearing isSDKMeasuring lets startMeasure
        // run again. currentScanStatus stays 2 until startAppScan sets it to 1, which the
        // immediate first tick of the app loop does.
        scanDevice()

        mLastWeight = ""

        checkBfsFinishSwitch(true)

        isSDKMeasuring = false

        LogUtils.i("SDK已经停止扫描了，需要立刻启动APP扫描")
        startAppLoopScanDevice()
    }

    override fun onScanTimeOut() {
        LogUtils.d("onScanTimeOut: ")
    }

    @SuppressLint("NewApi")
    private fun scanDevice() {
    }

    /**
     * Scans run without filters, so this sees every nearby advertiser; only adverts whose name
     * equals bleBfsDeviceName are acted on.
     */
    private val leScanCallback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            LogUtils.i("onScanFailed errorCode->" + errorCode)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val device = result.device
            val address = device.address
            val name = result.scanRecord?.deviceName
            if (bleBfsDeviceName() == name) {
                // With no known MAC there is nothing to locate the weight in the advert, so the
                // SDK scan is started directly; that scan then supplies the address.
                if (StringUtils.isEmpty(mBleDeviceAddress) && mBleInited){
                    LogUtils.i("没有设置当前的Mac地址,停止APP扫描，直接启动SDK扫描")
                    stopAppLoopScanDevice()
                    startMeasure()
                }else{
                    if (result.scanRecord != null) {
                        checkWeightIsActivity(result.scanRecord!!,result.scanRecord?.deviceName , address)
                    }
                }
            }
            // Runs for every scan result, not only the scale's, so mDeviceAddress holds the
            // address of the latest advertiser of any kind.
            countDownTimer(address)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {

        }
    }

    /**
     * checkBfsFinish compares the address stored here with the bound MAC to tell whether the scale
     * was seen during the current period.
     */
    private fun countDownTimer(deviceAddress:String?){
        mDeviceAddress = deviceAddress
    }

    // 核心核心计时器
    private fun checkAppBleScan(){
        // Each call advances the timer by one tick. With Bluetooth off, the count goes back to
        // zero, so the stop and start points are never reached. At count 5 the app scan stops, and
        // at count 505 it starts again.
        if (appBleScanTimer.isEnabled()){

            appBleScanTimer.tick()

            // 1. 检查蓝牙状态
            if (mBletoothAdapter?.isEnabled != true) {
                appBleScanTimer.reset()
                LogUtils.i("蓝牙没有开启，不能继续往下走")
                return
            }

            // 计时到baseAppLoopPeriod时，停止APP扫描
            if (appBleScanTimer.getCount() == baseAppLoopPeriod){
                LogUtils.i("第" + appBleScanTimer.getCount() + "毫秒的时候，停止app扫描")
                stopAppScan()
            }else if(appBleScanTimer.getCount() == baseAppLoopPeriod + 500){
                // 计时到baseAppLoopPeriod + 500时, 启动APP扫描一次
                LogUtils.i("第" + appBleScanTimer.getCount() + "毫秒的时候，开启app扫描")
                startAppScan()
            }
        }
    }

    /**
     * Disposes the 30-second loop and resets the scan timer. It also disables the finish timer so
     * no power-off tip fires while the SDK owns the scale, then stops any running app scan.
     */
    private fun stopAppLoopScanDevice(){
        if (appLoopScanDis != null && !appLoopScanDis!!.isDisposed){
            appLoopScanDis!!.dispose()
        }
        appBleScanTimer.reset()
        checkBfsFinishSwitch(false)
        stopAppScan()
    }

    private fun startAppLoopScanDevice(){
        // A live subscription means the loop is already running, so repeated calls do not stack
        // extra intervals.
        if (appLoopScanDis != null && !appLoopScanDis!!.isDisposed){
            return
        }
        localFind = false
        val milliseconds = 30 * 1000L
        // The interval emits at 0 ms and then every 30 s on RxJava's default computation
        // scheduler. Each tick restarts the app scan, which also sets currentScanStatus back to 1.
        appLoopScanDis = Observable.interval(0L, milliseconds, TimeUnit.MILLISECONDS).subscribe {
            LogUtils.i("当前APP强制打开App扫描")
            startAppScan()
        }
    }

    /**
     * 权限
     */
    private fun startAppScanWithPermission(){

        // On grant it starts the app scan; a denial is only logged and no scan starts.
        val callback = object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: MutableList<String>) {
                startAppScan()
            }

            override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                LogUtils.d("startAppScanWithPermission onDenied")
            }
        }
        // 申请定位权限
        PermissionUtils.permission("android.permission-group.LOCATION").callback(callback)
    }

    fun startAppScan() {
        // The scanner is fetched again on each call because the platform returns null for it while
        // Bluetooth is off.
        mBleScanner = mBletoothAdapter?.bluetoothLeScanner
        if (mBletoothAdapter?.isEnabled == true) {
            val settings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .build()
            } else {
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
            }
            // Stopping first avoids starting the same callback twice, which Android rejects with
            // SCAN_FAILED_ALREADY_STARTED. With Bluetooth off, nothing is started and the flags
            // stay unchanged.
            mBleScanner?.stopScan(leScanCallback)
            currentScanStatus = 1
            mBleScanner?.startScan(null, settings, leScanCallback)
            isCurrentAppScaning = true
        }
    }

    /**
     * Does nothing while Bluetooth is off, so isCurrentAppScaning can stay true after the adapter
     * is turned off.
     */
    private fun stopAppScan() {
        if (mBletoothAdapter?.isEnabled == true) {
            mBleScanner?.stopScan(leScanCallback)
            isCurrentAppScaning = false
        }
    }

    /**
     * 体脂秤 APP扫描 检测数据完成
     *  - 有可能误测
     */
    private fun checkWeightIsActivity(scanRecord: ScanRecord, deviceName: String?, address: String?) {
        // Only adverts from the bound MAC are parsed; an empty address or any other address
        // returns at once.
        if (StringUtils.isEmpty(address)){
            return
        }
        if (address == mBleDeviceAddress){
            // Finds the MAC, colons removed, inside the hex of the raw advert. It skips 4 hex
            // characters after it and reads the next 4 as a base-16 number. For MAC
            // AA:BB:CC:DD:EE:FF found at index 10, the weight is characters 26 to 29.
            val scanRecordStr = MyStringUtils.bytesToHex(scanRecord.bytes)
            val addressHex = mBleDeviceAddress?.replace(":", "")
            if (scanRecordStr.contains(addressHex!!)){
                val startIndex: Int = scanRecordStr.indexOf(addressHex)
                val  weight= scanRecordStr.substring(startIndex + addressHex.length + 4, startIndex + addressHex.length + 8)
                val weightValue = weight.toInt(16)
                // A change counts only if the new weight is non-zero and moves by more than 1. For
                // lastWeight 600, a reading of 602 counts, while 601 and 0 do not.
                val errorCount = if (weightValue != 0 && Math.abs(weightValue - lastWeight) > 1){
                    true
                }else{
                    false
                }
                val msg = "当前的体重是->" + weightValue + "  之前的体重是->" + lastWeight + "  isFind->" + isFind
                // Runs for every parsed advert before the early returns: a positive weight turns
                // the finish timer on without resetting it, and zero turns it off and resets it.
                GlobalScope.launch (Dispatchers.Default){
                    // 有重量 修改状态
                    if (weightValue > 0){
                        checkBfsFinishTimer.setEnabled(true)
                    }else{
                        checkBfsFinishSwitch(false)
                    }
                }
                // While the SDK is measuring or not yet initialised, only the baseline weight is
                // kept; in the currentScanStatus 2 branch below, even that is not updated.
                if (isSDKMeasuring){
                    lastWeight = weightValue
                    return
                }
                if (!mBleInited){
                    lastWeight = weightValue
                    return
                }

                if(currentScanStatus == 2){
                    LogUtils.i("正在SDK扫描中，不能重复扫描")
                    return
                }

                // startMeasure sets currentScanStatus to 2 itself; the assignment after it also
                // applies when startMeasure returned early.
                if (errorCount){
                    isFind = true
                    checkBfsFinishSwitch(true)
                    LogUtils.i("体重发生变化，停止APP扫描，启动SDK扫描")
                    stopAppLoopScanDevice()
                    startMeasure()
                    currentScanStatus = 2
                }
                lastWeight = weightValue
            }
        }
    }

    /**
     * Ticked by checkBfsFinish; its period of 5000 decides how long the scale may go unseen before
     * the power-off tip is posted.
     */
    private val checkBfsFinishTimer:PeroidTimer by lazy {
        PeroidTimer("BodyFat-Second").apply {
            setLoop(true)
            setPeroidMilliseconds(5000)
        }
    }

    /**
     * Both branches reset the count, so switching on always starts a full period from zero.
     */
    private fun checkBfsFinishSwitch(isOpen:Boolean = true){
        if (isOpen){
            checkBfsFinishTimer.setEnabled(true)
            checkBfsFinishTimer.reset()
        }else{
            checkBfsFinishTimer.setEnabled(false)
            checkBfsFinishTimer.reset()
        }
    }

    /**
     * During a period, any sighting of the bound MAC sets localFind. When the period completes, a
     * period with no sighting posts BLE_BFS_STANDING_TIP and clears isFind; otherwise localFind is
     * cleared so the next period must see the scale again.
     */
    private fun checkBfsFinish(){
        if (checkBfsFinishTimer.isEnabled()){
            checkBfsFinishTimer.tick()
            if (checkBfsFinishTimer.isPeriodReached()){
                if (!localFind){
                    LogUtils.i("体脂秤关机了...")
                    LiveEventBus.get<Boolean>("BLE_BFS_STANDING_TIP").post(true)
                    localFind = false
                    isFind = false

                }else{
                    localFind = false
                    isFind = true
                }
            }else{
                if (!StringUtils.isEmpty(mDeviceAddress) && mDeviceAddress == mBleDeviceAddress){
                    localFind = true
                    isFind = true
                }
            }
        }
    }

    /**
     * 开始测量
     */
    private fun startMeasure() {
        // The three guards are checked in order; if any fails, nothing is changed and no SDK call
        // is made.
        if (!mBleInited){
            LogUtils.i("SDK没有初始化完成，不能SDK扫描")
            return
        }
        if(isSDKMeasuring){
            LogUtils.i("SDK正在测量中，不要重复测量")
            return
        }
        if(currentScanStatus == 2){
            LogUtils.i("SDK扫描中,不要重复扫描")
            return
        }
        // Set before the SDK calls so that adverts arriving meanwhile only update lastWeight.
        isSDKMeasuring = true

        val identifierList = ArrayList<VTModelIdentifier>()
        // Reloads the bound MAC from storage, so the listener only attaches to that scale; if
        // storage is empty, the first scale the SDK reports is accepted.
        mBleDeviceAddress = SPTool.getBleBfsAddress()
        identifierList.add(bleBfsModelIdentifier())
        mBleManager?.U()
        mBleManager?.I0(30, identifierList)
        LogUtils.i("startMeasure 开始扫描")
        initUser()
        //关闭 同步数据完成 定时器
        checkBfsFinishSwitch(false)
        currentScanStatus = 2

    }

    /**
     * Does nothing unless the user has a BLE scale and it is bound. onCreate runs only on the
     * first call after a stop, so repeated calls do not initialise the SDK again.
     */
    fun startScanBleBfsDevice() {
        val isBleBfs = CustomUtils.isBleBfs()
        val isBindBleBfs = CustomUtils.isBindBleBfs()
        if (!isBleBfs) {
            LogUtils.i("  isBleBfs.not()")
            return
        } else if (!isBindBleBfs) {
            LogUtils.i("isBindBleBfs.not()")
            return
        }
        if (!canScanBleBfs) {
            onCreate()
        }
        canScanBleBfs = true
    }

    /**
     * Same as startScanBleBfsDevice but skips both checks, for use while a bind is in progress.
     */
    fun startScanBleBfsDeviceByBind() {
        if (!canScanBleBfs) {
            onCreate()
        }
        canScanBleBfs = true
    }

    /**
     * The SDK stop calls are made only if scanning was started, but the state reset in onDestroy
     * always runs.
     */
    fun stopScanBleBfsDevice() {
        if (canScanBleBfs) {
            mBleManager?.L()
            mBleManager?.w0()
            mBleManager?.x0()
        }
        onDestroy()
        canScanBleBfs = false
    }

    /**
     * Stores empty strings, so the next startMeasure loads an empty MAC and will accept any scale
     * the SDK reports.
     */
    fun unBindBleBfsDevice() {
        stopScanBleBfsDevice()
        SPTool.setBleBfsAddress("")
        SPTool.setBleBfsName("")
    }

    /**
     * Ignored unless scanning is on; otherwise it starts an SDK measurement, which also reloads
     * the user profile, subject to startMeasure's guards.
     */
    fun userStatusChange() {
        if (!canScanBleBfs) {
            return
        }
        startMeasure()
    }

    /**
     * 蓝牙体脂秤回掉监听
     */
    private val listener = object : VTDeviceScale.VTDeviceScaleListener() {
        // Code 200 carries a live weight, and code 0 or any other code carries a final result to
        // save unless isDuplicate reports it. A missing or non-object details field, or any other
        // exception, is caught and printed, and mLastWeight is then left unchanged.
        override fun a(res: String) {
            super.a(res)
            try {
                val json = JSONObject(res)
                val weight = (json.get("details") as JSONObject).get("weight").toString()
                val code = json.optInt("code")
                LogUtils.i("测量code->" + code + " weight->" + weight)
                if (code == 200) {
                    LogUtils.i("体重数据")
                    // Posts only the first reading and readings that differ from the previous
                    // string, so a steady weight is not posted again.
                    if (StringUtils.isEmpty(mLastWeight)) {
                        updateWeight(res)
                    } else if (mLastWeight != weight) {
                        LogUtils.i("体重有变化，需要更新体重")
                        updateWeight(res)
                    }

                    // The user profile is passed to the device on every code 200 reading, and only
                    // when it has at least one key.
                    if ((userJson?.length() ?: 0) > 0) {
                        LogUtils.i("weight->" + weight + "   设置用户信息:" + userJson?.toString())
                        mDevice?.a0(userJson)
                    }
                } else if (code == 0) {
                    if (checkBleBfsResponse.isDuplicate(code)) {
                        LogUtils.i("重复有效数据 code->" + code)
                    } else {
                        LogUtils.i("保存有效的体脂数据")
                        saveBleBfsTestData(code, res)
                    }
                } else {
                    if (checkBleBfsResponse.isDuplicate(code)) {
                        LogUtils.i("重复体脂数据 code->" + code)
                    } else {
                        LogUtils.i("保存错误code的体脂数据")
                        saveBleBfsTestData(code, res)
                    }
                }
                mLastWeight = weight
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Wraps the raw JSON with two values read from mDevice; if mDevice is null, both are passed as
     * null.
     */
    private fun updateWeight(res: String) {
        val bleBfsRealtimeMeasureBean = BleBfsRealtimeMeasureBean(res, mDevice?.v(), mDevice?.t())
        LiveEventBus.get<BleBfsRealtimeMeasureBean>("REAL_TIME_WEIGHT").post(bleBfsRealtimeMeasureBean)
    }
}
