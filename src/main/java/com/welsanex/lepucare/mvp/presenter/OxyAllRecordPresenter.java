/*
 * Drives an oximetry record list screen. loadRecords first runs an asynchronous Realm transaction
 * that hands each matching local record to a per-device helper chosen by oxyDataType. Whether that
 * transaction succeeds or fails, the Realm is then closed and the model is asked for the record
 * list, which goes to the view's notifyAdapter. deleteRecord2 asks the model to delete one record
 * and tells the view only when the response reports success. Both network calls show the view's
 * loading state when subscribed, hide it when the stream ends, send errors to the injected
 * RxErrorHandler and are bound to the view's lifecycle.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.mvp.contract.AllOxyRecordContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.helper.CheckMeProRecordHelper;
import com.welsanex.lepucare.util.helper.Pc102RecordHelper;
import com.welsanex.lepucare.util.helper.Pc60fwRecordHelper;
import com.welsanex.lepucare.util.helper.Pod1wRecordHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class OxyAllRecordPresenter extends BasePresenter<AllOxyRecordContract.Model, AllOxyRecordContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;
    public volatile boolean loading = false;


    @Inject
    public OxyAllRecordPresenter(AllOxyRecordContract.Model model, AllOxyRecordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the record's oximeter ID and user ID to the model's delete call. When mModel is null
     * it returns at once, so no loading indicator is shown and no callback follows. A response
     * whose isSuccess() is false is dropped without any view callback, and thrown errors are
     * handled only by ErrorHandleSubscriber.
     */
    public void deleteRecord2(final O2RingRecord record) {
        if (mModel == null) return;
        mModel.deleteRecord(record.getOximeterID(), record.getUserID())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onDeleteSubscribe(disposable))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> onDeleteFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            if (mRootView != null)
                                mRootView.deleteSuccess(record);
                        }
                    }
                });

    }

    /**
     * Paired with onDeleteFinally: doFinally runs on completion, error or disposal, so the
     * indicator shown here is always hidden again.
     */
    private void onDeleteSubscribe(Disposable disposable) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void onDeleteFinally() {
        if (mRootView != null) mRootView.hideLoading();
    }


    /**
     * Runs the base teardown first, then drops the four injected references; nothing in this class
     * may use them after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Always ends in fetchRecords, because the success and the error callback of the Realm
     * transaction both call it.
     */
    public void loadRecords(String deviceId, String userId, String recordId) {
        loadRecordsFromRealm(deviceId, userId, recordId);
    }

    /**
     * Queries the model on an io thread and delivers the list on the main thread. The list size is
     * logged before the view's notifyAdapter receives the list. When mModel is null it returns
     * silently with no loading indicator.
     */
    public final void fetchRecords(String deviceId, String userId, String recordId) {
        if (mModel == null) return;
        mModel.getRecords(deviceId, userId, recordId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onQuerySubscribe(disposable))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> onQueryFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<O2RingRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(List<O2RingRecord> list) {
                        LogUtils.i(list.size(), "数据库设备未删除条数");
                        if (mRootView != null)
                            mRootView.notifyAdapter(list);
                    }
                });
    }

    private void onQuerySubscribe(Disposable disposable) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void onQueryFinally() {
        if (mRootView != null) mRootView.hideLoading();
    }

    // 先在事务中处理本地记录，事务结束后（无论成功或失败）关闭 realm 并请求记录列表
    public final void loadRecordsFromRealm(String oxyDeviceId, String userId, String recordId) {
        // The transaction body receives its own background Realm (realm1). Only this caller-side
        // instance is closed, in whichever completion callback runs. Realm delivers those
        // callbacks to the calling thread, so that thread needs a Looper, such as the main thread.
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        realm.executeTransactionAsync((realm1 -> processPendingRecords(realm1)),
                () -> closeRealmAndFetch(realm, oxyDeviceId, userId, recordId),
                e -> closeRealmAndFetchOnError(realm, oxyDeviceId, userId, recordId, e));
    }

    /**
     * 按 oxyDataType 将筛选出的记录交给对应设备的 helper 处理
     */
    public static void processPendingRecords(Realm realm) {
        // The begin/end group keeps the five-way OR on oxyDataType separate from the AND
        // conditions that follow. For example, a type-23 record with IsUploadService "0",
        // RecordIsDeleted 0 and RecordDuration 0 is selected and sent to Pod1wRecordHelper. The
        // same record with RecordDuration 120 is not selected.
        RealmResults<O2RingRecord> results = realm
                .where(O2RingRecord.class)
                .beginGroup()
                .equalTo("oxyDataType", 16)
                .or()
                .equalTo("oxyDataType", 23)
                .or()
                .equalTo("oxyDataType", 15)
                .or()
                .equalTo("oxyDataType", 38)
                .or()
                .equalTo("oxyDataType", 47)
                .endGroup()
                .equalTo("IsUploadService", "0")
                .equalTo("RecordIsDeleted", 0)
                .equalTo("RecordDuration", 0)
                .findAll();
        // With no matches the loop is skipped and no helper is called, yet the success callback
        // still fires and the list is fetched.
        if (results.size() > 0) {
            for (O2RingRecord record : results) {
                // Types 15 and 38 share one helper. Each of the five queried values has its own
                // case, so every selected record reaches exactly one helper.
                switch (record.getOxyDataType()) {
                    case 15:
                    case 38:
                        Pc60fwRecordHelper.INSTANCE.summarizeRecord(record);
                        break;
                    case 23:
                        Pod1wRecordHelper.INSTANCE.updateRecordStats(record);
                        break;
                    case 47:
                        CheckMeProRecordHelper.INSTANCE.completeRecord(record);
                        break;
                    case 16:
                        Pc102RecordHelper.INSTANCE.summarizeRecord(record);
                        break;
                }
            }
        }
    }

    /**
     * Success path: the caller's Realm is closed before the network fetch starts.
     */
    private void closeRealmAndFetch(Realm realm, String deviceId, String userId, String recordId) {
        realm.close();
        fetchRecords(deviceId, userId, recordId);
    }

    /**
     * Error path. The caller's Realm is closed here too, and the throwable is neither logged nor
     * shown to the view.
     */
    private void closeRealmAndFetchOnError(Realm realm, String deviceId, String userId, String recordId, Throwable throwable) {
        realm.close();
        // 出错之后，同样请求记录
        fetchRecords(deviceId, userId, recordId);
    }

}
