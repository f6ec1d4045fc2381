/*
 * Scans for one fixed model and pairs the first matching device through ICDeviceManager, reporting
 * progress as BleBindState codes: 0 when a device is found, 2 on a successful bind, and 4 on a
 * failed add or a scan timeout. Scanning starts in onCreate and restarts whenever the view model's
 * scanning or enabled flag turns true. Each restart arms a 15-second timeout job. Found-device
 * events are ignored once isConnecting is set, so only one device is added per scan.
 */
package com.welsanex.lepucare.bind

import android.bluetooth.le.ScanRecord
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import cn.galvilio.icdevicemanager.ICDeviceManager
import cn.galvilio.icdevicemanager.model.device.ICDevice
import cn.galvilio.icdevicemanager.model.other.ICConstant
import cn.galvilio.icdevicemanager.model.other.ICDeviceManagerConfig

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectF2ProFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ConnectF2ProFragment()

    }

    /**
     * 15 * 1000 = 15000 ms before an unanswered scan is stopped.
     */
    val outTime: Long = 15 * 1000L
    var scanningTimeOut: Job? = null

    private var currentModel: Int = 0

    /**
     * Cleared by startScan and by a failed add, so each scan attempts only one device at a time.
     */
    private var isConnecting = false
    var isBind: Boolean = false

    private val scanVM: ScanViewModel by activityViewModels()
    private val CURRENT_MODEL = "currentModel"
    private val IS_MULTIPLY = "isMultiply"



    private var isMultiply: Boolean = false

    /**
     * activityViewModels returns the activity-scoped instance, so this is the same ScanViewModel
     * as scanVM and the same one any fragment of the activity gets by activityViewModels.
     */
    private val appBleViewModel: ScanViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentModel = 163
        BleUtilService.startScan(currentModel, needPair = true)
        initLiveEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_connect_esh, container, false)
        initVM()
        return view
    }


    private fun initLiveEvent() {

        val config = ICDeviceManagerConfig()
        config.context = context
        // The manager is initialized here, before the found-device observer is registered, so it
        // is ready when addDevice runs.
        ICDeviceManager.shared().initMgrWithConfig(config)

        LiveEventBus.get<HashMap<String, Any?>>("com.welsanex.ble.device.found.scanResult").observe(this) {
            val data = it as HashMap<String, Any?>
            val bluetooth = data["com.welsanex.ble.device.found.device"] as Bluetooth
            val scanResult = data["com.welsanex.ble.device.found.scanResult"] as ScanRecord

            LogUtils.i("currentModel======${bluetooth.model}")

            // Results from other models are dropped; with currentModel 163, a result whose model
            // is anything else returns here.
            if (currentModel != bluetooth.model) return@observe

            if (isConnecting) {
                LogUtils.i("正在连接中，不再连接另一设备")
                return@observe
            }

            // 找到了设备，停掉超时任务
            scanningTimeOut?.let {
                it.cancel()
                scanningTimeOut = null
            }

            LiveEventBus.get<Int>("BleBindState").post(0)

            val device = ICDevice()
            device.macAddr = bluetooth.macAddr

            // Set before the addDevice call, not in its callback, so a second result arriving
            // before the callback is already refused, and a failing callback can clear it.
            isConnecting = true
            // Bind runs only on a success code; other codes clear the connecting state and post
            // state 4, since the timeout has already been cancelled.
            ICDeviceManager.shared().addDevice(device) { device, code ->
                LogUtils.i("LescaleBleUtils", "addDevice deviceName == ${device.macAddr} | code == $code")
                if (code == ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess) {
                    // Publishing the found device first lets it be read back as the view model's
                    // current Bluetooth for bindDevice.
                    appBleViewModel.mutableBluetooth.value = bluetooth
                    val currentDevice = appBleViewModel.bluetooth.value as Bluetooth
                    if (BleUtilService.bindDevice("", currentDevice)) {
                        LiveEventBus.get<Int>("BleBindState").post(2)

                    }
                } else {
                    isConnecting = false
                    LiveEventBus.get<Int>("BleBindState").post(4)
                }
            }

            // Runs right after addDevice is issued, without waiting for its callback.
            BleUtilService.stopScan()
        }
    }

    private fun initVM() {
        // Scanning true restarts the scan and its timeout; false stops the scan but leaves any
        // pending timeout job running.
        appBleViewModel.scanning.observe(viewLifecycleOwner) {
            if (it) {
                startScan()
            } else {
                BleUtilService.stopScan()
            }

        }

        appBleViewModel.enabled.observe(viewLifecycleOwner) {
            if (it) {
                startScan()
            }
        }
    }

    // 开始扫描，并监听超时
    private fun startScan() {
        LogUtils.i("startScan=======")
        // Resets both flags so a new scan can accept a device again.
        isBind = false
        isConnecting = false
        BleUtilService.startScan(currentModel, true)

        // 15 秒后还没连接上就停止扫描
        scanningTimeOut?.cancel()
        // Any earlier timeout was cancelled just above, so only the latest scan's job can stop
        // scanning and post state 4.
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)
            BleUtilService.stopScan()
            // 扫描超时
            LiveEventBus.get<Int>("BleBindState").post(4)
        }
    }
}
