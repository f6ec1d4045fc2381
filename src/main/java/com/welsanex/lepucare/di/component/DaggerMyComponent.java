/*
 * Supplies MyFragment with its presenter. A Builder collects the fragment's view and the
 * AppComponent, and build() creates the component. inject sets the presenter field declared by the
 * app's own base fragment class. The presenter and model are created lazily through
 * DoubleCheck-wrapped SwitchingProviders and cached per component instance. The model is built
 * from the repository manager and filled with Gson and the application, and the presenter is built
 * from that model and the view and filled with AppComponent's shared services.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.MyContract.Model;
import com.welsanex.lepucare.mvp.contract.MyContract.View;
import com.welsanex.lepucare.mvp.contract.MyContract;
import com.welsanex.lepucare.mvp.model.MyModel;
import com.welsanex.lepucare.mvp.model.MyModel_Factory;
import com.welsanex.lepucare.mvp.model.MyModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MyPresenter;
import com.welsanex.lepucare.mvp.presenter.MyPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.MyPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyComponent {
  // Every call gives a new Builder, so each built component has its own presenter and model.
  public static MyComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements MyComponent.Builder {
    public MyContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(MyContract.View view) {
      // A null view throws here, at the point where it was passed in.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyComponent build() {
      // Both values must have been set, otherwise build() throws rather than creating a
      // half-configured component.
      Preconditions.checkBuilderRequirement(view, MyContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MyComponentImpl(appComponent, view);
    }
  }

  public static final class MyComponentImpl implements MyComponent {
    public final AppComponent appComponent;

    public final MyContract.View view;

    /**
     * Handed to each SwitchingProvider so it can read this component's providers and inputs at
     * get() time.
     */
    public final MyComponentImpl self = this;

    public Provider<MyModel> modelProvider;

    public Provider<MyPresenter> presenterProvider;

    private MyComponentImpl(AppComponent appComponentParam,
        MyContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final MyContract.View viewParam) {
      // Caching through DoubleCheck means the first presenter request creates the model as well,
      // and every later request reuses both.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(MyFragment fragment) {
      injectMyFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final MyModel injectMyModel(MyModel instance) {
      MyModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      MyModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyFragment injectMyFragment(MyFragment instance) {
      // The presenter field comes from the app's own BaseFragment injector rather than an activity
      // injector, and its value is the provider's cached presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyPresenter injectMyPresenter(MyPresenter instance) {
      // Each service is null-checked as it is taken from AppComponent, so a missing binding throws
      // during presenter creation.
      MyPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      MyPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      MyPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      MyPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final MyComponentImpl component;

      public final int id;

      public SwitchingProvider(MyComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.MyPresenter
          // Uses the shared cached model cast to the contract model type, together with the
          // builder's view, then applies member injection before returning.
          return (T) component.injectMyPresenter(MyPresenter_Factory.newInstance((MyContract.Model) component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.MyModel
          return (T) component.injectMyModel(MyModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // initialize creates only ids 0 and 1, so this branch is reached only through
          // mis-wiring.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
