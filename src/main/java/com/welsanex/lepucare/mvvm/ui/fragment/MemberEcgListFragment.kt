/*
 * Shows a family member's ECG records as a vertical list and routes a tapped record to a report,
 * error or result screen. onViewCreated builds the list and adapter, asks the view model for the
 * data using ids from the host activity's intent, then observes the view model state. Each state
 * either shows an error or replaces the list, toggling an empty-state layout. dataList keeps the
 * last list received so a click position can be mapped back to its record.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import com.welsanex.lepucare.mvvm.base.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity
import com.welsanex.lepucare.mvp.ui.adapter.MemberAllEcgListAdapter
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MemberEcgListViewModel
import com.welsanex.lepucare.util.EcgUIHelper
import com.evvelor.lib.duoek.model.EcgCustomBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * description ：家庭成员的Ecg数据
 */
@AndroidEntryPoint
class MemberEcgListFragment : Hilt_MemberEcgListFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_jr_ecg_list

    val viewModel: MemberEcgListViewModel by viewModels()
    lateinit var mEcgAdapter: MemberAllEcgListAdapter
    /**
     * Null until the first data arrives, so taps before then find no record and do nothing;
     * afterwards its order matches the adapter's list.
     */
    var dataList: List<EcgCustomBean>? = null

    private fun bind() {
        // A state may carry an error, data, or both; the error is shown only while the fragment
        // has a context.
        observe(viewModel.state) {
            it.error?.let { it1 -> context?.let { it2 -> HttpError.showError(it1, it2) } }

            if (it.data != null) {
                dataList = it.data as List<EcgCustomBean>

                // An empty list shows the empty layout and makes its button open a shop page
                // through ScanActivity.launchWeChatMall; a non-empty list hides that layout.
                if (dataList!!.isEmpty()) {
                    view!!.findViewById<View>(R.id.empty_ic)
                        .findViewById<RelativeLayout>(R.id.relativeLayout).visibility = View.VISIBLE
                    view!!.findViewById<View>(R.id.empty_ic)
                        .findViewById<Button>(R.id.btnBuy).setOnClickListener {
                            context?.let { it1 ->
                                ScanActivity.launchWeChatMall(
                                    "packages/goods/detail/index?alias=3ns13osncqubs&shopAutoEnter=1",
                                    it1
                                )
                            }
                        }
                } else {
                    view!!.findViewById<View>(R.id.empty_ic)
                        .findViewById<RelativeLayout>(R.id.relativeLayout).visibility = View.GONE
                }

                // toMutableList hands the adapter a copy with the same items in the same order,
                // which keeps click positions valid against dataList.
                mEcgAdapter.setList(dataList?.toMutableList())
            }
        }
    }

    private fun initData() {
        // 请求接口
        viewModel.queryMemberEcgData(
            requireActivity().intent.getIntExtra(
                "userId",
                0
            ), requireActivity().intent.getIntExtra("memberId", 0)
        )
    }

    private fun initView() {
        // Created with no items; it must exist before bind runs, since the observer calls setList
        // on this lateinit field.
        mEcgAdapter = MemberAllEcgListAdapter(R.layout.item_jr_ecg_list,null)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.member_ecg_data_rv).layoutManager = manager
        view!!.findViewById<RecyclerView>(R.id.member_ecg_data_rv).adapter = mEcgAdapter
        mEcgAdapter.setOnItemClickListener { _, _, position ->
            val ecgCustomBean = dataList?.get(position)
            ecgCustomBean?.run {
                // The branches are checked in order: a non-empty report path opens the PDF viewer
                // before any analysis state is looked at.
                if (ecgCustomBean.yocalyReport != null && ecgCustomBean.yocalyReport.isNotEmpty()) {
                    ARouter.getInstance().build("/app/NewPdfViewerActivity")
                        .withString("filePath", ecgCustomBean.yocalyReport)
                        .withString("action", "MemberEcgListFragment")
                        .navigation()
                } else if (EcgUIHelper.getInstance()
                        .matchesDeviceType(ecgCustomBean.autoAnalysisState, ecgCustomBean.state)
                ) { //手机或者是上传失败中 不允许点击
                    // Returns without navigating, so the tap has no effect.
                    return@setOnItemClickListener
                } else if (EcgUIHelper.getInstance()
                        .isQualityErrorResult(ecgCustomBean.autoAnalysisState, ecgCustomBean.aiDiagnosis)
                ) { //上传超时
                    ARouter.getInstance().build("/app/AiResultErrorActivity").navigation()
                    return@setOnItemClickListener
                } else {
                    // The record is passed as a Serializable inside a bundle stored under the same
                    // key.
                    val bundle = Bundle()
                    bundle.putSerializable("ecgCustomBean", ecgCustomBean)
                    ARouter.getInstance().build("/app/AiCustomEcgResultActivity")
                        .withBundle("ecgCustomBean", bundle)
                        .navigation()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set up first, then the query is sent, then the state is observed.
        initView()
        initData()
        bind()
    }
}
