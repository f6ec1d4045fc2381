/*
 * Turns the questionnaire answers held in the activity-shared ConnectViewModel into a list of
 * suggested measurement times, shows them under a header in a RecyclerView, and submits the
 * answers when the next button is pressed. Two collectors are set up in onCreate and run while the
 * fragment is at least STARTED. One rebuilds the list from questionnaireAnswer. The other reacts
 * to the result of simpleReportSubmit. onViewCreated binds this fragment's list to the adapter,
 * and later emissions refill that list and trigger a refresh.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import com.welsanex.lepucare.mvvm.base.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.QusstionnaireEndBean
import com.welsanex.lepucare.mvp.ui.adapter.W20QusstionnaireEndAdapter
import com.welsanex.lepucare.mvvm.data.QuestionnaireAnswerBean
import com.welsanex.lepucare.mvvm.util.showToast
import com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel
import com.welsanex.lepucare.util.AntiShakeUtil
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class W20HealthSmallQuestionnaireEndFragment : Hilt_W20HealthSmallQuestionnaireEndFragment() {
    /**
     * Scoped to the host activity, so earlier questionnaire screens and this one read the same
     * answers and submit state.
     */
    val connectViewModel: ConnectViewModel by activityViewModels()
    /**
     * Display rows handed to the adapter in onViewCreated; the answer collector clears and refills
     * it on each emission.
     */
    val list: MutableList<QusstionnaireEndBean> = ArrayList()
    val listQuestionnaireAnswerBean: MutableList<QuestionnaireAnswerBean> = ArrayList()
    /**
     * Stays -1 until an answer to question "3" arrives, and is sent to simpleReportSubmit as it
     * stands.
     */
    var chf = -1
    /**
     * Raw answer to question "6", kept unshifted for submission, as wakeTime keeps question "5".
     */
    var sleepTime = ""
    var wakeTime = ""

    override fun getLayoutId(): Int = R.layout.w20_health_small_questionnaire_end_fragment

    // 延后30分钟
    fun delayTimeByHalfHour(time: LocalTime): LocalTime {
        // LocalTime wraps past midnight, so 23:50 becomes 00:20.
        return time.plusMinutes(30)
    }

    // 提前30分钟
    fun bringForwardTimeByHalfHour(time: LocalTime): LocalTime {
        return time.minusMinutes(30)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collectors are registered here, before the view exists; collection only starts at
        // STARTED, after onViewCreated has attached the adapter.
        initLivent()
    }

    private fun initLivent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                connectViewModel.simpleReportSubmit.collect {
                    // A positive Int closes the activity, a String is shown as a toast, and any
                    // other value is ignored.
                    when (it) {
                        is Int -> if (it > 0) activity?.finish()
                        is String -> showToast(it)
                        else -> {}
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                connectViewModel.questionnaireAnswer.collect {
                    LogUtils.i("questionnaireAnswer======",it)
                    // Both lists are cleared first so a repeated emission replaces the rows
                    // instead of appending duplicates.
                    list.clear()
                    listQuestionnaireAnswerBean.clear()
                    listQuestionnaireAnswerBean.addAll(it)
                    // Holds the wake-time-plus-30 value for the blood oxygen row below; it stays
                    // empty if no question "5" answer is present.
                    var time :String = ""
                    for (i in it) {
                        if (i.questionNo == "5") {
                            wakeTime = i.answer
                            // Expects an ISO time such as "07:00", which gives "07:30" for both
                            // rows; a malformed answer makes parse throw inside the collector.
                            val time1 = LocalTime.parse(i.answer)
                            time = delayTimeByHalfHour(time1).format(DateTimeFormatter.ofPattern("HH:mm"))
                            list.add(QusstionnaireEndBean("心电", "(早餐前)", time))
                            list.add(QusstionnaireEndBean("血压", "(早餐前)", time))
                        }
                        if (i.questionNo == "6") {
                            sleepTime = i.answer
                            val inputTime = LocalTime.parse(i.answer)
                            // For a sleep answer of "23:00" the two rows get "22:30"; their labels
                            // match the question "5" rows.
                            val forwardTimeByHalfHour = bringForwardTimeByHalfHour(inputTime).format(
                                DateTimeFormatter.ofPattern("HH:mm")
                            )
                            list.add(QusstionnaireEndBean("心电", "(早餐前)", forwardTimeByHalfHour))
                            list.add(QusstionnaireEndBean("血压", "(早餐前)", forwardTimeByHalfHour))
                        }
                    }
                    // 答案含2或3就显示血氧，否则显示步行1000步
                    for (i in it) {
                        if (i.questionNo == "3") {
                            // Only the exact answers "1", "2" and "3" map to their number;
                            // anything else gives 0.
                            chf = when (i.answer) {
                                "2" -> {
                                    2
                                }
                                "3" -> {
                                    3
                                }
                                "1" -> {
                                    1
                                }
                                else -> {
                                    0
                                }
                            }

                            // This uses contains, not equality, so an answer like "23" adds the
                            // blood oxygen row while chf becomes 0.
                            if (i.answer.contains("2") || i.answer.contains("3")) list.add(
                                QusstionnaireEndBean("血氧", "(早餐前)", time)
                            )
                            else list.add(QusstionnaireEndBean("步行1000步", "", ""))
                        }
                    }
                    // The rows are edited in place, so the adapter must be told to redraw.
                    requireView().findViewById<RecyclerView>(R.id.a_questionnaire_confirmation_rv)
                        .adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.next_step_btn).setOnClickListener {
            if (!AntiShakeUtil.isRepeatedClick(it)) {
                // Sends the raw answers plus chf and the unshifted sleep and wake times; the
                // outcome comes back through the simpleReportSubmit collector.
                connectViewModel.simpleReportSubmit(listQuestionnaireAnswerBean,chf,sleepTime,wakeTime)
            }
        }

        requireView().findViewById<Button>(R.id.previous_step_btn).setOnClickListener {
            findNavController().popBackStack()
        }

        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.a_questionnaire_confirmation_rv)

        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        // Built over the fragment's list, so the answer collector's refills show up after
        // notifyDataSetChanged.
        val adapter = W20QusstionnaireEndAdapter(R.layout.a_qutionnaire_end_list_item, list)
        // 将自定义的头部布局添加到 Adapter
        val headView = layoutInflater.inflate(R.layout.qutionnaire_health_head, null)
        // The header occupies the top of the list, above the answer rows.
        adapter.addHeaderView(headView)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                LinearLayoutManager.VERTICAL
            )
        )
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // Nothing is released here; the collectors are tied to the fragment's lifecycleScope.
        super.onDestroyView()
    }
}
