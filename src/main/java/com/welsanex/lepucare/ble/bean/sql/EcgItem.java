/*
 * Holds one ECG recording as a LitePal database row that can also travel between Android
 * components as a Parcelable. The static helpers find, count, save and delete rows. The row's
 * OriginalFileName is the key for all of this: it is the unique column, the match condition for
 * saveOrUpdate, and the sole basis of equals and hashCode. Fields marked ignore exist only in
 * memory and in the parcel. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.welsanex.lepucare.ble.bean.sql;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import timber.log.Timber;

/**
 * Extending LitePalSupport gives the instance its own save methods. Implementing Parcelable lets
 * the whole record, including non-persisted display fields, pass through an Intent or Bundle.
 */
public class EcgItem extends LitePalSupport implements Parcelable
{
    /**
     * The column default applies only to rows the database fills itself. A freshly constructed
     * object starts as false until set.
     */
    @Column(defaultValue = "1")
    public boolean fileDownloaded;

    /**
     * Gain is kept as text and defaults to "2000". setWaveParams changes it together with the rate
     * and persists both at once.
     */
    public String currentWaveGain = "2000";

    /**
     * The display height is excluded from the table, so it resets to 10 after a reload from the
     * database. It survives a parcel round trip because writeToParcel includes it.
     */
    @Column(ignore = true)
    public float mvHeight = 10;

    /**
     * The speed works the same way as mvHeight: it is not stored in the table but is carried in
     * the parcel, and it defaults to 25.
     */
    @Column(ignore = true)
    public float speed = 25;


    @Column(defaultValue = "2")
    private int state = 2;

    @Column(defaultValue = "-1")
    private int autoAnalysisState = 2;

    @Column(defaultValue = "1")
    public int dataLengthType = 1;
    /**
     * The id is boxed so that "no id" can be represented. getId turns null into 0, and the parcel
     * marks null with a leading zero byte.
     */
    private Long id;
    private String UserID;
    private int flag;
    private String dataFrom;
    private int seqStart;
    private int seqEnd;
    private String dataYmd;
    private int syncSeq;
    private String watchEcgTime;
    private int RecordIsDeleted;

    public String FileID;
    public String FileUrl;
    public String MeasureTime;
    public String FamilyID;
    public String EcgDataType;
    public String currentWaveRate;
    public String AiResult;
    public String AiDiagnosis;
    public String SendTime;
    /**
     * The unique constraint backs the file-name key. saveOrUpdate, getItemByFileName, equals and
     * hashCode all identify a record by this value.
     */
    @Column(unique = true)
    public String OriginalFileName;
    public String TagsName;
    public String HR;
    public String AiSuggestion;
    public String IsShowAiResult;
    /**
     * The samples are not persisted and must be reloaded or set after a database read. A null
     * array round-trips through the parcel as null.
     */
    @Column(ignore = true)
    public float[] leadData;
    public String IsUploadService;
    public String TestID;
    @Column(ignore = true)
    public boolean isSelected;//用于记录是否选中状态

    /**
     * The list is neither persisted nor written to the parcel, so it is always null on an item
     * rebuilt from either source.
     */
    @Column(ignore = true)
    public List<BeanAIResult> AiResultList;

    private long time;

    private String yocalyReport;//自动分析文本

    private String Dagnosis_Content;//人工分析文本

    private String pdfUrl;//pdf链接

    public EcgItem() {
    }

    /**
     * The boxed overload can clear the id to null. The primitive overload below always stores a
     * value.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setId(long aLong) {
        id = aLong;
    }

    /**
     * Deletes by getId. If an item has a null id, this asks LitePal to delete id 0.
     */
    public static void deleteEcg(EcgItem ecgItem) {
        LitePal.delete(EcgItem.class, ecgItem.getId());
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Each read must match the write at the same position in writeToParcel. Adding, removing or
     * reordering a field on one side only shifts every later value. The first byte tells whether a
     * long id follows.
     */
    public EcgItem(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        UserID = in.readString();
        flag = in.readInt();
        dataFrom = in.readString();
        seqStart = in.readInt();
        seqEnd = in.readInt();
        dataYmd = in.readString();
        syncSeq = in.readInt();
        FileID = in.readString();
        FileUrl = in.readString();
        MeasureTime = in.readString();
        currentWaveGain = in.readString();
        FamilyID = in.readString();
        EcgDataType = in.readString();
        currentWaveRate = in.readString();
        AiResult = in.readString();
        AiDiagnosis = in.readString();
        SendTime = in.readString();
        OriginalFileName = in.readString();
        TagsName = in.readString();
        HR = in.readString();
        AiSuggestion = in.readString();
        IsShowAiResult = in.readString();
        leadData = in.createFloatArray();
        IsUploadService = in.readString();
        TestID = in.readString();
        // Booleans travel as a single byte, and any non-zero byte reads as true.
        isSelected = in.readByte() != 0;
        mvHeight = in.readFloat();
        speed = in.readFloat();
        time = in.readLong();
        yocalyReport = in.readString();
        state = in.readInt();
        pdfUrl = in.readString();
        autoAnalysisState = in.readInt();
        dataLengthType = in.readInt();
        Dagnosis_Content = in.readString();
        fileDownloaded = in.readByte() != 0;
        watchEcgTime = in.readString();
        RecordIsDeleted = in.readInt();
    }

    public int getState() {
        return state;
    }

    public int getAutoAnalysisState() {
        return autoAnalysisState;
    }

    public void setAutoAnalysisState(int i) {
        this.autoAnalysisState = i;
    }

    /**
     * Android uses this factory to rebuild items and arrays of items from a Parcel.
     */
    public static final Creator<EcgItem> CREATOR = new Creator<EcgItem>() {
        @Override
        public EcgItem createFromParcel(Parcel in) {
            return new EcgItem(in);
        }

        @Override
        public EcgItem[] newArray(int size) {
            return new EcgItem[size];
        }
    };

    public static Parcelable.Creator<EcgItem> getCREATOR() {
        return CREATOR;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long a) {
        this.time = a;
    }

    public String getWatchEcgTime() {
        return watchEcgTime;
    }

    public void setWatchEcgTime(String watchEcgTime) {
        this.watchEcgTime = watchEcgTime;
    }

    public String getYocalyReport() {
        return yocalyReport;
    }

    public void setYocalyReport(String yocalyReport) {
        this.yocalyReport = yocalyReport;
    }

    public String getDagnosis_Content() {
        return Dagnosis_Content;
    }

    public void setDagnosis_Content(String dagnosis_content) {
        Dagnosis_Content = dagnosis_content;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setMvHeight(float mvHeight) {
        this.mvHeight = mvHeight;
    }


    public float getMvHeight() {
        return mvHeight;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * A null id is reported as 0, so callers never unbox null. It also means 0 cannot be told
     * apart from an unset id.
     */
    public long getId() {
        return id == null ? 0 : id;
    }

    /**
     * Only the exact string "1" counts as uploaded. A null or any other value gives false.
     */
    public boolean hasUploaded() {
        return ("1").equals(this.getIsUploadService());
    }

    /**
     * Because getEcgDataType substitutes "1" for an empty type, an item with no type never counts
     * here.
     */
    public boolean isFatScaleItem() {
        return "2".equals(getEcgDataType());
    }


    /**
     * The hash uses only the file name, which keeps it consistent with equals. OriginalFileName
     * must be non-null before the item is put into a hash-based collection, because the name is
     * dereferenced here.
     */
    @Override
    public int hashCode() {
        return OriginalFileName.hashCode();
    }

    /**
     * Two items with the same file name are equal even when every other field differs. This
     * mirrors the unique column, so a list's contains or remove finds the stored copy of a freshly
     * parsed item.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof EcgItem))
            return false;

        EcgItem other = (EcgItem) obj;
        // The receiver's name is dereferenced, so this item's OriginalFileName must be set. The
        // other item's name may be null, which simply gives false.
        if (this.OriginalFileName.equals(other.OriginalFileName)) {
            return true;
        }

        return false;
    }

    public int getRecordIsDeleted() {
        return RecordIsDeleted;
    }

    public void setRecordIsDeleted(int RecordIsDeleted) {
        this.RecordIsDeleted = RecordIsDeleted;
    }

    public List<BeanAIResult> getAiResultList() {
        return AiResultList;
    }

    public void setAiResultList(List<BeanAIResult> aiResultList) {
        this.AiResultList = aiResultList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTestID() {
        return TestID;
    }

    public void setTestID(String testID) {
        TestID = testID;
    }


    public float[] getLeadData() {
        return leadData;
    }

    public void setLeadData(float[] leadData) {
        this.leadData = leadData;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public int getSeqStart() {
        return seqStart;
    }

    public void setSeqStart(int seqStart) {
        this.seqStart = seqStart;
    }

    public int getSeqEnd() {
        return seqEnd;
    }

    public void setSeqEnd(int seqEnd) {
        this.seqEnd = seqEnd;
    }

    public String getDataYmd() {
        return dataYmd;
    }

    public void setDataYmd(String dataYmd) {
        this.dataYmd = dataYmd;
    }

    public int getSyncSeq() {
        return syncSeq;
    }

    public void setSyncSeq(int syncSeq) {
        this.syncSeq = syncSeq;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public int getDataLengthType() {
        return dataLengthType;
    }

    public void setDataLengthType(int dataLengthType) {
        this.dataLengthType = dataLengthType;
    }

    public String getFileID() {
        return FileID;
    }

    public void setFileID(String fileID) {
        FileID = fileID;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public String getMeasureTime() {
        return MeasureTime;
    }

    public void setMeasureTime(String measureTime) {
        MeasureTime = measureTime;
    }

    public String getCurrentWaveGain() {
        return currentWaveGain;
    }

    public void setCurrentWaveGain(String currentWaveGain) {
        this.currentWaveGain = currentWaveGain;
    }

    public String getFamilyID() {
        return FamilyID;
    }

    public void setFamilyID(String familyID) {
        FamilyID = familyID;
    }

    /**
     * A null or empty stored type reads back as "1". Every type comparison in this class
     * (isFatScaleItem, getEcgFileName, getWatchItemsCount) therefore treats a missing type as "1".
     */
    public String getEcgDataType() {
        return StringUtils.isEmpty(EcgDataType) ? "1" : EcgDataType;
    }

    public void setEcgDataType(String ecgDataType) {
        EcgDataType = ecgDataType;
    }

    public String getCurrentWaveRate() {
        return currentWaveRate;
    }

    public void setCurrentWaveRate(String currentWaveRate) {
        this.currentWaveRate = currentWaveRate;
    }

    public boolean isFileDownloaded() {
        return fileDownloaded;
    }

    public void setFileDownloaded(boolean fileDownloaded) {
        this.fileDownloaded = fileDownloaded;
    }


    /**
     * The argument order is rate then gain, the reverse of the assignment order below. The call
     * goes to the static saveOrUpdate, so the row is written immediately, matched by
     * OriginalFileName.
     */
    public void setWaveParams(String rate, String gain) {
        this.currentWaveGain = gain;
        this.currentWaveRate = rate;
        saveOrUpdate(this);
    }

    public String getAiResult() {
        return AiResult;
    }

    public void setAiResult(String aiResult) {
        AiResult = aiResult;
    }

    public String getAiDiagnosis() {
        return AiDiagnosis;
    }

    public void setAiDiagnosis(String aiDiagnosis) {
        AiDiagnosis = aiDiagnosis;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        OriginalFileName = originalFileName;
    }

    public String getTagsName() {
        return TagsName;
    }

    public void setTagsName(String tagsName) {
        TagsName = tagsName;
    }

    public String getHR() {
        return HR;
    }

    public void setHR(String HR) {
        this.HR = HR;
    }

    public String getAiSuggestion() {
        return AiSuggestion;
    }

    public void setAiSuggestion(String aiSuggestion) {
        AiSuggestion = aiSuggestion;
    }

    public String getIsShowAiResult() {
        return IsShowAiResult;
    }

    public void setIsShowAiResult(String isShowAiResult) {
        IsShowAiResult = isShowAiResult;
    }

    public String getIsUploadService() {
        return IsUploadService;
    }

    public void setIsUploadService(String isUploadService) {
        IsUploadService = isUploadService;
    }


    /**
     * Returns the single row with this file name, or null when none exists.
     */
    public static EcgItem getItemByFileName(String originalFileName) {

        EcgItem items = LitePal.where("OriginalFileName=?",
                originalFileName).findFirst(EcgItem.class);
        return items;
    }


    /**
     * Matches rows whose UserID equals addr and whose MeasureTime text starts with date. The
     * appended % makes this a prefix match, so a shorter prefix covers a wider span. Any % or _
     * inside date also acts as a wildcard.
     */
    public static int getItemsCount(String addr, String date) {
        int count = LitePal.where("UserID=? and MeasureTime  like ?", addr,
                date + "%").count(EcgItem.class);
        return count;

    }

    @Override
    public String toString() {
        return "EcgItem{" +
                "id=" + id +
                ", UserID='" + UserID + '\'' +
                ", flag=" + flag +
                ", dataFrom='" + dataFrom + '\'' +
                ", seqStart=" + seqStart +
                ", time=" + time +
                ", seqEnd=" + seqEnd +
                ", dataYmd='" + dataYmd + '\'' +
                ", syncSeq=" + syncSeq +
                ", watchEcgTime='" + watchEcgTime + '\'' +
                ", RecordIsDeleted=" + RecordIsDeleted +
                ", FileID='" + FileID + '\'' +
                ", FileUrl='" + FileUrl + '\'' +
                ", MeasureTime='" + MeasureTime + '\'' +
                ", currentWaveGain='" + currentWaveGain + '\'' +
                ", FamilyID='" + FamilyID + '\'' +
                ", EcgDataType='" + EcgDataType + '\'' +
                ", currentWaveRate='" + currentWaveRate + '\'' +
                ", fileDownloaded=" + fileDownloaded +
                ", AiResult='" + AiResult + '\'' +
                ", AiDiagnosis='" + AiDiagnosis + '\'' +
                ", SendTime='" + SendTime + '\'' +
                ", OriginalFileName='" + OriginalFileName + '\'' +
                ", TagsName='" + TagsName + '\'' +
                ", HR='" + HR + '\'' +
                ", AiSuggestion='" + AiSuggestion + '\'' +
                ", IsShowAiResult='" + IsShowAiResult + '\'' +
                ", leadData=" + Arrays.toString(leadData) +
                ", IsUploadService='" + IsUploadService + '\'' +
                ", TestID='" + TestID + '\'' +
                ", isSelected=" + isSelected +
                ", AiResultList=" + AiResultList +
                ", mvHeight=" + mvHeight +
                ", speed=" + speed +
                ", yocalyReport='" + yocalyReport + '\'' +
                ", Dagnosis_Content='" + Dagnosis_Content + '\'' +
                ", state=" + state +
                ", pdfUrl='" + pdfUrl + '\'' +
                ", autoAnalysisState=" + autoAnalysisState +
                ", dataLengthType=" + dataLengthType +
                '}';
    }

    /**
     * Builds a text file name from the measure time, with spaces and colons turned into hyphens.
     * For example, a measure time "A B:C" for user U gives "ecg-A-B-C-U.txt". For the fat-scale
     * type, FamilyID is appended as well: "ecg-A-B-C-U-F.txt". A null MeasureTime throws.
     */
    public static String getEcgFileName(EcgItem item) {
        if (EcgDataTypeEnum.S1_FAT_SCALE.getType().equals(item.getEcgDataType())) {
            return "ecg-" + item.getMeasureTime().replace(" ", "-").replace(":", "-") + "-"
                    + item.UserID + "-" + item.FamilyID + ".txt";
        } else {
            return "ecg-" + item.getMeasureTime().replace(" ", "-").replace(":", "-") + "-"
                    + item.UserID + ".txt";
        }
    }


    /**
     * LitePal updates every row whose OriginalFileName matches, or inserts a new row if none does.
     * This keeps a single row per file without the caller having to look up the id first. The
     * boolean result is logged and returned.
     */
    public static boolean saveOrUpdate(EcgItem item) {
        boolean b = item.saveOrUpdate("OriginalFileName=?",
                item.OriginalFileName);
        Timber.d("saveOrUpdateAsync:" + (b ? "成功" : "失败"));
        return b;
    }

    /**
     * Sorting ascending with limit 1 picks the earliest MeasureTime for the user, not the latest.
     * The substring keeps the first ten characters, so the stored time must be at least that long.
     * With no rows, today's date is returned in yyyy-MM-dd form for the default locale.
     */
    public static String getLastTimeByUserID(String UserID) {
        EcgItem items = LitePal.where("UserID=?", UserID).order("MeasureTime asc").limit(1).findFirst(EcgItem.class);
        if (items != null) {
            return items.MeasureTime.substring(0, 10);
        } else {
            return TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        }
    }

    /**
     * Uses the same UserID and prefix filter as getItemsCount, but loads every matching row and
     * counts only the watch type in memory. The filtering happens here because the type test goes
     * through getEcgDataType's empty-to-"1" default, which a SQL condition would not apply.
     */
    public static int getWatchItemsCount(String addr, String date) {
        int count = 0;
        List<EcgItem> items = LitePal.where("UserID=? and MeasureTime  like ?", addr,
                date + "%").find(EcgItem.class);
        for (int i = 0; i < items.size(); i++) {
            EcgItem itemTemp = items.get(i);
            if (EcgDataTypeEnum.WATCH.getType().equals(itemTemp.getEcgDataType())) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a presence byte before the id, 0 for null and 1 followed by the long, so the reader
     * knows whether to read a long. AiResultList is deliberately absent from the stream.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(UserID);
        dest.writeInt(flag);
        dest.writeString(dataFrom);
        dest.writeInt(seqStart);
        dest.writeInt(seqEnd);
        dest.writeString(dataYmd);
        dest.writeInt(syncSeq);
        dest.writeString(FileID);
        dest.writeString(FileUrl);
        dest.writeString(MeasureTime);
        dest.writeString(currentWaveGain);
        dest.writeString(FamilyID);
        dest.writeString(EcgDataType);
        dest.writeString(currentWaveRate);
        dest.writeString(AiResult);
        dest.writeString(AiDiagnosis);
        dest.writeString(SendTime);
        dest.writeString(OriginalFileName);
        dest.writeString(TagsName);
        dest.writeString(HR);
        dest.writeString(AiSuggestion);
        dest.writeString(IsShowAiResult);
        // Parcel records a null array with a length marker, and createFloatArray returns null for
        // it.
        dest.writeFloatArray(leadData);
        dest.writeString(IsUploadService);
        dest.writeString(TestID);
        // Booleans are written as bytes to match the readByte calls in the constructor.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeFloat(mvHeight);
        dest.writeFloat(speed);
        // must match the read order of EcgItem(Parcel)
        dest.writeLong(time);
        dest.writeString(yocalyReport);
        dest.writeInt(state);
        dest.writeString(pdfUrl);
        dest.writeInt(autoAnalysisState);
        dest.writeInt(dataLengthType);
        dest.writeString(Dagnosis_Content);
        // Like isSelected, this boolean is written as a byte. The constructor treats any non-zero
        // value as true.
        dest.writeByte((byte) (fileDownloaded ? 1 : 0));
        dest.writeString(watchEcgTime);
        dest.writeInt(RecordIsDeleted);
    }
}
