/*
 * Shows a device's card number and ICCID, with buttons that copy each value to the clipboard and a
 * button that launches a mini program through the WeChat SDK. Both values arrive as router extras
 * injected in onCreate. If either is missing, the activity observes the view model's data and asks
 * it to load settings by the current device's serial number. The screen is set up only for device
 * type 36. initView must run before initData, because initData writes to the lateinit text views
 * that initView binds.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.ToastHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvelor.lib.duoek.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@AndroidEntryPoint
@Route(path = "/app/W20RealNameSettingActivity")
class W20RealNameSettingActivity : Hilt_W20RealNameSettingActivity() {

    /**
     * Filled by ARouter's inject from the route extras; initData may replace it with the loaded
     * cardNum, so the copy button copies whatever value is shown.
     */
    @JvmField
    @Autowired
    var cardId: String? = null

    @JvmField
    @Autowired
    var iccid: String? = null

    private val viewModel: W20SettingViewModel by viewModels()


    private lateinit var tvCardId: TextView
    private lateinit var tvIccid: TextView
    /**
     * Set in onCreate from the current bound device; supplies both the type check and the serial
     * number used for loading.
     */
    private lateinit var device: MyDevice

    override fun getLayoutId(): Int = R.layout.activity_w20_name
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before cardId and iccid are read, otherwise both stay null and a load is always
        // requested.
        ARouter.getInstance().inject(this)
        LogUtils.i("cardId:$cardId iccid:$iccid")
        device = BindDeviceUtils.findCurrentDevice()
        // Any device type other than 36 leaves the layout without texts or click listeners.
        when(device.DeviceType.toInt()){
            36 -> {
                initView()
                initData()
            }
        }

    }

    private fun initData() {
        // Both values must be non-empty to skip the request; for example, a given cardId with an
        // empty iccid still reloads both.
        if (!cardId.isNullOrEmpty() && !iccid.isNullOrEmpty()) {
            tvCardId.text = cardId
            tvIccid.text = iccid
        } else {
            // The observer is registered before the request so the result is displayed; null
            // emissions are ignored.
            viewModel.data.observe(this){data->
                data?.let {
                    cardId = it.cardNum
                    iccid = it.iccid
                    tvCardId.text = cardId
                    tvIccid.text = iccid
                }
            }
            viewModel.getW20Setting(device.SerialNumber)
        }
    }


    private fun initView() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.w20_network)
        findViewById<Button>(R.id.btn_jump).setOnClickListener {
            val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            //原始id
            req.userName = Const.MINI_PROGRAM_USER_NAME
            //拉起小程序
            if (!api.sendReq(req)) {
                // sendReq returning false means the request was not sent, so only a failure toast
                // appears.
                ToastUtils.show(this, "跳转失败")
            }

        }

        tvCardId = findViewById(R.id.tv_card_id)
        tvIccid = findViewById(R.id.tv_iccid)
        findViewById<TextView>(R.id.copy_cardId).setOnClickListener {
            // Nothing is copied while cardId is still null, such as before loaded data arrives.
            cardId?.let {
                val mClipboardManager: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("Label", it)
                mClipboardManager.setPrimaryClip(mClipData)
                ToastHelper.showToast(getString(R.string.copySuccess))
            }
        }
        findViewById<TextView>(R.id.copy_iccid).setOnClickListener {
            iccid?.let {
                val mClipboardManager: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("Label", it)
                mClipboardManager.setPrimaryClip(mClipData)
                ToastHelper.showToast(getString(R.string.copySuccess))
            }
        }
    }

}
