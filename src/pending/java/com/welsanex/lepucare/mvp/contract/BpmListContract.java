package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanBpmPage;
import com.welsanex.lepucare.mvp.model.entity.BeanBpmRecord;
import com.evvelor.lib.duoek.model.BpmRecord;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

/**
 * Contract for the blood pressure list, covering local queries and server upload, remark, delete
 * and sync calls.
 */
public interface BpmListContract {

    interface View extends IView {

        /**
         * Results are live Realm collections tied to the thread that queried them.
         */
        void bpListUpdateAdapter(RealmResults<BpmRecord> bpmRecords);

        void bpmListDeleteSuccess(BpmRecord bpmRecord);

        void bpmUpdateRemarkSuccess(BpmRecord bpmRecord);

    }

    interface Model extends IModel {

        Observable<RealmResults<BpmRecord>> getBpIndexData(String userId, String startTime, String endTime);

        /**
         * Sends a single record; the response's second type parameter carries a BeanBpmPage.
         */
        Observable<BaseResponse<Object, BeanBpmPage>> uploadJamrBpm(BpmRecord bpmRecord);

        Observable<BaseResponse<Object, Object>> updateJamrRemark(BpmRecord bpmRecord);

        Observable<BaseResponse<Object, Object>> deleteJamrDetail(BpmRecord bpmRecord);


        /**
         * Takes no arguments, so the model itself must supply the user and paging state.
         */
        Observable<BaseResponse<List<BeanBpmRecord>, Object>> syncJamrBpmList();

    }

}
