/*
 * Builds the presenter graph for three fat-scale detail activities. The Builder needs both the
 * view and the AppComponent before build() succeeds. The component then creates two cached
 * providers: a model built from the repository manager, and a presenter combining that model with
 * the stored view. Each inject method puts the same cached presenter into the activity's
 * mPresenter. As a result, every activity injected through one component instance shares a single
 * presenter and model, while a new builder gives a new pair.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract.Model;
import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract.View;
import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract;
import com.welsanex.lepucare.mvp.model.FatScaleDetailInfoModel;
import com.welsanex.lepucare.mvp.model.FatScaleDetailInfoModel_Factory;
import com.welsanex.lepucare.mvp.model.FatScaleDetailInfoModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.FatScaleDetailInfoPresenter;
import com.welsanex.lepucare.mvp.presenter.FatScaleDetailInfoPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.FatScaleDetailInfoPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleDetailActivity;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleDetailInfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.FatScaleDetailInfoActivity;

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
public final class DaggerFatScaleDetailInfoComponent {
  // Each call returns a fresh builder with both values unset.
  public static FatScaleDetailInfoComponent.Builder builder() {
    return new Builder();
  }

  // Both setters reject null at once. build() then checks that neither was skipped.
  public static final class Builder implements FatScaleDetailInfoComponent.Builder {
    public FatScaleDetailInfoContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FatScaleDetailInfoComponent build() {
      // A missing view or AppComponent makes build() throw IllegalStateException naming that type,
      // before any object is created.
      Preconditions.checkBuilderRequirement(view, FatScaleDetailInfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FatScaleDetailInfoComponentImpl(appComponent, view);
    }

    @Override
    public Builder view(FatScaleDetailInfoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  // Holds the view and AppComponent for its whole life, and the providers read them lazily.
  public static final class FatScaleDetailInfoComponentImpl implements FatScaleDetailInfoComponent {
    public final AppComponent appComponent;

    public final FatScaleDetailInfoContract.View view;

    /**
     * This self reference is handed to the SwitchingProviders so they can reach the view, the
     * AppComponent and the inject helpers.
     */
    public final FatScaleDetailInfoComponentImpl fatScaleDetailInfoComponentImpl = this;

    public Provider<FatScaleDetailInfoModel> fatScaleDetailInfoModelProvider;

    public Provider<FatScaleDetailInfoPresenter> fatScaleDetailInfoPresenterProvider;

    private FatScaleDetailInfoComponentImpl(AppComponent appComponentParam,
        FatScaleDetailInfoContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final FatScaleDetailInfoContract.View viewParam) {
      // id 1 builds the model and id 0 the presenter. Neither runs until a get() call, so
      // assignment order is irrelevant.
      this.fatScaleDetailInfoModelProvider = DoubleCheck.provider(new SwitchingProvider<FatScaleDetailInfoModel>(fatScaleDetailInfoComponentImpl, 1));
      this.fatScaleDetailInfoPresenterProvider = DoubleCheck.provider(new SwitchingProvider<FatScaleDetailInfoPresenter>(fatScaleDetailInfoComponentImpl, 0));
    }

    @Override
    public void inject(BodyFatScaleDetailActivity activity) {
      injectBodyFatScaleDetailActivity(activity);
    }

    /**
     * All three activity inject methods read the same provider. After the first call creates the
     * presenter, later activities receive that identical instance.
     */
    @CanIgnoreReturnValue
    public final BodyFatScaleDetailActivity injectBodyFatScaleDetailActivity(
        BodyFatScaleDetailActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, fatScaleDetailInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(FatScaleDetailInfoActivity activity) {
      injectFatScaleDetailInfoActivity(activity);
    }

    /**
     * Works the same way as the body-fat detail activity: only the base class's mPresenter field
     * is set.
     */
    @CanIgnoreReturnValue
    public final FatScaleDetailInfoActivity injectFatScaleDetailInfoActivity(
        FatScaleDetailInfoActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, fatScaleDetailInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(BodyFatScaleDetailInfoActivity activity) {
      injectBodyFatScaleDetailInfoActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BodyFatScaleDetailInfoActivity injectBodyFatScaleDetailInfoActivity(
        BodyFatScaleDetailInfoActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, fatScaleDetailInfoPresenterProvider.get());
      return instance;
    }

    /**
     * Sets Gson and Application after construction. checkNotNullFromComponent throws if the
     * AppComponent returns null.
     */
    @CanIgnoreReturnValue
    public final FatScaleDetailInfoModel injectFatScaleDetailInfoModel(FatScaleDetailInfoModel instance) {
      FatScaleDetailInfoModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      FatScaleDetailInfoModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Sets four AppComponent services on the presenter's fields. This runs inside case 0, so it
     * happens once per component.
     */
    @CanIgnoreReturnValue
    public final FatScaleDetailInfoPresenter injectFatScaleDetailInfoPresenter(
        FatScaleDetailInfoPresenter instance) {
      FatScaleDetailInfoPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      FatScaleDetailInfoPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      FatScaleDetailInfoPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      FatScaleDetailInfoPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Dispatches on the fixed id to build either binding. The DoubleCheck wrapper around it makes
     * each build happen only once.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final FatScaleDetailInfoComponentImpl fatScaleDetailInfoComponentImpl;

      public final int id;

      public SwitchingProvider(FatScaleDetailInfoComponentImpl fatScaleDetailInfoComponentImpl, int id) {
        this.fatScaleDetailInfoComponentImpl = fatScaleDetailInfoComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Trace: the first presenter get() runs case 0, which asks the model provider. That runs
        // case 1 once and caches the model. Then the presenter is constructed, has its fields set
        // and is cached.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.FatScaleDetailInfoPresenter 
          // The cast to the contract Model type matches the parameter type the presenter factory
          // expects.
          return (T) fatScaleDetailInfoComponentImpl.injectFatScaleDetailInfoPresenter(FatScaleDetailInfoPresenter_Factory.newInstance((FatScaleDetailInfoContract.Model) fatScaleDetailInfoComponentImpl.fatScaleDetailInfoModelProvider.get(), fatScaleDetailInfoComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.FatScaleDetailInfoModel 
          return (T) fatScaleDetailInfoComponentImpl.injectFatScaleDetailInfoModel(FatScaleDetailInfoModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(fatScaleDetailInfoComponentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are ever created here. Any other id throws AssertionError with its
          // value.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
