/*
 * Fills the four injected fields of a BodyFatScaleUserListPresenter from Dagger providers once the
 * presenter exists. The constructor only keeps one provider per field. injectMembers takes a value
 * from each provider and passes it to the matching static method, which writes the field directly.
 * The static methods are also what the presenter's factory calls after constructing it, so both
 * paths assign the fields the same way.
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
public final class BodyFatScaleUserListPresenter_MembersInjector implements MembersInjector<BodyFatScaleUserListPresenter> {
    /**
     * Providers are stored instead of values, so every injectMembers call asks them again; whether
     * that gives the same object depends on each provider's scope.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public BodyFatScaleUserListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
                                                         Provider<Application> mApplicationProvider,
                                                         Provider<ImageLoader> mImageLoaderProvider,
                                                         Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public void injectMembers(BodyFatScaleUserListPresenter instance) {
        // Order: error handler, application, image loader, app manager. A field not yet reached
        // still holds null.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserListPresenter.mErrorHandler")
    public static void injectMErrorHandler(
            BodyFatScaleUserListPresenter instance, RxErrorHandler mErrorHandler) {
        // A direct assignment, so the field must be visible from this package. A null value is
        // stored without any check.
        instance.mErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserListPresenter.mApplication")
    public static void injectMApplication(
            BodyFatScaleUserListPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserListPresenter.mImageLoader")
    public static void injectMImageLoader(
            BodyFatScaleUserListPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserListPresenter.mAppManager")
    public static void injectMAppManager(
            BodyFatScaleUserListPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
