/*
 * Holds one ECG recording as a Realm row, together with server-side analysis results that are
 * parsed from JSON but not stored. The recording's start time is taken from its file name: the
 * setFileName overloads store a numeric startTime, and setTime cuts the same name into
 * year-to-second fields. getDateStr, getStartTimeInMillis and getEndTimeInMillis all build on
 * those fields, so the file name must be set before any time method is called. The static helpers
 * open a Realm from Constant.getRealm, do one insert or lookup, and close it again.
 */
package com.evvelor.lib.duoek.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.evvelor.lib.duoek.model.analyse.FragmentListItem;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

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

public class Er2Record extends RealmObject {
    public static final int UNREAD = 0;
    public static final int READ = 1;
    public static final int DELETED = 2;
    public static final String RECORD_ID = "recordId";

    /**
     * The same pattern is used both to format the parsed date fields and to parse them back, so
     * getStartTimeInMillis round-trips through one fixed 14-digit layout.
     */
    private static final String DATE_PATTERN_IN_ER1 = "yyyyMMddHHmmss";

    /**
     * setTime runs on every call, so the fields are always re-derived from the current file name
     * before DateConvert formats them.
     */
    public String getDateStr(String pattern) {
        setTime();
        return DateConvert.formatDate(year, month, date, hour, minute, second, pattern);
    }

    public String getDateStr(String pattern, Locale locale) {
        setTime();
        return DateConvert.formatDateLocale(year, month, date, hour, minute, second, pattern, locale);
    }

    /**
     * Only a 12-character name is turned into startTime, and it is parsed whole; any other length
     * leaves startTime unchanged. A non-numeric 12-character name throws NumberFormatException
     * here, because nothing catches it.
     */
    public void setFileName(String fileName, int nameLength) {
        this.fileName = fileName;
        if (nameLength == 12) {
            this.startTime = Long.parseLong(fileName);
        }
    }

    /**
     * Unlike the overload above, a parse failure is caught: it is logged and startTime becomes 0,
     * and the name is still stored. A name such as "R" followed by digits parses only the digits
     * after the first character.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        try {
            // names containing "R" or "E" carry the timestamp after their first character
            if (fileName.contains("R") || fileName.contains("E")) {
                this.startTime = Long.parseLong(fileName.substring(1));
            } else {
                this.startTime = Long.parseLong(fileName);
            }
        } catch (NumberFormatException e) {
            LogUtils.e("fileName======" + fileName);
            this.startTime = 0;
        }
    }

    /**
     * Primary key used by insertOrUpdate in saveOrUpdate, so saving a record whose id matches an
     * existing row replaces that row.
     */
    @PrimaryKey
    private int id;

    private String fileName;
    private boolean fileDownloaded;
    private boolean txtFileDownload;
    private boolean rawFileDownload;
    private DeviceInfo deviceInfo;
    private Analysis analysis;
    private String fileVersion;
    private int recordingTime;
    private long startTime;
    /**
     * Compared with 0 and 1 in hasAnalysedPro and isAnalysingPro, and set to DELETED (2) by the
     * constructor.
     */
    private int state;
    private int status;
    private int note;

    private String pdfUrl;
    private String UserID;
    private String FamilyID;
    private String lpDeviceType;

    /**
     * These six date fields are filled only by setTime and read 0 until it has run, for example
     * through getDateStr or getStartTimeInMillis.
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
    private int[] recordData;
    /**
     * The wave samples are not persisted, but filterWaveDataLength below is, so after a reload the
     * length can be non-zero while the array is null.
     */
    @Ignore
    private short[] filterWaveData;
    private int filterWaveDataLength;
    @Ignore
    private boolean isSelected;
    private String IsUploadService;
    private boolean isUploading;
    private String AiResult;
    private String TagsName;
    private String HR;
    private String FileID;
    private String FileUrl;
    private String ER1FileUrl;
    private String TestID;
    private String AiDiagnosis;
    private String AiDiagnosisCode;
    private String AiSuggestion;
    private String IsShowAiResult;
    private String SendTime;
    @Ignore
    private List<BeanAIResult> AiResultList;
    private String Dagnosis_Content;
    private String yocalyReport;


    @Ignore
    private String EcgDataType;

    @Ignore
    private String ECGTime;

    @Ignore
    private int RecordIsDeleted;

    @Ignore
    @SerializedName("LevelCode")
    private int levelCode;

    @Ignore
    @SerializedName("fragmentList")
    private List<FragmentListItem> fragmentList;

    @Ignore
    @SerializedName("LevelDesc")
    private String levelDesc;

    @Ignore
    @SerializedName("PosList")
    private List<Integer> posList;

    @Ignore
    @SerializedName("LabelList")
    private List<String> labelList;

    private String OriginalFileName;

    private int autoAnalysisState;
    private int dataLengthType;

    /**
     * With state at 2, hasAnalysedPro and isAnalysingPro both return false until setState changes
     * it. FamilyID starts as "", so hasFamilyID is false by default.
     */
    public Er2Record() {
        state = DELETED;
        FamilyID = "";
        lpDeviceType = "";
        filterWaveDataLength = 0;
        autoAnalysisState = 2;
        dataLengthType = 1;
    }

    /**
     * Returns the stored diagnosis passed through RecordUtil.identity, not the raw field;
     * hasAiDiagnose tests this returned value.
     */
    public String getAiDiagnosis() {
        return RecordUtil.identity(AiDiagnosis);
    }

    public void setAiDiagnosis(String aiDiagnosis) {
        AiDiagnosis = aiDiagnosis;
    }

    public String getAiDiagnosisCode() {
        return AiDiagnosisCode;
    }

    public void setAiDiagnosisCode(String aiDiagnosisCode) {
        AiDiagnosisCode = aiDiagnosisCode;
    }

    /**
     * "1".equals(...) makes a null or any other value count as not analysed.
     */
    public boolean hasAnalysed() {
        return "1".equals(IsShowAiResult);
    }

    public String getAiResult() {
        return AiResult;
    }

    /**
     * The stored list goes through RecordUtil.filterOutCode101 on every read, while
     * setAiResultList stores the list as given.
     */
    public List<BeanAIResult> getAiResultList() {
        return RecordUtil.filterOutCode101(AiResultList);
    }

    public String getTagsName() {
        return TagsName;
    }

    public String getHR() {
        return HR;
    }

    public void setAiResult(String aiResult) {
        AiResult = aiResult;
    }

    public void setAiResultList(List<BeanAIResult> aiResultList) {
        AiResultList = aiResultList;
    }

    public void setTagsName(String tagsName) {
        TagsName = tagsName;
    }

    public void setHR(String HR) {
        this.HR = HR;
    }

    public String getIsUploadService() {
        return IsUploadService;
    }

    public String getFileID() {
        return FileID;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public String getER1FileUrl() {
        return ER1FileUrl;
    }

    public String getTestID() {
        return TestID;
    }

    public String getAiSuggestion() {
        return AiSuggestion;
    }

    public String getIsShowAiResult() {
        return IsShowAiResult;
    }

    public String getSendTime() {
        return SendTime;
    }

    public String getDagnosis_Content() {
        return Dagnosis_Content;
    }

    public String getECGTime() {
        return ECGTime;
    }

    public String getEcgDataType() {
        return EcgDataType;
    }

    public void setFileID(String fileID) {
        FileID = fileID;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public void setER1FileUrl(String ER1FileUrl) {
        this.ER1FileUrl = ER1FileUrl;
    }

    public void setTestID(String testID) {
        TestID = testID;
    }

    public String getYocalyReport() {
        return yocalyReport;
    }

    public void setEcgDataType(String ecgDataType) {
        EcgDataType = ecgDataType;
    }

    public void setIsShowAiResult(String isShowAiResult) {
        IsShowAiResult = isShowAiResult;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public void setYocalyReport(String yocalyReport) {
        this.yocalyReport = yocalyReport;
    }

    public void setAiSuggestion(String aiSuggestion) {
        AiSuggestion = aiSuggestion;
    }

    public void setIsUploadService(String isUploadService) {
        IsUploadService = isUploadService;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setECGTime(String ECGTime) {
        this.ECGTime = ECGTime;
    }

    public void setDagnosis_Content(String dagnosis_Content) {
        Dagnosis_Content = dagnosis_Content;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public String getUserID() {
        return UserID;
    }

    public String getFamilyID() {
        return FamilyID;
    }

    public String getLpDeviceType() {
        return lpDeviceType;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public int getAutoAnalysisState() {
        return autoAnalysisState;
    }

    public void setAutoAnalysisState(int autoAnalysisState) {
        this.autoAnalysisState = autoAnalysisState;
    }

    public int getDataLengthType() {
        return dataLengthType;
    }

    public void setDataLengthType(int dataLengthType) {
        this.dataLengthType = dataLengthType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean hasAiDiagnose() {
        return getAiDiagnosis() != null;
    }

    public boolean hasAiResult() {
        // TextUtils.isEmpty treats both null and "" as having no result.
        return !TextUtils.isEmpty(getAiResult());
    }

    public boolean hasUploaded() {
        // Only the exact string "1" counts as uploaded; null gives false.
        return "1".equals(IsUploadService);
    }

    public boolean hasFamilyID() {
        return !TextUtils.isEmpty(FamilyID);
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setFamilyID(String familyID) {
        FamilyID = familyID;
    }

    public void setLpDeviceType(String lpDeviceType) {
        this.lpDeviceType = lpDeviceType;
    }

    public boolean isFileDownloaded() {
        return fileDownloaded;
    }

    public void setFileDownloaded(boolean fileDownloaded) {
        this.fileDownloaded = fileDownloaded;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public Analysis getAnalysis() {
        return analysis;
    }

    public void setAnalysis(Analysis analysis) {
        this.analysis = analysis;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public int getRecordingTime() {
        return recordingTime;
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

    public int getState() {
        return state;
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Compares the calendar day of the start and end instants in the default time zone. A
     * recording that starts shortly before midnight and lasts past it returns false.
     */
    public boolean isRecordInSameDay() {
        return DateUtils.isSameDay(new Date(getStartTimeInMillis()), new Date(getEndTimeInMillis()));
    }

    /**
     * Adds the duration in seconds, turned into milliseconds, to the start. For example, a
     * 90-second recording ends 90000 ms after its start. If the start cannot be parsed it is 0,
     * and the result is just the duration.
     */
    public long getEndTimeInMillis() {
        return getStartTimeInMillis() + TimeUnit.SECONDS.toMillis(getRecordingTime());
    }

    /**
     * Formats the fields from setTime into "yyyyMMddHHmmss" and parses that with the default time
     * zone, so the epoch value depends on the device zone. Both a ParseException and a null Date
     * give 0.
     */
    public long getStartTimeInMillis() {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_IN_ER1, Locale.US);
        try {
            Date date = sdf.parse(getDateStr(DATE_PATTERN_IN_ER1));
            if (date == null) {
                return 0;
            }
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * DateFormatUtils formats in the default time zone, matching the zone in which
     * getStartTimeInMillis parsed the start.
     */
    public String getEndTimeStr(String pattern) {
        return DateFormatUtils.format(new Date(getEndTimeInMillis()), pattern);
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

    public int[] getRecordData() {
        return recordData;
    }

    public void setRecordData(int[] recordData) {
        this.recordData = recordData;
    }

    /**
     * Slices fixed character positions from the file name. Names containing "R" or "E" skip the
     * first character, so the digits run from index 1 to 14; otherwise they run from 0 to 13. A
     * name that is too short or has non-digits in these slots makes Integer.valueOf throw
     * NumberFormatException, and a null name throws before any slicing.
     */
    public void setTime() {
        char[] c = getFileName().toCharArray();
        if (getFileName().contains("R") || getFileName().contains("E")) {
            year = Integer.valueOf(String.valueOf(Arrays.copyOfRange(c, 1, 5)));
            month = Integer.valueOf(String.valueOf(Arrays.copyOfRange(c, 5, 7)));
            date = Integer.valueOf(String.valueOf(Arrays.copyOfRange(c, 7, 9)));
            hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(c, 9, 11)));
            minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(c, 11, 13)));
            second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(c, 13, 15)));
        } else {
            year = Integer.valueOf(String.valueOf(Arrays.copyOfRange(c, 0, 4)));
            month = Integer.valueOf(String.valueOf(Arrays.copyOfRange(c, 4, 6)));
            date = Integer.valueOf(String.valueOf(Arrays.copyOfRange(c, 6, 8)));
            hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(c, 8, 10)));
            minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(c, 10, 12)));
            second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(c, 12, 14)));
        }
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setRecordIsDeleted(int recordIsDeleted) {
        RecordIsDeleted = recordIsDeleted;
    }

    public int getRecordIsDeleted() {

        return RecordIsDeleted;
    }

    public void setFilterWaveData(short[] filterWaveData) {
        this.filterWaveData = filterWaveData;
    }

    public void setFilterWaveDataLength(int filterWaveDataLength) {
        this.filterWaveDataLength = filterWaveDataLength;
    }

    public short[] getFilterWaveData() {
        return filterWaveData;
    }

    public int getFilterWaveDataLength() {
        return filterWaveDataLength;
    }

    /**
     * State 0 means analysed and state 1 means analysing; these checks do not use the UNREAD, READ
     * and DELETED constants, even though the numbers are the same.
     */
    public boolean hasAnalysedPro() {
        return state == 0;
    }

    public boolean isAnalysingPro() {
        return state == 1;
    }

    public int getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(int levelCode) {
        this.levelCode = levelCode;
    }

    public List<FragmentListItem> getFragmentList() {
        return fragmentList;
    }

    public void setFragmentList(List<FragmentListItem> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public List<Integer> getPosList() {
        return posList;
    }

    public void setPosList(List<Integer> posList) {
        this.posList = posList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        OriginalFileName = originalFileName;
    }


    /**
     * Includes the full sample arrays through Arrays.toString, so the string can get very long for
     * large recordings.
     */
    @Override
    public String toString() {
        return "Er2Record{" +
                "OriginalFileName='" + OriginalFileName + '\'' +
                ", TestID='" + TestID + '\'' +
                ", AiDiagnosis='" + AiDiagnosis + '\'' +
                ", AiDiagnosisCode='" + AiDiagnosisCode + '\'' +
                ", AiSuggestion='" + AiSuggestion + '\'' +
                ", IsShowAiResult='" + IsShowAiResult + '\'' +
                ", SendTime='" + SendTime + '\'' +
                ", AiResultList=" + AiResultList +
                ", Dagnosis_Content='" + Dagnosis_Content + '\'' +
                ", yocalyReport='" + yocalyReport + '\'' +
                ", EcgDataType='" + EcgDataType + '\'' +
                ", ECGTime='" + ECGTime + '\'' +
                ", RecordIsDeleted=" + RecordIsDeleted +
                ", levelCode=" + levelCode +
                ", fragmentList=" + fragmentList +
                ", levelDesc='" + levelDesc + '\'' +
                ", posList=" + posList +
                ", labelList=" + labelList +
                ", state=" + state +
                ", pdfUrl='" + pdfUrl + '\'' +
                ", UserID='" + UserID + '\'' +
                ", FamilyID='" + FamilyID + '\'' +
                ", lpDeviceType='" + lpDeviceType + '\'' +
                ", id=" + id +
                ", fileName='" + fileName + '\'' +
                ", fileDownloaded=" + fileDownloaded +
                ", txtFileDownload=" + txtFileDownload +
                ", rawFileDownload=" + rawFileDownload +
                ", deviceInfo=" + deviceInfo +
                ", analysis=" + analysis +
                ", fileVersion='" + fileVersion + '\'' +
                ", recordingTime=" + recordingTime +
                ", startTime=" + startTime +
                ", status=" + status +
                ", note=" + note +
                ", year=" + year +
                ", month=" + month +
                ", date=" + date +
                ", hour=" + hour +
                ", minute=" + minute +
                ", second=" + second +
                ", recordData=" + Arrays.toString(recordData) +
                ", filterWaveData=" + Arrays.toString(filterWaveData) +
                ", filterWaveDataLength=" + filterWaveDataLength +
                ", isSelected=" + isSelected +
                ", IsUploadService='" + IsUploadService + '\'' +
                ", isUploading=" + isUploading +
                ", AiResult='" + AiResult + '\'' +
                ", TagsName='" + TagsName + '\'' +
                ", HR='" + HR + '\'' +
                ", FileID='" + FileID + '\'' +
                ", FileUrl='" + FileUrl + '\'' +
                ", ER1FileUrl='" + ER1FileUrl + '\'' +
                ", autoAnalysisState=" + autoAnalysisState +
                ", dataLengthType=" + dataLengthType +
                '}';
    }



    /**
     * Splits the seconds into zero-padded hours, minutes and seconds. For example, 3725 s gives 1
     * h, a remainder of 125, then 2 min and 5 s, so "01:02:05". Hours of 100 or more are not
     * truncated, so 360000 s gives "100:00:00".
     */
    public String getHomeRecordTime() {
        int hour = recordingTime / 3600;
        int mothHour = recordingTime % 3600;
        int minute = mothHour / 60;
        int second = mothHour % 60;
        String recordHour = String.valueOf(hour);
        if (hour < 10) {
            recordHour = "0" + recordHour;
        }
        String recordMinute = String.valueOf(minute);
        if (minute < 10) {
            recordMinute = "0" + recordMinute;
        }
        String recordSecond = String.valueOf(second);
        if (second < 10) {
            recordSecond = "0" + recordSecond;
        }
        return recordHour + ":" + recordMinute + ":" + recordSecond;
    }
    /**
     * Leaves out zero hours and zero minutes but always writes seconds. For example, 3725 gives
     * "1h2m5s", 3605 gives "1h5s", 65 gives "1m5s" and 0 gives "0s".
     */
    public String getRecordTime() {
        int hour = recordingTime / 3600;
        int mothHour = recordingTime % 3600;
        int minute = mothHour / 60;
        int second = mothHour % 60;
        int recordHour = hour;
        String recordMinute = String.valueOf(minute);
        String recordSecond = String.valueOf(second);
        String time = "";
        if (hour > 0) {
            time = time + recordHour + "h";
        }
        if (minute > 0) {
            time = time + recordMinute + "m";
        }
        time = time + recordSecond + "s";
        return time;
    }

    /**
     * Runs synchronously on the calling thread: opens a Realm, writes in one transaction, and then
     * closes the Realm. The warning is only logged; a managed record is still written.
     */
    public static void saveOrUpdate(Er2Record record) {
        if (record.isManaged()) {
            LogUtils.e(Er2Record.class,"a managed RealmObject is passed, make sure the modification to it before this method is with a Transaction");
        }
        LogUtils.i("record saved ", record.getFileName(), record.getId());
        Realm insRealm = Constant.getRealm();
        // insertOrUpdate copies the object into the Realm without returning a managed instance, so
        // the caller's object stays the same one after the call.
        insRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(record);
            }
        });
        insRealm.close();
    }

    /**
     * Matches only rows whose UserID equals Constant.getDeviceId(), so a record saved under
     * another user ID is not found by file name alone.
     */
    public static Er2Record getItemByFileName(String fileName) {
        Realm testRealms = Constant.getRealm();
        Er2Record findRecord = testRealms.where(Er2Record.class)
                .equalTo("fileName", fileName)
                .equalTo("UserID", Constant.getDeviceId())
                .findFirst();

        if (findRecord!=null){
            // Detaching with copyFromRealm lets the returned object be used after the Realm is
            // closed below. Realm objects that are still managed become invalid once their Realm
            // is closed.
            findRecord = testRealms.copyFromRealm(findRecord);
        }else {
            testRealms.close();
            return null;
        }
        testRealms.close();
        return findRecord;
    }



    /**
     * Returns before the write happens, because the transaction runs on Realm's background
     * executor. The Realm is closed through the success callback passed as the second argument.
     */
    public static void saveOrUpdateAsync(Er2Record record) {
        Realm insRealm = Constant.getRealm();
        insRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(record);
            }
        }, insRealm::close);
    }
}
