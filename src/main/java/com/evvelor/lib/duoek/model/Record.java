/*
 * Models one recorded ECG file as a Realm object that Gson can also fill from JSON. Persisted
 * values go through realmGet$/realmSet$ accessors. @Ignore fields hold per-instance state: the raw
 * bytes, the decoded waveforms, the JSON-only analysis data and the date parts. Raw bytes arrive
 * through parse or setData. parse checks the trailer magic, reads the CRC and the recording time,
 * and then shortens that time by the trailing filler samples that setFilterWaveData counts. The
 * date parts come from fixed character positions in fileName, so fileName must be set before parse
 * or any date method runs. The static helpers load detached copies scoped to the current device id
 * and upsert records.
 */
package com.evvelor.lib.duoek.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.evvelor.lib.duoek.model.analyse.FragmentListItem;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_evvelor_lib_duoek_model_RecordRealmProxyInterface;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.http.bean.BeanAIResult;
import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

public class Record extends RealmObject implements com_evvelor_lib_duoek_model_RecordRealmProxyInterface {

    public static final int READ = 1;
    public static final int UNREAD = 0;
    public static final int DELETED = 2;


    @SerializedName("fragmentList")
    @Ignore
    private List<FragmentListItem> fragmentList;
    /**
     * Both lookups compare this with Constant.getDeviceId(), so a record saved under another value
     * is not found by them.
     */
    private String UserID;


    public String getUserID() {
        return realmGet$UserID();
    }

    public void setUserID(String userID) {
        realmSet$UserID(userID);
    }

    /**
     * Like fragmentList, these four JSON-mapped analysis fields are not persisted and are lost
     * when the object is reloaded from Realm.
     */
    @SerializedName("LabelList")
    @Ignore private List<String> labelList;
    @SerializedName("PosList")
    @Ignore private List<Integer> posList;
    @SerializedName("LevelCode")
    @Ignore private int levelCode;
    @SerializedName("LevelDesc")
    @Ignore private String levelDesc;

    /**
     * State starts as "2", which is neither the "1" nor the "0" that isAnalysingPro and
     * hasAnalysedPro test. FamilyID starts empty, so hasFamilyID is false. The filter list starts
     * empty, so setFilterWaveData decodes instead of returning early.
     */
    public Record(){

        this.realmSet$State("2");
        this.realmSet$FamilyID("");
        this.filterWaveDataLength=0;
        this.realmSet$autoAnalysisState(2);
        this.realmSet$dataLengthType(1);
        this.realmSet$filterWaveDataList(new RealmList<Double>());

    }

    /**
     * Null until parse or setData runs; getWaveData, setFilterWaveData and everything built on
     * them need it set first.
     */
    public byte[] getData() {
        return data;
    }


    public void setRawER1Filename(String rawER1Filename) {
        this.realmSet$RawER1Filename(rawER1Filename);
    }



    /**
     * Matches on both file name and the current device id. It returns a detached copy made by
     * copyFromRealm, so the result stays usable after the Realm is closed here. It returns null
     * when nothing matches, and the Realm is closed on both paths.
     */
    public static Record getItemByFileName(String fileName) {
        Realm realm = Constant.getRealm();
        Record itemInDB = realm.where(Record.class)
                .equalTo("fileName", fileName)
                .equalTo("UserID", Constant.getDeviceId())
                .findFirst();
        if (itemInDB == null) {
            realm.close();
            return null;
        }
        Record result = realm.copyFromRealm(itemInDB);
        realm.close();
        return result;
    }


    /**
     * Splits whole seconds into hours, minutes and seconds, dropping zero hour and minute parts
     * but always keeping seconds. "3725" gives 1h2m5s, "3600" gives 1h0s and "5" gives 5s. A
     * non-numeric string throws NumberFormatException from Integer.valueOf.
     */
    public static String getEcgTimeBySeconds(String secondStr) {
        int seconds = Integer.valueOf(secondStr);
        int h = seconds /3600;
        int m = (seconds%3600)/60;
        int s = (seconds%3600)%60;

        String hh = String.valueOf(h);
        String mm = String.valueOf(m);
        String ss = String.valueOf(s);

        String result = "";
        if(h >0){
            result += hh+"h";
        }
        if(m >0){
            result += mm+"m";
        }
        result += ss+"s";

        return result;
    }

    /**
     * Upserts by the id primary key in a synchronous transaction on the calling thread. A managed
     * object only triggers the logged warning, so any changes to it must already have been made
     * inside a transaction.
     */
    public static void saveOrUpdate(Record record) {
        if (record.isManaged()) {
            LogUtils.e(Record.class, "a managed RealmObject is passed, make sure the modification to it before this method is with a Transaction");
        }
        LogUtils.i("record saved ", record.getFileName(), record.getId());
        Realm realm = Constant.getRealm();
        realm.executeTransaction(r -> r.insertOrUpdate(record));
        realm.close();
    }

    /**
     * Same upsert, but run as Realm's background transaction; this method returns before the write
     * finishes, and the Realm obtained here is closed in the success callback.
     */
    public static void saveOrUpdateAsync(Record record) {
        Realm realm = Constant.getRealm();
        realm.executeTransactionAsync(
                r -> r.insertOrUpdate(record),
                () -> realm.close()
        );
    }


    /**
     * Pattern for the 14 date digits that follow the one-character prefix of fileName;
     * getStartTimeInMillis formats and re-parses with it.
     */
    private static final String DATE_PATTERN_IN_ER1 = "yyyyMMddHHmmss";



    public String getIsUploadService() {
        return realmGet$IsUploadService();
    }

    public void setIsUploadService(String isUploadService) {
        this.realmSet$IsUploadService(isUploadService);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public String getFamilyID() {
        return realmGet$FamilyID();
    }

    public void setFamilyID(String familyID) {
        this.realmSet$FamilyID(familyID);
    }

    public String getFileID() {
        return realmGet$FileID();
    }

    public void setFileID(String fileID) {
        this.realmSet$FileID(fileID);
    }

    public String getFileUrl() {
        return realmGet$FileUrl();
    }

    public void setFileUrl(String fileUrl) {
        this.realmSet$FileUrl(fileUrl);
    }

    public String getTestID() {
        return realmGet$TestID();
    }

    public void setTestID(String testID) {
        this.realmSet$TestID(testID);
    }

    public String getCallback_Time() {
        return realmGet$Callback_Time();
    }

    public void setCallback_Time(String callback_Time) {
        this.realmSet$Callback_Time(callback_Time);
    }

    public String getDagnosis_Content() {
        return realmGet$Dagnosis_Content();
    }

    public void setDagnosis_Content(String dagnosis_Content) {
        this.realmSet$Dagnosis_Content(dagnosis_Content);
    }

    public String getWear_Id() {
        return realmGet$Wear_Id();
    }

    public void setWear_Id(String wear_Id) {
        this.realmSet$Wear_Id(wear_Id);
    }

    public String getIsShowAiResult() {
        return realmGet$IsShowAiResult();
    }

    public void setIsShowAiResult(String isShowAiResult) {
        this.realmSet$IsShowAiResult(isShowAiResult);
    }

    public String getAiResult() {
        return realmGet$AiResult();
    }

    public void setAiResult(String aiResult) {
        this.realmSet$AiResult(aiResult);
    }

    @Ignore
    private List<BeanAIResult> AiResultList;

    /**
     * Returns the stored list after passing it through RecordUtil.filterOutCode101, not the list
     * exactly as it was set.
     */
    public List<BeanAIResult> getAiResultList() {
        return RecordUtil.filterOutCode101(AiResultList);
    }

    public void setAiResultList(List<BeanAIResult> aiResultList) {
        AiResultList = aiResultList;
    }

    public String getER1FileUrl() {
        return realmGet$ER1FileUrl();
    }

    public void setER1FileUrl(String er1FileUrl) {
        this.realmSet$ER1FileUrl(er1FileUrl);
    }

    public String getHR() {
        return realmGet$HR();
    }

    public void setHR(String HR) {
        this.realmSet$HR(HR);
    }

    public String getAiSuggestion() {
        return realmGet$AiSuggestion();
    }

    public void setAiSuggestion(String aiSuggestion) {
        this.realmSet$AiSuggestion(aiSuggestion);
    }

    public String getAiDiagnosisCode() {
        return realmGet$AiDiagnosisCode();
    }

    public void setAiDiagnosisCode(String aiDiagnosisCode) {
        this.realmSet$AiDiagnosisCode(aiDiagnosisCode);
    }

    /**
     * The stored text goes through RecordUtil.identity, and hasAiDiagnose tests only this result
     * for null.
     */
    public String getAiDiagnosis() {
        return RecordUtil.identity(realmGet$AiDiagnosis());
    }

    public void setAiDiagnosis(String aiDiagnosis) {
        this.realmSet$AiDiagnosis(aiDiagnosis);
    }

    public String getTagsName() {
        return realmGet$TagsName();
    }

    public void setTagsName(String tagsName) {
        this.realmSet$TagsName(tagsName);
    }

    public String getSendTime() {
        return realmGet$SendTime();
    }

    public void setSendTime(String sendTime) {
        this.realmSet$SendTime(sendTime);
    }

    public String getEcgDataType() {
        return EcgDataType;
    }

    public void setEcgDataType(String ecgDataType) {
        EcgDataType = ecgDataType;
    }

    public String getState() {
        return realmGet$State();
    }

    public void setState(String state) {
        this.realmSet$State(state);
    }

    public String getOriginalFileName() {
        return realmGet$OriginalFileName();
    }

    public void setOriginalFileName(String originalFileName) {
        this.realmSet$OriginalFileName(originalFileName);
    }

    public int getRecordIsDeleted() {
        return realmGet$RecordIsDeleted();
    }

    public void setRecordIsDeleted(int deleted) {
        this.realmSet$RecordIsDeleted(deleted);
    }

    public String getECGTime() {
        return ECGTime;
    }

    public void setECGTime(String ECGTime) {
        this.ECGTime = ECGTime;
    }

    /**
     * The name must be one prefix character followed by digits; the suffix after PREFIX_LENGHT is
     * parsed as a long into startTime. startTime therefore holds the date digits as a number, not
     * epoch milliseconds. A null name throws NullPointerException, and a non-digit suffix throws
     * NumberFormatException after fileName has already been stored.
     */
    public void setFileName(String fileName) {
        this.realmSet$fileName(fileName);
        setStartTime(Long.parseLong(fileName.substring(PREFIX_LENGHT)));
    }

    //set startTime while if fileName of record is set
    private long startTime;

    /**
     * Returns the digit value set by setFileName; getStartTimeInMillis gives the real timestamp.
     */
    public long getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
    }

    public String getRawER1Filename() {
        return realmGet$RawER1Filename();
    }

    public String getFileVersion() {
        return realmGet$fileVersion();
    }

    public void setFileVersion(String fileVersion) {
        this.realmSet$fileVersion(fileVersion);
    }

    public int getRecordingTime() {
        return realmGet$recordingTime();
    }

    /**
     * Only the exact string "1" counts as uploaded; null or any other value gives false.
     */
    public boolean hasUploaded() {
        return "1".equals(getIsUploadService());
    }

    /**
     * Length of the single character before the date digits in fileName; setTime likewise starts
     * reading at index 1.
     */
    private static final int PREFIX_LENGHT = 1;

    /**
     * Validates a complete file image and, on success, keeps it as data and fills magic, dataCrc,
     * recordingTime and fileVersion. Every trailer value is little-endian, so recording-time bytes
     * 0x2C, 0x01, 0x00, 0x00 read as 300. fileName must already be set, because setTime reads it
     * at the end.
     */
    public boolean parse(byte[] data) {

        // File trailer: recording time (4 bytes) at length - 20, CRC16 (2 bytes) at length - 16,
        // magic (4 bytes) at the very end

        int length = data.length;
        // Under 30 bytes the 10-byte header skip and the 20-byte trailer offsets used below cannot
        // both fit; status 2 records the failure and nothing else changes.
        if (length < 30) {
            setStatus(2);
            LogUtils.i("文件大小错误");
            return false;
        }
        // Assembled lowest byte first from the last four bytes, and stored even when the check
        // below rejects it.
        this.realmSet$magic((data[length - 1] & 0xff) << 24 | (data[length - 2] & 0xff) << 16
                | (data[length - 3] & 0xff) << 8 | (data[length - 4] & 0xff));
        LogUtils.i("magic", this.realmGet$magic());
        // Only an exact match is accepted; any other value sets status 2 and returns false with
        // data left unset.
        if (this.realmGet$magic() == -1520827336) {
            // Must be assigned before setRealRecordingTime, which decodes samples through
            // getData().
            this.data = data;
            this.realmSet$dataCrc((data[length - 15] & 0xff) << 8 | (data[length - 16] & 0xff));
            this.realmSet$recordingTime((data[length - 17] & 0xff) << 24 | (data[length - 18] & 0xff) << 16
                    | (data[length - 19] & 0xff) << 8 | (data[length - 20] & 0xff));
            // Runs after the raw duration is stored, because it subtracts the trailing filler from
            // that value.
            this.setRealRecordingTime();
            // data[0] is a signed byte, so a first byte of 1 gives "V1" and values above 127 print
            // as negative numbers.
            this.realmSet$fileVersion("V" + data[0]);
            setTime();
            return true;
        } else {
            setStatus(2);
            LogUtils.i("文件标志错误");
            return false;
        }
    }

    public boolean isFileDownloaded() {
        return realmGet$fileDownloaded();
    }

    public void setFileDownloaded(boolean fileDownloaded) {
        this.realmSet$fileDownloaded(fileDownloaded);
    }

    @Ignore
    private byte[] waveData;

    /**
     * The compressed wave section runs from byte 10 up to the 20-byte trailer. The copy is cached,
     * so a later setData does not change it unless setWaveData replaces it.
     */
    public byte[] getWaveData() {
        if (waveData == null) {
            waveData = Arrays.copyOfRange(data, 10, data.length - 20);
        }
        return waveData;
    }

    @Ignore
    private int[] recordData;

    /**
     * Decompressed once through DataConvert.decompressEcg and then cached; setData does not clear
     * it.
     */
    public int[] getUncompressWaveData() {
        if (recordData == null)
            recordData = DataConvert.decompressEcg(getWaveData());
        return recordData;
    }

    @Ignore
    private byte[] data;

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Filled from fileName by setTime, and the last three also by getTime; they stay 0 until one
     * of those runs.
     */
    @Ignore
    private int year, month, date, hour, minute, second;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDate() {
        return date;
    }

    public int getHour() {
        return hour;
    }

    public int getSecond() {
        return second;
    }

    public int getMinute() {
        return minute;
    }

    @Required
    private RealmList<Double> filterWaveDataList;

    /**
     * Sized to data.length - 30, but only the first filterWaveDataLength entries are decoded
     * samples; the remainder stay 0.
     */
    @Ignore
    private short filterWaveData[];

    @Ignore
    private int filterWaveDataLength;


    /**
     * Decodes each byte after the 10-byte header with DataConvert.decodeDelta and keeps samples
     * unequal to the marker compared below. It then counts trailing 0x7FFF samples into
     * endNullValueCount and removes them from filterWaveDataLength. Example: 1000 kept samples
     * whose last 250 are 0x7FFF give length 750 and count 250.
     */
    public void setFilterWaveData() {
        Logger.debug(Record.class, "setFilterWaveData");
        // This early return also skips resetting endNullValueCount, so the count keeps its
        // previous value, which is 0 on a fresh object.
        if (realmGet$filterWaveDataList() != null && realmGet$filterWaveDataList().size() > 0) return;


        int length = getData().length - 30;
        filterWaveData = new short[length];
        DataConvert dataConvert = new DataConvert();

        endNullValueCount = 0;
        filterWaveDataLength = 0;

        for (int i = 0; i < length - 30; i++) {
            short filterData = dataConvert.decodeDelta(getData()[i + 10]);
            // The short is sign-extended to int before this comparison, so the value it drops is
            // Short.MIN_VALUE.
            if (filterData != 0xFFFF8000) {
                filterWaveData[filterWaveDataLength++] = filterData;
            }
        }

        // Walks backwards only while samples equal 0x7FFF; the first other value ends the trailing
        // run.
        for (int i = filterWaveDataLength - 1; i >= 0; i--) {
            if (filterWaveData[i] == 0x00007FFF) {
                endNullValueCount++;
            } else {
                break;
            }
        }

        filterWaveDataLength -= endNullValueCount;

        LogUtils.i("point length", filterWaveDataLength, endNullValueCount);

    }

    /**
     * Shortens recordingTime by the trailing filler, taking each 125 samples as one second and
     * removing one more second for any remainder. Example: 600 seconds with 300 filler samples
     * becomes 600 - 2 = 598, and the leftover 50 samples remove one more, giving 597.
     */
    private void setRealRecordingTime() {
        setFilterWaveData();
        int recordingTime = (endNullValueCount / 125);
        this.realmSet$recordingTime(this.realmGet$recordingTime() - recordingTime);
        //Get rid of the extra record
        if (endNullValueCount % 125 != 0) {
            this.realmSet$recordingTime(this.realmGet$recordingTime() - 1);
        }
        LogUtils.i("recordingTime", this.realmGet$recordingTime());
    }

    /**
     * Decodes lazily on first use, so data must already be set. If filterWaveDataList is
     * non-empty, the decode is skipped and this can still return null.
     */
    public short[] getFilterWaveData() {
        if (filterWaveData == null || filterWaveData.length <= 0) {
            setFilterWaveData();
        }
        return filterWaveData;
    }




    /**
     * Same lazy decode; returns how many leading entries of getFilterWaveData are real samples.
     */
    public int getFilterWaveDataLength() {
        if (filterWaveData == null || filterWaveData.length <= 0) {
            setFilterWaveData();
        }
        return filterWaveDataLength;
    }



    public static final String RECORD_ID = "recordId";

    /**
     * insertOrUpdate uses this key to choose between inserting and updating; neither lookup by
     * file name reads it.
     */
    @PrimaryKey
    private int id;




    public int getMagic() {
        return realmGet$magic();
    }

    public void setMagic(int magic) {
        this.realmSet$magic(magic);
    }

    private int transN(int value) {
        return value;
    }

    @Ignore
    private boolean isSelected;





    /**
     * Start plus recordingTime seconds, so a 597-second record ends 597000 ms after its start.
     */
    public long getEndTimeInMillis() {
        return getStartTimeInMillis() + TimeUnit.SECONDS.toMillis(getRecordingTime());
    }

    /**
     * Caps the window at 300 seconds after start. A 120-second record returns its own end, and a
     * 900-second record returns start plus 300000 ms.
     */
    public long getFiveTimeInMillis() {
        long fiveTimeInMillis = getStartTimeInMillis() + TimeUnit.SECONDS.toMillis(300);
        long endTime = getEndTimeInMillis();
        return Math.min(fiveTimeInMillis, endTime);
    }
    /**
     * Formats the date parts with DATE_PATTERN_IN_ER1 and parses them back in the default time
     * zone. A parse failure yields 0 (epoch zero) instead of an exception, but a null fileName
     * still throws from setTime.
     */
    public long getStartTimeInMillis() {

        String pattern = DATE_PATTERN_IN_ER1;
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
        try {
            Date date = dateFormat.parse(getDateStr(pattern));
            return date != null ? date.getTime() : 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    /**
     * Compares calendar days of start and end in the default time zone, so a record running past
     * midnight returns false.
     */
    public boolean isRecordInSameDay() {
        return DateUtils.isSameDay(new Date(getStartTimeInMillis()), new Date(getEndTimeInMillis()));
    }

    public String getEndTimeStr(String pattern) {
        return DateFormatUtils.format(new Date(getEndTimeInMillis()), pattern);
    }

    public String getFiveTimeStr(String pattern) {
        return DateFormatUtils.format(new Date(getFiveTimeInMillis()), pattern);
    }

    /**
     * The leading space is part of the pattern and appears in the output.
     */
    public String getDateStr() {

        return getDateStr(" MMM dd, yyyy");
    }

    /**
     * Recomputes the date parts from fileName on every call before formatting, so the fields
     * always match the current name.
     */
    public String getDateStr(String pattern) {
        setTime();
        return DateConvert.formatDate(year, month, date, hour, minute, second, pattern);
    }

    public Date getCurrentDate() {
        setTime();
        return DateConvert.createDate(year, month, date, hour, minute, second);
    }

    public String getDateStr(String pattern, Locale locale) {
        setTime();
        return DateConvert.formatDateLocale(year, month, date, hour, minute, second, pattern, locale);
    }

    @Ignore
    private int count;

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * Trailing 0x7FFF samples found by the last full decode; setRealRecordingTime converts it to
     * seconds.
     */
    @Ignore
    private int endNullValueCount;

    public String getYocalyReport() {
        return realmGet$yocalyReport();
    }

    public void setYocalyReport(String yocalyReport) {
        this.realmSet$yocalyReport(yocalyReport);
    }

    public String getPdfUrl() {
        return realmGet$pdfUrl();
    }

    public void setPdfUrl(String pdfUrl) {
        this.realmSet$pdfUrl(pdfUrl);
    }

    /**
     * Zero-pads each part to at least two digits: 3725 seconds gives "01:02:05" and 59 gives
     * "00:00:59"; 100 hours or more print in full.
     */
    public String getHomeRecordTime() {
        int h = this.realmGet$recordingTime() / 3600;
        int m = (this.realmGet$recordingTime() % 3600) / 60;
        int s = (this.realmGet$recordingTime() % 3600) % 60;

        String hh = String.valueOf(h);
        if (h < 10){
            hh = "0"+hh;
        }
        String mm = String.valueOf(m);
        if (m < 10){
            mm = "0"+mm;
        }
        String ss = String.valueOf(s);
        if (s < 10){
            ss = "0"+ss;
        }

        String result = hh+":";
        result += mm+":";
        result += ss;

        return result;
    }

    /**
     * Same compact format as getEcgTimeBySeconds, but fed from recordingTime instead of a string.
     */
    public String getRecordTime() {
        int h = this.realmGet$recordingTime()  / 3600;
        int m = (this.realmGet$recordingTime() % 3600) / 60;
        int s = (this.realmGet$recordingTime() % 3600) % 60;

        String hh = String.valueOf(h);
        String mm = String.valueOf(m);
        String ss = String.valueOf(s);

        String result = "";
        if(h >0){
            result += hh+"h";
        }
        if(m >0){
            result += mm+"m";
        }
        result += ss+"s";

        return result;
    }

    public String getEventMarker() {
        return realmGet$eventMarker();
    }

    public void setEventMarker(String eventMarker) {
        this.realmSet$eventMarker(eventMarker);
    }

    public void setPosList(List<Integer> posList) {
        this.posList = posList;
    }

    public void setLevelCode(int levelCode) {
        this.levelCode = levelCode;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public List<Integer> getPosList() {
        return posList;
    }

    public int getLevelCode() {
        return levelCode;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public void setNote(int note) {
        this.realmSet$note(note);
    }

    public int getNote() {
        return realmGet$note();
    }

    public void setEcgExecuteId(String ecgExecuteId) {
        this.realmSet$ecgExecuteId(ecgExecuteId);
    }

    public String getEcgExecuteId() {
        return realmGet$ecgExecuteId();
    }

    public boolean isUploading() {
        return realmGet$isUploading();
    }

    public void setUploading(boolean upload) {
        this.realmSet$isUploading(upload);
    }

    /**
     * Only IsShowAiResult equal to "1" counts here; this is independent of the State checks below.
     */
    public boolean hasAnalysed() {
        return "1".equals(this.realmGet$IsShowAiResult());
    }

    public boolean hasFamilyID() {
        return !TextUtils.isEmpty(realmGet$FamilyID());
    }

    public void setAnalysis(Analysis analysis) {
        this.realmSet$analysis(analysis);
    }

    public Analysis getAnalysis() {
        return realmGet$analysis();
    }

    public void setAutoAnalysisState(int autoAnalysisState) {
        this.realmSet$autoAnalysisState(autoAnalysisState);
    }

    public int getAutoAnalysisState() {
        return this.realmGet$autoAnalysisState();
    }

    public void setDataLengthType(int dataLengthType) {
        this.realmSet$dataLengthType(dataLengthType);
    }

    /**
     * True only for State "1"; hasAnalysedPro is true only for "0", and the constructor default
     * "2" makes both false.
     */
    public boolean isAnalysingPro(){
        return "1".equals(realmGet$State());
    }
    public boolean hasAnalysedPro(){
        return "0".equals(realmGet$State());
    }

    /**
     * Not persisted; parse sets it to 2 on a rejected file, and no other shown path changes it.
     */
    @Ignore
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return this.realmGet$result();
    }

    public void setResult(int result) {
        this.realmSet$result(result);
    }

    public int getDataCrc() {
        return this.realmGet$dataCrc();
    }

    public void setDataCrc(int dataCrc) {
        this.realmSet$dataCrc(dataCrc);
    }

    /**
     * A null or empty AiResult string counts as no result.
     */
    public boolean hasAiResult(){
        return !TextUtils.isEmpty(getAiResult());
    }

    public boolean hasAiDiagnose(){
        return getAiDiagnosis() != null;
    }

    public int getDataLengthType() {
        return this.realmGet$dataLengthType();
    }

    public void setFragmentList(List<FragmentListItem> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public List<FragmentListItem> getFragmentList() {
        return fragmentList;
    }


    public DeviceInfo getDeviceInfo() {
        return this.realmGet$deviceInfo();
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.realmSet$deviceInfo(deviceInfo);
    }

    /**
     * Reads hour, minute and second from fileName indexes 9-10, 11-12 and 13-14 into the fields,
     * stripping a leading zero before parsing. It returns the original two-digit texts joined by
     * colons, so hour 9 comes back as "09" while the field holds 9. Year, month and date are left
     * unchanged.
     */
    public String getTime() {
        char[] timeArray = realmGet$fileName().toCharArray();
        String h = String.valueOf(Arrays.copyOfRange(timeArray, 9, 11));
        if (h.startsWith("0")) {
            hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeArray, 10, 11)));
        } else {
            hour = Integer.valueOf(h);
        }
        String i = String.valueOf(Arrays.copyOfRange(timeArray, 11, 13));
        if (i.startsWith("0")) {
            minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeArray, 12, 13)));
        } else {
            minute = Integer.valueOf(i);
        }
        String s = String.valueOf(Arrays.copyOfRange(timeArray, 13, 15));
        if (s.startsWith("0")) {
            this.second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeArray, 14, 15)));
        } else {
            this.second = Integer.valueOf(s);
        }
        return h + ":" + i + ":" + s;
    }

    /**
     * Splits fileName by fixed index: year 1-4, month 5-6, day 7-8, hour 9-10, minute 11-12 and
     * second 13-14. A name shorter than 15 characters makes this throw, as does a null fileName.
     */
    public void setTime() {
        char[] timeArray = realmGet$fileName().toCharArray();
        this.year = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeArray, 1, 5)));
        this.month = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeArray, 5, 7)));
        this.date = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeArray, 7, 9)));
        this.hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeArray, 9, 11)));
        this.minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeArray, 11, 13)));
        this.second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeArray, 13, 15)));
    }

    /**
     * Takes no file name and matches on the current device id only. It returns a detached copy of
     * the last element of the unsorted results, or null when none exist, closing the Realm on both
     * paths.
     */
    public static Record getItemByFileName() {

        Realm realm = Constant.getRealm();
        RealmResults<Record> list = realm.where(Record.class)
                .equalTo("UserID", Constant.getDeviceId())
                .findAll();
        Record itemInDB = list.isEmpty() ? null : list.last();
        if (itemInDB == null) {
            realm.close();
            return null;
        }
        Record result = realm.copyFromRealm(itemInDB);
        realm.close();
        return result;
    }

    /**
     * Replaces the cached compressed section that getWaveData would otherwise copy out of data.
     */
    public void setWaveData(byte[] waveData) {
        this.waveData = waveData;
    }

    public void setRecordingTime(int time) {
        this.realmSet$recordingTime(time);
    }


    /**
     * On an unmanaged object these accessors only touch the fields. For a managed object, Realm's
     * generated proxy overrides them to read and write the database, which is why the getters
     * above call them rather than the fields.
     */
    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public void realmSet$fileName(String value) {
        fileName = value;
    }

    @Override
    public String realmGet$FamilyID() {
        return FamilyID;
    }

    @Override
    public void realmSet$FamilyID(String value) {
        FamilyID = value;
    }

    @Override
    public String realmGet$FileID() {
        return FileID;
    }

    @Override
    public void realmSet$FileID(String value) {
        FileID = value;
    }

    @Override
    public String realmGet$FileUrl() {
        return FileUrl;
    }

    @Override
    public void realmSet$FileUrl(String value) {
        FileUrl = value;
    }

    @Override
    public String realmGet$TestID() {
        return TestID;
    }

    @Override
    public void realmSet$TestID(String value) {
        TestID = value;
    }

    @Override
    public String realmGet$Callback_Time() {
        return Callback_Time;
    }

    @Override
    public void realmSet$Callback_Time(String value) {
        Callback_Time = value;
    }

    @Override
    public String realmGet$Dagnosis_Content() {
        return Dagnosis_Content;
    }

    @Override
    public void realmSet$Dagnosis_Content(String value) {
        Dagnosis_Content = value;
    }

    @Override
    public String realmGet$Wear_Id() {
        return Wear_Id;
    }

    @Override
    public void realmSet$Wear_Id(String value) {
        Wear_Id = value;
    }

    @Override
    public String realmGet$UserID() {
        return UserID;
    }

    @Override
    public void realmSet$UserID(String value) {
        UserID = value;
    }

    @Override
    public String realmGet$IsShowAiResult() {
        return IsShowAiResult;
    }

    @Override
    public void realmSet$IsShowAiResult(String value) {
        IsShowAiResult = value;
    }

    @Override
    public String realmGet$IsUploadService() {
        return IsUploadService;
    }

    @Override
    public void realmSet$IsUploadService(String value) {
        IsUploadService = value;
    }

    @Override
    public String realmGet$AiResult() {
        return AiResult;
    }

    @Override
    public void realmSet$AiResult(String value) {
        AiResult = value;
    }

    @Override
    public String realmGet$ER1FileUrl() {
        return ER1FileUrl;
    }

    @Override
    public void realmSet$ER1FileUrl(String value) {
        ER1FileUrl = value;
    }

    @Override
    public String realmGet$HR() {
        return HR;
    }

    @Override
    public void realmSet$HR(String value) {
        HR = value;
    }

    @Override
    public String realmGet$AiSuggestion() {
        return AiSuggestion;
    }

    @Override
    public void realmSet$AiSuggestion(String value) {
        AiSuggestion = value;
    }

    @Override
    public String realmGet$AiDiagnosisCode() {
        return AiDiagnosisCode;
    }

    @Override
    public void realmSet$AiDiagnosisCode(String value) {
        AiDiagnosisCode = value;
    }

    @Override
    public String realmGet$AiDiagnosis() {
        return AiDiagnosis;
    }

    @Override
    public void realmSet$AiDiagnosis(String value) {
        AiDiagnosis = value;
    }

    @Override
    public String realmGet$TagsName() {
        return TagsName;
    }

    @Override
    public void realmSet$TagsName(String value) {
        TagsName = value;
    }

    @Override
    public String realmGet$SendTime() {
        return SendTime;
    }

    @Override
    public void realmSet$SendTime(String value) {
        SendTime = value;
    }

    @Override
    public String realmGet$State() {
        return State;
    }

    @Override
    public void realmSet$State(String value) {
        State = value;
    }

    @Override
    public String realmGet$OriginalFileName() {
        return OriginalFileName;
    }

    @Override
    public void realmSet$OriginalFileName(String value) {
        OriginalFileName = value;
    }

    @Override
    public int realmGet$RecordIsDeleted() {
        return RecordIsDeleted;
    }

    @Override
    public void realmSet$RecordIsDeleted(int value) {
        RecordIsDeleted = value;
    }

    @Override
    public String realmGet$fileVersion() {
        return fileVersion;
    }

    @Override
    public void realmSet$fileVersion(String value) {
        fileVersion = value;
    }

    @Override
    public String realmGet$RawER1Filename() {
        return RawER1Filename;
    }

    @Override
    public void realmSet$RawER1Filename(String value) {
        RawER1Filename = value;
    }

    @Override
    public int realmGet$note() {
        return note;
    }

    @Override
    public void realmSet$note(int value) {
        note = value;
    }

    @Override
    public boolean realmGet$isUploading() {
        return isUploading;
    }

    @Override
    public void realmSet$isUploading(boolean value) {
        isUploading = value;
    }

    @Override
    public boolean realmGet$fileDownloaded() {
        return fileDownloaded;
    }

    @Override
    public void realmSet$fileDownloaded(boolean value) {
        fileDownloaded = value;
    }

    @Override
    public int realmGet$recordingTime() {
        return recordingTime;
    }

    @Override
    public void realmSet$recordingTime(int value) {
        recordingTime = value;
    }



    /**
     * Raw RealmList, as declared by the proxy interface; the field itself holds Doubles.
     */
    @Override
    public RealmList realmGet$filterWaveDataList() {
        return filterWaveDataList;
    }

    @Override
    public void realmSet$filterWaveDataList(RealmList value) {
        filterWaveDataList = value;
    }

    @Override
    public int realmGet$autoAnalysisState() {
        return autoAnalysisState;
    }

    @Override
    public void realmSet$autoAnalysisState(int value) {
        autoAnalysisState = value;
    }

    @Override
    public Analysis realmGet$analysis() {
        return analysis;
    }

    @Override
    public void realmSet$analysis(Analysis value) {
        analysis = value;
    }

    @Override
    public int realmGet$dataLengthType() {
        return dataLengthType;
    }

    @Override
    public void realmSet$dataLengthType(int value) {
        dataLengthType = value;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public String realmGet$ecgExecuteId() {
        return ecgExecuteId;
    }

    @Override
    public void realmSet$ecgExecuteId(String value) {
        ecgExecuteId = value;
    }

    @Override
    public DeviceInfo realmGet$deviceInfo() {
        return deviceInfo;
    }

    @Override
    public void realmSet$deviceInfo(DeviceInfo value) {
        deviceInfo = value;
    }

    @Override
    public int realmGet$magic() {
        return magic;
    }

    @Override
    public void realmSet$magic(int value) {
        magic = value;
    }

    @Override
    public int realmGet$result() {
        return result;
    }

    @Override
    public void realmSet$result(int value) {
        result = value;
    }

    @Override
    public int realmGet$dataCrc() {
        return dataCrc;
    }

    @Override
    public void realmSet$dataCrc(int value) {
        dataCrc = value;
    }

    /**
     * Persisted flag read by isFileDownloaded and written by setFileDownloaded.
     */
    private boolean fileDownloaded;

    @Override
    public String realmGet$yocalyReport() {
        return yocalyReport;
    }

    @Override
    public void realmSet$yocalyReport(String value) {
        yocalyReport = value;
    }

    @Override
    public String realmGet$pdfUrl() {
        return pdfUrl;
    }

    @Override
    public void realmSet$pdfUrl(String value) {
        pdfUrl = value;
    }

    @Override
    public String realmGet$eventMarker() {
        return eventMarker;
    }

    @Override
    public void realmSet$eventMarker(String value) {
        eventMarker = value;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$startTime(long value) {
        startTime = value;
    }

    /**
     * Persisted name, expected to be one prefix character followed by the date digits that setTime
     * and setFileName read.
     */
    private String fileName;

    private String FamilyID;

    private String FileID;

    private String FileUrl;

    private String TestID;

    private String Callback_Time;

    private String Dagnosis_Content;

    private String Wear_Id;

    private String IsShowAiResult;

    /**
     * hasUploaded treats only "1" as uploaded.
     */
    private String IsUploadService;

    private String AiResult;

    private String ER1FileUrl;

    private String HR;

    private String AiSuggestion;

    private String AiDiagnosisCode;

    private String AiDiagnosis;

    private String TagsName;

    private String SendTime;

    /**
     * The constructor sets "2", and the State checks test for "1" and "0".
     */
    private String State;

    private String OriginalFileName;

    private int RecordIsDeleted;

    @Ignore
    private String EcgDataType;

    @Ignore
    private String ECGTime;


    private String fileVersion;

    private String RawER1Filename;

    /**
     * Magic read from the file trailer; parse compares it with its constant.
     */
    private int magic;

    private int note;

    private boolean isUploading;

    /**
     * Duration in seconds, first read from the trailer and then reduced by setRealRecordingTime.
     */
    private int recordingTime;

    private int autoAnalysisState;

    private Analysis analysis;

    private int dataLengthType;

    private String ecgExecuteId;

    private DeviceInfo deviceInfo;

    private int result;

    /**
     * 16-bit value read little-endian from bytes length-16 and length-15 of the trailer.
     */
    private int dataCrc;

    private String yocalyReport;
    private String pdfUrl;
    private String eventMarker;
}
