/*
 * Factory for Er1DiagnosisPresenter whose get() always throws UnsupportedOperationException. The
 * static newPresenter is the only builder here; it forwards the model and view to the presenter's
 * constructor.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Er1DiagnosisContract.Model;
import com.welsanex.lepucare.mvp.contract.Er1DiagnosisContract.View;
import com.welsanex.lepucare.mvp.contract.Er1DiagnosisContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class Er1DiagnosisPresenter_Factory implements Factory<Er1DiagnosisPresenter> {
  @Override
  public Er1DiagnosisPresenter get() {
    // presenters are built through newPresenter
    throw new UnsupportedOperationException();
  }

  /**
   * No dependencies are looked up here; the model and view must already be built by the caller.
   */
  public static Er1DiagnosisPresenter newPresenter(Er1DiagnosisContract.Model model,
      Er1DiagnosisContract.View rootView) {
    return new Er1DiagnosisPresenter(model, rootView);
  }
}
