/*
 * Shows one member's oximetry records as a vertical list and as a trend chart in a child fragment,
 * both fed by the same view-model stream. onViewCreated runs a fixed order: build the adapter and
 * its click handler, read ids from the launching activity's intent and request data, subscribe to
 * results, then attach the trend fragment and wire the three chart tabs. Each emitted list goes to
 * the adapter and the trend fragment, and is kept in oyxCustomBean so item clicks can find the
 * tapped record by position.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity
import com.welsanex.lepucare.mvp.ui.adapter.MemberOxyBpListAdapter
import com.welsanex.lepucare.mvp.ui.fragment.MemberOxyTrendFragment
import com.welsanex.lepucare.mvp.ui.fragment.OxyTrendFragment
import com.welsanex.lepucare.mvvm.data.OxyCustomBean
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MemberDataListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MemberOxyListFragment : Hilt_MemberOxyListFragment() {

    /**
     * Created in initView, before bind registers the observer that fills it.
     */
    private lateinit var mOxyAdapter: MemberOxyBpListAdapter
    /**
     * Assigned in loadFragment; the data observer and all three tab listeners call into it, so it
     * must be set before the first list arrives or a tab is tapped.
     */
    private lateinit var memberBpTrendFragment: MemberOxyTrendFragment

    /**
     * Latest list from the view model, indexed by adapter position on item click; null until the
     * first emission.
     */
    var oyxCustomBean : List<OxyCustomBean>? = null

    val viewModel by viewModels<MemberDataListViewModel>()
    /**
     * Read in initData; the non-null assertion there throws if the launching intent has no
     * "userToken" extra.
     */
    var userToken = ""
    override fun getLayoutId() = R.layout.fragment_oxy_list

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // initView must come before bind, since the observer writes to mOxyAdapter, and every step
        // reads views through view!!, which is only set once onCreateView has returned.
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        bind()
        loadFragment()
    }

    private fun bind() {
        observe(viewModel.oxyData) {
            //设置数据
            mOxyAdapter.setList(it.toMutableList())
            memberBpTrendFragment.setServiceData(it)

            // An empty list shows the placeholder inside oxy_empty_ic, hides the type panel and
            // wires its buy button to open a mall page through ScanActivity.
            if (it.isEmpty()) {
                view!!.findViewById<View>(R.id.oxy_empty_ic).findViewById<RelativeLayout>(R.id.dataShowEmpty).visibility = View.VISIBLE
                view!!.findViewById<ConstraintLayout>(R.id.oxy_type_cl).visibility = View.GONE
                view!!.findViewById<View>(R.id.oxy_empty_ic).findViewById<Button>(R.id.toBuy).setOnClickListener {
                    context?.let { it1 -> ScanActivity.launchWeChatMall("packages/goods/detail/index?alias=2xi1r7rmrvp94&shopAutoEnter=1", it1) }
                }
            } else {
                // Every record overwrites the panel's visibility, so only the last record decides
                // it: types [0, 5] end GONE, while [5, 9] end VISIBLE.
                for (a in it) {
                    when (a.oxyDataType) {
                        0 -> {
                            view!!.findViewById<ConstraintLayout>(R.id.oxy_type_cl).visibility = View.VISIBLE
                        }
                        9 -> {
                            view!!.findViewById<ConstraintLayout>(R.id.oxy_type_cl).visibility = View.VISIBLE
                        }
                        20 -> {
                            view!!.findViewById<ConstraintLayout>(R.id.oxy_type_cl).visibility = View.VISIBLE
                        }
                        22 -> {
                            view!!.findViewById<ConstraintLayout>(R.id.oxy_type_cl).visibility = View.VISIBLE
                        }
                        34 -> {
                            view!!.findViewById<ConstraintLayout>(R.id.oxy_type_cl).visibility = View.VISIBLE
                        }
                        24 -> {
                            view!!.findViewById<ConstraintLayout>(R.id.oxy_type_cl).visibility = View.VISIBLE
                        }
                        else -> {
                            view!!.findViewById<ConstraintLayout>(R.id.oxy_type_cl).visibility = View.GONE
                        }
                    }
                }
                view!!.findViewById<View>(R.id.oxy_empty_ic).findViewById<RelativeLayout>(R.id.dataShowEmpty).visibility = View.GONE
            }
            // Stored after the adapter gets the same list, so a click position maps to the record
            // shown at that row.
            oyxCustomBean = it
        }
    }

    private fun initData() {
        userToken = requireActivity().intent.getStringExtra("userToken")!!
        // A missing "userId" or "memberId" extra is sent as 0.
        viewModel.queryMemberOxyData(
            requireActivity().intent.getIntExtra("userId", 0),
            requireActivity().intent.getIntExtra("memberId", 0)
        )
    }

    private fun initView() {
        // Starts with no data; rows appear only when the observer calls setList.
        mOxyAdapter = MemberOxyBpListAdapter(R.layout.item_hp_bp_list, null)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.member_ecg_data_rv).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.member_ecg_data_rv).adapter = mOxyAdapter

        mOxyAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // The record goes into an inner bundle under "oxyCustomBean", and that bundle is
            // passed to the route under the same key.
            bundle.putSerializable("oxyCustomBean", oyxCustomBean?.get(position))

            // Types 15 and 16 open the PC60 detail screen; any other type, or null when no list
            // has arrived, opens the general detail screen.
            when(oyxCustomBean?.get(position)?.oxyDataType) {
                15, 16 -> {
                    ARouter.getInstance().build("/app/MemberPc60OxyDetailsActivity").withBundle("oxyCustomBean", bundle).navigation()
                }
                else -> {
                    ARouter.getInstance().build("/app/MemberOxyDetailActivity").withBundle("oxyCustomBean", bundle).navigation()
                }
            }
        }
    }

    private fun loadFragment() {
        /*creating an instance of the fragment*/
        memberBpTrendFragment = MemberOxyTrendFragment()
        /*opening the fragment transaction*/
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // The trend fragment is put through this fragment's child manager, replacing the one of
        // an earlier view.
        fragmentTransaction.replace(R.id.fcv_oxy_trend_container, memberBpTrendFragment)
        fragmentTransaction?.commit()

        oxyTypeCheck()
    }

    private fun oxyTypeCheck() {
        // The O2 tab starts as the selected one, shown by disabling it while the other two stay
        // enabled.
        view!!.findViewById<ImageButton>(R.id.tab_o2).isEnabled = false
        view!!.findViewById<ImageButton>(R.id.tab_score).isEnabled = true
        view!!.findViewById<ImageButton>(R.id.tab_drop).isEnabled = true
        // Local to this call and captured by the three listeners below; each click sets it before
        // passing it on.
        var toggleType = 0.toByte()

        view!!.findViewById<ImageButton>(R.id.tab_o2).setOnClickListener() {
            view!!.findViewById<ImageButton>(R.id.tab_o2).isEnabled = false
            view!!.findViewById<ImageButton>(R.id.tab_score).isEnabled = true
            view!!.findViewById<ImageButton>(R.id.tab_drop).isEnabled = true

            // Tabs map in order to OxyTrendFragment.type entries 0, 1 and 2; each listener
            // disables its own tab and re-enables the other two, so exactly one tab is disabled at
            // a time.
            toggleType = OxyTrendFragment.type[0]
            memberBpTrendFragment.toggleType(toggleType)
        }

        view!!.findViewById<ImageButton>(R.id.tab_score).setOnClickListener() {
            view!!.findViewById<ImageButton>(R.id.tab_o2).isEnabled = true
            view!!.findViewById<ImageButton>(R.id.tab_score).isEnabled = false
            view!!.findViewById<ImageButton>(R.id.tab_drop).isEnabled = true

            toggleType = OxyTrendFragment.type[1]
            memberBpTrendFragment.toggleType(toggleType)
        }

        view!!.findViewById<ImageButton>(R.id.tab_drop).setOnClickListener() {
            view!!.findViewById<ImageButton>(R.id.tab_o2).isEnabled = true
            view!!.findViewById<ImageButton>(R.id.tab_score).isEnabled = true
            view!!.findViewById<ImageButton>(R.id.tab_drop).isEnabled = false

            toggleType = OxyTrendFragment.type[2]
            memberBpTrendFragment.toggleType(toggleType)
        }
    }
}
