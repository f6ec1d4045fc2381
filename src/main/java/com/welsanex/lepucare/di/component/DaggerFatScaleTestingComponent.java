/*
 * Wires a FatScaleTestingFragment to its presenter: a builder collects the app-wide AppComponent
 * and the screen's view, and build() turns them into a component whose inject() sets the
 * fragment's presenter. The presenter is made on first request from a model, the view and four app
 * services; the model is made from the repository manager, then given Gson and the Application.
 * DoubleCheck caches each one per component, so every inject() on one component receives the same
 * presenter backed by the same model.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.FatScaleTestingContract.View;
import com.welsanex.lepucare.mvp.contract.FatScaleTestingContract;
import com.welsanex.lepucare.mvp.model.FatScaleTestingModel;
import com.welsanex.lepucare.mvp.model.FatScaleTestingModel_Factory;
import com.welsanex.lepucare.mvp.model.FatScaleTestingModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.FatScaleTestingPresenter;
import com.welsanex.lepucare.mvp.presenter.FatScaleTestingPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.FatScaleTestingPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.FatScaleTestingFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFatScaleTestingComponent {
  public static FatScaleTestingComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements FatScaleTestingComponent.Builder {
    public AppComponent appComponent;

    public FatScaleTestingContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FatScaleTestingContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FatScaleTestingComponent build() {
      // Both inputs are required: if a setter was never called, build() throws
      // IllegalStateException naming the missing type, with the view checked before the
      // AppComponent.
      Preconditions.checkBuilderRequirement(view, FatScaleTestingContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FatScaleTestingComponentImpl(appComponent, view);
    }
  }

  public static final class FatScaleTestingComponentImpl implements FatScaleTestingComponent {
    public final AppComponent appComponent;

    public final FatScaleTestingContract.View view;

    /**
     * Field initializers run before the constructor body, so self is already set when initialize()
     * passes it to the providers.
     */
    public final FatScaleTestingComponentImpl self = this;

    public Provider<FatScaleTestingModel> modelProvider;

    public Provider<FatScaleTestingPresenter> presenterProvider;

    private FatScaleTestingComponentImpl(AppComponent appComponent, FatScaleTestingContract.View view) {
      this.appComponent = appComponent;
      this.view = view;

      initialize(appComponent, view);
    }

    @CanIgnoreReturnValue
    public final FatScaleTestingModel injectModel(FatScaleTestingModel instance) {
      // checkNotNullFromComponent turns a null returned by the AppComponent into a
      // NullPointerException, so a model is never left with a missing Gson or Application.
      FatScaleTestingModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      FatScaleTestingModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final FatScaleTestingPresenter injectPresenter(FatScaleTestingPresenter instance) {
      FatScaleTestingPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      FatScaleTestingPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      FatScaleTestingPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      FatScaleTestingPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public final void initialize(final AppComponent appComponent,
        final FatScaleTestingContract.View viewParam) {
      // The id chooses the branch in SwitchingProvider.get(): 1 builds the model, 0 the presenter.
      // DoubleCheck runs that branch at most once per component and returns the cached object on
      // later get() calls.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<FatScaleTestingModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<FatScaleTestingPresenter>(self, 0));
    }

    @Override
    public void inject(FatScaleTestingFragment fatScaleTestingFragment) {
      injectFragmentMembers(fatScaleTestingFragment);
    }

    @CanIgnoreReturnValue
    public final FatScaleTestingFragment injectFragmentMembers(FatScaleTestingFragment instance) {
      // Example: the first inject() calls presenterProvider.get(), which misses the cache and runs
      // case 0; that calls modelProvider.get(), running case 1 to build the model. The finished
      // presenter is cached, so a second fragment injected through this component gets the
      // identical presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * One class serves both bindings by switching on id; it reads the component's fields only
     * inside get(), so the order of the two assignments in initialize() does not matter.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final FatScaleTestingComponentImpl component;

      public final int id;

      public SwitchingProvider(FatScaleTestingComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.FatScaleTestingPresenter 
          return (T) component.injectPresenter(FatScaleTestingPresenter_Factory.newFatScaleTestingPresenter(component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.FatScaleTestingModel 
          return (T) component.injectModel(FatScaleTestingModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
