/*
 * Supplies LocalWatch20DataSource instances to Dagger: get delegates to newInstance, which only
 * calls the no-argument constructor, so the gson field is not set here.
 */
package com.welsanex.lepucare.mvvm.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalWatch20DataSource_Factory implements Factory<LocalWatch20DataSource> {
  @Override
  public LocalWatch20DataSource get() {
    return newInstance();
  }

  public static LocalWatch20DataSource newInstance() {
    return new LocalWatch20DataSource();
  }
}
