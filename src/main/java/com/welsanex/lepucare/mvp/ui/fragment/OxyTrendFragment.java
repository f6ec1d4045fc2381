/*
 * Builds oxygen trend charts from ring records stored in the O2 Realm database. For a day, week,
 * month or year it splits the period into hour, day or month slots, queries each slot and reduces
 * the matching records to a min/max pair of one metric. getData anchors the period on the newest
 * downloaded record, while loadPreOrNext moves that anchor backward or forward. Both run the
 * queries on an io thread and pass the list to mTrendView on the main thread. oxyTypeDate picks
 * both the record getter and the chart DataType, and mChangeDate is the shared cursor that getData
 * resets and each page step moves.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.TrendData;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.Utils;
import com.welsanex.lepucare.view.CommonTrendView;

import io.reactivex.Observable;
import io.reactivex.Observer;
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

/**
 * The metric code is matched against type[]: type[0] reads getMinOC and shows the lowest-oxygen
 * chart, type[1] reads getOxygenScore and type[2] reads getOCDropGTFourPercent.
 */
public class OxyTrendFragment extends TrendBaseFragment {
    /**
     * 通过dataType区分
     */
    public static byte[] type = {3, 1, 2};
    /**
     * One slot per hour for the day view; together with MILLISECONDS_AN_HOUR (3,600,000) the 24
     * slots cover 86,400,000 ms from local midnight.
     */
    private final static byte DAY_SAMPLE_NUM = 24;
    private static final long MILLISECONDS_AN_HOUR = 1000 * 3600;
    List<O2RingRecord> list;

    /**
     * Set once in initData. It is read on the io thread by getMinMax and on the main thread when
     * onNext chooses the chart DataType.
     */
    byte oxyTypeDate;

    public OxyTrendFragment() {
    }

    /**
     * The Bundle must hold the byte read in initData, which calls getArguments() directly; if the
     * key is absent getByte gives 0, a code not in type[], so no tip is set and getMinMax yields
     * only zeros.
     */
    public static OxyTrendFragment newInstance(Bundle args) {
        OxyTrendFragment fragment = new OxyTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.common_trend_view, container, false);
    }


    @Override
    public void initData(@Nullable Bundle bundle) {
        // Reads the metric code; a code outside type[] leaves the tip unset and the chart falls
        // back to the lowest-oxygen data type. Read before super.initData, whose first selection
        // starts the first load on a background thread.
        oxyTypeDate = getArguments().getByte("key_oxy_data_type");
        super.initData(bundle);

        // The tip chain mirrors the DataType chains in both onNext handlers; keep all three in
        // step when a metric is added.
        if (oxyTypeDate == OxyTrendFragment.type[0]) {
            mTrendView.setTip(getString(R.string.min_oxygen));
        } else if (oxyTypeDate == OxyTrendFragment.type[1]) {
            mTrendView.setTip(getString(R.string.spo2_score));
        } else if (oxyTypeDate == OxyTrendFragment.type[2]) {
            mTrendView.setTip(getString(R.string.title_drop));
        }
    }

    /**
     * Loads the period of kind timeType (0 day, 1 week, 2 month, 3 year) that contains the newest
     * stored record rather than today. It also resets mChangeDate, the cursor that loadPreOrNext
     * later moves.
     */
    private void getData(int timeType) {
        Observable.just(timeType)
                .map(integer -> {
                    //最新的时间
                    Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
                    O2RingRecord record;
                    // Types 20, 22, 24 and 34 match only their own oxyDataType; any other type
                    // also accepts records stored with oxyDataType 0. Only downloaded, non-deleted
                    // records of the logged-in user and saved family member count, newest
                    // StartTime first.
                    switch (Integer.valueOf(mDeviceType)) {
                        case 20:
                        case 22:
                        case 24:
                        case 34:
                            record = realm.where(O2RingRecord.class)
                                    .equalTo("UserID", LoginUtil.getUserId())
                                    .equalTo("fileDownloaded", true)
                                    .equalTo("RecordIsDeleted", 0)
                                    .equalTo("FamilyID", MemberUtil.getSavedUserId())
                                    .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                                    .sort("StartTime", Sort.DESCENDING).findFirst();
                            break;
                        default:
                            record = realm.where(O2RingRecord.class)
                                    .equalTo("UserID", LoginUtil.getUserId())
                                    .beginGroup()
                                    .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                                    .or()
                                    .equalTo("oxyDataType", 0)
                                    .endGroup()
                                    .equalTo("fileDownloaded", true)
                                    .equalTo("RecordIsDeleted", 0)
                                    .equalTo("FamilyID", MemberUtil.getSavedUserId())
                                    .sort("StartTime", Sort.DESCENDING).findFirst();
                            break;
                    }
                    // The anchor is the record's file-name date, not its StartTime; with no
                    // matching record the current time is used.
                    if (record != null) {
                        mLatestDate = record.getFileNameDate();
                    } else {
                        mLatestDate = new Date();
                    }
                    mChangeDate = mLatestDate;
                    // Realm instances are tied to the thread that opened them, so each period
                    // builder below opens and closes its own instance on the same io thread.
                    realm.close();
                    return mChangeDate;
                })
                .map(date -> {
                    // A timeType outside 0 to 3 returns null, which RxJava 2 rejects in map with a
                    // NullPointerException that reaches onError.
                    switch (timeType) {
                        case 0:
                            return getDay(date);
                        case 1:
                            return getWeek(date);
                        case 2:
                            return getMonth(date);
                        case 3:
                            return getYear(date);
                    }
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TrendData>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull List<TrendData> trendList) {
                        // Defaults to the lowest-oxygen type, and only type[1] and type[2] change
                        // it. An unknown code therefore draws getMinMax's zeros under that type.
                        CommonTrendView.DataType dataType = CommonTrendView.DataType.OXY_LOWEST;

                        if (oxyTypeDate == OxyTrendFragment.type[0]) {
                        } else if (oxyTypeDate == OxyTrendFragment.type[1]) {
                            dataType = CommonTrendView.DataType.OXY_SCORE;
                        } else if (oxyTypeDate == OxyTrendFragment.type[2]) {
                            dataType = CommonTrendView.DataType.OXY_DROP;
                        }

                        // The timeType captured by this call picks the axis, not mTimeType, so the
                        // axis always matches the builder chosen above.
                        switch (timeType) {
                            case 0:
                                mTrendView.setData(dataType, CommonTrendView.TimeType.DAY, trendList);
                                break;
                            case 1:
                                mTrendView.setData(dataType, CommonTrendView.TimeType.WEEK, trendList);
                                break;
                            case 2:
                                mTrendView.setData(dataType, CommonTrendView.TimeType.MONTH, trendList);
                                break;
                            case 3:
                                mTrendView.setData(dataType, CommonTrendView.TimeType.YEAR, trendList);
                                break;
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Failures, including the null-list case, are only logged; setData is not
                        // called, so the chart is not updated.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds 24 hourly min/max points for the local day that contains date. Every point carries
     * the same yyyy-MM-dd label, so a point's position in the list gives its hour. Both query
     * bounds are inclusive, so a record that starts exactly on an hour boundary counts in both
     * neighbouring slots.
     */
    private List<TrendData> getDay(Date date) {
        List<TrendData> list = new ArrayList<>();

        /**
         * 取到当前日期的开始时间
         */
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Moves to 00:00:00 of that day. The month is kept 1-based for the label, hence the -1 to
        // return to Calendar's 0-based month.
        cal.set(year, month - 1, day, 0, 0, 0);
        String string = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);

        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();

        long startTime = cal.getTimeInMillis();
        for (int i = 0; i < DAY_SAMPLE_NUM; i++) {
            long endTime = startTime + MILLISECONDS_AN_HOUR;
            /**
             * 查询起始结束时间内的记录
             */
            int[] minMax;
            // Unlike getData, 34 is not in the exact-match list here and falls to the default
            // query, which also accepts oxyDataType 0. These slot queries do not filter on
            // fileDownloaded.
            switch (Integer.valueOf(mDeviceType)) {
                case 20:
                case 22:
                case 24:
                    minMax = getMinMax(realm.where(O2RingRecord.class)
                            .equalTo("oxyDataType", Integer.valueOf(mDeviceType)).
                            equalTo("RecordIsDeleted",0)
                            .equalTo("UserID", LoginUtil.getUserId())
                            .equalTo("FamilyID", MemberUtil.getSavedUserId())
                            .greaterThanOrEqualTo("StartTime", startTime)
                            .lessThanOrEqualTo("StartTime", endTime)
                            .findAll(), oxyTypeDate);
                    break;
                default:
                    minMax = getMinMax(realm.where(O2RingRecord.class)
                            .equalTo("UserID", LoginUtil.getUserId())
                            .equalTo("FamilyID", MemberUtil.getSavedUserId())
                            .beginGroup()
                            .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                            .or()
                            .equalTo("oxyDataType", 0)
                            .endGroup()
                            .equalTo("RecordIsDeleted",0)
                            .greaterThanOrEqualTo("StartTime", startTime)
                            .lessThanOrEqualTo("StartTime", endTime)
                            .findAll(), oxyTypeDate);
                    break;
            }

            // minMax is {0, 0} for an hour with no positive value.
            list.add(new TrendData(string, minMax[0], minMax[1]));
            // Slots are contiguous: each one starts where the previous one ended.
            startTime = endTime;
        }
        realm.close();
        return list;
    }


    /**
     * Reduces records to {min, max} of the metric chosen by type and skips values of 0 or less; in
     * min and max, 0 also means no value yet. Example: the values 0, 95, 88 give 0 skipped, then
     * 95 sets both, then 88 lowers min, so the result is {88, 95}. With no positive value, or a
     * type not in type[], value stays 0 and the result is {0, 0}.
     */
    private int[] getMinMax(RealmResults<O2RingRecord> records, byte type) {
        int value = 0;
        int min = 0, max = 0;
        int size = records.size();
        for (int i = 0; i < size; i++) {

            if (type == OxyTrendFragment.type[0]) {
                value = records.get(i).getMinOC();
            } else if (type == OxyTrendFragment.type[1]) {
                value = records.get(i).getOxygenScore();
            } else if (type == OxyTrendFragment.type[2]) {
                value = records.get(i).getOCDropGTFourPercent();
            }

            /**
             * 全部小于0的 不显示
             */
            if (value <= 0) {
                continue;
            }
            if (max <= 0) {
                max = value;
            } else {
                max = Math.max(max, value);
            }
            if (min <= 0) {
                min = value;
            } else {
                min = Math.min(min, value);
            }

        }
        return new int[]{min, max};
    }

    /**
     * Builds one point per day of the month that contains date, padded with empty-label zero
     * points. The list has 28 entries when the month has 28 days and 32 otherwise. Example: a
     * 30-day month gives 30 real days plus 2 blanks, and a 29-day month gives 29 plus 3.
     */
    private List<TrendData> getMonth(Date date) {
        List<TrendData> list = new ArrayList<>();

        /**
         * 标记当前月的最后一天
         */
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        cal.setTime(date);
        int nowDay = cal.get(Calendar.DATE);
        int daysNowMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Steps back to day 1: on day 17, adding -16 lands on the 1st.
        cal.add(Calendar.DATE, -nowDay + 1);
        int monthNum = daysNowMonth == 28 ? 28 : 32;
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        for (int i = 0; i < monthNum; i++) {
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            String string = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);

            // Resets the clock to midnight so startTime is the start of the day; the date fields
            // stay the same.
            cal.set(year, month - 1, day, 0, 0, 0);

            // Past the month's last day only blank points are added, and cal is no longer
            // advanced.
            if (i >= daysNowMonth) {
                list.add(new TrendData("", 0, 0));
            } else {
                long startTime = cal.getTimeInMillis();
                // A fixed day of 86,400,000 ms, a product that fits in int. Both bounds are
                // inclusive, so a record starting exactly at midnight matches two days.
                long endTime = startTime + 60 * 60 * 1000 * 24;
                /**
                 * 查询起始结束时间内的记录
                 */

                int[] minMax;
                switch (Integer.valueOf(mDeviceType)) {
                    case 20:
                    case 22:
                    case 24:
                        minMax = getMinMax(realm.where(O2RingRecord.class)
                                .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                                .greaterThanOrEqualTo("StartTime", startTime)
                                .equalTo("RecordIsDeleted",0)
                                .equalTo("UserID", LoginUtil.getUserId())
                                .equalTo("FamilyID", MemberUtil.getSavedUserId())
                                .lessThanOrEqualTo("StartTime", endTime)
                                .findAll(), oxyTypeDate);
                        break;
                    default:
                        minMax = getMinMax(realm.where(O2RingRecord.class)
                                .equalTo("UserID", LoginUtil.getUserId())
                                .equalTo("FamilyID", MemberUtil.getSavedUserId())
                                .beginGroup()
                                .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                                .or()
                                .equalTo("oxyDataType", 0)
                                .endGroup()
                                .greaterThanOrEqualTo("StartTime", startTime)
                                .equalTo("RecordIsDeleted",0)
                                .lessThanOrEqualTo("StartTime", endTime)
                                .findAll(), oxyTypeDate);
                        break;
                }

                list.add(new TrendData(string, minMax[0], minMax[1]));

                // Adding to DATE lets Calendar roll over into the next month and year.
                cal.add(Calendar.DATE, 1);
            }
        }
        realm.close();
        return list;
    }

    /**
     * Builds seven daily points for the Monday-to-Sunday week that contains date.
     */
    private List<TrendData> getWeek(Date date) {
        List<TrendData> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        /**
         * 标记当前日期是那一周时间
         */
        int mWay = calendar.get(Calendar.DAY_OF_WEEK);
        // Converts Calendar's DAY_OF_WEEK (Sunday 1 to Saturday 7) to Monday 1 to Sunday 7.
        // Example: Wednesday is 4 and becomes 3, so adding -2 days reaches Monday; Sunday becomes
        // 7 and steps back 6 days.
        if (mWay == 1) {
            mWay = 7;
        } else {
            mWay = mWay - 1;
        }
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        calendar.add(Calendar.DATE, -mWay + 1);
        for (int i = 0; i < 7; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String string = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);

            calendar.set(year, month - 1, day, 0, 0, 0);

            long startTime = calendar.getTimeInMillis();
            long endTime = startTime + 60 * 60 * 1000 * 24;
            /*
              查询起始结束时间内的记录
             */

            RealmResults<O2RingRecord> results;
            switch (Integer.valueOf(mDeviceType)) {
                case 20:
                case 22:
                case 24:
                    results = realm.where(O2RingRecord.class)
                            .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                            .greaterThanOrEqualTo("StartTime", startTime)
                            .equalTo("RecordIsDeleted",0)
                            .equalTo("UserID", LoginUtil.getUserId())
                            .equalTo("FamilyID", MemberUtil.getSavedUserId())
                            .lessThanOrEqualTo("StartTime", endTime)
                            .findAll();
                    break;
                case 9:
                    // this result is not used; the query below runs again
                    realm.where(O2RingRecord.class)
                            .equalTo("UserID", LoginUtil.getUserId())
                            .equalTo("FamilyID", MemberUtil.getSavedUserId())
                            .beginGroup()
                            .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                            .or()
                            .equalTo("oxyDataType", 0)
                            .endGroup()
                            .greaterThanOrEqualTo("StartTime", startTime)
                            .equalTo("RecordIsDeleted",0)
                            .lessThanOrEqualTo("StartTime", endTime)
                            .findAll();
                default:
                    results = realm.where(O2RingRecord.class)
                            .equalTo("UserID", LoginUtil.getUserId())
                            .equalTo("FamilyID", MemberUtil.getSavedUserId())
                            .beginGroup()
                            .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                            .or()
                            .equalTo("oxyDataType", 0)
                            .endGroup()
                            .greaterThanOrEqualTo("StartTime", startTime)
                            .equalTo("RecordIsDeleted",0)
                            .lessThanOrEqualTo("StartTime", endTime)
                            .findAll();
                    break;
            }

            // One reduction serves every branch; a day with no positive value yields {0, 0}.
            int[] minMax = getMinMax(results, oxyTypeDate);
            list.add(new TrendData(string, minMax[0], minMax[1]));
            calendar.add(Calendar.DATE, 1);
        }
        realm.close();
        return list;
    }


    /**
     * Builds twelve monthly points for the calendar year that contains date. Each month is a
     * half-open range, from its 1st at 00:00:00 up to but not including the next month's 1st, so a
     * boundary record lands in only one month. The label joins the year and the loop index j.
     */
    private List<TrendData> getYear(Date date) {
        List<TrendData> list = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);

        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        for (int j = 0; j < 12; j++) {
            // j is Calendar's 0-based month. Setting day 1 and midnight on each pass gives the
            // slot start whatever the previous pass left in calendar.
            calendar.set(year, j, 1, 0, 0, 0);
            String string = year + "-" + Utils.padZero(j);
            long startTime = calendar.getTimeInMillis();
            // One month later is the next slot's start, which rolls into the next year after index
            // 11; lessThan keeps that instant out of this slot.
            calendar.add(Calendar.MONTH, 1);
            long endTime = calendar.getTimeInMillis();
            int[] minMax;
            switch (Integer.valueOf(mDeviceType)) {
                case 20:
                case 22:
                case 24:
                    minMax = getMinMax(realm.where(O2RingRecord.class)
                            .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                            .greaterThanOrEqualTo("StartTime", startTime)
                            .equalTo("RecordIsDeleted",0)
                            .equalTo("UserID", LoginUtil.getUserId())
                            .equalTo("FamilyID", MemberUtil.getSavedUserId())
                            .lessThan("StartTime", endTime)
                            .findAll(), oxyTypeDate);
                    break;
                default:
                    minMax = getMinMax(realm.where(O2RingRecord.class)
                            .equalTo("UserID", LoginUtil.getUserId())
                            .equalTo("FamilyID", MemberUtil.getSavedUserId())
                            .beginGroup()
                            .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                            .or()
                            .equalTo("oxyDataType", 0)
                            .endGroup()
                            .greaterThanOrEqualTo("StartTime", startTime)
                            .equalTo("RecordIsDeleted",0)
                            .lessThan("StartTime", endTime)
                            .findAll(), oxyTypeDate);
                    break;
            }

            list.add(new TrendData(string, minMax[0], minMax[1]));
            calendar.add(Calendar.MONTH, 1);
        }
        realm.close();
        return list;
    }

    /**
     * Always re-anchors on the newest record through getData, which drops any paging done with
     * loadPreOrNext.
     */
    @Override
    public void loadData(int timeType) {
        getData(timeType);
    }

    @Override
    public void loadPrePeriodData() {
        loadPreOrNext(-1);
    }

    @Override
    public void loadNextPeriodData() {
        loadPreOrNext(1);
    }

    /**
     * Moves mChangeDate by next periods of the kind in mTimeType and rebuilds that period; the
     * callers pass -1 or 1, and the week case scales it to 7 days. Example: in week view with
     * mChangeDate on a Thursday, -1 subtracts 7 days and getWeek builds the previous
     * Monday-to-Sunday. mChangeDate, first set by getData, is the starting point and is updated on
     * the io thread.
     */
    private void loadPreOrNext(int next) {
        Observable.just(next).map(new Function<Integer, List<TrendData>>() {
            @Override
            public List<TrendData> apply(@NotNull Integer integer) {
                Calendar cal = Calendar.getInstance();
                // mTimeType is read here on the io thread and again in onNext, whereas getData
                // uses its own timeType argument.
                switch (mTimeType) {
                    case 0:
                        cal.setTime(mChangeDate);
                        //获取提前或推后的天数
                        cal.add(Calendar.DATE, integer);
                        mChangeDate = cal.getTime();
                        return getDay(mChangeDate);
                    case 1:
                        cal.setTime(mChangeDate);
                        //获取提前或推后的天数
                        cal.add(Calendar.DATE, integer * 7);
                        mChangeDate = cal.getTime();
                        List<TrendData> week = getWeek(mChangeDate);
                        LogUtils.i("lq--->", week.size());
                        return week;
                    case 2:
                        cal.setTime(mChangeDate);
                        //获取提前或推后的月数
                        cal.add(Calendar.MONTH, integer);
                        mChangeDate = cal.getTime();
                        return getMonth(mChangeDate);
                    case 3:
                        cal.setTime(mChangeDate);
                        // Only the year of the shifted date matters, because getYear reads nothing
                        // else.
                        cal.add(Calendar.YEAR, integer);
                        mChangeDate = cal.getTime();
                        return getYear(mChangeDate);
                }
                // Any other mTimeType returns null, which RxJava 2 turns into an error for onError
                // below.
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TrendData>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull List<TrendData> trendList) {
                        CommonTrendView.DataType dataType = CommonTrendView.DataType.OXY_LOWEST;

                        if (oxyTypeDate == OxyTrendFragment.type[0]) {

                        } else if (oxyTypeDate == OxyTrendFragment.type[1]) {
                            dataType = CommonTrendView.DataType.OXY_SCORE;
                        } else if (oxyTypeDate == OxyTrendFragment.type[2]) {
                            dataType = CommonTrendView.DataType.OXY_DROP;
                        }

                        switch (mTimeType) {
                            case 0:
                                mTrendView.setData(dataType, CommonTrendView.TimeType.DAY, trendList);
                                break;
                            case 1:
                                mTrendView.setData(dataType, CommonTrendView.TimeType.WEEK, trendList);
                                break;
                            case 2:
                                mTrendView.setData(dataType, CommonTrendView.TimeType.MONTH, trendList);
                                break;
                            case 3:
                                mTrendView.setData(dataType, CommonTrendView.TimeType.YEAR, trendList);
                                break;
                        }
                    }

                    // Errors are dropped without logging. If a builder throws, mChangeDate has
                    // already moved while the chart still shows the previous period.
                    @Override
                    public void onError(@NotNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
