/*
 * Dagger factory for O2RingSettingPrPresenter under ActivityScope. get() throws
 * UnsupportedOperationException, so the presenter is built only through newInstance from model and
 * view, with the injected fields left unset.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.O2RingSettingPrContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class O2RingSettingPrPresenter_Factory implements Factory<O2RingSettingPrPresenter> {
  @Override
  public O2RingSettingPrPresenter get() {
    throw new UnsupportedOperationException();
  }

  public static O2RingSettingPrPresenter newInstance(O2RingSettingPrContract.Model model,
      O2RingSettingPrContract.View rootView) {
    return new O2RingSettingPrPresenter(model, rootView);
  }
}
