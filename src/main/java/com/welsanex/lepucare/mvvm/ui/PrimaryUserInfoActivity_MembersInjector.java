/*
 * Fills PrimaryUserInfoActivity's gson field. injectMembers takes one Gson from the provider and
 * hands it to the static injectGson, which writes the field on the given instance.
 */
package com.welsanex.lepucare.mvvm.ui;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Assigns a Gson from the provider to an existing PrimaryUserInfoActivity.
 */
@QualifierMetadata
@DaggerGenerated
public final class PrimaryUserInfoActivity_MembersInjector implements MembersInjector<PrimaryUserInfoActivity> {
  /**
   * Asked for a value on every injectMembers call; whether instances share one Gson depends on the
   * binding behind it.
   */
  private final Provider<Gson> gsonProvider;

  public PrimaryUserInfoActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(PrimaryUserInfoActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Direct assignment, so the gson field must stay non-private and keep this exact name.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvvm.ui.PrimaryUserInfoActivity.gson")
  public static void injectGson(PrimaryUserInfoActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
