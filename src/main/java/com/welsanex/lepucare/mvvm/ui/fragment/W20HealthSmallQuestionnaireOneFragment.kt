/*
 * Shows question one of the same questionnaire flow as a multi-choice list in which the option at
 * index 4 excludes all others. onCreate builds the options once, and onViewCreated connects the
 * adapter's click handler to the isSelect flags and the next button to reading them. On next, all
 * option names and the chosen indices are packed into a QuestionnaireAnswerBean, passed to the
 * activity-scoped ConnectViewModel, and navigation moves on to question two.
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
class W20HealthSmallQuestionnaireOneFragment : Hilt_W20HealthSmallQuestionnaireOneFragment() {

    /**
     * Obtained from the activity, so the answer stored here lands on the same ViewModel instance
     * that the other fragments of this activity use.
     */
    val connectViewModel: ConnectViewModel by activityViewModels()
    val list = mutableListOf<QusstionnaireBean>()

    override fun getLayoutId() = R.layout.w20_health_small_questionnaire_one_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, so selections survive the view being re-created when
        // navigating back. List positions become the numbers in answerNumber, and index 4 is the
        // exclusive option below.
        list.add(QusstionnaireBean("冠心病", false))
        list.add(QusstionnaireBean("房颤", false))
        list.add(QusstionnaireBean("心衰", false))
        list.add(QusstionnaireBean("其他心律失常", false))
        list.add(QusstionnaireBean("我不确定", false))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //关闭当前页面
        requireView().findViewById<Button>(R.id.next_step_btn).setOnClickListener {
            activity?.finish()
        }

        // Selected indices are appended in list order, so picking 3 and then 0 gives answer "0,3".
        // The options string always holds all five names joined by commas. An empty selection
        // shows a toast and returns before anything is saved.
        requireView().findViewById<Button>(R.id.next_step_btn).setOnClickListener {
            val filterList = list.filter { it.isSelect }
            var str = ""
            var str2 = ""
            list.forEachIndexed { index, bean ->
                str+=bean.name+","
                if (bean.isSelect){
                    str2+=index.toString()+","
                }
            }
            if (filterList.isEmpty()){
                Toast.makeText(context,"请选择",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val resultStr=str.trimEnd(',')
            val resultStr2 = str2.trimEnd(',')
            // This question sends type 2, whereas the single-choice question four sends type 1.
            // questionNo "1" identifies the question, and score is always 0.
            connectViewModel.updateQuestionnaireAnswer(
                QuestionnaireAnswerBean(
                    type = 2,
                    question = requireView().findViewById<TextView>(R.id.questionnaire_title_tv).text.toString(),
                    options = resultStr,
                    score = 0,
                    answer = resultStr2,
                    questionNo = "1"
                )
            )
            findNavController().navigate(R.id.action_w20HealthSmallQuestionnaireOneFragment_to_w20HealthSmallQuestionnaireTwoFragment)
        }

        requireView().findViewById<RecyclerView>(R.id.questionnaire_select_rv).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val adapter = W20QusstionnaireAdapter(R.layout.questionnaire_item_view, list)
        // Item 4 is exclusive: selecting it clears the others, selecting any other clears it
        adapter.setOnItemClickListener { adapter, view, position ->
            if (position != 4) {
                // Choosing any other option drops item 4 before the toggle below.
                if (list[4].isSelect) {
                    list[4].isSelect = false
                }

            }
            if (position == 4) {
                // Clears everything only when item 4 is about to be selected. The toggle then
                // selects it alone, while tapping it while it is selected just unselects it.
                if (!list[position].isSelect) {
                    list.forEach {
                        it.isSelect = false
                    }
                }
            }
            // Trace: with 0 and 2 selected, tapping 4 clears both and turns 4 on. Tapping 1 next
            // drops 4 and turns 1 on, leaving only 1 selected.
            list[position].isSelect = !list[position].isSelect
            // Every row is redrawn because one tap can change several flags at once, unlike
            // question four, which updates rows one at a time.
            adapter.notifyDataSetChanged()
        }
        requireView().findViewById<RecyclerView>(R.id.questionnaire_select_rv).adapter = adapter
    }

}
