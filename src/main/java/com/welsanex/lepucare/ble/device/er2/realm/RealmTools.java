/*
 * Stores blood-pressure records, device information and ECG recordings in the Realm database.
 * Blood-pressure saves look for a row with the same measure time and user, insert only when none
 * exists, and take the table's maximum id plus one as the new id. Device information is parsed
 * from a raw payload and matched by serial number, and its id is written to shared preferences
 * under currentEr2DeviceId. saveEr2FileData reads that id back to link ECG files and records to
 * the device, so device information needs saving first. The async variants do the write on the
 * instance Realm passes in, and their callbacks close the instance the caller opened.
 */
package com.welsanex.lepucare.ble.device.er2.realm;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.blepro.ble.data.BpmCmd;
import com.welsanex.blepro.ble.data.Er2DeviceInfo;
import com.welsanex.lepucare.ble.device.er2.file.ReadBleFileListener;
import com.welsanex.lepucare.ble.device.er2.file.RespPkg;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.evvelor.lib.duoek.model.Bp2BpResult;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.DeviceTime;
import com.evvelor.lib.duoek.model.Er2File;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.Sort;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.xutils.common.util.LogUtil;

public class RealmTools {
    /**
     * Length of one ECG part in saveEr2FileData: 24 * 60 = 1440 minutes, so each stored part
     * covers at most one day of a recording.
     */
    public static int minutesPerDay = 24 * 60;

    /**
     * Returns the highest storeId stored for this device user and MAC address, or 0 when there are
     * none, because the query sorts descending and takes the first match.
     */
    public static int getMaxStoreId(byte userId, String macAddress) {
        BpmRecord record = Constant.getRealm().where(BpmRecord.class)
                .equalTo("deviceUserId", userId)
                .equalTo("macAddress", macAddress)
                .sort("storeId", Sort.DESCENDING)
                .findFirst();
        return record != null ? record.getStoreId() : 0;
    }

    public static BpmRecord createBpmRecord(BpmCmd cmd, String macAddress) {
        BpmRecord record = new BpmRecord();
        // The record's fields come from the command's raw bytes, together with the device id and
        // the saved member id.
        record.parse(Constant.getDeviceId(), MemberUtil.getSavedUserId(), cmd.getByteArray());
        record.setStatus(0);
        record.setMacAddress(macAddress);
        // The serial number is set only when a bound device is found; otherwise the parsed record
        // keeps whatever it already holds.
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device != null) {
            record.setSerialNumber(device.SerialNumber);
        }
        return record;
    }

    public static void saveBpmRecord(BpmRecord record, String macAddress) {
        record.setMacAddress(macAddress);
        Realm realm = Constant.getRealm();
        // The write runs asynchronously on the instance Realm supplies, and the success callback
        // closes the instance opened here.
        realm.executeTransactionAsync(realm1 -> saveNewBpmRecordAsync(record, realm1), ()->{
            closeRealmAfterSave(realm);
        }, Throwable::printStackTrace);
    }

    /**
     * Inserts record only when no row has the same measureTime and the logged-in user's id. It
     * must run inside a write transaction. With an empty table the id is 1; with a maximum id of
     * 41 the new record gets 42.
     */
    public static void saveNewBpmRecord(BpmRecord record, Realm realm) {

        BpmRecord secondRecord = realm.where(BpmRecord.class)
                .equalTo("measureTime", record.getMeasureTime())
                .equalTo("UserID", LoginUtil.getUserId())
                .findFirst();

        if (secondRecord == null) {
            Number maxId = realm.where(BpmRecord.class).max("id");
            int nextRecordId = (maxId == null) ? 1 : maxId.intValue() + 1;

                LogUtil.d("nextRecordId==1="+nextRecordId);


            record.setId(nextRecordId);
            realm.copyToRealm(record);
        }
    }


    /**
     * Same duplicate check and id rule as saveNewBpmRecord; saveBpmRecord uses it inside its async
     * transaction.
     */
    public static void saveNewBpmRecordAsync(BpmRecord record, Realm realm) {

        BpmRecord secondRecord = realm.where(BpmRecord.class)
                .equalTo("measureTime", record.getMeasureTime())
                .equalTo("UserID", LoginUtil.getUserId())
                .findFirst();

        if (secondRecord == null) {
            Number maxId = realm.where(BpmRecord.class).max("id");
            int nextRecordId = (maxId == null) ? 1 : maxId.intValue() + 1;
            LogUtil.d("nextRecordId==2="+nextRecordId);
            record.setId(nextRecordId);
            realm.copyToRealm(record);
        }
    }

    /**
     * Closes the instance once the async save has succeeded; the transaction itself ran on a
     * separate instance.
     */
    public static void closeRealmAfterSave(Realm realm) {
        realm.close();
        Logger.debug(RealmTools.class, "addOrUpdate: finished");
    }

    /**
     * Must run inside a write transaction, because it creates Realm objects. The payload is parsed
     * twice: into a detached DeviceInfo to read the serial and version, then into the stored row.
     */
    public static void saveDeviceInfo(Er2DeviceInfo device, RespPkg pkg, Realm realm) {
        String name = device.getName();
        String macAddress = device.getMacAddress();
        DeviceInfo info1 = new DeviceInfo();
        info1.setData(pkg.content());

        String serialNum = info1.getSerialNum();
        DeviceInfo info = null;
        // An existing row is reused only when the payload carries a non-empty serial number;
        // otherwise a new row is created every time.
        if (!TextUtils.isEmpty(serialNum)) {
            info = realm.where(DeviceInfo.class)
                    .equalTo("serialNum", serialNum)
                    .findFirst();
        }

        if (info == null) {
            Number maxId = realm.where(DeviceInfo.class).max("id");
            int nextId = (maxId == null) ? 1 : maxId.intValue() + 1;
            info = realm.createObject(DeviceInfo.class, nextId);
        }
        // Bytes 24 to 30 (copyOfRange excludes index 31, so 7 bytes) hold the device clock and
        // become a new DeviceTime object.
        byte[] bArrayDeviceTime = Arrays.copyOfRange(pkg.content(), 24, 31);
        DeviceTime deviceTime = realm.createObject(DeviceTime.class);
        deviceTime.setData(bArrayDeviceTime);

        info.setData(pkg.content());
        info.setCurrentTime(deviceTime);
        Logger.debug(RealmTools.class, "device.getName() == " + name);
        info.setDeviceName(name);
        String dn = info.getDeviceName();
        Logger.debug(RealmTools.class, "info.getDeviceName == " + dn);
        info.setDeviceMacAddress(macAddress);
        // The first space-separated token of the advertised name becomes the product type, so a
        // name "ER2 1234" gives "ER2".
        String[] arr = name.split(" ");
        String typeName = arr[0];
        if (!TextUtils.isEmpty(typeName)) {
            info.setProductTypeName(typeName);
        }
        // saveEr2FileData reads this id to find the DeviceInfo that downloaded files belong to.
        Constant.getSharedPrefHelper().putInt("currentEr2DeviceId", info.getId());
        Logger.debug(RealmTools.class, "saveDeviceInfo currentEr2DeviceId == " + info.getId());
        String blV = info1.getBlVersion();
        Logger.debug(RealmTools.class, "javaDeviceInfo.getBlVersion() == " + blV);
        String rblV = info.getBlVersion();
        Logger.debug(RealmTools.class, "info.getBlVersion() == " + rblV);
    }

    /**
     * Success callback of saveDeviceInfoAsync; closes the caller's instance.
     */
    public static void onSaveDeviceInfoSuccess(Realm realm) {
        Logger.debug("RealmTools", "Realm save device information success");
        realm.close();
    }

    /**
     * Error callback of saveDeviceInfoAsync; the error is not logged, and the instance is closed
     * just as on success.
     */
    public static void onSaveDeviceInfoError(Realm realm, Throwable error) {
        Logger.error("RealmTools", "Realm save device information error");
        realm.close();
    }

    /**
     * Same steps as saveDeviceInfo, but it takes the info payload as a plain byte array instead of
     * a response package.
     */
    public static void saveDeviceInfoBytes(Er2DeviceInfo device, byte[] deviceInfoBytes, Realm realm) {
        String name = device.getName();
        String macAddress = device.getMacAddress();
        DeviceInfo info1 = new DeviceInfo();
        info1.setData(deviceInfoBytes);

        String serialNum = info1.getSerialNum();
        DeviceInfo info = null;
        if (!TextUtils.isEmpty(serialNum)) {
            info = realm.where(DeviceInfo.class)
                    .equalTo("serialNum", serialNum)
                    .findFirst();
        }

        if (info == null) {
            Number maxId = realm.where(DeviceInfo.class).max("id");
            int nextId = (maxId == null) ? 1 : maxId.intValue() + 1;
            info = realm.createObject(DeviceInfo.class, nextId);
        }
        byte[] bArrayDeviceTime = Arrays.copyOfRange(deviceInfoBytes, 24, 31);
        DeviceTime deviceTime = realm.createObject(DeviceTime.class);
        deviceTime.setData(bArrayDeviceTime);

        info.setData(deviceInfoBytes);
        info.setCurrentTime(deviceTime);
        Logger.debug(RealmTools.class, "device.getName() == " + name);
        info.setDeviceName(name);
        String dn = info.getDeviceName();
        Logger.debug(RealmTools.class, "info.getDeviceName == " + dn);
        info.setDeviceMacAddress(macAddress);
        String[] arr = name.split(" ");
        String typeName = arr[0];
        if (!TextUtils.isEmpty(typeName)) {
            info.setProductTypeName(typeName);
        }
        Constant.getSharedPrefHelper().putInt("currentEr2DeviceId", info.getId());
        Logger.debug(RealmTools.class, "saveDeviceInfo currentEr2DeviceId == " + info.getId());
        String blV = info1.getBlVersion();
        Logger.debug(RealmTools.class, "javaDeviceInfo.getBlVersion() == " + blV);
        String rblV = info.getBlVersion();
        Logger.debug(RealmTools.class, "info.getBlVersion() == " + rblV);
    }

    /**
     * Success callback of saveDeviceInfoBytesAsync; closes the caller's instance.
     */
    public static void onSaveDeviceInfoBytesSuccess(Realm realm) {
        Logger.debug("RealmTools", "Realm save device information success");
        realm.close();
    }

    public static void onSaveDeviceInfoBytesError(Realm realm, Throwable error) {
        Logger.error("RealmTools", "Realm save device information error");
        realm.close();
    }

    /**
     * Fills record from a BP2 result the way saveBp2BpResult does, without saving it: the BP2
     * screens hand the record on in a BpmEvent and the presenter saves it.
     */
    public static void fillBpmRecord(Bp2BpResult result, BpmRecord record, String macAddress) {
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        // Needs a bound device whose serial number has at least 10 characters; substring keeps
        // only the first 10.
        record.setSerialNumber(device.getSerialNumber().substring(0, 10));
        record.setMacAddress(macAddress);
        record.setUserID(Constant.getDeviceId());
        record.setFamilyID(MemberUtil.getSavedUserId());
        record.setSys(result.getSys());
        record.setDia(result.getDia());
        record.setPr(result.getPr());
        record.setLpDeviceType(device.getDeviceType() + "");
        record.setDate(result.getDate());
        Date date = result.getDate();
        // Eight hours are subtracted before formatting, so a result at 20:30 is stored with a
        // measureTime of 12:30.
        date.setTime(date.getTime() - 1000 * 60 * 60 * 8);
        record.setMeasureTime(DateConvert.formatDateByPattern(date, "yyyy-MM-dd HH:mm"));
    }

    /**
     * Fills record just as fillBpmRecord does, then saves it in a synchronous transaction unless
     * the same user already has a row at that minute.
     */
    public static void saveBp2BpResult(Bp2BpResult result, BpmRecord record, String macAddress) {
        Realm realm = Constant.getRealm();
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        record.setSerialNumber(device.getSerialNumber().substring(0, 10));
        record.setMacAddress(macAddress);
        record.setUserID(Constant.getDeviceId());
        record.setFamilyID(MemberUtil.getSavedUserId());

        record.setSys(result.getSys());
        record.setDia(result.getDia());
        record.setPr(result.getPr());

        record.setLpDeviceType(device.getDeviceType()+"");
        record.setDate(result.getDate());
        Date date = result.getDate();

        date.setTime(date.getTime()-1000 * 60 * 60 * 8);
        record.setMeasureTime(DateConvert.formatDateByPattern(date,"yyyy-MM-dd HH:mm"));

        LogUtil.d("record==="+record.getMeasureTime() +"::"+date.getTime());
        // measureTime is formatted to the minute, so ":00" is appended to match stored times that
        // carry seconds, for example "…12:30" becomes "…12:30:00".
        BpmRecord secondRecord = Constant.getRealm().where(BpmRecord.class)
                .equalTo("UserID", Constant.getDeviceId())
                .equalTo("measureTime", DateConvert.formatDateByPattern(date,"yyyy-MM-dd HH:mm").concat(":00"))
                .findFirst();

        if (secondRecord == null) {
            // The synchronous transaction runs saveNewBpmRecord, which checks again by measureTime
            // and the logged-in user before inserting.
            realm.executeTransaction(realm1 -> saveNewBpmRecord(record, realm1));

            realm.close();
            Logger.debug(RealmTools.class, "addOrUpdate: finished");
        }else{
            Logger.debug(RealmTools.class, "重复数据====record==="+record.getMeasureTime() +"::"+date.getTime());
        }
    }

    public static void saveDeviceInfoAsync(Er2DeviceInfo device, RespPkg pkg) {

        Realm realm = Constant.getRealm();
        // The transaction gets its own instance, realm1; the instance opened here is closed by the
        // success or the error callback.
        realm.executeTransactionAsync(realm1 -> {

            saveDeviceInfo(device, pkg, realm1);

        }, ()->{
            onSaveDeviceInfoSuccess(realm);
        }, error->{
            onSaveDeviceInfoError(realm, error);
        });

    }

    /**
     * Byte-array counterpart of saveDeviceInfoAsync, with the same transaction and callback
     * pattern.
     */
    public static void saveDeviceInfoBytesAsync(Er2DeviceInfo device, byte[] deviceInfoBytes) {
        Realm realm = Constant.getRealm();
        realm.executeTransactionAsync(realm1 -> {
            saveDeviceInfoBytes(device, deviceInfoBytes, realm1);
        }, () -> {
            onSaveDeviceInfoBytesSuccess(realm);
        }, error -> {
            onSaveDeviceInfoBytesError(realm, error);
        });
    }

    /**
     * Stores a downloaded ECG file and splits its recording into day-long Er2Record parts, each
     * with a waveform text file. The transaction is opened by hand, so every exit path either
     * cancels or commits it, closes the instance and then reports to bleReadCallback.
     */
    public static void saveEr2FileData(String fileName, byte fileId, byte[] byteArrayToFile, ReadBleFileListener bleReadCallback) {
        // Id of the device row last saved by saveDeviceInfo or saveDeviceInfoBytes.
        int deviceId = Constant.getSharedPrefHelper().getInt("currentEr2DeviceId");
        MyDevice findCurrentDevice = BindDeviceUtils.findCurrentDevice();
        // With no bound device nothing is stored, but the listener still receives the bytes as a
        // success.
        if (findCurrentDevice == null) {
            bleReadCallback.onBleReadSuccess(fileName, fileId, byteArrayToFile);
            return;
        }
        Logger.debug(RealmTools.class, "saveEr2Data currentEr2DeviceId == " + deviceId);
        Realm realm = Constant.getRealm();
        realm.beginTransaction();
        DeviceInfo deviceInfo = realm.where(DeviceInfo.class)
                .equalTo("id", deviceId)
                .findFirst();
        // Only names starting with "R" are stored; any other file commits an empty transaction and
        // reports success.
        if (fileName.startsWith("R")) {
            Er2File file = realm.where(Er2File.class)
                    .equalTo("fileName", fileName)
                    .equalTo("UserID", Constant.getDeviceId())
                    .equalTo("lpDeviceType", findCurrentDevice.DeviceType)
                    .findFirst();

            List<Er2Record> er2Records = realm.where(Er2Record.class)
                    .equalTo("fileName", fileName)
                    .equalTo("UserID", Constant.getDeviceId())
                    .equalTo("lpDeviceType", findCurrentDevice.DeviceType)
                    .findAll();
            if (er2Records!=null && er2Records.size()>=0) {
                for (int i = 0; i <er2Records.size() ; i++) {
                    int recordIsDeleted = er2Records.get(i).getRecordIsDeleted();
                    new StringBuilder().append("").append(recordIsDeleted);
                    new StringBuilder().append("====fileName").append(er2Records.get(i).getFileName());
                    new StringBuilder().append("====").append(er2Records.get(i).getStatus());
                }
            }
            // A file that is already stored is not parsed again: the transaction is cancelled and
            // the read is reported as a success.
            if (file == null) {
                Er2File er2File = realm.createObject(Er2File.class);
                er2File.setFileName(fileName);
                er2File.setDeviceInfo(deviceInfo);
                er2File.setUserID(Constant.getDeviceId());
                er2File.setLpDeviceType(findCurrentDevice.DeviceType);
                // On a parse failure the new Er2File is discarded by cancelling, and failure code
                // -8 goes to the listener.
                if (!er2File.parse(byteArrayToFile)) {
                    realm.cancelTransaction();
                    realm.close();
                    bleReadCallback.onReadFailed(fileName, fileId, (byte) -8);
                    return;
                }
                int minutes = minutesPerDay; // 分钟数
                int rccords = er2File.getEr2Parts();
                long baseMillis = er2File.getStartTimeInMillis();

                // Locale.US keeps the digits in the generated names ASCII whatever the device
                // language.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                for (int i = 0; i < rccords; i++) {
                    // Part i is named after its start time: base start plus i days. Part 1 starts
                    // 1440 * 60 * 1000 = 86,400,000 ms after the recording.
                    String newFileName = "R"+dateFormat.format(new Date(baseMillis + minutes * 60 * 1000 * i));
                    // record3 is the first row with this name, and er2Records3 holds every such
                    // row, including record3 when it already exists.
                    Er2Record record3 = realm.where(Er2Record.class)
                            .equalTo("fileName", newFileName)
                            .equalTo("UserID", Constant.getDeviceId())
                            .equalTo("lpDeviceType", findCurrentDevice.DeviceType)
                            .findFirst();

                    List<Er2Record> er2Records3 = realm.where(Er2Record.class)
                            .equalTo("fileName", newFileName)
                            .equalTo("UserID", Constant.getDeviceId())
                            .equalTo("lpDeviceType", findCurrentDevice.DeviceType)
                            .findAll();
                    // A part with no stored row gets the table's maximum id plus one, or 1 when
                    // the table is empty.
                    if (record3 == null) {
                        Number maxId = realm.where(Er2Record.class).max("id");
                        int nextId = (maxId == null) ? 1: maxId.intValue() + 1;
                        record3 = realm.createObject(Er2Record.class, nextId);

                    }
                    record3.setFamilyID(MemberUtil.getSavedUserId());
                    record3.setStatus(0);
                    if (er2Records3!=null && er2Records3.size()>=0) {
                        for (int i3 = 0; i3 <er2Records3.size() ; i3++) {
                            int recordIsDeleted = er2Records3.get(i3).getRecordIsDeleted();
                            new StringBuilder().append("").append(recordIsDeleted);
                            new StringBuilder().append("====fileName").append(er2Records3.get(i3).getFileName());
                            new StringBuilder().append("====").append(er2Records3.get(i3).getStatus());
                            // Each matching row overwrites status and family id in turn, so the
                            // last row in the list decides; status 2 carries over as a deleted
                            // part.
                            if(er2Records3.get(i3).getStatus() == 2) {
                                record3.setRecordIsDeleted(1);
                                record3.setStatus(2);
                            }else{
                                record3.setStatus(0);
                            }

                            if(!TextUtils.isEmpty(er2Records3.get(i3).getFamilyID())){
                                record3.setFamilyID(er2Records3.get(i3).getFamilyID());
                            }else{
                                record3.setFamilyID(MemberUtil.getSavedUserId());
                            }
                        }
                    }
                    record3.setLpDeviceType(findCurrentDevice.DeviceType);
                    record3.setUserID(Constant.getDeviceId());
                    record3.setFileName(newFileName);
                    record3.setTime();
                    record3.setDeviceInfo(deviceInfo);

                    int recordingTime = er2File.getRecordingTime();

                    // A part ends at its full length or at the end of the recording, whichever comes first
                    int duration1 = Math.min(recordingTime, (i + 1) * minutes * 60);
                    int duration21 = i * minutes * 60;
                    // With a recording of 100,000 s, part 0 gets 86,400 s and part 1 gets
                    // min(100,000, 172,800) - 86,400 = 13,600 s.
                    record3.setRecordingTime(duration1 - duration21);

                    int i1 = i + 1;

                    File eCGFolderTxtFile = RecordUtil.getCFolderTxtFile(record3);

                    // 125 samples per second
                    int endOffset = i1 * minutes * 60 * 125;
                    int beginoffset = i * minutes * 60 * 125;

                    // One day is 1440 * 60 * 125 = 10,800,000 samples, so part 1 copies samples
                    // 10,800,000 up to the smaller of 21,600,000 and the wave length.
                    short[] waveToFile = Arrays.copyOfRange(er2File.getFilterWaveData(), beginoffset,
                            Math.min(endOffset, er2File.getFilterWaveDataLength()));

                    // The folder is created before the file, since createNewFile and FileWriter
                    // fail when the parent folder does not exist.
                    File dir = new File(Constants.PATH.ECG_TXT_DIR);
                    if(!dir.exists()){
                        dir.mkdirs();
                    }
                    if (!eCGFolderTxtFile.exists()) {
                        try {
                            eCGFolderTxtFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // FileWriter truncates any existing file, so a re-download replaces the text;
                    // try-with-resources closes the writer on every path.
                    try (BufferedWriter writer = new BufferedWriter(new FileWriter(eCGFolderTxtFile))) {
                        int sizes = waveToFile.length;
                        // The header is followed by the sample rate, lead and a further fixed
                        // value, then the samples separated by commas.
                        writer.write(Constant.aiFileHeader+"125,II,405,");
                        for (int i7 = 0; i7 < sizes - 1; i7++) {
                            // Writing each short value followed by a comma
                            writer.write(String.valueOf(waveToFile[i7]));
                            writer.write(',');
                        }
                        // Writing the last value without a trailing comma
                        writer.write(String.valueOf(waveToFile[sizes - 1]));
                    } catch (IOException e) {
                        LogUtils.i("write txt ai file error: " + e.toString());

                        // A write failure discards every row created so far in this call,
                        // including parts already processed, and reports -8.
                        realm.cancelTransaction();
                        realm.close();
                        bleReadCallback.onReadFailed(fileName, fileId, (byte) -8);
                        return;
                    }

                    // Marks the part as downloaded only after its text file has been written in
                    // full.
                    record3.setFileDownloaded(true);
                }

            } else {
                realm.cancelTransaction();
                realm.close();
                bleReadCallback.onBleReadSuccess(fileName, fileId, byteArrayToFile);
                return;
            }
        }
        // Commits the new Er2File, all of its parts and their downloaded flags together, closes
        // the instance and then reports success.
        realm.commitTransaction();
        realm.close();
        Logger.debug(RealmTools.class, "Realm save file data success");
        bleReadCallback.onBleReadSuccess(fileName, fileId, byteArrayToFile);
    }
}
