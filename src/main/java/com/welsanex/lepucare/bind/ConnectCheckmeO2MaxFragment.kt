/*
 * Lists nearby model 25 devices and binds the one the user taps. A tapped row goes to the
 * inherited processConnect. A sync event with true then requests the device info. The info event
 * saves that info, clears the OxySmartData arrays and binds the device held in appBleViewModel,
 * posting 2 to BleBindState only when binding succeeds.
 */
package com.welsanex.lepucare.bind

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.OxyBleResponse.OxyInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.view.o2.wave.OxySmartData

class ConnectCheckmeO2MaxFragment : BaseConnectListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ConnectCheckmeO2MaxFragment {
            return ConnectCheckmeO2MaxFragment()
        }

    }

    // Checkme O2 Max 设备型号
    override val model: IntArray = intArrayOf(25)

    /**
     * Every row shows the device name on the same o2m progress background, whatever state the
     * device is in.
     */
    val adapter = object : BaseQuickAdapter<Bluetooth, BaseViewHolder>(
        R.layout.fragment_connect_device_connect_items
    ) {
        override fun convert(holder: BaseViewHolder, item: Bluetooth) {
            holder.setText(R.id.connect_device_name_tv, item.name.toString())
            holder.setBackgroundResource(
                R.id.connect_device_progress_state_tv,
                R.drawable.connect_device_progress_o2m_state_bg
            )
        }
    }

    override val mAdapter: BaseQuickAdapter<Bluetooth, BaseViewHolder> get() {
        return adapter
    }

    override fun initView(rootView: View) {
        mRlv = rootView.findViewById(R.id.rlv_connect_checkmeo2)
        mRlv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mRlv.adapter = mAdapter
        // The clicked item is type-checked first, so an entry that is not a Bluetooth is ignored.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bluetooth = adapter.data[position]
            if (bluetooth is Bluetooth) {
                processConnect(bluetooth)
            }
        }
    }

    override fun initLiveEvent() {
        // Whatever the base class registers is kept, and this override only adds the two oxy
        // handlers.
        super.initLiveEvent()
        // 数据同步
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync").observe(this, {
            // The payload must be a Boolean, or the cast throws; false does nothing and true asks
            // model 25 for its info.
            val start = it.data as Boolean
            if (start) {
                BleUtilService.getInfo(25)
            }
        })
        // 设备信息
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this, {
            val info = it.data as OxyInfo
            BindDeviceUtils.saveOxyInfo(info)
            // The arrays are cleared before binding is tried, so they are emptied even when
            // binding then fails.
            OxySmartData.clearArrays()
            // This reads the selected device from appBleViewModel, and a null value makes the cast
            // throw.
            if (BleUtilService.bindDevice(it.data, appBleViewModel.bluetooth.value as Bluetooth)) {
                LiveEventBus.get<Int>("BleBindState").post(2)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setLayoutId() = R.layout.fragment_connect_list_checkmeo2m
}
