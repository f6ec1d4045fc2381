/*
 * Builds BpmListPresent instances for Dagger from model, view and error-handler providers. get()
 * runs the constructor with the model and view, then sets mErrorHandler through the members
 * injector. newInstance skips that step, leaving the handler null until it is injected.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BpmListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BpmListPresent_Factory implements Factory<BpmListPresent> {
  private final Provider<BpmListContract.Model> modelProvider;

  private final Provider<BpmListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BpmListPresent_Factory(
      Provider<BpmListContract.Model> modelProvider,
      Provider<BpmListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {  
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static BpmListPresent_Factory create(
      Provider<BpmListContract.Model> modelProvider,
      Provider<BpmListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BpmListPresent_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static BpmListPresent newInstance(BpmListContract.Model model, BpmListContract.View rootView) {
    return new BpmListPresent(model, rootView);
  }

  @Override
  public BpmListPresent get() {
    // Creates a new presenter on every call. The handler is set only after construction because it
    // is a field, not a constructor argument.
    BpmListPresent instance = new BpmListPresent(modelProvider.get(), rootViewProvider.get());
    BpmListPresent_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }
}
