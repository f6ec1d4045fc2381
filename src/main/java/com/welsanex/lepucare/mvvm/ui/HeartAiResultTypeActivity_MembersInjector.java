/*
 * Gives an existing HeartAiResultTypeActivity its Gson: each injectMembers call draws a fresh
 * value from the provider and writes it through injectGson.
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
public final class HeartAiResultTypeActivity_MembersInjector implements MembersInjector<HeartAiResultTypeActivity> {
  private final Provider<Gson> gsonProvider;

  public HeartAiResultTypeActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(HeartAiResultTypeActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null Gson passed here is stored as is.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvvm.ui.HeartAiResultTypeActivity.gson")
  public static void injectGson(HeartAiResultTypeActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
