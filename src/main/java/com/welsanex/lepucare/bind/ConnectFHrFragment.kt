/*
 * Lists nearby devices for model code 28 in a vertical RecyclerView and binds one once its
 * connection is reported ready. Tapping a row passes that Bluetooth entry to processConnect from
 * the base class. The ready event then drives the bind: it stops if a bonded type "17" device
 * already exists, fails if the connected entry has no macAddr, and otherwise saves the device. The
 * outcome is posted on "BleBindState", with 1 for failure and 2 for success.
 */
package com.welsanex.lepucare.bind

import com.welsanex.lepucare.R
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.ToastUtils

class ConnectFHrFragment : BaseConnectListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ConnectFHrFragment {
            return ConnectFHrFragment()
        }
    }

    /**
     * This is a getter, so each read builds a new one-element array holding 28.
     */
    override val model: IntArray
        get() = intArrayOf(28)

    override val mAdapter = object :
        BaseQuickAdapter<Bluetooth, BaseViewHolder>(R.layout.item_connect_fhr) {
        override fun convert(holder: BaseViewHolder, item: Bluetooth) {
            holder.setText(R.id.tv_name, item.name)
            // Every row shows the same icon whatever the item is; only the name text varies.
            holder.setBackgroundResource(R.id.iv_type, R.mipmap.ic_dmc208)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_rlv
    }

    override fun initView(rootView: View) {
        mRlv = rootView.findViewById(R.id.rlv_connect_fhr)

        mRlv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mRlv.adapter = mAdapter

        // The entry is read back from adapter.data and type-checked, so only Bluetooth items reach
        // processConnect.
        mAdapter.setOnItemClickListener { adapter, view, pos ->
            adapter.data[pos]?.let {
                if (it is Bluetooth) processConnect(it)
            }
        }
    }

    override fun initLiveEvent() {
        super.initLiveEvent()
        // The observer is tied to this fragment's lifecycle, so ready events stop arriving once it
        // is destroyed.
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready").observe(this) {
            LogUtils.i("EventBleDeviceReady 蓝牙连接成功, 绑定")
            // The `as Bluetooth` cast throws if the view model holds null or another type when the
            // event arrives.
            val mBt = (appBleViewModel.bluetooth.value as Bluetooth)
            BindDeviceUtils.findDeviceByType("17")?.let {
                // 如果已经绑定, 不再重复绑定
                if (it.isBonded()) {
                    return@observe
                }
            }
            // An empty macAddr ends the attempt: all links are dropped and state 1 is posted as a
            // failure.
            if (TextUtils.isEmpty(mBt.macAddr)) {
                BleUtilService.disconnectAll(false)
                ToastUtils.show(requireContext(), "连接失败")
                LiveEventBus.get<Int>("BleBindState").post(1)
                return@observe
            }
            // State 2 is posted only when bindDevice returns true; a false result posts nothing
            // and shows no toast.
            if (BleUtilService.bindDevice("", mBt)) {
                Constant.setCurrentDeviceName(requireContext(), mBt.name)
                RealmHelper.savePc80bDeviceInfo(mBt.device, Constant.getSharedPrefHelper())
                LiveEventBus.get<Int>("BleBindState").post(2)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
