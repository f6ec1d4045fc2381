/*
 * Supplies Pc60fwDashboardContract.Model objects. The static provideModel gives a
 * Pc60fwDashboardModel to a Pc60fwDashboardModule and returns what the module returns. The
 * instance method get() cannot produce a value.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.Pc60fwDashboardContract.Model;
import com.welsanex.lepucare.mvp.contract.Pc60fwDashboardContract;
import com.welsanex.lepucare.mvp.model.Pc60fwDashboardModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names the fragment scope, and the empty qualifier metadata marks the binding
 * as having no qualifier.
 */
@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Pc60fwDashboardModule_ProvidePc60fwDashboardModelFactory implements Factory<Pc60fwDashboardContract.Model> {
  // Each call throws, so within this class a model is obtained only through provideModel.
  @Override
  public Pc60fwDashboardContract.Model get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides method");
  }

  public static Pc60fwDashboardContract.Model provideModel(Pc60fwDashboardModule instance,
      Pc60fwDashboardModel model) {
    // The model passed in goes through the module, then through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(model));
  }
}
