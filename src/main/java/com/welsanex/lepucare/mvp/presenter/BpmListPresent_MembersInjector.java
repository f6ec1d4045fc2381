/*
 * Sets BpmListPresent's public mErrorHandler field, either from a stored provider in injectMembers
 * or directly through the static setter that BpmListPresent_Factory also uses.
 */
package com.welsanex.lepucare.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BpmListPresent_MembersInjector implements MembersInjector<BpmListPresent> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BpmListPresent_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {  
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<BpmListPresent> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BpmListPresent_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(BpmListPresent instance) {
    // Queries the provider once per call; injecting an instance again replaces its handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(BpmListPresent instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
