/*
 * Wires Er1AiAnalysisActivity to its presenter and model through Dagger. The Builder collects an
 * AppComponent and an Er1AiAnalysisContract.View, and the component impl turns them into one
 * lazily built Er1AiAnalysisModel and one Er1AiAnalysisPresenter. Calling inject pulls the
 * presenter provider, which first pulls the model provider. The model is created from the app's
 * repository manager and then given Gson and the Application. The presenter is created from that
 * model and the view, then given the error handler, Application, image loader and app manager.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Er1AiAnalysisContract;
import com.welsanex.lepucare.mvp.model.Er1AiAnalysisModel;
import com.welsanex.lepucare.mvp.model.Er1AiAnalysisModel_Factory;
import com.welsanex.lepucare.mvp.model.Er1AiAnalysisModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1AiAnalysisPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1AiAnalysisPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1AiAnalysisPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Er1AiAnalysisActivity;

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
public final class DaggerEr1AiAnalysisComponent {
  // Each call returns a fresh, empty Builder; both appComponent and view must be set on it before
  // build succeeds.
  public static Er1AiAnalysisComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Er1AiAnalysisComponent.Builder {
    public AppComponent appComponent;

    public Er1AiAnalysisContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with a NullPointerException, so a missing dependency shows up at the
      // setter rather than later inside a provider.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(Er1AiAnalysisContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Er1AiAnalysisComponent build() {
      // Throws IllegalStateException if a setter was never called; view is checked first, so with
      // both unset the error names the View class.
      Preconditions.checkBuilderRequirement(view, Er1AiAnalysisContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Er1AiAnalysisComponentImpl(appComponent, view);
    }
  }

  public static final class Er1AiAnalysisComponentImpl implements Er1AiAnalysisComponent {
    /**
     * Self-reference handed to each SwitchingProvider so the providers can reach this component's
     * fields and inject methods.
     */
    public final Er1AiAnalysisComponentImpl er1AiAnalysisComponentImpl = this;

    public Provider<Er1AiAnalysisModel> modelProvider;

    public Provider<Er1AiAnalysisPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final Er1AiAnalysisContract.View view;

    private Er1AiAnalysisComponentImpl(AppComponent appComponent,
        Er1AiAnalysisContract.View viewParam) {

      this.appComponent = appComponent;
      this.view = viewParam;
      // Providers are created here, so both exist before any inject call can ask for them; they
      // only read appComponent and view when first asked for a value.
      initialize(appComponent, viewParam);

    }

    @CanIgnoreReturnValue
    public final Er1AiAnalysisModel injectModel(Er1AiAnalysisModel instance) {
      // Fills the model's Gson and Application after construction; checkNotNullFromComponent
      // throws a NullPointerException if AppComponent returns null for either.
      Er1AiAnalysisModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er1AiAnalysisModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1AiAnalysisPresenter injectPresenter(Er1AiAnalysisPresenter instance) {
      // Field injection runs after the presenter was constructed with its model and view; each of
      // the four AppComponent bindings must be non-null or a NullPointerException is thrown.
      Er1AiAnalysisPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er1AiAnalysisPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er1AiAnalysisPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er1AiAnalysisPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @Override
    public void inject(Er1AiAnalysisActivity activity) {
      injectActivity(activity);
    }

    public final void initialize(final AppComponent appComponent,
        final Er1AiAnalysisContract.View viewParam) {
      // DoubleCheck memoizes each result, so one component instance builds the model and the
      // presenter once each; injecting two activities through the same component gives both the
      // same presenter. Ids 1 and 0 pick the branches in SwitchingProvider.get.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(er1AiAnalysisComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(er1AiAnalysisComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    public final Er1AiAnalysisActivity injectActivity(Er1AiAnalysisActivity instance) {
      // The first call builds the presenter, and through it the model; later calls return the
      // cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * One provider class serves both bindings and chooses what to build by switchingId.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Er1AiAnalysisComponentImpl er1AiAnalysisComponentImpl;

      public final int switchingId;

      public SwitchingProvider(Er1AiAnalysisComponentImpl er1AiAnalysisComponentImpl, int switchingId) {
        this.er1AiAnalysisComponentImpl = er1AiAnalysisComponentImpl;
        this.switchingId = switchingId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchingId) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Er1AiAnalysisPresenter 
          // Asks modelProvider first, so the presenter receives the memoized model of this same
          // component.
          return (T) er1AiAnalysisComponentImpl.injectPresenter(Er1AiAnalysisPresenter_Factory.createEr1AiAnalysisPresenter(er1AiAnalysisComponentImpl.modelProvider.get(), er1AiAnalysisComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.Er1AiAnalysisModel 
          // The model is built from the AppComponent's repository manager, then receives Gson and
          // Application through injectModel.
          return (T) er1AiAnalysisComponentImpl.injectModel(Er1AiAnalysisModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(er1AiAnalysisComponentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are assigned in initialize; any other id throws an AssertionError
          // carrying that id.
          default: throw new AssertionError(switchingId);
        }
      }
    }
  }
}
