/*
 * Builds Er1AiAnalysisPresenter objects for activity-scoped injection, as the ScopeMetadata value
 * records. The static creator passes the model and root view straight to the presenter's
 * constructor, and it sets none of the presenter's injected framework fields.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Er1AiAnalysisContract.Model;
import com.welsanex.lepucare.mvp.contract.Er1AiAnalysisContract.View;
import com.welsanex.lepucare.mvp.contract.Er1AiAnalysisContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class Er1AiAnalysisPresenter_Factory implements Factory<Er1AiAnalysisPresenter> {
  @Override
  public Er1AiAnalysisPresenter get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides or @Binds method");
  }

  /**
   * The returned presenter still has null framework fields until a members injector fills them.
   */
  public static Er1AiAnalysisPresenter createEr1AiAnalysisPresenter(
      Er1AiAnalysisContract.Model model, Er1AiAnalysisContract.View rootView) {
    return new Er1AiAnalysisPresenter(model, rootView);
  }
}
