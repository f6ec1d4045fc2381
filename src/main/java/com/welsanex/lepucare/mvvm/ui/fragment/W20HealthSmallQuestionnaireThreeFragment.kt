/*
 * Shows a single-choice question as a vertical RecyclerView of the five options built in onCreate,
 * then hands the chosen answer to the activity-scoped ConnectViewModel before moving on to the
 * blood pressure settings screen. The fragment owns list: the adapter renders it and the item
 * click listener changes isSelect in place, so the next button reads the current choice straight
 * from list. The next button only navigates once some option is selected; otherwise it shows a
 * toast and stays.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.QusstionnaireBean
import com.welsanex.lepucare.mvp.ui.adapter.W20QusstionnaireAdapter
import com.welsanex.lepucare.mvvm.data.QuestionnaireAnswerBean
import com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class W20HealthSmallQuestionnaireThreeFragment :
    Hilt_W20HealthSmallQuestionnaireThreeFragment() {

    val connectViewModel: ConnectViewModel by activityViewModels()
    /**
     * Filled in onCreate rather than onViewCreated, so selections persist across view recreation
     * while the fragment instance lives; the adapter and both listeners share this one list.
     */
    val list: MutableList<QusstionnaireBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_w20_view_health_small_questionnaire_three
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list.add(QusstionnaireBean("没有", false))
        list.add(QusstionnaireBean("有，轻微心衰", false))
        list.add(QusstionnaireBean("有，中度心衰", false))
        list.add(QusstionnaireBean("有，重度心衰", false))
        list.add(QusstionnaireBean("我不确定", false))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.next_step_btn).setOnClickListener {
            var answer = ""
            var selectIndex = ""
            // filterIndexed both tests and builds strings: answer collects every option's name,
            // selected or not, while selectIndex collects the positions of selected ones. Picking
            // the third option gives selectIndex "2" and a non-empty filter result.
            val isSelect =
                list.filterIndexed { index, qusstionnaireBean ->
                    answer += "${qusstionnaireBean.name},"
                    if (qusstionnaireBean.isSelect) selectIndex += "${index},"
                    qusstionnaireBean.isSelect
                }
            if (isSelect.isNotEmpty()) {
                // The title is read from the on-screen TextView at click time, and both joined
                // strings lose their trailing comma before being passed on.
                connectViewModel.updateQuestionnaireAnswer(
                    QuestionnaireAnswerBean(
                        1, view.findViewById<TextView>(R.id.questionnaire_title_tv).text.toString(),
                        answer.trimEnd(','), 0, selectIndex.trimEnd(','), "3"
                    )
                )
                findNavController().navigate(R.id.action_W20HealthSmallQuestionnaireThreeFragment_to_bloodPressureSettingFragment)
            } else {
                Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show()
            }
        }
        view.findViewById<Button>(R.id.previous_step_btn).setOnClickListener {
            findNavController().popBackStack()
        }
        view.findViewById<RecyclerView>(R.id.questionnaire_select_rv).layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        var mQusstionnaireAdapter = W20QusstionnaireAdapter(
            R.layout.item_w20_view_questionnaire_select,
            list
        )
        // Single choice: clicking the selected item again clears it
        mQusstionnaireAdapter.setOnItemClickListener { adapter, view, position ->
            var select = -1
            // Clears whatever was selected and remembers its position; since the listener keeps a
            // single choice, at most one row is set here.
            for ((index, value) in list.withIndex()) {
                if (list[index].isSelect) {
                    list[index].isSelect = false
                    adapter.notifyItemChanged(index)
                    select = index
                }
            }
            // Clicking a different row selects it, because it was just cleared and the toggle
            // yields true; clicking the row that was already selected leaves every row cleared.
            if (select == -1 || select != position) {
                list[position].isSelect = !list[position].isSelect
            } else {
                list[position].isSelect = false
            }
            adapter.notifyItemChanged(position)
        }
        view.findViewById<RecyclerView>(R.id.questionnaire_select_rv).adapter = mQusstionnaireAdapter
    }

}
