/*
 * Final screen after an account is deleted. Every onResume tears down the removed account's state:
 * Bluetooth connections, two shared-preference flags, pending network requests, the login session,
 * cached lists and the data filter beans. The back key is consumed, so the only way out is
 * tv_back_login.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.androidnetworking.AndroidNetworking
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.util.BluetoothUtil
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.BpDataFilterBean
import com.welsanex.lepucare.mvp.model.EcgDataFilterBean
import com.welsanex.lepucare.mvp.model.HrDataFilterBean
import com.welsanex.lepucare.mvp.model.OxyDataFilterBean
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.vbeat.utils.ER1BluetoothUtil
import kotlinx.android.synthetic.main.activity_log_out_success.*

@Route(path = "/app/LogOutSuccessActivity")
class LogOutSuccessActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_log_out_success
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts WXEntryActivity in a new, cleared task and then finishes all tracked activities,
        // so no earlier screen can be returned to.
        tv_back_login.setOnClickListener {
            ARouter.getInstance()
                .build("/app/WXEntryActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(this)
            ActivityUtils.finishAllActivities()
        }
    }

    // the back key is swallowed on this screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true to consume back; every other key returns false without calling super.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    // Runs on every resume, not just once, so the cleanup repeats if this screen comes back to the
    // foreground.
    override fun onResume() {
        super.onResume()
        // drop connections, login state and cached data of the removed account
        if (BluetoothUtil.isConnected()) {
            // Reset only when connected; the other disconnect calls below run unconditionally.
            BluetoothUtil.resetConnection(false)
        }
        BleUtilService.disconnectAll(false)
        // Writes these two flags to the Const.SP_NAME preferences file, setting
        // config_user_first_use to true and er3_guide to false.
        SPUtils.getInstance(Const.SP_NAME)
            .put("config_user_first_use", true)
        SPUtils.getInstance(Const.SP_NAME).put("er3_guide", false)
        ER1BluetoothUtil.disconnect()
        // Cancels pending AndroidNetworking requests before the session is cleared by
        // LoginUtil.logout.
        AndroidNetworking.cancelAll()
        LoginUtil.logout(this)
        Const.cachedList.clear()
        Const.cachedItem = null
        EcgDataFilterBean.reset()
        BpDataFilterBean.reset()
        OxyDataFilterBean.reset()
        HrDataFilterBean.reset()
    }
}
