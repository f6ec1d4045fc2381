/*
 * Lets the user set two "HH:mm" values on one questionnaire page, each by tapping its row to open
 * a three-column options picker that writes its choice back into the row's text view. Both rows
 * follow the same steps: they build the hour, ":" and minute columns, preselect the entries that
 * match the current text, and show the picker. "Next" reads both titles and values, records them
 * as two answers in the activity-scoped view model, and then navigates onward.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.QuestionnaireAnswerBean
import com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class W20HealthSmallQuestionnaireFiveFragment :
    Hilt_W20HealthSmallQuestionnaireFiveFragment() {

    /**
     * Scoped to the host activity, so it outlives this fragment and is the same instance any other
     * fragment of that activity gets.
     */
    val connectViewModel: ConnectViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_w20_health_small_questionnaire_five

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.previous_step_btn).setOnClickListener {
            findNavController().popBackStack()
        }
        view.findViewById<Button>(R.id.next_step_btn).setOnClickListener {
            // Values are read from the views at tap time, so the saved text is whatever the
            // pickers last wrote or the layout's initial text. Both answers pass 3 first and
            // differ only in their last argument, "5" versus "6".
            connectViewModel.updateQuestionnaireAnswer(
                QuestionnaireAnswerBean(
                    3,
                    view.findViewById<TextView>(R.id.questionnaire_title_tv).text.toString(),
                    "",
                    0, view.findViewById<TextView>(R.id.wake_up_time_value_tv).text.toString(), "5"
                )
            )
            connectViewModel.updateQuestionnaireAnswer(
                QuestionnaireAnswerBean(
                    3,
                    view.findViewById<TextView>(R.id.questionnaire_time_to_fall_asleep_title_tv).text.toString(),
                    "",
                    0,
                    view.findViewById<TextView>(R.id.time_to_fall_asleep_value_tv).text.toString(), "6"
                )
            )
            // Navigation runs only after both updates have been issued.
            findNavController().navigate(R.id.action_questionnaire_five_to_next)
        }

        view.findViewById<ConstraintLayout>(R.id.wake_up_time_cl).setOnClickListener {
            val optionsOneItems = getDayTime()
            val optionsTwoItems: MutableList<String> = ArrayList()
            optionsTwoItems.add(":")

            val optionsThreeItems = getDayMinTime()
            // options1 indexes the hour list and options3 the minute list, while the middle column
            // only ever holds ":". Choosing indices 7 and 30 therefore gives "07:30".
            val timePv =
                OptionsPickerBuilder(activity, { options1, option2, options3, _ ->
                    //返回的分别是三个级别的选中位置
                    val tx = (optionsOneItems[options1]
                            + optionsTwoItems[0]
                            + optionsThreeItems[options3])

                    view.findViewById<TextView>(R.id.wake_up_time_value_tv).text = tx
                }).setOptionsSelectChangeListener { _, _, _ -> }.build<Any>()
            // The casts only widen the element type to match the picker built with build<Any>().
            timePv.setNPicker(
                optionsOneItems as MutableList<Any>?,
                optionsTwoItems as MutableList<Any>?,
                optionsThreeItems as MutableList<Any>?
            )

            // Preselect the picker from the shown "HH:mm" text
            val hours = view.findViewById<TextView>(R.id.wake_up_time_value_tv).text

            // Assumes the text is at least five characters, with the hour at positions 0–1 and the
            // minute at 3–4. For "07:30" this yields "07" and "30", which match indices 7 and 30.
            // If nothing matches, the index stays 0.
            var hourIndex = 0
            for (i in optionsOneItems.indices) {
                if (TextUtils.equals(optionsOneItems[i], hours.subSequence(0, 2).toString())) {
                    hourIndex = i
                }
            }

            var minuteIndex = 0
            for (i in optionsThreeItems.indices) {
                if (TextUtils.equals(optionsThreeItems[i], hours.subSequence(3, 5).toString())) {
                    minuteIndex = i
                }
            }

            // The middle column has a single entry, so its index is always 0.
            timePv.setSelectOptions(hourIndex, 0, minuteIndex);
            timePv.show()
        }

        // Same flow as the wake-up row, but it reads and writes the fall-asleep value view.
        view.findViewById<ConstraintLayout>(R.id.time_to_fall_asleep_cl).setOnClickListener {
            val optionsOneItems = getDayTime()
            val optionsTwoItems: MutableList<String> = ArrayList()
            optionsTwoItems.add(":")

            val optionsThreeItems = getDayMinTime()
            val timePv =
                OptionsPickerBuilder(activity, { options1, option2, options3, _ ->
                    //返回的分别是三个级别的选中位置
                    val tx = (optionsOneItems[options1]
                            + optionsTwoItems[0]
                            + optionsThreeItems[options3])

                    view.findViewById<TextView>(R.id.time_to_fall_asleep_value_tv).text = tx
                }).setOptionsSelectChangeListener { _, _, _ -> }.build<Any>()
            timePv.setNPicker(
                optionsOneItems as MutableList<Any>?,
                optionsTwoItems as MutableList<Any>?,
                optionsThreeItems as MutableList<Any>?
            )

            // Preselect the picker from the shown "HH:mm" text
            val hours = view.findViewById<TextView>(R.id.time_to_fall_asleep_value_tv).text

            var hourIndex = 0
            for (i in optionsOneItems.indices) {
                if (TextUtils.equals(optionsOneItems[i], hours.subSequence(0, 2).toString())) {
                    hourIndex = i
                }
            }

            var minuteIndex = 0
            for (i in optionsThreeItems.indices) {
                if (TextUtils.equals(optionsThreeItems[i], hours.subSequence(3, 5).toString())) {
                    minuteIndex = i
                }
            }

            timePv.setSelectOptions(hourIndex, 0, minuteIndex);
            timePv.show()
        }
    }

    /**
     * Returns 25 zero-padded strings, "00" through "24". Because each position equals its numeric
     * value, the preselect loops can map "07" to index 7.
     */
    private fun getDayTime(): MutableList<String> {
        val items: MutableList<String> = ArrayList()
        for (i in 0..24) {
            items.add(String.format("%02d", i))
        }
        return items
    }

    /**
     * Returns 61 zero-padded strings, "00" through "60", again with each index equal to its value.
     */
    private fun getDayMinTime(): MutableList<String> {
        val items: MutableList<String> = ArrayList()
        for (i in 0..60) {
            items.add(String.format("%02d", i))
        }
        return items
    }
}
