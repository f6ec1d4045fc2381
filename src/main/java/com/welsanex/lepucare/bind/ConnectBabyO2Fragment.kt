/*
 * Runs one scan, pair and bind cycle for a single device model and reports progress as integers on
 * the "BleBindState" bus key. Scanning follows the shared ScanViewModel's scanning and enabled
 * flags. Each start arms a timer that stops the scan and posts 4 unless a found device whose name
 * contains the babyO2 search string cancels it first. A scan record accepted by PairDevice.pair
 * starts a connect and posts 0. The later sync event requests info, and the info event saves it
 * and binds, posting 2 on success.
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
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectBabyO2Fragment : Fragment() {

    /**
     * Stays 0 until onCreate reads the arguments; found-device events for any other model are
     * ignored.
     */
    private var currentModel = 0
    private var isMultiply = false
    var isBind = false

    /**
     * Set after the first accepted pairing so later scan results in the same cycle are dropped;
     * only startScan clears it.
     */
    private var isConnecting = false

    private val scanVM by activityViewModels<ScanViewModel>()

    /**
     * Timeout in milliseconds for one scan cycle.
     */
    val outTime: Long = 15000
    var scanningTimeOut: Job? = null

    companion object {
        @JvmStatic
        fun newInstance(currentModel: Int, isMultiply: Boolean): ConnectBabyO2Fragment {
            return ConnectBabyO2Fragment().apply {
                LogUtils.i("newInstance")
                val bundle = Bundle().apply {
                    putInt("currentModel", currentModel)
                    putBoolean("isMultiply", isMultiply)
                }
                arguments = bundle
            }
        }
    }

    private fun initLiveEvent() {
        // Registered in onCreate with the fragment as owner, so these events reach it for the
        // fragment's whole lifecycle, not just while its view exists.
        LiveEventBus.get<HashMap<String, Any?>>("com.welsanex.ble.device.found.scanResult").observe(this) { map ->
            val device = map["com.welsanex.ble.device.found.device"] as Bluetooth
            val scanResult = map["com.welsanex.ble.device.found.scanResult"] as ScanRecord

            if (currentModel != device.model) {
                return@observe
            }
            if (isConnecting) {
                LogUtils.i("正在连接中，不再连接另一设备")
                return@observe
            }
            // The timeout is cancelled on a name match even if pairing below then fails.
            if (device.name.contains(getString(R.string.search_device_babyO2))) {
                scanningTimeOut?.let {
                    it.cancel()
                    scanningTimeOut = null
                }
            }
            val pair = PairDevice.pair(scanResult)
            LogUtils.i("配对结果 = $pair")
            if (pair) {
                LiveEventBus.get<Any>("BleBindState").post(0)
                scanVM.mutableBluetooth.value = device
                activity?.applicationContext?.let {
                    BleUtilService.connect(it, device)
                }
                isConnecting = true

                BleUtilService.stopScan()
            }
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync").observe(this) { event ->
            if (event.data as Boolean) {
                BleUtilService.getInfo(currentModel)
            }
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this) { event ->
            BindDeviceUtils.saveOxyInfo(event.data as OxyBleResponse.OxyInfo)
            OxySmartData.clearArrays()
            // Info can arrive more than once; saving and clearing run every time, but binding runs
            // once per scan cycle.
            if (isBind) return@observe
            isBind = true
            if (BleUtilService.bindDevice(event.data, scanVM.bluetooth.value as Bluetooth)) {
                LiveEventBus.get<Any>("BleBindState").post(2)
            }
        }
    }

    private fun initVM() {
        scanVM.scanning.observe(viewLifecycleOwner) {
            if (it) {
                // A true value restarts the whole cycle, including flags and timer.
                startScan()
            } else {
                BleUtilService.stopScan()
            }
        }
        scanVM.enabled.observe(viewLifecycleOwner) {
            if (it) {
                startScan()
            }
        }
    }

    /**
     * Clears both flags so a new cycle can connect and bind again.
     */
    private fun startScan() {
        isBind = false
        isConnecting = false
        BleUtilService.startScan(currentModel, true)

        // Stop scanning and report a timeout if nothing was bound in time
        scanningTimeOut?.cancel()
        // Cancelling first leaves one pending timeout however often scanning restarts;
        // lifecycleScope also cancels it when the fragment is destroyed.
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)
            BleUtilService.stopScan()
            LiveEventBus.get<Any>("BleBindState").post(4)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentModel = it.getInt("currentModel")
            isMultiply = it.getBoolean("isMultiply")
        }
        // Runs before initLiveEvent, so the interface is set up before any observers are
        // registered.
        BleUtilService.setInterfaceAndRun(currentModel, isClear = true)
        initLiveEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_connect, container, false)
        // Uses viewLifecycleOwner, so these observers are removed with the view and added again
        // when it is recreated.
        initVM()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending timeout so no timeout state is posted after the fragment is gone.
        scanningTimeOut?.let {
            it.cancel()
            scanningTimeOut = null
        }
    }

}
