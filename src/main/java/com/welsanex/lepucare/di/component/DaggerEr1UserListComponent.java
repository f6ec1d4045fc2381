/*
 * Wires Er1UserListActivity to its presenter. A Builder gathers the AppComponent and the
 * Er1UserListContract view, and build() checks both are present and hands them to
 * Er1UserListComponentImpl. On injection the presenter provider is asked for an instance. On first
 * use its SwitchingProvider gets the model, made from the repository manager and then given Gson
 * and the Application. It builds the presenter with the model and view and sets its error handler,
 * application, image loader and app manager from the AppComponent. Later requests return the
 * cached objects.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Er1UserListContract;
import com.welsanex.lepucare.mvp.model.Er1UserListModel;
import com.welsanex.lepucare.mvp.model.Er1UserListModel_Factory;
import com.welsanex.lepucare.mvp.model.Er1UserListModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1UserListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1UserListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1UserListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Er1UserListActivity;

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
public final class DaggerEr1UserListComponent {
  // Returns a fresh builder per call; each built component has its own cached model and presenter.
  public static Er1UserListComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Er1UserListComponent.Builder {
    public AppComponent appComponent;

    public Er1UserListContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Calling a setter twice keeps the last value; a null value is rejected immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(Er1UserListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Er1UserListComponent build() {
      // build() fails with IllegalStateException if view or appComponent was never set.
      Preconditions.checkBuilderRequirement(view, Er1UserListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Er1UserListComponentImpl(appComponent, view);
    }
  }

  public static final class Er1UserListComponentImpl implements Er1UserListComponent {
    public final AppComponent appComponent;

    public final Er1UserListContract.View view;

    /**
     * Lets SwitchingProvider, a static nested class, call back into this instance.
     */
    public final Er1UserListComponentImpl er1UserListComponentImpl = this;

    public Provider<Er1UserListModel> modelProvider;

    public Provider<Er1UserListPresenter> presenterProvider;

    private Er1UserListComponentImpl(AppComponent appComponentParam,
        Er1UserListContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final Er1UserListContract.View viewParam) {
      // Provider ids are 1 for the model and 0 for the presenter. DoubleCheck makes each get()
      // after the first return the stored instance instead of running the factory again.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(er1UserListComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(er1UserListComponentImpl, 0));
    }

    @Override
    public void inject(Er1UserListActivity activity) {
      injectErActivity(activity);
    }

    @CanIgnoreReturnValue
    public final Er1UserListActivity injectErActivity(Er1UserListActivity instance) {
      // The cached presenter reaches the activity through
      // BaseActivity_MembersInjector.injectMPresenter; a second inject with the same component
      // hands over the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1UserListModel injectErModel(Er1UserListModel instance) {
      Er1UserListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er1UserListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1UserListPresenter injectErPresenter(Er1UserListPresenter instance) {
      // Each value comes from the AppComponent and is null-checked before the setter receives it,
      // so a missing app-level dependency fails here rather than inside the presenter.
      Er1UserListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er1UserListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er1UserListPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er1UserListPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Er1UserListComponentImpl er1UserListComponentImpl;

      public final int id;

      public SwitchingProvider(Er1UserListComponentImpl er1UserListComponentImpl, int id) {
        this.er1UserListComponentImpl = er1UserListComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Er1UserListPresenter 
          // Model first, then presenter: modelProvider.get() runs case 1 on first use, and its
          // result is passed with the stored view to the presenter factory before the four field
          // injections.
          return (T) er1UserListComponentImpl.injectErPresenter(Er1UserListPresenter_Factory.newInstance(er1UserListComponentImpl.modelProvider.get(), er1UserListComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.Er1UserListModel 
          return (T) er1UserListComponentImpl.injectErModel(Er1UserListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(er1UserListComponentImpl.appComponent.repositoryManager())));

          // Reached only if a SwitchingProvider is created with an id other than 0 or 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
