/*
 * Defines the MVP contract for blood pressure management. The Model offers three independent calls
 * returning the weekly grade, the week's records and the appraisal result, each wrapped in
 * NewBaseResponse, and each has a matching View callback that takes the unwrapped payload.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.WeekBpGradeBean;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.evvelor.lib.duoek.model.BpmManageRecord;
import io.reactivex.Observable;
import com.jess.arms.mvp.IView;

public interface BpmManageContract {

    /**
     * Supplies the weekly blood pressure grade, the week's details and the appraisal result, each in a
     * NewBaseResponse.
     */
    public interface Model extends IModel {

        /**
         * Takes no arguments, so the Model must work out which user and which week it is about.
         */
        Observable<NewBaseResponse<WeekBpGradeBean>> getWeekBpGrade();

        Observable<NewBaseResponse<BpmManageRecord>> getWeekDetails();

        /**
         * The name is kept as declared, including its spelling; implementations must match it
         * exactly.
         */
        Observable<NewBaseResponse<BaseBpAppraisal>> getbBpAppraisalResult();
    }

    /**
     * Receives one callback for each of the three blood pressure management model calls.
     */
    public interface View extends IView {

        /**
         * Matches getWeekBpGrade and receives its payload.
         */
        void returnWeekBpGrade(WeekBpGradeBean data);

        /**
         * Matches getWeekDetails and receives its BpmManageRecord payload.
         */
        void bpWeekDetails(BpmManageRecord data);
        /**
         * Matches getbBpAppraisalResult and receives its BaseBpAppraisal payload.
         */
        void bpAppraisalResult(BaseBpAppraisal data);
    }
}
