/*
 * Handles device-info events while a wearable oximeter is being bound. initLiveEvent subscribes to
 * a sync channel and an info channel, both observed on the fragment's lifecycle. A sync event asks
 * BleUtilService for info using the event's model, and the info event that follows is then
 * processed. That info is saved and OxySmartData's arrays are cleared. Unless a bonded device of
 * type "37" already exists, the Bluetooth held by appBleViewModel is then bound and BleBindState
 * receives 2. If that Bluetooth has no name, BleBindState receives 1 and a toast is shown instead.
 */
package com.welsanex.lepucare.bind

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.OxyBleResponse.OxyInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.ToastUtils

class ConnectWearO2Fragment : BaseConnectListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ConnectWearO2Fragment {
            return ConnectWearO2Fragment()
        }

        /**
         * Runs for every "com.welsanex.ble.oxy.sync" event and passes only the event's model on to
         * BleUtilService.
         */
        fun handleOxySyncEvent(event: InterfaceEvent) {
            LogUtils.i("EventOxySyncDeviceInfo")
            BleUtilService.getInfo(event.model)
        }

        /**
         * The handler sits in the companion, so the fragment is passed in explicitly. It requires
         * appBleViewModel.bluetooth to hold a Bluetooth, because the non-null cast below fails on
         * null.
         */
        fun handleOxyInfoEvent(
            fragment: ConnectWearO2Fragment,
            event: InterfaceEvent
        ) {
            val info = event.data as OxyInfo
            LogUtils.i("EventOxyInfo $info")
            // Saving and clearing run before the bonded check, so they happen even when the method
            // returns early.
            BindDeviceUtils.saveOxyInfo(event.data)
            val bluetooth: Bluetooth =
                fragment.appBleViewModel.bluetooth.value as Bluetooth
            OxySmartData.clearArrays()
            val deviceBean: MyDevice? =
                BindDeviceUtils.findDeviceByType("37")
            if (deviceBean != null && deviceBean.isBonded) {
                return
            }
            if (!TextUtils.isEmpty(bluetooth.name)) {
                // When bindDevice returns false, nothing is saved and no BleBindState value is
                // posted.
                if (BleUtilService.bindDevice(info, bluetooth)) {
                    RealmHelper.saveWearO2DeviceInfo(
                        bluetooth.device,
                        Constant.getSharedPrefHelper(),
                        info
                    )
                    LiveEventBus.get<Int>("BleBindState").post(2)
                }
            } else {
                // TextUtils.isEmpty is true for both null and "", so either one counts as a failed
                // connection.
                BleUtilService.setConnected(false)
                ToastUtils.show(fragment.requireContext(), "连接失败")
                LiveEventBus.get<Int>("BleBindState").post(1)
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_device_unbind
    }

    override fun initLiveEvent() {
        super.initLiveEvent()
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync").observe(
            this
        ) { event: InterfaceEvent ->
            handleOxySyncEvent(
                event
            )
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(
            this
        ) { event: InterfaceEvent ->
            handleOxyInfoEvent(
                this, event
            )
        }
    }

    /**
     * Builds a new one-element array on every read.
     */
    override val model: IntArray
        get() = intArrayOf(5)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
