/*
 * Stores one blood pressure measurement both as a LitePal row and as a Parcelable. The time-based
 * constructor fills in the user id, device name and creation time, then derives the PPG and ECG
 * file names from that time. saveOrUpdate uses the PPG name as the row key. The static queries
 * filter rows by the logged-in user, a creation-time prefix and optionally a family member id. The
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package com.welsanex.lepucare.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import timber.log.Timber;

public class BeanBp extends LitePalSupport implements Parcelable {
    /**
     * The column default covers rows stored without a value, and the initializer gives new objects
     * the same -1.
     */
    @Column(defaultValue = "-1")
    public String FamilyID = "-1";//家庭成员ID
    public String UserID;//用户ID
    public String RecordCreateTime;//创建时间
    public String dataFrom;//数据来源（设备名称）
    public String OriginalPpgFileName;//原始PPG文件名
    /**
     * Unique in the table, so two rows cannot share an ECG file name even though saveOrUpdate
     * matches on the PPG name.
     */
    @Column(unique = true)
    public String OriginalEcgFileName;//原始ECG文件名
    /**
     * A boxed Long so it can be null; parceling encodes that with a marker byte.
     */
    public Long id;
    public String remark; //备注
    public String FileID;//ppg文件标识符
    public String EcgFileUrl;//ECG Url
    public String FileUrl;//ppg Url
    public String Dp;
    public String Sp;
    public String RecordIsDeleted;//数据是否删除
    public String RecordUpdateTime;//记录更新日期

    /**
     * Returns the same shared CREATOR instance declared below.
     */
    public static Creator<BeanBp> getCREATOR() {
        return CREATOR;
    }

    /**
     * bean测量时间转换为ecg文件名
     */
    public static String getEcgFileName(String testTime) {
        // For a time in yyyy-MM-dd HH:mm:ss form, the space and colons become hyphens, giving
        // ecg-yyyy-MM-dd-HH-mm-ss-<user id>.txt. The user id is read from LoginUtil at call time,
        // not from a bean, and a null testTime throws NullPointerException.
        testTime = testTime.replace(" ", "-");
        testTime = testTime.replace(":", "-");
        return "ecg-"
                + testTime
                + "-"
                + LoginUtil.getUserId()
                + ".txt";
    }

    /**
     * 根据用户id和创建时间 查询获得数据
     *
     * @return 返回这个用户这天的血压测量次数
     */
    public static int getPBItems(String userId, String RecordCreateTime) {
        // LIKE with a trailing % matches every RecordCreateTime that starts with the given text,
        // so a day string counts that day's rows for the user; the ordering does not change the
        // count.
        return LitePal.where("UserID=? and RecordCreateTime like ?", userId, RecordCreateTime + "%")
                .order("RecordCreateTime asc")
                .count(BeanBp.class);
    }

    /**
     * bean测量时间转换为ppg文件名
     */
    public static String getPpgFileName(String testTime) {
        // Same transformation as getEcgFileName but with the ppg- prefix and .dat suffix, so both
        // names built from one time differ only in these parts.
        testTime = testTime.replace(" ", "-");
        testTime = testTime.replace(":", "-");
        return "ppg-"
                + testTime
                + "-"
                + LoginUtil.getUserId()
                + ".dat";
    }

    /**
     * 查询某天自己的血压数据
     *
     * @param day 格式是：2018-06-07 不用时分秒
     * @return 血压测量的数据
     */
    public static List<BeanBp> queryBpByDay(String day) {

        // Restricted to the logged-in user but not to a family member, so rows of every FamilyID
        // for that day are returned.
        return LitePal.where("RecordCreateTime like ? and UserID=?", day + "%", LoginUtil.getUserId())
                .find(BeanBp.class);
    }

    /**
     * 查询当前家庭成员的血压数据
     *
     * @return 血压测量的数据
     */
    public static List<BeanBp> queryWatchBpByDay() {
        // Filters only on the logged-in user and the member id saved by MemberUtil; no time
        // condition is applied.
        return LitePal.where("UserID=? and FamilyID=? ",
                LoginUtil.getUserId(),
                MemberUtil.getSavedUserId())
                .find(BeanBp.class);
    }

    /**
     * 查询某天成员的血压数据
     *
     * @param day      格式是：2018-06-07 不用时分秒
     * @param familyId 成员 id
     * @return 血压测量的数据
     */
    public static List<BeanBp> queryBpByDay(String day, String familyId) {
        // Adds the FamilyID condition to the day and user filter, so passing -1 matches rows that
        // kept the default member id.
        return LitePal.where("RecordCreateTime like ? and UserID=? and FamilyID=?",
                day + "%",
                LoginUtil.getUserId(),
                familyId)
                .find(BeanBp.class);
    }

    /**
     * 新增或者保存数据库
     * 按原始PPG文件名查询，存在则更新，否则新增
     *
     * @param bean 对应的血压bean
     */
    public static void saveOrUpdate(BeanBp bean) {
        // LitePal updates the rows whose OriginalPpgFileName equals this bean's and inserts a new
        // row when none match; the boolean outcome is only logged.
        boolean result = bean.saveOrUpdate("OriginalPpgFileName=?", bean.OriginalPpgFileName);
        Timber.d("saveOrUpdateAsync:%s", result);
    }

    public BeanBp() {
    }

    /**
     * Reads the device name stored under that preference key. RecordCreateTime uses the TimeUtils
     * default pattern, and both file names are built from that one string, so they share its
     * timestamp.
     */
    public BeanBp(long timeMillis) {
        this.UserID = LoginUtil.getUserId();
        this.dataFrom = SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_NAME") + "";
        this.RecordCreateTime = TimeUtils.millis2String(timeMillis);
        this.OriginalPpgFileName = BeanBp.getPpgFileName(RecordCreateTime);
        this.OriginalEcgFileName = BeanBp.getEcgFileName(RecordCreateTime);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    public BeanBp(Parcel in) {
        // A 0 marker means id was null; otherwise the long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        UserID = in.readString();
        dataFrom = in.readString();
        OriginalEcgFileName = in.readString();
        OriginalPpgFileName = in.readString();
        FileID = in.readString();
        EcgFileUrl = in.readString();
        FileUrl = in.readString();
        Dp = in.readString();
        Sp = in.readString();
        FamilyID = in.readString();
        RecordCreateTime = in.readString();
        RecordIsDeleted = in.readString();
        RecordUpdateTime = in.readString();
    }

    public static final Creator<BeanBp> CREATOR = new Creator<BeanBp>() {
        @Override
        public BeanBp createFromParcel(Parcel in) {
            return new BeanBp(in);
        }

        @Override
        public BeanBp[] newArray(int size) {
            return new BeanBp[size];
        }
    };

    public String getDataFrom() {
        return dataFrom;
    }

    public String getDp() {
        return Dp;
    }

    public String getEcgFileUrl() {
        return EcgFileUrl;
    }

    public String getFamilyID() {
        return FamilyID;
    }

    public String getFileID() {
        return FileID;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public Long getId() {
        return id;
    }

    public String getOriginalEcgFileName() {
        return OriginalEcgFileName;
    }

    public String getOriginalPpgFileName() {
        return OriginalPpgFileName;
    }

    public String getRecordCreateTime() {
        return RecordCreateTime;
    }

    public String getRecordIsDeleted() {
        return RecordIsDeleted;
    }

    public String getRecordUpdateTime() {
        return RecordUpdateTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getSp() {
        return Sp;
    }

    public String getUserID() {
        return UserID;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public void setDp(String dp) {
        Dp = dp;
    }

    public void setEcgFileUrl(String ecgFileUrl) {
        EcgFileUrl = ecgFileUrl;
    }

    public void setFamilyID(String familyID) {
        FamilyID = familyID;
    }

    public void setFileID(String fileID) {
        FileID = fileID;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOriginalEcgFileName(String originalEcgFileName) {
        OriginalEcgFileName = originalEcgFileName;
    }

    public void setOriginalPpgFileName(String originalPpgFileName) {
        OriginalPpgFileName = originalPpgFileName;
    }

    public void setRecordCreateTime(String recordCreateTime) {
        RecordCreateTime = recordCreateTime;
    }

    public void setRecordIsDeleted(String recordIsDeleted) {
        RecordIsDeleted = recordIsDeleted;
    }

    public void setRecordUpdateTime(String recordUpdateTime) {
        RecordUpdateTime = recordUpdateTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSp(String sp) {
        Sp = sp;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    /**
     * Prints only FileID, FileUrl, Dp, Sp and FamilyID.
     */
    @Override
    public String toString() {
        return "BeanBp{" +
                "FileID='" + FileID + '\'' +
                ", FileUrl='" + FileUrl + '\'' +
                ", Dp='" + Dp + '\'' +
                ", Sp='" + Sp + '\'' +
                ", FamilyID='" + FamilyID + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a 0 byte for a null id, or 1 followed by the long, so the Parcel constructor
        // knows whether to read it.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(UserID);
        dest.writeString(dataFrom);
        dest.writeString(OriginalEcgFileName);
        dest.writeString(OriginalPpgFileName);
        dest.writeString(FileID);
        dest.writeString(EcgFileUrl);
        dest.writeString(FileUrl);
        dest.writeString(Dp);
        dest.writeString(Sp);
        dest.writeString(FamilyID);
        dest.writeString(RecordCreateTime);
        dest.writeString(RecordIsDeleted);
        dest.writeString(RecordUpdateTime);
    }
}
