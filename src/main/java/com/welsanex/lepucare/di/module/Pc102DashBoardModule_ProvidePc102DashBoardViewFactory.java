/*
 * Supplies Pc102DashBoardContract.View objects. The static provideView asks a Pc102DashBoardModule
 * for its view and returns it. Calling get() on an instance always throws instead.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.Pc102DashBoardContract.View;
import com.welsanex.lepucare.mvp.contract.Pc102DashBoardContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is recorded in the fragment scope and has no qualifier.
 */
@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Pc102DashBoardModule_ProvidePc102DashBoardViewFactory implements Factory<Pc102DashBoardContract.View> {
  // This never returns, and the RuntimeException carries the null-from-provider message.
  @Override
  public Pc102DashBoardContract.View get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides method");
  }

  public static Pc102DashBoardContract.View provideView(Pc102DashBoardModule instance) {
    // The module's view is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
