/*
 * Keeps one BleInterface per model id in bleInterfaces and routes every public call to it by
 * model. onModel logs and drops calls for a model that has no interface, and withOxy and withBp2
 * also require the interface's class. One shared ScanCallback maps advertised names to models,
 * connects reconnect targets directly, and posts other wanted devices to LiveEventBus. State
 * changes reach the attached BIOL observers on the main thread through dispatchState. initService
 * must run before any scan result triggers a reconnect, since that path reads context.
 */
package com.welsanex.blepro

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.base.LpWorkManager
import com.welsanex.blepro.ble.data.Er2Config
import com.welsanex.blepro.ble.Er2BleInterface
import com.welsanex.blepro.ble.Er1BleInterface
import com.welsanex.blepro.ble.Er3BleInterface
import com.welsanex.blepro.ble.CheckmeLpBleInterface
import com.welsanex.blepro.ble.PulsebitBleInterface
import com.welsanex.blepro.ble.Aoj20aBleInterface
import com.welsanex.blepro.ble.BiolandBgmBleInterface
import com.welsanex.blepro.ble.FhrBleInterface
import com.welsanex.blepro.ble.Bp2BleInterface
import com.welsanex.blepro.ble.BpCuff
import com.welsanex.blepro.ble.BpmBleInterface
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.ble.Pc80BleInterface
import com.welsanex.blepro.ble.Pc60FwBleInterface
import com.welsanex.blepro.ble.Pc100BleInterface
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.ble.data.Bp3TimingInfo
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleServiceObserver
import com.welsanex.blepro.utils.LepuBleLog

/**
 * Entry of the BLE SDK. The app sets it up once (initRawFolder: folders for downloaded files per
 * model, initModelConfig: the models it listens to, initService: application and service
 * observer, initLog: logging), then drives
 * every device by its model id: one BleInterface per model, scanning, connecting, and the
 * model's commands, whose results come back as LiveEventBus events.
 */
@SuppressLint("MissingPermission")
class BleServiceHelper private constructor() {

    companion object {
        /** Models of the oximeter protocol (OxyBleInterface). */
        private val OXY_MODELS = intArrayOf(1, 4, 5, 11, 13, 20, 25, 29, 65)

        /** Models of the PC-60FW protocol (Pc60FwBleInterface). */
        private val PC60FW_MODELS = intArrayOf(30, 37, 85)

        /** Models of the DuoEK / ER2 ECG recorders, 33 the ER2 of the BPM-188 + ER2 pair (Er2BleInterface). */
        private val ER2_MODELS = intArrayOf(8, 33, 149)

        /** Models of the PC-80B handheld ECG (Pc80BleInterface). */
        private val PC80B_MODELS = intArrayOf(43, 92)
        /** Models of the ER1 / VBeat patch (Er1BleInterface). */
        private val ER1_MODELS = intArrayOf(7, 127, 145, 146, 147, 148)
        /** Cuff monitors of the Lepu protocol: BP2, BP2A, BP2 Pro, BP3, BP3-BP (Bp2BleInterface). */
        private val BP2_MODELS = intArrayOf(19, 23, 52, 177, 136, 137, 155)

        @JvmField
        val instance = BleServiceHelper()

        @JvmStatic
        fun getInstance(): BleServiceHelper = instance

        @JvmStatic
        fun getBleServiceHelper(): BleServiceHelper = instance
    }

    private val tag = "BleServiceHelper"
    /**
     * Main-looper handler: observer callbacks and the delayed action of stopRtTask run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reading this before initService throws UninitializedPropertyAccessException, including from
     * a reconnect triggered inside a scan result.
     */
    lateinit var context: Context
        private set
    private var serviceObserver: BleServiceObserver? = null

    /** model -> interface of the models in use. */
    val bleInterfaces = SparseArray<BleInterface>()
    /** model -> folder of the files downloaded from it. */
    private var rawFolder: SparseArray<String>? = null
    /**
     * Only the keys are used, as the models for which initService makes interfaces; the values are
     * ignored.
     */
    private var supportModels: SparseArray<Int>? = null
    private val biols = mutableListOf<BIOL>()

    // Scanning: the models looked for, and the devices waited for to reconnect (model -> name).
    private var scanModels = intArrayOf()
    private var needPair = false
    /**
     * Set by startScanning; cleared by stopScan and by onScanFailed, so a failed scan can be
     * started again.
     */
    private var scanning = false
    /**
     * model -> exact advertised name to reconnect to; an entry leaves when it is matched or when
     * disconnect is called for the model.
     */
    private val reconnectNames = SparseArray<String>()
    private val reconnectUpdater = SparseArray<Boolean>()

    // ---- set-up -------------------------------------------------------------------------

    /** Folders for the downloaded files, per model. */
    fun initRawFolder(rawFolder: SparseArray<String>): BleServiceHelper {
        this.rawFolder = rawFolder
        return this
    }

    /** The models the app listens to; their interfaces are made in initService. */
    fun initModelConfig(models: SparseArray<Int>?): BleServiceHelper {
        supportModels = models
        return this
    }

    /** Starts the SDK for the application; the observer hears the service start and stop. */
    fun initService(application: Application, observer: BleServiceObserver): BleServiceHelper {
        context = application.applicationContext
        serviceObserver = observer
        // Set to false when there is no adapter.
        LpWorkManager.support2MPhy = adapter()?.isLe2MPhySupported ?: false
        // Interfaces are made with runRtImmediately false; setInterfaces can change that later for
        // an existing model.
        supportModels?.let { models ->
            for (i in 0 until models.size()) setInterfaces(models.keyAt(i), false)
        }
        // The observer hears onCreate only after the interfaces exist.
        observer.onCreate()
        return this
    }

    /** Logging on or off. */
    fun initLog(log: Boolean): BleServiceHelper {
        LepuBleLog.enabled = log
        return this
    }

    /** Shuts the SDK down: every link closed, the observer told. */
    fun stopService() {
        // Disconnects with autoReconnect false, so no link is meant to come back after shutdown.
        disconnectAll(false)
        serviceObserver?.onDestroy()
    }

    // ---- interfaces ---------------------------------------------------------------------

    fun getInterfaces(): SparseArray<BleInterface> = bleInterfaces

    fun getInterface(model: Int): BleInterface? = bleInterfaces.get(model)

    fun getRawFolder(): SparseArray<String>? = rawFolder

    /** Makes the interface of a model if there is none; runRtImmediately starts its real-time task on connect. */
    fun setInterfaces(model: Int, runRtImmediately: Boolean) {
        // An existing interface is kept with its link and state, and only its runRtImmediately
        // changes.
        val existing = bleInterfaces.get(model)
        if (existing != null) {
            existing.runRtImmediately = runRtImmediately
            return
        }
        // The model sets don't overlap, so branch order never decides the interface; an unknown
        // model gets none, and later calls for it are logged and dropped.
        val bi: BleInterface = when (model) {
            in OXY_MODELS -> OxyBleInterface(model)
            in PC60FW_MODELS -> Pc60FwBleInterface(model)
            in ER2_MODELS -> Er2BleInterface(model)
            in PC80B_MODELS -> Pc80BleInterface(model)
            in ER1_MODELS -> Er1BleInterface(model)
            18 -> Aoj20aBleInterface(model)
            28 -> FhrBleInterface(model)
            82 -> BiolandBgmBleInterface(model)
            in BP2_MODELS -> Bp2BleInterface(model)
            26 -> BpmBleInterface(model)
            17 -> Pc100BleInterface(model)
            96 -> Er3BleInterface(model)
            161 -> CheckmeLpBleInterface(model)
            9 -> PulsebitBleInterface(model)
            else -> {
                LepuBleLog.debug(tag, "model $model: no interface in this SDK")
                return
            }
        }
        bi.runRtImmediately = runRtImmediately
        bleInterfaces.put(model, bi)
    }

    /** Disconnects a model and drops its interface. */
    fun removeInterface(model: Int) {
        disconnect(model, false)
        bleInterfaces.remove(model)
    }

    private inline fun onModel(model: Int, op: String, block: (BleInterface) -> Unit) {
        val bi = bleInterfaces.get(model)
        // inline lets a block call the caller's own return and run without a lambda object.
        if (bi == null) LepuBleLog.debug(tag, "$op: model $model has no interface") else block(bi)
    }

    private inline fun withOxy(model: Int, op: String, block: (OxyBleInterface) -> Unit) {
        val bi = bleInterfaces.get(model)
        if (bi is OxyBleInterface) block(bi) else unsupported(model, op)
    }

    private inline fun withBp2(model: Int, op: String, block: (Bp2BleInterface) -> Unit) {
        val bi = bleInterfaces.get(model)
        if (bi is Bp2BleInterface) block(bi) else unsupported(model, op)
    }

    private fun unsupported(model: Int, op: String) {
        LepuBleLog.debug(tag, "$op: not supported by model $model")
    }

    // ---- connection state ---------------------------------------------------------------

    /** Connection state of a model (BleInterface.STATE_*); disconnected when it has no interface. */
    fun getConnectState(model: Int): Int = bleInterfaces.get(model)?.state ?: BleInterface.STATE_DISCONNECTED

    fun isConnected(model: Int): Boolean = getConnectState(model) == BleInterface.STATE_CONNECTED

    /** Sets the state of a model by hand and tells its observers. */
    fun setState(model: Int, state: Int) = onModel(model, "setState") { it.changeState(state) }

    /** Tells the observers of a model its current state again. */
    fun dispatchCurrentState(model: Int) = dispatchState(model, getConnectState(model))

    fun attachBI(biol: BIOL) {
        // An observer attached twice is kept once, so it hears each change once.
        if (!biols.contains(biol)) biols.add(biol)
    }

    fun detachBI(biol: BIOL) {
        biols.remove(biol)
    }

    /** Called by the interfaces on each state change; observers hear it on the main thread. */
    fun dispatchState(model: Int, state: Int) {
        // Observers are iterated from a copy, so one that attaches or detaches inside its callback
        // doesn't disturb the loop; the post delays delivery until the current call returns, even
        // on the main thread.
        handler.post { biols.toList().forEach { it.onStateChanged(model, state) } }
    }

    // ---- scanning -----------------------------------------------------------------------

    private fun adapter(): BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device = result.device
            // Without a name from the device or the scan record, the result is ignored.
            val name = device.name ?: result.scanRecord?.deviceName ?: return
            val model = Bluetooth.getDeviceModel(name)
            if (model == 0) return
            val wanted = reconnectNames.get(model)
            // A reconnect target is matched by its exact name for its model, before the scanModels
            // filter, so it is connected even when its model isn't being scanned for.
            if (wanted != null && wanted == name) {
                reconnectNames.remove(model)
                // The scan ends only when no reconnect targets remain and no models are being
                // scanned for.
                if (reconnectNames.size() == 0 && scanModels.isEmpty()) stopScan()
                connect(context, model, device, true, reconnectUpdater.get(model) ?: false)
                return
            }
            if (scanModels.isNotEmpty() && model !in scanModels) return
            // With the advertisement, for the bind screens that check a device's pairing mark in it
            if (needPair) result.scanRecord?.let {
                LiveEventBus.get<HashMap<String, Any?>>("com.welsanex.ble.device.found.scanResult").post(hashMapOf(
                    "com.welsanex.ble.device.found.device" to Bluetooth(model, name, device, result.rssi),
                    "com.welsanex.ble.device.found.scanResult" to it))
            }
            val bluetooth = Bluetooth(model, name, device, result.rssi)
            if (BluetoothController.addDevice(bluetooth)) {
                LiveEventBus.get<Bluetooth>("com.welsanex.ble.device.found").post(bluetooth)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            LepuBleLog.debug(tag, "scan failed: $errorCode")
            // scanModels is kept, so the next startScanning looks for the same models again.
            scanning = false
        }
    }

    private fun startScanning() {
        val scanner = adapter()?.bluetoothLeScanner
        // With Bluetooth off or absent there is no scanner; scanning stays false and the call does
        // nothing.
        if (scanner == null) {
            LepuBleLog.debug(tag, "no Bluetooth LE scanner")
            return
        }
        // A scan already running isn't restarted; the callback reads scanModels and reconnectNames
        // on each result, so new values take effect within it.
        if (scanning) return
        scanning = true
        scanner.startScan(scanCallback)
    }

    /** Scans for the given models; needPair also posts each device's advertising record for the bind screens' pairing check. */
    fun startScan(models: IntArray, needPair: Boolean) {
        // Replaces, rather than merges with, the models of an earlier call.
        scanModels = models
        this.needPair = needPair
        startScanning()
    }

    fun startScan(model: Int, needPair: Boolean) = startScan(intArrayOf(model), needPair)

    fun stopScan() {
        // scanModels is cleared even when no scan is running, while reconnectNames is kept, so a
        // later scan still reconnects those targets.
        scanModels = intArrayOf()
        if (!scanning) return
        scanning = false
        adapter()?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    /** Forgets the devices found so far. */
    fun clearScanResults() = BluetoothController.clear()

    // ---- connecting ---------------------------------------------------------------------

    fun connect(context: Context, model: Int, device: BluetoothDevice, isAutoConnect: Boolean, toConnectUpdater: Boolean) {
        // The interface is made on demand; for an unknown model none exists, and onModel logs the
        // call.
        if (bleInterfaces.get(model) == null) setInterfaces(model, false)
        onModel(model, "connect") { it.connect(context, device, isAutoConnect, toConnectUpdater) }
    }

    /** Reconnects a model to the device of that name once a scan finds it. */
    fun reconnect(model: Int, name: String, toConnectUpdater: Boolean, needPair: Boolean) {
        // The name replaces any earlier target for this model, and the device is connected only
        // when a scan finds it.
        reconnectNames.put(model, name)
        reconnectUpdater.put(model, toConnectUpdater)
        startScanning()
    }

    /** Reconnects a model straight to the device of that address; a model still connected keeps its link. */
    fun reconnectByAddress(model: Int, macAddress: String, toConnectUpdater: Boolean, needPair: Boolean) {
        // A connected model is left as it is, and no new link is made.
        if (isConnected(model)) return
        // BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed
        // address, and without an adapter the call returns quietly.
        val device = adapter()?.getRemoteDevice(macAddress) ?: return
        connect(context, model, device, true, toConnectUpdater)
    }

    fun disconnect(model: Int, autoReconnect: Boolean) {
        // Also cancels a pending reconnect by name, so a later scan won't reconnect the model.
        reconnectNames.remove(model)
        bleInterfaces.get(model)?.disconnect(autoReconnect)
    }

    fun disconnectAll(autoReconnect: Boolean) {
        for (i in 0 until bleInterfaces.size()) disconnect(bleInterfaces.keyAt(i), autoReconnect)
    }

    // ---- commands every model has -------------------------------------------------------

    fun getInfo(model: Int) = onModel(model, "getInfo") { it.getInfo() }

    fun syncTime(model: Int) = onModel(model, "syncTime") { it.syncTime() }

    fun reset(model: Int) = onModel(model, "reset") { it.reset() }

    fun factoryReset(model: Int) = onModel(model, "factoryReset") { it.factoryReset() }

    fun factoryResetAll(model: Int) = onModel(model, "factoryResetAll") { it.factoryResetAll() }

    fun getRtData(model: Int, option: Int) = onModel(model, "getRtData") { it.getRtData() }

    fun getFileList(model: Int, fileType: Int?, startTime: Long) = onModel(model, "getFileList") {
        // Only Bp2BleInterface takes fileType and startTime; other models list every file.
        if (it is Bp2BleInterface) it.getFileList(fileType, startTime) else it.getFileList()
    }

    fun readFile(userId: String, fileName: String, model: Int, offset: Int, onStart: (() -> Unit)?) =
        onModel(model, "readFile") {
            // offset decides only which call is made, and its value isn't passed on: 1024
            // continues the read, 0 starts it afresh; onStart runs right after the request is
            // issued.
            if (offset > 0) it.dealContinueRF(userId, fileName) else it.dealReadFile(userId, fileName)
            onStart?.invoke()
        }

    /**
     * Same as readFile, with model as the first argument instead of the third.
     */
    fun continueReadFile(model: Int, userId: String, fileName: String, offset: Int, onStart: (() -> Unit)?) =
        readFile(userId, fileName, model, offset, onStart)

    /** Interval of the real-time task of a model. */
    fun setRtDelay(model: Int, delayMillis: Long) = onModel(model, "setRtDelay") { it.rtDelayMillis = delayMillis }

    fun startRtTask(model: Int) = onModel(model, "startRtTask") { it.startRtTask() }

    /** Stops the real-time task, then runs then (e.g. a command that must not meet a real-time one). */
    fun stopRtTask(model: Int, then: (() -> Unit)?) = onModel(model, "stopRtTask") {
        it.stopRtTask()
        // curCmd is set to -1 once the real-time task is stopped.
        it.curCmd = -1
        // The wait is the task interval capped at 500 ms: an interval of 1000 waits 500, one of
        // 200 waits 200.
        if (then != null) handler.postDelayed(then, it.rtDelayMillis.coerceAtMost(500L))
    }

    // ---- oximeters ----------------------------------------------------------------------

    /** Sets one parameter of an oximeter, e.g. ("SetOxiThr", 90). */
    fun syncData(model: Int, type: String, value: Any) = withOxy(model, "syncData") { it.syncData(type, value) }

    /** Sets several parameters of an oximeter in one sync. */
    fun updateSetting(model: Int, types: Array<String>, values: IntArray) = withOxy(model, "updateSetting") { it.updateSetting(types, values) }

    /**
     * Alias of updateSetting; syncMedicalConfig below is another.
     */
    fun updateSettings(model: Int, types: Array<String>, values: IntArray) = updateSetting(model, types, values)

    fun syncMedicalConfig(model: Int, types: Array<String>, values: IntArray) = updateSetting(model, types, values)

    /** Next PPG samples of an oximeter. */
    fun getPpgRt(model: Int) = withOxy(model, "getPpgRt") { it.getPpgRt() }

    // ---- thermometer ---------------------------------------------------------------------

    /** Empties the AOJ-20A's memory once its records are saved. */
    fun clearRecords(model: Int) {
        val bi = bleInterfaces.get(model)
        if (bi is Aoj20aBleInterface) bi.clearRecords() else unsupported(model, "clearRecords")
    }

    // ---- ECG recorders ------------------------------------------------------------------

    fun getSwitcherState(model: Int) = onModel(model, "getSwitcherState") { it.getSwitcherState() }
    fun stopMeasure(model: Int) = onModel(model, "stopMeasure") { it.stopMeasure() }
    fun finishMeasure(model: Int) = stopMeasure(model)
    fun setEr2Config(model: Int, config: Any) {
        val bi = bleInterfaces.get(model)
        // Both the interface class and the config class must match; otherwise the call is only
        // logged.
        if (bi is Er2BleInterface && config is Er2Config) bi.setConfig(config) else unsupported(model, "setEr2Config")
    }
    /** Writes the ER2's heart-rate switch, the rest of its config as the recorder last reported it. */
    fun setHrFlag(model: Int, hrFlag: Boolean) {
        val bi = bleInterfaces.get(model)
        if (bi is Er2BleInterface) bi.setHrFlag(hrFlag) else unsupported(model, "setHrFlag")
    }
    fun setEr1Config(model: Int, config: Any) = onModel(model, "setEr1Config") {
        // A model with no interface is logged by onModel, and a wrong interface or config class is
        // logged as unsupported.
        if (it is Er1BleInterface && config is Er1Config) it.setConfig(config) else unsupported(model, "setEr1Config")
    }
    // ---- blood-pressure monitors --------------------------------------------------------

    fun getConfig(model: Int) = onModel(model, "getConfig") { it.getConfig() }

    /**
     * Any interface implementing BpCuff is accepted, and a missing interface is logged as
     * unsupported like a wrong one.
     */
    fun startBp(model: Int) = bleInterfaces.get(model).let { if (it is BpCuff) it.startBp() else unsupported(model, "startBp") }
    fun stopBp(model: Int) = bleInterfaces.get(model).let { if (it is BpCuff) it.stopBp() else unsupported(model, "stopBp") }
    fun deleteFile(model: Int, fileName: String?) = withBp2(model, "deleteFile") { it.deleteFile(fileName) }
    fun getWifiConfig(model: Int, option: Int) = withBp2(model, "getWifiConfig") { it.getWifiConfig(option) }

    /** Records of the BPM cuff after the store ids "storeIdA" and "storeIdB". */
    fun getBpmFileList(model: Int, params: HashMap<String, Any>) =
        bleInterfaces.get(model).let { if (it is BpmBleInterface) it.getFileList(params) else unsupported(model, "getBpmFileList") }

    /**
     * The config is cast unchecked, so a value of another class throws ClassCastException instead
     * of being logged; the setters below behave the same way.
     */
    fun setBp2Config(model: Int, config: Any) = withBp2(model, "setBp2Config") { it.setConfig(config as Bp2Config) }
    fun setBp2WifiConfig(model: Int, config: Any) = withBp2(model, "setBp2WifiConfig") { it.setWifiConfig(config as Bp2WifiConfig) }
    fun setUserList(model: Int, userList: Any) = withBp2(model, "setUserList") { it.setUserList(userList as LeBp2wUserList) }
    fun setBpUnit(model: Int, unit: Int) = withBp2(model, "setBpUnit") { it.setBpUnit(unit) }
    fun getTimingInfo(model: Int) = withBp2(model, "getTimingInfo") { it.getTimingInfo() }
    fun setTimingInfo(model: Int, info: Any) = withBp2(model, "setTimingInfo") { it.setTimingInfo(info as Bp3TimingInfo) }
    fun setBoundStatus(model: Int, boundStatus: Int) = withBp2(model, "setBoundStatus") { it.setBoundStatus(boundStatus) }
}
