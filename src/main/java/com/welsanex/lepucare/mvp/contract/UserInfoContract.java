package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonservice.user.bean.User;

/**
 * User profile contract; both updates send the whole User object.
 */
public interface UserInfoContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The flag carries whether the update went through.
         */
        void updateSuccess(boolean b);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Name and profile go in one request (account/info/edit), the profile call the app has.
         */
        Observable<NewBaseResponse<FatMemberRequestBean>> updateUserInfo(User user);
    }
}
