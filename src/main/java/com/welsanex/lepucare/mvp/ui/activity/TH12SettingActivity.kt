/*
 * Settings screen for a bound device that offers closing the screen and unbinding. It is typed on
 * `Pc80bSettingPresenter`, but `initData` and `setupActivityComponent` are empty, so nothing is
 * injected and no data is loaded. The unbind path looks up the current device, asks for
 * confirmation, unbinds by that device's type and closes the screen.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.os.Bundle

import butterknife.OnClick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper

import me.jessyan.armscomponent.commonres.app.BaseActivity

@Route(path = "/app/Th12SettingActivity")
class TH12SettingActivity : BaseActivity<Pc80bSettingPresenter>() {
    /**
     * 初始化
     */
    override fun initData(savedInstanceState: Bundle?) {}

    /**
     * 获取Activity布局
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        // The base class receives the layout resource from `initView` rather than from a separate
        // layout getter.
        return R.layout.activity_th12_setting
    }

    /**
     * 全局注入
     */
    override fun setupActivityComponent(appComponent: AppComponent) {}

    @OnClick(R.id.th12Finish)
    fun th12Finish() {
        finish()
    }

    /**
     * 解绑设备
     */
    @OnClick(R.id.tvUnBind)
    fun th12UnBindClick() {
        // When no current device is found, `also` is skipped, so the tap does nothing and shows no
        // dialog.
        val device: MyDevice? = BindDeviceUtils.findCurrentDevice()
        device?.also {
            MaterialDialog.Builder(this@TH12SettingActivity)
                    .title(R.string.app_warm_tip)
                    .content(R.string.app_sure_to_unbind)
                    .positiveText(R.string.app_ok)
                    .onPositive { dialog: MaterialDialog, _: DialogAction? ->
                        dialog.dismiss()
                        // Passes the device's `DeviceType` converted with `toInt()`, so a value
                        // that is not numeric throws here. The dialog is already dismissed at this
                        // point, and the screen finishes only after `unbind` returns.
                        BindUIHelper.getInstance()!!.unbind(it.DeviceType.toInt())
                        finish()
                    }
                    .negativeText(R.string.app_cancel)
                    .onNegative { dialog: MaterialDialog, _: DialogAction? -> dialog.dismiss() }
                    .show()
        }
    }
}
