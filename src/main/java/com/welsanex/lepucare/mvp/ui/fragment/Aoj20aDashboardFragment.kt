/*
 * Shows the Bluetooth link state and battery level for one bound device on a dashboard. onCreate
 * registers the BIOL observer through the base class and captures the current device.
 * onViewCreated subscribes to device-data events, then sets the icon and battery view according to
 * whether that device is bound, asking for device info when it is. Later link changes arrive
 * through onBleStateChanged, which requests info again after a connect, and each device-data event
 * updates the battery bar.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.mvp.IPresenter
import com.welsanex.blepro.ble.cmd.Aoj20aBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.duoek.widget.BatteryView

class Aoj20aDashboardFragment : BaseDashboardAllFragment<IPresenter>() {
    private lateinit var mIvBluetooth: ImageView
    private lateinit var mDevice: MyDevice
    private lateinit var mBattery: BatteryView
    override fun setLayoutId(): Int = R.layout.fragment_dash_bo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 18: AOJ-20A device model
        addBiol(18)
        // Read only here, so onViewCreated works with the device that was current when this
        // fragment was created.
        mDevice = BindDeviceUtils.currentDevice
    }

    override fun onDestroy() {
        super.onDestroy()
        this.lifecycle.removeObserver(biol!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addLiveEvent()
        mIvBluetooth = view.findViewById(R.id.iv_bt_state)
        mBattery = view.findViewById(R.id.bv_dash_battery)
        // Starts at zero so no level shows before the first device-data event arrives.
        mBattery.setPower(0)

        if (BleUtilService.isDeviceBound(mDevice)) {
            mIvBluetooth.setImageResource(R.drawable.bluetooth_ok)
            mBattery.visibility = View.VISIBLE
            BleUtilService.getInfo(18)
        } else {
            mIvBluetooth.setImageResource(R.drawable.bluetooth_error)
            mBattery.visibility = View.GONE
        }
    }

    private fun addLiveEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aoj20a.device.data").observe(this) {
            LogUtils.i("AOJ20A", "EventAOJ20aDeviceData")
            val data = it.data
            if (data is Aoj20aBleResponse.DeviceData) {
                LogUtils.i("AOJ20A", "battery:${data.battery * 10}")
                // The raw battery field is scaled by ten, so a reported 7 sets the bar to 70.
                mBattery.setPower(data.battery * 10)
            }
        }
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        // The base call runs first so it can drop repeated states, trigger the sync and
        // rebroadcast, but this override still reacts to every call, repeated states included.
        super.onBleStateChanged(model, state)
        when (state) {
            1 -> {
                mIvBluetooth.setImageResource(R.drawable.bluetooth_ok)
                mBattery.visibility = View.VISIBLE
                // Info is requested two seconds after the connect; states other than 1 and 2 leave
                // the icon and battery view unchanged.
                mIvBluetooth.postDelayed({
                    BleUtilService.getInfo(18)
                }, 2000L)
            }
            2 -> {
                mIvBluetooth.setImageResource(R.drawable.bluetooth_error)
                mBattery.visibility = View.GONE
            }

        }
    }

    companion object {
        fun newInstance(): Aoj20aDashboardFragment { return Aoj20aDashboardFragment() }
    }
}
