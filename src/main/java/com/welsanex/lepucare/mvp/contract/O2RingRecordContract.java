/*
 * Declares the contract for O2RingRecord lists. The model queries Realm results by time range and
 * user, deletes by record id, fetches server records page by page with a token, and uploads
 * records. The view refreshes, updates its adapter with a plain List, handles an array of file
 * paths, and learns which record was deleted.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.lepucare.mvp.model.BeanO2RingRecordSyncedResult;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

/**
 * Arms-Base Contract 管理类
 */
public interface O2RingRecordContract {

    interface View extends IView {

        void refreshEcgList();

        void notifyAdapter(List<O2RingRecord> lists);

        void calNewData(String[] paths);

        void readNextFile();

        void deleteSuccess(O2RingRecord o2RingRecord);
    }


    interface Model extends IModel {
        /**
         * getRecords and findAll share the same parameter and return types, so callers pick
         * between them by name alone.
         */
        Observable<RealmResults<O2RingRecord>> getRecords(String start, String end, String userId);

        Observable<BaseResponse<Object, Object>> deleteRecord(String recordId);

        Observable<RealmResults<O2RingRecord>> findAll(String startTime, String endTime, String userId);

        /**
         * Takes the token, an int, a start time string and a second int, in that order.
         */
        Observable<BaseResponse<List<O2RingRecord>, Object>> syncHttpRecord(String token, int i, String startTime, int i1);

        /**
         * Takes the device type before the token, the reverse of syncHttpRecord's token-first
         * order. It emits BeanO2RingRecordSyncedResult items with an O2RingRecord in the second
         * slot.
         */
        Observable<BaseResponse<List<BeanO2RingRecordSyncedResult>, O2RingRecord>> upload(int deviceType, String token);
    }

}
