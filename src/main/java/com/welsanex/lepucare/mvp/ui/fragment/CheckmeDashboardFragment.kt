/*
 * Dashboard fragment that shows a Bluetooth icon for the current device and mirrors the connection
 * state into the shared bleConnectState flag. The state is read from BleUtilService on every
 * resume and updated by onBleStateChanged callbacks, and both paths go through initUI. A lifecycle
 * observer added by addBiol(9) in onCreate is removed in onDestroy.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jess.arms.mvp.IPresenter
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.util.BindDeviceUtils
import kotlin.ExperimentalUnsignedTypes
import kotlin.jvm.JvmStatic

@ExperimentalUnsignedTypes
class CheckmeDashboardFragment : BaseDashboardAllFragment<IPresenter>() {
    lateinit var tvCheckmeTitle: TextView
    lateinit var iv_ble_state: ImageView


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        iv_ble_state = mRootView.findViewById(R.id.iv_ble_state)
    }
    /**
     * Only state 1 counts as connected. State 2 or any other value, such as 0, shows the error
     * icon and clears bleConnectState. iv_ble_state must already have been set in initData.
     */
    fun initUI() {
        when (bleState) {
            1 -> {
                iv_ble_state.setImageResource(R.drawable.bluetooth_ok)
                bleConnectState = true
            }
            2 -> {
                iv_ble_state.setImageResource(R.drawable.bluetooth_error)
                bleConnectState = false
            }
            else -> {
                iv_ble_state.setImageResource(R.drawable.bluetooth_error)
                bleConnectState = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvCheckmeTitle = view.findViewById<TextView>(R.id.tv_checkme_title)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_checkme_dashboard
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        super.onBleStateChanged(model, state)
        bleState = state
        initUI()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addBiol in onCreate, detaching that observer from this fragment's lifecycle.
        lifecycle.removeObserver(biol!!)
    }

    override fun onResume() {
        super.onResume()
        // 初始化蓝牙状态
        bleState = BleUtilService.getDeviceBoundState(BindDeviceUtils.currentDevice)
        initUI()
    }



    /**
     * bleConnectState lives in the companion, so every instance writes the same flag and the most
     * recent initUI call sets its value.
     */
    companion object {
        fun newInstance(): CheckmeDashboardFragment {
            return CheckmeDashboardFragment()
        }

        // 默认值为 false，当蓝牙连接了，为 true
        @JvmStatic
        var bleConnectState = false

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBiol(9)
    }

}
