/*
 * Reads the alarm records saved on the device for the signed-in user through LitePal, with no
 * network call.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.sql.BeanAlarm;
import com.welsanex.lepucare.mvp.contract.RemindContract.Model;
import com.welsanex.lepucare.mvp.contract.RemindContract;
import com.welsanex.lepucare.util.LoginUtil;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.litepal.LitePal;

@ActivityScope
public class RemindModel extends BaseModel implements RemindContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RemindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<BeanAlarm>> getRemind() {
        // The item emitted by just is ignored. Wrapping the query in map delays it until
        // subscription, so it runs on the caller's chosen scheduler and reads
        // LoginUtil.getUserId() fresh each time, matching rows whose UserID column equals that id.
        return Observable.just("").map(str -> {
            List<BeanAlarm> beanList = LitePal.where("UserID=?",  LoginUtil.getUserId()).find(BeanAlarm.class);
            return beanList;
        });
    }
}
