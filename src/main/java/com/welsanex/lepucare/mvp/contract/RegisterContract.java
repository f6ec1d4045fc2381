/*
 * Declares sign-up in three model calls, each emitting a NewBaseResponse: a code request for a
 * phone number, registration with phone, code and password, and login. The view gets a boolean for
 * each of the first two steps and a LoginBean after login.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.RegisterBean;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface RegisterContract {

    interface View extends IView {

        void getVeriSuccess(boolean success);

        void registerSuccess(boolean success);

        /**
         * Receives the logged-in user after the login that follows registration.
         */
        void loginSuccess(LoginBean loginBean);
    }


    interface Model extends IModel {
        Observable<NewBaseResponse<String>> sendSms(String phone);

        Observable<NewBaseResponse<RegisterBean>> register(String phone, String code, String password);

        /**
         * Takes an int login type before phone and password. Because register returns a
         * RegisterBean rather than a LoginBean, this separate call supplies the bean for
         * loginSuccess.
         */
        Observable<NewBaseResponse<LoginBean>> login(int loginType, String phone, String password);
    }
}
