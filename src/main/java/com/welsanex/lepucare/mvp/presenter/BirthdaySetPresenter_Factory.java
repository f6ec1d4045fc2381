/*
 * Supplies BirthdaySetPresenter as a Dagger Factory: get calls the static newInstance, which
 * passes the model and view it receives to the presenter's constructor, so each call returns a
 * separate presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BirthdaySetContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BirthdaySetPresenter_Factory implements Factory<BirthdaySetPresenter> {


  @Override
  public BirthdaySetPresenter get() {
    BirthdaySetPresenter instance = newInstance(null, null);
    return instance;
  }

  public static BirthdaySetPresenter newInstance(BirthdaySetContract.Model model, BirthdaySetContract.View view) {
    return new BirthdaySetPresenter(model, view);
  }
}
