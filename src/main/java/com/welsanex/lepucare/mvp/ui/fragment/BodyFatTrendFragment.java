/*
 * Builds weight or body-fat trend series from LitePal BodyFatItem rows and hands them to the trend
 * view for a day, week, month or year window. The key_body_fat_type argument picks the measured
 * value (mType). initData also picks a SQL fragment (deviceFilter) that is appended to every
 * query. loadData anchors the window at the newest matching record and stores that in mChangeDate,
 * and loadPreOrNext steps mChangeDate back or forward. Each bucket becomes a TrendData holding the
 * truncated minimum and maximum of its positive values; queries run on the io scheduler and the
 * chart is updated on the main thread.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.TrendData;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.Utils;
import com.welsanex.lepucare.view.CommonTrendView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

public class BodyFatTrendFragment extends TrendBaseFragment {
    /**
     * Values of mType read from the key_body_fat_type argument; they choose which BodyFatItem
     * field getMinMax reads.
     */
    public static final int WEIGHT = 0;
    public static final int BODY_FAT = 1;

    private int mType;
    /**
     * Extra where-clause text appended after the four placeholder conditions of every query; it
     * stays empty unless initData matches mDeviceType.
     */
    String deviceFilter = "";

    public BodyFatTrendFragment() {
    }

    /**
     * Splits the local calendar day of date into 24 one-hour buckets starting at midnight and runs
     * one query per bucket; every entry carries the same year-month-day label.
     */
    private List<TrendData> getDay(Date date) {
        List<TrendData> trendDataList = new ArrayList<>();
        List<BodyFatItem> bfItemList;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Zeroes the hour, minute and second so that the first bucket starts at midnight.
        calendar.set(year, month - 1, day, 0, 0, 0);
        String time = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);
        long start = calendar.getTimeInMillis();
        long end;
        for (int i = 0; i < 24; i++) {
            end = start + 3600 * 1000; // 1 hour = 3600*1000
            // Rows are limited to the logged-in user, the current family id and then deviceFilter;
            // the timestamps are passed as strings because LitePal's where takes only string
            // arguments.
            bfItemList = LitePal.where("masterUserId = ? and fatLable =? and timeStamp >= ? and timeStamp <= ?"+deviceFilter, LoginUtil.getUserId(), BodyFatDataParser.getCurrentFamilyId(), "" + start, "" + end).order("timeStamp desc").find(BodyFatItem.class);
            double[] minMax = getMinMax(bfItemList);
            // The doubles are truncated by the int cast, so 62.9 becomes 62, and an hour with no
            // positive values gives 0, 0.
            trendDataList.add(new TrendData(time, (int) minMax[0], (int) minMax[1]));
            start = end;
        }
        return trendDataList;
    }

    /**
     * Returns {min, max} over values above zero, reading weight for WEIGHT and ratioOfFat for
     * BODY_FAT. An empty list, a list with only non-positive values, or any other mType gives {0,
     * 0}. Zero also means "not yet set", which is why the first positive value replaces it instead
     * of being compared. For weights 0, 62.5 and 60.1, the 0 is skipped, 62.5 sets both, and 60.1
     * then lowers min, giving {60.1, 62.5}.
     */
    private double[] getMinMax(List<BodyFatItem> bfItemList) {
        double min = 0;
        double max = 0;
        int size = bfItemList.size();
        for (int j = 0; j < size; j++) {
            double target = 0;
            switch (mType) {
                case WEIGHT:
                    target = bfItemList.get(j).weight;
                    break;
                case BODY_FAT:
                    target = bfItemList.get(j).ratioOfFat;
                    break;
            }
            if (target > 0) {
                if (max <= 0) {
                    max = target;
                } else {
                    max = Math.max(max, target);
                }

                if (min <= 0) {
                    min = target;
                } else {
                    min = Math.min(min, target);
                }
            }
        }
        return new double[] {min, max};
    }

    /**
     * Builds one entry per day starting from the first of date's month, querying each day's
     * 24-hour span. count is 28 for a 28-day month and 32 otherwise, and any index above lastDay
     * gets an unlabelled 0, 0 entry.
     */
    private List<TrendData> getMonth(Date date) {
        List<TrendData> trendDataList = new ArrayList<>();
        List<BodyFatItem> bfItemList;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        int today = calendar.get(Calendar.DAY_OF_MONTH);

        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Moves back today minus one days to the first of the month; for example, the 17th moves
        // back 16 days.
        calendar.add(Calendar.DAY_OF_MONTH, -today + 1);
        int count = lastDay == 28 ? 28 : 32;

        for (int i = 0; i < count; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            String time = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);
            // Clears the time of day so that start is local midnight, without changing the date.
            calendar.set(year, month - 1, day, 0, 0, 0);

            if (i > lastDay) {
                trendDataList.add(new TrendData("", 0, 0));
            } else {
                long start = calendar.getTimeInMillis();
                long end = start + 24 * 3600 * 1000; // 1day = 24*3600*1000

                bfItemList = LitePal.where("masterUserId = ? and fatLable =? and timeStamp >= ? and timeStamp <= ?"+deviceFilter, LoginUtil.getUserId(), BodyFatDataParser.getCurrentFamilyId(), "" + start, "" + end).order("timeStamp desc").find(BodyFatItem.class);

                double[] minMax = getMinMax(bfItemList);
                trendDataList.add(new TrendData(time, (int) minMax[0], (int) minMax[1]));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return trendDataList;
    }

    /**
     * Covers Monday through Sunday of the week that contains date, with one 24-hour bucket per
     * day.
     */
    private List<TrendData> getWeek(Date date) {
        List<TrendData> trendDataList = new ArrayList<>();
        List<BodyFatItem> bfItemList;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        int today = calendar.get(Calendar.DAY_OF_WEEK);
        if (today == Calendar.SUNDAY) {
            today = 7;// day_of_week一周从周日开始，中国1~7为周一至周日，所以此处需要补上
        } else {
            today--;
        }
        // Rewinds to Monday: a Wednesday (DAY_OF_WEEK 4) becomes 3 and moves back 2 days, and a
        // Sunday becomes 7 and moves back 6 days.
        calendar.add(Calendar.DAY_OF_MONTH, -today + 1);

        for (int i = 0; i < 7; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            String time = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);

            calendar.set(year, month - 1, day, 0, 0, 0);
            long start = calendar.getTimeInMillis();
            long end = start + 24 * 3600 * 1000; // 1day = 24*3600*1000
            bfItemList = LitePal.where("masterUserId = ? and fatLable =? and timeStamp >= ? and timeStamp <= ?"+deviceFilter, LoginUtil.getUserId(), BodyFatDataParser.getCurrentFamilyId(), "" + start, "" + end).order("timeStamp desc").find(BodyFatItem.class);

            double[] minMax = getMinMax(bfItemList);
            trendDataList.add(new TrendData(time, (int) minMax[0], (int) minMax[1]));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return trendDataList;
    }


    /**
     * Twelve monthly buckets for date's year, each running from midnight on the first of month i
     * up to the first of the following month.
     */
    private List<TrendData> getYear(Date date) {
        List<TrendData> trendDataList = new ArrayList<>();
        List<BodyFatItem> bfItemList;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);

        for (int i = 0; i < 12; i++) {
            // i is passed directly as the month, which Calendar numbers from 0 for January, and
            // the time of day is zeroed.
            calendar.set(year, i, 1, 0, 0, 0);
            String time = year + "-" + Utils.padZero(i);
            long start = calendar.getTimeInMillis();

            // end is the start of the next month; Calendar rolls December over into January of the
            // next year.
            calendar.add(Calendar.MONTH, 1);
            long end = calendar.getTimeInMillis();

            bfItemList = LitePal.where("masterUserId = ? and fatLable =? and timeStamp >= ? and timeStamp <= ?"+deviceFilter, LoginUtil.getUserId(), BodyFatDataParser.getCurrentFamilyId(), "" + start, "" + end).order("timeStamp desc").find(BodyFatItem.class);

            double[] minMax = getMinMax(bfItemList);
            trendDataList.add(new TrendData(time, (int) minMax[0], (int) minMax[1]));
            calendar.add(Calendar.MONTH, 1);
        }
        return trendDataList;
    }

    /**
     * The bundle becomes the fragment arguments, and initData reads key_body_fat_type from them.
     */
    public static BodyFatTrendFragment newInstance(Bundle bundle) {
        BodyFatTrendFragment fragment = new BodyFatTrendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives 0, which is WEIGHT; 0 is also mType's default when there are no
            // arguments at all.
            mType = arguments.getInt("key_body_fat_type", 0);
        }
        switch (mType) {
            case WEIGHT:
                // Each pair shares its RGB part and differs only in the alpha byte, 0xFF versus
                // 0x4D.
                mTrendView.setFirstColor(0xFF27D6C0, 0x4D27D6C0);
                break;
            case BODY_FAT:
                mTrendView.setFirstColor(0xFFFFAB39, 0x4DFFAB39);
                break;
        }
        // Calling equals on the literal lets a null mDeviceType fall through without throwing; an
        // unmatched type leaves deviceFilter empty.
        if ("4".equals(mDeviceType)) {
            deviceFilter = " and localDeviceType != 3";
        } else if ("10".equals(mDeviceType)) {
            deviceFilter = " and localDeviceType = 3";
        } else if ("44".equals(mDeviceType)) {
            deviceFilter = " and localDeviceType = 44";
        }
    }

    @Override
    public View initView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oximetry_trend, container, false);
        return view;
    }

    /**
     * Queries on the io scheduler and draws on the main thread. Here mTimeType is the parameter: 0
     * is day, 1 week, 2 month and 3 year. The window is anchored at the newest matching record, or
     * at now when there is none, and mChangeDate is reset to that anchor so that later period
     * steps start from it.
     */
    @Override
    public void loadData(final int mTimeType) {
        Single.just(mTimeType)
            .map(new Function<Integer, List<TrendData>>() {
                @Override
                public List<TrendData> apply(@NotNull Integer timeType) {
                    List<TrendData> trendDataList = null;
                        // With timeStamp descending, findFirst returns the newest row that matches
                        // the same user, family and device filter as the bucket queries.
                        BodyFatItem bodyFatItem = LitePal.where("masterUserId = ? and  fatLable = ?"+deviceFilter, LoginUtil.getUserId(), BodyFatDataParser.getCurrentFamilyId()).order("timeStamp desc").findFirst(BodyFatItem.class);
                        if (bodyFatItem != null) {
                            mLatestDate = new Date(bodyFatItem.timeStamp);
                        } else {
                            mLatestDate = new Date();
                        }
                        mChangeDate = mLatestDate;
                        // A time type outside 0 to 3 leaves the list null; RxJava's map treats a
                        // null result as an error, so onSuccess is not called and the chart keeps
                        // its current data.
                        switch (timeType) {
                            case 0:
                                trendDataList = getDay(mLatestDate);
                                break;
                            case 1:
                                trendDataList = getWeek(mLatestDate);
                                break;
                            case 2:
                                trendDataList = getMonth(mLatestDate);
                                break;
                            case 3:
                                trendDataList = getYear(mLatestDate);
                                break;
                        }

                    return trendDataList;
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<List<TrendData>>() {
                @Override
                public void onSubscribe(@NotNull Disposable d) {

                }

                @Override
                public void onSuccess(@NotNull List<TrendData> list) {
                    // OXY_LOWEST stays only when mType is neither WEIGHT nor BODY_FAT.
                    CommonTrendView.DataType type = CommonTrendView.DataType.OXY_LOWEST;
                    if (mType == WEIGHT) {
                        type = CommonTrendView.DataType.SCALE_WEIGHT;
                    } else if (mType == BODY_FAT) {
                        type = CommonTrendView.DataType.SCALE_BODY_FAT;
                    }
                    // Switches on the captured parameter, so the chart's time type matches the
                    // window that was just computed.
                    switch (mTimeType) {
                        case 0:
                            mTrendView.setData(type, CommonTrendView.TimeType.DAY, list);
                            break;
                        case 1:
                            mTrendView.setData(type, CommonTrendView.TimeType.WEEK, list);
                            break;
                        case 2:
                            mTrendView.setData(type, CommonTrendView.TimeType.MONTH, list);
                            break;
                        case 3:
                            mTrendView.setData(type, CommonTrendView.TimeType.YEAR, list);
                            break;
                    }
                }

                @Override
                public void onError(@NotNull Throwable e) {

                }
            });
    }

    /**
     * 下一周/月/年的数据
     */
    @Override
    public void loadNextPeriodData() {
        // An argument of +1 steps one period forward from mChangeDate.
        loadPreOrNext(1);
    }

    /**
     * forward is +1 or -1; it moves mChangeDate by a day, 7 days, a month or a year for the
     * current time type.
     */
    public void loadPreOrNext(int forward) {
        // Reads the mTimeType field, since this method has no time-type parameter. mChangeDate is
        // updated before the bucket query, so successive calls keep stepping from the last
        // position.
        Observable.just(forward)
            .map(new Function<Integer, List<TrendData>>() {
                @Override
                public List<TrendData> apply(@NotNull Integer integer) {
                    Calendar calendar = Calendar.getInstance();
                    List<TrendData> trendDataList = null;
                    switch (mTimeType) {
                        case 0:
                            calendar.setTime(mChangeDate);
                            calendar.add(Calendar.DAY_OF_MONTH, integer);
                            mChangeDate = calendar.getTime();
                            trendDataList = getDay(mChangeDate);
                            break;
                        case 1:
                            calendar.setTime(mChangeDate);
                            // A week is seven days; getWeek then rebuilds the new date's week
                            // starting from Monday.
                            calendar.add(Calendar.DAY_OF_MONTH, integer * 7);
                            mChangeDate = calendar.getTime();
                            trendDataList = getWeek(mChangeDate);
                            break;
                        case 2:
                            calendar.setTime(mChangeDate);
                            // Steps a whole calendar month.
                            calendar.add(Calendar.MONTH, integer);
                            // Calendar clamps the day when the target month is shorter: the 31st
                            // stepped into a 30-day month becomes the 30th, and later steps
                            // continue from that day.
                            mChangeDate = calendar.getTime();
                            trendDataList = getMonth(mChangeDate);
                            break;
                        case 3:
                            calendar.setTime(mChangeDate);
                            calendar.add(Calendar.YEAR, integer);
                            mChangeDate = calendar.getTime();
                            trendDataList = getYear(mChangeDate);
                            break;
                    }
                    // An unmatched mTimeType returns null, which RxJava's map turns into onError,
                    // so the chart is left unchanged.
                    return trendDataList;
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<List<TrendData>>() {
                @Override
                public void onSubscribe(@NotNull Disposable d) {

                }

                @Override
                public void onNext(@NotNull List<TrendData> list) {
                    // Uses the same mapping from mType to chart data type as loadData's onSuccess.
                    CommonTrendView.DataType type = CommonTrendView.DataType.OXY_LOWEST;
                    if (mType == WEIGHT) {
                        type = CommonTrendView.DataType.SCALE_WEIGHT;
                    } else if (mType == BODY_FAT) {
                        type = CommonTrendView.DataType.SCALE_BODY_FAT;
                    }
                    switch (mTimeType) {
                        case 0:
                            mTrendView.setData(type, CommonTrendView.TimeType.DAY, list);
                            break;
                        case 1:
                            mTrendView.setData(type, CommonTrendView.TimeType.WEEK, list);
                            break;
                        case 2:
                            mTrendView.setData(type, CommonTrendView.TimeType.MONTH, list);
                            break;
                        case 3:
                            mTrendView.setData(type, CommonTrendView.TimeType.YEAR, list);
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
     * 上一周/月/年的数据
     */
    @Override
    public void loadPrePeriodData() {
        // An argument of -1 steps one period back from mChangeDate.
        loadPreOrNext(-1);
    }
}
