/*
 * Builds the object graph for Pc60fwOxyDetailActivity. A Builder collects a non-null view and
 * AppComponent, and build creates Pc60fwOxyDetailComponentImpl, which sets up two cached
 * providers. On the first inject, the presenter provider asks the model provider for a model built
 * from the AppComponent's repository manager, with Gson and Application filled in. It then builds
 * the presenter from that model and the stored view, and fills its error handler, Application,
 * image loader and app manager. The model and the presenter are each created at most once per
 * component instance, so repeated injections receive the same presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Pc60fwOxyDetailContract;
import com.welsanex.lepucare.mvp.model.Pc60fwOxyDetailModel;
import com.welsanex.lepucare.mvp.model.Pc60fwOxyDetailModel_Factory;
import com.welsanex.lepucare.mvp.model.Pc60fwOxyDetailModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Pc60fwOxyDetailPresenter;
import com.welsanex.lepucare.mvp.presenter.Pc60fwOxyDetailPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Pc60fwOxyDetailPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Pc60fwOxyDetailActivity;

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
public final class DaggerPc60fwOxyDetailComponent {
  // Returns a fresh Builder; view and appComponent must both be set on it before build, or build
  // throws.
  public static Pc60fwOxyDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Pc60fwOxyDetailComponent.Builder {
    public Pc60fwOxyDetailContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(Pc60fwOxyDetailContract.View view) {
      // A null view fails here with a NullPointerException rather than later in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Pc60fwOxyDetailComponent build() {
      // If either value was never set, this throws IllegalStateException naming the missing type,
      // so no half-configured component is created.
      Preconditions.checkBuilderRequirement(view, Pc60fwOxyDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Argument order is appComponent then view, matching the Impl constructor rather than the
      // order the setters were called.
      return new Pc60fwOxyDetailComponentImpl(appComponent, view);
    }
  }

  public static final class Pc60fwOxyDetailComponentImpl implements Pc60fwOxyDetailComponent {
    /**
     * Handed to each SwitchingProvider so its get can reach this component's fields and inject
     * methods.
     */
    public final Pc60fwOxyDetailComponentImpl self = this;

    public final Pc60fwOxyDetailContract.View view;

    /**
     * Assigned in initialize rather than here, hence not final; it holds a DoubleCheck wrapper so
     * the model is built once.
     */
    public Provider<Pc60fwOxyDetailModel> modelProvider;

    public Provider<Pc60fwOxyDetailPresenter> presenterProvider;

    public final AppComponent appComponent;

    private Pc60fwOxyDetailComponentImpl(AppComponent appComponent, Pc60fwOxyDetailContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;

      // Runs after both fields are assigned, because the providers read appComponent and view when
      // they first produce a value.
      initialize(appComponent, viewParam);
    }

    @CanIgnoreReturnValue
    public final Pc60fwOxyDetailModel injectModel(
        Pc60fwOxyDetailModel instance) {
      // checkNotNullFromComponent throws if the AppComponent returns null, so a missing Gson or
      // Application fails at injection time instead of on later use.
      Pc60fwOxyDetailModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Pc60fwOxyDetailModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Pc60fwOxyDetailPresenter injectPresenter(Pc60fwOxyDetailPresenter instance) {
      Pc60fwOxyDetailPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Pc60fwOxyDetailPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Pc60fwOxyDetailPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Pc60fwOxyDetailPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static AppComponent getAppComponent(
        Pc60fwOxyDetailComponentImpl instance) {
      return instance.appComponent;
    }

    public static Provider getModelProvider(
        Pc60fwOxyDetailComponentImpl instance) {
      return instance.modelProvider;
    }

    public static Pc60fwOxyDetailContract.View getView(
        Pc60fwOxyDetailComponentImpl instance) {
      return instance.view;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final Pc60fwOxyDetailContract.View viewParam) {
      // Ids map to cases in SwitchingProvider.get: 1 builds the model and 0 the presenter. Both
      // providers look values up lazily, so the order of these two assignments does not change the
      // order in which objects are created.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(Pc60fwOxyDetailActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final Pc60fwOxyDetailActivity injectActivity(Pc60fwOxyDetailActivity instance) {
      // The first call triggers creation of the model and then the presenter; later calls on the
      // same component get the cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Pc60fwOxyDetailComponentImpl impl;

      public final int id;

      public SwitchingProvider(Pc60fwOxyDetailComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // getModelProvider returns a raw Provider, so its value is cast to the contract Model
          // type the presenter factory expects.
          case 0: return (T) impl.injectPresenter(Pc60fwOxyDetailPresenter_Factory.newInstance((Pc60fwOxyDetailContract.Model) getModelProvider(impl).get(), getView(impl)));

          case 1: return (T) impl.injectModel(Pc60fwOxyDetailModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(getAppComponent(impl).repositoryManager())));

          // initialize only hands out ids 0 and 1, so any other id means the providers were wired
          // wrongly.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
