/*
 * Connects a MyDeviceActivity to its presenter and model for as long as one component instance
 * lives. A caller gets a Builder from builder(), supplies the view and the AppComponent, and
 * build() returns a component whose inject() fills the activity's presenter field. Nothing is
 * created until the first inject. The presenter provider asks the model provider for a model made
 * from the app-wide repository manager, and both objects then receive their other fields from the
 * AppComponent. Both providers cache, so every inject on one component hands out the same
 * presenter and model.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.MyDeviceActivityContract;
import com.welsanex.lepucare.mvp.model.MyDeviceActivityModel;
import com.welsanex.lepucare.mvp.model.MyDeviceActivityModel_Factory;
import com.welsanex.lepucare.mvp.model.MyDeviceActivityModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MyDeviceActivityPresenter;
import com.welsanex.lepucare.mvp.presenter.MyDeviceActivityPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.MyDeviceActivityPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.MyDeviceActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerMyDeviceActivityComponent {
  /**
   * Each call returns a new, empty Builder, so state never carries over between components.
   */
  public static MyDeviceActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements MyDeviceActivityComponent.Builder {
    public MyDeviceActivityContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(MyDeviceActivityContract.View view) {
      // A null argument fails here at once with a NullPointerException, so build() only has to
      // catch a setter that was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyDeviceActivityComponent build() {
      // Each check throws IllegalStateException if its value was never set. Their order only
      // decides which missing value is reported first.
      Preconditions.checkBuilderRequirement(view, MyDeviceActivityContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MyDeviceActivityComponentImpl(appComponent, view);
    }
  }

  public static final class MyDeviceActivityComponentImpl implements MyDeviceActivityComponent {
    /**
     * This is assigned before the constructor body runs, so initialize can already pass it to the
     * SwitchingProviders.
     */
    public final MyDeviceActivityComponentImpl self = this;

    public Provider<MyDeviceActivityModel> modelProvider;

    public Provider<MyDeviceActivityPresenter> myDeviceActivityPresenterProvider;

    public final AppComponent appComponent;

    public final MyDeviceActivityContract.View view;

    private MyDeviceActivityComponentImpl(AppComponent appComponentParam,
        MyDeviceActivityContract.View viewParam) {
      appComponent = appComponentParam;
      view = viewParam;

      // This must come after both fields are stored. The providers read appComponent and view from
      // this object when they are first asked, not at this point.
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final MyDeviceActivityContract.View viewParam) {
      // DoubleCheck wraps each SwitchingProvider so that the first get() builds the object and
      // later calls return that same instance. Id 1 selects the model branch and id 0 the
      // presenter branch in SwitchingProvider.get().
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.myDeviceActivityPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(MyDeviceActivity activity) {
      injectMyDeviceActivity(activity);
    }

    @CanIgnoreReturnValue
    public final MyDeviceActivityModel injectMyDeviceActivityModel(
        MyDeviceActivityModel instance) {
      // The Gson and Application fields are set after construction, because the factory only takes
      // the repository manager. checkNotNullFromComponent throws NullPointerException if the
      // AppComponent returns null for either.
      MyDeviceActivityModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      MyDeviceActivityModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyDeviceActivityPresenter injectMyDeviceActivityPresenter(
        MyDeviceActivityPresenter instance) {
      MyDeviceActivityPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      MyDeviceActivityPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      MyDeviceActivityPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      MyDeviceActivityPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyDeviceActivity injectMyDeviceActivity(MyDeviceActivity instance) {
      // On first use this get() runs the whole chain: the presenter branch, then the model branch,
      // then both member injections. A second activity injected by the same component receives the
      // cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, myDeviceActivityPresenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final MyDeviceActivityComponentImpl component;

      public final int id;

      public SwitchingProvider(MyDeviceActivityComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // On the first inject, id 0 calls modelProvider.get(), which lands on id 1 here. That
        // branch builds and injects the model, and the model is cached. The presenter is then
        // constructed with that model and the stored view.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.MyDeviceActivityPresenter 
          return (T) component.injectMyDeviceActivityPresenter(MyDeviceActivityPresenter_Factory.newInstance(component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.MyDeviceActivityModel 
          return (T) component.injectMyDeviceActivityModel(MyDeviceActivityModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // initialize only creates ids 0 and 1, so any other id fails here on its first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
