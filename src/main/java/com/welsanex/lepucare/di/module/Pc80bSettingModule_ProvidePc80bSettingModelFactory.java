/*
 * Supplies Pc80bSettingContract.Model objects. The static provideModel hands a Pc80bSettingModel
 * to a Pc80bSettingModule and returns the module's answer. The instance method get() cannot
 * produce a value.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract.Model;
import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract;
import com.welsanex.lepucare.mvp.model.Pc80bSettingModel;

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
public final class Pc80bSettingModule_ProvidePc80bSettingModelFactory implements Factory<Pc80bSettingContract.Model> {
  // Each call throws, so within this class a model is obtained only through provideModel.
  @Override
  public Pc80bSettingContract.Model get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides method");
  }

  public static Pc80bSettingContract.Model provideModel(Pc80bSettingModule instance,
      Pc80bSettingModel model) {
    // Wraps the module's model in Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(model));
  }
}
