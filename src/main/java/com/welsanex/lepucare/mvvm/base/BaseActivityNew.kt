/*
 * Provides a shared activity base that sets locale, font scale and status bar, binds views, opens
 * a Realm, and offers a common firmware update flow plus dialog and loading helpers. In onCreate
 * it starts observing the firmware view model's version state. When an update is offered, a dialog
 * is built whose buttons call startUpdate, which downloads the firmware zip and then launches the
 * DFU service. DFU progress and results return through a listener registered in onCreate and
 * unregistered in onDestroy; that listener drives the progress ring and dismisses the dialog held
 * in builder. Subclasses supply the layout id and may override the status bar color.
 */
package com.welsanex.lepucare.mvvm.base

import android.annotation.SuppressLint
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
import com.welsanex.lepucare.mvp.model.entity.MyDevice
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
abstract class BaseActivityNew : Hilt_BaseActivityNew(), CancelAdapt {
    /**
     * Opened in onCreate and closed in onDestroy, so it is only usable between those two
     * callbacks.
     */
    lateinit var realm: Realm
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    var tipDialog: QMUITipDialog? = null
    /**
     * Holds the firmware update dialog. Whether it is showing decides both whether a new prompt
     * may open and whether a DFU completion is handled.
     */
    var builder: MaterialDialog? = null
    /**
     * Progress ring inside the update dialog, reassigned each time that dialog is built and fed a
     * 0 to 100 percent by the DFU listener.
     */
    var dfu_progress: DonutProgress? = null
    private var mUnbinder: Unbinder? = null

    //所有页面共用的固件升级检测
    private val firmwareUpgradeViewModel: FirmwareUpgradeViewModel by viewModels()

    abstract fun getLayoutId(): Int // 布局资源id
    /**
     * Lets content draw under the status bar, which is made transparent. Setting
     * isAppearanceLightStatusBars to false keeps the status bar icons light, for a dark
     * background.
     */
    fun setImmersiveStatusBar() {
        val windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().decorView)
        // 设置window全屏显示
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
        windowInsetsController.isAppearanceLightStatusBars = false
        getWindow().setStatusBarColor(Color.TRANSPARENT)
    }

    fun setStatusThemBar(){
        WindowHelper.setStatusBarColor(this, R.color.public_color_them)
        WindowHelper.setStatusBarStyle(window, true)
        WindowHelper.setColor(this, Color.BLACK)

    }

    /**
     * Color resource applied to the status bar in onCreate; subclasses override it to replace the
     * white default.
     */
    open fun setStatusBarColor(): Int{
        return R.color.public_white
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before setContentView so the inflated layout resolves strings in
        // the selected language.
        setLocale()
        AppManager.getAppManager().addActivity(this)
        setContentView(getLayoutId())
        // Binding must follow setContentView because ButterKnife needs the inflated views; the
        // Unbinder is released in onDestroy.
        mUnbinder = ButterKnife.bind(this)
        ARouter.init(application)
        val config = RealmConfiguration.Builder()
            .name("duoek.realm")
            .schemaVersion(32)
            .migration(DuoEkRealmMigration())
            .modules(DuoEKLibraryModule())
            .build();
        // Each activity takes its own Realm reference from this configuration (schema version 32
        // with the given migration), balanced by the close in onDestroy.
        realm = Realm.getInstance(config)
        WindowHelper.setStatusBarColor(this,setStatusBarColor())
        WindowHelper.setStatusBarStyle(window, false)
        // Subscribes to version checks so every screen extending this class can show the update
        // prompt.
        addBindUpdate()
        // Paired with the unregister in onDestroy. Without it, progress and completion callbacks
        // never reach this activity.
        DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener);
                LogUtils.i("activity:",this::class.simpleName)
    }
    override fun onResume() {
        super.onResume()
    }
    /**弹出自定义dialog
     * 不需要标题传入空""
     * 单按钮只需要设置jumpListener点击事件
     *  取消时需要在监听内处理
     * */
    fun showCustomDialog(
        whetherItIsMultiButton: Boolean = false,
        title: String,
        content: String,
        jumpText: String = "确定",
        closeText: String = "取消",
        closeListener: View.OnClickListener? = null,
        jumpListener: View.OnClickListener? = null
    ): Dialog? {
        // 按钮点击后关闭的弹窗，创建后赋值
        var dialog: Dialog? = null
        // Both click handlers run the caller's listener first and then dismiss. The dialog
        // variable is still null here but is assigned at createDialog, before any click can
        // happen. The dialog is not cancelable, so only the buttons close it.
        var mDialogHelper = DialogHelper.newInstance(this, R.layout.custom_hint_dialog).setStyle(R.style.public_dialog)
            .setDialogCancelable(false).setGravity(Gravity.CENTER).setWidth(280).setOnClickListener(R.id.tv_jump, View.OnClickListener {
                jumpListener?.onClick(it)
                dialog?.dismiss()
            }).setOnClickListener(R.id.tv_close, View.OnClickListener {
                closeListener?.onClick(it)
                dialog?.dismiss()
            })
        // Multi-button mode shows the ef_mutilButton group and hides the single tv_closed text.
        // Both close labels still receive closeText, so either layout reads the same.
        if (whetherItIsMultiButton) {
            (mDialogHelper.getView(R.id.ef_mutilButton) as Group).visibility = View.VISIBLE
            (mDialogHelper.getView(R.id.tv_closed) as TextView).visibility = View.GONE
        }
        (mDialogHelper.getView(R.id.tv_closed) as TextView).text = closeText
        (mDialogHelper.getView(R.id.tv_close) as TextView).text = closeText
        (mDialogHelper.getView(R.id.tv_title) as TextView).text = title
        (mDialogHelper.getView(R.id.remindContent) as TextView).text = content
        (mDialogHelper.getView(R.id.tv_jump) as TextView).text = jumpText
        // This assignment is what lets the click handlers above dismiss the dialog.
        dialog = mDialogHelper.createDialog(null, this)
        dialog?.show()
        return dialog
    }
    override fun onDestroy() {
        super.onDestroy()
        // Unbinder.EMPTY is skipped because it has no bindings to release.
        if (mUnbinder != null && mUnbinder !== Unbinder.EMPTY) mUnbinder!!.unbind()
        mUnbinder = null
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener);
        // Balances the getInstance call made in onCreate.
        realm.close()

    }

    /**
     * Writes the selected locale into the current resources configuration in place, so later
     * string lookups in this activity use it.
     */
    fun setLocale() {
        val locale = LocaleManager.getSelectedLocale()
        val resources = resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Wraps the base context so the font scale is fixed before any resources are read.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    /**
     * Picks font scale 1.5 when the "big_size_model" preference is true, otherwise 1.2, and
     * returns a context built from that configuration. The incoming context must not be null.
     */
    private fun getConfigurationContext(context: Context?): Context {
        val configuration = context!!.resources.configuration
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            configuration.fontScale = 1.5f
        } else{
            configuration.fontScale = 1.2f
        }
        return context.createConfigurationContext(configuration)
    }

    /**
     * Runs on every resource lookup and forces the same scale as getConfigurationContext. Example:
     * with the preference off and a current scale of 1.0, 1.0 differs from 1.2, so the
     * configuration is updated; a later call that finds 1.2 skips the update.
     */
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        var configuration = Configuration()
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) { //字体变换
            configuration.fontScale = 1.5f
        } else {
            configuration.fontScale = 1.2f
        }
        if (resources.configuration.fontScale != configuration.fontScale) {
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    /**固件升级进度监听
     * */
    private val dfuProgressListener: DfuProgressListener = object : DfuProgressListener {
        override fun onDeviceConnecting(deviceAddress: String) {
        }
        override fun onDeviceDisconnecting(deviceAddress: String) {
        }
        override fun onDfuProcessStarting(deviceAddress: String) {
        }
        override fun onEnablingDfuMode(deviceAddress: String) {
        }
        // Percent is passed straight through; the ring's max is set to 100 in addBindUpdate, so
        // the two match.
        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
                dfu_progress?.setProgress(percent)
        }

        override fun onFirmwareValidating(deviceAddress: String) {
        }
        override fun onDeviceDisconnected(deviceAddress: String) {
        }
        // Acts only while the update dialog is visible, so a completion arriving after the dialog
        // was closed is ignored.
        override fun onDfuCompleted(deviceAddress: String) {
            if (builder?.isShowing != true) return
                builder?.dismiss()
            showToast("升级成功")
            // Reconnects only when the current device is bonded and its DeviceType is 37. The DFU
            // address is converted by convertMacAddress and passed with 5 to reconnectByMac.
            val was: MyDevice = BindDeviceUtils.findCurrentDevice()
            if (was.isBonded){

                if (was.DeviceType.toInt() == 37) {
                    LogUtils.i("升级成功，开始重连", MyStringUtils.convertMacAddress(deviceAddress))
                    BleUtilService.reconnectByMac(
                        5,
                        MyStringUtils.convertMacAddress(deviceAddress)
                    )
                }

            }
        }
        override fun onDfuProcessStarted(deviceAddress: String) {
        }
        override fun onDeviceConnected(deviceAddress: String) {
        }
        override fun onDfuAborted(deviceAddress: String) {
        }
        // Any DFU error closes the dialog and reports failure; the error codes are not inspected.
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
                builder?.dismiss()
                showToast("升级失败")
        }
    }
    /**弹出更新提示框
     * 观察者模式观察最新版本请求
     * */
    @SuppressLint("InflateParams")
    fun addBindUpdate() {
        // An error in the state is shown but does not stop processing, so the prompt can still
        // appear when er1UpdateBean is present.
        this.observe(firmwareUpgradeViewModel.versionValidation) { state ->
            state.throwable?.let { t ->
                HttpError.showError(t, this)
            }
            val er1UpdateBean = state.er1UpdateBean
            if (er1UpdateBean != null) {
                // isShowUpdateDialog is a static flag on O2RingSettingActivity shared by all
                // screens. It is cleared before the isUpgrade check, so a response of 0 also
                // consumes it. While it stays false, no further prompt appears.
                if (!O2RingSettingActivity.isShowUpdateDialog) return@observe
                if (builder?.isShowing == true) return@observe
                O2RingSettingActivity.isShowUpdateDialog = false
                // Inflating with a null parent is why InflateParams is suppressed.
                val dfuView = layoutInflater.inflate(R.layout.updata_dev_dialog, null)
                val dfubuilder = MaterialDialog.Builder(this)
                            .customView(dfuView,false)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                dfu_progress = dfuView.findViewById(R.id.dfu_progress)
                val btn_sure = dfuView.findViewById<TextView>(R.id.btn_sure)
                val tv_update = dfuView.findViewById<TextView>(R.id.tv_update)
                val tv_btn_update = dfuView.findViewById<TextView>(R.id.tv_btn_update)
                val tv_btn_canceled = dfuView.findViewById<TextView>(R.id.tv_btn_canceled)
                val tv_updata_version = dfuView.findViewById<TextView>(R.id.tv_updata_version)
                val btn_cancle = dfuView.findViewById<TextView>(R.id.btn_cancle)
                val ef_mustUpdata: Group = dfuView.findViewById(R.id.ef_mustUpdata)
                val ef_close: Group = dfuView.findViewById(R.id.ef_close)
                val tv_content = dfuView.findViewById<TextView>(R.id.tv_content)
                // The description is rendered as HTML.
                tv_content.text = Html.fromHtml(er1UpdateBean.description)
                // isUpgrade chooses the layout: 1 shows ef_mustUpdata and hides ef_close, 2 does
                // the reverse. Any other value leaves both groups as inflated.
                when (er1UpdateBean.isUpgrade.toInt()) {
                    // 0 不提示
                    0 -> return@observe
                    1 -> {
                        ef_mustUpdata.visibility = View.VISIBLE
                        ef_close.visibility = View.GONE
                    }
                    2 -> {
                        ef_mustUpdata.visibility = View.GONE
                        ef_close.visibility = View.VISIBLE
                    }
                }
                // Starts the update through a listener that hides ef_close; btn_sure below does
                // the same for the ef_mustUpdata group.
                tv_update.setOnClickListener(
                    BaseActivityNewBindUpdateClickListener(
                        this,
                        ef_close,
                        state,
                        tv_content,
                        tv_btn_update,
                        tv_btn_canceled,
                        tv_updata_version
                    )
                )
                // Switches the dialog into progress mode and starts the download. deviceInfo must
                // be present in the state, or this throws.
                btn_sure.setOnClickListener {
                    dfu_progress!!.visibility = View.VISIBLE
                    ef_mustUpdata.visibility = View.GONE
                    tv_content.visibility = View.GONE
                    val downurl: String = er1UpdateBean.fileZipUrl
                    val deviceInfo = state.deviceInfo!!
                    startUpdate(downurl, deviceInfo)
                    tv_btn_update.visibility = View.GONE
                    tv_btn_canceled.visibility = View.VISIBLE
                    tv_updata_version.text ="设备升级中"
                }
                // Only dismisses the dialog; a running download or DFU is not stopped here.
                btn_cancle.setOnClickListener {
                    builder?.dismiss()
                }
                // A max of 100 lets percent values from onProgressChanged fill the ring directly.
                dfu_progress!!.setMax(100)
                // The shown dialog is kept in builder. Its window is made transparent so only the
                // custom view's own background shows.
                builder = dfubuilder.show().apply {
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                }

            }
        }
    }
    /**固件升级
     * 下载固件包后启动DFU升级
     * */
    fun startUpdate(downurl: String, deviceInfo: DeviceInfo){
        // The DFU starter is configured before the download so it can start as soon as the file
        // arrives; setKeepBond keeps the device bond after the update.
        var starter = DfuServiceInitiator(deviceInfo.deviceMacAddress)
            .setDeviceName(deviceInfo.deviceName)
            .setKeepBond(true)

        // The file name is the last path segment of the URL; for example "a/b/fw.zip" gives
        // "fw.zip".
        val downfileName = downurl.split("/").last()

        // Connect, read and write timeouts are all 120 seconds, and this client is used only for
        // this download.
        val downFileOkhttpClient = OkHttpClient().newBuilder()
            .connectTimeout(
                120,
                TimeUnit.SECONDS
            )
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)

        AndroidNetworking.download(
            downurl,
            Constants.PATH.DOWNLOAD_DIR,
            downfileName
        ).setTag("downloadZip")
            .setOkHttpClient(downFileOkhttpClient) // setting a custom okHttpClient
            .setPriority(Priority.MEDIUM)
            .build() // below setter just to track download progress
            .setDownloadProgressListener { bytesDownloaded, totalBytes ->
            }
            .startDownload(object : DownloadListener {
                // Starts the DFU service from the downloaded zip, not in foreground and with
                // notifications disabled. Progress then arrives through dfuProgressListener.
                override fun onDownloadComplete() {
                    var firmFile=""+Constants.PATH.DOWNLOAD_DIR + downfileName
                    LogUtils.i("path======:"+firmFile)
                    starter.setZip(firmFile)
                    starter.setForeground(false)
                    starter.setDisableNotification(true)//默认关闭通知
                        starter.start(this@BaseActivityNew.baseContext,DfuService::class.java);
                }
                // A failed download closes the update dialog and reports failure without starting
                // DFU.
                override fun onError(anError: ANError) {
                    LogUtils.e("downFile error "+downurl )
                    builder?.dismiss()
                    showToast("升级失败")
                }
            })
    }


    /**
     * Nested click listener that holds the activity and the dialog views it needs. It repeats
     * btn_sure's steps but hides ef_close instead of ef_mustUpdata.
     */
    class BaseActivityNewBindUpdateClickListener(private val activity:BaseActivityNew,private val ef_close: Group,private val state: VersionValidationState,private val tv_content: TextView,private val tv_btn_update: TextView,private val tv_btn_canceled: TextView,private val tv_updata_version: TextView
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
activity .dfu_progress!!.visibility = View.VISIBLE
            ef_close.visibility = View.GONE
                // Needs both er1UpdateBean and deviceInfo in the captured state; a null in either
                // throws.
                val downurl: String = state.er1UpdateBean!!.fileZipUrl
                val deviceInfo = state.deviceInfo!!
                activity.startUpdate(downurl, deviceInfo)
                tv_content.visibility = View.GONE
                tv_btn_update.visibility = View.GONE
                tv_btn_canceled.visibility = View.VISIBLE
            tv_updata_version.text ="设备升级中"
        }
    }

    /**
     * 显示加载弹窗
     */
    open fun showLoading() {
        // Builds the loading tip dialog once and shows the same instance on later calls.
        if (null == tipDialog) {
            tipDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.public_loading))
                .create()
        }
        tipDialog?.show()
    }

    /**
     * 隐藏加载弹窗
     */
    open fun hideLoading(){
        // Does nothing if showLoading was never called.
        tipDialog?.dismiss()
    }

}
