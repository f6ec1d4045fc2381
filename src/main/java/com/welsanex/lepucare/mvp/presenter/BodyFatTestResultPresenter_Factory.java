/*
 * Builds a BodyFatTestResultPresenter for the activity scope. get() constructs it with the model
 * and view from their providers. It then fills the four injected fields through the members
 * injector's static methods, asking each provider for a value. The constructor only stores
 * providers, so nothing is resolved before get().
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.BodyFatTestResultContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BodyFatTestResultPresenter_Factory implements Factory<BodyFatTestResultPresenter>
{
    @Override
    public BodyFatTestResultPresenter get() {
        // Constructor injection happens first, so the presenter's constructor sees all four
        // injected fields as null.
        BodyFatTestResultPresenter instance = newInstance(this.modelProvider.get(), this.rootViewProvider.get());
        // Fields are set in this order: error handler, application, image loader, app manager.
        BodyFatTestResultPresenter_MembersInjector.injectMErrorHandler(instance, this.mErrorHandlerProvider.get());
        BodyFatTestResultPresenter_MembersInjector.injectMApplication(instance, this.mApplicationProvider.get());
        BodyFatTestResultPresenter_MembersInjector.injectMImageLoader(instance, this.mImageLoaderProvider.get());
        BodyFatTestResultPresenter_MembersInjector.injectMAppManager(instance, this.mAppManagerProvider.get());
        return instance;
    }

    /**
     * Only calls the constructor; no injected field is set, so a direct caller has to fill them
     * itself.
     */
    public static BodyFatTestResultPresenter newInstance(BodyFatTestResultContract.Model model, BodyFatTestResultContract.View view) {
        return new BodyFatTestResultPresenter(model, view);
    }

    public BodyFatTestResultPresenter_Factory(Provider<BodyFatTestResultContract.Model> modelProvider, Provider<BodyFatTestResultContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Assigned once in the constructor and read on each get().
     */
    private final Provider<BodyFatTestResultContract.Model> modelProvider;
    private final Provider<BodyFatTestResultContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
}
