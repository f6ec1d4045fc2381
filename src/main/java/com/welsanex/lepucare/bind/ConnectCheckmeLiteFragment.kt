/*
 * Connects to a device of one model and binds it. Scanning is started by the shared view model's
 * flags and stopped after 15 s by a timeout job that posts "BleBindState" 4. Scan results for this
 * model are filtered, and the first one whose name contains "Pulsebit" is connected, with state 0
 * posted. A later successful time-set event triggers an info request. The returned info is used to
 * bind the device and save its details, after which state 2 is posted.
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
import com.welsanex.blepro.ble.cmd.PulsebitBleResponse.DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectCheckmeLiteFragment : Fragment() {
    /**
     * Model code read from the arguments in onCreate. Scan results whose model differs are
     * dropped, and the same code is passed to setInterfaceAndRun, startScan and getInfo.
     */
    private var currentModel = 0

    private var isConnecting = false
    private val scanVM: ScanViewModel by activityViewModels()
    private var isMultiply = false
    /**
     * Scan timeout in milliseconds, used as the delay of the timeout job in startScan.
     */
    val outTime = 15000L
    /**
     * Pending timeout job. It is cancelled when a device is chosen, when a new scan starts, and in
     * onDestroy.
     */
    var scanningTimeOut: Job? = null

    private fun initLiveEvent() {
        // Observers use the fragment, not its view, as lifecycle owner, so they stay active until
        // the fragment is destroyed.
        LiveEventBus.get<HashMap<String, Any?>>("com.welsanex.ble.device.found.device").observe(this) {
            LogUtils.i("EventDeviceFound_Device:")
        }
        //这里统一处理了设备扫描，目前只允许连接别一种设备
        LiveEventBus.get<HashMap<String, Any?>>("com.welsanex.ble.device.found.scanResult").observe(this) {
            // The device and its ScanRecord come from the same map under two different keys. A
            // missing or wrongly typed entry makes these casts throw.
            val map = it as HashMap<String, Any?>
            val bluetooth: Bluetooth = map["com.welsanex.ble.device.found.device"] as Bluetooth
            LogUtils.i("EventDeviceFound_ScanRecord:" + bluetooth.name)
            val scanRecord: ScanRecord = map["com.welsanex.ble.device.found.scanResult"] as ScanRecord
            if (currentModel != bluetooth.model) return@observe
            // Only the first matching device is connected. Later results are ignored until
            // isConnecting changes; a new scan resets it.
            if (isConnecting) {
                LogUtils.i("正在连接中，不再连接另一设备")
                return@observe
            }
            val name = bluetooth.name
            // Only names containing "Pulsebit" start a connection. Other devices of the same model
            // are ignored, and the scan runs on until the timeout.
            if (name.contains("Pulsebit")) {
                // The timeout is cancelled first so it cannot stop the scan or post state 4 once
                // connecting has begun. The device is stored in the view model before connecting
                // so the info handler can read it later.
                scanningTimeOut?.cancel()
                scanningTimeOut = null
                LiveEventBus.get<Any>("BleBindState").post(0)
                scanVM.mutableBluetooth.value = bluetooth
                activity?.applicationContext?.let { BleUtilService.connect(it, bluetooth) }
                // Set after the connect call. Further matching results are then rejected until
                // startScan resets the flag.
                isConnecting = true
                BleUtilService.stopScan()
            }

        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pulsebit.set.time").observe(this) {
            val success = it.data as Boolean
            // Info is requested only when the time-set result is true. A false result ends the
            // flow here, with no state posted.
            if (success) {
                BleUtilService.getInfo(currentModel)
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pulsebit.device.info").observe(this){
           // Reads the device stored in the view model when the connection began.
           val bluetooth =  scanVM.bluetooth.value as Bluetooth
           val deviceInfo = it.data as DeviceInfo
           // bindDevice receives the raw event data. Only on success are the serial number and
           // firmware version saved, with the fixed value 33, and state 2 posted.
           val success = BleUtilService.bindDevice(it.data, bluetooth)
           if(success){
               RealmHelper.saveBloodGluDeviceInfo(bluetooth.device,deviceInfo.sn,deviceInfo.fwVersion,Constant.getSharedPrefHelper(),33)
               LiveEventBus.get<Any>("BleBindState").post(2)
           }
        }
    }

    private fun initVM() {
        // Observed with the view lifecycle, since initVM runs from onCreateView. Once a view
        // exists, true starts a scan and false stops it.
        scanVM.scanning.observe(viewLifecycleOwner) {
            if (it) {
                LogUtils.i("startScan")
                startScan()
            } else {
                BleUtilService.stopScan()
            }
        }
        // A true value here also starts a scan. Because startScan cancels the earlier timer,
        // overlapping triggers leave only one timeout running.
        scanVM.enabled.observe(viewLifecycleOwner) {
            if (it) {
                LogUtils.i("startScan")
                startScan()
            }
        }
    }

    private fun startScan() {
        // Cleared so that results from this scan can connect again.
        isConnecting = false
        BleUtilService.startScan(currentModel, true)
        // Cancels any earlier timeout job before replacing it, so only one timer can stop the scan.
        scanningTimeOut?.cancel()
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)
            BleUtilService.stopScan()
            LiveEventBus.get<Any>("BleBindState").post(4)
        }

    }


    companion object {

        /**
         * Argument keys shared by newInstance and onCreate.
         */
        const val CURRENT_MODEL = "currentModel"
        const val IS_MULTIPLY = "isMultiply"

        @JvmStatic
        fun newInstance(currentModel: Int, isMultiply: Boolean) =
            ConnectCheckmeLiteFragment().apply {
                arguments = Bundle().apply {
                    putInt(CURRENT_MODEL, currentModel)
                    putBoolean(IS_MULTIPLY, isMultiply)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentModel = it.getInt(CURRENT_MODEL)
            isMultiply = it.getBoolean(IS_MULTIPLY)
        }
        // Runs once per fragment creation, before the event observers are registered, with the
        // model code and fixed flags.
        BleUtilService.setInterfaceAndRun(currentModel, false, true)
        initLiveEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_check_me_lite, container, false)
        initVM()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Prevents the timeout from stopping the scan or posting state 4 after the fragment is
        // gone.
        scanningTimeOut?.cancel()
        scanningTimeOut = null
    }


}
