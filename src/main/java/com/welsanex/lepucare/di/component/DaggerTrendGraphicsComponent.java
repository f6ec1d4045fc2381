/*
 * Wires up TrendGraphicsActivity with a TrendGraphicsPresenter and a TrendGraphicsModel, from the
 * activity's TrendGraphicsContract view and the app-wide AppComponent given to the builder. The
 * component keeps one DoubleCheck-cached provider for each object, so neither is created before
 * the first request and each is created at most once per component. The model is constructed from
 * the repository manager and then receives Gson and the Application. The presenter is constructed
 * from that model and the view and then receives the error handler, Application, image loader and
 * app manager. Injection places the presenter in the activity through the BaseActivity injector.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.TrendGraphicsContract;
import com.welsanex.lepucare.mvp.model.TrendGraphicsModel;
import com.welsanex.lepucare.mvp.model.TrendGraphicsModel_Factory;
import com.welsanex.lepucare.mvp.model.TrendGraphicsModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.TrendGraphicsPresenter;
import com.welsanex.lepucare.mvp.presenter.TrendGraphicsPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.TrendGraphicsPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity;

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
public final class DaggerTrendGraphicsComponent {
  public static TrendGraphicsComponent.Builder builder() {
    return new Builder();
  }

  // Each setter rejects null immediately, and build() rejects a builder on which either setter was
  // never called.
  public static final class Builder implements TrendGraphicsComponent.Builder {
    public TrendGraphicsContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(TrendGraphicsContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TrendGraphicsComponent build() {
      // A missing view is reported before a missing AppComponent, since the view check runs first.
      Preconditions.checkBuilderRequirement(view, TrendGraphicsContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TrendGraphicsComponentImpl(appComponent, view);
    }
  }

  public static final class TrendGraphicsComponentImpl implements TrendGraphicsComponent {
    /**
     * Handed to each SwitchingProvider so its get() can reach this component's providers and
     * fields.
     */
    public final TrendGraphicsComponentImpl self = this;

    public Provider<TrendGraphicsModel> modelProvider;

    public Provider<TrendGraphicsPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final TrendGraphicsContract.View view;

    private TrendGraphicsComponentImpl(AppComponent appComponentParam,
        TrendGraphicsContract.View viewParam) {

      appComponent = appComponentParam;
      view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final TrendGraphicsContract.View viewParam) {
      // Id 1 builds the model and id 0 the presenter; DoubleCheck stores the first result so every
      // later get() on either provider returns that same object.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<TrendGraphicsModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<TrendGraphicsPresenter>(self, 0));
    }

    @Override
    public void inject(TrendGraphicsActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final TrendGraphicsModel injectModel(TrendGraphicsModel instance) {
      // Every AppComponent value passes through Preconditions.checkNotNullFromComponent, so a null from the app graph
      // fails here instead of being stored in the model.
      TrendGraphicsModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      TrendGraphicsModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final TrendGraphicsPresenter injectPresenter(TrendGraphicsPresenter instance) {
      // The presenter takes its error handler, Application, image loader and app manager from the
      // AppComponent, and each is checked for null before it is set.
      TrendGraphicsPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      TrendGraphicsPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      TrendGraphicsPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      TrendGraphicsPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final TrendGraphicsActivity injectActivity(TrendGraphicsActivity instance) {
      // The first inject builds the model and then the presenter; injecting again through this
      // component reuses the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Both bindings share this class; switchId decides which branch get() runs, and any other id
     * throws AssertionError with that id.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final TrendGraphicsComponentImpl componentImpl;

      public final int switchId;

      public SwitchingProvider(TrendGraphicsComponentImpl componentImpl, int switchId) {
        this.componentImpl = componentImpl;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0: // com.welsanex.lepucare.mvp.presenter.TrendGraphicsPresenter 
          // The model comes from modelProvider, so the presenter always gets the component's
          // single cached model.
          return (T) componentImpl.injectPresenter(TrendGraphicsPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.TrendGraphicsModel 
          // The repository manager is the only constructor argument; Gson and the Application are
          // added afterwards by injectModel.
          return (T) componentImpl.injectModel(TrendGraphicsModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(switchId);
        }
      }
    }
  }
}
