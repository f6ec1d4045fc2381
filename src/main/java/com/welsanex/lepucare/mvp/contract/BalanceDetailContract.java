/*
 * MVP contract for balance history. The model fetches consumption orders, and the view receives
 * them as a list of OrderConsume.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.OrderConsume;

import io.reactivex.Observable;

import java.util.List;

public interface BalanceDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void detailSuccess(List<OrderConsume> orderList);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Both type arguments of BaseResponse are List<OrderConsume>.
         */
        Observable<BaseResponse<List<OrderConsume>,List<OrderConsume>>> getBalanceDetail();
    }
}
