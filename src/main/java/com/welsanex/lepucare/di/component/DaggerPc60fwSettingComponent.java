/*
 * Builds the object graph for Pc60fwSettingActivity from a Pc60fwSettingModule and an
 * AppComponent; the view comes from the module, not from the builder. initialize sets up four
 * cached providers that form a chain. The presenter needs the contract model and the view, and the
 * module produces the contract model from the concrete model. The concrete model is built from the
 * AppComponent's repository manager and then receives Gson and Application. Everything is created
 * lazily on the first inject and at most once per component instance.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.di.module.Pc60fwSettingModule;
import com.welsanex.lepucare.di.module.Pc60fwSettingModule_ProvidePc60fwSettingModelFactory;
import com.welsanex.lepucare.di.module.Pc60fwSettingModule_ProvidePc60fwSettingViewFactory;
import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract;
import com.welsanex.lepucare.mvp.model.Pc60fwSettingModel;
import com.welsanex.lepucare.mvp.model.Pc60fwSettingModel_Factory;
import com.welsanex.lepucare.mvp.model.Pc60fwSettingModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Pc60fwSettingPresenter;
import com.welsanex.lepucare.mvp.presenter.Pc60fwSettingPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Pc60fwSettingPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Pc60fwSettingActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPc60fwSettingComponent {
  // Both the module and appComponent must be set on the returned Builder before build.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public Pc60fwSettingModule pc60fwSettingModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public Builder pc60fwSettingModule(Pc60fwSettingModule pc60fwSettingModule) {
      // Rejects null immediately with a NullPointerException, so build never sees a null module.
      this.pc60fwSettingModule = Preconditions.checkNotNull(pc60fwSettingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Pc60fwSettingComponent build() {
      // Throws IllegalStateException if either value was never set.
      Preconditions.checkBuilderRequirement(pc60fwSettingModule, Pc60fwSettingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Pc60fwSettingComponentImpl(pc60fwSettingModule, appComponent);
    }
  }

  public static final class Pc60fwSettingComponentImpl implements Pc60fwSettingComponent {
    /**
     * Kept so that cases 1 and 3 of SwitchingProvider can call the module's provide methods.
     */
    public final Pc60fwSettingModule pc60fwSettingModule;

    public final Pc60fwSettingComponentImpl self = this;

    /**
     * Concrete model; its value feeds contractModelProvider and is not given to the presenter
     * directly.
     */
    public Provider<Pc60fwSettingModel> modelProvider;

    /**
     * What the presenter receives as its model: the result of the module's provideModel, given the
     * concrete model.
     */
    public Provider<Pc60fwSettingContract.Model> contractModelProvider;

    /**
     * The view comes from the module's provideView, cached here so the module is asked for it at
     * most once.
     */
    public Provider<Pc60fwSettingContract.View> viewProvider;

    public Provider<Pc60fwSettingPresenter> presenterProvider;

    public final AppComponent appComponent;

    private Pc60fwSettingComponentImpl(Pc60fwSettingModule pc60fwSettingModuleParam,
        AppComponent appComponentParam) {
      this.pc60fwSettingModule = pc60fwSettingModuleParam;
      this.appComponent = appComponentParam;

      // Called last so the providers exist before inject can be called; they read the module and
      // appComponent only when first asked.
      initialize(pc60fwSettingModuleParam, appComponentParam);
    }

    @CanIgnoreReturnValue
    public final Pc60fwSettingModel injectModel(Pc60fwSettingModel instance) {
      // checkNotNullFromComponent throws if the AppComponent supplies null for Gson or
      // Application.
      Pc60fwSettingModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Pc60fwSettingModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Pc60fwSettingPresenter injectPresenter(Pc60fwSettingPresenter instance) {
      // The presenter gets these four fields after construction, so its constructor cannot rely on
      // them.
      Pc60fwSettingPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Pc60fwSettingPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Pc60fwSettingPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Pc60fwSettingPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static AppComponent getAppComponent(Pc60fwSettingComponentImpl instance) {
      return instance.appComponent;
    }

    public static Provider getContractModelProvider(Pc60fwSettingComponentImpl instance) {
      return instance.contractModelProvider;
    }

    public static Provider getModelProvider(Pc60fwSettingComponentImpl instance) {
      return instance.modelProvider;
    }

    public static Pc60fwSettingModule getPc60fwSettingModule(Pc60fwSettingComponentImpl instance) {
      return instance.pc60fwSettingModule;
    }

    public static Provider getViewProvider(Pc60fwSettingComponentImpl instance) {
      return instance.viewProvider;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final Pc60fwSettingModule pc60fwSettingModuleParam,
        final AppComponent appComponentParam) {
      // Ids: 2 is the concrete model, 1 the contract model, 3 the view and 0 the presenter. Each
      // is DoubleCheck-wrapped, so its value is created once and then reused.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
      this.contractModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.viewProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(Pc60fwSettingActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final Pc60fwSettingActivity injectActivity(Pc60fwSettingActivity instance) {
      // The first call runs case 0, which pulls case 1 (which in turn pulls case 2) and case 3;
      // later calls reuse the cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Pc60fwSettingComponentImpl impl;

      public final int id;

      public SwitchingProvider(Pc60fwSettingComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Reads the provider fields directly; this works because initialize assigns all four
          // before any inject can run.
          case 0: return (T) impl.injectPresenter(Pc60fwSettingPresenter_Factory.newInstance(impl.contractModelProvider.get(), impl.viewProvider.get()));

          // The concrete model from case 2 is passed to the module, which returns the contract
          // model that the presenter uses.
          case 1: return (T) Pc60fwSettingModule_ProvidePc60fwSettingModelFactory.provideModel(getPc60fwSettingModule(impl), impl.modelProvider.get());

          case 2: return (T) impl.injectModel(Pc60fwSettingModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(getAppComponent(impl).repositoryManager())));

          // The module alone decides the view; if it returns null, that value is cached and handed
          // to the presenter.
          case 3: return (T) Pc60fwSettingModule_ProvidePc60fwSettingViewFactory.provideView(getPc60fwSettingModule(impl));

          // Only ids 0 to 3 are assigned in initialize, so any other id means the providers were
          // wired wrongly.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
