/*
 * Holds one ECG recording record that can be serialized: file names, paths, upload and delete
 * flags, AI result strings, and two time sources, the text fileCreateTime and the length ecgTime
 * in seconds. The time methods derive everything from those two. setTime splits fileCreateTime
 * into six int fields, which getDateStr refreshes before formatting. getStartTimeInMillis parses
 * the same text, and getEndTimeInMillis adds ecgTime to it; getEndTimeStr and isRecordInSameDay
 * use both results. The parsing methods return 0 (or "0") on a ParseException rather than throwing
 * it.
 */
package com.evvelor.lib.duoek.model;

import com.evvelor.lib.duoek.utils.RecordUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

public class EcgCustomBean implements Serializable {
    /**
     * Defaults to 1 until setId is called.
     */
    int id=1;
    /**
     * 文件名
     */
    String identifier;
    /**
     * 总时间
     */
    int ecgTime = 0;
    /**
     * 历史录制记录名称（创建时间）
     */
    String fileCreateTime = "";
    /**
     * ECG数据类型
     */
    private String EcgDataType;
    /**
     * Stays -1 until a value is set.
     */
    int dataLengthType = -1;
    /**
     *原文件名，记录的内部序列号
     */
    private String OriginalFileName;
    /**
     * 用户条码(用户号)
     */
    String serialNumber;
    /**
     * 数据采取状态
     */
    int state = 2;
    /**
     * Starts at 2, like state.
     */
    int autoAnalysisState = 2;
    String tagsName = "";
    private String lpDeviceType = "";
    /**
     * Starts at 0.
     */
    int IsUploadService = 0;
    boolean isUploading = false;
    /**
     * 是否逻辑删除 0不删除 1删除 2没有(刚接收的)
     */
    int delete = 2;
    /**
     * Kept apart from fileCreateTime; the millis methods never read it and parse fileCreateTime
     * instead.
     */
    long startTime;
    String ecgPath;
    String ecgTimeStr;
    /**
     * These six parts are filled only by setTime. They stay 0 or stale until setTime or getDateStr
     * runs.
     */
    private int year;
    private int month;
    private int date;
    private int hour;
    private int minute;
    private int second;
    String FamilyID;
    /**
     * AI诊断结果
     */
    private String AiDiagnosis;
    private String Dagnosis_Content;
    private String AiResult;
    String fileId;
    boolean fileDownloaded;
    private String pdfUrl;
    private String IsShowAiResult;
    private String AiSuggestion;
    String localFileName;
    private String HR;
    boolean zipEnd = false;
    /**
     * AF预测
     */
    private String yocalyReport;

    /**
     * Re-parses fileCreateTime on each call, so the parts follow the current text. Any exception
     * from setTime passes through.
     */
    public String getDateStr(String format) {
        setTime();
        return DateConvert.formatDate(year, month, date, hour, minute, second, format);
    }

    /**
     * Same as the one-argument form, but formats with the given locale.
     */
    public String getDateStr(String format, Locale locale) {
        setTime();
        return DateConvert.formatDateLocale(year, month, date, hour, minute, second, format, locale);
    }

    String originalFilePath;
    String testFilePath;

    public EcgCustomBean() {

    }

    /**
     * Sets only the listed fields. identifier, serialNumber, the paths and the AI strings stay
     * null.
     */
    public EcgCustomBean(int ecgTime, String fileCreateTime, int dataLengthType, int state, int autoAnalysisState,
                         String tagsName, int isUploadService, boolean isUploading, int delete, long startTime, String familyID, boolean fileDownloaded) {
        this.ecgTime = ecgTime;
        this.fileCreateTime = fileCreateTime;
        this.dataLengthType = dataLengthType;
        this.state = state;
        this.autoAnalysisState = autoAnalysisState;
        this.tagsName = tagsName;
        IsUploadService = isUploadService;
        this.isUploading = isUploading;
        this.delete = delete;
        this.startTime = startTime;
        FamilyID = familyID;
        this.fileDownloaded = fileDownloaded;
    }

    /**
     * String转换为 long yyyyMMddHHmmss
     */
    public long getFileNameLongTime() {
        long returnDate = 0L;
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Strict parsing makes out-of-range parts, such as month 13, fail. The method then prints
        // the stack trace and returns 0. Text shaped "yyyy-MM-dd HH:mm:ss" becomes the 14 digits
        // yyyyMMddHHmmss as one long, which fits in a long.
        sf.setLenient(false);
        try {
            // 如果抛出 ParseException，就说明格式不对
            returnDate = Long.valueOf(new SimpleDateFormat("yyyyMMddHHmmss").format(sf.parse(getFileCreateTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnDate;
    }

    /**
     * yyyyMMddHHmmss 转换为 yyyy-MM-dd HH:mm:ss，格式不对时返回 "0"
     */
    public static String getyyyy_MM_dd(String date) {
        String returnDate = "0";
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
        // Strict, so the 14 digits must form a real date and time; otherwise "0" is returned.
        sf.setLenient(false);
        try {
            // 如果抛出 ParseException，就说明格式不对
            returnDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(sf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return returnDate;
    }

    @Override
    public String toString() {
        // Lists most fields. localFileName and the six date parts are left out.
        return "EcgCustomBean{" +
                "id=" + id +
                ", identifier='" + identifier + '\'' +
                ", ecgTime=" + ecgTime +
                ", fileCreateTime='" + fileCreateTime + '\'' +
                ", EcgDataType='" + EcgDataType + '\'' +
                ", dataLengthType=" + dataLengthType +
                ", OriginalFileName='" + OriginalFileName + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", state=" + state +
                ", autoAnalysisState=" + autoAnalysisState +
                ", tagsName='" + tagsName + '\'' +
                ", lpDeviceType='" + lpDeviceType + '\'' +
                ", IsUploadService=" + IsUploadService +
                ", isUploading=" + isUploading +
                ", delete=" + delete +
                ", startTime=" + startTime +
                ", FamilyID='" + FamilyID + '\'' +
                ", fileDownloaded=" + fileDownloaded +
                ", ecgPath='" + ecgPath + '\'' +
                ", ecgTimeStr='" + ecgTimeStr + '\'' +
                ", AiDiagnosis='" + AiDiagnosis + '\'' +
                ", Dagnosis_Content='" + Dagnosis_Content + '\'' +
                ", AiResult='" + AiResult + '\'' +
                ", fileId='" + fileId + '\'' +
                ", pdfUrl='" + pdfUrl + '\'' +
                ", IsShowAiResult='" + IsShowAiResult + '\'' +
                ", AiSuggestion='" + AiSuggestion + '\'' +
                ", HR='" + HR + '\'' +
                ", yocalyReport='" + yocalyReport + '\'' +
                ", zipEnd=" + zipEnd +
                ", originalFilePath='" + originalFilePath + '\'' +
                ", testFilePath='" + testFilePath + '\'' +
                '}';
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setZipEnd(boolean zipEnd) {
        this.zipEnd = zipEnd;
    }

    public boolean isZipEnd() {
        return zipEnd;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setTestFilePath(String testFilePath) {
        this.testFilePath = testFilePath;
    }

    public String getTestFilePath() {
        return testFilePath;
    }

    public void setYocalyReport(String yocalyReport) {
        this.yocalyReport = yocalyReport;
    }

    public String getYocalyReport() {
        return yocalyReport;
    }

    public void setHR(String HR) {
        this.HR = HR;
    }

    public String getHR() {
        return HR;
    }

    public void setAiSuggestion(String aiSuggestion) {
        AiSuggestion = aiSuggestion;
    }

    public String getAiSuggestion() {
        return AiSuggestion;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public void setIsShowAiResult(String isShowAiResult) {
        IsShowAiResult = isShowAiResult;
    }

    public String getIsShowAiResult() {
        return IsShowAiResult;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileDownloaded(boolean fileDownloaded) {
        this.fileDownloaded = fileDownloaded;
    }

    public boolean isFileDownloaded() {
        return fileDownloaded;
    }

    public void setAiResult(String aiResult) {
        AiResult = aiResult;
    }

    public String getAiResult() {
        return AiResult;
    }

    public void setDagnosis_Content(String dagnosis_Content) {
        Dagnosis_Content = dagnosis_Content;
    }

    public String getDagnosis_Content() {
        return Dagnosis_Content;
    }

    public void setAiDiagnosis(String aiDiagnosis) {
        AiDiagnosis = aiDiagnosis;
    }

    public String getAiDiagnosis() {
        // Unlike the other getters, this one returns the field through RecordUtil.identity rather
        // than directly.
        return RecordUtil.identity(AiDiagnosis);
    }

    public void setFamilyID(String familyID) {
        FamilyID = familyID;
    }

    public String getFamilyID() {
        return FamilyID;
    }

    public void setEcgPath(String ecgPath) {
        this.ecgPath = ecgPath;
    }

    public String getEcgPath() {
        return ecgPath;
    }

    public void setEcgTimeStr(String ecgTimeStr) {
        this.ecgTimeStr = ecgTimeStr;
    }

    public String getEcgTimeStr() {
        // Builds its result from ecgTime alone, not from the ecgTimeStr field. Each part below 10
        // is padded, e.g. 3725 s gives hh 1, mm 2, ss 5, which prints as "01:02:05". Hours are not
        // capped, so 360000 s gives "100:00:00".
        int hh = ecgTime / 3600;
        int mm = ecgTime % 3600 / 60;
        int ss = ecgTime % 3600 % 60;
        String h = String.valueOf(hh);
        if (hh < 10) {
            h = "0".concat(h);
        }
        String m = String.valueOf(mm);
        {
            if (mm < 10) {
                m = "0".concat(m);
            }
        }
        String s = String.valueOf(ss);
        if (ss < 10) {
            s = "0".concat(s);
        }
        return h.concat(":").concat(m).concat(":").concat(s);
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public int getIsUploadService() {
        return IsUploadService;
    }

    public void setIsUploadService(int isUploadService) {
        IsUploadService = isUploadService;
    }

    public String getLpDeviceType() {
        return lpDeviceType;
    }

    public void setLpDeviceType(String lpDeviceType) {
        this.lpDeviceType = lpDeviceType;
    }

    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    public int getAutoAnalysisState() {
        return autoAnalysisState;
    }

    public void setAutoAnalysisState(int autoAnalysisState) {
        this.autoAnalysisState = autoAnalysisState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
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

    public int getDataLengthType() {
        return dataLengthType;
    }

    public void setDataLengthType(int dataLengthType) {
        this.dataLengthType = dataLengthType;
    }

    public String getEcgDataType() {
        return EcgDataType;
    }

    public void setEcgDataType(String ecgDataType) {
        EcgDataType = ecgDataType;
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        OriginalFileName = originalFileName;
    }

    public void setTime() {
        // Drops non-digits from fileCreateTime (so "yyyy-MM-dd HH:mm:ss" becomes yyyyMMddHHmmss),
        // then reads it by character position 0-4, 4-6, 6-8, 8-10, 10-12 and 12-14. Too short a
        // string is padded with '\0' by copyOfRange, and that throws NumberFormatException. Null
        // throws NullPointerException.
        String time = fileCreateTime.replaceAll("[^0-9]", "");
        year = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time.toCharArray(), 0, 4)));
        month = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time.toCharArray(), 4, 6)));
        date = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time.toCharArray(), 6, 8)));
        hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time.toCharArray(), 8, 10)));
        minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time.toCharArray(), 10, 12)));
        second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time.toCharArray(), 12, 14)));
    }

    public String getRecordTime() {
        // Leaves out zero hours and zero minutes but always shows seconds. For example, 3725 s
        // gives "1h2m5s", 3605 s gives "1h5s", 65 s gives "1m5s" and 0 gives "0s".
        int hh = ecgTime / 3600;
        int mm = ecgTime % 3600 / 60;
        int ss = ecgTime % 3600 % 60;
        String h = String.valueOf(hh);
        String m = String.valueOf(mm);
        String s = String.valueOf(ss);
        String time = "";
        if (hh > 0) {
            time = time.concat(h.concat("h"));
        }
        if (mm > 0) {
            time = time.concat(m.concat("m"));
        }
        time = time.concat(s.concat("s"));
        return time;
    }

    /**
     * 记录开始的时间
     */
    public long getStartTimeInMillis() {
        // This parser is lenient (the default), so out-of-range parts roll over instead of failing
        // as they do in getFileNameLongTime. The text is read in the default time zone, and a
        // failure returns 0, the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(getFileCreateTime());
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getEndTimeInMillis() {
        // Adds ecgTime in milliseconds, e.g. 90 s adds 90000 ms. If the start fails to parse, the
        // end is only ecgTime after the epoch.
        return getStartTimeInMillis() + TimeUnit.SECONDS.toMillis(getEcgTime());
    }

    public String getEndTimeStr(String mask) {
        // mask is a SimpleDateFormat-style pattern, and the default time zone applies.
        return DateFormatUtils.format(new Date(getEndTimeInMillis()), mask);
    }

    public boolean isRecordInSameDay() {
        // Parses fileCreateTime twice, once for each end. Returns false when the recording runs
        // past midnight in the default calendar, e.g. a start at 23:59:00 with 120 s of recording.
        return DateUtils.isSameDay(new Date(getStartTimeInMillis()), new Date(getEndTimeInMillis()));
    }


}
