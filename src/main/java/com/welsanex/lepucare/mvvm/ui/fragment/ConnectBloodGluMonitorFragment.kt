/*
 * Pairs a blood glucose meter by scanning for devices of model 82, connecting to the first match,
 * asking for its device info once the link is ready, then binding and saving it locally. Control
 * moves through bus events: a found device cancels the scan timer and starts a connection, the
 * ready event requests info, and the info event binds the device and posts bind state 2. Scans
 * start from the shared ScanViewModel's scanning and enabled flags, and a 15 s timer stops an
 * unanswered scan and posts state 4. The isConnecting flag blocks a second connection until
 * startScan clears it.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ScanViewModel
import com.welsanex.lepucare.mvvm.base.BaseFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectBloodGluMonitorFragment : BaseFragment() {

    companion object{
        fun newInstance() = ConnectBloodGluMonitorFragment()
    }
        var scanningTimeOut: Job? = null
        /**
         * Timeout in milliseconds: 15000 is 15 s.
         */
        val outTime = 15000L

        /**
         * Set true after a connect call and cleared only by startScan, so found events in between
         * are ignored.
         */
        private var isConnecting = false

    private val scanVM by activityViewModels<ScanViewModel>()
    /**
     * Compared with each found device's model and passed to prepareModel, startScan and getInfo.
     */
    private val currentModel = 82

    override fun getLayoutId(): Int {
        return R.layout.fragment_blood_glu_monitor_tips
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BleUtilService.prepareModel(currentModel)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BluetoothController.clear()
        initLiveEvent()
            // Runs after initLiveEvent, so the bus observers are registered before any scan that
            // initVM starts.
            initVM()

    }
        // 观察 BLE 事件
        private fun initLiveEvent() {
            LiveEventBus
                .get<Bluetooth>("com.welsanex.ble.device.found")
                .observe(viewLifecycleOwner) { event ->
                    LogUtils.i("EventDeviceFound")
                    if (isConnecting) {
                        LogUtils.i("血糖仪", "正在连接中，不再连接另一设备")
                        return@observe
                    } else {
                        val blueTooth: Bluetooth? = event
                        if (blueTooth != null) {
                            // A device of another model is dropped and isConnecting is left
                            // unchanged, so the scan keeps waiting for a match.
                            if (currentModel != blueTooth.model) {
                                return@observe
                            }
                            LiveEventBus.get<Int>("BleBindState")
                                .post(0)
                            // Once the timer is cancelled, this scan is no longer stopped on
                            // timeout. Stopping it is left to a successful bind.
                            scanningTimeOut?.cancel()
                            // The info handler later reads this value back through
                            // scanVM.bluetooth to get the MAC address.
                            scanVM.mutableBluetooth.value = blueTooth

                            BleUtilService.connect(requireContext(), blueTooth)
                            isConnecting = true
                            LogUtils.i("血糖仪 " + blueTooth.name)

                        }
                    }
                }

            LiveEventBus
                .get<Int>("com.welsanex.ble.device.ready")
                .observe(viewLifecycleOwner) {
                    LogUtils.i("血糖仪", "EventBleDeviceReady 蓝牙连接成功, 获取设备信息")
                    // The reply comes back as the device info event handled below.
                    BleUtilService.getInfo(currentModel)
                }


            LiveEventBus
                .get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.device.info")
                .observe(viewLifecycleOwner) { event ->
                    event?.let {
                        // Events whose data is not a DeviceInfo are skipped by the safe cast.
                        val itDevInfo = it.data as? BiolandBgmBleResponse.DeviceInfo
                        itDevInfo?.let deviceInfo@{
                            val blueTooth = scanVM.bluetooth.value
                            // Depends on the found handler having stored a device first. A null
                            // value here throws.
                            val mac = blueTooth!!.device
                            val sn = itDevInfo.sn
                            val firmVer = itDevInfo.firmwareV
                            val softVer = itDevInfo.softwareV


                            // 判断是否还有必要继续绑定这台设备
                            val existDevice = BindDeviceUtils.findDeviceByType("32")
                            // When a bonded type "32" device already exists, handling ends here:
                            // no bind state is posted and the scan is not stopped.
                            if (existDevice != null && existDevice.isBonded()) {
                                LogUtils.i("血糖仪","已绑定血糖仪设备,无需重复绑定")
                                return@deviceInfo
                            }

                            // 绑定设备, 本地保存
                            if (BleUtilService.bindDevice(it, blueTooth)){
                                LogUtils.i("血糖仪绑定成功, sn:$sn version:$firmVer blueTooth:$blueTooth")
                                RealmHelper.saveBloodGluDeviceFull(mac, softVer, sn, firmVer, Constant.getSharedPrefHelper())//血糖信息保存
                                LogUtils.i("post bndFinish event")
                                // State 2 marks a finished bind. If bindDevice returns false,
                                // nothing is posted and isConnecting stays true until startScan
                                // runs again.
                                LiveEventBus.get<Int>("BleBindState").post(2)
                                BleUtilService.stopScan()
                                return@deviceInfo
                            }


                        }
                    }
                }
        }
        private fun initVM() {
            // 观察是否正在扫描
            scanVM.scanning.observe(viewLifecycleOwner) {
                // True starts a scan with a fresh timer. False only stops the scan and leaves any
                // running timer in place.
                if (it) {
                    startScan()
                } else {
                    BleUtilService.stopScan()
                }
            }

            // A false value is ignored. If scanning and enabled both turn true, startScan runs
            // twice and the second call replaces the first timer.
            scanVM.enabled.observe(viewLifecycleOwner) {
                if (it) {
                    startScan()
                }
            }


        }

    private fun startScan(){
        isConnecting = false
        BleUtilService.startScan(currentModel,true)
        // Each call cancels the earlier 15 s timer before launching a new one, so the one that
        // device found cancels is the only one that can stop the scan and post 4.
        scanningTimeOut?.cancel()
        // Launched in the fragment's lifecycleScope, so the timer is cancelled when the fragment
        // is destroyed.
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)
            BleUtilService.stopScan()
            LiveEventBus.get<Int>("BleBindState").post(4)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Connections are dropped only when a current device exists and is not bonded. A bonded
        // device, or no current device, leaves them open.
        val currentDevice = BindDeviceUtils.findCurrentDevice()
        if (currentDevice != null && !currentDevice.isBonded) {
            LogUtils.i("血糖仪", "onDestroyView disconnect all")
            BleUtilService.disconnectAll(false)
        }
    }
}
