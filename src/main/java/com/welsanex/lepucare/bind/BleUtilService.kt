/*
 * Wraps the BLE helper singleton and a Device registry behind static calls, so screens can scan,
 * connect, bind, unbind and read files from monitors without using either one directly. A saved
 * MyDevice carries a numeric deviceType string. The large when blocks turn that type into one or
 * more integer models, and those models select the helper's per-model interfaces, the stored
 * preferences and the connect calls. Switching the current device first prunes the interface map
 * with keepOnlyInterfaces, then registers the kept models through setInterfaceAndRun, then
 * reconnects the models whose state calls for it. Binding builds a MyDevice, saves its name and
 * address and hands it to BindDeviceUtils; unbinding disconnects without auto-reconnect, clears
 * those preferences and removes the interfaces. Types not listed here are passed to Device when
 * disconnecting, binding, unbinding, switching and listing model ids.
 */
package com.welsanex.lepucare.bind

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.SparseArray
import androidx.core.util.keyIterator
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.ble.cmd.PC80BleResponse
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2DeviceInfo
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.ble.data.Bp3TimingInfo
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.ble.data.Er2Config
import com.welsanex.blepro.ble.data.Er2DeviceInfo
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.lepucare.ble.util.HexString
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.device.Device
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LescaleBleUtils
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.supportedModels
import me.jessyan.armscomponent.commonsdk.utils.SPTool
import org.apache.commons.io.FileUtils
import java.io.File
import java.util.HashMap

/**
 * Static facade over the BLE helper singleton: every call goes through BleServiceHelper.getInstance(), and
 * devices are addressed either by an integer model or by a MyDevice whose deviceType string
 * selects the model set.
 */
class BleUtilService {
    /**
     * All members live on the companion, so callers reach them as BleUtilService.name without an
     * instance. The three var fields below are a single copy shared by every caller.
     */
    companion object {
        /** Whether a bind is under way; a failed bind clears it. */
        var binding = false
            /**
             * Writes go only through setBindFlag, so readers see whatever flag was last passed
             * there.
             */
            private set

        /** Whether the device being bound is connected; a failed connection clears it. */
        var bindConnected = false
            /**
             * Writes go only through setConnected.
             */
            private set

        /** Model of the device whose network setup screen is showing (set by Bp2ProNetIdleFragment). */
        var curModel = 0

        /**
         * Plain setter for binding; no other member of this object reads the flag.
         */
        fun setBindFlag(flag: Boolean) {
            binding = flag
        }

        fun setConnected(connected: Boolean) {
            bindConnected = connected
        }

        /**
         * Removes every registered interface whose model is not in saveModel. An empty array
         * clears all of them. A null interface map from bleInterfaces makes this a no-op.
         */
        fun keepOnlyInterfaces(saveModel: IntArray) {
            LogUtils.i(saveModel.joinToString())
            // bleInterfaces may return null; every use below is null-safe, so nothing is cleared or counted
            // in that case.
            val bleInterfaces = BleServiceHelper.getInstance().bleInterfaces
            // Example: with interfaces for models 4, 8 and 149 and a saveModel of [8, 149], the
            // else branch removes only the entry whose model is 4. An empty saveModel would match
            // nothing in that branch, so it is handled on its own with a single clear().
            when {
                saveModel.isEmpty() -> {
                    bleInterfaces?.clear()
                    LogUtils.i("清除之后size:",bleInterfaces?.size())
                }
                else -> {
                    // The test reads each stored interface's own model field, not the key it sits
                    // under, so an entry is kept whenever that field is listed in saveModel.
                    bleInterfaces?.let {
                        // The keys are copied before the walk, so removing entries from the
                        // SparseArray does not shift indices under it.
                        it.keyIterator().asSequence().toList().forEach { model ->
                            if (!saveModel.contains(it[model].model)) {
                                it.remove(model)
                            }
                        }
                    }
                    LogUtils.i("清除之后size:",bleInterfaces?.size())
                }
            }
        }

        /**
         * 匹配保存
         * @param isClear 是否清除原来的interface
         */
        @JvmOverloads
        fun setInterfaces(model: IntArray, isClear: Boolean = false) {
            LogUtils.i("setInterfaces",model,isClear)
            // Pruning runs before registration. A call with [19] and isClear true first drops
            // every other model and then registers 19. Registration here always passes false for
            // starting the real-time task, unlike setInterfaceAndRun.
            if (isClear) {
                keepOnlyInterfaces(model)
            }
            model.forEach {
                BleServiceHelper.getInstance().setInterfaces(it, false)
            }
        }

        /**
         * 匹配保存
         * @param isClear 是否清除原来的interface
         * @param runRtImmediately 是否立马执行实时任务
         */
        @JvmOverloads
        fun setInterfaceAndRun(model: Int, isClear: Boolean = false, runRtImmediately: Boolean = false) {
            LogUtils.i("setInterfaces",model,isClear)
            // With isClear true, every model other than this one is pruned first, so this model is
            // the only one left.
            if (isClear) {
                keepOnlyInterfaces(intArrayOf(model))
            }
            // runRtImmediately is passed straight to the helper. isClear only affects the pruning
            // step above.
            BleServiceHelper.getInstance().setInterfaces(model, runRtImmediately)
        }

        //设置蓝牙状态改变
        fun setBleState(state: Int) = BleServiceHelper.getInstance().dispatchCurrentState(state)

        /**
         * The default delay is 1000 ms. setDelay stores it through setRtDelay, so the per-model
         * delay is already set when startRtTask is called.
         */
        @JvmOverloads
        fun prepareModelWithDelay(model: Int, delayMillis: Long = 1000) {
            setDelay(model, delayMillis)
            BleServiceHelper.getInstance().startRtTask(model)
        }

        @JvmOverloads
        fun prepareModel(model: Int, delayMillis: Long = 1000) {
            // Same ordering as prepareModelWithDelay: the delay is stored first, then startRtTask(model)
            // runs.
            setDelay(model, delayMillis)
            BleServiceHelper.getInstance().startRtTask(model)
        }

        /**
         * Passes a null callback. stopModelTask makes the identical call, and executeWithCallback
         * makes the same call with a callback.
         */
        fun stopInterface(model: Int) = BleServiceHelper.getInstance().stopRtTask(model, null)

        // Starts the model's real-time task (no-op when it already runs); stopInterface stops it.
        fun startRealtime(model: Int) = BleServiceHelper.getInstance().startRtTask(model)

        // True when the model has no interface or its real-time task is not running.
        fun isRtStop(model: Int): Boolean = getInterface(model)?.isRtRunning != true

        // Releases every registered interface, e.g. on logout.
        fun release() {
            // getModels returns null when the helper has no interface map, and then nothing is
            // released. Otherwise each model in the returned copy is removed through
            // removeInterface, so removals do not disturb the loop.
            getModels()?.forEach { releaseModel(it) }
        }

        /**
         * Requests real-time data with a fixed second argument of 0; requestData and refreshModel
         * make the same request.
         */
        fun readModel(model: Int) = BleServiceHelper.getInstance().getRtData(model, 0)

        // 状态为 2 时才去重连
        @JvmOverloads
        fun reconnect(model: Int, name: String, toConnectUpdater: Boolean = false) {
            LogUtils.i("reconnect..." + model + ", name = " + name)
            // Scanning is stopped even when name is empty and nothing else happens. The state
            // checked below comes from the helper's getConnectState, while getBoundState reads
            // state from Device.
            stopScan()
            if (name.isEmpty()) {
                LogUtils.i("error: name")
            } else {
                val state = BleServiceHelper.getInstance().getConnectState(model)
                LogUtils.i("getConnectState:" + state)
                if (state == 2) {
                    LogUtils.i("去重连")
                    BleServiceHelper.getInstance().reconnect(model, name, toConnectUpdater, false)
                }
            }
        }

        fun connectByMac(model: Int, macAddress: String) {
            // Unlike reconnectByMac, this neither stops scanning nor checks the connect state, and
            // it passes true as the third argument where reconnectByMac passes false. An empty
            // address, or one that fails checkBluetoothAddress (which wants upper-case hex such as
            // 00:11:22:AA:BB:CC), is silently ignored.
            if (macAddress.isNotEmpty() && BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                BleServiceHelper.getInstance().reconnectByAddress(model, macAddress, true, false)
            }
        }

        @JvmOverloads
        fun reconnectByMac(model: Int, macAddress: String) {
            stopScan()
            // Both guards must pass: a valid address and a helper state of 2. Any other state, for
            // example 1, leaves the link as it is, though scanning has already been stopped.
            if (macAddress.isNotEmpty() && BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                val state = BleServiceHelper.getInstance().getConnectState(model)
                if (state == 2) {
                    BleServiceHelper.getInstance().reconnectByAddress(model, macAddress, false, false)
                }
            }
        }

        /**
         * connect with ble interface and specific model
         */
        @JvmOverloads
        fun connectInterface(context: Context, model: Int, b: BluetoothDevice, isAutoConnect: Boolean = true, toConnectUpdater: Boolean = false) {
            // Scanning is stopped before the connect request, as connect, reconnect and
            // reconnectByMac also do.
            stopScan()
            BleServiceHelper.getInstance().connect(context, model, b, isAutoConnect, toConnectUpdater)
        }

        @JvmOverloads
        fun connect(context: Context, b: Bluetooth, isAutoConnect: Boolean = true, toConnectUpdater: Boolean = false) {
            LogUtils.i("connect..." + b.model + ", " + b.name + ", isAutoConnect = " + isAutoConnect + ", withUpdater = " + toConnectUpdater)
            stopScan()
            // Model and BluetoothDevice both come from the scan result b, so this is
            // connectInterface without a separate model argument, plus a log line.
            BleServiceHelper.getInstance().connect(context, b.model, b.device, isAutoConnect, toConnectUpdater)
        }

        //断开连接
        fun disconnect(model: Int, autoReconnect: Boolean) = BleServiceHelper.getInstance().disconnect(model, autoReconnect)

        fun disconnectDevice(device: MyDevice, autoReconnect: Boolean) {
            // deviceType must be a decimal string, because Integer.parseInt throws
            // NumberFormatException otherwise. Types 3, 6 and 14 derive the model from the device
            // name through Bluetooth.getDeviceModel, type 8 drops both 33 and 26, and unlisted
            // types go to Device.
            when (Integer.parseInt(device.deviceType)) {
                3 -> {
                    val model = Bluetooth.getDeviceModel(device.DeviceName)
                    BleServiceHelper.getInstance().disconnect(model, autoReconnect)
                }
                6 -> BleServiceHelper.getInstance().disconnect(Bluetooth.getDeviceModel(device.DeviceName), autoReconnect)
                8 -> {
                    BleServiceHelper.getInstance().disconnect(33, autoReconnect)
                    BleServiceHelper.getInstance().disconnect(26, autoReconnect)
                }
                9 -> BleServiceHelper.getInstance().disconnect(4, autoReconnect)
                12 -> BleServiceHelper.getInstance().disconnect(19, autoReconnect)
                13 -> BleServiceHelper.getInstance().disconnect(23, autoReconnect)
                14 -> BleServiceHelper.getInstance().disconnect(Bluetooth.getDeviceModel(device.DeviceName), autoReconnect)
                15 -> BleServiceHelper.getInstance().disconnect(30, autoReconnect)
                else -> Device.getInstance().disconnectDevice(device, autoReconnect)
            }
        }

        fun disconnectAll(autoReconnect: Boolean) {
            LogUtils.i("disconnect all")
            BleServiceHelper.getInstance().disconnectAll(autoReconnect)
        }

        /**
         * Removes the model's interface from the helper; release calls this for every model that
         * getModels reports.
         */
        fun releaseModel(model: Int) = BleServiceHelper.getInstance().removeInterface(model)

        /**
         * Identical to startBpmForModel; both forward to startBp.
         */
        fun startBpm(model: Int) {
            LogUtils.i("startBpm: model == $model")
            BleServiceHelper.getInstance().startBp(model)
        }

        fun startBpmForModel(model: Int) {
            LogUtils.i("startBpm: model == $model")
            BleServiceHelper.getInstance().startBp(model)
        }

        fun stopBpm(model: Int) {
            LogUtils.i("stopBpm: model == $model")
            BleServiceHelper.getInstance().stopBp(model)
        }

        fun recoverModel(model: Int) {
            // Requests the file list with a null type and a start of 0; connectModelType makes the
            // same request with a caller-given type.
            BleServiceHelper.getInstance().getFileList(model, null, 0L)
        }

        //同步时间
        fun syncTime(model: Int) {
            LogUtils.i("syncTime")
            BleServiceHelper.getInstance().syncTime(model)
        }

        fun getConfig(model: Int) {
            // Sends the request without the connected-only guard that getConfigInfo applies;
            // getBp3Config makes this same call with a log line.
            BleServiceHelper.getInstance().getConfig(model)

        }

        fun stopMeasure(model: Int) = BleServiceHelper.getInstance().stopMeasure(model)

        //继续读取文件
        fun continueReadFile(model: Int, userId: String, fileName: String) {
            // The length of the local file becomes the resume offset. If 2048 bytes of this file
            // are already on disk, the device is asked to continue from 2048; a missing file gives
            // 0. readFileData throws when the model has no save path, so this method throws too.
            val offset = readFileData(model, userId, fileName)
            LogUtils.i("continueReadFile...")
            BleServiceHelper.getInstance().continueReadFile(model, userId, fileName, offset.size, null)
        }

        fun deleteBp2wFile(model: Int) {
            LogUtils.i("bp2wDeleteFile = $model")
            BleServiceHelper.getInstance().deleteFile(model, null)
        }

        fun stopModelTask(model: Int) {
            BleServiceHelper.getInstance().stopRtTask(model, null)
        }

        fun isDeviceBound(device: MyDevice): Boolean{
            // An unbonded device counts as not bound without asking Device; for a bonded device
            // only state 1 counts.
            if (!device.isBonded){
                return false
            }
            val state = getDeviceBoundState(device)
            return state == 1
        }

        // 判断是否已经连接，如是已连接则返回false
        fun isDeviceUnbound(device: MyDevice): Boolean  {
            // This skips the isBonded check, so it is not always the negation of isDeviceBound.
            // For example, an unbonded device whose state is 1 gives false from both methods.
            val state = getDeviceBoundState(device)
            return state != 1

        }

        @JvmOverloads
        fun startScanModels(scanModel: IntArray, needPair: Boolean = false) {
            LogUtils.i(scanModel,needPair)
            // 清掉原来储存的设备
            BleServiceHelper.getInstance().clearScanResults()

            BleServiceHelper.getInstance().startScan(scanModel, needPair)
        }

        /**
         * 扫描设备
         */
        @JvmOverloads
        fun startScan(scanModel: Int, needPair: Boolean = false) {
            LogUtils.i("开始扫描",scanModel,needPair)
            // Unlike startScanModels, this does not clear earlier scan results first, so they stay
            // in the helper.
            BleServiceHelper.getInstance().startScan(scanModel, needPair)
        }

        // 停止扫描
        fun stopScan() {
            LogUtils.i("stopScan...")
            BleServiceHelper.getInstance().stopScan()
        }

        fun attachBleObserver(lifecycle: Lifecycle, bleChangeObserver: BleChangeObserver):BIOL {
            // The model list is read once here, so the BIOL covers only the models registered at
            // attach time. When the helper has no interface map, the BIOL gets an empty array and
            // is never added to the lifecycle, but the caller still receives an object it can pass
            // to detachSubBiol.
            val models = getModels()
            return if (models != null) {
                LogUtils.i("当前models：",models.joinToString())
                val biol = BIOL(bleChangeObserver, models)
                LepuBleLog.debug("lifecycle.addObserver")
                lifecycle.addObserver(biol)
                return biol
            } else {
                BIOL(bleChangeObserver, intArrayOf())
            }
        }

        fun detachSubBiol(biol: BIOL) {
            LogUtils.i("detachSubBIOL")
            biol.detachBI()
        }

        // 获取文件列表
        fun getBpmFileList(model: Int, map: HashMap<String, Any>) {
            LogUtils.i("getBpmFileList: model == $model")
            BleServiceHelper.getInstance().getBpmFileList(model, map)
        }

        fun getBoundState(model: Int): Int {
            // State comes from Device, not from the helper. isBonded, getInfo, getConfigInfo,
            // factoryReset, factoryResetAll, getSwitcherState and switchCurrentInterfaces all
            // decide on this value: 1 means connected, and 2 is the state that allows a reconnect.
            return Device.getInstance().getConnectStatus(model)
        }

        fun getDeviceBoundState(device: MyDevice): Int{
            // Like getBoundState, but Device resolves the state from the whole MyDevice.
            // isDeviceBound, isDeviceUnbound and isConnected(device) read this value.
            return Device.getInstance().getDeviceStatus(device)
        }

        /**
         * Returns the model of each registered interface in SparseArray index order. Returns null,
         * not an empty array, when bleInterfaces is null.
         */
        fun getModels(): IntArray? {
            val bleInterfaces = BleServiceHelper.getInstance().bleInterfaces
            LogUtils.i("getModels", bleInterfaces?.size())
            return bleInterfaces?.run {
                // Example: keys 8 and 149 give an array of length 2, filled from the interfaces'
                // model fields at indices 0 and 1. An empty map gives an empty array.
                IntArray(this.size()) { index->
                    this[this.keyAt(index)].model
                }
            }
        }

        fun getInterface(model: Int): BleInterface? = BleServiceHelper.getInstance().getInterface(model)


        fun getHelper():BleServiceHelper{
            // Exposes the singleton for helper calls that this object does not wrap.
            return BleServiceHelper.getInstance()
        }

        /** Starts the BLE SDK again for the application (e.g. after Bluetooth was switched on), with the app's service observer. */
        fun initBle() {
            val app = com.blankj.utilcode.util.Utils.getApp()
            // Utils.getApp supplies the Application held by the blankj utility class, so this
            // needs no Context argument.
            getHelper().initService(app, com.welsanex.lepucare.app.BleSO.getInstance(app))
        }


        @JvmStatic
        fun getInfo(model: Int) {
            // @JvmStatic lets Java call BleUtilService.getInfo directly instead of going through
            // Companion.
            LogUtils.i("getInfo:$model")
            // let is inline, so the return inside it leaves getInfo itself. A missing interface
            // ends the call silently, and any state other than 1 logs and ends it; neither case
            // sends a request.
            getInterface(model)?.let {
                val state = getBoundState(model)
                if (state != 1) {
                    LogUtils.i("设备未连接")
                    return
                }
                BleServiceHelper.getInstance().getInfo(model)
            }
        }

        fun getConfigInfo(model: Int) {
            LogUtils.i("getConfigInfo")
            // Same two guards as getInfo: no interface means no request, and a state other than 1
            // logs and returns from getConfigInfo.
            getInterface(model)?.run {
                val state = getBoundState(model)
                if (state != 1) {
                    LogUtils.i("设备未连接")
                    return
                }
                BleServiceHelper.getInstance().getConfig(model)
            }
        }

        fun factoryReset(model: Int) {
            LogUtils.i("factoryReset")
            // Guarded like getInfo, so a reset is sent only when the interface exists and Device
            // reports state 1.
            getInterface(model)?.run {
                val state = getBoundState(model)
                if (state != 1) {
                    LogUtils.i("设备未连接")
                    return
                }
                BleServiceHelper.getInstance().factoryReset(model)
            }
        }

        fun factoryResetAll(model: Int) {
            LogUtils.i("factoryResetAll")
            // Same connected-only guard as factoryReset, but calls factoryResetAll instead of factoryReset.
            getInterface(model)?.run {
                val state = getBoundState(model)
                if (state != 1) {
                    LogUtils.i("设备未连接")
                    return
                }
                BleServiceHelper.getInstance().factoryResetAll(model)
            }
        }

        fun getSwitcherState(model: Int) {
            LogUtils.i("getSwitcherState")
            // Guarded like getInfo; the switcher query is sent only for a connected model with a
            // registered interface.
            getInterface(model)?.run {
                val state = getBoundState(model)
                if (state != 1) {
                    LogUtils.i("设备未连接")
                    return
                }
                BleServiceHelper.getInstance().getSwitcherState(model)
            }
        }


        // 匹配绑定
        fun bindDevice(info: Any, b: Bluetooth): Boolean {
            LogUtils.i("bind=========",b.model,info)
            // Branches are tried top to bottom. Model 4 is bound as O2Ring even if supportedModels
            // lists it, and any model in supportedModels is bound as Er1 before the 8/149 branch
            // is checked. Each cast assumes the matching info type, so a mismatched info throws
            // ClassCastException instead of returning false.
            when (b.model) {
                4 -> {
                    bindO2Ring(b, info as OxyBleResponse.OxyInfo)
                    return true
                }
                in supportedModels -> {
                    bindEr1(b, info as LepuDevice)
                    return true
                }
                8, 149 -> {
                    bindEr2(b, info as Er2DeviceInfo)
                    return true
                }
                19 -> {
                    bindBp2Type12(b, info as Bp2DeviceInfo)
                    return true
                }
                23 -> {
                    bindBp2Type13(b, info as Bp2DeviceInfo)
                    return true
                }
                // Models 43 and 92 share the PC80B binding and the same stored deviceType 14.
                43, 92 -> {
                    bindPc80b(b, info as PC80BleResponse.DeviceInfo)
                    return true
                }
                30 -> {
                    // For model 30, info must already be the serial string itself.
                    bindPc60fw(b, info as String)
                    return true
                }
                else -> {
                    // Every other model is left to Device, and its result is returned; the
                    // branches above always return true.
                    return Device.getInstance().bindBleService(info, b)
                }
            }

        }

        fun unbindByDevice(myDevice: MyDevice) {
            // deviceType is parsed the same way as in disconnectDevice, so a non-numeric string
            // throws before anything is unbound.
            val deviceType = myDevice.deviceType
            val type = Integer.parseInt(deviceType)
            unbindDeviceType(type)
        }

        fun setCurrentBp2Config(currentModel: Int, config: Bp2Config) {
            // Same helper call as setBp2Config; the parameter name is the only difference.
            BleServiceHelper.getInstance().setBp2Config(currentModel, config)

        }

        fun setBp2Config(model: Int, config: Bp2Config) {
            BleServiceHelper.getInstance().setBp2Config(model, config)
        }


        fun setEr1Config(model: Int, config: Er1Config) {
            BleServiceHelper.getInstance().setEr1Config(model, config)
        }
        fun setEr2Config(model: Int, config: Er2Config) {
            BleServiceHelper.getInstance().setEr2Config(model, config)
        }
        fun setHrFlag(model: Int, hrFlag: Boolean) {
            BleServiceHelper.getInstance().setHrFlag(model, hrFlag)
        }

        @JvmOverloads
        fun readFile(userId: String, fileName: String, model: Int, offset: Int = 0) {
            LogUtils.i("readFile, filename = " + fileName)
            // The trailing null is forwarded unchanged. With the default offset of 0 the read
            // starts fresh, while continueReadFile computes a non-zero offset from the local copy.
            BleServiceHelper.getInstance().readFile(userId, fileName, model, offset, null)
        }

        @JvmOverloads
        fun readFileByDevice(userId: String, fileName: String, device: MyDevice, offset: Int) {
            // Types 20, 37 and 9 always read from offset 0 and ignore the offset passed in; the
            // other listed types forward it. Any unlisted type, including 14 and 15, throws a
            // plain Exception, unlike recoverDevice, which only logs.
            when (Integer.parseInt(device.deviceType)) {
                3, 6 -> readFile(userId, fileName, Bluetooth.getDeviceModel(device.DeviceName), offset)
                20 -> readFile(userId, fileName, 13, 0)
                37 -> readFile(userId, fileName, 5, 0)
                8 -> readFile(userId, fileName, 33, offset)
                9 -> readFile(userId, fileName, 4, 0)
                12 -> readFile(userId, fileName, 19, offset)
                13 -> readFile(userId, fileName, 23, offset)
                else -> throw Exception("无法识别：deviceType=" + device.deviceType)
            }
        }

        /**
         * The returned MyDevice is never null, despite the nullable return type. Name and address
         * are saved through SPTool before BindDeviceUtils.addDevice. deviceType is stored as the
         * string 12, which the type switches here map back to model 19.
         */
        fun bindBp2Type12(b: Bluetooth, info: Bp2DeviceInfo): MyDevice? {
            val myDevice = MyDevice().apply {
                this.deviceName = b.name
                this.macAddress = b.macAddr
                this.deviceType = "12"
                this.serialNumber = info.sn
            }

            SPTool.setBp2DeviceName(myDevice.deviceName)
            SPTool.setBp2DeviceAddress(myDevice.macAddress)

            BindDeviceUtils.addDevice(myDevice)
            LogUtils.i("bindDuoek success")
            return myDevice
        }


        /**
         * Same steps as bindBp2Type12, but with type 13, which the switches map to model 23, and
         * the Bp2a preference setters.
         */
        fun bindBp2Type13(b: Bluetooth, info: Bp2DeviceInfo): MyDevice? {
            val myDevice = MyDevice().apply {
                this.deviceName = b.name
                this.macAddress = b.macAddr
                this.deviceType = "13"
                this.serialNumber = info.sn
            }

            SPTool.setBp2aDeviceName(myDevice.deviceName)
            SPTool.setBp2aDeviceAddress(myDevice.macAddress)

            BindDeviceUtils.addDevice(myDevice)
            LogUtils.i("bindDuoek success")
            return myDevice
        }
        /**
         * Only deviceType 8 is handled; any other value stores nothing and returns false. Entry 1
         * of bluetoothArray supplies the name and address. The name becomes X#BP-188 for a scanned
         * name X, and the serial joins snArray entry 1 with the address of bluetoothArray entry 0,
         * for example ABC#00:11:22:AA:BB:CC. SparseArray.get returns null for a missing key, so
         * both arrays need those keys.
         */
        fun bindBp188Device(deviceType: Int,snArray:SparseArray<String>,bluetoothArray:SparseArray<Bluetooth>):Boolean{
            when(deviceType){
               8->{
                    var device = MyDevice()
                    device.deviceName = bluetoothArray.get(1).name+"#BP-188"
                    device.macAddress = bluetoothArray.get(1).macAddr
                    device.deviceType = deviceType.toString()
                    device.serialNumber = snArray.get(1)+"#"+bluetoothArray.get(0).macAddr
                    device.deviceType = deviceType.toString()
                    BindDeviceUtils.addDevice(device)
                    return true
                }
            }
            return false
        }

        /**
         * Never returns null: a null device, an unbonded device and any unlisted type all give an
         * empty map. Keys are models. Types 3, 6 and 8 store false and the other listed types
         * store true; these values are only written here, never read.
         */
        fun getModelBoundMap(device: MyDevice?):SparseArray<Boolean>? {
            val verityData = SparseArray<Boolean>()
            if (device != null){
                if (!device.isBonded) {
                    return verityData
                }
                val deviceType: String = device.DeviceType
                when(Integer.parseInt(deviceType)){
                    3->{
                        verityData.put(Bluetooth.getDeviceModel(device.DeviceName), false)
                    }
                    6->{ // duoek
                        verityData.put(8, false)
                        verityData.put(149, false)
                    }
                    8->{
                        verityData.put(33, false)
                        verityData.put(26, false)
                    }
                    9->{ //o2 Ring
                        verityData.put(4, true)
                    }
                    12->{
                        verityData.put(19, true)
                    }
                    13->{
                        verityData.put(23, true)
                    }
                    14->{
                        verityData.put(43, true)
                        verityData.put(92, true)
                    }
                    15->{
                        verityData.put(30, true)
                    }
                }
            }
            return verityData
        }

        fun getSavePath(model: Int): String? {
            // Returns null both when the helper has no folder map and when the map has no entry
            // for model; readFileData turns either case into an exception.
            val map = BleServiceHelper.getInstance().getRawFolder();
            return map?.get(model);
        }

        fun readFileData(model: Int, userId: String, fileName: String): ByteArray {
            // The name is passed through HexString.decode, and the local file is userId + decoded
            // name + .dat under the model's folder.
            val decodeFilename = HexString.decode(fileName)
            val path = getSavePath(model);
            if (path != null) {
                val realFile = File(path, userId + decodeFilename + ".dat");
                LogUtils.i("文件" + fileName, if (realFile.exists()) "存在" else "不存在")
                // A missing file is not an error. It returns an empty array, which
                // continueReadFile reads as offset 0.
                if (!realFile.exists()) {
                    LogUtils.i("get offset: 0")
                    return ByteArray(0)
                } else {
                    // The whole file is loaded, so the array length equals the number of bytes
                    // already saved.
                    val fileReadSafe2ByteArray = FileUtils.readFileToByteArray(realFile)
                    fileReadSafe2ByteArray?.let {
                        LogUtils.i("get offset: " + it.size)
                        return it
                    }
                }
            }
            // Reached only when getSavePath returned null for this model.
            throw Exception("model:$model, 未配置文件保存路径");
        }


        fun syncData(model: Int, type: String, value: Any) {
            val s = "syncData,model = $model" + " type= $type" + ", value: = $value"
            LogUtils.i(s)
            BleServiceHelper.getInstance().syncData(model, type, value)
        }

        fun setUserList(userList: LeBp2wUserList, model: Int) {
            // The file type is fixed at 6 for every list sent.
            userList.fileType = 6
            LogUtils.i("model======",model)
            BleServiceHelper.getInstance().setUserList(model, userList)
        }

        //绑定Er1
        fun bindEr1(b: Bluetooth, info: LepuDevice): MyDevice {
            // Type 3 is the value that disconnectDevice, switchCurrentInterfaces and getModelIds
            // read back, and they derive the model from the device name through
            // Bluetooth.getDeviceModel.
            val device = MyDevice()
            device.deviceName = b.name
            device.macAddress = b.macAddr
            device.deviceType = "3"
            device.serialNumber = info.sn
            SPTool.setEr1DeviceName(device.deviceName)
            SPTool.setEr1DeviceAddress(device.macAddress)

            BindDeviceUtils.addDevice(device)
            LogUtils.i("bindEr1 success")
            return device
        }

        //绑定血氧O2ring
        fun bindO2Ring(b: Bluetooth, info: OxyBleResponse.OxyInfo): MyDevice {
            // Stored as type 9, which the type switches map to model 4. unbindDeviceType later
            // removes o2ring keys from the Const.DEVICE_SP_NAME store.
            val device = MyDevice().apply {
                this.deviceName = b.name
                this.macAddress = b.macAddr
                this.serialNumber = info.sn
                this.deviceType = "9"
            }
            SPTool.setO2ringDeviceName(device.deviceName)
            SPTool.setO2ringDeviceAddress(device.macAddress)

            BindDeviceUtils.addDevice(device)
            LogUtils.i("bindO2Ring success")
            return device
        }

        /**
         * sn is stored as given, with no device-info object involved; type 15 maps back to model
         * 30.
         */
        fun bindPc60fw(b: Bluetooth, sn: String): MyDevice {
            val device = MyDevice().apply {
                this.deviceName = b.name
                this.macAddress = b.macAddr
                this.serialNumber = sn
                this.deviceType = "15"
            }
            SPTool.setPc60fwDeviceName(device.deviceName)
            SPTool.setPc60fwDeviceAddress(device.macAddress)

            BindDeviceUtils.addDevice(device)
            return device
        }

        //绑定Duoek Er2
        fun bindEr2(b: Bluetooth, info: Er2DeviceInfo): MyDevice? {
            // The serial comes from info.serialNumber rather than from an sn field as in the other
            // binders; type 6 maps back to models 8 and 149.
            val device = MyDevice().apply {
                this.deviceName = b.name
                this.macAddress = b.macAddr
                this.deviceType = "6"
                this.serialNumber = info.serialNumber
            }
            SPTool.setEr2DeviceName(device.deviceName)
            SPTool.setEr2DeviceAddress(device.macAddress)

            BindDeviceUtils.addDevice(device)
            LogUtils.i("bindDuoek success")
            return device
        }

        fun bindPc80b(b: Bluetooth, info: PC80BleResponse.DeviceInfo): MyDevice {
            // Type 14 maps back to models 43 and 92, and unbindDeviceType clears the matching
            // pc80b keys in config_user.
            val device = MyDevice().apply {
                this.deviceName = b.name
                this.macAddress = b.macAddr
                this.serialNumber = "XBN00NK03553"
                this.deviceType = "14"
            }
            SPTool.setPc80bDeviceName(device.deviceName)
            SPTool.setPc80bDeviceAddress(device.macAddress)

            BindDeviceUtils.addDevice(device)
            return device
        }

        /**
         * For each type this drops the links with autoReconnect false, removes the stored name and
         * address, and removes the interfaces from bleInterfaces. Types 8, 12 and 13 clear no preferences.
         */
        fun unbindDeviceType(deviceType: Int) {
            LogUtils.i("unbound $deviceType")
            // The config_user removals pass true, which in SPUtils commits synchronously. Type 9
            // uses the one-argument remove on Const.DEVICE_SP_NAME, which applies asynchronously.
            when (deviceType) {
                3 -> {
                    SPUtils.getInstance("config_user").remove("er1_device_name", true)
                    SPUtils.getInstance("config_user").remove("er1_device_address", true)
                    // Every model in supportedModels is disconnected and removed, not only the one
                    // the bound device used.
                    for (model in supportedModels) {
                        disconnect(model, false)
                        BleServiceHelper.getInstance().bleInterfaces?.remove(model)
                    }
                    LogUtils.i("er1 unbind  success")
                }
                6 -> { // duoek
                    disconnect(8, false)
                    disconnect(149, false)
                    SPUtils.getInstance("config_user").remove("er2_device_name", true)
                    SPUtils.getInstance("config_user").remove("er2_device_address", true)
                    BleServiceHelper.getInstance().bleInterfaces?.remove(8)
                    BleServiceHelper.getInstance().bleInterfaces?.remove(149)
                    LogUtils.i("duoek unbind  success")
                }
                8 -> { // 26 和 33
                    disconnect(26, false)
                    disconnect(33, false)
                    BleServiceHelper.getInstance().bleInterfaces?.remove(26)
                    BleServiceHelper.getInstance().bleInterfaces?.remove(33)
                }
                9 -> { // o2Ring 4
                    disconnect(4,false)
                    SPUtils.getInstance(Const.DEVICE_SP_NAME).remove("o2ring_device_name")
                    SPUtils.getInstance(Const.DEVICE_SP_NAME).remove("o2ring_device_address")
                    BleServiceHelper.getInstance().bleInterfaces?.remove(4)
                    LogUtils.i("o2ring unbind  success")
                }
                12 -> {
                    disconnect(19, false)
                    BleServiceHelper.getInstance().bleInterfaces?.remove(19)
                }
                13 -> {
                    disconnect(23,false)
                    BleServiceHelper.getInstance().bleInterfaces?.remove(23)
                }
                14 -> { // pc80b
                    disconnect(43,false)
                    disconnect(92,false)
                    SPUtils.getInstance("config_user").remove("pc80b_device_address", true)
                    SPUtils.getInstance("config_user").remove("pc80b_device_name", true)
                    BleServiceHelper.getInstance().bleInterfaces?.remove(43)
                    BleServiceHelper.getInstance().bleInterfaces?.remove(92)
                }
                15 -> { // pc60fw
                    disconnect(30, false)
                    SPUtils.getInstance("config_user").remove("pc60fw_device_address", true)
                    SPUtils.getInstance("config_user").remove("pc60fw_device_name", true)
                    BleServiceHelper.getInstance().bleInterfaces?.remove(30)
                }
                else -> {
                    // Types not listed here are left to Device.unbindBleService.
                    Device.getInstance().unbindBleService(deviceType)
                }
            }


        }

        fun unboundAll() {
            // getModels returns a copy, so removing interfaces inside the loop does not change
            // what is iterated. A null result skips everything, including the type 44 check at the
            // end.
            val models = getModels()
            models?.run {
                LogUtils.i("it=====" + models.size)
                models.forEach {
                    // Order matters as in bindDevice: model 4 is checked first, then
                    // supportedModels, so any model listed there is treated as Er1 and has its er1
                    // keys cleared.
                    when(it){
                        4->{
                            disconnect(4,false)
                            SPUtils.getInstance(Const.DEVICE_SP_NAME).remove("o2ring_device_name")
                            SPUtils.getInstance(Const.DEVICE_SP_NAME).remove("o2ring_device_address")
                            BleServiceHelper.getInstance().bleInterfaces?.remove(4)
                            LogUtils.i("o2ring unbind  success")
                        }
                        in supportedModels->{
                            disconnect(it, false)
                            SPUtils.getInstance("config_user").remove("er1_device_name", true)
                            SPUtils.getInstance("config_user").remove("er1_device_address", true)
                            BleServiceHelper.getInstance().bleInterfaces?.remove(it)
                            LogUtils.i("er1 unbind  success")
                        }
                        8, 149->{ // duoek
                            disconnect(it, false)
                            SPUtils.getInstance("config_user").remove("er2_device_name", true)
                            SPUtils.getInstance("config_user").remove("er2_device_address", true)
                            BleServiceHelper.getInstance().bleInterfaces?.remove(it)
                            LogUtils.i("duoek unbind  success")
                        }
                        // When both 26 and 33 are registered, this branch runs once for each and
                        // repeats the same disconnects and removals.
                        26, 33->{
                            disconnect(26, false)
                            disconnect(33, false)
                            BleServiceHelper.getInstance().bleInterfaces?.remove(26)
                            BleServiceHelper.getInstance().bleInterfaces?.remove(33)
                        }
                        19->{
                            disconnect(19,false)
                            BleServiceHelper.getInstance().bleInterfaces?.remove(19)
                        }
                        23->{
                            disconnect(23,false)
                            BleServiceHelper.getInstance().bleInterfaces?.remove(23)
                        }
                        // Only model 43 matches here, although both 43 and 92 are unbound. A 92
                        // registered on its own falls to the else branch unless supportedModels
                        // lists it.
                        43->{ // pc80b
                            disconnect(43,false)
                            disconnect(92,false)
                            SPUtils.getInstance("config_user").remove("pc80b_device_address", true)
                            SPUtils.getInstance("config_user").remove("pc80b_device_name", true)
                            BleServiceHelper.getInstance().bleInterfaces?.remove(43)
                            BleServiceHelper.getInstance().bleInterfaces?.remove(92)
                        }
                        30->{ // pc60fw
                            disconnect(30,false)
                            SPUtils.getInstance("config_user").remove("pc60fw_device_address", true)
                            SPUtils.getInstance("config_user").remove("pc60fw_device_name", true)
                            BleServiceHelper.getInstance().bleInterfaces?.remove(30)
                        }
                        else->{
                            // Unknown models are mapped back to a device type by Device and then
                            // go through unbindDeviceType.
                            unbindDeviceType(Device.getInstance().findTypeByBluetoothModel(it))
                        }
                    }
                }
                models.apply {
                    // Runs only when the interface map existed but was empty. In that case, if the
                    // current device has type 44, its stored address is removed through
                    // LescaleBleUtils, and the wear_f2_pro keys are cleared only inside that
                    // callback. The isNotEmpty check keeps parseInt away from an empty type
                    // string.
                    if (isEmpty()){
                        val device = BindDeviceUtils.findCurrentDevice()
                        LogUtils.i(("device======" + device))
                        device?.let {
                            LogUtils.i(("device======" + it.deviceType))
                            val deviceType = it.deviceType
                            if (deviceType.isNotEmpty() && Integer.parseInt(it.deviceType) == 44) {
                                val deviceAddress = SPUtils.getInstance("config_user").getString("wear_f2_pro_device_address")
                                LescaleBleUtils.removeDeviceAndNotify(deviceAddress) {
                                    SPUtils.getInstance("config_user").remove("wear_f2_pro_device_address", true)
                                    SPUtils.getInstance("config_user").remove("wear_f2_pro_device_name", true)
                                }
                            }
                        }
                    }
                }
            }
        }

        //切换当前设备
        @JvmOverloads
        fun switchCurrentInterfaces(device: MyDevice, application: Application, toConnect: Boolean = true) {
            LogUtils.i("switchCurrentInterfaces",device.toString())
            // An unbonded device clears every interface and returns before the current device name
            // is stored.
            if (!device.isBonded) {
                keepOnlyInterfaces(intArrayOf())
                return
            }
            Constant.setCurrentDeviceName(application,device.deviceName)

            // Each branch prunes to its type's models and then registers through
            // setInterfaceAndRun, whose default isClear does not prune again. Types 3 and 14
            // reconnect by address, 6, 9, 12, 13 and 15 by name, and all of them only when
            // getBoundState is 2 and toConnect is true.
            when (Integer.parseInt(device.deviceType)) {
                3 -> {
                    val currentModel = Bluetooth.getDeviceModel(device.DeviceName)
                    keepOnlyInterfaces(intArrayOf(currentModel))
                    setInterfaceAndRun(currentModel)
                    if (getBoundState(currentModel) == 2 && toConnect) {
                        BleServiceHelper.getInstance().reconnectByAddress(currentModel, device.macAddress, false, false)
                    }
                }
                // Both 8 and 149 survive the prune, but only the model derived from the name is
                // registered and reconnected.
                6 -> {
                    keepOnlyInterfaces(intArrayOf(8, 149))
                    setInterfaceAndRun(Bluetooth.getDeviceModel(device.DeviceName))
                    if (getBoundState(Bluetooth.getDeviceModel(device.DeviceName)) == 2 && toConnect) {
                        BleServiceHelper.getInstance().reconnect(Bluetooth.getDeviceModel(device.DeviceName), device.deviceName, false, false)
                    }
                }
                // Type 8 reconnects each of models 26 and 33 whose isBonded check is true, without
                // reading toConnect. Model 26 uses the address from MyDevice.getBpmMacAddress, and
                // model 33 uses the device's own address.
                8 -> {
                    keepOnlyInterfaces(intArrayOf(26, 33))
                    setInterfaceAndRun(26)
                    setInterfaceAndRun(33)
                    val bpmDeviceMacAddress = MyDevice.getBpmMacAddress(device)
                    val er2DeviceMacAddress = device.macAddress
                    if (isBonded(26)) {
                        BleServiceHelper.getInstance().reconnectByAddress(26, bpmDeviceMacAddress, false, false)
                    }
                    if (isBonded(33)) {
                        BleServiceHelper.getInstance().reconnectByAddress(33, er2DeviceMacAddress, false, false)
                    }
                }
                9 -> {
                    keepOnlyInterfaces(intArrayOf(4))
                    // Types 9, 12, 13, 14 and 15 register with runRtImmediately true; types 3, 6
                    // and 8 keep the default of false.
                    setInterfaceAndRun(4, runRtImmediately = true)
                    if (getBoundState(4) == 2 && toConnect) {
                        BleServiceHelper.getInstance().reconnect(4, device.deviceName, false, false)
                    }
                }
                12 -> {
                    keepOnlyInterfaces(intArrayOf(19))
                    setInterfaceAndRun(19, runRtImmediately = true)
                    if (getBoundState(19) == 2 && toConnect) {
                        BleServiceHelper.getInstance().reconnect(19, device.deviceName, false, false)
                    }
                }
                13 -> {
                    keepOnlyInterfaces(intArrayOf(23))
                    setInterfaceAndRun(23, runRtImmediately = true)
                    if (getBoundState(23) == 2 && toConnect) {
                        BleServiceHelper.getInstance().reconnect(23, device.deviceName, false, false)
                    }
                }
                14 -> {
                    keepOnlyInterfaces(intArrayOf(43, 92))
                    // Both 43 and 92 are kept, but only the model that Bluetooth.getDeviceModel
                    // gives for the name is registered and reconnected.
                    setInterfaceAndRun(Bluetooth.getDeviceModel(device.DeviceName), runRtImmediately = true)
                    if (getBoundState(Bluetooth.getDeviceModel(device.DeviceName)) == 2 && toConnect) {
                        BleServiceHelper.getInstance().reconnectByAddress(Bluetooth.getDeviceModel(device.DeviceName), device.macAddress, false, false)
                    }
                }
                15 -> {
                    keepOnlyInterfaces(intArrayOf(30))
                    setInterfaceAndRun(30, runRtImmediately = true)
                    if (getBoundState(30) == 2 && toConnect) {
                        BleServiceHelper.getInstance().reconnect(30, device.deviceName, false, false)
                    }
                }
                else -> {
                    // Other types leave the helper's interface map untouched and let Device
                    // connect, passing toConnect along.
                    Device.getInstance().connectDevice(device, toConnect)
                }
            }
        }

        /**
         * @return SparseArray<Int> 返回需要监听的modelId
         */
        fun getModelIds(device: MyDevice?): SparseArray<Int>? {
            // A null or unbonded device gives an empty array rather than null, and so do types 4,
            // 7 and 10. Each model is stored as both key and value; for example, type 8 gives {26:
            // 26, 33: 33}.
            if (device == null || !device.isBonded) {
                return SparseArray()
            } else {
                val modelIds = SparseArray<Int>()
                val fromType = Integer.parseInt(device.DeviceType)
                when (fromType) {
                    3 -> {
                        val model = Bluetooth.getDeviceModel(device.DeviceName)
                        modelIds.put(model, model)
                    }
                    4, 7, 10 -> {
                    }
                    6 -> {
                        modelIds.put(8, 8)
                        modelIds.put(149, 149)
                    }
                    8 -> {
                        modelIds.put(26, 26)
                        modelIds.put(33, 33)
                    }
                    9 -> {
                        modelIds.put(4, 4)
                    }
                    12 -> {
                        modelIds.put(19, 19)
                    }
                    13 -> {
                        modelIds.put(23, 23)
                    }
                    14 -> {
                        modelIds.put(43, 43)
                        modelIds.put(92, 92)
                    }
                    15 -> {
                        modelIds.put(30, 30)
                    }
                    else -> {
                        // The !! throws NullPointerException when Device has no model list for the
                        // type; each element is converted with toInt before it is stored.
                        val models = Device.getInstance().getBluetoothModel(fromType)
                        for (model in models!!) {
                            modelIds.put(model.toInt(), model.toInt())
                        }
                    }
                }
                return modelIds
            }
        }

        fun setDelay(model: Int, delayMillis: Long) {
            // Stored per model by the helper; prepareModel and prepareModelWithDelay call this
            // before startRtTask.
            BleServiceHelper.getInstance().setRtDelay(model, delayMillis)
        }


        fun setBpUnit(model: Int, unit: Int) {
            LogUtils.i("bp3SetBpUnit, model = $model, unit = $unit")
            BleServiceHelper.getInstance().setBpUnit(model, unit)
        }

        fun getBp3Config(model: Int) {
            LogUtils.i("bp3GetConfig $model")
            // Same request as getConfig, with a different log line.
            BleServiceHelper.getInstance().getConfig(model)
        }

        fun getBp3TimingInfo(model: Int) {
            LogUtils.i("bp3GetTimingInfo, model = $model")
            BleServiceHelper.getInstance().getTimingInfo(model)
        }

        fun setBp3TimingInfo(model: Int, info: Bp3TimingInfo) {
            LogUtils.i("bp3SetTimingInfo, model = $model, info = $info")
            BleServiceHelper.getInstance().setTimingInfo(model, info)
        }

        fun getBp3WifiConfig(model: Int) {
            LogUtils.i("bp3GetWifiConfig $model")
            // Same request as fetchWifiConfig, with a fixed second argument of 0.
            BleServiceHelper.getInstance().getWifiConfig(model, 0)
        }

        fun setBp3BoundStatus(currentModel: Int, boundStatus: Int) {
            LogUtils.i("bp3SetBoundStatus")
            BleServiceHelper.getInstance().setBoundStatus(currentModel, boundStatus)
        }

        fun clearRecords(model: Int) = BleServiceHelper.getInstance().clearRecords(model)

        // 状态 1 表示已连接
        fun isBonded(model: Int): Boolean = getBoundState(model) == 1

        /**
         * Asks the helper directly, whereas isBonded(model) answers a similar question from
         * Device's state.
         */
        fun isConnected(model: Int): Boolean = BleServiceHelper.getInstance().isConnected(model)

        fun isConnected(device: MyDevice): Boolean = getDeviceBoundState(device) == 1

        fun setModelState(state: Int, model: Int) {
            // The helper takes model first, so the arguments are swapped relative to this method's
            // signature.
            BleServiceHelper.getInstance().setState(model, state)
        }

        fun connectModelType(model: Int, type: Int) {
            BleServiceHelper.getInstance().getFileList(model, type, 0L)
        }

        fun resetInterface() {
            // Always passes 18 and takes no model argument.
            BleServiceHelper.getInstance().reset(18)
        }

        fun fetchWifiConfig(model: Int){
            BleServiceHelper.getInstance().getWifiConfig(model, 0)
        }

        fun requestData(model: Int) {
            BleServiceHelper.getInstance().getRtData(model, 0)
        }

        fun refreshModel(model: Int) {
            BleServiceHelper.getInstance().getRtData(model, 0)
        }

        fun clearScanResults() {
            BleServiceHelper.getInstance().clearScanResults()
        }

        fun setBp2WifiConfig(config: Bp2WifiConfig, model: Int) {
            BleServiceHelper.getInstance().setBp2WifiConfig(model, config)
        }

        fun recoverDevice(device: MyDevice) {
            val deviceType = device.deviceType
            // Only types 3 and 6 request a file list, using the model derived from the name. Other
            // types are logged and ignored, not thrown as in readFileByDevice.
            when (Integer.parseInt(deviceType)) {
                3, 6-> {
                    recoverModel(Bluetooth.getDeviceModel(device.DeviceName))
                }
                else ->{
                    LogUtils.i("无法识别：deviceType=" + device.deviceType)
                }
            }
        }

        fun executeWithCallback(model: Int, result: () -> Unit) {
            // The callback is handed to the helper along with the stop request, and the helper
            // decides when it runs.
            BleServiceHelper.getInstance().stopRtTask(model, result)
        }

    }

}
