/*
 * Dagger factory for AiResultPresenter. newInstance forwards a model and view to the constructor,
 * and get() delegates to it. The error handler and the other @Inject fields are not set here and
 * must come from AiResultPresenter_MembersInjector before the presenter makes requests.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.AiResultContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AiResultPresenter_Factory implements Factory<AiResultPresenter> {
  // This factory holds no providers for the model and view.
  @Override
  public AiResultPresenter get() {
    return newInstance(null, null);
  }

  // Only constructs the presenter. mErrorHandler and the other fields stay null until the members
  // injector runs.
  public static AiResultPresenter newInstance(AiResultContract.Model model,
      AiResultContract.View rootView) {
    return new AiResultPresenter(model, rootView);
  }
}
