/*
 * Declares a password change. The model sends the old and new passwords and emits a BaseResponse
 * with Object slots, and the view is told the result as a boolean.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface ModifyPwdContract {

    interface View extends IView {

        void modifyComplete(boolean success);
    }


    interface Model extends IModel {
        Observable<BaseResponse<Object,Object>> editUserPassword(String oldPwd,String newPwd);
    }
}
