/*
 * Links a blood-pressure list screen to its data. The Model reads local records as Realm results
 * for a user and time span, returns a list of BaseRecord for a member and span, sends records,
 * remarks and deletions to the server and fetches an appraisal. The View gets one callback for
 * each outcome. Remark and delete calls come in two forms, one taking a BpmRecord and one taking a
 * BeanBp.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.evvelor.lib.duoek.model.BaseRecord;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanBpmPage;
import com.welsanex.lepucare.mvp.model.entity.BeanBpmRecord;
import com.evvelor.lib.duoek.model.BpmRecord;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

public interface BpmListContract {

    interface View extends IView {

        void bpListUpdateAdapter(RealmResults<BpmRecord> bpmRecords);

        /**
         * Receives the BpmRecord whose deletion finished.
         */
        void bpmListDeleteSuccess(BpmRecord bpmRecord);

        void bpmUpdateRemarkSuccess(BpmRecord bpmRecord);

        void bpListAllUpdateAdapter(List<BaseRecord> bpmRecordList);

        void bpAppraisalResult(BaseBpAppraisal bpAppraisal);
    }

    interface Model extends IModel {

        Observable<RealmResults<BpmRecord>> getBpIndexData(String userId, String startTime, String endTime);

        Observable<NewBaseResponse<String>> uploadJamrBpm(BpmRecord bpmRecord);

        Observable<NewBaseResponse<Object>> updateJamrRemark(BpmRecord bpmRecord);

        Observable<NewBaseResponse<Object>> deleteJamrDetail(BpmRecord bpmRecord);


        Observable<BaseResponse<List<BeanBpmRecord>, Object>> syncJamrBpmList();

        /**
         * Unlike getBpIndexData, this yields a plain List of BaseRecord rather than Realm results,
         * and it takes the member as its last argument.
         */
        Observable<List<BaseRecord>> getBpAllData(String startTime, String endTime, String currentMember);

        Observable<NewBaseResponse<BaseBpAppraisal>> getbBpAppraisalResult();

        Observable<NewBaseResponse<Object>> updateWatchRemark(BeanBp beanBp);

        Observable<NewBaseResponse<Object>> deleteWatchDetail(BeanBp beanBp);
    }

}
