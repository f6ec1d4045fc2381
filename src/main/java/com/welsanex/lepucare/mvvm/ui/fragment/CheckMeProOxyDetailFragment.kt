/*
 * Shows a summary of one oximetry record and reuses the same layout and view IDs as the
 * file-detail screen. Its arguments Bundle holds a "date" key. After the view exists it observes
 * oxyCheckPro from the shared OxyDetailViewModel and then requests the load. Null emissions are
 * ignored.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.viewmodel.OxyDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint
class CheckMeProOxyDetailFragment : Hilt_CheckMeProOxyDetailFragment() {
    /**
     * activityViewModels gives this fragment the host activity's instance, so the loaded record is
     * shared across that activity.
     */
    val viewModel: OxyDetailViewModel by activityViewModels()

    private fun initView() {

    }

    private fun initData() {
        arguments?.run {
            // Bundle.getLong yields 0 if "date" is missing. If there are no arguments at all, no
            // load is requested.
            viewModel.getOxyDetail(getLong("date"))
        }
    }

    private fun initObserver() {
        viewModel.oxyCheckPro.observe(viewLifecycleOwner) {
            it?.run {
                view!!.findViewById<TextView>(R.id.average_oxygen_content_tv).text = "${data.avgOC.toInt()}%"
                val start = SimpleDateFormat("yyyy/MM/dd HH:mm").format(Date(data.startTime.toLong()))
                view!!.findViewById<TextView>(R.id.average_pulse_rate_content_tv).text = "${data.avgPulseRate} /min"
                view!!.findViewById<TextView>(R.id.start_time_content_tv).text = start
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_check_me_pro_file_oxy_detail


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Subscribing first keeps this view from missing the result of the request made next.
        initObserver()
        initData()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): CheckMeProOxyDetailFragment {
            val fragment = CheckMeProOxyDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
