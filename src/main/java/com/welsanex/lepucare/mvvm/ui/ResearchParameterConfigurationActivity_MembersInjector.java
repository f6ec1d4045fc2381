/*
 * Injects ResearchParameterConfigurationActivity's single member. injectMembers pulls a Gson from
 * the provider and passes it to injectGson, which assigns it to the instance's gson field.
 */
package com.welsanex.lepucare.mvvm.ui;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Assigns a Gson from the provider to an existing ResearchParameterConfigurationActivity.
 */
@QualifierMetadata
@DaggerGenerated
public final class ResearchParameterConfigurationActivity_MembersInjector implements MembersInjector<ResearchParameterConfigurationActivity> {
  /**
   * Read on each injectMembers call and never at construction, so the Gson comes from whatever
   * binding backs the provider at injection time.
   */
  private final Provider<Gson> gsonProvider;

  public ResearchParameterConfigurationActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(ResearchParameterConfigurationActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Direct assignment, so the gson field must stay non-private and keep this exact name.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvvm.ui.ResearchParameterConfigurationActivity.gson")
  public static void injectGson(ResearchParameterConfigurationActivity instance, Gson gson) {
    // Overwrites any value the field already holds.
    instance.gson = gson;
  }
}
