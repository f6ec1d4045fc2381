/*
 * Shows a multi-choice question of six options and hands the selection to the activity-scoped
 * ConnectViewModel before navigating to the third questionnaire fragment. The fragment owns list:
 * the adapter renders it, and the item click listener toggles isSelect in place while applying
 * exclusivity rules for the first and last options. The next button then reads the resulting state
 * from list. With nothing selected, the next button shows a toast instead of navigating.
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
class W20HealthSmallQuestionnaireTwoFragment :
    Hilt_W20HealthSmallQuestionnaireTwoFragment() {

    val connectViewModel: ConnectViewModel by activityViewModels()
    /**
     * Filled in onCreate rather than onViewCreated, so selections persist across view recreation
     * while the fragment instance lives; the adapter and both listeners share this one list.
     */
    val list: MutableList<QusstionnaireBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_w20_view_health_small_questionnaire_two
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list.add(QusstionnaireBean("没有", false))
        list.add(QusstionnaireBean("有，支架手术", false))
        list.add(QusstionnaireBean("有，搭桥手术", false))
        list.add(QusstionnaireBean("有，消融手术", false))
        list.add(QusstionnaireBean("有，起搏器植入手术", false))
        list.add(QusstionnaireBean("我不确定", false))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.two_previous_step_btn).setOnClickListener {
            findNavController().popBackStack()
        }
        view.findViewById<Button>(R.id.two_next_step_btn).setOnClickListener {
            var answer = ""
            var selectIndex = ""
            // answer always joins all six option names, while selectIndex joins only the selected
            // positions. Selecting the second and fourth options yields "1,3" once the trailing
            // comma is trimmed.
            val isSelect =
                list.filterIndexed { index, qusstionnaireBean ->
                    answer += "${qusstionnaireBean.name},"
                    if (qusstionnaireBean.isSelect) selectIndex += "${index},"
                    qusstionnaireBean.isSelect
                }
            // A non-empty filter result means at least one option is selected, which is the only
            // case that saves and moves forward.
            if (isSelect.isNotEmpty()) {
                connectViewModel.updateQuestionnaireAnswer(
                    QuestionnaireAnswerBean(
                        2, view.findViewById<TextView>(R.id.questionnaire_title_tv).text.toString(),
                        answer.trimEnd(','), 0, selectIndex.trimEnd(','), "2"
                    )
                )
                findNavController().navigate(R.id.action_W20HealthSmallQuestionnaireTwoFragment_to_W20HealthSmallQuestionnaireThreeFragment)
            } else {
                Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show()
            }
        }
        view.findViewById<RecyclerView>(R.id.two_questionnaire_select_rv).layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        var mQusstionnaireAdapter = W20QusstionnaireAdapter(
            R.layout.item_w20_view_questionnaire_select,
            list
        )
        // The first and the last option exclude every other choice
        mQusstionnaireAdapter.setOnItemClickListener { adapter, view, position ->
            if (position != 5 && list[5].isSelect) list[5].isSelect = false
            if (position != 0 && list[0].isSelect) list[0].isSelect = false
            // Selecting an exclusive option that is currently off wipes every row before the
            // toggle below turns it on; if it is already on, the toggle simply clears it.
            if (position == 5 && !list[position].isSelect) {
                list.forEach {
                    it.isSelect = false
                }
            }
            if (position == 0 && !list[position].isSelect) {
                list.forEach {
                    it.isSelect = false
                }
            }
            list[position].isSelect = !list[position].isSelect
            // A full refresh is used because a single click may change several rows at once.
            adapter.notifyDataSetChanged()
        }
        view.findViewById<RecyclerView>(R.id.two_questionnaire_select_rv).adapter = mQusstionnaireAdapter
    }

}
