/*
 * Hands the weight chart View a list of recent-change beans to plot. Its Model declares no calls
 * of its own.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;

import java.util.List;

public interface DatasChangeWeightContract {

    interface View extends IView {

        void setChartDatas(List<RecentChangeViewBean> beans);

    }

    interface Model extends IModel {

    }

}
