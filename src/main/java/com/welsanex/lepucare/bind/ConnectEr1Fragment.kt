/*
 * Lists scanned Bluetooth devices and binds the one the user taps, in steps driven by bus events.
 * A tap goes to processConnect. A set-time event then requests device info. The info event carries
 * the LepuDevice, which is bound to the view model's current Bluetooth, stored, and reported as
 * BleBindState 2. Both handlers return early once the view model reports a connection.
 */
package com.welsanex.lepucare.bind

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.supportedModels

class ConnectEr1Fragment : BaseConnectListFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ConnectEr1Fragment()
    }

    /**
     * Each row shows only the device name over a fixed background.
     */
    override val mAdapter = object : BaseQuickAdapter<Bluetooth, BaseViewHolder>(R.layout.fragment_connect_er1_rlv_item, null) {
        override fun convert(holder: BaseViewHolder, item: Bluetooth) {
            holder.setText(R.id.tvShow, item.name)
            holder.setBackgroundResource(R.id.clBg, R.drawable.rlv_list_background)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_connect_er1
    }

    /**
     * Asks for device info for the model being connected; the answer later arrives as the info
     * event. Nothing is requested when there is no connecting model.
     */
    private fun onSetTimeEvent() {
        if (appBleViewModel.connected.value == true) { // 已经连接了设备
            return
        }
        connectingModel?.let { BleUtilService.getInfo(it) }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row whose item is not a Bluetooth is ignored rather than throwing.
        val bluetooth = adapter.data[position] as? Bluetooth
        if (bluetooth != null) {
            processConnect(bluetooth)
        }
    }

    private fun onInfoEvent(event: Any?) {
        if (appBleViewModel.connected.value == true) { // 已经连接了设备
            return
        }
        // Hard casts: the event must be an InterfaceEvent whose data is a LepuDevice, and the view
        // model must hold a Bluetooth, or these casts throw.
        event as InterfaceEvent

        if (activity != null) {
            val currentDevice = appBleViewModel.bluetooth.value as Bluetooth
            val device = event.data as LepuDevice

            LogUtils.i("currentDevice", currentDevice)
            if (BleUtilService.bindDevice(device, currentDevice)) {
                Constant.setCurrentDeviceName(requireContext(), currentDevice.name)
                // After the name is saved as the current device, the raw info bytes are stored
                // under the selected Bluetooth's device.
                RealmHelper.saveRawDeviceInfo(currentDevice.device, device.bytes, Constant.getSharedPrefHelper())

                LiveEventBus.get<Int>("BleBindState").post(2)

            }
        }
    }

    override val model: IntArray = supportedModels

    override fun initLiveEvent() {
        // Calls super first so the base class's observers stay registered alongside these two.
        super.initLiveEvent()
        LiveEventBus.get<Any>("com.welsanex.ble.er1.set.time").observe(this) {
            onSetTimeEvent()
        }
        LiveEventBus.get<Any>("com.welsanex.ble.er1.info").observe(this) {
            onInfoEvent(it)
        }
    }

    override fun initView(rootView: View) {
        mRlv = rootView.findViewById(R.id.ble_list)
        mRlv.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.VERTICAL, false)
        mRlv.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

}
