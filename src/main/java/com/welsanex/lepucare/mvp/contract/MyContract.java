/*
 * Declares three argument-free model calls, each emitting a NewBaseResponse, for assets, unread
 * messages and user info. The view has a matching return method for each, taking the unwrapped
 * BeanAssets, UnreadMessageBean or FatMemberAllListBean.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean;
import com.welsanex.lepucare.ble.bean.data.UnreadMessageBean;
import com.welsanex.lepucare.mvp.model.BeanAssets;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface MyContract {

    interface View extends IView {
        void returnBeanAssets(BeanAssets beanAssets);

        void returnUserInfo(FatMemberAllListBean fatMemberAllListBean);

        void returnMessageUnread(UnreadMessageBean unreadMessageBean);
    }


    interface Model extends IModel {
        Observable<NewBaseResponse<BeanAssets>> getAssets();

        Observable<NewBaseResponse<UnreadMessageBean>> getUnreadMessage();

        Observable<NewBaseResponse<FatMemberAllListBean>> getUserInfo();
    }
}
