/*
 * Supplies Pc102SettingContract.View objects. The static provideView asks a Pc102SettingModule for
 * its view and returns it. Calling get() on an instance always throws.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.Pc102SettingContract.View;
import com.welsanex.lepucare.mvp.contract.Pc102SettingContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding sits in the activity scope with no qualifier.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Pc102SettingModule_ProvidePc102SettingViewFactory implements Factory<Pc102SettingContract.View> {
  // This never returns a view, because each call throws a RuntimeException.
  @Override
  public Pc102SettingContract.View get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides method");
  }

  public static Pc102SettingContract.View provideView(Pc102SettingModule instance) {
    // The module's view is checked by Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
