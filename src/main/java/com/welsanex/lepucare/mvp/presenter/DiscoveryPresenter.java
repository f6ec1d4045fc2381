/*
 * Loads the discovery page content, optionally with the organization list, and pushes both to the
 * view in one refresh call. It also resolves an organization name for display. The two requests
 * are chained, so the view receives either both results together or, on an error, nothing at all,
 * with the error routed to mErrorHandler.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.DiscoveryContract;
import com.welsanex.lepucare.util.LoginUtil;

import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanDiscoveryList;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizationResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class DiscoveryPresenter extends BasePresenter<DiscoveryContract.Model, DiscoveryContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public DiscoveryPresenter(DiscoveryContract.Model model, DiscoveryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the discovery page; the organization list is fetched as well only where the page shows
     * it (the same SPTool condition as DiscoveryFragment.refresh), otherwise null is passed on.
     */
    public void loadDiscoveryData() {
        // This is evaluated once when the load starts, so a service-mode change while the request
        // is running does not change which requests run.
        boolean withOrganizations = SPTool.isDomesticService() || SPTool.isOnlineServiceOnly();
        // flatMap starts the organization request only after the discovery data arrives, so the
        // two calls run one after the other. It packs both results into an Object[] with the
        // organization at index 0 and the discovery response at index 1.
        mModel.getDiscoverData()
                .flatMap(discover -> withOrganizations
                        ? mModel.getOrganizationList().map(org -> new Object[]{org, discover})
                        : Observable.just(new Object[]{null, discover}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object[]>(mErrorHandler) {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object[] result) {
                        // The casts depend on that index layout, and result[0] is null when
                        // organizations were skipped. A null getResult still refreshes the view,
                        // passing null detail info together with the success flag.
                        BaseResponse<Object, BeanDiscoveryList> discover = (BaseResponse<Object, BeanDiscoveryList>) result[1];
                        if (mRootView != null) {
                            mRootView.refresh((OrganizationResponse) result[0], discover.isSuccess(),
                                    discover.getResult() == null ? null : discover.getResult().getDetailInfo());
                        }
                    }
                });
    }

    public void loadOrgName() {
        // TextUtils.isEmpty treats both null and zero-length names as missing, so either one falls
        // back to the fixed placeholder name.
        String orgName = LoginUtil.getUser().OrgName;
        if (TextUtils.isEmpty(orgName)) {
            orgName = "示例机构";
        }
        showOrgName(orgName);
    }

    public void showOrgName(String orgName) {

    }

    /**
     * Clearing the injected references means the destroyed presenter no longer holds the
     * application, the managers or the error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
