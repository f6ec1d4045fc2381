/*
 * Runs the scan, pair and bind flow for one device model inside a fragment. onCreate reads the
 * model and flag arguments, starts the BleUtilService interface for that model and subscribes to
 * bus events. The view then ties scanning to the shared ScanViewModel's scanning and enabled
 * flags. Each scan arms a timeout that posts 4 on "BleBindState". A matching device that pairs is
 * stored in the view model and connected (posting 0); its later info event binds and saves it
 * (posting 2), and a time-sync event requests that info.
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
import com.welsanex.blepro.ble.data.Bp2DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.lepucare.R
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectBp2AFragment : Fragment() {
    /**
     * Model number taken from the arguments; scan results whose Bluetooth.model differs from it
     * are dropped.
     */
    private var currentModel = 0
    private var isMultiply = false
    /**
     * Set once a paired device is being connected so that further scan results are ignored; each
     * startScan clears it.
     */
    private var isConnecting = false

    private val scanVM: ScanViewModel by activityViewModels()



    companion object {
        const val ARG_CURRENT_MODEL = "currentModel"
        const val ARG_IS_MULTIPLY = "isMultiply"

        @JvmStatic
        fun newInstance(curModel: Int, isMultiply: Boolean) =
            ConnectBp2AFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CURRENT_MODEL, curModel)
                    putBoolean(ARG_IS_MULTIPLY, isMultiply)
                }
            }
    }

    /**
     * Bound to viewLifecycleOwner so the observers end with the view; scanning false stops the
     * scan, while enabled false changes nothing.
     */
    private fun initVM() {
        scanVM.scanning.observe(viewLifecycleOwner) {
            if (it) startScan() else BleUtilService.stopScan()
        }


        scanVM.enabled.observe(viewLifecycleOwner) {
            if (it) startScan()
        }
    }

    var scanningTimeOut: Job? = null
    /**
     * Scan timeout in milliseconds: 15 * 1000 = 15000, i.e. 15 seconds.
     */
    val outTime: Long = 15 * 1000L

    /**
     * Any earlier timeout job is cancelled before a new one is launched, so repeated calls keep a
     * single timer; lifecycleScope also cancels it when the fragment is destroyed.
     */
    private fun startScan() {
        isConnecting = false
        BleUtilService.startScan(currentModel, true)

        // Stop scanning and report a timeout if no device was paired in time
        scanningTimeOut?.cancel()
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)
            BleUtilService.stopScan()

            LiveEventBus.get<Int>("BleBindState").post(4)
        }
    }


    /**
     * Observers use the fragment itself as owner, so they are registered once from onCreate and
     * outlive view recreation.
     */
    fun initLiveEvent() {
        LiveEventBus.get<HashMap<String, Any?>>("com.welsanex.ble.device.found.scanResult")
            .observe(this, { map ->
                val bluetooth = map["com.welsanex.ble.device.found.device"] as Bluetooth
                val r = map["com.welsanex.ble.device.found.scanResult"] as ScanRecord
                if (currentModel != bluetooth.model) {
                    return@observe
                }

                if (isConnecting) {
                    LogUtils.i("正在连接中，不再连接另一设备")
                    return@observe
                }

                // Pairing is decided from the advertisement record alone; the timeout is cancelled
                // first so it cannot post 4 after a connection has started.
                val isPaired = PairDevice.pair(r)
                LogUtils.i("配对结果 = ${isPaired},${bluetooth.name}")
                if (isPaired) {

                    if (scanningTimeOut != null) {
                        scanningTimeOut?.cancel()
                        scanningTimeOut = null
                    }

                    // Stored before connecting because the info handler below reads the device
                    // back from scanVM.bluetooth.
                    scanVM.mutableBluetooth.value = bluetooth

                    BleUtilService.connect(requireContext(), bluetooth)
                    isConnecting = true
                    LiveEventBus.get<Int>("BleBindState").post(0)
                    BleUtilService.stopScan()
                }
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2.info")
            .observe(this, { event ->

                if (scanVM.connected.value == true) {
                    return@observe
                }
                val interfaceEvent = event as InterfaceEvent
                if (activity != null) {
                    // The cast needs a device to have been stored by the scan handler; a null
                    // value would throw here.
                    val currentDevice = scanVM.bluetooth.value as Bluetooth
                    val info = interfaceEvent.data as Bp2DeviceInfo
                    LogUtils.i("currentDevice",currentDevice)

                    // Only a successful bind saves the device name, persists the info with its raw
                    // bytes and posts state 2.
                    if (BleUtilService.bindDevice(info, currentDevice)) {

                        Constant.setCurrentDeviceName(
                            requireContext(),
                            currentDevice.name
                        )

                        RealmHelper.saveBp2DeviceInfo(
                            currentDevice.device,
                            info, info.bytes,
                            Constant.getSharedPrefHelper()
                        )

                        LiveEventBus.get<Int>("BleBindState").post(0x02)
                    }

                }
            })


        //血压计同步设备时间成功
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2.sync.time").observe(this, { s ->
            LogUtils.i("血压计同步设备时间成功")
            if (s != null) {
                //血压计同步完成时间后请求一次设备信息
                BleUtilService.getInfo(currentModel)
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentModel = it.getInt(ARG_CURRENT_MODEL)
            isMultiply = it.getBoolean(ARG_IS_MULTIPLY)
        }

        // Uses the model read just above, so it must run after the arguments are applied.
        BleUtilService.setInterfaceAndRun(currentModel)

        initLiveEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragemnt_connect_bp2_a, container, false)
        // Cleared before initVM so any scan the observers start begins from an empty controller.
        BluetoothController.clear()
        initVM()
        return root
    }


    override fun onDestroy() {
        super.onDestroy()
        if (scanningTimeOut != null) {
            scanningTimeOut?.cancel()
            scanningTimeOut = null
        }
    }


}
