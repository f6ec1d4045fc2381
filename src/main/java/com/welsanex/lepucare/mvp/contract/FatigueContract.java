/*
 * Connects a model that emits a list of BeanFatigue through an Observable with a view that redraws
 * from such a list through refreshView.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.data.BeanFatigue;

import io.reactivex.Observable;

import java.util.List;

/**
 * Arms-Base Contract 管理类
 */
public interface FatigueContract {

    interface View extends IView {

        void refreshView(List<BeanFatigue> fatigues);
    }


    interface Model extends IModel {

        Observable<List<BeanFatigue>> getFatigue();
    }
}
