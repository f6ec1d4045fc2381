package com.welsanex.lepucare.mvp.contract;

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

/**
 * Contract for the ER1 list, with upload, paid AI analysis, tagging and quota checks.
 */
public interface Er1EcgListContract {

    interface View extends IView {

        /**
         * Gives the view live Realm results tied to the querying thread.
         */
        void er1ListUpdateAdapter(RealmResults<Record> records);

        void er1ListAiResultComplete(Record record);

        void er1ListNotifyDataChanged();

        /**
         * Shown while polling getAiProState, then dismissed by er1ListDismissAnalysing.
         */
        void er1ListShowAiAnalysing();

        void er1ListDismissAnalysing();

        void er1ListDeleteSuccess(Record record);

        /**
         * position is the adapter index of the row to redraw.
         */
        void er1ListRefreshItem(Record record,int position);
        
    }

    interface Model extends IModel {

        Observable<RealmResults<Record>> getEcgIndexData(String currentUserId, String startTime, String endTime);

        Observable<BaseResponse<Object, Record>> getAiResult(Record record);

        Observable<BaseResponse<Object, Record>> getAiProState(Record record);

        /**
         * Sends one record but gets back a list of sync results.
         */
        Observable<BaseResponse<List<BeanEcgSyncedResult>, Record>> uploadEcg(Record record);

        Observable<BaseResponse<Object, Object>> deleteEcg(String ecgId);

        /**
         * Unlike the other lists, this takes an ECG id instead of a file name.
         */
        Observable<ResponseBody> downloadEcg(String ecgId);

        /**
         * Only starts paid analysis; completion is learned by polling getAiProState.
         */
        Observable<BaseResponse<Object, Object>> getAiProAnalyse(Record record);

        Observable<BaseResponse<Object, Object>> updateUserTags(Record record);

        /**
         * Reads the remaining AI quota before analysis starts.
         */
        Observable<BaseResponse<Object, AITimes>> getAITimes();


    }

}
