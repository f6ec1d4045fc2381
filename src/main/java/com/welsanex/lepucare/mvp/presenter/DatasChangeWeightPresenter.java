/*
 * Loads the current user's body-fat records for the last week, the last thirty days or the last
 * year from the LitePal database and hands them to the view as weight-over-time chart points.
 * loadChartData picks the range and moves the shared calendar back from the fixed date.
 * queryRecentChanges then reads that calendar once and builds a background query whose results
 * come back on the main thread. After the first successful load, each range's result is cached in
 * its own list, so later requests for that range reuse it without touching the database. onDestroy
 * drops the caches.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.contract.DatasChangeWeightContract;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.view.FatScaleItemRecentChangesView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.litepal.LitePal;

@FragmentScope
public class DatasChangeWeightPresenter extends BasePresenter<DatasChangeWeightContract.Model, DatasChangeWeightContract.View> {

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    /**
     * Shared cursor for range starts. loadChartData resets it to date and shifts it back before
     * every query, and queryRecentChanges reads it, so the shift must always happen before
     * queryRecentChanges is called.
     */
    public Calendar calendar;
    /**
     * Set once at construction, so every range is measured back from when the presenter was
     * created, not from when loadChartData runs.
     */
    public Date date;
    /**
     * Per-range caches, where null means not yet loaded. An empty query result is stored as an
     * empty list, so it also counts as loaded and is not queried again.
     */
    public List<RecentChangeViewBean> weekChanges;
    public List<RecentChangeViewBean> monthChanges;
    public List<RecentChangeViewBean> yearChanges;
    /**
     * The last range passed to loadChartData.
     */
    public int rangeType;

    /**
     * Query failures are only printed. The view is not told, and the range's cache stays null, so
     * the next request for that range queries again.
     */
    private final Consumer<Throwable> onQueryError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
        }
    };

    @Inject
    public DatasChangeWeightPresenter(DatasChangeWeightContract.Model model, DatasChangeWeightContract.View rootView) {
        super(model, rootView);
        calendar = Calendar.getInstance();
        date = new Date();
        calendar.setTime(date);
    }

    /**
     * Any value other than MODE_WEEK or MODE_MONTH takes the year branch. A cached list is
     * delivered straight away on the calling thread. Otherwise the result arrives later on the
     * main thread and is cached before it is shown.
     */
    public void loadChartData(int rangeType) {
        this.rangeType = rangeType;//记录当前的时间范围
        if (rangeType == FatScaleItemRecentChangesView.MODE_WEEK) {
            if (weekChanges != null) {
                if (mRootView != null) {
                    mRootView.setChartDatas(weekChanges);
                }
            } else {
                // The calendar must be reset to date first because it keeps the previous shift;
                // without the reset, a month request after a week request would start 37 days
                // back. Example: a date at millis T gives a week start of T − 604,800,000 (7 ×
                // 86,400,000).
                calendar.setTime(date);
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                queryRecentChanges().subscribe(new Consumer<List<RecentChangeViewBean>>() {
                    @Override
                    public void accept(List<RecentChangeViewBean> beans) throws Exception {
                        weekChanges = beans;
                        if (mRootView != null) {
                            mRootView.setChartDatas(beans);
                        }
                    }
                }, onQueryError);
            }
        } else if (rangeType == FatScaleItemRecentChangesView.MODE_MONTH) {
            if (monthChanges != null) {
                if (mRootView != null) {
                    mRootView.setChartDatas(monthChanges);
                }
            } else {
                calendar.setTime(date);
                // This is thirty days, not a calendar month: from T the start is T − 2,592,000,000
                // ms (30 × 86,400,000).
                calendar.add(Calendar.DAY_OF_MONTH, -30);
                queryRecentChanges().subscribe(new Consumer<List<RecentChangeViewBean>>() {
                    @Override
                    public void accept(List<RecentChangeViewBean> beans) throws Exception {
                        monthChanges = beans;
                        if (mRootView != null) {
                            mRootView.setChartDatas(beans);
                        }
                    }
                }, onQueryError);
            }
        } else {
            if (yearChanges != null) {
                if (mRootView != null) {
                    mRootView.setChartDatas(yearChanges);
                }
            } else {
                calendar.setTime(date);
                // Stepping the YEAR field moves back one calendar year, so Calendar handles leap
                // years instead of a fixed day count.
                calendar.add(Calendar.YEAR, -1);
                queryRecentChanges().subscribe(new Consumer<List<RecentChangeViewBean>>() {
                    @Override
                    public void accept(List<RecentChangeViewBean> beans) throws Exception {
                        yearChanges = beans;
                        if (mRootView != null) {
                            mRootView.setChartDatas(beans);
                        }
                    }
                }, onQueryError);
            }
        }
    }

    public final Observable<List<RecentChangeViewBean>> queryRecentChanges() {
        // The start time is read once here, before the Observable is built, so a later
        // loadChartData call that moves the calendar cannot change this query's start.
        final long startTime = calendar.getTimeInMillis();
        // just(0) only seeds the chain. The query runs inside map, so subscribeOn(Schedulers.io())
        // moves the database work off the main thread.
        return Observable.just(0)
                .map(new Function<Integer, List<RecentChangeViewBean>>() {
                    @Override
                    public List<RecentChangeViewBean> apply(Integer integer) throws Exception {
                        // The three placeholders bind in order to the user id, the family id and
                        // the start time. A record's timeStamp must be strictly later than
                        // startTime. There is no ORDER BY, so points come in whatever order the
                        // query returns them.
                        String sql = "masterUserId =? and fatLable = ? and timeStamp > ?   ";
                        List<BodyFatItem> queryItems = LitePal.where(
                                sql,
                                LoginUtil.getUserId(),
                                BodyFatDataParser.getCurrentFamilyId(),
                                startTime + ""
                        ).find(BodyFatItem.class);

                        int size = queryItems.size();
                        List<RecentChangeViewBean> list = new ArrayList<>();
                        // Builds one chart point per record, keeping only its timeStamp and
                        // weight.
                        for (int i = 0; i < size; i++) {
                            BodyFatItem item = queryItems.get(i);
                            RecentChangeViewBean recentChangeViewBean = new RecentChangeViewBean(item.timeStamp, item.weight);
                            list.add(recentChangeViewBean);
                        }
                        return list;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Clears the three caches along with the injected objects, so a destroyed presenter holds no
     * loaded lists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.calendar = null;
        this.weekChanges = null;
        this.monthChanges = null;
        this.yearChanges = null;
    }
}
