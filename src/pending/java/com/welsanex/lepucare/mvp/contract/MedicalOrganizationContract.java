package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizesItem;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface MedicalOrganizationContract {

    /**
     * Called with the organization once binding is done.
     */
    interface View extends IView {

        void onOrgBounded(OrganizesItem organizesItem);

    }


    interface Model extends IModel {

        /**
         * Returns a raw BaseResponse with no type arguments.
         */
        Observable<BaseResponse> saveInstitutions(OrganizesItem organizesItem);

    }
}
