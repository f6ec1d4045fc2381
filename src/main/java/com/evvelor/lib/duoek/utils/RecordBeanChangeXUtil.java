/*
 * Converts an Er2Record into a new Record by passing each getter's result to the Record setter of
 * the same name, one field per line. No value is computed or checked, so the result holds whatever
 * the source returns at call time. Fields without a line here keep the values a new Record starts
 * with.
 */
package com.evvelor.lib.duoek.utils;

import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;

public class RecordBeanChangeXUtil {
    /**
     * A null eRecord fails on its first getter call, before any Record field is set.
     */
    public static Record convertToRecord(Er2Record eRecord){
        Record record = new Record();
        record.setAiDiagnosis(eRecord.getAiDiagnosis());
        record.setAiDiagnosisCode(eRecord.getAiDiagnosisCode());
        record.setAiResult(eRecord.getAiResult());
        record.setAiResultList(eRecord.getAiResultList());
        record.setAiSuggestion(eRecord.getAiSuggestion());
        record.setAnalysis(eRecord.getAnalysis());
        record.setDagnosis_Content(eRecord.getDagnosis_Content());
        record.setDeviceInfo(eRecord.getDeviceInfo());
        record.setEcgDataType(eRecord.getEcgDataType());
        record.setECGTime(eRecord.getECGTime());
        // ER1FileUrl takes the source's getFileUrl, the same getter that also fills FileUrl below.
        record.setER1FileUrl(eRecord.getFileUrl());
        record.setFamilyID(eRecord.getFamilyID());
        record.setFileID(eRecord.getFileID());
        record.setFileName(eRecord.getFileName());
        record.setFileUrl(eRecord.getFileUrl());
        record.setFileVersion(eRecord.getFileVersion());
        record.setFragmentList(eRecord.getFragmentList());
        record.setHR(eRecord.getHR());
        record.setId(eRecord.getId());
        record.setIsShowAiResult(eRecord.getIsShowAiResult());
        record.setIsUploadService(eRecord.getIsUploadService());
        record.setLabelList(eRecord.getLabelList());
        record.setLevelCode(eRecord.getLevelCode());
        record.setLevelDesc(eRecord.getLevelDesc());
        record.setNote(eRecord.getNote());
        record.setOriginalFileName(eRecord.getOriginalFileName());
        record.setPosList(eRecord.getPosList());
        record.setRecordingTime(eRecord.getRecordingTime());
        record.setRecordIsDeleted(eRecord.getRecordIsDeleted());
        record.setSendTime(eRecord.getSendTime());
        record.setStartTime(eRecord.getStartTime());
        record.setStatus(eRecord.getStatus());
        record.setTagsName(eRecord.getTagsName());
        record.setTestID(eRecord.getTestID());
        record.setUserID(eRecord.getUserID());
        return record;
    }
}
