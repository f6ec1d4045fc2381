/*
 * Checks whether the bound device has newer firmware, asks the user to confirm, downloads the
 * firmware zip if it is not already on disk, and then tells the view to start the upgrade.
 * checkFirmwareUpdate chooses between two server checks by the current device's name. Both checks
 * show a loading indicator while the request runs and, once the user confirms, hand a
 * BeanDeviceUpdate to downloadFirmware. downloadFirmware writes the zip on an IO thread and calls
 * itself again after a successful write, so the existing-file path opens the upgrade. Every
 * network and file chain is bound to the view's lifecycle and sends failures to mErrorHandler.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.contract.DeviceInfoContract;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.GjVersionResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.FileUtil;
import com.welsanex.lepucare.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

@ActivityScope
public class DeviceInfoPresenter extends BasePresenter<DeviceInfoContract.Model, DeviceInfoContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;


    @Inject
    public DeviceInfoPresenter(DeviceInfoContract.Model model, DeviceInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Devices whose DeviceName contains the fixed model string use the verification endpoint,
     * which returns a BeanDeviceUpdate directly. All other devices use upgradeFirmware, whose
     * GjVersionResponse is converted before the download. The context must be able to host a
     * dialog, since the confirmation is built from it.
     */
    public void checkFirmwareUpdate(final Context context) {
        if (BindDeviceUtils.findCurrentDevice().DeviceName.contains("le W1 Pro")) {
            // The first subscribeOn keeps the request on Schedulers.io(). The later
            // subscribeOn(mainThread) only moves the doOnSubscribe step, so the loading indicator
            // is shown on the main thread. doFinally hides it after success, error or disposal.
            mModel.firmwareUpgradeVerification()
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showVerifyLoading(disposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideVerifyLoading())//隐藏对话框
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<NewBaseResponse<BeanDeviceUpdate>>(mErrorHandler) {
                        @Override
                        public void onNext(NewBaseResponse<BeanDeviceUpdate> response) {
                            // A response that is not successful ends here with no message. An
                            // exception thrown by the request goes to mErrorHandler instead.
                            if (response.isSuccess()) {
                                final BeanDeviceUpdate data = response.getData();
                                // An upgrade is offered only when isUpgrade equals the string "1".
                                // Null data or any other value shows the no-update toast.
                                if (data == null || !"1".equals(data.getIsUpgrade())) {
                                    ToastHelper.showShortRes(R.string.check_version_no_need_to_update);
                                } else {
                                    new MaterialDialog.Builder(context)
                                            .title(R.string.upgrade)
                                            .content(R.string.there_are_new_upgrades)
                                            .positiveText(R.string.enter)
                                            .onPositive((dialog, which) -> upgradeConfirmed(data, dialog, which))
                                            .negativeText(R.string.cancel)
                                            .onNegative((dialog, which) -> dismissDialog(dialog, which))
                                            .show();
                                }
                            }
                        }

                        // Dismisses the dialog first, then passes the server's update record
                        // unchanged to downloadFirmware.
                        private void upgradeConfirmed(BeanDeviceUpdate data, MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            downloadFirmware(data);
                        }
                    });
        } else {
            mModel.upgradeFirmware()
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showUpgradeLoading(disposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideUpgradeLoading())//隐藏对话框
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<NewBaseResponse<GjVersionResponse>>(mErrorHandler) {
                        @Override
                        public void onNext(NewBaseResponse<GjVersionResponse> response) {
                            if (response.isSuccess()) {
                                final GjVersionResponse data = response.getData();
                                // In this branch the upgrade flag is a boolean, not the "1" string
                                // used by the verification branch.
                                if (data.isUpgrade()) {
                                    new MaterialDialog.Builder(context)
                                            .title(R.string.upgrade)
                                            .content(R.string.there_are_new_upgrades)
                                            .positiveText(R.string.enter)
                                            .onPositive((dialog, which) -> upgradeConfirmed(data, dialog, which))
                                            .negativeText(R.string.cancel)
                                            .onNegative((dialog, which) -> dismissDialog(dialog, which))
                                            .show();
                                } else {
                                    ToastHelper.showShortRes(R.string.check_version_no_need_to_update);
                                }
                            }
                        }

                        private void upgradeConfirmed(GjVersionResponse data, MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            // convert() turns the version response into the BeanDeviceUpdate shape
                            // that downloadFirmware reads, so both branches share one download
                            // path.
                            downloadFirmware(data.convert());
                        }
                    });
        }
    }

    /**
     * The null checks keep the loading calls from reaching a view that has already been detached
     * from the presenter.
     */
    private void showVerifyLoading(Disposable disposable) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void hideVerifyLoading() {
        if (mRootView != null) mRootView.hideLoading();
    }

    private void showUpgradeLoading(Disposable disposable) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void hideUpgradeLoading() {
        if (mRootView != null) mRootView.hideLoading();
    }

    /**
     * The local file name is the firmware directory, then the version code, then ".zip"; for
     * example, version code 12 gives FIRMWARE_PATH + "12.zip". Any file already at that path
     * counts as downloaded and goes straight to the upgrade.
     */
    public void downloadFirmware(final BeanDeviceUpdate beanDeviceUpdate) {
        String fileName = Constants.PATH.FIRMWARE_PATH + beanDeviceUpdate.getVersionCode() + ".zip";
        final File file = new File(fileName);
        if (file.exists()) {
            LogUtils.i("已下载");
            if (mRootView != null) {
                mRootView.gotoUpgrade(beanDeviceUpdate);
            }
        } else {
            LogUtils.i("去下载");
            // After observeOn(Schedulers.io()), FileUtil.downloadToFile writes the response body,
            // which keeps file IO off the main thread. The second observeOn returns the Boolean
            // result to the main thread for the retry or the toast.
            mModel.downloadZip(beanDeviceUpdate.getFileZipUrl())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(mDisposable -> onDownloadSubscribe(mDisposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
                    .map((ResponseBody responseBody) -> FileUtil.downloadToFile(responseBody, file))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onDownloadFinally())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                        @Override
                        public void onNext(Boolean downloaded) {

                            // once the file is written, run again to start the upgrade
                            if (downloaded) {
                                downloadFirmware(beanDeviceUpdate);
                            } else {
                                ToastHelper.showShortRes(R.string.download_failed);
                            }
                        }
                    });
        }
    }

    public static void onDownloadSubscribe(Disposable disposable) {

    }

    public static void onDownloadFinally() {

    }

    /**
     * Shared negative-button handler for both upgrade dialogs. Cancelling only closes the dialog
     * and starts no download.
     */
    public static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Clearing the injected references means the destroyed presenter no longer holds the
     * application, the managers or the error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
