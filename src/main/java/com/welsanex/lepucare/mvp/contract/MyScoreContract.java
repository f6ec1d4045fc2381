/*
 * Declares a credits listing. The model fetches by an int type and emits a BaseResponse pairing a
 * list of BeanCreditsList with a BeanCreditsDetail. The view receives that whole response together
 * with a success flag.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanCreditsDetail;
import com.welsanex.lepucare.mvp.model.entity.BeanCreditsList;

import io.reactivex.Observable;

import java.util.List;

/**
 * Arms-Base Contract 管理类
 */
public interface MyScoreContract {

    interface View extends IView {

        void dataComplete(boolean success, BaseResponse<List<BeanCreditsList>, BeanCreditsDetail> response);
    }


    interface Model extends IModel {
        Observable<BaseResponse<List<BeanCreditsList>,BeanCreditsDetail>> getCredits(int type);
    }
}
