/*
 * Supplies the discovery screen's data as RxJava Observables by calling CommonService through the
 * repository manager inherited from BaseModel. One method fetches the discovery data and the other
 * fetches the organization list. Each call obtains the service from the manager and returns that
 * service's Observable without transforming it. onDestroy clears the injected Gson and Application
 * after the base teardown.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.DiscoveryContract;

import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanDiscoveryList;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizationResponse;
import com.welsanex.lepucare.util.PasmUtil;

import java.util.HashMap;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class DiscoveryModel extends BaseModel implements DiscoveryContract.Model {

    public static final String LEPU_DOCTOR = "示例健康平台";
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DiscoveryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Object, BeanDiscoveryList>> getDiscoverData() {
        // Sends no parameters, as SpecialModel does.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getDiscoverData(PasmUtil.buildParams(null));
    }

    /**
     * The whole organization list in one page (page 0, page_size 3999), unfiltered, as
     * MedicalOrganizationModel requests it.
     */
    @Override
    public Observable<OrganizationResponse> getOrganizationList() {
        // A new map is built on every call, so repeated calls never share or accumulate
        // parameters. Page and size are put in as strings, not numbers.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", "0");
        map.put("page_size", "3999");
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrganizationList(map);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then both injected references are set to null. After
        // onDestroy, code reading mGson or mApplication gets null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
