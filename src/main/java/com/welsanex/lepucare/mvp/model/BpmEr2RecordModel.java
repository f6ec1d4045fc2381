/*
 * Reads BpmRecord and Er2Record rows for the logged-in account from the local Realm store, and
 * requests sync pages from the server. A member selector chooses each local query: ALL_USER takes
 * every row of the account, OTHER_USER takes only rows with no FamilyID, and any other string is
 * matched as a FamilyID. Local queries run inside an Observable map, so they execute on the
 * subscription's thread. The page request is also sent only on subscription.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.PasmUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BpmEr2RecordModel extends BaseModel {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * These are the selector values for the userId parameter of both query methods. Any other
     * value is taken as a FamilyID.
     */
    public static final String ALL_USER = "all_user";
    public static final String OTHER_USER = "other_user";

    @Inject
    public BpmEr2RecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    public Observable<RealmResults<BpmRecord>> getBpIndexData(String year, String month, String userId) {

        // just("") supplies one item, so the map body runs once per subscription. The Realm
        // results it returns belong to the thread that ran the query and must be read there.
        return Observable.just("").map(name -> {
            Realm realm = Constant.getRealm();
            if (ALL_USER.equals(userId)) {
                // Rows with status 2 are excluded in every branch, and sorting by date descending
                // puts the newest first.
                return realm.where(BpmRecord.class)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .notEqualTo("status", 2)
                        .sort("date", Sort.DESCENDING)
                        .findAll();
            } else if (OTHER_USER.equals(userId)) {
                // The group keeps the OR between the empty and null FamilyID tests, so the account
                // and status filters still apply to rows whose FamilyID is null.
                return realm.where(BpmRecord.class)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .notEqualTo("status", 2)
                        .beginGroup()
                        .isEmpty("FamilyID")
                        .or()
                        .isNull("FamilyID")
                        .endGroup()
                        .sort("date", Sort.DESCENDING)
                        .findAll();
            } else {
                // Any other selector is compared for equality with FamilyID, so an unknown id
                // gives an empty result rather than an error.
                return realm.where(BpmRecord.class)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .notEqualTo("status", 2)
                        .equalTo("FamilyID", userId)
                        .sort("date", Sort.DESCENDING)
                        .findAll();
            }

        });

    }

    public Observable<RealmResults<Er2Record>> getEcgIndexData(String year, String month, String userId) {
        // The current device is read once, when the method is called and outside the map, so later
        // subscriptions still filter by that device type.
        MyDevice currentDevice = BindDeviceUtils.findCurrentDevice();
        String lpDeviceType = "";
        // With no current device, the filter compares lpDeviceType with an empty string.
        if (currentDevice != null) {
            lpDeviceType = currentDevice.DeviceType;
        }

        // The lambda needs an effectively final copy because lpDeviceType is reassigned above.
        String finalLpDeviceType = lpDeviceType;
        return Observable.just("").map(name -> {
            Realm realm = Constant.getRealm();
            if (ALL_USER.equals(userId)) {
                // Besides the BpmRecord filters, rows must match the device type and have
                // fileDownloaded set, and they are ordered by startTime.
                return realm.where(Er2Record.class)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("lpDeviceType", finalLpDeviceType)
                        .equalTo("fileDownloaded", true)
                        .notEqualTo("status", 2)
                        .sort("startTime", Sort.DESCENDING)
                        .findAll();
            } else if (OTHER_USER.equals(userId)) {
                return realm.where(Er2Record.class)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("lpDeviceType", finalLpDeviceType)
                        .equalTo("fileDownloaded", true)
                        .notEqualTo("status", 2)
                        .beginGroup()
                        .isEmpty("FamilyID")
                        .or()
                        .isNull("FamilyID")
                        .endGroup()
                        .sort("startTime", Sort.DESCENDING)
                        .findAll();
            } else {
                return realm.where(Er2Record.class)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("lpDeviceType", finalLpDeviceType)
                        .notEqualTo("status", 2)
                        .equalTo("fileDownloaded", true)
                        .equalTo("FamilyID", userId)
                        .sort("startTime", Sort.DESCENDING)
                        .findAll();
            }

        });

    }

    /**
     * One page (current, counted from 1) of the account's ECG records on the server changed since
     * syncTime; an empty syncTime asks for all of them. Signed over the same JSON text as the body.
     */
    public Observable<NewBaseResponse<EcgListResponse>> syncEcgPage(String syncTime, int current) {
        com.alibaba.fastjson.JSONObject root = new com.alibaba.fastjson.JSONObject();
        // The account id is sent as a number. parseInt runs when the method is called, so a
        // non-numeric id throws here instead of through the Observable.
        root.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
        root.put("syncTime", syncTime);
        root.put("size", SYNC_PAGE_SIZE);
        root.put("current", current);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(root.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .syncEcgData(PasmUtil.sign(root.toJSONString()), body);
    }

    /** Records asked for per sync page; a shorter page is the last one. */
    public static final int SYNC_PAGE_SIZE = 1000;
}
