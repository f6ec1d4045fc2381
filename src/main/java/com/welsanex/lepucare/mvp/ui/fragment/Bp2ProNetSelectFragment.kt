/*
 * Lists the Wi-Fi networks a connected device reports and passes the one the user taps on to the
 * next step. onViewCreated registers event-bus observers, then starts a loop that asks
 * BleUtilService for the device's Wi-Fi configuration every three seconds while a loading dialog
 * shows. A device Wi-Fi list event fills the adapter and stops the loop. An error of type 251, the
 * bp3 list event or the timeout also stop it. Tapping an item posts that Bp2Wifi on
 * "enter_password", and any post on EVENT_RELOAD starts the scan again.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.data.Bp2Wifi
import com.welsanex.blepro.ble.data.Bp2WifiDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvp.ui.adapter.Bp2pWifiListAdapter
import com.welsanex.lepucare.util.BindDeviceUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class Bp2ProNetSelectFragment : Fragment() {

    companion object {
        /**
         * Posting any Boolean on this key restarts the scan through the observer registered in
         * onViewCreated.
         */
        const val EVENT_RELOAD = "event_reload"

        @JvmStatic
        @JvmOverloads
        fun newInstance(): Bp2ProNetSelectFragment = Bp2ProNetSelectFragment()
    }

    private val mAdapter by lazy { Bp2pWifiListAdapter(R.layout.item_bind_wifi) }
    lateinit var mLoading: QMUITipDialog
    lateinit var mRlv: RecyclerView
    /**
     * Holds the current polling subscription. startScan disposes the old one first so that a
     * single loop runs, and results, errors, taps and view teardown all dispose it.
     */
    private var mDispose: Disposable? = null
    /**
     * Device type from BindDeviceUtils, used for fetching only when the arguments carry no
     * "curModel" entry.
     */
    var model = 0

    private fun initView(rootView: View) {
        model = BindDeviceUtils.getCurrentBluetoothType()
        mRlv = rootView.findViewById(R.id.rlv_bp2p_wifi_list)
        mRlv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mRlv.adapter = mAdapter
        // The list stays hidden until results arrive, an error of type 251 comes in, or the scan
        // times out.
        mRlv.visibility = View.GONE

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val wifi = mAdapter.data[position]
            LiveEventBus.get<Bp2Wifi>("enter_password").post(wifi)
            // Stops polling so that no more fetch requests go out after a network has been picked.
            mDispose?.dispose()
        }

        // This layout appears when the list is visible but holds no networks, for example after a
        // timeout with no result.
        mAdapter.setEmptyView(R.layout.view_scan_wifi_empty)

        mLoading = QMUITipDialog.Builder(requireContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.public_loading))
                .create()
        mLoading.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bp2pro_net_select, container, false)
        initView(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.i("bp2p onDestroyView")
        mDispose?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.i("bp2p onDetach")
        mLoading.dismiss()
        mDispose?.dispose()
    }

    /**
     * Counts seconds in steps of 3 per tick and is reset to 0 only when it reaches the 30 limit.
     */
    private var count: Int = 0
    private fun startScan(model: Int) {
        mDispose?.dispose()
        // interval(0, 3) fires at once and then every 3 seconds. Ticks 1 to 9 (count 3 to 27) each
        // send a fetch request, and tick 10, at 27 seconds, brings count to 30 and ends the scan.
        mDispose = Observable.interval(0, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    count += 3
                    if (count >= 30) {
                        count = 0
                        mLoading.dismiss()
                        mDispose?.dispose()
                        mRlv.visibility = View.VISIBLE
                        LogUtils.i("bp2p 扫描wifi超时")
                    } else {
                        mLoading.show()
                        // A "curModel" argument overrides the model field. When that argument is 0
                        // no request is sent, yet the loop keeps ticking until the timeout or an
                        // event stops it.
                        if (arguments?.get("curModel") != null) {
                            val curModel = arguments?.get("curModel") as Int
                            LogUtils.i("bp2p bp2wGetWifiDevice", curModel)
                            if (curModel != 0)
                                BleUtilService.fetchWifiConfig(curModel)
                        } else {
                            BleUtilService.fetchWifiConfig(model)
                        }
                    }
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers bound to viewLifecycleOwner stop receiving events after onDestroyView, so they
        // follow the view rather than the fragment.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.wifi.device").observe(viewLifecycleOwner, {
            LogUtils.i("bp2p_net EventBp2WifiDevice")
            val device = it.data
            if (device is Bp2WifiDevice) {
                //过滤没有wifi名的wifi
                val wifiList = device.wifiList.filter { it.ssid.isNotBlank() }
                // Sorts stronger networks first, comparing levels 0 to 2 from calculateSignalLevel
                // with 3 levels. Equal levels keep their original order.
                val sortedList = wifiList
                        .sortedWith { wifi1, wifi2 ->
                            val level1 = WifiManager.calculateSignalLevel(wifi1.rssi, 3)
                            val level2 = WifiManager.calculateSignalLevel(wifi2.rssi, 3)

                            level2.compareTo(level1)
                        }
                // The list is already sorted strongest first, so keeping the first entry for each
                // SSID keeps the copy with the highest level. For example, two "Home" entries at
                // levels 1 and 2 leave only the level-2 one.
                val historySet = HashSet<String>()
                val wifiCleanList = sortedList.filter {
                    //将wifi名添加进集合, 添加成功则保留(去重)
                    historySet.add(it.ssid)
                }
                mRlv.visibility = View.VISIBLE
                // Replaces the adapter data with a fresh mutable copy, so item taps index into
                // this cleaned list.
                mAdapter.setNewInstance(wifiCleanList.toMutableList())
                mLoading.hide()
                mDispose?.dispose()
            }
        })

        LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").observe(viewLifecycleOwner, {
            // Only error type 251 ends the wait here; other error types are ignored and polling
            // goes on.
            if (it.type == 251) {
                mRlv.visibility = View.VISIBLE
                mLoading.hide()
                mDispose?.dispose()
            }
        })

        // Two observers share this key. This one stops the loading dialog and polling for any
        // payload, while the next one fills the list only when the payload is a Bp2WifiDevice.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.get.wifi.list").observe(viewLifecycleOwner, {
            mLoading.hide()
            mDispose?.dispose()
        })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.get.wifi.list").observe(viewLifecycleOwner, {
            val device = it.data
            if (device is Bp2WifiDevice) {
                LogUtils.i("bp3_net EventBp2WifiDevice", device.wifiList)
                // Applies the same blank-SSID filter, signal sort and SSID de-duplication as the
                // bp2w observer above.
                val wifiList = device.wifiList.filter { it.ssid.isNotBlank() }
                val sortedList = wifiList
                        .sortedWith { wifi1, wifi2 ->
                            val level1 = WifiManager.calculateSignalLevel(wifi1.rssi, 3)
                            val level2 = WifiManager.calculateSignalLevel(wifi2.rssi, 3)

                            level2.compareTo(level1)
                        }
                val historySet = HashSet<String>()
                val wifiCleanList = sortedList.filter {
                    //将wifi名添加进集合, 添加成功则保留(去重)
                    historySet.add(it.ssid)
                }
                mRlv.visibility = View.VISIBLE
                mAdapter.setNewInstance(wifiCleanList.toMutableList())
                mLoading.hide()
                mDispose?.dispose()
            }
        })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.wifi.scanning").observe(viewLifecycleOwner, {
            // The payload is read as a Boolean. Both scanning events are only logged and leave the
            // UI unchanged.
            val isScanning = it.data as Boolean
            LogUtils.i("bp2p EventLeBp2WifiScanning: $isScanning")
        })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.wifi.scanning").observe(viewLifecycleOwner, {
            val isScanning = it.data as Boolean
            LogUtils.i("bp3 EventLeBp2WifiScanning: $isScanning")
        })

        LiveEventBus.get<Boolean>(EVENT_RELOAD).observe(viewLifecycleOwner, {
            startScan(model)
        })
        // Starts the first scan once all the observers above are registered.
        startScan(model)
    }
}
