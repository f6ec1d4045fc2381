/*
 * MVP contract for renaming a body-fat user. The model posts the new name for a user id, and the
 * view is told when the update succeeds.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface BodyFatEditUserNameContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void updateUserNameSuccess();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<Object,Object>> updateUserName(String userId, String userName);
    }
}
