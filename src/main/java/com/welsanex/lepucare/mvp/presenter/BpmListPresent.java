/*
 * Drives the blood-pressure record list. It loads the records for a time range into the view,
 * pulls server records into the local Realm store, and sends deletes, remark edits and uploads to
 * the server. Each call subscribes to an observable from the model, ties it to the view's
 * lifecycle and routes failures through the injected RxErrorHandler. Local writes happen only
 * after the server reports success, and BpmEvent posts on EventBus tell listeners that a delete,
 * remark update or sync has finished.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanBpmPage;
import com.welsanex.lepucare.mvp.model.entity.BeanBpmRecord;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

@ActivityScope
public class BpmListPresent extends BasePresenter<BpmListContract.Model, BpmListContract.View> {
  /**
   * Set by field injection after the constructor returns, so it is still null inside the
   * constructor; every subscriber below hands it to ErrorHandleSubscriber.
   */
  @Inject
  public RxErrorHandler mErrorHandler;

  @Inject
  public BpmListPresent(BpmListContract.Model model, BpmListContract.View rootView
  ) {
    super(model, rootView);
  }

  /**
   * The Disposable parameter and the throws clause let this method serve as the doOnSubscribe
   * callback; the argument is ignored.
   */
  private void showLoading(Disposable disposable) throws Exception {
    mRootView.showLoading();
  }

  /**
   * Its signature matches an RxJava Action, so it can be passed to doFinally.
   */
  private void hideLoading() throws Exception {
    mRootView.hideLoading();
  }

  /**
   * Asks the server to delete the record and, only on success, marks it deleted locally instead of
   * removing it. An error or an unsuccessful response leaves the local row unchanged.
   */
  public void deleteJamrBpm(BpmRecord bpmRecord){
    mModel.deleteJamrDetail(bpmRecord).subscribeOn(Schedulers.io())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
          @Override
          public void onError(@NonNull Throwable t) {
            super.onError(t);
            t.printStackTrace();
          }

          @Override
          public void onNext(@NonNull NewBaseResponse<Object> objectObjectBaseResponse) {
            if(objectObjectBaseResponse.isSuccess()){
              Logger.info("BpmListPresent","deleteJamrBpm == "+objectObjectBaseResponse.isSuccess());
              // Status 2 and deleted flag 1 are written to the passed record, and saveOrUpdate
              // persists it before listeners get event code 7.
              bpmRecord.setStatus(2);
              bpmRecord.setRecordIsDeleted(1);
              BpmRecord.saveOrUpdate(bpmRecord);
              EventBus.getDefault().post(new BpmEvent(7, (byte) 0, new HashMap<String, Object>()));
            }
          }
        });
  }

  /**
   * Loads the records between beginTime and endTime for the logged-in user and hands them to the
   * view. The loading indicator shows from subscription until completion, error or disposal,
   * because doFinally covers all three cases.
   */
  public void getBpList(String beginTime, String endTime){
    mModel.getBpIndexData(beginTime, LoginUtil.getUserId(),endTime)
        .doOnSubscribe(this::showLoading)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> hideLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<RealmResults<BpmRecord>>(mErrorHandler) {
          @Override
          public void onNext(@NotNull RealmResults<BpmRecord> bpm) {
            for (BpmRecord bpmRecordItem : bpm){  //返回数据的结果
              Logger.info("BpmListPresent","getBpIndexData bpmRecordItem == "+bpmRecordItem.getMeasureTimeStr()+" | "+bpmRecordItem.getStatus());
            }

            // Runs even when the result set is empty, so the view also receives an empty list.
            mRootView.bpListUpdateAdapter(bpm);
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

  }

/**
 * Pulls the server's record list and inserts into Realm each record not already stored for the
 * same user, family and measure time. Because of observeOn(Schedulers.io()), onNext and its Realm
 * work run off the main thread. doFinally posts event code 5 whether the sync succeeded, failed or
 * was disposed, so listeners hear that it ended in every case.
 */
public void syncJamrBpmList() {
  //获取JAMR数据包
  mModel.syncJamrBpmList().subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
  }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doFinally(() -> {
    EventBus.getDefault().post(new BpmEvent(5, (byte) 0, new HashMap<String, Object>()));
  }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
          .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BeanBpmRecord>, Object>>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
              super.onError(t);
            }

            @Override
            public void onNext(@NonNull BaseResponse<List<BeanBpmRecord>, Object> listObjectBaseResponse) {
              if (listObjectBaseResponse.isSuccess()) {
                List<BeanBpmRecord> listInfo = listObjectBaseResponse.getResult().getListInfo();
                List<BeanBpmRecord> tempBeanList = new ArrayList<>();

                // The Realm is obtained, used and closed on the same thread inside onNext, because
                // a Realm instance must stay on the thread that got it.
                Realm realm = Constant.getRealm();

                for (BeanBpmRecord beanBpmRecord : listInfo) {
                  // Skips a server entry that equals, by BeanBpmRecord.equals, one already
                  // inserted in this pass. Only inserted entries are added to the list, so this
                  // check catches repeats within one response.
                  if(tempBeanList.contains(beanBpmRecord)){
                    LogUtils.e("BeanBpmRecord 过滤重复数据："+beanBpmRecord.getMeasureTime());
                  }else{
                    // The lookup matches the server time as given or with seconds appended, as
                    // setMeasureTime stores it: "08:30" matches "08:30:00", "08:30:15" itself.
                    BpmRecord measurRecord = realm.where(BpmRecord.class)
                            .equalTo("UserID", String.valueOf(beanBpmRecord.getUserID()))
                            .equalTo("FamilyID", String.valueOf(beanBpmRecord.getFamilyID()))
                            .beginGroup()
                            .equalTo("measureTime", beanBpmRecord.getMeasureTime().concat(":00"))
                            .or()
                            .equalTo("measureTime", beanBpmRecord.getMeasureTime())
                            .endGroup().findFirst();

                    BpmRecord bpmRecord = new BpmRecord();

                    if (measurRecord != null) {
                      // already stored locally, skip
                    } else {
                      // New ids continue from the current maximum. With ids up to 41 stored, the
                      // next is 42; on an empty table max returns null, so the id is 1.
                      Number maxId = realm.where(BpmRecord.class).max("id");
                      int nextId = (maxId == null) ? 1 : maxId.intValue() + 1;

                      bpmRecord.setId(nextId);
                      bpmRecord.setUserID(String.valueOf(beanBpmRecord.getUserID()));
                      bpmRecord.setFamilyID(String.valueOf(beanBpmRecord.getFamilyID()));
                      bpmRecord.setSys(beanBpmRecord.getSystolicPressure());
                      bpmRecord.setDia(beanBpmRecord.getDiastolicPressure());
                      bpmRecord.setPr(beanBpmRecord.getPulseRate());
                      bpmRecord.setRemark(beanBpmRecord.getRemake());
                      bpmRecord.setMeasureTime(beanBpmRecord.getMeasureTime());
                      bpmRecord.setMeasureResult(beanBpmRecord.getMeasureResult());
                      bpmRecord.setFileId(beanBpmRecord.getPpgID());
                      bpmRecord.setSerialNumber(beanBpmRecord.getSerialNumber());
                      bpmRecord.setIsUploadService(Const.UPLOAD_SERVICE_FLAG);

                      // Remembering the bean here feeds the duplicate check above for later
                      // entries of the same response.
                      tempBeanList.add(beanBpmRecord);

                      // Each insert commits in its own transaction, so the next iteration's max-id
                      // query already sees it and two new records never get the same id.
                      realm.executeTransaction(bgRealm -> {
                        bgRealm.insert(bpmRecord);
                      });
                    }
                  }
                }
                realm.close();
              }
            }
          });
}

  /**
   * Sends the edited remark to the server, saves the passed record locally only after success, and
   * then posts event code 6. A failure leaves the local copy as it was.
   */
  public void updateJamrRemark(BpmRecord bpmRecord){

    mModel.updateJamrRemark(bpmRecord).subscribeOn(Schedulers.io())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
          @Override
          public void onError(@NonNull Throwable t) {
            super.onError(t);
          }

          @Override
          public void onNext(@NonNull NewBaseResponse<Object> objectObjectBaseResponse) {
            if(objectObjectBaseResponse.isSuccess()){
              BpmRecord.saveOrUpdate(bpmRecord);
              EventBus.getDefault().post(new BpmEvent(6, (byte) 0, new HashMap<String, Object>()));
            }
          }
        });
  }

  /**
   * Uploads one record. On success the response data becomes its file id, its uploading flag is
   * cleared and its upload state is set to "1" before it is saved.
   */
  public void uploadJamrBpm(BpmRecord bpmRecord){
    mModel.uploadJamrBpm(bpmRecord).subscribeOn(Schedulers.io())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<NewBaseResponse<String>>(mErrorHandler) {
          @Override
          public void onError(@NonNull Throwable t) {
            super.onError(t);
          }

          @Override
          public void onNext(@NonNull NewBaseResponse<String> objectBeanBpmPageBaseResponse) {
            if(objectBeanBpmPageBaseResponse.isSuccess()){
              // The data must be a decimal integer string: "305" gives file id 305, while
              // non-numeric text makes Integer.parseInt throw NumberFormatException before
              // anything is saved.
              bpmRecord.setFileId(Integer.parseInt(objectBeanBpmPageBaseResponse.getData()));
              bpmRecord.setUploading(false);
              bpmRecord.setIsUploadService("1");
              BpmRecord.saveOrUpdate(bpmRecord);
            }
          }
        });
  }
}
