package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Pc80bDashboardContract;
import com.welsanex.lepucare.mvp.contract.Pc80bDashboardContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class Pc80bDashboardPresenter_Factory implements Factory<Pc80bDashboardPresenter> {
  /**
   * This builds the presenter directly from the model and view. Field injection is a separate
   * step.
   */
  public static Pc80bDashboardPresenter newInstance(Pc80bDashboardContract.Model model,
      Pc80bDashboardContract.View rootView) {
    return new Pc80bDashboardPresenter(model, rootView);
  }
}
