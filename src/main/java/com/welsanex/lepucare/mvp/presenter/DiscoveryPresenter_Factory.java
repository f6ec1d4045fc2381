/*
 * Builds DiscoveryPresenter objects for fragment-scoped injection, as the ScopeMetadata value
 * records. The static creator passes the model and root view straight to the presenter's
 * constructor, and the four framework fields are filled separately by
 * DiscoveryPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.DiscoveryContract.Model;
import com.welsanex.lepucare.mvp.contract.DiscoveryContract.View;
import com.welsanex.lepucare.mvp.contract.DiscoveryContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class DiscoveryPresenter_Factory implements Factory<DiscoveryPresenter> {
  @Override
  public DiscoveryPresenter get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides or @Binds method");
  }

  /**
   * Sets no injected fields itself, so the returned presenter still needs the members injector run
   * on it before those fields are non-null.
   */
  public static DiscoveryPresenter createDiscoveryPresenter(DiscoveryContract.Model model,
      DiscoveryContract.View rootView) {
    return new DiscoveryPresenter(model, rootView);
  }
}
