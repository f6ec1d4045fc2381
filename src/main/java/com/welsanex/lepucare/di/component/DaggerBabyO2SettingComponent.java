/*
 * Assembles BabyO2SettingActivity's presenter from a view and an AppComponent. The builder
 * collects both inputs, and build() will not create a component until both are present. The
 * component keeps the two inputs. Each inject call first builds a BabyO2SettingModel from the
 * AppComponent's repository manager, Gson and application. It then builds a presenter over that
 * model and the stored view, fills in the AppComponent's error handler, app manager, application
 * and image loader, and sets the result on the activity. Nothing is cached, so injecting twice
 * gives two presenters, each with its own model.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BabyO2SettingContract;
import com.welsanex.lepucare.mvp.model.BabyO2SettingModel;
import com.welsanex.lepucare.mvp.model.BabyO2SettingModel_Factory;
import com.welsanex.lepucare.mvp.model.BabyO2SettingModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BabyO2SettingPresenter;
import com.welsanex.lepucare.mvp.presenter.BabyO2SettingPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BabyO2SettingPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BabyO2SettingActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

/**
 * Wiring for BabyO2SettingComponent: each build() gives a component holding the view and AppComponent it was
 * built with; inject() hands the activity a presenter over a new model.
 */
@DaggerGenerated
public final class DaggerBabyO2SettingComponent {
  /**
   * Every call starts from an empty builder, so settingView and appComponent must both be called
   * on it before build().
   */
  public static BabyO2SettingComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements BabyO2SettingComponent.Builder {
    /**
     * Stays null until appComponent() is called; build() checks it.
     */
    private AppComponent appComponent;

    private BabyO2SettingContract.View view;

    @Override
    public Builder settingView(BabyO2SettingContract.View view) {
      // A null view is rejected here with an exception at the call site, rather than surfacing
      // later inside build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same null check as settingView; calling it again replaces the previously stored
      // AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BabyO2SettingComponent build() {
      // Throws IllegalStateException naming the missing type when a setter was never called; the
      // two setters may be called in either order.
      Preconditions.checkBuilderRequirement(view, BabyO2SettingContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The component receives the builder's current values, so later changes to the builder do
      // not affect components already built.
      return new BabyO2SettingComponentImpl(appComponent, view);
    }
  }

  private static final class BabyO2SettingComponentImpl implements BabyO2SettingComponent {
    private final AppComponent appComponent;

    private final BabyO2SettingContract.View view;

    private BabyO2SettingComponentImpl(AppComponent appComponent, BabyO2SettingContract.View view) {
      this.appComponent = appComponent;
      this.view = view;
    }

    @Override
    public void inject(BabyO2SettingActivity activity) {
      // Sets the activity's mPresenter field through BaseActivity's injector, using a presenter
      // built fresh for this call.
      BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
    }

    private BabyO2SettingModel model() {
      // checkNotNullFromComponent throws if AppComponent hands back null, so a missing repository
      // manager, Gson or application stops injection instead of producing a half-filled model.
      BabyO2SettingModel model = BabyO2SettingModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager()));
      // Gson and application are set after the constructor returns, so the model's constructor
      // cannot use them yet.
      BabyO2SettingModel_MembersInjector.injectMGson(model, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BabyO2SettingModel_MembersInjector.injectMApplication(model, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return model;
    }

    private BabyO2SettingPresenter presenter() {
      // The model is built first because the presenter factory takes it together with the view;
      // the four fields set below are likewise unavailable inside the presenter's constructor.
      BabyO2SettingPresenter presenter = BabyO2SettingPresenter_Factory.newPresenter(model(), view);
      BabyO2SettingPresenter_MembersInjector.injectErrorHandler(presenter, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BabyO2SettingPresenter_MembersInjector.injectAppManager(presenter, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      BabyO2SettingPresenter_MembersInjector.injectApplication(presenter, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BabyO2SettingPresenter_MembersInjector.injectImageLoader(presenter, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      return presenter;
    }
  }
}
