/*
 * Defines the weekly blood pressure screen's MVP pair. The model asks for a begin to end range and
 * gets a NewBaseResponse around a BpmManageRecord, and the view receives the record itself through
 * bpWeekDetails.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.evvelor.lib.duoek.model.BpmManageRecord;
import io.reactivex.Observable;
import com.jess.arms.mvp.IView;

public interface WeeklyDetailsContract {

    public interface Model  extends IModel {
        /**
         * Requests blood pressure management details for the range from begin to end, wrapped in the
         * server response type.
         */
        Observable<NewBaseResponse<BpmManageRecord>> getWeekDetails(String begin, String end);
    }

    public interface View extends IView {
        /**
         * Receives the weekly blood pressure details once the model call succeeds.
         */
        void bpWeekDetails(BpmManageRecord bpmManageRecord);
    }
}
