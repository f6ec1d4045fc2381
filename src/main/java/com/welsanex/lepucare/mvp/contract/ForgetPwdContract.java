/*
 * Declares two model calls, one taking a phone number and one taking phone, code and new password,
 * each emitting a NewBaseResponse of String. The view has one boolean callback for each call.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface ForgetPwdContract {

    interface View extends IView {

        void getVeriSuccess(boolean success);

        void resetComplete(boolean success);
    }


    interface Model extends IModel {

        Observable<NewBaseResponse<String>> sendSms(String phone);

        Observable<NewBaseResponse<String>> forgotPwd(String phone, String code, String confirmPwd);
    }
}
