/*
 * Binds a PC80B over BLE by scanning for two accepted models and connecting to the first match.
 * Once the link is ready it requests the device's info, then binds and saves the device. Scanning
 * follows the shared ScanViewModel's scanning and enabled flags, and each start arms a timeout
 * that posts bind state 4. A found device cancels that timeout and posts state 0 before
 * connecting; a successful bind posts state 2.
 */
package com.welsanex.lepucare.bind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.PC80BleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 处理 PC80B 通过 BLE 绑定到 APP
 */
class ConnectPc80bFragment : Fragment() {
    companion object{
        const val MSG_CHECK_DEVICE_INFO = 1
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment
         */
        @JvmStatic
        fun create4() = ConnectPc80bFragment()
        //Java 调用
        @JvmStatic
        fun newInstance()= create4()
    }

    /**
     * Scoped to the host activity, so its flags and selected device outlive this fragment's view.
     */
    private val scanVM: ScanViewModel by activityViewModels()
    /**
     * Set when a connect is issued and cleared only by startScan; while true, every found event is
     * ignored.
     */
    private var isConnecting = false

    private fun initLiveEvent() {

        // Observers use the fragment itself as owner because they are registered in onCreate,
        // before any view exists.
        LiveEventBus.get<Bluetooth>("com.welsanex.ble.device.found")
            .observe(this) { bluetooth ->
                LogUtils.i("EventDeviceFound")


                if (isConnecting){
                    LogUtils.i("正在连接中，不再连接另一设备")
                    return@observe
                }

                if (bluetooth!=null) {
                    val model = bluetooth.model
                    // 只处理 PC80B 的两种型号
                    if (43 == model || 92 == model) {
                        // Without this cancel, the pending timeout would still stop scanning and
                        // post failure state 4 after a device was chosen.
                        scanningTimeOut?.let{
                            it.cancel()
                            scanningTimeOut = null
                        }

                        LiveEventBus.get<Int>("BleBindState")
                            .post(0)


                        // 5：准备连接
                        scanVM.mutableBluetooth.value = bluetooth
                        BleUtilService.connect(requireContext(), bluetooth)
                        isConnecting = true
                    }
                }
            }

        LiveEventBus
            .get<InterfaceEvent>("com.welsanex.ble.pc80b.device.info")
            .observe(this){event: InterfaceEvent? ->
                LogUtils.i("EventPC80Version")
                val data = event?.data
                if (data is PC80BleResponse.DeviceInfo){
                    // The cast throws if the view model holds no Bluetooth, so this handler
                    // depends on a device having been selected first.
                    val bluetooth = scanVM.bluetooth.value as Bluetooth

                    val versionSoft = data.softwareV
                    val versionHard = data.hardwareV
                    val sn = data.sn
                    //通过设备类型查找已绑定设备，如果存在，无需再重复bound
                    val device =
                        BindDeviceUtils.findDeviceByType("14")
                    // With a bonded type "14" device already present, nothing is saved and no bind
                    // state is posted.
                    device?.let {
                        if (it.isBonded) {
                            LogUtils.i("已绑定pc80b设备,无需重复绑定")
                            return@observe
                        }
                    }
                    // A false result ends handling quietly: the scan is not stopped and no state
                    // is posted.
                    val bnd = BleUtilService.bindDevice(data, bluetooth)
                    if (!bnd) {
                        return@observe
                    }
                    // Scanning stops only after a successful bind; the name and version and serial
                    // details are saved before state 2 is announced.
                    BleUtilService.stopScan()
                    Constant.setCurrentDeviceName(requireContext(),bluetooth.name)
                    RealmHelper.saveTypedDeviceInfo(
                        bluetooth.device,
                        versionSoft,
                        sn,
                        versionHard,
                        "XBN00NK03553",
                        Constant.getSharedPrefHelper()
                    )

                    // 绑定结束通知
                    LogUtils.i("post bndFinish event")
                    LiveEventBus.get<Int>("BleBindState")
                        .post(2)
                }
            }
        LiveEventBus
            .get<Int>("com.welsanex.ble.device.ready")
            .observe(this) {
                LogUtils.i("EventBleDeviceReady 蓝牙连接成功, 获取设备信息")
                // 6：连接成功，获取BLE设备信息
                val bluetooth =
                    scanVM.bluetooth.value as Bluetooth
                // The model for getInfo is derived from the advertised name, not read from the
                // Bluetooth object's model field.
                BleUtilService.getInfo(Bluetooth.getDeviceModel(bluetooth.name))
            }
    }



    /**
     * Holds the pending timeout coroutine; null when none is armed.
     */
    var scanningTimeOut: Job? = null
    val outTime = 15000L
    private fun startScan(){
        isConnecting = false
        //指定型号扫描
        BleUtilService.startScanModels(
            intArrayOf(
                43,
                92
            ), false
        )
        // If no matching device is found within outTime (15000 ms), the scan stops and bind state
        // 4 is posted. Each call cancels an earlier job before replacing the job reference.
        scanningTimeOut?.cancel()
        // Launched in lifecycleScope, so the delay is also cancelled when the fragment is
        // destroyed.
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)
            //未连接，搜索不到设备
            BleUtilService.stopScan()
            // 绑定失败
            LiveEventBus
                .get<Int>("BleBindState")
                .post(4)
        }
    }

    /**
     * Models are prepared and observers registered once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //佩戴扫描要准备型号
        BleUtilService.prepareModel(43)
        BleUtilService.prepareModel(92)

        initLiveEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_connect_pc80b, container ,false)
    }

    override fun onDestroy() {
        super.onDestroy()
        scanningTimeOut?.let{
            it.cancel()
            scanningTimeOut = null
        }
        BleUtilService.stopScan()
    }

    //创建、返回并响应view后
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initVM()
    }



    private fun initVM() {
        // LiveData delivers its current value on observe, so each new view immediately starts or
        // stops scanning from the stored flags.
        scanVM.scanning.observe(viewLifecycleOwner) {
            if (it) {
                startScan()
            } else {
                BleUtilService.stopScan()
            }
        }
        // Only true starts a scan; because startScan replaces the earlier timeout, both observers
        // firing leaves a single timeout armed.
        scanVM.enabled.observe(viewLifecycleOwner) {
            if (it) {
                startScan()
            }
        }
    }

}
