/*
 * Supplies the activity's AI presenter through Dagger: create captures a provider, injectMembers
 * resolves it once per injected activity, and injectAiCommonPresenter does the plain field
 * assignment. Calling the setter directly skips the provider, so a caller can place a presenter it
 * built itself.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.presenter.AiCommonPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NoticeAiResultActivity_MembersInjector implements MembersInjector<NoticeAiResultActivity> {
  private final Provider<AiCommonPresenter> aiCommonPresenterProvider;

  public NoticeAiResultActivity_MembersInjector(Provider<AiCommonPresenter> aiCommonPresenterProvider) {
    this.aiCommonPresenterProvider = aiCommonPresenterProvider;
  }

  public static MembersInjector<NoticeAiResultActivity> create(Provider<AiCommonPresenter> aiCommonPresenterProvider) {
    return new NoticeAiResultActivity_MembersInjector(aiCommonPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeAiResultActivity instance) {
    injectAiCommonPresenter(instance, aiCommonPresenterProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.NoticeAiResultActivity.aiCommonPresenter")
  public static void injectAiCommonPresenter(NoticeAiResultActivity instance,
      AiCommonPresenter aiCommonPresenter) {
    // There is no null check, so whatever the provider returns, null included, lands in the field.
    instance.aiCommonPresenter = aiCommonPresenter;
  }
}
