/*
 * Supplies the seat activity with a presenter built on a model, one of each per component
 * instance. The builder collects a non-null view and an AppComponent, and build() creates
 * SeatComponentImpl. Its constructor installs two caching providers. On the first inject(), the
 * presenter provider asks the model provider for the model, creates the presenter around that
 * model and the view, and fills both with services taken from AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.SeatContract.View;
import com.welsanex.lepucare.mvp.contract.SeatContract;
import com.welsanex.lepucare.mvp.model.SeatModel;
import com.welsanex.lepucare.mvp.model.SeatModel_Factory;
import com.welsanex.lepucare.mvp.model.SeatModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SeatPresenter;
import com.welsanex.lepucare.mvp.presenter.SeatPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.SeatPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.SeatActivity;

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
public final class DaggerSeatComponent {
  // Every call yields a new builder, so two components built this way never share their presenter
  // or model.
  public static SeatComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements SeatComponent.Builder {
    public SeatContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(SeatContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SeatComponent build() {
      // Missing inputs throw IllegalStateException. The view is tested before the AppComponent.
      Preconditions.checkBuilderRequirement(view, SeatContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SeatComponentImpl(appComponent, view);
    }
  }

  public static final class SeatComponentImpl implements SeatComponent {
    public final SeatComponentImpl self = this;

    public Provider<SeatModel> modelProvider;

    public Provider<SeatPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final SeatContract.View view;

    private SeatComponentImpl(AppComponent appComponent, SeatContract.View view) {
      this.appComponent = appComponent;
      this.view = view;

      // initialize must run before inject(); get() dereferences the provider fields and the view
      // that are stored on this instance.
      initialize(appComponent, view);
    }

    @CanIgnoreReturnValue
    public final SeatModel injectModelMembers(SeatModel instance) {
      // The Gson and Application fields are filled only after SeatModel_Factory returns the new
      // model, so the model's constructor sees them unset.
      SeatModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      SeatModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SeatPresenter injectPresenterMembers(SeatPresenter instance) {
      SeatPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      SeatPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SeatPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      SeatPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final SeatContract.View view) {
      // DoubleCheck keeps the first object each id produces. Id 1 is the model case and id 0 is
      // the presenter case in SwitchingProvider.get().
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<SeatModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<SeatPresenter>(self, 0));
    }

    @Override
    public void inject(SeatActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final SeatActivity injectActivity(SeatActivity instance) {
      // The first injection creates the presenter, and the model through it. Later injections
      // through the same component reuse that presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SeatComponentImpl component;

      public final int id;

      public SwitchingProvider(SeatComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // SeatPresenter
          // modelProvider.get() either builds the model through case 1 or returns the cached one,
          // so the presenter always receives a model whose members are already set.
          return (T) component.injectPresenterMembers(SeatPresenter_Factory.newInstance(component.modelProvider.get(), component.view));

          case 1: // SeatModel
          return (T) component.injectModelMembers(SeatModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // Ids other than 0 and 1 are never passed in by initialize; if one were, get() would
          // throw AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
