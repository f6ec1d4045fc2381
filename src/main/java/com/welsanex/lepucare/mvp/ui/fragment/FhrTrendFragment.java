/*
 * Builds the FHR trend chart from FhrRecord rows in Realm for the logged-in user and the saved
 * family member, limited to deviceType 17 and non-deleted records. It offers four views: 24 hourly
 * buckets of a day, 7 days of a week, the days of a month and the 12 months of a year. Each entry
 * holds the lowest and highest avgHr in its time window, or -1 for both when the window is empty.
 * loadData anchors the inherited mChangeDate on the newest measurement, or on the current time if
 * there is none, and paging moves that date by one period before rebuilding. Queries run on the io
 * scheduler, and mTrendView is updated on the main thread.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsanex.lepucare.ble.bean.data.TrendData;
import com.welsanex.lepucare.ble.util.DateUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.Utils;
import com.welsanex.lepucare.view.CommonTrendView;
import com.evvelor.lib.duoek.model.FhrRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public class FhrTrendFragment extends TrendBaseFragment {

    /**
     * Empty public constructor, which Android needs in order to recreate the fragment.
     */
    public FhrTrendFragment() {
    }

    /**
     * Factory that sets the argument bundle, which may be null, before the fragment is attached.
     */
    public static FhrTrendFragment newInstance(@Nullable Bundle args) {
        FhrTrendFragment mFragment = new FhrTrendFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Uses the shared common_trend_view layout rather than a screen-specific one.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.welsanex.lepucare.R.layout.common_trend_view, container, false);
    }

    /**
     * type 0 to 3 picks day, week, month or year; the anchor lookup and the list build both happen
     * in one map step on the io thread.
     */
    @Override
    public void loadData(int type) {
        Single.just(type)
                .map(new Function<Integer, List<TrendData>>() {
                    @Override
                    public List<TrendData> apply(@NotNull Integer integer) {
                        Realm r = Constant.getRealm();

                        // Finds the newest matching record by measureStartTime; it only sets the
                        // anchor date, and the bucket methods query again for their own windows.
                        FhrRecord result = r.where(FhrRecord.class)
                                .equalTo("deviceType", 17)
                                .equalTo("userId", LoginUtil.getUserId())
                                .equalTo("familyID", MemberUtil.getSavedUserId())
                                .equalTo("isDeleted", false)
                                .sort("measureStartTime", Sort.DESCENDING).findFirst();

                        // With no records at all, the chart opens on the period containing the
                        // current time and shows empty -1 entries.
                        if (result != null) {
                            mChangeDate = new Date(result.getMeasureStartTime());
                        } else {
                            mChangeDate = new Date();
                        }
                        // The Realm is closed only after the record's time has been copied into
                        // mChangeDate.
                        r.close();


                        List<TrendData> trendDatas = null;
                        switch (type) {
                            case 0:
                                trendDatas = getDay(mChangeDate);
                                break;
                            case 1: //周
                                trendDatas = getWeek(mChangeDate);
                                break;
                            case 2://月
                                trendDatas = getMonth(mChangeDate);
                                break;
                            case 3:
                                trendDatas = getYear(mChangeDate);
                                break;
                            default:
                                break;
                        }
                        // A null result for an unknown type is rejected by RxJava 2, so the Single
                        // ends in onError instead of onSuccess.
                        return trendDatas;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TrendData>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NotNull List<TrendData> trendDatas) {
                        switch (type) {
                            case 0:
                                mTrendView.setData(CommonTrendView.DataType.FHR, CommonTrendView.TimeType.DAY, trendDatas);
                                break;
                            case 1: //周
                                mTrendView.setData(CommonTrendView.DataType.FHR, CommonTrendView.TimeType.WEEK, trendDatas);
                                break;
                            case 2://月
                                mTrendView.setData(CommonTrendView.DataType.FHR, CommonTrendView.TimeType.MONTH, trendDatas);
                                break;
                            case 3:
                                mTrendView.setData(CommonTrendView.DataType.FHR, CommonTrendView.TimeType.YEAR, trendDatas);
                                break;
                            default:
                                break;
                        }
                    }

                    // Failures are ignored, and the chart keeps its previous content.
                    @Override
                    public void onError(@NotNull Throwable e) {

                    }
                });


    }


    /**
     * Moves one period back; the step size depends on the inherited mTimeType.
     */
    @Override
    public void loadPrePeriodData() {
        loadPreOrNext(-1);
    }

    @Override
    public void loadNextPeriodData() {
        loadPreOrNext(1);
    }


    //天,有24个数据
    private List<TrendData> getDay(Date date) {

        // Moves the calendar to 00:00:00 of the given date's day; all 24 entries share that day's
        // date text and differ only by hour.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        c.set(year, month - 1, day, 0, 0, 0);

        String dateText = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);
        List<TrendData> trendDataList = new ArrayList<>();

        Realm r = Constant.getRealm();
        RealmResults<FhrRecord> result;
        // Each bucket spans 3,600,000 ms. Both bounds are inclusive, so a record exactly on the
        // hour counts in the bucket that ends there and in the one that starts there.
        long start = c.getTimeInMillis();
        for (int i = 0; i < 24; i++) { // 小时循环

            long end = start + 60 * 60 * 1000;

            result = r.where(FhrRecord.class)
                    .equalTo("isDeleted", false)
                    .equalTo("userId", LoginUtil.getUserId())
                    .equalTo("familyID", MemberUtil.getSavedUserId())
                    .equalTo("deviceType", 17)
                    .greaterThanOrEqualTo("measureStartTime", start)
                    .lessThanOrEqualTo("measureStartTime", end)
                    .findAll();

            int k = result.size();
            // -1 marks an empty window. Example: avgHr values 140, 152 and 135 give max 152 and
            // min 135; with no rows, both stay -1.
            int max = -1;
            int min = -1;

            for (int j = 0; j < k; j++) {
                FhrRecord detail = result.get(j);
                int fhr = detail.getAvgHr();
                max = Math.max(max, fhr);
                if (min == -1) {
                    min = fhr;
                } else {
                    min = Math.min(min, fhr);
                }
            }
            trendDataList.add(new TrendData(dateText, min, max));
            // The next bucket starts where this one ended, stepping by a fixed number of
            // milliseconds rather than by calendar hours.
            start = end;
        }
        // One Realm instance serves all 24 queries and is closed after the loop.
        r.close();
        return trendDataList;
    }

    /**
     * Returns seven daily entries from Monday to Sunday of the week containing date, each with the
     * min and max avgHr of that day.
     */
    private List<TrendData> getWeek(Date date) { //一周
        List<TrendData> trendDataList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtil.getStartOfDay(date));
        // Same Monday-first remap as the fatigue chart: Sunday 1 becomes 7 and the other days drop
        // by 1. For example, a Friday (6 becomes 5) moves back 4 days.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            dayOfWeek = 7;
        } else {
            dayOfWeek -= 1;
        }
        c.add(Calendar.DATE, -dayOfWeek + 1);  //调整时间为周一
        Realm r = Constant.getRealm();
        RealmResults<FhrRecord> result;
        for (int i = 0; i < 7; i++) { //开始循环

            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DATE);
            String date1 = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);
            // Resets to midnight of the current day before taking the window start. The window is
            // 86,400,000 ms and inclusive at both ends, so a record exactly at the next midnight
            // also counts in the following day.
            c.set(year, month - 1, day, 0, 0, 0);
            long start = c.getTimeInMillis();
            long end = start + 24 * 60 * 60 * 1000;
            result = r.where(FhrRecord.class)
                    .equalTo("isDeleted", false)
                    .equalTo("userId", LoginUtil.getUserId())
                    .equalTo("familyID", MemberUtil.getSavedUserId())
                    .equalTo("deviceType", 17)
                    .greaterThanOrEqualTo("measureStartTime", start)
                    .lessThanOrEqualTo("measureStartTime", end)
                    .findAll();

            int k = result.size();
            int max = -1;
            int min = -1;

            for (int j = 0; j < k; j++) {
                FhrRecord detail = result.get(j);
                int fhr = detail.getAvgHr();
                max = Math.max(max, fhr);
                if (min == -1) {
                    min = fhr;
                } else {
                    min = Math.min(min, fhr);
                }
            }
            trendDataList.add(new TrendData(date1, min, max));
            c.add(Calendar.DATE, 1);
        }
        r.close();
        return trendDataList;
    }

    /**
     * Returns an entry for every day of the month containing date, padded with blank -1 entries so
     * that months longer than 28 days give 32 entries in all.
     */
    private List<TrendData> getMonth(Date date) {//一月
        //1.本月有多少天，先统计 1号到月末 之前有数据的数据
        List<TrendData> trendDataList = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtil.getStartOfDay(date));
        int currentDay = cal.get(Calendar.DATE);
        int lastDay = cal.getActualMaximum(Calendar.DATE);
        //调整时间为本月第一天
        cal.add(Calendar.DAY_OF_MONTH, -currentDay + 1);

        int dayCount;
        // Example: a 31-day month gives 31 real entries plus 1 blank, a 29-day month 29 plus 3,
        // and a 28-day month exactly 28.
        if (lastDay == 28) {
            dayCount = 28;
        } else {
            dayCount = 32;
        }
        Realm r = Constant.getRealm();
        RealmResults<FhrRecord> result;
        for (int i = 1; i <= dayCount; i++) { // 天循环
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            String dateString = (year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day));
            cal.set(year, month - 1, day, 0, 0, 0);
            // Padding entries use -1 with an empty date, the same marker as an empty window, and
            // the calendar is not advanced for them.
            if (i > lastDay) {
                trendDataList.add(new TrendData("", -1, -1));

            } else {
                long start = cal.getTimeInMillis();
                long end = start + 24 * 60 * 60 * 1000; //一天毫秒数

                result = r.where(FhrRecord.class)
                        .equalTo("isDeleted", false)
                        .equalTo("userId", LoginUtil.getUserId())
                        .equalTo("familyID", MemberUtil.getSavedUserId())
                        .equalTo("deviceType", 17)
                        .greaterThanOrEqualTo("measureStartTime", start)
                        .lessThanOrEqualTo("measureStartTime", end)
                        .findAll();
                int k = result.size();
                int max = -1;
                int min = -1;
                for (int j = 0; j < k; j++) {
                    FhrRecord detail = result.get(j);
                    int fhr = detail.getAvgHr();
                    max = Math.max(max, fhr);
                    if (min == -1) {
                        min = fhr;
                    } else {
                        min = Math.min(min, fhr);
                    }
                }
                trendDataList.add(new TrendData(dateString, min, max));
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }

        }
        r.close();
        return trendDataList;
    }

    /**
     * Returns twelve monthly entries for the calendar year of date, each labelled by year and
     * month number.
     */
    private List<TrendData> getYear(Date date) {
        //1.本年有多少月，先统计 1月到12月 之前有数据的数据
        List<TrendData> trendDataList = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR); //本年
        Realm r = Constant.getRealm();
        RealmResults<FhrRecord> result;
        for (int i = 1; i <= 12; i++) {
            // Each window runs from midnight on the first of month i to the first of the next
            // month. Adding one month after reading start makes December's end fall in January of
            // the next year, and the inclusive end also counts a record at exactly that instant.
            cal.set(year, i - 1, 1, 0, 0, 0);
            String dateString = year + "-" + Utils.padZero(i);
            long start = cal.getTimeInMillis();
            cal.add(Calendar.MONTH, 1);
            long end = cal.getTimeInMillis();
            result = r.where(FhrRecord.class)
                    .equalTo("isDeleted", false)
                    .equalTo("userId", LoginUtil.getUserId())
                    .equalTo("familyID", MemberUtil.getSavedUserId())
                    .equalTo("deviceType", 17)
                    .greaterThanOrEqualTo("measureStartTime", start)
                    .lessThanOrEqualTo("measureStartTime", end)
                    .findAll();
            int k = result.size();
            int max = -1;
            int min = -1;
            for (int j = 0; j < k; j++) {
                FhrRecord detail = result.get(j);
                int fhr = detail.getAvgHr();
                max = Math.max(max, fhr);
                if (min == -1) {
                    min = fhr;
                } else {
                    min = Math.min(min, fhr);
                }
            }
            trendDataList.add(new TrendData(dateString, min, max));
        }
        r.close();
        return trendDataList;
    }


    /**
     * condition -1 or 1 shifts mChangeDate by one day, 7 days, one month or one year according to
     * mTimeType, then rebuilds that period; loadData must already have set mChangeDate.
     */
    private void loadPreOrNext(final int condition) {
        Observable.just(condition)
                .map(new Function<Integer, List<TrendData>>() {
                    @Override
                    public List<TrendData> apply(@NotNull Integer integer) {
                        List<TrendData> trendData = null;
                        Calendar cal = Calendar.getInstance();
                        // Any other mTimeType value returns null, so the stream errors and the
                        // chart is not updated.
                        switch (mTimeType) {
                            case 0:
                                cal.setTime(mChangeDate);
                                cal.add(Calendar.DATE, condition);
                                mChangeDate = cal.getTime();
                                trendData = getDay(mChangeDate);
                                break;
                            case 1: //周
                                cal.setTime(mChangeDate);
                                cal.add(Calendar.DATE, 7 * condition);
                                mChangeDate = cal.getTime();
                                trendData = getWeek(mChangeDate);
                                break;
                            case 2://月
                                cal.setTime(mChangeDate);
                                cal.add(Calendar.MONTH, condition);
                                mChangeDate = cal.getTime();
                                trendData = getMonth(mChangeDate);
                                break;
                            case 3:
                                cal.setTime(mChangeDate);
                                cal.add(Calendar.YEAR, condition);
                                mChangeDate = cal.getTime();
                                trendData = getYear(mChangeDate);
                                break;
                            default:
                                break;
                        }
                        return trendData;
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
                        // The axis is chosen from mTimeType on the main thread and is expected to
                        // be the same value read in the map step.
                        switch (mTimeType) {
                            case 0:
                                mTrendView.setData(CommonTrendView.DataType.FHR, CommonTrendView.TimeType.DAY, trendData);
                                break;
                            case 1: //周
                                mTrendView.setData(CommonTrendView.DataType.FHR, CommonTrendView.TimeType.WEEK, trendData);
                                break;
                            case 2://月
                                mTrendView.setData(CommonTrendView.DataType.FHR, CommonTrendView.TimeType.MONTH, trendData);
                                break;
                            case 3:
                                mTrendView.setData(CommonTrendView.DataType.FHR, CommonTrendView.TimeType.YEAR, trendData);
                                break;
                            default:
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
}
