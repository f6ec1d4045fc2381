/*
 * Runs scanning, pairing, connecting and binding for one device model chosen by the fragment's
 * arguments. onCreate reads the arguments, calls BleUtilService.setInterfaceAndRun and subscribes
 * to three bus events, and each view creation starts or stops scanning from the ScanViewModel
 * flags. A scan result for the matching model that passes PairDevice.pair starts a connection,
 * stops the scan and cancels the timeout. A time-sync event requests device info, and the info
 * event binds the device, saves it through RealmHelper and posts state 2. The handlers share
 * isConnecting, scanningTimeOut and the device held in scanVM.
 */
package com.welsanex.lepucare.bind

import android.bluetooth.le.ScanRecord
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp2DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.device.bpm.BpmViewModel
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectBp2Fragment : Fragment() {

    companion object {
        const val ARG_CURRENT_MODEL = "currentModel"
        const val ARG_IS_MULTIPLY = "isMultiply"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ConnectBp2Fragment.
         */
        @JvmStatic
        fun newInstance(curModel: Int, isMultiply: Boolean): ConnectBp2Fragment {
            val fragment = ConnectBp2Fragment()
            val  b = Bundle()
            b.putInt(ARG_CURRENT_MODEL, curModel)
            b.putBoolean(ARG_IS_MULTIPLY, isMultiply)
            fragment.arguments = b
            return fragment
        }
    }

    /**
     * Stays 0 when no arguments are set, and only scan results whose device.model equals it are
     * acted on.
     */
    private var currentModel = 0
    private var isMultiply = false
    /**
     * Both are activity-scoped, so the device written to scanVM here is seen by anything else in
     * the same activity that reads that view model.
     */
    private val scanVM: ScanViewModel by activityViewModels()
    private val bpmViewModel: BpmViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentModel = it.getInt(ARG_CURRENT_MODEL)
            isMultiply = it.getBoolean(ARG_IS_MULTIPLY)
        }
        BleUtilService.setInterfaceAndRun(currentModel)
        // The observers use the fragment itself as owner, not viewLifecycleOwner, so they stay
        // active across view recreation until the fragment is destroyed.
        initLiveEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_connect_bp2, container, false)
        BluetoothController.clear()
        initVM()
        return view
    }


    fun initLiveEvent() {
        LiveEventBus.get<HashMap<String, Any>>("com.welsanex.ble.device.found.scanResult")
            .observe(this) {
                val device = ( it?.get("com.welsanex.ble.device.found.device")) as Bluetooth
                val scanRecord = it?.get("com.welsanex.ble.device.found.scanResult") as ScanRecord
                // Results for other models are dropped, and once a connection has started every
                // later result is ignored until startScan clears isConnecting.
                if (currentModel != device.model) return@observe
                if (isConnecting) {
                    LogUtils.i( "正在连接中，不再连接另一设备")
                    return@observe
                }
                val isPair = PairDevice.pair(scanRecord)
                LogUtils.i("配对结果 = $isPair,${device.name}" )

                // The timeout job is cancelled first so it cannot stop the scan or post 4 after a
                // connection has begun, and the device is stored in scanVM before connecting so
                // the info handler can read it back from scanVM.bluetooth.
                if (isPair) {
                    scanningTimeOut?.cancel()
                    scanningTimeOut = null
                    scanVM.mutableBluetooth.value = device
                    BleUtilService.connect(requireContext(),device)
                    isConnecting = true
                    LiveEventBus.get<Int>("BleBindState").post(0)//正在连接
                    BleUtilService.stopScan()
                }
            }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2.info")
            .observe(this) {
                // Info arriving after scanVM reports connected, or while the fragment has no
                // activity, is ignored; requireContext below needs an attached fragment.
                if (scanVM.connected.value == true) return@observe
                val event = it as InterfaceEvent
                if (activity == null) return@observe
                val currentDevice = scanVM.bluetooth.value as Bluetooth

                val info = event.data as Bp2DeviceInfo
                LogUtils.i("currentDevice", currentDevice)

                val isSuccess = BleUtilService.bindDevice(info, currentDevice)
                // The name is stored, the info is saved and state 2 is posted only when bindDevice
                // returns true, and nothing is posted when it returns false.
                if (isSuccess) {
                    Constant.setCurrentDeviceName(requireContext(), currentDevice.name)
                    RealmHelper.saveBp2DeviceInfo(
                        currentDevice.device,
                        info,
                        info.bytes,
                        Constant.getSharedPrefHelper()
                    )
                    LiveEventBus.get<Int>("BleBindState").post(2)
                }
            }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2.sync.time")
            .observe(this) { event ->
                LogUtils.i("血压计同步设备时间成功")
                // Only a non-null event leads to a device-info request for currentModel.
                event?.let {
                    BleUtilService.getInfo(currentModel)
                }

            }
    }

    private fun initVM() {
        // Observed with viewLifecycleOwner, so the observer is attached again on each onCreateView
        // and removed with the view.
        scanVM.scanning.observe(viewLifecycleOwner, Observer {
            if (it) startScan()
            else BleUtilService.stopScan()
        })

        // Only a true value starts a scan, and a false value leaves any running scan alone.
        scanVM.enabled.observe(viewLifecycleOwner, {
            if (it) startScan()
        })
    }

    private fun startScan() {
        // Clearing the flag lets the next paired scan result start a connection again.
        isConnecting = false
        BleUtilService.startScan(currentModel,true)
        // The previous timeout job is cancelled first; with outTime of 15000 ms, a scan with no
        // pairing result stops after 15 s and posts state 4.
        scanningTimeOut?.cancel()
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)
            BleUtilService.stopScan()
            LiveEventBus.get<Int>("BleBindState").post(4)//搜索超时
        }
    }
    private var isConnecting = false

    var scanningTimeOut: Job? = null

    /**
     * The scan timeout in milliseconds.
     */
    val outTime: Long = 15000

    override fun onDestroy() {
        super.onDestroy()
        // lifecycleScope is cancelled on destroy anyway, and the field is also nulled here so no
        // stale job reference remains.
        scanningTimeOut?.cancel()
        scanningTimeOut = null
    }

}
