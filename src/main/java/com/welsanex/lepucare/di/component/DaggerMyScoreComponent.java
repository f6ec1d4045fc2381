/*
 * Builds the object graph for MyScoreActivity, made of one MyScorePresenter and one MyScoreModel.
 * The Builder takes the view and the AppComponent and refuses to build without both. inject()
 * pulls the presenter through a caching provider. The first pull creates the model from the
 * repository manager, fills its Gson and Application fields, then creates the presenter with that
 * model and the view and fills its error handler, application, image loader and app manager. Later
 * pulls on the same component reuse both objects.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.MyScoreContract;
import com.welsanex.lepucare.mvp.model.MyScoreModel;
import com.welsanex.lepucare.mvp.model.MyScoreModel_Factory;
import com.welsanex.lepucare.mvp.model.MyScoreModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MyScorePresenter;
import com.welsanex.lepucare.mvp.presenter.MyScorePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.MyScorePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.MyScoreActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerMyScoreComponent {
  /**
   * The Builder's constructor is private, so this method is the only way to obtain one.
   */
  public static MyScoreComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements MyScoreComponent.Builder {
    public MyScoreContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(MyScoreContract.View view) {
      // A null view is rejected at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyScoreComponent build() {
      // Throws IllegalStateException when either setter was skipped. This keeps a half-built
      // component from reaching inject().
      Preconditions.checkBuilderRequirement(view, MyScoreContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MyScoreComponentImpl(appComponent, view);
    }
  }

  public static final class MyScoreComponentImpl implements MyScoreComponent {
    public final MyScoreComponentImpl self = this;

    public Provider<MyScoreModel> modelProvider;

    public Provider<MyScorePresenter> myScorePresenterProvider;

    public final AppComponent appComponent;

    public final MyScoreContract.View view;

    private MyScoreComponentImpl(AppComponent appComponentParam,
        MyScoreContract.View viewParam) {
      appComponent = appComponentParam;
      view = viewParam;

      // The providers created here look up appComponent and view lazily through the component, so
      // both fields must already be assigned.
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final MyScoreContract.View viewParam) {
      // The ids are fixed pairings with the switch in SwitchingProvider.get(): 1 is the model and
      // 0 is the presenter. DoubleCheck makes each one a single instance per component.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.myScorePresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(MyScoreActivity activity) {
      injectMyScoreActivity(activity);
    }

    @CanIgnoreReturnValue
    public final MyScoreModel injectMyScoreModel(MyScoreModel instance) {
      // Returns the same instance so it can be used inline in the factory branch. Any null from
      // the AppComponent raises NullPointerException here.
      MyScoreModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      MyScoreModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyScorePresenter injectMyScorePresenter(MyScorePresenter instance) {
      MyScorePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      MyScorePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      MyScorePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      MyScorePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyScoreActivity injectMyScoreActivity(MyScoreActivity instance) {
      // The first call builds the model and presenter in that order. Later calls on this component
      // reuse the cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, myScorePresenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final MyScoreComponentImpl component;

      public final int id;

      public SwitchingProvider(MyScoreComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on id, so one class can serve both providers. The casts are unchecked, but
        // each id is only paired with its matching Provider field in initialize.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.MyScorePresenter 
          return (T) component.injectMyScorePresenter(MyScorePresenter_Factory.newInstance(component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.MyScoreModel 
          return (T) component.injectMyScoreModel(MyScoreModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // Reached only if a SwitchingProvider is built with an id other than 0 or 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
