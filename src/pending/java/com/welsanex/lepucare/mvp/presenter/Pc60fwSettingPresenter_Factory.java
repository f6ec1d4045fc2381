package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract.Model;
import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract.View;
import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The activity scope means one presenter is shared per activity component, not one per request.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class Pc60fwSettingPresenter_Factory implements Factory<Pc60fwSettingPresenter> {
  /**
   * The model and view are passed straight to the constructor. The injected fields stay unset
   * until the members injector runs.
   */
  public static Pc60fwSettingPresenter newInstance(Pc60fwSettingContract.Model model,
      Pc60fwSettingContract.View rootView) {
    return new Pc60fwSettingPresenter(model, rootView);
  }
}
