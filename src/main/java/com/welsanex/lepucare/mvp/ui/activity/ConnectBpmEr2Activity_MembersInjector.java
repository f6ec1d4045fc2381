/*
 * Dagger member injector that fills the mainPresenter field of ConnectBpmEr2Activity from a
 * Provider when the activity's component injects it.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectBpmEr2Activity_MembersInjector implements MembersInjector<ConnectBpmEr2Activity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public ConnectBpmEr2Activity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public void injectMembers(ConnectBpmEr2Activity instance) {
    // Asks the provider for an instance on each call. Whether that instance is new or shared
    // depends on how MainPresenter is scoped in the component.
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.ConnectBpmEr2Activity.mainPresenter")
  public static void injectMainPresenter(ConnectBpmEr2Activity instance, MainPresenter mainPresenter) {
    // Writes straight to the package-visible field, which is why the field cannot be private.
    instance.mainPresenter = mainPresenter;
  }
}
