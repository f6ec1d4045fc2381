package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;

import io.reactivex.Observable;

/**
 * Contract for fetching AI results for ER1 and ER2 records.
 */
public interface Er1GetAiContract {

    interface View extends IView {

        void er1AiResultComplete(Record record);

        void er2AiResultComplete(Er2Record record);

        /**
         * ShowAiAnalysing and DismissAnalysing are meant to bracket a getAiResult request.
         */
        void ShowAiAnalysing();

        void DismissAnalysing();

    }

    interface Model extends IModel {

        Observable<BaseResponse<Object, Record>> getAiResult(Record record);

        /**
         * Overloaded by record type, so the static argument type picks the call.
         */
        Observable<BaseResponse<Object, Er2Record>> getAiResult(Er2Record record);


    }

}
