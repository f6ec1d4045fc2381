/*
 * Shows a device's current Wi-Fi network, or a prompt to add one, and hands off to network
 * selection. Once the view exists, it subscribes to the Wi-Fi config event and then asks
 * BleUtilService to fetch the config for model. The SSID in that event decides which views are
 * shown, what the button says and what is posted to tool_bar_show. The button itself only posts
 * enter_net_select.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class Bp3NetIdleFragment : Fragment(){
    lateinit var mTvTitle: TextView
    lateinit var mTvDesc: TextView
    lateinit var mTvWifiName: TextView
    lateinit var mBtnNext: Button
    /**
     * Device model passed to fetchWifiConfig. It is read only in onViewCreated, so it must be set
     * before the view is created to affect the fetch.
     */
    var model = 0
    private fun initView(rootView: View) {
        mTvTitle = rootView.findViewById(R.id.tv_bp2p_idle_title)
        mTvDesc = rootView.findViewById(R.id.tv_bp2p_idle_desc)
        mBtnNext = rootView.findViewById(R.id.btn_bp2w_idle)
        mTvWifiName = rootView.findViewById(R.id.tv_bp2p_idle_wifi_name)
        mBtnNext.setOnClickListener {
            LiveEventBus.get<Any>("enter_net_select").post(true)
        }
    }

    private fun initLiveEvent() {
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        // Event data that is not a Bp2WifiConfig is ignored.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.get.wifi.config").observe(viewLifecycleOwner){
            val config = it.data
            if (config is Bp2WifiConfig){
                // With a non-empty SSID, the network name and the use button are shown and true is
                // posted to tool_bar_show. With an empty SSID, the title, description and
                // add-network button are shown and false is posted instead.
                if (config.wifi.ssid.isNotEmpty()){
                    mTvWifiName.visibility = View.VISIBLE
                    mTvWifiName.text = "当前无线网络:${config.wifi.ssid}"
                    mTvTitle.visibility = View.GONE
                    mTvDesc.visibility = View.GONE
                    mBtnNext.visibility = View.VISIBLE
                    mBtnNext.text = getString(R.string.bp2w_use)
                    LiveEventBus.get<Any>("tool_bar_show").post(true)
                }else{
                    mTvWifiName.visibility = View.GONE
                    mTvTitle.visibility = View.VISIBLE
                    mTvDesc.visibility = View.VISIBLE
                    mBtnNext.visibility = View.VISIBLE
                    mBtnNext.text = getString(R.string.bp2w_add_net)
                    LiveEventBus.get<Any>("tool_bar_show").post(false)
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_bp2w_net_idle, container, false)
        initView(view)
        return view
    }

    companion object {
        @JvmOverloads
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): Bp3NetIdleFragment {
            val fragment = Bp3NetIdleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before the fetch is requested, so a reply posted on that key
        // already has a listener.
        initLiveEvent()
        BleUtilService.fetchWifiConfig(model)
    }
}
