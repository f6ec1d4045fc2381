/*
 * Supplies DeviceInfoActivity with a DeviceInfoPresenter backed by a DeviceInfoModel, using
 * Dagger. The Builder's appComponent() and view() methods record the inputs, and build() creates
 * DeviceInfoComponentImpl. The impl sets up two SwitchingProviders cached by DoubleCheck. The
 * first inject() calls the presenter provider, which first creates the model through the model
 * provider, then the presenter, then fills in their fields from the AppComponent. Both objects
 * then live as long as the component, and repeated injections receive the same presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.DeviceInfoContract;
import com.welsanex.lepucare.mvp.model.DeviceInfoModel;
import com.welsanex.lepucare.mvp.model.DeviceInfoModel_Factory;
import com.welsanex.lepucare.mvp.model.DeviceInfoModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.DeviceInfoPresenter;
import com.welsanex.lepucare.mvp.presenter.DeviceInfoPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.DeviceInfoPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.DeviceInfoActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings("all")
public final class DaggerDeviceInfoComponent {
  /**
   * Returns a new Builder; appComponent() and view() must both be given before build() succeeds.
   */
  public static DeviceInfoComponent.Builder builder() {
    return new Builder();
  }

  public static final class DeviceInfoComponentImpl implements DeviceInfoComponent {
    public final AppComponent appComponent;

    public final DeviceInfoContract.View view;

    /**
     * Set before initialize() so that each SwitchingProvider receives this component rather than
     * null.
     */
    public final DeviceInfoComponentImpl self;

    /**
     * Wrapped in DoubleCheck, so one model exists per component.
     */
    public Provider<DeviceInfoModel> modelProvider;

    /**
     * Wrapped in DoubleCheck; created lazily on the first get().
     */
    public Provider<DeviceInfoPresenter> presenterProvider;

    private DeviceInfoComponentImpl(AppComponent appComponentParam,
        DeviceInfoContract.View viewParam) {
      this.self = this;
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Comes after the field assignments. It only registers providers, so no model or presenter
      // exists when the constructor returns.
      initialize(appComponentParam, viewParam);
    }

    // Provider ids: 0 builds the presenter, 1 builds the model; both are cached by DoubleCheck.
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final DeviceInfoContract.View viewParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoPresenter>(self, 0));
    }

    @Override
    public void inject(DeviceInfoActivity activity) {
      // The first injection here creates the model and the presenter through the cached providers.
      injectDeviceInfoActivity(activity);
    }

    @CanIgnoreReturnValue
    public final DeviceInfoPresenter injectDeviceInfoPresenter(DeviceInfoPresenter instance) {
      // Each app-level value passes Preconditions.checkNotNullFromComponent, so a null from the
      // AppComponent throws here instead of surfacing later in the presenter.
      DeviceInfoPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent( appComponent.rxErrorHandler()));
      DeviceInfoPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent( appComponent.application()));
      DeviceInfoPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      DeviceInfoPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final DeviceInfoModel injectDeviceInfoModel(DeviceInfoModel instance) {
      DeviceInfoModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      DeviceInfoModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final DeviceInfoActivity injectDeviceInfoActivity(DeviceInfoActivity instance) {
      // Gives the activity the component's single presenter. Repeated injections with one
      // component share it.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * One provider class for both bindings, with providerId choosing the branch. DoubleCheck
     * around each instance keeps every branch to one run per component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DeviceInfoComponentImpl componentImpl;

      public final int providerId;

      public SwitchingProvider(DeviceInfoComponentImpl componentImpl, int providerId) {
        this.componentImpl = componentImpl;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (providerId) {
          case 0: {
            // Takes the model from modelProvider, so the presenter shares the cached model. It
            // passes the view captured by the Builder.
            return (T) componentImpl.injectDeviceInfoPresenter(DeviceInfoPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));
          }

          case 1: {
            // The model is created from appComponent.repositoryManager() and then gets its Gson and Application
            // members.
            return (T) componentImpl.injectDeviceInfoModel(DeviceInfoModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));
          }

          default: {
            // Any id other than 0 or 1 fails with that id as the assertion message.
            throw new AssertionError(providerId);
          }
        }
      }
    }
  }

  /**
   * Keeps the two inputs until build(). The order of calls is free, and calling a setter again
   * replaces the value.
   */
  public static final class Builder implements DeviceInfoComponent.Builder {
    public AppComponent appComponent;

    public DeviceInfoContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, at the caller, rather than later in
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DeviceInfoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DeviceInfoComponent build() {
      // The view requirement is checked first, so with nothing set, the IllegalStateException
      // refers to the view class.
      Preconditions.checkBuilderRequirement(view, DeviceInfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeviceInfoComponentImpl(appComponent, view);
    }
  }
}
