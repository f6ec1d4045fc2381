/*
 * Feeds a weight trend chart with the current user's records from the local LitePal database for
 * the last 7 days, 30 days or year, keeping each range's list after its first successful load.
 * loadChartData picks the range, moves the shared calendar back from the time fixed at
 * construction and subscribes to queryRecentChanges. queryRecentChanges reads its start at once
 * and runs the database read on the io scheduler, delivering on the main thread. Each result is
 * stored in the range's list and passed to the view when one is attached, and later calls for a
 * loaded range reuse that list without querying.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.contract.BodyWeightRecentChangeContract;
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

@ActivityScope
public class BodyWeightRecentChangePresenter extends BasePresenter<BodyWeightRecentChangeContract.Model, BodyWeightRecentChangeContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Last range passed to loadChartData, stored before the cache check; the query itself does not
     * read it.
     */
    public int rangeType;

    /**
     * Fixed when the presenter is built, so all three ranges are measured back from the same
     * moment; the query has no upper bound, so records saved after that moment still match a query
     * run later.
     */
    public Date now;
    /**
     * Shared by all ranges: each load resets it to now and moves it back before querying. The
     * query takes its start when it is built, so a later load does not change it.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Null means the range is not loaded yet. A query that finds nothing gives an empty, non-null
     * list, so that range is not queried again.
     */
    public List<RecentChangeViewBean> weekData;
    public List<RecentChangeViewBean> monthData;
    public List<RecentChangeViewBean> yearData;
    // A failed query leaves the chart as it is; the range stays unloaded and is queried again.
    private final Consumer<Throwable> onQueryError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
        }
    };

    @Inject
    public BodyWeightRecentChangePresenter(BodyWeightRecentChangeContract.Model model, BodyWeightRecentChangeContract.View rootView) {
        super(model, rootView);
        now = new Date();
        calendar.setTime(now);
    }

    /**
     * Any value other than MODE_WEEK or MODE_MONTH falls to the year branch. Example: with now at
     * noon on 31 March, the month branch queries records after noon on 1 March.
     */
    public void loadChartData(int rangeType) {
        this.rangeType = rangeType;
        if (rangeType == FatScaleItemRecentChangesView.MODE_WEEK) {
            if (weekData != null) {
                if (mRootView != null) mRootView.setChartDatas(weekData);
            } else {
                // Reset first: the calendar may still hold an earlier range's start, and adding -7
                // to that would reach further back.
                calendar.setTime(now);
                calendar.add(Calendar.DATE, -7);
                queryRecentChanges().subscribe(new Consumer<List<RecentChangeViewBean>>() {
                    @Override
                    public void accept(List<RecentChangeViewBean> changeViewBeans) throws Exception {
                        weekData = changeViewBeans;
                        // The view check covers a result that arrives after the view has detached.
                        if (mRootView != null) mRootView.setChartDatas(changeViewBeans);
                    }
                }, onQueryError);
            }
        } else if (rangeType == FatScaleItemRecentChangesView.MODE_MONTH) {
            if (monthData != null) {
                if (mRootView != null) mRootView.setChartDatas(monthData);
            } else {
                calendar.setTime(now);
                calendar.add(Calendar.DATE, -30);
                queryRecentChanges().subscribe(new Consumer<List<RecentChangeViewBean>>() {
                    @Override
                    public void accept(List<RecentChangeViewBean> changeViewBeans) throws Exception {
                        monthData = changeViewBeans;
                        if (mRootView != null) mRootView.setChartDatas(changeViewBeans);
                    }
                }, onQueryError);
            }
        } else {
            if (yearData != null) {
                if (mRootView != null) mRootView.setChartDatas(yearData);
            } else {
                calendar.setTime(now);
                // Moves by calendar year, not by 365 days, so 29 February becomes 28 February of
                // the year before.
                calendar.add(Calendar.YEAR, -1);
                queryRecentChanges().subscribe(new Consumer<List<RecentChangeViewBean>>() {
                    @Override
                    public void accept(List<RecentChangeViewBean> changeViewBeans) throws Exception {
                        yearData = changeViewBeans;
                        if (mRootView != null) mRootView.setChartDatas(changeViewBeans);
                    }
                }, onQueryError);
            }
        }
    }

    // Loads the current user's weight records newer than the time held in calendar.
    public final Observable<List<RecentChangeViewBean>> queryRecentChanges() {
        // Epoch milliseconds, passed to the query below as a decimal string.
        final long start = calendar.getTimeInMillis();
        // just(0) is only a trigger so that the database read inside map happens on the io
        // scheduler after subscription; the item's value is ignored.
        return Observable.just(0)
                .map(new Function<Integer, List<RecentChangeViewBean>>() {
                    @Override
                    public List<RecentChangeViewBean> apply(Integer integer) throws Exception {
                        // Matches the logged-in user, the id from
                        // BodyFatDataParser.getCurrentFamilyId() and records strictly later than
                        // start.
                        List<BodyFatItem> items = LitePal.where("masterUserId =? and fatLable = ? and timeStamp > ?   ", LoginUtil.getUserId(),
                                BodyFatDataParser.getCurrentFamilyId(), start+"").find(BodyFatItem.class);
                        int size = items.size();
                        List<RecentChangeViewBean> changeViewBeans = new ArrayList<>();
                        // Each record becomes one chart point of its time stamp and weight; an
                        // empty result yields an empty list.
                        for (int i = 0; i < size; i++) {
                            BodyFatItem fatItem = items.get(i);
                            changeViewBeans.add(new RecentChangeViewBean(fatItem.timeStamp, fatItem.weight));
                        }
                        return changeViewBeans;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onDestroy() {
        // Clears the caches and the calendar after the base cleanup.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
        // With the calendar null, loadChartData and queryRecentChanges must not be called after
        // destroy.
        calendar = null;
        weekData = null;
        monthData = null;
        yearData = null;
    }
}
