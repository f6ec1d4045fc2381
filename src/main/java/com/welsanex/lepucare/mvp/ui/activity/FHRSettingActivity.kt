/*
 * Settings screen for model code 28 that shows connection status, hides the battery text while
 * disconnected and lets the user unbind after confirmation. initData adds a BIOL for model 28 to
 * the lifecycle and onDestroy removes it. onBleStateChanged posts every state change onto
 * LiveEventBus as an InterfaceEvent and then updates the views. The @OnClick handlers close the
 * screen or start unbinding.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper

import butterknife.OnClick

import me.jessyan.armscomponent.commonres.app.BaseActivity

@Route(path = "/app/FHRSettingActivity")
class FHRSettingActivity : BaseActivity<Pc80bSettingPresenter>(), BleChangeObserver {
    private lateinit var biol: BIOL

    private fun addBiol() {
        // The BIOL only receives model 28.
        biol = BIOL(this, intArrayOf(28))
        lifecycle.addObserver(biol)
    }

    @OnClick(R.id.back_layout)
    fun back() {
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
        addBiol()
        // These lateinit views are used by onBleStateChanged, so they have to be assigned here
        // before any state callback touches them.
        electricityTv = findViewById(R.id.electricity_tv)
        tvConnectedStatus = findViewById(R.id.tv_connected_status)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fhr_setting
    }

    private lateinit var electricityTv: TextView
    private lateinit var tvConnectedStatus: TextView
    override fun onBleStateChanged(model: Int, state: Int) {
        // Posts the model and state unchanged under the change-state key before the views are
        // updated.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.change.state").post(InterfaceEvent(model, state))
        // Only states 1 and 2 change the views; any other state is only posted.
        when (state) {
            // connected
            1 -> {
                tvConnectedStatus.setText(R.string.appcommon_connected)
                electricityTv.setVisibility(View.VISIBLE)
            }
            // disconnected
            2 -> {
                tvConnectedStatus.setText(R.string.key_disconnected)
                electricityTv.setVisibility(View.GONE)
            }
        }
    }

    @OnClick(R.id.btn_th12_unbind)
    fun th12UnBindClick() {
        // The device is looked up at click time; when none is found no dialog is shown.
        val currentDevice = BindDeviceUtils.findCurrentDevice()
        currentDevice?.let {
            MaterialDialog.Builder(this)
                .title(R.string.key_prompt)
                .content(R.string.key_withdraw_bind)
                .positiveText(R.string.key_yes)
                .onPositive { dialog, which ->
                    dialog.dismiss()
                    // Unbinds by the device type converted to Int, then closes the screen.
                    BindUIHelper.getInstance()!!
                        .unbind(currentDevice.DeviceType.toInt())
                    finish()
                }
                .negativeText(R.string.key_cancel)
                .onNegative { dialog, which ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addBiol in initData so the observer does not outlive the activity.
        lifecycle.removeObserver(biol)
    }
}
