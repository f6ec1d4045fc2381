/*
 * Delivers one loaded ECG item to a detail View through detailSuccess. The Model declares no calls
 * of its own.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface EcgDetailContract {

    interface View extends IView {

        void detailSuccess(EcgItem ecgItem);

    }

    interface Model extends IModel {
    }

}
