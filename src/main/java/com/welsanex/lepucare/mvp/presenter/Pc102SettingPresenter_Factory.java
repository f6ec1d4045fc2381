/*
 * Supplies Pc102SettingPresenter instances: get() takes a model and a view from the two providers
 * and passes them to newInstance, which calls the presenter's two-argument constructor. Only the
 * constructor arguments come from here; the injected fields are set through
 * Pc102SettingPresenter_MembersInjector. The scope metadata names ActivityScope.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Pc102SettingContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Pc102SettingPresenter_Factory implements Factory<Pc102SettingPresenter> {
  private final Provider<Pc102SettingContract.Model> modelProvider;

  private final Provider<Pc102SettingContract.View> rootViewProvider;

  public Pc102SettingPresenter_Factory(Provider<Pc102SettingContract.Model> modelProvider,
      Provider<Pc102SettingContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Pc102SettingPresenter get() {
    // Both providers are asked again on each call, so any sharing depends on the providers passed
    // in.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Pc102SettingPresenter newInstance(Pc102SettingContract.Model model,
      Pc102SettingContract.View rootView) {
    return new Pc102SettingPresenter(model, rootView);
  }
}
