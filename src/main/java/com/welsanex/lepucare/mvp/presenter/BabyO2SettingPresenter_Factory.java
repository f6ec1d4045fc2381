/*
 * Factory for BabyO2SettingPresenter whose get() always throws UnsupportedOperationException. The
 * static newPresenter builds the presenter from a caller-supplied model and view.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BabyO2SettingContract;
import com.welsanex.lepucare.mvp.contract.BabyO2SettingContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BabyO2SettingPresenter_Factory implements Factory<BabyO2SettingPresenter> {
  @Override
  public BabyO2SettingPresenter get() {
    // presenters are built through newPresenter
    throw new UnsupportedOperationException();
  }

  /**
   * Performs constructor injection only; errorHandler, appManager, imageLoader and application
   * stay null here.
   */
  public static BabyO2SettingPresenter newPresenter(BabyO2SettingContract.Model model,
      BabyO2SettingContract.View rootView) {
    return new BabyO2SettingPresenter(model, rootView);
  }
}
