/*
 * Supplies a dashboard fragment with a presenter of the MarkDataPresent type, built from a model
 * and a view, using an app-wide component for shared services. A builder takes the app component
 * and a MarkDataContract view, build() verifies both, and inject puts the presenter into two
 * fields of the fragment. The presenter and model are created lazily by one id-switched provider
 * class and cached, so each exists at most once per component. Building the presenter asks for the
 * model first, then adds the view, and then sets app-level services as fields.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.MarkDataContract;
import com.welsanex.lepucare.mvp.model.MarkModel;
import com.welsanex.lepucare.mvp.model.MarkModel_Factory;
import com.welsanex.lepucare.mvp.model.MarkModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MarkDataPresent;
import com.welsanex.lepucare.mvp.presenter.MarkDataPresent_Factory;
import com.welsanex.lepucare.mvp.presenter.MarkDataPresent_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.DashboardNewFragment;
import com.welsanex.lepucare.mvp.ui.fragment.DashboardNewFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMarkDataListComponent {
  /**
   * A new builder per call, so separate components never share a half-set builder.
   */
  public static MarkDataListComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements MarkDataListComponent.Builder {
    public AppComponent appComponent;

    public MarkDataContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Repeated calls keep only the last app component given.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MarkDataContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MarkDataListComponent build() {
      // A view or app component that was never set fails here, the view being tested first.
      Preconditions.checkBuilderRequirement(view, MarkDataContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new MarkDataListComponentImpl(appComponent, view);
    }
  }

  /**
   * Holds one app component and one view and builds everything for the dashboard fragment from
   * them; the cached providers make the model and presenter singular for each instance of this
   * class.
   */
  public static final class MarkDataListComponentImpl implements MarkDataListComponent {
    public Provider<MarkModel> modelProvider;

    public Provider<MarkDataPresent> presenterProvider;

    /**
     * Lets the providers call back into this object; as a field initializer it is assigned before
     * initialize runs.
     */
    public final MarkDataListComponentImpl markDataListComponentImpl = this;

    public final AppComponent appComponent;

    public final MarkDataContract.View view;

    private MarkDataListComponentImpl(AppComponent appComponent, MarkDataContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      initialize(appComponent, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final MarkDataContract.View viewParam) {
      // Id 1 means the model and id 0 the presenter; DoubleCheck stores the first result of each
      // and returns it from then on.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(markDataListComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(markDataListComponentImpl, 0));
    }

    @Override
    public void inject(DashboardNewFragment fragment) {
      injectDashboardNewFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final DashboardNewFragment injectDashboardNewFragment(DashboardNewFragment instance) {
      // Both lines ask the presenter provider, but the second get() returns the cached object, so
      // the base fragment field and the dashboard's own field hold the same presenter; for
      // example, the first get() builds model and presenter once, and the second builds nothing.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      DashboardNewFragment_MembersInjector.injectMarkDataPresent(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MarkDataPresent injectMarkDataPresent(MarkDataPresent instance) {
      // Each app-level dependency is null-checked with Preconditions.checkNotNullFromComponent before being set, so a null
      // fails at presenter creation.
      MarkDataPresent_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      MarkDataPresent_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      MarkDataPresent_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      MarkDataPresent_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MarkModel injectMarkModel(MarkModel instance) {
      MarkModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      MarkModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Each instance builds one kind of object chosen by its id: 0 for the presenter, 1 for the
     * model. The unchecked cast to T relies on the id matching the type at the place the provider
     * is stored.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final MarkDataListComponentImpl markDataListComponentImpl;

      public final int id;

      public SwitchingProvider(MarkDataListComponentImpl markDataListComponentImpl, int id) {
        this.markDataListComponentImpl = markDataListComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.MarkDataPresent
          // The presenter always gets the component's cached model through modelProvider, never a
          // separately built one.
          return (T) markDataListComponentImpl.injectMarkDataPresent(MarkDataPresent_Factory.newInstance(markDataListComponentImpl.modelProvider.get(), markDataListComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.MarkModel
          // The model is built from the app component's repositoryManager() result and afterwards gets Gson and
          // the application injected.
          return (T) markDataListComponentImpl.injectMarkModel(MarkModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(markDataListComponentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are created in initialize, so any other id ends in an AssertionError
          // carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
