/*
 * Holds one ECG recording as a Realm object, with persisted metadata fields and in-memory-only
 * decoded data and server results. The static helpers load a record as a detached copy, matched by
 * file name and the current device id, and write records by primary key either synchronously or
 * asynchronously. The usual order is setFileName first, then parseZx. parseZx stores the raw
 * bytes, derives recordingTime from the byte count, and decodes samples chunk by chunk into
 * filterWaveData and the static ZDataController fields. It then fills the date fields from the
 * file name. The date getters re-parse the fourteen-digit file name on every call, and every
 * public persisted accessor routes through the realmGet$/realmSet$ methods.
 */
package com.evvelor.lib.duoek.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.evvelor.lib.duoek.model.analyse.FragmentListItem;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.duoek.utils.ZDataController;
import com.evvelor.lib.duoek.utils.ZhixinUtils;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.http.bean.BeanAIResult;
import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

@RealmClass
public class ZxRecord extends RealmObject implements com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface {


    /**
     * saveOrUpdate and saveOrUpdateAsync use insertOrUpdate, so a record whose id matches an
     * existing row replaces that row's persisted fields.
     */
    @PrimaryKey
    private int id;

    /**
     * Expected to be fourteen digits in yyyyMMddHHmmss order. setTime, getTime and the date
     * getters slice it by position, and getItemByFileName matches on it together with UserID.
     */
    private String fileName;
    /**
     * setFileName fills this by parsing the file name as a long, so it holds the name's digits as
     * one number, not epoch milliseconds. getStartTimeInMillis gives the epoch value.
     */
    private long startTime;
    private DeviceInfo deviceInfo;
    /**
     * Length in seconds. parseZx sets it from the byte count, and getRecordTime, getHomeRecordTime
     * and getEndTimeInMillis format or add it.
     */
    private int recordingTime;
    /**
     * String status code. The constructor sets "2", hasAnalysedPro tests for "0" and
     * isAnalysingPro tests for "1", so a freshly built record matches neither.
     */
    private String State;
    private String FamilyID;
    private String TestID;
    private String TagsName;
    private String BflFileUrl;
    private String OriginalFileName;
    /**
     * hasUploaded is true only when this holds exactly "1". A null value gives false.
     */
    private String IsUploadService;
    private String UserID;
    private boolean isUploading;
    private String AiDiagnosis;
    private String AiResult;
    private String AiSuggestion;
    private String AiDiagnosisCode;
    private String HR;
    private String SerialNumber;
    private String RawZxFilename;
    private String FileID;
    private String SendTime;
    private String FileUrl;
    private String Dagnosis_Content;
    private String Callback_Time;
    private int RecordIsDeleted;
    /**
     * hasAnalysed is true only when this holds exactly "1".
     */
    private String IsShowAiResult;
    private String yocalyReport;
    private String fileVersion;
    private int note;
    private String Wear_Id;
    private int autoAnalysisState;
    private int dataLengthType;
    /**
     * Persisted list. When it is non-empty, setFilterWaveData and setZxFilterWd both return at
     * once without filling filterWaveData.
     */
    private RealmList<Double> filterWaveDataList;
    private boolean fileDownloaded;
    private Analysis analysis;


    public final static int UNREAD = 0;
    public final static int READ = 1;
    public final static int DELETED = 2;
    public final static String RECORD_ID = "recordId";

    /**
     * Same layout as the file name. getStartTimeInMillis formats the parsed fields with it and
     * parses them back.
     */
    private static final String DATE_PATTERN_IN_ER1 = "yyyyMMddHHmmss";


    /**
     * Realm needs a public no-argument constructor. These defaults keep filterWaveDataList
     * non-null, so the size checks in the decoders never see null on a new instance.
     */
    public ZxRecord() {
        State = "2";
        FamilyID = "";
        filterWaveDataLength = 0;
        autoAnalysisState = 2;
        dataLengthType = 1;
        filterWaveDataList = new RealmList<>();

    }

    /**
     * Splits a seconds count into h/m/s parts and leaves out zero hours and zero minutes, but
     * always writes the seconds. For example "3725" gives 1h2m5s, "3605" gives 1h5s and "0" gives
     * 0s. Integer.valueOf throws NumberFormatException on a non-numeric string.
     */
    public static String getEcgTimeBySeconds(String ecgTimeStr) {
        int allSecond = Integer.valueOf(ecgTimeStr);
        int hour = allSecond / 60 / 60;
        int minute = allSecond % 3600 / 60;
        int second = allSecond % 3600 % 60;
        String hourStr = String.valueOf(hour);
        String minuteStr = String.valueOf(minute);
        String secondStr = String.valueOf(second);
        String time = "";
        if (hour > 0)
            time = time.concat(hourStr.concat("h"));
        if (minute > 0)
            time = time.concat(minuteStr.concat("m"));
        time = time.concat(secondStr.concat("s"));
        return time;
    }

    /**
     * Returns null when no row has both this file name and the current device id as UserID. The
     * Realm instance is closed on both paths.
     */
    public static ZxRecord getItemByFileName(String fileName) {
        LogUtils.i("getItemByFileName", fileName);
        Realm realm = Constant.getRealm();
        ZxRecord mRecord = realm.where(ZxRecord.class).equalTo("fileName", fileName).equalTo("UserID", Constant.getDeviceId()).findFirst();
        if (mRecord == null) {
            realm.close();
            return null;
        }
        // copyFromRealm makes an unmanaged copy, so the result stays readable after the realm is
        // closed on the next line. Its @Ignore fields start out empty.
        ZxRecord record = realm.copyFromRealm(mRecord);
        realm.close();
        return record;
    }

    /**
     * Runs a blocking write transaction on the calling thread and closes the realm afterwards.
     */
    public static void saveOrUpdate(ZxRecord zxRecord) {
        // This only logs. The write still goes ahead, so any changes made to a managed object
        // outside a transaction must already have been made inside one.
        if (zxRecord.isManaged()){
            LogUtils.e(ZxRecord.class,"a managed RealmObject is passed, make sure the modification to it before this method is with a Transaction");
        }
        LogUtils.i("record saved ",zxRecord.getFileName(),zxRecord.getId());
        Realm realm = Constant.getRealm();
        realm.executeTransaction((realm1) -> realm1.insertOrUpdate(zxRecord));
        realm.close();
    }
    /**
     * The write runs on Realm's background thread, and the realm is closed from the success
     * callback, so the caller returns before the row is stored.
     */
    public static void saveOrUpdateAsync(ZxRecord zxRecord) {
        Realm realm = Constant.getRealm();
        realm.executeTransactionAsync((realm1)->realm1.insertOrUpdate(zxRecord),realm::close );
    }



    public List<FragmentListItem> getFragmentList() {
        return fragmentList;
    }

    public void setFragmentList(List<FragmentListItem> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @SerializedName("fragmentList")
    @Ignore
    private List<FragmentListItem> fragmentList;


    public List<Integer> getPosList() {
        return posList;
    }

    public void setPosList(List<Integer> posList) {
        this.posList = posList;
    }

    @SerializedName("PosList")
    @Ignore
    private List<Integer> posList;

    public void setLevelCode(int levelCode) {
        this.levelCode = levelCode;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    /**
     * Filled from JSON LevelCode. It is an int, so it reads 0 when the key is absent.
     */
    @SerializedName("LevelCode")
    @Ignore
    private int levelCode;
    @SerializedName("LevelDesc")
    @Ignore
    private String levelDesc;

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    @SerializedName("LabelList")
    @Ignore
    private List<String> labelList;

    public int getLevelCode() {
        return levelCode;
    }

    public String getLevelDesc() {
        return levelDesc;
    }


    /**
     * Each overload calls setTime first, so the formatted date always reflects the current file
     * name. A null or short name throws before any formatting. The default pattern starts with a
     * space.
     */
    public String getDateStr() {
        setTime();
        return DateConvert.formatDate(year, month, date, hour, minute, second, " MMM dd, yyyy");

    }

    public String getDateStr(String pattern) {
        setTime();
        return DateConvert.formatDate(year, month, date, hour, minute, second, pattern);

    }

    public String getDateStr(String pattern, Locale targetLocale) {
        setTime();
        return DateConvert.formatDateLocale(year, month, date, hour, minute, second, pattern, targetLocale);
    }

    public int getCount() {

        return count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {

        realmSet$id(id);
    }


    /**
     * Raw bytes handed to parseZx. They are not persisted, so on an instance loaded from Realm
     * this is null until parseZx or setData runs again.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * @return 两个时间相差的天数
     */
    public int spanDay(Long start,Long end){
        return DateConvert.getDayOfYearDifference(start, end);
    }

    @Ignore
    private int count;

    @Ignore
    private byte[] data;
    @Ignore
    private int status;

    /**
     * Cache filled on the first getWaveData call. Later setData calls do not clear it.
     */
    @Ignore
    private byte[] waveData;
    /**
     * Decoded samples. setZxFilterWd points this at the same array as ZDataController.waveSamples,
     * while setFilterWaveData allocates its own.
     */
    @Ignore
    private short[] filterWaveData;
    /**
     * Count of usable samples in filterWaveData. setFilterWaveData can leave it smaller than the
     * array length after trimming.
     */
    @Ignore
    private int filterWaveDataLength;

    /**
     * year through second hold only what the last setTime or getTime call parsed, and they read 0
     * before either has run.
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

    public int getNote() {
        return realmGet$note();
    }

    public void setNote(int note) {
        realmSet$note(note);
    }

    @Ignore
    private int second;

    public String getEcgDataType() {
        return EcgDataType;
    }

    public void setEcgDataType(String ecgDataType) {
        EcgDataType = ecgDataType;
    }

    @Ignore
    private String EcgDataType;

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
     * Zero-pads each part to two characters. For example 3725 seconds gives 01:02:05, and 360000
     * seconds gives 100:00:00 because hours are not capped.
     */
    public String getHomeRecordTime() {
        int hour = realmGet$recordingTime() / 3600;
        int minute = realmGet$recordingTime() % 3600 / 60;
        int second = realmGet$recordingTime() % 3600 % 60;
        String hourStr = String.valueOf(hour);
        if (hour < 10)
            hourStr = "0".concat(hourStr);
        String minuteStr = String.valueOf(minute);
        if (minute < 10)
            minuteStr = "0".concat(minuteStr);
        String secondStr = String.valueOf(second);
        if (second < 10)
            secondStr = "0".concat(secondStr);
        return hourStr.concat(":").concat(minuteStr).concat(":").concat(secondStr);
    }


    // 文件名格式为 yyyyMMddHHmmss
    public void setTime() {
        // Positions 0-3 give the year, then two characters each for month, day, hour, minute and
        // second. Integer.valueOf drops leading zeros. A name shorter than fourteen characters
        // makes a slice fail or parse as non-digits, and that throws.
        char[] fileNames = setFileNames();
        year = Integer.valueOf(String.valueOf(Arrays.copyOfRange(fileNames, 0, 4)));
        month = Integer.valueOf(String.valueOf(Arrays.copyOfRange(fileNames, 4, 6)));
        date = Integer.valueOf(String.valueOf(Arrays.copyOfRange(fileNames, 6, 8)));
        hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(fileNames, 8, 10)));
        minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(fileNames, 10, 12)));
        second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(fileNames, 12, 14)));
    }


    public Date getCurrentDate() {
        setTime();
        return DateConvert.createDate(year, month, date, hour, minute, second);
    }

    /**
     * @return 由文件名得到的 时:分:秒
     */
    public String getTime() {
        // This reads characters 8 to 13 of the file name as three two-digit pairs. The int fields
        // store the pair with any leading zero removed, while the returned string keeps both
        // characters, so "05" comes back as "05".
        char[] fileNames = setFileNames();
        // The locals hour, minute and second are strings that shadow the int fields, so the field
        // writes below need the explicit this.
        String hour = String.valueOf(Arrays.copyOfRange(fileNames, 8, 10));
        if (hour.startsWith("0")) {
            this.hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(fileNames, 9, 10)));
        } else {
            this.hour = Integer.valueOf(hour);
        }
        String minute = String.valueOf(Arrays.copyOfRange(fileNames, 10, 12));
        if (minute.startsWith("0")) {
            this.minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(fileNames, 11, 12)));
        } else {
            this.minute = Integer.valueOf(minute);
        }
        String second = String.valueOf(Arrays.copyOfRange(fileNames, 12, 14));
        if (second.startsWith("0")) {
            this.second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(fileNames, 13, 14)));
        } else {
            this.second = Integer.valueOf(second);
        }

        return hour.concat(":").concat(minute).concat(":").concat(second);
    }


    /**
     * Makes a fresh char array from the file name on each call. A null file name throws
     * NullPointerException.
     */
    private char[] setFileNames() {
        return realmGet$fileName().toCharArray();
    }

    /**
     * Same formatting as getEcgTimeBySeconds, applied to recordingTime. For example 65 seconds
     * gives 1m5s and 0 gives 0s.
     */
    public String getRecordTime() {
        int hour = realmGet$recordingTime() / 3600;
        int minute = realmGet$recordingTime() % 3600 / 60;
        int second = realmGet$recordingTime() % 3600 % 60;
        String hourStr = String.valueOf(hour);
        String minuteStr = String.valueOf(minute);
        String secondStr = String.valueOf(second);
        String time = "";
        if (hour > 0)
            time = time.concat(hourStr.concat("h"));
        if (minute > 0)
            time = time.concat(minuteStr.concat("m"));
        time = time.concat(secondStr.concat("s"));
        return time;


    }
    /**
     * Cache for getUncompressWaveData, filled once and never reset.
     */
    @Ignore
    private int[] recordData;

    /**
     * On the first call it converts getWaveData through DataConvert.bytesToUnsignedInts and keeps
     * the result. Later calls return the same array even if the data changes.
     */
    public int[] getUncompressWaveData() {
        if (recordData == null) {
            recordData = DataConvert.bytesToUnsignedInts(getWaveData());
        }
        return recordData;
    }

    public int getRecordingTime() {
        return realmGet$recordingTime();
    }

    public void setRecordingTime(int recordingTime) {
        realmSet$recordingTime(recordingTime);
    }

    /**
     * Runs the chunked decode and logs recordingTime. recordingTime itself keeps the value parseZx
     * computed before this call.
     */
    private void setZxRealRecordingTime() {
        this.setZxFilterWd();
        LogUtils.i("recordingTime",realmGet$recordingTime());

    }



    @Ignore
    private int endNullValueCount;

    @Ignore
    private List<BeanAIResult> AiResultList;
    public int getAutoAnalysisState() {
        return realmGet$autoAnalysisState();
    }

    public void setAutoAnalysisState(int autoAnalysisState) {
        realmSet$autoAnalysisState(autoAnalysisState);
    }

    public int getDataLengthType() {
        return realmGet$dataLengthType();
    }

    public void setDataLengthType(int dataLengthType) {
        realmSet$dataLengthType(dataLengthType);
    }

    /**
     * Decodes the raw bytes one at a time with DataConvert.decodeDelta. It drops samples equal to
     * -32768 and then trims trailing samples equal to 32767 by shrinking filterWaveDataLength,
     * leaving the array size unchanged. It returns early when the persisted list is non-empty.
     * Requires data to hold at least 30 bytes.
     */
    public void setFilterWaveData() {
        Logger.debug(ZxRecord.class, "setFilterWaveData");

        if (this.realmGet$filterWaveDataList() != null && this.realmGet$filterWaveDataList().size() > 0) {
            return;
        } else {
            // For 1030 bytes, length is 1000. The loop runs i from 0 to 969 and reads data[10]
            // through data[979].
            int length = this.getData().length - 30;
            this.filterWaveData = new short[length];
            DataConvert mDataConvert = new DataConvert();
            endNullValueCount = 0;
            for (int i = 0; i < length - 30; i++) {
                short temp = mDataConvert.decodeDelta(this.getData()[i + 10]);
                // A -32768 result is skipped, so the write index lags the loop index.
                // filterWaveData can end up shorter in use than the array.
                if (temp == -32768) {
                    continue;
                }
                this.filterWaveData[filterWaveDataLength++] = temp;

            }
            // 去掉末尾的空值点
            for (int i1 = this.filterWaveDataLength - 1; i1 >= 0; i1--) {
                if (this.filterWaveData[i1] == 32767) {
                    endNullValueCount++;
                } else {
                    break;
                }
            }
            // For example, if the last three kept samples are 32767, endNullValueCount is 3 and
            // the usable length drops by 3. The scan stops at the first other value.
            this.filterWaveDataLength -= endNullValueCount;
            LogUtils.i("point length", this.filterWaveDataLength,endNullValueCount);
        }

    }

    /**
     * Drops the first 10 and last 20 raw bytes. For 1030 bytes it keeps indexes 10 through 1009,
     * which is 1000 bytes. Requires data non-null with at least 30 bytes, which parseZx enforces.
     */
    public byte[] getWaveData() {
        if (waveData == null) {
            waveData = Arrays.copyOfRange(data, 10, data.length - 20);
        }
        return waveData;
    }

    public void setWaveData(byte[] waveData) {

        this.waveData = waveData;

    }

    public String getState() {
        return realmGet$State();

    }

    public void setState(String state) {
        realmSet$State(state);
    }

    public String getFamilyID() {
        return realmGet$FamilyID();
    }

    public void setFamilyID(String familyID) {
        realmSet$FamilyID(familyID);
    }

    public String getTestID() {
        return realmGet$TestID();
    }

    public void setTestID(String testID) {
        realmSet$TestID(testID);
    }

    public String getTagsName() {
        return realmGet$TagsName();
    }

    public void setTagsName(String tagsName) {
        realmSet$TagsName(tagsName);
    }

    public String getBflFileUrl() {
        return realmGet$BflFileUrl();
    }

    public void setBflFileUrl(String bflFileUrl) {
        realmSet$BflFileUrl(bflFileUrl);
    }

    public String getOriginalFileName() {
        return realmGet$OriginalFileName();
    }

    public void setOriginalFileName(String originalFileName) {
        realmSet$OriginalFileName(originalFileName);
    }

    public String getIsUploadService() {
        return realmGet$IsUploadService();
    }

    public void setIsUploadService(String isUploadService) {
        realmSet$IsUploadService(isUploadService);
    }

    public String getUserID() {
        return realmGet$UserID();
    }

    public void setUserID(String userID) {
        realmSet$UserID(userID);
    }

    /**
     * Returns whatever RecordUtil.identity yields for the stored value, not the field as it is
     * stored.
     */
    public String getAiDiagnosis() {

        String decodedBase64String;
        decodedBase64String = RecordUtil.identity(realmGet$AiDiagnosis());

        return decodedBase64String;
    }

    public void setAiDiagnosis(String aiDiagnosis) {

        realmSet$AiDiagnosis(aiDiagnosis);
    }

    public long getStartTime() {
        return realmGet$startTime();
    }

    /**
     * The value is stored as given, with no conversion.
     */
    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
        LogUtils.i("startTime", startTime);
    }

    /**
     * Rebuilds the date from the file name, formats it with DATE_PATTERN_IN_ER1 and parses it back
     * in the device's default time zone. It returns 0 when parsing fails.
     */
    public long getStartTimeInMillis() {
        DateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_IN_ER1, Locale.US);
        try {
            Date startTime = simpleDateFormat.parse(getDateStr(DATE_PATTERN_IN_ER1));
            return startTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Adds recordingTime as milliseconds, so a 200-second recording ends 200000 ms after the
     * start. If the start fails to parse, the sum is based on 0.
     */
    public long getEndTimeInMillis() {
        return getStartTimeInMillis() + TimeUnit.SECONDS.toMillis(getRecordingTime());
    }

    /**
     * Apache DateFormatUtils formats in the default time zone and locale.
     */
    public String getEndTimeStr(String pattern) {
        return DateFormatUtils.format(new Date(getEndTimeInMillis()), pattern);
    }

    /**
     * Apache DateUtils.isSameDay compares calendar year and day-of-year, so a recording that
     * crosses midnight returns false.
     */
    public boolean isRecordInSameDay(){
        return DateUtils.isSameDay(new Date(getStartTimeInMillis()), new Date(getEndTimeInMillis()));
    }


    public String getRawZxFilename() {
        return realmGet$RawZxFilename();
    }

    public void setRawZxFilename(String rawZxFilename) {
        realmSet$RawZxFilename(rawZxFilename);
    }

    public String getFileID() {
        return realmGet$FileID();
    }

    public void setFileID(String fileID) {
        realmSet$FileID(fileID);
    }

    public String getSendTime() {
        return realmGet$SendTime();
    }

    public void setSendTime(String sendTime) {
        realmSet$SendTime(sendTime);
    }

    public String getFileUrl() {
        return realmGet$FileUrl();
    }

    public void setFileUrl(String fileUrl) {
        realmSet$FileUrl(fileUrl);
    }

    public int getRecordIsDeleted() {
        return realmGet$RecordIsDeleted();
    }

    public void setRecordIsDeleted(int recordIsDeleted) {
        realmSet$RecordIsDeleted(recordIsDeleted);
    }

    public String getDagnosis_Content() {
        return realmGet$Dagnosis_Content();
    }

    public void setDagnosis_Content(String dagnosis_Content) {
        realmSet$Dagnosis_Content(dagnosis_Content);
    }

    public String getAiDiagnosisCode() {
        return realmGet$AiDiagnosisCode();
    }

    public void setAiDiagnosisCode(String aiDiagnosisCode) {
        realmSet$AiDiagnosisCode(aiDiagnosisCode);
    }

    public String getAiResult() {
        return realmGet$AiResult();
    }

    public void setAiResult(String aiResult) {
        realmSet$AiResult(aiResult);
    }

    public String getAiSuggestion() {
        return realmGet$AiSuggestion();
    }

    public void setAiSuggestion(String aiSuggestion) {
        realmSet$AiSuggestion(aiSuggestion);
    }

    public String getIsShowAiResult() {
        return realmGet$IsShowAiResult();
    }

    public void setIsShowAiResult(String isShowAiResult) {
        realmSet$IsShowAiResult(isShowAiResult);
    }

    public String getSerialNumber() {
        return realmGet$SerialNumber();
    }

    public void setSerialNumber(String serialNumber) {
        realmSet$SerialNumber(serialNumber);
    }

    public String getHR() {
        return realmGet$HR();
    }

    public void setHR(String HR) {
        realmSet$HR(HR);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    public boolean hasAiResult() {
        return !TextUtils.isEmpty(getAiResult());
    }

    /**
     * Only checks for non-null, so an empty string counts as having a diagnosis.
     */
    public boolean hasAiDiagnose() {
        return getAiDiagnosis() != null;
    }

    /**
     * The constant is on the left of equals, so a null field gives false instead of throwing.
     */
    public boolean hasUploaded() {
        return "1".equals(getIsUploadService());
    }

    public boolean hasAnalysed() {
        return "1".equals(realmGet$IsShowAiResult());
    }
    public boolean hasAnalysedPro() {
        return "0".equals(realmGet$State());
    }

    public boolean hasFamilyID() {
        return !TextUtils.isEmpty(realmGet$FamilyID());
    }

    public boolean isAnalysingPro() {
        return "1".equals(realmGet$State());
    }


    public void setUploading(boolean uploading) {
        realmSet$isUploading(uploading);
    }

    public boolean isUploading() {
        return realmGet$isUploading();
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    /**
     * The file name is stored before parsing. A non-numeric name therefore throws
     * NumberFormatException after fileName has already changed, and startTime is left as it was.
     */
    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
        setStartTime(Long.parseLong(fileName));
    }

    public String getYocalyReport() {
        return realmGet$yocalyReport();
    }

    public void setYocalyReport(String yocalyReport) {
        realmSet$yocalyReport(yocalyReport);
    }

    public String getFileVersion() {
        return realmGet$fileVersion();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Held only on this instance. It is not persisted or serialized with a key.
     */
    @Ignore
    private boolean isSelected;

    public void setFileVersion(String fileVersion) {
        realmSet$fileVersion(fileVersion);
    }

    public void setWear_Id(String wear_Id) {
        realmSet$Wear_Id(wear_Id);
    }

    public String getWear_Id() {
        return realmGet$Wear_Id();
    }

    /**
     * The raw list is passed through RecordUtil.filterOutCode101 every time instead of being
     * returned as it is.
     */
    public List<BeanAIResult> getAiResultList() {

        return RecordUtil.filterOutCode101(AiResultList);
    }

    public void setAiResultList(List<BeanAIResult> aiResultList) {
        AiResultList = aiResultList;
    }

    @Ignore
    private  String ECGTime;

    public String getECGTime() {
        return ECGTime;
    }

    public void setECGTime(String ECGTime) {
        this.ECGTime = ECGTime;
    }

    public DeviceInfo getDeviceInfo() {
        return
                realmGet$deviceInfo();
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        realmSet$deviceInfo(deviceInfo);
    }

    public Analysis getAnalysis() {
        return realmGet$analysis();
    }

    public void setAnalysis(Analysis analysis) {
        realmSet$analysis(analysis);
    }

    public boolean isFileDownloaded() {
        return realmGet$fileDownloaded();
    }

    public void setFileDownloaded(boolean fileDownloaded) {
        realmSet$fileDownloaded(fileDownloaded);
    }

    public String getCallback_Time() {
        return realmGet$Callback_Time();
    }

    public void setCallback_Time(String callback_Time) {
        realmSet$Callback_Time(callback_Time);
    }
    /**
     * Precondition: setFileName must have run first, because setTime at the end reads the file
     * name. Inputs under 30 bytes set status to 2 and return false without storing anything.
     */
    public boolean parseZx(byte[] zxData) {
        if (zxData.length < 30) {
            this.setStatus(2);
            LogUtils.i("文件大小错误");
            return false;
        }
        this.setData(zxData);
        // Each 3 bytes count as 2 samples, and the sample count is divided by 128. For example
        // 38400 bytes gives 38400/3=12800, times 2 is 25600, divided by 128 is 200 seconds.
        realmSet$recordingTime((zxData.length / 3) * 2 / 128);
        setZxRealRecordingTime();
        // The first byte is signed, so a value above 127 appears negative after "V". For example
        // 0x02 gives V2.
        realmSet$fileVersion("V" + zxData[0]);


       // Runs after decoding, so the date fields are filled only once decoding has succeeded.
       setTime();
        return true;
    }


    /**
     * Splits the raw bytes into chunks of at most 691200 and decodes each with
     * ZhixinUtils.decodePackedSamples. The decoded samples are appended into one buffer and
     * published to ZDataController as well as to this record. It returns early when the persisted
     * list is non-empty.
     */
    public void setZxFilterWd() {

        Logger.debug(ZxRecord.class, "setFilterWaveData");

        if (this.realmGet$filterWaveDataList() != null && this.realmGet$filterWaveDataList().size() > 0) {
            return;
        }

        // 数据按块解码
        final int mMAX_ZX_CONTENT_LENGTH = 691200;
        // Rounds up so the last partial chunk is included. For example 1500000 bytes gives 3
        // parts: [0,691200), [691200,1382400) and [1382400,1500000).
        int part = (int) Math.ceil((double) getData().length / mMAX_ZX_CONTENT_LENGTH);
        LogUtils.i("zhixin", "readBytes:" + getData().length + "part:" + part);
        // One short for each input byte. The decoded samples from all chunks must fit in that, or
        // System.arraycopy throws.
        short[] waveSamples = new short[getData().length];
        int sampleCount = 0;

        for (int i = 0; i < part; i++) {
            short[] ss = ZhixinUtils.decodePackedSamples(Arrays.copyOfRange(getData(), i * mMAX_ZX_CONTENT_LENGTH, Math.min((i + 1) * mMAX_ZX_CONTENT_LENGTH, getData().length)));
            int count = ss.length;
            System.arraycopy(ss, 0, waveSamples, sampleCount, count);
            sampleCount += count;
        }
        LogUtils.i("zhixin", "convent finished");

        // These are static, so the most recent record decoded in the process overwrites the values
        // left by any other record.
        ZDataController.sampleCount = sampleCount;
        ZDataController.secondCount = sampleCount / 128;
        ZDataController.waveSamples = Arrays.copyOfRange(waveSamples, 0, sampleCount);

        int length = sampleCount;
        LogUtils.i("", "vdLength ==" + length);
        this.filterWaveData = new short[length];
        // The record and ZDataController now share one array, so a change through either is seen
        // by both, and the allocation on the previous line is replaced.
        this.filterWaveData = ZDataController.waveSamples;
        filterWaveDataLength = length;

    }

    /**
     * Decodes lazily when nothing is cached. If the persisted list is non-empty, setZxFilterWd
     * returns at once and this returns null. Without raw data, getData() is null and the decode
     * throws.
     */
    public short[] getFilterWaveData() {
        if (filterWaveData == null || filterWaveData.length <= 0) {
            setZxFilterWd();
        }
        return filterWaveData;
    }

    /**
     * Shares the lazy decode with getFilterWaveData, so the same early return and data requirement
     * apply.
     */
    public int getFilterWaveDataLength() {
        if (filterWaveData == null || filterWaveData.length <= 0) {
            setZxFilterWd();
        }
        return filterWaveDataLength;
    }

    /**
     * These realmGet$ methods implement the proxy interface. On an unmanaged instance they just
     * read the plain fields.
     */
    @Override
    public String realmGet$AiDiagnosis() {
        return AiDiagnosis;
    }

    @Override
    public String realmGet$AiDiagnosisCode() {
        return AiDiagnosisCode;
    }

    @Override
    public String realmGet$AiResult() {
        return AiResult;
    }

    @Override
    public String realmGet$AiSuggestion() {
        return AiSuggestion;
    }

    @Override
    public String realmGet$BflFileUrl() {
        return BflFileUrl;
    }

    @Override
    public String realmGet$Callback_Time() {
        return Callback_Time;
    }

    @Override
    public String realmGet$Dagnosis_Content() {
        return Dagnosis_Content;
    }

    @Override
    public String realmGet$FamilyID() {
        return FamilyID;
    }

    @Override
    public String realmGet$FileID() {
        return FileID;
    }

    @Override
    public String realmGet$FileUrl() {
        return FileUrl;
    }

    @Override
    public String realmGet$HR() {
        return HR;
    }

    @Override
    public String realmGet$IsShowAiResult() {
        return IsShowAiResult;
    }

    @Override
    public String realmGet$IsUploadService() {
        return IsUploadService;
    }

    @Override
    public String realmGet$OriginalFileName() {
        return OriginalFileName;
    }

    @Override
    public String realmGet$RawZxFilename() {
        return RawZxFilename;
    }

    @Override
    public int realmGet$RecordIsDeleted() {
        return RecordIsDeleted;
    }

    @Override
    public String realmGet$SendTime() {
        return SendTime;
    }

    @Override
    public String realmGet$SerialNumber() {
        return SerialNumber;
    }

    @Override
    public String realmGet$State() {
        return State;
    }

    @Override
    public String realmGet$TagsName() {
        return TagsName;
    }

    @Override
    public String realmGet$TestID() {
        return TestID;
    }

    @Override
    public String realmGet$UserID() {
        return UserID;
    }

    @Override
    public String realmGet$Wear_Id() {
        return Wear_Id;
    }

    @Override
    public Analysis realmGet$analysis() {
        return analysis;
    }

    @Override
    public int realmGet$autoAnalysisState() {
        return autoAnalysisState;
    }

    @Override
    public int realmGet$dataLengthType() {
        return dataLengthType;
    }

    @Override
    public DeviceInfo realmGet$deviceInfo() {
        return deviceInfo;
    }

    @Override
    public boolean realmGet$fileDownloaded() {
        return fileDownloaded;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public String realmGet$fileVersion() {
        return fileVersion;
    }

    @Override
    public RealmList<Double> realmGet$filterWaveDataList() {
        return filterWaveDataList;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isUploading() {
        return isUploading;
    }

    @Override
    public int realmGet$note() {
        return note;
    }

    @Override
    public int realmGet$recordingTime() {
        return recordingTime;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public String realmGet$yocalyReport() {
        return yocalyReport;
    }

    /**
     * These realmSet$ methods implement the proxy interface. On an unmanaged instance they just
     * write the plain fields, which is all that saveOrUpdate copies into the database.
     */
    @Override
    public void realmSet$AiDiagnosis(String aiDiagnosis) {
        AiDiagnosis = aiDiagnosis;
    }

    @Override
    public void realmSet$AiDiagnosisCode(String aiDiagnosisCode) {
        AiDiagnosisCode = aiDiagnosisCode;
    }

    @Override
    public void realmSet$AiResult(String aiResult) {
        AiResult = aiResult;
    }

    @Override
    public void realmSet$AiSuggestion(String aiSuggestion) {
        AiSuggestion = aiSuggestion;
    }

    @Override
    public void realmSet$BflFileUrl(String bflFileUrl) {
        BflFileUrl = bflFileUrl;
    }

    @Override
    public void realmSet$Callback_Time(String callback_Time) {
        Callback_Time = callback_Time;
    }

    @Override
    public void realmSet$Dagnosis_Content(String dagnosis_Content) {
        Dagnosis_Content = dagnosis_Content;
    }

    @Override
    public void realmSet$FamilyID(String familyID) {
        FamilyID = familyID;
    }

    @Override
    public void realmSet$FileID(String fileID) {
        FileID = fileID;
    }

    @Override
    public void realmSet$FileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    @Override
    public void realmSet$HR(String HR) {
        this.HR = HR;
    }

    @Override
    public void realmSet$IsShowAiResult(String isShowAiResult) {
        IsShowAiResult = isShowAiResult;
    }

    @Override
    public void realmSet$IsUploadService(String isUploadService) {
        IsUploadService = isUploadService;
    }

    @Override
    public void realmSet$OriginalFileName(String originalFileName) {
        OriginalFileName = originalFileName;
    }

    @Override
    public void realmSet$RawZxFilename(String rawZxFilename) {
        RawZxFilename = rawZxFilename;
    }

    @Override
    public void realmSet$RecordIsDeleted(int recordIsDeleted) {
        RecordIsDeleted = recordIsDeleted;
    }

    @Override
    public void realmSet$SendTime(String sendTime) {
        SendTime = sendTime;
    }

    @Override
    public void realmSet$SerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    @Override
    public void realmSet$State(String state) {
        State = state;
    }

    @Override
    public void realmSet$TagsName(String tagsName) {
        TagsName = tagsName;
    }

    @Override
    public void realmSet$TestID(String testID) {
        TestID = testID;
    }

    @Override
    public void realmSet$UserID(String userID) {
        UserID = userID;
    }

    @Override
    public void realmSet$Wear_Id(String wear_Id) {
        Wear_Id = wear_Id;
    }

    @Override
    public void realmSet$analysis(Analysis analysis) {
        this.analysis = analysis;
    }

    @Override
    public void realmSet$autoAnalysisState(int autoAnalysisState) {
        this.autoAnalysisState = autoAnalysisState;
    }

    @Override
    public void realmSet$dataLengthType(int dataLengthType) {
        this.dataLengthType = dataLengthType;
    }

    @Override
    public void realmSet$deviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void realmSet$fileDownloaded(boolean fileDownloaded) {
        this.fileDownloaded = fileDownloaded;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$fileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    /**
     * Passing null here removes the list the decoders check. Their size test then sees null and
     * they fall through to decoding.
     */
    @Override
    public void realmSet$filterWaveDataList(RealmList<Double> filterWaveDataList) {
        this.filterWaveDataList = filterWaveDataList;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isUploading(boolean isUploading) {
        this.isUploading = isUploading;
    }

    @Override
    public void realmSet$note(int note) {
        this.note = note;
    }

    @Override
    public void realmSet$recordingTime(int recordingTime) {
        this.recordingTime = recordingTime;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$yocalyReport(String yocalyReport) {
        this.yocalyReport = yocalyReport;
    }

}
