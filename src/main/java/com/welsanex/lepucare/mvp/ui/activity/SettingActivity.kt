/*
 * Settings screen that shows the local app version and a version string fetched from the server,
 * and sends each settings row to its own screen. The view model state is observed in onCreate, and
 * a fetch is started on every onResume, so each fetch result reaches the observer set up earlier.
 * Click handlers are bound by ButterKnife, and most of them return early on a repeated click
 * before they navigate by an ARouter path. Logout asks for confirmation first. It then tears down
 * device connections, network requests, the cached session and the data filters, and restarts at
 * the entry route in a cleared task.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels

import butterknife.BindView
import butterknife.OnClick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.androidnetworking.AndroidNetworking
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.app.DataCollector
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.util.BluetoothUtil
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.BpDataFilterBean
import com.welsanex.lepucare.mvp.model.EcgDataFilterBean
import com.welsanex.lepucare.mvp.model.HrDataFilterBean
import com.welsanex.lepucare.mvp.model.OxyDataFilterBean
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.AppUpdateViewModel
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.vbeat.utils.ER1BluetoothUtil

import dagger.hilt.android.AndroidEntryPoint

import me.jessyan.armscomponent.commonsdk.utils.Utils

@AndroidEntryPoint
@Route(path = "/app/SettingActivity")
class SettingActivity : Hilt_SettingActivity() {
    /**
     * Bound by ButterKnife and written once in onCreate; the `!!` there requires the binding to
     * exist before that point.
     */
    @BindView(R.id.tv_version)
    @JvmField
    var mTvVersion: TextView? = null

    /**
     * Shows the `version` of the server bean from the latest app version state, and keeps its old
     * text when a state carries no bean.
     */
    @BindView(R.id.tv_server_setting_version)
    @JvmField
    var tvServerSettingVersion: TextView? = null

    /**
     * The androidx `viewModels` delegate creates the view model lazily on first use, scoped to
     * this activity, so it survives configuration changes.
     */
    private val mAppUpdateViewModel by viewModels<AppUpdateViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.setting_title)
        // Prefixes the local version name, for example "1.4.0" is shown as "v 1.4.0".
        mTvVersion!!.text = String.format("v %s", AppUtils.getAppVersionName())
        observe(mAppUpdateViewModel.appVersionState) {
            val throwable = it.throwable
            // A state can carry both an error and a bean, so the error is shown here and the bean
            // is still checked below.
            if (throwable != null) {
                HttpError.showError(throwable, this)
            }
            it.serverVersionBean?.let {
                tvServerSettingVersion!!.text = it.version
            }
        }
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.ll_logout)
    fun onClickLogout(v: View?) {
        // Returns before the dialog is built when `isRepeatedClick` reports this view as a
        // repeated tap; the `!!` relies on ButterKnife passing the clicked view.
        if (AntiShakeUtil.isRepeatedClick(v!!)) return
        val context: Context = this
        MaterialDialog.Builder(context)
                .title(R.string.app_warm_tip)
                .content(R.string.app_sure_to_clear_the_account_informatiom)
                .positiveText(R.string.app_ok)
                .onPositive { dialog: MaterialDialog, _: DialogAction? ->
                    if (BluetoothUtil.isConnected()) {
                        // A reset is only requested while a connection is reported, and
                        // `BleUtilService.release()` runs in either case.
                        BluetoothUtil.resetConnection(false)
                    }
                    BleUtilService.release()
                    // Resets the first-use flag to true and the "er3_guide" flag to false in the
                    // shared preferences file named by `Const.SP_NAME`.
                    SPUtils.getInstance(Const.SP_NAME).put("config_user_first_use", true)
                    SPUtils.getInstance(Const.SP_NAME).put("er3_guide", false)
                    ER1BluetoothUtil.disconnect()
                    // Cancels pending network requests before logout, so no late response lands
                    // after the session is cleared.
                    AndroidNetworking.cancelAll()
                    DataCollector.buriedWithData("10", "5.2")
                    LoginUtil.logout(context)
                    // The session cache and current session are cleared after `LoginUtil.logout`.
                    // The four data filter beans are reset after that, so the next account starts
                    // with empty filters.
                    Const.sessionCache.clear()
                    Const.currentSession = null
                    EcgDataFilterBean.reset()
                    BpDataFilterBean.reset()
                    OxyDataFilterBean.reset()
                    HrDataFilterBean.reset()
                    dialog.dismiss()
                    // NEW_TASK combined with CLEAR_TASK starts the entry screen as the root of a
                    // fresh task and drops the existing back stack.
                    ARouter.getInstance().build("/app/WXEntryActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(context)
                    // Runs after navigation has been requested, closing every activity that
                    // `ActivityUtils` tracks, including this one.
                    ActivityUtils.finishAllActivities()
                }
                .negativeText(R.string.app_cancel)
                .onNegative { dialog, _ -> dialog.dismiss() }
                .show()
    }

    @OnClick(R.id.ll_security)
    fun onAccountsSecurity(v: View?) {
        if (AntiShakeUtil.isRepeatedClick(v!!)) return
        ARouter.getInstance().build("/app/AccountsSecurityActivity").navigation(this)
    }

    /**
     * Starts a server version fetch every time the screen comes back to the front, for example
     * after returning from a sub-screen.
     */
    override fun onResume() {
        super.onResume()
        // 添加服务端获取的接口信息
        mAppUpdateViewModel.fetchServerVersion()
    }

    @OnClick(R.id.ll_account)
    fun onClickAccount(v: View?) {
        if (AntiShakeUtil.isRepeatedClick(v!!)) return
        Utils.startActivityByPath(this, "/app/AccountActivity")
    }

    /**
     * This handler takes no view and has no repeated-click check, unlike the other handlers.
     */
    @OnClick(R.id.ll_data_sharing_management)
    fun onClickDataSharingManagement() {
        ARouter.getInstance().build("/app/DataSharWebViewActivity").navigation(this)
    }

    @OnClick(R.id.ll_appmodel)
    fun onClickAppModel(v: View?) {
        if (AntiShakeUtil.isRepeatedClick(v!!)) return
        Utils.startActivityByPath(this, "/app/AppModelSizeSwitchActivity")
    }

    @OnClick(R.id.fl_about_us)
    fun onClickAboutUs(v: View?) {
        if (AntiShakeUtil.isRepeatedClick(v!!)) return
        // Opens the shared web screen with the target page passed as the "url" string extra; the
        // two handlers below follow the same pattern with other `Const` URLs.
        ARouter.getInstance().build("/app/WebActivity").withString("url", Const.ABOUT_US_URL).navigation(this)
    }

    @OnClick(R.id.fl_decla)
    fun onClickDeclare(v: View?) {
        if (AntiShakeUtil.isRepeatedClick(v!!)) return
        ARouter.getInstance().build("/app/WebActivity").withString("url", Const.DECLARE_URL).navigation(this)
    }

    @OnClick(R.id.ll_privacy_agreement)
    fun onPrivacyAgreementClick(v: View?) {
        if (AntiShakeUtil.isRepeatedClick(v!!)) return
        ARouter.getInstance().build("/app/WebActivity").withString("url", Const.PRIVACY_AGREEMENT_URL).navigation(this)
    }

    @OnClick(R.id.ll_service_agreement)
    fun onServiceAgreementClick(v: View?) {
        if (AntiShakeUtil.isRepeatedClick(v!!)) return
        ARouter.getInstance().build("/app/WebActivity").withString("url", Const.SERVICE_AGREEMENT_URL).navigation(this)
    }

    @OnClick(R.id.ll_version)
    fun onClickVersion(v: View?) {
        if (AntiShakeUtil.isRepeatedClick(v!!)) return
    }


}
