/*
 * Declares the MVP view and model for a list of Er2Record entries, both built on the Arms IView
 * and IModel bases.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.BeanEr2EcgSyncedResult;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.Er2Record;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

/**
 * Arms-Base Contract 管理类
 */
public interface Er2ListContract {

    interface View extends IView {

        void refreshEr2EcgList();

        void er2ListUpdateAdapter(RealmResults<Er2Record> lists);
    }


    interface Model extends IModel {



        /**
         * The start time, end time and user id are passed as strings, and the matching records
         * come back as a Realm RealmResults emitted through an RxJava Observable.
         */
        Observable<RealmResults<Er2Record>> getEcgIndexData(String startTime, String endTime, String userId);
    }
}
