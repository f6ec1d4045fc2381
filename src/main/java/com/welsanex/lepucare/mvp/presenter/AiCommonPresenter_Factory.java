/*
 * Factory for AiCommonPresenter whose get() always throws UnsupportedOperationException. The one
 * working builder here is the static newPresenter, which hands the model and view straight to the
 * constructor.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.AiCommonContract.Model;
import com.welsanex.lepucare.mvp.contract.AiCommonContract.View;
import com.welsanex.lepucare.mvp.contract.AiCommonContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class AiCommonPresenter_Factory implements Factory<AiCommonPresenter> {
  @Override
  public AiCommonPresenter get() {
    // presenters are built through newPresenter
    throw new UnsupportedOperationException();
  }

  /**
   * Both contract parts come from the caller; no provider is consulted and no fields are injected.
   */
  public static AiCommonPresenter newPresenter(AiCommonContract.Model model,
      AiCommonContract.View rootView) {
    return new AiCommonPresenter(model, rootView);
  }
}
