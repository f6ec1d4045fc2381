/*
 * Shows a form for creating a reminder plan, or for editing or deleting an existing one, and sends
 * the result to the server through W20PlanViewModel. onCreate calls initView and then addBind.
 * initView picks a mode from the intent and wires the views. The form keeps its state in the views
 * themselves: PlanItemView children of reminder_notice_time_ll hold the reminder times,
 * punch_in_frequency_pv holds the frequency string and reminder_notice_et holds the text.
 * saveOrEdit reads those views back, checks them and builds the request, and the LiveData observer
 * set up in addBind reports the outcome and closes the screen on success.
 */
package com.welsanex.lepucare.mvvm.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.forEach
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.ModifyNotionPlanServerBean
import com.welsanex.lepucare.mvvm.data.PlanModifyNotion
import com.welsanex.lepucare.mvvm.data.PlanModifyNotionDetail
import com.welsanex.lepucare.mvvm.data.W20ListNotionServerBean
import com.welsanex.lepucare.mvvm.enum_.W20PlanAddDeleteEnum
import com.welsanex.lepucare.mvvm.util.ext.PlanItemTimeInterface
import com.welsanex.lepucare.mvvm.util.ext.showTimePicker
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.view.PlanItemView
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_edit_notice_plan.*

@Route(path = "/app/EditNoticePlanActivity")
@AndroidEntryPoint
class EditNoticePlanActivity : Hilt_EditNoticePlanActivity() {

    companion object {
        private const val NOTION_PLAN_DATA = "notion_plan_data"   //健康打卡(提醒计划)数据 既是修改计划的数据 也是删除传递过来的数据对象
        private const val EXERCISE_TYPE = "type"
        private const val EDIT_EXERCISE_TYPE = "edit_exercise"   //修改或者删除计划状态
        /**
         * Public getter for the private intent key, so other screens can put the plan object under
         * the same key this activity reads.
         */
        val notionPlanData get() = NOTION_PLAN_DATA
    }


    // Scoped to this activity by viewModels(); saveNoticePlan calls and the editStateLiveData
    // observer both use this one instance.
    private val mViewModel: W20PlanViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In add mode initView replaces this title with the fill-in-plan title.
        setTitle(getString(R.string.exercise_plan_edit_plan))
        initView()
        addBind()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_notice_plan
    }

    // Builds the screen in one of two modes taken from the intent: edit or delete when the type
    // equals EDIT_EXERCISE_TYPE, add for anything else, including a missing extra.
    private fun initView() {
        val type = intent.getStringExtra(EditExercisePlanActivity.exerciseType) //新增 or 编辑标记  编辑才传对象
        when (type) {
            EDIT_EXERCISE_TYPE -> { // 修改或者删除计划
                // Edit mode needs the serialized plan under NOTION_PLAN_DATA; if the extra is
                // missing, the cast to a non-null type throws.
                val data = intent.getSerializableExtra(NOTION_PLAN_DATA) as W20ListNotionServerBean
                setTitle(getString(R.string.exercise_plan_edit_plan))  // 标题显示修改计划或者删除计划
                save_or_delete_btn.text = getString(R.string.delete_txt)   //如果是删除 按钮显示删除计划  ui是一样
                // The listener set later on this same button replaces this one, so a tap shows the
                // confirmation dialog first.
                save_or_delete_btn.setOnClickListener {
                    saveOrEdit(W20PlanAddDeleteEnum.DELETE)
                }
                reminder_notice_et.text = Editable.Factory.getInstance().newEditable(data.detail)
                //根据后台数字不同判断选择那几天
                punch_in_frequency_pv.setMultiSelectGl(data.repeatVal)
                punch_in_frequency_pv.setItemRightIconGone()
                // Resolves the same id as the synthetic reminder_notice_time_ll, so both names
                // point at the list of time rows.
                val viewGroup = findViewById<ViewGroup>(R.id.reminder_notice_time_ll)
                //遍历加入数据  data.planDetail.reminderTimes is String  PlanItemView
                data.planDetail.reminderTimes?.forEachIndexed { index, s ->
                    val planItemView = PlanItemView(applicationContext)
                    planItemView.setPlanItemType(5)
                    planItemView.titleData = s
                    planItemView.setDeleteOrAddIv(R.mipmap.minus_deep_blue)
                    // A View that already has a parent cannot be added again; addView would throw
                    // IllegalStateException, so the row is detached first.
                    if (planItemView.parent != null) {
                        (planItemView.parent as ViewGroup).removeView(planItemView)
                    }
                    //这里注意 自定义view没有 if (vg == null) parent的判断   如果被添加了addview会report  加个判断吧
                    reminder_notice_time_ll.addView(planItemView, 0)
                    // Tapping a loaded time row removes it from the list, so saveOrEdit no longer
                    // sends that time.
                    planItemView.setOnClickListener {
                        reminder_notice_time_ll.removeView(it)
                    }
                    // The row was just added above, so it is detached here before it is added a
                    // second time at index 0.
                    if (planItemView.parent != null) {
                        (planItemView.parent as ViewGroup).removeView(planItemView)
                    }
                    viewGroup.addView(planItemView, 0)
                }

                // Deleting sends the loaded plan's data through saveOrEdit, but only after the
                // user confirms the dialog.
                findViewById<Button>(R.id.save_or_delete_btn).setOnClickListener {
                    DialogUtil.showConfirmDialog(this, "确定删除计划吗？", false) {
                        saveOrEdit(W20PlanAddDeleteEnum.DELETE, data)
                    }
                }

                // The Save action sits in the shared toolbar layout, so its TextView is looked up
                // inside title_icl using the db module's id.
                val titleTv =
                    findViewById<View>(R.id.title_icl)
                        .findViewById<TextView>(com.welsanex.db.R.id.public_toolbar_right_tv)
                titleTv.text = getString(R.string.save_txt)
                // Saving in edit mode sends UPDATE with the loaded plan, so the request carries
                // that plan's id.
                titleTv.setOnClickListener {
                    saveOrEdit(W20PlanAddDeleteEnum.UPDATE, data)
                }
                findViewById<PlanItemView>(R.id.reminder_notice_time_piv).setDeleteOrAddIv(
                    R.mipmap.add_deep_blue)
                // The add-time row opens a time picker that starts at "00:00"; the chosen time
                // comes back through dataStr.
                findViewById<PlanItemView>(R.id.reminder_notice_time_piv).setOnClickListener {
                    findViewById<PlanItemView>(R.id.reminder_notice_time_piv).showTimePicker(
                        "00:00",
                        object :
                            PlanItemTimeInterface {
                            override fun dataStr(time: String) {
                                val planItemView = PlanItemView(applicationContext)
                                // The list is treated as full at 6 children, and the new time is
                                // dropped with a toast; the count includes every child of the
                                // layout.
                                if (findViewById<LinearLayout>(R.id.reminder_notice_time_ll).childCount == 6) {
                                    Toast.makeText(
                                        this@EditNoticePlanActivity,
                                        planItemView.context.getString(R.string.time_plan_fail_txt),
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                    return
                                }
                                //判断是否已经存在
                                val vg = findViewById<LinearLayout>(R.id.reminder_notice_time_ll)
                                // Each child is cast to PlanItemView, so a child of any other type
                                // would throw here. A time that is already in the list is
                                // rejected.
                                vg.forEach {
                                    val tv = it as PlanItemView
                                    if (tv.titleData == time) {
                                        Toast.makeText(
                                            this@EditNoticePlanActivity,
                                            planItemView.context.getString(R.string.time_plan_exist_txt),
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                        // Non-local return from the inline forEach: it leaves
                                        // dataStr, so no duplicate row is added.
                                        return
                                    }
                                }
                                planItemView.setPlanItemType(5)
                                val index = findViewById<LinearLayout>(R.id.reminder_notice_time_ll)
                                    .childCount
                                planItemView.titleData = time
                                planItemView.setDeleteOrAddIv(R.mipmap.minus_deep_blue)
                                // New rows go in at index 1, not at the end. With rows [A, B],
                                // adding C gives [A, C, B].
                                findViewById<LinearLayout>(R.id.reminder_notice_time_ll).addView(
                                    planItemView,
                                    1
                                )
                                planItemView.setOnClickListener {
                                    findViewById<LinearLayout>(R.id.reminder_notice_time_ll).removeView(
                                        it
                                    )
                                }
                            }
                        })
                }
            }
            else -> { //添加计划
                // Add mode sets no plan data, so saveOrEdit receives null and the request id is
                // null.
                setTitle(getString(R.string.fill_in_exercise_plan_txt))
                save_or_delete_btn.text = getString(R.string.complete_txt)
                save_or_delete_btn.setOnClickListener {
                    saveOrEdit(W20PlanAddDeleteEnum.ADD)
                }
                reminder_notice_et.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // Keeps the text to at most 120 characters. Pasting 130 characters keeps
                        // the first 120. The setText call fires this listener again, but the
                        // length is then 120 and the branch is skipped, so it does not loop.
                        if (s.length > 120) {
                            findViewById<EditText>(R.id.reminder_notice_et).setText(
                                s.subSequence(
                                    0,
                                    120
                                )
                            )
                            // setText moves the cursor to the start, so it is put back at the end
                            // of the shortened text.
                            findViewById<EditText>(R.id.reminder_notice_et).setSelection(120)
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
                findViewById<PlanItemView>(R.id.reminder_notice_time_piv).setDeleteOrAddIv(
                    R.mipmap.add_deep_blue)
                // Same picker, limit, duplicate check and insert at index 1 as in edit mode.
                findViewById<PlanItemView>(R.id.reminder_notice_time_piv).setOnClickListener {
                    findViewById<PlanItemView>(R.id.reminder_notice_time_piv).showTimePicker(
                        "00:00",
                        object :
                            PlanItemTimeInterface {
                            override fun dataStr(time: String) {
                                val planItemView = PlanItemView(applicationContext)
                                if (findViewById<LinearLayout>(R.id.reminder_notice_time_ll).childCount == 6) {
                                    Toast.makeText(
                                        this@EditNoticePlanActivity,
                                        planItemView.context.getString(R.string.time_plan_fail_txt),
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                    return
                                }
                                //判断是否已经存在
                                val vg = findViewById<LinearLayout>(R.id.reminder_notice_time_ll)
                                vg.forEach {
                                    val tv =it as PlanItemView
                                    if (tv.titleData == time) {
                                        Toast.makeText(
                                            this@EditNoticePlanActivity,
                                            planItemView.context.getString(R.string.time_plan_exist_txt),
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                        return
                                    }
                                }
                                planItemView.setPlanItemType(5)
                                val index = findViewById<LinearLayout>(R.id.reminder_notice_time_ll)
                                    .childCount
                                planItemView.titleData = time
                                planItemView.setDeleteOrAddIv(R.mipmap.minus_deep_blue)
                                findViewById<LinearLayout>(R.id.reminder_notice_time_ll).addView(
                                    planItemView,
                                    1
                                )
                                planItemView.setOnClickListener {
                                    findViewById<LinearLayout>(R.id.reminder_notice_time_ll).removeView(
                                        it
                                    )
                                }
                            }
                        })
                }
            }
        }
        //接收频率设置返回值
        punch_in_frequency_pv.goSelectFrequency(punch_in_frequency_pv, this, 1)
    }

    // Shared by add, update and delete. Every path rebuilds the whole plan from the current views,
    // so a delete also needs a valid frequency, text and at least one time, or it stops early.
    private fun saveOrEdit(
        w20PlanAddDeleteEnum: W20PlanAddDeleteEnum,
        w20listMotionsServerBean: W20ListNotionServerBean? = null
    ) {
        // 时间点 列表
        val list = ArrayList<String>()
        val vg = findViewById<ViewGroup>(R.id.reminder_notice_time_ll)
        // Scans every child of the time list. Only PlanItemView rows whose getDeleteOrAddIv()
        // returns 1 give a time, in the order they appear on screen.
        for (i in 0 until vg.childCount) {
            val pv = vg.getChildAt(i)
            if (pv is PlanItemView) {
                if (pv.getDeleteOrAddIv() == 1) {
                    list.add(pv.titleData)
                }
            }
        }

        val detail = PlanModifyNotionDetail(
            list
        )
        val listTwo = arrayListOf<PlanModifyNotion>()
        LogUtils.i("getMultiSelectGl====", findViewById<PlanItemView>(R.id.punch_in_frequency_pv).getMultiSelectGl(), findViewById<EditText>(R.id.reminder_notice_et).text)

        // Seven zeros counts as no frequency chosen, and the request is not sent.
        if (findViewById<PlanItemView>(R.id.punch_in_frequency_pv).getMultiSelectGl() == "0000000") {
            this.showToast("提醒频率不能为空")
            return
        }
        if (findViewById<EditText>(R.id.reminder_notice_et).text.toString().isEmpty()) {
            this.showToast("请填写健康打卡内容")
            return
        }
        // Empty time list: the plan is rejected here, after the frequency and text checks have
        // passed.
        if (list.size == 0) {
            Toast.makeText(
                this,
                getString(R.string.fill_in_exercise_plan_time_empty_txt),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Builds a single plan entry. Its id is null when adding and the loaded plan's id
        // otherwise, and the flag is 0 for ADD or UPDATE and 1 for any other value (DELETE here).
        // For example, deleting a plan with id 7 sends (7, frequency, text, 1, detail).
        listTwo.add(
            PlanModifyNotion(
                w20listMotionsServerBean?.id,
                findViewById<PlanItemView>(R.id.punch_in_frequency_pv).getMultiSelectGl(),
                findViewById<EditText>(R.id.reminder_notice_et).text.toString(),
                when (w20PlanAddDeleteEnum) {
                    W20PlanAddDeleteEnum.ADD -> {
                        0
                    }
                    W20PlanAddDeleteEnum.UPDATE -> {
                        0
                    }
                    else -> {
                        1
                    }
                },
                detail
            )
        )
        // The request pairs the logged-in user's id with the one-entry plan list.
        val reqBody =
            ModifyNotionPlanServerBean(LoginUtil.getUserId(), listTwo)
        // The delete flag goes to the view model so that editStateLiveData can tell a delete from
        // a save when the result comes back.
        mViewModel.saveNoticePlan(reqBody, w20PlanAddDeleteEnum == W20PlanAddDeleteEnum.DELETE)
    }

    private fun addBind() {
        // The observer is bound to this activity's lifecycle. A state with neither data nor error
        // shows nothing.
        mViewModel.editStateLiveData.observe(this) { state ->
            if (state.data != null) {
                // The message depends on the isDelete flag carried in the state, not on the
                // screen's mode.
                if (state.isDelete) {
                    Toast.makeText(this, getString(R.string.delete_exercise_plan_tip), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, getString(R.string.save_exercise_succeed_tip), Toast.LENGTH_SHORT).show()
                }
                // Finishing only on success leaves the form open after an error, so the user can
                // try again.
                finish()
            } else if (state.error != null) {
                Toast.makeText(this, getString(R.string.http_error_txt), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Receives the frequency picker's result; the string under "frequency" becomes the value that
    // saveOrEdit reads and checks.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1：频率选择的请求码
        if (requestCode == 1) {
            // A null result Intent leaves the current frequency as it was.
            data?.let {
                findViewById<PlanItemView>(R.id.punch_in_frequency_pv).setMultiSelectGl(it.getStringExtra("frequency"))
            }
        }
        // Logged for every request code, including results this method does not handle.
        LogUtils.i("onActivityResult",requestCode,resultCode,data)
    }
}
