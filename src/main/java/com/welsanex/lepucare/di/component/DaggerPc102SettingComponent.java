/*
 * Supplies Pc102SettingActivity with its presenter, assembled from a Pc102SettingModule plus the
 * shared AppComponent. The Builder checks that both inputs are present and hands them to
 * Pc102SettingComponentImpl. That class's initialize() sets up four DoubleCheck-cached providers
 * backed by one SwitchingProvider class. When inject(activity) runs, the presenter request
 * cascades: the concrete model is built from the repository manager and member-injected, the
 * module wraps it as the contract model and supplies the view, and the presenter is created from
 * both and given its AppComponent services. Each object is created at most once per component
 * instance.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.di.module.Pc102SettingModule;
import com.welsanex.lepucare.di.module.Pc102SettingModule_ProvidePc102SettingModelFactory;
import com.welsanex.lepucare.di.module.Pc102SettingModule_ProvidePc102SettingViewFactory;
import com.welsanex.lepucare.mvp.contract.Pc102SettingContract;
import com.welsanex.lepucare.mvp.model.Pc102SettingModel;
import com.welsanex.lepucare.mvp.model.Pc102SettingModel_Factory;
import com.welsanex.lepucare.mvp.model.Pc102SettingModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Pc102SettingPresenter;
import com.welsanex.lepucare.mvp.presenter.Pc102SettingPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Pc102SettingPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Pc102SettingActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerPc102SettingComponent {
  /**
   * Returns a fresh Builder; build() fails unless pc102SettingModule(...) and appComponent(...)
   * have both been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public Pc102SettingModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null module at this call rather than later in build(); the method
     * returns this for chaining.
     */
    public Builder pc102SettingModule(Pc102SettingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each checkBuilderRequirement throws IllegalStateException if its value is still null, so
     * build() only succeeds with both inputs set.
     */
    public Pc102SettingComponent build() {
      Preconditions.checkBuilderRequirement(module, Pc102SettingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Pc102SettingComponentImpl(module, appComponent);
    }
  }

  public static final class Pc102SettingComponentImpl implements Pc102SettingComponent {
    /**
     * Reference to this component that every SwitchingProvider keeps; it is set by the field
     * initializer before initialize() runs.
     */
    public final Pc102SettingComponentImpl pc102SettingComponentImpl = this;

    public Provider<Pc102SettingContract.View> viewProvider;

    public Provider<Pc102SettingContract.Model> contractModelProvider;

    public Provider<Pc102SettingModel> modelProvider;

    public Provider<Pc102SettingPresenter> presenterProvider;

    public final Pc102SettingModule module;

    public final AppComponent appComponent;

    /**
     * Fields are assigned first because the providers created in initialize() read module and
     * appComponent lazily through the static getters.
     */
    private Pc102SettingComponentImpl(Pc102SettingModule module, AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
      initialize(module, appComponent);

    }

    /**
     * Providers are lazy, so the order of these lines has no effect, but every field must be
     * assigned before the first get(): case 0 reads contractModelProvider and viewProvider, and
     * case 1 reads modelProvider. DoubleCheck caches each result, so a second inject() on the same
     * component reuses the same presenter, model and view.
     */
    public final void initialize(Pc102SettingModule module, AppComponent appComponent) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(pc102SettingComponentImpl, 2));
      this.contractModelProvider = DoubleCheck.provider(new SwitchingProvider<>(pc102SettingComponentImpl, 1));
      this.viewProvider = DoubleCheck.provider(new SwitchingProvider<>(pc102SettingComponentImpl, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(pc102SettingComponentImpl, 0));
    }

    /**
     * Static access points used by SwitchingProvider; the raw Provider return type is why get()
     * casts what these providers return.
     */
    public static Provider getModelProvider(Pc102SettingComponentImpl instance) {
      return instance.modelProvider;
    }

    public static Provider getContractModelProvider(Pc102SettingComponentImpl instance) {
      return instance.contractModelProvider;
    }

    public static Provider getViewProvider(Pc102SettingComponentImpl instance) {
      return instance.viewProvider;
    }

    public static AppComponent getAppComponent(Pc102SettingComponentImpl instance) {
      return instance.appComponent;
    }

    public static Pc102SettingModule getModule(Pc102SettingComponentImpl instance) {
      return instance.module;
    }

    /**
     * These static wrappers let SwitchingProvider run injectModel and injectPresenter and return
     * the same instance that was passed in.
     */
    public static Pc102SettingModel injectModelWith(Pc102SettingComponentImpl instance, Pc102SettingModel model) {
      return instance.injectModel(model);
    }

    public static Pc102SettingPresenter injectPresenterWith(Pc102SettingComponentImpl instance,
        Pc102SettingPresenter presenter) {
      return instance.injectPresenter(presenter);
    }

    /**
     * Delegates to injectActivity, which only sets mPresenter through the BaseActivity member
     * injector from the commonres package.
     */
    @Override
    public void inject(Pc102SettingActivity pc102SettingActivity) {
      injectActivity(pc102SettingActivity);
    }

    @CanIgnoreReturnValue
    public final Pc102SettingModel injectModel(Pc102SettingModel instance) {
      // Preconditions.checkNotNullFromComponent throws when AppComponent yields null for Gson or Application.
      Pc102SettingModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Pc102SettingModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * The presenter gets its error handler, application, image loader and app manager from
     * AppComponent; any null from those methods makes checkNotNullFromComponent throw
     * NullPointerException.
     */
    @CanIgnoreReturnValue
    public final Pc102SettingPresenter injectPresenter(Pc102SettingPresenter instance) {
      Pc102SettingPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Pc102SettingPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Pc102SettingPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Pc102SettingPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * presenterProvider.get() triggers construction of presenter, model and view on first use and
     * returns the cached presenter afterwards.
     */
    @CanIgnoreReturnValue
    public final Pc102SettingActivity injectActivity(Pc102SettingActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * The id fixed at construction picks the binding that get() produces; one class serves all
     * four providers.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Pc102SettingComponentImpl pc102SettingComponentImpl;

      public final int id;

      public SwitchingProvider(Pc102SettingComponentImpl pc102SettingComponentImpl, int id) {
        this.pc102SettingComponentImpl = pc102SettingComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // First request for id 0 in order: case 1 calls case 2, which constructs and injects the
        // concrete model; case 1 passes that model to the module's provideModel; case 3 gets the
        // view from the module; case 0 then builds and injects the presenter from model and view.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Pc102SettingPresenter
          return (T) injectPresenterWith(pc102SettingComponentImpl, Pc102SettingPresenter_Factory.newInstance((Pc102SettingContract.Model) Pc102SettingComponentImpl.getContractModelProvider(pc102SettingComponentImpl).get(), (Pc102SettingContract.View) Pc102SettingComponentImpl.getViewProvider(pc102SettingComponentImpl).get()));
          case 1: // com.welsanex.lepucare.mvp.contract.Pc102SettingContract.Model
          return (T) Pc102SettingModule_ProvidePc102SettingModelFactory.provideModel(Pc102SettingComponentImpl.getModule(pc102SettingComponentImpl), (Pc102SettingModel) Pc102SettingComponentImpl.getModelProvider(pc102SettingComponentImpl).get());
          case 2: // com.welsanex.lepucare.mvp.model.Pc102SettingModel
          // The concrete model is constructed from AppComponent.repositoryManager() and member-injected before it
          // is handed to the module's provideModel.
          return (T) injectModelWith(pc102SettingComponentImpl, Pc102SettingModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(Pc102SettingComponentImpl.getAppComponent(pc102SettingComponentImpl).repositoryManager())));
          case 3: // com.welsanex.lepucare.mvp.contract.Pc102SettingContract.View
          return (T) Pc102SettingModule_ProvidePc102SettingViewFactory.provideView(Pc102SettingComponentImpl.getModule(pc102SettingComponentImpl));
          // Only ids 0 to 3 are ever used by initialize(), so any other value ends here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
