package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.Amount;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanPayResult;
import com.welsanex.lepucare.mvp.model.entity.BeanWxPay;
import com.welsanex.lepucare.mvp.model.entity.OrderBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Recharge flow: list amounts, create order, get pay arguments, then query the result.
 */
public interface BalanceRechargeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void amountGot(List<Amount> datas);

        void payComplete(BeanPayResult payResult);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        public Observable<BaseResponse<List<Amount>,Object>> getAmountList();
        /**
         * The amount is a float, so cents may round; the returned order's id feeds
         * getBalancePayArguments.
         */
        public Observable<BaseResponse<Object,OrderBean>> createOrder(float amout);
        public Observable<BaseResponse<Object,BeanWxPay>> getBalancePayArguments(String order_id);
        /**
         * Takes the pay arguments returned earlier to look up the final order state.
         */
        public Observable<BaseResponse<Object,BeanPayResult>> queryBalanceOrder(BeanWxPay weChat);
    }
}
