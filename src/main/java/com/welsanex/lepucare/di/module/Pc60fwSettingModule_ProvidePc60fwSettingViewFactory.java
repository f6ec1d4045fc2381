/*
 * Supplies Pc60fwSettingContract.View objects. The static provideView asks a Pc60fwSettingModule
 * for its view and returns it. Calling get() on an instance always throws.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract.View;
import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is recorded in the activity scope, without any qualifier.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Pc60fwSettingModule_ProvidePc60fwSettingViewFactory implements Factory<Pc60fwSettingContract.View> {
  // This never returns a view, because each call throws a RuntimeException with the null-provider
  // message.
  @Override
  public Pc60fwSettingContract.View get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides method");
  }

  public static Pc60fwSettingContract.View provideView(Pc60fwSettingModule instance) {
    // The module's view goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
