/*
 * Declares the view and model for a screen showing BodyFatItem and EcgItem records. The model
 * deletes body fat data by id, looks up an ECG item by time and record id, and loads lead data for
 * an ECG item. The view receives each outcome, a title built from a mac string and a
 * BodyFatUserBean, and weight and fat chart series.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Arms-Base Contract 管理类
 */
public interface FatScaleDetailInfoContract {

    interface View extends IView {


        void setTopTitle(String mac, BodyFatUserBean bodyFatUserBean);

        void getBodyFatDataSuccess(BodyFatItem item);

        void deleteBodyFatItemSuccess(BodyFatItem item);

        void getEcgDataSuccess(EcgItem ecgItem);

        void refreshEcg(EcgItem item);
        void setChartDatas(List<RecentChangeViewBean> weightDataList, List<RecentChangeViewBean> fatDataList);
    }


    interface Model extends IModel {
        Observable<NewBaseResponse<Object>> deleteBFatData(String id);

        /**
         * Returns the EcgItem directly instead of through an Observable, so it runs on whichever
         * thread calls it.
         */
        EcgItem getEcgItemWithTime(long t, String recordId);

        Observable<EcgItem> getEcgLeadData(EcgItem ecgItem);
    }
}
