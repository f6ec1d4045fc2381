/*
 * Lists BLE devices of model 37 in a RecyclerView and connects to the one the user taps. It binds
 * the device once its info arrives. The connect call, list field and appBleViewModel are inherited
 * from BaseConnectListFragment. This subclass supplies the model list, layout, row rendering and
 * two event handlers. The ready event requests info for model 37, and a BoDeviceInfo payload is
 * bound, saved and announced as bind state 2.
 */
package com.welsanex.lepucare.bind

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.BoDeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.device.machine.Pod1w
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant

class ConnectPod1wFragment : BaseConnectListFragment() {
    /**
     * RecyclerView 中展示的蓝牙设备列表
     */
    override val mAdapter = object :
        BaseQuickAdapter<Bluetooth, BaseViewHolder>(R.layout.item_ro_bluetooth, null) {
        // Each row shows the normalized name and gets the same background resource.
        override fun convert(holder: BaseViewHolder, item: Bluetooth) {
            var name = item.name
            name = Pod1w.normalizeName(name);
            holder.setText(R.id.name, name)
            // 设置条目背景
            holder.setBackgroundResource(R.id.id_07bc, R.mipmap.ic_pod1w_black_mid)
        }
    }

    /**
     * A getter, so every read builds a new one-element array.
     */
    override val model: IntArray get() {
        return intArrayOf(
            37
        )
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_ro_list
    }

    /**
     * Calling super first keeps the base class's observers registered alongside these two.
     */
    override fun initLiveEvent() {
        super.initLiveEvent()

        LiveEventBus
            .get<Int>("com.welsanex.ble.device.ready")
            .observe(this) {
                LogUtils.i("pod1w EventBleDeviceReady 蓝牙连接成功, 绑定")
                // 6：连接成功，获取BLE设备信息
                BleUtilService.getInfo(37)
            }

        // Info for this model arrives on the pc60fw channel; only BoDeviceInfo payloads are acted
        // on.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.device.info")
            .observe(this, Observer { event ->

                LogUtils.i("pod1w EventPC60FwDeviceInfo 蓝牙连接成功, 获取设备信息")

                val data = event.data
                if (data is BoDeviceInfo) { // 7：获取设备信息
                    // The cast throws if appBleViewModel holds no Bluetooth when the info arrives.
                    val bluetooth =
                        this.appBleViewModel.bluetooth.value as Bluetooth
                    // 已绑定过该类型设备则不再重复绑定
                    val device = BindDeviceUtils.findDeviceByType("23")
                    // When a bonded type "23" device exists, the event is dropped: nothing is
                    // saved and no state is posted.
                    if (device != null && device.isBonded) {
                        LogUtils.i("pod1w 已绑定设备,无需重复绑定")
                        return@Observer
                    }
                    val bnd = BleUtilService.bindDevice(data, bluetooth) // 绑定BLE设备
                    // A failed bind posts no failure state; the user sees no change from this
                    // handler.
                    if (bnd) {
                        // 绑定设备
                        Constant.setCurrentDeviceName(
                            requireContext(),
                            bluetooth.name
                        )
                        // Stores the whole BoDeviceInfo against the Bluetooth device, using the
                        // preference helper from Constant.
                        RealmHelper.savePc60fwBoDeviceInfo(
                            bluetooth.device,
                            data,
                            Constant.getSharedPrefHelper()
                        )
                        LogUtils.i("pod1w post bndFinish event", data.sn);
                        // 绑定结束通知
                        LiveEventBus
                            .get<Int>("BleBindState")
                            .post(2)
                    }
                }

            })
    }

    /**
     * 点击后，连接指定 item
     */
    override fun initView(rootView: View) {

        mRlv = rootView.findViewById(R.id.rlv_connect_pod1w)
        mRlv.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        mRlv.adapter = mAdapter

        // 点击 item 连接
        mAdapter.setOnItemClickListener { adapter, view, position ->

            val item = adapter.data[position]

            // The adapter's data is untyped here, so the check ensures only Bluetooth items reach
            // processConnect.
            if (item != null && item is Bluetooth) {
                processConnect(item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun create() = ConnectPod1wFragment()
    }
}
