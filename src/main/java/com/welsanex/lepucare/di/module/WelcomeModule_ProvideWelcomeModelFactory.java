/*
 * Supplies WelcomeContract.Model objects. The static provideModel passes a WelcomeModel to a
 * WelcomeModule and returns the module's result. The instance method get() never yields a model.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.WelcomeContract;
import com.welsanex.lepucare.mvp.model.WelcomeModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is recorded in the activity scope, and the empty qualifier metadata means it has no
 * qualifier.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeModule_ProvideWelcomeModelFactory implements Factory<WelcomeContract.Model> {
  // Every call throws, so within this class a model comes only from provideModel.
  @Override
  public WelcomeContract.Model get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeContract.Model provideModel(WelcomeModule instance, WelcomeModel model) {
    // Delegates to the module and wraps the model in Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(model));
  }
}
