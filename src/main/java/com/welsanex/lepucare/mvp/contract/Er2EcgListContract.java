/*
 * Links an ER2 ECG list to its data. The Model reads records as Realm results for a user and time
 * span, uploads ECG metadata and deletes records. The View updates the list, shows or hides an
 * analysing state, and reports AI results and deletions.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.EcgUploadResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.Er2Record;

import io.reactivex.Observable;
import io.realm.RealmResults;

public interface Er2EcgListContract {

    interface View extends IView {

        void er2ListUpdateAdapter(RealmResults<Er2Record> er2Records);

        void er2ListAiResultComplete(Er2Record er2Record);

        void er2ListNotifyDataChanged();

        void er2ListShowAiAnalysing();

        void er2ListDismissAnalysing();

        void er2ListDeleteSuccess(Er2Record er2Record);

    }

    interface Model extends IModel {

        Observable<RealmResults<Er2Record>> getEcgIndexData(String currentUserId, String startTime, String endTime);


        Observable<NewBaseResponse<Object>> deleteEcg(String ecgId);

        /**
         * The arguments are positional Strings after the int data type, so callers must keep this
         * order.
         */
        Observable<NewBaseResponse<EcgUploadResponse>> upDataEcg(int ecgDataType, String memberId, String measureTime, String deviceSn, String ecgTime, String analyseFileKey, String ecgFileKey);
    }

}
