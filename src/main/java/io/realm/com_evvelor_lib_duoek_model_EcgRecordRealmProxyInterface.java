/*
 * Declares the getter and setter pairs through which Realm reaches the fields of the EcgRecord
 * model. The model implements this interface, and Realm's proxy subclass overrides each method: on
 * a managed object the method reads or writes the stored row, and on an unmanaged object it uses
 * the plain field. Setters on a managed object must be called inside a write transaction. Adding,
 * dropping, renaming or retyping a pair changes the stored schema, which then needs a migration.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface {
    /**
     * The int, long and boolean pairs here never return null; only the String pairs can.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$hr();
    public void realmSet$hr(String value);
    public int realmGet$state();
    public void realmSet$state(int value);
    public String realmGet$fileId();
    public void realmSet$fileId(String value);
    public String realmGet$serialNumber();
    public void realmSet$serialNumber(String value);
    public String realmGet$userID();
    public void realmSet$userID(String value);
    public int realmGet$autoAnalysisState();
    public void realmSet$autoAnalysisState(int value);
    public String realmGet$aiDiagnosis();
    public void realmSet$aiDiagnosis(String value);
    public String realmGet$aiSuggestion();
    public void realmSet$aiSuggestion(String value);
    /**
     * isShowAiResult is a String and isUploadService is an int, so callers compare values rather
     * than test a flag. Fields with the same names in other models of this package use other
     * types.
     */
    public String realmGet$isShowAiResult();
    public void realmSet$isShowAiResult(String value);
    public int realmGet$isUploadService();
    public void realmSet$isUploadService(int value);
    public String realmGet$TagsName();
    public void realmSet$TagsName(String value);
    public String realmGet$familyID();
    public void realmSet$familyID(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    /**
     * fileCreateTime is kept as a String, apart from the long startTime, and neither setter
     * updates the other.
     */
    public java.lang.String realmGet$fileCreateTime();
    public void realmSet$fileCreateTime(java.lang.String value);
    public int realmGet$delete();
    public void realmSet$delete(int value);
    public int realmGet$dataLengthType();
    public void realmSet$dataLengthType(int value);
    public String realmGet$originalFileName();
    public void realmSet$originalFileName(String value);
    public String realmGet$localFileName();
    public void realmSet$localFileName(String value);
    public String realmGet$pdfUrl();
    public void realmSet$pdfUrl(String value);
    public String realmGet$fileUrl();
    public void realmSet$fileUrl(String value);
    public int realmGet$ecgTime();
    public void realmSet$ecgTime(int value);
    public boolean realmGet$fileDownloaded();
    public void realmSet$fileDownloaded(boolean value);
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public String realmGet$dagnosis_Content();
    public void realmSet$dagnosis_Content(String value);
    public String realmGet$yocalyReport();
    public void realmSet$yocalyReport(String value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
}
