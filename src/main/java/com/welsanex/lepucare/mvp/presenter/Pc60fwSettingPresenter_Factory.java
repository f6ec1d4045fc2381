/*
 * Builds Pc60fwSettingPresenter objects for Dagger from a model provider and a view provider.
 * get() pulls one model and one view and passes them to newInstance, which calls the presenter's
 * constructor. ActivityScope is only recorded as metadata here: this class caches nothing and
 * returns a new presenter on each get().
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract.Model;
import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract.View;
import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class Pc60fwSettingPresenter_Factory implements Factory<Pc60fwSettingPresenter> {
  private final Provider<Pc60fwSettingContract.Model> modelProvider;
  private final Provider<Pc60fwSettingContract.View> rootViewProvider;

  public Pc60fwSettingPresenter_Factory(Provider<Pc60fwSettingContract.Model> modelProvider, Provider<Pc60fwSettingContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Pc60fwSettingPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Pc60fwSettingPresenter_Factory create(Provider<Pc60fwSettingContract.Model> modelProvider, Provider<Pc60fwSettingContract.View> rootViewProvider) {
    return new Pc60fwSettingPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Callers that already hold a model and a view can build a presenter directly. Neither this path
   * nor get() sets any injected field; only the constructor runs.
   */
  public static Pc60fwSettingPresenter newInstance(Pc60fwSettingContract.Model model,
      Pc60fwSettingContract.View rootView) {
    return new Pc60fwSettingPresenter(model, rootView);
  }
}
