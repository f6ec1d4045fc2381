/*
 * MVP contract for binding a service code and reading AI usage counts. The model returns both as
 * RxJava Observables of a BaseResponse wrapping AITimes. The view receives the bind outcome and
 * the counts.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface AIServiceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Reports both outcomes through one callback; err is sent together with the success flag.
         */
        void bindComplete(boolean success, String err);

        void aiTimeComplete(AITimes times);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<Object,AITimes>> getAITimes();

        /**
         * The reply has the same AITimes body type as getAITimes.
         */
        Observable<BaseResponse<Object,AITimes>> bindServiceCode(String serviceCode,String imei,String company);
    }
}
