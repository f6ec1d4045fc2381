/*
 * Declares a firmware check for an O2DeviceInfo. The model emits a BaseResponse carrying an
 * Er1UpdateBean in its second slot, and the view receives that bean together with an O2DeviceInfo
 * to begin an upgrade.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.db.data.o2.O2DeviceInfo;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface O2RingSettingContract {

    interface View extends IView {

        void gotoUpgrade02Ring(Er1UpdateBean bean, O2DeviceInfo deviceInfo);
    }


    interface Model extends IModel {
        Observable<BaseResponse<Object,Er1UpdateBean>> firmwareUpgradeVerification(O2DeviceInfo deviceInfo);
    }
}
