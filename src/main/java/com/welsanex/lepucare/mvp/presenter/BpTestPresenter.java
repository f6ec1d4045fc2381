/*
 * Uploads one blood-pressure PPG measurement and reports how it went. uploadPpgData has the model
 * upload the bean with its PPG and ECG files. On a server success it copies the returned id, file
 * URLs and pressures back into the bean, stores a matching BpmRecord in Realm and posts
 * "sync_bp_data". Every outcome, whether success, server failure or thrown error, ends with a
 * single EventBus Event carrying the bean, a message and a result flag. The injected app objects
 * sit in public fields that are set after construction and cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.mvp.contract.BpTestContract;
import com.welsanex.lepucare.mvp.model.WatchBpBean;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.lepucare.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.FileNotFoundException;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class BpTestPresenter extends BasePresenter<BpTestContract.Model, BpTestContract.View> {

    /**
     * These four fields are filled by field injection after the constructor runs, so none of them
     * can be used inside the constructor. The error handler receives the upload subscriber's
     * errors.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public BpTestPresenter(BpTestContract.Model model, BpTestContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Success and failure both post a "com.melsavia.app.BleConnectPPGResult" Event that carries the
     * bean. Its "result" is 1 only when the server reports success.
     */
    public void uploadPpgData(BeanBp bean, String ppgPath, String ecgFileName) {
        // The first subscribeOn, nearest the source, runs the upload on the io scheduler. The
        // later subscribeOn(mainThread) only decides where doOnSubscribe, and so showLoading,
        // runs. Results arrive on the main thread, and the chain is bound to the root view's
        // lifecycle.
        mModel.uploadPpg(bean, ppgPath, ecgFileName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe( disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<WatchBpBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<WatchBpBean> bpBeanNewBaseResponse) {
                        // Starts at 1 and drops to 0 only in the failure branch, so the posted
                        // event reads 1 exactly when isSuccess() is true.
                        int result = 1;
                        if (bpBeanNewBaseResponse.isSuccess()) {
                            WatchBpBean watchBpBean = bpBeanNewBaseResponse.getData();

                            // The server id becomes a string by concatenation, so an id of 42
                            // gives "42".
                            bean.FileID = watchBpBean.getId() + "";
                            bean.FileUrl = watchBpBean.getPpgFileUrl();
                            bean.FamilyID = MemberUtil.getSavedUserId();
                            bean.EcgFileUrl = watchBpBean.getEcgFileUrl();
                            bean.Dp = watchBpBean.getDiastolicPressure();
                            bean.Sp = watchBpBean.getSystolicPressure();

                            BpmRecord record = new BpmRecord();
                            // Sp and Dp are strings here and are parsed to ints, so "128" becomes
                            // 128 in the stored record.
                            record.setSys(Integer.parseInt(bean.Sp));
                            record.setDia(Integer.parseInt(bean.Dp));
                            record.setFileId(watchBpBean.getId());
                            record.setFamilyID(MemberUtil.getSavedUserId());
                            record.setMeasureTime(bean.RecordCreateTime);
                            record.setLpDeviceType("1");
                            record.setUserID(bean.getUserID());
                            record.setIsUploadService("1");
                            record.setSerialNumber(ViewData.getHardwareInfoData().getSn());
                            // Opens a Realm and runs saveRecord inside one transaction, so the id
                            // lookup and the insert happen together. The instance is then closed.
                            Realm realm = Constant.getRealm();
                            realm.executeTransaction(r -> saveRecord(record, r));
                            realm.close();
                            // Posted only after the record is written and the Realm is closed, so
                            // listeners that reload blood-pressure data find the new record.
                            LiveEventBus.get("sync_bp_data").post(true);
                        } else {
                            ToastHelper.showShortText(bpBeanNewBaseResponse.getMessage());
                            result = 0;
                        }
                        // Built for both branches. On failure it still carries the bean as the
                        // caller passed it, along with the server message.
                        Event event = new Event("com.melsavia.app.BleConnectPPGResult");
                        event.getData().put("ppg", bean);
                        event.getData().put("msg", bpBeanNewBaseResponse.getMessage());
                        event.getData().put("result", result);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Lets the RxErrorHandler see the error first. The code below then shows
                        // its own toast and posts the failure event.
                        super.onError(t);
                        String message;
                        // A FileNotFoundException gets its own message string, and every other
                        // error shares a second one.
                        if (t instanceof FileNotFoundException) {
                            message = Utils.getApp().getApplicationContext().getString(R.string.str_0c21);
                        } else {
                            message = Utils.getApp().getApplicationContext().getString(R.string.str_0c20);
                        }
                        ToastHelper.showShortText(message);
                        // Uses the same keys as the success path with result always 0, so
                        // listeners read one event shape.
                        Event event = new Event("com.melsavia.app.BleConnectPPGResult");
                        event.getData().put("result", 0);
                        event.getData().put("msg", message);
                        event.getData().put("ppg", bean);
                        EventBus.getDefault().post(event);
                    }

                    // Stores the record under the next free id
                    public void saveRecord(BpmRecord record, Realm realm) {
                        Number num = realm.where(BpmRecord.class).max("id");
                        // max returns null on an empty table, which gives id 1. If the highest
                        // stored id is 7, the record gets 8.
                        int nextID = (num == null) ? 1 : num.intValue() + 1;
                        record.setId(nextID);
                        realm.insertOrUpdate(record);
                    }
                });
    }

    public static void showLoading(Disposable disposable) {

    }

    public static void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the finished presenter no longer holds the app-wide
        // objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
