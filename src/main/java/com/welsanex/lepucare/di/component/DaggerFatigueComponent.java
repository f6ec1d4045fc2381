/*
 * Supplies a FatigueActivity with its presenter through a component built from the AppComponent
 * and the activity's view. build() hands both to FatigueComponentImpl, whose constructor creates
 * two lazily run, cached providers; inject() then asks the presenter provider, which first obtains
 * the model from the model provider. The model takes the repository manager in its constructor and
 * Gson and the Application as fields; the presenter takes the model and view, then an error
 * handler, Application, image loader and app manager.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.FatigueContract.View;
import com.welsanex.lepucare.mvp.contract.FatigueContract;
import com.welsanex.lepucare.mvp.model.FatigueModel;
import com.welsanex.lepucare.mvp.model.FatigueModel_Factory;
import com.welsanex.lepucare.mvp.model.FatigueModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.FatiguePresenter;
import com.welsanex.lepucare.mvp.presenter.FatiguePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.FatiguePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.FatigueActivity;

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
public final class DaggerFatigueComponent {
  public static FatigueComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements FatigueComponent.Builder {
    public AppComponent appComponent;

    public FatigueContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with a NullPointerException, not later at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FatigueContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FatigueComponent build() {
      // Throws IllegalStateException when a setter was skipped; calling a setter twice simply
      // keeps the last value.
      Preconditions.checkBuilderRequirement(view, FatigueContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FatigueComponentImpl(appComponent, view);
    }
  }

  public static final class FatigueComponentImpl implements FatigueComponent {
    public final AppComponent appComponent;

    public final FatigueContract.View view;

    public final FatigueComponentImpl self = this;

    public Provider<FatigueModel> modelProvider;

    public Provider<FatiguePresenter> presenterProvider;

    private FatigueComponentImpl(AppComponent appComponent, FatigueContract.View view) {
      this.appComponent = appComponent;
      this.view = view;

      // Must run before any inject() call, since injectActivityMembers reads presenterProvider,
      // which stays null until initialize() assigns it.
      initialize(appComponent, view);
    }

    @CanIgnoreReturnValue
    public final FatigueModel injectModel(FatigueModel instance) {
      FatigueModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      FatigueModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final FatiguePresenter injectPresenter(FatiguePresenter instance) {
      // These fields are set after the presenter's constructor has returned, so code in that
      // constructor cannot use them yet.
      FatiguePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      FatiguePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      FatiguePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      FatiguePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public final void initialize(final AppComponent appComponent,
        final FatigueContract.View viewParam) {
      // Wrapping in DoubleCheck makes each SwitchingProvider branch run at most once per
      // component, so the model passed into the presenter is the same object any later
      // modelProvider.get() returns.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<FatigueModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<FatiguePresenter>(self, 0));
    }

    @Override
    public void inject(FatigueActivity fatigueActivity) {
      injectActivityMembers(fatigueActivity);
    }

    @CanIgnoreReturnValue
    public final FatigueActivity injectActivityMembers(FatigueActivity instance) {
      // Repeated inject() calls on one component reuse the cached presenter; a new component from
      // builder() builds a new model and presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final FatigueComponentImpl component;

      public final int id;

      public SwitchingProvider(FatigueComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.FatiguePresenter 
          // modelProvider.get() is resolved here, at presenter creation, so asking for the
          // presenter first still builds the model first.
          return (T) component.injectPresenter(FatiguePresenter_Factory.newFatiguePresenter(component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.FatigueModel 
          return (T) component.injectModel(FatigueModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // Reached only for an id other than 0 or 1, and initialize() creates providers with just
          // those two.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
