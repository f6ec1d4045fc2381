/*
 * Declares the accessors Realm overrides for the PpgRecord model. Each call on a managed object
 * goes to the stored row, and setters need a write transaction. The model has no links to other
 * objects, only int, long, String and boolean columns.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public java.lang.String realmGet$testId();
    public void realmSet$testId(java.lang.String value);
    public java.lang.String realmGet$UserID();
    public void realmSet$UserID(java.lang.String value);
    public java.lang.String realmGet$originalFileName();
    public void realmSet$originalFileName(java.lang.String value);
    public java.lang.String realmGet$serialNumber();
    public void realmSet$serialNumber(java.lang.String value);
    /**
     * IsUploadService and delete are int columns, so callers test them by value rather than as
     * flags.
     */
    public int realmGet$IsUploadService();
    public void realmSet$IsUploadService(int value);
    public java.lang.String realmGet$lpDeviceType();
    public void realmSet$lpDeviceType(java.lang.String value);
    /**
     * IsShowAiResult is a String, although its name reads as a flag.
     */
    public java.lang.String realmGet$IsShowAiResult();
    public void realmSet$IsShowAiResult(java.lang.String value);
    public int realmGet$delete();
    public void realmSet$delete(int value);
    /**
     * startTime is a long and fileCreateTime is a String; they sit in separate columns, and
     * neither setter keeps them in step.
     */
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public java.lang.String realmGet$fileCreateTime();
    public void realmSet$fileCreateTime(java.lang.String value);
    public java.lang.String realmGet$fileId();
    public void realmSet$fileId(java.lang.String value);
    public java.lang.String realmGet$TagsName();
    public void realmSet$TagsName(java.lang.String value);
    public java.lang.String realmGet$AiDiagnosis();
    public void realmSet$AiDiagnosis(java.lang.String value);
    /**
     * fileUrl and fileServerPath are two independent String columns.
     */
    public java.lang.String realmGet$fileUrl();
    public void realmSet$fileUrl(java.lang.String value);
    public int realmGet$ecgTime();
    public void realmSet$ecgTime(int value);
    public java.lang.String realmGet$fileServerPath();
    public void realmSet$fileServerPath(java.lang.String value);
    public java.lang.String realmGet$FamilyID();
    public void realmSet$FamilyID(java.lang.String value);
    /**
     * fileDownloaded and isUploading are plain boolean columns and never return null.
     */
    public boolean realmGet$fileDownloaded();
    public void realmSet$fileDownloaded(boolean value);
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public java.lang.String realmGet$Dagnosis_Content();
    public void realmSet$Dagnosis_Content(java.lang.String value);
    public java.lang.String realmGet$name();
    public void realmSet$name(java.lang.String value);
    public int realmGet$autoAnalysisState();
    public void realmSet$autoAnalysisState(int value);
}
