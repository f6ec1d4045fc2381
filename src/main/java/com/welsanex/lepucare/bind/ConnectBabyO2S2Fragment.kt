/*
 * Runs a scan, pair, connect and bind flow for oximeter devices inside a fragment, and reports
 * progress by posting integers on the "BleBindState" bus. Scan results arrive over LiveEventBus,
 * and the first one whose model is in currentModel and that passes PairDevice.pair starts a
 * connection and stops the scan. A sync event then asks for device info using the stored model.
 * The info event saves that info and binds the device held in the activity-scoped ScanViewModel,
 * once per scan. startScan resets the flags and arms a 15-second timeout that posts 4 unless a
 * later step cancels it first.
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
import com.welsanex.blepro.ble.cmd.OxyBleResponse.OxyInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import com.evvelor.lib.duoek.utils.modelsFirst
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectBabyO2S2Fragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ConnectBabyO2S2Fragment {
            return createFragment()
        }

        @JvmStatic
        fun createFragment(): ConnectBabyO2S2Fragment {
            val fragment = ConnectBabyO2S2Fragment()
            LogUtils.i("newInstance")
            return fragment
        }
    }

    /**
     * Lets only the first info event of a scan bind the device; startScan resets it.
     */
    private var isBind = false
    private var isConnecting = false //是否正在连接中
    private var isMultiply = false
    /**
     * Each assignment cancels the previous job first, so at most one timeout coroutine is pending.
     */
    var scanningTimeOut: Job? = null
    private val scanVM: ScanViewModel by activityViewModels()
    /**
     * Used both as the filter passed to startScanModels and as the check on each scan result's
     * model.
     */
    private var currentModel = modelsFirst
    /**
     * Replaced by device.model once a scanned device pairs; getInfo uses it.
     */
    private var current: Int = 29
    /**
     * 15 * 1000 gives 15,000 ms.
     */
    val outTime = 15 * 1000L //扫描超时时间

    private fun initLiveEvent() {

        // These observers use the fragment itself as lifecycle owner, so they stay active from
        // onCreate until onDestroy, not just while the view exists.
        LiveEventBus.get<HashMap<String, Any?>>("com.welsanex.ble.device.found.scanResult")
            .observe(this, { result ->
                val device = result["com.welsanex.ble.device.found.device"] as Bluetooth
                val scanResult= result["com.welsanex.ble.device.found.scanResult"] as ScanRecord
                if (!currentModel.contains(device.model)) {
                    return@observe
                }
                // Once a device has paired, later results are dropped until startScan clears the
                // flag.
                if (isConnecting) {
                    LogUtils.i("正在连接中，不再连接另一设备")
                    return@observe
                }
                // A name match cancels the timeout before pairing is checked, so if pairing then
                // fails, scanning goes on with no timeout.
                if (device.name.contains(getString(R.string.search_device_babyO2N))) {
                    scanningTimeOut?.cancel()
                    scanningTimeOut = null
                }
                val pairResult = PairDevice.pair(scanResult)
                LogUtils.i("配对结果 = $pairResult")
                if (pairResult) {
                    // A paired device of either model cancels the timeout before connecting, so no
                    // failure state is posted mid-connection.
                    scanningTimeOut?.cancel()
                    scanningTimeOut = null
                    current = device.model
                    // The info handler reads this value back through scanVM.bluetooth to bind it.
                    scanVM.mutableBluetooth.value = device
                    activity?.applicationContext?.let {
                        BleUtilService.connect(it, device)
                    }
                    isConnecting = true//开始连接设备后置为true
                    LiveEventBus.get<Int>("BleBindState").post(0)
                    BleUtilService.stopScan()
                }
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync")
            .observe(this, {
                // Only a true sync flag requests info.
                if (it.data as Boolean)
                    BleUtilService.getInfo(current)
            })


        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info")
            .observe(this, {
                BindDeviceUtils.saveOxyInfo(it.data as OxyInfo)
                OxySmartData.clearArrays()
                if (!isBind) {
                    isBind = true
                    scanningTimeOut?.cancel()
                    scanningTimeOut = null
                    val device =
                        scanVM.bluetooth.value as Bluetooth
                    // isBind is already true, so a failed bind is not retried on later info events
                    // until a new scan.
                    if (BleUtilService.bindDevice(it.data, device)) {
                        LiveEventBus.get<Int>("BleBindState").post(2)
                    }
                }
            })
    }

    private fun initVM() {
        // These observers are tied to viewLifecycleOwner, so a re-created view registers them
        // again.
        scanVM.scanning.observe(viewLifecycleOwner, {
            if (it) {
                startScan()
            } else {
                BleUtilService.stopScan()
            }
        })
        scanVM.enabled.observe(viewLifecycleOwner, {
            if (it) {
                startScan()
            }
        })
    }

    private fun startScan() {
        isBind = false;
        isConnecting = false //开始扫描，及时标记为未连接
        BleUtilService.startScanModels(currentModel, true)
        // The old timeout is cancelled so that a restarted scan gets a full 15 seconds.
        scanningTimeOut?.cancel()
        // lifecycleScope also cancels this job when the fragment is destroyed.
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)
            BleUtilService.stopScan()
            LogUtils.i("SCAN_FAILURE=============")
            LiveEventBus.get<Int>("BleBindState").post(4)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first scan neither arms a timeout nor resets the flags; only startScan does both.
        BleUtilService.startScanModels(currentModel)
        initLiveEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_connect_baby_o2s2, container, false)
        initVM()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        scanningTimeOut?.cancel()
        scanningTimeOut = null
    }

}
