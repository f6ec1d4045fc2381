/*
 * Static helpers used in sequence: query posts a signed JSON request for one file id, find picks
 * that id's entry from the answer, and apply copies its result fields onto a local Record or
 * Er2Record, writing unmanaged objects directly and managed ones inside a Realm transaction.
 */
package com.welsanex.lepucare.mvp.model;

import com.alibaba.fastjson.JSONObject;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.jess.arms.integration.IRepositoryManager;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Looks up the server's analysis result of one uploaded ECG file (listByIds) and copies it onto
 * the local ER1 / ER2 record.
 */
final class EcgAiResultUtil {
    private EcgAiResultUtil() {
    }

    /** Same signed request as AiResultModel.updateEcgAiStateList, for a single file id. */
    static Observable<NewBaseResponse<List<EcgListResponse.Record>>> query(IRepositoryManager manager, String fileId) {
        JSONObject jsonObject = new JSONObject();
        // accountId is sent as a number parsed from the user id text; a non-numeric id throws
        // NumberFormatException.
        jsonObject.put("accountId", Integer.valueOf(LoginUtil.getUserId()));
        ArrayList<String> fileIds = new ArrayList<>();
        fileIds.add(fileId);
        // fileIds becomes a one-element JSON array holding the requested id.
        jsonObject.put("fileIds", (Object) fileIds);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toJSONString(), mediaType);
        return manager.obtainRetrofitService(CommonService.class)
                .analysisResult(PasmUtil.sign(jsonObject.toJSONString()), body);
    }

    /** The entry for fileId, or null when the server returned none. */
    static EcgListResponse.Record find(NewBaseResponse<List<EcgListResponse.Record>> response, String fileId) {
        // Null data yields null, and so does a null fileId, since the comparison then never
        // matches.
        List<EcgListResponse.Record> list = response.getData();
        if (list == null) {
            return null;
        }
        for (EcgListResponse.Record item : list) {
            // Comparing from fileId keeps a null item id from throwing; if ids repeat, the first
            // match wins.
            if (fileId != null && fileId.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * A null item leaves the record untouched, so find's result can be passed straight in.
     */
    static void apply(Record record, EcgListResponse.Record item) {
        if (item == null) {
            return;
        }
        Runnable copy = () -> {
            record.setFileID(item.getId());
            // Codes, the show flag and heart rate are stored as text through String.valueOf, e.g.
            // an aiResultCode of 2 becomes "2".
            record.setAiResult(String.valueOf(item.getAiResultCode()));
            record.setAiDiagnosis(item.getAiDiagnosis());
            record.setAiDiagnosisCode(item.getAiDiagnosisCode());
            record.setAiSuggestion(item.getSuggestion());
            record.setIsShowAiResult(String.valueOf(item.isShowAiResults()));
            record.setHR(String.valueOf(item.getHeartRate()));
        };
        runWritable(record.isManaged(), copy);
    }

    static void apply(Er2Record record, EcgListResponse.Record item) {
        if (item == null) {
            return;
        }
        Runnable copy = () -> {
            record.setFileID(item.getId());
            record.setAiResult(String.valueOf(item.getAiResultCode()));
            record.setAiDiagnosis(item.getAiDiagnosis());
            record.setAiDiagnosisCode(item.getAiDiagnosisCode());
            record.setAiSuggestion(item.getSuggestion());
            record.setIsShowAiResult(String.valueOf(item.isShowAiResults()));
            record.setHR(String.valueOf(item.getHeartRate()));
        };
        runWritable(record.isManaged(), copy);
    }

    /** A record held by Realm may only be changed inside a transaction. */
    private static void runWritable(boolean managed, Runnable copy) {
        // An unmanaged record is a plain object and is changed in place without a transaction.
        if (!managed) {
            copy.run();
            return;
        }
        Realm realm = Constant.getRealm();
        // executeTransaction commits once the copy finishes, or rolls back and rethrows if it
        // throws.
        realm.executeTransaction(r -> copy.run());
        realm.close();
    }
}
