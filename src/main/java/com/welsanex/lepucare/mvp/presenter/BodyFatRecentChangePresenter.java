/*
 * Supplies the body-fat chart with weight-of-fat points over the last week, 30 days or year, read
 * from the local LitePal table on the io thread. showChart moves the shared calendar back from
 * baseDate by the chosen window. queryRecentChanges reads that calendar as its cutoff, so the
 * calendar must be set before the query is subscribed. Each window's first result is kept in its
 * own cache field, and later requests for the same mode reuse it without querying.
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
import com.welsanex.lepucare.mvp.contract.BodyFatRecentChangeContract;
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

/**
 * @Description: 最近一段时间的chart
 */
@ActivityScope
public class BodyFatRecentChangePresenter extends BasePresenter<BodyFatRecentChangeContract.Model, BodyFatRecentChangeContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;
    /**
     * Last mode passed to showChart.
     */
    public int chartType;
    /**
     * Fixed at construction, so every window counts back from the same moment and cached lists
     * never move forward in time.
     */
    public Date baseDate;
    public Calendar calendar = Calendar.getInstance();
    /**
     * Null until that mode's first query finishes; an empty result still counts as cached and is
     * not queried again.
     */
    public List<RecentChangeViewBean> weekListCache;
    public List<RecentChangeViewBean> monthListCache;
    public List<RecentChangeViewBean> yearListCache;

    @Inject
    public BodyFatRecentChangePresenter(BodyFatRecentChangeContract.Model model, BodyFatRecentChangeContract.View rootView) {
        super(model, rootView);
        baseDate = new Date();
        calendar.setTime(baseDate);
    }

    /**
     * Any chartType other than MODE_WEEK or MODE_MONTH is shown as the year view. For the week, a
     * baseDate at noon moves the cutoff to noon seven days earlier, and only rows stamped after it
     * are charted.
     */
    public void showChart(int chartType) {
        this.chartType = chartType;
        if (chartType == FatScaleItemRecentChangesView.MODE_WEEK) {
            if (weekListCache != null) {
                if (mRootView != null) {
                    mRootView.setChartDatas(weekListCache);
                }
            } else {
                // Resetting to baseDate first keeps the windows from stacking: without it the
                // month cutoff would start from an already shifted week cutoff.
                calendar.setTime(baseDate);
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                queryRecentChanges().subscribe(new Consumer<List<RecentChangeViewBean>>() {
                    @Override
                    public void accept(List<RecentChangeViewBean> recentChangeViewBeans) {
                        weekListCache = recentChangeViewBeans;
                        if (mRootView != null) {
                            mRootView.setChartDatas(recentChangeViewBeans);
                        }
                    }
                });
            }
        } else if (chartType == FatScaleItemRecentChangesView.MODE_MONTH) {
            if (monthListCache != null) {
                if (mRootView != null) {
                    mRootView.setChartDatas(monthListCache);
                }
            } else {
                calendar.setTime(baseDate);
                calendar.add(Calendar.DAY_OF_MONTH, -30);
                queryRecentChanges().subscribe(new Consumer<List<RecentChangeViewBean>>() {
                    @Override
                    public void accept(List<RecentChangeViewBean> recentChangeViewBeans) {
                        monthListCache = recentChangeViewBeans;
                        if (mRootView != null) {
                            mRootView.setChartDatas(recentChangeViewBeans);
                        }
                    }
                });
            }
        } else {
            if (yearListCache != null) {
                if (mRootView != null) {
                    mRootView.setChartDatas(yearListCache);
                }
            } else {
                calendar.setTime(baseDate);
                calendar.add(Calendar.YEAR, -1);
                queryRecentChanges().subscribe(new Consumer<List<RecentChangeViewBean>>() {
                    @Override
                    public void accept(List<RecentChangeViewBean> recentChangeViewBeans) {
                        yearListCache = recentChangeViewBeans;
                        if (mRootView != null) {
                            mRootView.setChartDatas(recentChangeViewBeans);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns a cold Observable. The query and the read of calendar happen in map on the io thread
     * at subscribe time, and results arrive on the main thread. Each row becomes one bean of its
     * timeStamp and weightOfFat, and no rows give an empty list.
     */
    public final Observable<List<RecentChangeViewBean>> queryRecentChanges() {
        Observable<List<RecentChangeViewBean>> listObservable = Observable.just(0).map(new Function<Integer, List<RecentChangeViewBean>>() {


            @Override
            public List<RecentChangeViewBean> apply(Integer integer) {
                // The cutoff is passed as a millisecond string and compared strictly, so a row
                // stamped exactly at the cutoff is left out.
                List<BodyFatItem> bodyFatItems = LitePal.where("masterUserId = ? and fatLable  = ? and timeStamp > ?   ", LoginUtil.getUserId()
                        , BodyFatDataParser.getCurrentFamilyId(), calendar.getTimeInMillis() + "").find(BodyFatItem.class);
                int length = bodyFatItems.size();
                List<RecentChangeViewBean> date31BeanList = new ArrayList<RecentChangeViewBean>();

                for (int i = 0; i < length; i++) {
                    BodyFatItem item = bodyFatItems.get(i);
                    RecentChangeViewBean date31Bean = new RecentChangeViewBean(item.timeStamp, item.weightOfFat);
                    date31BeanList.add(date31Bean);
                }
                return date31BeanList;
            }


        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return listObservable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
