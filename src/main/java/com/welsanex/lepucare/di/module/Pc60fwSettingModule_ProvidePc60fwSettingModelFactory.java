/*
 * Supplies Pc60fwSettingContract.Model objects. The static provideModel passes a
 * Pc60fwSettingModel to a Pc60fwSettingModule and returns the module's result. The instance method
 * get() never yields a model.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract.Model;
import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract;
import com.welsanex.lepucare.mvp.model.Pc60fwSettingModel;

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
public final class Pc60fwSettingModule_ProvidePc60fwSettingModelFactory implements Factory<Pc60fwSettingContract.Model> {
  // Every call throws, so within this class a model comes only from provideModel.
  @Override
  public Pc60fwSettingContract.Model get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides method");
  }

  public static Pc60fwSettingContract.Model provideModel(Pc60fwSettingModule instance,
      Pc60fwSettingModel model) {
    // Delegates to the module and passes the result through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(model));
  }
}
