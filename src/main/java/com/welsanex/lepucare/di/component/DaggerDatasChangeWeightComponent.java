/*
 * Connects DatasChangeWeightFragment to a DatasChangeWeightPresenter and DatasChangeWeightModel
 * through Dagger. The Builder collects an AppComponent and the fragment's view, and build() turns
 * them into a DatasChangeWeightComponentImpl. inject() then gives the fragment its presenter. The
 * presenter and the model are created lazily by two SwitchingProvider instances wrapped in
 * DoubleCheck, so each object is made at most once per component, on the first
 * presenterProvider.get(). Building the presenter first pulls the model, and each then receives
 * its members from the AppComponent, so every fragment injected through one component shares one
 * presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.DatasChangeWeightContract;
import com.welsanex.lepucare.mvp.model.DatasChangeWeightModel;
import com.welsanex.lepucare.mvp.model.DatasChangeWeightModel_Factory;
import com.welsanex.lepucare.mvp.model.DatasChangeWeightModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.DatasChangeWeightPresenter;
import com.welsanex.lepucare.mvp.presenter.DatasChangeWeightPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.DatasChangeWeightPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.DatasChangeWeightFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("all")
public final class DaggerDatasChangeWeightComponent {
  /**
   * Returns a new, empty Builder; both setAppComponent and setView must be called before build(),
   * or build() throws.
   */
  public static DatasChangeWeightComponent.Builder builder() {
    return new Builder();
  }

  public static final class DatasChangeWeightComponentImpl implements DatasChangeWeightComponent {
    public final AppComponent appComponent;

    public final DatasChangeWeightContract.View view;

    /**
     * Points to this instance. It is assigned before initialize() runs, so the SwitchingProviders
     * created there hold a non-null component.
     */
    public final DatasChangeWeightComponentImpl self;

    /**
     * Set in initialize() to a DoubleCheck wrapper, so every get() on one component returns the
     * same model.
     */
    public Provider<DatasChangeWeightModel> modelProvider;

    /**
     * Also a DoubleCheck wrapper. The first get() builds the presenter and later calls reuse it.
     */
    public Provider<DatasChangeWeightPresenter> presenterProvider;

    private DatasChangeWeightComponentImpl(AppComponent appComponentParam,
        DatasChangeWeightContract.View viewParam) {
      this.self = this;
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Runs after appComponent and view are stored, which later provider calls read. initialize()
      // itself only creates providers and builds no objects.
      initialize(appComponentParam, viewParam);
    }

    // Provider ids: 0 builds the presenter, 1 builds the model; both are cached by DoubleCheck.
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final DatasChangeWeightContract.View viewParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<DatasChangeWeightModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<DatasChangeWeightPresenter>(self, 0));
    }

    @Override
    public void inject(DatasChangeWeightFragment fragment) {
      // The first inject() on a component triggers creation of the model and the presenter. Later
      // calls hand out that same presenter.
      injectDatasChangeWeightFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final DatasChangeWeightPresenter injectDatasChangeWeightPresenter(
        DatasChangeWeightPresenter instance) {
      // Each value from the app component goes through Preconditions.checkNotNullFromComponent, so a null dependency fails
      // here instead of inside the presenter.
      DatasChangeWeightPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent( appComponent.rxErrorHandler()));
      DatasChangeWeightPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent( appComponent.application()));
      DatasChangeWeightPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      DatasChangeWeightPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final DatasChangeWeightModel injectDatasChangeWeightModel(DatasChangeWeightModel instance) {
      DatasChangeWeightModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      DatasChangeWeightModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final DatasChangeWeightFragment injectDatasChangeWeightFragment(
        DatasChangeWeightFragment instance) {
      // presenterProvider.get() builds objects in this order on first use: model, then presenter,
      // then the presenter's members. After that it returns the cached presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Serves both bindings with one class, and providerId selects what get() builds. Because
     * initialize() wraps each instance in DoubleCheck, each branch runs at most once per
     * component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DatasChangeWeightComponentImpl componentImpl;

      public final int providerId;

      public SwitchingProvider(DatasChangeWeightComponentImpl componentImpl, int providerId) {
        this.componentImpl = componentImpl;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (providerId) {
          case 0: {
            // Reads the model through the cached modelProvider, so the presenter gets the same
            // model that any other modelProvider.get() returns. It is passed the view fixed at
            // build time.
            return (T) componentImpl.injectDatasChangeWeightPresenter(DatasChangeWeightPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));
          }

          case 1: {
            // The model is created with appComponent.repositoryManager() and then gets its Gson and Application
            // members.
            return (T) componentImpl.injectDatasChangeWeightModel(DatasChangeWeightModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));
          }

          default: {
            // Any id other than 0 or 1 ends here, with the id as the assertion message.
            throw new AssertionError(providerId);
          }
        }
      }
    }
  }

  /**
   * Holds the two required inputs until build(). The setters can be called in any order, and a
   * second call replaces the earlier value.
   */
  public static final class Builder implements DatasChangeWeightComponent.Builder {
    public AppComponent appComponent;

    public DatasChangeWeightContract.View view;

    private Builder() {
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once with a NullPointerException, so a bad argument fails at the setter
      // instead of in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setView(DatasChangeWeightContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DatasChangeWeightComponent build() {
      // The view is checked before appComponent, so if neither is set, the IllegalStateException
      // names the view type.
      Preconditions.checkBuilderRequirement(view, DatasChangeWeightContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DatasChangeWeightComponentImpl(appComponent, view);
    }
  }
}
