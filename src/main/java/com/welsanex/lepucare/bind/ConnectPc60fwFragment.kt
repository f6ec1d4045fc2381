/*
 * Lists scanned Bluetooth devices and binds on the "device.ready" event alone, with no separate
 * info request. The device id comes from the Bluetooth name of the device held in appBleViewModel.
 * A stored device of type "15" that is already bonded stops the handler. A bind that succeeds
 * saves the name and Realm record and posts 2 on "BleBindState". An empty name disconnects
 * everything and posts 1 instead. Taps on the list go to processConnect.
 */
package com.welsanex.lepucare.bind

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.ToastUtils

class ConnectPc60fwFragment : BaseConnectListFragment() {

    override fun setLayoutId(): Int {
        return R.layout.fragment_connect_pc60fw
    }

    /**
     * The getter creates a new single-element array on every access.
     */
    override val model: IntArray
        get() = intArrayOf(30)

    override fun initLiveEvent() {
        super.initLiveEvent()
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready")
            .observe(this) { o: Int? ->
                LogUtils.i("EventPC60FWDeviceInit 蓝牙连接成功, 绑定")
                // The view model must hold a Bluetooth when the event arrives; a null value makes
                // this cast throw.
                val device = appBleViewModel.bluetooth.value as Bluetooth
                val myDevice =
                    BindDeviceUtils.findDeviceByType("15")
                // A bonded type "15" record ends the handler without disconnecting or posting.
                if (myDevice != null) {
                    if (myDevice.isBonded) {
                        LogUtils.i("已绑定pc80b设备,无需重复绑定")
                        return@observe
                    }
                }
                val id = device.name
                // Only a null or empty name takes the failure branch. A non-empty name shorter
                // than 9 characters makes substring(9) throw. A 12-character name gives its last 3
                // characters as the id, and a name of exactly 9 characters gives an empty id.
                if (!TextUtils.isEmpty(id)) {
                    // the device id follows the first 9 characters of the Bluetooth name
                    val id2 = id!!.substring(9)
                    // The stored record keeps the full name, while bindDevice and Realm get
                    // the id without the first 9 characters.
                    if (BleUtilService.bindDevice(id2, device)) {
                        // Reached only when bindDevice accepts the id; state 2 is posted after
                        // both writes.
                        Constant.setCurrentDeviceName(requireContext(), device.name)
                        RealmHelper.savePc60fwO2DeviceInfo(device.device, id2, Constant.getSharedPrefHelper())
                        LogUtils.i("post bndFinish event", id2)
                        LiveEventBus.get<Int>("BleBindState")
                            .post(2)
                    }
                } else {
                    // In the failure path, all connections are dropped with disconnectAll(false),
                    // a toast is shown, and state 1 is posted.
                    BleUtilService.disconnectAll(false)
                    ToastUtils.show(requireContext(), "连接失败")
                    LiveEventBus.get<Int>("BleBindState")
                        .post(1)
                }
            }
    }

    override val mAdapter: BaseQuickAdapter<Bluetooth, BaseViewHolder> =
        object : BaseQuickAdapter<Bluetooth, BaseViewHolder>(R.layout.item_connect) {
            override fun convert(helper: BaseViewHolder, item: Bluetooth) {
                // Rows show the unmodified Bluetooth name on an orange background.
                helper.setText(R.id.item_mac, item.name)
                helper.setBackgroundResource(R.id.item_type, R.drawable.bg_radius_orange_15)
            }
        }

    override fun initView(mSubView: View) {
        mRlv = mSubView.findViewById(R.id.rlv_connect_pc60fw)
        mRlv.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        mRlv.setAdapter(mAdapter)
        // A tapped entry that is not a Bluetooth is ignored, because of the as? cast.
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
        fun newInstance(): ConnectPc60fwFragment {
            return ConnectPc60fwFragment()
        }
    }
}
