/*
 * Runs a Bluetooth scan, pair and bind flow for one device model and reports progress as integer
 * codes on the "BleBindState" bus channel. Scanning starts when the shared view model's scanning
 * flag turns true. A 15-second job then stops the scan and posts 4 unless an advertisement whose
 * name contains the device_oxyfit string cancels it first. A device whose scan record passes
 * PairDevice.pair is connected and 0 is posted. The sync event then requests device info, and the
 * info event saves it and binds the device once, posting 2 on success.
 */
package com.welsanex.lepucare.bind

import android.bluetooth.le.ScanRecord
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectOxyfitFragment : BaseFragment() {

    private val scanVM: ScanViewModel by activityViewModels()
    /**
     * Same type and activity owner as scanVM, so this resolves to the same instance; the device
     * chosen for connecting is stored through it.
     */
    private val appBleViewModel: ScanViewModel by activityViewModels()

    private var currentModel = 0
    private var isMultiply: Boolean = false

    private var isConnecting = false
    var isBind: Boolean = false
    var scanningTimeOut: Job? = null
    /**
     * 15 * 1000 = 15000 milliseconds, passed to delay by the timeout job.
     */
    val outTime = 15L * 1000

    companion object {
        @JvmStatic
        fun newInstance(currentModel: Int, isMultiply: Boolean) =
            ConnectOxyfitFragment().apply {
                LogUtils.i("newInstance")
                arguments = Bundle().apply {
                    putInt("currentModel", currentModel)
                    putBoolean("isMultiply", isMultiply)
                }
            }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_connect_oxyfit
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending timeout so it cannot stop the scan or post 4 after the fragment is
        // gone.
        scanningTimeOut?.cancel()
        scanningTimeOut = null
    }

    override fun onResume() {
        super.onResume()
        // Setting scanning to true reaches startScan through the observer in initVM, restarting
        // the scan and its timeout.
        if(scanVM.enabled.value == true){
            scanVM.mutableScanning.value = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            currentModel = it.getInt("currentModel")
            isMultiply = it.getBoolean("isMultiply")
        }
        initLiveEvent()
        initVM()
        BleUtilService.setInterfaceAndRun(currentModel, false, true)
    }

    private fun initLiveEvent() {
        LiveEventBus.get<HashMap<String, Any?>>("com.welsanex.ble.device.found.scanResult")
            .observe(this){
                // A missing key or a value of another type makes these casts throw.
                val bluetooth = it["com.welsanex.ble.device.found.device"] as Bluetooth
                val scanResult = it["com.welsanex.ble.device.found.scanResult"] as ScanRecord
                if(currentModel != bluetooth.model){
                    return@observe
                }
                if(isConnecting){
                    LogUtils.i("正在连接中，不再连接另一设备")
                    return@observe
                }
                // This check runs before pairing, so the timeout is cancelled even when the pair
                // check below fails.
                if(bluetooth.name.contains(getString(R.string.device_oxyfit))){
                    scanningTimeOut?.cancel()
                    scanningTimeOut = null
                }
                val isPair = PairDevice.pair(scanResult)
                LogUtils.i("配对结果 = $isPair")
                if (isPair) {
                    LiveEventBus.get<Int>("BleBindState").post(0)
                    appBleViewModel.mutableBluetooth.value = bluetooth
                    activity?.applicationContext?.let {
                        BleUtilService.connect(it, bluetooth)
                    }
                    // Blocks further connects until startScan resets it.
                    isConnecting = true
                    BleUtilService.stopScan()
                }
            }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync").observe(this){
            // Only a true payload requests device info for the current model.
            if(it.data as Boolean){
                BleUtilService.getInfo(currentModel)
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this){
            // Saving the info and clearing the wave arrays happen on every info event; isBind
            // limits binding to the first.
            BindDeviceUtils.saveOxyInfo(it.data as OxyBleResponse.OxyInfo)
            OxySmartData.clearArrays()
            if (isBind) return@observe
            isBind = true
            // Relies on the device stored by the scan handler; if none was stored, the cast
            // throws.
            val isBindSuccess = BleUtilService.bindDevice(it.data, appBleViewModel.bluetooth.value as Bluetooth)
            if (isBindSuccess) {
                LiveEventBus.get<Int>("BleBindState").post(2)
            }
        }
    }

    private fun initVM(){
        scanVM.scanning.observe(viewLifecycleOwner){
            if(it){
                startScan()
            }else{
                BleUtilService.stopScan()
            }
        }

        appBleViewModel.enabled.observe(viewLifecycleOwner){
            if(it){
                // Unlike startScan, this path neither resets the flags nor starts a timeout.
                BleUtilService.startScan(currentModel, true)
            }
        }
    }

    private fun startScan(){
        // Clearing both flags lets a fresh scan connect and bind again.
        isBind = false
        isConnecting = false
        BleUtilService.startScan(currentModel, true)
        // Stop scanning and report a timeout if no device was found in time
        scanningTimeOut?.cancel()
        // Cancelling the previous job first keeps one timeout running; lifecycleScope also cancels
        // it when the lifecycle is destroyed.
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)
            BleUtilService.stopScan()
            LiveEventBus.get<Int>("BleBindState").post(4)
        }
    }
}
