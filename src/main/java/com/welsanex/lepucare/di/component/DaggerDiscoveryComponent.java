/*
 * Uses Dagger to hand DiscoveryFragment a DiscoveryPresenter that holds a DiscoveryModel. The
 * Builder takes the AppComponent and the fragment's view through appComponent() and view(), and
 * build() creates DiscoveryComponentImpl. Its two SwitchingProviders are cached by DoubleCheck and
 * do no work until inject() requests the presenter. That request first makes the model from the
 * repository manager, then the presenter via DiscoveryPresenter_Factory.createDiscoveryPresenter,
 * and then injects the app-level members into each. Later injections through the same component
 * get the same presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.DiscoveryContract;
import com.welsanex.lepucare.mvp.model.DiscoveryModel;
import com.welsanex.lepucare.mvp.model.DiscoveryModel_Factory;
import com.welsanex.lepucare.mvp.model.DiscoveryModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter;
import com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.DiscoveryFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("all")
public final class DaggerDiscoveryComponent {
  /**
   * Creates an empty Builder; build() needs both appComponent() and view() to have been called.
   */
  public static DiscoveryComponent.Builder builder() {
    return new Builder();
  }

  public static final class DiscoveryComponentImpl implements DiscoveryComponent {
    public final AppComponent appComponent;

    public final DiscoveryContract.View view;

    /**
     * Assigned before initialize() so that the providers built there point at this component and
     * not at null.
     */
    public final DiscoveryComponentImpl self;

    /**
     * DoubleCheck-cached, so the model is created once per component.
     */
    public Provider<DiscoveryModel> modelProvider;

    /**
     * DoubleCheck-cached; created on the first get() only.
     */
    public Provider<DiscoveryPresenter> presenterProvider;

    private DiscoveryComponentImpl(AppComponent appComponentParam,
        DiscoveryContract.View viewParam) {
      this.self = this;
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Runs after appComponent and view are stored. It only installs providers and builds
      // nothing.
      initialize(appComponentParam, viewParam);
    }

    // Provider ids: 0 builds the presenter, 1 builds the model; both are cached by DoubleCheck.
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final DiscoveryContract.View viewParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<DiscoveryModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<DiscoveryPresenter>(self, 0));
    }

    @Override
    public void inject(DiscoveryFragment fragment) {
      // The first injection is what causes the model and the presenter to be constructed.
      injectDiscoveryFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final DiscoveryPresenter injectDiscoveryPresenter(DiscoveryPresenter instance) {
      // Preconditions.checkNotNullFromComponent makes a null from the app component fail here, not later inside the
      // presenter.
      DiscoveryPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent( appComponent.rxErrorHandler()));
      DiscoveryPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent( appComponent.application()));
      DiscoveryPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      DiscoveryPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final DiscoveryModel injectDiscoveryModel(DiscoveryModel instance) {
      DiscoveryModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      DiscoveryModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final DiscoveryFragment injectDiscoveryFragment(DiscoveryFragment instance) {
      // Uses com.welsanex.lepucare.app.BaseFragment_MembersInjector to place the component's one
      // cached presenter into the fragment.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Picks the object to build by providerId. Each instance is wrapped in DoubleCheck in
     * initialize(), so each branch runs at most once per component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DiscoveryComponentImpl componentImpl;

      public final int providerId;

      public SwitchingProvider(DiscoveryComponentImpl componentImpl, int providerId) {
        this.componentImpl = componentImpl;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (providerId) {
          case 0: {
            // The model comes from modelProvider, so the presenter shares the cached model. The
            // view is the one given to the Builder.
            return (T) componentImpl.injectDiscoveryPresenter(DiscoveryPresenter_Factory.createDiscoveryPresenter(componentImpl.modelProvider.get(), componentImpl.view));
          }

          case 1: {
            // The model comes from appComponent.repositoryManager() and then receives its Gson and Application.
            return (T) componentImpl.injectDiscoveryModel(DiscoveryModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));
          }

          default: {
            // Ids other than 0 and 1 end here, with the id as the assertion message.
            throw new AssertionError(providerId);
          }
        }
      }
    }
  }

  /**
   * Buffers the two required inputs. The setters work in either order, and a second call
   * overwrites the first.
   */
  public static final class Builder implements DiscoveryComponent.Builder {
    public AppComponent appComponent;

    public DiscoveryContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException at once, so the error appears at this call.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DiscoveryContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DiscoveryComponent build() {
      // The view is checked first, so if both are unset, the IllegalStateException names the view
      // class.
      Preconditions.checkBuilderRequirement(view, DiscoveryContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DiscoveryComponentImpl(appComponent, view);
    }
  }
}
