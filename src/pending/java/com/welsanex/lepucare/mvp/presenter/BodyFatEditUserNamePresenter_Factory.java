package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract.Model;
import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract.View;
import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BodyFatEditUserNamePresenter_Factory implements Factory<BodyFatEditUserNamePresenter> {
  /**
   * Generated factory that builds the presenter from the model and view only.
   */
  public static BodyFatEditUserNamePresenter newInstance(BodyFatEditUserNameContract.Model model,
      BodyFatEditUserNameContract.View rootView) {
    return new BodyFatEditUserNamePresenter(model, rootView);
  }
}
