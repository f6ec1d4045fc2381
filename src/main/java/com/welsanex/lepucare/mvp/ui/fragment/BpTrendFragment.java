/*
 * Builds blood-pressure trend charts for a day, a week, a month or a year. It draws on two
 * sources: watch readings read through ViewData, and device records (BpmRecord) queried from
 * Realm. getData first finds the newest reading to anchor the period in mLatestDate and
 * mChangeDate, then builds a systolic and a diastolic min/max series; loadPreOrNext shifts
 * mChangeDate by one period and rebuilds the same pair. Both do the work on an RxJava io thread
 * and pass the two lists to mTrendView on the main thread: diastolic through setBpDpData, then
 * systolic through setData. mDeviceType selects the source: -1 merges watch and device series
 * through sdpAllList and dbpAllList, 1 uses only the watch, and any other value uses device
 * records of that type.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welsanex.lepucare.ble.bean.data.BPData;
import com.welsanex.lepucare.ble.bean.data.TrendData;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.Utils;
import com.welsanex.lepucare.view.CommonTrendView;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.lepucare.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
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
 * 血压趋势Fragment
 */
public class BpTrendFragment extends TrendBaseFragment {

    /**
     * The constructor is public so the system can recreate the fragment. Callers build instances
     * through newInstance, which attaches the argument bundle.
     */
    public BpTrendFragment() {

    }

    /**
     *
     * @param bundle 数据
     * @return BpTrendFragment
     * 根据不同参数获取实例对象
     */
    public static BpTrendFragment newInstance(Bundle bundle) {
        BpTrendFragment bpTrendFragment = new BpTrendFragment();
        bpTrendFragment.setArguments(bundle);
        return bpTrendFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_bp_trend, container, false);
    }

    /**
     *
     * @param timeType 0:日周期, 1:周周期, 2:月周期, 3:年周期
     * 加载数据
     */

    @Override
    public void loadData(int timeType){
        // Initial load: the period is re-anchored on the newest stored reading, whereas the paging
        // methods below move from the current mChangeDate.
        getData(timeType);
    }

    @Override
    public void loadNextPeriodData() {
        // A flag of +1 moves mChangeDate forward by one unit of mTimeType: 1 day, 7 days, 1 month
        // or 1 year.
        loadPreOrNext(1);
    }

    @Override
    public void loadPrePeriodData() {
        // A flag of -1 moves mChangeDate back by one unit of mTimeType and redraws that period.
        loadPreOrNext(-1);
    }

    /**
     * 获取Data
     * @param timeType 0:日周期, 1:周周期, 2:月周期, 3:年周期
     */
    private void getData( final int timeType) {
        // Observable.just emits one dummy value so that both map steps, which query the database,
        // run on the io scheduler given in subscribeOn; the view is only touched in onNext, on the
        // main thread. Any exception thrown inside the map steps ends the stream in onError.
        Observable.just("")
                .map(new Function<String, Date>() {
                    @Override
                    public Date apply(@NotNull String string) throws ParseException {
                        // Used to parse watch time strings and, through a format-then-parse round
                        // trip, to cut the current time down to whole seconds.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date myDate = new Date();
                        // 手表的数据
                        List<BeanBp> watchDatas = queryWatchAllBp();
                        String watchLatest = null;
                        Date watchLatestDate = null;
                        if (watchDatas.size() > 0) {
                            // 结束时间（最新记录时间）
                            watchLatest = watchDatas.get(watchDatas.size() - 1).getRecordCreateTime();
                            // A time string that doesn't start with the yyyy-MM-dd HH:mm:ss layout
                            // throws ParseException here, which reaches the empty onError and
                            // leaves the chart as it was.
                            watchLatestDate = formatter.parse(watchLatest);
                        }
                        // 自定义设备的数据
                        List<?> customDatas = queryCustomBp();
                        Date customLatestDate = null;
                        if (customDatas.size() > 0) {
                            customLatestDate = ((BpmRecord) customDatas.get(0)).getDate();
                        }
                        // mDeviceType is a numeric string; Integer.valueOf throws
                        // NumberFormatException for non-numeric text, which also ends the stream
                        // in onError.
                        if (Integer.valueOf(mDeviceType) == -1) {
                            // 同时获取手表和设备血压
                            // 默认今天为结束日期
                            if (watchLatestDate == null && customLatestDate == null) {
                                // Neither source has data, so the current time, truncated to
                                // seconds, anchors the period.
                                mLatestDate = formatter.parse(formatter.format(myDate));
                            } else if (watchLatestDate != null && customLatestDate != null) {
                                // The later of the two newest times wins; when both are equal the
                                // watch date is kept.
                                mLatestDate = customLatestDate.getTime() > watchLatestDate.getTime() ? customLatestDate : watchLatestDate;
                            } else if (watchLatestDate == null) {
                                mLatestDate = customLatestDate;
                            } else if (customLatestDate == null){
                                mLatestDate = watchLatestDate;
                            }
                            // mChangeDate is reset to the anchor on every getData call, so paging
                            // always restarts from the period of the newest reading.
                            mChangeDate = mLatestDate;
                        } else if (Integer.valueOf(mDeviceType) == 1) {
                            // 只取手表
                            if (watchDatas.size() > 0) {
                                mLatestDate = watchLatestDate;
                            } else {
                                mLatestDate = formatter.parse(formatter.format(myDate));
                            }
                            mChangeDate = mLatestDate;
                        } else {
                            // 只取设备血压
                            if (customDatas.size() > 0) {
                                mLatestDate = customLatestDate;
                            } else {
                                mLatestDate = formatter.parse(formatter.format(myDate));
                            }
                            mChangeDate = mLatestDate;
                        }
                        return mLatestDate;
                    }
                })
                .map(new Function<Date, List<List<TrendData>>>() {
                    @Override
                    public List<List<TrendData>> apply(@NotNull Date date) {
                        // Exactly two lists are added below: index 0 is the systolic series and
                        // index 1 the diastolic one. onNext reads them in that order.
                        List<List<TrendData>> listListTrendData = new ArrayList<>();
                        List<TrendData> trendDataBpList = null;
                        List<TrendData> trendDataDbpList = null;
                        // timeType selects the period builder. Inside each case the branches
                        // follow mDeviceType: merge both sources, watch only, or device only.
                        switch (timeType) {
                            case 0:
                                if (Integer.valueOf(mDeviceType) == -1) {
                                    List<TrendData> watchBP = getWatchDay(date, true);
                                    List<TrendData> watchDBP = getWatchDay(date, false);
                                    List<TrendData> customBP = getDay(date, true);
                                    List<TrendData> customDBP = getDay(date, false);
                                    // Merged day view: each watch list has 24 hourly entries and
                                    // gets the 24 device entries appended. The pair helpers then
                                    // combine entry i with entry i+24 and return 24 entries.
                                    watchBP.addAll(customBP);
                                    watchDBP.addAll(customDBP);
                                    trendDataBpList = sdpAllList(watchBP);
                                    trendDataDbpList = dbpAllList(watchDBP);
                                } else if (Integer.valueOf(mDeviceType) == 1) {
                                    trendDataBpList = getWatchDay(date, true);
                                    trendDataDbpList = getWatchDay(date, false);
                                } else {
                                    trendDataBpList = getDay(date, true);
                                    trendDataDbpList = getDay(date, false);
                                }
                                break;
                            case 1:
                                if (Integer.valueOf(mDeviceType) == -1) {
                                    List<TrendData> watchBP = getWatchWeek(date, true);
                                    List<TrendData> watchDBP = getWatchWeek(date, false);
                                    List<TrendData> customBP = getWeek(date, true);
                                    List<TrendData> customDBP = getWeek(date, false);
                                    // Week lists have 7 entries per source, so the merged input
                                    // has 14 and the result has 7, each covering Monday through
                                    // Sunday.
                                    watchBP.addAll(customBP);
                                    watchDBP.addAll(customDBP);
                                    trendDataBpList = sdpAllList(watchBP);
                                    trendDataDbpList = dbpAllList(watchDBP);
                                } else if (Integer.valueOf(mDeviceType) == 1) {
                                    trendDataBpList = getWatchWeek(date, true);
                                    trendDataDbpList = getWatchWeek(date, false);
                                } else {
                                    trendDataBpList = getWeek(date, true);
                                    trendDataDbpList = getWeek(date, false);
                                }
                                break;
                            case 2:
                                if (Integer.valueOf(mDeviceType) == -1) {
                                    List<TrendData> watchBP = getWatchMonth(date, true);
                                    List<TrendData> watchDBP = getWatchMonth(date, false);
                                    List<TrendData> customBP = getMonth(date, true);
                                    List<TrendData> customDBP = getMonth(date, false);
                                    // Both month builders use the same month, so both halves have
                                    // the same length (28 or 32) and the split at size/2 lines
                                    // them up day by day.
                                    watchBP.addAll(customBP);
                                    watchDBP.addAll(customDBP);
                                    trendDataBpList = sdpAllList(watchBP);
                                    trendDataDbpList = dbpAllList(watchDBP);
                                } else if (Integer.valueOf(mDeviceType) == 1) {
                                    trendDataBpList = getWatchMonth(date, true);
                                    trendDataDbpList = getWatchMonth(date, false);
                                } else {
                                    trendDataBpList = getMonth(date, true);
                                    trendDataDbpList = getMonth(date, false);
                                }
                                break;
                            case 3:
                                if (Integer.valueOf(mDeviceType) == -1) {
                                    List<TrendData> watchBP = getWatchYear(date, true);
                                    List<TrendData> watchDBP = getWatchYear(date, false);
                                    List<TrendData> customBP = getYear(date, true);
                                    List<TrendData> customDBP = getYear(date, false);
                                    // Year lists have 12 monthly entries per source; the merged
                                    // input of 24 becomes 12.
                                    watchBP.addAll(customBP);
                                    watchDBP.addAll(customDBP);
                                    trendDataBpList = sdpAllList(watchBP);
                                    trendDataDbpList = dbpAllList(watchDBP);
                                } else if (Integer.valueOf(mDeviceType) == 1) {
                                    trendDataBpList = getWatchYear(date, true);
                                    trendDataDbpList = getWatchYear(date, false);
                                } else {
                                    trendDataBpList = getYear(date, true);
                                    trendDataDbpList = getYear(date, false);
                                }
                                break;
                        }
                        // If timeType is outside 0..3, both entries stay null; onNext has no
                        // default case either, so nothing is drawn.
                        listListTrendData.add(trendDataBpList);
                        listListTrendData.add(trendDataDbpList);
                        return listListTrendData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<List<TrendData>>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull List<List<TrendData>> listListTrendData) {
                        // onNext uses the timeType captured by getData, not mTimeType, so the
                        // chart's time axis always matches the data that was built.
                        List<TrendData> trendDataBpList = listListTrendData.get(0);
                        switch (timeType) {
                            case 0:
                                // The diastolic series goes to the view first, then setData passes
                                // the systolic series together with the chart and time type.
                                mTrendView.setBpDpData(listListTrendData.get(1));
                                mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.DAY, trendDataBpList);
                                break;
                            case 1:
                                mTrendView.setBpDpData(listListTrendData.get(1));
                                mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.WEEK, trendDataBpList);
                                break;
                            case 2:
                                mTrendView.setBpDpData(listListTrendData.get(1));
                                mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.MONTH, trendDataBpList);
                                break;
                            case 3:
                                mTrendView.setBpDpData(listListTrendData.get(1));
                                mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.YEAR, trendDataBpList);
                                break;
                        }
                    }

                    // Failures from the map steps end here without any change to the view.
                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     *
     * @param isSdp 是否是高压
     * @return 获取设备的全年数据
     */
    private List<TrendData> getYear(Date date, boolean isSdp) {
        // Produces 12 entries labelled by year and month. Each holds the lowest and highest daily
        // value of the chosen pressure from device records in that month, or 0 where there are no
        // readings.
        List<TrendData> dataBps = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(year, 0, 1));
        for (int i = 1; i <= 12; i++) {
            String month = year + "-" +  Utils.padZero(i);
            // The calendar is moved forward one month per pass, so getActualMaximum gives the
            // number of days to scan for that month. The month label also serves as the date
            // prefix that getMinMaxBpOfMonth extends with each day.
            int[] minMax = getMinMaxBpOfMonth(month, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), isSdp);
            TrendData data = new TrendData(month, minMax[0], minMax[1]);
            dataBps.add(data);
            calendar.add(Calendar.MONTH, 1);
        }
        return dataBps;
    }

    /**
     * Watch-data counterpart of getYear. It returns 12 monthly min/max entries built by
     * getMinMaxWathOfMonth from each day's watch readings of the saved member.
     */
    private List<TrendData> getWatchYear(Date date, boolean isSdp) {
        List<TrendData> dataBps = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(year, 0, 1));
        for (int i = 1; i <= 12; i++) {
            String month = year + "-" +  Utils.padZero(i);
            int[] minMax = getMinMaxWathOfMonth(month, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), isSdp);
            TrendData data = new TrendData(month, minMax[0], minMax[1]);
            dataBps.add(data);
            calendar.add(Calendar.MONTH, 1);
        }
        return dataBps;
    }

    /**
     * Folds one month of daily results and skips any day whose min or max is 0. Example: days
     * giving (0,0), (118,131) and (110,125) produce min 118 then 110, and max 131 throughout, so
     * the result is {110, 131}.
     */
    private int[] getMinMaxBpOfMonth(String date, int monCount, boolean isSdp) {
        int min = 0;
        int max = 0;
        for (int i = 1; i <= monCount; i++) {
            String cDate = date + "-" + Utils.padZero(i);
            int[] minMax = getMinMaxBpOfDay(cDate, isSdp);
            if (minMax[0] != 0) {
                if (min == 0) {
                    min = minMax[0];
                } else {
                    min = Math.min(min, minMax[0]);
                }
            }
            if (minMax[1] != 0) {
                if (max == 0) {
                    max = minMax[1];
                } else {
                    max = Math.max(max, minMax[1]);
                }
            }

        }
        return new int[]{min, max};
    }

    /**
     * The date string is parsed as yyyy-MM-dd, which gives local midnight of that day.
     * queryCurrCustomBp then selects the records from that day onward.
     */
    private int[] getMinMaxBpOfDay(String date, boolean isSdp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date mDate = null;
        try {
            mDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long times = mDate.getTime();
        List<BpmRecord> trendDataBps = queryCurrCustomBp(mDate);
        if (trendDataBps.size() != 0){
            LogUtils.i("times=====" + times);
        }

        int min = 0;
        int max = 0;

        // The first record seeds both max and min, and later records widen them. A day without
        // records returns {0, 0}, which callers treat as "no data".
        for (BpmRecord bpmRecord : trendDataBps) {
            if (max == 0) {
                if (isSdp) {
                    max = Integer.valueOf(bpmRecord.getSys());
                } else {
                    max = Integer.valueOf(bpmRecord.getDia());
                }
            } else {
                if (isSdp) {
                    max = Math.max(max, Integer.valueOf(bpmRecord.getSys()));
                } else {
                    max = Math.max(max, Integer.valueOf(bpmRecord.getDia()));
                }
            }

            if (min == 0) {
                if (isSdp) {
                    min = Integer.valueOf(bpmRecord.getSys());
                } else {
                    min = Integer.valueOf(bpmRecord.getDia());
                }
            } else {
                if (isSdp) {
                    min = Math.min(min, Integer.valueOf(bpmRecord.getSys()));
                } else {
                    min = Math.min(min, Integer.valueOf(bpmRecord.getDia()));
                }
            }
        }
        return new int[]{min, max};
    }

    /**
     *
     * @param isSDP true:高压柱状,false:低压柱状
     * @return 获取一周的血压数据
     */
    private List<TrendData> getWeek(Date date, boolean isSDP) {
        List<TrendData> trendDatas = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK is 1 for Sunday, so Sunday maps to 7 and other days to DAY_OF_WEEK-1.
        // Stepping back day-1 days then lands on Monday. Example: Wednesday gives DAY_OF_WEEK 4,
        // so day is 3 and the calendar moves back 2 days.
        day = day == 1 ? 7 : day - 1;
        // 日数的加减数
        calendar.add(Calendar.DAY_OF_MONTH, -day + 1);
        // 日期格式设置
        for (int i = 0; i < 7; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            String mDay = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(d);
            // The full Date is passed and queryCurrCustomBp resets it to the start of that day, so
            // the time of day left on the calendar doesn't matter.
            int[] minMax = getMinMaxOfDay(calendar.getTime(), isSDP);
            TrendData data = new TrendData(mDay, minMax[0], minMax[1]);
            trendDatas.add(data);
            calendar.add(Calendar.DATE, 1);
        }
        return trendDatas;
    }

    /**
     * Same Monday-to-Sunday layout as getWeek, but each day is looked up by its yyyy-MM-dd text in
     * the saved member's watch readings.
     */
    private List<TrendData> getWatchWeek(Date date, boolean isSDP) {
        List<TrendData> trendDatas = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        day = day == 1 ? 7 : day - 1;
        // 日数的加减数
        calendar.add(Calendar.DAY_OF_MONTH, -day + 1);
        // 日期格式设置
        for (int i = 0; i < 7; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            String mDay = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(d);

            int[] minMax = getMinMaxWatchOfDay(mDay, isSDP);
            TrendData data = new TrendData(mDay, minMax[0], minMax[1]);
            trendDatas.add(data);

            calendar.add(Calendar.DATE, 1);
        }
        return trendDatas;
    }

    /**
     * 获取月周期的min,max数据
     * @param date 需要根据date确定是那个月
     */
    private List<TrendData> getMonth(Date date, boolean isSDP) {
        // The calendar is moved back to day 1 of the month of date. A 28-day month yields 28
        // entries; every other month yields 32, and the entries past the last day have an empty
        // label and 0/0. Example: a 30-day month gives 30 filled entries followed by 2 blank ones.
        List<TrendData> trendDatas = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DATE);
        int dateCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DATE, -day + 1);
        int showCount = 32;
        if (dateCount == 28) {
            showCount = 28;
        }
        for (int i = 1; i <= showCount; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            String mDay =  year + "-" + Utils.padZero(month) + "-" + Utils.padZero(d);
            // Once past the month's end the calendar is no longer advanced; only blank padding
            // entries are appended.
            if (i > dateCount) {
                TrendData data = new TrendData("", 0, 0);
                trendDatas.add(data);
            } else {
                int[] minMax = getMinMaxOfDay(calendar.getTime(), isSDP);
                TrendData data = new TrendData(mDay, minMax[0], minMax[1]);
                trendDatas.add(data);
                calendar.add(Calendar.DATE, 1);
            }
        }
        return trendDatas;
    }

    /**
     * Watch-data counterpart of getMonth, with the same 28-or-32 entry layout and blank padding,
     * so its length always matches getMonth for the same date.
     */
    private List<TrendData> getWatchMonth(Date date, boolean isSDP) {
        List<TrendData> trendDatas = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DATE);
        int dateCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DATE, -day + 1);
        int showCount = 32;
        if (dateCount == 28) {
            showCount = 28;
        }
        for (int i = 1; i <= showCount; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            String mDay =  year + "-" + Utils.padZero(month) + "-" + Utils.padZero(d);
            if (i > dateCount) {
                TrendData data = new TrendData("", 0, 0);
                trendDatas.add(data);
            } else {
                int[] minMax = getMinMaxWatchOfDay(mDay, isSDP);
                TrendData data = new TrendData(mDay, minMax[0], minMax[1]);
                trendDatas.add(data);
                calendar.add(Calendar.DATE, 1);
            }
        }
        return trendDatas;
    }

    /**
     *
     * @param isSDP 收缩压柱状/舒张压柱状
     * @return 获取日周期的数据
     */
    private List<TrendData> getDay(Date date, boolean isSDP) {
        List<TrendData> trendDatas = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String sDay = year + "-" +   Utils.padZero(month) + "-" +   Utils.padZero(day);
        // 按日期查询数据
        List<BpmRecord> trendDataBps = queryCurrCustomBp(date);
        int[] maxArray = new int[24];
        int[] minArray = new int[24];
        for (BpmRecord trendDataBp : trendDataBps) {
            // 获取小时
            int h = trendDataBp.getDate().getHours();
            if (maxArray[h] == 0) {
                if (isSDP) {
                    maxArray[h] = trendDataBp.getSys();
                } else {
                    maxArray[h] = trendDataBp.getDia();
                }
            } else {
                if (isSDP) {
                    maxArray[h] = Math.max(maxArray[h], trendDataBp.getSys());
                } else {
                    maxArray[h] = Math.max(maxArray[h], trendDataBp.getDia());
                }
            }

            if (minArray[h] == 0) {
                if (isSDP) {
                    minArray[h] = trendDataBp.getSys();
                } else {
                    minArray[h] = trendDataBp.getDia();
                }
            } else {
                if (isSDP) {
                    minArray[h] = Math.min(minArray[h], trendDataBp.getSys());
                } else {
                    minArray[h] = Math.min(minArray[h], trendDataBp.getDia());
                }
            }
        }
        for (int i = 0; i < 24; i++) {
            TrendData temp = new TrendData(sDay, minArray[i], maxArray[i]);
            trendDatas.add(i, temp);
        }
        return trendDatas;
    }

    /**
     * Watch counterpart of getDay. The records come from ViewData for the day of date, and the
     * hour is read from each record's time text rather than from a Date.
     */
    private List<TrendData> getWatchDay(Date date, boolean isSDP) {
        List<TrendData> trendDatas = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String sDay = year + "-" +   Utils.padZero(month) + "-" +   Utils.padZero(day);
        // 按日期查询数据
        List<BPData> trendDataBps = queryWatchCustomBp(date);

        int[] maxArray = new int[24];
        int[] minArray = new int[24];
        int h = -1;
        for (BPData trendDataBp : trendDataBps) {
            // 获取小时
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            try {
                // SimpleDateFormat.parse reads from the start of the text, so getDate() must begin
                // with an HH:mm:ss time for the hour to be found.
                h = simpleDateFormat.parse(trendDataBp.getDate()).getHours();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (maxArray[h] == 0) {
                if (isSDP) {
                    maxArray[h] = Integer.valueOf(trendDataBp.getSbp());
                } else {
                    maxArray[h] = Integer.valueOf(trendDataBp.getDbp());
                }
            } else {
                if (isSDP) {
                    maxArray[h] = Math.max(maxArray[h], Integer.valueOf(trendDataBp.getSbp()));
                } else {
                    maxArray[h] = Math.max(maxArray[h], Integer.valueOf(trendDataBp.getDbp()));
                }
            }

            if (minArray[h] == 0) {
                if (isSDP) {
                    minArray[h] = Integer.valueOf(trendDataBp.getSbp());
                } else {
                    minArray[h] = Integer.valueOf(trendDataBp.getDbp());
                }
            } else {
                if (isSDP) {
                    minArray[h] = Math.min(minArray[h], Integer.valueOf(trendDataBp.getSbp()));
                } else {
                    minArray[h] = Math.min(minArray[h], Integer.valueOf(trendDataBp.getDbp()));
                }
            }
        }

        for (int i = 0; i < 24; i++) {
            TrendData temp = new TrendData(sDay, minArray[i], maxArray[i]);
            trendDatas.add(i, temp);
        }
        return trendDatas;
    }

    /**
     * Returns {min, max} of systolic or diastolic values over the device records of the day that
     * contains date, or {0, 0} when there are none.
     */
    private int[] getMinMaxOfDay(Date date, boolean isSDP) {

        // 查询对应天数的血压数据
        List<BpmRecord> trendDataBps = queryCurrCustomBp(date);

        int min = 0;
        int max = 0;

        for (BpmRecord bpmRecord : trendDataBps) {
            if (max == 0) {
                if (isSDP) {
                    max = bpmRecord.getSys();
                } else {
                    max = bpmRecord.getDia();
                }
            } else {
                if (isSDP) {
                    max = Math.max(max, bpmRecord.getSys());
                } else {
                    max = Math.max(max, bpmRecord.getDia());
                }
            }

            if (min == 0) {
                if (isSDP) {
                    min = bpmRecord.getSys();
                } else {
                    min = bpmRecord.getDia();
                }
            } else {
                if (isSDP) {
                    min = Math.min(min, bpmRecord.getSys());
                } else {
                    min = Math.min(min, bpmRecord.getDia());
                }
            }

        }
        return new int[]{min, max};
    }


    /**
     * Returns {min, max} for one yyyy-MM-dd day of the saved member's watch readings, systolic or
     * diastolic as chosen. A day without readings gives {0, 0}.
     */
    private int[] getMinMaxWatchOfDay(String date, boolean isSDP) {
        // 查询对应天数的血压数据
        List<BPData> trendDataBps = queryWatchCustomBp(date);

        int min = 0;
        int max = 0;

        for (BPData bpmRecord : trendDataBps) {
            if (max == 0) {
                if (isSDP) {
                    max = Integer.valueOf(bpmRecord.getSbp());
                } else {
                    max = Integer.valueOf(bpmRecord.getDbp());
                }
            } else {
                if (isSDP) {
                    max = Math.max(max, Integer.valueOf(bpmRecord.getSbp()));
                } else {
                    max = Math.max(max, Integer.valueOf(bpmRecord.getDbp()));
                }
            }

            if (min == 0) {
                if (isSDP) {
                    min = Integer.valueOf(bpmRecord.getSbp());
                } else {
                    min = Integer.valueOf(bpmRecord.getDbp());
                }
            } else {
                if (isSDP) {
                    min = Math.min(min, Integer.valueOf(bpmRecord.getSbp()));
                } else {
                    min = Math.min(min, Integer.valueOf(bpmRecord.getDbp()));
                }
            }

        }
        return new int[]{min, max};
    }


    /**
     * Watch-data counterpart of getMinMaxBpOfMonth. It scans days 1 to monCount of the yyyy-MM
     * prefix and skips days that report 0.
     */
    private int[] getMinMaxWathOfMonth(String date, int monCount, boolean isSDP) {
        int min = 0;
        int max = 0;
        for (int i = 1; i <= monCount; i++) {
            String cDate = date + "-" + Utils.padZero(i);
            int[] minMax = getMinMaxWatchOfDay(cDate, isSDP);
            if (minMax[0] != 0) {
                if (min == 0) {
                    min = minMax[0];
                } else {
                    min = Math.min(min, minMax[0]);
                }
            }
            if (minMax[1] != 0) {
                if (max == 0) {
                    max = minMax[1];
                } else {
                    max = Math.max(max, minMax[1]);
                }
            }

        }
        return new int[]{min, max};

    }



    /**
     * 获取所有时间的从远到近的血压数据
     * @return 血压
     */
    public List<BeanBp> queryWatchAllBp(){
        // getData uses it only to find the newest watch timestamp; its last element is read.
        return BeanBp.queryWatchBpByDay();
    }

    /**
     * Device records of the logged-in user between dayCount days before date and date itself,
     * newest first, with one record per measureTime value. Unlike the other queries, it doesn't
     * filter by family member or device type.
     */
    private List<BpmRecord> queryCurrMonCustomBp(Date date, int dayCount) {
        // 开始时间（date前dayCount天）
        Date startDate = new Date(date.getTime() - dayCount * 24 * 60 * 60 * 1000);
        return Constant.getRealm().where(BpmRecord.class)
                .equalTo("UserID", LoginUtil.getUserId())
                .notEqualTo("status", 2).distinct("measureTime")
                .between("date", startDate, date).sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * Resets date to 00:00:00 of its day and queries the following 24 hours. Only records of the
     * logged-in user and the saved family member are returned, records with status 2 are excluded,
     * and records with the same measureTime appear once, newest first.
     */
    private List<BpmRecord> queryCurrCustomBp(Date date) {
        // 当天零点
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // 开始时间
        Date startDate = calendar.getTime();
        Integer status = 2;
        // "-1" means all device types; any other value limits the query to records whose
        // lpDeviceType equals mDeviceType.
        if ("-1".equals(mDeviceType)) {
            return Constant.getRealm().where(BpmRecord.class)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("FamilyID", MemberUtil.getSavedUserId())
                    .notEqualTo("status", status).distinct("measureTime")
                    .between("date", startDate, new Date(startDate.getTime() + 86400000L)).sort("date", Sort.DESCENDING).findAll();
        } else {
            return Constant.getRealm().where(BpmRecord.class)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("FamilyID", MemberUtil.getSavedUserId())
                    .equalTo("lpDeviceType", mDeviceType)
                    .notEqualTo("status", status).distinct("measureTime")
                    .between("date", startDate, new Date(startDate.getTime() + 86400000L)).sort("date", Sort.DESCENDING).findAll();
        }
    }

    /**
     * @return 所有血压记录(时间倒序)
     * 返回DB自定义值集合
     */
    private List<BpmRecord> queryCustomBp() {
        // Same user, member, status and measureTime filters as queryCurrCustomBp but with no date
        // window; getData uses it only to read the newest record.
        Integer status = 2;
        if ("-1".equals(mDeviceType)) {
            return Constant.getRealm().where(BpmRecord.class)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("FamilyID", MemberUtil.getSavedUserId())
                    .notEqualTo("status", status).distinct("measureTime")
                    .sort("date", Sort.DESCENDING).findAll();
        } else {
            return Constant.getRealm().where(BpmRecord.class)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("FamilyID", MemberUtil.getSavedUserId())
                    .equalTo("lpDeviceType", mDeviceType)
                    .notEqualTo("status", status).distinct("measureTime")
                    .sort("date", Sort.DESCENDING).findAll();
        }

    }

    /**
     * 获取指定日期的手表血压数据
     * @param date 日期
     * @return 数据list
     */
    private List<BPData> queryWatchCustomBp(Date date) {
        // Turns the Date into yyyy-MM-dd text and asks ViewData for that day. Unlike the String
        // overload, it passes no member id.
        return ViewData.getBpByDate(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))).getList();
    }

    /**
     * 获取当前成员指定日期的手表血压数据
     * @param date 日期
     * @return 数据list
     */
    private List<BPData> queryWatchCustomBp(String date) {
        // Used by the week, month and year watch builders; it restricts the day's watch readings
        // to the saved member.
        return ViewData.getBpByDate(date, MemberUtil.getSavedUserId()).getList();
    }

    /**
     * mChangeDate must already be set by getData, because each case starts from it. The shifted
     * date is stored back before the period is rebuilt, so repeated calls keep moving from the
     * last period shown.
     */
    private void loadPreOrNext(int flag) {
        // flag为1时加载下一周期，为-1时加载上一周期
        Observable.just(flag)
                .map(new Function<Integer, List<List<TrendData>>>() {
                    @Override
                    public List<List<TrendData>> apply(@NotNull Integer integer) {
                        List<List<TrendData>> tempDatas = new ArrayList<>();
                        List<TrendData> trendDataSdpList = null;
                        List<TrendData> trendDataDbpList = null;
                        Calendar calendar = Calendar.getInstance();
                        switch (mTimeType) {
                            case 0:
                                calendar.setTime(mChangeDate);
                                calendar.add(Calendar.DATE, integer);
                                mChangeDate = calendar.getTime();
                                if (Integer.valueOf(mDeviceType) == -1) {
                                    List<TrendData> watchBP = getWatchDay(mChangeDate, true);
                                    List<TrendData> watchDBP = getWatchDay(mChangeDate, false);
                                    List<TrendData> customBP = getDay(mChangeDate, true);
                                    List<TrendData> customDBP = getDay(mChangeDate, false);
                                    watchBP.addAll(customBP);
                                    watchDBP.addAll(customDBP);
                                    trendDataSdpList = sdpAllList(watchBP);
                                    trendDataDbpList = dbpAllList(watchDBP);
                                } else if (Integer.valueOf(mDeviceType) == 1) {
                                    trendDataSdpList = getWatchDay(mChangeDate, true);
                                    trendDataDbpList = getWatchDay(mChangeDate, false);
                                } else {
                                    trendDataSdpList = getDay(mChangeDate, true);
                                    trendDataDbpList = getDay(mChangeDate, false);
                                }
                                break;
                            case 1:
                                calendar.setTime(mChangeDate);
                                // A week step is 7 days; getWeek and getWatchWeek snap to that
                                // week's Monday, so any weekday works as the anchor.
                                calendar.add(Calendar.DATE, integer * 7);
                                mChangeDate = calendar.getTime();
                                if (Integer.valueOf(mDeviceType) == -1) {
                                    List<TrendData> watchBP = getWatchWeek(mChangeDate, true);
                                    List<TrendData> watchDBP = getWatchWeek(mChangeDate, false);
                                    List<TrendData> customBP = getWeek(mChangeDate, true);
                                    List<TrendData> customDBP = getWeek(mChangeDate, false);
                                    watchBP.addAll(customBP);
                                    watchDBP.addAll(customDBP);
                                    trendDataSdpList = sdpAllList(watchBP);
                                    trendDataDbpList = dbpAllList(watchDBP);
                                } else if (Integer.valueOf(mDeviceType) == 1) {
                                    trendDataSdpList = getWatchWeek(mChangeDate, true);
                                    trendDataDbpList = getWatchWeek(mChangeDate, false);
                                } else {
                                    trendDataSdpList = getWeek(mChangeDate, true);
                                    trendDataDbpList = getWeek(mChangeDate, false);
                                }
                                break;
                            case 2:
                                calendar.setTime(mChangeDate);
                                // Calendar.add clamps the day to the new month's length. Example:
                                // Jan 31 plus one month becomes Feb 28 in a non-leap year, then
                                // Mar 28. The month builders use only the year and month, so the
                                // chart isn't affected.
                                calendar.add(Calendar.MONTH, integer);
                                mChangeDate = calendar.getTime();
                                if (Integer.valueOf(mDeviceType) == -1) {
                                    List<TrendData> watchBP = getWatchMonth(mChangeDate, true);
                                    List<TrendData> watchDBP = getWatchMonth(mChangeDate, false);
                                    List<TrendData> customBP = getMonth(mChangeDate, true);
                                    List<TrendData> customDBP = getMonth(mChangeDate, false);
                                    watchBP.addAll(customBP);
                                    watchDBP.addAll(customDBP);
                                    trendDataSdpList = sdpAllList(watchBP);
                                    trendDataDbpList = dbpAllList(watchDBP);
                                } else if (Integer.valueOf(mDeviceType) == 1) {
                                    trendDataSdpList = getWatchMonth(mChangeDate, true);
                                    trendDataDbpList = getWatchMonth(mChangeDate, false);
                                } else {
                                    trendDataSdpList = getMonth(mChangeDate, true);
                                    trendDataDbpList = getMonth(mChangeDate, false);
                                }

                                break;
                            case 3:
                                calendar.setTime(mChangeDate);
                                // The year builders read only YEAR from mChangeDate, so the day
                                // and month kept in it have no effect on the yearly chart.
                                calendar.add(Calendar.YEAR, integer);
                                mChangeDate = calendar.getTime();
                                if (Integer.valueOf(mDeviceType) == -1) {
                                    List<TrendData> watchBP = getWatchYear(mChangeDate, true);
                                    List<TrendData> watchDBP = getWatchYear(mChangeDate, false);
                                    List<TrendData> customBP = getYear(mChangeDate, true);
                                    List<TrendData> customDBP = getYear(mChangeDate, false);
                                    watchBP.addAll(customBP);
                                    watchDBP.addAll(customDBP);
                                    trendDataSdpList = sdpAllList(watchBP);
                                    trendDataDbpList = dbpAllList(watchDBP);
                                } else if (Integer.valueOf(mDeviceType) == 1) {
                                    trendDataSdpList = getWatchYear(mChangeDate, true);
                                    trendDataDbpList = getWatchYear(mChangeDate, false);
                                } else {
                                    trendDataSdpList = getYear(mChangeDate, true);
                                    trendDataDbpList = getYear(mChangeDate, false);
                                }
                                break;
                        }

                        tempDatas.add(trendDataSdpList);
                        tempDatas.add(trendDataDbpList);

                        return tempDatas;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<List<TrendData>>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull List<List<TrendData>> tempDatas) {
                        List<TrendData> trendDataSdpList = tempDatas.get(0);
                        switch (mTimeType) {
                            case 0:
                                mTrendView.setBpDpData(tempDatas.get(1));
                                mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.DAY, trendDataSdpList);
                                break;
                            case 1:
                                mTrendView.setBpDpData(tempDatas.get(1));
                                mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.WEEK, trendDataSdpList);
                                break;
                            case 2:
                                mTrendView.setBpDpData(tempDatas.get(1));
                                mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.MONTH, trendDataSdpList);
                                break;
                            case 3:
                                mTrendView.setBpDpData(tempDatas.get(1));
                                mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.YEAR, trendDataSdpList);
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
     *
     * @param sdpValues 高压集合
     * @return 高压和并后的数值
     */
    public List<TrendData> sdpAllList(List<TrendData> sdpValues) {

        List<TrendData> trendDatas = new ArrayList<>();

        // With an odd size, the integer division drops the last element from the pairing.
        for (int i = 0; i < sdpValues.size() / 2; i++) {
            if (sdpValues.get(i).getMin() == 0) {
                sdpValues.get(i).setMin(sdpValues.get(i +(sdpValues.size() / 2)).getMin());
            } else if (sdpValues.get(i + (sdpValues.size() / 2)).getMin() == 0){
                sdpValues.get(i).setMin(sdpValues.get(i).getMin());
            } else {
                sdpValues.get(i).setMin(Math.min(sdpValues.get(i).getMin(), sdpValues.get(i +(sdpValues.size() / 2)).getMin()));
            }

            if (sdpValues.get(i).getMax() == 0) {
                sdpValues.get(i).setMax(sdpValues.get(i +(sdpValues.size() / 2)).getMax());
            } else if (sdpValues.get(i + (sdpValues.size() / 2)).getMax() == 0){
                sdpValues.get(i).setMax(sdpValues.get(i).getMax());
            } else {
                sdpValues.get(i).setMax(Math.max(sdpValues.get(i).getMax(), sdpValues.get(i +(sdpValues.size() / 2)).getMax()));
            }
            sdpValues.get(i).setDate(sdpValues.get(i).getDate());

            // The returned entries are the same objects as the watch half of the input, so the
            // list passed in is modified too.
            trendDatas.add(sdpValues.get(i));
        }
        return trendDatas;
    }

    /**
     *
     * @param dbpValues 低压集合
     * @return 低压和并后的数值
     */
    public List<TrendData> dbpAllList(List<TrendData> dbpValues) {

        List<TrendData> trendDatas = new ArrayList<>();

        for (int i = 0; i < dbpValues.size() / 2; i++) {
            if (dbpValues.get(i).getMin() == 0) {
                dbpValues.get(i).setMin(dbpValues.get(i +(dbpValues.size() / 2)).getMin());
            } else if (dbpValues.get(i + (dbpValues.size() / 2)).getMin() == 0){
                dbpValues.get(i).setMin(dbpValues.get(i).getMin());
            } else {
                dbpValues.get(i).setMin(Math.min(dbpValues.get(i).getMin(), dbpValues.get(i +(dbpValues.size() / 2)).getMin()));
            }

            if (dbpValues.get(i).getMax() == 0) {
                dbpValues.get(i).setMax(dbpValues.get(i + (dbpValues.size() / 2)).getMax());
            } else if (dbpValues.get(i + (dbpValues.size() / 2)).getMax() == 0){
                dbpValues.get(i).setMax(dbpValues.get(i).getMax());
            } else {
                dbpValues.get(i).setMax(Math.max(dbpValues.get(i).getMax(), dbpValues.get(i +(dbpValues.size() / 2)).getMax()));
            }
            dbpValues.get(i).setDate(dbpValues.get(i).getDate());

            // As in sdpAllList, the result holds the modified watch-half objects, and each one
            // keeps its original date label.
            trendDatas.add(dbpValues.get(i));
        }
        return trendDatas;
    }


}
