/*
 * Wires BabyO2DashboardFragment to a presenter whose model and view both come from a
 * BabyO2DashboardModule. The Builder requires that module and an AppComponent, then builds
 * BabyO2DashboardComponentImpl, which sets up four memoizing providers in initialize. A fragment
 * injection walks the chain presenter, contract model, concrete model and contract view, creating
 * each object once per component. The concrete model and the presenter receive extra members from
 * AppComponent after construction. The presenter is placed into the fragment through the
 * application's own BaseFragment_MembersInjector.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.di.module.BabyO2DashboardModule;
import com.welsanex.lepucare.di.module.BabyO2DashboardModule_ProvideBabyO2DashboardModelFactory;
import com.welsanex.lepucare.di.module.BabyO2DashboardModule_ProvideBabyO2DashboardViewFactory;
import com.welsanex.lepucare.mvp.contract.BabyO2DashboardContract;
import com.welsanex.lepucare.mvp.model.BabyO2DashboardModel;
import com.welsanex.lepucare.mvp.model.BabyO2DashboardModel_Factory;
import com.welsanex.lepucare.mvp.model.BabyO2DashboardModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BabyO2DashboardPresenter;
import com.welsanex.lepucare.mvp.presenter.BabyO2DashboardPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BabyO2DashboardPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.BabyO2DashboardFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerBabyO2DashboardComponent {
  /**
   * Each call gives an independent Builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public BabyO2DashboardModule babyO2DashboardModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public Builder babyO2DashboardModule(BabyO2DashboardModule babyO2DashboardModule) {
      // Null throws NullPointerException at once; an unset module is reported only when build()
      // runs.
      this.babyO2DashboardModule = Preconditions.checkNotNull(babyO2DashboardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BabyO2DashboardComponent build() {
      // Throws IllegalStateException for whichever of the module or AppComponent was never
      // supplied, checking the module first.
      Preconditions.checkBuilderRequirement(babyO2DashboardModule, BabyO2DashboardModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BabyO2DashboardComponentImpl(babyO2DashboardModule, appComponent);
    }
  }

  public static final class BabyO2DashboardComponentImpl implements BabyO2DashboardComponent {
    /**
     * Given to each SwitchingProvider so it can reach the module, AppComponent and the other
     * providers when asked for a value.
     */
    public final BabyO2DashboardComponentImpl babyO2DashboardComponentImpl = this;

    public final BabyO2DashboardModule babyO2DashboardModule;

    public final AppComponent appComponent;

    public Provider<BabyO2DashboardModel> modelProvider;

    public Provider<BabyO2DashboardContract.Model> provideBabyO2DashboardModelProvider;

    public Provider<BabyO2DashboardContract.View> provideBabyO2DashboardViewProvider;

    public Provider<BabyO2DashboardPresenter> babyO2DashboardPresenterProvider;

    private BabyO2DashboardComponentImpl(BabyO2DashboardModule babyO2DashboardModuleParam,
        AppComponent appComponentParam) {
      this.babyO2DashboardModule = babyO2DashboardModuleParam;
      this.appComponent = appComponentParam;
      // Both fields are set before the providers are created, and the providers do not read them
      // until their first get().
      initialize(babyO2DashboardModuleParam, appComponentParam);
    }

    @CanIgnoreReturnValue
    public final BabyO2DashboardPresenter injectBabyO2DashboardPresenter(
        BabyO2DashboardPresenter instance) {
      // The four members come from AppComponent in this order. If any lookup returns null, a
      // NullPointerException stops the method before the presenter is returned.
      BabyO2DashboardPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BabyO2DashboardPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BabyO2DashboardPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BabyO2DashboardPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BabyO2DashboardModel injectBabyO2DashboardModel(BabyO2DashboardModel instance) {
      // Applied only to models built by case 2 below, adding Gson and Application after the
      // repository-manager constructor.
      BabyO2DashboardModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BabyO2DashboardModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    public final void initialize(final BabyO2DashboardModule babyO2DashboardModuleParam,
        final AppComponent appComponentParam) {
      // Ids 2, 1, 3 and 0 map to the concrete model, contract model, view and presenter in
      // SwitchingProvider.get. DoubleCheck returns the same object on every get() after the first.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BabyO2DashboardModel>(babyO2DashboardComponentImpl, 2));
      this.provideBabyO2DashboardModelProvider = DoubleCheck.provider(new SwitchingProvider<BabyO2DashboardContract.Model>(babyO2DashboardComponentImpl, 1));
      this.provideBabyO2DashboardViewProvider = DoubleCheck.provider(new SwitchingProvider<BabyO2DashboardContract.View>(babyO2DashboardComponentImpl, 3));
      this.babyO2DashboardPresenterProvider = DoubleCheck.provider(new SwitchingProvider<BabyO2DashboardPresenter>(babyO2DashboardComponentImpl, 0));
    }

    @Override
    public void inject(BabyO2DashboardFragment fragment) {
      injectBabyO2DashboardFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final BabyO2DashboardFragment injectBabyO2DashboardFragment(BabyO2DashboardFragment instance) {
      // The first call triggers construction of all four bindings. A later call on the same
      // component hands over the already built presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, babyO2DashboardPresenterProvider.get());
      return instance;
    }

    // Creates the binding selected by id when first requested.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BabyO2DashboardComponentImpl babyO2DashboardComponentImpl;

      public final int id;

      public SwitchingProvider(BabyO2DashboardComponentImpl babyO2DashboardComponentImpl, int id) {
        this.babyO2DashboardComponentImpl = babyO2DashboardComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // The cast to T depends on initialize giving each provider the id whose branch returns
        // that type. Any other id ends in AssertionError.
        switch (id) {
          case 0:
            // Model and view are read through their providers, so repeated presenter requests
            // could not create a second model or view.
            return (T) babyO2DashboardComponentImpl.injectBabyO2DashboardPresenter(
                BabyO2DashboardPresenter_Factory.newInstance(
                    babyO2DashboardComponentImpl.provideBabyO2DashboardModelProvider.get(),
                    babyO2DashboardComponentImpl.provideBabyO2DashboardViewProvider.get()));
          case 1:
            // Passes the concrete model from case 2 into the module, which returns it typed as the
            // contract model.
            return (T) BabyO2DashboardModule_ProvideBabyO2DashboardModelFactory.provideBabyO2DashboardModel(
                babyO2DashboardComponentImpl.babyO2DashboardModule, babyO2DashboardComponentImpl.modelProvider.get());
          case 2:
            // The repository manager is checked for null before construction, and the result is
            // member-injected before being cached.
            return (T) babyO2DashboardComponentImpl.injectBabyO2DashboardModel(
                BabyO2DashboardModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(babyO2DashboardComponentImpl.appComponent.repositoryManager())));
          case 3:
            // The module alone supplies the view; no AppComponent value is involved.
            return (T) BabyO2DashboardModule_ProvideBabyO2DashboardViewFactory.provideBabyO2DashboardView(
                babyO2DashboardComponentImpl.babyO2DashboardModule);
          default:
            throw new AssertionError(id);
        }
      }
    }
  }
}
