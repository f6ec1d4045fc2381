/*
 * Produces PdfViewerActivityPresenter objects for Dagger from two providers. get() takes one model
 * and one view and passes them to newInstance, which calls the presenter's constructor. The
 * ActivityScope annotation is only recorded here; this class stores no presenter, so each get()
 * makes a new one.
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract.Model;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract.View;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class PdfViewerActivityPresenter_Factory implements Factory<PdfViewerActivityPresenter> {
  private final Provider<PdfViewerActivityContract.Model> modelProvider;
  private final Provider<PdfViewerActivityContract.View> rootViewProvider;

  public PdfViewerActivityPresenter_Factory(Provider<PdfViewerActivityContract.Model> modelProvider, Provider<PdfViewerActivityContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PdfViewerActivityPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static PdfViewerActivityPresenter_Factory create(Provider<PdfViewerActivityContract.Model> modelProvider, Provider<PdfViewerActivityContract.View> rootViewProvider) {
    return new PdfViewerActivityPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static PdfViewerActivityPresenter newInstance(PdfViewerActivityContract.Model model,
      PdfViewerActivityContract.View rootView) {
    return new PdfViewerActivityPresenter(model, rootView);
  }
}
