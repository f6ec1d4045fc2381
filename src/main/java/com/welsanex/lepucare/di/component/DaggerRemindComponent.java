/*
 * Wires the reminder activity to a presenter and a model for one component instance. The caller
 * sets the view and the app-wide AppComponent on the builder, and build() creates
 * RemindComponentImpl, whose constructor sets up two memoizing providers. inject() asks the
 * presenter provider for its object. On first use that provider builds the model from the
 * AppComponent's repository manager, then builds the presenter from that model and the view, and
 * then fills the extra fields each one takes from AppComponent. Later requests get the same cached
 * objects for as long as this component instance lives.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.RemindContract.View;
import com.welsanex.lepucare.mvp.contract.RemindContract;
import com.welsanex.lepucare.mvp.model.RemindModel;
import com.welsanex.lepucare.mvp.model.RemindModel_Factory;
import com.welsanex.lepucare.mvp.model.RemindModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.RemindPresenter;
import com.welsanex.lepucare.mvp.presenter.RemindPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.RemindPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.RemindActivity;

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
public final class DaggerRemindComponent {
  public static RemindComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements RemindComponent.Builder {
    public RemindContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(RemindContract.View view) {
      // checkNotNull throws NullPointerException straight away on a null view, so the failure
      // shows up here rather than later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RemindComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called. The view is
      // checked first, so when both are missing the error names the view type.
      Preconditions.checkBuilderRequirement(view, RemindContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RemindComponentImpl(appComponent, view);
    }
  }

  public static final class RemindComponentImpl implements RemindComponent {
    public final RemindComponentImpl self = this;

    public Provider<RemindModel> modelProvider;

    public Provider<RemindPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final RemindContract.View view;

    private RemindComponentImpl(AppComponent appComponent, RemindContract.View view) {
      this.appComponent = appComponent;
      this.view = view;

      // The switching providers read this component's fields only inside get(), so the order of
      // the assignments above does not matter. Both providers must still exist before inject()
      // runs, and calling initialize from the constructor makes sure they do.
      initialize(appComponent, view);
    }

    @CanIgnoreReturnValue
    public final RemindModel injectModelMembers(RemindModel instance) {
      RemindModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      RemindModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final RemindPresenter injectPresenterMembers(RemindPresenter instance) {
      RemindPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      RemindPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      RemindPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      RemindPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final RemindContract.View view) {
      // DoubleCheck caches the first get() result of each switching provider and returns it on
      // every later call. Id 1 selects the model branch of SwitchingProvider.get(), and id 0
      // selects the presenter branch.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<RemindModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<RemindPresenter>(self, 0));
    }

    @Override
    public void inject(RemindActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final RemindActivity injectActivity(RemindActivity instance) {
      // The first call builds and caches the presenter, and the model through it. A second
      // activity injected by the same component receives that same presenter object.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final RemindComponentImpl component;

      public final int id;

      public SwitchingProvider(RemindComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      public T get() {
        // Example: the first presenterProvider.get() reaches case 0, which calls
        // modelProvider.get() and so runs case 1 first. By the time the presenter receives the
        // model, the model's Gson and Application fields are already set.
        switch (id) {
          case 0: // RemindPresenter
          return (T) component.injectPresenterMembers(RemindPresenter_Factory.newInstance(component.modelProvider.get(), component.view));

          case 1: // RemindModel
          return (T) component.injectModelMembers(RemindModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // initialize creates only ids 0 and 1, so any other id fails here on its first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
