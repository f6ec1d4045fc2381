/*
 * Shows the detail of one workout: the "date" argument picks the record, and the view model shared
 * with the host activity loads it. Its sportDetail result flows back through a single observer,
 * which fills the date, total duration, heart-rate chart and a grid of numbered value/title slots.
 * Slots 1 to 3 always show average, maximum and minimum heart rate. Which of slots 4 to 8 are
 * filled depends on the record's type code, and slots a type does not set keep whatever they held
 * before.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import com.welsanex.lepucare.mvvm.base.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.viewmodel.W20DetailViewModel
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.TwoStyleTextView
import com.welsanex.lepucare.view.W20SportHrChart
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat

@AndroidEntryPoint
class W20SportDetailFragment : Hilt_W20SportDetailFragment() {

    // 获取 ViewModel 实例
    val viewModel: W20DetailViewModel by activityViewModels()

    companion object {
        // 提供静态方法来创建新实例，传递参数
        @JvmStatic
        fun newInstance(bundle: Bundle): W20SportDetailFragment {
            return W20SportDetailFragment().apply {
                this.arguments = bundle
            }
        }
    }

    private fun initView() {

    }

    private fun initObserver() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and requireView()
        // inside the callback has a view to return.
        viewModel.sportDetail.observe(viewLifecycleOwner) {
            LogUtils.i("sportData:$it")
            // A null value changes nothing on screen.
            it?.let { data ->
                requireView().findViewById<TextView>(R.id.date).text = data.time.substring(0, 10)
                // Seconds become H:MM:SS, with hours unpadded and not wrapped at 24, e.g. 3725
                // gives 1, then 125 / 60 = 2 and 3725 % 60 = 5, both passed through Utils.padZero.
                requireView().findViewById<TextView>(R.id.duration_total).text =
                    "${data.durationTotal / 3600}:${Utils.padZero(data.durationTotal % 3600 / 60)}:" +
                            "${Utils.padZero(data.durationTotal % 60)}"
                requireView().findViewById<TextView>(R.id.duration_sport).text = data.durationSport

                // The chart gets the samples, normal range, total duration and sample interval
                // together to lay out its axis.
                requireView().findViewById<W20SportHrChart>(R.id.w20_sport_chart).setData(
                    data.data, data.normalRange, data.durationTotal, data.interval
                )

                // 运动时心率
                requireView().findViewById<TwoStyleTextView>(R.id.cl_value_1)
                    .setText(data.avgHr.toString(), "次/分")
                requireView().findViewById<TextView>(R.id.cl_title_1).text =
                    getString(R.string.sport_avg_heart_rate)

                requireView().findViewById<TwoStyleTextView>(R.id.cl_value_2)
                    .setText(data.maxHR.toString(), "次/分")
                requireView().findViewById<TextView>(R.id.cl_title_2).text =
                    getString(R.string.shr_report_max_bpm)

                requireView().findViewById<TwoStyleTextView>(R.id.cl_value_3)
                    .setText(data.minHr.toString(), "次/分")
                requireView().findViewById<TextView>(R.id.cl_title_3).text =
                    getString(R.string.sport_min_heart_rate)

                // Type codes 5 and 7 fill slots 4 to 8, 11 and 19 only slot 4, and 2 fills slots 4
                // to 7; any other code leaves slots 4 onward untouched.
                when (data.type) {
                    5, 7 -> {
                        requireView().findViewById<TwoStyleTextView>(R.id.cl_value_4)
                            .setText(data.step.toString(), "步")
                        requireView().findViewById<TextView>(R.id.cl_title_4).text =
                            getString(R.string.sport_total_step)

                        // "0.##" keeps at most two decimals and drops trailing zeros: a distance
                        // of 5230 shows "5.23" and 5000 shows "5".
                        val format = DecimalFormat("0.##")
                        requireView().findViewById<TwoStyleTextView>(R.id.cl_value_5)
                            .setText(format.format(data.distance / 1000f), "公里")
                        requireView().findViewById<TextView>(R.id.cl_title_5).text =
                            getString(R.string.sport_total_distance)

                        // Only values strictly above 1000 are divided and shown in the kilocalorie
                        // unit, e.g. 1500 gives "1.5"; 1000 itself stays "1000" with "卡".
                        if (data.calorie > 1000){
                            requireView().findViewById<TwoStyleTextView>(R.id.cl_value_6)
                                .setText(format.format(data.calorie / 1000f), getString(R.string.kilocalorie))
                        } else {
                            requireView().findViewById<TwoStyleTextView>(R.id.cl_value_6)
                                .setText(data.calorie.toString(), "卡")
                        }

                        requireView().findViewById<TextView>(R.id.cl_title_6).text =
                            getString(R.string.sport_calorie_consume)

                        requireView().findViewById<TwoStyleTextView>(R.id.cl_value_7)
                            .setText(data.avgPace, "")
                        requireView().findViewById<TextView>(R.id.cl_title_7).text =
                            getString(R.string.sport_pace)

                        // toInt() truncates, so 87.9 shows as 87.
                        requireView().findViewById<TwoStyleTextView>(R.id.cl_value_8)
                            .setText(data.avgStep.toInt().toString(), "步/分钟")
                        requireView().findViewById<TextView>(R.id.cl_title_8).text =
                            getString(R.string.sport_average_step)
                    }
                    // Only the calorie figure is shown for these codes, using the same over-1000
                    // rule as above.
                    11, 19 -> {
                        val format = DecimalFormat("0.##")
                        if (data.calorie > 1000) {
                            requireView().findViewById<TwoStyleTextView>(R.id.cl_value_4)
                                .setText(
                                    format.format(data.calorie / 1000f),
                                    requireContext().getString(R.string.kilocalorie)
                                )
                        } else {
                            requireView().findViewById<TwoStyleTextView>(R.id.cl_value_4)
                                .setText(data.calorie.toString(), "卡")
                        }
                        requireView().findViewById<TextView>(R.id.cl_title_4).text =
                            getString(R.string.sport_calorie_consume)
                    }
                    // Slot 4 gets a fixed "0" and a no-data title, and slot 8 is not set for this
                    // code.
                    2 -> {
                        requireView().findViewById<TwoStyleTextView>(R.id.cl_value_4)
                            .setText("0")
                        requireView().findViewById<TextView>(R.id.cl_title_4).text = "暂无数据"

                        val format = DecimalFormat("0.##")
                        requireView().findViewById<TwoStyleTextView>(R.id.cl_value_5)
                            .setText(format.format(data.distance / 1000f), "公里")
                        requireView().findViewById<TextView>(R.id.cl_title_5).text =
                            getString(R.string.sport_total_distance)

                        if (data.calorie > 1000){
                            requireView().findViewById<TwoStyleTextView>(R.id.cl_value_6)
                                .setText(
                                    format.format(data.calorie / 1000f),
                                    requireContext().getString(R.string.kilocalorie)
                                )
                        } else {
                            requireView().findViewById<TwoStyleTextView>(R.id.cl_value_6)
                                .setText(data.calorie.toString(), "卡")
                        }

                        requireView().findViewById<TextView>(R.id.cl_title_6).text =
                            getString(R.string.sport_calorie_consume)

                        // Average speed is printed unformatted, and two extra float arguments go
                        // to TwoStyleTextView for this slot only.
                        requireView().findViewById<TwoStyleTextView>(R.id.cl_value_7)
                            .setText(data.avgSpeed.toString(), "公里/小时", 14f, 16f)
                        requireView().findViewById<TextView>(R.id.cl_title_7).text =
                            getString(R.string.sport_speed_average)
                    }
                }
            }
        }
    }

    private fun initData() {
        // A missing "date" skips the load, but the observer is already attached and can still show
        // a value another fragment loaded.
        val date = arguments?.getString("date")
        date?.let {
            LogUtils.i("init data $date")
            viewModel.loadSportHrDetail(date)
        }
    }

    /**
     * The layout must contain every id looked up in the observer, or the call on the missing view
     * throws.
     */
    override fun getLayoutId(): Int = R.layout.fragment_w20_sport_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The observer is attached before the load is requested, so the result of this load is not
        // missed; a value already held by the shared view model may appear first.
        initObserver()
        initData()

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
