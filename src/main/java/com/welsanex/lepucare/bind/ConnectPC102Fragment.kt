/*
 * Lists scanned Bluetooth devices and binds the one that connects, in two event-driven steps. When
 * the "device.ready" event fires, it asks BleUtilService for device info. The reply then arrives
 * on the pc100 device-info event, carrying a Pc100DeviceInfo. Unless a stored device of type "16"
 * is already bonded, that reply is bound to the Bluetooth held in appBleViewModel and persisted,
 * and state 2 is posted on "BleBindState". The info request must therefore come before the info
 * event can do anything.
 */
package com.welsanex.lepucare.bind

import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Pc100DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.device.machine.Pc102
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.ToastUtils

class ConnectPC102Fragment : BaseConnectListFragment() {

    override fun setLayoutId(): Int {
        return R.layout.fragment_connect_pc102
    }

    /**
     * The getter builds a new one-element array on every read.
     */
    override val model: IntArray
        get() = intArrayOf(17)

    /**
     * super runs first so the base class registers its own observers. observe(this) ties both
     * observers below to this fragment's lifecycle.
     */
    override fun initLiveEvent() {
        super.initLiveEvent()
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready")
            .observe(this) {
                LogUtils.i("EventBleDeviceReady 蓝牙连接成功, 获取设备信息")
                // Only this request leads to the info event handled below, so binding never starts
                // without it.
                BleUtilService.getInfo(17)
            }
        LiveEventBus.get<Any>("com.welsanex.ble.pc100.device.info")
            .observe(this) { o: Any ->
                LogUtils.i("EventPc100DeviceInfo 获取设备信息成功, 绑定")
                // The view model must already hold the connected Bluetooth here; a null value
                // makes this cast throw.
                val device = appBleViewModel.bluetooth.value as Bluetooth
                val myDevice: MyDevice? =
                    BindDeviceUtils.findDeviceByType("16")
                // A bonded record of type "16" ends the handler without posting any bind state.
                if (myDevice != null) {
                    if (myDevice.isBonded) {
                        return@observe
                    }
                }
                // Payloads that are not an InterfaceEvent carrying Pc100DeviceInfo are ignored.
                if (o is InterfaceEvent) {
                    val event = o
                    if (event.data is Pc100DeviceInfo) {
                        // An empty macAddr on the current Bluetooth is handled as a failed connection:
                        // disconnect, show a toast, post state 1.
                        if (!TextUtils.isEmpty(device.macAddr)) {
                            val info = event.data
                            // When bindDevice returns false, nothing is saved or posted. State 2
                            // is posted only after the name and Realm record are stored.
                            if (BleUtilService.bindDevice(info, device)) {
                                Constant.setCurrentDeviceName(requireContext(), device.name)
                                RealmHelper.savePc102DeviceInfo(info, device.device, Constant.getSharedPrefHelper())
                                LiveEventBus.get<Int>("BleBindState")
                                    .post(2)
                            }
                        } else {
                            BleUtilService.disconnectAll(false)
                            ToastUtils.show(requireContext(), "连接失败")
                            LiveEventBus.get<Int>("BleBindState")
                                .post(1)
                        }
                    }
                }
            }
    }

    override val mAdapter: BaseQuickAdapter<Bluetooth, BaseViewHolder> =
        object : BaseQuickAdapter<Bluetooth, BaseViewHolder>(R.layout.item_connect) {
            override fun convert(helper: BaseViewHolder, item: Bluetooth) {
                // If the name contains Pc102.baseModelName, every occurrence is replaced with the
                // pc_102 string. For example, baseModelName followed by a suffix is shown as the
                // pc_102 text followed by the same suffix.
                var deviceName = item.name
                val rename = Pc102.baseModelName
                // show the product name instead of the raw Bluetooth prefix
                if (deviceName.contains(rename)) {
                    val replace = getString(R.string.pc_102)
                    deviceName = deviceName.replace(rename, replace)
                }
                helper.setText(R.id.item_mac, deviceName)
                // Every row gets the same background, whatever the device.
                helper.setBackgroundResource(R.id.item_type, R.drawable.bg_radius_whitegrey_15)
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ConnectPC102Fragment {
            return ConnectPC102Fragment()
        }
    }
}
