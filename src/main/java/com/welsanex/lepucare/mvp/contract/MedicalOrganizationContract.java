/*
 * Declares binding to and unbinding from an organization. The model binds an OrganizesItem,
 * unbinds with no argument, and searches organizations by a query string. The view has one
 * callback for each of these outcomes.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.organization.OrganizationResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizesItem;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface MedicalOrganizationContract {

    interface View extends IView {

        void onOrgBounded(OrganizesItem organizesItem);

        void refreshOrganization(OrganizationResponse response);

        void organUind();
    }


    interface Model extends IModel {

        Observable<NewBaseResponse<String>> organizationBind(OrganizesItem org);

        Observable<NewBaseResponse<Object>> organizationUind();

        /**
         * Emits OrganizationResponse directly, without the NewBaseResponse wrapper that the bind
         * and unbind calls use.
         */
        Observable<OrganizationResponse> getOrganizationList(String query);
    }
}
