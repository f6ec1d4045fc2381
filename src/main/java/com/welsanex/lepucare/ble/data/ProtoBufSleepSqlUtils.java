/*
 * Builds one night's sleep input from two per-day record files and hands it to the native sleep
 * calculation. getPathAndName and getTwoDaysPath give callers relative paths for the logged-in
 * user and the current device. getSleep and getMemberSleep share calculateNight. It takes the
 * evening half of the earlier file and the morning half of the later one, writes them as one night
 * file and runs NativeInvoker.calculateSleep on it. Only getSleep stores the result.
 */
package com.welsanex.lepucare.ble.data;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pelmenex.app.nativeinvoke.NativeInvoker;
import com.pelmenex.app.nativeinvoke.SA_SleepBufInfo;
import com.welsanex.lepucare.ble.data.sync.ProtoBufSleepHandler;
import com.welsanex.lepucare.ble.util.DateUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.LoginUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The watch's sleep record files and the night computed from them.
 * <p>
 * Each day's health records are kept as a json array in
 * {@code <root>/lepucare/sleep/<yyyy-MM-dd>/uid-<user>-date-<yyyy-MM-dd>-source-<device>.json}, one
 * record per entry with its time of day {@code T} ("HH:mm" or the minute of the day). A night runs
 * over two such files: from noon of the day before to noon of the day itself. The records of that
 * span are put together in one night file under {@code <root>/lepucare/sleep/night/}, named for the
 * evening's day as the sleep algorithm expects, and the algorithm is run on it.
 */
public class ProtoBufSleepSqlUtils {

    /**
     * Starts with a slash, so it is appended to rootPath without a separator.
     */
    private static final String SLEEP_DIR = "/lepucare/sleep/";

    private static final String NIGHT_DIR = "/lepucare/sleep/night/";

    /**
     * The minute of the day at which one night ends and the next begins (12:00).
     */
    private static final int NIGHT_SPLIT_MINUTE = 12 * 60;

    /**
     * The folder below which the app keeps its files; the paths of this class are relative to it.
     */
    public static String rootPath = PathUtils.getExternalAppFilesPath();

    /**
     * The folder (relative to the root) and the file name of the logged-in user's record file of
     * the given day for the current device.
     */
    public static String[] getPathAndName(DateUtil date) {
        String ymd = date.getDateString();
        // The same folder and name that getTwoDaysPath joins for this day, kept apart.
        return new String[]{dayDir(ymd), fileName(LoginUtil.getUserId(), ymd, currentDevice())};
    }

    /**
     * The record files a night is computed from, relative to the root: [0] the day before's, [1]
     * the given day's (logged-in user, current device).
     */
    public static String[] getTwoDaysPath(DateUtil date) {
        String userId = LoginUtil.getUserId();
        String device = currentDevice();
        String ymd = date.getDateString();
        String eveYmd = dayBefore(date).getDateString();
        // For day D, D-1's folder and file come first, then D's.
        return new String[]{dayDir(eveYmd) + fileName(userId, eveYmd, device), dayDir(ymd) + fileName(userId, ymd, device)};
    }

    /**
     * The logged-in user's night that ends on date, computed from the day before's file (lastPath)
     * and the day's file (todayPath), both relative to the root. A valid night is stored as the
     * day's sleep record. Null when neither file holds a record of the night or the calculation
     * fails.
     */
    public static SA_SleepBufInfo getSleep(String lastPath, String todayPath, DateUtil date, String deviceName,
                                           String nativeFileName, String lastFileName) {
        Timber.d("sleepDebug night of %s from %s (%s) and %s (%s)", date.getDateString(), lastPath, lastFileName, todayPath, nativeFileName);
        SA_SleepBufInfo info = calculateNight(lastPath, todayPath, date, deviceName, LoginUtil.getUserId());
        if (info != null) {
            ProtoBufSleepHandler.localSleepDataToSleepFinal(info, date.getDateString(), nativeFileName);
        }
        return info;
    }

    /**
     * A family member's night that ends on date, computed from the member's two downloaded files
     * (relative to the root). Nothing is stored; null when there is no record of the night or the
     * calculation fails.
     */
    public static SA_SleepBufInfo getMemberSleep(String lastPath, String todayPath, DateUtil date, String deviceName,
                                                 String fileName, String lastFileName, String userID) {
        Timber.d("sleepDebug member %s night of %s from %s (%s) and %s (%s)", userID, date.getDateString(), lastPath, lastFileName, todayPath, fileName);
        // The member's id goes into the night file name and the calculation instead of the
        // logged-in user's.
        return calculateNight(lastPath, todayPath, date, deviceName, userID);
    }

    private static SA_SleepBufInfo calculateNight(String lastPath, String todayPath, DateUtil date, String deviceName, String userId) {
        try {
            JSONArray night = new JSONArray();
            // the evening of the day before, then the morning of the day
            addRecords(night, lastPath, true);
            addRecords(night, todayPath, false);
            // Reached when both files are missing or empty, or when no entry has a readable time;
            // no night file is written then.
            if (night.length() == 0) {
                Timber.d("sleepDebug no record for the night of %s", date.getDateString());
                return null;
            }
            String eveYmd = dayBefore(date).getDateString();
            // The night ending on D is written in D-1's folder with D-1 in its name;
            // calculateSleep below gets the same folder, user, day and device to find it.
            String nightFile = rootPath + NIGHT_DIR + eveYmd + "/" + fileName(userId, eveYmd, deviceName);
            // A failed write returns null instead of running the calculation on an older file.
            if (!FileIOUtils.writeFileFromString(nightFile, night.toString(), false)) {
                return null;
            }
            SA_SleepBufInfo info = new SA_SleepBufInfo();
            // Fills info and returns a status kept in datastatus. A non-numeric user id makes
            // Long.parseLong throw, and the catch turns that into null.
            info.datastatus = new NativeInvoker().calculateSleep(rootPath + NIGHT_DIR, Long.parseLong(userId),
                    eveYmd, deviceName, 1, info);
            return info;
        } catch (Exception e) {
            Timber.e(e, "sleepDebug night of %s", date.getDateString());
            return null;
        }
    }

    /**
     * Adds the records of one day's file that belong to the night: from noon on for the evening
     * file, before noon for the morning file. A missing or empty file adds nothing.
     */
    private static void addRecords(JSONArray night, String path, boolean evening) throws JSONException {
        if (path == null) {
            return;
        }
        String text = FileIOUtils.readFile2String(rootPath + path);
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        // The file must hold one json array; anything else throws to calculateNight.
        JSONArray records = new JSONArray(text.trim());
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.optJSONObject(i);
            // Non-object entries and entries without a readable T are skipped.
            int minute = record == null ? -1 : minuteOfDay(record.opt("T"));
            if (minute < 0) {
                continue;
            }
            // The evening file keeps minutes 720 and on, and the morning file keeps 0 to 719: T
            // "23:10" (1390) is taken from the evening file, and "06:30" (390) from the morning
            // file.
            if (evening == (minute >= NIGHT_SPLIT_MINUTE)) {
                night.put(record);
            }
        }
    }

    /**
     * The minute of the day of a record time, given as "HH:mm" or as the minute itself; -1 when it
     * can't be read.
     */
    private static int minuteOfDay(Object time) {
        if (time instanceof Number) {
            // Reduced modulo 1440, so 1500 becomes 60; a negative number stays negative and its
            // record is skipped.
            return ((Number) time).intValue() % 1440;
        }
        if (time instanceof String) {
            String[] hm = ((String) time).split(":");
            try {
                if (hm.length >= 2) {
                    // Parts after the minutes are ignored, so "07:05:30" gives 425.
                    return Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
                }
                // A number written as text, such as "90", is minute 90.
                return Integer.parseInt(hm[0].trim()) % 1440;
            } catch (NumberFormatException e) {
                // An unreadable part, like the empty hour in ":30", gives -1.
                return -1;
            }
        }
        return -1;
    }

    private static DateUtil dayBefore(DateUtil date) {
        // A copy at the same timestamp, so addDay doesn't move the caller's date.
        DateUtil before = new DateUtil(date.getUnixTimestamp(), true);
        before.addDay(-1);
        return before;
    }

    private static String dayDir(String ymd) {
        return SLEEP_DIR + ymd + "/";
    }

    private static String fileName(String userId, String ymd, String deviceName) {
        return "uid-" + userId + "-date-" + ymd + "-source-" + deviceName + ".json";
    }

    private static String currentDevice() {
        // Read on every call, so a change of device shows in the next path built.
        return SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_NAME");
    }
}
