/*
 * Lists Bp2Wifi networks by SSID, each with a three-step signal icon chosen from its RSSI.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.net.wifi.WifiManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.blepro.ble.data.Bp2Wifi
import com.welsanex.lepucare.R

class Bp2pWifiListAdapter(layoutResId: Int) : BaseQuickAdapter<Bp2Wifi, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Bp2Wifi) {
        holder.setText(R.id.tv_ssid, item.ssid)

        val rssi = item.rssi
        // With three levels the result is 0, 1 or 2, weakest to strongest, mapped to ic_wifi_1
        // through ic_wifi_3.
        val level = WifiManager.calculateSignalLevel(rssi, 3)
        val resId = when (level) {
            2 -> R.drawable.ic_wifi_3
            1 -> R.drawable.ic_wifi_2
            0 -> R.drawable.ic_wifi_1
            else -> R.drawable.ic_wifi_1
        }
        holder.setImageResource(R.id.iv_rssi, resId)
    }

}
