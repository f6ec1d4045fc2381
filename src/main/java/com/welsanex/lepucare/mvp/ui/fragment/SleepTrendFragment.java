/*
 * Builds sleep trend data from Realm and hands it to mTrendView. loadData finds the user's newest
 * record that is not deleted, makes its date both mLatestDate and mChangeDate, and builds that
 * period; the previous and next calls move mChangeDate by one week or one month and build again.
 * Each build runs on an io thread, with one Realm query per day, and is shown on the main thread.
 * Errors are only printed.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.evvelor.lib.duoek.model.WatchSleepRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.TrendData;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.view.CommonTrendView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Sleep trend chart (watch sleep records of the logged-in user). Each day is drawn from its
 * earliest sleep start to its latest sleep end, both in epoch seconds as CommonTrendView expects
 * for SLEEP. It opens on the week or month of the newest record.
 */
public class SleepTrendFragment extends TrendBaseFragment {
    public SleepTrendFragment() {
    }

    public static SleepTrendFragment newInstance(Bundle args) {
        SleepTrendFragment mFragment = new SleepTrendFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_trend_view, container, false);
    }

    @Override
    public void loadData(int type) {
        Observable.fromCallable(() -> {
                    // Sorted on the time field, but the date that is used comes from the record's
                    // testTime string.
                    WatchSleepRecord record = Constant.getRealm()
                            .where(WatchSleepRecord.class)
                            .equalTo("UserID", LoginUtil.getUserId())
                            .equalTo("isDelete", false)
                            .sort("time", Sort.DESCENDING)
                            .findFirst();
                    // 没有记录时从今天开始
                    mLatestDate = record == null ? new Date() : TimeUtils.string2Date(record.getTestTime());
                    // Every query in this class pairs getRealm with closeRealm on the same io
                    // thread.
                    Constant.closeRealm();
                    mChangeDate = mLatestDate;
                    return buildPeriod(type, mChangeDate);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trendData -> show(type, trendData), Throwable::printStackTrace);
    }

    @Override
    public void loadPrePeriodData() {
        loadPreOrNext(-1);
    }

    @Override
    public void loadNextPeriodData() {
        loadPreOrNext(1);
    }

    private void loadPreOrNext(final int condition) {
        // mTimeType is read once, on the calling thread, so the shape that is built and the shape
        // that is shown always match.
        final int type = mTimeType;
        Observable.fromCallable(() -> {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(mChangeDate);
                    if (type == 1) {
                        // Type 1 steps 7 days. Any other type steps a month, and Calendar clamps
                        // the day: 31 January plus 1 month gives 28 or 29 February.
                        cal.add(Calendar.DATE, 7 * condition);
                    } else {
                        cal.add(Calendar.MONTH, condition);
                    }
                    // Kept, so that the next step starts from the new date.
                    mChangeDate = cal.getTime();
                    return buildPeriod(type, mChangeDate);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trendData -> show(type, trendData), Throwable::printStackTrace);
    }

    private void show(int type, List<TrendData> trendData) {
        mTrendView.setData(CommonTrendView.DataType.SLEEP,
                type == 1 ? CommonTrendView.TimeType.WEEK : CommonTrendView.TimeType.MONTH, trendData);
    }

    /**
     * type 1: the 7 days Monday..Sunday of date's week; otherwise the days of date's month,
     * padded with empty slots to 32 (28 for a 28-day February) like the other trend pages.
     */
    private List<TrendData> buildPeriod(int type, Date date) {
        List<TrendData> list = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int days;
        int slots;
        if (type == 1) {
            // Maps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7. A Wednesday (4) gives 3,
            // so the calendar moves back 2 days to Monday.
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : cal.get(Calendar.DAY_OF_WEEK) - 1;
            cal.add(Calendar.DATE, -dayOfWeek + 1);
            days = 7;
            slots = 7;
        } else {
            days = cal.getActualMaximum(Calendar.DATE);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            // A 30-day month gets 30 real slots plus 2 empty ones. A leap February (29 days) gets
            // 32 slots, 3 of them empty.
            slots = days == 28 ? 28 : 32;
        }
        for (int i = 1; i <= slots; i++) {
            if (i > days) {
                // Empty slot: blank day with a 0 range, so nothing is drawn.
                list.add(new TrendData("", 0, 0));
                continue;
            }
            // Builds the "yyyy-MM-dd" prefix that getSleepRangeOfDay matches against testTime;
            // Locale.US keeps the digits ASCII.
            String day = String.format(Locale.US, "%d-%02d-%02d", cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            int[] range = getSleepRangeOfDay(day);
            list.add(new TrendData(day, range[0], range[1]));
            // Advances only on real days, so padding never moves the calendar.
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * Earliest start and latest end (epoch seconds) of the records whose testTime falls on the day
     * "yyyy-MM-dd"; {0, 0} when there are none.
     */
    private int[] getSleepRangeOfDay(String day) {
        int start = 0;
        int end = 0;
        List<WatchSleepRecord> results = Constant.getRealm()
                .where(WatchSleepRecord.class)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("isDelete", false)
                .beginsWith("testTime", day)
                .findAll();
        for (WatchSleepRecord record : results) {
            // Milliseconds divided by 1000 and narrowed to int; any value of 0 or less fails the
            // checks below and is ignored.
            int s = (int) (TimeUtils.string2Millis(record.getStartTime()) / 1000);
            int e = (int) (TimeUtils.string2Millis(record.getEndTime()) / 1000);
            // start keeps the earliest positive start, with 0 meaning none yet: starts of 22:30
            // and 23:10 keep 22:30.
            if (s > 0 && (start == 0 || s < start)) start = s;
            // end keeps the latest positive end among the records of that day.
            if (e > 0 && e > end) end = e;
        }
        Constant.closeRealm();
        return new int[]{start, end};
    }
}
