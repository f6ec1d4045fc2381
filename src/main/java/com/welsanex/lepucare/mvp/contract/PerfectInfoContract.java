/*
 * Declares a user info update: the model sends a BodyFatUserBean and emits a NewBaseResponse
 * holding a FatMemberRequestBean.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonservice.user.bean.User;

/**
 * Arms-Base Contract 管理类
 */
public interface PerfectInfoContract {

    interface View extends IView {

        void updateSuccess(FatMemberRequestBean bean);
    }


    interface Model extends IModel {

        /**
         * The argument and result types differ, so the returned FatMemberRequestBean, not the bean
         * that was sent, is what updateSuccess receives.
         */
        Observable<NewBaseResponse<FatMemberRequestBean>> updateUserInfo(BodyFatUserBean userBean);
    }
}
