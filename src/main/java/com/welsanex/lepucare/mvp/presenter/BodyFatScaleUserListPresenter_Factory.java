/*
 * Builds a BodyFatScaleUserListPresenter for the activity scope. get() first calls the constructor
 * with the model and view from their providers. It then sets the four injected fields through the
 * members injector's static methods, each with a fresh get() from its provider. The constructor
 * only stores providers, so nothing is resolved until get() is called.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserListContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BodyFatScaleUserListPresenter_Factory implements Factory<BodyFatScaleUserListPresenter>
{
    @Override
    public BodyFatScaleUserListPresenter get() {
        // Constructor injection comes first, so the presenter's constructor runs while its four
        // injected fields are still null.
        BodyFatScaleUserListPresenter instance = newInstance(this.modelProvider.get(), this.rootViewProvider.get());
        // Fields are set in this order: error handler, application, image loader, app manager.
        BodyFatScaleUserListPresenter_MembersInjector.injectMErrorHandler(instance, this.mErrorHandlerProvider.get());
        BodyFatScaleUserListPresenter_MembersInjector.injectMApplication(instance, this.mApplicationProvider.get());
        BodyFatScaleUserListPresenter_MembersInjector.injectMImageLoader(instance, this.mImageLoaderProvider.get());
        BodyFatScaleUserListPresenter_MembersInjector.injectMAppManager(instance, this.mAppManagerProvider.get());
        return instance;
    }

    /**
     * Builds the presenter without setting any injected field; a caller using this directly must
     * fill them itself.
     */
    public static BodyFatScaleUserListPresenter newInstance(BodyFatScaleUserListContract.Model model, BodyFatScaleUserListContract.View view) {
        return new BodyFatScaleUserListPresenter(model, view);
    }

    public BodyFatScaleUserListPresenter_Factory(Provider<BodyFatScaleUserListContract.Model> modelProvider, Provider<BodyFatScaleUserListContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Assigned once in the constructor and read on every get().
     */
    private final Provider<BodyFatScaleUserListContract.Model> modelProvider;
    private final Provider<BodyFatScaleUserListContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
}
