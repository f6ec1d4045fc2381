/*
 * Builds the object graph for Pc80bDashboardFragment from a required view and AppComponent. build
 * creates Pc80bDashboardComponentImpl, whose initialize installs two cached providers. The model
 * is built from the AppComponent's repository manager and then receives Gson and Application. The
 * presenter is built from that model and the stored view, then receives an error handler,
 * Application, image loader and app manager. Injection places the same presenter instance into two
 * fields of the fragment.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.Pc80bDashboardContract;
import com.welsanex.lepucare.mvp.model.Pc80bDashboardModel;
import com.welsanex.lepucare.mvp.model.Pc80bDashboardModel_Factory;
import com.welsanex.lepucare.mvp.model.Pc80bDashboardModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter;
import com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.Pc80bDashboardFragment;
import com.welsanex.lepucare.mvp.ui.fragment.Pc80bDashboardFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPc80bDashboardComponent {
  // Returns a fresh Builder; view and appComponent must both be set before build.
  public static Pc80bDashboardComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Pc80bDashboardComponent.Builder {
    public Pc80bDashboardContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(Pc80bDashboardContract.View view) {
      // A null view fails here with a NullPointerException rather than later.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Pc80bDashboardComponent build() {
      // Throws IllegalStateException naming whichever required type was never set.
      Preconditions.checkBuilderRequirement(view, Pc80bDashboardContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Argument order is appComponent then view, matching the Impl constructor.
      return new Pc80bDashboardComponentImpl(appComponent, view);
    }
  }

  public static final class Pc80bDashboardComponentImpl implements Pc80bDashboardComponent {
    /**
     * Given to each SwitchingProvider so get can call back into this component.
     */
    public final Pc80bDashboardComponentImpl self = this;

    public final Pc80bDashboardContract.View view;

    public Provider<Pc80bDashboardModel> modelProvider;

    /**
     * Wrapped in DoubleCheck, so every get on one component returns the same presenter.
     */
    public Provider<Pc80bDashboardPresenter> presenterProvider;

    public final AppComponent appComponent;

    private Pc80bDashboardComponentImpl(AppComponent appComponent,
        Pc80bDashboardContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;

      // Runs after both fields are set, since the providers read them when first asked for a
      // value.
      initialize(appComponent, viewParam);
    }

    @CanIgnoreReturnValue
    public final Pc80bDashboardModel injectModel(Pc80bDashboardModel instance) {
      Pc80bDashboardModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Pc80bDashboardModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Pc80bDashboardPresenter injectPresenter(Pc80bDashboardPresenter instance) {
      // The presenter's error handler field is filled through injectMErrorHandler; like the other
      // three, it throws if the AppComponent returns null.
      Pc80bDashboardPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Pc80bDashboardPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Pc80bDashboardPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Pc80bDashboardPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static AppComponent getAppComponent(Pc80bDashboardComponentImpl instance) {
      return instance.appComponent;
    }

    public static Provider getModelProvider(Pc80bDashboardComponentImpl instance) {
      return instance.modelProvider;
    }

    public static Pc80bDashboardContract.View getView(Pc80bDashboardComponentImpl instance) {
      return instance.view;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent,
        final Pc80bDashboardContract.View viewParam) {
      // Id 1 builds the model and id 0 the presenter; both are looked up lazily, so this order
      // does not decide creation order.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(Pc80bDashboardFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final Pc80bDashboardFragment injectFragment(Pc80bDashboardFragment instance) {
      // presenterProvider.get() is called twice, but DoubleCheck returns the cached instance the
      // second time, so both fragment fields hold one presenter. The first call also creates the
      // model.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      Pc80bDashboardFragment_MembersInjector.injectPc80bDashboardPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Pc80bDashboardComponentImpl impl;

      public final int id;

      public SwitchingProvider(Pc80bDashboardComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The raw model provider's value is cast to the contract Model type that the presenter
          // factory takes.
          case 0: return (T) impl.injectPresenter(Pc80bDashboardPresenter_Factory.newInstance((Pc80bDashboardContract.Model) getModelProvider(impl).get(), getView(impl)));

          // The model is constructed with the repository manager and then receives its fields from
          // injectModel before it is cached.
          case 1: return (T) impl.injectModel(Pc80bDashboardModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(getAppComponent(impl).repositoryManager())));

          // initialize only hands out ids 0 and 1, so any other id means the providers were wired
          // wrongly.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
