/*
 * Builds blood-pressure trend series for one day, a Monday-to-Sunday week, a month or a year from
 * two sources: BPData records fetched through ViewData, and BpmRecord rows queried from Realm for
 * the logged-in user and the saved member. loadData hides the period selector and calls getData.
 * getData parses the inherited startDate on an io thread and builds one systolic and one diastolic
 * list per source. It then merges each pair slot by slot with allList. Every slot is a TrendData
 * with a label and the lowest and highest reading of that hour, day or month, with 0 meaning no
 * reading, and the results reach mTrendView on the main thread.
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
import com.welsanex.lepucare.R;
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
 * Keeps no paging state of its own: loadPrePeriodData and loadNextPeriodData are empty, and each
 * loadData call derives the period from the inherited startDate.
 */
public class WeeklyDetailsTrendFragment extends TrendBaseFragment {
    /**
     * Stores the Bundle with setArguments, which the framework keeps and restores when it
     * recreates the fragment through the empty constructor.
     */
    public static WeeklyDetailsTrendFragment newInstance(Bundle args) {
        WeeklyDetailsTrendFragment fragment = new WeeklyDetailsTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.item_trendview_ytd, container, false);
    }

    /**
     * type picks the period. The same value chooses the builders in the second map and the chart
     * TimeType in onNext, so both switches must stay in step. A value outside 0–3 puts two null
     * entries in the result, and onNext then draws nothing.
     */
    private void getData(final int type) {
        // Observable.just("") only seeds the chain, so that parsing and every query below run on
        // Schedulers.io as set by subscribeOn further down.
        Observable.just("").map(
                new Function<String, Date>() {
                    @Override
                    public Date apply(@NotNull String s) throws Exception {
                        // startDate must match this full date-time pattern; a ParseException
                        // thrown here ends the stream in onError. Both mLatestDate and mChangeDate
                        // are assigned the parsed date, on the io thread.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date latestData = sdf.parse(startDate);
                        mLatestDate = latestData;
                        mChangeDate = mLatestDate;

                        return latestData;
                    }
                }
        ).map(
                new Function<Date, List<List<TrendData>>>() {
                    @Override
                    public List<List<TrendData>> apply(@NotNull Date date) {
                        // Holds exactly two lists, systolic at index 0 and diastolic at index 1,
                        // which onNext reads by position.
                        List<List<TrendData>> verageList = new ArrayList<>();

                        List<TrendData> sysAllList = null;
                        List<TrendData> diaAllList = null;

                        // 0 = day, 1 = week, 2 = month, 3 = year
                        switch (type) {
                            case 0:
                                // The ViewData list is built first and the Realm list appended
                                // after it, so allList pairs slot i with slot i + 24; for example,
                                // hour 9 of one source pairs with index 33.
                                List<TrendData> daySysList = getWatchDay(date, true);
                                List<TrendData> dayDiaList = getWatchDay(date, false);

                                daySysList.addAll(getDay(date, true));//胸牌+血压计
                                dayDiaList.addAll(getDay(date, false));
                                sysAllList = allList(daySysList);
                                diaAllList = allList(dayDiaList);

                                break;
                            case 1:
                                //获取手表7天的数据
                                List<TrendData> sysWeekList = getWatchWeek(date, true);
                                List<TrendData> diaWeekList = getWatchWeek(date, false);

                                //获取血压计7天的数据
                                sysWeekList.addAll(getWeek(date, true));
                                diaWeekList.addAll(getWeek(date, false));
                                // Seven plus seven entries, both starting on the same Monday, so
                                // allList merges day i with day i + 7.
                                sysAllList = allList(sysWeekList);
                                diaAllList = allList(diaWeekList);

                                break;
                            case 2:
                                //获取手表1月的数据
                                List<TrendData> sysMonthList = getWatchMonth(date, true);
                                List<TrendData> diaMonthList = getWatchMonth(date, false);

                                //获取血压计1月的数据
                                sysMonthList.addAll(getMonth(date, true));
                                diaMonthList.addAll(getMonth(date, false));
                                // Both month builders produce the same length (28 or 32 entries),
                                // which keeps the two halves aligned for allList.
                                sysAllList = allList(sysMonthList);
                                diaAllList = allList(diaMonthList);

                                break;
                            case 3:
                                //获取手表一年的数据
                                List<TrendData> sysYearList = getWatchYear(date, true);
                                List<TrendData> diaYearList = getWatchYear(date, false);

                                //获取血压计一年的数据
                                sysYearList.addAll(getYear(date, true));
                                diaYearList.addAll(getYear(date, false));
                                // Twelve entries per source, so month i pairs with entry i + 12.
                                sysAllList = allList(sysYearList);
                                diaAllList = allList(diaYearList);
                                break;
                        }

                        verageList.add(sysAllList);
                        verageList.add(diaAllList);
                        return verageList;
                    }
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<List<TrendData>>>() {
            @Override
            public void onSubscribe(@NotNull Disposable disposable) {

            }

            @Override
            public void onNext(@NotNull List<List<TrendData>> datas) {
                // Index 0 is systolic and index 1 diastolic, as built in the second map.
                List<TrendData> sysList = datas.get(0);
                switch (type) {
                    case 0:
                        // Every branch hands the diastolic series to setBpDpData before calling
                        // setData, which takes the systolic series and the TimeType matching type.
                        mTrendView.setBpDpData(datas.get(1));
                        mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.DAY, sysList);
                        break;
                    case 1:
                        mTrendView.setBpDpData(datas.get(1));
                        mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.WEEK, sysList);
                        break;
                    case 2:
                        mTrendView.setBpDpData(datas.get(1));
                        mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.MONTH, sysList);
                        break;
                    case 3:
                        mTrendView.setBpDpData(datas.get(1));
                        mTrendView.setData(CommonTrendView.DataType.BP, CommonTrendView.TimeType.YEAR, sysList);

                        break;
                }
            }

            @Override
            public void onError(@NotNull Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Expects list to be two equal halves covering the same slots, first-source entries followed
     * by second-source entries. It folds the second half into the first and returns the mutated
     * first-half TrendData objects with their own dates, dropping the second half. With an odd
     * size the last entry is ignored.
     */
    public List<TrendData> allList(List<TrendData> list) {
        int count = 0;
        List<TrendData> allList = new ArrayList<>();
        count = list.size() / 2;
        for (int i = 0; i < count; i++) {
            // 0 means no reading, so a zero side takes the other side's value instead of winning
            // Math.min. For example, mins 0 and 118 give 118, 121 and 0 give 121, and 121 and 116
            // give 116.
            if (list.get(i).getMin() == 0) {
                list.get(i).setMin(list.get(i + count).getMin());
            } else if (list.get(i + count).getMin() == 0) {
                list.get(i).setMin(list.get(i).getMin());
            } else {
                list.get(i).setMin(Math.min(list.get(i).getMin(), list.get(i + count).getMin()));
            }

            // Max follows the same rule: maxes 0 and 140 give 140, and 135 and 142 give 142.
            if (list.get(i).getMax() == 0) {
                list.get(i).setMax(list.get(i + count).getMax());
            } else if (list.get(i + count).getMax() == 0) {
                list.get(i).setMax(list.get(i).getMax());
            } else {
                list.get(i).setMax(Math.max(list.get(i).getMax(), list.get(i + count).getMax()));
            }
            list.get(i).setDate(list.get(i).getDate());
            allList.add(list.get(i));
        }

        return allList;
    }

    /**
     * Builds 24 hourly slots for the calendar day of date from Realm records. Every slot carries
     * the same yyyy-MM-dd label, built from Calendar fields where MONTH is zero-based, hence the +
     * 1.
     */
    private List<TrendData> getDay(Date date, boolean isSys) {
        List<TrendData> day = new ArrayList<>();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        int dayYear = mCalendar.get(Calendar.YEAR);
        int dayMonth = mCalendar.get(Calendar.MONTH) + 1;
        int dateDay = mCalendar.get(Calendar.DATE);
        String Date = dayYear + "-" + Utils.padZero(dayMonth) + "-" + Utils.padZero(dateDay);
        // Returns only the records between that day's midnight and 24 hours later; see
        // queryCurrCustomBp.
        List<BpmRecord> beans = queryCurrCustomBp(date);
        // Indexed by hour of day. 0 marks an hour with no reading yet, so the first reading seeds
        // the slot and later ones go through Math.max or Math.min; readings of 128 and 135 in hour
        // 9 leave max[9] = 135 and min[9] = 128.
        int max[] = new int[24];
        int min[] = new int[24];
        BpmRecord bean;
        for (int i = 0, size = beans.size(); i < size; i++) {
            bean = beans.get(i);
            // Date.getHours uses the default time zone and returns 0–23, matching the array size.
            int hour = bean.getDate().getHours();
            if (max[hour] == 0) {
                if (isSys) {
                    max[hour] = bean.getSys();
                } else {
                    max[hour] = bean.getDia();
                }
            } else {
                if (isSys) {
                    max[hour] = Math.max(max[hour], bean.getSys());
                } else {
                    max[hour] = Math.max(max[hour], bean.getDia());
                }
            }
            if (min[hour] == 0) {
                if (isSys) {
                    min[hour] = bean.getSys();
                } else {
                    min[hour] = bean.getDia();
                }
            } else {
                if (isSys) {
                    min[hour] = Math.min(min[hour], bean.getSys());
                } else {
                    min[hour] = Math.min(min[hour], bean.getDia());
                }
            }
        }
        // Hours without readings stay (0, 0), which allList and the monthly folds treat as empty.
        for (int i = 0; i < 24; i++) {
            day.add(i, new TrendData(Date, min[i], max[i]));
        }
        return day;
    }

    /**
     * Seven daily slots from the Monday of date's week through Sunday, each computed by
     * getMinMaxOfDay.
     */
    private List<TrendData> getWeek(Date date, boolean isSys) {
        List<TrendData> day = new ArrayList<>();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        // dif is the day's position in a Monday-first week (Monday 1 … Sunday 7), so adding 1 -
        // dif lands on Monday. Wednesday has DAY_OF_WEEK 4, giving dif 3 and a step back of 2
        // days; Sunday has DAY_OF_WEEK 1, giving dif 7 and a step back of 6 days to the Monday
        // before.
        int dayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        int dif;
        if (dayOfWeek == 1) {
            dif = 7;
        } else {
            dif = dayOfWeek - 1;
        }
        mCalendar.add(Calendar.DATE, -dif + 1);
        for (int i = 0; i < 7; i++) {
            int dayYear = mCalendar.get(Calendar.YEAR);
            int dayMonth = mCalendar.get(Calendar.MONTH) + 1;
            int dateDay = mCalendar.get(Calendar.DATE);
            String dGet = dayYear + "-" + Utils.padZero(dayMonth) + "-" +
                    Utils.padZero(dateDay);
            int max, min;
            // Passes the calendar time with its time of day; queryCurrCustomBp resets hour, minute
            // and second, so only the date selects the records.
            int bp[] = getMinMaxOfDay(mCalendar.getTime(), isSys);
            min = bp[0];
            max = bp[1];
            day.add(new TrendData(dGet, min, max));
            mCalendar.add(Calendar.DATE, 1);
        }
        return day;
    }

    /**
     * One slot per day of date's month, padded with ("", 0, 0) slots up to 32 entries unless the
     * month has exactly 28 days.
     */
    private List<TrendData> getMonth(Date date, boolean isSys) {
        List<TrendData> day = new ArrayList<>();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        //先滚动到本月第一天  
        //获取当前月最后一天  
        int dateDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        int lastDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Adding 1 - dayOfMonth moves to the 1st; from the 17th, for example, it adds -16.
        mCalendar.add(mCalendar.DATE, -dateDay + 1);
        // A 28-day month fills exactly 28 slots and any other length gets 32: 30 days plus 2
        // padding slots, 31 plus 1, or 29 plus 3.
        int day1 = 28;
        if (lastDay != 28) {
            day1 = 32;
        }
        for (int i = 1; i <= day1; i++) {
            int dayYear = mCalendar.get(Calendar.YEAR);
            int dayMonth = mCalendar.get(Calendar.MONTH) + 1;
            int DateDay = mCalendar.get(Calendar.DATE);
            String DState = dayYear + "-" + Utils.padZero(dayMonth) + "-" + Utils.padZero(DateDay);
            // Past lastDay the slot gets an empty label and zeros, and the calendar is not
            // advanced.
            if (i > lastDay) {
                day.add(new TrendData("", 0, 0));
            } else {
                int max, min;
               int bp[] = getMinMaxOfDay(mCalendar.getTime(), isSys);
               min = bp[0];
               max = bp[1];
                day.add(new TrendData(DState, min, max));
                mCalendar.add(Calendar.DATE, 1);
            }

        }
        return day;
    }

    /**
     * Twelve monthly slots labelled yyyy-MM, each holding the min and max across that month's days
     * from getMinMaxBpOfMonth.
     */
    private List<TrendData> getYear(Date date, boolean isSys) {
        List<TrendData> day = new ArrayList<>();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeZone(TimeZone.getDefault());
        mCalendar.setTime(date);
        int dayYear = mCalendar.get(Calendar.YEAR);
        mCalendar.setTime(new Date(dayYear, 0, 1));
        for (int i = 1; i <= 12; i++) {
            // The day count for month i comes from getActualMaximum on the calendar as it steps
            // one month per pass, and getMinMaxBpOfMonth queries that many days.
            int lastDay = mCalendar.getActualMaximum(Calendar.DATE);
            // This label also serves as the prefix that getMinMaxBpOfMonth extends with -dd to
            // name each day.
            String dState = dayYear + "-" + Utils.padZero(i);
            int max, min;
            int bp[] = getMinMaxBpOfMonth(dState, lastDay, isSys);
            min = bp[0];
            max = bp[1];
            day.add(new TrendData(dState, min, max));
            mCalendar.add(mCalendar.MONTH, 1);
        }
        return day;
    }

    /**
     * Hourly counterpart of getDay for the BPData ViewData returns for
     * MemberUtil.getSavedUserId(). The same 24-slot, zero-as-empty rules apply, so the result
     * lines up with getDay inside allList.
     */
    private List<TrendData> getWatchDay(Date date, boolean isSys) {
        List<TrendData> day = new ArrayList<>();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        int dayYear = mCalendar.get(Calendar.YEAR);
        int dayMonth = mCalendar.get(Calendar.MONTH) + 1;
        int dateDay = mCalendar.get(Calendar.DATE);
        String Date = dayYear + "-" + Utils.padZero(dayMonth) + "-" + Utils.padZero(dateDay);
        List<BPData> beans = queryWatchCustomBp(date, MemberUtil.getSavedUserId());
        int max[] = new int[24];
        int min[] = new int[24];
        BPData bean;
        int hour = -1;
        for (int i = 0, size = beans.size(); i < size; i++) {
            bean = beans.get(i);
            // Each record's getDate text is parsed as HH:mm:ss only to extract the hour; the query
            // has already chosen the day.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            Date d = null;
            try {
                d = sdf.parse(bean.getDate());
                hour = d.getHours();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (max[hour] == 0) {
                if (isSys) {
                    // Sbp and Dbp are strings here and are converted with Integer.valueOf; a
                    // non-numeric value throws and ends the stream in onError.
                    max[hour] = Integer.valueOf(bean.getSbp());
                } else {
                    max[hour] = Integer.valueOf(bean.getDbp());
                }
            } else {
                if (isSys) {
                    max[hour] = Math.max(max[hour], Integer.valueOf(bean.getSbp()));
                } else {
                    max[hour] = Math.max(max[hour], Integer.valueOf(bean.getDbp()));
                }
            }
            if (min[hour] == 0) {
                if (isSys) {
                    min[hour] = Integer.valueOf(bean.getSbp());
                } else {
                    min[hour] = Integer.valueOf(bean.getDbp());
                }
            } else {
                if (isSys) {
                    min[hour] = Math.min(min[hour], Integer.valueOf(bean.getSbp()));
                } else {
                    min[hour] = Math.min(min[hour], Integer.valueOf(bean.getDbp()));
                }
            }
        }
        for (int i = 0; i < 24; i++) {
            day.add(i, new TrendData(Date, min[i], max[i]));
        }

        return day;
    }

    /**
     * Same Monday-to-Sunday walk as getWeek, but each day is looked up by its yyyy-MM-dd string
     * through getMinMaxWatchOfDay, so the label and the lookup use the same text.
     */
    private List<TrendData> getWatchWeek(Date date, boolean isSys) {
        List<TrendData> day = new ArrayList<>();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        int dayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        int dif;
        if (dayOfWeek == 1) {
            dif = 7;
        } else {
            dif = dayOfWeek - 1;
        }
        mCalendar.add(Calendar.DATE, -dif + 1);
        for (int i = 0; i < 7; i++) {
            int dayYear = mCalendar.get(Calendar.YEAR);
            int dayMonth = mCalendar.get(Calendar.MONTH) + 1;
            int dateDay = mCalendar.get(Calendar.DATE);
            String dGet = dayYear + "-" + Utils.padZero(dayMonth) + "-" +
                    Utils.padZero(dateDay);
            int max, min;
            int bp[] = getMinMaxWatchOfDay(dGet, isSys);
            min = bp[0];
            max = bp[1];
            day.add(new TrendData(dGet, min, max));
            mCalendar.add(Calendar.DATE, 1);
        }
        return day;
    }

    /**
     * Mirrors getMonth slot for slot, using the same lastDay and the same 28/32 rule, which
     * allList relies on to pair day i of both sources.
     */
    private List<TrendData> getWatchMonth(Date date, boolean isSys) {
        List<TrendData> day = new ArrayList<>();

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        //先滚动到本月第一天  
        //获取当前月最后一天  
        int dateDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        int lastDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mCalendar.add(mCalendar.DATE, -dateDay + 1);
        int day1 = 28;
        if (lastDay != 28) {
            day1 = 32;
        }
        for (int i = 1; i <= day1; i++) {
            int dayYear = mCalendar.get(Calendar.YEAR);
            int dayMonth = mCalendar.get(Calendar.MONTH) + 1;
            int DateDay = mCalendar.get(Calendar.DATE);
            String DState = dayYear + "-" + Utils.padZero(dayMonth) + "-" + Utils.padZero(DateDay);
            if (i > lastDay) {
                day.add(new TrendData("", 0, 0));
            } else {
                int max, min;
                int bp[] = getMinMaxWatchOfDay(DState, isSys);
                min = bp[0];
                max = bp[1];
                day.add(new TrendData(DState, min, max));
                mCalendar.add(Calendar.DATE, 1);
            }


        }

        return day;
    }

    /**
     * Mirrors getYear using getMinMaxWathOfMonth, giving twelve yyyy-MM slots that line up with
     * getYear's.
     */
    private List<TrendData> getWatchYear(Date date, boolean isSys) {
        List<TrendData> day = new ArrayList<>();

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeZone(TimeZone.getDefault());
        mCalendar.setTime(date);
        int dayYear = mCalendar.get(Calendar.YEAR);
        mCalendar.setTime(new Date(dayYear, 0, 1));

        for (int i = 1; i <= 12; i++) {
            int lastDay = mCalendar.getActualMaximum(Calendar.DATE);
            String dState = dayYear + "-" + Utils.padZero(i);

            int max, min;

            int bp[] = getMinMaxWathOfMonth(dState, lastDay, isSys);
            min = bp[0];
            max = bp[1];

            day.add(new TrendData(dState, min, max));

            mCalendar.add(mCalendar.MONTH, 1);
        }

        return day;
    }


    /**
     * Returns the Realm records of one calendar day for the logged-in user (UserID) and the saved
     * member (FamilyID), leaving out status 2, keeping one record per measureTime and sorting
     * newest first.
     */
    private List<BpmRecord> queryCurrCustomBp(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Truncating to midnight makes any time of day on the same date produce the same window.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date startDate = calendar.getTime();

        // 24 * 60 * 60 * 1000 is 86,400,000 ms, well within int range, so the window ends a fixed
        // 24 hours after midnight.
        Date endDate = new Date(startDate.getTime() + 24 * 60 * 60 * 1000);

        // findAll runs synchronously on the calling thread, which under getData is an io thread.
        List<BpmRecord> beans = Constant.getRealm().where(BpmRecord.class).equalTo("UserID", LoginUtil.getUserId())
                .equalTo("FamilyID", MemberUtil.getSavedUserId())
                .notEqualTo("status", 2)
                .distinct("measureTime")
                .between("date", startDate, endDate)
                .sort("date", Sort.DESCENDING).findAll();

        return beans;
    }

    /**
     * String-keyed version of getMinMaxOfDay used by getMinMaxBpOfMonth. It parses yyyy-MM-dd into
     * a Date at midnight and then folds that day's readings into {min, max}.
     */
    private int[] getMinMaxBpOfDay(String date,boolean isSbp){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        Date Date = null;
        try {
            Date = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long times = Date.getTime();
        List<BpmRecord> bpData = queryCurrCustomBp(Date);
        // Logs the day's epoch millis only when the day has records.
        if (bpData.size() != 0){
            LogUtils.i("times=====" + times);
        }

        // Both values start at 0, and 0 doubles as unset, so the first reading seeds each one;
        // with no records the result is {0, 0}.
        int max = 0;
        int min = 0;

        for (BpmRecord bean : bpData) {
            if (max == 0) {
                if (isSbp) {
                    max = bean.getSys();
                } else {
                    max = bean.getDia();
                }
            } else {
                if (isSbp) {
                    max = Math.max(max, bean.getSys());
                } else {
                    max = Math.max(max, bean.getDia());
                }
            }
            if (min == 0) {
                if (isSbp) {
                    min = bean.getSys();
                } else {
                    min = bean.getDia();
                }
            } else {
                if (isSbp) {
                    min = Math.min(min, bean.getSys());
                } else {
                    min = Math.min(min, bean.getDia());
                }
            }
        }
        return new int[]{min, max};

    }

    /**
     * Returns {min, max} of the systolic reading when isSbp is true, otherwise the diastolic, over
     * the day that holds date. Readings of 122, 131 and 118 give {118, 131}.
     */
    private int[] getMinMaxOfDay(Date date,boolean isSbp){
        List<BpmRecord> bpData = queryCurrCustomBp(date);

        int max = 0;
        int min = 0;

        for (BpmRecord bean : bpData) {
            if (max == 0) {
                if (isSbp) {
                    max = bean.getSys();
                } else {
                    max = bean.getDia();
                }
            } else {
                if (isSbp) {
                    max = Math.max(max, bean.getSys());
                } else {
                    max = Math.max(max, bean.getDia());
                }
            }
            if (min == 0) {
                if (isSbp) {
                    min = bean.getSys();
                } else {
                    min = bean.getDia();
                }
            } else {
                if (isSbp) {
                    min = Math.min(min, bean.getSys());
                } else {
                    min = Math.min(min, bean.getDia());
                }
            }
        }
        return new int[]{min, max};

    }


    /**
     * Same fold over the BPData list that ViewData returns for the yyyy-MM-dd string; no records
     * give {0, 0}.
     */
    private int[] getMinMaxWatchOfDay(String date,boolean isSbp){
        List<BPData> bpData = queryWatchCustomBp(date);

        int max = 0;
        int min = 0;

        for (BPData bean : bpData) {
            if (max == 0) {
                if (isSbp) {
                    max = Integer.valueOf(bean.getSbp());
                } else {
                    max = Integer.valueOf(bean.getDbp());
                }
            } else {
                if (isSbp) {
                    max = Math.max(max, Integer.valueOf(bean.getSbp()));
                } else {
                    max = Math.max(max, Integer.valueOf(bean.getDbp()));
                }
            }
            if (min == 0) {
                if (isSbp) {
                    min = Integer.valueOf(bean.getSbp());
                } else {
                    min = Integer.valueOf(bean.getDbp());
                }
            } else {
                if (isSbp) {
                    min = Math.min(min, Integer.valueOf(bean.getSbp()));
                } else {
                    min = Math.min(min, Integer.valueOf(bean.getDbp()));
                }
            }
        }
        return new int[]{min, max};

    }


    /**
     * date is a yyyy-MM prefix. Each day 1..lastDay is queried as yyyy-MM-dd and folded in,
     * skipping zeros so empty days don't pull the minimum to 0. Days giving {0, 0}, {112, 130} and
     * {108, 125} yield {108, 130}.
     */
    private int[] getMinMaxBpOfMonth(String date,int lastDay,boolean isSys){
        int days = lastDay;

        int max = 0;
        int min = 0;

        for (int i = 1; i <= days; i++) {
            String str = date + "-" +Utils.padZero(i);

            int bp[] = getMinMaxBpOfDay(str, isSys);

            if(bp[0] != 0){
                if(min == 0){
                    min = bp[0];
                }else {
                    min = Math.min(min,bp[0]);
                }
            }

            if(bp[1] != 0){
                if (max == 0){
                    max = bp[1];
                }else {
                    max = Math.max(max,bp[1]);
                }
            }
        }

        return new int[]{min, max};
    }


    /**
     * Same monthly fold as getMinMaxBpOfMonth, but over getMinMaxWatchOfDay, so empty days are
     * skipped the same way.
     */
    private int[] getMinMaxWathOfMonth(String date,int lastDay,boolean isSys){
        int days = lastDay;

        int max = 0;
        int min = 0;

        for (int i = 1; i <= days; i++) {
            String str = date + "-" +Utils.padZero(i);

            int bp[] = getMinMaxWatchOfDay(str, isSys);

            if(bp[0] != 0){
                if(min == 0){
                    min = bp[0];
                }else {
                    min = Math.min(min,bp[0]);
                }
            }

            if(bp[1] != 0){
                if (max == 0){
                    max = bp[1];
                }else {
                    max = Math.max(max,bp[1]);
                }
            }
        }

        return new int[]{min, max};
    }


    /**
     * 查询胸牌当天血压
     */
    private List<BPData> queryWatchCustomBp(Date date, String mac) {
        // The empty list is replaced by ViewData's result. date is formatted as yyyy-MM-dd in the
        // default locale and passed to getBpByDate together with mac.
        List<BPData> recordList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date1 = TimeUtils.date2String(date, sdf);
        recordList = ViewData.getBpByDate(date1, mac).getList();
        return recordList;
    }

    /**
     * date must already be yyyy-MM-dd text, as getWatchWeek, getWatchMonth and
     * getMinMaxWathOfMonth build it.
     */
    private List<BPData> queryWatchCustomBp(String date) {
        List<BPData> recordList = new ArrayList<>();
        recordList = ViewData.getBpByDate(date).getList();
        return recordList;
    }



    /**
     * Public and empty so the system can recreate the fragment. Create instances through
     * newInstance, which attaches the arguments.
     */
    public WeeklyDetailsTrendFragment() {
    }


    /**
     * Left empty; loadData hides mTimeSelector, and the shown period always comes from startDate.
     */
    @Override
    public void loadPrePeriodData() {

    }

    /**
     * Also empty, so stepping forward to another period has no effect in this fragment.
     */
    @Override
    public void loadNextPeriodData() {

    }

    /**
     * Each call re-reads startDate and rebuilds both series from scratch. The queries run
     * asynchronously, so the chart updates after loadData has returned.
     */
    @Override
    public void loadData(int type) {
        mTrendView.setShowDate(true);
        mTimeSelector.setVisibility(View.GONE);
        getData(type);
    }

    /**
     * Delegates to BeanBp.queryWatchBpByDay and returns its list as is.
     */
    public List<BeanBp> queryWatchAllBp() {
        return BeanBp.queryWatchBpByDay();
    }
}
