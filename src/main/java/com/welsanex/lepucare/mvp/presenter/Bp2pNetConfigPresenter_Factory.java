/*
 * Dagger factory for Bp2pNetConfigPresenter, tagged with the activity scope: get() constructs it
 * with a null model and view, and the static method wraps a given model and view.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Bp2pNetConfigContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class Bp2pNetConfigPresenter_Factory implements Factory<Bp2pNetConfigPresenter> {
  @Override
  public Bp2pNetConfigPresenter get() {
    return new Bp2pNetConfigPresenter(null, null);
  }

  /**
   * Passes the arguments to the constructor unchanged.
   */
  public static Bp2pNetConfigPresenter newBp2pNetConfigPresenter(Bp2pNetConfigContract.Model model,
      Bp2pNetConfigContract.View rootView) {
    return new Bp2pNetConfigPresenter(model, rootView);
  }
}
