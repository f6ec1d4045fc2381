/*
 * Collects a Wi-Fi password for a device, sends the Wi-Fi and server settings over BLE, then polls
 * the device until it reports a result. The Next button builds a Bp2WifiConfig from mWifi and the
 * typed password and hands it to BleUtilService. An event-bus confirmation of that write starts a
 * one-second timer that keeps asking the device for its Wi-Fi config. Replies on the get-config
 * channels stop the timer with success or failure, and each outcome is posted as a Boolean on
 * "enter_result". The caller must set mWifi before the view is built, and the model id comes from
 * the "curModel" argument.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp2Server
import com.welsanex.blepro.ble.data.Bp2Wifi
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.evvelor.lib.duoek.utils.model155Ids
import com.evvelor.lib.duoek.utils.model136Ids

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Asks for the Wi-Fi password and sends the Wi-Fi and server configuration to the device.
 */

class Bp2ProNetPasswordFragment : Fragment() {

    lateinit var mEtPassword: EditText
    lateinit var mBtnVisible: ImageView
    lateinit var mTvName: TextView
    lateinit var mBtnNext: Button
    lateinit var mLoading: QMUITipDialog

    /**
     * Counts timer ticks since the latest set-config confirmation. Both set-config observers reset
     * it to 0, so a repeated confirmation restarts the count.
     */
    private var timeout = 0
    /**
     * Number of ticks before giving up: 15 by default, raised to 30 in initView for the listed
     * models. With 15, ticks 1 to 14 each send a query and tick 15 ends in failure, so there are
     * at most 14 queries.
     */
    private var maxTimeOut = 15
    /**
     * The single polling subscription shared by all four observers. Every result, and every new
     * confirmation, disposes it first, so only one timer runs at a time.
     */
    private var mDispose: Disposable?= null

    /**
     * Device model id read from the arguments. It stays 0 when none is given. It picks the timeout
     * and the server, and it is passed to every BLE call.
     */
    var currModel: Int = 0
    /**
     * Must be assigned by whoever creates the fragment. While it is null, the SSID label stays
     * empty and Next does nothing.
     */
    var mWifi: Bp2Wifi ?= null

    /**
     * Registers four observers tied to viewLifecycleOwner, so they stop delivering when the view
     * is destroyed. The bp2w and bp3 channels have identical bodies and differ only in their keys.
     */
    private fun initEventBus() {
        // 2代设置wifi
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.set.wifi.config").observe(viewLifecycleOwner, Observer {
            LogUtils.i("bp2p_net EventBp2wSetWifiConfig")
            // Only a Boolean true counts as a confirmation. False or any other payload is only
            // logged, and the loading dialog stays up.
            if (it.data is Boolean && it.data) {
                LogUtils.i("bp2p_net EventBp2wSetWifiConfig success")
                mDispose?.dispose()
                timeout = 0
                // The interval first emits after one second. Ticks are observed on the main
                // thread, so the dialog and event-bus calls run there.
                mDispose = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        timeout++
                        LogUtils.i("bp2p_net timeout:$timeout")
                        // The == check works because the count reaches the limit exactly once
                        // before the subscription is disposed.
                        if (timeout == maxTimeOut) {
                            // 连接超时
                            LogUtils.i("bp2p_net 连接超时")
                            mDispose?.dispose()
                            mLoading.hide()
                            LiveEventBus.get<Boolean>("enter_result").post(false)
                        } else {
                            // Each reply to this query arrives on one of the get-config channels
                            // below, which decide whether polling stops.
                            BleUtilService.fetchWifiConfig(currModel)
                        }
                    }
            }
        })

        // bp3 设置wifi
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.set.wifi.config")
            .observe(viewLifecycleOwner, Observer {
                LogUtils.i("bp2p_net EventBp2wSetWifiConfig")
                if (it.data is Boolean && it.data) {
                    LogUtils.i("bp2p_net EventBp2wSetWifiConfig success")
                    mDispose?.dispose()
                    timeout = 0
                    mDispose = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe {
                            timeout++
                            LogUtils.i("bp2p_net timeout:$timeout")
                            if (timeout == maxTimeOut) {
                                // 连接超时
                                LogUtils.i("bp2p_net 连接超时")
                                mDispose?.dispose()
                                mLoading.hide()
                                LiveEventBus.get<Boolean>("enter_result").post(false)
                            } else {
                                BleUtilService.fetchWifiConfig(currModel)
                            }
                        }
                }
            })

        // 查询wifi配置结果
        // state 2 means connected; 255 and 253 are failures
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.get.wifi.config")
            .observe(viewLifecycleOwner, Observer {
                LogUtils.i("bp2p_net EventBp2wGetWifiConfig")
                if (it.data is Bp2WifiConfig) {
                    val wifiConfig = it.data
                    val wifiState = wifiConfig.wifi
                    val serverState = wifiConfig.server
                    LogUtils.i("bp2p_net wifiState:${wifiState.state} serverState:${serverState.state}")
                    // Branches are tested in order, and the first match wins. If no branch
                    // matches, polling continues: for example, wifi 2 with server 1 leads to
                    // another query on the next tick. A wifi failure takes precedence over server
                    // state.
                    when {
                        wifiState.state == 2 &&
                                serverState.state == 2
                        -> {
                            // 连接成功
                            LogUtils.i("bp2p_net 连接成功")
                            mDispose?.dispose()
                            LiveEventBus.get<Boolean>("enter_result").post(true)
                        }
                        wifiState.state == 255 ||
                                wifiState.state == 253
                        -> {
                            // 登录失败
                            LogUtils.i("bp2p_net wifi连接失败：${wifiState.state}")
                            mDispose?.dispose()
                            LiveEventBus.get<Boolean>("enter_result").post(false)
                            mLoading.hide()
                        }
                        // Reached only when neither branch above matched. For example, wifi 2 with
                        // server 255 ends here.
                        serverState.state == 255 -> {
                            LogUtils.i("bp2p_net 服务器连接失败：${serverState.state}")
                            mDispose?.dispose()
                            // 登录失败
                            LiveEventBus.get<Boolean>("enter_result").post(false)
                            mLoading.hide()
                        }
                    }
                }
            })

        // 查询wifi配置结果
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.get.wifi.config")
            .observe(viewLifecycleOwner, Observer {
                LogUtils.i("bp2p_net EventBp2wGetWifiConfig")
                // Same decision table as the bp2w get-config observer above.
                if (it.data is Bp2WifiConfig) {
                    val wifiConfig = it.data
                    val wifiState = wifiConfig.wifi
                    val serverState = wifiConfig.server
                    LogUtils.i("bp2p_net wifiState:${wifiState.state} serverState:${serverState.state}")
                    when {
                        wifiState.state == 2 &&
                                serverState.state == 2
                        -> {
                            // 连接成功
                            LogUtils.i("bp2p_net 连接成功")
                            mDispose?.dispose()
                            LiveEventBus.get<Boolean>("enter_result").post(true)
                        }
                        wifiState.state == 255 ||
                                wifiState.state == 253
                        -> {
                            // 登录失败
                            LogUtils.i("bp2p_net wifi连接失败：${wifiState.state}")
                            mDispose?.dispose()
                            LiveEventBus.get<Boolean>("enter_result").post(false)
                            mLoading.hide()
                        }
                        serverState.state == 255 -> {
                            LogUtils.i("bp2p_net 服务器连接失败：${serverState.state}")
                            mDispose?.dispose()
                            // 登录失败
                            LiveEventBus.get<Boolean>("enter_result").post(false)
                            mLoading.hide()
                        }
                    }
                }
            })


    }


    /**
     * Called from onCreateView. It reads the model, sets the timeout, and wires the password
     * field, the Next button, the visibility toggle and the SSID label. It also builds the loading
     * dialog that the button and the observers use.
     */
    private fun initView(rootView: View) {
        mEtPassword = rootView.findViewById(R.id.edit_bp2p_password)

        arguments?.apply {
            // A missing "curModel" key leaves currModel at 0; a present value is cast to Int.
            val currModel = get("curModel")
            if (currModel != null) {
                this@Bp2ProNetPasswordFragment.currModel = currModel as Int
            }
        }

        // these models get a longer connection timeout
        if(model136Ids.contains(this@Bp2ProNetPasswordFragment.currModel) || model155Ids.contains(this@Bp2ProNetPasswordFragment.currModel)) {
            // Set here, before any timer can start, because the timer only begins after a
            // set-config confirmation.
            maxTimeOut = 30
        }

        // Keeps Next enabled only while the field holds at least one character, and swaps its
        // background to match.
        mEtPassword.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Reads the field itself rather than s; both hold the same text at this point.
                if (mEtPassword.text.isEmpty()) {
                    mBtnNext.isEnabled = false
                    mBtnNext.setBackgroundResource(R.drawable.btn_bp3_setwifi_null)
                } else {
                    mBtnNext.isEnabled = true
                    mBtnNext.setBackgroundResource(R.drawable.btn_bp3_setwifi)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        mBtnNext = rootView.findViewById(R.id.btn_bp2p_connect_wifi)
        // Sets the starting state, because the watcher only fires when the text changes.
        if (mEtPassword.text.isEmpty()) {
            mBtnNext.isEnabled = false
            mBtnNext.setBackgroundResource(R.drawable.btn_bp3_setwifi_null)
        }
        mBtnNext.setOnClickListener{
            closeKeyboard()
            mWifi?.apply {
                // Writes the password into mWifi itself, so the object sent as config.wifi carries
                // it.
                pwd = mEtPassword.text.toString()
                // Failure paths and onDetach hide the dialog. The success branches post true
                // without hiding it.
                mLoading.show()
                // 发送连接服务器指令
                // the server to use depends on the model category
                if (model136Ids.contains(currModel) || model155Ids.contains(currModel)) {
                    // Both branches build the config the same way, with option 3. They differ only
                    // in the server address and port.
                    val config = Bp2WifiConfig()
                    config.wifi = this
                    val server = Bp2Server()
                    server.addr = "device-server.example"
                    server.port = 7600
                    config.server = server
                    config.option = 3
                    BleUtilService.setBp2WifiConfig(config, currModel)
                } else {
                    val config = Bp2WifiConfig()
                    config.wifi = this
                    val server = Bp2Server()
                    server.addr = "203.0.113.10"
                    server.port = 7200
                    config.server = server
                    config.option = 3
                    BleUtilService.setBp2WifiConfig(config, currModel)
                }

            }
        }

        mBtnVisible = rootView.findViewById(R.id.iv_bp2p_password_visible)
        mBtnVisible.setImageResource(R.mipmap.icon_password_visible_no)

        mBtnVisible.setOnClickListener {
            // The selection is saved here and restored after the input type changes, so the cursor
            // keeps its place when visibility is toggled.
            val selectBegin = mEtPassword.selectionStart
            val selectEnd = mEtPassword.selectionEnd
            var type = InputType.TYPE_CLASS_TEXT
            // visible is true while the password is shown as plain text. It starts false, which
            // matches the "no" icon set above.
            if (visible) {
                visible = false
                mBtnVisible.setImageResource(R.mipmap.icon_password_visible_no)
                type = type or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                visible = true
                mBtnVisible.setImageResource(R.mipmap.icon_password_visible_yes)
                type = type or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            mEtPassword.inputType = type
            mEtPassword.setSelection(selectBegin, selectEnd)


        }

        mTvName = rootView.findViewById(R.id.bp2p_password_wifi_name)
        mWifi?.apply {
            mTvName.text = ssid
        }

        // Built each time the view is created. mLoading must exist before the Next click or a
        // timer tick touches it.
        val loading = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.public_loading))
            .create()
        loading.setCanceledOnTouchOutside(false)
        mLoading = loading
    }

    private var visible = false

    /**
     * Hides the soft keyboard using the password field's window token. Next calls it before
     * sending the config.
     */
    fun closeKeyboard() {
        val inputMethodManager: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.hideSoftInputFromWindow(
            mEtPassword.windowToken,
            0
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_add_device_net_password, container,  false)
        // initView has to run before onViewCreated, because the observers registered there use
        // mLoading and currModel.
        initView(rootView)
        return rootView
    }

    /**
     * Dismisses the dialog and cancels the polling timer, so no further queries or "enter_result"
     * posts come from this fragment after it leaves its host.
     */
    override fun onDetach() {
        super.onDetach()
        mLoading.dismiss()
        mDispose?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here because viewLifecycleOwner is only available once
        // onCreateView has returned a view.
        initEventBus()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(bundle: Bundle? = null) = Bp2ProNetPasswordFragment().apply {
            arguments = bundle
        }
    }

}
