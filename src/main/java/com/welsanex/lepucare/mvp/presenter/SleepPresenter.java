/*
 * Turns one night's sleep record into the view's description rows and a score of at most 100, and
 * loads sleep records for a user or for one day. loadSleepData and loadSleepDataForDate fetch
 * records from the model on the io scheduler and hand the list to the view's refreshView.
 * buildSleepDescriptions and computeSleepScore take a single record and push their results through
 * refreshDesLayout and refreshScore. Every view call checks mRootView for null first, because the
 * view can be detached while work is still running.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.SleepDesBean;
import com.welsanex.lepucare.ble.bean.sql.TB_SLEEP_Final_DATA;
import com.welsanex.lepucare.ble.sleep.SleepSegment;
import com.welsanex.lepucare.mvp.contract.SleepContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Scoped to one activity. The four public fields are filled by SleepPresenter_MembersInjector
 * after the constructor runs, and onDestroy sets them back to null.
 */
@ActivityScope
public class SleepPresenter extends BasePresenter<SleepContract.Model, SleepContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public SleepPresenter(SleepContract.Model model, SleepContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 生成睡眠描述文字
     */
    public void buildSleepDescriptions(TB_SLEEP_Final_DATA bean, Context context, int type) {
        // Rows go into a SparseArray keyed 0 to 4. SparseArray keeps its keys in ascending order,
        // so the eye-movement row at key 4 sorts after the wake row at key 3 even though it is put
        // first. A null record fills the same keys with placeholder rows instead of values.
        SparseArray<SleepDesBean> array = new SparseArray<>();
        if (bean != null) {
            // Start and end are in seconds, as computeSleepScore multiplies them by 1000 to get
            // milliseconds. This line therefore gives whole minutes, because the long is divided
            // before the cast. Example: 30600 s gives 510, which the next two lines split into 8
            // hours and 30 minutes.
            float sleepHours = (float) ((bean.getEndTime() - bean.getStartTime()) / 60);
            int timeHour = (int) sleepHours / 60;
            int timeMinute = (int) sleepHours % 60;
            float timeRatio = 0;
            // Under 360 minutes (6 h) is state -1, over 600 (10 h) is state 1, and anything else
            // is 0, so 510 gives 0. The state picks the label string and is also passed to the
            // view next to it.
            int timeState = sleepHours < 360 ? -1 : (sleepHours > 600 ? 1 : 0);
            String timeIsReality = timeState == -1 ? context.getString(R.string.aminus1) : (timeState == 1 ? context.getString(R.string.no)
                    : context.getString(R.string.yes));

            // The hour value and its unit are left out when the night is under an hour, so 45
            // minutes shows only as the minute value and the minute unit. Total duration has no
            // percentage, which is why the third argument is empty.
            array.put(0, new SleepDesBean(context.getString(R.string.sleep_time),
                    new StringBuffer().append(timeHour == 0 ? "" : timeHour).append(timeHour == 0 ? "" : context.getString(R.string.hour))
                            .append(timeMinute).append(context.getString(R.string.min)).toString(), "", timeIsReality, timeState,
                    context.getString(R.string.normal_range)));//睡眠总时长
            //深睡
            float deepTime = (float) bean.getDeepSleepTime();
            // Deep time is split into hours by dividing by 60, so it is in minutes, the same unit
            // as sleepHours.
            timeHour = (int) (deepTime / 60);
            timeMinute = (int) deepTime % 60;
            // This is deep sleep's share of the total, rounded to two decimals by scaling to a
            // percent, rounding and dividing back. Example: 120 of 510 minutes is 0.2353, which
            // rounds to 24 and gives 0.24. That falls inside the 0.2 to 0.6 band, so the state is
            // 0.
            timeRatio = Math.round(deepTime / sleepHours * 100) / 100f;
            timeState = timeRatio < 0.2f ? -1 : (timeRatio > 0.6f ? 1 : 0);
            timeIsReality = timeState == -1 ? context.getString(R.string.aminus1) : (timeState == 1 ? context.getString(R.string.no)
                    : context.getString(R.string.normal));

            array.put(1, new SleepDesBean(context.getString(R.string.deep_sleep_time),
                    new StringBuffer().append(timeHour == 0 ? "" : timeHour).append(timeHour == 0 ? "" : context.getString(R.string.hour))
                            .append(timeMinute).append(context.getString(R.string.min)).toString(),
                    new StringBuffer().append((int) (timeRatio * 100)).append("%").toString(), timeIsReality, timeState,
                    context.getString(R.string.deep_sleep_range)));//深睡时长

            //浅睡
            float lightTime = (float) bean.getLightSleepTime();
            timeHour = (int) (lightTime / 60);
            timeMinute = (int) lightTime % 60;
            timeRatio = Math.round(lightTime / sleepHours * 100) / 100f;
            // Light sleep has only two states: a share under 0.55 is 0 and anything higher is 1.
            // There is no low state for light sleep.
            timeState = timeRatio < 0.55f ? 0 : 1;
            timeIsReality = timeState == 0 ? context.getString(R.string.yes) : context.getString(R.string.no);

            array.put(2, new SleepDesBean(context.getString(R.string.light_sleep_time),
                    new StringBuffer().append(timeHour == 0 ? "" : timeHour).append(timeHour == 0 ? "" : context.getString(R.string.hour))
                            .append(timeMinute).append(context.getString(R.string.min)).toString(),
                    new StringBuffer().append((int) (timeRatio * 100)).append("%").toString(), timeIsReality, timeState,
                    context.getString(R.string.light_sleep_range)));//浅睡时长

            //眼动，仅设备类型 36 有此数据
            if(type==36){
                // Eye-movement time is divided by the same minute total. Only its share is shown,
                // and it is joined into the title string. A share under 0.1 is low (state -1) and
                // over 0.3 is high (state 1).
                timeRatio=Math.round((float)bean.getEye_move_time()/sleepHours*100)/100f;
                timeState = timeRatio < 0.1f ? -1 : (timeRatio > 0.3f ? 1 : 0);
                timeIsReality = timeState == -1 ? context.getString(R.string.aminus1) : (timeState == 1 ? context.getString(R.string.no)
                        : context.getString(R.string.normal));

                // Key 4 is filled only for type 36. Other device types therefore produce four
                // rows, and type 36 produces five.
                array.put(4, new SleepDesBean(context.getString(R.string.eye_move_time)+" "+new StringBuffer().append((int) (timeRatio * 100)).append("%").toString(), "", "", timeIsReality, timeState,
                        "10%-30%"));//眼动占比
            }

            //清醒次数
            int wakeTimes = 0;
            // The segment list is stored as a JSON array string. The null check on the parse
            // result lets a record without parsable segments count zero wakings.
            List<SleepSegment> sleepSegments = JSON.parseArray(bean.getSleepSegment(), SleepSegment.class);
            if (sleepSegments != null) for (SleepSegment sleepSegment : sleepSegments) {
                // Only segments whose type is 6 count as a waking.
                if (sleepSegment.getType() == 6) {
                    wakeTimes++;
                }
            }
            // Three or more wakings give state 1 and the "no" label. Zero to two wakings give
            // state 0 and the "yes" label.
            int wake_state = wakeTimes > 2 ? 1 : 0;

            array.put(3, new SleepDesBean(context.getString(R.string.sleep_waking_times),
                    "", new StringBuffer().append(wakeTimes).append(context.getString(R.string.sub)).toString(),
                    context.getString(wake_state == 1 ? R.string.no : R.string.yes), wake_state, context.getString(R.string.sleep_normal_range)));//清醒次数
        } else {
            // Placeholder rows carry only the title and the normal range, built with the
            // three-argument constructor and true.
            array.put(0, new SleepDesBean(context.getString(R.string.sleep_time), context.getString(R.string.normal_range), true));//睡眠总时长
            array.put(1, new SleepDesBean(context.getString(R.string.deep_sleep_time), context.getString(R.string.deep_sleep_range), true));//深睡时长
            array.put(2, new SleepDesBean(context.getString(R.string.light_sleep_time), context.getString(R.string.light_sleep_range), true));//浅睡时长
            if(type==36){
                array.put(4, new SleepDesBean(context.getString(R.string.eye_move_time), "10%-30%", true));//眼动
            }
            array.put(3, new SleepDesBean(context.getString(R.string.sleep_waking_times), context.getString(R.string.sleep_normal_range), true));//清醒次数
        }
        // If the view has been detached, the rows are dropped instead of delivered.
        if(mRootView!=null){
            mRootView.refreshDesLayout(array);
        }

    }
    
    /**
     * 计算睡眠评分
     */
    public void computeSleepScore(TB_SLEEP_Final_DATA bean) {
        // The score starts at -1, and that is the value the view receives for a null record.
        int score = -1;
        if (bean == null) {
            if(mRootView!=null){
                mRootView.refreshScore(score);
            }
            return;
        }

        //开始时间
        String startTime = TimeUtils.millis2String(bean.getStartTime() * 1000L,
                new SimpleDateFormat("HH:mm", Locale.getDefault()));
        //结束时间
        TimeUtils.millis2String(bean.getEndTime() * 1000L,
                new SimpleDateFormat("HH:mm", Locale.getDefault()));
        // The start is formatted as HH:mm in the device's default time zone and split back into
        // minutes since midnight. Example: 23:30 gives 1410.
        int startMin = Integer.parseInt(startTime.split(":")[0]) * 60 + Integer.parseInt(startTime.split(":")[1]);
        /**
         * 首先计算work的值
         */
        double work;
        // Any start later than 540 minutes (09:00) earns the full 20 points for this part.
        if (startMin > 540) {
            work = 20;
        } else {
            work = (1 - startMin / 8 / 60) * 20;
        }
        //总睡眠时长
        long totalTime = bean.getEndTime() - bean.getStartTime();
        /**
         * 计算rest的值
         */
        double rest = (1 - Math.abs((totalTime / 60.0 - 480.00) / 480.0)) * 60;

        /**
         * 计算deepsleep的值
         */
        double deepsleep = (1 - Math.abs(((double) bean.getDeepSleepTime() / ((double) totalTime / 60.0) * 100.0 - 25.0) / 25.0)) * 20;

        // rest peaks at 60 for exactly 480 minutes (8 h) and falls off linearly on both sides: 360
        // minutes gives (1 - 120/480) * 60 = 45. deepsleep peaks at 20 when deep sleep is 25% of
        // the total: 120 of 480 minutes scores 20, and 60 of 480 (12.5%) scores 10. With work at
        // most 20 the sum tops out at 100. A part far from its target can go negative.
        double sleepscore = work + rest + deepsleep;
        // Math.round on a double returns a long, so the result is cast back to int.
        score = (int) Math.round(sleepscore);

        if(mRootView!=null){
            mRootView.refreshScore(score);
        }

    }

    /**
     * Fetches the user's sleep records and passes the list to refreshView. Failures go to
     * mErrorHandler through ErrorHandleSubscriber, not to the view.
     */
    public void loadSleepData(String userId){
        // The fetch runs on the io scheduler, and a failure is retried once after a two-second
        // delay. The later subscribeOn(mainThread) applies to the doOnSubscribe above it, so
        // showLoading runs on the main thread. doFinally hides the loading view on completion,
        // error or disposal, and bindToLifecycle disposes the stream along with the view.
        mModel.getSleepData(userId).subscribeOn(Schedulers.io()) //线程改变
                .retryWhen(new RetryWithDelay(1,2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<TB_SLEEP_Final_DATA>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TB_SLEEP_Final_DATA> beans) {
                        LogUtils.e("睡眠数据:%s", JSON.toJSON(beans));
                        if (mRootView != null) {
                            mRootView.refreshView(beans);
                        }
                    }
                });
    }

    /**
     * Passes id and deviceType through to the model's three-argument query. Loading, retry,
     * threading and error handling are the same as in loadSleepData.
     */
    public void loadSleepDataForDate(String userId,String id,int deviceType){
        mModel.getSleepData(userId,id,deviceType).subscribeOn(Schedulers.io()) //线程改变
                .retryWhen(new RetryWithDelay(1,2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<TB_SLEEP_Final_DATA>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TB_SLEEP_Final_DATA> beans) {
                        LogUtils.e("某天睡眠数据:%s", JSON.toJSON(beans));
                        if (mRootView != null) {
                            mRootView.refreshView(beans);
                        }
                    }
                });
    }
}
