/*
 * Dagger factory for BpPresenter, activity scoped: get() constructs it with a null model and view,
 * and newBpPresenter wraps given ones.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BpContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BpPresenter_Factory implements Factory<BpPresenter> {
  @Override
  public BpPresenter get() {
    return new BpPresenter(null, null);
  }

  /**
   * Arguments go to the constructor unchanged.
   */
  public static BpPresenter newBpPresenter(BpContract.Model model, BpContract.View rootView) {
    return new BpPresenter(model, rootView);
  }
}
