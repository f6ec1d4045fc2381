/*
 * Factory for ScanPresenter whose get() always throws UnsupportedOperationException. The static
 * newPresenter is the one way this class builds a presenter, passing the model and view to its
 * constructor.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.ScanContract.Model;
import com.welsanex.lepucare.mvp.contract.ScanContract.View;
import com.welsanex.lepucare.mvp.contract.ScanContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ScanPresenter_Factory implements Factory<ScanPresenter> {
  @Override
  public ScanPresenter get() {
    // presenters are built through newPresenter
    throw new UnsupportedOperationException();
  }

  /**
   * Both arguments are forwarded unchanged; this factory has no providers and injects no fields.
   */
  public static ScanPresenter newPresenter(ScanContract.Model model, ScanContract.View rootView) {
    return new ScanPresenter(model, rootView);
  }
}
