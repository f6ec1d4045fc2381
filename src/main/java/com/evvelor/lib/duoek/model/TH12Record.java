/*
 * Holds one record as a Realm row: naming and owner fields, timing, processing and upload status,
 * downloaded file location, AI result and report strings, plus device serial and identifier. Both
 * constructors first apply the same defaults, so a fresh record has id 1, name "th12", empty
 * creation time and tags, state and auto-analysis state 2, and is not uploading. Callers fill the
 * remaining fields through setters and read them back through getters. Only getAiDiagnosis routes
 * its value through RecordUtil before returning it, and toString prints most fields.
 */
package com.evvelor.lib.duoek.model;

import com.evvelor.lib.duoek.utils.RecordUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TH12Record extends RealmObject {

    /**
     * Both constructors start this primary key at 1 and the no-argument one keeps it, so records
     * made that way share key 1 until setId gives each its own value.
     */
    @PrimaryKey
    int id;                 //ID
    String name;            //名称
    String headName;        //头像
    String UserID;          //用户ID
    int ecgTime;            //心电时间
    String fileCreateTime;  //文件创建时间
    int dataLengthType;     //数据长度类型
    int state;              //状态
    int autoAnalysisState;  //自动分析状态
    String TagsName;        //标签名称
    /**
     * An int flag, not a boolean, starting at 0 in both constructors.
     */
    int IsUploadService;    //是否上传服务
    boolean isUploading;    //是否正在上传
    int delete;             //删除
    /**
     * Held as a long while fileCreateTime is a String; neither constructor sets it, so it stays 0
     * until setStartTime.
     */
    long startTime;         //开始时间
    String FamilyID;        //家庭ID
    boolean fileDownloaded; //文件是否已下载
    String fileId;          //文件ID
    String fileUrl;         //文件URL
    String originalFileName;

    /**
     * Kept as a String rather than a boolean; null until set.
     */
    String IsShowAiResult;
    private String AiDiagnosis;
    private String Dagnosis_Content;
    private String pdfUrl;
    private String AiSuggestion;
    private String HR;

    private String yocalyReport;
    private String symptoms;

    /**
     * Neither constructor sets it, so it starts at 0; toString does not print it.
     */
    int uploadProgress;

    String serialNumber;
    String identifier;
    /**
     * Realm does not persist static fields, so this constant is shared by every instance and is
     * not a column.
     */
    public static final int DELETED = 2;
    boolean isZipEnd;

    /**
     * Realm builds objects through this public no-argument constructor, so these defaults apply to
     * every new instance; fields not listed, such as UserID, FamilyID and fileUrl, stay null, and
     * startTime stays 0.
     */
    public TH12Record() {
        this.id = 1;
        this.name = "th12";
        this.headName = "th12Head";
        this.ecgTime = 0;
        this.fileCreateTime = "";
        this.dataLengthType = 1;
        this.state = 2;
        this.autoAnalysisState = 2;
        this.TagsName = "";
        this.IsUploadService = 0;
        this.isUploading = false;
        this.isZipEnd = false;
        this.delete = 0;
    }

    /**
     * The first block repeats the no-argument defaults; only isZipEnd and delete are not
     * overwritten afterwards, so they end up false and 0. No argument covers UserID, FamilyID or
     * startTime.
     */
    public TH12Record(int id, String name, String headName, int ecgTime, String fileCreateTime,
                      int dataLengthType, int state, int autoAnalysisState, String tagsName,
                      int isUploadService, boolean isUploading) {
        this.id = 1;
        this.name = "th12";
        this.headName = "th12Head";
        this.ecgTime = 0;
        this.fileCreateTime = "";
        this.dataLengthType = 1;
        this.state = 2;
        this.autoAnalysisState = 2;
        this.TagsName = "";
        this.IsUploadService = 0;
        this.isUploading = false;
        this.isZipEnd = false;
        this.delete = 0;
        // These assignments replace the defaults above; for example, passing id 7 and state 0
        // leaves 7 and 0, not 1 and 2.
        this.id = id;
        this.name = name;
        this.headName = headName;
        this.ecgTime = ecgTime;
        this.fileCreateTime = fileCreateTime;
        this.dataLengthType = dataLengthType;
        this.state = state;
        this.autoAnalysisState = autoAnalysisState;
        // No this prefix is needed because the field's capital T makes its name differ from the
        // parameter.
        TagsName = tagsName;
        IsUploadService = isUploadService;
        this.isUploading = isUploading;
    }

    public boolean isZipEnd() {
        return isZipEnd;
    }

    public void setZipEnd(boolean zipEnd) {
        isZipEnd = zipEnd;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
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

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public int getEcgTime() {
        return ecgTime;
    }

    public void setEcgTime(int ecgTime) {
        this.ecgTime = ecgTime;
    }

    public String getFileCreateTime() {
        return fileCreateTime;
    }

    public void setFileCreateTime(String fileCreateTime) {
        this.fileCreateTime = fileCreateTime;
    }

    public int getDataLengthType() {
        return dataLengthType;
    }

    public void setDataLengthType(int dataLengthType) {
        this.dataLengthType = dataLengthType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAutoAnalysisState() {
        return autoAnalysisState;
    }

    public void setAutoAnalysisState(int autoAnalysisState) {
        this.autoAnalysisState = autoAnalysisState;
    }

    public String getTagsName() {
        return TagsName;
    }

    public void setTagsName(String tagsName) {
        TagsName = tagsName;
    }

    public String getIsShowAiResult() {
        return IsShowAiResult;
    }

    public void setIsShowAiResult(String isShowAiResult) {
        IsShowAiResult = isShowAiResult;
    }

    public String getAiDiagnosis() {
        // Unlike the other getters, this one passes the stored value through RecordUtil.identity
        // instead of returning the field directly, while toString prints the raw field.
        return RecordUtil.identity(AiDiagnosis);
    }


    public void setAiDiagnosis(String aiDiagnosis) {
        AiDiagnosis = aiDiagnosis;
    }

    public String getDagnosis_Content() {
        return Dagnosis_Content;
    }

    public void setDagnosis_Content(String dagnosis_Content) {
        Dagnosis_Content = dagnosis_Content;
    }


    public String getAiSuggestion() {
        return AiSuggestion;
    }

    public void setAiSuggestion(String aiSuggestion) {
        AiSuggestion = aiSuggestion;
    }

    public String getHR() {
        return HR;
    }

    public void setHR(String HR) {
        this.HR = HR;
    }


    /**
     * Returns the int value, so callers compare numbers rather than test a boolean.
     */
    public int getIsUploadService() {
        return IsUploadService;
    }

    public void setIsUploadService(int isUploadService) {
        IsUploadService = isUploadService;
    }

    public boolean isUploading() {
        return isUploading;
    }

    /**
     * Backs isUploading(); the setter name drops the is prefix.
     */
    public void setUploading(boolean uploading) {
        isUploading = uploading;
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

    public void setFamilyID(String FamilyID) {
        this.FamilyID = FamilyID;
    }

    public boolean isFileDownloaded() {
        return fileDownloaded;
    }

    public void setFileDownloaded(boolean fileDownloaded) {
        this.fileDownloaded = fileDownloaded;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Static accessor for the DELETED constant; call it on the class, not an instance.
     */
    public static int getDELETED() {
        return DELETED;
    }

    public String getYocalyReport() {
        return yocalyReport;
    }

    public void setYocalyReport(String yocalyReport) {
        this.yocalyReport = yocalyReport;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so null strings print as "null"; it prints
        // serialNumber but not identifier, uploadProgress or isZipEnd, and the TagsName field
        // appears under the label tagsName.
        return "TH12Record{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", headName='" + headName + '\'' +
                ", UserID='" + UserID + '\'' +
                ", ecgTime=" + ecgTime +
                ", fileCreateTime='" + fileCreateTime + '\'' +
                ", dataLengthType=" + dataLengthType +
                ", state=" + state +
                ", autoAnalysisState=" + autoAnalysisState +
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
                ", pdfUrl='" + pdfUrl + '\'' +
                ", AiSuggestion='" + AiSuggestion + '\'' +
                ", HR='" + HR + '\'' +
                ", yocalyReport='" + yocalyReport + '\'' +
                ", symptoms='" + symptoms + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                '}';
    }
}
