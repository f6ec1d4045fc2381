/*
 * Presenter for the body fat scale detail screen, which also serves ECG records. Local lookups run
 * on Schedulers.io() and reach the view on the main thread through plain Consumer subscriptions,
 * so each callback checks mRootView itself. Model-backed calls are bound to the view lifecycle and
 * send their errors to mErrorHandler. Loaded results are also kept on the presenter: currentItem
 * from the record lookup, familyId and memberName from the title lookup. Deleting a record either
 * tells the view at once, for data never uploaded, or waits for the server to confirm.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract.Model;
import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract.View;
import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.litepal.LitePal;

/**
 * 体脂秤测量详情的Presenter
 */
@ActivityScope
public class FatScaleDetailInfoPresenter extends BasePresenter<FatScaleDetailInfoContract.Model, FatScaleDetailInfoContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    /**
     * Set from the loaded user bean in loadUserTitleSuccess; null until loadUserTitle's lookup
     * returns.
     */
    public String memberName;
    /**
     * Set as soon as loadUserTitle is called, before its background lookup finishes; that lookup
     * does not read it.
     */
    public String familyId;
    /**
     * The record last delivered by loadBodyFatItem; onDestroy clears it, but memberName and
     * familyId keep their values.
     */
    public BodyFatItem currentItem;

    @Inject
    public FatScaleDetailInfoPresenter(FatScaleDetailInfoContract.Model model, FatScaleDetailInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.currentItem = null;
    }

    /**
     * 删除体脂秤数据
     */
    public void deleteBodyFatItem(BodyFatItem item) {
        //判断此数据是否已经成功提交到服务器
        if (item.dataStatus == 0) {
            // Only a dataStatus of 0 skips the server; any other value sends a delete request for
            // BFatID first.
            LogUtils.i("这个体脂秤数据还没有提交到服务器，直接把本地数据删除");
            if (null != mRootView) {
                mRootView.deleteBodyFatItemSuccess(item);
            }
        } else {
            //这个数据已经成功提交过了，需要从服务器上删除
            mModel.deleteBFatData(item.BFatID).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // This doOnSubscribe sits above subscribeOn(main), so showLoading runs on
                        // the main thread, while the earlier subscribeOn(io) keeps the delete
                        // request itself on an io thread.
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        // Runs after success, failure or disposal, so the loading view is hidden
                        // even when the server call fails.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                        @Override
                        public void onNext(NewBaseResponse<Object> response) {
                            // A response that is not successful only hides the loading view: the
                            // view is not told, and nothing goes to mErrorHandler.
                            if (response.isSuccess()) {
                                if (mRootView != null) {
                                    mRootView.deleteBodyFatItemSuccess(item);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 加载体脂秤本地数据成功的回调
     */
    private void loadBodyFatItemSuccess(BodyFatItem item) {
        // currentItem is set before the view callback, so the presenter already holds the record
        // while getBodyFatDataSuccess runs.
        currentItem = item;
        if (null != mRootView) {
            mRootView.getBodyFatDataSuccess(item);
        }
    }

    /**
     * 加载体脂秤详情页面的数据
     */
    public void loadBodyFatItem(long timestamp) {
        // just(0) is a trigger value. The map moves the timestamp lookup onto Schedulers.io(), and
        // the result comes back on the main thread. In RxJava 2, map throws if the lookup returns
        // null.
        Observable.just(0).map(new Function<Integer, BodyFatItem>() {
            @Override
            public BodyFatItem apply(Integer integer) {
                return BodyFatDataParser.findFatItemByTimestamp(timestamp);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BodyFatItem>() {
            @Override
            public void accept(BodyFatItem bodyFatItem) {
                loadBodyFatItemSuccess(bodyFatItem);
            }
        });
    }

    /**
     * Loads the current member's records of the last 7 days and hands the view two chart lists
     * built from them, weights first and fat weights second, each point being a record's time
     * stamp and value. The query has no sort, so points keep the database order.
     */
    public void loadRecentChanges() {
        // The window start is fixed when the method is called, not when the query runs. Called at
        // 10:00 on the 15th, since is 10:00 on the 8th, and only records with a later timeStamp
        // are kept.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        final long since = calendar.getTimeInMillis();
        Observable.just(0).map(new Function<Integer, List<List<RecentChangeViewBean>>>() {
            @Override
            public List<List<RecentChangeViewBean>> apply(Integer integer) {
                // A row must belong to the logged-in user, have fatLable equal to the current
                // family id, and have a timeStamp above since, which is bound as a string
                // argument.
                List<BodyFatItem> items = LitePal.where("masterUserId = ? and fatLable = ? and timeStamp > ?", LoginUtil.getUserId(),
                        BodyFatDataParser.getCurrentFamilyId(), String.valueOf(since)).find(BodyFatItem.class);
                List<RecentChangeViewBean> weights = new ArrayList<>();
                List<RecentChangeViewBean> fats = new ArrayList<>();
                for (BodyFatItem item : items) {
                    weights.add(new RecentChangeViewBean(item.timeStamp, item.weight));
                    fats.add(new RecentChangeViewBean(item.timeStamp, item.weightOfFat));
                }
                // The order matters, because the subscriber reads index 0 as weights and index 1
                // as fats. With no matching rows, both lists are empty and are still sent to
                // setChartDatas.
                List<List<RecentChangeViewBean>> lists = new ArrayList<>();
                lists.add(weights);
                lists.add(fats);
                return lists;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<List<RecentChangeViewBean>>>() {
            @Override
            public void accept(List<List<RecentChangeViewBean>> lists) {
                if (mRootView != null) {
                    mRootView.setChartDatas(lists.get(0), lists.get(1));
                }
            }
        });
    }

    private void loadUserTitleSuccess(String familyId, BodyFatUserBean userBean) {
        // userBean is never null here, because loadUserTitle falls back to a new BodyFatUserBean.
        this.memberName = userBean.memberName;

        if (null != mRootView) {
            mRootView.setTopTitle(familyId, userBean);
        }

    }

    public void loadUserTitle(String familyId) {
        this.familyId = familyId;

        Observable.just(0).map(new Function<Integer, BodyFatUserBean>() {
            @Override
            public BodyFatUserBean apply(Integer integer) {
                // The lookup uses the current family id from BodyFatDataParser, not the familyId
                // argument, which is only stored and passed on to setTopTitle.
                String currentFamilyId = BodyFatDataParser.getCurrentFamilyId();
                String userId = LoginUtil.getUserId();
                // When the current family id equals the user id, no query is made and a new empty
                // bean is returned; the same fallback is used when no row matches. Every path
                // returns a bean, so map never receives null.
                if (!userId.equals(currentFamilyId)) {
                    BodyFatUserBean userBean = LitePal.where("UserID = ? and FamilyID =?", userId, currentFamilyId).findFirst(BodyFatUserBean.class);
                    if (null != userBean) {
                        return userBean;
                    }
                }
                return new BodyFatUserBean();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BodyFatUserBean>() {
            @Override
            public void accept(BodyFatUserBean userBean) {
                loadUserTitleSuccess(familyId, userBean);
            }
        });
    }


    /**
     * 提供要显示的数据
     */
    public void loadEcgItem(long timeKey, String ecgId) {
        Observable.just(0).map(new Function<Integer, EcgItem>() {
            @Override
            public EcgItem apply(Integer integer) {
                // Runs on an io thread with the arguments captured at call time. If the model
                // returns null, map ends the stream with an error and getEcgDataSuccess is not
                // called.
                return mModel.getEcgItemWithTime(timeKey, ecgId);
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EcgItem>() {
            @Override
            public void accept(EcgItem ecgItem) {
                if (mRootView != null)
                    mRootView.getEcgDataSuccess(ecgItem);
            }
        });

    }

    /**
     * 加载ecg的数据
     */
    public void loadEcgLeadData(EcgItem item) {
        // The empty doOnSubscribe and doFinally show no loading state. The model's stream runs on
        // io, each emitted EcgItem reaches refreshEcg on the main thread, and errors go to
        // mErrorHandler.
        mModel.getEcgLeadData(item).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EcgItem>(mErrorHandler) {
                    @Override
                    public void onNext(EcgItem t) {

                        if (mRootView != null)
                            mRootView.refreshEcg(t);

                    }
                });

    }
}
