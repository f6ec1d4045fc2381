/*
 * Sets the aiCommonPresenter field of an AiResultActivity from a Provider. injectMembers fetches
 * one presenter per call and hands it to the static setter, which assigns the field directly and
 * can also be used alone.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.AiCommonPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AiResultActivity_MembersInjector implements MembersInjector<AiResultActivity> {
  private final Provider<AiCommonPresenter> aiCommonPresenterProvider;

  public AiResultActivity_MembersInjector(Provider<AiCommonPresenter> aiCommonPresenterProvider) {
    this.aiCommonPresenterProvider = aiCommonPresenterProvider;
  }

  @Override
  public void injectMembers(AiResultActivity instance) {
    // get() runs once per activity instance, so whether two activities share a presenter depends
    // on the provider's scope.
    injectAiCommonPresenter(instance, aiCommonPresenterProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.AiResultActivity.aiCommonPresenter")
  public static void injectAiCommonPresenter(AiResultActivity instance,
      AiCommonPresenter aiCommonPresenter) {
    instance.aiCommonPresenter = aiCommonPresenter;
  }
}
