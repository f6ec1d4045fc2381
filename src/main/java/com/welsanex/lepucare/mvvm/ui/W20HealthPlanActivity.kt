/*
 * Shows a health plan as a to-do list for one of the last seven days. A horizontal strip offers
 * those days, and the list below holds that day's items. Every resume, and every tap on a day,
 * asks W20PlanViewModel for the plan records of the selected date. The planListState observer
 * turns each returned plan into rows, refills listPlanData in place and updates the counters, the
 * empty state and the all-done banner. The rows list and the selected date are the state shared
 * between the observer, the click handlers and initData.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.data.ListPlanDataBean
import com.welsanex.lepucare.mvvm.data.PlanDateAdapterBean
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.util.showToast
import com.welsanex.lepucare.mvvm.view.ListPlanAdapter
import com.welsanex.lepucare.mvvm.view.PlanDateSelectAdapter
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList

/**
 * Routed screen whose rows come from the planListState observer registered in addBind. That
 * observer is registered in onCreate, before onResume issues the first query.
 */
@Route(path="/app/W20HealthPlanActivity")
@AndroidEntryPoint
class W20HealthPlanActivity: Hilt_W20HealthPlanActivity(){

    /**
     * Handed to ListPlanAdapter in initView and then cleared and refilled in place by the
     * observer, so every refresh must end with notifyDataSetChanged on list_plan_rv.
     */
    val listPlanData: MutableList<ListPlanDataBean> = arrayListOf()

    /**
     * Selected day as yyyy-MM-dd. It stays null until the first initData, then keeps the tapped
     * day, so a later resume reloads that day rather than today.
     */
    private var currentDateString: String? = null

    private val w20PlanViewModel: W20PlanViewModel by viewModels<W20PlanViewModel>()

    override fun getLayoutId(): Int = R.layout.w20_health_plan_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addBind()
        setStatusThemBar()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

     private fun addBind(){
        this.observe(w20PlanViewModel.planListState){
            // An error and data are checked separately, so a state carrying both shows the error
            // and still rebuilds the list.
            if (it.throwable != null) HttpError.showError(it.throwable, this)
            if (it.data != null) {
                val data = it.data
                listPlanData.clear()
                data.forEach { item ->
                    when (item.planType) {
                        1 -> {
                            // A type-1 detail can give zero, one or two rows: an exercise row when
                            // targetTime is non-zero and a walk row when targetStep is non-zero.
                            item.planDetail.forEach { data ->
                                if (data.targetTime != 0) {
                                    //运动
                                    var subTitle = ""
                                    // When detail text is present it is appended to the row's
                                    // subtitle; completion still follows isComplete.
                                    if (item.detail.isNotEmpty() ) {
                                        // Example: targetTime 30, minHr 100, maxHr 140 gives
                                        // "运动时长:30分钟\n心率范围:100-140次/分钟", followed by the detail
                                        // line when detail is not empty.
                                        subTitle = "运动时长:${data.targetTime}分钟" +
                                                   "\n心率范围:${data.minHr}-${data.maxHr}次/分钟" +
                                                   "\n运动详情:${item.detail}"
                                        subTitle = subTitle.trim()
                                        listPlanData.add(ListPlanDataBean("活动锻炼", subTitle, data.targetTime.toString(), data.timeDone.toString(),data.isComplete == 1, 1))
                                    } else {
                                        subTitle = "运动时长:${data.targetTime}分钟" +
                                                   "\n心率范围:${data.minHr}-${data.maxHr}次/分钟"
                                        subTitle = subTitle.trim()
                                        listPlanData.add(ListPlanDataBean("活动锻炼", subTitle, data.targetTime.toString(), data.timeDone.toString(),data.isComplete == 1, 1))
                                    }
                                }

                                if (data.targetStep != 0)
                                    listPlanData.add(ListPlanDataBean("步行", "每天${data.targetStep}步", data.targetStep.toString(), data.stepDone.toString(), data.isComplete == 1,1))
                            }
                        }
                        2 -> { //服药
                            item.planDetail.forEach { data ->
                                // 服药
                                LogUtils.i("exercisePlanBean====$data")
                                // The unit text is looked up by unitType in
                                // EditW20PlanActivity.array. Medicine, measurement, sleep and
                                // check-in rows pass "1" as the target and isComplete as the done
                                // value.
                                val subTitle = "用量${data.amount}${EditW20PlanActivity.array.get(data.unitType)}\n时间：${data.reminderTime}"
                                listPlanData.add(ListPlanDataBean(data.medicineName.toString(), subTitle, "1", data.isComplete.toString(), data.isComplete == 1,2))
                            }
                        }
                        3 -> {
                            item.planDetail.forEach { data ->
                                // 测量
                                LogUtils.i("exercisePlanBean====$data")
                                val subTitle = "时间：${data.reminderTime}"
                                listPlanData.add(ListPlanDataBean("${EditW20PlanActivity.arrayType.get(data.measureType)}测量", subTitle, "1", data.isComplete.toString(), data.isComplete == 1,3))
                            }
                        }
                        4 -> {
                            item.planDetail.forEach { data ->
                                // 睡眠
                                LogUtils.i("exercisePlanBean====$data")
                                // A reminderType of 1 labels the time as bedtime. Any other value
                                // labels it as wake-up time.
                                val subTitle = "${if (data.reminderType == 1)"早睡时间" else "早起时间"}：${data.reminderTime}"
                                listPlanData.add(ListPlanDataBean("睡眠计划", subTitle, "1", data.isComplete.toString(), data.isComplete == 1,4))
                            }
                        }
                        5 -> {
                            item.planDetail.forEach { data ->
                                val subTitle = item.detail
                                LogUtils.i("exercisePlanBean====$data")
                                // The plan's detail text goes first and the reminder time goes on
                                // a new line.
                                val subTitle2 = subTitle + "\n时间：${data.reminderTime}"
                                listPlanData.add(ListPlanDataBean("健康打卡", subTitle2, "1", data.isComplete.toString(), data.isComplete == 1,5))
                            }
                        }
                        6 -> {
                            item.planDetail.forEach { data ->
                                if (data.targetStep != 0)
                                    // Type 6 keeps only the walking part and builds the same row
                                    // as a type-1 step row, including row type 1.
                                    listPlanData.add(ListPlanDataBean("步行", "每天${data.targetStep}步", data.targetStep.toString(), data.stepDone.toString(), (data.isComplete == 1),1))
                            }
                        }
                    }
                }

                // This branch runs only when no plan produced a row. That includes an empty
                // response and plans whose type is not 1 to 6.
                if (listPlanData.isEmpty()) {
                    val dateString = it.time
                    // The date carried by the state is split on "-" and read as year, month and
                    // day, so it must be in yyyy-MM-dd form.
                    val dateList = dateString.split("-")
                    val targetDate = LocalDate.of(dateList[0].toInt(), dateList[1].toInt(), dateList[2].toInt())
                    val today = LocalDate.now()
                    // 仅当天可创建计划
                    if (today.isEqual(targetDate)) {
                        findViewById<TextView>(R.id.create_plan_tv).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.create_plan_tv).setOnClickListener {
                            ARouter.getInstance().build("/app/CreatePlanActivity").navigation()
                        }
                    } else {
                        findViewById<TextView>(R.id.create_plan_tv).visibility = View.GONE
                    }
                    findViewById<LinearLayout>(R.id.empty_plan_ll).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.backlog_completion_status_tv).text = "已完成0个待办事项"
                    findViewById<TextView>(R.id.backlog_completion_rate_tv).text = "共 0 个"
                } else {
                    findViewById<LinearLayout>(R.id.empty_plan_ll).visibility = View.GONE
                    // checkResult stays true only if every row is complete. The list is not empty
                    // here, so the banner is never shown for zero items.
                    var checkResult = true
                    // Only the size of this list is used, as the number of completed rows.
                    // Example: three rows with two complete gives "已完成2个待办事项", "共 3 个" and a
                    // hidden banner.
                    var completeCount = ArrayList<Int>()
                    listPlanData.forEach { data ->
                        if (data.isCompletion) {
                            completeCount.add(0)
                        } else {
                            checkResult = false
                        }
                    }
                    findViewById<TextView>(R.id.backlog_completion_status_tv).text = "已完成${completeCount.size}个待办事项"
                    findViewById<TextView>(R.id.backlog_completion_rate_tv).text = "共 ${listPlanData.size} 个"
                    if (checkResult) {
                        findViewById<ConstraintLayout>(R.id.plan_complete_rv).visibility = View.VISIBLE
                    } else {
                        findViewById<ConstraintLayout>(R.id.plan_complete_rv).visibility = View.GONE
                    }
                }
                findViewById<RecyclerView>(R.id.list_plan_rv).adapter?.notifyDataSetChanged()
            }
        }

        this.observe(w20PlanViewModel.recordId){

        }
    }

    private fun initData() {
        // On the first resume the query uses today, formatted to match the strip's yyyy-MM-dd
        // values. Later resumes reuse the remembered day.
        if (currentDateString == null) {
            val today = LocalDate.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            val formattedDate = today.format(formatter)
            queryPlanListData(formattedDate)
            currentDateString = formattedDate
        } else {
            queryPlanListData(currentDateString!!)
        }
        w20PlanViewModel.loadHealthPlan()
    }

    private fun initPlanDateAdapter() {
        val listPlanDateBean: List<PlanDateAdapterBean> = planDateDataInit()

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.plan_date_rv).layoutManager = layoutManager
        // The strip is built once from planDateDataInit and holds seven days, with today at index
        // 6.
        val listPlanDateAdapter = PlanDateSelectAdapter(R.layout.review_item, listPlanDateBean.toMutableList())

        findViewById<RecyclerView>(R.id.plan_date_rv).adapter = listPlanDateAdapter
        // Index 3 is the middle of the seven days, so the end of the strip, and today, are likely
        // in view at start.
        findViewById<RecyclerView>(R.id.plan_date_rv).scrollToPosition(3)
        // A tap clears the selection on all days, marks the tapped one and redraws the strip. It
        // then loads that day and remembers it for later resumes.
        listPlanDateAdapter.setOnItemClickListener { adapter, view, position ->
            listPlanDateBean.forEach { data ->
                data.isSelectDay = false
            }
            var currentPosition = 0
            // The scroll target is three days before the tapped one. Example: position 6 scrolls
            // to 3, and positions 0 to 3 scroll to 0.
            if (position > 3) {
                currentPosition = position - 3
            }
            findViewById<RecyclerView>(R.id.plan_date_rv).scrollToPosition(currentPosition)
            val src =  listPlanDateBean.get(position)
            src.isSelectDay = true
            listPlanDateAdapter.notifyDataSetChanged()

            queryPlanListData(src.formattedYYDate)
            currentDateString = src.formattedYYDate
        }
    }

    fun queryPlanListData(recordDate: String){
        // The all-done banner is hidden before each request, so it does not stay up from the
        // previous day while the new result is pending.
        findViewById<ConstraintLayout>(R.id.plan_complete_rv).visibility = View.GONE
        val userId = LoginUtil.getUserId()
        w20PlanViewModel.queryHealthPlanRecords(userId, recordDate)
    }


    private fun initView(){
        initPlanDateAdapter()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.list_plan_rv).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.list_plan_rv).isNestedScrollingEnabled = false
        // The adapter receives the same list instance that the observer later fills.
        val mAdapter = ListPlanAdapter(R.layout.list_plan_item, listPlanData)
        findViewById<RecyclerView>(R.id.list_plan_rv).adapter = mAdapter
        findViewById<TextView>(R.id.tv_header_edit_tv).setOnClickListener {
            val device = BindDeviceUtils.findCurrentDevice()
            // Plan editing opens only when the current device reports isBonded. Otherwise a toast
            // asks the user to bind the watch first.
            if (device.isBonded) {
                ARouter.getInstance().build("/app/EditW20PlanActivity").withString("userId", "").navigation()
            } else {
                showToast("请先绑定手表")
            }
        }
        findViewById<TextView>(R.id.check_my_plan).setOnClickListener {
            val recordId = w20PlanViewModel.recordId.value
            // The report page opens only once the view model holds a non-zero recordId. Before
            // that, the tap does nothing.
            if (recordId != null && recordId != 0) {
                ARouter.getInstance().build("/app/WebActivity").withString(
                    "url",
                    Const.getWebUrl(
                        LoginUtil.getUserId(),
                        MemberUtil.getSavedUserId(),
                        recordId,
                        LoginUtil.getLoginToken()
                    )
                ).navigation(this)
            }
        }
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }

    private fun planDateDataInit(): List<PlanDateAdapterBean> {
        val listPlanDateBean: MutableList<PlanDateAdapterBean> = arrayListOf()
        val currentDate = LocalDate.now()
        // 定义日期格式
        val formatter = DateTimeFormatter.ofPattern("MM月dd日")
        val formatter2 = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // i runs from -6 to 0, giving seven days in ascending order that end with today. Both
        // boolean arguments are true only for today, so today starts as the selected day.
        for (i in -6..0) {
            val secondDate = currentDate.plusDays(i.toLong())
            val formattedDate = secondDate.format(formatter)
            // The yyyy-MM-dd form is what queryPlanListData receives when a day is tapped. The
            // MM月dd日 form is the label.
            val formattedDateYYMMDD = secondDate.format(formatter2)
            // 获取星期几的全称
            val dayOfWeek = secondDate.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault())
            // Removing "星期" keeps the short day name under a Chinese locale, for example "星期一"
            // becomes "一". Under other locales the full day name is left unchanged.
            listPlanDateBean.add(
                PlanDateAdapterBean(
                    dayOfWeek.replace("星期",""), formattedDate,i == 0,i == 0, formattedDateYYMMDD) )
        }
        return listPlanDateBean
    }

}
