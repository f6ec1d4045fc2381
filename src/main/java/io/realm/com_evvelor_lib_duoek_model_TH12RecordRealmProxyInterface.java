/*
 * Declares the accessors Realm overrides for the TH12Record model. On a managed object each call
 * goes to the stored row, and setters need a write transaction. Its columns are int, long, String
 * and boolean only, with no links to other objects.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public int realmGet$state();
    public void realmSet$state(int value);
    /**
     * fileCreateTime is a String and startTime is a long; they sit in separate columns, and no
     * setter keeps them in step.
     */
    public java.lang.String realmGet$fileCreateTime();
    public void realmSet$fileCreateTime(java.lang.String value);
    /**
     * uploadProgress is a plain int column; nothing here bounds its range.
     */
    public int realmGet$uploadProgress();
    public void realmSet$uploadProgress(int value);
    public String realmGet$originalFileName();
    public void realmSet$originalFileName(String value);
    /**
     * HR is a String here, so any numeric use needs parsing by the caller.
     */
    public String realmGet$HR();
    public void realmSet$HR(String value);
    public int realmGet$dataLengthType();
    public void realmSet$dataLengthType(int value);
    public boolean realmGet$fileDownloaded();
    public void realmSet$fileDownloaded(boolean value);
    public int realmGet$ecgTime();
    public void realmSet$ecgTime(int value);
    public String realmGet$UserID();
    public void realmSet$UserID(String value);
    public String realmGet$FamilyID();
    public void realmSet$FamilyID(String value);
    public String realmGet$fileUrl();
    public void realmSet$fileUrl(String value);
    public String realmGet$fileId();
    public void realmSet$fileId(String value);
    public String realmGet$serialNumber();
    public void realmSet$serialNumber(String value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public String realmGet$TagsName();
    public void realmSet$TagsName(String value);
    /**
     * IsUploadService and delete are ints while IsShowAiResult is a String, so each is tested by
     * value rather than as a flag.
     */
    public int realmGet$IsUploadService();
    public void realmSet$IsUploadService(int value);
    public String realmGet$IsShowAiResult();
    public void realmSet$IsShowAiResult(String value);
    public String realmGet$yocalyReport();
    public void realmSet$yocalyReport(String value);
    public String realmGet$pdfUrl();
    public void realmSet$pdfUrl(String value);
    public int realmGet$autoAnalysisState();
    public void realmSet$autoAnalysisState(int value);
    public int realmGet$delete();
    public void realmSet$delete(int value);
    /**
     * isUploading, fileDownloaded and isZipEnd are independent booleans and never return null.
     */
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public String realmGet$Dagnosis_Content();
    public void realmSet$Dagnosis_Content(String value);
    public String realmGet$AiDiagnosis();
    public void realmSet$AiDiagnosis(String value);
    public String realmGet$AiSuggestion();
    public void realmSet$AiSuggestion(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$isZipEnd();
    public void realmSet$isZipEnd(boolean value);
    public String realmGet$headName();
    public void realmSet$headName(String value);
    public String realmGet$symptoms();
    public void realmSet$symptoms(String value);
}
