/*
 * Lets a device-info screen check for firmware updates, fetch upgrade data and download a firmware
 * archive through the Model. It then tells the View to start an upgrade, or reports whether a
 * removal succeeded.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.GjVersionResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface DeviceInfoContract {

    interface View extends IView {

        void gotoUpgrade(BeanDeviceUpdate beanDeviceUpdate);

        void CompleteRemove(boolean success);

    }

    interface Model extends IModel {

        Observable<NewBaseResponse<BeanDeviceUpdate>> firmwareUpgradeVerification();


        Observable<NewBaseResponse<GjVersionResponse>> upgradeFirmware();

        /**
         * Emits the raw OkHttp response body for the named file.
         */
        Observable<ResponseBody> downloadZip(String fileName);
    }

}
