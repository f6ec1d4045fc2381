package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.AiCommonPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Generated injector. It writes the presenter straight into a non-private field.
 */
@DaggerGenerated
@QualifierMetadata
public final class NoticeAiResultActivity_MembersInjector implements MembersInjector<NoticeAiResultActivity> {
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.NoticeAiResultActivity.aiCommonPresenter")
  public static void injectAiCommonPresenter(NoticeAiResultActivity instance,
      AiCommonPresenter aiCommonPresenter) {
    instance.aiCommonPresenter = aiCommonPresenter;
  }
}
