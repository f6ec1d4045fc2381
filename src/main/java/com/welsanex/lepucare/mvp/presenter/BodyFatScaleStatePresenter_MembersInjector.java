/*
 * Fills the four injected fields of a BodyFatScaleStatePresenter from Dagger providers after the
 * presenter has been built. The constructor only stores one provider per field. injectMembers asks
 * each provider for a value and passes it to the matching static method, which assigns the
 * presenter's field directly. Because those methods are static, code that already holds a value
 * can set a single field without building this injector.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@QualifierMetadata
@DaggerGenerated
public final class BodyFatScaleStatePresenter_MembersInjector implements MembersInjector<BodyFatScaleStatePresenter>
{
    /**
     * Providers are kept instead of values, so each injectMembers call fetches again; whether that
     * yields the same object depends on the provider's scope.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<Application> mApplicationProvider;

    public BodyFatScaleStatePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
                                                      Provider<AppManager> mAppManagerProvider,
                                                      Provider<ImageLoader> mImageLoaderProvider,
                                                      Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public void injectMembers(BodyFatScaleStatePresenter instance) {
        // Fields are set in this order: error handler, app manager, image loader, application.
        // Until this call returns, a field not yet reached still holds null.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatScaleStatePresenter.mErrorHandler")
    public static void injectMErrorHandler(BodyFatScaleStatePresenter instance, RxErrorHandler mErrorHandler) {
        // This is a plain assignment, so the target field has to be visible from this package. A
        // null value is stored as it is, with no check.
        instance.mErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatScaleStatePresenter.mAppManager")
    public static void injectMAppManager(BodyFatScaleStatePresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatScaleStatePresenter.mImageLoader")
    public static void injectMImageLoader(BodyFatScaleStatePresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatScaleStatePresenter.mApplication")
    public static void injectMApplication(BodyFatScaleStatePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
