/*
 * Sets the injected fields of PdfViewerActivityModel. injectMembers pulls a fresh value from each
 * provider and passes it to the static setters. The factory also calls those setters directly
 * after constructing an instance.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PdfViewerActivityModel_MembersInjector implements MembersInjector<PdfViewerActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PdfViewerActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PdfViewerActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PdfViewerActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application. Neither setter depends on the other, so the order has no
   * effect.
   */
  @Override
  public void injectMembers(PdfViewerActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class shares the
   * model's package. Renaming or making the field private breaks this setter and its recorded
   * signature.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.PdfViewerActivityModel.mGson")
  public static void injectMGson(PdfViewerActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.PdfViewerActivityModel.mApplication")
  public static void injectMApplication(PdfViewerActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
