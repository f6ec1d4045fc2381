/*
 * Reports a loaded MyBalance to an AI analysis View through getBalanceComplete. The Model side
 * declares no calls.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.MyBalance;
import com.evvelor.lib.duoek.model.Record;

import io.reactivex.Observable;

public interface Er1AiAnalysisContract {

    interface View extends IView {



        void getBalanceComplete(MyBalance myBalance);
    }

    interface Model extends IModel {
    }

}
