/*
 * MVP contract whose view receives the saved BodyFatUserBean after a user is added; the model
 * declares no calls.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;

public interface BodyFatScaleAddUserContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void saveUserInfoSuccess(BodyFatUserBean bodyFatUserBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

    }
}
