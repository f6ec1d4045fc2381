/*
 * Builds the fatigue trend chart for the logged-in user from WatchFatigueRecord rows stored in
 * Realm, either as a week of seven daily entries or as a month of day entries. loadData finds the
 * newest record with a positive fatigue value and stores its test time in the inherited
 * mLatestDate and mChangeDate. It then builds the period that contains that date.
 * loadPrePeriodData and loadNextPeriodData shift mChangeDate one period back or forward and
 * rebuild, so loadData must run first. Realm queries run on the RxJava io scheduler, and the
 * finished list goes to mTrendView on the main thread.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsanex.lepucare.ble.bean.data.TrendData;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.Utils;
import com.welsanex.lepucare.view.CommonTrendView;
import com.evvelor.lib.duoek.model.WatchFatigueRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.lepucare.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Sort;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class FatigueTrendFragment extends TrendBaseFragment {
    /**
     * Empty public constructor, which Android needs in order to recreate the fragment from saved
     * state.
     */
    public FatigueTrendFragment() {
    }

    /**
     * Factory that attaches the given argument bundle before the fragment is added.
     */
    public static FatigueTrendFragment newInstance(Bundle args) {
        FatigueTrendFragment mFragment = new FatigueTrendFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Inflates the fatigue-specific layout; mTrendView, which receives the results, is an
     * inherited field and is not assigned here.
     */
    @Override
    public View initView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fatigue_trend, container, false);
    }

    /**
     * type 1 selects a week and type 2 a month; any other value is passed through but produces no
     * chart update.
     */
    @Override
    public void loadData(int type) {
        getData(type);
    }

    /**
     * Two chained map steps run on the io scheduler: the first fixes the anchor date from the
     * newest record, and the second builds the list for that date.
     */
    private void getData(int type) {
        Observable.just(type)
                .map(new Function<Integer, Date>() {
                    @Override
                    public Date apply(@NotNull Integer integer) throws ParseException {
                        // Picks the newest non-deleted record of the logged-in user with fatigue
                        // above zero, so the anchor lands on a day that has a reading.
                        WatchFatigueRecord record = Constant.getRealm()
                                .where(WatchFatigueRecord.class)
                                .equalTo("UserID", LoginUtil.getUserId())
                                .equalTo("isDelete", false)
                                .greaterThan("fatigue", 0.0F)
                                .sort("time", Sort.DESCENDING)
                                .findFirst();
                        Constant.closeRealm();
                        // 找到最新的日期，然后变化结束时间
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
                        mLatestDate = df.parse(record.getTestTime());
                        // mChangeDate starts equal to the newest date and is the value the paging
                        // methods move; mLatestDate is not changed by them.
                        mChangeDate = mLatestDate;
                        return mChangeDate;
                    }
                })
                .map(new Function<Date, List<TrendData>>() {
                    @Override
                    public List<TrendData> apply(@NotNull Date date) {

                        // Any type other than 1 or 2 returns null, which RxJava 2 does not accept
                        // as a map result, so the stream errors instead of reaching onNext.
                        switch (type) {
                            case 1:
                                return getWeek(date);
                            case 2:
                                return getMonth(date);
                            default:
                                return null;
                        }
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
                        // Uses the type captured from loadData to pick the week or month axis, so
                        // it matches the list built in the second map step.
                        switch (type) {
                            case 1:
                                mTrendView.setData(CommonTrendView.DataType.FATIGUE, CommonTrendView.TimeType.WEEK, trendData);
                                break;
                            case 2:
                                mTrendView.setData(CommonTrendView.DataType.FATIGUE, CommonTrendView.TimeType.MONTH, trendData);
                                break;
                            default:
                                break;
                        }
                    }

                    // Errors, including a failed parse or query, are dropped here, and the chart
                    // keeps its previous content.
                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Moves one period back; the period length comes from the inherited mTimeType, not from a
     * parameter.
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
     * Returns seven entries, Monday through Sunday of the week that contains lastDate, each
     * holding its date text and that day's fatigue min and max.
     */
    private List<TrendData> getWeek(Date lastDate) {//一周
        List<TrendData> trendDataList = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(lastDate);

        // Calendar numbers Sunday as 1 and Saturday as 7; this remaps the week to Monday 1 through
        // Sunday 7. Example: a Wednesday gives 4, remapped to 3, so the next add moves back 2
        // days; a Sunday gives 7 and moves back 6 days.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            dayOfWeek = 7;
        } else {
            dayOfWeek -= 1;
        }
        cal.add(Calendar.DATE, -dayOfWeek + 1);//调整时间为周一
        for (int i = 0; i < 7; i++) {
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            // getMinMaxOfDay matches this text against testTime with contains, so its format must
            // match the date part of the stored string.
            String date = (year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day));

            int[] minAndMax = getMinMaxOfDay(date);
            trendDataList.add(new TrendData(date, minAndMax[0], minAndMax[1]));
            cal.add(Calendar.DAY_OF_MONTH, 1);

        }
        return trendDataList;
    }

    /**
     * Returns one entry per calendar day of the month that contains changeDate, followed by blank
     * entries, so any month other than a 28-day one yields 32 entries.
     */
    private List<TrendData> getMonth(Date changeDate) {
        //1.本月有多少天，先统计 1号到月末 之前有数据的数据
        List<TrendData> trendDataList = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        cal.setTime(changeDate);
        // Example: for day 17 of a 30-day month, currentDay is 17 and lastDay is 30, and the add
        // below moves back 16 days to day 1.
        int currentDay = cal.get(Calendar.DATE);
        int lastDay = cal.getActualMaximum(Calendar.DATE);
        //调整时间为本月第一天
        cal.add(Calendar.DAY_OF_MONTH, -currentDay + 1);

        int dayCount;
        // A 28-day month gives exactly 28 entries; months of 29, 30 or 31 days are padded to 32,
        // so a 30-day month gets 30 real entries followed by 2 blanks.
        if (lastDay == 28) {
            dayCount = 28;
        } else {
            dayCount = 32;
        }

        for (int i = 1; i <= dayCount; i++) {
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            String date = (year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day));
            // Past the month end the calendar is no longer advanced, and blank entries with an
            // empty date and values of 0 are added.
            if (i > lastDay) {
                trendDataList.add(new TrendData("", 0, 0));
            } else {
                int[] minAndMax = getMinMaxOfDay(date);
                trendDataList.add(new TrendData(date, minAndMax[0], minAndMax[1]));
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }

        }
        return trendDataList;
    }

    /**
     * Min and max fatigue of one day; searchText is the date text from getWeek or getMonth,
     * matched as a substring of testTime.
     */
    private int[] getMinMaxOfDay(String searchText) { //取一天的最大和最小值

        int min = 0;
        int max = 0;
        List<WatchFatigueRecord> results = Constant.getRealm()
                .where(WatchFatigueRecord.class)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("isDelete", false)
                .greaterThan("fatigue", 0.0F)
                .contains("testTime", searchText)
                .findAll();
        Constant.closeRealm();
        // Zero marks an unset value because both start at 0. Example: fatigue values 3.7, 5.2 and
        // 2.9 truncate to 3, 5 and 2, giving min 2 and max 5; a day with no rows returns {0, 0}.
        for (WatchFatigueRecord recordDetail : results) {
            if (max == 0) {
                max = (int) recordDetail.getFatigue();
            } else {
                max = Math.max(max, (int) recordDetail.getFatigue());
            }
            if (min == 0) {
                min = (int) recordDetail.getFatigue();
            } else {
                min = Math.min(min, (int) recordDetail.getFatigue());
            }
        }
        return new int[]{min, max};
    }

    /**
     * condition is -1 for the previous period and 1 for the next; it shifts mChangeDate in place,
     * so repeated calls keep walking from the last position.
     */
    private void loadPreOrNext(final int condition) {
        Observable.just(condition)
                .map(new Function<Integer, List<TrendData>>() {
                    @Override
                    public List<TrendData> apply(@NotNull Integer integer) {
                        List<TrendData> trendData = null;
                        Calendar cal = Calendar.getInstance();
                        // Week mode moves 7 days and month mode one calendar month; any other
                        // mTimeType leaves mChangeDate unchanged and returns null, so the stream
                        // errors and nothing is shown.
                        switch (mTimeType) {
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
                        // Reads mTimeType again on the main thread to choose the axis, so it is
                        // expected to match the value used in the map step.
                        switch (mTimeType) {
                            case 1: //周
                                mTrendView.setData(CommonTrendView.DataType.FATIGUE, CommonTrendView.TimeType.WEEK, trendData);
                                break;
                            case 2://月
                                mTrendView.setData(CommonTrendView.DataType.FATIGUE, CommonTrendView.TimeType.MONTH, trendData);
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
