/*
 * Supplies BindPhonePresenter as a Dagger Factory: get routes through the static newInstance,
 * which calls the public constructor with the model and view passed to it, so each call gives a
 * separate presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BindPhoneContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {

   @Override
  public BindPhonePresenter get() {
    BindPhonePresenter instance = newInstance(null, null);
    return instance;
  }

  public static BindPhonePresenter newInstance(BindPhoneContract.Model model, BindPhoneContract.View view) {
    return new BindPhonePresenter(model, view);
  }
}
