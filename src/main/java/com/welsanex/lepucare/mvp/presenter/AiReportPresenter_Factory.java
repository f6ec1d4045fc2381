/*
 * Factory for AiReportPresenter whose get() always throws UnsupportedOperationException. Instances
 * come only from the static newPresenter, which forwards the model and view to the presenter's
 * constructor.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.AiReportContract.Model;
import com.welsanex.lepucare.mvp.contract.AiReportContract.View;
import com.welsanex.lepucare.mvp.contract.AiReportContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class AiReportPresenter_Factory implements Factory<AiReportPresenter> {
  @Override
  public AiReportPresenter get() {
    // presenters are built through newPresenter
    throw new UnsupportedOperationException();
  }

  /**
   * No providers or field injection are involved; the caller supplies both the model and the view.
   */
  public static AiReportPresenter newPresenter(AiReportContract.Model model,
      AiReportContract.View rootView) {
    return new AiReportPresenter(model, rootView);
  }
}
