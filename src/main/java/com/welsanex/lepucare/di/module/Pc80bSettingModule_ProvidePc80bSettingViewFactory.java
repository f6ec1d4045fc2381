/*
 * Supplies Pc80bSettingContract.View objects. The static provideView returns the view that a
 * Pc80bSettingModule supplies. Calling get() on an instance always throws.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract.View;
import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract;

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
public final class Pc80bSettingModule_ProvidePc80bSettingViewFactory implements Factory<Pc80bSettingContract.View> {
  // This never returns, because every call throws a RuntimeException.
  @Override
  public Pc80bSettingContract.View get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides method");
  }

  public static Pc80bSettingContract.View provideView(Pc80bSettingModule instance) {
    // The module's view is passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
