/*
 * Stores the metadata of one ECG recording as a Realm database object: its length, device and
 * analysis codes, upload and delete flags, file names and server URLs, and AI and report text. The
 * constructor writes a set of defaults through the setters. Each public getter and setter forwards
 * to a matching realmGet$/realmSet$ method. On a plain, unmanaged instance those methods read and
 * write the Java fields below, while a managed proxy overrides them to use the database row. No
 * logic beyond storage and a debug toString is present.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the generated proxy interface is what lets Realm's proxy subclass replace every
 * realmGet$/realmSet$ pair. Any new persisted field therefore needs its own accessor pair here,
 * following the same pattern.
 */
public class EcgRecord extends RealmObject implements com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface {

    /**
     * Realm keeps this column unique across the table. The constructor sets it to 1, so a caller
     * must give each new record a distinct id before inserting it, or it will clash with any
     * stored row that already uses that key.
     */
    @PrimaryKey
    int id;

    /**
     * The capitalised name is also the column name, reached through realmGet$TagsName. The
     * constructor starts it as an empty string rather than null.
     */
    String TagsName;

    int ecgTime;  //记录长度
    /**
     * Kept as a string, not a timestamp; it starts as "" and nothing here parses it.
     */
    String fileCreateTime;
    /**
     * Starts at 1 from the constructor; the meaning of each value is not defined in this class.
     */
    int dataLengthType;
    /**
     * Starts at 0x23, which is 35 in decimal.
     */
    int deviceType;
    /**
     * Both state and autoAnalysisState start at 2; their codes are not interpreted anywhere in
     * this class.
     */
    int state;
    int autoAnalysisState;

    int isUploadService;//是否上传到服务器 0:不上传 1:上传 2:上传失败
    /**
     * Separate from isUploadService: this boolean is written through setUploading and starts
     * false.
     */
    boolean isUploading;
    /**
     * Not set by the constructor, so a new record holds 0 until setStartTime is called.
     */
    long startTime;
    int delete; //是否删除, 0:未删除 1:已删除, 本地使用

    /**
     * Like the other string fields not named in the constructor, this stays null until a setter
     * assigns it.
     */
    String userID;

    String originalFileName;

    public String identifier; //区分测试与正式版

    String localFileName;

    String fileUrl;//存储在服务器的xml路径

    String familyID;

    /**
     * Starts at the Java default of false, because the constructor does not set it.
     */
    boolean  fileDownloaded;

    String fileId;

    /**
     * Heart rate is held as text, not a number, so callers must parse it themselves if they need
     * arithmetic.
     */
    private String hr;
    private String aiDiagnosis;

    private String dagnosis_Content;

    private String pdfUrl;

    String isShowAiResult;

    private String aiSuggestion;

    private String yocalyReport;

    String serialNumber;

    /**
     * Defaults are written through the setters instead of field initializers so that, on a proxy,
     * they pass through the overridden realmSet$ methods. For example, a fresh record reads id 1,
     * ecgTime 0, dataLengthType 1, deviceType 35, state 2, autoAnalysisState 2, isUploadService 0
     * and delete 0.
     */
    public EcgRecord() {
        // managed proxies need their realm context before any field is written
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every new instance gets the same key, so uniqueness depends on the caller overwriting
        // it.
        setId(1);
        setEcgTime(0);
        setFileCreateTime("");
        setDataLengthType(1);
        setDeviceType(0x23);
        setState(2);
        setAutoAnalysisState(2);
        setTagsName("");
        // Zero is the first of the three codes listed on the field, so a new record starts in that
        // state.
        setIsUploadService(0);
        setUploading(false);
        // New records start as not deleted; the flag is local-only, so rows marked 1 remain stored
        // until removed some other way.
        setDelete(0);
    }

    /**
     * Reading through realmGet$ rather than the field matters on a managed proxy, whose values
     * live in the database and not in the inherited Java fields.
     */
    public String getHr() {
        return realmGet$hr();
    }

    public void setHr(String hr) {
        realmSet$hr(hr);
    }

    public String getAiDiagnosis() {
        return realmGet$aiDiagnosis();
    }

    public void setAiDiagnosis(String aiDiagnosis) {
        realmSet$aiDiagnosis(aiDiagnosis);
    }

    public String getDagnosis_Content() {
        return realmGet$dagnosis_Content();
    }

    public void setDagnosis_Content(String dagnosis_Content) {
        realmSet$dagnosis_Content(dagnosis_Content);
    }

    public String getPdfUrl() {
        return realmGet$pdfUrl();
    }

    public void setPdfUrl(String pdfUrl) {
        realmSet$pdfUrl(pdfUrl);
    }

    public String getIsShowAiResult() {
        return realmGet$isShowAiResult();
    }

    public void setIsShowAiResult(String isShowAiResult) {
        realmSet$isShowAiResult(isShowAiResult);
    }

    public String getAiSuggestion() {
        return realmGet$aiSuggestion();
    }

    public void setAiSuggestion(String aiSuggestion) {
        realmSet$aiSuggestion(aiSuggestion);
    }

    public String getYocalyReport() {
        return realmGet$yocalyReport();
    }

    public void setYocalyReport(String yocalyReport) {
        realmSet$yocalyReport(yocalyReport);
    }

    public boolean isFileDownloaded() {
        return realmGet$fileDownloaded();
    }

    public void setFileDownloaded(boolean fileDownloaded) {
        realmSet$fileDownloaded(fileDownloaded);
    }

    public String getFileId() {
        return realmGet$fileId();
    }

    public void setFileId(String fileId) {
        realmSet$fileId(fileId);
    }

    public String getFamilyID() {
        return realmGet$familyID();
    }

    public void setFamilyID(String familyID) {
        realmSet$familyID(familyID);
    }

    public String getLocalFileName() {
        return realmGet$localFileName();
    }

    public void setLocalFileName(String localFileName) {
        realmSet$localFileName(localFileName);
    }

    /**
     * Returns the raw int code (0, 1 or 2 per the field comment); nothing here checks the range,
     * so any int set earlier comes back unchanged.
     */
    public int getIsUploadService() {
        return realmGet$isUploadService();
    }

    public void setIsUploadService(int isUploadService) {
        realmSet$isUploadService(isUploadService);
    }

    /**
     * The getter and setter names drop the "is" prefix differently, but both map to the
     * isUploading column.
     */
    public boolean isUploading() {
        return realmGet$isUploading();
    }

    public void setUploading(boolean uploading) {
        realmSet$isUploading(uploading);
    }

    /**
     * The field is also public, but this getter goes through realmGet$ and so returns the stored
     * value on a managed proxy as well.
     */
    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getOriginalFileName() {
        return realmGet$originalFileName();
    }

    public void setOriginalFileName(String originalFileName) {
        realmSet$originalFileName(originalFileName);
    }

    public String getFileUrl() {
        return realmGet$fileUrl();
    }

    public void setFileUrl(String fileUrl) {
        realmSet$fileUrl(fileUrl);
    }

    /**
     * The camelCase getter maps onto the capitalised TagsName accessor pair.
     */
    public String getTagsName() {
        return realmGet$TagsName();
    }

    public void setTagsName(String tagsName) {
        realmSet$TagsName(tagsName);
    }

    public String getUserID() {
        return realmGet$userID();
    }

    public void setUserID(String userID) {
        realmSet$userID(userID);
    }

    /**
     * Returns the primary key that the constructor set to 1, unless setId has changed it since.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getEcgTime() {
        return realmGet$ecgTime();
    }

    public void setEcgTime(int ecgTime) {
        realmSet$ecgTime(ecgTime);
    }

    public String getFileCreateTime() {
        return realmGet$fileCreateTime();
    }

    public void setFileCreateTime(String fileCreateTime) {
        realmSet$fileCreateTime(fileCreateTime);
    }

    public int getDataLengthType() {
        return realmGet$dataLengthType();
    }

    public void setDataLengthType(int dataLengthType) {
        realmSet$dataLengthType(dataLengthType);
    }

    public int getDeviceType() {
        return realmGet$deviceType();
    }

    public void setDeviceType(int deviceType) {
        realmSet$deviceType(deviceType);
    }

    public int getState() {
        return realmGet$state();
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    public int getAutoAnalysisState() {
        return realmGet$autoAnalysisState();
    }

    public void setAutoAnalysisState(int autoAnalysisState) {
        realmSet$autoAnalysisState(autoAnalysisState);
    }

    /**
     * A long, unlike the int ecgTime; the unit is not fixed anywhere in this class.
     */
    public long getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
    }

    /**
     * Callers filter on this value to hide records that are marked deleted but still stored.
     */
    public int getDelete() {
        return realmGet$delete();
    }

    public void setDelete(int delete) {
        realmSet$delete(delete);
    }

    /**
     * This and every realmGet$/realmSet$ below only touch the plain field; that behaviour applies
     * to unmanaged objects, and Realm's proxy supplies the database-backed versions.
     */
    @Override
    public String realmGet$TagsName() {
        return TagsName;
    }

    @Override
    public void realmSet$TagsName(String tagsName) {
        TagsName = tagsName;
    }

    @Override
    public String realmGet$aiDiagnosis() {
        return aiDiagnosis;
    }

    @Override
    public void realmSet$aiDiagnosis(String aiDiagnosis) {
        this.aiDiagnosis = aiDiagnosis;
    }

    @Override
    public String realmGet$aiSuggestion() {
        return aiSuggestion;
    }

    @Override
    public void realmSet$aiSuggestion(String aiSuggestion) {
        this.aiSuggestion = aiSuggestion;
    }

    @Override
    public int realmGet$autoAnalysisState() {
        return autoAnalysisState;
    }

    @Override
    public void realmSet$autoAnalysisState(int autoAnalysisState) {
        this.autoAnalysisState = autoAnalysisState;
    }

    @Override
    public String realmGet$dagnosis_Content() {
        return dagnosis_Content;
    }

    @Override
    public void realmSet$dagnosis_Content(String dagnosis_Content) {
        this.dagnosis_Content = dagnosis_Content;
    }

    @Override
    public int realmGet$dataLengthType() {
        return dataLengthType;
    }

    @Override
    public void realmSet$dataLengthType(int dataLengthType) {
        this.dataLengthType = dataLengthType;
    }

    @Override
    public int realmGet$delete() {
        return delete;
    }

    @Override
    public void realmSet$delete(int delete) {
        this.delete = delete;
    }

    @Override
    public int realmGet$deviceType() {
        return deviceType;
    }

    @Override
    public void realmSet$deviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public int realmGet$ecgTime() {
        return ecgTime;
    }

    @Override
    public void realmSet$ecgTime(int ecgTime) {
        this.ecgTime = ecgTime;
    }

    @Override
    public String realmGet$familyID() {
        return familyID;
    }

    @Override
    public void realmSet$familyID(String familyID) {
        this.familyID = familyID;
    }

    @Override
    public String realmGet$fileCreateTime() {
        return fileCreateTime;
    }

    @Override
    public void realmSet$fileCreateTime(String fileCreateTime) {
        this.fileCreateTime = fileCreateTime;
    }

    @Override
    public boolean realmGet$fileDownloaded() {
        return fileDownloaded;
    }

    @Override
    public void realmSet$fileDownloaded(boolean fileDownloaded) {
        this.fileDownloaded = fileDownloaded;
    }

    @Override
    public String realmGet$fileId() {
        return fileId;
    }

    @Override
    public void realmSet$fileId(String fileId) {
        this.fileId = fileId;
    }

    @Override
    public String realmGet$fileUrl() {
        return fileUrl;
    }

    @Override
    public void realmSet$fileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public String realmGet$hr() {
        return hr;
    }

    @Override
    public void realmSet$hr(String hr) {
        this.hr = hr;
    }

    /**
     * Base accessor for the primary key; on a managed object the proxy's version handles it.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String realmGet$isShowAiResult() {
        return isShowAiResult;
    }

    @Override
    public void realmSet$isShowAiResult(String isShowAiResult) {
        this.isShowAiResult = isShowAiResult;
    }

    @Override
    public int realmGet$isUploadService() {
        return isUploadService;
    }

    @Override
    public void realmSet$isUploadService(int isUploadService) {
        this.isUploadService = isUploadService;
    }

    @Override
    public boolean realmGet$isUploading() {
        return isUploading;
    }

    @Override
    public void realmSet$isUploading(boolean isUploading) {
        this.isUploading = isUploading;
    }

    @Override
    public String realmGet$localFileName() {
        return localFileName;
    }

    @Override
    public void realmSet$localFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    @Override
    public String realmGet$originalFileName() {
        return originalFileName;
    }

    @Override
    public void realmSet$originalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    @Override
    public String realmGet$pdfUrl() {
        return pdfUrl;
    }

    @Override
    public void realmSet$pdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    /**
     * The serialNumber accessors are written like the others, but no default is set in the
     * constructor, so the value stays null until assigned.
     */
    @Override
    public String realmGet$serialNumber() {
        return serialNumber;
    }

    @Override
    public void realmSet$serialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    /**
     * userID has no default, so this returns null on a fresh record.
     */
    @Override
    public String realmGet$userID() {
        return userID;
    }

    @Override
    public void realmSet$userID(String userID) {
        this.userID = userID;
    }

    @Override
    public String realmGet$yocalyReport() {
        return yocalyReport;
    }

    @Override
    public void realmSet$yocalyReport(String yocalyReport) {
        this.yocalyReport = yocalyReport;
    }

    /**
     * The public getter for serialNumber sits below the realm accessors, yet it still routes
     * through realmGet$serialNumber.
     */
    public String getSerialNumber() {
        return realmGet$serialNumber();
    }

    public void setSerialNumber(String serialNumber) {
        realmSet$serialNumber(serialNumber);
    }

    /**
     * The fields are read through the realmGet$ methods, so a managed object prints its stored
     * values; unset strings appear as null.
     */
    @Override
    public String toString() {
        // The text labels the user field "UserID" and leaves out id, hr, identifier and
        // localFileName, so those four never show in log output.
        return "EcgRecord{" +
                "UserID='" + realmGet$userID() + '\'' +
                ", ecgTime=" + realmGet$ecgTime() +
                ", fileCreateTime='" + realmGet$fileCreateTime() + '\'' +
                ", dataLengthType=" + realmGet$dataLengthType() +
                ", state=" + realmGet$state() +
                ", autoAnalysisState=" + realmGet$autoAnalysisState() +
                ", TagsName='" + realmGet$TagsName() + '\'' +
                ", isUploadService=" + realmGet$isUploadService() +
                ", isUploading=" + realmGet$isUploading() +
                ", delete=" + realmGet$delete() +
                ", startTime=" + realmGet$startTime() +
                ", familyID='" + realmGet$familyID() + '\'' +
                ", fileDownloaded=" + realmGet$fileDownloaded() +
                ", fileId='" + realmGet$fileId() + '\'' +
                ", fileUrl='" + realmGet$fileUrl() + '\'' +
                ", originalFileName='" + realmGet$originalFileName() + '\'' +
                ", isShowAiResult='" + realmGet$isShowAiResult() + '\'' +
                ", aiDiagnosis='" + realmGet$aiDiagnosis() + '\'' +
                ", dagnosis_Content='" + realmGet$dagnosis_Content() + '\'' +
                ", pdfUrl='" + realmGet$pdfUrl() + '\'' +
                ", aiSuggestion='" + realmGet$aiSuggestion() + '\'' +
                ", yocalyReport='" + realmGet$yocalyReport() + '\'' +
                ", serialNumber='" + realmGet$serialNumber() + '\'' +
                '}';
    }
}
