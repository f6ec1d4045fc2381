/*
 * Lists nearby model 161 devices and takes a selected one through a time-sync and info exchange
 * before binding it. Found-device events rebuild the list unless the bind state is 0, 1 or 2.
 * Binding is a chain of events: device ready calls syncTime(161), a true set-time result calls
 * getInfo(161), and the info result binds the device in appBleViewModel, saves its serial number
 * and firmware version, and posts 2.
 */
package com.welsanex.lepucare.bind

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.lepucare.R
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant

class ConnectCheckmeProFragment : BaseConnectListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ConnectCheckmeProFragment {
            return ConnectCheckmeProFragment()
        }

    }

    // Checkme Pro (LP) 设备型号
    override val model: IntArray = intArrayOf(161)

    /**
     * Every row shows only the device name on the bp2 progress background.
     */
    override val mAdapter = object : BaseQuickAdapter<Bluetooth, BaseViewHolder>(
        R.layout.fragment_connect_device_connect_items
    ) {
        override fun convert(holder: BaseViewHolder, item: Bluetooth) {
            holder.setText(R.id.connect_device_name_tv, item.name.toString())
            holder.setBackgroundResource(
                R.id.connect_device_progress_state_tv,
                R.drawable.connect_device_progress_bp2_state_bg
            )
        }
    }

    override fun initView(rootView: View) {
        mRlv = rootView.findViewById(R.id.rlv_connect_checkme_pro)
        mRlv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mRlv.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bluetooth = adapter.data[position]
            if (bluetooth is Bluetooth) {
                processConnect(bluetooth)
            }
        }
    }

    override fun initLiveEvent() {
        // 设备搜索
        LiveEventBus.get<Bluetooth>("com.welsanex.ble.device.found").observe(this, {
            LogUtils.i("EventDeviceFound")
            // The list is rebuilt from every device the controller holds, not only the one in the
            // event, so each found event replaces the rows instead of appending to them.
            val devicesFound = BluetoothController.getDevices().filter { bluetooth ->
                model.contains(bluetooth.model)
            }.toMutableList()

            // In bind states 0, 1 and 2 the list and tips stay as they are; any other state hides
            // the four tip views, shows the filtered devices and posts 5.
            when (BindStateFragment.getBindState()) {
                2,
                1,
                0 -> {
                }
                else -> {
                    // 隐藏提示
                    view!!.findViewById<TextView>(R.id.connect_tip_one_tv).visibility = View.GONE
                    // Each view!! lookup throws if the event arrives while the fragment has no
                    // view.
                    view!!.findViewById<ImageView>(R.id.duoek_tip_one_iv).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.connect_tip_two_tv).visibility = View.GONE
                    view!!.findViewById<ImageView>(R.id.duoek_tip_two_iv).visibility = View.GONE

                    mAdapter.setNewInstance(devicesFound)

                    LiveEventBus.get<Int>("BleBindState").post(5)
                }
            }

            // The scan timeout is cancelled on every found event, even when the bind state leaves
            // the list unchanged.
            if (scanningTimeOut != null) {
                scanningTimeOut?.cancel()
            }
        })

        // 设备连接ok
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready").observe(this) {
            LogUtils.i("EventBleDeviceReady 蓝牙连接成功, 绑定")

            val bluetooth = appBleViewModel.bluetooth.value as Bluetooth
            // Only model 161 starts the exchange; a ready event for any other model does nothing
            // here.
            when (bluetooth.model) {
                161 -> {
                    BleUtilService.syncTime(161)
                }
                else -> {

                }
            }
        }

        // checkme lp 同步时间
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.set.time")
            .observe(this) { event ->
                val flag = event.data as Boolean
                // A false set-time result ends the chain, so this path never requests info or
                // tries to bind.
                if (flag) {
                    BleUtilService.getInfo(161)
                }
            }

        // checkme lp 拿设备信息
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.device.info")
            .observe(this) { event ->
                val bluetooth = appBleViewModel.bluetooth.value as Bluetooth
                val info = event.data as DeviceInfo
                LogUtils.i("EventCheckmeLpSetTime=======", info)

                // The device is read from appBleViewModel a second time for binding, and a null
                // value makes either cast throw.
                if (BleUtilService.bindDevice(
                        event.data,
                        appBleViewModel.bluetooth.value as Bluetooth
                    )
                ) {
                    // The info is saved only after a successful bind, together with
                    // bluetooth.device, the shared preferences helper and 47.
                    RealmHelper.saveBloodGluDeviceInfo(
                        bluetooth.device,
                        info.sn,
                        info.fwVersion,
                        Constant.getSharedPrefHelper(),
                        47
                    )
                    LiveEventBus.get<Int>("BleBindState").post(2)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setLayoutId() = R.layout.fragment_connect_list_checkme_pro
}
