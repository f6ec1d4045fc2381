/*
 * Feeds the body-fat result screen from local storage. loadTopTitle puts the current member's name
 * before a title. searchBodyFatData finds one stored measurement by timestamp for the logged-in
 * user and current member. searchBodyFatEcgData checks that the ECG file for the model's item
 * exists. Each method does its lookup on an io thread and delivers to the view on the main thread,
 * checking mRootView first.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.contract.BodyFatTestResultContract;
import com.welsanex.lepucare.util.LoginUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.litepal.LitePal;

@ActivityScope
public class BodyFatTestResultPresenter extends BasePresenter<BodyFatTestResultContract.Model, BodyFatTestResultContract.View> {
    /**
     * These are set by field injection after construction and cleared in onDestroy.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public BodyFatTestResultPresenter(BodyFatTestResultContract.Model model, BodyFatTestResultContract.View rootView) {
        super(model, rootView);
    }

    public void loadTopTitle(String title){
        Observable.just(0)
                .map(new Function<Integer, String>() {
                    @Override
                    public String apply(Integer integer) {
                        // The default is an empty name, so when the login user id equals the
                        // current family id the title stays as passed in.
                        String username = "";
                        String currentFamilyId = BodyFatDataParser.getCurrentFamilyId();
                        String userId = LoginUtil.getUserId();
                        if (!userId.equals(currentFamilyId)){
                            BodyFatUserBean bean = LitePal.where("UserID = ? and FamilyID =?", userId, currentFamilyId).findFirst(BodyFatUserBean.class);
                            if (bean != null) {
                                // Adding the char ' ' appends a space, so memberName X gives "X ",
                                // and the view shows "X " + title. If no row matches, the name
                                // stays empty.
                                username = bean.memberName + ' ';
                            }
                        }
                        return username;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        if (mRootView != null) {
                            mRootView.setTopTitle(s + title);
                        }
                    }
                });
    }

    public void searchBodyFatData(long timestamp){
        Observable.just(0)
                .map(new Function<Integer, BodyFatItem>() {
                    @Override
                    public BodyFatItem apply(Integer integer) {
                        //根据时间戳 搜索体脂数据
                        BodyFatItem bodyFatItem = LitePal.where("masterUserId = ? and fatLable = ? and  timeStamp = ?   ",
                                LoginUtil.getUserId(), BodyFatDataParser.getCurrentFamilyId(), timestamp+"").limit(1).findFirst(BodyFatItem.class);
                        if (bodyFatItem == null){
                            // map may not return null in RxJava 2, so a missing row becomes an
                            // empty item here and is turned back into null in the consumer below.
                            bodyFatItem = new BodyFatItem();//给空对象
                        }
                        return bodyFatItem;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BodyFatItem>() {
                    @Override
                    public void accept(BodyFatItem bodyFatItem) {
                        // A timeStamp of 0 is read as "not found", and the view gets null.
                        if (bodyFatItem.timeStamp == 0L){
                            if (mRootView != null) {
                                mRootView.searchBodyFatDataSuccess(null);
                            }
                        }else {
                            if (mRootView != null) {
                                mRootView.searchBodyFatDataSuccess(bodyFatItem);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs after the base cleanup and drops the injected references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void searchBodyFatEcgData(long timestamp){
        mModel.getLastEcgLeadData(timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EcgItem>() {
                    @Override
                    public void accept(EcgItem ecgItem) {
                        // The file name comes from the item itself, and the path is ECG_DIR
                        // followed by that name.
                        String filePath = Constants.PATH.ECG_DIR+ EcgItem.getEcgFileName(ecgItem);

                        File file = new File(filePath);
                        Log.wtf("xindian",filePath);
                        // An item whose file is missing reaches the view as null, so the view only
                        // receives items whose file exists on disk.
                        if(!file.exists()){//心电文件不存在
                            if (mRootView != null) {
                                mRootView.searchBodyFatEcgDataSuccess(null);
                            }
                        }else {
                            if (mRootView != null) {
                                mRootView.searchBodyFatEcgDataSuccess(ecgItem);
                            }
                        }
                    }
                });
    }
}
