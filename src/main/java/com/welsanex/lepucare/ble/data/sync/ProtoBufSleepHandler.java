/*
 * Turns synced device records into stored health data. ECG index entries are matched with stored
 * sample blocks, which are shifted, filtered through native and Java filters, written as
 * comma-separated text files and saved as EcgItem rows. Sleep index days become compact JSON day
 * files, and a native sleep calculator reads them back. The calculator's segments are then summed
 * and scored into one TB_SLEEP_Final_DATA row per day. Each batch ends by posting bus events. The
 * static block must load the native library before any native method runs, and filterTrapInit runs
 * before filterTrapValConvert for each ECG record.
 */
package com.welsanex.lepucare.ble.data.sync;

import android.os.Looper;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelmenex.app.nativeinvoke.NativeInvoker;
import com.pelmenex.app.nativeinvoke.SA_SleepBufInfo;
import com.pelmenex.app.nativeinvoke.SA_SleepDataInfo;
import com.pelmenex.app.nativeinvoke.SA_TimeInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.bean.sql.File_protobuf_80data;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_index_80;
import com.welsanex.lepucare.ble.bean.sql.TB_64_data;
import com.welsanex.lepucare.ble.bean.sql.TB_SLEEP_Final_DATA;
import com.welsanex.lepucare.ble.data.ProtoBufSleepSqlUtils;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.sleep.SleepScoreHandler;
import com.welsanex.lepucare.ble.sleep.SleepSegment;
import com.welsanex.lepucare.ble.util.DateUtil;
import com.welsanex.lepucare.ble.util.FileUtils;
import com.welsanex.lepucare.ble.util.JsonUtils;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.FileUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.evvelor.lib.duoek.utils.Constant;
import com.melsavia.blemidautumn.bluetooth.Filtering;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.utils.JsonTool;
import com.melsavia.blemidautumn.utils.SingleThreadUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonsdk.utils.DateConvert;
import me.jessyan.armscomponent.commonservice.user.bean.BeanDeviceInfo;

import org.litepal.LitePal;
import org.xutils.common.util.LogUtil;

import timber.log.Timber;

/**
 * Description 睡眠相关
 */

public class ProtoBufSleepHandler {

    static {
        // Runs once when the class is first used; the native methods below resolve against this
        // library, and if it cannot be loaded the class fails to initialize.
        System.loadLibrary("filters");
    }

    /**
     * Native call whose result dispECGData only writes to the log.
     */
    public static native float test(double d);

    /**
     * Applied to each raw sample before Filtering.filteringMain when the user's filterSwitch is 0.
     */
    public static native int AcFilter(int i);

    /**
     * dispECGData calls this once per record, just before the sample loop that may use
     * filterTrapValConvert.
     */
    public static native void filterTrapInit();

    /**
     * Used per sample when filterSwitch is nonzero; the float result is truncated to int by the
     * caller.
     */
    public static native float filterTrapValConvert(double d);


    /**
     * Subtracts one day of minutes at most once: 1500 becomes 60, 3000 becomes 1560, and exactly
     * 1440 is returned unchanged.
     */
    public static float checkTotalTime(float totalTime1) {
        if (totalTime1 > 1440) {
            totalTime1 -= 1440;
        }
        return totalTime1;
    }

    /**
     * Each index entry becomes an EcgItem keyed by its timestamp. Entries already saved are
     * skipped; otherwise the blocks for that second are joined, filtered, written to a file and
     * saved. The events at the end are posted even when nothing new was saved.
     */
    public static void dispECGData(final List<ProtoBuf_index_80> indexTabECG) {

        // A null list returns without posting the events; an empty list skips the loop but still
        // posts them.
        if (indexTabECG == null) {
            return;
        }
        LogUtils.i("indexTablesEcg===" + indexTabECG.toString());
        LogUtils.i("处理心电数据:" + indexTabECG.size());
        // Counts the blocks joined for one record, for its log line; reset at the end of each
        // record.
        int seqCount = 0;


        // Number of leading samples left out of the average and dropped from the file. A record
        // needs more than this many samples to be written. W1 Pro names use 500.
        int point = 1250;
        if (BindDeviceUtils.findCurrentDevice().DeviceName.contains("le W1 Pro")) {
            point = 500;
        }

        // Device name from shared preferences; used below to select this device's sample blocks.
        String ecgDeviceName = SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_NAME");
        //for循环处理每一条心电数据
        for (int i = 0; i < indexTabECG.size(); i++) {
            ProtoBuf_index_80 index80_ECGData = indexTabECG.get(i);
            EcgItem ecgItem = new EcgItem();
            // Built from the entry's date fields; it supplies the day string, the full time and
            // the unix timestamp set on the item below.
            DateUtil dateUtil = new DateUtil(index80_ECGData.getYear(), index80_ECGData.getMonth(), index80_ECGData.getDay(), index80_ECGData.getHour(), index80_ECGData.getMin(), index80_ECGData.getSecond());
            ecgItem.setDataFrom(index80_ECGData.getDataFrom());
            ecgItem.setUserID(LoginUtil.getUserId());
            ecgItem.setFamilyID(MemberUtil.getSavedUserId());
            ecgItem.setDataYmd(dateUtil.getDateString());
            ecgItem.setSyncSeq(index80_ECGData.getEndIdx());
            ecgItem.setMeasureTime(dateUtil.getFullDateTime());    //精确时间
            ecgItem.setIsUploadService(Const.NOT_UPLOADED);
            ecgItem.setTime(dateUtil.getUnixTimestamp());
            String oldFileName = EcgItem.getEcgFileName(ecgItem);
            ecgItem.setOriginalFileName(oldFileName);
            ecgItem.setEcgDataType("1");
            String filePathName = Constants.PATH.ECG_DIR + oldFileName;

            // An existing row with the same file name means the record was synced before; that
            // case only logs whether the file is still on disk and never rewrites it.
            List<EcgItem> ecgList = LitePal.where("OriginalFileName=?", ecgItem.OriginalFileName).find(EcgItem.class);
            File file = new File(filePathName);
            if (ecgList.size() > 0) {
                if (file.exists()) {
                    LogUtils.e(ecgItem.OriginalFileName + "已同步:文件存在");
                } else {
                    LogUtils.e(ecgItem.OriginalFileName + "已同步:文件不存在");

                }

            } else {


                //查询该时间点的心电数据块
                List<TB_64_data> mlist = LitePal.where("UserID=? and data_from=? and time=?", LoginUtil.getUserId(), ecgDeviceName, String.valueOf(ecgItem.getTime())).find(TB_64_data.class);
                // Sorted by TB_64_data's own ordering so the samples are concatenated in that
                // order.
                Collections.sort(mlist);
                // Block seqs joined with "|", used only in the log line below.
                String testEcgSeq = "";//存放数据块的seq，以"|"分割
                LogUtils.i("==ecgPosition==" + mlist.toString());
                List<Integer> ecgPosition = new ArrayList<>(); //存放所有数据块的心电数据，用于后续的滤波
                int size = 0;
                int position = 0;
                double testPostion = 0;
                // Every block's ecg JSON is parsed into ints and appended. Samples whose running
                // position is greater than point are summed and counted for the average. Example:
                // point 500 and 1200 samples give size 1200 - 501 = 699.
                for (int j = 0; j < mlist.size(); j++) {
                    TB_64_data ecgData = mlist.get(j);
                    if (null != ecgData) {
                        seqCount += 1;
                        testEcgSeq += ecgData.getSeq();
                        List<Integer> ecgBase = JsonTool.getListJson(ecgData.getEcg(), Integer.class);
                        for (int k : ecgBase) {
                            if (position > point) {
                                testPostion = testPostion + k;
                                size += 1;
                            }
                            position += 1;

                        }
                        ecgPosition.addAll(ecgBase);
                    }
                    // The separator is added after every block but the last, including null
                    // blocks.
                    if (j != mlist.size() - 1) { //不为最后一个数据块就往后面添加 |
                        testEcgSeq += "|";
                    }
                }
                LogUtils.i("testPostion===" + size);

                LogUtils.i("testPostion===" + position);

                // The logged-in user's device settings; filterSwitch chooses both the offset step
                // and the filter path below.
                BeanDeviceInfo device = LoginUtil.getUser().DeviceInfo;
                // The divisor is the number of samples summed in size.
                int average = (int) (testPostion / size);
                LogUtils.i("==average==" + average);
                // Only on the filterSwitch path the mean is subtracted from every sample, leading
                // ones included, and only when the record has more than point samples.
                if (device.filterSwitch != 0) { // 减去平均值，去除基线偏移
                    for (int k = 0; k < ecgPosition.size(); k++) {
                        if (ecgPosition.size() > point) {
                            ecgPosition.set(k, (ecgPosition.get(k) - average));
                        }

                    }
                }
                LogUtils.i("==ecgPosition========" + ecgPosition.toString());


                LogUtils.e(ecgItem + "\n" + testEcgSeq + "\nseqCount:" + seqCount + "\n数据:" + Arrays.toString(ecgPosition.toArray()) + "\n数据点数:" + ecgPosition.size());

                LogUtils.i("jnitest====" + test(20.0));
                // Records with point samples or fewer get no file and no row, so the duplicate
                // check above does not stop them from being tried again on a later sync.
                if (ecgPosition.size() > point) {
                    // 250 is the sample rate used below to turn the sample count into seconds;
                    // samples follow the header as comma-separated values.
                    StringBuilder final_ECG_data = new StringBuilder(Constant.aiFileHeader + "250,I,2000,");

                    Filtering filtering;
                    filtering = new Filtering();

                    // Both filters are reinitialized for every record, so no filter state carries
                    // over from the previous record, whichever path is used.
                    filtering.init();   //此处初始化滤波参数
                    filterTrapInit();

                    // Every sample is filtered, the leading ones too, so the filters have run over
                    // them before output starts. Only samples from index point on are appended.
                    // Example: point 1250 and 3750 samples write 2500 values, 10 seconds at 250.
                    for (int k = 0; k < ecgPosition.size(); k++) {
                        LogUtils.i("first 滤波前" + k + "====" + ecgPosition.get(k));
                        int ecgcontent = ecgPosition.get(k);
                        int result;
                        if (device.filterSwitch == 0) {
                            result = filtering.filteringMain(AcFilter(ecgcontent), true);       //调用封装的滤波算法
                        } else {
                            LogUtils.i("===test==" + ecgcontent);
                            result = (int) filterTrapValConvert(ecgcontent);
                            LogUtils.i("===ecgContent==" + result);
                        }
                        // The comma is skipped after the last sample, so the text never ends with
                        // a separator.
                        if (k >= point) { //丢弃前 point 个数据
                            final_ECG_data.append(result);
                            if (k != ecgPosition.size() - 1) {
                                final_ECG_data.append(",");
                            }
                        }
                    }
                    FileIOUtils.writeFileFromString(filePathName, final_ECG_data.toString(), false);
                    // The comma-split field count minus 4, integer-divided by 250, gives whole
                    // seconds formatted as hours, minutes and seconds. For example, 2504 fields
                    // give (2504 - 4) / 250 = 10 seconds.
                    ecgItem.setWatchEcgTime(DateConvert.formatHms((final_ECG_data.toString().split(",").length - 4) / 250, ":", false));
                    ecgItem.setFileDownloaded(true);
                    // The row is saved only after the file has been written, so a saved row always
                    // has its file name set and its downloaded flag true.
                    ecgItem.save();

                }

            }

            seqCount = 0;
        }
        // Posted once after all entries, whether or not any record was new.
        LiveEventBus.get("sync_data").post(true);
        LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(1));
        org.greenrobot.eventbus.EventBus.getDefault().post(new Event("com.melsavia.app.Ble_Data_Ecg"));
    }


    /**
     * Each day key loads that day's stored rows for the current device. Non-empty days are handled
     * on an io thread: the rows become compact JSON in the day file, then
     * ProtoBufSleepSqlUtils.getSleep runs the native calculation. The result is logged on the main
     * thread.
     */
    public static void dispSleepData(final List<String> indexTablesSleep) {

        String deviceName = SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_NAME");

        for (int i = 0; i < indexTablesSleep.size(); i++) {
            List<ProtoBuf_80_data> sleepTabs = ProtoBuf_80_data.queryIndex(indexTablesSleep.get(i), deviceName);
            new StringBuilder().append(sleepTabs.toString()).append("==dataFrom==").append(indexTablesSleep.get(i)).append("===userId===").append(LoginUtil.getUserId());
            if (sleepTabs.size() > 0) {

                // Copied into a final local so the anonymous mapper can read the day key for this
                // iteration.
                int finalI = i;
                // Emits the list once and never completes; the filter repeats the emptiness check
                // already made above.
                Observable.create(new ObservableOnSubscribe<List<ProtoBuf_80_data>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ProtoBuf_80_data>> emitter) {
                        emitter.onNext(sleepTabs);
                    }
                }).filter(new Predicate<List<ProtoBuf_80_data>>() {
                    @Override
                    public boolean test(List<ProtoBuf_80_data> sqls) {
                        return sqls != null && sqls.size() > 0;
                    }
                }).map(new Function<List<ProtoBuf_80_data>, String>() {
                    @Override
                    public String apply(List<ProtoBuf_80_data> sqls) {
                        String data = filterJson(sqls);//获取过滤后的json

                        String dataFrom = indexTablesSleep.get(finalI);
                        // The day key string is parsed into a date; from it come the day string,
                        // the file paths and the previous day's file name.
                        DateUtil date = DateUtil.parse(dataFrom);
                        String[] path = ProtoBufSleepSqlUtils.getTwoDaysPath(date);
                        String[] pathAndName = ProtoBufSleepSqlUtils.getPathAndName(date);
                        LogUtil.d("===path===" + path.toString() + "===" + pathAndName.toString());
                        String dir = getStrictDir(dataFrom);
                        String ymd = date.getDateString();
                        String nativeFileName = getStrictFileName(ymd, deviceName);
                        // Previous day's file name, passed to the native calculation together with
                        // this day's name.
                        String next = getStrictFileName2(date, deviceName);
                        // The JSON for this day is written under rootPath before getSleep runs, so
                        // the calculation reads the freshly written file.
                        FileUtil.writeTextFile(ProtoBufSleepSqlUtils.rootPath + pathAndName[0], pathAndName[1], data, false);
                        SA_SleepBufInfo sleep = ProtoBufSleepSqlUtils.getSleep(path[0], path[1], date, deviceName, nativeFileName, next);

                        return JsonUtils.toJson(sleep);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {

                        KLog.e("test sleep", s);
                    }
                });

            } else {
                Timber.e("%s:没有健康数据！！！", indexTablesSleep.get(i));
            }
        }

        // Posted right after the work is scheduled, so listeners can run before the asynchronous
        // file writes and calculations finish.
        org.greenrobot.eventbus.EventBus.getDefault().post(new Event("com.melsavia.app.Ble_Data_Sleep"));
        // Delayed by 2000 ms on the main looper; this too is not tied to the completion of the
        // work above.
        new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveEventBus.get("HealthDataUpData").post(true);
            }
        }, 2000);

    }

    /**
     * Writes the JSON into the day's folder on the shared single thread, blocks until that task
     * ends, then runs getSleep for the same day. Here data is the day string and dataFrom is the
     * device name. Because the calling thread waits on the Future, it stays blocked until the
     * write task finishes.
     */
    public static void disposeSleep(final String data, final String json, final String dataFrom) {
        Timber.d("sleepDebug disposeSleep: %s \n%s", data, json);
        Future<String> result = SingleThreadUtil.getLogSingleThread().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String dir = getStrictDir(data);
                    String next = getStrictFileName(data, dataFrom);
                    FileUtil.writeTextFile(ProtoBufSleepSqlUtils.rootPath + dir, next, json, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "SUCCESS");
        // The task's own exceptions are caught inside run, so get returns "SUCCESS" even after a
        // failed write. getSleep then proceeds only if the file exists.
        try {
            String s = result.get();
            if ("SUCCESS".equals(s)) {
                SA_SleepBufInfo sleep = getSleep(data, dataFrom);
                Timber.d("sleepDebug:" + JsonTool.toJson(sleep));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将健康数据转换为压缩后的 json，只保留需要的字段
     */
    public static String filterJson(List<ProtoBuf_80_data> Array) {
        // Each row becomes a record with short-keyed sleep, pedometer, heart rate and HRV parts.
        // The try wraps the whole loop, so an exception on one row stops the conversion and keeps
        // only the rows converted before it.
        List<File_protobuf_80data> files = new ArrayList<>();
        try {

            for (ProtoBuf_80_data one : Array) {

                File_protobuf_80data data = new File_protobuf_80data();
                File_protobuf_80data.Sleep sleep = new File_protobuf_80data.Sleep();
                // SleepData is stored as a JSON int array and is parsed back into an array here.
                sleep.setA(JsonTool.fromJson(one.SleepData, int[].class));
                // Booleans are stored as 1 or 0 to keep the JSON compact.
                sleep.setS(one.Shutdown ? 1 : 0);
                sleep.setC(one.Charge ? 1 : 0);

                File_protobuf_80data.HeartRate heartRate = new File_protobuf_80data.HeartRate();

                heartRate.setX(one.MaxBpm);
                heartRate.setN(one.MinBpm);
                heartRate.setA(one.AvgBpm);

                File_protobuf_80data.HRV hrv = new File_protobuf_80data.HRV();
                hrv.setS(one.SDNN);
                hrv.setR(one.RMSSD);
                hrv.setP(one.PNN50);
                hrv.setM(one.MEAN);
                hrv.setF(one.Fatigue);

                File_protobuf_80data.Pedo pedo = new File_protobuf_80data.Pedo();
                pedo.setS(one.HealthStep);
                // Distance is truncated to int.
                pedo.setD((int) one.HealthDistance);
                pedo.setC(one.HealthCalorie);
                pedo.setT(one.HealthType);
                pedo.setA(one.HealthState);


                data.setQ(one.Seq);
                Calendar instance = Calendar.getInstance();
                // Only the hour and minute of the device time are kept in the record; the date and
                // seconds are dropped.
                instance.setTimeInMillis(TimeUtils.string2Millis(one.DeviceCreateTime));
                data.setT(data.parseTime(instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE)));

                data.setE(sleep);
                data.setP(pedo);
                data.setH(heartRate);
                data.setV(hrv);

                files.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 此处进行过滤 用来去除不需要的json对象字段
        ComplexPropertyPreFilter filter = new ComplexPropertyPreFilter();

        // Include lists per class decide which properties JsonTool writes for that class; the
        // exclude map is left empty.
        Map<Class<?>, String[]> mapInclude = new HashMap<>();
        Map<Class<?>, String[]> mapExclude = new HashMap<>();
        mapInclude.put(File_protobuf_80data.Pedo.class, new String[]{"t", "a", "c", "s", "d"});
        mapInclude.put(File_protobuf_80data.HeartRate.class, new String[]{"n", "x", "a"});
        mapInclude.put(File_protobuf_80data.HRV.class, new String[]{"s", "r", "p", "m", "f"});
        mapInclude.put(File_protobuf_80data.Sleep.class, new String[]{"a", "c", "s"});


        // Only these fields of each record, and the ones listed above of its parts, are written
        // out.
        mapInclude.put(File_protobuf_80data.class, new String[]{"Q", "T", "E", "H", "P", "V"});
        filter.setExcludes(mapExclude);
        filter.setIncludes(mapInclude);


        // All converted records are serialized as one JSON array using the filter.
        return JsonTool.toJson(files, filter);
    }


    /**
     * Gives "uid-<user>-date-<data>-source-<device>.json". disposeSleep writes with this name and
     * getSleep looks up the same name, so both must be given the same day string and device name.
     */
    public static String getStrictFileName(String data, String deviceName) {
        String userId = LoginUtil.getUserId();
        return "uid-" + userId + "-date-" + data + "-source-" + deviceName + ".json";
    }

    /**
     * The date is copied through its unix timestamp before a day is subtracted, so the caller's
     * DateUtil is not changed.
     */
    public static String getStrictFileName2(DateUtil data, String deviceName) {

        // 前一天的文件名
        DateUtil date = new DateUtil(data.getUnixTimestamp(), true);
        date.addDay(-1);
        String ymd2 = date.getDateString();
        return "uid-" + LoginUtil.getUserId() + "-date-" + ymd2 + "-source-" + deviceName + ".json";
    }

    /**
     * Folder for one day, relative to ProtoBufSleepSqlUtils.rootPath in this class's callers.
     */
    public static String getStrictDir(String data) {
        return "/lepucare/sleep/" + data + "/";
    }


    /**
     * Returns null when the day file is missing or anything throws, including a user id that
     * Long.parseLong rejects. Otherwise the native calculation fills the info, and its status goes
     * into datastatus. The result is then persisted.
     */
    public static SA_SleepBufInfo getSleep(String ymd, String deviceName) {
        try {
            SA_SleepBufInfo sa_SleepBufInfo = new SA_SleepBufInfo();
            String dir = getStrictDir(ymd);
            String name = getStrictFileName(ymd, deviceName);
            String path = ProtoBufSleepSqlUtils.rootPath + dir + name;
            Timber.d("sleepDebug sleep: %s", "testSleep睡眠：" + path + "   存在？" + FileUtils.isFileExists(path));
            // The existence check uses ProtoBufSleepSqlUtils.rootPath while the native call gets
            // the external app files path, so the check matches what the native side reads only
            // when both name the same folder.
            if (FileUtils.isFileExists(path)) {
                sa_SleepBufInfo.datastatus = new NativeInvoker().calculateSleep(new File(PathUtils.getExternalAppFilesPath()) + "/lepucare/sleep/",
                        Long.parseLong(LoginUtil.getUserId()), ymd, deviceName, 1, sa_SleepBufInfo);
                Timber.d("sleepDebug: %s", JsonTool.toJson(sa_SleepBufInfo));
                localSleepDataToSleepFinal(sa_SleepBufInfo, ymd, name);
                return sa_SleepBufInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nothing is saved unless sleepdata is non-null, the status is 0 or 1, and there is at least
     * one segment.
     */
    public static void localSleepDataToSleepFinal(SA_SleepBufInfo sleepBufInfo, String ymd, String nativeFileName) {

        if (sleepBufInfo.sleepdata != null) {
            int datastatus = sleepBufInfo.datastatus;
            if (datastatus != 0 && datastatus != 1) {
                Timber.d("%s 睡眠信息不保存！！！data status:%s", ymd, datastatus);
                return;
            }

            //增加睡眠周期的状态
            List<SleepSegment> allSleepSegments = new ArrayList<>();
            //sleepBufInfo.sleepdata.length ==0 说明没有睡眠周期数据 不保存到数据库
            SA_SleepDataInfo[] sleepItems = sleepBufInfo.sleepdata;
            if (sleepItems.length <= 0) {
                return;
            }

            // Segments are laid on a timeline starting at 0, each starting where the previous one
            // ended. Durations come from hour and minute only and wrap past midnight: 23:30 to
            // 00:15 is 15 + 1440 - 1410 = 45. Equal start and stop give 0.
            SleepSegment lastSleepSegment = new SleepSegment();
            int deepSleepTime = 0;
            int lightSleepTime = 0;
            int wakeUpTime = 0;
            for (int i = 0; i < sleepItems.length; i++) {
                SA_SleepDataInfo sleepItem = sleepItems[i];
                SleepSegment sleepSegment = new SleepSegment();
                int start = sleepItem.startTime.hour * 60 + sleepItem.startTime.minute;
                int end = sleepItem.stopTime.hour * 60 + sleepItem.stopTime.minute;

                int duration;
                if (start <= end) {
                    duration = end - start;
                } else {
                    duration = end + 1440 - start;
                }
                KLog.e(start + " ===no2855-->=start " + end + " end " + duration + " activity=====");


                if (i == 0) {
                    sleepSegment.setSt(0);
                    sleepSegment.setEt(duration);
                    sleepSegment.setType(sleepItem.sleepMode);
                    allSleepSegments.add(0, sleepSegment);
                } else {
                    sleepSegment.setSt(lastSleepSegment.getEt());
                    sleepSegment.setEt(lastSleepSegment.getEt() + duration);
                    sleepSegment.setType(sleepItem.sleepMode);
                    allSleepSegments.add(sleepSegment);
                }
                lastSleepSegment = sleepSegment;

                // Only modes 3, 4 and 6 count as deep, light and wake time; other modes still
                // appear in the segment list but add to no total.
                if (sleepItem.sleepMode == 3) {
                    deepSleepTime += duration;
                } else if (sleepItem.sleepMode == 4) {
                    lightSleepTime += duration;
                } else if (sleepItem.sleepMode == 6) {
                    wakeUpTime += duration;
                }
            }

            SA_TimeInfo inSleepTime = sleepBufInfo.inSleepTime;
            // Years come as offsets from 2000; seconds are not passed on.
            DateUtil inSleepDate = new DateUtil(inSleepTime.year + 2000, inSleepTime.month, inSleepTime.day, inSleepTime.hour, inSleepTime.minute);
            SA_TimeInfo outSleepTime = sleepBufInfo.outSleepTime;
            DateUtil outSleepDate = new DateUtil(outSleepTime.year + 2000, outSleepTime.month, outSleepTime.day, outSleepTime.hour, outSleepTime.minute);

            // An existing record for the same day is updated in place, so syncing the same day
            // again overwrites it instead of adding a new row. The table keeps days as yyyyMMdd.
            TB_SLEEP_Final_DATA sleepData = TB_SLEEP_Final_DATA.getSleepDataByDate(ymd.replace("-", ""));
            if (sleepData == null) {
                sleepData = new TB_SLEEP_Final_DATA();
                // LitePal's setToDefault makes the save write _uploaded at its default value, so a
                // new day starts as not uploaded.
                sleepData.setToDefault("_uploaded");
                // The source comes from shared preferences, not from the device name used to find
                // the file.
                sleepData.setDataFrom("" + SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_NAME"));
                sleepData.setDate(ymd.replace("-", ""));
            }

            // The total includes wake time; the score uses this total, the deep time and the start
            // timestamp.
            int totalTime = deepSleepTime + lightSleepTime + wakeUpTime;
            try {
                // The score is computed before any field is set, and any exception skips the save,
                // so that day keeps its previous row, if any.
                int score = SleepScoreHandler.calSleepScore(totalTime, deepSleepTime, inSleepDate.getUnixTimestamp());
                // On an existing row every value below is overwritten; only its date and source
                // stay as they were.
                sleepData.setUserId(LoginUtil.getUserId());
                sleepData.setYear(inSleepDate.getYear());
                sleepData.setMonth(inSleepDate.getMonth());
                sleepData.setStartTime(inSleepDate.getUnixTimestamp());
                sleepData.setEndTime(outSleepDate.getUnixTimestamp());
                sleepData.setDeepSleepTime(deepSleepTime);
                sleepData.setLightSleepTime(lightSleepTime);
                sleepData.setWakeUpTime(wakeUpTime);
                sleepData.setScore(score);
                sleepData.setSleepSegment(JsonTool.toJson(allSleepSegments));
                // Saved before returning: a downloaded night's sync_sleep_Conversion follows at once, and its
                // observer (MainBaseFragment.saveSleepData) copies this table's nights into the sleep list.
                sleepData.save();
                Timber.d("sleep:" + sleepData);
                Timber.d("%s:有效的睡眠信息！！！data status:%s", ymd, sleepBufInfo.datastatus);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * @param startTime 开始睡眠时间
     * @param endTime   结束睡眠时间
     * @return 睡眠质量 百分制
     */
    public static int sleepScore(long startTime, long endTime, float sleepTime) {
        // Times are unix seconds, hence the multiplication by 1000; the start is read as hour and
        // minute in the default time zone.
        String startTimeFormat = TimeUtils.millis2String(startTime * 1000, new SimpleDateFormat("HH:mm", Locale.getDefault()));

        int startTimeMinute = Integer.parseInt(startTimeFormat.split(":")[0]) * 60 + Integer.parseInt(startTimeFormat.split(":")[1]);

        double startScore = 0;

        // 入睡时间得分
        if (startTimeMinute > 540) {
            startScore = 20;
        } else {
            startScore = 20 * (1 - startTimeMinute / 8 / 60);
        }


        // 睡眠时长得分，以 480 分钟为基准
        double nowTime = (endTime - startTime) / 60.0;

        double startMinute = nowTime - 480d;

        // Full 60 points at exactly 480 minutes, falling linearly either way: 420 minutes gives 1
        // - 60/480 = 0.875, so 52.5 points. Beyond 960 minutes it goes negative.
        double percent = 1 - Math.abs(startMinute / 480d);

        double timeScore = percent * 60;

        // 睡眠质量得分，以占比 25% 为基准
        double qualityPercent = sleepTime / (nowTime) * 100;

        double qualityScore = (1 - (Math.abs((qualityPercent - 25) / 25))) * 20;

        // The three parts add up to at most 20 + 60 + 20 = 100 and are rounded to the nearest int.
        int result = (int) Math.round(startScore + timeScore + qualityScore);


        return result;
    }

}
