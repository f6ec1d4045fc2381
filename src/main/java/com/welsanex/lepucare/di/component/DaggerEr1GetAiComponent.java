/*
 * Hands Er1GetAiActivity its presenter through Dagger, using an AppComponent and an
 * Er1GetAiContract.View taken by the Builder. The impl holds memoized providers for Er1GetAiModel
 * and Er1GetAiPresenter. inject asks for the presenter, and building the presenter first asks for
 * the model. The model is created from the repository manager and given Gson and the Application.
 * The presenter is created through newEr1GetAiPresenter from model and view, then given the error
 * handler, Application, image loader and app manager.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Er1GetAiContract;
import com.welsanex.lepucare.mvp.model.Er1GetAiModel;
import com.welsanex.lepucare.mvp.model.Er1GetAiModel_Factory;
import com.welsanex.lepucare.mvp.model.Er1GetAiModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1GetAiPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1GetAiPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1GetAiPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Er1GetAiActivity;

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
public final class DaggerEr1GetAiComponent {
  // Fresh Builder per call; appComponent and view must both be supplied before build.
  public static Er1GetAiComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Er1GetAiComponent.Builder {
    public AppComponent appComponent;

    public Er1GetAiContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws a NullPointerException immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(Er1GetAiContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Er1GetAiComponent build() {
      // Missing inputs cause an IllegalStateException, with the view checked before appComponent.
      Preconditions.checkBuilderRequirement(view, Er1GetAiContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Er1GetAiComponentImpl(appComponent, view);
    }
  }

  public static final class Er1GetAiComponentImpl implements Er1GetAiComponent {
    /**
     * Gives each SwitchingProvider a handle on this component's fields and inject methods.
     */
    public final Er1GetAiComponentImpl er1GetAiComponentImpl = this;

    public Provider<Er1GetAiModel> modelProvider;

    public Provider<Er1GetAiPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final Er1GetAiContract.View view;

    private Er1GetAiComponentImpl(AppComponent appComponent, Er1GetAiContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      // Installs the two lazy providers so that inject can use them as soon as the constructor
      // returns.
      initialize(appComponent, viewParam);

    }

    @CanIgnoreReturnValue
    public final Er1GetAiModel injectModel(Er1GetAiModel instance) {
      // Field injection of Gson and Application into the model; AppComponent must return non-null
      // values.
      Er1GetAiModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er1GetAiModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1GetAiPresenter injectPresenter(Er1GetAiPresenter instance) {
      // The presenter gets these four bindings after construction; a null from AppComponent throws
      // a NullPointerException.
      Er1GetAiPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er1GetAiPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er1GetAiPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er1GetAiPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @Override
    public void inject(Er1GetAiActivity activity) {
      injectActivity(activity);
    }

    public final void initialize(final AppComponent appComponent,
        final Er1GetAiContract.View viewParam) {
      // DoubleCheck caches results per component instance, so all inject calls through one
      // component share a single presenter and model. Ids 1 and 0 pick model and presenter in
      // SwitchingProvider.get.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(er1GetAiComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(er1GetAiComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    public final Er1GetAiActivity injectActivity(Er1GetAiActivity instance) {
      // The first call builds the presenter chain; later calls reuse the cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Provider that builds either binding depending on switchingId.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Er1GetAiComponentImpl er1GetAiComponentImpl;

      public final int switchingId;

      public SwitchingProvider(Er1GetAiComponentImpl er1GetAiComponentImpl, int switchingId) {
        this.er1GetAiComponentImpl = er1GetAiComponentImpl;
        this.switchingId = switchingId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchingId) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Er1GetAiPresenter 
          // Reads the model through modelProvider, so the presenter gets the component's single
          // cached model.
          return (T) er1GetAiComponentImpl.injectPresenter(Er1GetAiPresenter_Factory.newEr1GetAiPresenter(er1GetAiComponentImpl.modelProvider.get(), er1GetAiComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.Er1GetAiModel 
          // Repository manager via the constructor, then Gson and Application via injectModel.
          return (T) er1GetAiComponentImpl.injectModel(Er1GetAiModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(er1GetAiComponentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are created in initialize; any other id throws an AssertionError
          // carrying it.
          default: throw new AssertionError(switchingId);
        }
      }
    }
  }
}
