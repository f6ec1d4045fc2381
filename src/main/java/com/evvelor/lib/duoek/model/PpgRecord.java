/*
 * Persists a record in Realm under an int id, with file, upload, tag, user, family and diagnosis
 * fields reached through plain accessors. Both constructors apply the same defaults, and the
 * second then copies seven of its arguments over them. saveOrUpdate writes a record: it opens a
 * Realm through Constant, inserts the record or replaces the row with the same id inside a
 * transaction, and closes that Realm. For AiDiagnosis, getAiDiagnosis returns a value passed
 * through RecordUtil, while toString prints the raw field.
 */
package com.evvelor.lib.duoek.model;

import com.blankj.utilcode.util.LogUtils;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PpgRecord extends RealmObject {


    /**
     * Only one stored row exists per id, so saveOrUpdate replaces any row that has the same id. A
     * record built with the no-argument constructor keeps id 1 until setId is called.
     */
    @PrimaryKey
    int id;
    String name;
    String UserID;
    int ecgTime;
    String fileCreateTime;
    String TagsName;
    int IsUploadService;
    boolean isUploading;
    int delete;
    /**
     * Static fields are not persisted by Realm. The value 2 equals RecordInterface.DELETED, and
     * both constructors also use it as the starting autoAnalysisState.
     */
    public static final int DELETED = 2;
    long startTime;
    String FamilyID;
    boolean fileDownloaded;
    String fileId;
    String fileUrl;
    String originalFileName;
    String IsShowAiResult;
    private String AiDiagnosis;
    private String Dagnosis_Content;
    /**
     * It starts at DELETED (2) in both constructors, not at 0.
     */
    private int autoAnalysisState;
    String serialNumber;
    String lpDeviceType;
    String fileServerPath;
    String testId;

    public static int getDELETED() {
        return DELETED;
    }

    @Override
    public String toString() {
        // Prints the raw AiDiagnosis field rather than the getAiDiagnosis value. It leaves out
        // autoAnalysisState, lpDeviceType, fileServerPath and testId.
        return "PPg{" +
            "id=" + id +
            ", name='" + name + '\'' +
            ", UserID='" + UserID + '\'' +
            ", ecgTime=" + ecgTime +
            ", fileCreateTime='" + fileCreateTime + '\'' +
            ", tagsName='" + TagsName + '\'' +
            ", IsUploadService=" + IsUploadService +
            ", isUploading=" + isUploading +
            ", delete=" + delete +
            ", startTime=" + startTime +
            ", FamilyID='" + FamilyID + '\'' +
            ", fileDownloaded=" + fileDownloaded +
            ", fileId='" + fileId + '\'' +
            ", fileUrl='" + fileUrl + '\'' +
            ", originalFileName='" + originalFileName + '\'' +
            ", IsShowAiResult='" + IsShowAiResult + '\'' +
            ", AiDiagnosis='" + AiDiagnosis + '\'' +
            ", Dagnosis_Content='" + Dagnosis_Content + '\'' +
            ", serialNumber='" + serialNumber + '\'' +
            '}';
    }

    /**
     * Returns the stored text passed through RecordUtil.identity, not the raw field; setAiDiagnosis
     * stores its argument as given, so get after set may differ.
     */
    public String getAiDiagnosis() {
        return RecordUtil.identity(AiDiagnosis);
    }

    public void setAiDiagnosis(String aiDiagnosis) {
        AiDiagnosis = aiDiagnosis;
    }


    public int getAutoAnalysisState() {
        return autoAnalysisState;
    }

    public void setAutoAnalysisState(int autoAnalysisState) {
        this.autoAnalysisState = autoAnalysisState;
    }

    public String getDagnosis_Content() {
        return Dagnosis_Content;
    }

    public void setDagnosis_Content(String dagnosis_Content) {
        Dagnosis_Content = dagnosis_Content;
    }



    public String getIsShowAiResult() {
        return IsShowAiResult;
    }

    public void setIsShowAiResult(String isShowAiResult) {
        IsShowAiResult = isShowAiResult;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getLpDeviceType() {
        return lpDeviceType;
    }

    public void setLpDeviceType(String lpDeviceType) {
        this.lpDeviceType = lpDeviceType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public boolean isFileDownloaded() {
        return fileDownloaded;
    }

    public void setFileDownloaded(boolean fileDownloaded) {
        this.fileDownloaded = fileDownloaded;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileServerPath() {
        return fileServerPath;
    }

    public void setFileServerPath(String fileServerPath) {
        this.fileServerPath = fileServerPath;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public int getIsUploadService() {
        return IsUploadService;
    }

    public void setIsUploadService(int isUploadService) {
        IsUploadService = isUploadService;
    }

    public String getTagsName() {
        return TagsName;
    }

    public void setTagsName(String tagsName) {
        TagsName = tagsName;
    }

    public String getFileCreateTime() {
        return fileCreateTime;
    }

    public void setFileCreateTime(String fileCreateTime) {
        this.fileCreateTime = fileCreateTime;
    }

    public int getEcgTime() {
        return ecgTime;
    }

    public void setEcgTime(int ecgTime) {
        this.ecgTime = ecgTime;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getFamilyID() {
        return FamilyID;
    }

    public void setFamilyID(String familyID) {
        FamilyID = familyID;
    }

    /**
     * Realm needs a public no-argument constructor to create instances. This one sets id 1, name
     * "ppg", empty fileCreateTime, TagsName and AiDiagnosis, zero counters, no uploading flag, and
     * autoAnalysisState 2. All other string fields, such as UserID or fileId, stay null.
     */
    public PpgRecord() {
        this.id = 1;
        this.name = "ppg";
        this.ecgTime = 0;
        this.fileCreateTime = "";
        this.TagsName = "";
        this.IsUploadService = 0;
        this.isUploading = false;
        this.delete = 0;
        this.AiDiagnosis="";
        this.autoAnalysisState=DELETED;

    }

    public PpgRecord(int id, String name, int ecgTime, String fileCreateTime, String tagsName, int isUploadService, boolean isUploading) {
        // The defaults are repeated so that delete, AiDiagnosis and autoAnalysisState get them.
        // The seven assignments below then replace the rest, so a null name or tagsName argument
        // is stored as null.
        this.id = 1;
        this.name = "ppg";
        this.ecgTime = 0;
        this.fileCreateTime = "";
        this.TagsName = "";
        this.IsUploadService = 0;
        this.isUploading = false;
        this.delete = 0;
        this.AiDiagnosis="";
        this.autoAnalysisState=DELETED;

        this.id = id;
        this.name = name;
        this.ecgTime = ecgTime;
        this.fileCreateTime = fileCreateTime;
        this.TagsName = tagsName;
        this.IsUploadService = isUploadService;
        this.isUploading = isUploading;


    }


    /**
     * Each call opens and closes its own Realm instance, so callers need no Realm of their own.
     * executeTransaction runs the write synchronously, which blocks the calling thread until it
     * finishes.
     */
    public static void saveOrUpdate(final PpgRecord record){
        // A managed record only logs an error and is still written. Any earlier changes to it must
        // already have been made inside a transaction.
        if(record.isManaged()) LogUtils.e(Record.class, "a managed RealmObject is passed, make sure the modification to it before this method is with a Transaction");
        LogUtils.i("record saved ",record.getOriginalFileName(),record.getId());
        Realm realm = Constant.getRealm();
        // insertOrUpdate matches rows by primary key and overwrites every column of a row with the
        // same id, including columns left null. The record passed in stays unmanaged, so setter
        // calls made on it afterwards are not stored until it is saved again.
        realm.executeTransaction((realm1)->{ realm1.insertOrUpdate(record);});
        realm.close();
    }

}
