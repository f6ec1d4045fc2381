/*
 * Fills the two presenter fields of a ScanActivity from two providers. injectMembers takes one
 * object from each provider, first the Er1InfoPresenter and then the MainPresenter, and passes
 * each to a static method that writes the field directly. Those static methods can also be called
 * on their own to set a single field.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import javax.inject.Provider;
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
  /**
   * The providers are kept rather than their values, so get() runs again on every injectMembers
   * call.
   */
  private final Provider<Er1InfoPresenter> er1InfoPresenterProvider;
  private final Provider<MainPresenter> mainPresenterProvider;

  public ScanActivity_MembersInjector(Provider<Er1InfoPresenter> er1InfoPresenterProvider, Provider<MainPresenter> mainPresenterProvider) {
    this.er1InfoPresenterProvider = er1InfoPresenterProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<ScanActivity> create(Provider<Er1InfoPresenter> er1InfoPresenterProvider, Provider<MainPresenter> mainPresenterProvider) {
    return new ScanActivity_MembersInjector(er1InfoPresenterProvider, mainPresenterProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // If this get() throws, the MainPresenter provider is never asked and mainPresenter stays
    // unset.
    injectEr1InfoPresenter(instance, er1InfoPresenterProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  /**
   * The annotation names the exact field that the method below writes.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.ScanActivity.er1InfoPresenter")
  public static void injectEr1InfoPresenter(ScanActivity instance,
      Er1InfoPresenter er1InfoPresenter) {
    // Plain assignment. Null is stored as given.
    instance.er1InfoPresenter = er1InfoPresenter;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.ScanActivity.mainPresenter")
  public static void injectMainPresenter(ScanActivity instance, MainPresenter mainPresenter) {
    // Direct assignment compiles only because the field is not private to ScanActivity.
    instance.mainPresenter = mainPresenter;
  }
}
