/*
 * Runs a camera QR scanner and routes each scanned text to a pairing or account action.
 * handleResult checks the text in a fixed order: a health-record authorization payload, a TH12
 * patch code, a 12-digit Cor-Patch code, a link whose query holds SN and Mac for the W20 watch,
 * and otherwise a paste-code request to ScanCodeViewModel. W20 pairing is asynchronous: a
 * bind-status query comes first, and its observer in initBind then starts the server bind whose
 * result is handled in initLivent. Progress is shared with the bind-state fragment over the
 * LiveEventBus channel "BleBindState": 2 is posted on success and 1 on failure, and an incoming 6
 * restarts scanning. isIntercept, once set after a successful local bind, stops the back key from
 * closing the screen.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.zxing.Result
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.app.DataCollector
import com.welsanex.lepucare.bind.BindStateFragment
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract
import com.welsanex.lepucare.mvp.contract.MainContract
import com.welsanex.lepucare.mvp.model.entity.BeanUpdateInfo
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.viewmodel.ScanCodeViewModel
import com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel
import com.welsanex.lepucare.util.ArticleUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.StringUtil
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.duoek.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.net.URI
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.activity_scan_bind.*
import me.dm7.barcodescanner.zxing.ZXingScannerView
import me.jessyan.armscomponent.commonsdk.utils.SPTool
import me.jessyan.armscomponent.commonsdk.utils.Utils
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper
import org.xutils.common.util.DensityUtil

/**
 * Acts as the scanner's result handler. Most presenter view callbacks are no-ops here, and two of
 * them always throw.
 */
@AndroidEntryPoint
@Route(path = "/app/AllScanActivity")
class AllScanActivity : Hilt_AllScanActivity(), ZXingScannerView.ResultHandler, ConnectZhixinContract.View, MainContract.View{

    companion object {
        /**
         * Bundle key passed to MainActivity when the "bind_finish" event arrives; see initData for
         * how its value is chosen.
         */
        const val FIRST_BINDECGDEVICE_KEY = "firstBindEcgDevice"
    }
    /**
     * Set only from the SN query parameter of a W20 link in handleResult, and read later by the
     * deviceIsBindState observer to start the bind.
     */
    private var sn: String? = null
    private var mac: String? = null
    val scanCodeViewModel by viewModels<ScanCodeViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private var isHasBindEcgDeviceBefore = false
    override fun getLayoutId(): Int {
        return R.layout.activity_scan_bind
    }

    var publicToolbarBack: RelativeLayout? = null
    var toolBar: Toolbar? = null
    var clTh12Scan: ConstraintLayout? = null

    var th12BindState: FrameLayout? = null
    private var th12BindFragment: Fragment? = null
    private var mContext: Context? = null
    /**
     * Becomes true once a device has been added locally; onKeyDown then swallows the back key
     * without finishing.
     */
    private var isIntercept = false

    private fun initBind() {
        // A non-null result always ends the screen; the literal success text is swapped for a
        // fixed recharge message, and any other text is shown as is.
        this.observe(scanCodeViewModel.rechargeCardBindState) {
            if (it.data != null) {
                if (it.data.toString() == "请求成功") this@AllScanActivity.showToast("充值成功") else this@AllScanActivity.showToast(it.data.toString())
                finish()
            }
        }
        //设备是否已被绑定
        this.observe(scanCodeViewModel.deviceIsBindState) {
            if (it.data != null) {
                // Only an unbound device proceeds to bindDevice, and only when both sn and mac
                // were parsed. The toolbar is hidden and the W20 connect layout stays visible
                // while the server bind runs.
                if (!it.data.isBind) {
                    if (sn != null && mac != null) {
                        public_toolbar_right_tv.visibility = View.GONE
                        bindDevice(sn!!, mac!!)
                        toolBar!!.visibility = View.GONE
                        connect_w20_icl.visibility = View.VISIBLE
                    }
                } else {
                    // An already-bound device only produces a dialog when the server returned a
                    // non-empty phone; with an empty phone nothing happens and the W20 layout
                    // stays on screen.
                    if (it.data.phone.isNotEmpty()) {
                        MaterialDialog.Builder(mContext!!)
                            .customView(R.layout.layout_dialog_common, false).show().apply {
                                val rootView = customView!!.rootView
                                val layoutParams = rootView.layoutParams
                                // The dialog root is forced to 268dp wide after show(), because
                                // its layout params exist only once the view is attached.
                                layoutParams.width = DensityUtil.dip2px(268f)
                                rootView.layoutParams = layoutParams
                                customView!!.findViewById<TextView>(R.id.tv_message).text =
                                    "手机已被${it.data.phone}绑定,请解绑后重试"
                                customView!!.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
                            }
                    }
                }
            } else if (it.throwable != null) {
                public_toolbar_right_tv.visibility = View.GONE
                MaterialDialog.Builder(mContext!!)
                    .customView(R.layout.layout_dialog_common, false).show().apply {
                        val rootView = customView!!.rootView
                        val layoutParams = rootView.layoutParams
                        layoutParams.width = DensityUtil.dip2px(268f)
                        rootView.layoutParams = layoutParams
                        customView!!.findViewById<TextView>(R.id.tv_message).text =
                            "手机网络异常\n请检查后重试"
                        customView!!.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
                    }
                // A failed query still switches to the bind-state container and posts 1, so the
                // fragment can show its failure state.
                clTh12Scan!!.visibility = View.GONE
                th12BindState!!.visibility = View.VISIBLE
                LiveEventBus.get<Int>("BleBindState").post(1)
            }
        }
    }

    private fun initLivent() {
        // Value 6 on this channel resets the screen to scanning: it hides the bind-state
        // container, reattaches this handler, restarts the camera and restores the dark title bar.
        LiveEventBus.get<Int>("BleBindState").observe(this@AllScanActivity, Observer {
            if (it != null) {
                if (it == 6) {
                    th12BindState?.visibility = View.GONE
                    w20_scanner_view.setResultHandler(this)
                    w20_scanner_view.startCamera()
                    whiteTitleBar(false)
                }
            }
        })

        //绑定结果
        this.observe(userInfoViewModel.deviceBindState) {
            if (it.data != null) {
                // On server success the current device is disconnected first, then a W20 entry of
                // type "36" is stored with the scanned mac and sn. This is the same sequence used
                // for the TH12 and Cor-Patch branches in handleResult.
                BindDeviceUtils.disconnectDevice(BindDeviceUtils.findCurrentDevice())
                val device = MyDevice()
                device.deviceName = getString(R.string.ecg_watch_w20_title)
                device.macAddress = mac
                device.serialNumber   = sn
                device.deviceType  =  "36"
                BindDeviceUtils.addDevice(device)
                publicToolbarBack!!.visibility = View.GONE
                isIntercept = true
                clTh12Scan!!.visibility = View.GONE
                th12BindState!!.visibility = View.VISIBLE
                SPUtils.getInstance().put("w20_first_bind", true)
                LiveEventBus.get<Int>("BleBindState").post(2)
            } else {
                if (it.throwable != null) {
                    LogUtils.i("throwable=====", it.throwable)
                    LiveEventBus.get<Int>("BleBindState").post(1)
                    com.welsanex.lepucare.mvvm.util.showToast("网络异常，请检查网络后重新绑定")
                } else {
                    LiveEventBus.get<Int>("BleBindState").post(2)
                    LogUtils.i("throwable=====", it.throwable)
                }
            }

        }
    }

    fun initData() {
        mContext = this
        title = getString(R.string.drawer_tx19_connect) + getString(R.string.ecg_watch_w20_title)
        publicToolbarBack = findViewById(R.id.public_toolbar_back)
        publicToolbarBack!!.setOnClickListener { finish() }
        toolBar = findViewById(R.id.public_toolbar)
        clTh12Scan = findViewById(R.id.cl_th12_scan)
        th12BindState = findViewById(R.id.th12_bind_state)
        w20_scanner_view.setAutoFocus(true)
        w20_scanner_view.setAspectTolerance(0.5f)
        // Captured before any bind happens, so the "bind_finish" handler can tell whether this was
        // the user's first supported device.
        isHasBindEcgDeviceBefore = BindDeviceUtils.hasSupportedType()

        LiveEventBus.get<Any>("bind_finish").observe(this@AllScanActivity) {
            setResult(Activity.RESULT_OK);
            // 跳转至首页
            val bundle = Bundle()
            bundle.putInt("currentIndex", 1)
            // If a supported device existed before, the flag is false. Otherwise it is true only
            // when one exists now, so a first successful bind sends true.
            if (isHasBindEcgDeviceBefore) {
                bundle.putBoolean(FIRST_BINDECGDEVICE_KEY, false)
            } else {
                bundle.putBoolean(
                    FIRST_BINDECGDEVICE_KEY,
                    BindDeviceUtils.hasSupportedType()
                )
            }
            // MainActivity opens on tab index 1, and this screen is killed with a fade transition.
            Utils.startActivityByPathWithBundle(this, "/app/MainActivity", bundle)
            killMyself()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @OnClick(R.id.btn_float)
    fun onClick(view: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setStatusBarColorRes(this, R.color.color_191919)
        WindowHelper.setStatusBarLightMode(this.window, true)
        // initData must run first: it assigns mContext and the view fields that the observers in
        // initBind and initLivent dereference with !!.
        initData()
        initBind()
        initLivent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed. Without interception it finishes the screen; once a local bind
        // has happened it does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isIntercept) {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onPause() {
        super.onPause()
        // Camera start and stop and the analytics start and end calls are paired across onResume
        // and onPause.
        w20_scanner_view.stopCamera()
        DataCollector.buriedEnd("13.15", "2.1")
    }

    override fun onResume() {
        super.onResume()
        w20_scanner_view.setResultHandler(this)
        w20_scanner_view.startCamera()
        DataCollector.buriedStart("13.15", "2.1")

    }
    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    override fun showMessage(message: String) {

    }

    override fun dealWithUpdate(updateInfo: BeanUpdateInfo) {
        // Throws UnsupportedOperationException on any call.
        throw UnsupportedOperationException()
    }

    fun addTwoHundredAiTimesSuccess(success: Boolean) {
        throw UnsupportedOperationException()
    }

    override fun handleResult(rawResult: Result) {
        LogUtils.i("二维码扫一扫结果:" + rawResult.getText())
        val rawResultText = rawResult.getText()

        // The authorization prefix is checked before any device rule, so such a code never reaches
        // the pairing branches.
        if (rawResultText.startsWith("scan_auth_health_doc:")) {
            resultWithAuthorize(rawResultText)
        } else {
            // Both conditions must hold: the full text contains "TH12", and its last 13 characters
            // contain "TH12" or "TH13".
            if (rawResult.getText().contains("TH12") && isTh12CorPatchSn(rawResult.getText())) {
                // The fragment argument matches the device type stored below: 18 for TH12, 7 for
                // Cor-Patch and 36 for W20.
                th12BindFragment = BindStateFragment.newInstance(18)
                supportFragmentManager.beginTransaction().replace(R.id.th12_bind_state, th12BindFragment!!).commit()
                BindDeviceUtils.disconnectDevice(BindDeviceUtils.findCurrentDevice())
                // The last 13 characters serve as both mac and serial number. isTh12CorPatchSn has
                // already shown that the text is at least 13 long.
                val th12Mac = rawResult.getText().substring(rawResult.getText().length - 13, rawResult.getText().length)
                val device = MyDevice()
                device.deviceName = getString(R.string.device_th12_hint)
                device.macAddress = th12Mac
                device.serialNumber   = th12Mac
                device.deviceType  =  "18"
                BindDeviceUtils.addDevice(device)
                publicToolbarBack!!.visibility = View.GONE
                isIntercept = true
                clTh12Scan!!.visibility = View.GONE
                th12BindState!!.visibility = View.VISIBLE
                LiveEventBus.get<Int>("BleBindState").post(2)
            } else if (isZXCorPatchSn(rawResult.getText())){
                th12BindFragment = BindStateFragment.newInstance(7)
                supportFragmentManager.beginTransaction().replace(R.id.th12_bind_state, th12BindFragment!!).commit()
                BindDeviceUtils.disconnectDevice(BindDeviceUtils.findCurrentDevice())
                val device = MyDevice()
                device.deviceName = "Cor-Patch"
                device.macAddress = rawResult.getText()
                device.serialNumber   = rawResult.getText()
                device.deviceType  =  "7"
                BindDeviceUtils.addDevice(device)
                isIntercept = true
                publicToolbarBack!!.visibility = View.GONE
                isIntercept = true
                clTh12Scan!!.visibility = View.GONE
                th12BindState!!.visibility = View.VISIBLE
                LiveEventBus.get<Int>("BleBindState").post(2)
            } else if (rawResultText.contains("&") && rawResultText.contains("=")){
                th12BindFragment = BindStateFragment.newInstance(36)
                supportFragmentManager.beginTransaction().replace(R.id.th12_bind_state, th12BindFragment!!).commit()
                try {
                    // 从二维码链接的参数中取出 SN 和 Mac
                    val uri = URI(rawResultText)
                    val arr = uri.query.orEmpty().split("&")
                    val map = mutableListOf<MutableList<String>>()
                    arr.forEach { str ->
                        map.add(str.split("=").toMutableList())
                    }
                    sn = map.firstOrNull { it[0] == "SN" }?.get(1)
                    mac = map.firstOrNull { it[0] == "Mac" }?.get(1)
                    // An SN without "AB" is rejected like a missing parameter. On success the
                    // layout switches to the W20 view and the bind-status query for type 36 is
                    // sent.
                    if (sn != null && mac != null && sn!!.contains("AB")) {
                        LogUtils.i("SN: $sn")
                        LogUtils.i("Mac: $mac")
                        whiteTitleBar()
                        scanCodeViewModel.queryDevicesBindUser(sn.toString(), 36)
                    } else {
                        ToastUtils.show(this, "连接失败")
                        finish()
                    }
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            } else {
                // Anything that matches no device rule is sent to the server as a paste code; its
                // result comes back through rechargeCardBindState.
                scanCodeViewModel.bindHeartPasteCode(rawResultText)
            }
        }
    }

    fun bindServerNet(deviceSn: String, macAddress: String, deviceName: String) {
        LoginUtil.getUserId().let {
            // The stored user id is parsed with toInt(), and the device type is fixed at 36.
            userInfoViewModel.bindDevicePost(it.toInt(), 36,deviceSn,macAddress,deviceName)
        }
    }

    fun bindDevice(sn: String, mac: String) {
        val deviceName = getString(R.string.ecg_watch_w20_title)
        bindServerNet(sn, mac, deviceName)
    }
    private fun isTh12CorPatchSn(result: String?):Boolean {
        if (TextUtils.isEmpty(result)) {
            return false
        }
        try {
            // Text shorter than 13 characters makes substring throw, which is reported as false.
            // On a match the whole scanned text, not just the tail, is saved as the TH12 address.
            val str = result!!.substring(result!!.length - 13, result.length)
            LogUtils.i("str========$str")
            if (str.contains("TH12") || str.contains("TH13")){
                SPTool.setTh12DeviceAddress(result)
                SPTool.setTh12DeviceName("Th12")
                return true
            }
            return false
        }catch (e:StringIndexOutOfBoundsException){
            return false
        }
    }

    private fun isZXCorPatchSn(result: String?):Boolean {
        if (TextUtils.isEmpty(result)) return false
        // Only a 12-character code that passes StringUtil.isNumeric is checked further; anything else is
        // not treated as this patch.
        if (result!!.length != 12) return false
        if (!StringUtil.isNumeric(result)) return false
        // Today's date as yyyyMMdd; substring(2) drops the century to give a yyMMdd number to
        // compare against.
        val dateStr = TimeUtils.date2String(
            Date(),
            SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        )
        val hour = result.substring(2, 4)
        // Characters 2..7 read as one integer must be strictly smaller than today's yyMMdd, and
        // characters 2..3 as an integer must be at least 19. Failing either test rejects the code
        // before the prefix is checked.
        if (result.substring(2, 8).toInt() >= dateStr.substring(2).toInt()
            || hour.toInt() < 19)
            return false
        LogUtils.i(result.substring(2, 8), dateStr.substring(2), hour)
        val prefix = result.substring(0, 2)

        // Only prefixes "01" and "03" are accepted; "01" stores 24 and "03" stores 72 through
        // SPTool.setZxType before returning true.
        if ("01" == prefix|| "03" == prefix) {
            // Example: "03" followed by ten digits that pass the checks above saves the code as
            // the Cor-Patch serial and sets the type to 72.
            SPTool.setCorPatchDeviceSn(result)
            SPTool.setCorPatchDeviceName("Cor-Patch")
            SPTool.setZxType(if ("01" == prefix)24 else 72)
            return true
        }
        return false
    }
    private fun resultWithAuthorize(rawResultText: String?) {
        if (!rawResultText!!.contains(":")) {
            ToastHelper.showToast("二维码有误")
            finish()
            return
        }
        // The payload after the first ':' is Base64-decoded into a JSON object. Its access_token
        // and agency_name must both be strings, or the casts throw.
        val split = rawResultText!!.split(":")
        val decoded = Base64.decode(split[1], Base64.DEFAULT)
        val text = String(decoded)
        val map = Gson().fromJson(text, Map::class.java)

        val accessToken = map["access_token"] as String
        val agencyName = map["agency_name"] as String

        val authDialog =
            MaterialDialog.Builder(this@AllScanActivity)
                .content(getString(R.string.text_is_auth_healthDoc, agencyName))
                .positiveText("是")
                .onPositive { dialog, _ ->
                    scanCodeViewModel.authorizeHealthRecords(accessToken) { isSuccess, message ->
                        dialog?.dismiss()
                        ToastHelper.showToast(message)
                        finish()
                    }
                }
                .negativeText("否")
                .negativeColor(getColor(R.color.colorAccent))
                .onNegative { dialog, _ ->
                    dialog?.dismiss()
                }.show()
        // The dialog can only be closed through its two buttons.
        authDialog.setCancelable(false)
        authDialog.setCanceledOnTouchOutside(false)
    }


    /**
     * true switches to the W20 pairing layout: scan area and toolbar hidden, light status bar
     * colour. false restores the scanner layout. The right-hand text, once set up, lets the user
     * return to scanning.
     */
    private fun whiteTitleBar(bool: Boolean = true) {
        if (bool) {
            connect_w20_icl.visibility = View.VISIBLE
            cl_w20_bind_cl.visibility = View.VISIBLE
            cl_th12_scan.visibility = View.GONE
            public_toolbar.visibility = View.GONE
            public_toolbar_right_tv.text = "扫码绑定"
            public_toolbar_right_tv.setTextColor(
                ContextCompat.getColor(
                    this@AllScanActivity,
                    R.color.color_white
                )
            )
            // Reattaching the handler before startCamera lets the next scan reach handleResult
            // again.
            public_toolbar_right_tv.setOnClickListener {
                w20_scanner_view.setResultHandler(this)
                w20_scanner_view.startCamera()
                whiteTitleBar(false)
            }
            WindowHelper.setStatusBarColorRes(mContext!!, R.color.color_F5F5F5)
            WindowHelper.setStatusBarLightMode(window, false)
        } else {
            connect_w20_icl.visibility = View.GONE
            cl_w20_bind_cl.visibility = View.GONE
            cl_th12_scan.visibility = View.VISIBLE
            public_toolbar.visibility = View.VISIBLE
            WindowHelper.setStatusBarColorRes(mContext!!, R.color.color_191919)
            WindowHelper.setStatusBarLightMode(window, false)
        }
    }
    override fun dealWithShopUrl() {
        // Opens the recharge card page through ArticleUtil using the route constant.
        ArticleUtil.routeUrl(this, Const.RECHARGE_AI_CARD)
    }
}
