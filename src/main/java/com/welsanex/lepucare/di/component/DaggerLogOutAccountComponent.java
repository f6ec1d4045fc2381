/*
 * Builds a presenter and its model for an activity and injects the presenter into that activity,
 * using an app-wide component for shared services and a view for the presenter. Callers go
 * builder(), then appComponent and view in either order, then build(), then inject with the
 * activity. The built component creates its model and presenter lazily through one id-switched
 * provider class, each wrapped so it is built at most once per component. Building the presenter
 * pulls in the model first, then the view, and then sets the app-level services on the presenter
 * as fields.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.LogOutAccountContract;
import com.welsanex.lepucare.mvp.model.LogOutAccountModel;
import com.welsanex.lepucare.mvp.model.LogOutAccountModel_Factory;
import com.welsanex.lepucare.mvp.model.LogOutAccountModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.LogOutAccountPresenter;
import com.welsanex.lepucare.mvp.presenter.LogOutAccountPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.LogOutAccountPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.LogOutAccountActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerLogOutAccountComponent {
  /**
   * A new builder per call; nothing is carried over from earlier builds.
   */
  public static LogOutAccountComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements LogOutAccountComponent.Builder {
    public AppComponent appComponent;

    public LogOutAccountContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Setters reject null right away through Preconditions.checkNotNull, so a bad argument fails at the
      // call site rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LogOutAccountContract.View view) {
      // The last view passed before build() is the one the presenter receives.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LogOutAccountComponent build() {
      // Either missing value stops build() here; the view is tested first, so a builder with
      // neither set reports the view.
      Preconditions.checkBuilderRequirement(view, LogOutAccountContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new LogOutAccountComponentImpl(appComponent, view);
    }
  }

  /**
   * Ties one activity's model and presenter to a single app component and view. Because both
   * providers are cached, every presenter this object hands out shares one model.
   */
  public static final class LogOutAccountComponentImpl implements LogOutAccountComponent {
    public Provider<LogOutAccountModel> modelProvider;

    public Provider<LogOutAccountPresenter> presenterProvider;

    /**
     * Points at this object so the providers can reach its fields and its injection methods; field
     * initializers run before the constructor body, so it is already set when initialize reads it.
     */
    public final LogOutAccountComponentImpl logOutAccountComponentImpl = this;

    public final AppComponent appComponent;

    public final LogOutAccountContract.View view;

    /**
     * Both fields are stored before initialize runs, and the providers only read them when a value
     * is first requested.
     */
    private LogOutAccountComponentImpl(AppComponent appComponent,
        LogOutAccountContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      initialize(appComponent, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent,
        final LogOutAccountContract.View viewParam) {
      // Id 1 is the model and id 0 the presenter; DoubleCheck keeps the first value each returns,
      // so repeated get() calls cost one construction each.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(logOutAccountComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(logOutAccountComponentImpl, 0));
    }

    @Override
    public void inject(LogOutAccountActivity activity) {
      injectLogOutAccountActivity(activity);
    }

    @CanIgnoreReturnValue
    public final LogOutAccountActivity injectLogOutAccountActivity(LogOutAccountActivity instance) {
      // The presenter goes in through the base activity's field injector; the first call here
      // triggers model and presenter construction, and later calls on the same component reuse
      // both.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LogOutAccountPresenter injectLogOutAccountPresenter(LogOutAccountPresenter instance) {
      // Every app-level dependency is null-checked with Preconditions.checkNotNullFromComponent, so a null from the app
      // component stops presenter creation here.
      LogOutAccountPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      LogOutAccountPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      LogOutAccountPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      LogOutAccountPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Reached from the provider's id 1 branch; the model already holds its repository manager and
     * now receives Gson and then the application.
     */
    @CanIgnoreReturnValue
    public final LogOutAccountModel injectLogOutAccountModel(LogOutAccountModel instance) {
      LogOutAccountModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      LogOutAccountModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Builds whatever its id names: 0 yields the presenter and 1 the model. The cast to T is
     * unchecked, so the id and the declared type must match where the provider is stored.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final LogOutAccountComponentImpl logOutAccountComponentImpl;

      public final int id;

      public SwitchingProvider(LogOutAccountComponentImpl logOutAccountComponentImpl, int id) {
        this.logOutAccountComponentImpl = logOutAccountComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.LogOutAccountPresenter
          // modelProvider.get() returns the cached model, so a presenter built here and any later
          // direct model request see the same model object.
          return (T) logOutAccountComponentImpl.injectLogOutAccountPresenter(LogOutAccountPresenter_Factory.newInstance(logOutAccountComponentImpl.modelProvider.get(), logOutAccountComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.LogOutAccountModel
          // The model's constructor argument comes from the app component's repositoryManager(); Gson and the
          // application are injected afterwards as fields.
          return (T) logOutAccountComponentImpl.injectLogOutAccountModel(LogOutAccountModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(logOutAccountComponentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are ever created by initialize, so any other value is a construction
          // mistake reported as an AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
