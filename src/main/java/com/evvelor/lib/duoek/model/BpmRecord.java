/*
 * Holds one measurement record with sys, dia and pr readings, stored as a Realm object keyed by
 * id. A record starts with zeroed readings and placeholder strings from the constructor, then is
 * filled either from a raw device byte packet by parse or field by field through the setters, and
 * is written with saveOrUpdate. The date and measureTime fields describe the same moment: parse
 * and setMeasureTime set both together, while setDate changes only date. recordIsDeleted is kept
 * only in memory and is not stored.
 */
package com.evvelor.lib.duoek.model;

import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataConvert;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

public class BpmRecord extends RealmObject {

    public static byte DEVICE_USER_ID_A = 0;
    public static byte DEVICE_USER_ID_B = 1;

    public static final int UNREAD = 0;
    public static final int READ = 1;
    public static final int DELETED = 2;

    /**
     * Never set by the constructor, so it stays 0 until setId is called; saveOrUpdate uses
     * insertOrUpdate, which replaces any stored row with the same id.
     */
    @PrimaryKey
    private int id;
    private String UserID;
    private String FamilyID;
    private String lpDeviceType;
    private String macAddress;
    private int sys;
    private int dia;
    private byte regularHrFlag;
    private int pr;
    private int fileId;
    private byte deviceUserId;
    private int storeId;
    private Date date;
    private int note;
    private int mode;
    private int status;
    private String measureTime;
    private String serialNumber;
    private String remark;

    //服务器相关
    private String IsUploadService;
    /**
     * Unlike the other strings, SendTime and IsUploadService are not set by the constructor and
     * stay null until their setters run.
     */
    private String SendTime;
    private boolean isUploading;

    /**
     * Realm does not store this field, so a record read back from the database always has the int
     * default of 0 here.
     */
    @Ignore
    private int recordIsDeleted;

    /**
     * UserID starts as "-1" and the other strings as empty; sys, dia and pr start at zero, so
     * isDataValid is false until real readings arrive.
     */
    public BpmRecord() {
        setUserID("-1");
        setFamilyID("");
        setLpDeviceType("");
        setMacAddress("");
        setSys(0);
        setDia(0);
        setRegularHrFlag((byte) 0);
        setPr(0);
        deviceUserId = 0;
        storeId = 0;
        setDate(new Date());
        measureTime = "";
        setSerialNumber("");
        setRemark("");
        setFileId(0);
    }

    /**
     * Reads only indexes 5 through 18, so data must hold at least 19 bytes or an
     * ArrayIndexOutOfBoundsException is thrown; bytes 0 to 4 are not examined here.
     */
    public void parse(String userId, String familyId, byte[] data) {
        setUserID(userId);
        setFamilyID(familyId);
        setSys(DataConvert.toUnsignedShortLe(data[5], data[6]));
        setDia(DataConvert.toUnsignedShortLe(data[7], data[8]));
        setRegularHrFlag(data[9]);
        setPr(DataConvert.toUnsignedByte(data[10]));
        setDeviceUserId(data[11]);
        setStoreId(DataConvert.toUnsignedShortLe(data[12], data[13]));
        Calendar calendar = Calendar.getInstance();
        // Java bytes are signed and are used as-is: the year byte is an offset from 2000, and the
        // month byte is 1-based while Calendar months are 0-based, so a month byte of 3 becomes
        // index 2. Seconds are forced to 0, but set does not clear milliseconds, so the current
        // millisecond from getInstance remains in the Date.
        calendar.set(data[14] + 2000, data[15] - 1, data[16], data[17], data[18], 0);
        setDate(calendar.getTime());
        // Assigned directly instead of through setMeasureTime, so no re-parse happens; the string
        // is formatted from the date just set, keeping the two fields consistent.
        measureTime = DateConvert.formatDateByPattern(getDate(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The transaction runs synchronously on the calling thread, and the Realm instance is closed
     * once it finishes.
     */
    public static void saveOrUpdate(BpmRecord bP280Record) {
        Realm realm = Constant.getRealm();
        realm.executeTransaction(inRealm -> inRealm.insertOrUpdate(bP280Record));
        realm.close();
    }

    /**
     * False when sys, dia and pr are all zero, which is the state a freshly constructed record
     * starts in.
     */
    public boolean isDataValid() {
        return !(getSys() == 0 && getDia() == 0 && getPr() == 0);
    }

    // Begin: getter & setter
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public byte getDeviceUserId() {
        return deviceUserId;
    }

    public void setDeviceUserId(byte deviceUserId) {
        this.deviceUserId = deviceUserId;
    }

    public int getDia() {
        return dia;
    }

    public void setDia(int dia) {
        this.dia = dia;
    }

    public String getFamilyID() {
        return FamilyID;
    }

    public void setFamilyID(String familyID) {
        FamilyID = familyID;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsUploadService() {
        return IsUploadService;
    }

    public void setIsUploadService(String isUploadService) {
        IsUploadService = isUploadService;
    }

    public String getLpDeviceType() {
        return lpDeviceType;
    }

    public void setLpDeviceType(String lpDeviceType) {
        this.lpDeviceType = lpDeviceType;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMeasureResult() {
        return "";
    }

    public void setMeasureResult(String measureResult) {

    }

    public String getMeasureTime() {
        return measureTime;
    }

    /**
     * A 16-character value in the form yyyy-MM-dd HH:mm gets ":00" appended to match the seconds
     * pattern; a null argument throws at length().
     */
    public void setMeasureTime(String measureTime) {
        if (measureTime.length() == 16) {
            measureTime = measureTime.concat(":00");
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Parsed in the JVM default time zone, the same zone Calendar uses in parse. If
            // parsing fails, the exception is only printed and both date and measureTime keep
            // their old values.
            this.date = format.parse(measureTime);
            this.measureTime = measureTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * Formats date rather than returning measureTime, so it reflects a later setDate call that
     * left measureTime unchanged.
     */
    public String getMeasureTimeStr() {
        return DateConvert.formatDateByPattern(date, "yyyy-MM-dd HH:mm:ss");
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public int getPr() {
        return pr;
    }

    public void setPr(int pr) {
        this.pr = pr;
    }

    public int getRecordIsDeleted() {
        return recordIsDeleted;
    }

    public void setRecordIsDeleted(int recordIsDeleted) {
        this.recordIsDeleted = recordIsDeleted;
    }

    public byte getRegularHrFlag() {
        return regularHrFlag;
    }

    public void setRegularHrFlag(byte regularHrFlag) {
        this.regularHrFlag = regularHrFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getSys() {
        return sys;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public boolean isUploading() {
        return isUploading;
    }

    /**
     * Unlike recordIsDeleted, this flag is a stored field and keeps its value across database
     * reads.
     */
    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }
}
