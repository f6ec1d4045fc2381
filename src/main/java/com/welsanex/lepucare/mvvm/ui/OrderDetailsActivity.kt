/*
 * Shows one order passed in the launching Intent and lets the user cancel it or pay it again
 * through WeChat Pay. onCreate reads the order, creates the WeChat API, then calls initUI,
 * observeData and click, so the order must be set before initUI dereferences it. A continue-pay
 * request goes through orderViewModel, its result reaches pay(), and pay() sends a PayReq. A later
 * "pay_callback" event marks the order paid, redraws it, updates the matching local ECG record and
 * sets an activity result carrying "hasPaied". The cancel flow reports state 3 the same way
 * through the loading observer.
 */
package com.welsanex.lepucare.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.sql.EcgItem
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.BeanBuyVip
import com.welsanex.lepucare.mvvm.data.OrderBean
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.OrderViewModel
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.model.TH12Record
import com.evvelor.lib.duoek.utils.Constant
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_order_details.*
import org.litepal.LitePal

@AndroidEntryPoint
@Route(path = "/app/OrderDetailsActivity")
class OrderDetailsActivity : Hilt_OrderDetailsActivity() {
    val orderViewModel by viewModels<OrderViewModel>()
    override fun getLayoutId(): Int = R.layout.activity_order_details

    /**
     * Nullable, but initUI and the cancel action use !!, so opening this screen without an
     * "orderBean" extra throws.
     */
    var orderBean: OrderBean.RecordsBean? = null
    var WXAPI: IWXAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is to a nullable type, so a missing extra yields null here rather than a
        // ClassCastException.
        orderBean = intent.getSerializableExtra("orderBean") as OrderBean.RecordsBean?
        WXAPI = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true)
        setTitle(getString(R.string.Profile_Order_detail))
        initUI()
        observeData()
        click()
    }

    fun click() {
        this.tv_order_cancel_pay.setOnClickListener {
            DialogUtil.showConfirmDialog(
                this,
                getString(R.string.Medication_text_132), false
            ) {
                // Runs only after the user confirms the dialog; a null order number throws here.
                orderViewModel.orderCance(orderBean?.orderNumber!!)
            }
        }

        this.cv_order_continue_pay.setOnClickListener {
            if (!isWeixinAvilible(this)) {
                CustomUtils.showToast(getString(R.string.Prompt_toast_5))
                return@setOnClickListener
            }
            // Calling toString() on a nullable value gives the text "null" when the number is
            // absent, so no exception is raised on this path.
            orderViewModel.orderContinuePay(orderBean?.orderNumber.toString())
        }

        // The observer is bound to this activity's lifecycle and ignores the posted Int; the order
        // is updated before initUI so the paid state is drawn, then the local record is synced.
        LiveEventBus.get<Int>("pay_callback").observe(this, Observer {
            orderBean?.hasPaied = 1
            initUI()
            syncEcgState()
            val intent = Intent()
            intent.putExtra("hasPaied", 1)
            // The result is only delivered to the caller once this activity finishes; no finish()
            // is called here.
            setResult(Activity.RESULT_OK, intent)
        })
    }

    fun initUI() {
        this.tv_order_title.text = orderBean?.orderName
        // A createTime of 19 characters is cut to its first 16 for display, while a shorter one is
        // shown whole.
        if (orderBean!!.createTime!!.length >= 16) {
            this.tv_order_time.text = orderBean?.createTime?.subSequence(0, 16)
        } else {
            this.tv_order_time.text = orderBean?.createTime
        }
        this.tv_order_number.text = orderBean?.newOrderNumber
        this.tv_order_money.text = "${orderBean?.amount}"
        this.tv_await_pay_money.text = orderBean?.amount

        // Any other paymentType leaves the pay-type text as it was.
        if (orderBean?.paymentType == 1) {
            this.tv_order_pay_type.text = getString(R.string.Find_order_text_3)
        } else if (orderBean?.paymentType == 2) {
            this.tv_order_pay_type.text = getString(R.string.Find_order_text_13)
        }
        // Defaults are reset on every call because initUI runs again after a state change; without
        // this, views shown for state 0 would stay visible after payment.
        this.tv_await_pay_money.visibility = View.GONE
        this.group_await_pay.visibility = View.GONE
        this.group_pay.visibility = View.VISIBLE

        // A null state, or any value outside 0 to 4, keeps the defaults and leaves tv_order_state
        // untouched.
        when (orderBean?.hasPaied) {
            //待支付
            0 -> {
                this.tv_await_pay_money.visibility = View.VISIBLE
                this.group_await_pay.visibility = View.VISIBLE
                this.group_pay.visibility = View.GONE
            }

            //已完成
            1 -> {
                this.tv_order_state.text = getString(R.string.Shop_success_status)
                this.tv_order_state.setTextColor(getColor(R.color.color_4_CAF50))
            }

            2 -> {
                this.tv_order_state.text = getString(R.string.Find_order_status_3)
                this.tv_order_state.setTextColor(getColor(R.color.color_63_0F74F6))
            }

            //已取消
            3 -> {
                this.tv_order_state.text = getString(R.string.Find_cancelled)
                this.tv_order_state.setTextColor(getColor(R.color.color_63_0F74F6))
            }

            4 -> {
                this.tv_order_state.text = getString(R.string.Order_apply_read_report)
                this.tv_order_state.setTextColor(getColor(R.color.color_63_0F74F6))
            }
        }

        // A stored flag for large-text mode shrinks these five fields to 10.5 so they still fit.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            this.tv_order_number.setTextSize(10.5f)
            this.tv_order_time.setTextSize(10.5f)
            this.tv_order_pay_type.setTextSize(10.5f)
            this.tv_order_money.setTextSize(10.5f)
            this.tv_order_state.setTextSize(10.5f)
        }
    }


    fun observeData() {
        this.observe(orderViewModel.loading) {
            if (it) {
                // The launching Intent itself is modified and returned as the result, and the
                // local order is redrawn as state 3.
                intent.putExtra("hasPaied", 3)
                setResult(Activity.RESULT_OK, intent)
                orderBean?.hasPaied = 3
                initUI()
            }
        }
        observe(
            orderViewModel.continuePay
        ) { result ->
            result.throwable?.let { it1 ->
                HttpError.showError(
                    it1,
                    this
                )
            }
            result.data?.let {
                pay(it)
            }
        }
    }

    fun isWeixinAvilible(context: Context): Boolean {
        return true
    }

    fun pay(buyVip: BeanBuyVip) {
        // Each field is copied one to one from the server response; if WXAPI is null no request is
        // sent, and the return value of sendReq is not read.
        val req = PayReq()
        req.appId = buyVip.appId
        req.partnerId = buyVip.partnerId
        req.prepayId = buyVip.prepayId
        req.packageValue = buyVip.packageData
        req.nonceStr = buyVip.nonceStr
        req.timeStamp = buyVip.timeStamp
        req.sign = buyVip.sign
        WXAPI?.sendReq(req)
    }

    /**
     * @description 订单支付状态改变，但是对应的心电列表项的状态还为原来状态，所以需要同步一下心电列表项的状态
     */
    fun syncEcgState() {
        // Only orders with orderClassify 4 touch local ECG records; the data type then picks which
        // store and model hold the record.
        when (orderBean?.orderClassify) {
            4 -> {
                // One Realm instance is opened for every data type branch, including the LitePal
                // and empty branches, and is closed once at the end.
                val realm = Constant.getRealm()
                when (orderBean?.ecgDataType) {
                    3 -> {
                        val next =
                            realm.where(
                                Record::class.java
                            )
                                .equalTo("FileID", orderBean?.fileId)
                                .equalTo("UserID", LoginUtil.getUserId())
                                .findFirst()
                        if (next != null) {
                            // copyFromRealm returns an unmanaged copy, so its state can be changed
                            // outside a write transaction before saveOrUpdate stores it.
                            val record = realm.copyFromRealm(next) as Record
                            record.state = Const.AI_PRO_ANALYSING
                            Record.saveOrUpdate(record)
                        }
                    }
                    // These types share the Er2Record model and are matched by FileID and UserID.
                    6, 12, 13, 21, 51, 48, 33, 47, 14 -> {
                        val next =
                            realm.where(
                                Er2Record::class.java
                            )
                                .equalTo("FileID", orderBean?.fileId)
                                .equalTo("UserID", LoginUtil.getUserId())
                                .findFirst()
                        if (next != null) {
                            val record = realm.copyFromRealm(next) as Er2Record
                            record.state = Integer.valueOf(Const.AI_PRO_ANALYSING)
                            Er2Record.saveOrUpdate(record)
                        }
                    }

                    1, 4, 2 -> {
                        // These data types are stored in LitePal, not Realm, and looked up by user
                        // and file id. If no row is found, nothing is updated.
                        var `val` = LitePal.where(
                            "UserID =? and FileID =?",
                            LoginUtil.getUserId(),
                            orderBean?.fileId
                        ).findFirst(
                            EcgItem::class.java
                        )
                        // The safe calls make a missing row a no-op, as the comment above notes.
                        `val`?.state = Integer.valueOf(Const.AI_PRO_ANALYSING)
                        `val`?.save()
                    }

                    18 -> {
                        val next =
                            realm.where(
                                TH12Record::class.java
                            )
                                .equalTo("fileId", orderBean?.fileId)
                                .equalTo("UserID", LoginUtil.getUserId())
                                .findFirst()
                        if (next != null) {
                            val record = realm.copyFromRealm(next) as TH12Record
                            record.state = Integer.valueOf(Const.AI_PRO_ANALYSING)
                            if (record.isManaged) {
                                LogUtils.e(
                                    TH12Record::class.java,
                                    "a managed RealmObject is passed, make sure the modification to it before this method is with a Transaction"
                                )
                            }
                            // The modified copy is written back inside a write transaction, as
                            // Realm requires for any write.
                            realm.executeTransaction { realm -> realm.insertOrUpdate(record) }
                        }
                    }
                    else -> {
                    }
                }
                // Reached after every data type branch, so the instance opened above is always
                // released.
                Constant.closeRealm()
            }
        }
    }
}
