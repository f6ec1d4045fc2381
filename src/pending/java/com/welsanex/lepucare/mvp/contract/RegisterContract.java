package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.wxapi.mvp.model.BeanLoginInfo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonservice.user.bean.User;

/**
 * Arms-Base Contract 管理类
 */
public interface RegisterContract {

    /**
     * Callbacks for registration and the login that follows.
     */
    interface View extends IView {

        void getVeriSuccess(boolean success);

        void registerSuccess(BeanLoginInfo info, boolean success);

        /**
         * Receives the device flag and the logged-in user.
         */
        void onLoginSuccess(int myDeviceFlag, User user);
    }


    interface Model extends IModel {
         /**
          * The phone path needs a country code; the email path takes only the address.
          */
         Observable<BaseResponse<Object,Object>> getVerificationCode(String phoneNumber, String countryCode);

         Observable<BaseResponse<Object,User>> register(BeanLoginInfo beanLoginInfo);

        /**
         * The login response holds the user's devices in the list slot and the user in the second
         * slot.
         */
        Observable<BaseResponse<List<MyDevice>,User>> login(BeanLoginInfo beanLoginInfo);

        Observable<BaseResponse<Object,Object>> getVerificationCodeEmail(String emailAddress);
    }
}
