/*
 * Reads O2RingRecord rows from a local Realm store for one account and family, and sends record
 * deletions to a remote service. Both query methods start an Observable from a dummy item and do
 * the Realm work inside map, so nothing is read until a subscriber arrives, and the query runs on
 * the thread of that subscription. getRecords narrows rows by fixed conditions plus the
 * device-type filters held in OxyDataFilterBean.Defaults, copies them out of Realm, folds fileless
 * type-36 rows into one summary row per local date and emits the list newest first. onDestroy
 * drops the injected Gson and Application.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.mvp.contract.AllOxyRecordContract;
import com.welsanex.lepucare.mvp.model.api.service.O2Service;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.util.ext.TimeExtKt;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@FragmentScope
public class AllOxyRecordModel extends BaseModel implements AllOxyRecordContract.Model {
    /**
     * Filled by field injection after the constructor returns, so both fields are null inside the
     * constructor and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Only the repository manager arrives through the constructor and goes to BaseModel;
     * deleteRecord reaches the network through it as mRepositoryManager.
     */
    @Inject
    public AllOxyRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Emits live RealmResults of every row whose UserID equals accountId. The Realm opened here is
     * left open so the results stay readable, and as Realm objects they can be read only on the
     * thread that ran map.
     */
    public Observable<RealmResults<O2RingRecord>> findAll(final String accountId, final String familyId, final String recordType) {
        // The empty string is only a trigger; map ignores it, and the lookup runs at subscription
        // time, once per subscriber.
        Observable<RealmResults<O2RingRecord>> observable = Observable.just("")
                .map(s -> {
                    Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
                    RealmQuery<O2RingRecord> realmQuery;
                    // Logs whether the Realm from getO2Realm is already closed before it is
                    // queried.
                    LogUtils.i(realm.isClosed());
                    realmQuery = realm.where(O2RingRecord.class)
                            .equalTo("UserID", accountId);
                    RealmResults<O2RingRecord> result = realmQuery.findAll();
                    return result;
                });
        return observable;
    }

    @Override
    public Observable<List<O2RingRecord>> getRecords(final String accountId, final String familyId, final String recordType) {
        Observable<List<O2RingRecord>> observable = Observable.just("")
                .map(new Function<String, List<O2RingRecord>>() {
                    @Override
                    public List<O2RingRecord> apply(String s) throws Exception {
                        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
                        RealmQuery<O2RingRecord> realmQuery;
                        LogUtils.i(realm.isClosed());
                        // The base query passes through OxyDataFilterBean.Defaults.getRealmQuery
                        // first; the account, download, not-deleted and family conditions are then
                        // ANDed onto it.
                        realmQuery = OxyDataFilterBean.Defaults.getRealmQuery(realm.where(O2RingRecord.class));
                        // beginGroup brackets the device-type conditions built below, so their
                        // or() calls combine only with each other and the whole group is ANDed
                        // with these four filters.
                        realmQuery.equalTo("UserID", accountId)
                                .equalTo("fileDownloaded", true)
                                .equalTo("RecordIsDeleted", 0)
                                .equalTo("FamilyID", familyId)
                                .beginGroup();

                        // With exactly one selected type, no or() is placed before its conditions.
                        if (OxyDataFilterBean.Defaults.getScreenDeviceType().size() == 1) {
                            for(int type :OxyDataFilterBean.Defaults.getScreenDeviceType()){
                                switch (type) {
                                    // -99 expands to fifteen type codes joined by or(), and 0 is
                                    // one of them.
                                    case -99:
                                        realmQuery.equalTo("oxyDataType", 9)
                                                .or()
                                                .equalTo("oxyDataType", 0)
                                                .or()
                                                .equalTo("oxyDataType", 15)
                                                .or()
                                                .equalTo("oxyDataType", 38)
                                                .or()
                                                .equalTo("oxyDataType", 16)
                                                .or()
                                                .equalTo("oxyDataType", 20)
                                                .or()
                                                .equalTo("oxyDataType", 24)
                                                .or()
                                                .equalTo("oxyDataType", 34)
                                                .or()
                                                .equalTo("oxyDataType", 23)
                                                .or()
                                                .equalTo("oxyDataType", 22)
                                                .or()
                                                .equalTo("oxyDataType", 37)
                                                .or()
                                                .equalTo("oxyDataType", 36)
                                                .or()
                                                .equalTo("oxyDataType", 45)
                                                .or()
                                                .equalTo("oxyDataType", 50)
                                                .or()
                                                .equalTo("oxyDataType", 47);
                                        break;
                                    // Each single listed code matches only itself, and so does any
                                    // unlisted code through default, including 0.
                                    case 9:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 15:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 16:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 20:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 22:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 23:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 24:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 34:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 36:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 37:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 38:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 45:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 47:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    // 50 also admits type 0, giving the pair oxyDataType == 50 OR
                                    // oxyDataType == 0.
                                    case 50:
                                        realmQuery.equalTo("oxyDataType", type);
                                        realmQuery.or();
                                        realmQuery.equalTo("oxyDataType", 0);
                                        break;
                                    default:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                }
                            }


                        } else {
                            // firstType puts an or() before every type except the first, so
                            // selected types [9, 15] give the group 9 OR 0 OR 15.
                            boolean firstType = true;
                            for(int type :OxyDataFilterBean.Defaults.getScreenDeviceType()){
                                if (!firstType) {
                                    realmQuery.or();
                                }
                                firstType = false;
                                switch (type) {
                                    // -99 and 0 both expand to the same fifteen codes as the
                                    // single-type -99 case.
                                    case -99:
                                    case 0:
                                        realmQuery.equalTo("oxyDataType", 9)
                                                .or()
                                                .equalTo("oxyDataType", 0)
                                                .or()
                                                .equalTo("oxyDataType", 15)
                                                .or()
                                                .equalTo("oxyDataType", 38)
                                                .or()
                                                .equalTo("oxyDataType", 16)
                                                .or()
                                                .equalTo("oxyDataType", 20)
                                                .or()
                                                .equalTo("oxyDataType", 24)
                                                .or()
                                                .equalTo("oxyDataType", 34)
                                                .or()
                                                .equalTo("oxyDataType", 23)
                                                .or()
                                                .equalTo("oxyDataType", 22)
                                                .or()
                                                .equalTo("oxyDataType", 37)
                                                .or()
                                                .equalTo("oxyDataType", 36)
                                                .or()
                                                .equalTo("oxyDataType", 45)
                                                .or()
                                                .equalTo("oxyDataType", 50)
                                                .or()
                                                .equalTo("oxyDataType", 47);
                                        break;
                                    // In this branch it is 9 that also admits type 0; 50 below
                                    // matches only itself.
                                    case 9:
                                        realmQuery.equalTo("oxyDataType", type);
                                        realmQuery.or();
                                        realmQuery.equalTo("oxyDataType", 0);
                                        break;
                                    case 15:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 16:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 20:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 22:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 23:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 24:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 34:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 36:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 37:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 38:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 45:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 47:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    case 50:
                                        realmQuery.equalTo("oxyDataType", type);
                                        break;
                                    // An unlisted code is matched as 36 here, whereas the
                                    // single-type branch matches the code itself.
                                    default:
                                        realmQuery.equalTo("oxyDataType", 36);
                                        break;
                                }
                            }


                        }

                        // Closes the bracket opened after FamilyID; groups must be balanced before
                        // findAll runs.
                        realmQuery.endGroup();

                        // findAll runs synchronously inside map, so the whole filter executes when
                        // the Observable is subscribed.
                        RealmResults<O2RingRecord> result = realmQuery.findAll();
                        // Maps each local date string to the average values of the fileless
                        // type-36 rows started that day.
                        HashMap<String, List<Integer>> checkRecordsMap = new HashMap<String, List<Integer>>();
                        // copyFromRealm makes unmanaged objects, so the list can be edited here
                        // and still used after realm.close().
                        List<O2RingRecord> list = realm.copyFromRealm(result);

                        // Type 36 records without a file are collected per local date and removed from the list
                        Iterator<O2RingRecord> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            O2RingRecord o2RingRecord = iterator.next();

                            // A null and an empty fileUrl both count as no file; rows of other
                            // types, or with a URL, stay in the list.
                            if (o2RingRecord.getOxyDataType() == 36 && (o2RingRecord.getFileUrl() == null || o2RingRecord.getFileUrl().equals(""))) {
                                // Keying by formatLocalDate of the start time groups rows by the
                                // phone's local day rather than by exact time.
                                String localPhoneStartTime = TimeExtKt.formatLocalDate(o2RingRecord.getStartTime());

                                if (!checkRecordsMap.containsKey(localPhoneStartTime)) {
                                    List<Integer> avgOCList = new ArrayList<>();
                                    avgOCList.add((int) o2RingRecord.getAvgOC());
                                    checkRecordsMap.put(localPhoneStartTime, avgOCList);
                                }
                                // Each row's average is cast to int before being stored for the
                                // min and max below.
                                checkRecordsMap.get(localPhoneStartTime).add((int) o2RingRecord.getAvgOC());

                                // Removing through the iterator, not the list, avoids a
                                // ConcurrentModificationException during the walk.
                                iterator.remove();
                            }

                        }

                        // One summary record per date, built from the collected average values
                        Set<Map.Entry<String, List<Integer>>> entries = checkRecordsMap.entrySet();
                        for (Map.Entry<String, List<Integer>> entry : entries) {
                            List<Integer> dateBeans = entry.getValue();
                            // min and max cannot fail on an empty list here, because a date entry
                            // is created only together with its first value.
                            int min = Collections.min(dateBeans);
                            int max = Collections.max(dateBeans);
                            O2RingRecord o2RingRecord = new O2RingRecord();
                            // The date key is turned back into epoch seconds and multiplied by
                            // 1000, so a key yielding 1,700,000,000 seconds becomes
                            // 1,700,000,000,000 ms.
                            o2RingRecord.setStartTime(TimeExtKt.dateStringToEpochSeconds(entry.getKey().toString()) * 1000L);

                            o2RingRecord.setOxyDataType(36);
                            // Duration and additional device are zero; only start time, type and
                            // the three OC values carry data.
                            o2RingRecord.setRecordDuration(0);
                            o2RingRecord.setAdditionalDevice(0);
                            o2RingRecord.setMinOC((byte) min);
                            o2RingRecord.setMaxOC((byte) max);
                            // avgOC is the integer midpoint of min and max, not the mean:
                            // collected 91, 95 and 97 give min 91, max 97 and avg (91 + 97) / 2 =
                            // 94.
                            o2RingRecord.setAvgOC((byte) ((min + max) / 2));

                            // Summary rows are appended after the removals, so the list ends up
                            // with the kept real rows plus one summary per date.
                            list.add(o2RingRecord);
                        }

                        // Sorting by start time, descending, puts the newest entry first; each
                        // summary lands at the millisecond value of its date key.
                        list.sort(Comparator.comparing(O2RingRecord::getStartTime).reversed());

                        // Closing comes after copyFromRealm, so none of the returned objects
                        // depends on this Realm.
                        realm.close();
                        return list;
                    }
                });
        return observable;
    }

    @Override
    public Observable<NewBaseResponse<Object>> deleteRecord(String recordId, String accountId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", recordId);
            jsonObject.put("accountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is labelled as JSON in UTF-8.
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MEDIA_TYPE_MARKDOWN);
        return mRepositoryManager.obtainRetrofitService(O2Service.class).deleteRecord(PasmUtil.encodeJson(jsonObject.toString()), requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
