/*
 * Assembles the objects behind the body fat test result screen. A caller gets a Builder from
 * builder(), supplies the screen's view and the shared AppComponent, and calls build(); the
 * resulting component's inject() fills the activity's presenter field. On first request the
 * presenter is built from a model, and the model is built from the AppComponent's repository
 * manager and then given Gson and the Application. Both model and presenter are cached per
 * component instance, so repeated inject calls on one component share them, while every newly
 * built component starts with none.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatTestResultContract;
import com.welsanex.lepucare.mvp.model.BodyFatTestResultModel;
import com.welsanex.lepucare.mvp.model.BodyFatTestResultModel_Factory;
import com.welsanex.lepucare.mvp.model.BodyFatTestResultModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BodyFatTestResultPresenter;
import com.welsanex.lepucare.mvp.presenter.BodyFatTestResultPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BodyFatTestResultPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatTestResultActivity;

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
public final class DaggerBodyFatTestResultComponent {
  // Each call returns a new, empty Builder, so nothing set on one builder leaks into another.
  public static BodyFatTestResultComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BodyFatTestResultComponent.Builder {
    public BodyFatTestResultContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BodyFatTestResultContract.View view) {
      // Dagger's checkNotNull throws NullPointerException at once on a null view, so the mistake
      // surfaces at the setter rather than later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BodyFatTestResultComponent build() {
      // If view() or appComponent() was never called, these checks throw IllegalStateException
      // naming the missing type before any component exists.
      Preconditions.checkBuilderRequirement(view, BodyFatTestResultContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BodyFatTestResultComponentImpl(appComponent, view);
    }
  }

  public static final class BodyFatTestResultComponentImpl implements BodyFatTestResultComponent {
    public final AppComponent appComponent;

    public final BodyFatTestResultContract.View view;

    /**
     * Self-reference handed to each SwitchingProvider so a provider can reach this component's
     * fields and inject methods.
     */
    public final BodyFatTestResultComponentImpl bodyFatTestResultComponentImpl = this;

    public Provider<BodyFatTestResultModel> modelProvider;

    public Provider<BodyFatTestResultPresenter> presenterProvider;

    private BodyFatTestResultComponentImpl(AppComponent appComponentParam,
        BodyFatTestResultContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Runs after both fields are assigned because the providers created in initialize() read
      // appComponent and view once they are first asked for a value.
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponentParam,
        BodyFatTestResultContract.View viewParam) {
      // DoubleCheck makes the first get() build the object and every later get() on this component
      // return that same instance. Id 1 selects the model branch and id 0 the presenter branch of
      // SwitchingProvider.get().
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(bodyFatTestResultComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(bodyFatTestResultComponentImpl, 0));
    }

    @Override
    public void inject(BodyFatTestResultActivity activity) {
      injectBodyFatTestResultActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BodyFatTestResultModel injectBodyFatTestResultModel(BodyFatTestResultModel instance) {
      // checkNotNullFromComponent throws NullPointerException if the AppComponent hands back null
      // for Gson or the Application, instead of leaving the field null.
      BodyFatTestResultModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BodyFatTestResultModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatTestResultPresenter injectBodyFatTestResultPresenter(
        BodyFatTestResultPresenter instance) {
      // These fields are set after the constructor has finished, so the presenter's constructor
      // cannot use the error handler, application, image loader or app manager.
      BodyFatTestResultPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BodyFatTestResultPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BodyFatTestResultPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BodyFatTestResultPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatTestResultActivity injectBodyFatTestResultActivity(
        BodyFatTestResultActivity instance) {
      // The first get() builds the whole chain: the model (id 1), then the presenter (id 0) with
      // that model and the view, then the presenter's field injection. A second inject on the same
      // component reuses the cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BodyFatTestResultComponentImpl bodyFatTestResultComponentImpl;

      public final int switchingId;

      public SwitchingProvider(BodyFatTestResultComponentImpl bodyFatTestResultComponentImpl,
          int switchingId) {
        this.bodyFatTestResultComponentImpl = bodyFatTestResultComponentImpl;
        this.switchingId = switchingId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on the id fixed at construction; any id other than 0 or 1 throws
        // AssertionError carrying that id.
        switch (switchingId) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BodyFatTestResultPresenter 
          // modelProvider is read when get() runs, not when this provider is created, so
          // initialize() must have assigned it first; the model is always built before the
          // presenter that receives it.
          return (T) bodyFatTestResultComponentImpl.injectBodyFatTestResultPresenter(BodyFatTestResultPresenter_Factory.newInstance(bodyFatTestResultComponentImpl.modelProvider.get(), bodyFatTestResultComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.BodyFatTestResultModel 
          // The model gets the repository manager through its constructor and only then receives
          // Gson and the Application in injectBodyFatTestResultModel.
          return (T) bodyFatTestResultComponentImpl.injectBodyFatTestResultModel(BodyFatTestResultModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(bodyFatTestResultComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(switchingId);
        }
      }
    }
  }
}
