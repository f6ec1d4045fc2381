/*
 * Persists a heart-rate recording whose start time is encoded at fixed positions of fileName as
 * yyyyMMddHHmmss, and whose waveData is read in groups of three values. The time methods parse
 * fileName on every call and refill the @Ignore date fields, which Realm does not store. The rate
 * methods convert waveData again on every call and take the first value of each group as the heart
 * rate. They differ in filtering: getMaxHr uses every value, getValidHrStream keeps those above
 * 29, and getAverageHr keeps 30 to 250.
 */
package com.evvelor.lib.vbeat.model;

import android.text.TextUtils;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.DataConvert;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Arrays;
import java.util.Date;

import java8.util.J8Arrays;
import java8.util.stream.IntStream;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

public class VbHrRecord extends RealmObject {
    @PrimaryKey
    public long id;
    public String fileName;
    public String fileVersion;
    public byte[] waveData;
    public int recordingTime;
    public DeviceInfo deviceInfo;
    /**
     * setTime fills these date parts from fileName, and getTime fills hour through second.
     */
    @Ignore
    public int year;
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

    public int magic;

    public byte[] pressureBytes;
    public byte[] motionBytes;
    public byte[] auxBytes;

    public String conclusion;
    public int note;

    public long getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * fileName must hold at least 14 digits, or parsing throws. Sets hour, minute and second as a
     * side effect and returns characters 8-13 as HH:mm:ss; for example, 093005 gives 09:30:05 and
     * sets hour to 9.
     */
    public String getTime() {
        char[] timeChar = getFileName().toCharArray();
        String hourS = String.valueOf(Arrays.copyOfRange(timeChar, 8, 10));
        if (hourS.startsWith("0")) {
            hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeChar, 9, 10)));
        } else {
            hour = Integer.valueOf(hourS);
        }
        String minuteS = String.valueOf(Arrays.copyOfRange(timeChar, 10, 12));
        if (minuteS.startsWith("0")) {
            minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeChar, 11, 12)));
        } else {
            minute = Integer.valueOf(minuteS);
        }
        String secondS = String.valueOf(Arrays.copyOfRange(timeChar, 12, 14));
        if (secondS.startsWith("0")) {
            second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeChar, 13, 14)));
        } else {
            second = Integer.valueOf(secondS);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(Arrays.copyOfRange(timeChar, 8, 10));
        sb.append(":");
        sb.append(Arrays.copyOfRange(timeChar, 10, 12));
        sb.append(":");
        sb.append(Arrays.copyOfRange(timeChar, 12, 14));
        return sb.toString();
    }

    public String getDateStr() {
        setTime();
        return DateConvert.formatDate(year, month, date, hour, minute, second, " MMM dd, yyyy");
    }

    public String getDateStr(String format) {
        setTime();
        return DateConvert.formatDate(year, month, date, hour, minute, second, format);
    }

    /**
     * Fixed positions: 0-3 year, 4-5 month, 6-7 day, 8-9 hour, 10-11 minute and 12-13 second. Any
     * non-digit in these positions throws NumberFormatException.
     */
    public void setTime() {
        char[] timeChar = getFileName().toCharArray();
        year = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeChar, 0, 4)));
        month = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeChar, 4, 6)));
        date = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeChar, 6, 8)));
        hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeChar, 8, 10)));
        minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeChar, 10, 12)));
        second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeChar, 12, 14)));
    }

    public byte[] getWaveData() {
        return waveData;
    }

    public int getRecordingTime() {
        return recordingTime;
    }

    /**
     * Only units above zero are shown, except that minutes always follow once hours appear and
     * seconds are always shown. Examples: 3725 gives 1h2m5s, 3605 gives 1h0m5s, 65 gives 1m5s and
     * 0 gives 0s.
     */
    public String getRecordTime() {
        int second = getRecordingTime();
        int h = second / 3600;
        int m = (second % 3600) / 60;
        int s = (second % 3600) % 60;
        StringBuilder sb = new StringBuilder();
        String hs = "";
        String ms = "";
        String ss = "";
        String hTag = "h";
        String mTag = "m";
        String sTag = "s";
        if (h > 0) {
            hs = String.valueOf(h);
            sb.append(hs);
            sb.append(hTag);
        }

        if (m > 0 || !TextUtils.isEmpty(sb)) {
            ms = String.valueOf(m);
            sb.append(ms);
            sb.append(mTag);
        }

        ss = String.valueOf(s);
        sb.append(ss);
        sb.append(sTag);
        return sb.toString();
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    /**
     * Rebuilds the start time as a Date from the fields parsed out of fileName.
     */
    public Date getCurrentDate() {
        setTime();
        return DateConvert.createDate(year, month, date, hour, minute, second);
    }

    /**
     * get wave ints
     */
    public int[] getWaveInts() {
        return DataConvert.bytesToUnsignedInts(getWaveData());
    }

    /**
     * get hr value, the first of every three values
     */
    public int[] getHrValues() {
        int[] data = getWaveInts();
        // One or two trailing values that don't fill a group are ignored; for example, 7 values
        // give hr values from indices 0 and 3.
        int[] hrValues = new int[data.length / 3];
        for (int i = 0; i < hrValues.length; i++) {
            hrValues[i] = data[i * 3];
        }
        return hrValues;
    }

    private static boolean isAboveMinHeartRate(int value) {
        return value > 29;
    }

    /**
     * 过于频繁调用一定要保存为局部变量
     */
    public IntStream getValidHrStream() {
        // Applies a lower bound only, so values above 250 pass here but are dropped by
        // getAverageHr.
        return J8Arrays.stream(getHrValues()).filter(VbHrRecord::isAboveMinHeartRate);
    }


    /**
     * get middle values, the second of every three values
     */
    public int[] getMiddleValues() {
        int[] data = getWaveInts();
        // Takes indices 1, 4, 7 and so on.
        int[] middleValues = new int[data.length / 3];
        for (int i = 0; i < middleValues.length; i++) {
            middleValues[i] = data[i * 3 + 1];
        }
        return middleValues;
    }

    /**
     * get max hr
     */
    public int getMaxHr() {
        // Takes the maximum of all hr values without filtering. An empty array gives 0.
        return J8Arrays.stream(getHrValues()).max().orElse(0);
    }

    private static boolean isValidHeartRate(int value) {
        return value > 29 && value < 251;
    }
    /**
     * get the avg hr of the values with 29 < hr < 251
     */
    public long getAverageHr() {
        // Example: {70, 71, 255, 10} keeps 70 and 71, averages them to 70.5 and rounds to 71. No
        // valid values give 0. Math.round of a double returns a long, which is why the method
        // returns long.
        int[] hrValues = java8.util.J8Arrays.stream(getHrValues()).filter(VbHrRecord::isValidHeartRate).toArray();
        return Math.round(java8.util.J8Arrays.stream(hrValues).average().orElse(0f));
    }

    public String getConclusionText() {
        return conclusion;
    }

    public void setConclusionText(String conclusionText) {
        conclusion = conclusionText;
    }
}
