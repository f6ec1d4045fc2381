/*
 * Wires the recent-change fragment to its presenter and model. The nested Builder requires a view
 * and an AppComponent, and build() turns them into a RecentChangeComponentImpl. Inside it, two
 * DoubleCheck-wrapped SwitchingProviders create the model (id 1) and the presenter (id 0) on first
 * use and then reuse them. Injecting a RecentChangeFragment asks for the presenter. That builds
 * the model from the AppComponent's repository manager, adds Gson and Application to it, and then
 * builds the presenter from the model and view.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.RecentChangeContract;
import com.welsanex.lepucare.mvp.model.RecentChangeModel;
import com.welsanex.lepucare.mvp.model.RecentChangeModel_Factory;
import com.welsanex.lepucare.mvp.model.RecentChangeModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.RecentChangePresenter;
import com.welsanex.lepucare.mvp.presenter.RecentChangePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.RecentChangePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.RecentChangeFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRecentChangeComponent {
  // Starts a new, empty builder. Nothing is checked until build().
  public static RecentChangeComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements RecentChangeComponent.Builder {
    public RecentChangeContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(RecentChangeContract.View view) {
      // Null is rejected here with a NullPointerException, so a missing view is caught while the
      // component is being built.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RecentChangeComponent build() {
      // Both requirements are checked before construction. A builder with no view or no
      // AppComponent throws IllegalStateException instead of producing a half-wired component.
      Preconditions.checkBuilderRequirement(view, RecentChangeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RecentChangeComponentImpl(appComponent, view);
    }
  }

  public static final class RecentChangeComponentImpl implements RecentChangeComponent {
    /**
     * Lets the providers created in initialize reach this component's appComponent, view and model
     * provider later, when get() is first called.
     */
    public final RecentChangeComponentImpl self = this;

    public final AppComponent appComponent;

    public final RecentChangeContract.View view;

    public Provider<RecentChangeModel> modelProvider;

    public Provider<RecentChangePresenter> presenterProvider;

    private RecentChangeComponentImpl(AppComponent appComponentParam,
        RecentChangeContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Runs inside the constructor, so both providers are assigned before inject(...) or any
      // provider can be used.
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final RecentChangeContract.View viewParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<RecentChangeModel>(self, 1));
      // The presenter provider reads modelProvider only when get() is called, so both are set up
      // before either is used. DoubleCheck makes the one model feed the one presenter.
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<RecentChangePresenter>(self, 0));
    }

    @Override
    public void inject(RecentChangeFragment fragment) {
      injectRecentChangeFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final RecentChangeFragment injectRecentChangeFragment(RecentChangeFragment instance) {
      // The fragment's mPresenter field is set through BaseFragment_MembersInjector from the app
      // package. Repeated injections through the same component reuse the cached presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RecentChangeModel injectRecentChangeModel(RecentChangeModel instance) {
      // Each AppComponent value goes through checkNotNullFromComponent, which throws if the
      // application graph returned null.
      RecentChangeModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      RecentChangeModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final RecentChangePresenter injectRecentChangePresenter(RecentChangePresenter instance) {
      // These setters run after the presenter is constructed, so its constructor cannot rely on
      // the error handler, application, image loader or app manager.
      RecentChangePresenter_MembersInjector.setErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      RecentChangePresenter_MembersInjector.setApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      RecentChangePresenter_MembersInjector.setImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      RecentChangePresenter_MembersInjector.setAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final RecentChangeComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(RecentChangeComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For example, a first call with id 0 makes a nested call with id 1 to get the model, then
        // builds and fills the presenter. Both results stay cached in their DoubleCheck wrappers.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.RecentChangePresenter 
          return (T) componentImpl.injectRecentChangePresenter(RecentChangePresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.RecentChangeModel 
          return (T) componentImpl.injectRecentChangeModel(RecentChangeModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
