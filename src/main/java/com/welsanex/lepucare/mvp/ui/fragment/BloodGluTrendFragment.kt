/*
 * Shows blood glucose trends for one device type as charts, reading records from a local Realm
 * store filtered by the logged-in user, the saved family member and that device type. A time
 * selector chooses day, week, month or year. The day view draws every record on the first graph,
 * while the other views split records by measurement type across four graphs. Database work runs
 * on the IO scheduler, and the point lists are handed back to the main thread for drawing. Swipes
 * reported by any graph move a shared anchor date one period back or forward and reload that
 * period.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.util.DateUtil
import com.welsanex.lepucare.mvvm.base.BaseFragment
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.view.BloodGluDataType
import com.welsanex.lepucare.view.GluTrendView
import com.welsanex.lepucare.view.TrendTimeSelector
import com.evvelor.lib.duoek.model.BloodGluRecord
import com.evvelor.lib.duoek.utils.Constant
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Sort
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.roundToInt

class BloodGluTrendFragment : BaseFragment() {
    /**
     * Device type read from the "key_device_type" argument; every query parses it with toInt(), so
     * it must hold a decimal integer, and a null value stops setup in onViewCreated.
     */
    private var mDeviceType: String? = null
    private lateinit var graph1: GluTrendView
    private lateinit var graph2: GluTrendView
    private lateinit var graph3: GluTrendView
    private lateinit var graph4: GluTrendView
    private lateinit var mTimeSelector: TrendTimeSelector
    // 0 = day, 1 = week, 2 = month, 3 = year
    private var mTimeType = 1
    private var startDate = ""
    /**
     * Anchor date for paging: the no-argument loads reset it to the newest record's time, and
     * loadPreOrNext moves it by one period at a time.
     */
    private var mChangeDate: Date? = null
    /**
     * Time of the newest matching record, or the current time if none exists; only the no-argument
     * loads write it.
     */
    private var mLatestDate: Date? = null


    /**
     * Shared by all four graphs, so a swipe on any of them pages the whole view; -1 goes to the
     * previous period, 1 to the next, and any other value is ignored.
     */
    val listener = object : GluTrendView.OnPageChangeListener {
        override fun onPageChange(leftOrRight: Int) {
            when (leftOrRight) {
                -1 -> loadPrePeriodData()
                1 -> loadNextPeriodData()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_blood_glu_trend

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        graph1 = view.findViewById(R.id.glu_trend_1)
        graph2 = view.findViewById(R.id.glu_trend_2)
        graph3 = view.findViewById(R.id.glu_trend_3)
        graph4 = view.findViewById(R.id.glu_trend_4)

        graph1.setOnPageChangeListener(listener)
        graph2.setOnPageChangeListener(listener)
        graph3.setOnPageChangeListener(listener)
        graph4.setOnPageChangeListener(listener)

        // Without a device type the method returns before the selector is looked up, so
        // mTimeSelector stays uninitialized and nothing is loaded.
        mDeviceType = arguments?.getString("key_device_type")
        if (mDeviceType == null) return


        mTimeSelector = view.findViewById(R.id.trend_time_selector)
        // Only selection events change mTimeType; a deselect callback is ignored, so the last
        // selected tab's type stays in effect.
        mTimeSelector.setOnItemSelectListener { index, isSelected ->
            if (isSelected) {
                mTimeType = index
                // The day view uses only graph1 with one unsplit list, so the other three graphs
                // are hidden; week, month and year show all four, one per measurement type.
                when (index) {
                    0 -> {
                        graph2.visibility = View.GONE
                        graph3.visibility = View.GONE
                        graph4.visibility = View.GONE
                        loadDayData()
                    }
                    1, 2, 3 -> {
                        graph2.visibility = View.VISIBLE
                        graph3.visibility = View.VISIBLE
                        graph4.visibility = View.VISIBLE
                        loadData()
                    }
                }
            }
        }
        // Index 0 maps to the day branch of the listener above.
        mTimeSelector.setSelected(0)

    }

    /**
     * preOrNext comes from the page listener as -1 or 1. The anchor moves by that many periods of
     * the unit chosen by mTimeType, and the date-taking load then recomputes the whole period
     * around it. Calendar clamps the day, so January 31 plus one month lands on the last day of
     * February, still in the intended month.
     */
    fun loadPreOrNext(preOrNext: Int) {
        val calendar = Calendar.getInstance()
        if (mChangeDate == null) return
        // A type outside 0..3 leaves the anchor unchanged and loads nothing.
        when (mTimeType) {
            0 -> {
                // mChangeDate is set only inside the first load, so this relies on a load having
                // run first; a page change before that has no anchor and is ignored.
                calendar.time = mChangeDate
                calendar.add(Calendar.DAY_OF_MONTH, preOrNext)
                mChangeDate = calendar.time
                loadDayData(calendar.time)
            }
            1 -> {
                calendar.time = mChangeDate
                // A week page moves by 7 days; loadData(Date) snaps the moved date back to its
                // Monday, so this lands in the neighbouring week.
                calendar.add(Calendar.DAY_OF_MONTH, 7 * preOrNext)
                mChangeDate = calendar.time
                loadData(calendar.time)
            }
            2 -> {
                calendar.time = mChangeDate
                calendar.add(Calendar.MONTH, preOrNext)
                mChangeDate = calendar.time
                loadData(calendar.time)
            }
            3 -> {
                calendar.time = mChangeDate
                calendar.add(Calendar.YEAR, preOrNext)
                mChangeDate = calendar.time
                loadData(calendar.time)
            }
        }
    }

    fun loadPrePeriodData() {
        loadPreOrNext(-1)
    }

    fun loadNextPeriodData() {
        loadPreOrNext(1)
    }

    /**
     * Loads the period containing the newest matching record for the week, month or year view and
     * resets the paging anchor to it. xRange and yRange are filled inside map on the IO thread and
     * read by the subscriber afterwards, and getPoint may raise yRange[1] above 12.
     */
    private fun loadData() {
        var xRange = 0..1
        val yRange = floatArrayOf(0f, 12f)
        // just() captures the view type when the load starts, while the subscriber reads mTimeType
        // again when it builds each config.
        Observable.just(mTimeType)
                .map {
                    val realm = Constant.getRealm()
                    // Newest record for this user, member and device type, found by sorting
                    // measureTime in descending order and taking the first.
                    val latestRecord = realm.where(BloodGluRecord::class.java)
                            .equalTo("userId", LoginUtil.getUserId())
                            .equalTo("familyID", MemberUtil.getSavedUserId())
                            .equalTo("deviceType", mDeviceType!!.toInt())
                            .sort("measureTime", Sort.DESCENDING).findFirst()
                    // With no records the period is built around the current time, so an empty
                    // store still shows the current week, month or year.
                    mLatestDate = if (latestRecord == null) {
                        Date()
                    } else {
                        Date(latestRecord.measureTime)
                    }
                    mChangeDate = mLatestDate
                    val list = when (it) {
                        1 -> {
                            val tc = Calendar.getInstance()
                            tc.time = DateUtil.getStartOfDay(mLatestDate)
                            val dayIndex = tc.get(Calendar.DAY_OF_WEEK) //返回值 1-周日 7-周六
                            // Maps Calendar's Sunday-first numbering to Monday = 1 through Sunday
                            // = 7; for example, Wednesday (4) gives 3 and Sunday (1) gives 7.
                            val dayNumber = if (dayIndex == 1) 7 else dayIndex - 1
                            // Steps back dayNumber - 1 days to Monday at the start of the day;
                            // from Wednesday that is 3 - 1 = 2 days back.
                            tc.add(Calendar.DAY_OF_MONTH, -dayNumber + 1)
                            val startTimeMill = tc.timeInMillis
                            // The week length of 604,800,000 ms is computed in Int and still fits,
                            // then widened when it is added to the Long.
                            val aWeekLater = tc.timeInMillis + 24 * 60 * 60 * 1000 * 7
                            // Bounds are whole seconds as Int, matching the x values of the points
                            // built in getPoint.
                            xRange = (startTimeMill / 1000).toInt()..(aWeekLater / 1000).toInt()
                            LogUtils.i("xRange:$xRange")

                            getPoint(startTimeMill..aWeekLater, yRange, true)
                        }
                        2 -> {
                            val tc = Calendar.getInstance()
                            tc.time = DateUtil.getStartOfDay(mLatestDate)
                            val dayOfMonth = tc.get(Calendar.DAY_OF_MONTH)//这月的第几天，从1开始
                            val dayOfMonthNumber = tc.getActualMaximum(Calendar.DAY_OF_MONTH)//这月有几天
                            tc.add(Calendar.DAY_OF_MONTH, -dayOfMonth + 1)//到这个月的第一天
                            val monthStart = tc.timeInMillis
                            // The month end is day 1 plus the month's length in days. For the 17th
                            // of a 30-day month, the start moves back 16 days and the end is 30
                            // days later; the L keeps the multiplication in Long.
                            val monthEnd = dayOfMonthNumber * 24 * 60 * 60 * 1000L + monthStart
                            xRange = (monthStart / 1000).toInt()..(monthEnd / 1000).toInt()

                            getPoint(monthStart..monthEnd, yRange, true)
                        }
                        3 -> {
                            val tc = Calendar.getInstance()
                            tc.time = DateUtil.getStartOfDay(mLatestDate)
                            // Day 1 of January is the first day of the year, so yearStart is
                            // January 1 and dayOfYearNumber is counted for this year.
                            tc.set(tc.get(Calendar.YEAR), 0, 1, 0, 0, 0)
                            val dayOfYearNumber = tc.getActualMaximum(Calendar.DAY_OF_YEAR)//这年有几天
                            val yearStart = tc.timeInMillis
                            // getActualMaximum gives 365 or 366, so a leap year spans 366 days
                            // from January 1.
                            val yearEnd = tc.timeInMillis + (dayOfYearNumber * 24 * 60 * 60 * 1000L)
                            xRange = (yearStart / 1000).toInt()..(yearEnd / 1000).toInt()


                            getPoint(yearStart..yearEnd, yRange, true)

                        }
                        else -> null
                    }
                    // This Realm instance served only the latest-record query; getPoint opens and
                    // closes its own.
                    realm.close()
                    list
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Indexes follow getPoint's split layout (0 EMPTY, 1 BEFORE_MEAL, 2
                    // AFTER_MEAL, 3 RANDOM), and every graph gets the same x and y bounds.
                    if (it != null) {
                        graph1.setData(it[0], GluTrendView.GraphConfig(xRange, yRange[0], yRange[1], mTimeType, BloodGluDataType.EMPTY))
                        graph2.setData(it[1], GluTrendView.GraphConfig(xRange, yRange[0], yRange[1], mTimeType, BloodGluDataType.BEFORE_MEAL))
                        graph3.setData(it[2], GluTrendView.GraphConfig(xRange, yRange[0], yRange[1], mTimeType, BloodGluDataType.AFTER_MEAL))
                        graph4.setData(it[3], GluTrendView.GraphConfig(xRange, yRange[0], yRange[1], mTimeType, BloodGluDataType.RANDOM))
                    }
                }
    }
    /**
     * Same period logic as loadData(), but around the given date, leaving mLatestDate and
     * mChangeDate untouched. loadPreOrNext calls it after moving the anchor, and each branch
     * recomputes the period start, so any date inside a period yields the same range.
     */
    private fun loadData(date: Date) {
        var xRange = 0..1
        val yRange = floatArrayOf(0f, 12f)
        // No Realm is opened here; getPoint handles all database access for the moved period.
        Observable.just(mTimeType)
                .map {
                    when (it) {
                        1 -> {
                            val tc = Calendar.getInstance()
                            tc.time = DateUtil.getStartOfDay(date)
                            val dayIndex = tc.get(Calendar.DAY_OF_WEEK) //返回值 1-周日 7-周六
                            val dayNumber = if (dayIndex == 1) 7 else dayIndex - 1
                            tc.add(Calendar.DAY_OF_MONTH, -dayNumber + 1)
                            val startTimeMill = tc.timeInMillis
                            val aWeekLater = tc.timeInMillis + 24 * 60 * 60 * 1000 * 7
                            xRange = (startTimeMill / 1000).toInt()..(aWeekLater / 1000).toInt()
                            LogUtils.i("xRange:$xRange")

                            getPoint(startTimeMill..aWeekLater, yRange, true)
                        }
                        2 -> {
                            val tc = Calendar.getInstance()
                            tc.time = DateUtil.getStartOfDay(date)
                            val dayOfMonth = tc.get(Calendar.DAY_OF_MONTH)//这月的第几天，从1开始
                            val dayOfMonthNumber = tc.getActualMaximum(Calendar.DAY_OF_MONTH)//这月有几天
                            tc.add(Calendar.DAY_OF_MONTH, -dayOfMonth + 1)//到这个月的第一天
                            val monthStart = tc.timeInMillis
                            val monthEnd = dayOfMonthNumber * 24 * 60 * 60 * 1000L + monthStart
                            xRange = (monthStart / 1000).toInt()..(monthEnd / 1000).toInt()

                            getPoint(monthStart..monthEnd, yRange, true)

                        }
                        3 -> {
                            val tc = Calendar.getInstance()
                            tc.time = DateUtil.getStartOfDay(date)
                            tc.set(tc.get(Calendar.YEAR), 0, 1, 0, 0, 0)
                            val dayOfYearNumber = tc.getActualMaximum(Calendar.DAY_OF_YEAR)//这年有几天
                            val yearStart = tc.timeInMillis
                            val yearEnd = tc.timeInMillis + (dayOfYearNumber * 24 * 60 * 60 * 1000L)
                            xRange = (yearStart / 1000).toInt()..(yearEnd / 1000).toInt()


                            getPoint(yearStart..yearEnd, yRange, true)

                        }
                        else -> null
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it != null) {
                        graph1.setData(it[0], GluTrendView.GraphConfig(xRange, yRange[0], yRange[1], mTimeType, BloodGluDataType.EMPTY))
                        graph2.setData(it[1], GluTrendView.GraphConfig(xRange, yRange[0], yRange[1], mTimeType, BloodGluDataType.BEFORE_MEAL))
                        graph3.setData(it[2], GluTrendView.GraphConfig(xRange, yRange[0], yRange[1], mTimeType, BloodGluDataType.AFTER_MEAL))
                        graph4.setData(it[3], GluTrendView.GraphConfig(xRange, yRange[0], yRange[1], mTimeType, BloodGluDataType.RANDOM))
                    }
                }
    }

    /**
     * Day view load: finds the newest record, resets the paging anchor to it, and loads that
     * calendar day as one unsplit list for graph1.
     */
    private fun loadDayData() {
        var xRange = 0..1
        val yRange = floatArrayOf(0f, 12f)
        Observable.just("")
                .map {
                    val realm = Constant.getRealm()
                    val latestRecord = realm.where(BloodGluRecord::class.java)
                            .equalTo("userId", LoginUtil.getUserId())
                            .equalTo("familyID", MemberUtil.getSavedUserId())
                            .equalTo("deviceType", mDeviceType!!.toInt())
                            .sort("measureTime", Sort.DESCENDING).findFirst()

                    mLatestDate = if (latestRecord == null) {
                        Date()
                    } else {
                        Date(latestRecord.measureTime)
                    }
                    mChangeDate = mLatestDate


                    val tc = Calendar.getInstance()
                    tc.time = DateUtil.getStartOfDay(mLatestDate)
                    val startTimeMill = tc.timeInMillis
                    // 24L keeps the arithmetic in Long; the span is 86,400,000 ms, so xRange
                    // covers 86,400 seconds.
                    val tomorrowStart = tc.timeInMillis + 24L * 60 * 60 * 1000
                    xRange = (startTimeMill / 1000).toInt()..(tomorrowStart / 1000).toInt()


                    // Called without split, so the result holds a single list containing records
                    // of every type.
                    val list = getPoint(startTimeMill..tomorrowStart, yRange)
                    realm.close()
                    list

                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The day view config passes no data type, unlike the four split views.
                    graph1.setData(it[0], GluTrendView.GraphConfig(xRange, yRange[0], yRange[1], 0))
                }
    }

    /**
     * Loads the calendar day containing date without touching mLatestDate or mChangeDate;
     * loadPreOrNext passes the anchor after moving it by one day.
     */
    private fun loadDayData(date: Date) {
        var xRange = 0..1
        val yRange = floatArrayOf(0f, 12f)
        Observable.just("")
                .map {

                    val tc = Calendar.getInstance()
                    tc.time = DateUtil.getStartOfDay(date)
                    val startTimeMill = tc.timeInMillis
                    val tomorrowStart = tc.timeInMillis + 24L * 60 * 60 * 1000
                    xRange = (startTimeMill / 1000).toInt()..(tomorrowStart / 1000).toInt()


                    getPoint(startTimeMill..tomorrowStart, yRange)

                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    graph1.setData(it[0], GluTrendView.GraphConfig(xRange, yRange[0], yRange[1], 0))
                }
    }
    /**
     * @param range 形如 1523558164000
     */
    private fun getPoint(range: LongRange, yRange: FloatArray, split: Boolean = false): ArrayList<List<GluTrendView.Point>> {
        // Queries records whose measureTime lies between range.first and range.last in
        // milliseconds, and converts each to a rounded value and a seconds-based point. It returns
        // one list, or four lists by type when split is true. It also writes the chart's upper y
        // bound into yRange[1], so callers read yRange only after it returns. maxVal starts at 12,
        // so the top never falls below 12.
        var maxVal = 12f
        val result = arrayListOf<List<GluTrendView.Point>>()
        val realm = Constant.getRealm()
        // Records are read and converted inside the transaction while the instance opened here is
        // still open; the instance is closed only after the transaction ends.
        realm.executeTransaction { transactionRealm ->
            val logList = transactionRealm.where(BloodGluRecord::class.java)
                    .equalTo("userId", LoginUtil.getUserId())
                    .equalTo("familyID", MemberUtil.getSavedUserId())
                    .equalTo("deviceType", mDeviceType!!.toInt())
                    .between("measureTime", range.first, range.last)
                    .findAll()
            // split = true gives four lists in fixed order (EMPTY, BEFORE_MEAL, AFTER_MEAL,
            // RANDOM), which loadData reads by index 0 to 3.
            if (split) {
                val list1 = arrayListOf<GluTrendView.Point>()
                val list2 = arrayListOf<GluTrendView.Point>()
                val list3 = arrayListOf<GluTrendView.Point>()
                val list4 = arrayListOf<GluTrendView.Point>()
                // Each value is divided by 18 and rounded to one decimal: 100 / 18 is 5.555…,
                // times 10 is 55.55, which rounds to 56, giving 5.6.
                logList.forEach { log ->
                    val value = (log.value / 18f * 10).roundToInt() / 10f
                    maxVal = max(maxVal, value)

                    // x is measureTime in seconds; type 0 maps to RANDOM, 1 to EMPTY, 2 to
                    // BEFORE_MEAL, 3 to AFTER_MEAL, and any other type is tagged RANDOM.
                    val point = GluTrendView.Point((log.measureTime / 1000).toInt(), value, when (log.type) {
                        0 -> BloodGluDataType.RANDOM
                        1 -> BloodGluDataType.EMPTY
                        2 -> BloodGluDataType.BEFORE_MEAL
                        3 -> BloodGluDataType.AFTER_MEAL
                        else -> BloodGluDataType.RANDOM
                    })
                    // In split mode a type outside 0..3 goes into none of the four lists, while
                    // the unsplit branch below keeps it.
                    when (log.type) {
                        0 -> list4.add(point)
                        1 -> list1.add(point)
                        2 -> list2.add(point)
                        3 -> list3.add(point)
                    }
                }

                // Lists are added even when empty, so in split mode the result always has four
                // entries.
                result.add(0, list1)
                result.add(1, list2)
                result.add(2, list3)
                result.add(3, list4)
            } else {
                val list = arrayListOf<GluTrendView.Point>()
                // Unsplit mode keeps every record in one list, in query order, with each point
                // still tagged by its type.
                logList.forEach { log ->
                    val value = (log.value / 18f * 10).roundToInt() / 10f
                    maxVal = max(maxVal, value)

                    val point = GluTrendView.Point((log.measureTime / 1000).toInt(), value, when (log.type) {
                        0 -> BloodGluDataType.RANDOM
                        1 -> BloodGluDataType.EMPTY
                        2 -> BloodGluDataType.BEFORE_MEAL
                        3 -> BloodGluDataType.AFTER_MEAL
                        else -> BloodGluDataType.RANDOM
                    })

                    list.add(point)
                }
                result.add(list)
            }
        }
        // If any value exceeds 12, the top becomes the largest value plus 3 (a peak of 15.2 gives
        // 18.2); otherwise the top stays 12.
        yRange[1] = if (maxVal > 12f) maxVal + 3 else maxVal
        realm.close()
        return result
    }

    companion object {
        /**
         * Sets the given bundle as the fragment's arguments; a bundle without a key_device_type
         * string leaves the fragment showing no data.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): BloodGluTrendFragment {
            val fragment = BloodGluTrendFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
