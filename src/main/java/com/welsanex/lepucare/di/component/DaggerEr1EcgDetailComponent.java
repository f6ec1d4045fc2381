/*
 * Provides Er1EcgDetailActivity with its presenter through Dagger. The types bound are the
 * Er1EcgList contract view, model and presenter, so the detail screen receives an
 * Er1EcgListPresenter. The Builder takes an AppComponent and an Er1EcgListContract.View, and the
 * impl keeps memoized providers for model and presenter. Injection asks for the presenter, whose
 * provider first builds the model from the repository manager with Gson and Application injected.
 * The presenter is then built from model and view and given the error handler, Application, image
 * loader and app manager.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Er1EcgListContract;
import com.welsanex.lepucare.mvp.model.Er1EcgListModel;
import com.welsanex.lepucare.mvp.model.Er1EcgListModel_Factory;
import com.welsanex.lepucare.mvp.model.Er1EcgListModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity;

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
public final class DaggerEr1EcgDetailComponent {
  // Every call yields an independent Builder that starts with both fields unset.
  public static Er1EcgDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Er1EcgDetailComponent.Builder {
    public AppComponent appComponent;

    /**
     * Typed as the Er1EcgList contract view, not a detail-specific one, because the component
     * binds the list presenter.
     */
    public Er1EcgListContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(Er1EcgListContract.View view) {
      // Rejects null with a NullPointerException at the setter.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Er1EcgDetailComponent build() {
      // Throws IllegalStateException when a required setter was skipped; the view requirement is
      // checked before appComponent.
      Preconditions.checkBuilderRequirement(view, Er1EcgListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Er1EcgDetailComponentImpl(appComponent, view);
    }
  }

  public static final class Er1EcgDetailComponentImpl implements Er1EcgDetailComponent {
    /**
     * Self-reference given to the SwitchingProviders so they can use this component's providers
     * and view.
     */
    public final Er1EcgDetailComponentImpl er1EcgDetailComponentImpl = this;

    public Provider<Er1EcgListModel> modelProvider;

    public Provider<Er1EcgListPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final Er1EcgListContract.View view;

    private Er1EcgDetailComponentImpl(AppComponent appComponent,
        Er1EcgListContract.View viewParam) {

      this.appComponent = appComponent;
      this.view = viewParam;
      // Sets up the lazy providers; no model or presenter exists until the first get.
      initialize(appComponent, viewParam);

    }

    @CanIgnoreReturnValue
    public final Er1EcgListModel injectModel(Er1EcgListModel instance) {
      // Gson and Application are set on the model after it is constructed; a null from
      // AppComponent raises a NullPointerException.
      Er1EcgListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er1EcgListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1EcgListPresenter injectPresenter(Er1EcgListPresenter instance) {
      // Four AppComponent bindings are field-injected into the already constructed presenter; each
      // is null-checked.
      Er1EcgListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er1EcgListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er1EcgListPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er1EcgListPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @Override
    public void inject(Er1EcgDetailActivity activity) {
      injectActivity(activity);
    }

    public final void initialize(final AppComponent appComponent,
        final Er1EcgListContract.View viewParam) {
      // DoubleCheck makes each provider return one instance per component; injecting twice with
      // one component yields the same Er1EcgListPresenter. Id 1 selects the model case and id 0
      // the presenter case.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(er1EcgDetailComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(er1EcgDetailComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    public final Er1EcgDetailActivity injectActivity(Er1EcgDetailActivity instance) {
      // Sets the activity's presenter field, building the presenter and model on the first call
      // only.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * A single provider class covers both bindings, selected by switchingId.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Er1EcgDetailComponentImpl er1EcgDetailComponentImpl;

      public final int switchingId;

      public SwitchingProvider(Er1EcgDetailComponentImpl er1EcgDetailComponentImpl, int switchingId) {
        this.er1EcgDetailComponentImpl = er1EcgDetailComponentImpl;
        this.switchingId = switchingId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchingId) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter 
          // Gets the model through modelProvider, so presenter and component share one model
          // instance.
          return (T) er1EcgDetailComponentImpl.injectPresenter(Er1EcgListPresenter_Factory.newInstance(er1EcgDetailComponentImpl.modelProvider.get(), er1EcgDetailComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.Er1EcgListModel 
          // The model receives the repository manager through its constructor and the rest through
          // injectModel.
          return (T) er1EcgDetailComponentImpl.injectModel(Er1EcgListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(er1EcgDetailComponentImpl.appComponent.repositoryManager())));

          // Ids other than 0 and 1 are never created here; one would throw an AssertionError
          // holding the id.
          default: throw new AssertionError(switchingId);
        }
      }
    }
  }
}
