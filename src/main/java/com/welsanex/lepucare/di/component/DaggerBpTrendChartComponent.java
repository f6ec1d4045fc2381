/*
 * Wires a BpTrendChartFragment to its presenter and model. The Builder takes a required
 * AppComponent and view, and build() creates BpTrendChartComponentImpl, which sets up a cached
 * model provider and a cached presenter provider. On inject, the presenter is built once from the
 * model and view through its factory, then given application, image loader and app manager from
 * the AppComponent. The model gets gson and application after being built from the repository
 * manager.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.BpTrendChartContract;
import com.welsanex.lepucare.mvp.model.BpTrendChartModel;
import com.welsanex.lepucare.mvp.model.BpTrendChartModel_Factory;
import com.welsanex.lepucare.mvp.model.BpTrendChartModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BpTrendChartPresenter;
import com.welsanex.lepucare.mvp.presenter.BpTrendChartPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BpTrendChartPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.BpTrendChartFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerBpTrendChartComponent {
  public static BpTrendChartComponent.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Setters throw at once on null through checkNotNull; a repeated call overwrites the earlier
   * value.
   */
  public static final class Builder implements BpTrendChartComponent.Builder {
    public AppComponent appComponent;

    public BpTrendChartContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent builder) {
      this.appComponent = Preconditions.checkNotNull(builder);
      return this;
    }

    @Override
    public Builder view(BpTrendChartContract.View builder) {
      this.view = Preconditions.checkNotNull(builder);
      return this;
    }

    @Override
    public BpTrendChartComponent build() {
      // The view requirement is checked before appComponent, so when both are missing the reported
      // failure names the view type.
      Preconditions.checkBuilderRequirement(view, BpTrendChartContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BpTrendChartComponentImpl(appComponent, view);
    }
  }

  public static final class BpTrendChartComponentImpl implements BpTrendChartComponent {
    /**
     * Set by a field initializer before the constructor body runs, so initialize can already pass
     * it to the providers.
     */
    public final BpTrendChartComponentImpl self = this;

    /**
     * The presenter branch reads this provider when get() runs, so it has to be assigned before
     * the first presenter request; the constructor ensures this by calling initialize.
     */
    public Provider<BpTrendChartModel> modelProvider;

    public Provider<BpTrendChartPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final BpTrendChartContract.View view;

    private BpTrendChartComponentImpl(AppComponent appComponentParam,
        BpTrendChartContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    public final void initialize(AppComponent appComponentParam,
        final BpTrendChartContract.View viewParam) {
      // Each SwitchingProvider is wrapped in DoubleCheck, so its object is built on the first
      // get() and the same instance is returned afterwards. Id 1 builds the model and id 0 builds
      // the presenter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BpTrendChartModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BpTrendChartPresenter>(self, 0));
    }

    @Override
    public void inject(BpTrendChartFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final BpTrendChartFragment injectFragment(BpTrendChartFragment instance) {
      // The first inject creates the presenter; later injections by the same component reuse it.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpTrendChartModel injectModelMembers(BpTrendChartModel instance) {
      BpTrendChartModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BpTrendChartModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpTrendChartPresenter injectPresenterMembers(BpTrendChartPresenter instance) {
      // The presenter receives three fields here and no error handler; they are set after the
      // factory has constructed it.
      BpTrendChartPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BpTrendChartPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BpTrendChartPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BpTrendChartComponentImpl component;

      public final int id;

      public SwitchingProvider(BpTrendChartComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For id 0 the model comes from the cached model provider and the view from the component,
        // and the result then has its fields filled. Id 1 builds the model from repositoryManager
        // and injects gson and application. Any other id throws AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BpTrendChartPresenter 
          return (T) component.injectPresenterMembers(
              BpTrendChartPresenter_Factory.newInstance(component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.BpTrendChartModel 
          return (T) component.injectModelMembers(
              BpTrendChartModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
