/*
 * Drives device binding on this screen: it scans for the requested models, connects to the first
 * result that passes pairing, and reports progress through the "BleBindState" bus. After a
 * connection, the set-time event triggers a switcher-state request, and the config event stores
 * the heart-rate switch and requests device info. The info event then binds the device and saves
 * its name and raw info bytes. The scan view model's flags start and stop scanning, and a
 * 15-second timer ends a scan that finds nothing. Without "currentModel" in the arguments, no bus
 * observers are registered and scans return early.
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
import com.welsanex.blepro.ble.data.Er2Config
import com.welsanex.blepro.ble.data.Er2DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.device.er2.Er2ViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectDuoekFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(currentModel: IntArray, isMultiply: Boolean): ConnectDuoekFragment {
            val fragment = ConnectDuoekFragment()
            LogUtils.i("newInstance")
            val bundle = Bundle()
            bundle.putIntArray("currentModel",currentModel)
            bundle.putBoolean("isMultiply",isMultiply)
            fragment.arguments = bundle

            return fragment
        }
    }

    private var currentModel: IntArray? = null

    private val scanVM by activityViewModels<ScanViewModel>()

    private val er2ViewModel by activityViewModels<Er2ViewModel>()

    /**
     * Set on the first accepted result so later scan results are ignored; startScan clears it for
     * each new scan.
     */
    private var isConnecting = false //是否开始连接一个设备

    val outTime = 15_000L //扫描超时时间
    var scanningTimeOut: Job? = null

    override fun onDestroy() {
        super.onDestroy()

        // If no model list was given, or the list contains 33, an unbonded current device is
        // disconnected here and any pending timeout is cancelled.
        if (currentModel == null || currentModel?.contains(33) == true) {
            // 如果是绑定DUOEK，等全部配置完成后，再判断是否需要disconnect
            if (!BindDeviceUtils.findCurrentDevice().isBonded) {
                BleUtilService.disconnect(
                    26,
                    false
                )

                scanningTimeOut?.cancel()
                scanningTimeOut = null
            }
        }

    }

    private fun initLiveEvent() {
        // Bus observers use the fragment as owner, so they stay active across view recreation
        // until onDestroy.
        LiveEventBus.get<Any>("com.welsanex.ble.device.found.scanResult").observe(this,  Observer<Any> {

            val currentModel = currentModel ?: return@Observer
            val result = it as HashMap<String, Any?>

            val device: Bluetooth = result["com.welsanex.ble.device.found.device"] as Bluetooth
            val scanRecord: ScanRecord = result["com.welsanex.ble.device.found.scanResult"] as ScanRecord

            // A result whose model is not in the list is ignored, e.g. list [33] with device.model
            // 5.
            if (!currentModel.contains(device.model)) return@Observer

            if (isConnecting) {
                LogUtils.i("正在连接中，不再连接另一设备")
                return@Observer
            }

            // Only these names stop the timeout, and they stop it before pairing is checked, so a
            // failed pairing leaves no timer running; other names keep the timer alive.
            if( (device.name.contains("DuoEK")) || (device.name.contains("ER2-S"))){
                scanningTimeOut?.cancel()
                scanningTimeOut = null
            }
            // 配对
            val data = PairDevice.pair(scanRecord)
            LogUtils.i("配对结果 = $data")

            // Bind state 0 is posted and the device is stored in both view models before
            // connecting; the info handler later reads it back from scanVM.
            if (data) {
                LiveEventBus.get<Int>("BleBindState").post(0)

                er2ViewModel.bluetooth.value = device
                scanVM.mutableBluetooth.value = device

                BleUtilService.connect(requireContext(), device)

                // Set after connect is requested, so results arriving before this line could still
                // start another connection.
                isConnecting = true

                BleUtilService.stopScan()
            }
        })


        LiveEventBus.get<Any>("com.welsanex.ble.er2.info").observe(
            this, Observer<Any> {

                val event: InterfaceEvent = it as InterfaceEvent

                // The handler returns when the fragment is detached, because requireContext below
                // would throw.
                if (activity == null) return@Observer

                LogUtils.i( "EventEr2SetTime2=========")
                // This assumes a device was stored during the scan; if none was, the !! throws.
                val bluetooth = scanVM.bluetooth.value!!
                val info: Er2DeviceInfo = event.data as Er2DeviceInfo
                // Name and raw info are saved, and state 2 posted, only when bindDevice returns
                // true.
                if(BleUtilService.bindDevice(info,bluetooth)){
                    // 配对成功保存设备信息
                    Constant.setCurrentDeviceName(requireContext(),bluetooth.name)
                    //保存数据库
                    RealmHelper.saveRawDeviceInfo(bluetooth.device,info.bytes, Constant.getSharedPrefHelper())

                    LiveEventBus.get<Int>("BleBindState").post(2)
                }

            }
        )

        LiveEventBus.get<Any>("com.welsanex.ble.er2.set.time").observe(
            this, Observer<Any> {

                val event: InterfaceEvent = it as InterfaceEvent

                LogUtils.i( "EventEr2SetTime=========")
                // 3.获取配置
                BleUtilService.getSwitcherState(event.model)

            }
        )

        // Third step after set-time: the config's hrSwitch is kept in er2ViewModel before device
        // info is requested, which leads to the info handler.
        LiveEventBus.get<Any>("com.welsanex.ble.er2.get.config").observe(
            this, Observer<Any> {

                LogUtils.i( "EventEr2SetTime1=========")
                val event: InterfaceEvent = it as InterfaceEvent

                val config: Er2Config = event.data as Er2Config
                er2ViewModel.switcherState.value = config.hrSwitch

                // 4.获取信息
                BleUtilService.getInfo(event.model)

            }
        )

    }

    /**
     * 初始化每次进入页面需要的类
     */
    private fun initVM() {
        // Tied to viewLifecycleOwner because initVM runs in every onCreateView, so observers from
        // an old view don't stay active.
        scanVM.scanning.observe(viewLifecycleOwner) { scan ->
            if (scan) {
                // 开始扫描
                startScan()
            } else {
                // 停止扫描
                BleUtilService.stopScan()
            }
        }
        // Any emitted value, true or false, restarts scanning; the value itself is not read.
        scanVM.enabled.observe(viewLifecycleOwner) {
            startScan()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentModel = it.getIntArray("currentModel")
        }
        // Interfaces are set and bus observers registered only when a model list is present.
        currentModel?.apply {
            BleUtilService.setInterfaces(this)
            initLiveEvent()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_connect_duoek, container, false)
        initVM()
        return view
    }

    private fun startScan(){
        val currentModel  = currentModel ?: return

        // Cleared here so a new scan can accept a device after an earlier connection attempt.
        isConnecting = false
        BleUtilService.startScanModels(currentModel,true)

        // The job from any earlier call is cancelled before a new one starts, so only one timer
        // can fire and state 4 is posted at most once per scan.
        scanningTimeOut?.cancel()
        // Runs in lifecycleScope, so the timer is cancelled when the fragment is destroyed; after
        // 15000 ms it stops the scan and posts state 4.
        scanningTimeOut =  lifecycleScope.launch {
            delay(outTime)
            BleUtilService.stopScan()
            // 扫描超时
            LiveEventBus.get<Int>("BleBindState").post(4)
        }
    }

}
