package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.PerfectInfoContract.Model;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract.View;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The activity scope means one instance is shared per activity component.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class PerfectInfoPresenter_Factory implements Factory<PerfectInfoPresenter> {
  /**
   * This only passes the model and view. The injected fields come later.
   */
  public static PerfectInfoPresenter newInstance(PerfectInfoContract.Model model,
      PerfectInfoContract.View rootView) {
    return new PerfectInfoPresenter(model, rootView);
  }
}
