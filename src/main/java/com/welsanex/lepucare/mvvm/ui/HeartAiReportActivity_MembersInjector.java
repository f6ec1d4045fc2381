/*
 * Sets the gson and transferManager fields of an existing HeartAiReportActivity: injectMembers
 * takes one value from each provider, Gson first, and hands each to its static setter, which
 * assigns the field directly.
 */
package com.welsanex.lepucare.mvvm.ui;

import com.google.gson.Gson;
import com.tencent.cos.xml.transfer.TransferManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HeartAiReportActivity_MembersInjector implements MembersInjector<HeartAiReportActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<TransferManager> transferManagerProvider;

  /**
   * Both providers are kept for the injector's lifetime and queried on every injectMembers call,
   * not at construction.
   */
  public HeartAiReportActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<TransferManager> transferManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.transferManagerProvider = transferManagerProvider;
  }

  @Override
  public void injectMembers(HeartAiReportActivity instance) {
    injectGson(instance, gsonProvider.get());
    injectTransferManager(instance, transferManagerProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvvm.ui.HeartAiReportActivity.gson")
  public static void injectGson(HeartAiReportActivity instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Public and static, so it can also be called with any TransferManager, bypassing the provider.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvvm.ui.HeartAiReportActivity.transferManager")
  public static void injectTransferManager(HeartAiReportActivity instance,
      TransferManager transferManager) {
    instance.transferManager = transferManager;
  }
}
