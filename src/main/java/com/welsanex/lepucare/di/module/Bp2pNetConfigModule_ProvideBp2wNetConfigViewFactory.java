/*
 * Supplies Bp2pNetConfigContract.View by calling Bp2pNetConfigModule.provideBp2wNetConfigView on
 * the stored module whenever get() runs; no other dependency is needed.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.Bp2pNetConfigContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class Bp2pNetConfigModule_ProvideBp2wNetConfigViewFactory
    implements Factory<Bp2pNetConfigContract.View> {
  private final Bp2pNetConfigModule module;

  public Bp2pNetConfigModule_ProvideBp2wNetConfigViewFactory(Bp2pNetConfigModule module) {
    this.module = module;
  }

  /**
   * No caching happens here, so any reuse across calls must come from the module or from a scoped
   * wrapper around this factory.
   */
  @Override
  public Bp2pNetConfigContract.View get() {
    return provideBp2wNetConfigView(module);
  }

  /**
   * A null view from the module throws NullPointerException, so injection never hands out null.
   */
  public static Bp2pNetConfigContract.View provideBp2wNetConfigView(Bp2pNetConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBp2wNetConfigView());
  }
}
