/*
 * Persists one ECG recording in Realm and derives the rest from its byte arrays. sampleData gives
 * the length in seconds and the per-minute average, minimum and maximum heart rates. waveData is
 * decoded into 16-bit samples and cached as filterWaveData. buildAnalysis must run inside a Realm
 * write transaction, after updateRecordLength has set recordingTime, because the number of
 * per-minute results depends on that length. The @Ignore date fields are not stored, so getDateStr
 * and getTime call setTime to refill them from startTime.
 */
package com.evvelor.lib.vbeat.model;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import java8.util.J8Arrays;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.apache.commons.lang3.ArrayUtils;

public class VbEcgRecord extends RealmObject {
    @PrimaryKey
    public long id;
    public Date startTime;
    /**
     * Length in seconds. Only updateRecordLength writes it, and both getRecordLength and
     * getDurationSeconds return it.
     */
    public int recordingTime;

    public byte[] waveData;
    public byte[] sampleData;

    /**
     * A decoded copy of waveData with 0x7FFF samples zeroed. getFilterWaveMv builds it on demand
     * whenever it is empty.
     */
    public byte[] filterWaveData;

    /**
     * These calendar parts of startTime are not stored by Realm and hold meaningful values only
     * after setTime has run.
     */
    @Ignore
    public int year;

    public VbEcgAnalysis getAnalysis() {
        return analysis;
    }

    @Ignore
    public int month;

    @Ignore
    public int date;

    @Ignore
    public int hour;

    @Ignore
    public int minute;

    @Ignore
    public int second;

    public int status;
    public int note;
    public String conclusion;
    public int result;

    public VbEcgAnalysis analysis;
    public VbRecord record;
    public DeviceInfo deviceInfo;

    /**
     * The arrays start empty rather than null, so length reads such as the one in getFilterWaveMv
     * work on a new record.
     */
    public VbEcgRecord() {
        waveData = new byte[]{};
        sampleData = new byte[]{};
        filterWaveData = new byte[]{};
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setWaveData(byte[] waveData) {
        this.waveData = waveData;
    }

    /** The report (VbRecord) this recording belongs to. */
    public VbRecord getVbRecord() {
        return record;
    }

    public void setVbRecord(VbRecord record) {
        this.record = record;
    }

    /**
     * The per-packet heart-rate bytes received during a live recording; they are the sample data
     * (two values per second) that getAvgHr and the other per-minute reads use.
     */
    public byte[] getCaData() {
        return sampleData;
    }

    public void setCaData(byte[] caData) {
        this.sampleData = caData;
    }

    /** Recording length in seconds, from the sample data (two samples a second). */
    public void updateRecordLength() {
        // Example: 301 bytes give 150 seconds, because integer division drops the odd byte. Null
        // gives 0.
        recordingTime = sampleData == null ? 0 : sampleData.length / 2;
    }

    public int getRecordLength() {
        return recordingTime;
    }

    public long getId() {
        return id;
    }

    public Date getStartTime() {
        return startTime;
    }

    public byte[] getWaveData() {
        return waveData;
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

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public final short bytesToShort(byte low, byte high) {
        // the value 0x7FFF is mapped to 0
        if (low == (byte) 0xff && high == (byte) 0x7f) {
            return 0;
        } else {
            // The pair is read little-endian: low 0x34 and high 0x12 give 0x1234 = 4660. The high
            // byte is sign-extended, so a high byte of 0x80 or more gives a negative value, while
            // the low byte is masked to 0-255.
            return (short) (((int) high << 8) | ((int) low & 0xff));
        }
    }

    public final short shortToMv(short s) {
        return s;
    }

    public String getDateStr() {
        // setTime must run first because the @Ignore date fields may be unset or may still hold
        // values from an earlier startTime.
        setTime();
        return DateConvert.formatDate(year, month, date, hour, minute, second, " MMM dd, yyyy");
    }

    public String getDateStr(String format) {
        setTime();
        return DateConvert.formatDate(year, month, date, hour, minute, second, format);
    }

    public String getTime() {
        setTime();
        return DateConvert.formatDate(year, month, date, hour, minute, second, "HH:mm:ss");
    }


    /**
     * Copies the converted ints into a fresh array of the same length. Each per-minute read calls
     * this, so every call converts all of sampleData again.
     */
    public int[] getSampleArray() {
        int[] sample = DataConvert.bytesToUnsignedInts(sampleData);
        int[] data = new int[sample.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = sample[i];
        }
        return data;
    }

    public int getAvgHr(int minute) {
        int[] sampleList = getSampleArray();
        // At two samples a second, a minute spans 120 samples; for example, minute 2 covers
        // indices 240 to 359. A minute that starts at or past the end gives 0.
        int startIndex = minute * 60 * 2;
        int endIndex = (minute + 1) * 60 * 2;
        if (startIndex < sampleList.length) {
            if (endIndex < sampleList.length) {
                // Zero samples are skipped and the mean is truncated, so 72.5 becomes 72. A window
                // holding only zeros gives 0.
                return (int) J8Arrays.stream(ArrayUtils.subarray(sampleList, startIndex, endIndex)).filter(i -> i != 0).average().orElse(0f);
            } else {
                return (int) J8Arrays.stream(ArrayUtils.subarray(sampleList, startIndex, sampleList.length - 1)).filter(i -> i != 0).average().orElse(0f);
            }
        } else {
            return 0;
        }
    }

    /**
     * Uses the same minute window as getAvgHr and returns the largest non-zero sample, or 0 if
     * there is none.
     */
    public int getMaxHr(int minute) {
        int[] sampleList = getSampleArray();
        int startIndex = minute * 60 * 2;
        int endIndex = (minute + 1) * 60 * 2;
        if (startIndex < sampleList.length) {
            if (endIndex < sampleList.length) {
                return J8Arrays.stream(ArrayUtils.subarray(sampleList, startIndex, endIndex)).filter(i -> i != 0).max().orElse(0);
            } else {
                return J8Arrays.stream(ArrayUtils.subarray(sampleList, startIndex, sampleList.length - 1)).filter(i -> i != 0).max().orElse(0);
            }
        } else {
            return 0;
        }
    }

    /**
     * Zeros are filtered out before taking the minimum, so they never win. A window without
     * non-zero samples gives 0.
     */
    public int getMinHr(int minute) {
        int[] sampleList = getSampleArray();
        int startIndex = minute * 60 * 2;
        int endIndex = (minute + 1) * 60 * 2;
        if (startIndex < sampleList.length) {
            if (endIndex < sampleList.length) {
                return J8Arrays.stream(ArrayUtils.subarray(sampleList, startIndex, endIndex)).filter(i -> i != 0).min().orElse(0);
            } else {
                return J8Arrays.stream(ArrayUtils.subarray(sampleList, startIndex, sampleList.length - 1)).filter(i -> i != 0).min().orElse(0);
            }
        } else {
            return 0;
        }
    }

    /**
     * Does nothing when an analysis is already attached, so repeated calls create no duplicates.
     * Realm's createObject needs an open write transaction.
     */
    public void buildAnalysis(Realm realm) {
        if (getAnalysis() == null) {
            // The next id is the current maximum plus one, or 1 when no analysis exists yet.
            Number id = realm.where(VbEcgAnalysis.class).max("id");
            long analysisId = 1;
            if (id != null) {
                analysisId = id.longValue() + 1;
            }
            VbEcgAnalysis mAnalysis = realm.createObject(VbEcgAnalysis.class, analysisId);
            mAnalysis.setDeviceInfo(getDeviceInfo());
            RealmList<VbEcgItemResult> resultList = new RealmList<>();
            // one result per started minute of recording
            int recordMin = getDurationSeconds() / 60;
            // Rounds up: 125 seconds give 2 full minutes plus 1, so three items for minutes 0, 1
            // and 2. A length of 0 seconds creates none.
            if (getDurationSeconds() % 60 > 0) {
                recordMin++;
            }
            for (int i = 0; i < recordMin; i++) {
                // Each item gets a random UUID string as its primary key and carries analysisId to
                // point back to its analysis.
                VbEcgItemResult mVbEcgItemResult = realm.createObject(VbEcgItemResult.class, UUID.randomUUID().toString());
                mVbEcgItemResult.setAnalysisId(analysisId);
                mVbEcgItemResult.setHr(getAvgHr(i));
                mVbEcgItemResult.setMaxHr(getMaxHr(i));
                mVbEcgItemResult.setMinHr(getMinHr(i));
                resultList.add(mVbEcgItemResult);
            }
            mAnalysis.setResultRealmList(resultList);
            mAnalysis.setResult(0);
            setResult(0);

            attachAnalysis(mAnalysis);
        }
    }

    public void attachAnalysis(VbEcgAnalysis analysis) {
        this.analysis = analysis;
    }

    /**
     * startTime must be non-null, because Calendar.setTime fails on null. The fields follow the
     * default time zone, and month adds 1 because Calendar months count from 0.
     */
    public void setTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStartTime());
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        date = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    public int getDurationSeconds() {
        return recordingTime;
    }

    public String getRecordTime() {
        return DateConvert.formatDuration(getDurationSeconds());
    }


    public byte[] getFilterWaveBytes() {
        return filterWaveData;
    }


    /**
     * When no filtered bytes exist yet, they are first built from waveData. If waveData is also
     * empty they stay empty, and the result is an empty array.
     */
    public short[] getFilterWaveMv() {
        Logger.debug(VbEcgRecord.class, "getFilterWaveData");
        if (getFilterWaveBytes().length == 0) {
            filterWaveData();
        }
        byte[] data = ArrayUtils.clone(getFilterWaveBytes());
        // Two bytes make one sample, so an odd last byte is ignored.
        short[] dataShort = new short[data.length / 2];

        Logger.debug(VbEcgRecord.class, "byte2short start");
        for (int i = 0; i < dataShort.length; i++) {
            dataShort[i] = bytesToShort(data[i * 2], data[i * 2 + 1]);
        }
        Logger.debug(VbEcgRecord.class, "byte2short end");

        short[] dataMv = new short[dataShort.length];
        Logger.debug(VbEcgRecord.class, "short2mv start");
        for (int i = 0; i < dataMv.length; i++) {
            dataMv[i] = shortToMv(dataShort[i]);
        }
        Logger.debug(VbEcgRecord.class, "short2mv end");

        return dataMv;
    }

    /**
     * Round-trips waveData through bytesToShort and back to little-endian bytes. The only changes
     * are that 0xFF 0x7F pairs become 0x00 0x00 and an odd trailing byte is dropped. Example:
     * {0x34, 0x12, 0xFF, 0x7F, 0x05} becomes {0x34, 0x12, 0x00, 0x00}.
     */
    public void filterWaveData() {
        Logger.debug(VbEcgRecord.class, "setFilterWaveData");
        byte[] data = ArrayUtils.clone(getWaveData());
        short[] dataShort = new short[data.length / 2];

        for (int i = 0; i < dataShort.length; i++) {
            dataShort[i] = bytesToShort(data[i * 2], data[i * 2 + 1]);
        }

        byte[] dataByte = new byte[dataShort.length * 2];
        for (int i = 0; i < dataShort.length; i++) {
            // The high byte goes at the odd index and the low byte at the even one, the same order
            // bytesToShort reads.
            dataByte[i * 2 + 1] = (byte) (dataShort[i] >> 8);
            dataByte[i * 2] = (byte) (dataShort[i] >> 0);
        }
        saveFilterWaveData(dataByte);
    }

    /**
     * Replaces the cached array. getFilterWaveMv rebuilds it only while this array is empty.
     */
    public void saveFilterWaveData(byte[] data) {
        filterWaveData = data;
    }


}
