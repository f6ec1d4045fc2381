/*
 * Drives the health dashboard screen: each public method calls the injected model, runs the work
 * on an RxJava io thread and hands results to the view, checking mRootView for null first. Server
 * data is pulled page by page into the local stores, with blood pressure and body fat in LitePal
 * and heart-rate rows in Realm. The paged syncs call themselves again with page + 1 until a page
 * signals the end. Local data is uploaded back, and the latest local ECG and body fat are loaded
 * for display. Weather for the last known location is turned into twelve hourly entries and
 * written to the band over Bluetooth; firmware updates and video chat packages also pass through
 * here. The retry counter, page fields and location field are shared state on the instance.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.ble.data.sync.ProtoBufSleepHandler;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.ble.util.DateUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.HealthContract;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.manager.SyncManager;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.model.EcgListResponse;
import com.welsanex.lepucare.mvp.model.Er1BaseHealthModel;
import com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.BodyFatListResponse;
import com.welsanex.lepucare.mvp.model.entity.FatDataUploadResponse;
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.model.entity.VideoChatPrime;
import com.welsanex.lepucare.mvp.model.entity.VideoChatToken;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.FileUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.model.entity.BeanWeather;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.PpgListResponse;
import com.welsanex.lepucare.mvp.model.entity.SupportPpgResponse;
import com.welsanex.lepucare.mvvm.util.DataIsolationManager;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.WatchHrRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.model.WeatherEvent;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.SaveCallback;

/**
 * Dagger creates this presenter once per activity scope and gives it the model and view through
 * the constructor below.
 */
@ActivityScope
public class HealthPresenter extends BasePresenter<HealthContract.Model, HealthContract.View> {
    /**
     * Every ErrorHandleSubscriber built here receives this handler. onDestroy sets it to null.
     */
    @Inject
    public RxErrorHandler errorHandler;
    /**
     * Injected here and released in onDestroy.
     */
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * BasePresenter keeps the model as mModel and the view as mRootView; every method below goes
     * through those two fields.
     */
    @Inject
    public HealthPresenter(HealthContract.Model model, HealthContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Asks the server whether PPG blood pressure is supported and passes the answer to the view as
     * the string "1" or "0". IO failures are retried through buildRetrySource. Any other failure,
     * or a response that is not a success, only leads to a log line, and the view gets nothing.
     */
    public void checkPpgSupport() {
        LogUtils.i("mRootView==" + mRootView);
        // retryWhen sits before subscribeOn, so each retry subscribes to checkPpg again on the io
        // thread. retryCount is a field that is only incremented, so the ten-retry budget covers
        // every call on this presenter instance.
        mModel.checkPpg().retryWhen(this::buildRetrySource).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new Observer<NewBaseResponse<SupportPpgResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NewBaseResponse<SupportPpgResponse> response) {
                if (response.isSuccess()) {
                    if (mRootView != null) {
                        // A successful response must carry data, because getData() is dereferenced
                        // without a null check.
                        mRootView.resultSupportBP(response.getData().isPpgVersion() ? "1" : "0");
                    }
                }
            }

            @Override

            public void onError(Throwable t) {
                // This Observer does not use errorHandler, so a final failure, including "retries
                // exhausted", is only logged.
                LogUtils.i(t.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Fetches the video chat agent data for a device. The loading indicator is hidden on success
     * and on error, and the view receives the data only when the response reports success.
     */
    public void loadVideoChatInfo(String deviceId) {
        mModel.checkVideoChatDevice(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<NewBaseResponse<AgentUserResponse>>(errorHandler) {
            @Override
            public void onNext(NewBaseResponse<AgentUserResponse> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
                if (response.isSuccess()) {//如果成功
                    AgentUserResponse data = response.getData();
                    if (mRootView != null) {
                        mRootView.gotVideoChatInfo(data);
                    }

                }
            }

            // This override does not call super, so the injected error handler never sees failures
            // from this request; they are only printed.
            @Override
            public void onError(Throwable t) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
                t.printStackTrace();

            }

        });
    }

    /**
     * Keeps one ECG record per measure time, preferring the one with the larger isShowAiResult
     * value, and returns the survivors oldest first. The caller's list is reordered in place by
     * the first sort. Example: A(time T, "0") and B(time T, "1") sort as B, A, so B is kept and A
     * is dropped.
     */
    public static List<EcgItem> deduplicateEcgItems(List<EcgItem> mEcgItems) {
        List<EcgItem> newList = new ArrayList<>();
        List<String> timelist = new ArrayList<>();


        Collections.sort(mEcgItems, new Comparator<EcgItem>() {
            @Override
            public int compare(EcgItem p1, EcgItem p2) {
                // Sorts descending by isShowAiResult parsed as an int. A null or non-numeric value
                // throws NumberFormatException here, outside any try block.
                return Integer.parseInt(p2.getIsShowAiResult()) - Integer.parseInt(p1.getIsShowAiResult());
            }
        });

        for (EcgItem student : mEcgItems) {
            // The first record seen for each measure time wins. Because of the sort above, that is
            // the one with the highest isShowAiResult. Each contains call scans the whole list, so
            // the loop grows quadratically with the list size.
            if (!timelist.contains(student.getMeasureTime())) {
                newList.add(student);
            }
            timelist.add(student.getMeasureTime());
        }


        //重新排序时间
        try {
            // Sorts ascending by the numeric form of the measure time, so the earliest measurement
            // comes first.
            Collections.sort(newList, new Comparator<EcgItem>() {
                @Override
                public int compare(EcgItem p1, EcgItem p2) {
                    long int1 = 0;
                    long int2 = 0;
                    try {
                        int1 = Long.parseLong(DateUtil.toNumericTime(p1.getMeasureTime()));
                        int2 = Long.parseLong(DateUtil.toNumericTime(p2.getMeasureTime()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // If either time cannot be parsed, the pair is treated as equal.
                        return 0;
                    }
                    if (int1 == int2) {
                        return 0;
                    } else if (int1 > int2) {
                        return 1;
                    } else {
                        return -1;
                    }

                }
            });
        } catch (Exception e) {
            // Any exception thrown by the sort is printed, and newList is still returned.
            e.printStackTrace();
        }


        return newList;

    }

    public int startPage = 1;

    /**
     * Retry budget used by createRetryObservable. The delay before retry n is n * 1000 + 1000 ms.
     */
    public int maxRetryCount = 10;
    public int retryCount = 0;
    public int retryDelay = 0;

    /**
     * 创建重试条件
     * 规则：
     * 1. 如果发生的是 网络异常，则进行重试
     * 2. 如果发生的 非 网络异常，则不进行重试
     *
     * @param throwable
     * @return
     */
    private ObservableSource createRetryObservable(final Throwable throwable) {
        LogUtils.i("发生异常 = " + throwable.toString());
        // Socket timeouts and unknown-host failures are IOException subclasses, so they take this
        // branch.
        if (throwable instanceof IOException) {
            LogUtils.i("属于IO异常，需重试");

            // Example delays: retry 1 waits 2000 ms and retry 10 waits 11000 ms, so ten retries
            // wait 65 s in total. A failure after the tenth retry goes to the subscriber's
            // onError.
            if (retryCount < maxRetryCount) {   //设置重试条件
                retryCount++;
                LogUtils.i("重试次数 = " + retryCount);
                // 设置重试延迟 = 重试次数 * 1s + 1s
                retryDelay = retryCount * 1000 + 1000;
                LogUtils.i("等待时间 =" + retryDelay);
                // 发送1个Next事件以作为重试信号，从而 重试后续
                return Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS);
            } else {
                // 若重试次数已 > 设置重试次数，则不重试
                // 并发送error事件从而使整个流程发生异常
                return Observable.error(new Throwable("重试次数已超过设置次数 = "
                        + retryCount + "，即 不再重试"));
            }
        }
        // 若发生的是 非网络异常（非I/O异常），则不重试、并发送error事件从而使整个流程发生异常
        return Observable.error(new Throwable("发生了非网络异常（非I/O异常）"));
    }


    /**
     * 被观察者每接收到Throwable: 会调用createRetryObservable()一次来判断 是否需要重试发送原始事件的 被观察者
     * 1. 若该过程发送了onNext事件，则会重新订阅 被观察者 & 发送事件
     * 2. 若该过程发送了onError事件，则 不重新订阅 & 发送原始事件，从而终止数据传输
     *
     * @param throwableObservable throwableObservable = 被观察者产生的异常事件（Throwable） = Observable<Throwable>
     * @return 返回的Observable事件类型 = Throwable参数中Observable的事件类型 = Observable<Throwable> = 被观察者产生的异常事件（Throwable）
     */
    private ObservableSource buildRetrySource(Observable<Throwable> throwableObservable) {
        // The cast fixes the lambda's type so flatMap accepts the raw ObservableSource from
        // createRetryObservable. retryWhen subscribes upstream again on each emitted item and
        // stops on the first error.
        return throwableObservable.flatMap((Function<Throwable, ObservableSource<Object>>) throwable -> {
            return createRetryObservable(throwable);  // 该createRetryObservable(throwable)的返回时机 = 被观察者产生异常的时机
        });
    }

    /**
     * Runs a synchronous LitePal query on the calling thread and returns the current user's ECG
     * records, newest first. On an S1 fat scale (device 4) it keeps only the S1 fat-scale type; on
     * other devices it keeps only the watch type. For device 10 it returns an empty list without
     * querying.
     */
    public final List<EcgItem> getEcgItems() {
        List<EcgItem> mTemp = new ArrayList<>();
        if (CustomUtils.isCurrentDevice10()) {
            LogUtils.i("蓝牙体脂秤没有心电数据");
            return mTemp;
        }
        // Ordering by MeasureTime descending puts the newest record at index 0, which
        // loadLatestEcg relies on.
        List<EcgItem> infos = LitePal.where("UserID=?", LoginUtil.getUserId()).order("MeasureTime desc").find(EcgItem.class);
        int size = infos.size();
        boolean s1 = CustomUtils.isCurrentDevice4();
        for (int i = 0; i < size; i++) {
            EcgItem ecgItem = infos.get(i);
            if (s1) {
                if (EcgDataTypeEnum.S1_FAT_SCALE.getType().equals(ecgItem.getEcgDataType())) {
                    mTemp.add(ecgItem);
                }
            } else {
                if (EcgDataTypeEnum.WATCH.getType().equals(ecgItem.getEcgDataType())) {
                    mTemp.add(ecgItem);
                }
            }
        }
        return mTemp;
    }

    /**
     * Finds the newest stored body fat record for the logged-in user on an io thread and passes it
     * to the view on the main thread, or passes null when there is none. The chain is not bound to
     * the view lifecycle, so the mRootView checks guard the callback.
     */
    public void loadLatestBodyFat() {
        Observable.just(0).map(new Function<Integer, BodyFatItem>() {
            @Override
            public BodyFatItem apply(Integer integer) {

                List<BodyFatItem> bodyFats = LitePal.where("masterUserId = ?  ", LoginUtil.getUserId()).order("timeStamp desc").find(BodyFatItem.class);
                if (bodyFats.size() > 0) {
                    return bodyFats.get(0);
                } else {
                    // RxJava 2 map cannot emit null, so an empty BodyFatItem stands for "no data".
                    return new BodyFatItem();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BodyFatItem>() {
            @Override
            public void accept(BodyFatItem bodyFatItem) {
                // 在这里更新 UI
                if (StringUtils.isEmpty(bodyFatItem.masterUserId)) {
                    //没有数据
                    if (mRootView != null) {
                        mRootView.refreshBodyFatModule(null);
                    }
                } else {
                    if (mRootView != null) {
                        mRootView.refreshBodyFatModule(bodyFatItem);
                    }
                }


            }
        });


    }

    /**
     * Returns the cached fix with the best accuracy across the enabled providers. It returns null
     * when no provider has a cached fix or when location permission is missing. A provider without
     * a cached fix only registers a listener and is skipped.
     */
    public final Location findLastKnownLocation() {
        Context context = ActivityUtils.getTopActivity();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        LogUtils.i("locate provider", providers);
        Location bestLocation = null;
        for (String provider : providers) {
            // The app needs either fine or coarse location permission; without both, the method
            // returns null at once. With no enabled providers the loop never runs, and null is
            // returned without this check.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.i("locate provider", "no permission");
                return null;
            }
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                LogUtils.i("locate provider", provider);
                // When a provider has no cached fix, a listener is registered that writes later
                // fixes into the location field. It does not affect this call's result. The
                // listener removes itself once its first fix arrives. The minimum
                // interval is 10000 ms and the minimum distance is 1 m.
                locationManager.requestLocationUpdates(provider, 10000L, 1.0F, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        LogUtils.i("locate provider", location);
                        HealthPresenter.this.location = location;
                        locationManager.removeUpdates(this);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                });
                // A provider with no cached fix gets no comparison, so bestLocation can stay null.
                continue;
            }

            LogUtils.i("location: %s", location, location.getAccuracy());
            // getAccuracy is an estimated radius in metres, so smaller means more precise.
            // Example: fixes of 20 m and 50 m leave the 20 m fix.
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        return bestLocation;
    }

    /**
     * Shows the newest ECG. With no records the view gets null. If the record's file is already on
     * disk, the model reads it. If the file is missing but the record was uploaded, the file is
     * downloaded and this method runs again. getEcgItems runs on the calling thread.
     */
    public void loadLatestEcg() {
        List<EcgItem> mEcgItems = getEcgItems();
        if (mEcgItems.size() == 0) {
            if (mRootView != null) {
                mRootView.refreshEcg(null);
            }
        } else {

            EcgItem ecgItem = mEcgItems.get(0);
            //本地缓存存在，直接获取
            String path = Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(ecgItem);
            File file = new File(path);
            if (file.exists()) {
                LogUtils.i("心电图本地获取:" + ecgItem.MeasureTime);
                // The first subscribeOn (io) decides where getLastEcgLeadData runs. The second one
                // moves only the doOnSubscribe hook onto the main thread.
                mModel.getLastEcgLeadData(ecgItem).subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> onEcgLoadSubscribe(disposable)).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread()).doFinally(HealthPresenter::onEcgLoadFinally)
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).
                        subscribe(new ErrorHandleSubscriber<EcgItem>(errorHandler) {
                            @Override
                            public void onNext(EcgItem result) {
                                if (mRootView != null) {
                                    mRootView.refreshEcg(result);
                                }

                            }

                        });
            } else {
                //ecg数据有效，本地没有
                if (TextUtils.equals(ecgItem.IsUploadService, Const.IS_UPLOADED)) {
                    LogUtils.i("去下载");
                    // The same two-subscribeOn pattern applies here: the download runs on io and
                    // its hook runs on main. onNext, including the recursive loadLatestEcg, runs
                    // on the main thread.
                    mModel.downloadEcg(ecgItem.FileUrl).subscribeOn(Schedulers.io())
                            .doOnSubscribe(disposable -> onEcgDownloadSubscribe(disposable)).subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread()).doFinally(HealthPresenter::onEcgDownloadFinally)
                            .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).
                            subscribe(new ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                                @Override
                                public void onNext(ResponseBody result) {
                                    try {
                                        // The downloaded body is written to the same path that was
                                        // checked above. loadLatestEcg then runs again, and this
                                        // time it should find the file and take the local branch.
                                        // A failed write is not retried.
                                        String ecgData = result.string();
                                        if (FileIOUtils.writeFileFromString(file, ecgData)) {
                                            loadLatestEcg();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }

                            });
                } else {
                    // A record that was neither uploaded nor saved locally leaves the view
                    // unchanged; nothing is refreshed.
                    LogUtils.e(ecgItem.MeasureTime + ":数据不是同步下来的，也没有本地文件，那数据是哪来的！！！");
                }
            }

        }
    }


    /**
     * Hooks passed to doOnSubscribe and doFinally in loadLatestEcg. The subscribe hooks run on the
     * main thread.
     */
    public static void onEcgLoadSubscribe(Disposable disposable) {
    }

    public static void onEcgLoadFinally() {

    }

    public static void onEcgDownloadSubscribe(Disposable disposable) {
    }

    public static void onEcgDownloadFinally() {

    }

    /**
     * Clears the injected references after the base cleanup. Subscribers already created keep the
     * errorHandler they received when they were constructed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Last location, written by loadWeather and by the listener registered in
     * findLastKnownLocation. The listener can write it later from its callback.
     */
    public Location location;

    /**
     * Looks up the location, requests the weather for it, and on code 0 forwards the result to the
     * band through applyWeather. Without a location it only logs an error.
     */
    public void loadWeather() {
        // Each call replaces the field with the new lookup result, so the field is null right
        // after a lookup that found no cached fix.
        location = findLastKnownLocation();
        if (location != null) {
            double longitude = location.getLongitude();
            // 纬度
            double latitude = location.getLatitude();
            // The model takes latitude first, then longitude.
            mModel.getWeather(latitude, longitude).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onWeatherSubscribe(disposable)).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread()).doFinally(HealthPresenter::onWeatherFinally)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).
                    subscribe(new ErrorHandleSubscriber<BeanWeather>(errorHandler) {
                        @Override
                        public void onNext(BeanWeather result) {
                            LogUtils.i("天气：" + result.toString());
                            //更新天气
                            int code = result.getCode();
                            // Only code 0 leads to applyWeather; any other code ends after the log
                            // line.
                            if (code == 0) {
                                applyWeather(result);
                            }

                        }

                    });
        } else {
            LogUtils.e("获取位置信息失败");
        }
    }

    // 将天气图标编号转换为手表的天气类型
    public final int mapWeatherIcon(BeanWeather beanWeather) {
        String icon = beanWeather.getDataBean().getCondition().getIcon();
        int type = Integer.valueOf(icon);

        int desc;
        switch (type) {
            case 0:
                desc = 0;
                break;
            case 1:
                desc = 1;
                break;
            case 2:
                desc = 2;
                break;
            case 3:
                desc = 6;
                break;
            case 4:
            case 5:
                desc = 11;
                break;
            case 6:
            case 7:
                desc = 3;
                break;
            case 8:
                desc = 4;
                break;
            case 9:
            case 10:
                desc = 5;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                desc = 7;
                break;
            case 18:
                desc = 8;
                break;
            case 19:
                desc = 5;
                break;
            case 20:
                desc = 9;
                break;
            case 29:
                desc = 9;
                break;
            case 31:
                desc = 1;
                break;
            case 32:
                desc = 8;
                break;
            case 33:
                desc = 6;
                break;
            case 34:
                desc = 7;
                break;
            case 35:
                desc = 9;
                break;
            case 36:
                desc = 9;
                break;
            case 45:
                desc = 8;
                break;
            default:
                desc = 0;
                break;
        }
        return desc;
    }

    /**
     * Builds twelve hourly weather entries from the current condition and queues them for the
     * band. The entries are built only while Bluetooth is connected.
     */
    public final void applyWeather(BeanWeather beanWeather) {
        if (beanWeather.getDataBean() == null || beanWeather.getDataBean().getCondition() == null) {
            return;
        }
        int weatherType = mapWeatherIcon(beanWeather);//天气图标转换
        // The temperature string must be an integer; a value such as "23.5" throws. It is parsed
        // before the connection check, so it can throw even when no band is connected.
        int todayTemp = Integer.valueOf(beanWeather.getDataBean().getCondition().getTemp());
        if (BluetoothUtil.isConnected()) {
            Date date = new Date();
            // Formats the time down to the hour and appends ":00:00", which string2Millis reads
            // with its default "yyyy-MM-dd HH:mm:ss" pattern. Example: at 14:37 the first entry is
            // at 14:00 and the twelfth at 01:00 the next day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault());
            String dateStr = TimeUtils.date2String(date, simpleDateFormat);
            long timeMills = TimeUtils.string2Millis(dateStr + ":00:00");
            //发送12个小时的天气
            int transferTime = (int) (timeMills / 1000);
            List<WeatherEvent> weatherEventList = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                WeatherEvent weatherEvent = new WeatherEvent();
                // Timestamps are in seconds, one hour (3600 s) apart.
                weatherEvent.setTimeMills(transferTime + 3600 * i);
                weatherEvent.setWeatherDesc(weatherType);
                weatherEvent.setWeatherType(0);
                // Every hour carries the same condition code and uses the current temperature as
                // both maximum and minimum.
                weatherEvent.setDegreeMax(todayTemp);
                weatherEvent.setDegreeMin(todayTemp);
                weatherEvent.setPm2p5(0);
                weatherEventList.add(weatherEvent);
            }
            // The entries are encoded into one command buffer and handed to the background writer.
            // The log below means the data was queued, not that the band received it.
            byte[] weatherData = ProtoBufSendBluetoothCmdImpl.getInstance().setWeather(weatherEventList);
            BackgroundThreadManager.getInstance().addWriteData(Utils.getApp().getApplicationContext(), weatherData);
            LogUtils.i("weather succer========");
        }
    }

    /**
     * Hooks passed to doOnSubscribe and doFinally in loadWeather.
     */
    public static void onWeatherSubscribe(Disposable disposable) {
    }

    public static void onWeatherFinally() {

    }

    /**
     * Pulls blood pressure records and stores the ones not stored yet. Everything, onNext
     * included, runs on io threads, so the LitePal queries here stay off the main thread.
     */
    public void syncBloodPressure() {
        mModel.syncBp(null).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onBpSyncSubscribe(disposable)).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).doFinally(HealthPresenter::onBpSyncFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).
                subscribe(new ErrorHandleSubscriber<NewBaseResponse<PpgListResponse>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<PpgListResponse> result) {
                        if (result.isSuccess()) {
                            PpgListResponse mResult = result.getData();
                            List<BeanBp> beanBps = mResult.converter();
                            List<BeanBp> newRecords = new ArrayList<>();
                            for (BeanBp bean : beanBps) {
                                // One query per record. A FileID that is already stored is
                                // skipped.
                                List<BeanBp> beanBpList = LitePal.where("FileID=?", bean.FileID).find(BeanBp.class);
                                if (beanBpList.size() > 0) {
                                    continue;
                                }
                                // Repeats within the same response are also dropped. contains
                                // depends on BeanBp's equals.
                                if (newRecords.contains(bean)) {
                                    LogUtils.e("过滤重复数据：" + bean.toString());
                                    continue;
                                }

                                newRecords.add(bean);
                            }
                            // saveAllAsync returns at once; the sync time and the refresh event
                            // are written only in the callback, and only when at least one new
                            // record existed.
                            LitePal.saveAllAsync(newRecords).listen(new SaveCallback() {
                                @Override
                                public void onFinish(boolean success) {
                                    if (newRecords.size() > 0) {
                                        LogUtils.i("同步血压完成");
                                        SPUtils.getInstance(Const.SP_BP_SYNC).put(Const.KEY_BP_SYNC_TIME, TimeUtils.date2String(new Date()));
                                        // Posts a named event on the greenrobot bus so that
                                        // subscribers can reload blood pressure data.
                                        Event event = new Event("com.melsavia.app.BleConnectPPGResult");
                                        EventBus.getDefault().post(event);
                                    }
                                }
                            });


                        } else {
                            LogUtils.e("失败:" + result.getCode() + " " + result.getMessage());
                        }
                    }

                });
    }

    /**
     * Hooks passed to doOnSubscribe and doFinally in syncBloodPressure.
     */
    public static void onBpSyncSubscribe(Disposable disposable) {
    }

    public static void onBpSyncFinally() {

    }

    public void onSyncProgress(int progress) {
    }


    public void onSyncProgressChanged(int progress, int index) {
    }

    /**
     * sportsSyncPage is the page most recently requested; syncPageIndex is the page after it.
     */
    public int sportsSyncPage;
    public int syncPageIndex;

    // 分页同步心率记录，没有更多数据时记录同步时间并处理睡眠数据
    public void syncSportsHealth2(int page) {
        // The page argument is stored, and the next page is the one after it. syncPageIndex
        // records that next page.
        sportsSyncPage = page;
        // If the model reference is gone, the recursion stops here.
        if (mModel == null) {
            return;
        }
        // The stored time is null until a sync has reached its last page; it is sent with every
        // page request.
        String lastTimeStr = SPUtils.getInstance(Const.SP_HEALTH_SYNC).getString(Const.KEY_HEALTH_SYNC_TIME, null);
        // This chain has no lifecycle binding, so paging goes on after the view closes.
        mModel.syncSportsHealth(lastTimeStr, page).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSportsSyncSubscribe(disposable)).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).doFinally(HealthPresenter::onSportsSyncFinally)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ProtoBuf_80_data>, Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ProtoBuf_80_data>, Object> result) {
                        if (result.isSuccess()) {
                            // Realm instances belong to the thread that opened them, so the
                            // instance is opened, used and closed inside this io callback.
                            Realm realm = Constant.getRealm();
                            realm.executeTransaction(realmTrans -> {
                                List<ProtoBuf_80_data> submitList = result.getResult().getListInfo();
                                for (ProtoBuf_80_data dataInfo : submitList) {
                                    WatchHrRecord hrRecord = DataIsolationManager.INSTANCE.toHrRecordFromProto(dataInfo);
                                    // A record with the same testTime for the current user is left
                                    // alone, so re-fetched pages add no duplicates.
                                    WatchHrRecord dupRecord = realmTrans.where(WatchHrRecord.class)
                                            .equalTo("testTime", hrRecord.getTestTime())
                                            .equalTo("UserID", LoginUtil.getUserId())
                                            .findFirst();
                                    if (dupRecord == null
                                    ) {
                                        realm.insertOrUpdate(hrRecord);
                                    }
                                }
                            });
                            realm.close();
                            List<ProtoBuf_80_data> submitList = result.getResult().getListInfo();
                            // A non-empty page leads to a request for the next page; the first
                            // empty page ends the sync. Example: pages 1 and 2 return rows and
                            // page 3 is empty, so three requests are made and the time is saved
                            // after the third.
                            if (submitList.size() > 0) {
                                syncPageIndex = page + 1;
                                syncSportsHealth2(syncPageIndex);
                            } else {
                                // The sync time is saved only when an empty page arrives. A
                                // failure partway through leaves the previous time in place, so
                                // the next run starts from it again.
                                SPUtils.getInstance(Const.SP_HEALTH_SYNC).put(Const.KEY_HEALTH_SYNC_TIME, TimeUtils.date2String(new Date()));
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Sleep data is processed on a separate plain thread after
                                        // the final page.
                                        ProtoBufSleepHandler.dispSleepData(ViewData.getDateHasHealthData());
                                    }
                                }).start();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Hooks passed to doOnSubscribe and doFinally in syncSportsHealth2.
     */
    public static void onSportsSyncSubscribe(Disposable disposable) {
    }

    public static void onSportsSyncFinally() {

    }

    public void resetState() {
    }

    public void onLoadFinished() {
    }
    /**
     * Checks the band's firmware; a newer one is downloaded (once) and handed to the view for the
     * upgrade. A manual check (showLatest) also says when nothing needs updating.
     */
    public void updateFirmware(boolean showLatest) {
        // Requires both a bound device and hardware info; otherwise nothing is checked.
        if (BindDeviceUtils.findCurrentDevice() == null || ViewData.getHardwareInfoData() == null) {
            return;
        }
        mModel.firmwareUpgradeVerification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<BeanDeviceUpdate>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<BeanDeviceUpdate> response) {
                        if (!response.isSuccess()) return;
                        BeanDeviceUpdate data = response.getData();
                        // An upgrade is offered only when isUpgrade is "1". A null body counts as
                        // "no update".
                        if (data == null || !"1".equals(data.getIsUpgrade())) {
                            if (showLatest) ToastHelper.showShortRes(R.string.check_version_no_need_to_update);
                        } else {
                            downloadFirmware(data);
                        }
                    }
                });
    }

    /** The firmware zip is kept under FIRMWARE_PATH by version; once present the view starts the upgrade. */
    public void downloadFirmware(BeanDeviceUpdate update) {
        // Files are named by version code, e.g. FIRMWARE_PATH + "105.zip" for version 105. An
        // existing file is used without any further check.
        File file = new File(Constants.PATH.FIRMWARE_PATH + update.getVersionCode() + ".zip");
        if (file.exists()) {
            if (mRootView != null) mRootView.gotoUpgrade(update);
            return;
        }
        mModel.downloadZip(update.getFileZipUrl())
                .subscribeOn(Schedulers.io())
                .map((ResponseBody body) -> FileUtil.downloadToFile(body, file))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean downloaded) {
                        if (downloaded) {
                            // After a successful download the file now exists, so this second call
                            // takes the early branch and opens the upgrade.
                            downloadFirmware(update);
                        } else {
                            ToastHelper.showShortRes(R.string.download_failed);
                        }
                    }
                });
    }

    /** Pulls the account's ECG records page by page from page and stores them; the view reloads its local ECG at the end. */
    public void syncEcgList(int page) {
        // Runs onNext on the main thread. A failed response or missing data stops the loop without
        // refreshing the view.
        mModel.syncEcgPage("", page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<EcgListResponse>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<EcgListResponse> response) {
                        if (!response.isSuccess(false) || response.getData() == null) return;
                        EcgListResponse data = response.getData();
                        List<EcgDataBean> list = data.convertToEcgDataBean();
                        if (!list.isEmpty()) {
                            // Records are handed to SyncManager as one JSON array per page.
                            SyncManager.getInstance().syncEcgData(new Gson().toJson(list));
                        }
                        // A page holding at least SYNC_PAGE_SIZE records leads to one more
                        // request. A shorter page, possibly an empty one, ends the loop and tells
                        // the view to reload from the local database.
                        if (data.getRecords() != null && data.getRecords().size() >= Er1BaseHealthModel.SYNC_PAGE_SIZE) {
                            syncEcgList(page + 1);
                        } else if (mRootView != null) {
                            mRootView.refreshECGDataLocalSQL();
                        }
                    }
                });
    }

    /**
     * Pulls the current member's body fat records page by page; records already stored (same
     * account, member and server id) are skipped. After the last page the sync time is saved and
     * the newest measurement reloaded.
     */
    public void syncBodyFatList(int page) {
        // Runs entirely on io threads, including the LitePal reads and writes in onNext.
        mModel.syncBodyFatList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<BodyFatListResponse>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<BodyFatListResponse> response) {
                        if (!response.isSuccess(false) || response.getData() == null) return;
                        List<BodyFatListResponse.Record> records = response.getData().getRecords();
                        // An empty page ends the loop here, without saving the sync time or
                        // reloading.
                        if (records == null || records.isEmpty()) return;
                        List<BodyFatItem> items = new ArrayList<>();
                        for (BodyFatListResponse.Record record : records) {
                            // A server record matches a stored item by three columns: accountId to
                            // masterUserId, memberId to fatLable, and id to BFatID.
                            int count = LitePal.where("masterUserId= ? and  fatLable = ? and BFatID = ?",
                                    String.valueOf(record.getAccountId()), String.valueOf(record.getMemberId()), String.valueOf(record.getId()))
                                    .count(BodyFatItem.class);
                            if (count == 0) items.add(new BodyFatItem(record));
                        }
                        LitePal.saveAll(items);
                        int pages = 1;
                        try {
                            // Starts at 1, so a missing or non-numeric pages value ends the loop
                            // after the current page. Example: pages "3" leads to requests for
                            // pages 1, 2 and 3.
                            pages = Integer.parseInt(response.getData().getPages());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (page < pages) {
                            syncBodyFatList(page + 1);
                        } else {
                            // Stores the update time of the last record on the final page.
                            SPUtils.getInstance(Const.SP_NAME).put(Const.FAT_DATA_SEND_TIME, records.get(records.size() - 1).getUpdateTime());
                            // Called from an io thread, which is fine because loadLatestBodyFat
                            // picks its own threads.
                            loadLatestBodyFat();
                        }
                    }
                });
    }

    /** Uploads the local body fat measurements not on the server yet; each accepted one is marked as a server record. */
    public void updateBodyFatData() {
        // Each emitted response pairs one local body fat item with the server's answer for it.
        mModel.uploadBodyFatData()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FatDataUploadResponse>(errorHandler) {
                    @Override
                    public void onNext(FatDataUploadResponse response) {
                        if (response.baseResponse != null && response.baseResponse.isSuccess(false)) {
                            BodyFatItem item = response.bodyFatItem;
                            // Marks the item as stored on the server and records the server id.
                            // LitePal's save on an already stored object updates that row.
                            item.dataStatus = 1;
                            item.BFatID = String.valueOf(response.baseResponse.getData());
                            item.save();
                        }
                    }
                });
    }

    /** After the band reported the unbind: it is no longer kept as bound, and the view is told. */
    public void removeBindDevice() {
        // Reads the currentDevice field directly. The view learns whether a device was actually
        // unbound.
        MyDevice device = BindDeviceUtils.currentDevice;
        if (device != null) {
            BindDeviceUtils.unbindDevice(device);
        }
        if (mRootView != null) mRootView.CompleteRemove(device != null);
    }

    /** Asks the app-wide ECG uploader to upload the current device's records not on the server yet. */
    public void uploadEcgFile() {
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        // DeviceType must hold an integer string. A blank value returns early, and a non-numeric
        // value is printed without posting anything.
        if (device == null || TextUtils.isEmpty(device.DeviceType)) return;
        try {
            // Posts on the "upload_ecg_data" channel; the observers of that channel do the
            // uploading.
            LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(Integer.parseInt(device.DeviceType)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /** Registers the device for video chat; on success the view logs in with the returned tokens. */
    public void registerVideoChat(String sn) {
        // doFinally hides the indicator after success, error or disposal, so it always pairs with
        // this showLoading.
        if (mRootView != null) mRootView.showLoading();
        mModel.registerVideoChat(sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<VideoChatToken>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<VideoChatToken> response) {
                        // Both tokens from the response are passed to the view only when the
                        // request succeeded and data is present.
                        if (response.isSuccess() && response.getData() != null && mRootView != null) {
                            mRootView.videoChatLogin(response.getData().userToken, response.getData().snToken);
                        }
                    }
                });
    }

    /** Activates a video chat package with the six-character code; the view gets the new expiry. */
    public void activeVideoPrime(String deviceToken, String primeCode) {
        // Loading is shown and hidden the same way as in registerVideoChat.
        if (mRootView != null) mRootView.showLoading();
        mModel.activeVideoPrime(deviceToken, primeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<ActiveVideoChat>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<ActiveVideoChat> response) {
                        if (response.isSuccess() && mRootView != null) {
                            // If the response has no data, toPrime returns null and the view
                            // receives null.
                            mRootView.onPrimeUpdated(toPrime(response.getData()));
                        }
                    }
                });
    }

    /** Reads the video chat package active for the device token; the view checks its expiry. */
    public void checkPrimeDate(String deviceToken) {
        // Runs without a loading indicator; only a successful response reaches the view.
        mModel.checkVideoPrime(deviceToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<ActiveVideoChat>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<ActiveVideoChat> response) {
                        if (response.isSuccess() && mRootView != null) {
                            mRootView.onPrimeUpdated(toPrime(response.getData()));
                        }
                    }
                });
    }

    /**
     * Copies the expiry, product id (as a string) and product name into the view's model. A null
     * input gives null.
     */
    private static VideoChatPrime toPrime(ActiveVideoChat active) {
        if (active == null) return null;
        VideoChatPrime prime = new VideoChatPrime();
        prime.expireTime = active.getExpireTime();
        prime.pid = String.valueOf(active.getProductId());
        prime.productName = active.getProductName();
        return prime;
    }

    /** The newest fatigue value goes to the view. */
    public void getLatestFatigue() {
        // Each fatigue value the model emits is handed straight to the view on the main thread.
        mModel.getLatestFatigue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BeanFatigue>(errorHandler) {
                    @Override
                    public void onNext(BeanFatigue fatigue) {
                        if (mRootView != null) mRootView.onGetLatestFatigue(fatigue);
                    }
                });
    }

    /**
     * Uploads the band's health rows not on the server yet; accepted rows are marked uploaded and
     * the next batch follows until none are left.
     */
    public void uploadHealthData() {
        String userId = LoginUtil.getUserId();
        // The pending rows are read synchronously on the calling thread, and the list decides
        // whether anything is sent at all.
        List<ProtoBuf_80_data> pending = ProtoBuf_80_data.queryProtoBuf80DataNoUpload(userId);
        if (pending == null || pending.isEmpty()) return;
        mModel.uploadHealthData()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        if (!response.isSuccess(false)) return;
                        // The range passed to queryProtoBuf80DataAndSetUploaded runs from the last
                        // pending row's time to the first row's time.
                        long second = pending.get(pending.size() - 1).getTime();
                        long secondEnd = pending.get(0).getTime();
                        ProtoBuf_80_data.queryProtoBuf80DataAndSetUploaded(userId, second, secondEnd);
                        // Calls itself again from the io thread. The loop ends once the query
                        // finds no pending rows or a response is not a success.
                        uploadHealthData();
                    }
                });
    }
}
