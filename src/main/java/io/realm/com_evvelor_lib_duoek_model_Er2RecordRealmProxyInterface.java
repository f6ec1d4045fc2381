/*
 * Declares the accessors Realm overrides for the Er2Record model. On a managed object each call
 * goes to the stored row, and each setter needs an open write transaction. Besides its int, long,
 * String and boolean columns, the model links to one DeviceInfo object and one Analysis object.
 * Field names are case-sensitive schema names, so renaming one, even if only its case changes,
 * alters the schema and needs a migration.
 */
package io.realm;

import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DeviceInfo;

public interface com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * Names here such as UserID, FileID and FamilyID differ in case from userID, fileId and
     * familyID in other models, so code that copies between models must map each name explicitly.
     */
    public String realmGet$UserID();
    public void realmSet$UserID(String value);
    public String realmGet$OriginalFileName();
    public void realmSet$OriginalFileName(String value);
    public String realmGet$FileID();
    public void realmSet$FileID(String value);
    public String realmGet$fileVersion();
    public void realmSet$fileVersion(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public int realmGet$dataLengthType();
    public void realmSet$dataLengthType(int value);
    public int realmGet$recordingTime();
    public void realmSet$recordingTime(int value);
    public int realmGet$note();
    public void realmSet$note(int value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public String realmGet$HR();
    public void realmSet$HR(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$FileUrl();
    public void realmSet$FileUrl(String value);
    public String realmGet$ER1FileUrl();
    public void realmSet$ER1FileUrl(String value);
    public String realmGet$TestID();
    public void realmSet$TestID(String value);
    public String realmGet$AiResult();
    public void realmSet$AiResult(String value);
    public String realmGet$FamilyID();
    public void realmSet$FamilyID(String value);
    public DeviceInfo realmGet$deviceInfo();
    public void realmSet$deviceInfo(DeviceInfo value);
    public String realmGet$yocalyReport();
    public void realmSet$yocalyReport(String value);
    public String realmGet$AiDiagnosis();
    public void realmSet$AiDiagnosis(String value);
    public String realmGet$AiDiagnosisCode();
    public void realmSet$AiDiagnosisCode(String value);
    public String realmGet$AiSuggestion();
    public void realmSet$AiSuggestion(String value);
    public String realmGet$IsShowAiResult();
    public void realmSet$IsShowAiResult(String value);
    /**
     * IsUploadService is a String here, while EcgRecord stores isUploadService as an int, so
     * values cannot be copied across without conversion.
     */
    public String realmGet$IsUploadService();
    public void realmSet$IsUploadService(String value);
    public String realmGet$TagsName();
    public void realmSet$TagsName(String value);
    /**
     * rawFileDownload, txtFileDownload and fileDownloaded are three separate boolean columns;
     * setting one leaves the others unchanged.
     */
    public boolean realmGet$rawFileDownload();
    public void realmSet$rawFileDownload(boolean value);
    public boolean realmGet$txtFileDownload();
    public void realmSet$txtFileDownload(boolean value);
    public String realmGet$Dagnosis_Content();
    public void realmSet$Dagnosis_Content(String value);
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public int realmGet$state();
    public void realmSet$state(int value);
    public String realmGet$SendTime();
    public void realmSet$SendTime(String value);
    public boolean realmGet$fileDownloaded();
    public void realmSet$fileDownloaded(boolean value);
    public int realmGet$autoAnalysisState();
    public void realmSet$autoAnalysisState(int value);
    /**
     * analysis links an Analysis object in the same way that deviceInfo links a DeviceInfo; null
     * means no link.
     */
    public Analysis realmGet$analysis();
    public void realmSet$analysis(Analysis value);
    public String realmGet$lpDeviceType();
    public void realmSet$lpDeviceType(String value);
    public String realmGet$pdfUrl();
    public void realmSet$pdfUrl(String value);
}
