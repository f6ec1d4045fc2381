/*
 * MVP contract for AI analysis of recordings. The model sends a Record or an Er2Record and gets
 * back a BaseResponse that wraps the same type. The view only has a callback for Record results.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;

import io.reactivex.Observable;

public interface AiCommonContract {
    public interface Model extends IModel {

        public Observable<BaseResponse<Object, Record>> getAiResult(Record record);

        public Observable<BaseResponse<Object, Er2Record>> getAiEr2Result(Er2Record record);
    }

    public interface View extends IView {
        void onAiResult(Record record);
    }
}
