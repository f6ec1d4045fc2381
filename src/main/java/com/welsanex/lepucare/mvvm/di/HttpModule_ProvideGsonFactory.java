/*
 * Dagger factory that supplies the app's Gson by delegating to the shared HttpModule.instance.
 */
package com.welsanex.lepucare.mvvm.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HttpModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  /**
   * Calls the module on every call and keeps no cached copy. A null result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(HttpModule.instance.provideGson());
  }
}
