/*
 * Builds a SettingPresenter from a contract model and a contract view, each taken from its own
 * Provider. get() pulls values from both providers on every call and passes them to newInstance,
 * which only calls the constructor. The ActivityScope metadata names the scope that the
 * surrounding component applies.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.SettingContract.Model;
import com.welsanex.lepucare.mvp.contract.SettingContract.View;
import com.welsanex.lepucare.mvp.contract.SettingContract;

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
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<SettingContract.Model> modelProvider;

  private final Provider<SettingContract.View> viewProvider;

  public SettingPresenter_Factory(Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingPresenter get() {
    // The model is fetched first, matching the constructor's (model, view) order.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static SettingPresenter newInstance(SettingContract.Model model, SettingContract.View view) {
    return new SettingPresenter(model, view);
  }
}
