package com.welsanex.db.data.o2;

import com.welsanex.db.realm.RealmManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity of one oximeter (O2Ring) recording: the summary read from the file header, the raw
 * file (dataBuf) and the upload state. The file is a 40-byte header followed by 5-byte items
 * (SpO2, pulse rate LE16, movement, flags), one item per 4 s; see {@link #parse(byte[])}.
 */
public class O2RingRecord extends RealmObject {

    @PrimaryKey
    private int id;
    private String OximeterID;
    private String SerialNumber;
    private byte DeviceMode;
    private byte OxygenScore;
    private int AvgPulseRate;
    private byte MinOC;
    private byte AvgOC;
    private int DropTimes;
    private byte OCDropGTFourPercent;
    private int OCLTNinetyPercentDuration;
    private int RecordDuration;
    private int RecordIsDeleted;
    private int Size;
    private boolean fileDownloaded;
    private String UserID;
    private String FamilyID;
    private String IsUploadService;
    private boolean isUploading;
    private String fileName;
    private String FileUrl;
    private byte FileVer;
    private String Remake;
    private String prFileUrl;
    private Long StartTime;
    private int StepResult;
    private byte[] dataBuf;
    private int SleepTime;
    private byte PercentOfAsleepTime;
    private byte PercentODI_3;
    private String AvgOCDropGTFourPercent;
    private int avgOCLower90Duration;
    private int oxyDataType;
    private String OriginalFileName;
    private O2DeviceInfo deviceInfo;
    private int additionalDevice;

    @Ignore
    private byte maxOC;
    @Ignore
    private int status;

    // ---- file

    private static int u8(byte[] b, int i) {
        return b[i] & 0xff;
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xff) | ((b[i + 1] & 0xff) << 8);
    }

    private static int u32(byte[] b, int i) {
        return u16(b, i) | (u16(b, i + 2) << 16);
    }

    /**
     * Reads the file as OxyBleFile does. Header (little endian): 0 file version, 1 device mode,
     * 2-3 year, 4 month, 5 day, 6 hour, 7 minute, 8 second, 9-12 file size, 13-16 duration (s),
     * 17 O2 score (x10), 18 average SpO2, 19 lowest SpO2, 20-21 drops of 4 % or more, 22 drops of
     * 4 % per hour, 23-24 seconds below 90 %, 25 percent of time asleep, 26 drops of 3 % per hour,
     * 27-28 average pulse rate, 29-32 steps, 33-34 sleep time (min), 35-39 reserved. Average and
     * lowest SpO2 and average pulse rate left 0 by the device are worked out from the items.
     * Returns false for a buffer shorter than the header or whose items are cut off.
     */
    public boolean parse(byte[] buf) {
        if (buf == null || buf.length < O2Const.COMMON_ITEM_LEN
                || (buf.length - O2Const.COMMON_ITEM_LEN) % O2Const.O2_ITEM_LEN != 0) {
            return false;
        }
        dataBuf = buf;
        FileVer = buf[0];
        DeviceMode = buf[1];
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(u16(buf, 2), u8(buf, 4) - 1, u8(buf, 5), u8(buf, 6), u8(buf, 7), u8(buf, 8));
        StartTime = c.getTimeInMillis();
        Size = u32(buf, 9);
        RecordDuration = u32(buf, 13);
        OxygenScore = buf[17];
        AvgOC = buf[18];
        MinOC = buf[19];
        DropTimes = u16(buf, 20);
        OCDropGTFourPercent = buf[22];
        OCLTNinetyPercentDuration = u16(buf, 23);
        avgOCLower90Duration = OCLTNinetyPercentDuration;
        PercentOfAsleepTime = buf[25];
        PercentODI_3 = buf[26];
        AvgPulseRate = u16(buf, 27);
        StepResult = u32(buf, 29);
        SleepTime = u16(buf, 33);
        AvgOCDropGTFourPercent = String.valueOf(u8(buf, 22));
        int max = 0, min = 0xff, sum = 0, prSum = 0, n = 0;
        for (int p = O2Const.COMMON_ITEM_LEN; p < buf.length; p += O2Const.O2_ITEM_LEN) {
            int spo2 = u8(buf, p);
            if (spo2 == 0 || spo2 == 0xff) {
                continue; // no reading at this point
            }
            max = Math.max(max, spo2);
            min = Math.min(min, spo2);
            sum += spo2;
            prSum += u16(buf, p + 1);
            n++;
        }
        maxOC = (byte) max;
        if (n > 0 && AvgOC == 0) {
            AvgOC = (byte) Math.round(sum / (float) n);
            MinOC = (byte) min;
        }
        if (n > 0 && AvgPulseRate == 0) {
            AvgPulseRate = Math.round(prSum / (float) n);
        }
        return true;
    }

    /**
     * The items of the file, each one twice (one per 2 s, as the charts draw them).
     */
    public List<O2Item> getO2List() {
        List<O2Item> list = new ArrayList<>();
        if (dataBuf == null || dataBuf.length < O2Const.COMMON_ITEM_LEN) {
            return list;
        }
        for (int p = O2Const.COMMON_ITEM_LEN; p + O2Const.O2_ITEM_LEN <= dataBuf.length; p += O2Const.O2_ITEM_LEN) {
            byte[] one = new byte[O2Const.O2_ITEM_LEN];
            System.arraycopy(dataBuf, p, one, 0, O2Const.O2_ITEM_LEN);
            O2Item item = new O2Item(one);
            list.add(item);
            list.add(item);
        }
        return list;
    }

    /**
     * One value per 2 s: type 0 SpO2, 1 pulse rate, 2 movement.
     */
    public List<Integer> getAllDataList(int type) {
        List<Integer> list = new ArrayList<>();
        for (O2Item item : getO2List()) {
            if (type == 0) {
                list.add(item.getSPO2() & 0xff);
            } else if (type == 1) {
                list.add(item.getHR());
            } else {
                list.add(item.getMovementValue() & 0xff);
            }
        }
        return list;
    }

    /** Per point whether the ring vibrated: for the pulse rate alarm when hr, else for SpO2. */
    public List<Boolean> getAllVibrate(boolean hr) {
        List<Boolean> list = new ArrayList<>();
        for (O2Item item : getO2List()) {
            list.add(hr ? item.isVibrateHr() : item.isVibrate());
        }
        return list;
    }

    // ---- database

    /**
     * Inserts or updates the record in the O2 realm; a record without id gets the next free one.
     */
    public static void saveOrUpdate(final O2RingRecord record) {
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        try {
            realm.executeTransaction(r -> {
                if (record.id == 0) {
                    Number max = r.where(O2RingRecord.class).max("id");
                    record.id = max == null ? 1 : max.intValue() + 1;
                }
                r.copyToRealmOrUpdate(record);
            });
        } finally {
            realm.close();
        }
    }

    private static O2RingRecord findCopy(String field1, String value1, String field2, String value2) {
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        try {
            io.realm.RealmQuery<O2RingRecord> q = realm.where(O2RingRecord.class).equalTo(field1, value1);
            if (field2 != null) {
                q = q.equalTo(field2, value2);
            }
            O2RingRecord found = q.findFirst();
            return found == null ? null : realm.copyFromRealm(found);
        } finally {
            realm.close();
        }
    }

    /** The record of a device file name and user, detached from the realm; null if none. */
    public static O2RingRecord getItemByName(String fileName, String userId) {
        return findCopy("fileName", fileName, "UserID", userId);
    }

    /** The record of a stored (original) file name and user, detached; null if none. */
    public static O2RingRecord getItemByFileName(String originalFileName, String userId) {
        return findCopy("OriginalFileName", originalFileName, "UserID", userId);
    }

    /** The record with this server id, detached; null if none. */
    public static O2RingRecord getItemByFileOxId(String oximeterId) {
        return findCopy("OximeterID", oximeterId, null, null);
    }

    // ---- display

    public long getStartTime() {
        return StartTime == null ? 0L : StartTime;
    }

    public long getEndTime() {
        return getStartTime() + RecordDuration * 1000L;
    }

    public String getDateStr(String pattern) {
        return getDateStr(pattern, Locale.getDefault());
    }

    public String getDateStr(String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(new Date(getStartTime()));
    }

    public String getEndTimeStr(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(getEndTime()));
    }

    /** Start and end as one text: a format with %s placeholders, or a date pattern for both. */
    public String displayDate(long start, long end, String format) {
        if (format != null && format.contains("%")) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            return String.format(Locale.getDefault(), format, f.format(new Date(start)), f.format(new Date(end)));
        }
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.getDefault());
        return f.format(new Date(start)) + " - " + f.format(new Date(end));
    }

    /** The start date carried in the device file name (yyyyMMddHHmmss), else the start time. */
    public Date getFileNameDate() {
        if (fileName != null && fileName.length() >= 14) {
            try {
                return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(fileName.substring(0, 14));
            } catch (java.text.ParseException ignored) {
                // not a date name
            }
        }
        return new Date(getStartTime());
    }

    private boolean underOneHour() {
        return RecordDuration < 3600;
    }

    /** O2 score with one decimal; shortText for recordings under an hour. */
    public String getOScoreStr(String shortText, String suffix) {
        if (underOneHour()) {
            return shortText;
        }
        int score = OxygenScore & 0xff;
        if (score == 0xff) {
            return "--";
        }
        return String.format(Locale.US, "%.1f", score / 10f) + suffix;
    }

    public String getDropTimeStr(String unit) {
        if (unit != null && unit.contains("%")) {
            return String.format(Locale.getDefault(), unit, DropTimes);
        }
        return DropTimes + (unit == null ? "" : unit);
    }

    public String getOCDropGTFourPercentStr() {
        return String.valueOf(OCDropGTFourPercent & 0xff);
    }

    public String getAvgOCDropGTFourPercentStr(String shortText, String suffix) {
        if (underOneHour()) {
            return shortText;
        }
        return (OCDropGTFourPercent & 0xff) + suffix;
    }

    public String getODI3Str(String shortText, String suffix) {
        if (underOneHour()) {
            return shortText;
        }
        return (PercentODI_3 & 0xff) + suffix;
    }

    public String getAvgOCStr() {
        return (AvgOC & 0xff) + "%";
    }

    public String getMinOCStr() {
        return (MinOC & 0xff) + "%";
    }

    public String getAvgPulseRateStr(String unit) {
        return AvgPulseRate + unit;
    }

    private static String duration(int seconds, String hourUnit, String minUnit) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        return h > 0 ? h + hourUnit + m + minUnit : m + minUnit;
    }

    public String getRecordDurationStr(String hourUnit, String minUnit) {
        return duration(RecordDuration, hourUnit, minUnit);
    }

    public String getOCLTNinetyPercentDurationStr(String hourUnit, String minUnit) {
        return duration(OCLTNinetyPercentDuration, hourUnit, minUnit);
    }

    // ---- fields

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOximeterID() {
        return OximeterID;
    }

    public void setOximeterID(String oximeterID) {
        OximeterID = oximeterID;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public byte getDeviceMode() {
        return DeviceMode;
    }

    public void setDeviceMode(byte deviceMode) {
        DeviceMode = deviceMode;
    }

    public byte getOxygenScore() {
        return OxygenScore;
    }

    public void setOxygenScore(byte oxygenScore) {
        OxygenScore = oxygenScore;
    }

    public int getAvgPulseRate() {
        return AvgPulseRate;
    }

    public void setAvgPulseRate(int avgPulseRate) {
        AvgPulseRate = avgPulseRate;
    }

    public byte getMinOC() {
        return MinOC;
    }

    public void setMinOC(byte minOC) {
        MinOC = minOC;
    }

    public byte getMaxOC() {
        return maxOC;
    }

    public void setMaxOC(byte maxOC) {
        this.maxOC = maxOC;
    }

    public byte getAvgOC() {
        return AvgOC;
    }

    public void setAvgOC(byte avgOC) {
        AvgOC = avgOC;
    }

    public int getDropTimes() {
        return DropTimes;
    }

    public void setDropTimes(int dropTimes) {
        DropTimes = dropTimes;
    }

    public byte getOCDropGTFourPercent() {
        return OCDropGTFourPercent;
    }

    public void setOCDropGTFourPercent(byte value) {
        OCDropGTFourPercent = value;
    }

    public int getOCLTNinetyPercentDuration() {
        return OCLTNinetyPercentDuration;
    }

    public void setOCLTNinetyPercentDuration(int value) {
        OCLTNinetyPercentDuration = value;
    }

    public int getRecordDuration() {
        return RecordDuration;
    }

    public void setRecordDuration(int recordDuration) {
        RecordDuration = recordDuration;
    }

    public int getRecordIsDeleted() {
        return RecordIsDeleted;
    }

    public void setRecordIsDeleted(int recordIsDeleted) {
        RecordIsDeleted = recordIsDeleted;
    }

    public int getSize() {
        return Size;
    }

    public boolean isFileDownloaded() {
        return fileDownloaded;
    }

    public boolean getFileDownloaded() {
        return fileDownloaded;
    }

    public void setFileDownloaded(boolean fileDownloaded) {
        this.fileDownloaded = fileDownloaded;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getFamilyID() {
        return FamilyID;
    }

    public void setFamilyID(String familyID) {
        FamilyID = familyID;
    }

    public String getIsUploadService() {
        return IsUploadService;
    }

    public void setIsUploadService(String isUploadService) {
        IsUploadService = isUploadService;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public boolean getUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * A file is named by its start, yyyyMMddHHmmss (the phone's records of a spot oximeter and the
     * synced ones alike): a record whose start is not known yet takes it from its name.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        if (StartTime == null && fileName != null && fileName.matches("\\d{14}")) {
            try {
                StartTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(fileName).getTime();
            } catch (java.text.ParseException ignored) {
                // fourteen digits always parse
            }
        }
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public byte getFileVer() {
        return FileVer;
    }

    public String getRemake() {
        return Remake;
    }

    public void setRemake(String remake) {
        Remake = remake;
    }

    public String getPrFileUrl() {
        return prFileUrl;
    }

    public void setPrFileUrl(String prFileUrl) {
        this.prFileUrl = prFileUrl;
    }

    public void setStartTime(long startTime) {
        StartTime = startTime;
    }

    public int getStepResult() {
        return StepResult;
    }

    public byte[] getDataBuf() {
        return dataBuf;
    }

    public void setDataBuf(byte[] dataBuf) {
        this.dataBuf = dataBuf;
    }

    public int getSleepTime() {
        return SleepTime;
    }

    public int getPercentOfAsleepTime() {
        return PercentOfAsleepTime & 0xff;
    }

    public int getPercentODI_3() {
        return PercentODI_3 & 0xff;
    }

    public String getAvgOCDropGTFourPercent() {
        return AvgOCDropGTFourPercent;
    }

    public void setAvgOCDropGTFourPercent(String value) {
        AvgOCDropGTFourPercent = value;
    }

    public int getAvgOCLower90Duration() {
        return avgOCLower90Duration;
    }

    public void setAvgOCLower90Duration(int avgOCLower90Duration) {
        this.avgOCLower90Duration = avgOCLower90Duration;
    }

    public int getOxyDataType() {
        return oxyDataType;
    }

    public void setOxyDataType(int oxyDataType) {
        this.oxyDataType = oxyDataType;
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        OriginalFileName = originalFileName;
    }

    public O2DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(O2DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public int getAdditionalDevice() {
        return additionalDevice;
    }

    public void setAdditionalDevice(int additionalDevice) {
        this.additionalDevice = additionalDevice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
