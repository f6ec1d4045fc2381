/*
 * Shows the user's orders as a paged list backed by OrderViewModel. getData requests the page in
 * pageNo. The observer set up in observeData appends each returned page to orderList, which the
 * adapter renders directly. Pull-to-refresh clears the list and goes back to page 1, while
 * load-more moves to the next page; both wait one second first. Tapping an order stores its
 * position in index and opens the details screen for a result, which onActivityResult writes back
 * into that row.
 */
package com.welsanex.lepucare.mvvm.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.adapter.OrderListAdapter
import com.welsanex.lepucare.mvvm.data.OrderBean
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.OrderViewModel
import com.welsanex.lepucare.mvvm.viewstate.OrderListState
import com.welsanex.lepucare.util.AntiShakeUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_order.*
import java.io.Serializable

@AndroidEntryPoint
@Route(path = "/app/OrderActivity")
class OrderActivity : Hilt_OrderActivity() {

    val orderViewModel: OrderViewModel by viewModels()

    /**
     * Page sent by getData: 1 after a refresh, then 2, 3 and so on with each load-more.
     */
    var pageNo = 1
    val startTime = "2022-05-30 00:00:00"

    /**
     * The adapter holds this same list, so every change here needs a notify call before the list
     * redraws.
     */
    var orderList: ArrayList<OrderBean.RecordsBean> = arrayListOf()

    val orderListAdapter by lazy {
        OrderListAdapter(this, R.layout.item_order_list, orderList)
    }

    /**
     * Position of the last tapped row, and the row that onActivityResult updates.
     */
    var index = 0

    override fun getLayoutId(): Int = R.layout.activity_order

    fun getData() {
        orderViewModel.getOrderList(pageNo, startTime)
    }

    fun observeData() {
        observe(orderViewModel.orderList) {
            // An error is shown, but data in the same state is still appended below.
            if (it.throwable != null) {
                HttpError.showError(it.throwable!!, this)
            }
            it.data?.let { data ->
                orderList.addAll(data.records as ArrayList<OrderBean.RecordsBean>)
                orderListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Apply the payment state returned by the order details screen
        if (data != null) {
            // If the result has no hasPaied extra, the row keeps its current value.
            val hasPaied = data.getIntExtra("hasPaied", orderList[index].hasPaied)
            orderList[index].hasPaied = hasPaied
            orderListAdapter.notifyItemChanged(index)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.txt_order_detail_order_list)

        val refreshServiceMessage = findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        refreshServiceMessage.run {
            setEnableLoadMore(true)

            setOnRefreshListener {
                pageNo = 1
                orderList.clear()
                orderListAdapter.notifyDataSetChanged()
                // The spinner stops when the request is sent, not when its data arrives.
                Handler(Looper.getMainLooper()).postDelayed({
                    this.finishRefresh(true)
                    getData()
                }, 1000)
            }
            setOnLoadMoreListener {
                Handler(Looper.getMainLooper()).postDelayed({
                    this.finishLoadMore(true)
                    pageNo += 1
                    getData()
                }, 1000)
            }
        }

        recycler_order.layoutManager = LinearLayoutManager(this)
        recycler_order.adapter = orderListAdapter
        orderListAdapter.setOnItemClickListener { adapter, view, position ->
            if (AntiShakeUtil.isRepeatedClick(view)) return@setOnItemClickListener
            // Stored before navigating so the result of request 200 can be applied to this row.
            index = position
            ARouter.getInstance().build("/app/OrderDetailsActivity")
                .withSerializable("orderBean", orderList[position] as Serializable)
                .navigation(this, 200)
        }

        observeData()
        getData()
    }
}
