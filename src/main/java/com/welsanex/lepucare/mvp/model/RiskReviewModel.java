/*
 * Loads the risk questionnaire and submits the user's answers to the server through CommonService.
 * The fetch sends only PasmUtil.encrypt of an empty string and no body. The submit turns a map of
 * question numbers to chosen options into a JSON body, adds MemberUtil.getSavedUserId() as
 * memberId and LoginUtil.getUserId() as accountId, and passes both the encrypted text and the
 * body.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.RiskReviewContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.RiskQuestionResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class RiskReviewModel extends BaseModel implements RiskReviewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RiskReviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NewBaseResponse<List<RiskQuestionResponse>>> getBpQuestionnaire(){
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getBpQuestionnaire(PasmUtil.encrypt(""));
    }

    @Override
    public Observable<NewBaseResponse<Object>> submitBlood(Map<Integer, String> list){
        JSONObject json = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Each entry becomes {"questionNo":key,"option":value}; for example, {3:"A",5:"B"}
            // gives optionList [{"questionNo":3,"option":"A"},{"questionNo":5,"option":"B"}], in
            // whatever order the map iterates. An empty map sends an empty optionList.
            Iterator iter = list.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                JSONObject jsonObject = new JSONObject();
                // Unboxing a null key throws NullPointerException, which the JSONException catch
                // does not handle; a null value just drops the option key.
                int key = (int) entry.getKey();
                String val = (String) entry.getValue();
                jsonObject.put("questionNo",key);
                jsonObject.put("option",val);
                jsonArray.put(jsonObject);
            }
            json.put("optionList",jsonArray);
            // Both ids are read at call time, so the submission follows whichever member and
            // account are current then.
            json.put("memberId",MemberUtil.getSavedUserId());
            json.put("accountId",LoginUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(json.toString(), JSON);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .Blood(PasmUtil.encrypt(json.toString()), requestBody);
    }
}
