/*
 * Shows one day's step details. It reads the "date" argument, asks the activity-scoped view model
 * to load that day, and fills the text views and the W20StepChart whenever stepDetail emits. The
 * observer is attached before the load is requested, and the view model is shared with the host
 * activity and any sibling fragments using activityViewModels.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.viewmodel.W20DetailViewModel
import com.welsanex.lepucare.view.W20StepChart
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.Format

@AndroidEntryPoint
class W20StepDetailFragment : Hilt_W20StepDetailFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): W20StepDetailFragment {
            val fragment = W20StepDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the hosting activity, so stepDetail may already hold a value loaded by another
     * screen.
     */
    val viewModel: W20DetailViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_w20_step_detail
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
    }


    private fun initView() {
    }

    private fun initData() {
        // With no "date" argument nothing is loaded, and the views keep their layout defaults.
        arguments?.getString("date")?.let {
            viewModel.loadStepDetail(it)
        }
    }


    private fun initObserver() {
        viewModel.stepDetail.observe(viewLifecycleOwner) {
            // A null detail is skipped, which leaves the previous values on screen.
            it ?: return@observe

            view!!.findViewById<TextView>(R.id.date).text = it.time

            view!!.findViewById<TextView>(R.id.step_number).text = "${it.steps}步"

            view!!.findViewById<W20StepChart>(R.id.w20_step_chart).setData(it.data)

            val pattern = "0.##"
            val format: Format = DecimalFormat(pattern)

            view!!.findViewById<TextView>(R.id.step_number2).text = "${it.steps}步"

            // Below 100 the raw value is shown in meters. From 100 up it is shown in kilometers
            // with at most two decimals, e.g. 1234 becomes 1.234, formatted as "1.23公里".
            if (it.distance < 100) {
                view!!.findViewById<TextView>(R.id.distance).text = "${it.distance}米"
            } else {
                view!!.findViewById<TextView>(R.id.distance).text = format.format(it.distance / 1000f) + "公里"
            }
            // Values above 1000 are divided by 1000 and given the R.string.calory suffix, e.g.
            // 2500 gives "2.5". Exactly 1000 falls to the else branch and shows "1000卡".
            if (it.calorie > 1000) {
                (it.calorie / 1000f).let {
                    view!!.findViewById<TextView>(R.id.calorie).text = format.format(it) + this.getString(R.string.calory)
                }
            } else {
                view!!.findViewById<TextView>(R.id.calorie).text = "${it.calorie}卡"
            }
        }
    }

}
