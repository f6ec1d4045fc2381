/*
 * Lists scanned Bluetooth devices for one device model and binds the one the user taps. A tap
 * hands the device to the base class's processConnect; when the time-set event arrives, device
 * info is requested, and when the info event arrives the scanned device is bound, its name and raw
 * info are stored and bind state 2 is posted. The model number lives in the companion object, so
 * all instances share it and newInstance must set it before the fragment is used.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BaseConnectListFragment
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ScanViewModel
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant

class ConnectEr3Fragment : BaseConnectListFragment() {

    override val mAdapter: BaseQuickAdapter<Bluetooth, BaseViewHolder> =
        object : BaseQuickAdapter<Bluetooth, BaseViewHolder>(R.layout.item_connect_device) {
            override fun convert(holder: BaseViewHolder, item: Bluetooth) {
                holder.setText(R.id.tv_device_name, item.name)
                    .setBackgroundResource(R.id.iv_device, R.drawable.ic_device_ecgduo)
            }
        }

    companion object {
        /**
         * Shared by every instance: the last newInstance call wins, so creating a second fragment
         * with another model changes what an earlier one requests.
         */
        var currentModel: Int = 0
        var isMultiply: Boolean = false

        // The model and multiply flag are kept in the companion; the arguments bundle stays empty.
        @JvmStatic
        fun newInstance(curModel: Int, isCurMultiply: Boolean = false) =
            ConnectEr3Fragment().apply {
                val bundle = Bundle()
                currentModel = curModel
                isMultiply = isCurMultiply
                arguments = bundle
            }
    }

    /**
     * Wraps the one shared model number; newInstance(5) makes this intArrayOf(5).
     */
    override val model: IntArray get() = intArrayOf(currentModel)
    override fun setLayoutId(): Int {
        return R.layout.fragment_connect_list
    }

    private val scanVM: ScanViewModel by activityViewModels()
    override fun initLiveEvent() {
        super.initLiveEvent()
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.set.time").observe(this) {
            // The clock is set: the recorder's info is asked for next. Events can arrive after the
            // fragment is detached; the activity check skips the request then.
            if (activity != null) {
                BleUtilService.getInfo(currentModel)
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.info").observe(this) {
            // The cast throws if the activity's ScanViewModel holds no Bluetooth yet, so a device
            // must be selected before the info event can arrive.
            val currentDevice = scanVM.bluetooth.value as Bluetooth
            val data = it.data as LepuDevice
            LogUtils.i("currentDevice", currentDevice)
            // Name, raw info and bind state are written only when bindDevice returns true;
            // otherwise the event changes nothing.
            if (BleUtilService.bindDevice(data, currentDevice)) {
                Constant.setCurrentDeviceName(requireContext(), currentDevice.name)
                val model = Constant.getSharedPrefHelper()
                RealmHelper.saveRawDeviceInfo(currentDevice.device, data.bytes, model)
                // Posted only after the name and raw info are stored.
                LiveEventBus.get<Int>("BleBindState").post(2)
            }
        }
    }

    override fun initView(rootView: View) {
        mRlv = rootView.findViewById(R.id.ble_list)
        mRlv.apply {
            layoutManager= LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        // The item check skips any entry that is null or not a Bluetooth.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            if (item != null && item is Bluetooth) {
                processConnect(item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
