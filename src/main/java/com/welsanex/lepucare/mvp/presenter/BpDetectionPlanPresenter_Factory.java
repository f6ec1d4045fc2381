/*
 * Dagger factory for BpDetectionPlanPresenter, tagged with the activity scope: get() builds it
 * with a null model and view, and the static method wraps a supplied model and view.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BpDetectionPlanContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BpDetectionPlanPresenter_Factory implements Factory<BpDetectionPlanPresenter> {
  @Override
  public BpDetectionPlanPresenter get() {
    return new BpDetectionPlanPresenter(null, null);
  }

  /**
   * No checks; the arguments reach the constructor as given.
   */
  public static BpDetectionPlanPresenter newBpDetectionPlanPresenter(BpDetectionPlanContract.Model model,
      BpDetectionPlanContract.View rootView) {
    return new BpDetectionPlanPresenter(model, rootView);
  }
}
