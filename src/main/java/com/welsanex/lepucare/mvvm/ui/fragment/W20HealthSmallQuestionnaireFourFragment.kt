/*
 * Shows question four of a short health questionnaire as a single-choice list and records the
 * answer before moving on. onCreate fills list once per fragment instance, and onViewCreated binds
 * that list to a RecyclerView adapter whose click handler flips the isSelect flags. The next
 * button reads those flags, hands the answer to the activity-scoped ConnectViewModel, and then
 * navigates to the ready-check screen.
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
class W20HealthSmallQuestionnaireFourFragment : Hilt_W20HealthSmallQuestionnaireFourFragment() {

    val connectViewModel: ConnectViewModel by activityViewModels()
    /**
     * Option order matters: each option's position is the number written into the answer string,
     * so reordering or inserting entries changes what recorded answers mean.
     */
    val list = mutableListOf<QusstionnaireBean>()
    override fun getLayoutId() = R.layout.w20_health_small_questionnaire_four_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        list.add(QusstionnaireBean("没有",false))
        list.add(QusstionnaireBean("有",false))
        list.add(QusstionnaireBean("血压偏低",false))
        list.add(QusstionnaireBean("我不确定",false))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.next_step_btn).setOnClickListener {
            val filterList = list.filter { it.isSelect }
            var str = ""
            var str2 = ""
            // Every option name goes into options, but only selected indices go into answer. For
            // example, with index 2 chosen, the trimmed results are options "没有,有,血压偏低,我不确定" and
            // answer "2".
            list.forEachIndexed { index, bean ->
                str+=bean.name+","
                if (bean.isSelect){
                    str2+=index.toString()+","
                }
            }
            // With no selection, a toast is shown and nothing is saved or navigated.
            if (filterList.isEmpty()){
                Toast.makeText(context,"请选择",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val resultStr=str.trimEnd(',')
            val resultStr2 = str2.trimEnd(',')
            // Type 1 and questionNo "4" tag this record, and score is always 0. The question text
            // is read from the layout at click time, so the stored question matches what is
            // displayed.
            connectViewModel.updateQuestionnaireAnswer(
                QuestionnaireAnswerBean(
                    type = 1,
                    question = requireView().findViewById<TextView>(R.id.questionnaire_title_tv).text.toString(),
                    options = resultStr,
                    score = 0,
                    answer = resultStr2,
                    questionNo = "4"
                )
            )
            findNavController().navigate(R.id.action_w20HealthSmallQuestionnaireFourFragment_to_w20HealthSmallReadyCheckFragment)
        }

        requireView().findViewById<Button>(R.id.previous_step_btn).setOnClickListener {
            // Going back does not send anything to the ViewModel; the selection is kept only in
            // this fragment instance's list.
            findNavController().popBackStack()
        }

        requireView().findViewById<RecyclerView>(R.id.questionnaire_select_rv).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val adapter = W20QusstionnaireAdapter(R.layout.questionnaire_item_view, list)
        // Single choice: clear any previous selection, tapping the selected item again unselects it
        adapter.setOnItemClickListener { adapter, view, position ->
            var str = -1
            // Trace: with item 1 selected, tapping 3 clears 1 (str becomes 1) and then toggles 3
            // on. Tapping 3 again clears it, and because str equals position it stays off, so the
            // list can end up with nothing selected.
            list.forEachIndexed { index, o ->
                if (list[index].isSelect) {
                    list[index].isSelect = false
                    adapter.notifyItemChanged(index)
                    str = index
                }
            }

            if (str != -1) {
                if (str == position) {
                    list[position].isSelect = false
                } else {
                    list[position].isSelect = !list[position].isSelect
                }

            } else {
                list[position].isSelect = !list[position].isSelect
            }

            adapter.notifyItemChanged(position)
        }
        requireView().findViewById<RecyclerView>(R.id.questionnaire_select_rv).adapter = adapter

    }
}
