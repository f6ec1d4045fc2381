/*
 * Feeds a fragment's body fat chart with readings for a week, month or year range. loadChartData
 * uses the cached list for the range when one exists. Otherwise it moves the shared calendar back
 * from currentDate and calls queryBodyFatItems, which reads the cutoff at once and runs a LitePal
 * query on the io scheduler. Results arrive on the main thread, are cached per range and are
 * pushed to the view.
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
import com.welsanex.lepucare.mvp.contract.DatasChangeFatContract.Model;
import com.welsanex.lepucare.mvp.contract.DatasChangeFatContract.View;
import com.welsanex.lepucare.mvp.contract.DatasChangeFatContract;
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
public class DatasChangeFatPresenter extends BasePresenter<DatasChangeFatContract.Model, DatasChangeFatContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Scratch calendar shared by both methods: loadChartData moves it back and queryBodyFatItems
     * reads it, so it holds a meaningful cutoff only between those two calls.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Set once in the constructor, so every range is measured back from creation time, not from
     * when loadChartData is called.
     */
    public Date currentDate;

    @Inject
    public DatasChangeFatPresenter(DatasChangeFatContract.Model model, DatasChangeFatContract.View rootView) {
        super(model, rootView);
        currentDate = new Date();
        calendar.setTime(currentDate);

    }

    public int timeRange;
    /**
     * Per-range caches. Null means the range is not loaded yet, while an empty list means a loaded
     * range with no readings, which is not queried again.
     */
    public List<RecentChangeViewBean> weekData;
    public List<RecentChangeViewBean> monthData;
    public List<RecentChangeViewBean> yearData;
    // A failed query leaves the chart as it is; the range stays unloaded and is queried again.
    private final Consumer<Throwable> onQueryError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            throwable.printStackTrace();
        }
    };

    // Shows the chart data for the chosen range, querying it only once per range
    public void loadChartData(int changesMode) {
        this.timeRange = changesMode;

        // Any mode other than week or month falls through to the year branch.
        if (changesMode == FatScaleItemRecentChangesView.MODE_WEEK) {
            // A second call for the same range, made before the first query returns, still sees
            // null here and starts another query.
            if (weekData != null) {
                if (mRootView != null) {
                    mRootView.setChartDatas(weekData);
                }
            } else {

                calendar.setTime(currentDate);
                // Example: with currentDate at 10 March 12:00, the cutoff is 3 March 12:00, and
                // only readings strictly after it are kept.
                calendar.add(Calendar.DATE, -7);
                // The cutoff is read when the query is built, before it runs on its worker
                // thread.
                queryBodyFatItems().subscribe(new Consumer<List<RecentChangeViewBean>>() {
                    @Override
                    public void accept(List<RecentChangeViewBean> recentChangeViewBeans) {
                        weekData = recentChangeViewBeans;
                        if (mRootView != null) {
                            mRootView.setChartDatas(weekData);
                        }
                    }
                }, onQueryError);

            }
        } else if (changesMode == FatScaleItemRecentChangesView.MODE_MONTH) {
            if (monthData != null) {
                if (mRootView != null) {
                    mRootView.setChartDatas(monthData);
                }
            } else {

                calendar.setTime(currentDate);
                // A month is taken as a flat 30 days, not a calendar month.
                calendar.add(Calendar.DATE, -30);
                queryBodyFatItems().subscribe(new Consumer<List<RecentChangeViewBean>>() {
                    @Override
                    public void accept(List<RecentChangeViewBean> recentChangeViewBeans) {
                        monthData = recentChangeViewBeans;
                        if (mRootView != null) {
                            mRootView.setChartDatas(monthData);
                        }
                    }
                }, onQueryError);

            }

        } else {

            if (yearData != null) {
                if (mRootView != null) {
                    mRootView.setChartDatas(yearData);
                }
            } else {
                calendar.setTime(currentDate);
                calendar.add(Calendar.YEAR, -1);
                queryBodyFatItems().subscribe(new Consumer<List<RecentChangeViewBean>>() {
                    @Override
                    public void accept(List<RecentChangeViewBean> recentChangeViewBeans) {
                        yearData = recentChangeViewBeans;
                        if (mRootView != null) {
                            mRootView.setChartDatas(yearData);
                        }
                    }
                }, onQueryError);

            }

        }
    }


    // Loads the current user's body fat records newer than the calendar's time
    public final Observable<List<RecentChangeViewBean>> queryBodyFatItems() {
        // Copied into a final local so that later calendar moves for another range cannot shift
        // this query.
        final long cutoff = calendar.getTimeInMillis();
        // just(0) only triggers the map and its value is unused; the database query runs again on
        // each subscription.
        return Observable.just(0).map(new Function<Integer, List<RecentChangeViewBean>>() {
            @Override
            public List<RecentChangeViewBean> apply(Integer integer) throws Exception {
                // Filters on the logged-in user id, the current family id and a timestamp strictly
                // above the cutoff. The cutoff is passed as its decimal string, since LitePal
                // takes its arguments as strings.
                List<BodyFatItem> bodyFatItem = LitePal.where(
                        "masterUserId = ? and fatLable  = ? and timeStamp > ?   ",
                        LoginUtil.getUserId(),
                        BodyFatDataParser.getCurrentFamilyId(),
                        cutoff + ""
                ).find(BodyFatItem.class);
                int size = bodyFatItem.size();
                List<RecentChangeViewBean> weightChangeList = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    BodyFatItem item = bodyFatItem.get(i);
                    // Each record becomes one chart point made of its timestamp and weightOfFat;
                    // no matches gives an empty list.
                    weightChangeList.add(new RecentChangeViewBean(item.timeStamp, item.weightOfFat));
                }

                return weightChangeList;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public void onDestroy() {
        // Only the injected references are cleared; the cached range lists and the calendar are
        // kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
