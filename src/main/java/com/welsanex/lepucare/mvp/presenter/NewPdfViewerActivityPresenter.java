/*
 * Runs two model requests for a PDF viewer screen and reports their results to the view. Each
 * request does its work on the io scheduler and delivers results on the main thread.
 * loadEcgItemInfo fetches records for an ECG id and converts each one to an EcgDataBean. It sends
 * the JSON of that list to SyncManager and then gives the list to the view. saveFile writes to a
 * Uri with a loading indicator shown around the work, then toasts the Boolean outcome. Both
 * streams are composed with RxLifecycleUtils.bindToLifecycle(mRootView), and onDestroy nulls the
 * four injected collaborators.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.net.Uri;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.manager.SyncManager;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.model.EcgListResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NewPdfViewerActivityPresenter extends BasePresenter<PdfViewerActivityContract.Model, PdfViewerActivityContract.View> {
    /**
     * These four fields are set after construction through the static methods of
     * NewPdfViewerActivityPresenter_MembersInjector, so they are not yet set inside the
     * constructor.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public NewPdfViewerActivityPresenter(PdfViewerActivityContract.Model model, PdfViewerActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Failures reach the user only through mErrorHandler via ErrorHandleSubscriber; a response
     * whose isSuccess is false ends silently with no view call.
     */
    public void loadEcgItemInfo(String ecgId){
        mModel.getEcgItemInfo(ecgId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable -> {
                }))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<List<EcgListResponse.Record>>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<List<EcgListResponse.Record>> response) {
                        // Records are converted in order, so a successful response with three
                        // records yields a three-element list in the same order.
                        if (response.isSuccess()){
                            Gson gson = new Gson();
                            List<EcgDataBean> dataList = new ArrayList<>();
                            for(EcgListResponse.Record record : response.getData()){
                                dataList.add(record.convertToEcgDataBean());
                            }
                            // The sync call is not guarded by the view check, so it still runs
                            // after the view has gone.
                            SyncManager.getInstance().syncEcgData(gson.toJson(dataList));

                            // The view can be null once detached, and the list is then used only
                            // for the sync.
                            if (mRootView != null){
                                mRootView.returnEcgItemInfo(dataList);
                            }
                        }
                    }
                });
    }

    /**
     * doOnSubscribe shows loading and doFinally hides it, so the indicator is cleared on success,
     * error or disposal alike.
     */
    public void saveFile(String filePathName, Uri uri){
        mModel.saveFileToUri(filePathName, uri)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                }))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean onZip) {
                        // true selects the success string and false the failure string; a thrown
                        // error skips onNext and goes to mErrorHandler instead, with no toast
                        // here.
                        ToastHelper.show(onZip ? R.string.save_pdf_success : R.string.save_pdf_failed);
                    }
                });
    }

    /**
     * Runs the base teardown first, then drops the injected references; any method that reads
     * these fields after this point sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
