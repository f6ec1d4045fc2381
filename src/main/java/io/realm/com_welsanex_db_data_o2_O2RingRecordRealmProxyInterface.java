/*
 * Declares the realmGet$/realmSet$ pairs Realm uses for one O2RingRecord: oxygen summary values,
 * record size and duration, user and upload fields, file names and URLs, sleep figures, a raw data
 * buffer and a link to O2DeviceInfo. Many summary values are Java bytes while others are ints or
 * strings, so callers convert to the declared type when writing and reading.
 */
package io.realm;

import com.welsanex.db.data.o2.O2DeviceInfo;

public interface com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$OximeterID();
    public void realmSet$OximeterID(String value);
    public String realmGet$SerialNumber();
    public void realmSet$SerialNumber(String value);
    /**
     * DeviceMode, OxygenScore, MinOC, AvgOC and the other byte fields are signed, holding -128 to
     * 127; a raw reading of 200 stored here reads back as -56 unless masked with 0xFF.
     */
    public byte realmGet$DeviceMode();
    public void realmSet$DeviceMode(byte value);
    public byte realmGet$OxygenScore();
    public void realmSet$OxygenScore(byte value);
    public int realmGet$AvgPulseRate();
    public void realmSet$AvgPulseRate(int value);
    public byte realmGet$MinOC();
    public void realmSet$MinOC(byte value);
    public byte realmGet$AvgOC();
    public void realmSet$AvgOC(byte value);
    public int realmGet$DropTimes();
    public void realmSet$DropTimes(int value);
    public byte realmGet$OCDropGTFourPercent();
    public void realmSet$OCDropGTFourPercent(byte value);
    public int realmGet$OCLTNinetyPercentDuration();
    public void realmSet$OCLTNinetyPercentDuration(int value);
    public int realmGet$RecordDuration();
    public void realmSet$RecordDuration(int value);
    public int realmGet$RecordIsDeleted();
    public void realmSet$RecordIsDeleted(int value);
    public int realmGet$Size();
    public void realmSet$Size(int value);
    /**
     * fileDownloaded and isUploading are booleans, while IsUploadService is a string.
     */
    public boolean realmGet$fileDownloaded();
    public void realmSet$fileDownloaded(boolean value);
    public String realmGet$UserID();
    public void realmSet$UserID(String value);
    public String realmGet$FamilyID();
    public void realmSet$FamilyID(String value);
    public String realmGet$IsUploadService();
    public void realmSet$IsUploadService(String value);
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$FileUrl();
    public void realmSet$FileUrl(String value);
    public byte realmGet$FileVer();
    public void realmSet$FileVer(byte value);
    public String realmGet$Remake();
    public void realmSet$Remake(String value);
    public String realmGet$prFileUrl();
    public void realmSet$prFileUrl(String value);
    /**
     * StartTime is a boxed Long, so it can be null; unboxing a null into a long throws
     * NullPointerException, unlike the int fields, which read as zero when unset.
     */
    public Long realmGet$StartTime();
    public void realmSet$StartTime(Long value);
    public int realmGet$StepResult();
    public void realmSet$StepResult(int value);
    /**
     * dataBuf is a binary column, read and written as one whole byte array.
     */
    public byte[] realmGet$dataBuf();
    public void realmSet$dataBuf(byte[] value);
    public int realmGet$SleepTime();
    public void realmSet$SleepTime(int value);
    public byte realmGet$PercentOfAsleepTime();
    public void realmSet$PercentOfAsleepTime(byte value);
    public byte realmGet$PercentODI_3();
    public void realmSet$PercentODI_3(byte value);
    public String realmGet$AvgOCDropGTFourPercent();
    public void realmSet$AvgOCDropGTFourPercent(String value);
    public int realmGet$avgOCLower90Duration();
    public void realmSet$avgOCLower90Duration(int value);
    public int realmGet$oxyDataType();
    public void realmSet$oxyDataType(int value);
    public String realmGet$OriginalFileName();
    public void realmSet$OriginalFileName(String value);
    /**
     * deviceInfo is a to-one link to an O2DeviceInfo row and may be null.
     */
    public O2DeviceInfo realmGet$deviceInfo();
    public void realmSet$deviceInfo(O2DeviceInfo value);
    public int realmGet$additionalDevice();
    public void realmSet$additionalDevice(int value);
}
