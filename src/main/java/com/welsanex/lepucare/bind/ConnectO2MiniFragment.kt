/*
 * Runs a BLE pairing-and-binding flow for one device model inside a fragment. Scan results from
 * the event bus are filtered by model and checked with PairDevice.pair. A match is stored in the
 * shared ScanViewModel, connected, and scanning stops. A true sync event then requests device
 * info, and the info event saves it and binds the stored device. Progress is posted to
 * "BleBindState" as 0 after pairing, 2 after binding and 4 on timeout. The view model's scanning
 * and enabled flags drive startScan, which resets the flags and starts a 15-second timeout.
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
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap

class ConnectO2MiniFragment: Fragment() {

    /**
     * Bundle keys shared by newInstance and onCreate; newInstance reads them through a fragment
     * instance because they are instance properties.
     */
    private val CURRENT_MODEL = "currentModel"
    private val IS_MULTIPLY = "isMultiply"

    private var currentModel = 0
    private var isMultiply = false
    private val appBleViewModel: ScanViewModel by activityViewModels()
    /**
     * Set once a pairing match is connecting; later scan results are then ignored until startScan
     * clears it.
     */
    private var isConnecting = false
    /**
     * Lets the bind step run at most once per scan round, even if the info event repeats.
     */
    var isBind = false
    var scanningTimeOut: Job? = null
    /**
     * Scan timeout in milliseconds: 15000 ms is 15 seconds.
     */
    val outTime = 15000L

    companion object {
        @JvmStatic
        fun newInstance(currentModel: Int, isMultiply: Boolean): ConnectO2MiniFragment {
            val fragment = ConnectO2MiniFragment()
            LogUtils.i("newInstance")
            val bundle = Bundle()
            bundle.putInt(fragment.CURRENT_MODEL, currentModel)
            bundle.putBoolean(fragment.IS_MULTIPLY, isMultiply)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initLiveEvent() {
        // 扫描结果
        LiveEventBus.get<HashMap<String, Any?>>("com.welsanex.ble.device.found.scanResult")
            .observe(this, Observer {
                // The payload must hold both entries with non-null values of these types, or the
                // casts throw.
                it as HashMap<String, Any?>
                val device = it["com.welsanex.ble.device.found.device"] as Bluetooth
                val scanResult = it["com.welsanex.ble.device.found.scanResult"] as ScanRecord

                // 查找到的设备型号和当前配对型号不一致
                if (currentModel != device.model) {
                    return@Observer
                }

                // 正在连接，不再连接另一设备
                if (isConnecting) {
                    LogUtils.i("正在连接中，不再连接另一设备")
                    return@Observer
                }

                // 配对
                val isPair = PairDevice.pair(scanResult)

                LogUtils.i("配对结果 = $isPair")
                // The timeout is cancelled before state 0 is posted, so state 4 cannot follow a
                // successful pairing in this round.
                if (isPair) {
                    scanningTimeOut?.cancel()
                    scanningTimeOut = null
                    LiveEventBus.get<Int>("BleBindState").post(0)
                    // Stored before connecting because the info handler reads this device back
                    // when binding.
                    appBleViewModel.mutableBluetooth.value = device

                    activity?.applicationContext?.let{
                        BleUtilService.connect(it, device)
                    }
                    isConnecting = true
                    BleUtilService.stopScan()
                }
            })

        // 从机已经连接
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync").observe(this, Observer {
            it as InterfaceEvent
            // Only a true payload requests info; false is ignored.
            if (it.data as Boolean) {
                BleUtilService.getInfo(currentModel)
            }
        })

        // o2info
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this, Observer {
            it as InterfaceEvent
            // Info is saved on every event, even after binding; only the bind call is skipped.
            BindDeviceUtils.saveOxyInfo(it.data as OxyBleResponse.OxyInfo)

            OxySmartData.latestPr
            if (isBind) return@Observer

            // Set before bindDevice, so a failed bind is not retried this round, and state 2 is
            // posted only on success.
            isBind = true

            val isBindSuccess = BleUtilService.bindDevice(
                it.data,
                appBleViewModel.bluetooth.value as Bluetooth
            )
            if (isBindSuccess) {
                LiveEventBus.get<Int>("BleBindState").post(2)
            }
        })
    }

    private fun initVM() {
        // Tied to the view's lifecycle, while the bus observers from onCreate follow the
        // fragment's.
        appBleViewModel.scanning.observe(viewLifecycleOwner, Observer {
            if (it) {
                startScan()
            } else {
                BleUtilService.stopScan()
            }
        })

        // Both true scanning and true enabled call startScan, which cancels any earlier timeout
        // first.
        appBleViewModel.enabled.observe(viewLifecycleOwner, Observer {
            if (it) {
                startScan()
            }
        })
    }

    private fun startScan() {
        isBind = false
        isConnecting = false
        BleUtilService.startScan(currentModel, true)

        // The job is cancelled when pairing succeeds or the fragment is destroyed; if it runs out,
        // scanning stops and state 4 is posted. Calling startScan again cancels the previous job
        // before starting a new one.
        scanningTimeOut?.cancel()
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)
            BleUtilService.stopScan()
            LiveEventBus.get<Int>("BleBindState").post(4)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, currentModel stays 0 and isMultiply stays false.
            currentModel = it.getInt(CURRENT_MODEL)
            isMultiply = it.getBoolean(IS_MULTIPLY)
        }
        // Runs after the arguments are read so that it gets the real model.
        BleUtilService.setInterfaceAndRun(currentModel)
        initLiveEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bind_device, container, false)
        // Registered on each view creation, matching the view lifecycle owner.
        initVM()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        scanningTimeOut?.cancel()
        scanningTimeOut = null
    }

}
