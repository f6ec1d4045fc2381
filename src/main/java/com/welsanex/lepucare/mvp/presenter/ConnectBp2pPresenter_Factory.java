/*
 * Factory for ConnectBp2pPresenter whose get() always throws UnsupportedOperationException. Its
 * scope annotation names the fragment scope, while every other factory in this package carries the
 * activity scope.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.ConnectBp2pContract.Model;
import com.welsanex.lepucare.mvp.contract.ConnectBp2pContract.View;
import com.welsanex.lepucare.mvp.contract.ConnectBp2pContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class ConnectBp2pPresenter_Factory implements Factory<ConnectBp2pPresenter> {
  @Override
  public ConnectBp2pPresenter get() {
    // presenters are built through newPresenter
    throw new UnsupportedOperationException();
  }

  /**
   * Constructor injection only; the caller provides the model and view directly.
   */
  public static ConnectBp2pPresenter newPresenter(ConnectBp2pContract.Model model,
      ConnectBp2pContract.View rootView) {
    return new ConnectBp2pPresenter(model, rootView);
  }
}
