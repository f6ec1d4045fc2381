/*
 * Shows the logged-in user's heart-rate trend as minimum and maximum avgBpm per hour, per day or
 * per month, over a day, week, month or year. getData finds the newest matching WatchHrRecord,
 * stores its test time in mLatestDate and mChangeDate, then builds the period around it.
 * loadPreOrNext moves mChangeDate by one period and rebuilds. Both run their Realm queries inside
 * an RxJava map on the io scheduler and pass the list to mTrendView on the main thread. Every
 * query filters by user, deletion flag, positive avgBpm and a dataType chosen by mDeviceType, and
 * 0 means no reading throughout.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.ble.bean.data.TrendData;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.Utils;
import com.welsanex.lepucare.view.CommonTrendView;
import com.evvelor.lib.duoek.model.WatchHrRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.lepucare.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

/**
 * mDeviceType, mTimeType, mTrendView, mLatestDate and mChangeDate are not declared here, so they
 * come from TrendBaseFragment.
 */
public class HrTrendFragment extends TrendBaseFragment {

    public HrTrendFragment(){}

    /**
     * The arguments travel in the bundle set on the fragment, so they survive when the framework
     * recreates it through the empty constructor.
     */
    public static HrTrendFragment newInstance(Bundle bundle){
        HrTrendFragment f = new HrTrendFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hr_trend, container, false);
    }

    /**
     * type selects the period, matching the switches in getData: 0 day, 1 week, 2 month, 3 year.
     */
    @Override
    public void loadData(int type) {
        getData(type);
    }

    /**
     * Steps back one period from mChangeDate; loadNextPeriodData steps forward by passing 1.
     */
    @Override
    public void loadPrePeriodData() {
        loadPreOrNext(-1);
    }

    @Override
    public void loadNextPeriodData() {
        loadPreOrNext(1);
    }

    /**
     * The first map ignores its empty-string seed. It only moves the lookup of the newest record
     * onto the io thread, and the date it finds then feeds the period builder for type.
     */
    private void getData(int type) {
        Observable.just("")
                .map(new Function<String, Date>() {
                    @Override
                    public Date apply(@NotNull String s) throws ParseException {
                        // Realm instances are bound to the thread that opened them, so this one is
                        // opened and closed inside this map on the io thread.
                        Realm realm = Constant.getRealm();

                        WatchHrRecord record = null;
                        // Device type "36" reads only records with dataType 36; any other device
                        // type reads every other dataType. getDay and getMinMaxOfDay repeat the
                        // same split.
                        if (mDeviceType.equals("36")) {
                            record = realm.where(WatchHrRecord.class)
                                    .equalTo("UserID", LoginUtil.getUserId())
                                    .equalTo("isDelete", false)
                                    .equalTo("dataType", 36)
                                    .greaterThan("avgBpm", 0)
                                    .sort("time", Sort.DESCENDING)
                                    .findFirst();
                            LogUtils.i("hrTrend:" + record);
                        } else {
                            record = realm.where(WatchHrRecord.class)
                                    .equalTo("UserID", LoginUtil.getUserId())
                                    .equalTo("isDelete", false)
                                    .greaterThan("avgBpm", 0)
                                    .notEqualTo("dataType", 36)
                                    .sort("time", Sort.DESCENDING)
                                    .findFirst();
                        }

                        // The date is parsed back from the testTime text. If no record matched,
                        // record is null, and the chain ends in the empty onError without changing
                        // the chart.
                        SimpleDateFormat sdf =
                                new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
                        mLatestDate = sdf.parse(record.getTestTime());
                        // Navigation starts from the newest record, and later previous/next steps
                        // move mChangeDate while mLatestDate keeps that first anchor.
                        mChangeDate=mLatestDate;
                        realm.close();
                        return mLatestDate;
                    }
                })
                .map(new Function<Date, List<TrendData>>() {
                    @Override
                    public List<TrendData> apply(@NotNull Date date) {
                        // type is captured from the enclosing call, so a later loadData with
                        // another type does not affect this chain.
                        switch (type) {
                            case 0:
                                return getDay(date);
                            case 1:
                                return getWeek(date);
                            case 2:
                                return getMonth(date);
                            case 3:
                                return getYear(date);
                        }
                        // A type outside 0 to 3 yields null, which RxJava 2 map turns into an
                        // error, so nothing is drawn.
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TrendData>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull List<TrendData> trendData) {
                        // Runs on the main thread, where the view may be touched. The time type
                        // must match the list's shape: 24 hourly, 7 daily, 28 or 32 daily, or 12
                        // monthly entries.
                        switch (type) {
                            case 0:
                                mTrendView.setData(CommonTrendView.DataType.HEART_RATE, CommonTrendView.TimeType.DAY, trendData);
                                break;
                            case 1:
                                mTrendView.setData(CommonTrendView.DataType.HEART_RATE, CommonTrendView.TimeType.WEEK, trendData);
                                break;
                            case 2:
                                mTrendView.setData(CommonTrendView.DataType.HEART_RATE, CommonTrendView.TimeType.MONTH, trendData);
                                break;
                            case 3:
                                mTrendView.setData(CommonTrendView.DataType.HEART_RATE, CommonTrendView.TimeType.YEAR, trendData);
                                break;
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * diff is -1 or 1. The shifted date is written back to mChangeDate, so repeated taps keep
     * moving; for example, three steps back in week mode land 21 days earlier.
     */
    private void loadPreOrNext(int diff) {
        Observable.just(diff)
                .map(new Function<Integer, List<TrendData>>() {
                    @Override
                    public List<TrendData> apply(@NotNull Integer integer) {
                        Calendar calendar = Calendar.getInstance();
                        // Unlike getData, this reads mTimeType once when the map runs on the io
                        // thread and again in onNext on the main thread.
                        switch (mTimeType) {
                            case 0:
                                calendar.setTime(mChangeDate);
                                calendar.add(Calendar.DAY_OF_MONTH, integer);
                                mChangeDate = calendar.getTime();
                                return getDay(mChangeDate);
                            case 1:
                                calendar.setTime(mChangeDate);
                                // One week is 7 days per step, and getWeek then aligns whatever
                                // day this lands on to that week's Monday.
                                calendar.add(Calendar.DAY_OF_MONTH, 7 * integer);
                                mChangeDate = calendar.getTime();
                                return getWeek(mChangeDate);
                            case 2:
                                calendar.setTime(mChangeDate);
                                // Calendar clamps the day when the target month is shorter, so the
                                // 31st moved into a 30-day month becomes the 30th. Later steps
                                // continue from the clamped day, and getMonth only uses the month.
                                calendar.add(Calendar.MONTH, integer);
                                mChangeDate = calendar.getTime();
                                return getMonth(mChangeDate);
                            case 3:
                                calendar.setTime(mChangeDate);
                                calendar.add(Calendar.YEAR, integer);
                                mChangeDate = calendar.getTime();
                                return getYear(mChangeDate);
                        }

                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TrendData>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull List<TrendData> trendData) {
                        switch (mTimeType) {
                            case 0:
                                mTrendView.setData(CommonTrendView.DataType.HEART_RATE, CommonTrendView.TimeType.DAY, trendData);
                                break;
                            case 1:
                                mTrendView.setData(CommonTrendView.DataType.HEART_RATE, CommonTrendView.TimeType.WEEK, trendData);
                                break;
                            case 2:
                                mTrendView.setData(CommonTrendView.DataType.HEART_RATE, CommonTrendView.TimeType.MONTH, trendData);
                                break;
                            case 3:
                                mTrendView.setData(CommonTrendView.DataType.HEART_RATE, CommonTrendView.TimeType.YEAR, trendData);
                                break;
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds 24 hourly entries for the calendar day of date. Each is labelled with that day's
     * string and holds the lowest and highest avgBpm seen in that hour, or 0/0 where there were
     * none.
     */
    private List<TrendData> getDay(Date date) {
        List<TrendData> trendDataList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // This string is matched against testTime with contains, so it must be formatted the same
        // way testTime stores dates.
        String tDay = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);

        Realm realm = Constant.getRealm();

        RealmResults<WatchHrRecord> hrRecords = null;
        if (mDeviceType.equals("36")) {
            hrRecords = realm.where(WatchHrRecord.class)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("dataType", 36)
                    .equalTo("isDelete", false)
                    .greaterThan("avgBpm", 0)
                    .contains("testTime", tDay)
                    .findAll();
        } else {
            hrRecords = realm.where(WatchHrRecord.class)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("isDelete", false)
                    .notEqualTo("dataType", 36)
                    .greaterThan("avgBpm", 0)
                    .contains("testTime", tDay)
                    .findAll();
        }

        // per-hour maximum and minimum heart rate
        int[] max = new int[24];
        // Both arrays start at 0, meaning no reading yet for that hour. The first reading replaces
        // the 0 so that min is not stuck at 0.
        int[] min = new int[24];

        // The filter avgBpm > 0 already excludes zero readings, so the check inside the loop never
        // skips a record from this query.
        int count = hrRecords.size();
        Calendar calendar1 = Calendar.getInstance();
        for (int i = 0; i < count; i++) {
            WatchHrRecord record = hrRecords.get(i);
            LogUtils.i("testTime:" + record.getTestTime() + "  " + record.getTime());
            // The hour comes from the numeric time field, not from testTime, and is read in the
            // device's default time zone.
            calendar1.setTime(new Date(record.getTime()));
            int hour = calendar1.get(Calendar.HOUR_OF_DAY);
            int avgBpm = record.getAvgBpm();
            if (avgBpm > 0) {
                // For example, readings of 72, 65 and 80 in one hour leave max 80 and min 65.
                max[hour] = max[hour] == 0 ? avgBpm : Math.max(max[hour], avgBpm);
                min[hour] = min[hour] == 0 ? avgBpm : Math.min(min[hour], avgBpm);
            }
        }

        // All 24 slots are added every time, with empty hours as 0/0, so the list length never
        // depends on the data.
        for (int i = 0; i < 24; i++) {
            trendDataList.add(i, new TrendData(tDay, min[i], max[i]));
        }
        // The Realm is closed only after the loop, because RealmResults read their rows from the
        // open Realm.
        realm.close();
        return trendDataList;
    }

    /**
     * Returns seven daily entries, Monday through Sunday, for the week that contains date, with
     * one getMinMaxOfDay query per day.
     */
    private List<TrendData> getWeek(Date date) {
        List<TrendData> trendDataList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; this remaps it to 1 for Monday
        // through 7 for Sunday, so Wednesday's 4 becomes 3.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        if (week == 1) {
            week = 7;
        } else {
            week = week - 1;
        }

        // Going back week - 1 days reaches Monday: 2 days back from Wednesday, 6 back from Sunday.
        calendar.add(Calendar.DATE, -week + 1);

        for (int i = 0; i < 7; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String tDay = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);
            int[] minMax = getMinMaxOfDay(tDay);

            trendDataList.add(new TrendData(tDay, minMax[0], minMax[1]));
            calendar.add(Calendar.DATE, 1);
        }

        return trendDataList;
    }

    /**
     * Returns one entry per day of date's month, starting at day 1, with unlabelled 0/0 entries
     * padded after the last day.
     */
    private List<TrendData> getMonth(Date date) {
        List<TrendData> trendDataList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // maxDay is the length of the month holding date, 28 to 31, and it bounds how many dated
        // entries are produced.
        int maxDay = calendar.getActualMaximum(Calendar.DATE);
        calendar.add(Calendar.DAY_OF_MONTH, -day + 1);

        // 28-day months get 28 slots, all others are padded with empty entries up to 32
        int size = 32;
        if (maxDay == 28) {
            size = 28;
        }
        for (int i = 1; i <= size; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            String tDay = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);

            // Past the month's end the calendar stops advancing and a blank entry is added. A
            // 30-day month gives 30 dated entries plus 2 blanks; a 29-day February gives 29 plus
            // 3.
            if (i > maxDay) {
                trendDataList.add(new TrendData("", 0, 0));
            } else {
                int[] minMax = getMinMaxOfDay(tDay);
                trendDataList.add(new TrendData(tDay, minMax[0], minMax[1]));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

        }
        return trendDataList;
    }

    /**
     * Builds twelve monthly entries labelled year-MM, each the min and max over that month's daily
     * results.
     */
    private List<TrendData> getYear(Date date) {
        List<TrendData> trendDataList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        Date startDate = new Date(year, 0, 1);
        calendar.setTime(startDate);
        for (int i = 1; i <= 12; i++) {
            String tMonth = year + "-" + Utils.padZero(i);

            // The calendar moves one month per pass, so this is the day count of its current
            // month, which limits the day-by-day scan in getMinMaxOfMonth.
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int[] minMax = getMinMaxOfMonth(tMonth, maxDay);
            trendDataList.add(new TrendData(tMonth, minMax[0], minMax[1]));
            calendar.add(Calendar.MONTH, 1);
        }

        return trendDataList;
    }

    /**
     * Returns {min, max} of avgBpm over the records whose testTime contains tDay, or {0, 0} when
     * there are none. Each call opens and closes its own Realm.
     */
    private int[] getMinMaxOfDay(String tDay) {
        int max = 0;
        int min = 0;

        Realm realm = Constant.getRealm();
        RealmResults<WatchHrRecord> hrRecords = null;
        if (mDeviceType.equals("36")) {
            hrRecords = realm.where(WatchHrRecord.class)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("dataType", 36)
                    .equalTo("isDelete", false)
                    .greaterThan("avgBpm", 0)
                    .contains("testTime", tDay)
                    .findAll();
        } else {
            hrRecords = realm.where(WatchHrRecord.class)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("isDelete", false)
                    .notEqualTo("dataType", 36)
                    .greaterThan("avgBpm", 0)
                    .contains("testTime", tDay)
                    .findAll();
        }

        for (WatchHrRecord record : hrRecords) {
            int avgBpm = record.getAvgBpm();
            if (avgBpm > 0) {
                max = max == 0 ? avgBpm : Math.max(max, avgBpm);
                min = min == 0 ? avgBpm : Math.min(min, avgBpm);
            }
        }

        realm.close();
        return new int[]{min, max};
    }

    /**
     * Combines daily results for days 1 to maxDay of tMonth, so a month costs maxDay separate
     * queries and a year runs one per day.
     */
    private int[] getMinMaxOfMonth(String tMonth, int maxDay) {
        int max = 0;
        int min = 0;

        for (int i = 1; i <= maxDay; i++) {
            String tDay = tMonth + "-" + Utils.padZero(i);
            int[] minMax = getMinMaxOfDay(tDay);
            // Days with no readings return 0 and are skipped, so they never drag min down to 0 or
            // count as a max.
            if (minMax[0] != 0)
                min = min == 0 ? minMax[0] : Math.min(minMax[0], min);
            if (minMax[1] != 0)
                max = max == 0 ? minMax[1] : Math.max(minMax[1], max);
        }
        return new int[]{min, max};
    }
}
