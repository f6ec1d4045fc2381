/*
 * Injects two presenters into an existing AiReportActivity, an AiCommonPresenter and a
 * PdfViewerActivityPresenter, each supplied by its own Provider. injectMembers fetches both in
 * that order and passes them to static setters that assign the fields directly. The setters can
 * also be called one at a time.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.AiCommonPresenter;
import com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AiReportActivity_MembersInjector implements MembersInjector<AiReportActivity> {
  private final Provider<AiCommonPresenter> aiCommonPresenterProvider;

  // Supplies pdfViewerPresenter; its get() runs only inside injectMembers, once per activity
  // instance.
  private final Provider<PdfViewerActivityPresenter> pdfViewerPresenterProvider;

  public AiReportActivity_MembersInjector(
      Provider<AiCommonPresenter> aiCommonPresenterProvider,
      Provider<PdfViewerActivityPresenter> pdfViewerPresenterProvider) {
    this.aiCommonPresenterProvider = aiCommonPresenterProvider;
    this.pdfViewerPresenterProvider = pdfViewerPresenterProvider;
  }

  @Override
  public void injectMembers(AiReportActivity instance) {
    injectAiCommonPresenter(instance, aiCommonPresenterProvider.get());
    // If the first provider throws, this field stays unset.
    injectPdfViewerPresenter(instance, pdfViewerPresenterProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.AiReportActivity.aiCommonPresenter")
  public static void injectAiCommonPresenter(AiReportActivity instance,
      AiCommonPresenter aiCommonPresenter) {
    instance.aiCommonPresenter = aiCommonPresenter;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.AiReportActivity.pdfViewerPresenter")
  public static void injectPdfViewerPresenter(AiReportActivity instance,
      PdfViewerActivityPresenter pdfViewerPresenter) {
    instance.pdfViewerPresenter = pdfViewerPresenter;
  }
}
