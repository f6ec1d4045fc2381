/*
 * Builds the object graph for a WatchFatigueLevelFragment from a view and an AppComponent.
 * inject() gives the fragment a presenter that is created lazily and kept for the life of the
 * component. The presenter is constructed from a model plus the given view, then member-injected
 * from the AppComponent. The model is constructed from the AppComponent's repository manager and
 * member-injected as well. Data flows from the AppComponent, through the model and presenter, into
 * the fragment.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.WatchFatigueLevelContract;
import com.welsanex.lepucare.mvp.model.WatchFatigueLevelModel;
import com.welsanex.lepucare.mvp.model.WatchFatigueLevelModel_Factory;
import com.welsanex.lepucare.mvp.model.WatchFatigueLevelModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.WatchFatigueLevelPresenter;
import com.welsanex.lepucare.mvp.presenter.WatchFatigueLevelPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.WatchFatigueLevelPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.WatchFatigueLevelFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerWatchFatigueLevelComponent {
  public static WatchFatigueLevelComponent.Builder builder() {
    return new Builder();
  }

  // Holds the view and the AppComponent until build(). A null argument to either setter throws at
  // once, not later.
  public static final class Builder implements WatchFatigueLevelComponent.Builder {
    public WatchFatigueLevelContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(WatchFatigueLevelContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WatchFatigueLevelComponent build() {
      // Both inputs are mandatory. If either setter was skipped, this throws an exception naming
      // the missing type rather than returning a component with a null field.
      Preconditions.checkBuilderRequirement(view, WatchFatigueLevelContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WatchFatigueLevelComponentImpl(appComponent, view);
    }
  }

  public static final class WatchFatigueLevelComponentImpl implements WatchFatigueLevelComponent {
    public final AppComponent appComponent;

    public final WatchFatigueLevelContract.View view;

    /**
     * Already set before the constructor body runs, so initialize() can hand this reference to
     * each SwitchingProvider.
     */
    public final WatchFatigueLevelComponentImpl watchFatigueLevelComponentImpl = this;

    public Provider<WatchFatigueLevelModel> watchFatigueLevelModelProvider;

    public Provider<WatchFatigueLevelPresenter> watchFatigueLevelPresenterProvider;

    private WatchFatigueLevelComponentImpl(AppComponent appComponentParam,
        WatchFatigueLevelContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Called from the constructor so both provider fields are set before any caller can reach
      // inject().
      initialize(appComponentParam, viewParam);


    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final WatchFatigueLevelContract.View viewParam) {
      // Each SwitchingProvider is wrapped in DoubleCheck, which builds once on the first get() and
      // returns that instance from then on. So one component yields exactly one model and one
      // presenter.
      this.watchFatigueLevelModelProvider = DoubleCheck.provider(new SwitchingProvider<WatchFatigueLevelModel>(watchFatigueLevelComponentImpl, 1));
      this.watchFatigueLevelPresenterProvider = DoubleCheck.provider(new SwitchingProvider<WatchFatigueLevelPresenter>(watchFatigueLevelComponentImpl, 0));
    }

    @Override
    public void inject(WatchFatigueLevelFragment watchFatigueLevelFragment) {
      injectWatchFatigueLevelFragment(watchFatigueLevelFragment);
    }

    @CanIgnoreReturnValue
    public final WatchFatigueLevelPresenter injectWatchFatigueLevelPresenter(
        WatchFatigueLevelPresenter instance) {
      // The presenter's error handler, application, image loader and app manager are filled in
      // only after construction. A null from any AppComponent method fails here with an exception.
      WatchFatigueLevelPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      WatchFatigueLevelPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      WatchFatigueLevelPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      WatchFatigueLevelPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * The model is built from appComponent.repositoryManager() and then gets its gson and application fields;
     * those fields are unset during its constructor.
     */
    @CanIgnoreReturnValue
    public final WatchFatigueLevelModel injectWatchFatigueLevelModel(WatchFatigueLevelModel instance) {
      WatchFatigueLevelModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      WatchFatigueLevelModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final WatchFatigueLevelFragment injectWatchFatigueLevelFragment(
        WatchFatigueLevelFragment instance) {
      // Triggers the whole chain on the first call: presenter provider, then model provider, then
      // repository manager. Later injections on the same component get the already built
      // presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, watchFatigueLevelPresenterProvider.get());
      return instance;
    }

    /**
     * Dispatches on id instead of holding one class per binding. Id 0 is the presenter, 1 is the
     * model, and any other id throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final WatchFatigueLevelComponentImpl watchFatigueLevelComponentImpl;

      public final int id;

      public SwitchingProvider(WatchFatigueLevelComponentImpl watchFatigueLevelComponentImpl, int id) {
        this.watchFatigueLevelComponentImpl = watchFatigueLevelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.WatchFatigueLevelPresenter 
          // Reads the model provider at call time, so the model is created first, once, and shared
          // with any later presenter request.
          return (T) watchFatigueLevelComponentImpl.injectWatchFatigueLevelPresenter(WatchFatigueLevelPresenter_Factory.newInstance(watchFatigueLevelComponentImpl.watchFatigueLevelModelProvider.get(), watchFatigueLevelComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.WatchFatigueLevelModel 
          // The repository manager is checked for null before the model is constructed; after
          // construction, injectWatchFatigueLevelModel fills in the remaining fields.
          return (T) watchFatigueLevelComponentImpl.injectWatchFatigueLevelModel(WatchFatigueLevelModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(watchFatigueLevelComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
