/*
 * Fragment-scoped model that reads the logged-in user's heart-rate records from the local Realm
 * database. getData emits one list per subscription: inside map it selects the current user's
 * non-deleted records whose average bpm is above zero, newest first by time, and returns them as
 * plain objects. Unlike the fatigue model it does no grouping, and each record passes through as
 * stored.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.WatchHrFragmentContract;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.WatchHrRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class WatchHrFragmentModel extends BaseModel implements WatchHrFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WatchHrFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<WatchHrRecord>> getData() {
        return Observable.just(0)
                .map(new Function<Integer, List<WatchHrRecord>>() {
                    @Override
                    public List<WatchHrRecord> apply(Integer integer) {
                        // The Realm is opened per call through Constant and closed a few steps
                        // later, so nothing may touch it or its live results after closeRealm.
                        Realm realm = Constant.getRealm();
                        // The user id from LoginUtil is compared with the stored UserID field, so
                        // records saved under another account never appear.
                        RealmResults<WatchHrRecord> watchHrRecordRealmResults = realm.where(WatchHrRecord.class)
                                .equalTo("UserID", LoginUtil.getUserId())
                                .equalTo("isDelete", false)
                                .greaterThan("avgBpm", 0)
                                .sort("time", Sort.DESCENDING)
                                .findAll();
                        List<WatchHrRecord> watchHrRecords = realm.copyFromRealm(watchHrRecordRealmResults);
                        Constant.closeRealm();
                        // The query result is copied into a detached list before the database is closed.
                        return watchHrRecords;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
