/*
 * Fragment-scoped model that turns the logged-in user's stored watch fatigue records into one
 * summary per day. getData wraps the work in an Observable that emits a single list. It queries
 * the local Realm for the current user's non-deleted records with fatigue above zero, newest
 * first, then walks them once, grouping consecutive records that share the first ten characters of
 * their test time. Each group becomes a DailyFatigueData holding that day string and the truncated
 * average, minimum and maximum fatigue.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.data.DailyFatigueData;
import com.welsanex.lepucare.mvp.contract.WatchFatigueLevelContract;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.WatchFatigueRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class WatchFatigueLevelModel extends BaseModel implements WatchFatigueLevelContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WatchFatigueLevelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<DailyFatigueData>> getData() {
        // The query runs inside map, so it executes on the scheduler the subscriber chooses and
        // runs again for each subscription.
        return Observable.just(0)
                .map(new Function<Integer, List<DailyFatigueData>>() {
                    @Override
                    public List<DailyFatigueData> apply(Integer integer) {
                        RealmResults<WatchFatigueRecord> watchFatigueRecordRealmResults = Constant.getRealm().where(WatchFatigueRecord.class)
                                .equalTo("UserID", LoginUtil.getUserId())
                                .equalTo("isDelete", false)
                                .greaterThan("fatigue", 0.0000f)
                                .sort("time", Sort.DESCENDING)
                                .findAll();
                        Constant.closeRealm();
                        List<DailyFatigueData> res = new ArrayList<>();
                        int len = watchFatigueRecordRealmResults.size();
                        int count = 0;
                        float total = 0.0000f;
                        float minF = 0.0000f;
                        float maxF = 0.0000f;
                        String date = null;
                        // Grouping depends on the descending time sort keeping one day's records
                        // adjacent, so a change in the day string closes the current group; with
                        // no records the loop never runs and the list comes back empty.
                        for (int i = 0; i < len; i++) {
                            WatchFatigueRecord data = watchFatigueRecordRealmResults.get(i);
                            String d = data.getTestTime().substring(0, 10);
                            if (date == null) {
                                date = d;
                            }
                            if (date.equals(d)) {
                                count++;
                                maxF = Math.max(maxF, data.getFatigue());
                                // minF is zero only before the first record, because the query
                                // excludes fatigue of zero or less; at a day change it is reset to
                                // that record's value instead.
                                if (minF == 0.0000f) {
                                    minF = data.getFatigue();
                                } else {
                                    minF = Math.min(minF, data.getFatigue());
                                }
                                total = total + data.getFatigue();
                            } else {
                                // Values are truncated to int: a day with fatigue 30.5 and 40.2
                                // has total 70.7 and count 2, giving average 35, minimum 30 and
                                // maximum 40.
                                res.add(new DailyFatigueData(date, (int) (total / count), (int) minF, (int) maxF));
                                maxF = Math.max(0.0000f, data.getFatigue());
                                minF = data.getFatigue();
                                total = 0.0000f + data.getFatigue();
                                date = d;
                                count = 1;
                            }
                            // The last group is never closed by a day change, so it is added here
                            // after its final record; a single record yields exactly one entry.
                            if (i == len - 1) {
                                res.add(new DailyFatigueData(date, (int) (total / count), (int) minF, (int) maxF));
                            }
                        }
                        return res;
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
