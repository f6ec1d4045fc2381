/*
 * Model of one recorded ECG file, stored with Realm. parse() checks the byte layout, reads a CRC
 * and a recording length in seconds from the trailer, decodes the wave bytes and trims trailing
 * invalid samples from that length. parseBp2() does the same but takes the length from bytes 10 to
 * 13 and checks no trailer mark. The date and time come from characters 1 to 14 of fileName.
 * Because the raw bytes and date fields are not persisted, a loaded object needs setData and
 * setTime, or getters that call setTime, before they give real values.
 */
package com.evvelor.lib.duoek.model;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.blepro.utils.ByteArrayKt;
import com.evvelor.lib.duoek.utils.Bp2FilterUtil;
import com.evvelor.lib.duoek.utils.DataConvert;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.xutils.common.util.LogUtil;

public class Er2File extends RealmObject {
    /**
     * Matches the 14 digits that follow the first character of fileName, which is how
     * getStartTimeInMillis rebuilds the date.
     */
    public static final String DATE_PATTERN_IN_ER1 = "yyyyMMddHHmmss";
    private String fileName;
    private int recordingTime;// 录音时间，单位秒
    private String fileVersion;
    private int dataCrc;
    private String OriginalFileName;
    /**
     * These date fields are not persisted, so after a load they stay 0 until setTime or getTime
     * fills them.
     */
    @Ignore
    private int year;
    @Ignore
    private int month;
    @Ignore
    private int date;
    @Ignore
    private int hour;
    @Ignore
    private int minute;
    @Ignore
    private int second;
    @Ignore
    private int endNullValueCount; // 记录心电数据末尾nullValue的无效数据点个数
    /**
     * Count of samples kept after trailing invalid values are cut; it is persisted and is usually
     * shorter than the filterWaveData array.
     */
    private int filterWaveDataLength;
    @Ignore
    private short[] filterWaveData;
    private int result;
    private String lpDeviceType;//Lpro deviceType
    private String UserID;
    private long startTime;
    private int magic;

    /**
     * Whole raw file; not persisted, while the header-and-trailer-free copy in waveData is.
     */
    @Ignore
    private byte[] data;
    private byte[] waveData;

    private DeviceInfo deviceInfo;


    /**
     * Filters the wave with Bp2FilterUtil, but trims the length using endNullValueCount as the
     * last setFilterWaveData call left it.
     */
    private void setRealBp2RecordingTime() {
        byte[] data = getData();
        filterWaveData = Bp2FilterUtil.Companion.filterWave(data);
        // Same second-based trim as setRealRecordingTime: 125 trailing samples count as one
        // second.
        setRecordingTime(getRecordingTime() - (endNullValueCount / 125));
        if (endNullValueCount % 125 != 0) {
            setRecordingTime(getRecordingTime() - 1);
        }
    }

    /**
     * Needs data and recordingTime set first, since it decodes data and then subtracts from
     * recordingTime.
     */
    private void setRealRecordingTime() {
        // 将末尾的心电空值剔除
        setFilterWaveData();
        // With 260 trailing invalid samples, 260 / 125 = 2 seconds go; the remainder of 10 makes
        // the branch below remove one more, so 100 becomes 97.
        setRecordingTime(getRecordingTime() - (endNullValueCount / 125));
        // 有些心电数据的最后不是完整的秒
        if (endNullValueCount % 125 != 0) {
            setRecordingTime(getRecordingTime() - 1);
        }
    }

    /**
     * Starts the device type as an empty string and the stored sample count at 0.
     */
    public Er2File() {
        setLpDeviceType("");
        realmSet$filterWaveDataLength(0);
    }

    /**
     * 本地时间
     */
    public String getDateStr() {
        setTime();
        // The pattern starts with a space, so the returned text begins with one.
        String stringBuilder = DateConvert.formatDate(year, month, date, hour, minute, second, " MMM dd, yyyy");
        return stringBuilder;
    }

    /**
     * 本地时间
     */
    public String getDateStr(String pattern) {
        setTime();
        String stringBuilder = DateConvert.formatDate(year, month, date, hour, minute, second, pattern);
        return stringBuilder;
    }

    /**
     * 本地时间
     */
    public String getDateStr(String pattern, Locale locale) {
        setTime();
        String stringBuilder = DateConvert.formatDateLocale(year, month, date, hour, minute, second, pattern, locale);
        return stringBuilder;
    }

    /**
     * startTime is the rest of the name after its first character, read as one long number (the
     * yyyyMMddHHmmss digits, not milliseconds); non-digits throw NumberFormatException.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        setStartTime(Long.parseLong(fileName.substring(1)));
    }

    public void setFileName(String fileName, int fileSize) {
        this.fileName = fileName;
        // startTime is set only when the given size is 12; any other size keeps the name but
        // leaves startTime as it was.
        if (fileSize == 12) {
            LogUtil.i("fileName===" + fileName);
            setStartTime(Long.parseLong(fileName.substring(1)));
        }
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * 根据秒数计算小时分钟秒
     */
    public static String getEcgTimeBySeconds(String ECGTime) {
        // Zero hours and zero minutes are left out, but seconds always show: "3725" gives
        // "1h2m5s", "3605" gives "1h5s", "59" gives "59s". A non-numeric input throws
        // NumberFormatException.
        int time = Integer.valueOf(ECGTime);
        int fh = time / 3600;
        int fm = (time % 3600) / 60;
        int fs = (time % 3600) % 60;

        String sh = String.valueOf(fh);
        String sm = String.valueOf(fm);
        String fss = String.valueOf(fs);
        String result = "";
        if (fh > 0) {
            result = result.concat(sh.concat("h"));
        }
        if (fm > 0) {
            result = result.concat(sm.concat("m"));
        }
        result = result.concat(fss.concat("s"));
        return result;
    }

    /**
     * Same h/m/s format as getEcgTimeBySeconds, applied to the stored recordingTime.
     */
    public String getRecordTime() {
        int fh = getRecordingTime() / 3600;
        int fm = getRecordingTime() % 3600 / 60;
        int fs = getRecordingTime() % 3600 % 60;

        String sh = String.valueOf(fh);
        String sm = String.valueOf(fm);
        String fss = String.valueOf(fs);
        String result = "";
        if (fh > 0) {
            result = result.concat(sh.concat("h"));
        }
        if (fm > 0) {
            result = result.concat(sm.concat("m"));
        }
        result = result.concat(fss.concat("s"));
        return result;
    }

    /**
     * Sets only hour, minute and second, not the date, and returns the raw two-digit pieces, so 5
     * seconds gives "05".
     */
    public String getTime() {
        char[] temp = getFileName().toCharArray();
        String hourStr = String.valueOf(Arrays.copyOfRange(temp, 9, 11));
        // A leading zero is parsed from the second digit alone, which yields the same number as
        // parsing both digits.
        if (hourStr.startsWith("0")) {
            hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(temp, 10, 11)));
        } else {
            hour = Integer.valueOf(hourStr);
        }
        String minuteStr = String.valueOf(Arrays.copyOfRange(temp, 11, 13));
        if (minuteStr.startsWith("0")) {
            minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(temp, 12, 13)));
        } else {
            minute = Integer.valueOf(minuteStr);
        }
        String secondStr = String.valueOf(Arrays.copyOfRange(temp, 13, 15));
        if (secondStr.startsWith("0")) {
            second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(temp, 14, 15)));
        } else {
            second = Integer.valueOf(secondStr);
        }

        return hourStr.concat(":").concat(minuteStr).concat(":").concat(secondStr);
    }

    public Date getCurrentDate() {
        setTime();
        Date date = DateConvert.createDate(year, month, this.date, hour, minute, second);
        return date;
    }

    /**
     * Needs a non-null fileName of at least 15 characters; a null name throws
     * NullPointerException, a shorter one throws on the copy.
     */
    public void setTime() {
        char[] temp = getFileName().toCharArray();
        // Character 0 is skipped; 1 to 4 are the year, 5 to 6 the month, 7 to 8 the day, then 9 to
        // 14 are hour, minute and second.
        String yearStr = String.valueOf(Arrays.copyOfRange(temp, 1, 5));
        String monthStr = String.valueOf(Arrays.copyOfRange(temp, 5, 7));
        String dateStr = String.valueOf(Arrays.copyOfRange(temp, 7, 9));
        year = Integer.valueOf(yearStr);
        month = Integer.valueOf(monthStr);
        date = Integer.valueOf(dateStr);


        String timeStr = String.valueOf(Arrays.copyOfRange(temp, 9, 11));
        if (timeStr.startsWith("0")) {
            hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(temp, 10, 11)));
        } else {
            hour = Integer.valueOf(timeStr);
        }
        timeStr = String.valueOf(Arrays.copyOfRange(temp, 11, 13));
        if (timeStr.startsWith("0")) {
            minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(temp, 12, 13)));
        } else {
            minute = Integer.valueOf(timeStr);
        }
        timeStr = String.valueOf(Arrays.copyOfRange(temp, 13, 15));
        if (timeStr.startsWith("0")) {
            second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(temp, 14, 15)));
        } else {
            second = Integer.valueOf(timeStr);
        }
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * record time in seconds
     */
    public int getRecordingTime() {
        return recordingTime;
    }

    /**
     * Returns false without changing any field when the file is under 30 bytes or the trailer mark
     * differs. fileName must already be set, since setTime runs at the end.
     */
    public boolean parse(byte[] data) {
        if (data.length < 30) {// 至少应该有30个字节，不对则不是一个合格的文件
            LogUtils.i("文件大小错误");
            return false;
        }
        // The last four bytes form a little-endian int, with the final byte as the highest.
        int magic_1 = (((int) data[data.length - 1]) & 0xff) << 24;
        int magic_2 = (((int) data[data.length - 2]) & 0xff) << 16;
        int magic_3 = (((int) data[data.length - 3]) & 0xff) << 8;
        int magic_4 = (int) data[data.length - 4] & 0xff;
        int magic = magic_1 + magic_2 + magic_3 + magic_4;
        this.magic = magic;
        // The sum overflows into a negative int, and the hex literal is the same negative int, so
        // the comparison works.
        if (magic != 0xa55a0438) {// 文件标志不是「a55a0438」，则可能不是一个我们约定的文件
            LogUtils.i("文件标志错误");
            return false;
        }
        // data must be assigned before setRealRecordingTime, which decodes the wave from it.
        this.data = data;
        // The CRC is a little-endian 16-bit value at 16 and 15 bytes from the end.
        int i_1 = ((int) data[data.length - 15] & 0xff) << 8;
        int i_2 = (int) data[data.length - 16] & 0xff;
        dataCrc = i_1 + i_2;
        // The recording length in seconds is a little-endian 32-bit value in the four bytes 20 to
        // 17 from the end.
        int j_1 = (((int) data[data.length - 17]) & 0xff) << 24;
        int j_2 = (((int) data[data.length - 18]) & 0xff) << 16;
        int j_3 = (((int) data[data.length - 19]) & 0xff) << 8;
        int j_4 = (int) data[data.length - 20] & 0xff;
        recordingTime = j_1 + j_2 + j_3 + j_4;
        setRealRecordingTime();
        // data[0] is a signed byte, so the version reads as "V" plus that number.
        fileVersion = "V".concat(String.valueOf((int) data[0]));
        setTime();
        return true;
    }

    /**
     * Bp2文件读取文件时长
     */
    public boolean parseBp2(byte[] data) {
        // Unlike parse, no trailer mark is checked, and magic is left unchanged.
        if (data.length < 30) {// 至少应该有30个字节，不对则不是一个合格的文件
            LogUtils.i("文件大小错误");
            return false;
        }
        this.data = data;
        int i_1 = ((int) data[data.length - 15] & 0xff) << 8;
        int i_2 = (int) data[data.length - 16] & 0xff;
        dataCrc = i_1 + i_2;
        // The length in seconds is read from bytes 10 to 13 instead of the trailer; it is then
        // trimmed the same way as in parse.
        byte[] recordingTimeBytes = Arrays.copyOfRange(data, 10, 14);
        int time = ByteArrayKt.toIntLE(recordingTimeBytes);
        recordingTime = time;
        setRealRecordingTime();
        fileVersion = "V".concat(String.valueOf((int) data[0]));
        setTime();
        return true;
    }

    public void setRecordingTime(int recordingTime) {
        this.recordingTime = recordingTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getDataCrc() {
        return dataCrc;
    }

    public void setDataCrc(int dataCrc) {
        this.dataCrc = dataCrc;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDate() {
        return date;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    /**
     * Decodes lazily on first use; an empty result is decoded again on each call.
     */
    public short[] getFilterWaveData() {
        if (filterWaveData == null || filterWaveData.length <= 0) {
            setFilterWaveData();
        }
        return filterWaveData;
    }

    /**
     * On a loaded object filterWaveData is null, so the stored length is replaced by one
     * recomputed from data, which must be set.
     */
    public int getFilterWaveDataLength() {
        if (filterWaveData == null || filterWaveData.length <= 0) {
            setFilterWaveData();
        }
        return filterWaveDataLength;
    }

    /**
     * Skips the 10-byte header and the 20-byte trailer. With fewer than 30 bytes the array size is
     * negative and the allocation throws, which parse prevents. If data is null, this throws
     * NullPointerException.
     */
    public void setFilterWaveData() {
        int waveDataLength = getData().length - 30;// er2总数据减去er2头+er2尾长度
        filterWaveData = new short[waveDataLength];
        DataConvert dataConvert = new DataConvert();
        // 去掉原始数据里的无效数据
        endNullValueCount = 0;// 记录末尾nullValue无效数据点个数
        filterWaveDataLength = 0;
        // The loop runs over waveDataLength bytes. With 130 data bytes that is 100 wave slots
        // and 100 decoded bytes, from index 10 to 109.
        for (int i = 0; i < waveDataLength; i++) {
            short value = dataConvert.decodeDelta(getData()[i + 10]);// 平移前10个字节，避免包括头在内
            // filterWaveDataLength is reset above, so a repeated call starts again from the first
            // slot and stops at waveDataLength.
            if ((value != Short.MIN_VALUE) && (filterWaveDataLength < waveDataLength)) {// Short.MIN_VALUE(-32768)的数据丢弃
                filterWaveData[filterWaveDataLength++] = value;
            }
        }
        // Walks back from the last kept sample: with 18 kept and the last 3 equal to
        // Short.MAX_VALUE, endNullValueCount becomes 3 and the kept length 15.
        for (int i = filterWaveDataLength - 1; i >= 0; i--) {
            if (filterWaveData[i] != Short.MAX_VALUE) {// Short.MAX_VALUE = 32767(0x7fff) ：表示ecg无效数据
                break;
            }
            endNullValueCount++;
        }
        filterWaveDataLength = filterWaveDataLength - endNullValueCount;
        LogUtils.i("point length: " + filterWaveDataLength, endNullValueCount);
    }

    /**
     * Caches the bytes between the 10-byte header and the 20-byte trailer into the persisted
     * field. After that, data is no longer needed, and later changes to data are not copied again.
     */
    public byte[] getWaveData() {
        if (realmGet$waveData() == null) {
            realmSet$waveData(Arrays.copyOfRange(data, 10, data.length - 20));
        }
        return realmGet$waveData();
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        OriginalFileName = originalFileName;
    }

    public int getMagic() {
        return magic;
    }

    public void setMagic(int magic) {
        this.magic = magic;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getLpDeviceType() {
        return lpDeviceType;
    }

    public void setLpDeviceType(String lpDeviceType) {
        this.lpDeviceType = lpDeviceType;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Length of one part in seconds.
     */
    private static final int ECG_DATA_PER_PART_SECOND = 86400;

    /**
     * Whole parts plus one more when the rest is at least 30 seconds: 86430 gives 2, 86420 gives
     * 1, 20 gives 0.
     */
    public int getEr2Parts() {
        int i = getRecordingTime() / ECG_DATA_PER_PART_SECOND;
        if ((getRecordingTime() % ECG_DATA_PER_PART_SECOND) >= 30) {
            i = i + 1;
        }
        return i;
    }

    /**
     * Realm-style accessors that here read and write the fields directly.
     */
    public byte[] realmGet$waveData() {
        return waveData;
    }

    public void realmSet$waveData(byte[] waveData) {
        this.waveData = waveData;
    }

    public String realmGet$fileName() {
        return fileName;
    }

    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    public int realmGet$recordingTime() {
        return recordingTime;
    }

    public void realmSet$recordingTime(int recordingTime) {
        this.recordingTime = recordingTime;
    }

    public String realmGet$fileVersion() {
        return fileVersion;
    }

    public void realmSet$fileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public int realmGet$dataCrc() {
        return dataCrc;
    }

    public void realmSet$dataCrc(int dataCrc) {
        this.dataCrc = dataCrc;
    }

    public String realmGet$OriginalFileName() {
        return OriginalFileName;
    }

    public void realmSet$OriginalFileName(String OriginalFileName) {
        this.OriginalFileName = OriginalFileName;
    }


    public int realmGet$magic() {
        return magic;
    }

    public void realmSet$magic(int magic) {
        this.magic = magic;
    }

    public String realmGet$UserID() {
        return UserID;
    }

    public void realmSet$UserID(String UserID) {
        this.UserID = UserID;
    }


    public long realmGet$startTime() {
        return startTime;
    }

    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    public int realmGet$result() {
        return result;
    }

    public void realmSet$result(int result) {
        this.result = result;
    }

    public String realmGet$lpDeviceType() {
        return lpDeviceType;
    }

    public void realmSet$lpDeviceType(String lpDeviceType) {
        this.lpDeviceType = lpDeviceType;
    }

    public int realmGet$filterWaveDataLength() {
        return filterWaveDataLength;
    }

    public void realmSet$filterWaveDataLength(int filterWaveDataLength) {
        this.filterWaveDataLength = filterWaveDataLength;
    }

    public DeviceInfo realmGet$deviceInfo() {
        return deviceInfo;
    }

    public void realmSet$deviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
    /**
     * Adds the recording length to the start: 90 seconds adds 90000 ms.
     */
    public long getEndTimeInMillis() {
        return getStartTimeInMillis() + TimeUnit.SECONDS.toMillis(getRecordingTime());
    }

    /**
     * Rebuilds the yyyyMMddHHmmss digits from fileName and parses them in the default time zone
     * into epoch milliseconds.
     */
    public long getStartTimeInMillis() {
        SimpleDateFormat yyyy_MM_dd_HH_mm_ss = new SimpleDateFormat(DATE_PATTERN_IN_ER1, Locale.US);
        try {
            Date parsedDate = yyyy_MM_dd_HH_mm_ss.parse(getDateStr(DATE_PATTERN_IN_ER1));
            return parsedDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 0 is returned when the digits cannot be parsed.
        return 0;
    }
}
