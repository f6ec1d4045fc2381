/*
 * Declares a model call that takes a device id and problem text and emits a BaseResponse with
 * Object in both slots, and a view callback that reports the outcome as one boolean.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface FeedBackContract {

    interface View extends IView {

        void complete(boolean success);
    }


    interface Model extends IModel {

        Observable<BaseResponse<Object,Object>> addevice(String deviceId,String problemDetail);
    }
}
