/*
 * Supports buying AI analysis for an ECG. The Model fetches assets, a price for an ECG id, the
 * server entries for a file id and an order's detail, and it submits an analysis request as a
 * single params string. Each result has its own View callback, and returnPriceEcgError covers a
 * failed price lookup.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.BeanOrderInfo;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.model.EcgPriceBean;
import com.welsanex.lepucare.mvp.model.OrderDetailResponse;
import com.welsanex.lepucare.mvp.model.EcgListResponse;
import java.util.List;
import com.welsanex.lepucare.mvp.model.BeanBuyVip;
import com.welsanex.lepucare.mvp.model.BeanAssets;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;

import io.reactivex.Observable;

public interface Er1GetAiContract {

    interface View extends IView {

        void returnUserInfo(BodyFatUserBean detailMember);

        void returnAnalysisEcg(BeanBuyVip beanBuyVip);

        void returnPriceEcg(EcgPriceBean ecgPriceBean);

        void returnPriceEcgError();

        void returnBeanAssets(BeanAssets beanAssets);

        void returnEcgItemInfo(List<EcgDataBean> list);

        void returnOrderInfo(BeanOrderInfo bean);
    }

    interface Model extends IModel {

        Observable<NewBaseResponse<BeanAssets>> getAssets();

        /**
         * Takes one pre-built params string, unlike the analysisEcg calls in other contracts,
         * which take a record.
         */
        Observable<NewBaseResponse<BeanBuyVip>> analysisEcg(String params);

        Observable<NewBaseResponse<List<EcgListResponse.Record>>> getEcgItemInfo(String fileId);

        Observable<NewBaseResponse<OrderDetailResponse>> getOrderInfo(String orderId);

        Observable<NewBaseResponse<EcgPriceBean>> getPrice(long ecgId);
    }

}
