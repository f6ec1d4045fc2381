/*
 * Lists the service packages that the current bound device can buy, lets the user pick one in a
 * three-column grid, and starts a WeChat Pay request for it. When the network is available,
 * onCreate asks the view model for packages; otherwise it shows the error view. initLivent
 * collects two view model flows while the activity is at least STARTED. Package results become
 * PayPackageBean rows and go to refreshpPckage, where tapping a row records its position in index.
 * The buy button opens a bottom popup whose purchase action asks the view model for an order, and
 * each buyVip value that comes back is passed to pay.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.BeanBuyVip
import com.welsanex.lepucare.mvp.ui.adapter.BuyTypeAdapter
import com.welsanex.lepucare.mvvm.data.PayPackageBean
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.viewmodel.W20DetailViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.CustomPopWindow
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvelor.adapter.QuickAdapter
import com.evvelor.lib.duoek.utils.NetWorkUtils

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_w20_service_package.*
import kotlinx.coroutines.launch

/**
 * 购买服务包
 */
@Route(path = "/app/W20ServicePackActivity")
@AndroidEntryPoint
class W20ServicePackActivity : Hilt_W20ServicePackActivity() {

    val viewmodel: W20DetailViewModel by viewModels()
    var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Position in packageList of the last tapped package, starting at 0; showBuy reads it to
     * choose the package to display and order.
     */
    var index = 0

    /**
     * The list currently bound to the grid; it stays null until the first package result has been
     * mapped.
     */
    private var packageList: MutableList<PayPackageBean>? = null
    private var paytType = 1 //1：微信支付

    private var WXAPI: IWXAPI? = null
    /**
     * buyTypeImage and buyType are parallel, so entry i of each describes the same payment row in
     * the popup list.
     */
    private val buyTypeImage = intArrayOf(R.mipmap.drawable_weixin)
    private val buyType = ArrayList<String>()
    private var customPopWindow: CustomPopWindow? = null
    private var money = 0.0

    override fun getLayoutId(): Int {
        return R.layout.activity_w20_service_package
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.serve_pack))

        // The SDK handle created here is the one pay later uses to send requests.
        WXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true) //初始化WXAPI
        buyType.add("微信支付")

        val device = BindDeviceUtils.findCurrentDevice()
        if (NetWorkUtils.isNetworkAvailable(this@W20ServicePackActivity)) {
            // The buy button stays unclickable until a package row is tapped in the grid.
            btn_service_buy!!.isClickable = false
            viewmodel.loadServicePackCommodity(device.serialNumber)
        } else {
            Error()
        }

        // Every Int posted on pay_callback shows the success toast; the value itself is not
        // inspected.
        LiveEventBus.get("pay_callback", Int::class.java).observe(this) {
            this@W20ServicePackActivity.showToast("支付成功，请在我的服务页查看")
        }

        initLivent()
    }

    /**
     * 订阅支付订单和服务包数据
     */
    fun initLivent() {
        /**处理支付订单返回的结果**/
        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and is cancelled when it
            // stops, so pay only runs while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewmodel.buyVip.collect {
                    pay(it)
                }
            }
        }

        /**处理w20支持的服务包**/
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewmodel.servicePackCommodity.collect {

                    LogUtils.i("it=======", it.toString())

                    // The loading flag and the data are handled independently, so a state that
                    // carries both still refreshes the grid.
                    if (it.isLoading)
                        showLoading()
                    else hideLoading()

                    if (it.data != null) {
                        val device = BindDeviceUtils.findCurrentDevice()
                        val list = ArrayList<PayPackageBean>()
                        it.data!!.forEach { bean ->
                            with(bean) {
                                // Each server bean becomes an unselected row bound to the current
                                // device's serial number and type; a validity such as "12m"
                                // becomes "12个月".
                                val p = PayPackageBean(price, realPrice, packId, device.serialNumber, device.deviceType.toInt(), false,
                                    bean.periodOfValidity.replace("m", "个月"))
                                list.add(p)
                            }
                        }

                        // A new adapter is built on every result, so any earlier selection is
                        // dropped.
                        refreshpPckage(list)
                    }
                }
            }
        }
    }

    fun refreshpPckage(list: MutableList<PayPackageBean>) {
        tv_network_abnormal.visibility = View.GONE
        ll_network_normal.visibility = View.VISIBLE
        packageList = list

        adapter = object : QuickAdapter<PayPackageBean>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_service_buy_package
            }

            override fun convert(holder: QuickAdapter.VH, basePackage: PayPackageBean, position: Int) {

                val tv_service = holder.getView(R.id.tv_service) as TextView
                val ll_service = holder.getView(R.id.ll_service) as LinearLayout

                // The selected flag drives the background, text colours and tick icon, so
                // redrawing after a flag change is enough to move the highlight.
                ll_service.background = if (basePackage.selected) getDrawable(R.drawable.vip_package_selected_bg) else getDrawable(R.drawable.vip_package_bg)
                tv_service.setTextColor(resources.getColor(if (basePackage.selected) R.color.white else R.color.text_black))

                val img_select = holder.getView(R.id.img_select) as ImageView
                img_select.visibility = if (basePackage.selected) View.VISIBLE else View.GONE

                // toInt truncates the price, so a payAmount of 99.9 shows as ￥99.
                holder.setText(R.id.tv_money, "￥${basePackage.payAmount.toInt()}")

                val amount = holder.getView(R.id.tv_price_original) as TextView
                // Assigning flags replaces any existing paint flags, leaving only strike-through.
                amount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                amount.text = basePackage.amount.toString()
                amount.setTextColor(resources.getColor(if (basePackage.selected) R.color.white else R.color.text_assist))

                holder.setText(R.id.tv_service, basePackage.aging)

                // This runs for every bound row but updates one view outside the grid; only the
                // part of endTime before the first space is shown.
                val endTime = intent.getStringExtra("endTime")
                if (endTime!!.isNotEmpty()) {
                    tv_expire_time.visibility = View.VISIBLE
                    tv_expire_time.text = String.format(getString(R.string.server_expire_time), endTime.split(" ")[0])
                } else {
                    tv_expire_time.visibility = View.GONE
                }

                holder.getView<View>(R.id.ll_service).setOnClickListener {
                    btn_service_buy.isClickable = true
                    holder.getView<View>(R.id.ll_service).isEnabled = true
                    index = position

                    // All flags in list are cleared before this one is set, so at most one row is
                    // selected; tapping the already selected row skips the redraw.
                    if (!basePackage.selected) {
                        for (item in list) {
                            item.selected = false
                        }
                        basePackage.selected = true
                        // The whole grid is rebound so that the old selection is drawn unselected.
                        adapter!!.notifyDataSetChanged()
                    }

                    btn_service_buy.isClickable = true
                    btn_service_buy.setBackgroundResource(R.drawable.main_bg)
                }
            }
        }

        // Packages are laid out three per row.
        recycler_vip.layoutManager = GridLayoutManager(this, 3)
        recycler_vip.adapter = adapter
    }

    //微信支付
    fun pay(buyAuth: BeanBuyVip) {
        val payReq = PayReq()
        payReq.appId = buyAuth.appId
        payReq.partnerId = buyAuth.partnerId
        payReq.prepayId = buyAuth.prepayId
        payReq.packageValue = buyAuth.packageData
        payReq.nonceStr = buyAuth.nonceStr
        payReq.timeStamp = buyAuth.timeStamp
        payReq.sign = buyAuth.sign
        WXAPI!!.sendReq(payReq)
    }

    @OnClick(R.id.btn_service_buy)
    fun OnClick() {
        showBuy()
    }

    fun showBuy() {
        val inflate = LayoutInflater.from(this).inflate(R.layout.popup_buy_package, null)
        inflate.findViewById<TextView>(R.id.tv_pay_money).text = "" + packageList!![index].payAmount
        inflate.findViewById<TextView>(R.id.tv_buy_title).text = "购买${packageList!![index].aging}服务包"

        inflate.findViewById<TextView>(R.id.tv_purchase).setOnClickListener {
            val bean = packageList!![index]
            // The order result comes back through the buyVip flow collected in initLivent, which
            // calls pay.
            viewmodel.buyServicePack(bean.amount, bean.payAmount, bean.packId, bean.deviceSn, bean.deviceType)
            // The popup closes right away without waiting for the order result.
            customPopWindow!!.getPopupWindow()?.dismiss()
        }

        val recyclerView = inflate.findViewById<View>(R.id.recycler_buy_pay) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        val buyTypeAdapter = BuyTypeAdapter(R.layout.buy_type_item, buyType, buyTypeImage)
        recyclerView.adapter = buyTypeAdapter
        buyTypeAdapter.setOnItemClickListener { adapter, view, position ->
            paytType = position + 1
            buyTypeAdapter.setSelectedPosition(position)
        }

        // 显示PopupWindow
        val rootView = rl_root
        // The popup spans the full width at the bottom of rl_root, with the background dimmed to
        // 0.7.
        customPopWindow =
            CustomPopWindow.PopupWindowBuilder(this)
                .setContentView(inflate)
                .setDarkValue(0.7f)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Shows the network-abnormal view and hides the content; refreshpPckage reverses both
     * visibilities when packages arrive.
     */
    fun Error() {
        tv_network_abnormal.visibility = View.VISIBLE
        ll_network_normal.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is only logged; no request code is handled here.
        LogUtils.i("TAG", "resultCode:$resultCode requestCode:$requestCode")
    }
}
