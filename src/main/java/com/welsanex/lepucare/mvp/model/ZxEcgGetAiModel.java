/*
 * Serves the screen that asks for AI analysis of ECG recordings. analysisEcg posts a JSON string
 * built by the caller to CommonService.analysisOrReview, and getEcgList reads one device's
 * downloaded recordings from the local Realm store. Both return Observables without choosing
 * threads, so the caller's schedulers decide where the network call and the Realm query run.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ZxEcgGetAiContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class ZxEcgGetAiModel extends BaseModel implements ZxEcgGetAiContract.Model {

    /**
     * Passing this value as familyId makes getEcgList drop the family filter and return every
     * member's records.
     */
    public final static String ALL_USER = "all_user";
    final String AccessToken = "ACCESS_TOKEN_PLACEHOLDER";

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ZxEcgGetAiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NewBaseResponse<BeanBuyVip>> analysisEcg(String analysisEcgStr) {
        // The string is used unchanged for both the body and PasmUtil.getHeaderParams, so the
        // headers are derived from exactly the text that is sent; any reformatting must happen
        // before this call.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(analysisEcgStr, mediaType);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .analysisOrReview(PasmUtil.getHeaderParams(analysisEcgStr), requestBody);
    }

    @Override
    public Observable<RealmResults<ZxRecord>> getEcgList(String onlyPrepared, String familyId, String serialNumber) {
        // Putting the query inside just("").map delays it until subscription, so it runs on the
        // subscriber's thread; Realm results can only be read on the thread that ran the query.
        return Observable.just("")
                .map(result -> {
                    Realm realm = Constant.getRealm();

                    // A null familyId is not ALL_USER and takes the filtered branch. For example,
                    // "all_user" with serial S returns the user's downloaded records from S,
                    // newest startTime first, while "3" keeps only records whose FamilyID is "3".
                    if (ALL_USER.equals(familyId)) {
                        return realm.where(ZxRecord.class)
                                .equalTo("UserID", LoginUtil.getUserId())
                                .equalTo("fileDownloaded", true)
                                .equalTo("SerialNumber", serialNumber)
                                .sort("startTime", Sort.DESCENDING)
                                .findAll();
                    } else {
                        return realm.where(ZxRecord.class)
                                .equalTo("UserID", LoginUtil.getUserId())
                                .equalTo("fileDownloaded", true)
                                .equalTo("SerialNumber", serialNumber)
                                .equalTo("FamilyID", familyId)
                                .sort("startTime", Sort.DESCENDING)
                                .findAll();
                    }
                });
    }

}
