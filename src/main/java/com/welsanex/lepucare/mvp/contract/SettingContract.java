/*
 * Declares an update check whose model emits a BaseResponse with BeanUpdateInfo in the second
 * slot, and whose view handles that BeanUpdateInfo directly. MainContract's check emits a
 * different response type.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanUpdateInfo;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface SettingContract {

    interface View extends IView {

        void dealWithUpdate(BeanUpdateInfo beanUpdateInfo);
    }


    interface Model extends IModel {

        Observable<BaseResponse<Object,BeanUpdateInfo>> checkUpdate();
    }
}
