/*
 * Shows a settings screen for a bound device with its connection status, battery level and an
 * unbind button. Dagger injects the presenter, then initData wires the click handlers, subscribes
 * to a battery-level event on LiveEventBus and registers a BIOL lifecycle observer for model ids
 * 43 and 92. Connection changes arrive through onBleStateChanged, which sets the status text and
 * the battery visibility for those same two ids. Unbinding resets the same views before the
 * activity closes.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import butterknife.BindView

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.R2
import com.welsanex.lepucare.di.component.DaggerPc80bSettingComponent
import com.welsanex.lepucare.di.module.Pc80bSettingModule
import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract
import com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper

import me.jessyan.armscomponent.commonres.app.BaseActivity

@Route(path = "/app/Pc80bSettingActivity")
class Pc80bSettingActivity : BaseActivity<Pc80bSettingPresenter>(), Pc80bSettingContract.View, BleChangeObserver {
    @BindView(R2.id.tv_battery)
    lateinit var mTvBattery: TextView
    @BindView(R2.id.tv_connect_status)
    lateinit var mTvConnectStatus: TextView
    @BindView(R2.id.back)
    lateinit var mBack: ImageView
    @BindView(R2.id.btn_unbind)
    lateinit var mBtnUnbind: Button

    /**
     * Must be assigned by addBiol during initData before onDestroy reads it, or the lateinit
     * access throws.
     */
    lateinit var biol: BIOL

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPc80bSettingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .pc80bSettingModule(Pc80bSettingModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pc80b_setting //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBack.setOnClickListener { finish() }

        // Does nothing when no current device is found; otherwise it asks for confirmation before
        // unbinding.
        mBtnUnbind.setOnClickListener {
            val data = BindDeviceUtils.findCurrentDevice()
            if (data != null) {
                MaterialDialog.Builder(this).title(R.string.unbind).content(R.string.unbind_confirm_content).positiveText(R.string.ok_bind).onPositive { dialog, which ->
                    dialog.dismiss()
                    // Unbinds using the stored device type converted to Int, then puts the views
                    // in the disconnected state before closing the activity.
                    BindUIHelper.getInstance()!!.unbind(data.DeviceType.toInt())
                    unBindRefreshUI()
                    finish()
                }.negativeText(R.string.think_again).onNegative { dialog, which -> dialog.dismiss() }.show()
            }
        }

        addLiveEvent()

        addBiol(intArrayOf(43, 92))
    }

    private fun addLiveEvent() {
        // Observing with this activity as lifecycle owner stops the updates once the activity is
        // destroyed.
        LiveEventBus.get<Any>("com.welsanex.ble.pc80b.bat.level").observe(this, Observer {
            LogUtils.i(" EventPC80BBatLevel")

            if (it is InterfaceEvent) {
                when (val data = it.data) {
                    is Int -> {
                        // Level codes 0 to 3 map to 25% steps, so 2 shows 75%; any other number,
                        // or a payload that is not an Int, leaves the text unchanged.
                        when (data) {
                            0 -> mTvBattery.text = "电量 25%"
                            1 -> mTvBattery.text = "电量 50%"
                            2 -> mTvBattery.text = "电量 75%"
                            3 -> mTvBattery.text = "电量 100%"
                        }
                    }
                }
            }
        })
    }

	/**
	 * Shows the disconnected state and turns off clicks on the unbind button, after its listener
	 * was set in initData.
	 */
	private fun unBindRefreshUI() {
        mTvConnectStatus.text = "未连接"
        mTvBattery.visibility = View.GONE
        mBtnUnbind.setTextColor(Color.GRAY)
        mBtnUnbind.isClickable = false
    }

    /**
     * Builds the BIOL from this activity and the given model ids, then attaches it to the activity
     * lifecycle.
     */
    fun addBiol(model: IntArray) {
        biol = BIOL(this, model)
        lifecycle.addObserver(biol)
    }


    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the BIOL that addBiol attached.
        lifecycle.removeObserver(biol)
    }

    /**
     * Only model ids 43 and 92 are handled. State 1 shows connected with the battery visible, and
     * state 2 shows disconnected with the battery hidden. Any other state or model leaves the
     * views as they are.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        when (model) {
            43, 92 -> {
                if (state == 1) {
                    mTvConnectStatus.text = "已连接"
                    mTvBattery.visibility = View.VISIBLE
                } else if (state == 2) {
                    mTvConnectStatus.text = "未连接"
                    mTvBattery.visibility = View.GONE
                }
            }
        }
    }
}
