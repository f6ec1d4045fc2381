/*
 * MVP contract for topping up a balance. The view is told about amount options, payment results,
 * code binding and asset data. The model declares two calls: binding a heart-paste code against a
 * report and fetching BeanAssets.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.BeanAssets;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.Amount;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanPayResult;
import com.welsanex.lepucare.mvp.model.entity.BeanWxPay;
import com.welsanex.lepucare.mvp.model.entity.OrderBean;

import io.reactivex.Observable;

import java.util.List;

public interface BalanceRechargeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void amountGot(List<Amount> datas);

        void payComplete(BeanPayResult payResult);

        void bindComplete();

        /**
         * Receives the BeanAssets body from getAssets.
         */
        void returnBeanAssets(BeanAssets beanAssets);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Sends reportId and type with the code, unlike BalanceContract's bind, which sends imei
         * and company.
         */
        Observable<NewBaseResponse<Object>> bindHeartPasteCode(String heartPasteCode,String reportId, String type);

        Observable<NewBaseResponse<BeanAssets>> getAssets();
    }
}
