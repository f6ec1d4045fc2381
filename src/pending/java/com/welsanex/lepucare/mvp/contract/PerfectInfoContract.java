package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonservice.user.bean.User;

/**
 * Arms-Base Contract 管理类
 */
public interface PerfectInfoContract {

    /**
     * Reports only whether the profile update worked.
     */
    interface View extends IView {

        void updateSuccess(boolean success);
    }


    interface Model extends IModel {

        /**
         * Sends the whole user object.
         */
        Observable<BaseResponse<Object,Object>> updateUserInfo(User user);
    }
}
