/*
 * Shows the oxygen detail for one date. The date is read from the "date" argument and passed to
 * the activity-scoped W20DetailViewModel. Each non-null value from oxyDetail then fills the date
 * label, the average texts, the range texts and the W20OxyChart. onViewCreated registers the
 * observer before requesting the load, so the result reaches the views even if the model posts it
 * straight away.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.viewmodel.W20DetailViewModel
import com.welsanex.lepucare.view.W20OxyChart
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class W20OxyDetailFragment : Hilt_W20OxyDetailFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): W20OxyDetailFragment {
            return W20OxyDetailFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Scoped to the host activity, so sibling fragments share this instance and its current
     * oxyDetail value.
     */
    val viewModel: W20DetailViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_w20_detail_oxy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView() {

    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; a null bean
        // leaves the views showing their previous content.
        viewModel.oxyDetail.observe(viewLifecycleOwner) { bean ->
            bean?.let {
                view!!.findViewById<TextView>(R.id.date).text = it.time
                view!!.findViewById<TextView>(R.id.avg_oxy_title).text =
                    getString(R.string.blood_oxyg_diff_out) + it.avgTotal + "%"
                view!!.findViewById<W20OxyChart>(R.id.w20_oxy_chart).setData(it.data)
                view!!.findViewById<TextView>(R.id.avg_oxy).text = "${it.avgTotal}%"
                // For example, first 92 and last 99 give "92%-99%".
                view!!.findViewById<TextView>(R.id.range_oxy).text =
                    "${it.range.first}%-${it.range.last}%"
                // Shows the same range.first value as the lower bound of the range text above.
                view!!.findViewById<TextView>(R.id.distance).text = it.range.first
                    .toString() + "%"
            }
        }
    }

    private fun initData() {
        // Without arguments nothing is loaded; a missing "date" key makes getLong return 0.
        arguments?.let {
            val date = it.getLong("date")
            viewModel.loadOxyDetail(date)
        }
    }
}
