/*
 * Supplies ModifyPwdActivity with its presenter. A Builder gathers the screen's view and the
 * shared AppComponent, and build() refuses to proceed unless both are present. Inside the
 * component, two SwitchingProviders wrapped in DoubleCheck create the model and the presenter on
 * demand and cache them for this component's lifetime. Requesting the presenter first obtains the
 * model, built from the repository manager plus Gson and the application. The presenter is then
 * built with the view and filled with AppComponent's error handler, application, image loader and
 * app manager.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.ModifyPwdContract.Model;
import com.welsanex.lepucare.mvp.contract.ModifyPwdContract.View;
import com.welsanex.lepucare.mvp.contract.ModifyPwdContract;
import com.welsanex.lepucare.mvp.model.ModifyPwdModel;
import com.welsanex.lepucare.mvp.model.ModifyPwdModel_Factory;
import com.welsanex.lepucare.mvp.model.ModifyPwdModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ModifyPwdPresenter;
import com.welsanex.lepucare.mvp.presenter.ModifyPwdPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ModifyPwdPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.ModifyPwdActivity;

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
public final class DaggerModifyPwdComponent {
  // Returns a new Builder each time, and every component it builds keeps separate cached
  // instances.
  public static ModifyPwdComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements ModifyPwdComponent.Builder {
    public ModifyPwdContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(ModifyPwdContract.View view) {
      // Rejects null immediately, so the failure is tied to the caller rather than showing up at
      // build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ModifyPwdComponent build() {
      // Throws if either dependency was never supplied. Neither builder field has a default value.
      Preconditions.checkBuilderRequirement(view, ModifyPwdContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ModifyPwdComponentImpl(appComponent, view);
    }
  }

  public static final class ModifyPwdComponentImpl implements ModifyPwdComponent {
    public final AppComponent appComponent;

    public final ModifyPwdContract.View view;

    /**
     * Alias of this that the providers use to read this component's state when they run.
     */
    public final ModifyPwdComponentImpl self = this;

    public Provider<ModifyPwdModel> modelProvider;

    public Provider<ModifyPwdPresenter> presenterProvider;

    private ModifyPwdComponentImpl(AppComponent appComponentParam,
        ModifyPwdContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final ModifyPwdContract.View viewParam) {
      // Id 1 maps to the model and id 0 to the presenter in SwitchingProvider.get. Because
      // DoubleCheck caches the first result, a component never builds more than one model or
      // presenter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(ModifyPwdActivity activity) {
      injectModifyPwdActivity(activity);
    }

    @CanIgnoreReturnValue
    public final ModifyPwdModel injectModifyPwdModel(ModifyPwdModel instance) {
      // Runs after the model's constructor, filling Gson and the application.
      // checkNotNullFromComponent throws if AppComponent yields null for either.
      ModifyPwdModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ModifyPwdModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final ModifyPwdActivity injectModifyPwdActivity(ModifyPwdActivity instance) {
      // Sets only the base activity's presenter field. The presenter is fetched through the cached
      // provider, so the same object is returned if inject runs again on this component.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ModifyPwdPresenter injectModifyPwdPresenter(ModifyPwdPresenter instance) {
      // The four bindings come from AppComponent and are each null-checked, so a missing app-level
      // object fails here instead of inside the presenter.
      ModifyPwdPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ModifyPwdPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ModifyPwdPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ModifyPwdPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ModifyPwdComponentImpl component;

      public final int id;

      public SwitchingProvider(ModifyPwdComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.ModifyPwdPresenter
          // The model is taken from the cached modelProvider and cast to the contract model type
          // the factory expects, so presenter and component share one model.
          return (T) component.injectModifyPwdPresenter(ModifyPwdPresenter_Factory.newInstance((ModifyPwdContract.Model) component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.ModifyPwdModel
          return (T) component.injectModifyPwdModel(ModifyPwdModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // Only ids 0 and 1 are ever created, so any other value indicates a wiring mistake.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
