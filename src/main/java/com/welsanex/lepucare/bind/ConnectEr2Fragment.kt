/*
 * Runs the scan, pair and bind flow for one device model inside a binding screen. onCreate reads
 * the model and the multi-device flag from the arguments and subscribes to LiveEventBus keys.
 * onCreateView wires the views and starts a scan that a 15-second timeout guards. A matching scan
 * result that pairs starts a connection, and device events then arrive in a chain: set-time asks
 * for the switcher state and stops scanning, config stores the heart-rate switch and asks for
 * info, and info completes the bind. scanBindState records each step, posts it on "Bpm_Back" and
 * switches the visible panels.
 */
package com.welsanex.lepucare.bind

import android.bluetooth.le.ScanRecord
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Er2Config
import com.welsanex.blepro.ble.data.Er2DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.device.bpm.BpmViewModel
import com.welsanex.lepucare.ble.device.er2.Er2ViewModel
import com.welsanex.lepucare.ble.device.er2.realm.RealmTools
import com.welsanex.lepucare.util.BindDeviceUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectEr2Fragment : Fragment() {
    private val scanVM: ScanViewModel by activityViewModels()
    private val bpmViewModel: BpmViewModel by activityViewModels()
    private val er2ViewModel: Er2ViewModel by activityViewModels()
    /**
     * Model id read from the arguments in onCreate; it filters scan results and is passed to the
     * BleUtilService scan, query and disconnect calls here, staying 0 if no arguments were set.
     */
    private var currentModel = 0

    /**
     * Set once a scan result pairs and a connection starts; from then on further scan results are
     * ignored, so only one device is connected.
     */
    private var isConnecting = false
    /**
     * Read from the arguments; the device-info event completes the bind only when this is true.
     */
    private var isMultiply = false

    /**
     * Last state passed to scanBindState; the retry button reads it and treats 2 as finished.
     */
    var bindState = 0
    /**
     * Pending timeout job from countdown, cancelled when a device pairs or the fragment is
     * destroyed.
     */
    var scanTimeOut : Job? = null
    var tvHowSolve: TextView? = null
    var tvHowSolveDescribe: TextView? = null
    var llBpmBinding: LinearLayout? = null
    var clEr2State: ConstraintLayout? = null
    var tvBindState: TextView? = null
    var ivBindState: ImageView? = null
    var llEr2Scan: LinearLayout? = null
    var llEr2Binding: LinearLayout? = null
    var tvDeviceRetry: TextView? = null
    /**
     * Scan timeout in milliseconds: 15000 means 15 seconds pass before state 1 (no device) is
     * shown.
     */
    val outTime = 15000L
    /**
     * Observers use this fragment as lifecycle owner, so delivery stops when it is destroyed. Each
     * cast assumes the payload type its publisher posts; any other type throws ClassCastException.
     */
    private fun initLiveEvent() {
        LiveEventBus.get<Any>("com.welsanex.ble.device.found.scanResult").observe(this) {
            val map = it as HashMap<String, Any?>
            val bluetooth = map["com.welsanex.ble.device.found.device"] as Bluetooth
            val bleDevice = map["com.welsanex.ble.device.found.scanResult"] as ScanRecord
            // Results for other models share this event key, so anything whose model differs from
            // the model passed in the arguments is ignored.
            if (currentModel != bluetooth.model) return@observe

            if (isConnecting){
                LogUtils.i("正在连接中，不再连接另一设备")
                return@observe
            }
            // Pairing is decided from the advertised scan record; a result that does not pair
            // leaves the scan and the timeout running, so a later result can still match.
            val pairSuccess = PairDevice.pair(bleDevice)
            LogUtils.i("配对结果 = $pairSuccess")
            if (pairSuccess) {
                // Both view models get the device before connecting, because the info event later
                // reads er2ViewModel.bluetooth.
                er2ViewModel.bluetooth.value = bluetooth
                scanVM.mutableBluetooth.value = bluetooth

                BleUtilService.connect(requireContext(), bluetooth, false)
                isConnecting = true
                // The timeout is cancelled here so it cannot switch the screen to the no-device
                // state while the connection proceeds.
                countdownOut()
                scanBindState(0)
            }
        }

        LiveEventBus.get<Any>("com.welsanex.ble.er2.set.time").observe(this){
            LogUtils.i("InterfaceEvent,=======1")
            // First step after connecting: request the switcher state, which is answered by the
            // config event below; scanning is stopped since a device is already chosen.
            BleUtilService.getSwitcherState(currentModel)
            BleUtilService.stopScan()
        }

        LiveEventBus.get<Any>("com.welsanex.ble.er2.get.config").observe(this){
            LogUtils.i("InterfaceEvent,=======2",currentModel)
            val event = it as InterfaceEvent

            val config = event.data as Er2Config
            er2ViewModel.switcherState.value = config.hrSwitch

            LogUtils.i("InterfaceEvent,=======4",currentModel)

            // Next step in the chain, answered by the info event.
            BleUtilService.getInfo(currentModel)
        }

        LiveEventBus.get<Any>("com.welsanex.ble.er2.info").observe(this){
            val event = it as InterfaceEvent?
            if (event!=null) {
                LogUtils.i("InterfaceEvent,=======3")
                if (isMultiply ) {
                    val er2Device = event.data as Er2DeviceInfo
                    er2ViewModel.deviceInfo.value = er2Device

                    // Both arrays use key 0 for the blood pressure device and key 1 for this
                    // device, and the blood pressure entry gets an empty serial. The !! calls
                    // throw if either view model holds no Bluetooth value, so the blood pressure
                    // device must be set earlier in the flow.
                    val userInfo = SparseArray<Bluetooth>()
                    userInfo.put(0, bpmViewModel.bluetoothData.value!!)
                    userInfo.put(1, er2ViewModel.bluetooth.value!!)
                    val deviceInfo = SparseArray<String>()
                    deviceInfo.put(0, "")
                    deviceInfo.put(1, er2Device.serialNumber)
                    // Only a true result saves the raw info bytes and shows success; a false
                    // result leaves the reading-info screen as it is.
                    if (BleUtilService.bindBp188Device(8, deviceInfo, userInfo)){
                        RealmTools.saveDeviceInfoBytesAsync(er2Device, er2Device.bytes)
                        scanBindState(2)
                    }
                }
            }
        }
    }

    /**
     * The job runs in bpmViewModel's scope, which the activity owns, so it outlives this fragment
     * unless onDestroy cancels it; each call overwrites the stored job reference.
     */
    fun countdown(){
        scanTimeOut = bpmViewModel.viewModelScope.launch {
            delay(outTime)
            scanBindState(1)
        }
    }

    /**
     * Does nothing when no timeout has been started.
     */
    fun countdownOut(){
        scanTimeOut?.cancel()
    }

    /**
     * The timer starts before the scan, and BluetoothController.clear() runs before every scan,
     * retries included.
     */
    private fun startScan(){
        countdown()
        BluetoothController.clear()
        BleUtilService.startScan(currentModel,true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            currentModel = getInt("currentModel")
            isMultiply = getBoolean("isMultiply")
        }
        // Uses the model read just above, so it has to stay after the arguments are read.
        BleUtilService.setInterfaceAndRun(currentModel)
        initLiveEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate( R.layout.fragment_connect_er2, container, false)
        llEr2Scan = view.findViewById(R.id.ll_er2_scan)
        clEr2State = view.findViewById(R.id.cl_er2_state)
        ivBindState = view.findViewById(R.id.iv_bind_state)
        tvBindState = view.findViewById(R.id.tv_bind_state)

        tvHowSolve = view.findViewById(R.id.tv_how_solve)
        tvHowSolveDescribe = view.findViewById(R.id.tv_how_solve_describe)

        llEr2Binding = view.findViewById(R.id.ll_er2_binding)
        llBpmBinding = view.findViewById(R.id.ll_bpm_binding)

        tvDeviceRetry = view.findViewById(R.id.tv_device_retry)
        // One button both finishes and retries: state 2 relabels it as finish, and any other state
        // restarts the scan.
        tvDeviceRetry?.setOnClickListener {
            if (bindState == 2){
                //此时Er2设备已经扫描到并且绑定，进入bindFinishFragment
                LiveEventBus.get<Boolean>("bind_finish").post(true)
            }else{
                //重新尝试连接，显示扫描界面
                startScan()
                scanBindState(3)
            }
        }
        // Announces state 3 (rescan) to listeners before the first scan, the same value
        // scanBindState(3) would post.
        LiveEventBus.get<Int>("Bpm_Back").post(3)
        //默认显示扫描界面
        startScan()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timeout keeps the activity-scoped job from calling scanBindState after
        // this fragment is gone.
        countdownOut()
        // Only model 33 disconnects on destroy, and only when the current device is not bonded (or
        // there is none yet, on a first bind); a bonded device keeps its connection.
        if (currentModel == 33)  {
            if (BindDeviceUtils.findCurrentDevice()?.isBonded == true) {
                return
            }
            BleUtilService.disconnect( 26, false)
        }
    }

    /**
     * Each call posts the state on "Bpm_Back" before changing views. View updates use safe calls
     * because the fields stay null until onCreateView. States 3 and 5 show the same scan panel,
     * and an unknown state only records and posts the value.
     */
    fun scanBindState(state: Int){
        bindState = state
        LiveEventBus.get<Int>("Bpm_Back").post(state)
        when(state){
            //读取设备信息（连接成功）
            0 -> {
                ivBindState?.setBackgroundResource(R.drawable.bind_er2_wait)
                tvBindState?.text = getText(R.string.msg_reading_info)

                tvHowSolve?.visibility = View.GONE
                tvHowSolveDescribe?.visibility = View.GONE

                tvDeviceRetry?.visibility = View.GONE

                llEr2Scan?.visibility = View.GONE
                clEr2State?.visibility = View.VISIBLE
            }
            //扫描设备超时
            1 -> {
                tvHowSolveDescribe?.text = getText(R.string.msg_bind_suggest_1)
                tvHowSolveDescribe?.visibility = View.VISIBLE

                ivBindState?.setBackgroundResource(R.drawable.bind_er2_error)
                tvBindState?.text = getText(R.string.title_no_device)

                tvHowSolve?.visibility = View.VISIBLE
                tvDeviceRetry?.visibility = View.VISIBLE

                llEr2Scan?.visibility = View.GONE
                clEr2State?.visibility = View.VISIBLE

                // Besides showing the error, the timeout state drops any connection for the
                // current model.
                BleUtilService.disconnect(currentModel, false)
            }
            //连接成功
            2 -> {
                clEr2State?.visibility = View.VISIBLE
                llEr2Scan?.visibility = View.GONE

                ivBindState?.setBackgroundResource(R.drawable.bind_er2_success)
                tvBindState?.text = getText(R.string.msg_bind_success)

                tvHowSolve?.visibility = View.GONE
                tvHowSolveDescribe?.visibility = View.GONE

                tvDeviceRetry?.visibility = View.VISIBLE
                // With bindState now 2, a click on this button posts bind_finish instead of
                // scanning again.
                tvDeviceRetry?.text = getText(R.string.btn_finish)

                llEr2Binding?.visibility = View.VISIBLE
                llBpmBinding?.visibility = View.VISIBLE
            }
            //重新扫描
            3 -> {
                llEr2Scan?.visibility = View.VISIBLE
                clEr2State?.visibility = View.GONE
            }
            //手动连接失败
            4 -> {
                llEr2Scan?.visibility = View.GONE
                clEr2State?.visibility = View.VISIBLE

                tvHowSolveDescribe?.text = getText(R.string.msg_manual_bind_suggest_1)
                tvHowSolveDescribe?.visibility = View.VISIBLE

                ivBindState?.setBackgroundResource(R.drawable.error_connect)
                tvBindState?.text = getText(R.string.label_manual_connect_fail)

                tvHowSolve?.visibility = View.VISIBLE
                tvDeviceRetry?.visibility = View.VISIBLE
            }
            //手动连接扫描设备
            5 -> {
                llEr2Scan?.visibility = View.VISIBLE
                clEr2State?.visibility = View.GONE
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(currentModel: Int, isMultiply: Boolean) =
                ConnectEr2Fragment().apply {
                    LogUtils.i("newInstance")
                    arguments = Bundle().apply {
                        putInt("currentModel", currentModel)
                        putBoolean("isMultiply", isMultiply)
                    }
                }
    }
}
