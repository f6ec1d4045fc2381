/*
 * Scans for devices of the model passed to newInstance, connects to the first one whose scan
 * record passes PairDevice.pair, and binds it once its info arrives. In onCreate it reads the
 * arguments, calls setInterfaceAndRun and registers the bus observers. onCreateView then links the
 * view model's scanning and enabled flags to startScan and stopScan. Progress goes out on
 * "BleBindState": 0 when connecting, 2 when bound and 4 when the scan times out. The isConnecting
 * and isBind flags stop a second connect or bind until startScan clears them.
 */
package com.welsanex.lepucare.bind

import com.welsanex.lepucare.R
import android.bluetooth.le.ScanRecord
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.OxyBleResponse.OxyInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectO2Fragment : Fragment() {

    /**
     * Set when the first paired device starts connecting, so later scan results are ignored until
     * startScan resets it.
     */
    private var isConnecting: Boolean = false
    private var currentModel: Int = 0
    private var isMultiply: Boolean = false
    /**
     * The scan timeout in milliseconds: 15 * 1000 = 15000, so 15 seconds.
     */
    val outTime: Long = 15 * 1000
    /**
     * Makes bindDevice run at most once per scan, even if several info events arrive.
     */
    var isBind: Boolean = false
    /**
     * The pending timeout job; it is cancelled when a device pairs, when a new scan starts, or on
     * destroy.
     */
    var scanningTimeOut: Job? = null
    private val appBleViewModel: ScanViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(currentModel: Int, isMultiply: Boolean): ConnectO2Fragment {
            return ConnectO2Fragment().apply {
                LogUtils.i("newInstance")
                arguments = Bundle().apply {
                    putInt("currentModel", currentModel)
                    putBoolean("isMultiply", isMultiply)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, currentModel stays 0 and isMultiply stays false.
        arguments?.let {
            currentModel = it.getInt("currentModel", 0)
            isMultiply = it.getBoolean("isMultiply")
        }

        BleUtilService.setInterfaceAndRun(currentModel, runRtImmediately = true)
        initLiveEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_item, container, false)

        initVM()

        return view
    }

    private fun initLiveEvent() {
        LiveEventBus.get<HashMap<String, Any?>>("com.welsanex.ble.device.found.scanResult").observe(this) {
            val devInfo = it as HashMap<String, Any?>
            // Both casts throw if the map lacks these keys or holds other types.
            val bluetooth = devInfo["com.welsanex.ble.device.found.device"] as Bluetooth
            val scanRecord = devInfo["com.welsanex.ble.device.found.scanResult"] as ScanRecord

            if (currentModel != bluetooth.model) {
                return@observe
            }

            if (isConnecting) {
                LogUtils.i("正在连接中，不再连接另一设备")
                return@observe
            }

            val pair = PairDevice.pair(scanRecord)
            LogUtils.i("配对结果 = $pair")

            if (pair) {
                // Cancelling here stops the timer from posting 4 after a connection has already
                // begun.
                scanningTimeOut?.let {
                    it?.cancel()
                    scanningTimeOut = null
                }
                LiveEventBus.get<Int>("BleBindState").post(0)// 正在连接
                // The info handler reads this value later when it calls bindDevice.
                appBleViewModel.mutableBluetooth.value = bluetooth
                activity?.applicationContext?.let {
                    BleUtilService.connect(it, bluetooth)
                }
                isConnecting = true
                BleUtilService.stopScan()
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync").observe(this) {
            val isSync = (it as InterfaceEvent).data as Boolean
            if (isSync) {
                // Only a true sync flag asks for device info; false is ignored.
                BleUtilService.getInfo(currentModel)
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this) {
            val oxyInfo = (it as InterfaceEvent).data as OxyInfo
            BindDeviceUtils.saveOxyInfo(oxyInfo)
            OxySmartData.clearArrays()
            // isBind is set before bindDevice runs, so a failed bind is not retried until
            // startScan clears the flag.
            if (isBind) return@observe
            isBind = true
            if (BleUtilService.bindDevice(
                    it.data,
                    appBleViewModel.bluetooth.value as Bluetooth
                )
            ) {
                LiveEventBus.get<Int>("BleBindState").post(2) // 连接成功
            }
        }
    }

    private fun initVM() {
        // These observers use the view's lifecycle, so they are removed with the view, unlike the
        // bus observers from onCreate.
        appBleViewModel.scanning.observe(viewLifecycleOwner) {
            if (it) startScan()
            else {
                BleUtilService.stopScan()
            }
        }
        // Only a true value starts a scan; false is ignored here.
        appBleViewModel.enabled.observe(viewLifecycleOwner) {
            if (it) {
                startScan()
            }
        }
    }

    private fun startScan() {
        isBind = false
        isConnecting = false
        BleUtilService.startScan(currentModel, true)

        // stop scanning and report a timeout if nothing was bound in time
        scanningTimeOut?.cancel()
        scanningTimeOut = lifecycleScope.launch {
            // For example, if nothing pairs within 15000 ms, the scan stops and 4 is posted.
            delay(outTime)
            BleUtilService.stopScan()
            LiveEventBus.get<Int>("BleBindState").post(4)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scanningTimeOut?.let {
            it?.cancel()
            scanningTimeOut = null
        }
    }
}
