/*
 * Holds one ECG record as it moves between server JSON, the local Realm store and the record
 * screens. Gson fills it from responses, and @SerializedName maps the capitalized JSON keys
 * LevelCode, LevelDesc, PosList and LabelList, plus fragmentList, onto their fields. The Realm
 * annotations make id the primary key and keep every @Ignore field out of storage. Every accessor
 * reads or writes its field directly, with no checks and no copying. Callers must keep related
 * fields consistent themselves, such as the in-memory filterWaveData array and the stored
 * filterWaveDataList.
 */
package com.welsanex.lepucare.mvp.model;

import com.google.gson.annotations.SerializedName;
import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.analyse.FragmentListItem;

import io.realm.RealmList;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.bean.BeanAIResult;

/**
 * Declares no constructor, so the implicit no-argument constructor runs the field initializers,
 * such as State = "2" and the empty filterWaveDataList. A record built by Gson therefore starts
 * from the same values as one built in code, and only the keys present in the JSON overwrite them.
 */
public class OldEcgDataBean {


    /**
     * Date-format pattern of 14 digits with no separators: four for the year, then two each for
     * month, day, 24-hour hour, minute and second. It is private, so getDatePatternInEr1 is the
     * only way other classes can read it.
     */
    private static final String DATE_PATTERN_IN_ER1 = "yyyyMMddHHmmss";

    private String OriginalFileName;//PC100 文件名称
    private String TestID;
    private String AiDiagnosis;// ai 诊断
    private String AiDiagnosisCode;// ai 诊断号码
    private String AiSuggestion;//医学建议
    private String MeasureTime;//测量生成ER1 文件的时间
    private String IsShowAiResult;
    private String SendTime;
    /**
     * Not written to storage, so a store-and-reload brings back only the Dagnosis_Content string.
     * This list is not restored from it, and nothing in this class converts between the two.
     */
    @Ignore
    private List<BeanAIResult> AiResultList;// PC100 返回的AI analysis 诊断列表
    private String Dagnosis_Content; // Dagnosis_Content 的内容转化为list放到AiResultList
    private String yocalyReport;

    private String Wear_Id;// 穿戴式报告单独判断 "1"
    /**
     * Kept out of storage, so the wearable type has to be set again each time a record is loaded
     * before any code reads it.
     */
    @Ignore
    private String EcgDataType;//穿戴式 新 ECG 还是旧 ECG

    @Ignore
    private String ECGTime;

    /**
     * Stored flag that is independent of both State and the int state; setting any one of the
     * three leaves the other two unchanged.
     */
    private int RecordIsDeleted;//是否被删除 1/0
    /**
     * This field and the four below it come only from a server response and are never persisted.
     * Because the int default is 0, a response without LevelCode leaves levelCode at 0, which
     * cannot be told apart from an explicit 0.
     */
    @SerializedName("LevelCode")
    @Ignore
    private int levelCode;
    /**
     * Gson builds this list from the fragmentList array as FragmentListItem objects. A response
     * without that key leaves the field null, so readers need a null check.
     */
    @SerializedName("fragmentList")
    @Ignore
    private List<FragmentListItem> fragmentList;
    @SerializedName("LevelDesc")
    @Ignore
    private String levelDesc;
    /**
     * Held separately from labelList; this class neither pairs the two lists nor checks their
     * lengths against each other.
     */
    @SerializedName("PosList")
    @Ignore
    private List<Integer> posList;
    @SerializedName("LabelList")
    @Ignore
    private List<String> labelList;
    /**
     * String form of the read state; its initial "2" equals DELETED. getState returns this field.
     */
    private String State = "2";
    /**
     * Overload for the lowercase int field state, which leaves the String State and therefore
     * getState untouched: on a new record, setState(1) followed by getState() still yields "2".
     */
    public void setState(int state) {
        this.state = state;
    }
    /**
     * Writes the String field State that getState returns; the int field state keeps its value.
     */
    public void setState(String state) {
        this.State = state;
    }
    /**
     * It can use DELETED, declared below, because static constants are set before any instance
     * field initializer runs, so every new record starts with state 2.
     */
    private int state = DELETED; //2:已删除
    /**
     * Read-state codes are derived from UNREAD: READ is 0 + 1 = 1 and DELETED is 0 + 2 = 2, so
     * changing UNREAD shifts the other two with it.
     */
    public static final int UNREAD = 0;
    public static final int READ = UNREAD + 1;
    public static final int DELETED = UNREAD + 2;
    private String Callback_Time;

    private String UserID;
    /**
     * Starts as an empty string rather than null, unlike the other String fields, so getFamilyID
     * never returns null for a record whose family was never set.
     */
    private String FamilyID = "";


    /**
     * Defaults to 0 and is not assigned anywhere in this class. Each record therefore needs a
     * distinct id set before it is saved, or two records would collide on the primary key.
     */
    @PrimaryKey
    private int id;
    private String fileName;
    private String RawER1Filename;
    private boolean fileDownloaded;
    private DeviceInfo deviceInfo;
    private Analysis analysis;
    private String fileVersion;
    /**
     * Raw wave bytes are kept only in memory and are lost when a record is stored and read back.
     */
    @Ignore
    private byte[] waveData;
    private int recordingTime;
    private int dataCrc;
    private int magic;
    private int result;
    private long startTime;
    @Ignore
    private int status;
    private int note;
    /**
     * These six date parts are memory-only and are not computed from startTime anywhere in this
     * class, so they read 0 until a caller sets them.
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
     * Filtered samples kept as shorts in memory only, while the stored form is the Double list
     * filterWaveDataList. The setters do not sync the two, so a caller that changes one must
     * update the other itself.
     */
    @Ignore
    private short[] filterWaveData;
    /**
     * Length is tracked apart from the array and starts at 0; setFilterWaveData does not update
     * it, so the two can differ.
     */
    @Ignore
    private int filterWaveDataLength = 0;

    @Ignore
    private int count;
    /**
     * Memory-only, so every record loaded from storage starts with this flag false.
     */
    @Ignore
    private boolean isSelected;
    private String IsUploadService;
    /**
     * Unlike isSelected, this flag is stored, so a true value saved while an upload is running is
     * still true when the record is read back.
     */
    private boolean isUploading;

    private String AiResult;
    private String TagsName;
    private String HR;

    private String FileID; //文件上传后返回的
    private String FileUrl; //文件上传后返回的
    private String ER1FileUrl; //文件上传后返回的
    private String pdfUrl;
    private String ecgExecuteId;//AI 医生工作站区分项目


    private int autoAnalysisState = 2; // 分析时自动生成的分析结果
    /**
     * Starts at 0, the old-data value, until a setter changes it.
     */
    private int dataLengthType;//旧数据 0 新数据1
    private String BflFileUrl;

    private String SerialNumber;

    @Required
    private RealmList<Double> filterWaveDataList = new RealmList<>();
    @Ignore
    private int endNullValueCount;// PC100增加字段waveDataLength，动态调整定时播放的时间


    public String getAiDiagnosis() {
        return AiDiagnosis;
    }

    public String getAiDiagnosisCode() {
        return AiDiagnosisCode;
    }

    public String getAiSuggestion() {
        return AiSuggestion;
    }

    public void setAiDiagnosis(String aiDiagnosis) {
        this.AiDiagnosis = aiDiagnosis;
    }

    public void setAiDiagnosisCode(String aiDiagnosisCode) {
        this.AiDiagnosisCode = aiDiagnosisCode;
    }

    public void setAiSuggestion(String aiSuggestion) {
        this.AiSuggestion = aiSuggestion;
    }


    /**
     * 是否显示 AI 诊断结果 0/1
     */
    public String getIsShowAiResult() {
        return IsShowAiResult;
    }

    public void setIsShowAiResult(String isShowAiResult) {
        this.IsShowAiResult = isShowAiResult;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        this.SendTime = sendTime;
    }



    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public String getTestID() {
        return TestID;
    }

    public void setTestID(String testID) {
        TestID = testID;
    }

    /**
     * Returns the raw diagnosis content string, which is the persisted counterpart of
     * AiResultList.
     */
    public String getDagnosis_Content() {
        return Dagnosis_Content;
    }

    public void setDagnosis_Content(String dagnosisContent) {
        Dagnosis_Content = dagnosisContent;
    }

    public String getYocalyReport() {
        return yocalyReport;
    }

    public void setYocalyReport(String yocalyReport) {
        this.yocalyReport = yocalyReport;
    }

    public List<BeanAIResult> getAiResultList() {
        return AiResultList;
    }

    public void setAiResultList(List<BeanAIResult> aiResultList) {
        this.AiResultList = aiResultList;
    }

    public void setOriginalFileName(String originalFileName) {
        this.OriginalFileName = originalFileName;
    }

    public int getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(int levelCode) {
        this.levelCode = levelCode;
    }

    /**
     * 穿戴式报告单独判断 "1"
     */
    public String getWear_Id() {
        return Wear_Id;
    }

    public void setWear_Id(String wear_Id) {
        this.Wear_Id = wear_Id;
    }

    /**
     * 穿戴式 新 ECG 还是旧 ECG
     */
    public String getEcgDataType() {
        return EcgDataType;
    }

    public void setEcgDataType(String ecgDataType) {
        this.EcgDataType = ecgDataType;
    }

    public String getECGTime() {
        return ECGTime;
    }

    public void setECGTime(String ECGTime) {
        this.ECGTime = ECGTime;
    }


    /**
     * ECG 报告生成日期
     */
    public String getMeasureTime() {
        return MeasureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.MeasureTime = measureTime;
    }

    public int getRecordIsDeleted() {
        return RecordIsDeleted;
    }

    public void setRecordIsDeleted(int recordIsDeleted) {
        RecordIsDeleted = recordIsDeleted;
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

    /**
     * Returns only the String State; a value passed to setState(int) does not show up here.
     */
    public String getState() {
        return State;
    }


    public String getCallback_Time() {
        return Callback_Time;
    }

    public void setCallback_Time(String callback_Time) {
        Callback_Time = callback_Time;
    }

    /**
     * Static access to the read-state codes, returning 0, 1 and 2 in turn.
     */
    public static int getUNREAD() {
        return UNREAD;
    }

    public static int getREAD() {
        return READ;
    }

    public static int getDELETED() {
        return DELETED;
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


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRawER1Filename() {
        return RawER1Filename;
    }

    public void setRawER1Filename(String rawER1Filename) {
        RawER1Filename = rawER1Filename;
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

    /**
     * Returns the array itself, not a copy, so writes through it change this record's wave bytes.
     */
    public byte[] getWaveData() {
        return waveData;
    }

    public void setWaveData(byte[] waveData) {
        this.waveData = waveData;
    }

    public int getRecordingTime() {
        return recordingTime;
    }

    public void setRecordingTime(int recordingTime) {
        this.recordingTime = recordingTime;
    }

    public int getDataCrc() {
        return dataCrc;
    }

    public void setDataCrc(int dataCrc) {
        this.dataCrc = dataCrc;
    }

    public int getMagic() {
        return magic;
    }

    public void setMagic(int magic) {
        this.magic = magic;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * The same array is returned, so a caller that edits it edits this record's data.
     */
    public int[] getRecordData() {
        return recordData;
    }

    public void setRecordData(int[] recordData) {
        this.recordData = recordData;
    }

    /**
     * Returns the live short array; its length need not equal filterWaveDataLength.
     */
    public short[] getFilterWaveData() {
        return filterWaveData;
    }

    public void setFilterWaveData(short[] filterWaveData) {
        this.filterWaveData = filterWaveData;
    }

    public int getFilterWaveDataLength() {
        return filterWaveDataLength;
    }

    public void setFilterWaveDataLength(int filterWaveDataLength) {
        this.filterWaveDataLength = filterWaveDataLength;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }


    /**
     * Returns the live list object, so adding or removing samples through it changes this record
     * directly.
     */
    public RealmList<Double> getFilterWaveDataList() {
        return filterWaveDataList;
    }

    public void setFilterWaveDataList(RealmList<Double> filterWaveDataList) {
        this.filterWaveDataList = filterWaveDataList;
    }

    public String getAiResult() {
        return AiResult;
    }

    public void setAiResult(String aiResult) {
        this.AiResult = aiResult;
    }

    public String getTagsName() {
        return TagsName;
    }

    public void setTagsName(String tagsName) {
        this.TagsName = tagsName;
    }

    public String getHR() {
        return HR;
    }

    public void setHR(String hr) {
        this.HR = hr;
    }

    public String getFileID() {
        return FileID;
    }

    public void setFileID(String fileID) {
        this.FileID = fileID;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.FileUrl = fileUrl;
    }

    public String getER1FileUrl() {
        return ER1FileUrl;
    }

    public void setER1FileUrl(String ER1FileUrl) {
        this.ER1FileUrl = ER1FileUrl;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    /**
     * 项目id
     */
    public String getEcgExecuteId() {
        return ecgExecuteId;
    }

    public void setEcgExecuteId(String ecgExecuteId) {
        this.ecgExecuteId = ecgExecuteId;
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

    /**
     * 和 er1 类似，oximeter 数据
     */
    public String getBflFileUrl() {
        return BflFileUrl;
    }

    public void setBflFileUrl(String bflFileUrl) {
        this.BflFileUrl = bflFileUrl;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.SerialNumber = serialNumber;
    }

    /**
     * Lists every field, including the full byte, int and short arrays through Arrays.toString,
     * which prints "null" for an unset array. With wave data loaded the output can be very long.
     */
    @Override
    public String toString() {
        return "OldEcgDataBean{" +
                "OriginalFileName='" + OriginalFileName + '\'' +
                ", TestID='" + TestID + '\'' +
                ", AiDiagnosis='" + AiDiagnosis + '\'' +
                ", AiDiagnosisCode='" + AiDiagnosisCode + '\'' +
                ", AiSuggestion='" + AiSuggestion + '\'' +
                ", MeasureTime='" + MeasureTime + '\'' +
                ", IsShowAiResult='" + IsShowAiResult + '\'' +
                ", SendTime='" + SendTime + '\'' +
                ", AiResultList=" + AiResultList +
                ", Dagnosis_Content='" + Dagnosis_Content + '\'' +
                ", yocalyReport='" + yocalyReport + '\'' +
                ", Wear_Id='" + Wear_Id + '\'' +
                ", EcgDataType='" + EcgDataType + '\'' +
                ", ECGTime='" + ECGTime + '\'' +
                ", RecordIsDeleted=" + RecordIsDeleted +
                ", levelCode=" + levelCode +
                ", fragmentList=" + fragmentList +
                ", levelDesc='" + levelDesc + '\'' +
                ", posList=" + posList +
                ", labelList=" + labelList +
                ", State='" + State + '\'' +
                ", Callback_Time='" + Callback_Time + '\'' +
                ", UserID='" + UserID + '\'' +
                ", FamilyID='" + FamilyID + '\'' +
                ", id=" + id +
                ", fileName='" + fileName + '\'' +
                ", RawER1Filename='" + RawER1Filename + '\'' +
                ", fileDownloaded=" + fileDownloaded +
                ", deviceInfo=" + deviceInfo +
                ", analysis=" + analysis +
                ", fileVersion='" + fileVersion + '\'' +
                ", waveData=" + Arrays.toString(waveData) +
                ", recordingTime=" + recordingTime +
                ", dataCrc=" + dataCrc +
                ", magic=" + magic +
                ", result=" + result +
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
                ", count=" + count +
                ", isSelected=" + isSelected +
                ", IsUploadService='" + IsUploadService + '\'' +
                ", isUploading=" + isUploading +
                ", AiResult='" + AiResult + '\'' +
                ", TagsName='" + TagsName + '\'' +
                ", HR='" + HR + '\'' +
                ", FileID='" + FileID + '\'' +
                ", FileUrl='" + FileUrl + '\'' +
                ", ER1FileUrl='" + ER1FileUrl + '\'' +
                ", pdfUrl='" + pdfUrl + '\'' +
                ", ecgExecuteId='" + ecgExecuteId + '\'' +
                ", autoAnalysisState=" + autoAnalysisState +
                ", dataLengthType=" + dataLengthType +
                ", BflFileUrl='" + BflFileUrl + '\'' +
                ", SerialNumber='" + SerialNumber + '\'' +
                ", filterWaveDataList=" + filterWaveDataList +
                ", data=" + Arrays.toString(data) +
                ", endNullValueCount=" + endNullValueCount +
                '}';
    }

    public static String getDatePatternInEr1() {
        return DATE_PATTERN_IN_ER1;
    }

    /**
     * Returns the same byte array held in data, the memory-only field declared at the end of the
     * class.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * 通道值为 0 的 包数（pc100 波形最后一位不能以0结尾）
     */
    public int getEndNullValueCount() {
        return endNullValueCount;
    }

    public void setEndNullValueCount(int endNullValueCount) {
        this.endNullValueCount = endNullValueCount;
    }

    public static final String RECORD_ID = "recordId";


    /**
     * Memory-only byte buffer, read and written through getData and setData and printed by
     * toString.
     */
    @Ignore
    private byte[] data;

}
