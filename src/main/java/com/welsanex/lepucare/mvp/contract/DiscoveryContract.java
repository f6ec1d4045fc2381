/*
 * Loads discovery content and an organization list through the Model. The View's refresh takes
 * both results plus a first-load flag, while refreshOrganization takes the organization list
 * alone.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanDiscoveryList;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizationResponse;

import io.reactivex.Observable;

public interface DiscoveryContract {

    interface View extends IView {

        void refresh(OrganizationResponse response, boolean isFirst, BeanDiscoveryList data);

        void refreshOrganization(OrganizationResponse response);

    }

    interface Model extends IModel {

        Observable<BaseResponse<Object, BeanDiscoveryList>> getDiscoverData();

        /**
         * Returns the OrganizationResponse directly, not wrapped in BaseResponse.
         */
        Observable<OrganizationResponse> getOrganizationList();
    }

}
