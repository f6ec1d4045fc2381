/*
 * MVP contract for the account balance. The model fetches MyBalance and binds a heart-paste
 * service code with imei and company. The view receives each result.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.CodePrice;
import com.welsanex.lepucare.mvp.model.entity.MyBalance;

import io.reactivex.Observable;

public interface BalanceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getBalanceComplete(MyBalance mMyBalance);

        /**
         * Takes the raw BaseResponse instead of its body, so the view reads status and data
         * itself.
         */
        void bindComplete(BaseResponse response, String err);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<Object, MyBalance>> getMyBalance();

        Observable<BaseResponse<Object,CodePrice>> bindHeartPasteCode(String serviceCode,String imei,String company);
    }
}
