/*
 * Supplies Pc102DashBoardContract.Model objects to Dagger. The static provideModel hands a
 * Pc102DashBoardModel to a Pc102DashBoardModule and returns whatever that module gives back. The
 * instance method get() cannot produce a value at all.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.Pc102DashBoardContract.Model;
import com.welsanex.lepucare.mvp.contract.Pc102DashBoardContract;
import com.welsanex.lepucare.mvp.model.Pc102DashBoardModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names the fragment scope, and the empty qualifier metadata means the binding
 * carries no qualifier.
 */
@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Pc102DashBoardModule_ProvidePc102DashBoardModelFactory implements Factory<Pc102DashBoardContract.Model> {
  // Every call throws, whatever state the factory is in, so within this class only provideModel
  // yields a model.
  @Override
  public Pc102DashBoardContract.Model get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides method");
  }

  public static Pc102DashBoardContract.Model provideModel(Pc102DashBoardModule instance,
      Pc102DashBoardModel model) {
    // Preconditions.checkNotNullFromProvides wraps the module's result, and the message above says a null from a
    // non-@Nullable provider is refused.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(model));
  }
}
