/*
 * Declares a purchase flow over four model calls: listing BeanCombo packages, creating an order
 * for one, fetching BeanWxPay arguments for a combo and an order number string, and querying an
 * order with a BeanWxPay. The view gets the combo list and the final BeanPayResult.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanCombo;
import com.welsanex.lepucare.mvp.model.entity.BeanPayResult;
import com.welsanex.lepucare.mvp.model.entity.BeanWxPay;
import com.welsanex.lepucare.mvp.model.entity.OrderBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Arms-Base Contract 管理类
 */
public interface ServiceGetContract {

    interface View extends IView {

        void refreshCombo(List<BeanCombo> data);

        void payComplete(BeanPayResult resultData);
    }


    interface Model extends IModel {

        Observable<BaseResponse<List<BeanCombo>,Object>> getComboList();

        Observable<BaseResponse<Object, OrderBean>> createOrder(BeanCombo beanCombo);

        /**
         * Emits the BeanWxPay type that queryPelmenexOrder takes as its only argument.
         */
        Observable<BaseResponse<Object, BeanWxPay>> getPelmenexPayArguments(BeanCombo beanCombo, String orderNumber);

        Observable<BaseResponse<Object,BeanPayResult>> queryPelmenexOrder(BeanWxPay beanWxPay);
    }
}
