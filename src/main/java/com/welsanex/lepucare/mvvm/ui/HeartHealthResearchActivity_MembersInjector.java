/*
 * Sets the gson field of an existing HeartHealthResearchActivity: injectMembers asks the provider
 * for a Gson on every call and delegates the write to injectGson.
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
public final class HeartHealthResearchActivity_MembersInjector implements MembersInjector<HeartHealthResearchActivity> {
  private final Provider<Gson> gsonProvider;

  public HeartHealthResearchActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(HeartHealthResearchActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly and does not check for null, so any Gson passed in, including null,
   * is stored as given.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvvm.ui.HeartHealthResearchActivity.gson")
  public static void injectGson(HeartHealthResearchActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
