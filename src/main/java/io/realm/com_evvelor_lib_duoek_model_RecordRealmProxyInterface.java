/*
 * Declares the accessors Realm overrides for the Record model, the widest set here. On a managed
 * object each call reads or writes the stored row, and setters need a write transaction. Besides
 * its scalar columns, the model links to one DeviceInfo object and one Analysis object and holds a
 * RealmList of Double values. Changing any pair, including only the case of its name, changes the
 * schema and needs a migration.
 */
package io.realm;

import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DeviceInfo;

public interface com_evvelor_lib_duoek_model_RecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$UserID();
    public void realmSet$UserID(String value);
    public String realmGet$OriginalFileName();
    public void realmSet$OriginalFileName(String value);
    public int realmGet$recordingTime();
    public void realmSet$recordingTime(int value);
    public int realmGet$note();
    public void realmSet$note(int value);
    public String realmGet$HR();
    public void realmSet$HR(String value);
    /**
     * On a managed object the getter returns a live RealmList backed by the database, so adding or
     * removing elements must also happen inside a write transaction. On an unmanaged object it is
     * an ordinary in-memory list.
     */
    public RealmList<Double> realmGet$filterWaveDataList();
    public void realmSet$filterWaveDataList(RealmList<Double> value);
    public String realmGet$FileUrl();
    public void realmSet$FileUrl(String value);
    public String realmGet$TestID();
    public void realmSet$TestID(String value);
    public String realmGet$AiResult();
    public void realmSet$AiResult(String value);
    public String realmGet$FamilyID();
    public void realmSet$FamilyID(String value);
    /**
     * RecordIsDeleted is an int column, tested by value rather than as a flag.
     */
    public int realmGet$RecordIsDeleted();
    public void realmSet$RecordIsDeleted(int value);
    /**
     * deviceInfo and analysis are links to other Realm objects, not copies. On a managed object
     * their getters return managed instances, or null when no link is set.
     */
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
     * IsUploadService and State are Strings here, while other models keep IsUploadService and
     * state as ints, so values moved between models need conversion.
     */
    public String realmGet$IsUploadService();
    public void realmSet$IsUploadService(String value);
    public String realmGet$TagsName();
    public void realmSet$TagsName(String value);
    public int realmGet$dataLengthType();
    public void realmSet$dataLengthType(int value);
    public boolean realmGet$fileDownloaded();
    public void realmSet$fileDownloaded(boolean value);
    /**
     * magic and dataCrc are int columns stored exactly as set; nothing in these accessors checks
     * them.
     */
    public int realmGet$magic();
    public void realmSet$magic(int value);
    public Analysis realmGet$analysis();
    public void realmSet$analysis(Analysis value);
    public String realmGet$FileID();
    public void realmSet$FileID(String value);
    public String realmGet$pdfUrl();
    public void realmSet$pdfUrl(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public int realmGet$dataCrc();
    public void realmSet$dataCrc(int value);
    public String realmGet$fileVersion();
    public void realmSet$fileVersion(String value);
    public String realmGet$SendTime();
    public void realmSet$SendTime(String value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public String realmGet$State();
    public void realmSet$State(String value);
    public String realmGet$Callback_Time();
    public void realmSet$Callback_Time(String value);
    public int realmGet$autoAnalysisState();
    public void realmSet$autoAnalysisState(int value);
    public String realmGet$eventMarker();
    public void realmSet$eventMarker(String value);
    public String realmGet$ecgExecuteId();
    public void realmSet$ecgExecuteId(String value);
    public String realmGet$Wear_Id();
    public void realmSet$Wear_Id(String value);
    public String realmGet$Dagnosis_Content();
    public void realmSet$Dagnosis_Content(String value);
    /**
     * RawER1Filename and ER1FileUrl are String columns separate from OriginalFileName, fileName
     * and FileUrl above, and each is set on its own.
     */
    public String realmGet$RawER1Filename();
    public void realmSet$RawER1Filename(String value);
    public String realmGet$ER1FileUrl();
    public void realmSet$ER1FileUrl(String value);
    public int realmGet$result();
    public void realmSet$result(int value);
}
