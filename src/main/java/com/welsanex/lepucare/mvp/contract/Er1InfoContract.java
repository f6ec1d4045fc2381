/*
 * Checks an ER1 device's firmware against the server through the Model by passing its DeviceInfo.
 * It then hands the View both the update bean and that DeviceInfo so the View can start an
 * upgrade.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.evvelor.lib.duoek.model.DeviceInfo;

import io.reactivex.Observable;

public interface Er1InfoContract {

    interface View extends IView {

        void gotoUpgradeEr1(Er1UpdateBean er1UpdateBean, DeviceInfo deviceInfo);
        
    }

    interface Model extends IModel {

        Observable<NewBaseResponse<Er1UpdateBean>> firmwareUpgradeVerification(DeviceInfo deviceInfo);

    }

}
