/*
 * Supplies Er1CaptureActivity with its presenter through Dagger, built from an AppComponent and an
 * Er1CaptureContract.View. The Builder collects both inputs. The component impl holds two memoized
 * providers, one for the model and one for the presenter. Injecting the activity asks for the
 * presenter, which in turn asks for the model. The model is created from the repository manager
 * and given Gson and the Application. The presenter is created from model and view, then given the
 * error handler, Application, image loader and app manager.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Er1CaptureContract;
import com.welsanex.lepucare.mvp.model.Er1CaptureModel;
import com.welsanex.lepucare.mvp.model.Er1CaptureModel_Factory;
import com.welsanex.lepucare.mvp.model.Er1CaptureModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1CapturePresenter;
import com.welsanex.lepucare.mvp.presenter.Er1CapturePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1CapturePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Er1CaptureActivity;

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
public final class DaggerEr1CaptureComponent {
  // Returns a new Builder each time; nothing is shared between builders.
  public static Er1CaptureComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Er1CaptureComponent.Builder {
    public AppComponent appComponent;

    public Er1CaptureContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws a NullPointerException on null, so a null AppComponent fails at this
      // call.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(Er1CaptureContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Er1CaptureComponent build() {
      // build fails with IllegalStateException if view or appComponent was never set; view is
      // checked first.
      Preconditions.checkBuilderRequirement(view, Er1CaptureContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Er1CaptureComponentImpl(appComponent, view);
    }
  }

  public static final class Er1CaptureComponentImpl implements Er1CaptureComponent {
    /**
     * Passed to each SwitchingProvider so the providers can call back into this component.
     */
    public final Er1CaptureComponentImpl er1CaptureComponentImpl = this;

    public Provider<Er1CaptureModel> modelProvider;

    public Provider<Er1CapturePresenter> presenterProvider;

    public final AppComponent appComponent;

    public final Er1CaptureContract.View view;

    private Er1CaptureComponentImpl(AppComponent appComponent, Er1CaptureContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      // Creates the providers before the constructor returns; nothing is built yet, since both
      // providers are lazy.
      initialize(appComponent, viewParam);

    }

    @CanIgnoreReturnValue
    public final Er1CaptureModel injectModel(Er1CaptureModel instance) {
      // Field injection of Gson and Application; a null from AppComponent throws a
      // NullPointerException here.
      Er1CaptureModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er1CaptureModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1CapturePresenter injectPresenter(Er1CapturePresenter instance) {
      // These injector methods lack the M prefix used by the other presenters; the four
      // AppComponent bindings are set after construction and each must be non-null.
      Er1CapturePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er1CapturePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er1CapturePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er1CapturePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @Override
    public void inject(Er1CaptureActivity activity) {
      injectActivity(activity);
    }

    public final void initialize(final AppComponent appComponent, final Er1CaptureContract.View viewParam) {
      // DoubleCheck caches the first result, so repeated get calls on one component return the
      // same model and presenter. For example, two inject calls on one component share a
      // presenter. Ids 1 and 0 map to the switch cases below.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(er1CaptureComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(er1CaptureComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    public final Er1CaptureActivity injectActivity(Er1CaptureActivity instance) {
      // Triggers the presenter and model chain on the first call; afterwards the cached presenter
      // is reused.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Single provider type whose switchingId decides whether get builds the presenter or the
     * model.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Er1CaptureComponentImpl er1CaptureComponentImpl;

      public final int switchingId;

      public SwitchingProvider(Er1CaptureComponentImpl er1CaptureComponentImpl, int switchingId) {
        this.er1CaptureComponentImpl = er1CaptureComponentImpl;
        this.switchingId = switchingId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchingId) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Er1CapturePresenter 
          // The model comes from modelProvider, so it is the same memoized instance the component
          // holds.
          return (T) er1CaptureComponentImpl.injectPresenter(Er1CapturePresenter_Factory.newInstance(er1CaptureComponentImpl.modelProvider.get(), er1CaptureComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.Er1CaptureModel 
          // Constructor injection of the repository manager, followed by field injection through
          // injectModel.
          return (T) er1CaptureComponentImpl.injectModel(Er1CaptureModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(er1CaptureComponentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are ever created in initialize; any other value throws an
          // AssertionError with the id.
          default: throw new AssertionError(switchingId);
        }
      }
    }
  }
}
