/*
 * Builds the presenter graph for two fat-scale test activities. The Builder requires both the view
 * and the AppComponent, and build() creates a component holding two cached providers. On first
 * use, the model is made from the repository manager and given Gson and Application. The presenter
 * is then made from that model and the stored view, and given four app services. Both inject
 * methods put that one cached presenter into the activity's mPresenter, so the two activities
 * share it within one component.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.FatScaleTestContract.Model;
import com.welsanex.lepucare.mvp.contract.FatScaleTestContract.View;
import com.welsanex.lepucare.mvp.contract.FatScaleTestContract;
import com.welsanex.lepucare.mvp.model.FatScaleTestModel;
import com.welsanex.lepucare.mvp.model.FatScaleTestModel_Factory;
import com.welsanex.lepucare.mvp.model.FatScaleTestModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.FatScaleTestPresenter;
import com.welsanex.lepucare.mvp.presenter.FatScaleTestPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.FatScaleTestPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleTestActivity;
import com.welsanex.lepucare.mvp.ui.activity.FatScaleTestActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerFatScaleTestComponent {
  // Returns a fresh builder. Separate builders produce separate components with their own cached
  // presenter.
  public static FatScaleTestComponent.Builder builder() {
    return new Builder();
  }

  // Setters reject null at once, and a second call overwrites the earlier value.
  public static final class Builder implements FatScaleTestComponent.Builder {
    public FatScaleTestContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FatScaleTestComponent build() {
      // A skipped setter makes build() throw IllegalStateException naming the missing type, so the
      // component is never half-initialised.
      Preconditions.checkBuilderRequirement(view, FatScaleTestContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FatScaleTestComponentImpl(appComponent, view);
    }

    @Override
    public Builder view(FatScaleTestContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  public static final class FatScaleTestComponentImpl implements FatScaleTestComponent {
    public final AppComponent appComponent;

    public final FatScaleTestContract.View view;

    /**
     * Passed to each SwitchingProvider so it can call back into this component's inject helpers
     * and read the view.
     */
    public final FatScaleTestComponentImpl fatScaleTestComponentImpl = this;

    public Provider<FatScaleTestModel> fatScaleTestModelProvider;

    public Provider<FatScaleTestPresenter> fatScaleTestPresenterProvider;

    private FatScaleTestComponentImpl(AppComponent appComponentParam,
        FatScaleTestContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final FatScaleTestContract.View viewParam) {
      // id 1 is the model and id 0 the presenter. Both are lazy, so the presenter provider can
      // refer to the model provider regardless of assignment order.
      this.fatScaleTestModelProvider = DoubleCheck.provider(new SwitchingProvider<FatScaleTestModel>(fatScaleTestComponentImpl, 1));
      this.fatScaleTestPresenterProvider = DoubleCheck.provider(new SwitchingProvider<FatScaleTestPresenter>(fatScaleTestComponentImpl, 0));
    }

    @Override
    public void inject(BodyFatScaleTestActivity activity) {
      injectBodyFatScaleTestActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BodyFatScaleTestActivity injectBodyFatScaleTestActivity(BodyFatScaleTestActivity instance) {
      // The first injection creates and caches the presenter. The second activity type gets the
      // same instance from this component.
      BaseActivity_MembersInjector.injectMPresenter(instance, fatScaleTestPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(FatScaleTestActivity activity) {
      injectFatScaleTestActivity(activity);
    }

    @CanIgnoreReturnValue
    public final FatScaleTestActivity injectFatScaleTestActivity(FatScaleTestActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, fatScaleTestPresenterProvider.get());
      return instance;
    }

    /**
     * The model's constructor runs first, and only afterwards do Gson and Application arrive on
     * its fields.
     */
    @CanIgnoreReturnValue
    public final FatScaleTestModel injectFatScaleTestModel(FatScaleTestModel instance) {
      FatScaleTestModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      FatScaleTestModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Each of the four services goes through checkNotNullFromComponent, so a null from the
     * AppComponent throws before the presenter is cached.
     */
    @CanIgnoreReturnValue
    public final FatScaleTestPresenter injectFatScaleTestPresenter(FatScaleTestPresenter instance) {
      FatScaleTestPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      FatScaleTestPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      FatScaleTestPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      FatScaleTestPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final FatScaleTestComponentImpl fatScaleTestComponentImpl;

      public final int id;

      public SwitchingProvider(FatScaleTestComponentImpl fatScaleTestComponentImpl, int id) {
        this.fatScaleTestComponentImpl = fatScaleTestComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first get() on the presenter provider runs case 0. That triggers case 1
        // once to build and cache the model, then constructs and caches the presenter.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.FatScaleTestPresenter 
          return (T) fatScaleTestComponentImpl.injectFatScaleTestPresenter(FatScaleTestPresenter_Factory.newFatScaleTestPresenter((FatScaleTestContract.Model) fatScaleTestComponentImpl.fatScaleTestModelProvider.get(), fatScaleTestComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.FatScaleTestModel 
          return (T) fatScaleTestComponentImpl.injectFatScaleTestModel(FatScaleTestModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(fatScaleTestComponentImpl.appComponent.repositoryManager())));

          // initialize only creates ids 0 and 1. Any other value throws AssertionError carrying
          // the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
