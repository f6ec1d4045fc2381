/*
 * Loads the current user's and member's sleep records from the local Realm store and returns them
 * as a one-shot Observable. getData starts from the query supplied by the saved sleep filter
 * defaults and narrows it by user id, member id and the deleted flag. It then adds a grouped OR of
 * record type conditions picked from the filter's selected device types. Results are sorted newest
 * first, copied out of Realm, pruned in memory and returned once the Realm instance is closed.
 * onDestroy drops the injected Gson and Application, which getData never reads.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.WatchSleepListContract;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.evvelor.lib.duoek.model.WatchSleepRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * ================================================
 * <p>
 * desc  : 数据列表
 * ================================================
 */
@FragmentScope
public class WatchSleepListModel extends BaseModel implements WatchSleepListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WatchSleepListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<WatchSleepRecord>> getData() {
        // Nothing touches Realm until subscription because the query runs inside map, on whatever
        // thread the subscriber runs it, and the Realm instance is obtained and closed within that
        // one call.
        return Observable.just("")
                .map(s -> {
                    Realm realm = Constant.getRealm();
                    RealmQuery<WatchSleepRecord> records = SleepDataFilterBean.Defaults.getRealmQuery(realm.where(WatchSleepRecord.class));

                    // This beginGroup pairs with the endGroup after the type branches, so the type
                    // conditions are ORed inside the group while the user, deleted and member
                    // conditions stay ANDed outside it.
                    records.equalTo("UserID", LoginUtil.getUserId()).equalTo("isDelete", false).equalTo("memberId", MemberUtil.getSavedUserId()).beginGroup();
                    // A single selected type needs no separator bookkeeping. The value -99 is only
                    // recognised in this branch, where it expands to eight record types; in a
                    // multi-entry set it falls to default and is skipped.
                    if (SleepDataFilterBean.Defaults.getScreenDeviceType().size() == 1) {
                        for (Integer i : SleepDataFilterBean.Defaults.getScreenDeviceType()) {
                            switch (i) {
                                case -99:
                                    records.equalTo("dataType", 9).or().equalTo("dataType", 37).or().equalTo("dataType", 36).or().equalTo("dataType", 1).or().equalTo("dataType", 2).or()
                                            .equalTo("dataType", 34).or().equalTo("dataType", 50).or().equalTo("dataType", 45);
                                    break;
                                case 1:
                                    records.equalTo("dataType", 1).or().equalTo("dataType", 2).or().equalTo("dataType", 0);
                                    break;
                                case 9:
                                    records.equalTo("dataType", 9);
                                    break;
                                case 34:
                                    records.equalTo("dataType", 34);
                                    break;
                                case 45:
                                    records.equalTo("dataType", 45);
                                    break;
                                case 50:
                                    records.equalTo("dataType", 50);
                                    break;
                                case 36:
                                    records.equalTo("dataType", 36);
                                    break;
                                case 37:
                                    records.equalTo("dataType", 37);
                                    break;
                                // Any other single value filters on that value itself, unlike the
                                // multi-entry branch, which ignores unlisted values.
                                default:
                                    records.equalTo("dataType", i);
                                    break;
                            }
                        }
                    } else {
                        // This branch reads the sleep filter defaults, and every listed case leaves a
                        // trailing separator that the repeated last condition below completes;
                        // unlisted types add nothing.
                        Integer last = null;
                        // Example: selected types 9 then 34 append "9 OR", then "34 OR", leaving
                        // last = 34, so the group becomes 9 OR 34 OR 34.
                        for (Integer i : SleepDataFilterBean.Defaults.getScreenDeviceType()) {
                            switch (i) {
                                case 1:
                                    records.equalTo("dataType", 1).or().equalTo("dataType", 2).or().equalTo("dataType", 0).or();
                                    break;
                                case 9:
                                    records.equalTo("dataType", 9).or();
                                    break;
                                case 34:
                                    records.equalTo("dataType", 34).or();
                                    break;
                                case 45:
                                    records.equalTo("dataType", 45).or();
                                    break;
                                case 50:
                                    records.equalTo("dataType", 50).or();
                                    break;
                                case 36:
                                    records.equalTo("dataType", 36).or();
                                    break;
                                case 37:
                                    records.equalTo("dataType", 37).or();
                                    break;
                                default:
                                    // continue jumps past the assignment of last, so an unlisted
                                    // value leaves the pending separator from the previous type in
                                    // place.
                                    continue;
                            }
                            last = i;
                        }
                        // last stays null when no listed type was seen, including when the set is
                        // empty, and then no closing condition is appended.
                        if (last != null) {
                            records.equalTo("dataType", last);
                        }


                    }
                    records.endGroup();

                    LogUtils.i(records.getDescription());
                    // copyFromRealm yields detached copies, so the list can still be read after
                    // realm.close below, and removing entries from it leaves the stored records
                    // untouched.
                    List<WatchSleepRecord> list = realm.copyFromRealm(records.sort("time", Sort.DESCENDING).findAll());
                    Iterator<WatchSleepRecord> iter = list.iterator();
                    while (iter.hasNext()) {
                        WatchSleepRecord e = iter.next();
                        // Only types 9, 45, 50, 37 and 34 are pruned; records of any other type
                        // pass through whatever their member or download state.
                        if (e.getDataType() == 9 ||
                                e.getDataType() == 45
                                || e.getDataType() == 50 ||
                                e.getDataType() == 37
                                || e.getDataType() == 34) {
                            // A record of a pruned type survives only if it belongs to the saved
                            // member and isDownload is true; for example, a type 45 record with
                            // isDownload false is dropped.
                            if (!MemberUtil.getSavedUserId().equals(e.getMemberId()) ||
                                    !e.isDownload()
                            ) {
                                // 如果不满足，则删除该条记录
                                iter.remove();
                            }
                        }
                    }

                    // Closing comes only after the copy, because managed Realm results cannot be
                    // read once their instance is closed.
                    realm.close();
                    return list;
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
