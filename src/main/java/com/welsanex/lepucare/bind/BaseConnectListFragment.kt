/*
 * Lists nearby BLE devices whose model is in the subclass's model array, and starts a connection
 * when one is tapped. Scanning follows the activity-scoped scanning flag. onCreate sets it true,
 * and the observer added in onViewCreated starts or stops the scan; processConnect and onDestroy
 * set it false. Device-found events rebuild the list from BluetoothController and cancel the
 * timeout job. If that job runs to the end with an empty list, it stops the scan, posts 4 and
 * clears the flag. Subclasses supply the models and layout and may replace the adapter and view
 * setup.
 */
package com.welsanex.lepucare.bind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.blepro.utils.DfuUtil
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.util.BluetoothUtil
import com.evvelor.lib.duoek.utils.ToastUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseConnectListFragment : Fragment() {

    private fun initVM() {
        appBleViewModel.scanning.observe(viewLifecycleOwner) {
            // LiveData passes its current value to a new observer, so the true set in onCreate
            // starts a scan as soon as the view exists.
            if (it) startScan() else BleUtilService.stopScan()
        }
    }

    // ble
    val appBleViewModel: ScanViewModel by activityViewModels()
    /**
     * Runs in the activity-scoped view model's scope, so it can outlive this fragment; onDestroy
     * cancels it.
     */
    var scanningTimeOut: Job? = null
    /**
     * 15 * 1000 = 15000 ms.
     */
    val outTime = 15 * 1000L

    abstract val model: IntArray

    /**
     * Caches the first read of model, since a subclass may build a new array in a getter on each
     * call.
     */
    val mCurrentModel by lazy {
        model
    }
    /**
     * Set in processConnect to the model of the device last tapped.
     */
    var connectingModel: Int? = null

    private fun startScan() {
        // Both are cleared first so devices from an earlier scan don't appear, because the found
        // handler reads every device in BluetoothController.
        BluetoothController.clear()
        mAdapter.setNewData(null)
        mAdapter.notifyDataSetChanged()
        BleUtilService.startScanModels(mCurrentModel)
        // Cancelling any earlier job keeps a single timeout running across repeated scans.
        scanningTimeOut?.cancel()
        scanningTimeOut = appBleViewModel.viewModelScope.launch {
            delay(outTime)
            // Every found event cancels this job, so it only gets here when no event came in 15 s.
            if (mAdapter.data.size == 0) {
                BleUtilService.stopScan()
                // no device found within the timeout
                LiveEventBus.get<Int>("BleBindState").post(4)
                ToastUtils.show(activity, getString(R.string.no_find_device))
                appBleViewModel.mutableScanning.value = false
            }
        }
    }


    //view
    open val mAdapter: BaseQuickAdapter<Bluetooth, BaseViewHolder> =
        object : BaseQuickAdapter<Bluetooth, BaseViewHolder>(R.layout.item_bluetooth, null) {
            // Rows show only the device name.
            override fun convert(holder: BaseViewHolder, item: Bluetooth) {
                holder.setText(R.id.tv_connect_item_title, item.name)
            }
        }

    /**
     * Assigned in initView; any access before onCreateView throws.
     */
    lateinit var mRlv: RecyclerView

    open fun initLiveEvent() {
        // Uses the fragment as owner, so events are received from onCreate on, not only while the
        // view exists.
        LiveEventBus.get<Bluetooth>("com.welsanex.ble.device.found").observe(this, { handleDeviceFoundEvent(it) })
    }

    private fun handleDeviceFoundEvent(btDevice: Bluetooth) {
        LogUtils.i("EventDeviceFound")

        // The event's own device is not used: the list is rebuilt from every known device. For
        // example, with model [18], only devices whose model is 18 are kept.
        val allDevice = BluetoothController.getDevices()
        LogUtils.i("devices=====", allDevice)
        val devices = mutableListOf<Bluetooth>().apply {
            addAll(allDevice.filter {
                model.contains(it.model)
            })
        }
        LogUtils.i("devices=====", devices)

        // the list is only refreshed while no connect or bind is in progress
        if (BindStateFragment.getBindState() != 2
            && BindStateFragment.getBindState() != 1
            && BindStateFragment.getBindState() != 0
        ) {
            mAdapter.setNewInstance(devices.toMutableList())
            LiveEventBus.get<Int>("BleBindState").post(5)
        }
        // Cancels the timeout even when the bind state blocked the refresh.
        scanningTimeOut?.cancel()
    }


    abstract fun setLayoutId(): Int

    open fun initView(rootView: View) {
        mRlv = rootView.findViewById(R.id.rlv_connect_base)
        mRlv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mRlv.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bluetooth = adapter.data[position]
            if (bluetooth is Bluetooth)
                processConnect(bluetooth)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the view exists; initVM's observer acts on it later.
        appBleViewModel.mutableScanning.value = true
        BleUtilService.setInterfaces(mCurrentModel)
        initLiveEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(setLayoutId(), container, false)
        initView(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        appBleViewModel.mutableScanning.value = false
        LogUtils.i("onDestroy stopScan")
        // stopScan is only called while Bluetooth is enabled.
        if (BluetoothUtil.isBluetoothEnabled())
            BleUtilService.stopScan()
        scanningTimeOut?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
    }

    /**
     * Stores the device for later handlers and clears the flag, which makes the observer stop the
     * scan. It then posts 0 and connects. Names that DfuUtil reports as DFU connect without
     * auto-connect and with toConnectUpdater set.
     */
    fun processConnect(bluetooth: Bluetooth) {
        appBleViewModel.mutableBluetooth.value = bluetooth
        appBleViewModel.mutableScanning.value = false
        connectingModel = bluetooth.model
        val isDfu = DfuUtil.isDfu(bluetooth.name)
        LiveEventBus.get<Int>("BleBindState").post(0)
        BleUtilService.connect(
            context = requireContext(),
            b = bluetooth,
            isAutoConnect = !isDfu,
            toConnectUpdater = isDfu
        )
    }
}
