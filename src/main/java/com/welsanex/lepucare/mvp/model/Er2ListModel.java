/*
 * Loads Er2Record rows from Realm for the logged-in user, limited to the currently bound device's
 * type and to a family choice. The device type is read when getEcgIndexData is called, while the
 * Realm query itself runs only when the returned Observable is subscribed. The base query comes
 * from the filter defaults in EcgDataFilterBean.Defaults. Every branch keeps downloaded records
 * whose status is not 2, newest first.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.Er2ListContract;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import javax.inject.Inject;

public class Er2ListModel extends BaseModel implements Er2ListContract.Model {
    public static final String ALL_USER = "all_user";
    public static final String OTHER_USER = "other_user";
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public Er2ListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<RealmResults<Er2Record>> getEcgIndexData(String userId, String deviceType, String familyId) {
        // With no bound device the type stays "", so every branch then matches only records whose
        // lpDeviceType is that string. With a bound device the type is the number's text, e.g. 13
        // becomes "13".
        String deviceTypeTemp ="";
        if(BindDeviceUtils.findCurrentDevice()!=null){
            deviceTypeTemp =EcgDataFilterBean.Defaults.getNowDeviceType()+"";
        }
        LogUtils.i("getEcgIndexData==="+deviceTypeTemp);
        // Copied into a local that never changes so the lambda can capture it; the value is fixed
        // at call time, not at subscription.
        String finalDeviceTypeTemp = deviceTypeTemp;
        // Each subscription reopens the query on the subscriber's thread and returns results bound
        // to the Realm obtained there.
        return Observable.just("").map(s->{
            Realm realm=Constant.getRealm();
            EcgDataFilterBean.Defaults defaults=EcgDataFilterBean.Defaults;
            RealmQuery<Er2Record> query= defaults.getRealmQuery(realm.where(Er2Record.class),Er2Record.class);
            // ALL_USER ignores FamilyID and returns the records of every family for the device
            // type.
            if(ALL_USER.equals(familyId)){
                RealmResults<Er2Record>realmResult=query
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("lpDeviceType", finalDeviceTypeTemp)
                        .equalTo("fileDownloaded", true)
                        .notEqualTo("status", 2)
                        .sort("startTime", Sort.DESCENDING)
                        .findAll();
                return realmResult;
            }
            // The OR is kept inside a group so that it does not weaken the preceding AND
            // conditions; both a blank and a null FamilyID count as no family.
            if(OTHER_USER.equals(familyId)){
                // records that belong to no family member
                RealmResults<Er2Record>realmResult=query
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("lpDeviceType", finalDeviceTypeTemp)
                        .equalTo("fileDownloaded", true)
                        .notEqualTo("status", 2)
                        .beginGroup().isEmpty("FamilyID").or().isNull("FamilyID").endGroup()
                        .sort("startTime", Sort.DESCENDING)
                        .findAll();
                return realmResult;
            }
            // Any other familyId must equal FamilyID exactly, e.g. "f1" matches only records whose
            // FamilyID is "f1".
            RealmResults<Er2Record>realmResult=query
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("lpDeviceType", finalDeviceTypeTemp)
                    .notEqualTo("status", 2)
                    .equalTo("fileDownloaded", true)
                    .equalTo("FamilyID",familyId)
                    .sort("startTime", Sort.DESCENDING)
                    .findAll();
            return realmResult;
        });
    }
}
