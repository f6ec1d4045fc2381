/*
 * Pairs a View that receives record lists with a Model that loads blood-pressure and ER2 ECG
 * records as Realm query results for a user and time range, uploads ER2 ECG data and pulls ER2
 * records from the server from a start position. Each Model call returns an RxJava Observable.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.BeanEr2EcgSyncedResult;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.model.Er2Record;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

public interface BpmEr2RecordContract {

    interface View extends IView {
        @Deprecated
        void bpListUpdateAdapter(RealmResults<BpmRecord> bpmRecords);

        void er2ListUpdateAdapter(RealmResults<Er2Record> er2Records);

        /**
         * Asks the View to reload its ER2 ECG list without passing any data.
         */
        void refreshEr2EcgList();
    }

    interface Model extends IModel {
        @Deprecated
        Observable<RealmResults<BpmRecord>> getBpIndexData(String currentUserId, String startTime, String endTime);

        Observable<RealmResults<Er2Record>> getEcgIndexData(String currentUserId, String startTime, String endTime);

        Observable<BaseResponse<List<BeanEr2EcgSyncedResult>, Er2Record>> uploadEr2Ecg();

        Observable<BaseResponse<List<Er2Record>, Object>> syncEr2EcgList(String currentUserId, int start);

    }

}
