/*
 * Shows one day's heart-rate detail and heart-rhythm statistics for a timestamp passed in the
 * arguments. On view creation it sets up the help icon, subscribes to two view-model streams, then
 * asks the activity-scoped W20DetailViewModel to load the heart-rate detail. When that detail
 * arrives it fills the summary texts and chart, reformats the day's date and requests that day's
 * PPG rhythm records, so the second stream always follows the first. The rhythm observer counts
 * records by diagnosis type, works out measured time and the abnormal share, switches layout
 * groups, and lets the user open the abnormal list with the collected items sent as JSON.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import com.welsanex.lepucare.mvvm.base.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.ListOfSymptoms
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.view.PpgCircle
import com.welsanex.lepucare.mvvm.viewmodel.W20DetailViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.view.W20PrChart
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat

@AndroidEntryPoint
class W20HrDetailFragment : Hilt_W20HrDetailFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_w20_hr_detail
    }

    /**
     * activityViewModels ties the view model to the host activity, so this fragment shares one
     * instance and its loaded data with the activity's other fragments, and that data outlives
     * this fragment's view.
     */
    val viewModel: W20DetailViewModel by activityViewModels()


    /**
     * The given bundle becomes the fragment's arguments, and initData reads its "date" long from
     * there.
     */
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): W20HrDetailFragment = W20HrDetailFragment().also { it.arguments = bundle }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers and observers are set up before initData starts loading, so no result arrives
        // unobserved; all three steps use requireView, which works only once the view exists.
        initView();
        initObserver()
        initData()
    }

    private fun initData() {
        arguments?.let {
            // getLong returns 0 when "date" is absent, so a missing argument still starts a load,
            // for timestamp 0.
            val ts = it.getLong("date")
            viewModel.loadHrDetail(ts)

        }
    }

    private fun initObserver() {

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; null emissions
        // are ignored.
        viewModel.hrDetail.observe(viewLifecycleOwner) {
            it?.let { bean ->
                requireView().findViewById<TextView>(R.id.date).text = bean.time
                requireView().findViewById<TextView>(R.id.avg_hr).text = String.format(getString(R.string.avg_hr_percent), bean.avgTotal)
                requireView().findViewById<W20PrChart>(R.id.w20_pr_chart).setData(bean.data)

                requireView().findViewById<TextView>(R.id.peace_hr).text = "${bean.peace_hr}次/分"
                requireView().findViewById<TextView>(R.id.range_pr).text = "${bean.range.last}-${bean.range.first}次/分"
                requireView().findViewById<TextView>(R.id.avg_hr2).text = "${bean.avgTotal}次/分"

                // bean.time must match the "yyyy年MM月dd日" pattern, or parse throws ParseException;
                // the result is re-emitted as a yyyy-MM-dd string.
                val inputDateFormat = SimpleDateFormat("yyyy年MM月dd日")
                val outputDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val date = inputDateFormat.parse(bean.time)
                val formattedDate = outputDateFormat.format(date);
                // The day's rhythm records requested here come back through ppgData, handled by
                // the observer below.
                viewModel.loadDayPpg(LoginUtil.getUserId(), MemberUtil.getSavedUserId(), formattedDate, 36)
            }

        }
        this.observe(viewModel.ppgData) {

            if (it.data.isNotEmpty()) {
                val listOfSymptoms = ArrayList<ListOfSymptoms>()
                // 测量时长
                var effectiveMeasurementDuration = 0;
                // 正常心律条数
                var noAbnormalityCount = 0;
                // 疑似心房颤动
                var suspectedAtrialFibrillationCount = 0;
                // 疑似早博
                var suspectedPrematureBeatsCount = 0;
                // 疑似心律不齐
                var suspectedIrregularHeartRhythmCount = 0;
                // 疑似心动过速
                var suspectedTachycardiaCount = 0;
                // 疑似心动过缓
                var suspectedBradycardiaCount = 0;



                // Only each record's first diagnose item is looked at, and each counted record
                // adds 60 seconds. Records of type "203" are skipped entirely, records with no
                // items count as normal, and every other record joins listOfSymptoms.
                it.data.forEach { dailyRhythmListBean ->

                    if (dailyRhythmListBean.diagnoseItems != null && dailyRhythmListBean.diagnoseItems.isNotEmpty()) {
                        var diagnoseItems = dailyRhythmListBean.diagnoseItems[0];
                        LogUtils.i("diagnoseItems=====${diagnoseItems}");
                        if (diagnoseItems.type == "203") {
                            // type 203 is left out of all counts and the duration
                        } else {
                            effectiveMeasurementDuration += 60;
                            listOfSymptoms.add(ListOfSymptoms(dailyRhythmListBean.diagnoseItems[0], dailyRhythmListBean.normalizedFileUrl))
                            // A type outside these five still adds its 60 seconds and joins
                            // listOfSymptoms, but raises no counter, so it is in neither the
                            // normal nor the abnormal total.
                            when (diagnoseItems.type) {
                                "101" -> {
                                    suspectedAtrialFibrillationCount++;
                                }
                                "120" -> {
                                    suspectedIrregularHeartRhythmCount++;
                                }
                                "110" -> {
                                    suspectedPrematureBeatsCount++;
                                }
                                "202" -> {
                                    suspectedBradycardiaCount++;
                                }
                                "201" -> {
                                    suspectedTachycardiaCount++;
                                }
                            }
                        }


                    } else {
                        // 正常
                        effectiveMeasurementDuration += 60;
                        noAbnormalityCount++
                    }
                }
                // Example: 75 counted records give 4500 seconds, so hours 1, minutes 900 / 60 = 15
                // and seconds 0, which prints as "01:15:00".
                val hours = effectiveMeasurementDuration / 3600 // 小时
                val minutes = effectiveMeasurementDuration % 3600 / 60 // 分钟
                val seconds = effectiveMeasurementDuration % 60 // 秒
                val time = String.format("%02d:%02d:%02d", hours, minutes, seconds)

                requireView().findViewById<TextView>(R.id.effective_measurement_duration_tv).text = "有效测量时长：$time"
                requireView().findViewById<TextView>(R.id.no_abnormality_count_tv).text = "${noAbnormalityCount}条"

                // Despite the name, this is the normal count, read back from the text just set by
                // removing the "条" suffix.
                var abnormal_heart_rhythm_count =
                        requireView().findViewById<TextView>(R.id.no_abnormality_count_tv).text.toString().replace("条", "").toInt()

                requireView().findViewById<TextView>(R.id.abnormal_heart_rhythm_count_tv).text =
                        "${suspectedAtrialFibrillationCount + suspectedPrematureBeatsCount + suspectedIrregularHeartRhythmCount + suspectedTachycardiaCount + suspectedBradycardiaCount}条"
                // The sum of the five suspected counters, read back as a Float so the percentage
                // below uses float division.
                val abnormalHeartRhythmCount =
                        requireView().findViewById<TextView>(R.id.abnormal_heart_rhythm_count_tv).text.toString().replace("条", "").toFloat()


                // With no abnormal records, the no-abnormality group shows and the abnormal-events
                // entry is hidden. A time of "00:00:00" with non-empty data means every record was
                // type "203", so a poor-data-quality message replaces the default text.
                if (abnormalHeartRhythmCount == 0f) {
                    requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.no_obvious_abnormality_group).visibility = View.VISIBLE
                    requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.abnormal_group).visibility = View.GONE
                    if (time.equals("00:00:00")) {
                        requireView().findViewById<TextView>(R.id.no_obvious_abnormality_tv).text = "数据质量差"
                        requireView().findViewById<TextView>(R.id.no_obvious_abnormality_tip_tv).text = "手部抖动，手表佩戴松动将会影响测量结果，统计结果不呈现测量过程中受影响的数据。"
                    }
                    requireView().findViewById<TextView>(R.id.abnormal_rhythm_events_tv).visibility = View.INVISIBLE
                    requireView().findViewById<ImageView>(R.id.abnormal_rhythm_events_iv).visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.abnormal_rhythm_events_tv).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.abnormal_rhythm_events_iv).visibility = View.VISIBLE
                    requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.no_obvious_abnormality_group).visibility = View.GONE
                    requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.abnormal_group).visibility = View.VISIBLE
                }

                // This group is shown whenever data is non-empty, whatever the counts.
                requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.heart_health_research_group).visibility = View.VISIBLE


                // Example: 3 abnormal and 9 normal give 3 / 12 = 0.25, so 25, and the ring gets 25
                // and 75. If both are zero, 0f / 0f is NaN and toInt turns it into 0.
                val abnormalCountPercentage: Int = ((abnormalHeartRhythmCount / (abnormal_heart_rhythm_count + abnormalHeartRhythmCount)) * 100).toInt()

                LogUtils.i("abnormalCountPercentage====$abnormalCountPercentage")
                requireView().findViewById<PpgCircle>(R.id.ppg_probar_ppg_circle).setData(PpgCircle.Data(abnormalCountPercentage, 100 - abnormalCountPercentage));
                requireView().findViewById<TextView>(R.id.heart_rhythm_tv).visibility=View.VISIBLE
                // The total is normal plus the five suspected counters; type "203" records and
                // records of unlisted types are not included.
                requireView().findViewById<TextView>(R.id.heart_rhythm_tv).text="心律条数\n" + (abnormal_heart_rhythm_count + abnormalHeartRhythmCount.toInt());

                // The listener keeps this emission's listOfSymptoms, and the next emission
                // replaces it with a new listener.
                requireView().findViewById<ImageView>(R.id.abnormal_rhythm_events_iv).setOnClickListener {
                    ARouter.getInstance().build("/app/AbnormalHeartRateListActivity").withString("listOfSymptoms", gson.toJson(listOfSymptoms)).navigation()
                }

                requireView().findViewById<TextView>(R.id.suspected_atrial_fibrillation_count_tv).text = "${suspectedAtrialFibrillationCount}条"
                requireView().findViewById<TextView>(R.id.suspected_premature_beats_count_tv).text = "${suspectedPrematureBeatsCount}条"
                requireView().findViewById<TextView>(R.id.suspected_bradycardia_count_tv).text = "${suspectedBradycardiaCount}条"
                requireView().findViewById<TextView>(R.id.suspected_tachycardia_count_tv).text = "${suspectedTachycardiaCount}条"
                requireView().findViewById<TextView>(R.id.suspected_irregular_heart_rhythm_count_tv).text = "${suspectedIrregularHeartRhythmCount}条"
            } else {
                // Empty data hides only the research group and the total; the count texts keep any
                // values set earlier.
                requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.heart_health_research_group).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.heart_rhythm_tv).visibility=View.GONE


            }
        }


    }

    private fun initView() {
        // Opens the explanation screen through its ARouter path.
        requireView().findViewById<ImageView>(R.id.heart_health_research_help_iv).setOnClickListener {
            ARouter.getInstance().build("/app/PpgHrExceptionDescriptionActivity").navigation();
        }
    }

    /**
     * Set up when the fragment is constructed, so it already exists when the abnormal-events icon
     * is tapped.
     */
    val gson = Gson()

}
