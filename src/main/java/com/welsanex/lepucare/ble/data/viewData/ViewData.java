/*
 * Turns stored wearable readings into view objects for screens, reading from LitePal SQL tables, a
 * Realm database and shared preferences. Every method is static and keeps no state of its own.
 * Several queries are scoped by the device name saved in shared preferences, and others by the
 * logged-in user ID. The sport path reduces a day's ProtoBuf_80_data rows to state-change markers
 * and adds up the active intervals. The sleep path can first filter a SleepData list with
 * deleteSoberSleepData and then merge the segments in sleepDetail, where minute-of-day values wrap
 * at 1440.
 */
package com.welsanex.lepucare.ble.data.viewData;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.welsanex.lepucare.ble.bean.data.BPData;
import com.welsanex.lepucare.ble.bean.data.BPYMD;
import com.welsanex.lepucare.ble.bean.data.BleDevice;
import com.welsanex.lepucare.ble.bean.data.BraceletData;
import com.welsanex.lepucare.ble.bean.data.HeartData;
import com.welsanex.lepucare.ble.bean.data.HeartYMD;
import com.welsanex.lepucare.ble.bean.data.R1Data;
import com.welsanex.lepucare.ble.bean.data.SleepStatusFlag;
import com.welsanex.lepucare.ble.bean.data.SleepTime;
import com.welsanex.lepucare.ble.bean.data.SleepViewData;
import com.welsanex.lepucare.ble.bean.data.SportDetail;
import com.welsanex.lepucare.ble.bean.sql.DailyData;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.ble.bean.sql.SleepData;
import com.welsanex.lepucare.ble.bean.sql.TB_SLEEP_Final_DATA;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.ble.util.SqlBizUtils;
import com.welsanex.lepucare.ble.util.Util;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.model.entity.SportNote;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.WatchHrRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;
import com.melsavia.blemidautumn.utils.DateUtil;
import com.welsanex.lepucare.R;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.xutils.common.util.LogUtil;

import timber.log.Timber;

public class ViewData {

    private static final int PB_ECG_TYPE = 1;

    /**
     * Builds at most one card from today's DailyData for the saved device name, and returns an
     * empty list when the lookup gives null, so callers show no card rather than zeros.
     */
    public static List<BraceletData> getSportData(Context context) {
        List<BraceletData> list = new ArrayList<>();
        DailyData dailyData = SqlBizUtils.getDailyData(new DateUtil().getSyyyyMMddDate(), SPUtils.getInstance(Const.SP_APP).getString("com.melsavia.app.ACTION_DEVICE_NAME"));
        if (dailyData != null) {
            // Steps are passed to the format template as a String, while distance and calories are
            // passed as Float, so the resource templates must use matching format specifiers or
            // String.format throws.
            list.add(new BraceletData(context.getString(R.string.str_0b53),
                    String.format(context.getString(R.string.str_060f), new Object[]{String.valueOf(dailyData.getSteps())}),
                    String.format(context.getString(R.string.str_060e), new Object[]{Float.valueOf(dailyData.getDistance())}),
                    String.format(context.getString(R.string.str_060d), new Object[]{Float.valueOf(dailyData.getCalories())})));
        }
        return list;
    }

    /**
     * Sums calories, steps and distance over every row of the given sport type for day ymd and the
     * saved device, then works out active time from state changes. The first loop compresses rows
     * into SportNote markers, and the second adds the gap before each type 1 marker. Example:
     * markers at 100 (type 0), 160 (type 1), 200 (type 0) and 260 (type 1) give
     * (160-100)+(260-200)=120, in the units returned by getTime.
     */
    public static SportDetail getSportDetailProtoBuf(Context cn, String ymd, int type) {
        int walkTime = 0;
        SportDetail sportDetail = new SportDetail();
        List<ProtoBuf_80_data> pb80List = ProtoBuf_80_data.query80DataBySportType(ymd, type, SPUtils.getInstance(Const.SP_APP).getString("com.melsavia.app.ACTION_DEVICE_NAME"));
        LogUtils.i("sports==" + pb80List.toString());
        List<SportNote> sportNotes = new ArrayList();
        float totalCalorie = 0.0f;
        int totalSteps = 0;
        float totalDistance = 0.0f;
        StringBuilder pauseStringBuilder = new StringBuilder();
        // Holds the HealthState of the row that produced the most recent marker. It stays 0 until
        // the first marker is made.
        int pre_state = 0;
        int i = 0;
        while (i < pb80List.size()) {
            ProtoBuf_80_data note = pb80List.get(i);
            float perCalorie = note.HealthCalorie;
            totalCalorie += perCalorie;
            totalSteps += note.HealthStep;
            totalDistance += note.HealthDistance;
            // Keeps DeviceCreateTime from index 11 onward, which is the clock part of a
            // "yyyy-MM-dd HH:mm:ss" value. A shorter string throws
            // StringIndexOutOfBoundsException. This text only feeds the log at the end.
            pauseStringBuilder.append(note.DeviceCreateTime.substring(11));
            pauseStringBuilder.append(" ").append(note.HealthState);
            SportNote perNote;
            int pre_ble_state = note.HealthState;
            // If no earlier marker exists, pre_state is still 0, so the last row falls into the
            // logging branch and its type is never assigned here.
            if (i == pb80List.size() - 1) {
                // the last record is classified by the state that preceded it
                perNote = new SportNote();
                if (pre_state == 1) {
                    perNote.type = 1;
                } else if (pre_state == 4) {
                    perNote.type = 1;
                } else if (pre_state == 3) {
                    perNote.type = 0;
                } else {
                    LogUtils.e("\u6700\u540e\u4e00\u4e2a\u72b6\u6001\u4e0d\u53ef\u80fd:" + pre_ble_state);
                }
                perNote.Second = note.getTime();
                sportNotes.add(perNote);
                pauseStringBuilder.append(perNote.type == 0 ? "\u6682\u505c\u65f6\u95f4" : "\u6d3b\u8dc3\u65f6\u95f4");
                LogUtils.i("\u8fd0\u52a8\u65f6\u95f4\u8df3\u8fc7==\u6700\u540e\u4e00\u6b21\u7684\u8fd0\u52a8\u6570\u636e");
            } else {
                // A run of equal states yields a single marker at the run's last row, because a
                // row is skipped whenever the next row has the same state. State 2 rows are never
                // merged this way. Example: states 4,4,4,3 skip rows 0 and 1, give row 2 a type 1
                // marker, and leave row 3 to the last-row rule.
                int next_state = pb80List.get(i + 1).HealthState;
                if (next_state == pre_ble_state && next_state != 2) {
                    pauseStringBuilder.append("\n");
                    LogUtils.i("\u8fd0\u52a8\u65f6\u95f4\u8df3\u8fc7==\u4e0b\u4e00\u6b21\u8fd0\u52a8\u72b6\u6001\u548c\u4e0a\u4e00\u6b21\u76f8\u540c\u8df3\u8fc7");
                } else {
                    perNote = new SportNote();
                    // For rows that are not last, state 1 gives type 0, state 4 gives type 1, and
                    // states 3 and 2 give type 0. Any other state leaves the type unassigned.
                    if (pre_ble_state == 1) {
                        perNote.type = 0;
                    } else if (pre_ble_state == 4) {
                        perNote.type = 1;
                    } else if (pre_ble_state == 3) {
                        perNote.type = 0;
                    } else if (pre_ble_state == 2) {
                        if (pre_state == 3) {
                            perNote.type = 0;
                        } else if (pre_state == 4) {
                            perNote.type = 1;
                        }
                        perNote.type = 0;
                    }
                    // pre_state changes only when a marker is created, so the last-row rule sees
                    // the state of the most recent marker and not of a skipped row.
                    pre_state = pre_ble_state;
                    perNote.Second = note.getTime();
                    sportNotes.add(perNote);
                    pauseStringBuilder.append(perNote.type == 0 ? "\u6682\u505c\u65f6\u95f4" : "\u6d3b\u8dc3\u65f6\u95f4");
                    pauseStringBuilder.append("\n");
                }
            }
            i++;
        }
        int i2 = 0;
        // Each gap between two neighbouring markers is credited only when the later marker is
        // active. The first marker only serves as a starting point. With fewer than two markers,
        // walkTime stays 0.
        while (i2 < sportNotes.size() - 1) {
            int next = i2 + 1;
            SportNote currentNote = sportNotes.get(next);
            SportNote preNote = sportNotes.get(i2);
            if (currentNote.type == 1) {
                walkTime = (int) (((long) walkTime) + (currentNote.Second - preNote.Second));
            }
            LogUtil.d("totalTime==" + walkTime + "===calorie===" + totalCalorie + "===distance===" + totalDistance + "===type===" + currentNote.type + "===currentNote.Second===" + currentNote.Second + "preNote.Second" + preNote.Second);
            i2 = next;
        }
        LogUtils.i("\u8fd0\u52a8\u72b6\u6001:" + cn.getString(Util.getStringResId(0, type)) + " " + ymd + "\n" + pauseStringBuilder.toString());
        sportDetail.setDate(ymd);
        sportDetail.setSportType(type);
        sportDetail.setSportName(cn.getString(Util.getStringResId(0, type)));
        sportDetail.setSteps(String.valueOf(totalSteps));
        // The int cast truncates toward zero, so a distance of 3.9 is reported as "3", and
        // calories are handled the same way.
        sportDetail.setDistance(String.valueOf((int) totalDistance));
        sportDetail.setCalorie(String.valueOf((int) totalCalorie));
        sportDetail.setTotalTime(String.valueOf(walkTime));
        return sportDetail;
    }

    /**
     * Returns each distinct calendar day, in yyyy-MM-dd form, that has a row with fatigue above
     * zero, in ascending time order. The query is not filtered by user or device.
     */
    public static List<String> getDateHasFatigueData() {
        Cursor cursorAll = LitePal.findBySQL("SELECT DISTINCT strftime('%Y-%m-%d',DeviceCreateTime) as ymd FROM ProtoBuf_80_data WHERE fatigue>0 ORDER BY DeviceCreateTime asc");
        LogUtils.i("cursor:" + cursorAll.getCount());
        List<String> list = new ArrayList<>();
        while (cursorAll.moveToNext()) {
            list.add(cursorAll.getString(cursorAll.getColumnIndex("ymd")));
        }
        // The cursor is closed only after every value has been copied into the list.
        cursorAll.close();
        LogUtils.i("list:" + list.toString());
        return list;
    }

    /**
     * Takes the latest day from the ascending list and loads that day's rows for the logged-in
     * user. It keeps fatigue values that are neither 0 nor -1000, and lastFatigue ends as the last
     * kept value in list order. It returns null when there is no day or nothing is kept. Because
     * the day list ignores the user, that day can hold no rows for this user.
     */
    public static BeanFatigue getFatigueByDate() {
        List<String> list = getDateHasFatigueData();
        if (list.isEmpty()) {
            return null;
        }
        String date = list.get(list.size() - 1);
        List<ProtoBuf_80_data> pLists = ProtoBuf_80_data.getItems(LoginUtil.getUserId(), date);
        LogUtils.i("第一条疲劳度时间", date);
        List<ProtoBuf_80_data> data = new ArrayList<>();
        float lastFatigue = 0.0f;
        for (int i = 0; i < pLists.size(); i++) {
            float fatigue = pLists.get(i).Fatigue;
            // Only the exact values 0 and -1000 are dropped. Any other negative value is kept.
            if (!(fatigue == 0.0f || fatigue == -1000.0f)) {
                data.add(pLists.get(i));
                lastFatigue = fatigue;
            }
        }
        if (data.size() <= 0) {
            return null;
        }
        BeanFatigue beanFatigue = new BeanFatigue();
        beanFatigue.lastFatigue = (int) lastFatigue;
        beanFatigue.FatigueList = data;
        beanFatigue.date = date;
        LogUtils.i("疲劳度汇总：" + beanFatigue.toString());
        return beanFatigue;
    }

    /**
     * Maps each of the day's BeanBp rows to a BPData entry holding the time text from index 11 and
     * the two pressures. The last sp/dp come from the final row in query order, or stay 0 when
     * there are no rows. Non-numeric Sp or Dp makes Integer.parseInt throw NumberFormatException
     * out of the method.
     */
    public static BPYMD getBpByDate(String ymd) {
        BPYMD bpymd = new BPYMD();
        List<BeanBp> listServerBpData = BeanBp.queryBpByDay(ymd);
        LogUtils.i(ymd + "今天的血压数据:" + listServerBpData);
        List<BPData> listData = new ArrayList<>();
        int sp = 0;
        int dp = 0;
        for (int i = 0; i < listServerBpData.size(); i++) {
            BeanBp beanBp = listServerBpData.get(i);
            sp = Integer.parseInt(beanBp.Sp);
            dp = Integer.parseInt(beanBp.Dp);
            listData.add(new BPData(beanBp.RecordCreateTime.substring(11), String.valueOf(sp), String.valueOf(dp)));
        }
        bpymd.setDate(ymd);
        bpymd.setList(listData);
        bpymd.setLastSbp(sp);
        bpymd.setLastDbp(dp);
        return bpymd;
    }

    /**
     * Same mapping as the one-argument form, but the query takes both ymd and ymd2. Only ymd is
     * stored as the date.
     */
    public static BPYMD getBpByDate(String ymd, String ymd2) {
        BPYMD bpymd = new BPYMD();
        List<BeanBp> listServerBpData = BeanBp.queryBpByDay(ymd, ymd2);
        LogUtils.i(ymd + "今天的血压数据:" + listServerBpData);
        List<BPData> listData = new ArrayList<>();
        int sp = 0;
        int dp = 0;
        for (int i = 0; i < listServerBpData.size(); i++) {
            BeanBp beanBp = listServerBpData.get(i);
            sp = Integer.parseInt(beanBp.Sp);
            dp = Integer.parseInt(beanBp.Dp);
            listData.add(new BPData(beanBp.RecordCreateTime.substring(11), String.valueOf(sp), String.valueOf(dp)));
        }
        bpymd.setDate(ymd);
        bpymd.setList(listData);
        bpymd.setLastSbp(sp);
        bpymd.setLastDbp(dp);
        return bpymd;
    }

    /**
     * sportType is an int, so it is concatenated into the SQL as a plain number. Days come back
     * distinct and ascending, with no user or device filter.
     */
    public static List<String> getDateHasSportData(int sportType) {
        Cursor cursorAll = LitePal.findBySQL("SELECT DISTINCT strftime('%Y-%m-%d',DeviceCreateTime) as ymd FROM ProtoBuf_80_data WHERE HealthType= " + sportType + " ORDER BY DeviceCreateTime asc");
        LogUtils.i("cursor:" + cursorAll.getCount());
        List<String> list = new ArrayList<>();
        while (cursorAll.moveToNext()) {
            list.add(cursorAll.getString(cursorAll.getColumnIndex("ymd")));
        }
        cursorAll.close();
        LogUtils.i("list:" + list.toString());
        return list;
    }

    /**
     * Builds the heart rate chart for one sport type on day ymd, skipping rows whose AvgBpm is 0.
     * Example: 70, 0, 90 give two points, sum 160, average 80 (integer division), maximum 90 and
     * minimum 70. All values stay 0 when no row is kept.
     */
    public static HeartYMD getHRByDateAndSportType(String ymd, int sportType) {
        HeartYMD heartYMD = new HeartYMD();
        List<ProtoBuf_80_data> list = ProtoBuf_80_data.query80DataBySportType(ymd, sportType, SPUtils.getInstance(Const.SP_APP).getString("com.melsavia.app.ACTION_DEVICE_NAME"));
        List<HeartData> listData = new ArrayList<>();
        int sumBpm = 0;
        int maxBpm = 0;
        int minBpm = 0;
        for (int i = 0; i < list.size(); i++) {
            ProtoBuf_80_data protoBuf_80_data = list.get(i);
            int bpm = protoBuf_80_data.AvgBpm;
            if (!(bpm == 0)) {
                // substring(11, 16) takes the five characters after the date, which is HH:mm for a
                // "yyyy-MM-dd HH:mm:ss" timestamp.
                listData.add(new HeartData(protoBuf_80_data.DeviceCreateTime.substring(11, 16), String.valueOf(bpm)));
                sumBpm += bpm;
                maxBpm = Math.max(maxBpm, bpm);
                // 0 marks the minimum as unset, so the first kept bpm seeds it and Math.min takes
                // over from there.
                if (minBpm == 0) {
                    minBpm = bpm;
                }
                minBpm = Math.min(minBpm, bpm);
            }
        }
        int avgBpm = 0;
        if (listData.size() > 0) {
            avgBpm = sumBpm / listData.size();
        }
        heartYMD.setDate(ymd);
        heartYMD.setList(listData);
        heartYMD.setAvg(avgBpm);
        heartYMD.setMax(maxBpm);
        heartYMD.setMin(minBpm);
        LogUtils.i("心率汇总：" + heartYMD);
        return heartYMD;
    }

    /**
     * Reads Realm heart records for the logged-in user that are not deleted, have avgBpm above 0
     * and have a testTime containing ymd, sorted newest first. Because the query excludes zero
     * readings, the loop needs no zero check.
     */
    public static HeartYMD getHRByDate(String ymd) {
        HeartYMD heartYMD = new HeartYMD();
        List<WatchHrRecord> list = Constant.getRealm().where(WatchHrRecord.class).equalTo("UserID", LoginUtil.getUserId()).equalTo("isDelete", Boolean.valueOf(false)).greaterThan("avgBpm", 0).contains("testTime", ymd).sort("time", Sort.DESCENDING).findAll();
        Constant.closeRealm();
        List<HeartData> listData = new ArrayList<>();
        int sumBpm = 0;
        int maxBpm = 0;
        int minBpm = 0;
        for (int i = 0; i < list.size(); i++) {
            WatchHrRecord record = list.get(i);
            int bpm = record.getAvgBpm();
            listData.add(new HeartData(record.getTestTime().substring(11, 16), String.valueOf(bpm)));
            sumBpm += bpm;
            maxBpm = Math.max(maxBpm, bpm);
            if (minBpm == 0) {
                minBpm = bpm;
            }
            minBpm = Math.min(minBpm, bpm);
        }
        int avgBpm = 0;
        if (listData.size() > 0) {
            avgBpm = sumBpm / listData.size();
        }
        heartYMD.setDate(ymd);
        heartYMD.setList(listData);
        heartYMD.setAvg(avgBpm);
        heartYMD.setMax(maxBpm);
        heartYMD.setMin(minBpm);
        return heartYMD;
    }

    /**
     * Lists every distinct day that has any ProtoBuf_80_data row, ascending, with no type, user or
     * device filter.
     */
    public static List<String> getDateHasHealthData() {
        Cursor cursorAll = LitePal.findBySQL("SELECT DISTINCT strftime('%Y-%m-%d',DeviceCreateTime) as ymd FROM ProtoBuf_80_data ORDER BY DeviceCreateTime asc");
        LogUtils.i("cursor:" + cursorAll.getCount());
        List<String> list = new ArrayList<>();
        while (cursorAll.moveToNext()) {
            list.add(cursorAll.getString(cursorAll.getColumnIndex("ymd")));
        }
        cursorAll.close();
        LogUtils.i("list:" + list.toString());
        return list;
    }

    /**
     * Only protobuf devices get data. The result is the latest final sleep record whatever ymd is,
     * which is used here only in the log. The total is light plus deep plus awake minutes.
     * Otherwise it returns null.
     */
    public static SleepViewData getSleepData(Context mActivity, String ymd) {
        if (SuperBleSDK.isProtoBuf(mActivity)) {
            TB_SLEEP_Final_DATA sleepData = TB_SLEEP_Final_DATA.getLastestSleepData();
            LogUtils.i(ymd + "睡眠:" + sleepData);
            if (sleepData != null) {
                LogUtils.i("sleepFinalData:" + sleepData.toString());
                int lightSleepTime = sleepData.getLightSleepTime();
                int deepSleepTime = sleepData.getDeepSleepTime();
                int awakeTime = sleepData.getWakeUpTime();
                return new SleepViewData(sleepData.getDate(), lightSleepTime + deepSleepTime + awakeTime, deepSleepTime, lightSleepTime, awakeTime, sleepData.getEndTime());
            }
        }
        return null;
    }

    /**
     * Builds the single device card with battery text, saved name and address, connection state
     * and the user's device type.
     */
    public static List<BleDevice> getDeviceData(Context mActivity) {
        List<BleDevice> list = new ArrayList<>();
        boolean isConnect = BluetoothUtil.isConnected();
        String batteryStr;
        try {
            batteryStr = SPUtils.getInstance(Const.SP_APP).getString("com.melsavia.app.ACTION_DEVICE_Battery");
        } catch (Exception e) {
            batteryStr = "0";
            e.printStackTrace();
        }
        // An empty or missing battery value shows as "0", the same as when reading it throws.
        if (TextUtils.isEmpty(batteryStr)) {
            batteryStr = "0";
        }
        String deviceName = SPUtils.getInstance(Const.SP_APP).getString("com.melsavia.app.ACTION_DEVICE_NAME");
        // The connection state is 3 when no device name is saved and 2 when one is saved but not
        // connected. A live connection overrides both with 1, even if no name is saved.
        int connectState = 2;
        if (TextUtils.isEmpty(deviceName)) {
            connectState = 3;
        }
        if (isConnect) {
            connectState = 1;
        }
        String deviceType = LoginUtil.getUser().DeviceType;
        list.add(new BleDevice(mActivity.getString(R.string.str_0b54), deviceName, SPUtils.getInstance(Const.SP_APP).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS"), connectState, batteryStr, deviceType));
        return list;
    }

    /**
     * Each of these builders returns a one-item list whose only content is a resource string.
     */
    public static List<R1Data> getR1data(Context mActivity) {
        List<R1Data> list = new ArrayList<>();
        list.add(new R1Data(mActivity.getString(R.string.str_0935)));
        return list;
    }

    public static List<R1Data> getZgGpsData(Context mActivity) {
        List<R1Data> list = new ArrayList<>();
        list.add(new R1Data(mActivity.getString(R.string.str_0c96)));
        return list;
    }

    public static List<R1Data> getZgAGpsData(Context mActivity) {
        List<R1Data> list = new ArrayList<>();
        list.add(new R1Data(mActivity.getString(R.string.str_0c95)));
        return list;
    }

    /**
     * Unlike the other single-row builders, this entry also sets its type to 1.
     */
    public static List<R1Data> getECGData(Context mActivity) {
        List<R1Data> list = new ArrayList<>();
        R1Data ecgdata = new R1Data(mActivity.getString(R.string.str_07f2));
        ecgdata.setType(1);
        list.add(ecgdata);
        return list;
    }

    /**
     * Parses the hardware info JSON saved in shared preferences with fastjson. If parsing throws
     * or yields null, a new empty instance is returned, so the result is never null.
     */
    public static ProtoBufHardwareInfo getHardwareInfoData() {
        ProtoBufHardwareInfo hardwareInfo = null;
        String beanStr = SPUtils.getInstance(Const.SP_APP).getString(Const.KEY_HARDWARE_INFO, "");
        Timber.i("固件信息:%s", beanStr);
        try {
            hardwareInfo = JSON.parseObject(beanStr, ProtoBufHardwareInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hardwareInfo == null) {
            hardwareInfo = new ProtoBufHardwareInfo();
        }
        return hardwareInfo;
    }

    /**
     * 睡眠合并
     */
    public static SleepTime sleepDetail(List<SleepData> mList) {
        // min_exit adds up the sleep_enter-to-sleep_exit spans. count_walking keeps the last span
        // that was added, so a following record with an identical span is not counted again.
        // mCurrent_index starts at -2 so the wake check cannot match until a type 2 record sets
        // it.
        int min_exit = 0;
        int count_walking = 0;
        int sleepMin = 0;
        int deepTime = 0;
        int lightTime = 0;
        int mWakeMin = 0;
        int mStartMin = 0;
        int mEndMin = 0;
        int mCurrent_endtime = 0;
        int mCurrent_index = -2;
        boolean startFixed = false;
        String mWatchSource = null;
        long dEndDate = 0;
        long dStartDate = 0;
        ArrayList<SleepStatusFlag> sleepFlagArray = new ArrayList();
        SleepTime sleepTime = new SleepTime();
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                // only records from the same source as the first one are merged
                if (i == 0) {
                    mWatchSource = mList.get(0).getData_from();
                } else if ((mWatchSource == null && mList.get(i).getData_from() != null) || (mWatchSource != null && !mWatchSource.equals(mList.get(i).getData_from()))) {
                    continue;
                }
                // Spans that cross midnight wrap through 1440. Example: enter 1380 and exit 420
                // give -960, which becomes (1440-1380)+420=480.
                int span = mList.get(i).getSleep_exit() - mList.get(i).getSleep_enter();
                if (!(span == 0 || span == count_walking)) {
                    if (span >= 0) {
                        min_exit += span;
                    } else {
                        min_exit += (1440 - mList.get(i).getSleep_enter()) + mList.get(i).getSleep_exit();
                    }
                    count_walking = span;
                }
                int sleep_enter = mList.get(i).getStart_time();
                int sleep_exit = mList.get(i).getEnd_time();
                int mSleepType = mList.get(i).getSleep_type();
                // Segment length wraps the same way. Example: start 1430 and end 10 give 20
                // minutes.
                int minute = sleep_exit - sleep_enter;
                if (minute < 0) {
                    minute = (1440 - sleep_enter) + sleep_exit;
                }
                int year = mList.get(i).getYear();
                int month = mList.get(i).getMonth();
                int day = mList.get(i).getDay();
                long dStart_date = new DateUtil(year, month, day, sleep_enter / 60, sleep_enter % 60).getUnixTimestamp();
                DateUtil enddate = new DateUtil(year, month, day);
                // When a segment starts later in the day than it ends, it crosses midnight, so its
                // end timestamp is placed on the next calendar day.
                if (sleep_enter > sleep_exit) {
                    enddate.addDay(1);
                }
                long dEnd_date = new DateUtil(enddate.getYear(), enddate.getMonth(), enddate.getDay(), sleep_exit / 60, sleep_exit % 60).getUnixTimestamp();
                // Type 3 adds deep minutes with flag 1, and type 4 adds light minutes with flag 2.
                // Other types add no sleep minutes.
                if (mSleepType == 3) {
                    sleepFlagArray.add(new SleepStatusFlag(minute, 1, sleep_enter));
                    deepTime += minute;
                    sleepMin += minute;
                } else if (mSleepType == 4) {
                    sleepFlagArray.add(new SleepStatusFlag(minute, 2, sleep_enter));
                    lightTime += minute;
                    sleepMin += minute;
                }
                // The first record seeds the start. The last record moves the end only if its end
                // timestamp is later than the current one.
                if (i == 0) {
                    mStartMin = sleep_enter;
                    dStartDate = dStart_date;
                }
                if (i == mList.size() - 1 && dEndDate < dEnd_date) {
                    mEndMin = sleep_exit;
                    dEndDate = dEnd_date;
                }
                boolean isAdd = false;
                // A type 2 record pads light sleep up to min_exit and fixes the start once to the
                // later of the two start times. It also extends the end and remembers its end
                // minute and index for the wake gap that follows.
                if (mSleepType == 2) {
                    if (sleepMin < min_exit) {
                        sleepFlagArray.add(new SleepStatusFlag(min_exit - sleepMin, 2, sleep_enter));
                        sleepMin = min_exit;
                    }
                    if (!startFixed) {
                        if (dStartDate < dStart_date) {
                            mStartMin = sleep_enter;
                            dStartDate = dStart_date;
                        }
                        startFixed = true;
                    }
                    if (dEndDate < dEnd_date) {
                        mEndMin = sleep_exit;
                        dEndDate = dEnd_date;
                    }
                    mCurrent_endtime = sleep_exit;
                    mCurrent_index = i;
                    isAdd = true;
                }
                // the record following a type 2 record is counted as awake time
                if (i == mCurrent_index + 1 && !isAdd) {
                    int wake;
                    // The wake gap wraps at midnight. Example: a remembered end of 1430 and a next
                    // start of 20 give 30 minutes, and 300 and 330 also give 30.
                    if (sleep_enter < mCurrent_endtime) {
                        wake = (sleep_enter - mCurrent_endtime) + 1440;
                    } else {
                        wake = sleep_enter - mCurrent_endtime;
                    }
                    sleepFlagArray.add(new SleepStatusFlag(wake, 0, mCurrent_endtime));
                    mWakeMin += wake;
                }
                if (i == mList.size() - 1 && sleep_exit < sleep_enter) {
                    new DateUtil(year, month, day).addDay(1);
                }
            }
        }
        // Once any span has been counted, start and end are taken from the raw first and last
        // records, ignoring the source filter. Light time is raised so light plus deep reaches
        // min_exit. Example: deep 100, light 200 and min_exit 480 make light 380.
        if (min_exit > 0) {
            if (sleepMin < min_exit) {
                sleepFlagArray.add(new SleepStatusFlag(min_exit - sleepMin, 2, mEndMin));
            }
            mStartMin = mList.get(0).getSleep_enter();
            mEndMin = mList.get(mList.size() - 1).getSleep_exit();
            if (lightTime + deepTime < min_exit) {
                lightTime = min_exit - deepTime;
            }
        }
        // Total minutes wrap past midnight. Example: start 1380 and end 420 give -960+1440=480.
        // The same value is stored as both totals.
        int min_enter = mEndMin - mStartMin;
        if (min_enter < 0) {
            min_enter += 1440;
        }
        sleepTime.setTotalMin(min_enter);
        sleepTime.setSleepStatus(sleepFlagArray);
        sleepTime.setStartMin(mStartMin);
        sleepTime.setEndMin(mEndMin);
        sleepTime.setTotalTimeIncludeNoSleep(min_enter);
        sleepTime.setDeepSleepTime(deepTime);
        sleepTime.setLightSleepTime(lightTime);
        sleepTime.setAwakeSleepTime(mWakeMin);
        return sleepTime;
    }

    /**
     * For each type 5 record, marks it and walks back marking earlier records up to and including
     * the nearest type 1, or all earlier records if there is none. It returns a new list of the
     * unmarked records in their original order and leaves the input unchanged. Example: types
     * [1,3,4,5,1,3] mark indexes 0 to 3 and return the last two.
     */
    public static List<SleepData> deleteSoberSleepData(List<SleepData> list) {
        List<SleepData> list_delete = new ArrayList();
        List<Integer> index_delete = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSleep_type() == 5) {
                index_delete.add(Integer.valueOf(i));
                for (int j = i - 1; j >= 0; j--) {
                    int preSleep_type = list.get(j).getSleep_type();
                    index_delete.add(Integer.valueOf(j));
                    if (preSleep_type == 1) {
                        break;
                    }
                }
            }
        }
        for (int i2 = 0; i2 < list.size(); i2++) {
            // index_delete can hold the same index more than once, and contains still treats it as
            // marked.
            if (!index_delete.contains(Integer.valueOf(i2))) {
                list_delete.add(list.get(i2));
            }
        }
        return list_delete;
    }
}
