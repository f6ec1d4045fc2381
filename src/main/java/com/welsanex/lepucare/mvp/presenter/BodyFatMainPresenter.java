/*
 * Drives the body-fat main screen. It reads scale users and measurement history from the local
 * LitePal database off the main thread, and deletes measurements either locally or through the
 * model's network call. Every result is handed to the view, and each callback first checks
 * mRootView for null. Dagger builds the presenter through its factory and then fills the four
 * injected fields, which onDestroy clears again.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.contract.BodyFatMainContract;
import com.welsanex.lepucare.mvp.model.HrDataFilterBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PageModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.FindMultiCallback;

@ActivityScope
public class BodyFatMainPresenter extends BasePresenter<BodyFatMainContract.Model, BodyFatMainContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    public PageModel pageModel;

    @Inject
    public BodyFatMainPresenter(BodyFatMainContract.Model model, BodyFatMainContract.View rootView) {
        super(model, rootView);
        pageModel = new PageModel();
    }

    /**
     * Copies the LitePal-style condition array (clause first, then one argument per ?) into a list
     * and lets HrDataFilterBean.Defaults.getBodyFatFilter build the final filter from it. It
     * returns that filter as an array ready for LitePal.where. The caller's array is left
     * unchanged.
     */
    public static String[] buildBodyFatFilter(String[] fluentQuery) {
        ArrayList<String> where = new ArrayList<>();
        for (int i = 0; i < fluentQuery.length; i++) {
            where.add(fluentQuery[i]);
        }
        ArrayList<String> result;
        result = HrDataFilterBean.Defaults.getBodyFatFilter(where);
        LogUtils.i("fluentQuery=====", result);
        return result.toArray(new String[0]);
    }

    /**
     * An item whose dataStatus is 0 is removed from the view at once with no request. Any other
     * status asks the model to delete it by BFatID, and the view is told only when the response
     * reports success. position is handed back unchanged so the view can drop the matching row.
     */
    public void deleteBodyFatItem(final int position, final BodyFatItem item) {
        if (item.dataStatus == 0) {
            LogUtils.i("该体脂秤数据还没有提交到服务器，直接把本地数据删除");
            if (mRootView != null) {
                mRootView.deleteBodyFatItemSuccess(position, item);
            }
        } else {
            // The request runs on io. The second subscribeOn makes doOnSubscribe, and so
            // showLoading, run on the main thread. doFinally hides the indicator after success,
            // error or disposal, and bindToLifecycle disposes the request when the view's
            // lifecycle ends.
            mModel.deleteBFatData(item.BFatID)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showProgress(disposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        hideProgress();
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                        @Override
                        public void onNext(NewBaseResponse<Object> entity) {
                            if (entity.isSuccess()) {
                                if (mRootView != null) {
                                    mRootView.deleteBodyFatItemSuccess(position, item);
                                }
                            }
                        }
                    });
        }
    }

    private void showProgress(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideProgress() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    /**
     * Returns, as a decimal string, the epoch milliseconds of 23:59:59 on the calendar day of
     * timemillis. The day is formatted with dateDashPattern, the fixed clock time is appended, and
     * parseTimeMillis reads it back. A failed parse gives "0".
     */
    public final String formatEndOfDayMillis(long timemillis) {
        String endOfDateTimes = CustomUtils.formatTime(CustomUtils.dateDashPattern, timemillis);
        String timess;

        timess = endOfDateTimes + " " + "23:59:59";
        String endOfDayMillis = parseTimeMillis(timess) + "";
        return endOfDayMillis;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * When the family data is not marked as downloaded, nothing is loaded now; a
     * "downLoadFatFamilys" event is posted on the default EventBus instead.
     */
    public void refreshScaleUsers() {
        if (CustomUtils.isFamilyDownloaded()) {
            loadScaleUserList();
        } else {
            EventBus.getDefault().post(new Event("downLoadFatFamilys"));
        }
    }

    /**
     * Looks up the first user row for the logged-in user and current family asynchronously. When
     * no row matches, the view is not called.
     */
    public void loadCurrentUserName() {
        LitePal.where("UserID = ? and FamilyID = ? ", LoginUtil.getUserId(), BodyFatDataParser.getCurrentFamilyId())
                .findFirstAsync(BodyFatUserBean.class).listen(new FindCallback<BodyFatUserBean>() {
            @Override
            public void onFinish(BodyFatUserBean bodyFatUserBean) {

                if (bodyFatUserBean != null) {
                    if (mRootView != null) {
                        mRootView.setCurrentUserName(bodyFatUserBean);
                    }
                }

            }
        });

    }

    public void loadHistoryList(final long timeMillis, final boolean refresh) {
        formatEndOfDayMillis(timeMillis);
        String[] defatureStr;
        // The two ? are filled in order, so the current family id is matched against fatLable.
        String[] body = {"masterUserId = ? and fatLable =?", LoginUtil.getUserId(), BodyFatDataParser.getCurrentFamilyId()};
        defatureStr = buildBodyFatFilter(body);
        LogUtils.i("defatureStr==body==" + defatureStr);
        // Rows come newest timeStamp first, and refresh is passed to the view unchanged.
        LitePal.where(defatureStr).order("timeStamp desc").findAsync(BodyFatItem.class).listen(new FindMultiCallback<BodyFatItem>() {
            @Override
            public void onFinish(List<BodyFatItem> bodyFatItems) {
                if (mRootView != null) {
                    LogUtils.i("bodyFatItems=======", bodyFatItems);
                    mRootView.setHistoryListDatas(bodyFatItems, refresh);
                }
            }
        });
    }

    /**
     * Returns 0 instead of throwing when the text does not match CustomUtils.dateTimeFormat.
     */
    public final long parseTimeMillis(String str) {
        long millis;
        try {
            Date d = CustomUtils.dateTimeFormat.parse(str);
            millis = d.getTime();
        } catch (ParseException e) {
            millis = 0;
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Observable.just(0) is only a trigger so that listUserBeans runs on the io scheduler; the
     * list is then delivered to the view on the main thread.
     */
    public final void loadScaleUserList() {
        Observable.just(0).map(new Function<Integer, List<BodyFatUserBean>>() {

            @Override
            public List<BodyFatUserBean> apply(Integer integer) {
                List<BodyFatUserBean> bodyFatUserBeans2 = BodyFatDataParser.listUserBeans();
                return bodyFatUserBeans2;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BodyFatUserBean>>() {
            @Override
            public void accept(List<BodyFatUserBean> bodyFatUserBeans) {
                if (mRootView != null) {
                    mRootView.setBodyFatScaleUserList(bodyFatUserBeans);
                }

            }
        });

    }
}
