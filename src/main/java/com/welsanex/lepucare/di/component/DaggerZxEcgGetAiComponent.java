/*
 * Wires the ZxEcgGetAi screen: a builder takes AppComponent and the view, and the component builds
 * a model from the repository manager, passes it with the view to a presenter, fills both with
 * app-wide services, and gives the presenter to the activity. Model and presenter come from one
 * switching provider keyed by id and are cached, so a component instance creates at most one of
 * each. Requesting the presenter the first time also creates the model, because the presenter is
 * built from the cached model.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.ZxEcgGetAiContract.Model;
import com.welsanex.lepucare.mvp.contract.ZxEcgGetAiContract.View;
import com.welsanex.lepucare.mvp.contract.ZxEcgGetAiContract;
import com.welsanex.lepucare.mvp.model.ZxEcgGetAiModel;
import com.welsanex.lepucare.mvp.model.ZxEcgGetAiModel_Factory;
import com.welsanex.lepucare.mvp.model.ZxEcgGetAiModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ZxEcgGetAiPresenter;
import com.welsanex.lepucare.mvp.presenter.ZxEcgGetAiPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ZxEcgGetAiPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.ZxEcgGetAiActivity;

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
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerZxEcgGetAiComponent {
  // Both appComponent and zxEcgGetAiView must be called on the returned builder before build(), or
  // build() throws.
  public static ZxEcgGetAiComponent.Builder builder() {
    return new Builder();
  }

  // Constructed only through Builder.build(), after both inputs have passed their null and
  // presence checks.
  public static final class ZxEcgGetAiComponentImpl implements ZxEcgGetAiComponent {
    /**
     * Passed to each SwitchingProvider so that get() can read this instance's view, appComponent
     * and model provider.
     */
    public final ZxEcgGetAiComponentImpl zxEcgGetAiComponentImpl = this;

    public final AppComponent appComponent;

    public final ZxEcgGetAiContract.View view;

    /**
     * Filled by initialize() during construction; before that it is null, but nothing can call
     * get() until the constructor finishes.
     */
    public Provider<ZxEcgGetAiModel> modelProvider;

    public Provider<ZxEcgGetAiPresenter> presenterProvider;

    private ZxEcgGetAiComponentImpl(AppComponent appComponentParam,
        ZxEcgGetAiContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final ZxEcgGetAiContract.View viewParam) {
      // DoubleCheck caches the first value, so every later get() returns the same model or
      // presenter. Id 1 builds the model and id 0 the presenter, matching the cases in
      // SwitchingProvider.get().
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<ZxEcgGetAiModel>(zxEcgGetAiComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<ZxEcgGetAiPresenter>(zxEcgGetAiComponentImpl, 0));
    }

    @Override
    public void injectZxEcgGetAiActivity(ZxEcgGetAiActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final ZxEcgGetAiActivity injectActivity(ZxEcgGetAiActivity instance) {
      // The presenter is shared across activities injected by the same component, because its
      // provider caches the first instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ZxEcgGetAiModel injectModelMembers(ZxEcgGetAiModel instance) {
      // Set after the model has been constructed with the repository manager.
      ZxEcgGetAiModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ZxEcgGetAiModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final ZxEcgGetAiPresenter injectPresenterMembers(ZxEcgGetAiPresenter instance) {
      // A null from any of these four accessors throws NullPointerException before the presenter
      // is returned.
      ZxEcgGetAiPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ZxEcgGetAiPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ZxEcgGetAiPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ZxEcgGetAiPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ZxEcgGetAiComponentImpl zxEcgGetAiComponentImpl;

      public final int id;

      public SwitchingProvider(ZxEcgGetAiComponentImpl zxEcgGetAiComponentImpl, int id) {
        this.zxEcgGetAiComponentImpl = zxEcgGetAiComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id other than 0 or 1 throws AssertionError; only these two are created in
        // initialize().
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.ZxEcgGetAiPresenter 
          // The model is cast to ZxEcgGetAiContract.Model because the presenter factory takes the
          // contract, not the concrete class.
          return (T) zxEcgGetAiComponentImpl.injectPresenterMembers(ZxEcgGetAiPresenter_Factory.newInstance((ZxEcgGetAiContract.Model) zxEcgGetAiComponentImpl.modelProvider.get(), zxEcgGetAiComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.ZxEcgGetAiModel 
          // The repository manager must be non-null, or NullPointerException is thrown before the
          // model exists.
          return (T) zxEcgGetAiComponentImpl.injectModelMembers(ZxEcgGetAiModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(zxEcgGetAiComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder implements ZxEcgGetAiComponent.Builder {
    public ZxEcgGetAiContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public Builder zxEcgGetAiView(ZxEcgGetAiContract.View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public ZxEcgGetAiComponent build() {
      // A missing view or app component throws IllegalStateException, with the view checked first.
      Preconditions.checkBuilderRequirement(view, ZxEcgGetAiContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ZxEcgGetAiComponentImpl(appComponent, view);
    }
  }
}
