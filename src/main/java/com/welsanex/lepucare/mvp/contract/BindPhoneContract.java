/*
 * MVP contract for binding a phone number. The model sends an SMS code and then binds the phone,
 * account id, dynamic code and new password. The view receives a boolean after each of the two
 * steps.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanBindPhone;
import com.welsanex.lepucare.wxapi.mvp.model.BeanLoginInfo;

import io.reactivex.Observable;

public interface BindPhoneContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Result of sendSms.
         */
        void getVeriSuccess(boolean b);

        void onBindSuccess(boolean b);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<NewBaseResponse<String>> sendSms(String phone);

        /**
         * Expects the SMS code in dynCode, together with the new password.
         */
        Observable<NewBaseResponse<String>> bindPhone(String phone, String accountId, String dynCode, String newpassword);
    }
}
