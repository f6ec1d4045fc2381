package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Generated injector for two presenters. Each one is set independently by its own static method.
 */
@DaggerGenerated
@QualifierMetadata
public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.ScanActivity.er1InfoPresenter")
  public static void injectEr1InfoPresenter(ScanActivity instance,
      Er1InfoPresenter er1InfoPresenter) {
    // Plain assignment. Null is stored as given.
    instance.er1InfoPresenter = er1InfoPresenter;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.ScanActivity.mainPresenter")
  public static void injectMainPresenter(ScanActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
