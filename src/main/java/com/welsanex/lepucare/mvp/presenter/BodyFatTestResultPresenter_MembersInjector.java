/*
 * Fills the four injected fields of a BodyFatTestResultPresenter from Dagger providers after the
 * presenter exists. The constructor just keeps one provider per field. injectMembers pulls a value
 * from each and hands it to the matching static method, which writes the field directly. The same
 * static methods are used by the presenter's factory right after construction, so both paths
 * assign the fields identically.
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
public final class BodyFatTestResultPresenter_MembersInjector implements MembersInjector<BodyFatTestResultPresenter> {
    /**
     * Providers are kept instead of values, so each injectMembers call asks them again; whether
     * the same object comes back depends on each provider's scope.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public BodyFatTestResultPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
                                                      Provider<Application> mApplicationProvider,
                                                      Provider<ImageLoader> mImageLoaderProvider,
                                                      Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public void injectMembers(BodyFatTestResultPresenter instance) {
        // Order: error handler, application, image loader, app manager. A field not yet reached
        // stays null until its turn.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatTestResultPresenter.mErrorHandler")
    public static void injectMErrorHandler(
            BodyFatTestResultPresenter instance, RxErrorHandler mErrorHandler) {
        // A direct assignment, so the field must be visible from this package. A null value is
        // written as it is.
        instance.mErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatTestResultPresenter.mApplication")
    public static void injectMApplication(
            BodyFatTestResultPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatTestResultPresenter.mImageLoader")
    public static void injectMImageLoader(
            BodyFatTestResultPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatTestResultPresenter.mAppManager")
    public static void injectMAppManager(
            BodyFatTestResultPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
