/*
 * Builds the object graph for the Er1 diagnosis screen. A builder collects the screen's view and
 * the app-wide AppComponent, and build() turns them into a component. The component makes an
 * Er1DiagnosisModel from the app component's repository manager, then an Er1DiagnosisPresenter
 * from that model and the view. Each object's remaining fields are filled from the app component
 * after it is constructed. Both objects sit behind memoizing providers, so one component makes at
 * most one model and one presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Er1DiagnosisContract.View;
import com.welsanex.lepucare.mvp.contract.Er1DiagnosisContract;
import com.welsanex.lepucare.mvp.model.Er1DiagnosisModel;
import com.welsanex.lepucare.mvp.model.Er1DiagnosisModel_Factory;
import com.welsanex.lepucare.mvp.model.Er1DiagnosisModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1DiagnosisPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1DiagnosisPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1DiagnosisPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Er1DiagnosisActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEr1DiagnosisComponent {
  // Returns a new, empty builder on each call; builders share no state, so two builds give two
  // independent components, each with its own cached model and presenter.
  public static Er1DiagnosisComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Er1DiagnosisComponent.Builder {
    /**
     * Stays null until view() runs, and build() refuses to continue while it is null.
     */
    public Er1DiagnosisContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(Er1DiagnosisContract.View view) {
      // checkNotNull throws NullPointerException right away on a null view, so the error shows up
      // here and not later inside the presenter; calling view() again replaces the earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected the same way as in view(); returning this lets the two setters be chained
      // in either order before build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Er1DiagnosisComponent build() {
      // Each requirement check throws IllegalStateException naming the type whose setter was never
      // called, so a half-filled component is never created.
      Preconditions.checkBuilderRequirement(view, Er1DiagnosisContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor takes the app component first and then the view, whatever order the
      // setters were called in.
      return new Er1DiagnosisComponentImpl(appComponent, view);
    }
  }

  public static final class Er1DiagnosisComponentImpl implements Er1DiagnosisComponent {
    public final AppComponent appComponent;

    public final Er1DiagnosisContract.View view;

    /**
     * Set by a field initializer, which Java runs before the constructor body, so it is already
     * non-null when initialize() passes it to the providers.
     */
    public final Er1DiagnosisComponentImpl er1DiagnosisComponentImpl = this;

    public Provider<Er1DiagnosisModel> modelProvider;

    public Provider<Er1DiagnosisPresenter> presenterProvider;

    private Er1DiagnosisComponentImpl(AppComponent appComponentParam,
        Er1DiagnosisContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;

      // Must run after both fields are assigned, because the providers it creates read
      // appComponent and view when first asked for a value.
      initialize(appComponentParam, viewParam);
    }

    public final void initialize(AppComponent appComponentParam,
        final Er1DiagnosisContract.View viewParam) {
      // Id 1 picks the model branch of SwitchingProvider; DoubleCheck makes the first get() build
      // the model and every later get() return that same object.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(er1DiagnosisComponentImpl, 1));
      // Id 0 picks the presenter branch. Assignment order does not matter here: the presenter
      // branch reads modelProvider only when get() runs, and by then both fields are set.
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(er1DiagnosisComponentImpl, 0));
    }

    @Override
    public void inject(Er1DiagnosisActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final Er1DiagnosisActivity injectActivity(Er1DiagnosisActivity instance) {
      // The first call here creates the model and then the presenter; later injections with this
      // component reuse the cached presenter.
      // The activity does not extend BaseActivity<P> and has no presenter field, so no presenter is injected.
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1DiagnosisModel injectModel(Er1DiagnosisModel instance) {
      Er1DiagnosisModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er1DiagnosisModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1DiagnosisPresenter injectPresenter(Er1DiagnosisPresenter instance) {
      Er1DiagnosisPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er1DiagnosisPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er1DiagnosisPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er1DiagnosisPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * A single Provider class serves both bindings and picks what to build by id. Each instance is
     * wrapped in DoubleCheck, so its branch runs at most once per component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Er1DiagnosisComponentImpl er1DiagnosisComponentImpl;

      public final int id;

      public SwitchingProvider(Er1DiagnosisComponentImpl er1DiagnosisComponentImpl, int id) {
        this.er1DiagnosisComponentImpl = er1DiagnosisComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Trace of a first presenter request: id 0 calls modelProvider.get(), which reaches id 1,
        // builds the model from the repository manager, injects it and caches it. The presenter is
        // then built from that model and the view, injected, and cached. A second request returns
        // the cached presenter without running either branch.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Er1DiagnosisPresenter
          return (T) er1DiagnosisComponentImpl.injectPresenter(Er1DiagnosisPresenter_Factory.newPresenter(er1DiagnosisComponentImpl.modelProvider.get(), er1DiagnosisComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.Er1DiagnosisModel
          return (T) er1DiagnosisComponentImpl.injectModel(Er1DiagnosisModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(er1DiagnosisComponentImpl.appComponent.repositoryManager())));

          // Reached for any id other than 0 or 1; the bad id is carried in the AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
