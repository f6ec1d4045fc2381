/*
 * Supplies Er2EcgDetailActivity with a presenter built from the Er2EcgList contract, model and
 * presenter types. The Builder requires the AppComponent and an Er2EcgListContract view before
 * build() creates Er2EcgDetailComponentImpl. Requesting the presenter makes its SwitchingProvider
 * fetch the model, which is built from the repository manager and given Gson and the Application.
 * It then creates the presenter with that model and the view and sets its error handler,
 * application, image loader and app manager. DoubleCheck keeps a single model and presenter per
 * component.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.model.Er2EcgListModel;
import com.welsanex.lepucare.mvp.model.Er2EcgListModel_Factory;
import com.welsanex.lepucare.mvp.model.Er2EcgListModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;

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
public final class DaggerEr2EcgDetailComponent {
  // Usage is builder().appComponent(...).view(...).build().inject(activity); skipping either
  // setter makes build() throw.
  public static Er2EcgDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Er2EcgDetailComponent.Builder {
    public AppComponent appComponent;

    public Er2EcgListContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(Er2EcgListContract.View view) {
      // The view passed here is the one later given to the presenter's constructor; any object
      // implementing Er2EcgListContract.View is accepted.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Er2EcgDetailComponent build() {
      // Requirements are checked in the order view, then appComponent, so with both missing only
      // the view is reported.
      Preconditions.checkBuilderRequirement(view, Er2EcgListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Er2EcgDetailComponentImpl(appComponent, view);
    }
  }

  public static final class Er2EcgDetailComponentImpl implements Er2EcgDetailComponent {
    public final AppComponent appComponent;

    public final Er2EcgListContract.View view;

    public final Er2EcgDetailComponentImpl er2EcgDetailComponentImpl = this;

    public Provider<Er2EcgListModel> modelProvider;

    public Provider<Er2EcgListPresenter> presenterProvider;

    private Er2EcgDetailComponentImpl(AppComponent appComponentParam,
        Er2EcgListContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final Er2EcgListContract.View viewParam) {
      // Neither provider runs its factory now; the first get() does, and DoubleCheck stores the
      // result so every later get() returns it.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(er2EcgDetailComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(er2EcgDetailComponentImpl, 0));
    }

    @Override
    public void inject(Er2EcgDetailActivity activity) {
      injectErActivity(activity);
    }

    @CanIgnoreReturnValue
    public final Er2EcgDetailActivity injectErActivity(Er2EcgDetailActivity instance) {
      // presenterProvider.get() is what creates the model and presenter on the first injection; on
      // later injections it returns the stored presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er2EcgListModel injectErModel(Er2EcgListModel instance) {
      // The model gets Gson and the Application after construction, so neither is available inside
      // its constructor.
      Er2EcgListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er2EcgListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er2EcgListPresenter injectErPresenter(Er2EcgListPresenter instance) {
      // A null from any of these AppComponent methods throws NullPointerException here, before the
      // presenter reaches the activity.
      Er2EcgListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er2EcgListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er2EcgListPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er2EcgListPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Er2EcgDetailComponentImpl er2EcgDetailComponentImpl;

      public final int id;

      public SwitchingProvider(Er2EcgDetailComponentImpl er2EcgDetailComponentImpl, int id) {
        this.er2EcgDetailComponentImpl = er2EcgDetailComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: on the first presenter request id is 0, so case 0 calls modelProvider.get(),
        // which runs case 1 to build the model; the presenter is then built with that model and
        // the view. Any other id throws AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter 
          return (T) er2EcgDetailComponentImpl.injectErPresenter(Er2EcgListPresenter_Factory.newInstance(er2EcgDetailComponentImpl.modelProvider.get(), er2EcgDetailComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.Er2EcgListModel 
          return (T) er2EcgDetailComponentImpl.injectErModel(Er2EcgListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(er2EcgDetailComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
