/*
 * Wires a BpmEr2SettingsActivity to a presenter without any cached provider. The Builder requires
 * an AppComponent and a view, and build() creates BpmEr2SettingsComponentImpl, which only stores
 * them. Each inject call builds a new settings model from the repository manager and a new
 * presenter around it and the view, then sets it as the activity's presenter. Two activities
 * injected by one component therefore never share a presenter or model.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BpmEr2SettingsContract;
import com.welsanex.lepucare.mvp.model.BpmEr2SettingsModel;
import com.welsanex.lepucare.mvp.presenter.BpmEr2SettingsPresenter;
import com.welsanex.lepucare.mvp.ui.activity.BpmEr2SettingsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBpmEr2SettingsComponent {
  public static BpmEr2SettingsComponent.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each setter throws at once on null and returns the same Builder; a later call overwrites the
   * stored value.
   */
  public static final class Builder implements BpmEr2SettingsComponent.Builder {
    public AppComponent appComponent;

    public BpmEr2SettingsContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent builder) {
      this.appComponent = Preconditions.checkNotNull(builder);
      return this;
    }

    @Override
    public Builder view(BpmEr2SettingsContract.View builder) {
      this.view = Preconditions.checkNotNull(builder);
      return this;
    }

    @Override
    public BpmEr2SettingsComponent build() {
      // The view is checked before appComponent, so with neither set the failure names the view
      // type.
      Preconditions.checkBuilderRequirement(view, BpmEr2SettingsContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BpmEr2SettingsComponentImpl(appComponent, view);
    }
  }

  public static final class BpmEr2SettingsComponentImpl implements BpmEr2SettingsComponent {
    public final BpmEr2SettingsComponentImpl self = this;

    public final AppComponent appComponent;

    public final BpmEr2SettingsContract.View view;

    private BpmEr2SettingsComponentImpl(AppComponent appComponentParam,
        BpmEr2SettingsContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
    }

    public final BpmEr2SettingsModel newSettingsModel() {
      // Each call makes a new settings model from the appComponent value, and a null value fails
      // in Preconditions.checkNotNullFromComponent.
      return new BpmEr2SettingsModel(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager()));
    }

    /**
     * Every call pairs a new presenter with a new model from newSettingsModel, so repeated calls
     * never share state.
     */
    public final BpmEr2SettingsPresenter newSettingsPresenter() {
      return new BpmEr2SettingsPresenter(newSettingsModel(), view);
    }

    @Override
    public void inject(BpmEr2SettingsActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BpmEr2SettingsActivity injectActivity(BpmEr2SettingsActivity instance) {
      // The presenter is created here on each call and set on the activity; no other field is
      // injected.
      BaseActivity_MembersInjector.injectMPresenter(instance, newSettingsPresenter());
      return instance;
    }
  }
}
