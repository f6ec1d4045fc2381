/*
 * Supplies Pc102SettingContract.Model objects. The static provideModel passes a Pc102SettingModel
 * into a Pc102SettingModule and returns the module's answer. The instance method get() never
 * yields one.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.Pc102SettingContract.Model;
import com.welsanex.lepucare.mvp.contract.Pc102SettingContract;
import com.welsanex.lepucare.mvp.model.Pc102SettingModel;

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
public final class Pc102SettingModule_ProvidePc102SettingModelFactory implements Factory<Pc102SettingContract.Model> {
  // Every call ends in a RuntimeException, so within this class a model comes only from
  // provideModel.
  @Override
  public Pc102SettingContract.Model get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides method");
  }

  public static Pc102SettingContract.Model provideModel(Pc102SettingModule instance,
      Pc102SettingModel model) {
    // Delegates to the module and wraps its result in Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(model));
  }
}
