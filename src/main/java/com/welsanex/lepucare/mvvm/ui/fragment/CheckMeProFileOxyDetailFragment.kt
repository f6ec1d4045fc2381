/*
 * Displays a summary of one oximetry record. The Bundle given to newInstance carries a "date" key.
 * onViewCreated subscribes to oxyCheckPro on the activity-scoped OxyDetailViewModel, then asks it
 * to load that record. Each non-null emission fills three TextViews: average oxygen, average pulse
 * rate and start time.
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
class CheckMeProFileOxyDetailFragment : Hilt_CheckMeProFileOxyDetailFragment() {
    val viewModel: OxyDetailViewModel by activityViewModels()

    private fun initView() {

    }

    private fun initData() {
        arguments?.run {
            viewModel.getOxyDetail(getLong("date"))
        }
    }

    private fun initObserver() {
        viewModel.oxyCheckPro.observe(viewLifecycleOwner) {
            it?.run {
                // toInt truncates, so an average of 97.8 appears as "97%".
                view!!.findViewById<TextView>(R.id.average_oxygen_content_tv).text = "${data.avgOC.toInt()}%"
                // startTime is treated as epoch milliseconds and formatted with the device's
                // default time zone and locale.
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
        // The observer is registered before the load is requested, so this view observes the
        // result the load posts.
        initObserver()
        initData()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): CheckMeProFileOxyDetailFragment {
            val fragment = CheckMeProFileOxyDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
