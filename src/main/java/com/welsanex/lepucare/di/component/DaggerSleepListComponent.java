/*
 * Connects a WatchSleepFragment to a WatchSleepListPresenter and WatchSleepListModel through
 * Dagger, under the component name SleepListComponent. The Builder requires a
 * WatchSleepListContract.View and an AppComponent, and build() checks both before creating
 * SleepListComponentImpl. initialize() sets up two DoubleCheck-cached SwitchingProviders: id 1 for
 * the model and id 0 for the presenter, which takes the model and the view. inject() fills the
 * fragment's mPresenter through BaseFragment_MembersInjector, so the first call builds the model
 * and presenter, and later calls on the same component reuse them. Remaining collaborators come
 * from the AppComponent as fields set after construction.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.WatchSleepListContract;
import com.welsanex.lepucare.mvp.model.WatchSleepListModel;
import com.welsanex.lepucare.mvp.model.WatchSleepListModel_Factory;
import com.welsanex.lepucare.mvp.model.WatchSleepListModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.WatchSleepListPresenter;
import com.welsanex.lepucare.mvp.presenter.WatchSleepListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.WatchSleepListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.WatchSleepFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSleepListComponent {
  /**
   * The Builder constructor is private, so this method is the only way to get one, and it returns
   * a new Builder on each call.
   */
  public static SleepListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The view field has type WatchSleepListContract.View, while the builder interface is
   * SleepListComponent.Builder. Both fields start as null.
   */
  public static final class Builder implements SleepListComponent.Builder {
    public WatchSleepListContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(WatchSleepListContract.View view) {
      // Throws NullPointerException at once for a null view, before build() is ever reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent also fails here, with NullPointerException rather than the
      // IllegalStateException that build() throws.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SleepListComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was never called.
      Preconditions.checkBuilderRequirement(view, WatchSleepListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SleepListComponentImpl(appComponent, view);
    }
  }

  public static final class SleepListComponentImpl implements SleepListComponent {
    /**
     * Initialized before the constructor body runs, so it is ready when initialize() passes it to
     * the providers.
     */
    public final SleepListComponentImpl self = this;

    public Provider<WatchSleepListModel> modelProvider;

    /**
     * Cached by DoubleCheck, so every fragment injected by one component instance receives the
     * same presenter.
     */
    public Provider<WatchSleepListPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final WatchSleepListContract.View view;

    private SleepListComponentImpl(AppComponent appComponentParam,
        WatchSleepListContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Called after both fields are set, since the providers read impl.appComponent and impl.view
      // when they first build their objects.
      initialize(appComponentParam, viewParam);
    }

    public final void initialize(final AppComponent appComponentParam,
        final WatchSleepListContract.View viewParam) {
      // Assigning the model provider first does not change the result, because neither provider
      // builds anything until its get() is called.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<WatchSleepListModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<WatchSleepListPresenter>(self, 0));
    }

    @Override
    public void inject(WatchSleepFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final WatchSleepFragment injectFragment(WatchSleepFragment instance) {
      // Uses the fragment's base-class injector. The first call builds the model, then the
      // presenter; later calls return the cached presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final WatchSleepListModel injectModel(WatchSleepListModel instance) {
      // Fields are set after the model's constructor has run; checkNotNullFromComponent throws if
      // the AppComponent returns null for Gson or the Application.
      WatchSleepListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      WatchSleepListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final WatchSleepListPresenter injectWatchSleepListPresenter(WatchSleepListPresenter instance) {
      // The four values are set only after the presenter's constructor returns, so that
      // constructor cannot use them.
      WatchSleepListPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      WatchSleepListPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      WatchSleepListPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      WatchSleepListPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Selects a binding by id so one class can serve both providers: 0 yields the presenter and 1
     * yields the model.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SleepListComponentImpl impl;

      public final int id;

      public SwitchingProvider(SleepListComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.WatchSleepListPresenter 
          // impl.modelProvider returns the cached model, so the presenter and any later request
          // share one instance; the view comes from the builder.
          return (T) impl.injectWatchSleepListPresenter(WatchSleepListPresenter_Factory.newInstance(impl.modelProvider.get(), impl.view));

          case 1: // com.welsanex.lepucare.mvp.model.WatchSleepListModel 
          // Builds the model from the AppComponent's repository manager, then passes it to
          // injectModel for Gson and the Application.
          return (T) impl.injectModel(WatchSleepListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(impl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are assigned in initialize(); any other id throws AssertionError
          // carrying that value.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
