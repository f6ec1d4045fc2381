/*
 * Declares a reminder list. The model emits a list of BeanAlarm, the view redraws from that list,
 * and the view also exposes its Activity for calls that need one.
 */
package com.welsanex.lepucare.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.sql.BeanAlarm;

import io.reactivex.Observable;

import java.util.List;

/**
 * Arms-Base Contract 管理类
 */
public interface RemindContract {

    interface View extends IView {

        Activity getActivity();

        void refreshView(List<BeanAlarm> alarms);
    }


    interface Model extends IModel {

        Observable<List<BeanAlarm>> getRemind();
    }
}
