/*
 * Wires BleBfsRealMeasureActivity to a presenter that is built from a model and the activity's
 * view. The model is built from the AppComponent's repository manager, and both objects then get
 * more fields from the same AppComponent. Callers must chain builder(), view(), appComponent() and
 * build() before they call inject(). Nothing is created until the first inject(). After that the
 * model and presenter are cached for the life of the component.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BleBfsRealMeasureContract;
import com.welsanex.lepucare.mvp.model.BleBfsRealMeasureModel;
import com.welsanex.lepucare.mvp.model.BleBfsRealMeasureModel_Factory;
import com.welsanex.lepucare.mvp.model.BleBfsRealMeasureModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BleBfsRealMeasurePresenter;
import com.welsanex.lepucare.mvp.presenter.BleBfsRealMeasurePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BleBfsRealMeasurePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BleBfsRealMeasureActivity;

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
public final class DaggerBleBfsRealMeasureComponent {
  // Each call returns a fresh, empty builder, so every component built from it owns its own cached
  // model and presenter.
  public static BleBfsRealMeasureComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BleBfsRealMeasureComponent.Builder {
    public BleBfsRealMeasureContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BleBfsRealMeasureContract.View view) {
      // Rejects null at once with a NullPointerException, so a missing view is reported here
      // rather than deep inside presenter construction.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BleBfsRealMeasureComponent build() {
      // Both inputs are mandatory: if view() or appComponent() was never called, the field is
      // still null and build() throws IllegalStateException naming the missing type; calling a
      // setter twice simply keeps the last value.
      Preconditions.checkBuilderRequirement(view, BleBfsRealMeasureContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BleBfsRealMeasureComponentImpl(appComponent, view);
    }
  }

  public static final class BleBfsRealMeasureComponentImpl implements BleBfsRealMeasureComponent {
    public final AppComponent appComponent;

    public final BleBfsRealMeasureContract.View view;

    /**
     * Field initializers run before the constructor body, so self is already non-null when
     * initialize() passes it to the providers.
     */
    public final BleBfsRealMeasureComponentImpl self = this;

    public Provider<BleBfsRealMeasureModel> modelProvider;

    public Provider<BleBfsRealMeasurePresenter> presenterProvider;

    private BleBfsRealMeasureComponentImpl(AppComponent appComponentParam,
        BleBfsRealMeasureContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;

      initialize(appComponentParam, viewParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final BleBfsRealMeasureContract.View viewParam) {
      // DoubleCheck wraps each provider so its value is computed on the first get() and the same
      // instance is returned afterwards; ids 1 and 0 pick the branches in SwitchingProvider.get(),
      // and no model or presenter is constructed at this point.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BleBfsRealMeasureModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BleBfsRealMeasurePresenter>(self, 0));
    }

    @Override
    public void inject(BleBfsRealMeasureActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BleBfsRealMeasureModel injectModelMembers(BleBfsRealMeasureModel instance) {
      // checkNotNullFromComponent throws a NullPointerException when an AppComponent method
      // returns null, instead of storing null in the model.
      BleBfsRealMeasureModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BleBfsRealMeasureModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BleBfsRealMeasurePresenter injectPresenterMembers(BleBfsRealMeasurePresenter instance) {
      // These setters run only after the presenter's constructor has returned, so the constructor
      // itself cannot rely on the error handler, application, image loader or app manager.
      BleBfsRealMeasurePresenter_MembersInjector.setErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BleBfsRealMeasurePresenter_MembersInjector.setApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BleBfsRealMeasurePresenter_MembersInjector.setImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BleBfsRealMeasurePresenter_MembersInjector.setAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BleBfsRealMeasureActivity injectActivity(BleBfsRealMeasureActivity instance) {
      // The first call triggers the whole chain: presenter provider, then model provider, then
      // repository manager. A second inject() on the same component receives the identical cached
      // presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BleBfsRealMeasureComponentImpl component;

      public final int id;

      public SwitchingProvider(BleBfsRealMeasureComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // The id is fixed when the provider is created: 0 yields the presenter, 1 yields the
        // model, and any other value stops with an AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BleBfsRealMeasurePresenter
          // modelProvider is read from the component at call time rather than captured, so it only
          // has to be assigned before the first get(); the model handed over is the cached
          // instance.
          return (T) component.injectPresenterMembers(BleBfsRealMeasurePresenter_Factory.newInstance((BleBfsRealMeasureContract.Model) component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.BleBfsRealMeasureModel
          return (T) component.injectModelMembers(BleBfsRealMeasureModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
