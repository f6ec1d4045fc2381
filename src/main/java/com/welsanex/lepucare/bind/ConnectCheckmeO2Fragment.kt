/*
 * Lists scanned devices for model code 1 and binds the one the user taps. The inherited base class
 * supplies the scan list through mAdapter and the connection through processConnect. A successful
 * sync event leads to an info request for model 1. The info reply saves the device data, clears
 * the stored wave arrays, binds the device held in appBleViewModel and posts "BleBindState" 2.
 */
package com.welsanex.lepucare.bind

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.OxyBleResponse.OxyInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.view.o2.wave.OxySmartData

class ConnectCheckmeO2Fragment : BaseConnectListFragment() {
    private val adapter = object : BaseQuickAdapter<Bluetooth, BaseViewHolder>(
        R.layout.modle_oxy_item
    ) {
        override fun convert(holder: BaseViewHolder, item: Bluetooth) {
            holder.setText(R.id.tv_name, item.name.toString())
            holder.setBackgroundResource(R.id.iv_img, R.mipmap.oxy_9m)
        }
    }

    /**
     * Single model code 1, the same code used in the getInfo call below.
     */
    override val model: IntArray = intArrayOf(1)
    /**
     * The getter always returns the one adapter instance created with the fragment.
     */
    override val mAdapter: BaseQuickAdapter<Bluetooth, BaseViewHolder> get() = adapter

    override fun setLayoutId(): Int {
        return R.layout.fragment_bind_o2
    }

    override fun initLiveEvent() {
        super.initLiveEvent()
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync").observe(this) { onSyncEvent(it) }
        // The fragment itself is passed so the companion handler can reach its appBleViewModel.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this) { onInfoEvent(this, it) }
    }

    override fun initView(rootView: View) {
        mRlv = rootView.findViewById(R.id.rlv_connect_checkmeo2)
        mRlv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mRlv.adapter = mAdapter
        // The click listener is set on the same adapter that the RecyclerView uses. The base
        // adapter passes it back to the handler.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                this, adapter, view, position
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ConnectCheckmeO2Fragment()

        @JvmStatic
        fun onSyncEvent(event: InterfaceEvent) {
            // Info is requested only on a true sync result.
            if (event.data as Boolean) {
                BleUtilService.getInfo(1)
            }
        }

        @JvmStatic
        fun onInfoEvent(fragment: ConnectCheckmeO2Fragment, event: InterfaceEvent) {
            // The info is saved and the wave arrays cleared before binding, so both happen even if
            // bindDevice fails. The cast throws if the event carries another type.
            BindDeviceUtils.saveOxyInfo(event.data as OxyInfo)
            OxySmartData.clearArrays()
            val data = event.data
            // The device to bind is whichever one appBleViewModel currently holds.
            val bluetooth: Bluetooth = fragment.appBleViewModel.bluetooth.value as Bluetooth
            val success = BleUtilService.bindDevice(data, bluetooth)
            if (success) {
                LiveEventBus.get<Any>("BleBindState").post(2)
            }
        }

        @JvmStatic
        fun onItemClick(
            fragment: ConnectCheckmeO2Fragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) {
            val bluetooth = adapter.data[position]
            // The type check also rejects null, so any item that is not a Bluetooth is ignored.
            if (bluetooth != null && bluetooth is Bluetooth) {
                fragment.processConnect(bluetooth)
            }
        }
    }
}
