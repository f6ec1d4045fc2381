/*
 * Connects to model-18 devices, labelling each row by the end of its MAC address, and binds on a
 * set-time event. After a tap, processConnect stores the device in the view model. The set-time
 * event then reads it back, skips if a bonded device of type "25" exists, and then binds and saves
 * it. An empty MAC disconnects all devices and posts 1.
 */
package com.welsanex.lepucare.bind

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.ToastUtils

class ConnectAoj20aFragment : BaseConnectListFragment() {
    override fun setLayoutId(): Int {
        return R.layout.rlv_base_connect
    }

    override val model: IntArray
        get() = intArrayOf(18)

    companion object {
        @JvmStatic
        fun newInstance() = ConnectAoj20aFragment()
    }

    /**
     * Built with the fragment; the mAdapter getter returns this instance, so the base class's scan
     * and found handlers fill it.
     */
    private val adapter: BaseQuickAdapter<Bluetooth, BaseViewHolder> =
        object : BaseQuickAdapter<Bluetooth, BaseViewHolder>(R.layout.item_bluetooth, null) {
            override fun convert(holder: BaseViewHolder, item: Bluetooth) {
                val num = getString(R.string.oxy_num)
                // last two bytes of the MAC address, e.g. "EE:FF" -> "EEFF"
                val mac = item.macAddr.let {
                    // This needs a colon-separated MAC of at least 15 characters: indices 12–13
                    // and 15 onward are the last two byte pairs, and a shorter string throws.
                    it.substring(12, 14) + it.substring(15)
                }
                holder.setText(R.id.tv_connect_item_title, "$num $mac")
                holder.setBackgroundResource(R.id.id_07bc, R.drawable.shape_connect_item)

            }
        }

    override val mAdapter: BaseQuickAdapter<Bluetooth, BaseViewHolder>
        get() = adapter

    override fun initLiveEvent() {
        super.initLiveEvent()
        // The super call keeps the base device-found observer, then adds the set-time one.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aoj20a.set.time").observe(this, { handleSetTimeEvent(it) })
    }

    private fun handleSetTimeEvent(event: InterfaceEvent) {
        LogUtils.i("AOJ20A", "EventAOJ20aSetTime")
        val bluetooth =
            appBleViewModel.bluetooth.value as Bluetooth
        val aoj20aBt = BindDeviceUtils.findDeviceByType("25")
        // A device of type "25" that is already bonded stops any new bind.
        if (aoj20aBt != null && aoj20aBt.isBonded) return
        if (!TextUtils.isEmpty(bluetooth.macAddr)) {
            // Only a true result saves the device info and posts 2; on false nothing is posted.
            if (BleUtilService.bindDevice("", bluetooth)) {
                RealmHelper.saveAoj20aDeviceInfo(
                    bluetooth.device,
                    Constant.getSharedPrefHelper()
                )
                LiveEventBus.get<Int>("BleBindState").post(2)
            }
        } else {
            // Without a MAC the device can't be bound, so all connections are dropped and 1 is
            // posted.
            BleUtilService.disconnectAll(false)
            ToastUtils.show(requireContext(), "连接失败")
            LiveEventBus.get<Int>("BleBindState").post(1)

        }
    }

    override fun initView(rootView: View) {
        // Looks up rlv_connect_aoj20a rather than the base id, inside the layout returned by
        // setLayoutId.
        mRlv = rootView.findViewById(R.id.rlv_connect_aoj20a)
        mRlv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mRlv.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bluetooth = adapter.data[position]
            if (bluetooth is Bluetooth)
                processConnect(bluetooth)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
