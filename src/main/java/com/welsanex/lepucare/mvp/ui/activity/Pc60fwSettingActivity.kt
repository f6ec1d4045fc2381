/*
 * Settings screen for a paired oximeter: it shows the device icon and name, the stored branch code
 * and firmware version for model 85, connection status and battery level, an inspection-mode
 * switch, and an unbind action. initData sets everything up. It reads the model, fills the header,
 * asks the presenter for two configuration texts that come back through returnOxyConfiguration,
 * restores the switch from preferences, attaches click handlers, subscribes to battery events and
 * attaches a BIOL lifecycle observer. Connection changes reach onBleStateChanged and apply only
 * when their model matches curModel. onDestroy detaches the observer, stops any countdown and
 * posts false on the event bus.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import butterknife.BindView

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.ble.cmd.PC60FwBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.R2
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.di.component.DaggerPc60fwSettingComponent
import com.welsanex.lepucare.di.module.Pc60fwSettingModule
import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract
import com.welsanex.lepucare.mvp.model.OxyConfigurationBean
import com.welsanex.lepucare.mvp.presenter.Pc60fwSettingPresenter
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.db.RealmHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import me.jessyan.armscomponent.commonres.app.BaseActivity

@Route(path = "/app/Pc60fwSettingActivity")
class Pc60fwSettingActivity : BaseActivity<Pc60fwSettingPresenter>(), Pc60fwSettingContract.View, BleChangeObserver {

    @BindView(R2.id.cl_branch_code)
    lateinit var clBranchCode: ConstraintLayout

    @BindView(R2.id.tv_software_version)
    lateinit var tvSoftVersion: TextView

    @BindView(R2.id.cl_soft_version)
    lateinit var clSoftVersion: ConstraintLayout

    @BindView(R2.id.tv_branch_code)
    lateinit var tvBranchCode: TextView

    @BindView(R2.id.index)
    lateinit var name: TextView

    @BindView(R2.id.image)
    lateinit var icon: ImageView

    @BindView(R2.id.tv_connect_status_set)
    lateinit var mTvConnectStatus: TextView

    @BindView(R2.id.tv_battery_set)
    lateinit var mTvBattery: TextView

    @BindView(R2.id.btn_unbind_set)
    lateinit var mBtnUnbind: Button

    @BindView(R2.id.back)
    lateinit var mBack: ImageView

    /**
     * Model code that selects the icon, the preference key and the routed device type; initData
     * overwrites it from the "curModel" intent extra.
     */
    @Autowired
    @JvmField
    var curModel: Int = 0

    /**
     * Length of the inspection countdown in seconds, also the first number shown in the dialog.
     */
    val mCount = 5
    var inspectionDialog: MaterialDialog? = null
    /**
     * Kept after the dialog is built so each countdown tick can rewrite its text.
     */
    var tvInspectionOk: TextView? = null
    /**
     * Countdown subscription, disposed by the dialog's second button and in onDestroy.
     */
    var subscribe: Disposable? = null
    /**
     * Mirrors the inspection switch and the stored preference; every toggle writes it back to
     * both.
     */
    var isOpne = false
    /**
     * Assigned in addBiol and read in onDestroy, so addBiol must run before the activity is
     * destroyed.
     */
    lateinit var biol: BIOL

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra or a null intent gives 0, which takes the else branch below.
        curModel = intent?.getIntExtra("curModel", 0) ?: 0

        val device = BindDeviceUtils.findCurrentDevice()
        LogUtils.i("curModel:$curModel, $device")
        when (curModel) {
            85 -> {
                icon.setImageResource(R.drawable.img_oxy_device_pc_60fw)
                name.text = device.deviceName

                // Branch code and firmware rows stay hidden unless a stored record exists for this
                // device name.
                val info = RealmHelper.getO2DeviceInfoByName(device.deviceName)
                if (info != null) {
                    tvBranchCode.text = info.branchCode
                    tvSoftVersion.text = info.fwVersion
                    clSoftVersion.visibility = View.VISIBLE
                    clBranchCode.visibility = View.VISIBLE
                    clSoftVersion.setOnClickListener {
                        ToastHelper.showToast(R.string.proflie_developer_info)
                    }
                }
            }
            else -> {
                icon.setImageResource(R.drawable.img_oxy_device_o2ring)
                name.text = getString(R.string.the_Inspection_name)
            }
        }

        mBack.setOnClickListener {
            finish()
        }
        // Both results arrive later through returnOxyConfiguration, told apart by the key string
        // passed here.
        mPresenter?.loadOxyConfiguration(HOME_CHECK)
        mPresenter?.loadOxyConfiguration(HOME_GUIDANCE)
        // Model 85 uses the PF10AW preference key and every other model uses the PC60FW key, so
        // each switch keeps its own state; an unset key reads as false.
        isOpne = SPUtils.getInstance(Const.SP_NAME)
                .getBoolean(if (curModel == 85) Const.OXY_INSPECTION_OPEN_PF10AW else Const.OXY_INSPECTION_OPEN_PC60FW)
        if (isOpne) {
            findViewById<RelativeLayout>(R.id.rl_inspection_oxy_value).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_inspection_oxy_value).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_inspection_oxy_value).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_inspection_oxy_value).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.iv_inspection_switch).isSelected = isOpne
        mBtnUnbind.setOnClickListener {
            // The device is looked up again at click time rather than reusing the one found when
            // the screen opened.
            val device = BindDeviceUtils.findCurrentDevice()
            if (device != null) {
                MaterialDialog.Builder(this)
                        .title(R.string.prompt)
                        .content(R.string.unbind_device_tip)
                        .positiveText(R.string.unbind)
                        .onPositive { dialog, which ->
                            dialog.dismiss()
                            // The double-bang throws if BindUIHelper has no instance; after
                            // unbinding, the UI is reset and the screen closes.
                            BindUIHelper.getInstance()!!.unbind(device.DeviceType.toInt())
                            unBindRefreshUI()
                            finish()
                        }
                        .negativeText(R.string.cancel)
                        .onNegative { dialog, _ -> dialog.dismiss() }.show()
            }
        }
        // Turning the switch on opens the countdown dialog before the flag flips; turning it off
        // only hides the value rows. In both cases the new state is saved, drawn and posted on
        // "oxy_inspection_switch".
        findViewById<RelativeLayout>(R.id.rl_inspection_mode).setOnClickListener {
            if (isOpne) {
                isOpne = false
                findViewById<RelativeLayout>(R.id.rl_inspection_oxy_value).visibility = View.GONE
                findViewById<TextView>(R.id.tv_inspection_oxy_value).visibility = View.GONE
            } else {
                inspectionShow()
                isOpne = true
                findViewById<TextView>(R.id.tv_inspection_oxy_value).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_inspection_oxy_value).visibility = View.VISIBLE
            }
            SPUtils.getInstance(Const.SP_NAME)
                    .put(if (curModel == 85) Const.OXY_INSPECTION_OPEN_PF10AW else Const.OXY_INSPECTION_OPEN_PC60FW, isOpne)
            findViewById<ImageView>(R.id.iv_inspection_switch).isSelected = isOpne
            LiveEventBus.get<Any>("oxy_inspection_switch").post(isOpne)
        }
        findViewById<RelativeLayout>(R.id.rl_inspection_oxy_value).setOnClickListener {
            // The target screen receives device_type 38 for model 85 and 15 for any other model.
            ARouter.getInstance()
                    .build("/app/Pod1wOxySettingActivity")
                    .withInt("device_type", if (curModel == 85) 38 else 15)
                    .navigation()
        }
        addLiveEvent()

        addBiol(curModel)
    }

    /**
     * Passes this activity, itself a BleChangeObserver, together with a one-element model array,
     * then ties the BIOL object to this lifecycle.
     */
    fun addBiol(curModel: Int) {
        biol = BIOL(this, intArrayOf(curModel))
        lifecycle.addObserver(biol)
    }

    @SuppressLint("SetTextI18n")
    private fun addLiveEvent() {
        // Observing with this as owner ties the subscription to the activity lifecycle, so no
        // manual removal appears in onDestroy.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.battery").observe(this , Observer<InterfaceEvent> {
            it?.apply {
                if (data is PC60FwBleResponse.Battery) {
                    LogUtils.i("battery.batteryLevel:${data.batteryLevel.toInt()}")
                    // Levels 0 to 3 map to 25, 50, 75 and 100 percent; any other value leaves the
                    // previous text unchanged.
                    when (data.batteryLevel.toInt()) {
                        0 -> mTvBattery.text = "电量 25%"
                        1 -> mTvBattery.text = "电量 50%"
                        2 -> mTvBattery.text = "电量 75%"
                        3 -> mTvBattery.text = "电量 100%"
                    }
                }
            }
        })
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPc60fwSettingComponent
            .builder()
            .appComponent(appComponent)
            .pc60fwSettingModule(Pc60fwSettingModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pc60fw_setting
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

    /**
     * Emits 1 to 5 with the first value at once and the rest a second apart, so the label counts
     * 4, 3, 2, 1, 0. When t is 5 the difference is 0 and the activity finishes, about four seconds
     * after the dialog opens.
     */
    fun countdown() {
        subscribe = Observable.intervalRange(
                1,
                mCount.toLong(),
                0,
                1,
                TimeUnit.SECONDS
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    tvInspectionOk?.let {
                        it.text = String.format(
                                getString(R.string.inspection_oxy_ok),
                                (mCount - t.toInt()).toString()
                        )
                    }
                    if (mCount - t.toInt() == 0) {
                        finish()
                    }
                }
    }

    @SuppressLint("SetTextI18n")
    fun inspectionShow() {
        inspectionDialog = DialogUtil.createDialog(
            this,
            R.layout.view_the_inspection_is_complete,
            Gravity.CENTER
        )
        val view = inspectionDialog?.getCustomView()
        view?.let {
            tvInspectionOk = it.findViewById(R.id.tv_inspection_ok)
            tvInspectionOk?.let {
                it.text = String.format(
                    getString(R.string.inspection_oxy_ok),
                    mCount.toString()
                )
            }
            tvInspectionOk?.setOnClickListener {
                inspectionDialog?.dismiss()
                finish()
             }
            it.findViewById<TextView>(R.id.tv_see_a_doctor).setOnClickListener {
                inspectionDialog?.dismiss()
                subscribe?.dispose()
            }
            // Starts only when the dialog has a custom view, so without one no countdown runs and
            // nothing finishes the screen.
            countdown()
        }
    }

    /**
     * A HOME_CHECK result fills the mode label; any other key, including HOME_GUIDANCE, fills the
     * oxygen value label.
     */
    override fun returnOxyConfiguration(oxyConfigurationBean: OxyConfigurationBean, value: String) {
        if (HOME_CHECK == value) {
            findViewById<TextView>(R.id.tv_inspection_mode).setText(oxyConfigurationBean.value)
        } else {
            findViewById<TextView>(R.id.tv_inspection_oxy_value).setText(oxyConfigurationBean.value)
        }
    }

    /**
     * Property initializers run when the activity is constructed, so these keys are already set
     * when initData uses them.
     */
    val HOME_CHECK = "HOME_CHECK"
    val HOME_GUIDANCE = "HOME_GUIDANCE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARouter field injection
        ARouter.getInstance().inject(this)

    }

    // 解绑之后 更新ui
    private fun unBindRefreshUI() {
        // Same display as a disconnect in onBleStateChanged, and the unbind button is also greyed
        // and made unclickable.
        mTvConnectStatus.text = "未连接"
        mTvBattery.visibility = View.GONE
        mBtnUnbind.setTextColor(Color.GRAY)
        mBtnUnbind.isClickable = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches BIOL explicitly, stops a running countdown and posts false on "oxy_isHidn" each
        // time the screen is destroyed.
        lifecycle.removeObserver(biol)
        subscribe?.dispose()
        LiveEventBus.get<Any>("oxy_isHidn").post(false)
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        // Events for other models are ignored. State 1 shows the connected text and the battery
        // label, state 2 shows the disconnected text and hides it, and any other state changes
        // nothing.
        if (model == curModel) {
            when (state) {
                1 -> {
                    mTvConnectStatus.text = "已连接"
                    mTvBattery.visibility = View.VISIBLE
                }
                2 -> {
                    mTvConnectStatus.text = "未连接"
                    mTvBattery.visibility = View.GONE
                }
            }
        }
    }
}
