/*
 * Binds a service code to a user and serial number through the Model. The View hears the outcome
 * either as bindComplete, with a success flag and message, or as bindError.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface CaptureContract {

    interface View extends IView {

        void bindComplete(boolean success, String errMsg);

        void bindError(String errMsg);

    }

    interface Model extends IModel {

        Observable<BaseResponse<Object, AITimes>> bindServiceCode(String serviceCode, String currentUserId, String serialNo);

    }

}
