/*
 * A base activity that sets the font scale and locale on its resources, binds views, opens a Realm
 * database and runs a firmware upgrade flow for its subclasses. In onCreate it observes the
 * version-validation state from the view model. When an update is offered, it shows a dialog whose
 * buttons call startUpdate, which downloads a zip and then starts the DFU service. Progress,
 * completion and errors come back through dfuProgressListener, which is registered in onCreate and
 * unregistered in onDestroy. The dialog setup and those callbacks share builder and dfu_progress.
 */
package com.welsanex.lepucare.mvvm.base

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import androidx.core.view.WindowCompat
import butterknife.ButterKnife
import butterknife.Unbinder
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.github.lzyzsd.circleprogress.DonutProgress
import com.jess.arms.integration.AppManager
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.er1.DfuService
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingActivity
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.viewmodel.FirmwareUpgradeViewModel
import com.welsanex.lepucare.mvvm.viewstate.VersionValidationState
import com.welsanex.lepucare.util.BindDeviceUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.evvelor.lib.db.DuoEkRealmMigration
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.model.DeviceInfo
import com.evvelor.lib.duoek.model.DuoEKLibraryModule
import com.evvelor.lib.duoek.utils.MyStringUtils
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.concurrent.TimeUnit
import me.jessyan.armscomponent.commonsdk.core.Constants
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper
import me.jessyan.autosize.internal.CancelAdapt
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import okhttp3.OkHttpClient

@AndroidEntryPoint
abstract class BaseActivity: Hilt_BaseActivity(), CancelAdapt {

    /**
     * This view model is scoped to the activity and supplies the versionValidation state that
     * addBindUpdate observes.
     */
    private val firmwareUpgradeViewModel: FirmwareUpgradeViewModel by viewModels()

    /**
     * The database is opened in onCreate and closed in onDestroy, so reading it before onCreate
     * throws an UninitializedPropertyAccessException.
     */
    lateinit var realm: Realm
    /**
     * Holds the binding returned by ButterKnife.bind; it is released in onDestroy.
     */
    private var mUnbinder: Unbinder? = null

    /**
     * Loading dialog that showLoading creates on first use and reuses afterwards.
     */
    var tipDialog: QMUITipDialog? = null

    /**
     * Holds the upgrade dialog currently shown. Completion, DFU errors and download failures
     * dismiss it, and addBindUpdate checks isShowing so a second dialog is not stacked on top.
     */
    var builder: MaterialDialog? = null
    /**
     * Progress ring inside the upgrade dialog, assigned when the dialog is built and written by
     * the DFU listener.
     */
    var dfu_progress: DonutProgress? = null


    /**
     * Only progress, completion and error act; every other DFU callback is empty.
     */
    private val dfuProgressListener: DfuProgressListener = object : DfuProgressListener {
        override fun onDeviceConnecting(deviceAddress: String) {
        }

        override fun onDeviceConnected(deviceAddress: String) {
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
        }

        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            // The percent goes straight into the ring, whose max is set to 100, so a percent of 42
            // fills 42 of 100.
            dfu_progress?.progress = percent
        }

        override fun onFirmwareValidating(deviceAddress: String) {
        }

        override fun onDeviceDisconnecting(deviceAddress: String) {
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
        }

        override fun onDfuCompleted(deviceAddress: String) {
            // Completion is handled only while this activity's upgrade dialog is still showing;
            // otherwise the callback does nothing.
            if (builder?.isShowing != true) return
            builder?.dismiss()
            this@BaseActivity.showToast("升级成功")
            // The bond and device-type checks use the device that BindDeviceUtils reports as
            // current, not the address passed to the callback.
            val myDevice = BindDeviceUtils.findCurrentDevice()
            //判断当前的升级设备是否已经绑定
            if (myDevice.isBonded) {
                myDevice.run {
                    // only this device type is reconnected after a successful upgrade
                    if (DeviceType.toInt() == 37){
                        // The callback address goes through convertMacAddress before it is logged
                        // and before the reconnect call, so both use the same converted form.
                        LogUtils.i("升级成功，开始重连", MyStringUtils.convertMacAddress(deviceAddress))
                        BleUtilService.reconnectByMac(5,MyStringUtils.convertMacAddress(deviceAddress))
                    }
                }
            }

        }

        override fun onDfuAborted(deviceAddress: String) {
        }

        override fun onError(
            deviceAddress: String,
            error: Int,
            errorType: Int,
            message: String
        ) {
            // Unlike completion, an error dismisses the dialog and shows the failure toast without
            // checking whether the dialog is showing.
            builder?.dismiss()
            this@BaseActivity.showToast("升级失败")

        }
    }



    /**
     * Uses a font scale of 1.5 when the big_size_model preference is true and 1.2 otherwise. It
     * edits the context's configuration object and builds a new context from it, so everything
     * inflated through attachBaseContext uses that scale.
     */
    private fun getConfigurationContext(context: Context?): Context {
        val configuration = context!!.resources.configuration
        //应用字体
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            configuration.fontScale = 1.5f
        } else {
            configuration.fontScale = 1.2f
        }
        return context.createConfigurationContext(configuration)
    }



    /**
     * Builds a non-cancelable, centered dialog from duo_ek_bond_reminder_dialog and returns it.
     * The click lambdas capture dialog before it is assigned, but clicks only arrive after
     * createDialog, so they dismiss the real dialog. Each button runs its own listener first and
     * then dismisses.
     */
    fun showCustomDialog(whetherItIsMultiButton: Boolean = false, title: String, content: String, jumpText: String = "确定", closeText: String = "取消", closeListener: View.OnClickListener? = null, jumpListener: View.OnClickListener? = null): Dialog? {
        var dialog: Dialog? = null
        val helper = DialogHelper
            .newInstance(this, R.layout.duo_ek_bond_reminder_dialog)
            .setStyle(R.style.DuoPublicDialog)
            .setDialogCancelable(false)
            .setGravity(Gravity.CENTER)
            .setWidth(280)
            .setOnClickListener(R.id.sure_tv, View.OnClickListener {
                jumpListener?.onClick(it)
                dialog?.dismiss()
            })
            .setOnClickListener(R.id.cancel_tv2, View.OnClickListener {
                closeListener?.onClick(it)
                dialog?.dismiss()
            })
        // Multi-button mode shows the bt_all group and hides cancel_tv; closeText is written to
        // both cancel views in either mode.
        if (whetherItIsMultiButton){
            (helper.getView(R.id.bt_all) as Group).visibility = View.VISIBLE
            (helper.getView(R.id.cancel_tv) as TextView).visibility = View.GONE
        }
        (helper.getView(R.id.cancel_tv) as TextView).text = closeText
       (helper.getView(R.id.cancel_tv2) as TextView).text = closeText

        (helper.getView(R.id.title_tv) as TextView).text = title
        (helper.getView(R.id.message_tv) as TextView).text = content
        (helper.getView(R.id.sure_tv) as TextView).text = jumpText

        // The dialog is created only after every text has been set on the helper's views.
        dialog = helper.createDialog(null,this)
        dialog?.show()
        return dialog
    }

    /**
     * Downloads the firmware zip from raw and then starts DFU on the device's MAC, with the bond
     * kept. The file name is the last path segment, so ".../fw/a.zip" is saved as "a.zip".
     */
    fun startUpdate(raw: String, mDeviceInfo: DeviceInfo) {
        val starter = DfuServiceInitiator(mDeviceInfo.deviceMacAddress)
            .setDeviceName(mDeviceInfo.deviceName)
            .setKeepBond(true)
        val split = raw.split("/")
        val fileName = split.last()
        // Gives the download 120-second connect, read and write timeouts.
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)//设置连接超时时间
            .readTimeout(120, TimeUnit.SECONDS)//设置读取超时时间
            .writeTimeout(120, TimeUnit.SECONDS)//设置写的超时时间
            .build()
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)

        // The download progress listener is empty, so the ring shows only DFU progress and not
        // download progress.
        AndroidNetworking.download(raw, Constants.PATH.DOWNLOAD_DIR, fileName)
            .setTag("downloadZip")
            .setOkHttpClient(okHttpClient)
            .setPriority(Priority.MEDIUM)
            .build()
            .setDownloadProgressListener { bytesDownloaded: Long, totalBytes: Long ->
            }
            .startDownload(object : DownloadListener {
                override fun onDownloadComplete() {
                    // The path is built by plain concatenation, so it matches the downloaded file
                    // only if DOWNLOAD_DIR ends with a separator.
                    val path = Constants.PATH.DOWNLOAD_DIR + fileName
                    LogUtils.i("path======:$path")
                    starter.setZip(path)
                    // The service runs without foreground status or a notification; the user sees
                    // progress only through the registered listener and the ring.
                    starter.setForeground(false)
                    starter.setDisableNotification(true)
                    starter.start(baseContext, DfuService::class.java)
                }

                // On a download failure DFU never starts; the dialog is dismissed and the failure
                // toast is shown.
                override fun onError(anError: ANError) {
                    LogUtils.e("downFile error $raw")
                    builder?.dismiss()
                    this@BaseActivity.showToast("升级失败")
                }
            })
    }


    fun addBindUpdate() {
        // An error in the state is shown through HttpError, and processing still goes on to the
        // update bean.
        observe(firmwareUpgradeViewModel.versionValidation) { state: VersionValidationState ->
            if (state.throwable != null) {
                HttpError.showError(state.throwable!!, this@BaseActivity)
            }
            if (state.er1UpdateBean != null) {
                // The dialog appears only while the static flag on O2RingSettingActivity is true.
                // The flag is cleared before isUpgrade is read, so even a "no upgrade" state uses
                // it up.
                if (O2RingSettingActivity.isShowUpdateDialog) {
                    if (builder?.isShowing == true) return@observe
                    O2RingSettingActivity.isShowUpdateDialog = false
                   val view = layoutInflater.inflate(R.layout.dialog_layout, null)
                    val dialogBuilder = MaterialDialog.Builder(this).customView(view, false).autoDismiss(false).cancelable(false).canceledOnTouchOutside(false)
                    dfu_progress = view.findViewById(R.id.dfu_progress)
                    val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
                    val tv_upgrade = view.findViewById<TextView>(R.id.tv_upgrade)
                    val tv_upgrading = view.findViewById<TextView>(R.id.tv_upgrading)
                    val tv_upgrade_device = view.findViewById<TextView>(R.id.tv_upgrade_device)
                    val tv_upgrading_device = view.findViewById<TextView>(R.id.tv_upgrading_device)
                    val btn_ok = view.findViewById<TextView>(R.id.btn_ok)
                    val bt = view.findViewById<Group>(R.id.button)
                    val bt_all = view.findViewById<Group>(R.id.bt_all)
                    val tv_msg = view.findViewById<TextView>(R.id.tv_msg)
                    tv_msg.text = Html.fromHtml(state.er1UpdateBean!!.description)
                    val isUpgrade = state.er1UpdateBean!!.isUpgrade
                    // isUpgrade 1 shows only the bt group, 2 shows only the bt_all group, and 0
                    // returns without showing anything. Any other value leaves both groups as
                    // inflated and still shows the dialog.
                    when (isUpgrade.toInt()) {
                        1 -> { //需要强制升级固件
                            bt.visibility = View.VISIBLE
                            bt_all.visibility = View.GONE
                        }

                        2 -> { //需要升级固件
                            bt.visibility = View.GONE
                            bt_all.visibility = View.VISIBLE
                        }
                        0 -> { //不需要升级固件
                            return@observe
                        }
                    }
                    // Starting the upgrade hides the button group, the message and the upgrading
                    // label, and shows the ring and the device text.
                    tv_upgrade.setOnClickListener {
                        dfu_progress!!.visibility = View.VISIBLE
                        bt_all.visibility = View.GONE
                        // state.deviceInfo must be non-null by the time the user clicks, or the
                        // click throws.
                        startUpdate(state.er1UpdateBean!!.fileZipUrl,state.deviceInfo!!)
                        tv_msg.visibility = View.GONE
                        tv_upgrading.visibility = View.GONE
                        tv_upgrade_device.visibility = View.VISIBLE
                        tv_upgrading_device.text = "设备升级中"
                    }
                    // tv_cancel follows the same upgrade path as tv_upgrade but hides bt instead
                    // of bt_all, so whichever group was showing disappears.
                    tv_cancel.setOnClickListener {
                        dfu_progress!!.visibility = View.VISIBLE
                        bt.visibility = View.GONE
                        tv_msg.visibility = View.GONE
                        startUpdate(state.er1UpdateBean!!.fileZipUrl,state.deviceInfo!!)
                        tv_upgrading.visibility = View.GONE
                        tv_upgrade_device.visibility = View.VISIBLE
                        tv_upgrading_device.text = "设备升级中"

                    }
                    // btn_ok only dismisses the dialog; it does not stop a DFU already running.
                    btn_ok.setOnClickListener {
                        builder?.dismiss()
                    }
                    // A max of 100 matches the 0 to 100 percent range the DFU listener reports.
                    dfu_progress!!.max = 100
                    // show() returns the live dialog; it is stored in builder so the listener and
                    // the isShowing check can reach it, and its window background is made
                    // transparent.
                    builder = dialogBuilder.show()
                    builder?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                }
            }
        }
    }


    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    /**
     * Builds a fresh Configuration that carries only the font scale and applies it when the scale
     * differs. For example, if the preference is turned on while the resources are at 1.2, they
     * are updated to 1.5.
     */
    override fun getResources(): Resources {
        val res: Resources = super.getResources()
        val configuration = Configuration()
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            configuration.fontScale = 1.5f
        } else {
            configuration.fontScale = 1.2f
        }
        if (res.configuration.fontScale != configuration.fontScale) {
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        return res
    }

    open fun hideLoading() {
        tipDialog?.dismiss()
    }

    /**
     * Order: locale, AppManager registration, layout, view binding, ARouter, Realm, status bar,
     * upgrade observation and the DFU listener. setLocale runs before setContentView so inflated
     * text uses the chosen locale.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale()

        //初始化 AppManager
        AppManager.getAppManager().addActivity(this)

        //初始化当前布局 ID
        setContentView(getLayoutId());
        //初始化 ButterKnife
        mUnbinder = ButterKnife.bind(this)
        //初始化 Arouter
        ARouter.init(application)
        // Every activity opens its own instance of duoek.realm at schema version 32 with
        // DuoEkRealmMigration and closes it in onDestroy.
        realm = Realm.getInstance(
            RealmConfiguration.Builder()
            .name("duoek.realm")//数据库名称
            .schemaVersion(32L)//数据库版本
            .migration(DuoEkRealmMigration())//数据库版本改变时迁移操作类
            .modules(DuoEKLibraryModule()).build()
        )

        // Subclasses choose the status bar color by overriding setStatusBarColor.
        WindowHelper.setStatusBarColorRes(this, setStatusBarColor())
        WindowHelper.setStatusBarAppearance(window, false)

        addBindUpdate()
        DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener)
        LogUtils.i("activity:",this::class.simpleName)
    }


    abstract fun getLayoutId(): Int

    /**
     * Unbinds unless the binder is the EMPTY sentinel, then unregisters the DFU listener and
     * closes Realm.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mUnbinder != null && mUnbinder !== Unbinder.EMPTY) mUnbinder?.unbind()
        this.mUnbinder = null
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener)
        realm.close()
    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * Lets content draw under the system bars, makes the status bar transparent and turns off
     * light status-bar icons.
     */
    fun setImmersiveStatusBar() {
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Allow content to draw under system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Make status bar transparent
        insetsController.isAppearanceLightStatusBars = false
        window.statusBarColor = Color.TRANSPARENT
    }


    /**
     * Applies the locale chosen in LocaleManager to this activity's resources.
     */
    fun setLocale() {
        val locale = LocaleManager.getSelectedLocale()
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.setLocale(locale)
        res.updateConfiguration(conf, dm)
    }


    /**
     * Default status bar color; subclasses may override it.
     */
    open fun setStatusBarColor(): Int {
        return R.color.public_white
    }

    /**
     * Uses the theme color with light appearance on the status bar and a black navigation bar.
     */
    fun setStatusThemBar() {
        WindowHelper.setStatusBarColorRes(this, R.color.public_color_them)
        WindowHelper.setStatusBarAppearance(window, true)
        WindowHelper.setNavigationBarColor(this, Color.BLACK)
    }

    /**
     * Builds the loading dialog once, then shows it again on each call.
     */
    open fun showLoading() {
        if (tipDialog == null) {
            tipDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.public_loading)).create()
        }
        tipDialog?.show()
    }
}
