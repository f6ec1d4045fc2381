/*
 * MVP contract for a blood-pressure test. The model uploads a BeanBp with PPG and ECG file URLs
 * and returns a WatchBpBean; the view adds nothing to IView.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.model.WatchBpBean;

import io.reactivex.Observable;

public interface BpTestContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Sends file URLs rather than file contents, along with the BeanBp reading.
         */
        Observable<NewBaseResponse<WatchBpBean>> uploadPpg(BeanBp beanBp, String ppgFileUrl, String ecgFileUrl);
    }
}
