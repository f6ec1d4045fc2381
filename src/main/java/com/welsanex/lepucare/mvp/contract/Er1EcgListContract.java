/*
 * Links an ER1 ECG list to local storage and the server. The Model reads records as Realm results
 * for a user and time span, uploads a record exported to a path and file name, requests AI
 * analysis, sends symptom tags, fetches server state for a batch of file ids, and deletes or
 * downloads records. The View shows or hides an analysing state, refreshes rows and reports
 * results.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.EcgUploadResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.BeanEcgSyncedResult;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.Record;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

import okhttp3.ResponseBody;

public interface Er1EcgListContract {

    interface View extends IView {






        void er1ListDeleteSuccess(Record record);
        void er1ListAiResultComplete(Record record);
        void er1ListDismissAnalysing();
        void er1ListNotifyDataChanged();
        /**
         * Refreshes a single row, given the record and its adapter position.
         */
        void er1ListRefreshItem(Record record,int position);
        void er1ListShowAiAnalysing();
        void er1ListUpdateAdapter(RealmResults<Record> records);
    }

    interface Model extends IModel {

        Observable<RealmResults<Record>> getEcgIndexData(String currentUserId, String startTime, String endTime);




        Observable<NewBaseResponse<Object>> deleteEcg(String ecgId);

        Observable<ResponseBody> downloadEcg(String ecgId);

        /**
         * Takes the record together with the export path and file name its data was written to.
         */
        Observable<NewBaseResponse<EcgUploadResponse>> uploadEcgData(Record records, String exportPath, String fileName);

        /** Creates the (already paid) AI analysis order for an uploaded record. */
        Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.BeanBuyVip>> analysisEcg(Record record);

        /** Sends a record's symptom tags (JSON text) for its server file id. */
        Observable<NewBaseResponse<Object>> updateUserTags(String fileId, String tags);

        /** The server's current entries (analysis state, report paths) for these uploaded file ids. */
        Observable<NewBaseResponse<List<com.welsanex.lepucare.mvp.model.EcgListResponse.Record>>> getEcgStateList(List<String> fileIds);
    }

}
