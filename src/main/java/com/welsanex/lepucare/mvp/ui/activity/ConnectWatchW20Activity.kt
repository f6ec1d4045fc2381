/*
 * Runs a QR-code binding flow for a watch: the scanner reads a code carrying SN and Mac query
 * parameters, the connect view model checks whether that serial is already bound, and if not the
 * user view model posts a bind request to the server. The two view-model observers set up in
 * initBind drive the screen from there, switching between the scanner layout, the white bind
 * layout and the BindStateFragment container. They also post results on the "BleBindState" event
 * bus. onCreate must run initData before initBind and initLivent, because the observers
 * dereference the views that initData looks up. A later "bind_finish" event opens MainActivity and
 * closes this screen.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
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
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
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
import com.welsanex.lepucare.mvvm.util.showToast
import com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel
import com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel
import com.welsanex.lepucare.util.ArticleUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.duoek.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.net.URI
import java.net.URISyntaxException
import me.dm7.barcodescanner.core.BarcodeScannerView
import me.dm7.barcodescanner.zxing.ZXingScannerView
import me.jessyan.armscomponent.commonsdk.utils.Utils
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper
import org.xutils.common.util.DensityUtil

@Route(path = "/app/ConnectWatchW20Activity")
@AndroidEntryPoint
class ConnectWatchW20Activity : Hilt_ConnectWatchW20Activity(), ConnectZhixinContract.View, ZXingScannerView.ResultHandler, MainContract.View {

    /**
     * Owns deviceBindState, which bindServerNet fills through bindDevicePost and the first
     * observer in initBind reads.
     */
    private val userInfoViewModel: UserInfoViewModel by viewModels()
    /**
     * Owns deviceIsBindState, which handleResult fills through queryDevicesBindUser to decide
     * whether a bind request is sent.
     */
    val connectViewModel: ConnectViewModel by viewModels()

    companion object {
        // Bundle key for MainActivity; it is true only when no supported device was bound when
        // this screen opened and one is bound by the time "bind_finish" arrives.
        const val FIRST_BINDECGDEVICE_KEY = "firstBindEcgDevice"
    }

    private var mContext: Context? = null
    var publicToolbarBack: RelativeLayout? = null
    var clTh12Scan: ConstraintLayout? = null
    var toolBar: Toolbar? = null
    var th12BindState: FrameLayout? = null
    private var th12BindFragment: Fragment? = null
    /**
     * Filled from the scanned code by handleResult and read again when the bind-state check comes
     * back, so both must still hold the latest scan at that point.
     */
    private var sn: String? = null
    private var mac: String? = null
    /**
     * Once true, the back key no longer finishes the screen; it is set only after the server
     * accepts the bind.
     */
    private var isIntercept = false
    /**
     * Captured once in initData, before any bind on this screen, so the "bind_finish" handler can
     * compare before and after.
     */
    private var isHasBindEcgDeviceBefore = false



    //消息绑定，网络请求
    private fun initBind() {
        // On success the new watch replaces whatever device is current: that device is
        // disconnected first, then the new record is stored locally.
        this.observe(userInfoViewModel.deviceBindState) { state ->
            if (state.data != null) {

                BindDeviceUtils.disconnectDevice(BindDeviceUtils.findCurrentDevice())
                val sn = sn
                val device = MyDevice()
                device.deviceName = (getString(R.string.ecg_watch_w20_title)) //设备在服务器的名称
                device.macAddress = mac
                device.serialNumber = sn
                // Same type value that bindServerNet sends to the server and that
                // BindStateFragment and queryDevicesBindUser receive.
                device.deviceType = ("36")
                BindDeviceUtils.addDevice(device)


                // Hides the back button and, through isIntercept, also blocks the hardware back
                // key, so the user stays on the bind-state fragment.
                publicToolbarBack!!.visibility = View.GONE
                isIntercept = true
                clTh12Scan!!.visibility = View.GONE
                th12BindState!!.visibility = View.VISIBLE
                // Persistent flag written on every successful bind, never cleared here.
                SPUtils.getInstance().put("w20_first_bind", true)
                LiveEventBus.get<Any>("BleBindState").post(2)
            } else if (state.throwable != null) {
                LogUtils.i("throwable=====", state.throwable)
                LiveEventBus.get<Any>("BleBindState").post(1)
                showToast("网络异常，请检查网络后重新绑定")
            } else {
                LiveEventBus.get<Any>("BleBindState").post(2)
                LogUtils.i("throwable=====", state.throwable)
            }
        }
        // If the serial is free, a bind is started only when both sn and mac are still set; if it
        // is taken, a dialog names the bound phone, and nothing is shown when that phone string is
        // empty.
        this.observe(connectViewModel.deviceIsBindState) {state ->
            if (state.data != null) {
                if (!state.data!!.isBind) {
                    if (sn != null && mac != null){
                        findViewById<TextView>(R.id.public_toolbar_right_tv).visibility = View.GONE
                        bindDevice(sn!!, mac!!)
                        toolBar!!.visibility = View.GONE
                        findViewById<View>(R.id.connect_w20_icl).visibility = View.VISIBLE
                    }
                } else {
                    if (state.data!!.phone.isNotEmpty()) {
                        val dialog = MaterialDialog.Builder(this).customView(R.layout.dialog_tip, false).show()
                        val viewDialog = dialog.getCustomView()
                        val dialogView = viewDialog!!.rootView
                        val mlayoutParams = dialogView.layoutParams
                        // The dialog root is forced to 268dp wide, converted to pixels for the
                        // current density.
                        mlayoutParams.width = DensityUtil.dip2px(268f)
                        dialogView.layoutParams = mlayoutParams
                        viewDialog.findViewById<TextView>(R.id.tv_dialog_content).text = "手机已被${state.data!!.phone}绑定,请解绑后重试"
                        viewDialog.findViewById<TextView>(R.id.tv_dialog_confirm).setOnClickListener { dialog.dismiss() }
                    }
                }
            } else if (state.throwable != null) {
                // A failed check shows the network dialog, swaps the scanner for the bind-state
                // container and posts 1 on "BleBindState".
                findViewById<TextView>(R.id.public_toolbar_right_tv).visibility = View.GONE
                val dialog = MaterialDialog.Builder(this).customView(R.layout.dialog_tip, false).show()
                val viewDialog = dialog.getCustomView()
                val dialogView = viewDialog!!.rootView
                val mlayoutParams = dialogView.layoutParams
                mlayoutParams.width = DensityUtil.dip2px(268f)
                dialogView.layoutParams = mlayoutParams
                viewDialog.findViewById<TextView>(R.id.tv_dialog_content).text = "手机网络异常\n请检查后重试"
                viewDialog.findViewById<TextView>(R.id.tv_dialog_confirm).setOnClickListener { dialog.dismiss() }
                clTh12Scan!!.visibility = View.GONE
                th12BindState!!.visibility = View.VISIBLE
                LiveEventBus.get<Any>("BleBindState").post(1)
            }
        }

    }

    /**
     * Listens on the same "BleBindState" channel that initBind posts to; only the value 6 is
     * handled, and it hides the bind-state container and restarts scanning.
     */
    private fun initLivent() {
        //事件监听
        LiveEventBus.get<Any>("BleBindState").observe(this, { t ->
            when (t) {
                6 ->{
                    th12BindState?.visibility = View.GONE
                    val mScannerView: ZXingScannerView = findViewById(R.id.w20_scanner_view)
                    mScannerView.setResultHandler(this)
                    mScannerView.startCamera()
                    whiteTitleBar(false)
                }
            }
        })
    }

    /**
     * 白色标题栏
     */
    private fun whiteTitleBar(isWhite: Boolean = true) {
        // With true, shows the bind layout and turns the toolbar's right text into a button that
        // reopens the scanner; with false, shows the scanner layout and the normal toolbar again.
        if (isWhite) {
            findViewById<ConstraintLayout>(R.id.cl_w20_bind_cl).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_th12_scan).visibility = View.GONE
            findViewById<View>(R.id.connect_w20_icl).visibility = View.VISIBLE
            findViewById<Toolbar>(R.id.public_toolbar).visibility = View.GONE
            findViewById<TextView>(R.id.public_toolbar_right_tv).text = "扫码绑定"
            findViewById<TextView>(R.id.public_toolbar_right_tv)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            // Calls back into whiteTitleBar(false) after restarting the camera, so the right-text
            // button works as long as the white layout is shown.
            findViewById<TextView>(R.id.public_toolbar_right_tv).setOnClickListener {
                val mScannerView: ZXingScannerView = findViewById(R.id.w20_scanner_view)
                mScannerView.setResultHandler(this)
                mScannerView.startCamera()
                whiteTitleBar(false)
            }
            WindowHelper.setStatusBarColorRes(this, R.color.white)
            WindowHelper.setStatusBarLightMode(window, false)
        } else {
            findViewById<ConstraintLayout>(R.id.cl_w20_bind_cl).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_th12_scan).visibility = View.VISIBLE
            WindowHelper.setStatusBarColorRes(this, R.color.bgColor)
            WindowHelper.setStatusBarLightMode(window, false)
            findViewById<View>(R.id.connect_w20_icl).visibility = View.GONE
            findViewById<Toolbar>(R.id.public_toolbar).visibility = View.VISIBLE
        }
    }

    fun addTwoHundredAiTimesSuccess(success: Boolean) {
        throw UnsupportedOperationException()
    }

    /**
     * Sends the fixed watch title string as the server-side device name.
     */
    fun bindDevice(sn: String, mac: String) {
        bindServerNet(sn, mac, getString(R.string.ecg_watch_w20_title))
    }

    /**
     * 绑定到服务器
     */
    fun bindServerNet(deviceSn: String, macAddress: String, deviceName: String) {
        // The stored user id must parse as a decimal Int, or toInt throws before any request is
        // made.
        val userId: String = LoginUtil.getUserId()
        userInfoViewModel.bindDevicePost(userId.toInt(), 36, deviceSn, macAddress, deviceName)
    }

    override fun dealWithShopUrl() {
        ArticleUtil.routeUrl(this, Const.shopUrl)
    }

    override fun dealWithUpdate(updateInfo: BeanUpdateInfo) {
        throw UnsupportedOperationException()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_connect_w20_watch
    }

    /**
     * Called by the scanner with the decoded text; the camera has to be restarted
     * (setResultHandler plus startCamera) after a bad code so the user can scan again.
     */
    override fun handleResult(rawResult: Result) {
        // 二维码内容为带 SN 和 Mac 参数的链接
        LogUtils.i("二维码扫一扫结果:" + rawResult.text)
        val queryString = rawResult.text
        try {
            // For a query of SN=AB12&Mac=C0:11 the pairs are [SN, AB12] and [Mac, C0:11], giving
            // sn "AB12" and mac "C0:11"; keys are case-sensitive and the first match wins.
            val paramsMap = URI(queryString).query.split("&").map { it.split("=") }
            this.sn = paramsMap.firstOrNull { it[0] == "SN" }?.get(1)
            this.mac = paramsMap.firstOrNull { it[0] == "Mac" }?.get(1)

            // A code whose SN lacks "AB", or that misses either key, closes the screen instead of
            // rescanning.
            if (sn != null && mac != null && sn!!.contains("AB")) {
                LogUtils.i("SN: $sn")
                LogUtils.i("Mac: $mac")
                whiteTitleBar()
                connectViewModel.queryDevicesBindUser(sn.toString(),36)
            } else {
                ToastUtils.show(this, "连接失败")
                finish()
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            ToastHelper.show("二维码错误")
            val mScannerView: ZXingScannerView = findViewById(R.id.w20_scanner_view)
            mScannerView.setResultHandler(this)
            findViewById<ZXingScannerView>(R.id.w20_scanner_view).startCamera()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.show("二维码错误")
            val mScannerView: ZXingScannerView = findViewById(R.id.w20_scanner_view)
            mScannerView.setResultHandler(this)
            findViewById<ZXingScannerView>(R.id.w20_scanner_view).startCamera()
        }

    }

    override fun hideLoading() {
    }

    /**
     * Looks up the views that the observers dereference with !!, and places BindStateFragment into
     * its container ahead of time, hidden until a bind succeeds.
     */
    fun initData() {
        mContext = this
        title = getString(R.string.ecg_watch_w20_title)
        publicToolbarBack = findViewById(R.id.public_toolbar_back)
        publicToolbarBack!!.setOnClickListener { finish() }
        toolBar = findViewById(com.welsanex.db.R.id.public_toolbar)
        clTh12Scan = findViewById(R.id.cl_th12_scan)
        th12BindState = findViewById(R.id.th12_bind_fl)
        th12BindFragment = BindStateFragment.newInstance(36)
        // Uses commitAllowingStateLoss, so the transaction is not rejected if the state has
        // already been saved.
        supportFragmentManager.beginTransaction().replace(R.id.th12_bind_fl, th12BindFragment!!).commitAllowingStateLoss()

        val mScannerView: ZXingScannerView = findViewById(R.id.w20_scanner_view)
        mScannerView.setAutoFocus(true)
        // Lets the camera preview's aspect ratio differ from the view's by up to 0.5 when a
        // preview size is picked.
        mScannerView.setAspectTolerance(0.5f)

        isHasBindEcgDeviceBefore = BindDeviceUtils.hasSupportedType()
        // On "bind_finish" this screen reports RESULT_OK, opens MainActivity with currentIndex 1
        // and the first-bind flag, then finishes with a fade.
        LiveEventBus.get<Any>("bind_finish").observe(this, {
            setResult(Activity.RESULT_OK)
            val bundle = Bundle().apply {
                putInt("currentIndex", 1)
                // If a supported device existed before, the flag is always false; otherwise it
                // reflects whether one exists now.
                if(isHasBindEcgDeviceBefore){
                    //本次绑定前是否存在绑定设备
                    putBoolean(FIRST_BINDECGDEVICE_KEY,false)
                }else{
                    putBoolean(FIRST_BINDECGDEVICE_KEY,BindDeviceUtils.hasSupportedType())
                }

            }
            Utils.startActivityByPathWithBundle(this@ConnectWatchW20Activity, "/app/MainActivity", bundle)
            killMyself()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        })
    }

    @OnClick(R.id.btn_bind)
    fun onClick(view: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setStatusBarColorRes(this, R.color.bgColor)
        WindowHelper.setStatusBarLightMode(window, true)
        initData()
        initBind()
        initLivent()
    }

    /**
     * Back is always consumed: the screen finishes only before a successful bind, and afterwards
     * the key does nothing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isIntercept) {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stops the camera whenever the screen leaves the foreground, so the scanner does not keep it
     * in the background, and closes the data-collection span that onResume opened.
     */
    override fun onPause() {
        super.onPause()
        findViewById<BarcodeScannerView>(R.id.w20_scanner_view).stopCamera()
        DataCollector.buriedEnd("13.15", "2.1")
    }


    /**
     * Restarts the camera and the result handler on every resume, including the first one after
     * onCreate, which is where scanning first begins.
     */
    override fun onResume() {
        super.onResume()
        val mScannerView: ZXingScannerView = findViewById(R.id.w20_scanner_view)
        mScannerView.setResultHandler(this)
        mScannerView.startCamera()
        DataCollector.buriedStart("13.15", "2.1")
    }

    override fun showLoading() {
    }

    override fun showMessage(message: String) {
    }
}
