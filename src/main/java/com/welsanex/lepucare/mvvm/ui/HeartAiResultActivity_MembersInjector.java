/*
 * Injects a Gson into an existing HeartAiResultActivity: injectMembers fetches one from the
 * provider on each call and passes it to injectGson, which assigns the field.
 */
package com.welsanex.lepucare.mvvm.ui;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HeartAiResultActivity_MembersInjector implements MembersInjector<HeartAiResultActivity> {
  private final Provider<Gson> gsonProvider;

  public HeartAiResultActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(HeartAiResultActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Public and static, so it can set the field with any Gson without going through the provider.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvvm.ui.HeartAiResultActivity.gson")
  public static void injectGson(HeartAiResultActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
