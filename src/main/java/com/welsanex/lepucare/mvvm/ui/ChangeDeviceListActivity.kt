/*
 * Lists the devices held by BindDeviceUtils and lets the user pick one to switch to. InnerAdapter
 * draws the list, checking a radio button for the current device and choosing each row's icon and
 * name from its numeric device type. Picking a row posts that MyDevice on the
 * "myfragment_refreshui" LiveEventBus channel, clears OxySmartData's arrays and closes the screen.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.device.Device
import com.welsanex.lepucare.device.params.ParamsMyDeviceAdapter
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.view.o2.wave.OxySmartData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/ChangeDeviceListActivity")
class ChangeDeviceListActivity : Hilt_ChangeDeviceListActivity() {

    private lateinit var mRlv: RecyclerView

    /**
     * The adapter is created lazily on first use in initView, and initData then fills the same
     * instance.
     */
    private val adapter by lazy { InnerAdapter() }

    private fun initData() {
        // The list is loaded once in onCreate; nothing in this screen reloads it later.
        val savedDeviceList = BindDeviceUtils.deviceList
        adapter.setNewInstance(savedDeviceList)
    }


    private fun initView() {
        findViewById<ImageView>(R.id.back_img).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.top_bar_title).text = getString(R.string.str_0278)
        mRlv = findViewById(R.id.rlv)
        mRlv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mRlv.adapter = adapter
        // The order of steps is post the chosen device, then clear OxySmartData, then finish, so
        // the event is sent before the screen goes away.
        adapter.setItemClickListener {
            LiveEventBus.get<Any>("myfragment_refreshui").post(it)
            OxySmartData.clearArrays()
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_change_device_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the adapter to null on destroy drops the RecyclerView's reference to it.
        mRlv.adapter = null
    }

    override fun setStatusBarColor(): Int = R.color.colorf2f2f2

    class InnerAdapter : BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.layout_02b4) {

        /**
         * The listener is nullable, so a row tapped before a listener is set does nothing.
         */
        private var itemClickListener: ((MyDevice) -> Unit)? = null


        fun setItemClickListener(listener: ((MyDevice) -> Unit)?) {
            itemClickListener = listener
        }

        override fun convert(holder: BaseViewHolder, item: MyDevice) {
            // The click listener is reattached on every bind, so a recycled row always reports the
            // item currently bound to it.
            holder.getView<ConstraintLayout>(com.welsanex.db.R.id.container).setOnClickListener {
                itemClickListener?.invoke(item)
            }
            holder.getView<RadioButton>(R.id.presenter)
                .setChecked(item.isCurrent)
            val imgDevice = holder.getView<ImageView>(R.id.img_head)
            val tvContent = holder.getView<TextView>(R.id.tv_content)

            // DeviceType is held as a string and parsed here; a non-numeric value throws
            // NumberFormatException. bluetoothType is computed for every row but used only in the
            // fallback branch.
            val deviceType = Integer.parseInt(item.DeviceType)
            val bluetoothType: Int = BindDeviceUtils.getBluetoothType(item)
            // Types 12 and 13 share one icon but show different names. Types 5 and 11, and
            // anything outside the listed values, have no explicit branch and go to the fallback.
            when (deviceType) {
                1 -> {
                    imgDevice.setImageResource(R.mipmap.iv_watch)
                    tvContent.setText(R.string.str_0c68)
                }
                2 -> {
                    imgDevice.setImageResource(R.mipmap.iv_wristband)
                    tvContent.setText(R.string.str_0c8b)
                }
                3 -> {
                    imgDevice.setImageResource(R.drawable.ic_er1)
                    tvContent.setText(R.string.str_03b8)
                }
                4 -> {
                    imgDevice.setImageResource(R.mipmap.iv_fat)
                    tvContent.setText(R.string.str_0415)
                }
                6 -> {
                    imgDevice.setImageResource(R.mipmap.iv_er2)
                    tvContent.setText(R.string.str_03d8)
                }
                7 -> {
                    imgDevice.setImageResource(R.mipmap.iv_zhixin)
                    tvContent.setText(R.string.str_0236)
                }
                8 -> {
                    imgDevice.setImageResource(R.mipmap.iv_bpm_er2)
                    tvContent.setText(R.string.str_0279)
                }
                9 -> {
                    imgDevice.setImageResource(R.mipmap.iv_o2ring)
                    tvContent.setText(R.string.str_07a0)
                }
                10 -> {
                    imgDevice.setImageResource(R.mipmap.iv_bfs)
                    tvContent.setText(R.string.str_014d)
                }
                12 -> {
                    imgDevice.setImageResource(R.mipmap.iv_bp2)
                    tvContent.setText(R.string.str_017e)
                }
                13 -> {
                    imgDevice.setImageResource(R.mipmap.iv_bp2)
                    tvContent.setText(R.string.str_017f)
                }
                14 -> {
                    imgDevice.setImageResource(R.mipmap.iv_pc80b)
                    tvContent.setText(R.string.str_07ff)
                }
                15 -> {
                    imgDevice.setImageResource(R.mipmap.iv_pc60fw)
                    tvContent.setText(R.string.str_028d)
                }
                else -> {
                    // In the fallback, the icon and name come from the adapter that Device returns
                    // for this type and Bluetooth type. When that lookup gives null, the image and
                    // text are left as the view already had them.
                    val myDeviceAdapter: ParamsMyDeviceAdapter? = Device.getInstance().getMyDeviceAdapter(deviceType, bluetoothType)
                    myDeviceAdapter?.let {
                        imgDevice.setImageResource(it.iconRes())
                        tvContent.setText(it.nameRes())
                    }
                }
            }
        }
    }
}
