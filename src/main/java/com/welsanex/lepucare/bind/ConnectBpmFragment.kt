/*
 * Scans for blood pressure monitors, lists the results, connects to the one the user taps, and
 * shows scan and bind progress. onCreate reads the arguments, flags scanning, starts the device
 * interface and subscribes to bus events. onCreateView binds the views and starts the first scan.
 * Found events refill the list, a time-sync event requests device info and ends the scan, and an
 * info event hands the data to the shared BpmViewModel. The integer bindState is shared by
 * scanBindState and the timeout coroutine, and every state change is also posted on "Bpm_Back".
 */
package com.welsanex.lepucare.bind

import android.os.Bundle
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library2944.adapter.base2944.BaseQuickAdapter
import com.chad.library2944.adapter.base2944.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.BpmDeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.device.bpm.BpmViewModel
import com.welsanex.lepucare.mvp.ui.adapter.bpm.BpmDeviceListAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectBpmFragment : Fragment() {
    /**
     * Pending timeout job: scanStart replaces it and scanOut cancels it.
     */
    var scanTimeOut: Job? = null

    var tvHowSolve: TextView? = null
    var tvBindState: TextView? = null
    var tvHowSolveDescribe: TextView? = null
    var clBindState: ConstraintLayout? = null
    var llScanLoading: LinearLayout? = null
    var llDeviceList: LinearLayout? = null
    var tvDeviceRetry: TextView? = null
    var ivBindState: ImageView? = null

    /**
     * Last code passed to scanBindState: 3 scanning, 5 list shown, 4 scan failed, 0 connecting, 1
     * bind failed, 2 info synced. The timeout reads it to decide what to do.
     */
    var bindState = 0
    private var currentModel = 0
    private var isMultiply = false
    /**
     * Timeout delay in milliseconds, 15000 ms = 15 s.
     */
    val outTime: Long = 15000 //超时退出

    private lateinit var mAdapter: BaseQuickAdapter<Bluetooth, BaseViewHolder>

    /**
     * Builds the device list adapter, which shows the brand string as each device's custom name.
     */
    private fun getDeviceAdapter(): BaseQuickAdapter<Bluetooth, BaseViewHolder> {
        val adapter = BpmDeviceListAdapter(R.layout.item_device_bpm)
        adapter.setCustomName(getString(R.string.register_brand))
        return adapter
    }

    val scanViewModel: ScanViewModel by activityViewModels()
    private val bpmViewModel: BpmViewModel by activityViewModels()


    /**
     * Observes with viewLifecycleOwner, so it must run from onViewCreated. Because onCreate
     * already set scanning to true, LiveData delivers that value on subscribe, which starts a scan
     * and shows the loading panel.
     */
    private fun initVM() {
        scanViewModel.scanning.observe(viewLifecycleOwner) { isScanning: Boolean ->
            if (isScanning) {
                startScan()
                scanBindState(3)
            }
        }
    }

    /**
     * 停止扫描
     */
    fun endScan() {
        BleUtilService.stopScan()
    }


    fun initLiveEvent() {
        // 扫描结果 蓝牙蓝牙列表
        LiveEventBus.get<Bluetooth>("com.welsanex.ble.device.found").observe(this) {
            // Replaces the whole list on each found event, so the list always matches what
            // BluetoothController.getDevices returns for currentModel.
            mAdapter.replaceData(BluetoothController.getDevices(currentModel))
            scanBindState(5)
        }

        // 设备时间同步
        LiveEventBus.get<Any>("com.welsanex.ble.bpm.sync.time").observe(this) {
            LogUtils.i("血压计同步设备时间成功")
            it?.let {
                BleUtilService.getInfo(currentModel)
                scanBindState(2)
                LiveEventBus.get<Boolean>("load_bpm_duoEK").post(true)
            }
        }

        // 设备信息
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bpm.info").observe(this) { event: InterfaceEvent? ->
            LogUtils.i("获取血压计设备信息成功")
            if (event != null) {
                // Device info is forwarded only in multiply mode. The cast throws if event.data is
                // not a BpmDeviceInfo.
                if (isMultiply) {
                    val deviceInfo: BpmDeviceInfo = event.data as BpmDeviceInfo
                    bpmViewModel.bpmDeviceInfo.value = deviceInfo
                    LogUtils.i("连接二合一设备心电仪")
                }
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentModel = it.getInt(ARG_CURRENT_MODEL)
            isMultiply = it.getBoolean(ARG_IS_MULTIPLY)

        }
        // Set before initVM subscribes, so the observer sees true as soon as the view exists.
        scanViewModel.mutableScanning.value = true

        // Runs before initLiveEvent, so the interface for currentModel is started before the bus
        // subscriptions are made.
        BleUtilService.setInterfaceAndRun(currentModel)
        initLiveEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_connect_bpm, container, false)
        val tvMultiply = view.findViewById<TextView>(R.id.multiply)
        val rv = view.findViewById<RecyclerView>(R.id.rv)

        tvDeviceRetry = view.findViewById(R.id.tv_device_retry)
        llScanLoading = view.findViewById(R.id.ll_scan_loading)
        llDeviceList = view.findViewById(R.id.ll_device_list)
        clBindState = view.findViewById(R.id.cl_bind_state)
        ivBindState = view.findViewById(R.id.iv_bind_state)
        tvBindState = view.findViewById(R.id.tv_bind_state)
        tvHowSolve = view.findViewById(R.id.tv_how_solve)
        tvHowSolveDescribe = view.findViewById(R.id.tv_how_solve_describe)


        // The multiply label is shown only when the fragment was created with isMultiply true.
        if (isMultiply) {
            tvMultiply.visibility = View.VISIBLE
        } else {
            tvMultiply.visibility = View.GONE
        }

        // 蓝牙列表
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        rv.layoutManager = layoutManager

        mAdapter = getDeviceAdapter()

        // position indexes mAdapter.data. The tapped device becomes the shared bluetoothData and a
        // connect starts. State 0 plus a fresh scanStart means that if nothing moves bindState off
        // 0 within 15 s, the timeout switches to state 1, which disconnects.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            if (item is Bluetooth) {
                bpmViewModel.bluetoothData.value = item
                BleUtilService.connect(requireContext(), item, false)
                scanBindState(0)
                scanStart()
            }
        }
        rv.adapter = mAdapter

        // Retry clears the list and restarts scanning with a new timeout, back in the loading
        // state.
        tvDeviceRetry?.setOnClickListener {
            startScan()
            scanBindState(3)
        }

        // startScan uses mAdapter, so it can only run after the adapter is assigned above.
        startScan()
        return view
    }

    /**
     * The timeout lives in the activity-scoped view model, so it has to be cancelled here or it
     * would fire after this fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        scanOut()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
    }

    companion object {
        const val ARG_CURRENT_MODEL = "currentModel"
        const val ARG_IS_MULTIPLY = "isMultiply"

        /**
         * Arguments go in a Bundle so onCreate can read them back with the ARG_ keys.
         */
        @JvmStatic
        fun newInstance(curModel: Int, isMultiply: Boolean): ConnectBpmFragment {
            return ConnectBpmFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CURRENT_MODEL, curModel)
                    putBoolean(ARG_IS_MULTIPLY, isMultiply)
                }
            }
        }
    }

    /**
     * start scan ble
     * */
    private fun startScan() {
        // Clears the controller's device cache and the visible list before scanning, so devices
        // from an earlier scan do not reappear on the next found event.
        BluetoothController.clear()
        mAdapter.setNewData(null)
        mAdapter.notifyDataSetChanged()
        BleUtilService.startScan(currentModel)
        scanStart()
    }

    /**
     * Stores and posts the state before touching views. The view fields are null until
     * onCreateView, so visibility changes are skipped while they are null. A code outside 0 to 5
     * is only stored and posted.
     */
    fun scanBindState(state: Int) {
        bindState = state
        LiveEventBus.get<Int>("Bpm_Back").post(state)
        when (state) {

            3 -> {
                llScanLoading?.visibility = View.VISIBLE
                llDeviceList?.visibility = View.GONE
                clBindState?.visibility = View.GONE
            }

            5 -> {
                llScanLoading?.visibility = View.GONE
                llDeviceList?.visibility = View.VISIBLE
                clBindState?.visibility = View.GONE
            }

            // Scan timed out with no devices: shows the failure panel with a rescan button.
            4 -> {
                llScanLoading?.visibility = View.GONE
                llDeviceList?.visibility = View.GONE
                clBindState?.visibility = View.VISIBLE
                tvHowSolveDescribe?.text = getText(R.string.connect_ecg_tips_1)
                tvHowSolveDescribe?.visibility = View.VISIBLE
                ivBindState?.setBackgroundResource(R.drawable.icon_connect_ecg_fail)
                tvBindState?.text = getText(R.string.scan_tips_3)
                tvHowSolve?.visibility = View.VISIBLE
                tvDeviceRetry?.visibility = View.VISIBLE
                tvDeviceRetry?.text = getText(R.string.device_rescan)
            }

            // Bind failure: shows the failure panel and disconnects the current model without a
            // reconnect.
            1 -> {
                tvHowSolveDescribe?.text = getText(R.string.bind_tips_2)
                tvHowSolveDescribe?.visibility = View.VISIBLE
                ivBindState?.setBackgroundResource(R.drawable.icon_connect_ecg_fail_other)
                tvBindState?.text = getText(R.string.bind_tips_3)
                tvHowSolve?.visibility = View.VISIBLE
                tvDeviceRetry?.visibility = View.VISIBLE
                tvDeviceRetry?.text = getText(R.string.device_rescan)

                llScanLoading?.visibility = View.GONE
                llDeviceList?.visibility = View.GONE
                clBindState?.visibility = View.VISIBLE
                BleUtilService.disconnect(currentModel, false)
            }

            // Shows the connecting/connected panel and hides the retry controls.
            0 -> {
                ivBindState?.setBackgroundResource(R.drawable.icon_connect_ecg_success_other)
                tvBindState?.text = getText(R.string.connect_be_connected)

                tvHowSolve?.visibility = View.GONE
                tvHowSolveDescribe?.visibility = View.GONE
                tvDeviceRetry?.visibility = View.GONE

                llScanLoading?.visibility = View.GONE
                llDeviceList?.visibility = View.GONE
                clBindState?.visibility = View.VISIBLE
            }

            // Device info is synced, so the scan and the timeout are both stopped. No views change
            // here.
            2 -> {
                endScan()
                scanOut()
            }
        }

    }

    fun scanOut() {
        scanTimeOut?.cancel()
    }

    fun scanStart() {
        // The job runs in the activity-scoped BpmViewModel's scope, not the fragment's, so it
        // outlives this fragment's view; only scanOut (onDestroy or state 2) cancels it. Each call
        // cancels the previous job before replacing the reference.
        scanTimeOut?.cancel()
        scanTimeOut = bpmViewModel.viewModelScope.launch {
            delay(outTime)

            // Example: a scan starts at t = 0 and no found event arrives, so at 15 s bindState is
            // still 3 and the list is empty, giving state 4 and the scan is stopped. If one device
            // was found, bindState is 5 and the timeout does nothing.
            if (bindState == 3) {
                if (mAdapter.data.size == 0) {
                    scanBindState(4)
                    endScan()
                }
            } else if (bindState == 0) {
                scanBindState(1)
            }
        }
    }
}
