/*
 * Lists the user's health service packs and offers a way to buy more for the bound watch. On
 * create it sets up the toolbar, the list and its empty view, and asks W20DetailViewModel for
 * purchasable commodities keyed by the current device's serial number. It then subscribes to both
 * view models. Each resume reloads the pack list through MyHealthServiceViewModel. The pack
 * observer records the expiry of the active pack in time, which the buy button forwards as
 * endTime. Both view models drive the same loading indicator.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.ServicePacksResponse
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.viewmodel.MyHealthServiceViewModel
import com.welsanex.lepucare.mvvm.viewmodel.W20DetailViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.android.synthetic.main.activity_my_service.*
import kotlinx.coroutines.launch

/*我的服务*/
@Route(path = "/app/MyHealthServiceActivity")
@AndroidEntryPoint
class MyHealthServiceActivity : Hilt_MyHealthServiceActivity() {

    override fun getLayoutId(): Int = R.layout.activity_my_service



    private val viewModel: MyHealthServiceViewModel by viewModels()
    /**
     * Loads purchasable service pack commodities; a non-empty result is what reveals the buy
     * button.
     */
    val viewmodel: W20DetailViewModel by viewModels()
    /**
     * Expiry of the pack with takeEffect 1, written by the pack observer; it stays empty until
     * such a pack arrives, and is sent as endTime either way.
     */
    var  time="";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
    }

    private fun initView() {
        iv_toolbar_back.setOnClickListener {
            finish()
        }
        tv_toolbar_title.text = getString(R.string.my_service)
        rlv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rlv.adapter = mAdapter
        // Inflated without a parent; the adapter shows it in place of rows whenever the list it
        // holds is empty.
        val view: View = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        view.findViewById<TextView>(R.id.tv_tip).text = "暂无服务"
        mAdapter.setEmptyView(view)
        tv_toolbar_save.visibility=View.VISIBLE
        tv_toolbar_save.text = "服务介绍"
        tv_toolbar_save.setTextColor(getColor(R.color.gradient_blue3))
        findViewById<TextView>(R.id.tv_toolbar_save).setOnClickListener {
            ARouter.getInstance().build("/app/JoinHealthServiceActivity").navigation()
        }
        // The commodity request is made once per creation and is keyed by the current device's
        // serial number.
        val bindDevice = BindDeviceUtils.findCurrentDevice()
        val macAddress = bindDevice.serialNumber
        viewmodel.loadServicePackCommodity(macAddress)
        findViewById<Button>(R.id.go_buy_service_btn).setOnClickListener {
            // The device is read again at click time, so binding changes made after creation are
            // seen here.
            val bindDevice = BindDeviceUtils.findCurrentDevice()

            // Purchase needs a bonded device whose deviceType is "36"; any other state shows a
            // toast and stays on this screen.
            if (!bindDevice.isBonded || bindDevice.deviceType != "36") {
                this.showToast("请先绑定手表")
                return@setOnClickListener
            }else {
                ARouter.getInstance().build("/app/W20ServicePackActivity") .withString("endTime", time).navigation()
            }
        }
    }


    private fun initObserver() {
        viewModel.loading.observe(this) { loading ->
            if (loading) showLoading() else hideLoading()
        }

        viewModel.servicePacks.observe(this) {
            // Remembers the expiry time of the active pack; the adapter still shows every pack
            it.filter {
                // If several packs have takeEffect 1, the last one in list order sets time.
                if (it.takeEffect == 1) {
                    time = it.loseEfficacyTime
                    LogUtils.i("loseEfficacyTime=====", time);
                    true
                } else {
                    false
                }
            }
            // The adapter gets a new mutable copy of the whole list, replacing any rows shown
            // before.
            mAdapter.setNewInstance(it.toMutableList())
        }

        this.lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it is cancelled on stop
            // and starts again on the next start.
            this@MyHealthServiceActivity.repeatOnLifecycle(Lifecycle.State.STARTED){
                viewmodel.servicePackCommodity.collect {
                    LogUtils.i("it=======",it.toString());
                    // This shares the indicator with viewModel.loading, so whichever source
                    // reports last decides whether it is shown.
                    if (it.isLoading){
                        showLoading()
                    }else{
                        hideLoading()
                    }

                    // This path only ever shows the button; nothing in this class hides it again.
                    if (!it.data.isNullOrEmpty()) {
                        findViewById<Button>(R.id.go_buy_service_btn).visibility= View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * Reloading on every resume refreshes the list after returning from the join or purchase
     * screens.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initData() {
        viewModel.getServicePacks()
    }

    private val mAdapter = object :
        BaseQuickAdapter<ServicePacksResponse, BaseViewHolder>(R.layout.item_my_service) {
        override fun convert(holder: BaseViewHolder, item: ServicePacksResponse) {
            val date = holder.getView<TextView>(R.id.tv_date)
            val day = holder.getView<TextView>(R.id.tv_style)
            val tvStatus = holder.getView<TextView>(R.id.tv_status)
            val tvFootTime = holder.getView<TextView>(R.id.tv_foot_time)


            // The big_size_model preference is read again for every row that is bound.
            if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
                largeFont(holder.getView<TextView>(R.id.tv_date))
                largeFont(holder.getView<TextView>(R.id.tv_day))
                largeFont(holder.getView<TextView>(R.id.tv_title))
                largeFont(holder.getView<TextView>(R.id.tv_time))
                largeFont(holder.getView<TextView>(R.id.tv_style))
                largeFont(holder.getView<TextView>(R.id.tv_foot_time))
            }

            // Keeps the first ten characters of each timestamp, so "yyyy-MM-dd HH:mm:ss" becomes
            // "yyyy-MM-dd". Either string shorter than ten characters throws here.
            date.text = item.activationTime.substring(0, 10) + " 至 " + item.loseEfficacyTime.substring(0, 10)
            tvFootTime.text = item.createTime
            // A period such as "6m" is shown as "6" followed by the month suffix.
            day.text = item.periodOfValidity.replace("m", "个月")
            // 0 shows the expired label in gray and 1 the active label in blue. Any other value
            // counts as not yet used: it shows red and replaces the date range with "--".
            when (item.takeEffect) {
                0 -> {
                    tvStatus.setTextColor(context.getColor(R.color.gray9))
                    tvStatus.text = "已过期"
                }
                1 -> {
                    tvStatus.setTextColor(context.getColor(R.color.blue6))
                    tvStatus.text = "已激活"
                }
                else -> {
                    date.text = "--"
                    tvStatus.setTextColor(context.getColor(R.color.red1))
                    tvStatus.text = "待使用"
                }
            }

        }
    }


    override fun setStatusBarColor(): Int {
        return R.color.white
    }

    /**
     * setTextSize with a float uses sp units, while the logged textSize is the current size in
     * pixels.
     */
    fun largeFont(view: TextView) {
        LogUtils.i("textSize======", view.textSize)
        view.textSize=12f
    }


    fun isAfterCurrentTime(dateTimeString: String): Boolean {
        // 定义日期时间格式
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd ")
        // 将字符串解析为 LocalDateTime
        val dateTime = LocalDateTime.parse(dateTimeString, formatter)
        // 获取当前时间
        val currentTime = LocalDateTime.now()
        // 判断解析后的时间是否在当前时间之后
        return dateTime.isAfter(currentTime)
    }

}
