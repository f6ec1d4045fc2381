package com.welsanex.lepucare.wxapi.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.wxapi.mvp.model.BeanLoginInfo;
import com.welsanex.lepucare.wxapi.mvp.model.BeanWXAuth;
import com.welsanex.lepucare.wxapi.mvp.model.BeanWXUserInfo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonservice.user.bean.User;

/**
 * Pairs the view and model contracts for the WeChat entry screen; the presenter sits between them.
 */
public interface WXEntryContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Called once the device list has been loaded after login, whether or not that load
         * succeeded.
         */
        void onLoginSuccess(User user);

        void getVeriSuccess(boolean isSuccess);

        void showLoading(CharSequence message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无序关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Login by password, SMS code or third-party account, chosen by the login type.
         */
        Observable<NewBaseResponse<LoginBean>> phoneLogin(BeanLoginInfo beanLoginInfo);
        Observable<NewBaseResponse<String>> sendSms(String phone);
        /**
         * Exchanges the one-time authorization code for an access token; getUserInfo then needs
         * that token.
         */
        Observable<BeanWXAuth> getAuth(String code);
        Observable<BeanWXUserInfo> getUserInfo(String accessToken);
    }
}
