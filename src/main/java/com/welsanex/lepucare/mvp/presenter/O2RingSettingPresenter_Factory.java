/*
 * Factory for O2RingSettingPresenter whose get() always throws UnsupportedOperationException.
 * Building a presenter goes through the static newPresenter, which hands the supplied model and
 * view to the constructor.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.O2RingSettingContract.Model;
import com.welsanex.lepucare.mvp.contract.O2RingSettingContract.View;
import com.welsanex.lepucare.mvp.contract.O2RingSettingContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class O2RingSettingPresenter_Factory implements Factory<O2RingSettingPresenter> {
  @Override
  public O2RingSettingPresenter get() {
    // presenters are built through newPresenter
    throw new UnsupportedOperationException();
  }

  /**
   * Performs no field injection and reads no providers; the result holds only what the constructor
   * sets.
   */
  public static O2RingSettingPresenter newPresenter(O2RingSettingContract.Model model,
      O2RingSettingContract.View rootView) {
    return new O2RingSettingPresenter(model, rootView);
  }
}
