/*
 * Lists the signed-in user's phone consultation records. onCreate wires the RecyclerView and
 * toolbar, subscribes to the view model's consultList LiveData, and then asks the view model to
 * load records for the current user id. Each emitted list replaces the adapter's data in full, and
 * each row shows only the record's usage date.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library2944.adapter.base2944.BaseQuickAdapter
import com.chad.library2944.adapter.base2944.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.ServicePackResponse
import com.welsanex.lepucare.mvvm.viewmodel.PhoneConsultViewModel
import com.welsanex.lepucare.util.LoginUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_phone_consult_list.*

@AndroidEntryPoint
@Route(path = "/app/PhoneConsultListActivity")
class PhoneConsultListActivity : Hilt_PhoneConsultListActivity() {
    // Scoped to this activity by viewModels(), so the model survives a configuration change,
    // though onCreate still calls loadConsultList again after each recreation.
    private val viewModel: PhoneConsultViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_consult_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views and adapter are attached before observing and loading, so the first emitted
        // list has a RecyclerView to fill.
        initView()
        initObserver()
        initData()

    }


    private fun initData() {
        viewModel.loadConsultList(LoginUtil.getUserId().toInt())
    }

    private fun initObserver() {
        viewModel.consultList.observe(this) {
            mAdapter.setNewData(it)
        }
    }

    // Built when the activity object is constructed, so it already exists when initView attaches
    // it, even though it is declared below the methods.
    private val mAdapter =
        object : BaseQuickAdapter<ServicePackResponse.RecordsBean, BaseViewHolder>(R.layout.item_phone_consult_activity) {
            override fun convert(helper: BaseViewHolder, item: ServicePackResponse.RecordsBean) {
                val createTime= item.createTime
                // Keeps the first ten characters of createTime, so createTime must be at least ten
                // characters long.
                val time=createTime.substring(0,10)
                helper.setText(R.id.time,"使用时间：$time")
            }

        }

    private fun initView() {
        rlv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter shows this in place of rows whenever its data is empty, including after an
        // empty list is emitted.
        mAdapter.emptyView = View.inflate(this, R.layout.view_empty, null)

        rlv.adapter = mAdapter
        iv_toolbar_back.setOnClickListener { finish() }
        tv_toolbar_title.text = getString(R.string.My_Phone_Consult)

    }
}
