/*
 * Declares an app-update check and a url fetch. The model emits a VersionUpgradeResponse for the
 * update check and a url string for a token. The view handles a BeanUpdateInfo instead, so a
 * conversion between the two types sits in between.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.VersionUpgradeResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanPelmenexUrl;
import com.welsanex.lepucare.mvp.model.entity.BeanPhone;
import com.welsanex.lepucare.mvp.model.entity.BeanUpdateInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Arms-Base Contract 管理类
 */
public interface MainContract {

    interface View extends IView {

        void dealWithUpdate(BeanUpdateInfo beanUpdateInfo);

        void dealWithShopUrl();
    }


    interface Model extends IModel {

        Observable<NewBaseResponse<VersionUpgradeResponse>> checkUpdate();

        /**
         * dealWithShopUrl takes no argument, so the string this call emits is not handed to the
         * view through that method.
         */
        Observable<NewBaseResponse<String>> getPelmenexUrl(String token);
    }
}
