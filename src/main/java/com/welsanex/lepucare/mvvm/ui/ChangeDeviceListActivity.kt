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
     * Lazy, so the click listener set in initView and the data set in initData act on one shared
     * instance.
     */
    private val adapter by lazy { InnerAdapter() }

    private fun initData() {
        val savedDeviceList = BindDeviceUtils.deviceList
        // Whatever BindDeviceUtils currently holds is shown directly; an empty list gives an empty
        // screen.
        adapter.setNewInstance(savedDeviceList)
    }


    private fun initView() {
        findViewById<ImageView>(R.id.back_img).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.top_bar_title).text = getString(2131886712)
        mRlv = findViewById(R.id.rlv)
        mRlv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mRlv.adapter = adapter
        // A chosen device is posted on the "myfragment_refreshui" event and the oximeter data is
        // cleared, so the screen receiving it does not mix readings from the previous device.
        adapter.setItemClickListener {
            LiveEventBus.get<Any>("myfragment_refreshui").post(it)
            OxySmartData.clearArrays()
            finish()
        }
    }

    override fun getLayoutId(): Int = 2131492951

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initData so the adapter is attached to the list before data
        // arrives.
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapter releases the views it holds once the screen is gone.
        mRlv.adapter = null
    }

    override fun setStatusBarColor(): Int = 2131099946

    class InnerAdapter : BaseQuickAdapter<MyDevice, BaseViewHolder>(2131493556) {

        private var itemClickListener: ((MyDevice) -> Unit)? = null


        fun setItemClickListener(listener: ((MyDevice) -> Unit)?) {
            itemClickListener = listener
        }

        override fun convert(holder: BaseViewHolder, item: MyDevice) {
            // The listener is set again on every bind, so a recycled row always reports its
            // current item.
            holder.getView<ConstraintLayout>(com.welsanex.db.R.id.container).setOnClickListener {
                itemClickListener?.invoke(item)
            }
            // The radio button only reflects isCurrent; tapping it does not change which device is
            // current.
            holder.getView<RadioButton>(R.id.presenter)
                .setChecked(item.isCurrent)
            val imgDevice = holder.getView<ImageView>(R.id.img_head)
            val tvContent = holder.getView<TextView>(R.id.tv_content)

            // DeviceType is stored as text; a non-numeric value throws here.
            val deviceType = Integer.parseInt(item.DeviceType)
            // The Bluetooth type is looked up for every row but only used in the fallback branch.
            val bluetoothType: Int = BindDeviceUtils.getBluetoothType(item)
            when (deviceType) {
                1 -> {
                    imgDevice.setImageResource(2131624481)
                    tvContent.setText(2131889256)
                }
                2 -> {
                    imgDevice.setImageResource(2131624484)
                    tvContent.setText(2131889291)
                }
                3 -> {
                    imgDevice.setImageResource(2131231285)
                    tvContent.setText(2131887032)
                }
                4 -> {
                    imgDevice.setImageResource(2131624462)
                    tvContent.setText(2131887125)
                }
                6 -> {
                    imgDevice.setImageResource(2131624461)
                    tvContent.setText(2131887064)
                }
                7 -> {
                    imgDevice.setImageResource(2131624485)
                    tvContent.setText(2131886646)
                }
                8 -> {
                    imgDevice.setImageResource(2131624456)
                    tvContent.setText(2131886713)
                }
                9 -> {
                    imgDevice.setImageResource(2131624468)
                    tvContent.setText(2131888032)
                }
                10 -> {
                    imgDevice.setImageResource(2131624452)
                    tvContent.setText(2131886413)
                }
                12 -> {
                    imgDevice.setImageResource(2131624455)
                    tvContent.setText(2131886462)
                }
                // Types 12 and 13 share an icon and differ only in their label.
                13 -> {
                    imgDevice.setImageResource(2131624455)
                    tvContent.setText(2131886463)
                }
                14 -> {
                    imgDevice.setImageResource(2131624475)
                    tvContent.setText(2131888127)
                }
                15 -> {
                    imgDevice.setImageResource(2131624471)
                    tvContent.setText(2131886733)
                }
                else -> {
                    // Types without a fixed case are resolved from type plus Bluetooth type; if no
                    // match is found, the icon and text keep whatever the recycled row last
                    // showed.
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
