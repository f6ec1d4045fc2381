/*
 * Handles joining a medical organization, scoped to a fragment. It loads the organizations for an
 * area, binds the user to a chosen organization, and unbinds. All three methods use the same
 * chain: the Model call runs on io, the View's loading indicator shows at subscription on the main
 * thread and hides in doFinally, results are delivered on the main thread, and the chain is bound
 * to the View's lifecycle. The list call checks success by a status string and shows a toast when
 * it fails; bind and unbind use isSuccess and make no View call on failure.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.contract.MedicalOrganizationContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizationResponse;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizesItem;
import com.welsanex.lepucare.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

//加入医疗机构
@FragmentScope
public class MedicalOrganizationPresenter extends BasePresenter<MedicalOrganizationContract.Model, MedicalOrganizationContract.View> {
    /**
     * Filled by field injection after construction and given to each ErrorHandleSubscriber below.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public MedicalOrganizationPresenter(MedicalOrganizationContract.Model model, MedicalOrganizationContract.View view) {
        super(model, view);
    }

    /**
     * All three show and hide pairs drive the same View indicator. If two requests overlap, the
     * first to finish hides it while the other is still running.
     */
    private void showOrgListLoading(Disposable disposable) {
        if (mRootView != null)
            mRootView.showLoading();
    }

    private void hideOrgListLoading() {
        if (mRootView != null)
            mRootView.hideLoading();
    }

    private void showUnbindLoading(Disposable disposable) {
        if (mRootView != null)
            mRootView.showLoading();
    }

    private void hideUnbindLoading() {
        if (mRootView != null)
            mRootView.hideLoading();
    }

    private void showBindLoading(Disposable disposable) {
        if (mRootView != null)
            mRootView.showLoading();
    }

    private void hideBindLoading() {
        if (mRootView != null)
            mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        // Injected fields are nulled after the base cleanup; the request methods below read
        // mErrorHandler, so they belong before this point.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取机构列表
     */
    public void fetchOrganizationList(String areaId) {
        // The area id goes to the Model unchanged; the second subscribeOn makes showOrgListLoading
        // run on the main thread.
        mModel.getOrganizationList(areaId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showOrgListLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideOrgListLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrganizationResponse>(mErrorHandler) {
                    @Override
                    public void onNext(OrganizationResponse organizationResponse) {
                        // Success means the status equals "0". Because the comparison is written
                        // as "0".equals, a null status falls to the else branch instead of
                        // throwing. For example, a status of "1" or null shows the
                        // unknown_mistakes toast and leaves the list as it was.
                        if ("0".equals(organizationResponse.getStatus())) {
                            // The whole response is logged under the organization-list tag before
                            // it reaches the View.
                            LogUtils.i("机构列表", organizationResponse);
                            if (mRootView != null)
                                mRootView.refreshOrganization(organizationResponse);
                        } else {
                            ToastHelper.show(R.string.unknown_mistakes);
                        }
                    }
                });
    }

    /**
     * 解绑机构
     */
    public void unbindOrganization() {
        // organUind is called on the View only for a successful response; a failure gives no
        // feedback beyond the indicator being hidden.
        mModel.organizationUind().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showUnbindLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideUnbindLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> o) {
                        if (o.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.organUind();
                            }
                        }
                    }
                });
    }

    /**
     * 绑定机构
     */
    public void bindOrganization(OrganizesItem item) {
        // The chosen item goes to the Model. On success the same item is handed back through
        // onOrgBounded, so the View knows which organization was bound without reading the
        // response body.
        mModel.organizationBind(item).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showBindLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideBindLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<String> newBaseResponse) {
                        if (newBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.onOrgBounded(item);
                            }
                        }
                    }
                });
    }

}
