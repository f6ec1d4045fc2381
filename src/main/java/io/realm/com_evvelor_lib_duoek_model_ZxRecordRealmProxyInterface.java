/*
 * Declares thirty-seven getter and setter pairs, each realmGet$ name matched by a realmSet$ name
 * taking the same type, for a record whose values are int, long, boolean, String, DeviceInfo,
 * Analysis and a RealmList of Double. The names keep their mixed casing and underscores, and these
 * matter, because an implementing class must declare exactly these signatures.
 */
package io.realm;

import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DeviceInfo;

public interface com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface {
    public int realmGet$autoAnalysisState();
    public void realmSet$autoAnalysisState(int value);
    /**
     * isUploading is a boolean, while the IsUploadService and IsShowAiResult values further down
     * are Strings, so a check on those works on text rather than on true or false.
     */
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public String realmGet$FileUrl();
    public void realmSet$FileUrl(String value);
    public String realmGet$BflFileUrl();
    public void realmSet$BflFileUrl(String value);
    public String realmGet$State();
    public void realmSet$State(String value);
    public String realmGet$TagsName();
    public void realmSet$TagsName(String value);
    public String realmGet$IsShowAiResult();
    public void realmSet$IsShowAiResult(String value);
    public String realmGet$AiResult();
    public void realmSet$AiResult(String value);
    public String realmGet$AiSuggestion();
    public void realmSet$AiSuggestion(String value);
    public String realmGet$AiDiagnosis();
    public void realmSet$AiDiagnosis(String value);
    public String realmGet$AiDiagnosisCode();
    public void realmSet$AiDiagnosisCode(String value);
    public String realmGet$Dagnosis_Content();
    public void realmSet$Dagnosis_Content(String value);
    /**
     * RecordIsDeleted is carried as an int, not a boolean, so this setter accepts any int value
     * rather than just two states.
     */
    public int realmGet$RecordIsDeleted();
    public void realmSet$RecordIsDeleted(int value);
    public String realmGet$HR();
    public void realmSet$HR(String value);
    public String realmGet$FamilyID();
    public void realmSet$FamilyID(String value);
    public String realmGet$SendTime();
    public void realmSet$SendTime(String value);
    /**
     * recordingTime is an int here, while startTime below is a long and SendTime and Callback_Time
     * are Strings, so these values cannot be compared without first converting one type to
     * another.
     */
    public int realmGet$recordingTime();
    public void realmSet$recordingTime(int value);
    public String realmGet$Callback_Time();
    public void realmSet$Callback_Time(String value);
    public String realmGet$FileID();
    public void realmSet$FileID(String value);
    public String realmGet$IsUploadService();
    public void realmSet$IsUploadService(String value);
    public String realmGet$Wear_Id();
    public void realmSet$Wear_Id(String value);
    public String realmGet$RawZxFilename();
    public void realmSet$RawZxFilename(String value);
    public String realmGet$OriginalFileName();
    public void realmSet$OriginalFileName(String value);
    public int realmGet$dataLengthType();
    public void realmSet$dataLengthType(int value);
    public boolean realmGet$fileDownloaded();
    public void realmSet$fileDownloaded(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public DeviceInfo realmGet$deviceInfo();
    public void realmSet$deviceInfo(DeviceInfo value);
    public String realmGet$yocalyReport();
    public void realmSet$yocalyReport(String value);
    public Analysis realmGet$analysis();
    public void realmSet$analysis(Analysis value);
    /**
     * filterWaveDataList is the only collection in this interface; its setter replaces the whole
     * RealmList<Double> rather than single values.
     */
    public RealmList<Double> realmGet$filterWaveDataList();
    public void realmSet$filterWaveDataList(RealmList<Double> value);
    public int realmGet$note();
    public void realmSet$note(int value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$SerialNumber();
    public void realmSet$SerialNumber(String value);
    public String realmGet$UserID();
    public void realmSet$UserID(String value);
    public String realmGet$fileVersion();
    public void realmSet$fileVersion(String value);
    public String realmGet$TestID();
    public void realmSet$TestID(String value);
}
