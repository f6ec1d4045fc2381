/*
 * Shows the connection state and battery level of the currently bound device and lets the user
 * unbind it. initData registers the BIOL lifecycle observer, looks up the views and current
 * device, subscribes to device-info events, then starts a one-second poll calling
 * BleUtilService.getInfo(17). Replies arrive on the event bus and update the battery label, while
 * connect and disconnect changes arrive through onBleStateChanged. The lateinit views and biol
 * must be assigned before either callback can fire, and onDestroy assumes initData has already
 * run.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.ble.data.Pc100DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.di.component.DaggerPc102SettingComponent
import com.welsanex.lepucare.di.module.Pc102SettingModule
import com.welsanex.lepucare.mvp.contract.Pc102SettingContract
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.presenter.Pc102SettingPresenter
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import me.jessyan.armscomponent.commonres.app.BaseActivity

@Route(path = "/app/Pc102SettingActivity")
class Pc102SettingActivity : BaseActivity<Pc102SettingPresenter>(), Pc102SettingContract.View ,
    BleChangeObserver {
    /**
     * Assigned only in addBiol; onDestroy reads it, so it throws if initData never ran.
     */
    private lateinit var biol: BIOL
    private lateinit var electricityTv: TextView
    private lateinit var tvConnectedStatus: TextView

    /**
     * Stays null when no device is bound; the initial status update and the unbind dialog are then
     * skipped.
     */
    private var currentDevice: MyDevice? = null

    private fun addBiol() {
        // Uses the same model code 17 that onBleStateChanged filters on and that the poll passes
        // to getInfo.
        biol = BIOL(this, intArrayOf(17))
        lifecycle.addObserver(biol)
    }

    private fun addLiveEvent() {
        // The observer is tied to this activity's lifecycle, so no manual removal is done in
        // onDestroy.
        LiveEventBus.get<Any>("com.welsanex.ble.pc100.device.info")
            .observe(this, { event: Any? ->
                if (event is InterfaceEvent) {
                    // Payloads of any other type are ignored without changing the UI.
                    if (event.data is Pc100DeviceInfo) {
                        val deviceInfo: Pc100DeviceInfo = event.data
                        val power = deviceInfo.battery
                        val isCharge = deviceInfo.charging
                        // Any info reply makes the label visible again, even after a disconnect
                        // has hidden it.
                        electricityTv.visibility = View.VISIBLE
                        // A charging flag of 1 takes precedence over the battery level.
                        if (isCharge == 1) {
                            electricityTv.text =
                                getString(R.string.public_charging)
                        } else {
                            // The coarse level maps to text, for example battery 2 becomes the 70%
                            // string; values outside 0..3 leave the label visible but empty.
                            var str =
                                when (power) {
                                    0 -> "电量：0%"
                                    1 -> "电量：30%"
                                    2 -> "电量：70%"
                                    3 -> "电量：100%"
                                    else -> ""
                                }
                            electricityTv.text = str
                        }
                    }

                }
            })

    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger graph with this activity as the view so that the presenter gets
        // injected.
        DaggerPc102SettingComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .pc102SettingModule(Pc102SettingModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pc102_setting
    }

    private var disposable: Disposable? = null

    override fun initData(savedInstanceState: Bundle?) {
        addBiol()
        // Both lookups must happen before addLiveEvent and the poll, since their callbacks write
        // to these views.
        electricityTv = findViewById(R.id.electricity_tv)
        tvConnectedStatus = findViewById(R.id.tv_connected_status)
        currentDevice = BindDeviceUtils.findCurrentDevice()

        addLiveEvent()

        // In big-size mode both labels drop to 12 sp.
        val isBigSizeMode = SPUtils.getInstance().getBoolean("big_size_model", false)
        if (isBigSizeMode) {
            electricityTv.setTextSize(12f)
            tvConnectedStatus.setTextSize(12f)
        }

        // Drops any earlier poll so a repeated initData never leaves two timers running.
        disposable?.dispose()
        // Polls for device info once a second until onDestroy disposes it; each reply arrives on
        // the "com.welsanex.ble.pc100.device.info" LiveEventBus channel handled in addLiveEvent, which
        // updates electricityTv.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs on the main thread because of observeOn; the first tick comes one second
                // after subscribing.
                BleUtilService.getInfo(17)
            }

        // Sets the initial status from the current connection, because onBleStateChanged only
        // reports later changes.
        currentDevice?.let {
            if (BleUtilService.isConnected(currentDevice!!)) {
                tvConnectedStatus.text = getString(R.string.CollectPaper_connected)
                electricityTv.visibility = View.VISIBLE
            } else {
                tvConnectedStatus.text =
                    getString(R.string.CollectPaper_disconnected)
                electricityTv.visibility = View.GONE
            }
        }

    }

    override fun onBleStateChanged(model: Int, state: Int) {
        // Events for other models, and states other than 1 and 2, leave the UI unchanged.
        if(model == 17){
            when(state){
                // 已连接
                1 -> {
                    tvConnectedStatus.text = getString(R.string.CollectPaper_connected)
                    electricityTv.visibility = View.VISIBLE
                }
                // 已断开
                2 -> {
                    tvConnectedStatus.text =
                        getString(R.string.CollectPaper_disconnected)
                    electricityTv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Loading is not shown on this screen, so both hooks are empty.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Presenter messages appear as a snackbar.
     */
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    @OnClick(R.id.unbind_btn)
    fun unBindClick() {
        // The confirmation dialog appears only when a bound device exists.
        currentDevice?.let { device ->
            MaterialDialog.Builder(this)
                .title(R.string.Public_Prompt)
                .content(R.string.Device_UnbindDeviceConfirm)
                .positiveText(R.string.Public_Button_Confirm)
                .negativeText(R.string.Log_Cancel)
                .onPositive { dialog: MaterialDialog, action: DialogAction ->
                    dialog.dismiss()
                    //调用解绑方法
                    BindUIHelper.getInstance()!!.unbind(device.DeviceType.toInt())
                    // Unbinding is keyed by the device's DeviceType converted to Int; the screen
                    // then closes because it has nothing left to show.
                    finish()
                }
                .onNegative { dialog: MaterialDialog, action: DialogAction? -> dialog.dismiss() }
                .show()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches BIOL so it stops forwarding state changes to a destroyed activity.
        lifecycle.removeObserver(biol)
        // Stops the poll; otherwise getInfo would keep firing every second after the screen is
        // gone.
        disposable?.dispose()
    }

    @OnClick(R.id.iv_back)
    fun back() {
        // The back icon just closes the screen without unbinding.
        finish()
    }
}
