/*
 * Shows scanned Bluetooth devices in a vertical list, and a tap hands the chosen entry to
 * processConnect. On the "device.ready" event, it requests info for connectingModel. The matching
 * reply arrives on the pc60fw device-info event. If that reply holds a BoDeviceInfo and no stored
 * device of type "38" is bonded, the info is bound to the Bluetooth in appBleViewModel, saved to
 * Realm, and state 2 is posted on "BleBindState".
 */
package com.welsanex.lepucare.bind

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.BoDeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant

class ConnectPF10AWFragment : BaseConnectListFragment() {

    override fun setLayoutId(): Int {
        return R.layout.fragment_connect_pf10awo2
    }

    /**
     * The getter returns a fresh one-element array each time it is read.
     */
    override val model: IntArray
        get() = intArrayOf(85)

    override fun initLiveEvent() {
        super.initLiveEvent()
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready")
            .observe(this) { o: Int? ->
                LogUtils.i("pf10aw EventBleDeviceReady 蓝牙连接成功, 绑定")
                // When connectingModel is null, no request is sent and the info event below never
                // fires for this connection.
                connectingModel?.let { BleUtilService.getInfo(it) }
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.device.info")
            .observe(this) { o: InterfaceEvent? ->
                LogUtils.i("pf10aw EventPC60FwDeviceInfo 蓝牙连接成功, 获取设备信息")
                // A null event makes !! throw. Payloads other than BoDeviceInfo return before any
                // lookup.
                if (o!!.data !is BoDeviceInfo) return@observe
                // The cast needs the view model to hold a Bluetooth; a null value throws.
                val device = appBleViewModel.bluetooth.value as Bluetooth
                val myDevice: MyDevice? =
                    BindDeviceUtils.findDeviceByType("38")
                if (myDevice != null) {
                    if (myDevice.isBonded) {
                        LogUtils.i("pf10aw 已绑定设备,无需重复绑定")
                        return@observe
                    }
                }
                val info = o.data as BoDeviceInfo
                // On success, the device name and Realm record are written before state 2 is
                // posted. On failure, nothing is saved or posted.
                if (BleUtilService.bindDevice(info, device)) {
                    Constant.setCurrentDeviceName(requireContext(), device.name)
                    RealmHelper.savePf10awDeviceInfo(device.device, info, Constant.getSharedPrefHelper())
                    // Logs the serial number of the bound device.
                    LogUtils.i("pf10aw post bndFinish event", info.sn)
                    LiveEventBus.get<Int>("BleBindState")
                        .post(2)
                }
            }
    }

    override val mAdapter: BaseQuickAdapter<Bluetooth, BaseViewHolder> =
        object : BaseQuickAdapter<Bluetooth, BaseViewHolder>(R.layout.item_connect) {
            override fun convert(helper: BaseViewHolder, item: Bluetooth) {
                // Rows show the raw Bluetooth name with no renaming.
                helper.setText(R.id.item_mac, item.name)
                helper.setBackgroundResource(R.id.item_type, R.drawable.bg_radius_grey_15)
            }
        }

    override fun initView(mSubView: View) {
        // mRlv must be assigned here, before the layout manager and adapter are set on it.
        mRlv = mSubView.findViewById(R.id.rlv_connect_pod1w)
        mRlv.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        mRlv.setAdapter(mAdapter)
        // The as? cast skips entries that are not Bluetooth instead of throwing.
        mAdapter.setOnItemClickListener(OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            (adapter.data[position] as? Bluetooth)?.let {
                processConnect(
                    it
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ConnectPF10AWFragment {
            return ConnectPF10AWFragment()
        }
    }
}
