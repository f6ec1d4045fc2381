/*
 * Builds the object graph for the phone-binding screen. A builder collects a view and the app-wide
 * component, and the resulting component fills a BindPhoneActivity's presenter field. On first
 * request a cached provider builds the model from the app component's repository manager and
 * injects the model's Gson and Application. The presenter then receives that model, the stored
 * view and four app-wide services. The model and the presenter are each created at most once per
 * component instance, so repeated inject calls share them.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BindPhoneContract;
import com.welsanex.lepucare.mvp.model.BindPhoneModel;
import com.welsanex.lepucare.mvp.model.BindPhoneModel_Factory;
import com.welsanex.lepucare.mvp.model.BindPhoneModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BindPhonePresenter;
import com.welsanex.lepucare.mvp.presenter.BindPhonePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BindPhonePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BindPhoneActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBindPhoneComponent {
  public static BindPhoneComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Keeps both inputs for the life of the component. The providers read them lazily when get is
   * first called, not during construction.
   */
  private static final class BindPhoneComponentImpl implements BindPhoneComponent {
    private final AppComponent appComponent;

    private final BindPhoneContract.View view;

    /**
     * Self reference handed to each SwitchingProvider so it can reach the private inject helpers
     * and the other providers of this instance.
     */
    private final BindPhoneComponentImpl bindPhoneComponentImpl = this;

    private Provider<BindPhoneModel> modelProvider;

    private Provider<BindPhonePresenter> presenterProvider;

    private BindPhoneComponentImpl(AppComponent appComponentParam, BindPhoneContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // initialize must finish before inject is called, because SwitchingProvider reads
      // modelProvider from this instance while building the presenter, and a null field there
      // would throw NullPointerException.
      initialize(appComponentParam, viewParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final BindPhoneContract.View viewParam) {
      // DoubleCheck makes the first get build the object and every later get return that same
      // instance. Id 1 selects the model branch of the switch below and id 0 the presenter branch.
      // The order of these two assignments does not matter, because neither get runs here.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BindPhoneModel>(bindPhoneComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BindPhonePresenter>(bindPhoneComponentImpl, 0));
    }

    @Override
    public void inject(BindPhoneActivity activity) {
      injectBindPhoneActivity(activity);
    }

    @CanIgnoreReturnValue
    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      // On a first inject, presenterProvider.get reaches case 0, which calls modelProvider.get and
      // so case 1. That builds the model and injects its fields. The presenter is then made from
      // that model and the stored view, its four members are set, and it lands in the activity's
      // mPresenter. A second inject on the same component reuses the cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BindPhoneModel injectBindPhoneModel(BindPhoneModel instance) {
      // Preconditions.checkNotNullFromComponent rejects a null from the app component, so a missing Gson or Application
      // fails here rather than later inside the model.
      BindPhoneModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BindPhoneModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    private BindPhonePresenter injectBindPhonePresenter(BindPhonePresenter instance) {
      // These four services are set only after construction, so the presenter's constructor cannot
      // use them yet.
      BindPhonePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BindPhonePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BindPhonePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BindPhonePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BindPhoneComponentImpl bindPhoneComponentImpl;

      private final int id;

      SwitchingProvider(BindPhoneComponentImpl bindPhoneComponentImpl, int id) {
        this.bindPhoneComponentImpl = bindPhoneComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id fixed at construction chooses which object to build. An id with no case throws
        // AssertionError, so a new id needs both a case here and a matching provider in
        // initialize.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BindPhonePresenter
          return (T) bindPhoneComponentImpl.injectBindPhonePresenter(BindPhonePresenter_Factory.newInstance(bindPhoneComponentImpl.modelProvider.get(), bindPhoneComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.BindPhoneModel
          return (T) bindPhoneComponentImpl.injectBindPhoneModel(BindPhoneModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(bindPhoneComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class Builder implements BindPhoneComponent.Builder {
    private BindPhoneContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder bindPhoneModel(BindPhoneContract.View view) {
      // A null view throws NullPointerException immediately, before build is ever reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BindPhoneComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was never called.
      Preconditions.checkBuilderRequirement(view, BindPhoneContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BindPhoneComponentImpl(appComponent, view);
    }
  }
}
