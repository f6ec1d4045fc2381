package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.evvelor.lib.duoek.model.Er2Record;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.manager.SyncManager;
import com.welsanex.lepucare.mvp.contract.BpmEr2RecordContract;
import com.welsanex.lepucare.mvp.model.BpmEr2RecordModel;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.model.EcgListResponse;
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.BindDeviceUtils;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the blood pressure / ER2 record screen: shows the stored ER2 records of a member,
 * pulls the account's ECG records from the server into the local store, and starts the upload of
 * records not yet on the server.
 */
@ActivityScope
public class BpmEr2RecordPresenter extends BasePresenter<BpmEr2RecordModel, BpmEr2RecordContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public BpmEr2RecordPresenter(BpmEr2RecordModel model, BpmEr2RecordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the downloaded ER2 records of the current device for userId (or
     * BpmEr2RecordModel.ALL_USER / OTHER_USER) and hands them to the view. date is not used by the
     * query.
     */
    public void getEcgList(String date, String userId) {
        mModel.getEcgIndexData(date, "", userId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RealmResults<Er2Record>>(mErrorHandler) {
                    @Override
                    public void onNext(RealmResults<Er2Record> er2Records) {
                        mRootView.er2ListUpdateAdapter(er2Records);
                    }
                });
    }

    /**
     * Pulls the account's ECG records from the server page by page, starting at page start, and
     * stores them through SyncManager; once the last page is in, the view reloads its list.
     */
    public void syncEr2EcgList(int start) {
        mModel.syncEcgPage("", start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<EcgListResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<EcgListResponse> response) {
                        if (!response.isSuccess(false) || response.getData() == null) {
                            return;
                        }
                        EcgListResponse page = response.getData();
                        List<EcgDataBean> dataList = page.convertToEcgDataBean();
                        if (!dataList.isEmpty()) {
                            SyncManager.getInstance().syncEcgData(new Gson().toJson(dataList));
                        }
                        if (page.getRecords() != null
                                && page.getRecords().size() >= BpmEr2RecordModel.SYNC_PAGE_SIZE) {
                            syncEr2EcgList(start + 1);
                        } else if (mRootView != null) {
                            mRootView.refreshEr2EcgList();
                        }
                    }
                });
    }

    /**
     * Asks the app-wide ECG uploader (MainBaseFragment listens to "upload_ecg_data") to upload the
     * downloaded records of the current device that are not on the server yet.
     */
    public void uploadEr2EcgFile() {
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device == null || TextUtils.isEmpty(device.DeviceType)) {
            return;
        }
        try {
            LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(Integer.parseInt(device.DeviceType)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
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
