/*
 * Connects a SleepActivity to a SleepPresenter and SleepModel through Dagger. The Builder requires
 * a view and an AppComponent, and build() rejects a builder missing either. SleepComponentImpl
 * keeps one DoubleCheck-cached provider per object: id 1 builds the model from the repository
 * manager, and id 0 builds the presenter from that model and the view. inject() pulls the
 * presenter, which pulls the model, so repeated injections on one component share both instances.
 * After construction, the AppComponent's Gson, Application, error handler, image loader and app
 * manager are set onto them as fields.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.SleepContract;
import com.welsanex.lepucare.mvp.model.SleepModel;
import com.welsanex.lepucare.mvp.model.SleepModel_Factory;
import com.welsanex.lepucare.mvp.model.SleepModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SleepPresenter;
import com.welsanex.lepucare.mvp.presenter.SleepPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.SleepPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.SleepActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerSleepComponent {
  /**
   * The Builder constructor is private, so this method is the only entry point, and it returns a
   * new Builder each time.
   */
  public static SleepComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Starts with both fields null; each setter returns this so the calls can be chained in any
   * order before build().
   */
  public static final class Builder implements SleepComponent.Builder {
    public SleepContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(SleepContract.View view) {
      // Fails fast with NullPointerException on a null view, rather than letting build() report it
      // as a missing requirement.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SleepComponent build() {
      // Throws IllegalStateException naming the missing type when either setter was not called.
      Preconditions.checkBuilderRequirement(view, SleepContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SleepComponentImpl(appComponent, view);
    }
  }

  public static final class SleepComponentImpl implements SleepComponent {
    /**
     * The field initializer runs before the constructor body, so self is non-null by the time
     * initialize() uses it.
     */
    public final SleepComponentImpl self = this;

    public Provider<SleepModel> modelProvider;

    /**
     * DoubleCheck makes this return one SleepPresenter for the life of the component, so injecting
     * a second activity reuses it.
     */
    public Provider<SleepPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final SleepContract.View view;

    private SleepComponentImpl(AppComponent appComponentParam, SleepContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Placed after the field assignments because the providers later read impl.appComponent and
      // impl.view when they first build their objects.
      initialize(appComponentParam, viewParam);
    }

    public final void initialize(final AppComponent appComponentParam,
        final SleepContract.View viewParam) {
      // Nothing is built here. Case 1 runs the first time the presenter provider needs a model,
      // and its result is kept from then on.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<SleepModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<SleepPresenter>(self, 0));
    }

    @Override
    public void inject(SleepActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final SleepActivity injectActivity(SleepActivity instance) {
      // The first call builds the model and then the presenter; later calls return the cached
      // presenter without rebuilding either.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SleepModel injectModel(SleepModel instance) {
      // checkNotNullFromComponent throws if the AppComponent yields null for Gson or the
      // Application, so the model never keeps a null there.
      SleepModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      SleepModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SleepPresenter injectSleepPresenter(SleepPresenter instance) {
      // These setters use the presenter's m-prefixed field names. All four values are set after
      // the presenter's constructor has run.
      SleepPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      SleepPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SleepPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      SleepPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Dispatches on id so one class can back both providers: 0 builds the presenter and 1 builds
     * the model.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SleepComponentImpl impl;

      public final int id;

      public SwitchingProvider(SleepComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.SleepPresenter 
          // Gets the model through impl.modelProvider, so the presenter shares the cached model;
          // the view is the one given to the builder.
          return (T) impl.injectSleepPresenter(SleepPresenter_Factory.newInstance(impl.modelProvider.get(), impl.view));

          case 1: // com.welsanex.lepucare.mvp.model.SleepModel 
          // Creates the model from the AppComponent's repository manager, then injectModel adds
          // Gson and the Application.
          return (T) impl.injectModel(SleepModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(impl.appComponent.repositoryManager())));

          // initialize() only uses ids 0 and 1, so any other value throws AssertionError carrying
          // that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
