package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface ForgetPwdContract {

    /**
     * Callbacks for the password reset flow.
     */
    interface View extends IView {

        void getVeriSuccess();

        void resetComplete(boolean success);
    }


    interface Model extends IModel {
        /**
         * The phone path needs a country code; the email path takes only the address.
         */
        Observable<BaseResponse<Object,Object>> getVerificationCode(String phoneNumber, String countryCode);


        Observable<BaseResponse<Object,Object>> getVerificationCodeEmail(String emailAddress);

        /**
         * The account is used with a code fetched by one of the two calls above.
         */
        Observable<BaseResponse<Object,Object>> resetPassword(String account, String password, String verificationCode);
    }
}
