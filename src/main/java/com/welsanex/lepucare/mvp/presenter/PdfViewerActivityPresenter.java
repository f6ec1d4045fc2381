/*
 * Presenter for the PDF viewer screen; it saves a file through its model and reports the outcome
 * with a toast. saveFileToUri builds an Rx chain: the model call runs on an io thread, and the
 * loading indicator is shown when the chain is subscribed and hidden when it ends. The Boolean
 * result is delivered on the main thread. onDestroy clears the injected references after the base
 * teardown.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.net.Uri;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract.Model;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract.View;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;
import com.welsanex.lepucare.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PdfViewerActivityPresenter extends BasePresenter<PdfViewerActivityContract.Model, PdfViewerActivityContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public PdfViewerActivityPresenter(PdfViewerActivityContract.Model model, PdfViewerActivityContract.View rootView) {
        super(model, rootView);
    }

    private void showLoading(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    public void saveFileToUri(String filePath, Uri uri) {
        // The first subscribeOn(io) is nearest the source, so it decides where the save runs. The
        // later subscribeOn(main) only moves the doOnSubscribe above it, and therefore
        // showLoading, onto the main thread.
        mModel.saveFileToUri(filePath, uri)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // true shows the success string and false the failure string. This branch
                        // does not touch mRootView, so it needs no null check.
                        ToastHelper.showToast(aBoolean ? R.string.save_file_success : R.string.save_file_failed);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
