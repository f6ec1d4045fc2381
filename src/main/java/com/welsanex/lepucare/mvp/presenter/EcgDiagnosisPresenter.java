/*
 * Presenter for an ECG diagnosis screen that finds the recording for an EcgItem and asks the view
 * to draw it. loadEcg looks for the file under the ECG directory. If the file exists, the model
 * reads the lead data and the view is refreshed. If it is missing but the item is flagged as
 * uploaded, the file is downloaded, saved at that same path, and loadEcg runs again so the local
 * branch takes over. Both pipelines show the view's loading state, deliver results on the main
 * thread and are bound to the view's lifecycle; onDestroy drops the injected services.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.EcgDiagnosisContract.Model;
import com.welsanex.lepucare.mvp.contract.EcgDiagnosisContract.View;
import com.welsanex.lepucare.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants.PATH;
import me.jessyan.armscomponent.commonsdk.core.Constants;
import com.welsanex.lepucare.mvp.contract.EcgDiagnosisContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

@ActivityScope
public class EcgDiagnosisPresenter extends BasePresenter<EcgDiagnosisContract.Model, EcgDiagnosisContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public EcgDiagnosisPresenter(EcgDiagnosisContract.Model model, EcgDiagnosisContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Stream callbacks for the local load; each view call is guarded by a null check on mRootView.
     * The Disposable argument is unused and only lets the method fit doOnSubscribe.
     */
    private void showLoadingOnSubscribe(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideLoadingOnFinally() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    /**
     * Download counterparts that behave the same as the local-load pair above.
     */
    private void showDownloadLoading(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideDownloadLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    public void handleItem(EcgItem ecgItem) {

    }

    /**
     * Shows the ECG from the local file; if it is missing and the record came from the server,
     * downloads it first and then loads it again.
     */
    public void loadEcg(EcgItem ecgItem){
        // The path is the directory constant joined directly to the item's file name with no
        // separator added here. The directory constant has to end with one, or the name has to
        // start with one.
        String filePath = Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(ecgItem);
        File file = new File(filePath);
        if(file.exists()){
            LogUtils.i("本地获取:" + ecgItem.getOriginalFileName());
            // The first subscribeOn moves the model read to the io scheduler. The second, placed
            // below doOnSubscribe, makes the loading indicator appear on the main thread.
            // observeOn then delivers onNext on the main thread for the view call.
            mModel.getEcgLeadData(ecgItem)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideLoadingOnFinally())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<EcgItem>(mErrorHandler) {
                        @Override
                        public void onNext(EcgItem acgItem) {
                            if (mRootView != null) {
                                mRootView.refreshEcgLayout(ecgItem);
                            }
                        }
                    });
        } else {
            // A download is attempted only when IsUploadService equals the enabled flag text. Any
            // other value leaves the item with no local file and no download path, so it is only
            // logged.
            if(TextUtils.equals(ecgItem.IsUploadService, Const.flagEnabledText)){
                LogUtils.i("去下载");
                // Uses the same scheduler arrangement as the local branch: the request runs on io,
                // the loading indicator shows on main, and results arrive on main.
                mModel.downloadEcg(ecgItem.FileUrl)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> showDownloadLoading(disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> hideDownloadLoading())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try{
                                    // The whole body is read as a string and written as text to
                                    // the path checked above. If the write fails, the method
                                    // returns before reloading, which keeps it from falling back
                                    // into this download branch again.
                                    String content = responseBody.string();
                                    if (!FileIOUtils.writeFileFromString(file, content)) {
                                        ToastHelper.showShortRes(R.string.ecg_load_error);
                                        return;
                                    }
                                    // The file now exists, so this call takes the local branch,
                                    // and the view refresh happens there rather than from the
                                    // downloaded body directly.
                                    loadEcg(ecgItem);
                                } catch (IOException e){
                                    e.printStackTrace();
                                    ToastHelper.showShortRes(R.string.ecg_load_error);
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                LogUtils.i("下载结束");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError first passes the failure to the injected
                                // RxErrorHandler. The toast then reports a server-side load
                                // failure, which differs from the local write error above.
                                super.onError(e);
                                ToastHelper.showShortRes(R.string.ecg_load_error_server);
                            }
                        });
            } else {
                LogUtils.e(ecgItem.getOriginalFileName() + ":数据不是同步下来的，也没有本地文件，那数据是哪来的！！！");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; a download or load callback that still runs afterwards
        // would find mErrorHandler and the other services null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
