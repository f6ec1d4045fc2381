/*
 * Runs in the foreground and stores history packets relayed from a paired device as JSON strings.
 * Each start intent carries one packet, and onStartCommand queues it onto a single background
 * HandlerThread, so packets are handled one at a time in arrival order. SyncHandler reads
 * hisDataCase and hisDataType from the JSON. It turns index tables into detail-sync requests
 * through ProtoBufSync, and maps health, GNSS, ECG and RRI packets into LitePal rows (plus Realm
 * heart-rate and fatigue records) before reporting progress to ProtoBufDataParsePersenter. Every
 * data packet cancels and re-posts the shared sync80Timeout runnable, so the finishing steps run
 * only after 5 seconds with no further data packet, using the GNSS date kept in the static gpsDate
 * array.
 */
package com.welsanex.lepucare.ble.data.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_index_80;
import com.welsanex.lepucare.ble.bean.sql.TB_62_data;
import com.welsanex.lepucare.ble.bean.sql.TB_64_data;
import com.welsanex.lepucare.ble.bean.sql.TB_rri_data;
import com.welsanex.lepucare.ble.data.ProtoBufDataParsePersenter;
import com.welsanex.lepucare.ble.data.sync.LongitudeAndLatitude;
import com.welsanex.lepucare.ble.data.sync.ProtoBufSync;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.DateUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.evvelor.lib.duoek.model.WatchFatigueRecord;
import com.evvelor.lib.duoek.model.WatchHrRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHisEPGData;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHisGnssData;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHisHealthData;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHisIndexTable;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHisRriData;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.utils.JsonTool;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.xutils.common.util.LogUtil;

import timber.log.Timber;

public class SyncService extends Service {

    /**
     * Intent action used both to start and to stop the service; both intents also set the app
     * package, so they resolve only to a service inside this app.
     */
    public static final String ACTION_GET_DATA = "com.welsanex.lepucare.ble.data.service.SyncIntentService.action_get_data";

    /**
     * Looper of the background HandlerThread created in onCreate; onDestroy quits it, which
     * discards any messages and delayed runnables still queued.
     */
    private volatile Looper mLooper;

    /**
     * Handler bound to mLooper; every packet and both timeout runnables are posted to it, so all
     * database writes in this class happen on that one thread.
     */
    private volatile SyncHandler mHandler;

    /**
     * Value of hisDataCase for an index-table packet; CASE_HIS_DATA marks a data packet whose kind
     * is given by hisDataType. Any other case value falls through handleMessage with no effect.
     */
    private static final int CASE_INDEX_TABLE = 3;

    private static final int CASE_HIS_DATA = 4;

    /**
     * 健康数据序号最大值
     */
    private static final int HEALTH_MAX_SEQ = 4096;

    /**
     * Key compared with a packet's date string plus a type suffix ("0" for health, "4" for RRI);
     * health and RRI packets are stored only on a match. Being volatile, a write from another
     * thread is seen by the handler thread.
     */
    public static volatile String CURRENT_INDEX_TABLE = new DateUtil().getDateString();

    /**
     * Shared DateUtil reused for each health and RRI packet by resetting its timestamp; in this
     * class it is touched only inside handleMessage, on the worker thread.
     */
    private static DateUtil dateUtils = new DateUtil();

    /**
     * 数据类型
     * */
    private static final int TYPE_HIS_HEALTH = 3;
    /**
     * Values of hisDataType within a CASE_HIS_DATA packet; ECG and PPG share one branch, where PPG
     * packets are parsed but nothing is stored for them.
     */
    private static final int TYPE_HIS_GNSS = 4;
    private static final int TYPE_HIS_ECG = 5;
    private static final int TYPE_HIS_PPG = 6;
    private static final int TYPE_HIS_RRI = 7;

    /**
     * Hands one JSON packet to the service as the "data" extra; each call leads to an
     * onStartCommand, which must call startForeground because the service was started with
     * startForegroundService.
     */
    public static void startSyncService(Context context,String data) {
        final Intent intent = new Intent(ACTION_GET_DATA);
        intent.putExtra("data", data);
        intent.setPackage(AppUtils.getAppPackageName());
        context.startForegroundService(intent);
    }

    /**
     * Stops the service through the application context, so callers need no context; onDestroy
     * then quits the worker looper and any packets still queued are dropped.
     */
    public static void stopSyncService() {
        final Intent intent = new Intent(ACTION_GET_DATA);
        intent.setPackage(AppUtils.getAppPackageName());
        Utils.getApp().getApplicationContext().stopService(intent);
    }

    /**
     * Built once by getNotification and reused for every startForeground call.
     */
    private NotificationCompat.Builder mBuilder;

    /**
     * Builds the foreground notification on channel "sync" with the app name and logo; on Android
     * 8 and later that channel must already exist for the notification to show.
     */
    public Notification getNotification() {
        if (mBuilder == null) {
            mBuilder = new NotificationCompat.Builder(this, "sync");
            mBuilder.setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(R.drawable.logo);
        }
        return mBuilder.build();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before the handler because onStartCommand uses both, and onCreate always runs
        // before the first onStartCommand.
        mSync80TimeoutCallback = new Sync80TimeoutCallback();
        // A dedicated HandlerThread keeps JSON parsing and LitePal/Realm writes off the main
        // thread; getLooper blocks until the thread has prepared its looper.
        HandlerThread thread = new HandlerThread(getClass().getSimpleName());
        thread.start();
        mLooper = thread.getLooper();
        mHandler = new SyncHandler(mLooper);
    }

    @Override
    public void onDestroy() {
        Timber.d("SyncService -> onDestroy, Thread ID: %s", Thread.currentThread().getId());
        // Quitting the looper ends the HandlerThread; a pending sync80Timeout is discarded, so the
        // finishing steps are skipped if the service stops within 5 seconds of the last packet.
        mLooper.quit();
        super.onDestroy();
    }

    /**
     * Posted 25 seconds after each start and re-armed on every start; it holds the latest intent.
     */
    Sync80TimeoutCallback mSync80TimeoutCallback;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cancel the previous 25-second callback before queuing this packet, so it can fire only
        // 25 seconds after the most recent start.
        mHandler.removeCallbacks(mSync80TimeoutCallback);
        Message msg = mHandler.obtainMessage();
        msg.arg1 = startId;
        // The whole intent is passed on; handleMessage reads its "data" extra on the worker
        // thread.
        msg.obj = intent;
        mHandler.sendMessage(msg);

        mSync80TimeoutCallback.mIntent = intent;
        mHandler.postDelayed(mSync80TimeoutCallback, 25000);
        // Called on every start, since each startForegroundService call requires it; reusing
        // notification id 1 updates the same notification instead of adding another.
        startForeground(1, getNotification());
        // If the process is killed, the system does not recreate the service to redeliver these
        // intents, so packets still queued on the handler are lost.
        return START_NOT_STICKY;
    }

    /**
     * Processes one packet per message on the worker thread, dispatching on hisDataCase and then
     * on hisDataType.
     */
    public final class SyncHandler extends Handler {

        public SyncHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Intent intent = (Intent) msg.obj;

            final String data = intent.getStringExtra("data");
            final int hisDataCase = JsonTool.getIntValue(data, "hisDataCase");
            // The device identifier saved in SharedPreferences becomes data_from on stored rows
            // and is part of the duplicate checks, so rows from different devices do not collide.
            final String mac = SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_NAME");
            if (hisDataCase == CASE_INDEX_TABLE) {
                final ProtoBufHisIndexTable tb = JsonTool.fromJson(data, ProtoBufHisIndexTable.class);
                // parseIndex turns the table into index rows; each is tagged with the device
                // before the list is handed to syncDetailData.
                final List<ProtoBuf_index_80> indexList = ProtoBufSync.getInstance().parseIndex(tb, true);
                for (ProtoBuf_index_80 indexBean: indexList) {
                    indexBean.setDataFrom(mac);
                    KLog.e(indexBean.toString());
                }
                ProtoBufSync.getInstance().syncDetailData(indexList);
            } else if (hisDataCase == CASE_HIS_DATA) {
                final int hisDataType = JsonTool.getIntValue(data, "hisDataType");
                KLog.i("hisDataType===="+hisDataType);
                if (hisDataType == TYPE_HIS_HEALTH) {
                    // removeCallbacks and postDelayed is work on handler to check whether device stop sync 80
                    mHandler.removeCallbacks(sync80Timeout);

                    ProtoBufHisHealthData healthData = JsonTool.fromJson(data, ProtoBufHisHealthData.class);

                    ProtoBuf_80_data protoBuf80Data = new ProtoBuf_80_data();
                    protoBuf80Data.UserID = LoginUtil.getUserId();
                    protoBuf80Data.setData_from(mac);
                    protoBuf80Data.setYear(healthData.getYear());
                    protoBuf80Data.setMonth(healthData.getMonth());
                    protoBuf80Data.setDay(healthData.getDay());
                    protoBuf80Data.setHour(healthData.getHour());
                    protoBuf80Data.setMinute(healthData.getMinute());
                    protoBuf80Data.setSeq(healthData.getSeq());
                    // The sleep block is kept as its toString text, with the charge and shutdown
                    // flags copied out separately.
                    protoBuf80Data.setSleepData(healthData.getSleep().toString());
                    protoBuf80Data.setCharge(healthData.getSleep().isCharge());
                    protoBuf80Data.setShutdown(healthData.getSleep().isShutdown());


                    protoBuf80Data.setHealthType(healthData.getPedo().getType());
                    protoBuf80Data.setHealthState(healthData.getPedo().getState());

                    // Raw calorie and distance values are in tenths: calorie 1234 is stored as
                    // 123.4 and distance 56 as 5.6.
                    protoBuf80Data.setHealthCalorie(healthData.getPedo().getCalorie() * 1F / 10F);

                    protoBuf80Data.setHealthStep(healthData.getPedo().getStep());
                    protoBuf80Data.setHealthDistance(healthData.getPedo().getDistance() / 10.0f);
                    protoBuf80Data.setMinBpm(healthData.getHeartRate().getMin_bpm());
                    protoBuf80Data.setMaxBpm(healthData.getHeartRate().getMax_bpm());
                    protoBuf80Data.setAvgBpm(healthData.getHeartRate().getAvg_bpm());

                    protoBuf80Data.setSDNN(healthData.getHrv().getSDNN());
                    protoBuf80Data.setRMSSD(healthData.getHrv().getRMSSD());
                    protoBuf80Data.setPNN50(healthData.getHrv().getPNN50());
                    protoBuf80Data.setMEAN(healthData.getHrv().getMEAN());
                    protoBuf80Data.setFatigue(healthData.getHrv().getFatigue());//疲劳感

                    protoBuf80Data.setSbp(healthData.getBp().getSbp());
                    protoBuf80Data.setDbp(healthData.getBp().getDbp());
                    protoBuf80Data.setBpTime(healthData.getBp().getTime());

                    protoBuf80Data.setTime(healthData.getTime());
                    protoBuf80Data.setSecond(healthData.getSecond());

                    // 本地创建时间 & 上传状态
                    long currentTimeStamp = Long.parseLong(String.valueOf(healthData.getTime()+"000"));
                    // currentTimeStamp turns the packet's seconds into milliseconds by appending
                    // "000" to the text; time 1000 becomes 1000000 ms, which then gives
                    // DeviceCreateTime and the Realm testTime key.
                    LogUtil.d("millis=="+currentTimeStamp+"====");

                    protoBuf80Data.DeviceCreateTime = TimeUtils.millis2String(currentTimeStamp);

                    protoBuf80Data.UploadState = Const.UPLOAD_STATE_DEFAULT;

                    //add mdt
                    protoBuf80Data.setMdt_SDNN(healthData.getMdt().getMdt_SDNN());
                    protoBuf80Data.setMdt_RMSSD(healthData.getMdt().getMdt_RMSSD());
                    protoBuf80Data.setMdt_PNN50(healthData.getMdt().getMdt_PNN50());
                    protoBuf80Data.setMdt_MEAN(healthData.getMdt().getMdt_MEAN());
                    protoBuf80Data.setMdt_status(healthData.getMdt().getMdt_status());
                    protoBuf80Data.setMdt_RELAX(healthData.getMdt().getMdt_RELAX());
                    protoBuf80Data.setMdt_RESULT(healthData.getMdt().getMdt_RESULT());

                    //add spo2
                    protoBuf80Data.setAvgSpo2(healthData.getSpo2().getAvgSpo2());
                    protoBuf80Data.setMaxSpo2(healthData.getSpo2().getMaxSpo2());
                    protoBuf80Data.setMinSpo2(healthData.getSpo2().getMinSpo2());

                    //save temperature
                    int evi_body = healthData.getTemper().getEvi_body();
                    int esti_arm = healthData.getTemper().getEsti_arm();

                    protoBuf80Data.setTemperType(healthData.getTemper().getType());
                    // Each temperature int packs two 16-bit values: the high half gives
                    // environment or def, the low half body or arm. For evi_body 0x00FA0168 the
                    // environment is 250 and the body 360.
                    protoBuf80Data.setTemperEnv((evi_body & 0xFFFF0000) >> 16);
                    protoBuf80Data.setTemperBody(evi_body & 0x0000FFFF);
                    protoBuf80Data.setTemperDef((esti_arm & 0xFFFF0000) >> 16);
                    protoBuf80Data.setTemperArm(esti_arm & 0x0000FFFF);

                    // Duplicate check uses seq + HEALTH_MAX_SEQ, finding a row already saved with
                    // the offset seq for this date and device; if seq 10 was stored earlier as
                    // 4106, a second packet with seq 10 skips every write below.
                    boolean isExist = LitePal.isExist(ProtoBuf_80_data.class,
                            "year=? and month=? and day=? and data_from=? and seq=?",
                            ""+protoBuf80Data.getYear(),
                            ""+protoBuf80Data.getMonth(),
                            ""+protoBuf80Data.getDay(),
                            protoBuf80Data.getData_from(),
                            String.valueOf(protoBuf80Data.getSeq()+HEALTH_MAX_SEQ));
                    if (!isExist){
                        // 不存在则新增
                        dateUtils.setTimestamp(protoBuf80Data.getTime());

                        if (CURRENT_INDEX_TABLE.equals(dateUtils.getDateString()+"0")) {

                            // offset seq when this index table was already synced last time
                            if (ProtoBufDataParsePersenter.LAST_INDEX_TABLE.equals(CURRENT_INDEX_TABLE)) {
                                // Only seqs up to HEALTH_MAX_SEQ are shifted, so a larger seq
                                // keeps its value; when the same index table is synced again, seq
                                // 10 is saved as 4106 and stays apart from the first sync's rows.
                                if (protoBuf80Data.getSeq() <= HEALTH_MAX_SEQ) {
                                    protoBuf80Data.setSeq(protoBuf80Data.getSeq() + HEALTH_MAX_SEQ);
                                }
                            }

                            // saveOrUpdate keyed on date, device and the possibly offset seq
                            // updates a matching row instead of adding a duplicate.
                            protoBuf80Data.saveOrUpdate("year=? and month=? and day=?  and data_from=? and seq=?", ""+protoBuf80Data.getYear(),""+protoBuf80Data.getMonth(),""+protoBuf80Data.getDay(),protoBuf80Data.getData_from(),""+protoBuf80Data.getSeq());

                            String dateTimeYMDHMS = "yyyy-MM-dd HH:mm:ss";
                            // The millisecond time is formatted and parsed back to fill calendar;
                            // if parsing fails the error is printed and calendar keeps the current
                            // time, which the Realm records then use.
                            DateFormat format = new SimpleDateFormat(dateTimeYMDHMS);
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTime(format.parse(TimeUtils.millis2String(currentTimeStamp)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // save heart rate / fatigue records
                            Realm realm = Constant.getRealm();
                            // The heart-rate record is looked up by user and testTime string; one
                            // is added only when the average bpm is positive and none exists for
                            // that second.
                            WatchHrRecord hrRecord = realm.where(WatchHrRecord.class).equalTo("UserID", LoginUtil.getUserId()).equalTo("testTime", TimeUtils.millis2String(currentTimeStamp)).findFirst();
                            if (healthData.getHeartRate().getAvg_bpm() > 0 && hrRecord == null) {
                                WatchHrRecord bean = new WatchHrRecord();
                                bean.setAvgBpm(healthData.getHeartRate().getAvg_bpm());
                                bean.setMaxBpm(healthData.getHeartRate().getMax_bpm());
                                bean.setMinBpm(healthData.getHeartRate().getMin_bpm());
                                // Device type, name and serial come from the currently bound
                                // device, not from the packet's data_from.
                                bean.setDataType(Integer.valueOf(BindDeviceUtils.findCurrentDevice().DeviceType));
                                bean.setDeviceName(BindDeviceUtils.findCurrentDevice().DeviceName);
                                bean.setDeviceSn(BindDeviceUtils.findCurrentDevice().SerialNumber);
                                bean.setTime(calendar.getTimeInMillis());
                                bean.setMemberId("-1");
                                bean.setUpload(false);
                                bean.setDelete(false);
                                bean.setUserID(LoginUtil.getUserId());
                                // This replaces the "-1" set above, so the heart-rate record keeps
                                // the saved member id while the fatigue record below keeps "-1".
                                bean.setMemberId(MemberUtil.getSavedUserId());
                                LogUtil.d("millis=="+currentTimeStamp+"====");
                                bean.setTestTime(TimeUtils.millis2String(currentTimeStamp));
                                // insertOrUpdate runs in its own transaction on this worker
                                // thread's Realm instance.
                                realm.executeTransaction(transactionRealm -> transactionRealm.insertOrUpdate(bean));
                            }
                            WatchFatigueRecord fatigueRecord = realm.where(WatchFatigueRecord.class).equalTo("UserID", LoginUtil.getUserId()).equalTo("testTime", TimeUtils.millis2String(currentTimeStamp)).findFirst();
                            // Same rule for fatigue: saved only when positive and not already
                            // recorded for this user and testTime.
                            if (healthData.getHrv().getFatigue() > 0 && fatigueRecord ==null) {
                                //存在疲劳感,则保存该数据
                                WatchFatigueRecord bean = new WatchFatigueRecord();
                                bean.setUserID(LoginUtil.getUserId());
                                bean.setMemberId("-1");
                                bean.setTestTime(TimeUtils.millis2String(currentTimeStamp));
                                bean.setDataType(Integer.valueOf(BindDeviceUtils.findCurrentDevice().DeviceType));
                                bean.setDeviceSn(BindDeviceUtils.findCurrentDevice().SerialNumber);
                                bean.setDeviceName(BindDeviceUtils.findCurrentDevice().DeviceName);
                                bean.setFatigue(healthData.getHrv().getFatigue());
                                bean.setTime(calendar.getTimeInMillis());
                                bean.setUpload(false);
                                bean.setDelete(false);
                                realm.executeTransaction(transactionRealm -> transactionRealm.insertOrUpdate(bean));
                            }
                            // Closes the instance obtained above, so both Realm writes must come
                            // before it.
                            realm.close();
                        }
                    }

                    // Progress is computed and reported for every health packet, including ones
                    // skipped as duplicates or for another date, and uses the raw seq rather than
                    // the offset one.
                    final int progress = ProtoBufSync.getInstance().currentProgress(0, healthData.getSeq());

                    KLog.d("健康数据"+data);

                    ProtoBufDataParsePersenter.finishHealth(progress, protoBuf80Data.getYear(), protoBuf80Data.getMonth(), protoBuf80Data.getDay(), healthData.getSeq(), mac);

                    // Re-arm the 5-second watchdog after processing; if another data packet
                    // arrives first, its branch cancels it again.
                    mHandler.removeCallbacks(sync80Timeout);
                    mHandler.postDelayed(sync80Timeout, 5000);
                } else if (hisDataType == TYPE_HIS_GNSS) {
                    // removeCallbacks and postDelayed is work on handler to check whether device stop sync 80
                    mHandler.removeCallbacks(sync80Timeout);

                    final ProtoBufHisGnssData gnssData = JsonTool.fromJson(data, ProtoBufHisGnssData.class);
                    KLog.d("gps数据"+data);

                    TB_62_data gpsData = new TB_62_data();
                    // The GNSS time_stamp gives the date parts through DateUtil, while the row's
                    // time stores it multiplied by 1000, so 1000 becomes 1000000.
                    DateUtil dateUtil = new DateUtil(gnssData.getTime_stamp(), true);
                    gpsData.setYear(dateUtil.getYear());
                    gpsData.setMonth(dateUtil.getMonth());
                    gpsData.setDay(dateUtil.getDay());
                    gpsData.setDataFrom(mac);
                    gpsData.setHour(dateUtil.getHour());
                    gpsData.setMin(dateUtil.getMinute());
                    gpsData.setTime(gnssData.getTime_stamp() * 1000L);
                    gpsData.setSeq(gnssData.getSeq());
                    // A zero or negative frequency falls back to 1, so the stored frequency is
                    // never below 1.
                    if (gnssData.getFrequency() <= 0) {
                        // 0始终为1
                        gpsData.setFreq(1);
                    } else {
                        gpsData.setFreq(gnssData.getFrequency());
                    }

                    List<LongitudeAndLatitude> gnssList = new ArrayList<>();
                    for (ProtoBufHisGnssData.Gnss gps :gnssData.getGnssList()) {
                        LongitudeAndLatitude modelBean = new LongitudeAndLatitude();
                        modelBean.setLatitude(gps.getLatitude());
                        modelBean.setLongitude(gps.getLongitude());
                        // Altitude and speed are cast to int, dropping any fraction; the whole
                        // list is then saved as one JSON string.
                        modelBean.setAltitude((int) gps.getAltitude());
                        modelBean.setGps_speed((int) gps.getSpeed());
                        gnssList.add(modelBean);
                    }

                    gpsData.setGnssData(JsonTool.toJson(gnssList));

                    // Progress is taken before the write; the save is keyed on millisecond time,
                    // device and seq, so a resent packet updates its own row.
                    final int progress = ProtoBufSync.getInstance().currentProgress(1, gnssData.getSeq());
                    gpsData.saveOrUpdate("time=? and data_from=? and seq=?",""+gpsData.getTime(), mac, ""+gnssData.getSeq());
                    ProtoBufDataParsePersenter.finishGps(dateUtil.getYear(), dateUtil.getMonth(), dateUtil.getDay(), progress);
                    // Records the date of the latest GNSS packet for sync80Timeout, which passes
                    // it to writeMtkGps2TB.
                    gpsDate[0] = dateUtil.getYear(); gpsDate[1] = dateUtil.getMonth(); gpsDate[2] = dateUtil.getDay();
                    // when get gps data , post delayed 5s to stop sync80
                    mHandler.removeCallbacks(sync80Timeout);
                    mHandler.postDelayed(sync80Timeout, 5000);
                } else if (hisDataType == TYPE_HIS_ECG || hisDataType == TYPE_HIS_PPG) {

                    // stop check sync80 timeout
                    mHandler.removeCallbacks(sync80Timeout);

                    ProtoBufHisEPGData ecgppgData = JsonTool.fromJson(data, ProtoBufHisEPGData.class);
                    // Both ECG and PPG samples are read from ecg_data; a missing or empty list
                    // stores nothing but still re-arms the timer.
                    final List<Integer> get12bitsList = ecgppgData.getEcg_data();


                    if (get12bitsList != null && get12bitsList.size() > 0) {
                        if (hisDataType == TYPE_HIS_ECG) {
                            // Boxed samples are copied to an int array so they serialise as a
                            // plain JSON number array.
                            int[] ecgData = new int[get12bitsList.size()];
                            for (int i = 0; i < get12bitsList.size(); i++) {
                                ecgData[i] = get12bitsList.get(i);
                            }

                            TB_64_data tb_64_data = new TB_64_data();
                            final String data_from = mac;
                            tb_64_data.setDataFrom(data_from);
                            tb_64_data.setUserID(LoginUtil.getUserId());
                            tb_64_data.setSeq(ecgppgData.getSeq());
                            tb_64_data.setYear(ecgppgData.getYear());
                            tb_64_data.setMonth(ecgppgData.getMonth());
                            tb_64_data.setDay(ecgppgData.getDay());
                            tb_64_data.setHour(ecgppgData.getHour());
                            tb_64_data.setMin(ecgppgData.getMinute());
                            tb_64_data.setSecond(ecgppgData.getSecond());
                            // time is rebuilt from the packet's year-to-second fields through
                            // DateUtil.
                            DateUtil dateUtil = new DateUtil(tb_64_data.getYear(), tb_64_data.getMonth(), tb_64_data.getDay(), tb_64_data.getHour(), tb_64_data.getMin(), tb_64_data.getSecond());
                            tb_64_data.setTime(dateUtil.getTimestamp());
                            tb_64_data.setEcg(JsonTool.toJson(ecgData));
                            // Key covers device, full date and time to the second, and seq, so a
                            // repeated packet overwrites its own row.
                            tb_64_data.saveOrUpdate("data_from=?  and year=? and month=? and day=? and hour=? and min=? and second=? and seq=?", String.valueOf(data_from), String.valueOf(tb_64_data.getYear()), String.valueOf(tb_64_data.getMonth()), String.valueOf(tb_64_data.getDay()), String.valueOf(tb_64_data.getHour()), String.valueOf(tb_64_data.getMin()), String.valueOf(tb_64_data.getSecond()), String.valueOf(tb_64_data.getSeq()));
                            // ECG progress uses index 2, while health, GNSS and RRI use 0, 1 and
                            // 4.
                            final int progress = ProtoBufSync.getInstance().currentProgress(2, tb_64_data.getSeq());
                            ProtoBufDataParsePersenter.finishECG(progress);
                        }
                    }

                    mHandler.removeCallbacks(sync80Timeout);
                    mHandler.postDelayed(sync80Timeout, 5000);
                }  else if (hisDataType == TYPE_HIS_RRI) {
                    //rri

                    mHandler.removeCallbacks(sync80Timeout);

                    ProtoBufHisRriData hisRriData = JsonTool.fromJson(data, ProtoBufHisRriData.class);
                    final List<Integer> rri_data = hisRriData.getRaw_data();
                    if (rri_data != null && rri_data.size() > 0) {
                        // each 32-bit value holds two 16-bit intervals
                        int[] get32Bits = new int[rri_data.size()*2];
                        for (int i = 0; i < rri_data.size(); i++) {
                            int big32bits = rri_data.get(i);
                            // The arithmetic shift copies the sign bit, so the mask is needed:
                            // 0x032002EE splits into 800 (high half, stored first) and 750 (low
                            // half), and a value with the top bit set still gives a high half
                            // between 0 and 65535.
                            int left = big32bits >> 16;
                            left &= 0xFFFF;
                            final int right = big32bits & 0xFFFF;
                            get32Bits[2*i] = left;
                            get32Bits[2*i+1] = right;
                        }

                        // du gives the date string saved with the row, built from the packet's
                        // date and clock fields.
                        DateUtil du = new DateUtil(hisRriData.getYear(), hisRriData.getMonth(), hisRriData.getDay(), hisRriData.getHour(), hisRriData.getMinute(), hisRriData.getSecond());

                        TB_rri_data rriData = new TB_rri_data();
                        rriData.setYear(hisRriData.getYear());
                        rriData.setMonth(hisRriData.getMonth());
                        rriData.setDay(hisRriData.getDay());
                        rriData.setHour(hisRriData.getHour());
                        rriData.setMinute(hisRriData.getMinute());
                        rriData.setSecond(hisRriData.getSecond());
                        rriData.setData_from(mac);
                        rriData.setRawData(JsonTool.toJson(get32Bits));
                        rriData.setSeq(hisRriData.getSeq());
                        rriData.setTimeStamp(hisRriData.getTimestamp());
                        rriData.setDate(du.getDateString());

                        // Like the health check but with offset 1280: a row already saved with seq
                        // + 1280 for this device and time makes the packet skip the write.
                        boolean isExist = LitePal.isExist(TB_rri_data.class,
                                "data_from=?  and year=? and month=? and day=? and hour=? and minute=? and second=? and seq=?",
                                String.valueOf(mac),
                                String.valueOf(rriData.getYear()),
                                String.valueOf(rriData.getMonth()),
                                String.valueOf(rriData.getDay()),
                                String.valueOf(rriData.getHour()),
                                String.valueOf(rriData.getMinute()),
                                String.valueOf(rriData.getSecond()),
                                String.valueOf(rriData.getSeq()+1280));
                        if (!isExist) {
                            // RRI matches the current index table using the packet timestamp and
                            // suffix "4"; packets from other dates are not stored.
                            dateUtils.setTimestamp(rriData.getTimeStamp());
                            if (CURRENT_INDEX_TABLE.equals(dateUtils.getDateString()+"4")) {

                                // offset seq when this index table was already synced last time
                                if (ProtoBufDataParsePersenter.LAST_INDEX_TABLE.equals(CURRENT_INDEX_TABLE)) {
                                    // rri最大值
                                    if (rriData.getSeq() <= 1280) {
                                        // With a repeated index table, seq 5 becomes 1285; seqs
                                        // above 1280 are kept as they are.
                                        rriData.setSeq(rriData.getSeq() + 1280);
                                    }
                                }

                                rriData.saveOrUpdate("data_from=?  and year=? and month=? and day=? and hour=? and minute=? and second=? and seq=?",
                                        mac,
                                        String.valueOf(rriData.getYear()),
                                        String.valueOf(rriData.getMonth()),
                                        String.valueOf(rriData.getDay()),
                                        String.valueOf(rriData.getHour()),
                                        String.valueOf(rriData.getMinute()),
                                        String.valueOf(rriData.getSecond()),
                                        String.valueOf(rriData.getSeq()));
                            }
                        }

                        // Reported only for packets that carry samples, unlike the health branch,
                        // and with the raw seq.
                        final int progress = ProtoBufSync.getInstance().currentProgress(4, hisRriData.getSeq());
                        ProtoBufDataParsePersenter.finishRRI(progress);
                        KLog.d(hisRriData.toString());
                    }

                    mHandler.removeCallbacks(sync80Timeout);
                    mHandler.postDelayed(sync80Timeout, 5000);
                }
            }
        }
    }

    /**
     * Posted 25 seconds after each start; run only reads hisDataCase from the stored intent's
     * data, and returns at once when no intent has been set.
     */
    public class Sync80TimeoutCallback implements Runnable {

        Intent mIntent;

        private Sync80TimeoutCallback() {}

        @Override
        public void run() {
            if(mIntent == null) {
                return;
            }
            final String data = mIntent.getStringExtra("data");
            JsonTool.getIntValue(data, "hisDataCase");
        }
    }

    /**
     * Runs when no history data has arrived for 5 seconds and finishes the sync.
     */
    private static Runnable sync80Timeout = new Runnable() {
        @Override
        public void run() {
            // Runs on the worker thread because it is posted only to mHandler; it posts the
            // BleConnectPPG event, then calls writeMtkGps2TB, dispBp, clearTime and progressFinish
            // in that order.
            EventBus.getDefault().post(new Event("com.melsavia.app.BleConnectPPG"));
            // gpsDate holds the year, month and day of the last GPS packet synced.
            ProtoBufDataParsePersenter.writeMtkGps2TB(SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_NAME"), gpsDate[0], gpsDate[1], gpsDate[2], true);
            ProtoBufDataParsePersenter.dispBp();
            ProtoBufDataParsePersenter.clearTime();
            ProtoBufSync.getInstance().progressFinish();
        }
    };

    /**
     * Shared by the handler and the static timeout; written only by the GNSS branch and never
     * reset, so a later timeout reuses the previous GNSS date.
     */
    private static int[] gpsDate = {0, 0, 0};

}
