/*
 * Gives an FhrDashBoardFragment its FhrDashPresenter through a component configured with the
 * AppComponent and the dashboard's view; the presenter is set through the BaseFragment members
 * injector from com.jess.arms.base. Building the presenter pulls in a model made from the
 * repository manager, and both objects are cached for the life of the component, so presenter,
 * model and view stay paired one to one.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.FhrDashContract;
import com.welsanex.lepucare.mvp.model.FhrDashModel;
import com.welsanex.lepucare.mvp.model.FhrDashModel_Factory;
import com.welsanex.lepucare.mvp.model.FhrDashModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.FhrDashPresenter;
import com.welsanex.lepucare.mvp.presenter.FhrDashPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.FhrDashPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.FhrDashBoardFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFhrDashComponent {
  public static FhrDashComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements FhrDashComponent.Builder {
    public AppComponent appComponent;

    public FhrDashContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately; the setters can be called in any order and each returns this
      // builder for chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FhrDashContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FhrDashComponent build() {
      // If either setter was skipped, IllegalStateException is thrown here and no component is
      // created.
      Preconditions.checkBuilderRequirement(view, FhrDashContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FhrDashComponentImpl(appComponent, view);
    }
  }

  public static final class FhrDashComponentImpl implements FhrDashComponent {
    public final AppComponent appComponent;

    public final FhrDashContract.View view;

    public final FhrDashComponentImpl self = this;

    public Provider<FhrDashModel> modelProvider;

    public Provider<FhrDashPresenter> presenterProvider;

    private FhrDashComponentImpl(AppComponent appComponent, FhrDashContract.View view) {
      this.appComponent = appComponent;
      this.view = view;

      // Runs inside the constructor, so every component has both providers before it can be used
      // for inject().
      initialize(appComponent, view);
    }

    @CanIgnoreReturnValue
    public final FhrDashModel injectModel(FhrDashModel instance) {
      // Each AppComponent call goes through checkNotNullFromComponent, so a null Gson or
      // Application throws NullPointerException rather than being stored.
      FhrDashModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      FhrDashModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final FhrDashPresenter injectPresenter(FhrDashPresenter instance) {
      // Four services come from the AppComponent each time a presenter is built; with the
      // DoubleCheck wrapper that happens once per component.
      FhrDashPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      FhrDashPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      FhrDashPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      FhrDashPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public final void initialize(final AppComponent appComponent, final FhrDashContract.View viewParam) {
      // Ids 1 and 0 pick the model and presenter branches. DoubleCheck memoizes each provider, so
      // get() builds its object once and then returns it.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<FhrDashModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<FhrDashPresenter>(self, 0));
    }

    @Override
    public void inject(FhrDashBoardFragment fhrDashBoardFragment) {
      injectFragmentMembers(fhrDashBoardFragment);
    }

    @CanIgnoreReturnValue
    public final FhrDashBoardFragment injectFragmentMembers(FhrDashBoardFragment instance) {
      // The fragment's presenter field is set to the cached presenter; injecting a second fragment
      // through the same component gives it that same presenter and model.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final FhrDashComponentImpl component;

      public final int id;

      public SwitchingProvider(FhrDashComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.FhrDashPresenter 
          // Example: on a fresh component, this line calls modelProvider.get(), which runs case 1,
          // builds the model and caches it; the presenter is then built from that model and
          // component.view and returned for DoubleCheck to cache.
          return (T) component.injectPresenter(FhrDashPresenter_Factory.newFhrDashPresenter(component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.FhrDashModel 
          return (T) component.injectModel(FhrDashModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
