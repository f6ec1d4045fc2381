/*
 * Fills BpmListPresenter.mErrorHandler after the presenter has been constructed. injectMembers
 * takes one handler from the provider per call and hands it to the static injectErrorHandler. That
 * method writes the public field directly and can also be called on its own, for example with a
 * handler the caller already holds.
 */
package com.welsanex.lepucare.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@QualifierMetadata
@DaggerGenerated
public final class BpmListPresenter_MembersInjector implements MembersInjector<BpmListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public BpmListPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(BpmListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpmListPresenter.mErrorHandler")
  public static void injectErrorHandler(BpmListPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
