/*
 * Shows the idle step of a device's Wi-Fi setup and switches it between a bind and a rebind
 * layout. onCreateView reads a model number from the arguments, and initView then picks the device
 * image and description text from it. initView also subscribes to two event-bus channels that
 * carry a Bp2WifiConfig. Each config decides whether the current network name is shown and which
 * button label appears. The button and the toolbar are not driven here directly; this fragment
 * only posts Boolean events on the "enter_net_select" and "tool_bar_show" channels.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class Bp2ProNetIdleFragment : Fragment() {

    /**
     * Model number taken from the "curModel" argument, or 0 when none is given; it must be set
     * before initView runs, because initView branches on it and copies it out.
     */
    var curModel = 0

    /**
     * These lateinit views are assigned in initView, so reading them before onCreateView has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mTvTitle: TextView
    lateinit var mTvDesc: TextView
    lateinit var mBtnNext: Button
    lateinit var mTvWifiName: TextView
    lateinit var deviceImg: ImageView

    private fun initLiveEvent() {
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed;
        // events whose data is not a Bp2WifiConfig are ignored.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.get.wifi.config").observe(viewLifecycleOwner) {
            if (it.data is Bp2WifiConfig) {
                val conf = it.data
                // A non-empty network name from conf.wifi.ssid means the device is already on Wi-Fi,
                // so the network name and a rebind button are shown and the toolbar is told to
                // show. An empty name means bind from scratch and hides the toolbar.
                if (conf.wifi.ssid.isNotEmpty()) {
                    mTvWifiName.visibility = View.VISIBLE
                    mTvWifiName.text = "当前无线网络:${conf.wifi.ssid}"
                    mTvTitle.visibility = View.GONE
                    mTvDesc.visibility = View.GONE
                    mBtnNext.visibility = View.VISIBLE
                    mBtnNext.text = getString(R.string.bp2p_rebind)
                    LiveEventBus.get<Boolean>("tool_bar_show").post(true)
                } else {
                    mTvWifiName.visibility = View.GONE
                    mTvTitle.visibility = View.VISIBLE
                    mTvDesc.visibility = View.VISIBLE
                    mBtnNext.visibility = View.VISIBLE
                    mBtnNext.text = getString(R.string.bp2p_bind)
                    LiveEventBus.get<Boolean>("tool_bar_show").post(false)
                }
            }
        }
        // This second channel gets identical handling, so whichever channel posts last decides the
        // layout.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.get.wifi.config").observe(viewLifecycleOwner) {
            if (it.data is Bp2WifiConfig) {
                val conf = it.data
                if (conf.wifi.ssid.isNotEmpty()) {
                    mTvWifiName.visibility = View.VISIBLE
                    mTvWifiName.text = "当前无线网络:${conf.wifi.ssid}"
                    mTvTitle.visibility = View.GONE
                    mTvDesc.visibility = View.GONE
                    mBtnNext.visibility = View.VISIBLE
                    mBtnNext.text = getString(R.string.bp2p_rebind)
                    LiveEventBus.get<Boolean>("tool_bar_show").post(true)
                } else {
                    mTvWifiName.visibility = View.GONE
                    mTvTitle.visibility = View.VISIBLE
                    mTvDesc.visibility = View.VISIBLE
                    mBtnNext.visibility = View.VISIBLE
                    mBtnNext.text = getString(R.string.bp2p_bind)
                    LiveEventBus.get<Boolean>("tool_bar_show").post(false)
                }
            }
        }
    }

    private fun initView(rootView: View) {
        mTvTitle = rootView.findViewById(R.id.tv_bp2p_idle_title)
        mTvDesc = rootView.findViewById(R.id.tv_bp2p_idle_desc)
        mBtnNext = rootView.findViewById(R.id.btn_bp2w_idle)
        mTvWifiName = rootView.findViewById(R.id.tv_bp2p_idle_wifi_name)
        // The click only posts a request on "enter_net_select", and it posts the same value
        // whether the label reads bind or rebind.
        mBtnNext.setOnClickListener {
            LiveEventBus.get<Boolean>("enter_net_select").post(true)
        }
        deviceImg = rootView.findViewById(R.id.imageView25)
        // For example, curModel 136 or 155 gives bp2w_ico with please_ensure_wifi_power, while any
        // other value, including the default 0, gives bp2p_ico with bp2pro_goto_bind_desc.
        when (curModel) {
            136, 155 -> {
                deviceImg.setImageResource(R.drawable.bp2w_ico)
                mTvDesc.text = getString(R.string.please_ensure_wifi_power)
            }
            else -> {
                deviceImg.setImageResource(R.drawable.bp2p_ico)
                mTvDesc.text = getString(R.string.bp2pro_goto_bind_desc)
            }
        }
        // Subscribing only after every view is found matters, because the observers write straight
        // into those views.
        initLiveEvent()
        // Publishes the model to the shared BleUtilService.curModel, where other code can read it.
        BleUtilService.curModel = curModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null bundle or a missing key both give 0, which falls to the else branch in initView.
        curModel = arguments?.getInt("curModel",0)?:0
        LogUtils.i("arguments =${arguments}")
        // Inflate the layout for this fragment
        val root = layoutInflater.inflate(R.layout.fragment_bp2p_idle, container, false)
        initView(root)
        return root
    }


    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(bundle: Bundle? = null) =
                Bp2ProNetIdleFragment().apply {
                    arguments = bundle
                }
    }
}
