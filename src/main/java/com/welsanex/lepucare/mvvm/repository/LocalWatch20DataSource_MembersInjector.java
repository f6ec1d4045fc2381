/*
 * Fills the gson field of an already constructed LocalWatch20DataSource: injectMembers pulls one
 * Gson from the provider and passes it to the static injectGson, which assigns the field directly.
 */
package com.welsanex.lepucare.mvvm.repository;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocalWatch20DataSource_MembersInjector implements MembersInjector<LocalWatch20DataSource> {
  /**
   * Queried on every injectMembers call, so whether instances share one Gson depends on the
   * provider's binding.
   */
  private final Provider<Gson> gsonProvider;

  public LocalWatch20DataSource_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(LocalWatch20DataSource instance) {
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvvm.repository.LocalWatch20DataSource.gson")
  public static void injectGson(LocalWatch20DataSource instance, Gson gson) {
    instance.gson = gson;
  }
}
