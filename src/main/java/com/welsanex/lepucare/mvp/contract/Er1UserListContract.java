/*
 * Declares View and Model sides for an ER1 user list. Neither side declares a call of its own.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;

import io.reactivex.Observable;

public interface Er1UserListContract {

    interface View extends IView {


    }

    interface Model extends IModel {
    }

}
