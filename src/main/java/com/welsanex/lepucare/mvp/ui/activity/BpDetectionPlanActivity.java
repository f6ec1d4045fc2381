/*
 * Runs a blood pressure plan screen with a month calendar, a one-row week strip and morning and
 * night average readings for a selected date. initData loads all readings and per-date groups from
 * BpUtils, selects today, computes the averages, and marks and counts every date that has both a
 * morning and a night reading. Calendar selections and week-strip taps set selectDate and call
 * getBpData, which recomputes the averages into paired text views. The measure views post the
 * preferred device on the "go_measure" LiveEventBus channel and close the screen.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.di.component.DaggerBpDetectionPlanComponent;
import com.welsanex.lepucare.mvp.contract.BpDetectionPlanContract;
import com.welsanex.lepucare.mvp.model.entity.DetectionPlanBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.model.entity.PlanWeekBean;
import com.welsanex.lepucare.mvp.presenter.BpDetectionPlanPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.PlanWeekAdapter;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BpUtils;
import com.welsanex.lepucare.util.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/BpDetectionPlanActivity")
public class BpDetectionPlanActivity extends BaseActivity<BpDetectionPlanPresenter> implements BpDetectionPlanContract.View,
        CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.iv_shrink_sinceMorning)
    ImageView ivShrinkSinceMorning;
    @BindView(R.id.tv_shrink_sinceMorning)
    TextView tvShrinkSinceMorning;
    @BindView(R.id.iv_stretch_sinceMorning)
    ImageView ivStretchSinceMorning;
    @BindView(R.id.tv_stretch_sinceMorning)
    TextView tvStretchSinceMorning;
    @BindView(R.id.iv_stretch_night)
    ImageView ivStretchNight;
    @BindView(R.id.tv_stretch_night)
    TextView tvStretchNight;
    @BindView(R.id.iv_shrink_night)
    ImageView ivShrinkNight;
    @BindView(R.id.tv_shrink_night)
    TextView tvShrinkNight;
    @BindView(R.id.tvPlanData)
    TextView tvPlanData;
    @BindView(R.id.recyclerWeek)
    RecyclerView recyclerWeek;
    @BindView(R.id.cv_stretch)
    CardView cvStretch;
    @BindView(R.id.cv_stretch_Measure)
    CardView cvStretchMeasure;
    @BindView(R.id.ll_shrink)
    LinearLayout llShrink;
    @BindView(R.id.tvDetectionPlanDay)
    TextView tvDetectionPlanDay;
    @BindView(R.id.tvStretchSinceData)
    TextView tvStretchSinceData;
    /**
     * Two-digit zero-padded strings built from calendar values. onMonthChange overwrites mMonth
     * without changing mDay or mYear.
     */
    private String mMonth;
    private String mDay;
    private String mYear;
    private PlanWeekAdapter weekAdapter;
    private List<PlanWeekBean> planWeekList = new ArrayList<>();

    /**
     * Held in yyyy-MM-dd form and compared with the first ten characters of each reading's date
     * string.
     */
    private String selectDate;

    /**
     * Scratch flags used only by initData's per-date scan; they are reset for every date.
     */
    private boolean isHaveMorning;

    private boolean isHaveNight;


    /**
     * All loaded readings; getBpData filters this list by selectDate.
     */
    private List<DetectionPlanBean> detectionPlanList;
    /**
     * Readings grouped under date keys. initData passes each key to getSchemeCalendar, so keys
     * must follow the yyyy-MM-dd layout.
     */
    private Map<String, List<DetectionPlanBean>> bpDataMap;
    /**
     * Dates that have both a morning and a night reading. Its size is shown as the day count, and
     * the list is handed to the week adapter.
     */
    private List<String> planList = new ArrayList<>();

    /**
     * Running sums, counts and averages for the selected date, reset to zero at the start of every
     * getBpData call.
     */
    private int nightDbpAverage;
    private int nightSbpAverage;
    private int nightDbp;
    private int nightSbp;
    private int nightNum;
    private int morningDbp;
    private int morningSbp;
    private int morningNum;
    private int morningDbpAverage;
    private int morningSbpAverage;

    /**
     * Parses by fixed positions: characters 0–3 are the year, 5–6 the month and 8–9 the day. A
     * shorter string throws StringIndexOutOfBoundsException, and non-digits throw
     * NumberFormatException.
     */
    private Calendar getSchemeCalendar(String data) {

        Calendar calendar = new Calendar();
        calendar.setYear(Integer.valueOf(data.substring(0, 4)));
        calendar.setMonth(Integer.valueOf(data.substring(5, 7)));
        calendar.setDay(Integer.valueOf(data.substring(8, 10)));
        return calendar;
    }

    /**
     * Returns the seven dates of the current week starting on Sunday, each stored as
     * year-month-day text together with today's date. Weekday labels are taken by index from
     * week_name_array, which therefore needs at least seven entries in Sunday-first order.
     */
    private List<PlanWeekBean> getWeekDay() {
        Date todays = new Date();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String today = df.format(todays);
        List<PlanWeekBean> planWeekBeanList=new ArrayList<>();
        String[] days = getResources().getStringArray(R.array.week_name_array);
        java.util.Calendar cal = java.util.Calendar.getInstance();
        try {
            // Formatting and then parsing removes the time of day. If parsing fails, cal keeps the
            // current time, and the date arithmetic still works.
            cal.setTime(df.parse(df.format(todays)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so stepping back weekDay − 1 days
        // reaches Sunday. For example, Wednesday (4) steps back 3 days.
        int weekDay = cal.get(java.util.Calendar.DAY_OF_WEEK);

        if (weekDay != 1) {
            cal.add(java.util.Calendar.DATE, -(weekDay - 1));
        }
        for (int i = 0; i < 7; i++) {
            PlanWeekBean planWeekBean = new PlanWeekBean();
            int year = cal.get(java.util.Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1.
            int month = cal.get(java.util.Calendar.MONTH) + 1;
            int day = cal.get(java.util.Calendar.DAY_OF_MONTH);
            planWeekBean.setData(year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day));
            planWeekBean.setDay(today);
            planWeekBean.setWeek(days[i]);
            planWeekBeanList.add(planWeekBean);
            cal.add(java.util.Calendar.DATE, 1);
        }
        return planWeekBeanList;
    }

    /**
     * fl_plan_start expands the panel by showing the stretch and measure cards and hiding the
     * shrink row; fl_plan_up reverses this.
     */
    @OnClick({R.id.fl_plan_start, R.id.id_035f, R.id.cv_stretch_Measure, R.id.iv_stretch_left, R.id.iv_stretch_right, R.id.fl_plan_up})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fl_plan_start:
                cvStretch.setVisibility(View.VISIBLE);
                cvStretchMeasure.setVisibility(View.VISIBLE);
                llShrink.setVisibility(View.GONE);
                break;
            case R.id.iv_stretch_left:
                calendarView.scrollToPre(false);
                break;
            case R.id.iv_stretch_right:
                calendarView.scrollToNext(false);
                break;
            case R.id.cv_stretch_Measure:
            // Both views choose the preferred device, post it on "go_measure", record an analytics
            // event and close this screen.
            case R.id.id_035f:
                BindDeviceUtils.selectPreferredDevice();
                MyDevice device = BindDeviceUtils.getSelectedDevice();
                LiveEventBus.get("go_measure").post(device);
                DataCollector.INSTANCE.buriedWithData("1.3","1.1");
                finish();
                break;
            // Falls through into default, which only breaks.
            case R.id.fl_plan_up:
                cvStretch.setVisibility(View.GONE);
                cvStretchMeasure.setVisibility(View.GONE);
                llShrink.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    /**
     * Sums readings whose date part equals selectDate. A reading counts toward both groups if
     * BpUtils reports it as both night and morning. Integer division truncates: two night systolic
     * values of 121 and 124 give 245 / 2 = 122. Both text views of each pair show "sbp/dbp", or
     * the bp_dbp_sbp string when the group is empty. detectionPlanList and selectDate must be set
     * first, as initData does.
     */
    public void getBpData() {

        nightDbpAverage = 0;
        nightSbpAverage = 0;
        nightDbp = 0;
        nightSbp = 0;
        nightNum = 0;
        morningDbp = 0;
        morningSbp = 0;
        morningNum = 0;
        morningSbpAverage = 0;
        morningDbpAverage = 0;
        for (int i = 0; i < detectionPlanList.size(); i++) {
            // Every reading's date string must have at least ten characters, or substring throws.
            if (selectDate.equals(detectionPlanList.get(i).getData().substring(0, 10))) {
                if (BpUtils.isNight(detectionPlanList.get(i).getData())) {
                    nightDbp += detectionPlanList.get(i).getDbp();
                    nightSbp += detectionPlanList.get(i).getSbp();
                    ++nightNum;

                }
                if (BpUtils.isMorning(detectionPlanList.get(i).getData())) {
                    ++morningNum;
                    morningDbp += detectionPlanList.get(i).getDbp();
                    morningSbp += detectionPlanList.get(i).getSbp();

                }

            }
        }
        // A zero count skips the division and shows the placeholder instead.
        if (nightNum != 0) {
            nightDbpAverage = nightDbp / nightNum;
            nightSbpAverage = nightSbp / nightNum;
            tvStretchNight.setText(nightSbpAverage + "/" + nightDbpAverage);
            tvShrinkNight.setText(nightSbpAverage + "/" + nightDbpAverage);
        } else {
            tvStretchNight.setText(R.string.bp_dbp_sbp);
            tvShrinkNight.setText(R.string.bp_dbp_sbp);
        }
        if (morningNum != 0) {
            morningDbpAverage = morningDbp / morningNum;
            morningSbpAverage = morningSbp / morningNum;
            tvStretchSinceMorning.setText(morningSbpAverage + "/" + morningDbpAverage);
            tvShrinkSinceMorning.setText(morningSbpAverage + "/" + morningDbpAverage);
        } else {
            tvStretchSinceMorning.setText(R.string.bp_dbp_sbp);
            tvShrinkSinceMorning.setText(R.string.bp_dbp_sbp);
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bp_detection_plan;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.bp_life_record));

        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        // Must be loaded before getBpData runs a few lines below.
        detectionPlanList = BpUtils.loadDetectionPlans();
        bpDataMap = BpUtils.getPlansByDate();

        mYear = String.valueOf(calendarView.getCurYear());
        // Pads single-digit values with a leading zero, so month 3 becomes "03", matching the
        // yyyy-MM-dd form used by the readings.
        if (calendarView.getCurMonth() > 9) {
            mMonth = calendarView.getCurMonth() + "";
        } else {
            mMonth = "0" + calendarView.getCurMonth();
        }
        if (calendarView.getCurDay() > 9) {
            mDay = calendarView.getCurDay() + "";
        } else {
            mDay = "0" + calendarView.getCurDay();
        }
        selectDate = mYear + "-" + mMonth + "-" + mDay;
        // The header always uses the 年 and 月 characters, whatever the locale.
        tvPlanData.setText(mYear + "年" + mMonth + "月");
        tvStretchSinceData.setText(mYear + "年" + mMonth + "月" + mDay + "日");
        calendarView.scrollToCalendar(calendarView.getCurYear(),
                calendarView.getCurMonth(), calendarView.getCurDay());

        getBpData();

        Map<String, Calendar> map = new HashMap<>();
        // For each date, scans the readings until both a night and a morning reading have been
        // seen, then records the date once and stops scanning that date. A date missing either
        // kind is not marked.
        for (Map.Entry<String,List<DetectionPlanBean>> entry : bpDataMap.entrySet()) {
            isHaveNight = false;
            isHaveMorning = false;
            for (int j = 0; j < entry.getValue().size(); j++) {
                if (!isHaveNight) {
                    isHaveNight = BpUtils.isNight(entry.getValue().get(j).getData());
                }
                if (!isHaveMorning) {
                    isHaveMorning = BpUtils.isMorning(entry.getValue().get(j).getData());
                }
                if (isHaveNight && isHaveMorning) {
                    planList.add(entry.getKey());
                    // Keys the scheme map by the Calendar's own string form, which setSchemeDate
                    // uses to match marked days.
                    map.put(getSchemeCalendar(entry.getKey()).toString(),
                            getSchemeCalendar(entry.getKey()));
                    break;
                }

            }
        }
        tvDetectionPlanDay.setText(planList.size() + "");
        calendarView.setSchemeDate(map);
        planWeekList = getWeekDay();
        // Seven columns place the whole week in a single row.
        recyclerWeek.setLayoutManager(new GridLayoutManager(this, 7));
        weekAdapter = new PlanWeekAdapter(this, R.layout.item_plan_week, planWeekList, planList);
        recyclerWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Selects the tapped day, makes its date the selected date, updates both headers from
            // that date's characters, and recomputes the averages.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                weekAdapter.setSelectedPosition(position);
                selectDate = planWeekList.get(position).getData();
                String date = planWeekList.get(position).getData();
                tvPlanData.setText(date.substring(0, 4) + "年" + date.substring(5, 7) + "月");
                tvStretchSinceData.setText(date.substring(0, 4) + "年" + date.substring(5, 7) + "月" + date.substring(8, 10) + "日");
                getBpData();
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mYear = calendar.getYear() + "";
        if (calendar.getMonth() > 9) {
            mMonth = calendar.getMonth() + "";
        } else {
            mMonth = "0" + calendar.getMonth();
        }
        if (calendar.getDay() > 9) {
            mDay = calendar.getDay() + "";
        } else {
            mDay = "0" + calendar.getDay();
        }

        selectDate = mYear + "-" + mMonth + "-" + mDay;
        tvPlanData.setText(mYear + "年" + mMonth + "月");
        tvStretchSinceData.setText(mYear + "年" + mMonth + "月" + mDay + "日");
        // Programmatic selections (the calendar paging to another month) move selectDate too, so
        // the readings are recalculated for every selection.
        getBpData();

    }

    @Override
    public void onMonthChange(int year, int month) {
        if (month > 9) {
            mMonth = month + "";
        } else {
            mMonth = "0" + month;
        }
        tvPlanData.setText(year + "年" + mMonth + "月");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBpDetectionPlanComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a page-view analytics event every time the screen resumes.
        DataCollector.INSTANCE.buriedWithData("1.3","2.1");
    }
}
