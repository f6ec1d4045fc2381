/*
 * Stores data read from Bluetooth health devices in Realm, together with text and binary files on
 * disk. ECG, event, PPG and ZX recordings become Record, Er2Record, PpgRecord and ZxRecord rows,
 * and device identities become DeviceInfo or O2DeviceInfo rows. The recording saves look up their
 * device through the currentDeviceId value in SharedPrefHelper, which the device-info store
 * methods write together with Constant.setDeviceInfo. A typical file save finds an existing row by
 * file name and user ID (plus device type or serial where given), or else creates one with id max
 * + 1. It then parses the bytes, writes the waveform as comma-separated text and tells the
 * ReadBleFileListener through onBleReadSuccess or onReadFailed. Constant.currentRecordId links the
 * event-record creators to updateRecordFromDownload.
 */
package com.evvelor.lib.db;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.blepro.ble.cmd.OxyBleResponse;
import com.welsanex.blepro.ble.cmd.PulsebitBleResponse;
import com.welsanex.blepro.ble.data.BoDeviceInfo;
import com.welsanex.blepro.ble.data.Bp2BleFile;
import com.welsanex.blepro.ble.data.Bp2DeviceInfo;
import com.welsanex.blepro.ble.data.Bp3EcgFile;
import com.welsanex.blepro.ble.data.Er1EventFile;
import com.welsanex.blepro.ble.data.LeBp2wEcgFile;
import com.welsanex.blepro.ble.data.LeBp2wEcgList;
import com.welsanex.blepro.ble.data.LepuDevice;
import com.welsanex.blepro.ble.data.Pc100DeviceInfo;
import com.welsanex.blepro.ble.data.PpgFile;
import com.welsanex.blepro.download.DownloadHelper;
import com.welsanex.db.data.o2.O2DeviceInfo;
import com.welsanex.db.realm.RealmManager;
import com.evvelor.bp.objs.Bp2EcgResult;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.DeviceTime;
import com.evvelor.lib.duoek.model.Er2File;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.model.PpgRecord;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.FileDriver;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.utils.Utils;
import com.evvelor.v2.ble.listener.ReadBleFileListener;

import io.realm.Realm;
import io.realm.Sort;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonsdk.core.Constants;

import org.jetbrains.annotations.NotNull;
import org.xutils.common.util.LogUtil;

/**
 * 数据存储，realm操作封装
 */
public class RealmHelper {

    /**
     * Builds the ER1 event record inside the callback run by executeTransactionAsync on this Realm; no listener is told
     * when the write ends.
     */
    public static void saveEr1EventRecordAsync(SharedPrefHelper mPrefHelper) {
        // Constant.getRealm() supplies the instance that starts the async transaction.
        // executeTransactionAsync gives the lambda a separate background Realm, so
        // createEr1EventRecord must do every read and write through that argument and not through
        // rm.
        Realm rm = Constant.getRealm();
        rm.executeTransactionAsync(realm -> createEr1EventRecord(mPrefHelper, realm));
    }

    /**
     * Turns the tag events that Er1EventFile parses from data into MarkBean rows for fileName. It
     * writes one row per tag, or one placeholder row when the file has no tags. It runs on the
     * calling thread with explicit transactions, closes the Realm, and then reports success with
     * null data.
     */
    public static void saveEr1MarkData(String fileName, byte[] data, ReadBleFileListener listener, SharedPrefHelper mPrefHelper) {
        Er1EventFile eventFile = new Er1EventFile(data);
        List<Er1EventFile.Event> events = eventFile.getEvents();
        Realm realm = Constant.getRealm();
        // An empty event list still gets one MarkBean with markTime "0" and tagIndex 0, so the
        // file always has a mark row. Calling again reuses that row, because the lookup key is
        // fileName, markTime "0" and the user ID.
        if (events.isEmpty()) {
            realm.beginTransaction();
            // The device row is the one whose id is stored under currentDeviceId. Its name and
            // type are copied onto the mark without a null check, so this path expects a device to
            // have been stored first by one of the store methods below.
            DeviceInfo deviceInfo = realm.where(DeviceInfo.class).equalTo("id", mPrefHelper.getInt("currentDeviceId")).findFirst();

            MarkBean markBean = realm.where(MarkBean.class)
                    .equalTo("fileName", fileName)
                    .equalTo("markTime", "0")
                    .equalTo("userId", Constant.getDeviceId()).findFirst();
            // createObject is called without an id, so MarkBean rows get no number here. Whether a
            // row is reused rests only on the three-field query above.
            if (markBean == null) {
                markBean = realm.createObject(MarkBean.class);
            }
            LogUtils.i("saveEr1MarkData=======1", fileName);
            LogUtils.i(Constant.serialNumber);
            markBean.setFileName(fileName);
            markBean.setMark("");
            markBean.setDeviceName(deviceInfo.getDeviceName());
            markBean.setMarkStr("");
            markBean.setMarkTime("0");
            markBean.setTagIndex(0);
            // The int device type becomes text by concatenating it with an empty string, the same
            // way lpDeviceType is stored on the ECG records.
            markBean.setDeviceType(deviceInfo.getDeviceType() + "");
            LogUtils.i("saveEr1MarkData=======1", fileName);
            //记录用户信息
            markBean.setUserId(Constant.getDeviceId());
            markBean.setFamilyId(Constant.serialNumber);
            realm.commitTransaction();
        }
        LogUtils.i("saveEr1MarkData=======");
        // Each event gets its own beginTransaction()/commitTransaction() pair, so one event failing to parse its time does not
        // stop the others from being stored.
        for (Er1EventFile.Event event : events) {
            // Each iteration reads the device row again inside its own transaction, so every mark
            // row gets the device name and type as they are at that moment.
            realm.beginTransaction();
            DeviceInfo deviceInfo = realm.where(DeviceInfo.class).equalTo("id", mPrefHelper.getInt("currentDeviceId")).findFirst();
            LogUtils.i("saveEr1MarkData=======1", fileName);
            // The key per event is fileName, tagIndex and user ID. Reading the same file again
            // updates the same rows instead of adding new ones, and two events with an equal
            // tagIndex end up in one row.
            MarkBean markBean = realm.where(MarkBean.class)
                    .equalTo("fileName", fileName)
                    .equalTo("tagIndex", event.getTagIndex())
                    .equalTo("userId", Constant.getDeviceId()).findFirst();
            if (markBean == null) {
                //创建markbean
                markBean = realm.createObject(MarkBean.class);
            }
            LogUtils.i("saveEr1MarkData=======1", fileName);
            LogUtils.i(Constant.serialNumber);
            markBean.setFileName(fileName);
            //标签注释
            markBean.setMark("");
            markBean.setDeviceName(deviceInfo.getDeviceName());
            markBean.setMarkStr("");
            markBean.setDeviceType(deviceInfo.getDeviceType() + "");

            // Removing every "E" leaves the 14-digit stamp that sdf expects when the name has the
            // E-plus-yyyyMMddHHmmss form built by createEr1EventRecord. Any other form makes parse
            // throw, and the row is then committed without a timestamp, tag index or time text.
            String fileCreateTime = fileName.replace("E", "");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat oDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            LogUtils.i("saveEr1MarkData=======1", fileName);
            try {
                // 标签位置按125Hz采样换算成秒
                int time = event.getTagIndex() / 125;
                Date date = sdf.parse(fileCreateTime);
                // Example: tagIndex 2500 gives 2500 / 125 = 20 s, so the mark lands 20000 ms after
                // the file stamp. Integer division drops the remainder, so tagIndex 2560 also
                // gives 20 s.
                long l = date.getTime() + time * 1000;
                // oDf formats in the default time zone, the same zone sdf parsed the stamp in, so
                // the text time reads as the file stamp moved forward by the tag offset.
                String outputDate = oDf.format(l);
                LogUtils.i("outputDate=====", outputDate, date.getTime(), event.getTagIndex());
                markBean.setTimestamp(l);
                markBean.setTagIndex(event.getTagIndex());
                markBean.setTime(outputDate);

            } catch (Exception e) {
                // A parse failure is only logged. The transaction below still commits, keeping the
                // name, device and user fields already set on the row.
                LogUtils.i("outputDate=====", e.getMessage());

                e.printStackTrace();
            }
            LogUtils.i("saveEr1MarkData=======2");
            //记录用户信息
            markBean.setUserId(Constant.getDeviceId());
            markBean.setFamilyId(Constant.serialNumber);
            realm.commitTransaction();
        }

        // The Realm is closed before the listener runs. The listener gets 0x7f and null data, the
        // same pair the async ECG callbacks send on success.
        realm.close();
        LogUtils.i("saveEr1MarkData=======3");
        LogUtils.i("Realm save file data success");
        listener.onBleReadSuccess(fileName, (byte) 0x7f, null);
    }

    /**
     * Stores an ER1 R or E recording in one transaction. It upserts the Record row, parses data
     * into it, writes the filtered waveform as comma text to the file from
     * RecordUtil.getAFolderTxtFile and marks the row downloaded. A parse or write failure cancels
     * the transaction, so no partial row is kept.
     */
    public static void saveEr1FileData(String fileName, byte[] data, ReadBleFileListener listener, SharedPrefHelper mPrefHelper) {
        // The raw name is device ID + fileName + ".dat". Only the name is stored on the record; no
        // bytes are written to that file here.
        final String rawFileName = Constant.getDeviceId() + fileName + ".dat";
        Realm realm = Constant.getRealm();
        realm.beginTransaction();
        // The device is read inside the transaction. It is null when no row has the id stored
        // under currentDeviceId, and setDeviceInfo below then receives null.
        DeviceInfo deviceInfo = realm.where(DeviceInfo.class).equalTo("id", mPrefHelper.getInt("currentDeviceId")).findFirst();
        // Only R and E files create a Record; any other prefix is passed through with just the
        // beginTransaction()/commitTransaction() pair around the device lookup.
        if (fileName.startsWith("R") || fileName.startsWith("E")) {
            Record record = realm.where(Record.class).equalTo("fileName", fileName).equalTo("UserID", Constant.getDeviceId()).findFirst();
            if (record == null) {
                // New ids are one above the current maximum, or 1 on an empty table; for example,
                // max 41 gives 42. Realm holds its write lock for the open transaction, so no
                // other writer can take the same id between max and createObject.
                Number id = realm.where(Record.class).max("id");
                int new_id = id == null ? 1 : id.intValue() + 1;
                record = realm.createObject(Record.class, new_id);
            }
            LogUtils.i(Constant.serialNumber);
            record.setFamilyID(Constant.serialNumber);
            record.setUserID(Constant.getDeviceId());

            record.setFileName(fileName);
            //raw file name to local which is downloaded
            record.setRawER1Filename(rawFileName);
            record.setDeviceInfo(deviceInfo);
            // Status 0 and autoAnalysisState 2 are written on every save, so downloading the same
            // file again resets whatever values an earlier run or later processing left there.
            record.setStatus(0);
            record.setAutoAnalysisState(2);
            //解析文件并且保存到本地txt
            if (!record.parse(data) && !(fileName.startsWith("E"))) {
                realm.cancelTransaction();
                realm.close();
                listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
                return;
            }
            //获取到文件对象
            File aiFile = RecordUtil.getAFolderTxtFile(record);
            // Both values come from the parse step just above. The recording time only decides
            // which header line is written.
            short[] wave = record.getFilterWaveData();
            int recordingTime = record.getRecordingTime();
            try (BufferedWriter bw = new BufferedWriter(new FileWriter(aiFile))) {
                // Example: a recording of 900 s or more gets the bare "125,II,405," header, while
                // 899 s gets Constant.aiFileHeader in front of it. The samples follow right after
                // the header.
                if (recordingTime >= 900) {
                    bw.write("125,II,405,");
                } else {
                    bw.write(Constant.aiFileHeader + "125,II,405,");
                }

                int len = wave.length;
                // The samples are joined by commas with no trailing comma; {3, -1, 7} becomes
                // "3,-1,7". The loop stops one short, and the last sample is written after it.
                for (int i = 0; i < len - 1; i++) {
                    bw.write(String.valueOf(wave[i]));
                    bw.write(',');
                }
                bw.write(String.valueOf(wave[len - 1]));
            } catch (IOException e) {
                LogUtils.i("write txt ai file error");
                // A write error cancels the transaction, so the Record changes above are discarded
                // and only the onReadFailed call remains.
                realm.cancelTransaction();
                realm.close();
                listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
                return;
            }
            record.setFileDownloaded(true);
            // 只有非R/E文件才回传原始数据
            data = null;
        }
        // Names with neither prefix reach this point having done only the device query, so the
        // commit stores nothing new for them.
        realm.commitTransaction();
        realm.close();

        LogUtils.i("Realm save file data success");
        // data still holds the original bytes for names with other prefixes and is null for R and
        // E names, because it was cleared inside the branch.
        listener.onBleReadSuccess(fileName, (byte) 0x7f, data);
    }

    /**
     * Must run inside a write transaction on the given realm. It creates or reuses an E record
     * named after the current time and publishes its id in Constant.currentRecordId, which
     * updateRecordFromDownload and updateRecordDownloadState read.
     */
    public static void createEr1EventRecord(SharedPrefHelper mPrefHelper, Realm realm) {
        // The name is "E" plus the local time to the second. Two calls within the same second
        // share a name, and the second call reuses the first Record.
        final String fileName = "E" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        String rawFileName = Constant.getDeviceId() + fileName + ".dat";
        DeviceInfo deviceInfo = realm.where(DeviceInfo.class).equalTo("id", mPrefHelper.getInt("currentDeviceId")).findFirst();
        // The name above always starts with "E", so this branch is always taken.
        if (fileName.startsWith("E")) {
            Record record = realm.where(Record.class).equalTo("fileName", fileName).equalTo("UserID", Constant.getDeviceId()).findFirst();
            if (record == null) {
                Number id = realm.where(Record.class).max("id");
                int new_id = id == null ? 1 : id.intValue() + 1;
                record = realm.createObject(Record.class, new_id);
            }
            LogUtils.i(Constant.serialNumber);
            record.setFamilyID(Constant.serialNumber);
            record.setUserID(Constant.getDeviceId());
            record.setFileName(fileName);
            record.setRawER1Filename(rawFileName);
            record.setDeviceInfo(deviceInfo);
            record.setStatus(0);
            // The record starts as not downloaded. setFileDownloaded(true) is applied later by
            // exportRecordFileToTxt for the matching id.
            record.setFileDownloaded(false);
            // currentRecordId is shared static state. Under saveEr1EventRecordAsync it changes
            // only when this callback runs on the background thread, which is after that method
            // has already returned.
            Constant.currentRecordId = record.getId();
        }
    }

    /**
     * Runs saveLeBp2wEcgRecord through executeTransactionAsync with success and error callbacks; each callback closes
     * this Realm before telling the listener.
     */
    public static void saveLeBp2wEcgAsync(Context context, LeBp2wEcgFile ecgFile, LeBp2wEcgList.EcgRecord ecgRecord, String familyId, ReadBleFileListener listener,
                                          SharedPrefHelper mPrefHelper, String lpDeviceType) {
        // The name is read once before the async call, so the transaction and both callbacks
        // report the same file name.
        final String fileName = ecgFile.getFileName();
        // This outer instance is used only to start the transaction and is closed by whichever
        // callback runs. Realm delivers those callbacks on the calling thread, which must have a
        // Looper.
        Realm realm = Constant.getRealm();
        realm.executeTransactionAsync(transactionRealm -> saveLeBp2wEcgRecord(mPrefHelper, fileName, lpDeviceType, familyId, ecgRecord, context, ecgFile, listener, transactionRealm),
                () -> notifyLeBp2wSuccess(realm, listener, fileName),
                e -> notifyLeBp2wFailure(realm, listener, fileName, e));
    }

    /**
     * Expects to run inside a transaction on realm. It upserts the Er2Record for fileName, user ID
     * and lpDeviceType, decodes the device wave with Bp2EcgResult.decodeWave, writes it as comma
     * text and marks the record downloaded. The listener hears about success from the async
     * success callback, not from here.
     */
    public static void saveLeBp2wEcgRecord(SharedPrefHelper mPrefHelper, String fileName, String lpDeviceType, String familyId, LeBp2wEcgList.EcgRecord ecgRecord, Context context, LeBp2wEcgFile ecgFile, ReadBleFileListener listener, Realm realm) {
        DeviceInfo deviceInfo = realm.where(DeviceInfo.class)
                .equalTo("id", mPrefHelper.getInt("currentDeviceId"))
                .findFirst();

        // The device type string is part of the key, so the same file name coming from two device
        // types produces two separate rows.
        Er2Record er2Record = realm.where(Er2Record.class)
                .equalTo("fileName", fileName)
                .equalTo("UserID", Constant.getDeviceId())
                .equalTo("lpDeviceType", lpDeviceType + "")
                .findFirst();
        if (er2Record == null) {
            Number rid = realm.where(Er2Record.class).max("id");
            int new_er2Rid = rid == null ? 1 : rid.intValue() + 1;
            er2Record = realm.createObject(Er2Record.class, new_er2Rid);
        }
        er2Record.setLpDeviceType(lpDeviceType + "");
        er2Record.setFamilyID(familyId);
        er2Record.setStatus(0);
        er2Record.setUserID(Constant.getDeviceId());
        er2Record.setFileName(fileName);
        er2Record.setDeviceInfo(deviceInfo);
        // The recording time comes from the list entry ecgRecord, not from the downloaded file.
        er2Record.setRecordingTime(ecgRecord.getRecordingTime());
        er2Record.setTime();

        //获取到文件对象
        File aiFile = RecordUtil.getGFolderTxtFileWithContext(er2Record, context);
        // BP_ECG_DIR is created with its parents when it is absent. The boolean that mkdirs
        // returns is not checked, so a folder that cannot be made only shows up as the IOException
        // below.
        File savedFileDirectory = new File(Constants.PATH.BP_ECG_DIR);
        LogUtil.d("record===" + aiFile.getAbsolutePath());
        if (!savedFileDirectory.exists()) {
            savedFileDirectory.mkdirs();
        }
        short[] s = Bp2EcgResult.decodeWave(ecgFile.getWave());
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(aiFile))) {
            // The line is Constant.aiFileHeader, then "125,II,322.78,", then the comma-joined
            // samples with no trailing comma.
            bw.write(Constant.aiFileHeader + "125,II,322.78,");
            int len = s.length;
            for (int i = 0; i < len - 1; i++) {
                //写入每个数据，用逗号隔开

                bw.write(String.valueOf(s[i]));
                bw.write(',');
            }
            bw.write(String.valueOf(s[len - 1]));

        } catch (IOException e) {
            // On a write error the method returns before setFileDownloaded, and it sends
            // onReadFailed itself from inside the transaction callback.
            LogUtils.i("write txt ai file error: " + e.toString());
            realm.cancelTransaction();
            realm.close();
            listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
            return;
        }
        er2Record.setFileDownloaded(true);

    }

    /**
     * Success callback for saveLeBp2wEcgAsync. It closes the outer Realm and then reports 0x7f
     * with no data.
     */
    public static void notifyLeBp2wSuccess(Realm realm, ReadBleFileListener listener, String fileName) {
        realm.close();
        LogUtils.i("Realm save file data success");
        listener.onBleReadSuccess(fileName, (byte) 0x7f, null);
    }

    /**
     * The Throwable is only received, not passed on. Every failure reaches the listener as the
     * same 0x7f and 0xF8 pair.
     */
    public static void notifyLeBp2wFailure(Realm realm, ReadBleFileListener listener, String fileName, Throwable e) {
        realm.close();
        LogUtils.i("Realm save file data fail");
        listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
    }

    /**
     * Follows the same flow as saveLeBp2wEcgAsync for a Bp3EcgFile. saveBp3EcgRecord runs in the
     * background transaction, and the Bp3 callbacks close the outer Realm before notifying.
     */
    public static void saveBp3EcgAsync(Context context, Bp3EcgFile ecgFile, LeBp2wEcgList.EcgRecord ecgRecord, String familyId, ReadBleFileListener listener,
                                       SharedPrefHelper mPrefHelper, String lpDeviceType) {
        final String fileName = ecgFile.getFileName();
        Realm realm = Constant.getRealm();
        realm.executeTransactionAsync(transactionRealm -> saveBp3EcgRecord(mPrefHelper, fileName, lpDeviceType, familyId, ecgRecord, context, ecgFile, listener, transactionRealm),
                () -> notifyBp3Success(realm, listener, fileName),
                e -> notifyBp3Failure(realm, listener, fileName, e));
    }

    /**
     * Performs the same steps as saveLeBp2wEcgRecord, with the same key fields, folder and header.
     * The only difference is that the samples are decoded from getWaveBytes() of a Bp3EcgFile.
     */
    public static void saveBp3EcgRecord(SharedPrefHelper mPrefHelper, String fileName, String lpDeviceType, String familyId, LeBp2wEcgList.EcgRecord ecgRecord, Context context, Bp3EcgFile ecgFile, ReadBleFileListener listener, Realm realm) {
        DeviceInfo deviceInfo = realm.where(DeviceInfo.class)
                .equalTo("id", mPrefHelper.getInt("currentDeviceId"))
                .findFirst();

        Er2Record er2Record = realm.where(Er2Record.class)
                .equalTo("fileName", fileName)
                .equalTo("UserID", Constant.getDeviceId())
                .equalTo("lpDeviceType", lpDeviceType + "")
                .findFirst();
        if (er2Record == null) {
            Number rid = realm.where(Er2Record.class).max("id");
            int new_er2Rid = rid == null ? 1 : rid.intValue() + 1;
            er2Record = realm.createObject(Er2Record.class, new_er2Rid);
        }
        er2Record.setLpDeviceType(lpDeviceType + "");
        er2Record.setFamilyID(familyId);
        er2Record.setStatus(0);
        er2Record.setUserID(Constant.getDeviceId());
        er2Record.setFileName(fileName);
        er2Record.setDeviceInfo(deviceInfo);
        er2Record.setRecordingTime(ecgRecord.getRecordingTime());
        er2Record.setTime();
        //获取到文件对象
        File aiFile = RecordUtil.getGFolderTxtFileWithContext(er2Record, context);
        File savedFileDirectory = new File(Constants.PATH.BP_ECG_DIR);
        LogUtil.d("record===" + aiFile.getAbsolutePath());
        if (!savedFileDirectory.exists()) {
            savedFileDirectory.mkdirs();
        }
        // decodeWave turns the raw wave bytes into samples before they are written.
        short[] s = Bp2EcgResult.decodeWave(ecgFile.getWaveBytes());
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(aiFile))) {
            bw.write(Constant.aiFileHeader + "125,II,322.78,");
            int len = s.length;
            for (int i = 0; i < len - 1; i++) {
                //写入每个数据，用逗号隔开

                bw.write(String.valueOf(s[i]));
                bw.write(',');
            }
            bw.write(String.valueOf(s[len - 1]));

        } catch (IOException e) {
            LogUtils.i("write txt ai file error: " + e.toString());
            realm.cancelTransaction();
            realm.close();
            listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
            return;
        }
        // The record is marked downloaded only after the text file was written without an
        // IOException.
        er2Record.setFileDownloaded(true);
    }

    /**
     * Success callback for saveBp3EcgAsync. It closes the outer Realm first and then reports 0x7f
     * with null data.
     */
    public static void notifyBp3Success(Realm realm, ReadBleFileListener listener, String fileName) {
        realm.close();
        LogUtils.i("Realm save file data success");
        listener.onBleReadSuccess(fileName, (byte) 0x7f, null);
    }

    /**
     * Failure callback for saveBp3EcgAsync. The error is not inspected, and the listener always
     * gets 0x7f and 0xF8.
     */
    public static void notifyBp3Failure(Realm realm, ReadBleFileListener listener, String fileName, Throwable e) {
        realm.close();
        LogUtils.i("Realm save file data fail");
        listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
    }

    /**
     * Works out the file time from the PPG file name on the calling thread. It then stores the raw
     * bytes and a PpgRecord in a background transaction, and the PPG callbacks report the outcome.
     */
    public static void savePpgFileAsync(PpgFile ppgFile, byte[] data, String familyId, ReadBleFileListener listener,
                                        String lpDeviceType) {
        LogUtils.i("ppgFile", ppgFile);
        final String fileName = ppgFile.getFileName();
        String ppgFileTime = "";

        try {
            // Example: a name of "BP" followed by yyMMddHHmmss digits becomes "20" followed by the
            // same digits, which is a full yyyyMMddHHmmss stamp. replace changes every occurrence
            // of "BP", not only the first.
            String ppgFileName = fileName.replace("BP", "20");
            SimpleDateFormat timeSdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date dateTime = timeSdf.parse(ppgFileName);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            ppgFileTime = sdf.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i("bp3down saveBp3PpgData", fileName, familyId);
        Realm realm = Constant.getRealm();
        // The time is copied into a variable that is never reassigned, because the lambda may only
        // capture effectively final locals.
        String finalPpgFileTime = ppgFileTime;
        realm.executeTransactionAsync(transactionRealm -> savePpgRecord(finalPpgFileTime, lpDeviceType, fileName, familyId, ppgFile, data, listener, transactionRealm),
                () -> notifyPpgSuccess(realm, listener, fileName),
                e -> notifyPpgFailure(realm, listener, fileName, e));
    }

    /**
     * Must run inside a write transaction on realm. The PpgRecord is keyed by file time, user ID
     * and device type rather than by file name, and it is marked downloaded only once the raw
     * bytes are on disk.
     */
    public static void savePpgRecord(String ppgEcgtime, String lpDeviceType, String fileName, String familyId, PpgFile ppgFile,
                                     byte[] data, ReadBleFileListener listener, Realm realm) {
        PpgRecord ppgRecord = realm.where(PpgRecord.class)
                .equalTo("fileCreateTime", ppgEcgtime)
                .equalTo("UserID", Constant.getDeviceId())
                .equalTo("lpDeviceType", lpDeviceType + "")
                .findFirst();
        if (ppgRecord == null) {
            Number rid = realm.where(PpgRecord.class).max("id");
            int new_er2Rid = rid == null ? 1 : rid.intValue() + 1;
            ppgRecord = realm.createObject(PpgRecord.class, new_er2Rid);
        }
        // The stored name is device ID + fileName + ".dat", while the file written below is the
        // one RecordUtil.getDatFileByName returns for fileName.
        ppgRecord.setOriginalFileName(Constant.getDeviceId() + fileName + ".dat");
        ppgRecord.setLpDeviceType(lpDeviceType + "");
        ppgRecord.setFamilyID(familyId);
        ppgRecord.setUserID(Constant.getDeviceId());
        ppgRecord.setFileCreateTime(ppgEcgtime);
        // The divisions run left to right in integers. For example, 15000 samples at rate 125 on 1
        // lead give 120 s, and 15100 samples also give 120 s. A zero rate or lead count throws
        // ArithmeticException, which executeTransactionAsync turns into the failure callback.
        int recordTime = (ppgFile.getSampleSize() / ppgFile.getSampleRate()) / ppgFile.getLeadSize();
        ppgRecord.setEcgTime(recordTime);
        LogUtils.i("bp3ppg 保存", ppgRecord);
        //获取到文件对象
        File aiFile = RecordUtil.getDatFileByName(fileName);
        // PPG_DIR is created with its parents when it is absent, before the file write is
        // attempted.
        File savedFileDirectory = new File(Constants.PATH.PPG_DIR);
        if (!savedFileDirectory.exists()) {
            savedFileDirectory.mkdirs();
        }
        LogUtil.d("record===" + aiFile.getAbsolutePath());
        try {
            if (!aiFile.exists()) {
                aiFile.createNewFile();
            }
            // FileOutputStream truncates an existing file, so a repeated download replaces the
            // previous bytes completely.
            FileOutputStream fos = new FileOutputStream(aiFile);
            fos.write(data);
            fos.close();
        } catch (Exception e) {
            // Any exception from creating or writing the file leads to onReadFailed being sent
            // from here, and the method returns before the downloaded flag is set.
            LogUtils.i("write txt ai file error: " + e.toString());
            realm.cancelTransaction();
            realm.close();
            listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
            return;
        }
        // The downloaded flag and the test id "2" are set only after the write succeeded.
        ppgRecord.setFileDownloaded(true);
        ppgRecord.setTestId("2");
    }

    /**
     * Success callback for savePpgFileAsync. It closes the outer Realm and then reports 0x7f with
     * no data.
     */
    public static void notifyPpgSuccess(Realm realm, ReadBleFileListener listener, String fileName) {
        realm.close();
        LogUtils.i("Realm save file data success");
        listener.onBleReadSuccess(fileName, (byte) 0x7f, null);
    }

    /**
     * Failure callback for savePpgFileAsync. It sends the same 0x7f and 0xF8 pair for every kind
     * of error.
     */
    public static void notifyPpgFailure(Realm realm, ReadBleFileListener listener, String fileName, Throwable e) {
        realm.close();
        LogUtils.i("Realm save file data fail");
        listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
    }

    /**
     * Runs savePulsebitEcgRecord through executeTransactionAsync; device type "33" is fixed for all Pulsebit files.
     */
    public static void savePulsebitEcgAsync(PulsebitBleResponse.EcgFile ecgFile, String familyId, ReadBleFileListener listener,
                                            SharedPrefHelper mPrefHelper) {
        // The file name is taken once and shared by the transaction and both callbacks.
        final String fileName = ecgFile.getFileName();
        Realm realm = Constant.getRealm();
        realm.executeTransactionAsync(transactionRealm -> savePulsebitEcgRecord(mPrefHelper, fileName, familyId, ecgFile, listener, transactionRealm),
                () -> notifyPulsebitSuccess(realm, listener, fileName),
                e -> notifyPulsebitFailure(realm, listener, fileName, e));

    }

    /**
     * Must run inside a write transaction on realm. It stores a Pulsebit ECG under the fixed type
     * "33": the whole file goes to the bin file, the wave goes to the text file as comma text, and
     * then the Er2Record is marked downloaded.
     */
    public static void savePulsebitEcgRecord(SharedPrefHelper mPrefHelper, String fileName, String familyId, PulsebitBleResponse.EcgFile ecgFile, ReadBleFileListener listener, Realm realm) {

        DeviceInfo deviceInfo = realm.where(DeviceInfo.class)
                .equalTo("id", mPrefHelper.getInt("currentDeviceId"))
                .findFirst();

        // The type "33" is part of the lookup key, so these rows never match records of other
        // device types that share the name.
        Er2Record er2Record = realm.where(Er2Record.class)
                .equalTo("fileName", fileName)
                .equalTo("UserID", Constant.getDeviceId())
                .equalTo("lpDeviceType", "33")
                .findFirst();
        if (er2Record == null) {
            Number rid = realm.where(Er2Record.class).max("id");
            int new_er2Rid = rid == null ? 1 : rid.intValue() + 1;
            er2Record = realm.createObject(Er2Record.class, new_er2Rid);
        }
        er2Record.setLpDeviceType("33");
        er2Record.setFamilyID(familyId);
        er2Record.setStatus(0);
        er2Record.setUserID(Constant.getDeviceId());
        er2Record.setFileName(fileName);
        er2Record.setDeviceInfo(deviceInfo);
        // The recording time comes from the Pulsebit file object itself.
        er2Record.setRecordingTime(ecgFile.getRecordingTime());
        er2Record.setTime();
        //获取到文件对象
        File aiFile = RecordUtil.getPulsebitAiFile(er2Record);
        File binFile = RecordUtil.getPulsebitBinFile(er2Record);
        File savedFileDirectory = new File(Constants.PATH.PULSEBIT_DIR);
        if (!savedFileDirectory.exists()) {
            savedFileDirectory.mkdirs();
        }

        // A failed bin write is only printed. The text file and the record update still go ahead.
        try {
            FileOutputStream fos = new FileOutputStream(binFile);
            fos.write(ecgFile.getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // getWave() is used as given; unlike the BP paths there is no decodeWave step.
        short[] s = ecgFile.getWave();
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(aiFile))) {

            // The header is Constant.aiFileHeader followed by "500,II,779.97,", and the samples
            // follow it with no trailing comma.
            bw.write(Constant.aiFileHeader + "500,II,779.97,");
            int len = s.length;
            for (int i = 0; i < len - 1; i++) {
                //写入每个数据，用逗号隔开

                bw.write(String.valueOf(s[i]));
                bw.write(',');
            }
            bw.write(String.valueOf(s[len - 1]));

        } catch (IOException e) {
            LogUtils.i("write txt ai file error: " + e.toString());
            realm.cancelTransaction();
            realm.close();
            listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
            return;
        }
        // The downloaded flag is set only when the text file was written without an IOException.
        er2Record.setFileDownloaded(true);
    }

    /**
     * Success callback for savePulsebitEcgAsync. It closes the outer Realm and then reports 0x7f
     * with null data.
     */
    public static void notifyPulsebitSuccess(Realm realm, ReadBleFileListener listener, String fileName) {
        realm.close();
        LogUtils.i("Realm save file data success");
        listener.onBleReadSuccess(fileName, (byte) 0x7f, null);
    }

    /**
     * Failure callback for savePulsebitEcgAsync. It closes the outer Realm and reports 0x7f and
     * 0xF8 whatever the error was.
     */
    public static void notifyPulsebitFailure(Realm realm, ReadBleFileListener listener, String fileName, Throwable e) {
        realm.close();
        LogUtils.i("Realm save file data fail");
        listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
    }

    /**
     * Splits one ER2 R file into Er2Record parts of up to one day each, every part with its own
     * text file, inside one transaction. A parse or write failure cancels the transaction and
     * drops every part.
     */
    public static void saveEr2FileData(String fileName, byte[] data, ReadBleFileListener listener, SharedPrefHelper mPrefHelper) {
        LogUtils.i("saveEr2Data: " + fileName + "=>" + data.length);
        Realm realm = Constant.getRealm();
        realm.beginTransaction();
        DeviceInfo deviceInfo = realm.where(DeviceInfo.class).equalTo("id", mPrefHelper.getInt("currentDeviceId")).findFirst();
        // Only R files are stored; any other file gets just the beginTransaction()/commitTransaction() pair and its bytes are
        // returned.
        if (fileName.startsWith("R")) {
            // Er2File rows are created without an id and matched only by file name and user ID.
            Er2File er2File = realm.where(Er2File.class).equalTo("fileName", fileName).equalTo("UserID", Constant.getDeviceId()).findFirst();
            List<Er2Record> er2Record1 = realm.where(Er2Record.class).equalTo("fileName", fileName).equalTo("UserID", Constant.getDeviceId()).findAll();
            if (er2Record1 != null && er2Record1.size() >= 0) {
                for (int i = 0; i < er2Record1.size(); i++) {
                    int deleteNum = er2Record1.get(i).getRecordIsDeleted();
                }
            }

            if (er2File == null) {
                er2File = realm.createObject(Er2File.class);
            }
            er2File.setFileName(fileName);
            er2File.setDeviceInfo(deviceInfo);
            er2File.setUserID(Constant.getDeviceId());
            if (!er2File.parse(data)) {
                realm.cancelTransaction();
                realm.close();
                listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
                return;
            }
            // The number of parts and the start time are filled in by er2File.parse above.
            int days = er2File.getEr2Parts();
            long start = er2File.getStartTimeInMillis();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

            // 按天拆分为多条记录
            for (int i = 0; i < days; i++) {
                // Example: part 0 starts at start and part 1 at start + 86400000 ms. The part's
                // name is "R" plus that time in yyyyMMddHHmmss, with Locale.US digits.
                long start_i = start + 86400000 * i;
                String fileName_i = "R" + sdf.format(new Date(start_i));

                // Both queries use the same filter. er2Record2 holds every row with this part's
                // name, and that includes er2Record whenever it already existed.
                Er2Record er2Record = realm.where(Er2Record.class).equalTo("fileName", fileName_i).equalTo("UserID", Constant.getDeviceId()).findFirst();

                List<Er2Record> er2Record2 = realm.where(Er2Record.class).equalTo("fileName", fileName_i).equalTo("UserID", Constant.getDeviceId()).findAll();
                if (er2Record == null) {
                    Number id = realm.where(Er2Record.class).max("id");
                    int new_id = id == null ? 1 : id.intValue() + 1;
                    er2Record = realm.createObject(Er2Record.class, new_id);
                }
                // "6" is the type written on every ER2 part saved here.
                er2Record.setLpDeviceType("6");
                er2Record.setFamilyID(Constant.serialNumber);
                er2Record.setStatus(0);

                // The rows are walked in list order and each one overwrites status and family ID,
                // so the last row decides both. A setRecordIsDeleted(1) made for a status-2 row is
                // not reset later in the loop.
                if (er2Record2 != null && er2Record2.size() >= 0) {
                    for (int j = 0; j < er2Record2.size(); j++) {
                        int deleteNum = er2Record2.get(j).getRecordIsDeleted();
                        if (er2Record2.get(j).getStatus() == 2) {
                            er2Record.setRecordIsDeleted(1);
                            er2Record.setStatus(2);
                        } else {
                            er2Record.setStatus(0);
                        }
                        if (!TextUtils.isEmpty(er2Record2.get(j).getFamilyID())) {
                            er2Record.setFamilyID(er2Record2.get(j).getFamilyID());
                        } else {
                            er2Record.setFamilyID(Constant.serialNumber);
                        }
                    }
                }


                er2Record.setUserID(Constant.getDeviceId());
                er2Record.setFileName(fileName_i);
                er2Record.setTime();
                er2Record.setDeviceInfo(deviceInfo);
                int totalTime = er2File.getRecordingTime();
                // Example: totalTime 100000 s with two parts. Part 0 gets min(100000, 86400) - 0 =
                // 86400 s, and part 1 gets min(100000, 172800) - 86400 = 13600 s.
                er2Record.setRecordingTime(Math.min(totalTime, (i + 1) * 86400) - i * 86400);

                //获取到文件对象
                File savedFileDirectory = new File(Constants.PATH.ER2_AI_DIR);
                // ER2_AI_DIR and the part's file are created when absent. createNewFile errors are
                // only printed, and the FileWriter below reports any real failure to open the
                // file.
                File aiFile = RecordUtil.getCFolderTxtFile(er2Record);
                if (!savedFileDirectory.exists()) {
                    savedFileDirectory.mkdirs();
                }
                if (!aiFile.exists()) {
                    try {
                        aiFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                short[] wave;
                // Part i starts at sample i * 86400 * 125. Continuing the example, part 1 starts
                // at 10800000 and ends at min(10800000 + 13600 * 125, length), which is
                // min(12500000, length). A zero recording time falls back to a full day's range.
                if (er2Record.getRecordingTime() != 0) {
                    wave = Arrays.copyOfRange(er2File.getFilterWaveData(), i * 86400 * 125,
                            Math.min(i * 86400 * 125 + er2Record.getRecordingTime() * 125, er2File.getFilterWaveDataLength()));
                } else {
                    wave = Arrays.copyOfRange(er2File.getFilterWaveData(), i * 86400 * 125,
                            Math.min((i + 1) * 86400 * 125, er2File.getFilterWaveDataLength()));
                }
                try (BufferedWriter bw = new BufferedWriter(new FileWriter(aiFile))) {
                    // The header is Constant.aiFileHeader followed by "125,II,405,", the same
                    // header exportRecordFileToTxt writes.
                    bw.write(Constant.aiFileHeader + "125,II,405,");

                    int len = wave.length;
                    for (int k = 0; k < len - 1; k++) {
                        //写入每个数据，用逗号隔开
                        bw.write(String.valueOf(wave[k]));
                        bw.write(',');
                    }
                    bw.write(String.valueOf(wave[len - 1]));

                } catch (IOException e) {
                    LogUtils.i("write txt ai file error: " + e.toString());
                    // Cancelling here also drops the parts created in earlier loop iterations. The
                    // failure is reported under the source file name, not the part name.
                    realm.cancelTransaction();
                    realm.close();
                    listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
                    return;
                }
                er2Record.setFileDownloaded(true);
            }
        }
        realm.commitTransaction();
        realm.close();
        LogUtils.i("DuoekBleService", "Realm save file data success");
        // Success passes back the original name and bytes for every file name, whether or not it
        // started with "R".
        listener.onBleReadSuccess(fileName, (byte) 0x7f, data);
    }

    /**
     * Creates the ER2 E record inside the callback run by executeTransactionAsync; no listener is told.
     */
    public static void createEr2EventRecordAsync(int lpDeviceTypeInt) {
        Realm rm = Constant.getRealm();
        rm.executeTransactionAsync(realm -> createEr2EventRecord(lpDeviceTypeInt, realm));
    }

    /**
     * Must run inside a write transaction on realm. It works like createEr1EventRecord but for
     * Er2Record, storing type lpDeviceTypeInt, a ".txt" original name and a start time.
     */
    public static void createEr2EventRecord(int lpDeviceTypeInt, Realm realm) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        final String fileName = "E" + date;
        String rawFileName = Constant.getDeviceId() + fileName + ".txt";
        // The current device id is read through Constant.getSharedPrefHelper(), not through a
        // helper passed in by the caller.
        DeviceInfo deviceInfo = realm.where(DeviceInfo.class).equalTo("id", Constant.getSharedPrefHelper().getInt("currentDeviceId")).findFirst();
        // The name above always starts with "E", so this branch is always taken.
        if (fileName.startsWith("E")) {
            Er2Record record = realm.where(Er2Record.class).equalTo("fileName", fileName).equalTo("UserID", Constant.getDeviceId()).findFirst();
            if (record == null) {
                Number id = realm.where(Er2Record.class).max("id");
                int new_id = id == null ? 1 : id.intValue() + 1;
                record = realm.createObject(Er2Record.class, new_id);
            }
            LogUtils.i(Constant.serialNumber);
            record.setFamilyID(Constant.serialNumber);
            record.setUserID(Constant.getDeviceId());
            record.setFileName(fileName);
            record.setOriginalFileName(rawFileName);
            record.setLpDeviceType(lpDeviceTypeInt + "");
            record.setDeviceInfo(deviceInfo);
            record.setStatus(0);
            // The start time is the 14 stamp digits parsed as one long number, not epoch
            // milliseconds.
            record.setStartTime(Long.valueOf(date));
            record.setFileDownloaded(false);
            // This writes the Er2Record id into the same currentRecordId that
            // updateRecordDownloadState uses to look up a Record row.
            Constant.currentRecordId = record.getId();
        }
    }

    /**
     * Parses a BP2 ECG file into an Er2File and an Er2Record of type "12" and writes the filtered
     * wave from Bp2EcgResult as comma text, all in one transaction. On success the listener
     * receives the file content bytes.
     */
    public static void saveBp2EcgFile(Bp2BleFile ecgFile, ReadBleFileListener listener, SharedPrefHelper mPrefHelper) {
        // Records are named "R" + the value from getFileName(), so lookups below use that prefixed name.
        String fileName = "R" + ecgFile.getFileName();
        Realm realm = Constant.getRealm();
        realm.beginTransaction();
        Bp2EcgResult result3 = new Bp2EcgResult(ecgFile);
        // filterWave() runs before the wave is read with getWaveShorts() further down.
        result3.filterWave();
        DeviceInfo deviceInfo = realm.where(DeviceInfo.class).equalTo("id", mPrefHelper.getInt("currentDeviceId")).findFirst();
        // The Er2File and Er2Record lookups include type "12", so they only reuse BP2 rows.
        Er2File er2File = realm.where(Er2File.class).equalTo("fileName", fileName).equalTo("UserID", Constant.getDeviceId()).equalTo("lpDeviceType", "12").findFirst();
        Er2Record er2Record = realm.where(Er2Record.class).equalTo("fileName", fileName).equalTo("UserID", Constant.getDeviceId()).equalTo("lpDeviceType", "12").findFirst();
        // This list does not filter on device type, so rows of other types with the same name also
        // feed the status and family loop below.
        List<Er2Record> er2Record1 = realm.where(Er2Record.class).equalTo("fileName", fileName).equalTo("UserID", Constant.getDeviceId()).findAll();
        if (er2File == null) {
            er2File = realm.createObject(Er2File.class);
        }
        er2File.setFileName(fileName);
        er2File.setDeviceInfo(deviceInfo);
        er2File.setUserID(Constant.getDeviceId());
        er2File.setLpDeviceType("12");
        byte[] data = ecgFile.getContent();
        if (er2Record == null) {
            Number id = realm.where(Er2Record.class).max("id");
            int new_id = id == null ? 1 : id.intValue() + 1;
            // The row is created before parseBp2. A parse failure cancels the transaction, which
            // discards the new row as well.
            er2Record = realm.createObject(Er2Record.class, new_id);
        }
        if (!er2File.parseBp2(data)) {
            realm.cancelTransaction();
            realm.close();
            listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
            return;
        }
        // Walks the same-name rows as the ER2 split does. For each row, a status of 2 sets deleted
        // and status 2 and any other value sets status 0, and a non-empty family ID is copied
        // over.
        if (er2Record1 != null && er2Record1.size() >= 0) {
            for (int i = 0; i < er2Record1.size(); i++) {
                int deleteNum = er2Record1.get(i).getRecordIsDeleted();
                if (er2Record1.get(i).getStatus() == 2) {
                    er2Record.setRecordIsDeleted(1);
                    er2Record.setStatus(2);
                } else {
                    er2Record.setStatus(0);
                }
                if (!TextUtils.isEmpty(er2Record1.get(i).getFamilyID())) {
                    er2Record.setFamilyID(er2Record1.get(i).getFamilyID());
                } else {
                    er2Record.setFamilyID(Constant.serialNumber);

                }
            }
        }
        LogUtils.i("" + Constant.serialNumber);
        // After the loop, family ID and status are set again to serialNumber and 0. Of the loop's
        // effects, only setRecordIsDeleted(1) remains.
        er2Record.setFamilyID(Constant.serialNumber);
        er2Record.setStatus(0);
        er2Record.setUserID(Constant.getDeviceId());
        er2Record.setFileName(fileName);
        er2Record.setTime();
        er2Record.setDeviceInfo(deviceInfo);
        // The recording time comes from the Er2File that parseBp2 filled in.
        er2Record.setRecordingTime(er2File.getRecordingTime());
        er2Record.setLpDeviceType("12");

        //获取到文件对象
        File aiFile = RecordUtil.getEFolderTxtFile(er2Record);
        // BP2_ECG_DIR is created with its parents when it is absent. The mkdirs result is not
        // checked.
        File savedFileDirectory = new File(Constants.PATH.BP2_ECG_DIR);
        LogUtil.d("record===" + aiFile.getAbsolutePath());
        if (!savedFileDirectory.exists()) {
            savedFileDirectory.mkdirs();
        }
        short[] s = result3.getWaveShorts();

        try (BufferedWriter bw = new BufferedWriter(new FileWriter(aiFile))) {
            // The header is Constant.aiFileHeader followed by "125,II,322.78,", then the
            // comma-joined filtered samples.
            bw.write(Constant.aiFileHeader + "125,II,322.78,");
            int len = s.length;
            for (int i = 0; i < len - 1; i++) {
                //写入每个数据，用逗号隔开

                bw.write(String.valueOf(s[i]));
                bw.write(',');
            }
            bw.write(String.valueOf(s[len - 1]));

        } catch (IOException e) {
            LogUtils.i("write txt ai file error: " + e.toString());
            realm.cancelTransaction();
            realm.close();
            listener.onReadFailed(fileName, (byte) 0x7f, (byte) 0xF8);
            return;
        }
        er2Record.setFileDownloaded(true);

        realm.commitTransaction();
        realm.close();

        LogUtils.i("Realm save file data success");
        // Success passes back the raw bytes returned by getContent() on the file.
        listener.onBleReadSuccess(fileName, (byte) 0x7f, data);
    }

    public static void saveZxFileDefault(ZxRecord zxRecord, String fileName, String deviceSN, byte[] data, String isUploadService, int recordIsDeleted, ReadBleFileListener listener) {
        // This variant always passes 0x7f as the command byte that is echoed back to the listener.
        saveZxFileData(zxRecord, fileName, deviceSN, (byte) 0x7f, data, isUploadService, recordIsDeleted, listener);
    }

    /**
     * Stores a ZX file already held in memory. It upserts the ZxRecord keyed by name, user and
     * device serial, parses data into it and marks it downloaded. Unlike saveZxFileData, it writes
     * no raw file to disk.
     */
    public static void saveZxDataFile(String fileName, String deviceSN, byte cmd, byte[] data, ReadBleFileListener listener, SharedPrefHelper mPrefHelper) {
        final String rawZxFileName = Constant.getDeviceId() + fileName + ".BIN";
        Realm realm = Constant.getRealm();
        realm.beginTransaction();
        DeviceInfo deviceInfo = realm.where(DeviceInfo.class).equalTo("id", mPrefHelper.getInt("currentDeviceId")).findFirst();
        ZxRecord zxRecord = realm.where(ZxRecord.class).equalTo("fileName", fileName).equalTo("UserID", Constant.getDeviceId()).equalTo("SerialNumber", deviceSN).findFirst();
        if (zxRecord == null) {
            // New ids are max + 1, or 1 when the table is empty, and they are taken inside the
            // open transaction.
            Number id = realm.where(ZxRecord.class).max("id");
            int new_id = id == null ? 1 : id.intValue() + 1;
            zxRecord = realm.createObject(ZxRecord.class, new_id);
        }
        zxRecord.setFamilyID(Constant.serialNumber);
        zxRecord.setUserID(Constant.getDeviceId());
        zxRecord.setFileName(fileName);
        // Only the raw name, device ID + fileName + ".BIN", is stored.
        zxRecord.setRawZxFilename(rawZxFileName);
        zxRecord.setSerialNumber(deviceSN);
        zxRecord.setStatus(0);
        zxRecord.setDeviceInfo(deviceInfo);
        boolean isParseZxSuccess = zxRecord.parseZx(data);
        // A parse failure cancels the transaction, which also discards a row created above, and
        // then reports 0xF8.
        if (!isParseZxSuccess) {
            realm.cancelTransaction();
            realm.close();
            listener.onReadFailed(fileName, cmd, (byte) 0xF8);
            return;
        } else {
            LogUtils.i("parseZx true");
        }
        LogUtils.i("保存的智芯数据 SerialNumber", zxRecord.getSerialNumber());

        zxRecord.setFileDownloaded(true);
        realm.commitTransaction();
        realm.close();

        LogUtils.i("DuoekBleService", "Realm save file data success");
        // The cmd given by the caller is echoed on both outcomes; success carries null data.
        listener.onBleReadSuccess(fileName, cmd, null);
    }

    public static void saveZxFileData(ZxRecord zxRecord, String fileName, String deviceSN, byte cmd, byte[] data, String isUploadService, int recordIsDeleted, ReadBleFileListener listener) {
        // Writes the raw bytes to disk first and opens the Realm only afterwards, so a failed file
        // write leaves the database unchanged.
        final String udid = Constant.getDeviceId();
        final String rawZxFileName = udid + fileName + ".BIN";
        LogUtils.i("saveData 文件名", rawZxFileName);
        // The full path is ZX_DIR + deviceSN + "/" + device ID + fileName + ".BIN", giving one
        // folder per device serial.
        String rawZxPath = Constants.PATH.ZX_DIR + deviceSN + "/";
        String rawZxFile = rawZxPath + rawZxFileName;
        boolean isCreateRawZxFileSuccess = FileIOUtils.writeFileFromBytesByStream(rawZxFile, data);//创建原始zx文件
        if (!isCreateRawZxFileSuccess) {
            listener.onReadFailed(fileName, cmd, (byte) 0xF8);
            return;
        }
        Realm realm = Constant.getRealm();
        realm.beginTransaction();
        // The lookup key is name, user and serial. The zxRecord argument only appears in the log
        // line below.
        ZxRecord mZxRecord = realm.where(ZxRecord.class)
                .equalTo("fileName", fileName)
                .equalTo("UserID", udid)
                .equalTo("SerialNumber", deviceSN)
                .findFirst();
        if (mZxRecord == null) {
            Number id = realm.where(ZxRecord.class).max("id");
            int new_id = id == null ? 1 : id.intValue() + 1;
            mZxRecord = realm.createObject(ZxRecord.class, new_id);
            LogUtils.i("save record", mZxRecord.getId(), zxRecord.getFileName());
        } else {
            LogUtils.i("本地已有同账户下同名文件", mZxRecord.getFileName(), mZxRecord.getId());
        }
        mZxRecord.setUserID(udid);
        mZxRecord.setFileName(fileName);
        mZxRecord.setRawZxFilename(rawZxFileName);
        mZxRecord.setStatus(0);
        // recordIsDeleted and isUploadService come from the caller and overwrite any values stored
        // on an existing row.
        mZxRecord.setRecordIsDeleted(recordIsDeleted);
        boolean isParseZxSuccess = mZxRecord.parseZx(data);
        // On a parse failure the transaction is cancelled, but the raw file already written above
        // stays on disk.
        if (!isParseZxSuccess) {
            realm.cancelTransaction();
            realm.close();
            listener.onReadFailed(fileName, cmd, (byte) 0xF8);
            return;
        }
        mZxRecord.setFileDownloaded(true);
        mZxRecord.setIsUploadService(isUploadService);
        // insertOrUpdate is called even though the row was fetched from this Realm, then commitTransaction() follows.
        realm.insertOrUpdate(mZxRecord);
        realm.commitTransaction();
        LogUtils.i("DuoekBleService", "Realm save file data success");
        // The listener is called before the Realm is closed, so it runs while this instance is
        // still open.
        listener.onBleReadSuccess(fileName, cmd, null);
        realm.close();
    }


    public static void exportRecordFileAsync(int position, long recordId) {
        // A recordId of -1 returns without opening a Realm. position selects the raw folder that
        // exportRecordFileToTxt reads from.
        if (recordId == -1) {
            return;
        }
        Realm rm = Constant.getRealm();
        rm.executeTransactionAsync(realm -> exportRecordFileToTxt(recordId, position, realm));
    }

    public static void updateRecordFromDownload(int serial, byte[] fileContent) {
        // Depends on Constant.currentRecordId having been set by one of the event-record creators;
        // -1 skips the call. The content is handled in a background transaction.
        if (Constant.currentRecordId == -1) {
            return;
        }
        Realm rm = Constant.getRealm();
        rm.executeTransactionAsync(realm -> updateRecordDownloadState(serial, fileContent, realm));
    }

    /**
     * 保存下载的文件，并根据原始文件大小更新记录时长和状态
     *
     * @param index
     * @param realm
     */
    public static void updateRecordDownloadState(int index, byte[] fileContent, Realm realm) {
        Record remainRecord = realm.where(Record.class)
                .equalTo("id", Constant.currentRecordId)
                .findFirst();
        if (remainRecord != null) {
            // The bytes are handed to DownloadHelper.writeFileData with the index, device ID,
            // record name and "dat". The size check below then reads the file named
            // getRawER1Filename in raw folder entry index.
            DownloadHelper.writeFileData(index, Constant.getDeviceId(), remainRecord.getFileName(), "dat", fileContent);
            String rawFilePath = BleServiceHelper.getInstance().getRawFolder().get(index);
            File rawFile = new File(rawFilePath, remainRecord.getRawER1Filename());
            // If the raw file is missing, the recording time and status are left as they were.
            if (rawFile.exists()) {
                // 125Hz，每个点2字节
                int recordTime = (int) rawFile.length() / 250;
                if (recordTime > 300) recordTime = 300;
                remainRecord.setRecordingTime(recordTime);
                // The same seconds value is also copied to the shared static
                // Constant.recordEcgSeconds.
                Constant.recordEcgSeconds = recordTime;
                // 30 s or more gets status 0, and 29 s or less gets status 2. For example, 7250
                // bytes gives 29 s and therefore status 2.
                if (recordTime > 29) {
                    remainRecord.setStatus(0);
                } else {
                    remainRecord.setStatus(2);
                }
            }
        }
    }

    /**
     * Rebuilds a record's text file from its raw file in raw folder entry position and then marks
     * it downloaded and not deleted. It runs inside the transaction started by
     * exportRecordFileAsync.
     */
    public static void exportRecordFileToTxt(long recordId, int position, Realm realm) {
        Record remainRecord = realm.where(Record.class)
                .equalTo("id", recordId)
                .findFirst();
        if (remainRecord != null) {
            //导出到本地txt
            File aiFile = RecordUtil.getAFolderTxtFile(remainRecord);

            String rawFilePath = BleServiceHelper.getInstance().getRawFolder().get(position);
            // FileDriver reads the raw file whose name is stored on the record, inside the
            // selected raw folder.
            byte[] data = FileDriver.readFile(new File(rawFilePath), remainRecord.getRawER1Filename());
            // Each sample takes two bytes, and an odd trailing byte is dropped; for example, 9
            // bytes give 4 samples. Each pair goes through Utils.bytesToShortWithSentinel with
            // data[2i] passed first.
            int len = data.length / 2;
            short[] filterData = new short[len];
            for (int i = 0; i < len; i++) {
                filterData[i] = Utils.bytesToShortWithSentinel(data[i * 2], data[i * 2 + 1]);
            }
            try (BufferedWriter bw = new BufferedWriter(new FileWriter(aiFile))) {
                // The aiFileHeader prefix is always written here, whatever the length, unlike the
                // 900 s rule in saveEr1FileData.
                bw.write(Constant.aiFileHeader + "125,II,405,");
                for (int i = 0; i < len - 1; i++) {
                    //写入每个数据，用逗号隔开

                    bw.write(String.valueOf(filterData[i]));
                    bw.write(',');
                }
                bw.write(String.valueOf(filterData[len - 1]));

            } catch (IOException e) {
            }
            // Runs only when the record was found.
            remainRecord.setFileDownloaded(true);
            remainRecord.setRecordIsDeleted(0);
        }
    }

    /**
     * Stores BP2 device info in one transaction through executeTransaction, then closes the Realm.
     */
    public static void saveBp2DeviceInfo(BluetoothDevice bluetoothDevice, Bp2DeviceInfo javaDeviceInfo, byte[] data, SharedPrefHelper mPrefHelper) {
        // Synchronous: executeTransaction runs storeBp2DeviceInfo on this thread, and the Realm is
        // closed once it returns.
        Realm realm = Constant.getRealm();
        LogUtil.d("saveDeviceInfo=========");
        realm.executeTransaction(realm1 -> storeBp2DeviceInfo(bluetoothDevice, javaDeviceInfo, data, mPrefHelper, realm1));
        realm.close();
    }

    /**
     * Stores a device described only by its raw info bytes, synchronously through
     * storeRawDeviceInfo.
     */
    public static void saveRawDeviceInfo(BluetoothDevice bluetoothDevice, byte[] data, SharedPrefHelper mPrefHelper) {
        Realm realm = Constant.getRealm();
        LogUtil.d("saveDeviceInfo=========");
        realm.executeTransaction(realm1 -> storeRawDeviceInfo(bluetoothDevice, data, mPrefHelper, realm1));
        realm.close();
    }

    /**
     * Stores name, address and serial of a device whose info has no raw bytes, reusing the row of
     * the same serial and name.
     */
    public static void saveGenericDeviceInfo(BluetoothDevice bluetoothDevice, String serialNum, SharedPrefHelper mPrefHelper) {
        Realm realm = Constant.getRealm();
        realm.executeTransaction(realm1 -> {
            // A null or empty Bluetooth name is replaced further down by the name already stored
            // on the row.
            String deviceName = bluetoothDevice.getName();
            DeviceInfo deviceInfo = null;
            // An empty serial skips the lookup, so a device without a serial gets a new row on
            // every call.
            if (!TextUtils.isEmpty(serialNum)) {
                deviceInfo = realm1.where(DeviceInfo.class).equalTo("serialNum", serialNum).equalTo("deviceName", deviceName).findFirst();
            }
            if (deviceInfo == null) {
                // The new id is max + 1, or 1 for the first device row.
                Number id1 = realm1.where(DeviceInfo.class).max("id");
                deviceInfo = realm1.createObject(DeviceInfo.class, id1 == null ? 1 : id1.intValue() + 1);
            }
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = deviceInfo.getDeviceName();
            }
            deviceInfo.setDeviceName(deviceName);
            deviceInfo.setSerialNum(serialNum);
            deviceInfo.setDeviceMacAddress(bluetoothDevice.getAddress());
            // Example: the name "X1 0042" gives the product type "X1". A name that starts with a
            // space gives "", and the product type is then left unchanged.
            if (deviceName != null && !TextUtils.isEmpty(deviceName.split(" ")[0])) {
                deviceInfo.setProductTypeName(deviceName.split(" ")[0]);
            }
            // Storing the id under currentDeviceId and calling Constant.setDeviceInfo make this
            // the device that the recording saves attach to.
            mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());
            Constant.setDeviceInfo(deviceInfo);
        });
        realm.close();
    }

    /**
     * Stores a Lepu device synchronously through storeLepuDeviceInfo, in one transaction, then
     * closes the Realm.
     */
    public static void saveLepuDeviceInfo(BluetoothDevice bluetoothDevice, LepuDevice lepuDevice, byte[] data, SharedPrefHelper mPrefHelper) {
        Realm realm = Constant.getRealm();
        LogUtil.d("saveDeviceInfo=========");
        realm.executeTransaction(realm1 -> storeLepuDeviceInfo(bluetoothDevice, lepuDevice, data, mPrefHelper, realm1));
        realm.close();
    }

    /**
     * Same as saveLepuDeviceInfo, but runs storeLepuDeviceInfoAlt inside the transaction.
     */
    public static void saveLepuDeviceInfoAlt(BluetoothDevice bluetoothDevice, LepuDevice lepuDevice, byte[] data, SharedPrefHelper mPrefHelper) {
        Realm realm = Constant.getRealm();
        LogUtil.d("saveDeviceInfo=========");
        realm.executeTransaction(realm1 -> storeLepuDeviceInfoAlt(bluetoothDevice, lepuDevice, data, mPrefHelper, realm1));
        realm.close();
    }

    /**
     * Stores a WearO2 device from its OxyInfo. storeWearO2DeviceInfo adds a new row on every call.
     */
    public static void saveWearO2DeviceInfo(BluetoothDevice device, SharedPrefHelper mPrefHelper, OxyBleResponse.OxyInfo oxyInfo) {
        Realm realm = Constant.getRealm();
        LogUtils.i("save WearO2 DeviceInfo=========");
        realm.executeTransaction(realm1 -> storeWearO2DeviceInfo(device, oxyInfo, mPrefHelper, realm1));
        realm.close();
    }

    /**
     * The deviceType argument becomes the stored type. The row is found by serial, or created when
     * none matches.
     */
    public static void saveBloodGluDeviceInfo(@NotNull BluetoothDevice bluetoothDevice, @NotNull String serialNum, String fwVersion, @NotNull SharedPrefHelper prefHelper, int deviceType) {
        Realm realm = Constant.getRealm();
        LogUtils.i("save bloodGlu DeviceInfo=========");
        realm.executeTransaction(realm1 -> storeTypedDeviceInfoWithFw(bluetoothDevice, serialNum, deviceType, fwVersion, prefHelper, realm1));
        realm.close();
    }

    /**
     * The data bytes are not used (a text the callers pass); the stored type is always 32.
     */
    public static void saveBloodGluDeviceFull(@NotNull BluetoothDevice bluetoothDevice, @NotNull String data, @NotNull String serialNum, String fwVersion, @NotNull SharedPrefHelper mPrefHelper) {
        Realm realm = Constant.getRealm();
        LogUtils.i("save bloodGlu DeviceInfo=========");
        realm.executeTransaction(realm1 -> storeBloodGluDeviceInfo(bluetoothDevice, serialNum, fwVersion, mPrefHelper, realm1));
        realm.close();
    }

    public static void savePc60fwO2DeviceInfo(BluetoothDevice bluetoothDevice, String serialNum, SharedPrefHelper mPrefHelper) {
        // O2 devices live in the separate O2 Realm from RealmManager, not in the one from
        // Constant.getRealm().
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        LogUtils.i("save pc60fw DeviceInfo=========");
        realm.executeTransaction(realm1 -> storePc60fwO2DeviceInfo(bluetoothDevice, serialNum, mPrefHelper, realm1));
        realm.close();
    }

    public static void savePc60fwBoDeviceInfo(BluetoothDevice bluetoothDevice, BoDeviceInfo javaDeviceInfo, SharedPrefHelper mPrefHelper) {
        // Uses the O2 Realm and stores type 23 through storePc60fwBoDeviceInfo.
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        LogUtils.i("save pc60fw DeviceInfo=========");
        realm.executeTransaction(realm1 -> storePc60fwBoDeviceInfo(bluetoothDevice, javaDeviceInfo, mPrefHelper, realm1));
        realm.close();
    }

    public static void savePf10awDeviceInfo(BluetoothDevice bluetoothDevice, BoDeviceInfo javaDeviceInfo, SharedPrefHelper mPrefHelper) {
        // Uses the O2 Realm and stores type 38 together with the branch code through
        // storePf10awDeviceInfo.
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        LogUtils.i("save pf10aw DeviceInfo=========", javaDeviceInfo);
        realm.executeTransaction(realm1 -> storePf10awDeviceInfo(bluetoothDevice, javaDeviceInfo, mPrefHelper, realm1));
        realm.close();
    }

    public static void savePc102DeviceInfo(Pc100DeviceInfo javaDeviceInfo, BluetoothDevice bluetoothDevice, SharedPrefHelper mPrefHelper) {
        // Pc102 info is stored through storePc100DeviceInfo as type 16.
        Realm realm = Constant.getRealm();
        LogUtils.i("save Pc102 DeviceInfo=========");
        realm.executeTransaction(realm1 -> storePc100DeviceInfo(bluetoothDevice, javaDeviceInfo, mPrefHelper, realm1));
        realm.close();
    }

    public static void savePc80bDeviceInfo(BluetoothDevice bluetoothDevice, SharedPrefHelper mPrefHelper) {
        // storePc80bDeviceInfo adds a new DeviceInfo of type 17 with an empty serial.
        Realm realm = Constant.getRealm();
        LogUtils.i("save pc80b DeviceInfo=========");
        realm.executeTransaction(realm1 -> storePc80bDeviceInfo(bluetoothDevice, mPrefHelper, realm1));
        realm.close();
    }

    public static void saveAoj20aDeviceInfo(BluetoothDevice bluetoothDevice, SharedPrefHelper mPrefHelper) {
        // storeAoj20aDeviceInfo adds a new DeviceInfo of type 25 with an empty serial.
        Realm realm = Constant.getRealm();
        LogUtils.i("save Aoj20a DeviceInfo=========");
        realm.executeTransaction(realm1 -> storeAoj20aDeviceInfo(bluetoothDevice, mPrefHelper, realm1));
        realm.close();
    }

    /**
     * Returns the row with the highest id among those with this name, or null. The Realm is not
     * closed, and the result is a managed object of it, readable only on this thread.
     */
    public static DeviceInfo getDeviceInfoByName(String name) {
        LogUtils.i("getDeviceInfo");
        Realm realm = Constant.getRealm();
        DeviceInfo deviceInfo = realm
                .where(DeviceInfo.class)
                .equalTo("deviceName", name)
                .sort("id", Sort.DESCENDING)
                .findFirst();
        LogUtils.i("getDeviceInfo", deviceInfo);
        return deviceInfo;
    }

    /**
     * Reads the O2 Realm with no sort order, so when several rows share the name, which one comes
     * back is Realm's order.
     */
    public static O2DeviceInfo getO2DeviceInfoByName(String name) {
        LogUtils.i("getDeviceInfo, deviceName", name);
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        O2DeviceInfo deviceInfo = realm
                .where(O2DeviceInfo.class)
                .equalTo("deviceName", name)
                .findFirst();
        LogUtils.i("getDeviceInfo", deviceInfo);
        return deviceInfo;
    }

    public static void saveRecordFile(Record record, String fileName, byte[] data, String isUploadService, int recordIsDeleted, ReadBleFileListener listener, SharedPrefHelper mPrefHelper) {
        // This variant always passes 0x7f as the command byte echoed to the listener.
        saveRecordFileData(record, fileName, (byte) 0x7f, data, isUploadService, recordIsDeleted, listener, mPrefHelper);
    }

    /**
     * Writes the raw bytes to ER1_RAW_DIR under the record's raw name before touching Realm. It
     * then parses the bytes into the stored Record that has the same name and user.
     */
    public static void saveRecordFileData(Record record, String fileName, byte cmd, byte[] data, String isUploadService, int recordIsDeleted, ReadBleFileListener listener, SharedPrefHelper mPrefHelper) {
        final String rawFileName = record.getRawER1Filename();
        // A failed file write reports 0xF8 and returns before any transaction is opened.
        if (!FileIOUtils.writeFileFromBytesByStream(Constants.PATH.ER1_RAW_DIR + rawFileName, data)) {
            listener.onReadFailed(fileName, cmd, (byte) 0xF8);
            return;
        }

        Realm realm = Constant.getRealm();
        realm.beginTransaction();
        if (fileName.startsWith("R") || fileName.startsWith("E")) {
            // This path never creates the Record, so a row for this name and user is expected to
            // exist, for example one made by createEr1EventRecord.
            Record record1 = realm.where(Record.class).equalTo("fileName", fileName).equalTo("UserID", Constant.getDeviceId()).findFirst();
            boolean isParseSuccess = record1.parse(data);
            // As in saveEr1FileData, a parse failure is tolerated for E files and ends the save
            // only for R files.
            if (!isParseSuccess && !(fileName.startsWith("E"))) {
                realm.cancelTransaction();
                realm.close();
                listener.onReadFailed(fileName, cmd, (byte) 0xF8);
                return;
            }
            record1.setFileDownloaded(true);
            realm.insertOrUpdate(record1);
        }
        realm.commitTransaction();
        LogUtils.i("DuoekBleService", "Realm save file data success");
        listener.onBleReadSuccess(fileName, cmd, null);
        realm.close();
    }

    /**
     * Runs inside saveBp2DeviceInfo's transaction. It finds the DeviceInfo by serial, or creates
     * one when there is no serial or no match, fills it from the BP2 info bytes, adds a
     * DeviceTime, and makes it the current device.
     */
    public static void storeBp2DeviceInfo(BluetoothDevice bluetoothDevice, Bp2DeviceInfo javaDeviceInfo, byte[] data, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        String snString = javaDeviceInfo.getSn();

        DeviceInfo deviceInfo = null;
        if (!TextUtils.isEmpty(snString)) {
            deviceInfo = realm1.where(DeviceInfo.class)
                    .equalTo("serialNum", snString).findFirst();
        }
        if (deviceInfo == null) {
            Number id1 = realm1.where(DeviceInfo.class).max("id");
            int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
            deviceInfo = realm1.createObject(DeviceInfo.class, new_id1);
        }
        // The seven bytes at offsets 24 to 30 go to DeviceTime. copyOfRange pads with zeros when
        // data is shorter than 31 bytes and throws when it is shorter than 24, which cancels the
        // transaction.
        byte[] endBytes = Arrays.copyOfRange(data, 24, 31);
        // A new DeviceTime row is made on every call. The device's link is pointed at it, and the
        // previous one is not deleted here.
        DeviceTime deviceTime = realm1.createObject(DeviceTime.class);
        deviceTime.setData(endBytes);
        deviceInfo.setBp2Data(data, javaDeviceInfo);
        deviceInfo.setCurrentTime(deviceTime);

        LogUtils.i("DuoekBleService", "device.getName() == " + bluetoothDevice.getName());

        // The fallback name is read after setBp2Data has already filled the row from the bytes.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceName(deviceName);
        LogUtils.i("DuoekBleService", "info.getDeviceName == " + deviceInfo.getDeviceName());
        deviceInfo.setDeviceMacAddress(deviceMac);
        // The product type is the text before the first space of the name.
        String type = deviceName.split(" ")[0];
        if (!TextUtils.isEmpty(type)) {
            deviceInfo.setProductTypeName(type);
        }
        LogUtils.i("DuoekBleService", "info.getBlVersion() == " + deviceInfo.getBlVersion());
        // The id stored here is what the recording saves later look up under currentDeviceId.
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());
        LogUtils.i("Realm save device information success");
        Constant.setDeviceInfo(deviceInfo);

    }

    /**
     * Runs inside saveRawDeviceInfo's transaction. An unmanaged DeviceInfo parses data first only
     * to learn the serial for the lookup, and it is never added to Realm.
     */
    public static void storeRawDeviceInfo(BluetoothDevice bluetoothDevice, byte[] data, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        DeviceInfo javaDeviceInfo = new DeviceInfo();
        javaDeviceInfo.setDeviceName(deviceName);
        javaDeviceInfo.setData(data);
        String snString = javaDeviceInfo.getSerialNum();

        DeviceInfo deviceInfo = null;
        if (!TextUtils.isEmpty(snString)) {
            deviceInfo = realm1.where(DeviceInfo.class)
                    .equalTo("serialNum", snString).findFirst();
        }
        if (deviceInfo == null) {
            Number id1 = realm1.where(DeviceInfo.class).max("id");
            int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
            deviceInfo = realm1.createObject(DeviceInfo.class, new_id1);
        }
        // The same seven-byte slice at offsets 24 to 30 as in storeBp2DeviceInfo, with the same
        // padding and exception rules.
        byte[] endBytes = Arrays.copyOfRange(data, 24, 31);
        DeviceTime deviceTime = realm1.createObject(DeviceTime.class);
        deviceTime.setData(endBytes);
        deviceInfo.setData(data);
        deviceInfo.setCurrentTime(deviceTime);

        LogUtils.i("DuoekBleService", "device.getName() == " + bluetoothDevice.getName());

        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceName(deviceName);
        LogUtils.i("DuoekBleService", "info.getDeviceName == " + deviceInfo.getDeviceName());
        deviceInfo.setDeviceMacAddress(deviceMac);
        String type = deviceName.split(" ")[0];
        if (!TextUtils.isEmpty(type)) {
            deviceInfo.setProductTypeName(type);
        }
        LogUtils.i("DuoekBleService", "javaDeviceInfo.getBlVersion() == " + javaDeviceInfo.getBlVersion());

        LogUtils.i("DuoekBleService", "info.getBlVersion() == " + deviceInfo.getBlVersion());
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());
        LogUtils.i("Realm save device information success");
        Constant.setDeviceInfo(deviceInfo);

    }

    /**
     * Runs inside saveLepuDeviceInfo's transaction. The lookup needs both the serial and the
     * Bluetooth name to match, so the same serial under a new name gets a new row.
     */
    public static void storeLepuDeviceInfo(BluetoothDevice bluetoothDevice, LepuDevice lepuDevice, byte[] data, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        String snString = lepuDevice.getSn();

        DeviceInfo deviceInfo = null;
        if (!TextUtils.isEmpty(snString)) {
            deviceInfo = realm1.where(DeviceInfo.class)
                    .equalTo("serialNum", snString)
                    .equalTo("deviceName", deviceName)
                    .findFirst();
        }
        if (deviceInfo == null) {
            Number id1 = realm1.where(DeviceInfo.class).max("id");
            int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
            deviceInfo = realm1.createObject(DeviceInfo.class, new_id1);
        }
        byte[] endBytes = Arrays.copyOfRange(data, 24, 31);
        DeviceTime deviceTime = realm1.createObject(DeviceTime.class);
        deviceTime.setData(endBytes);
        deviceInfo.setBp2PData(data, lepuDevice);
        deviceInfo.setSerialNum(lepuDevice.getSn());
        // The serial length is kept to its low 8 bits; for example, 300 becomes 44.
        deviceInfo.setSnLength((byte) (lepuDevice.getSnLen() & 0xff));
        deviceInfo.setCurrentTime(deviceTime);

        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceName(deviceName);

        LogUtils.i("DuoekBleService", "info.getDeviceName == " + deviceInfo.getDeviceName());
        deviceInfo.setDeviceMacAddress(deviceMac);
        String type = deviceName.split(" ")[0];
        if (!TextUtils.isEmpty(type)) {
            deviceInfo.setProductTypeName(type);
        }
        // The id is stored under currentDeviceId and the row becomes Constant's device, as in the
        // other DeviceInfo stores.
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());
        LogUtils.i("Realm save device information success");
        Constant.setDeviceInfo(deviceInfo);

    }

    /**
     * Performs the same steps as storeLepuDeviceInfo, with the same serial-and-name lookup, time
     * bytes and product type rule.
     */
    public static void storeLepuDeviceInfoAlt(BluetoothDevice bluetoothDevice, LepuDevice lepuDevice, byte[] data, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        String snString = lepuDevice.getSn();

        DeviceInfo deviceInfo = null;
        if (!TextUtils.isEmpty(snString)) {
            deviceInfo = realm1.where(DeviceInfo.class).equalTo("serialNum", snString).equalTo("deviceName", deviceName).findFirst();

        }
        if (deviceInfo == null) {
            Number id1 = realm1.where(DeviceInfo.class).max("id");
            int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
            deviceInfo = realm1.createObject(DeviceInfo.class, new_id1);
        }
        byte[] endBytes = Arrays.copyOfRange(data, 24, 31);
        DeviceTime deviceTime = realm1.createObject(DeviceTime.class);
        deviceTime.setData(endBytes);
        deviceInfo.setBp2PData(data, lepuDevice);
        deviceInfo.setSerialNum(lepuDevice.getSn());
        deviceInfo.setSnLength((byte) (lepuDevice.getSnLen() & 0xff));
        deviceInfo.setCurrentTime(deviceTime);
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceName(deviceName);

        LogUtils.i("DuoekBleService", "info.getDeviceName == " + deviceInfo.getDeviceName());
        deviceInfo.setDeviceMacAddress(deviceMac);
        //型号命名
        String type = deviceName.split(" ")[0];
        if (!TextUtils.isEmpty(type)) {
            deviceInfo.setProductTypeName(type);
        }
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());
        LogUtils.i("Realm save device information success");
        Constant.setDeviceInfo(deviceInfo);

    }

    /**
     * The type is the caller's value. No product type name or DeviceTime is set on this path.
     */
    public static void storeTypedDeviceInfoWithFw(BluetoothDevice bluetoothDevice, String serialString, int type, String fw, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        DeviceInfo deviceInfo = null;
        if (!TextUtils.isEmpty(serialString)) {
            deviceInfo = realm1.where(DeviceInfo.class)
                    .equalTo("serialNum", serialString).findFirst();
        }
        if (deviceInfo == null) {
            Number idx = realm1.where(DeviceInfo.class).max("id");
            int new_id = idx == null ? 1 : idx.intValue() + 1;
            deviceInfo = realm1.createObject(DeviceInfo.class, new_id);
        }
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceType(type);
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setSerialNum(serialString);
        deviceInfo.setFwVersion(fw);
        deviceInfo.setDeviceMacAddress(deviceMac);
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());
        LogUtils.i("setDeviceInfo " + deviceInfo);
        Constant.setDeviceInfo(deviceInfo);
    }

    /**
     * Works like storeTypedDeviceInfoWithFw, but the type is fixed at 32.
     */
    public static void storeBloodGluDeviceInfo(BluetoothDevice bluetoothDevice, String serialNum, String fw, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        DeviceInfo deviceInfo = null;
        if (!TextUtils.isEmpty(serialNum)) {
            deviceInfo = realm1.where(DeviceInfo.class)
                    .equalTo("serialNum", serialNum).findFirst();
        }

        if (deviceInfo == null) {
            Number id1 = realm1.where(DeviceInfo.class).max("id");
            int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
            deviceInfo = realm1.createObject(DeviceInfo.class, new_id1);
        }
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceType(32);
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setSerialNum(serialNum);
        deviceInfo.setFwVersion(fw);
        deviceInfo.setDeviceMacAddress(deviceMac);
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());
        LogUtils.i("setDeviceInfo " + deviceInfo);
        Constant.setDeviceInfo(deviceInfo);
    }

    /**
     * Writes into the O2 Realm with type 15 and does not call Constant.setDeviceInfo. The O2 row's
     * id goes into the same currentDeviceId key that the ECG saves use to find a DeviceInfo.
     */
    public static void storePc60fwO2DeviceInfo(BluetoothDevice bluetoothDevice, String serialNum, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        O2DeviceInfo deviceInfo = null;
        if (!TextUtils.isEmpty(serialNum)) {
            deviceInfo = realm1.where(O2DeviceInfo.class)
                    .equalTo("serialNum", serialNum).findFirst();
        }

        if (deviceInfo == null) {
            Number id1 = realm1.where(O2DeviceInfo.class).max("id");
            int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
            deviceInfo = realm1.createObject(O2DeviceInfo.class, new_id1);
        }
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceType(15);
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setSerialNum(serialNum);
        deviceInfo.setDeviceMacAddress(deviceMac);
        // The product type is the text before the first space of the name, as for DeviceInfo rows.
        String type = deviceName.split(" ")[0];
        if (!TextUtils.isEmpty(type)) {
            deviceInfo.setProductTypeName(type);
        }
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());
    }

    /**
     * There is no lookup, so every call adds a new row with an empty serial and type 17.
     */
    public static void storePc80bDeviceInfo(BluetoothDevice bluetoothDevice, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        Number id1 = realm1.where(DeviceInfo.class).max("id");
        int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
        DeviceInfo deviceInfo = realm1.createObject(DeviceInfo.class, new_id1);

        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceType(17);
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setSerialNum("");
        deviceInfo.setDeviceMacAddress(deviceMac);
        String type = deviceName.split(" ")[0];
        if (!TextUtils.isEmpty(type)) {
            deviceInfo.setProductTypeName(type);
        }
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());

        Constant.setDeviceInfo(deviceInfo);
    }

    /**
     * Writes into the O2 Realm with type 23 and hardware and firmware versions. The row is found
     * by the serial from javaDeviceInfo when it has one.
     */
    public static void storePc60fwBoDeviceInfo(BluetoothDevice bluetoothDevice, BoDeviceInfo javaDeviceInfo, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        O2DeviceInfo deviceInfo = null;
        if (!TextUtils.isEmpty(javaDeviceInfo.getSn())) {
            deviceInfo = realm1.where(O2DeviceInfo.class)
                    .equalTo("serialNum", javaDeviceInfo.getSn()).findFirst();

        }
        if (deviceInfo == null) {
            Number id1 = realm1.where(O2DeviceInfo.class).max("id");
            int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
            deviceInfo = realm1.createObject(O2DeviceInfo.class, new_id1);
        }
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceType(23);
        deviceInfo.setHwVersion(javaDeviceInfo.getHwVersion());
        deviceInfo.setFwVersion(javaDeviceInfo.getFwVersion());
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setSerialNum(javaDeviceInfo.getSn());
        deviceInfo.setDeviceMacAddress(deviceMac);
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());
    }


    /**
     * There is no lookup, so every call adds a new row with an empty serial and type 25.
     */
    public static void storeAoj20aDeviceInfo(BluetoothDevice bluetoothDevice, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        Number id1 = realm1.where(DeviceInfo.class).max("id");
        int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
        DeviceInfo deviceInfo = realm1.createObject(DeviceInfo.class, new_id1);

        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceType(25);
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setSerialNum("");
        deviceInfo.setDeviceMacAddress(deviceMac);
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());

        Constant.setDeviceInfo(deviceInfo);
    }

    /**
     * There is no lookup even though a serial is available, so every call adds a new row of type
     * 16.
     */
    public static void storePc100DeviceInfo(BluetoothDevice bluetoothDevice, Pc100DeviceInfo javaDeviceInfo, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        Number id1 = realm1.where(DeviceInfo.class).max("id");
        int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
        DeviceInfo deviceInfo = realm1.createObject(DeviceInfo.class, new_id1);

        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceType(16);
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setSerialNum(javaDeviceInfo.getSn());
        deviceInfo.setHwVersion(javaDeviceInfo.getHwVersion());
        deviceInfo.setFwVersion(javaDeviceInfo.getFwVersion());
        deviceInfo.setDeviceMacAddress(deviceMac);
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());

        Constant.setDeviceInfo(deviceInfo);
    }

    /**
     * Writes into the O2 Realm with type 38 and the branch code, and does not call
     * Constant.setDeviceInfo.
     */
    public static void storePf10awDeviceInfo(BluetoothDevice bluetoothDevice, BoDeviceInfo javaDeviceInfo, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        O2DeviceInfo deviceInfo = null;
        if (!TextUtils.isEmpty(javaDeviceInfo.getSn())) {
            deviceInfo = realm1.where(O2DeviceInfo.class)
                    .equalTo("serialNum", javaDeviceInfo.getSn()).findFirst();

        }
        if (deviceInfo == null) {
            Number id1 = realm1.where(O2DeviceInfo.class).max("id");
            int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
            deviceInfo = realm1.createObject(O2DeviceInfo.class, new_id1);
        }
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceType(38);
        deviceInfo.setHwVersion(javaDeviceInfo.getHwVersion());
        deviceInfo.setFwVersion(javaDeviceInfo.getFwVersion());
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setSerialNum(javaDeviceInfo.getSn());
        deviceInfo.setDeviceMacAddress(deviceMac);
        deviceInfo.setBranchCode(javaDeviceInfo.getBranchCode());
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());
    }

    /**
     * Finds the DeviceInfo by serial, or creates it, and stores type 14 with hardware and firmware
     * versions and the product type from the name.
     */
    public static void storeHwFwDeviceInfo(BluetoothDevice bluetoothDevice, String serialNum, String hw, String fw, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        DeviceInfo deviceInfo = null;
        if (!TextUtils.isEmpty(serialNum)) {
            deviceInfo = realm1.where(DeviceInfo.class)
                    .equalTo("serialNum", serialNum).findFirst();
        }
        if (deviceInfo == null) {
            Number id1 = realm1.where(DeviceInfo.class).max("id");
            int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
            deviceInfo = realm1.createObject(DeviceInfo.class, new_id1);
        }
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }
        deviceInfo.setDeviceType(14);
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setSerialNum(serialNum);
        deviceInfo.setHwVersion(hw);
        deviceInfo.setFwVersion(fw);
        deviceInfo.setDeviceMacAddress(deviceMac);
        String type = deviceName.split(" ")[0];
        if (!TextUtils.isEmpty(type)) {
            deviceInfo.setProductTypeName(type);
        }
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());
        Constant.setDeviceInfo(deviceInfo);
    }

    /**
     * The data bytes are not used (a text the callers pass); info is stored as type 14 through storeHwFwDeviceInfo.
     */
    public static void saveTypedDeviceInfo(BluetoothDevice bluetoothDevice, String fw, String serialString, String hw, String data, SharedPrefHelper mPrefHelper) {
        Realm realm = Constant.getRealm();
        LogUtils.i("save pc80b DeviceInfo=========");
        // The data text is not passed on; only name, serial, hardware and firmware versions are
        // stored.
        realm.executeTransaction(realm1 -> storeHwFwDeviceInfo(bluetoothDevice, serialString, hw, fw, mPrefHelper, realm1));
        realm.close();
    }

    /**
     * There is no lookup, so every call adds a new row of type 37 holding the serial and the
     * bootloader, firmware and hardware versions from oxyInfo.
     */
    public static void storeWearO2DeviceInfo(BluetoothDevice bluetoothDevice,
                                             OxyBleResponse.OxyInfo oxyInfo, SharedPrefHelper mPrefHelper, Realm realm1) {
        String deviceName = bluetoothDevice.getName();
        String deviceMac = bluetoothDevice.getAddress();
        Number id1 = realm1.where(DeviceInfo.class).max("id");
        int new_id1 = id1 == null ? 1 : id1.intValue() + 1;
        DeviceInfo deviceInfo = realm1.createObject(DeviceInfo.class, new_id1);


        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
        }

        deviceInfo.setDeviceType(37);
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setSerialNum(oxyInfo.getSn());
        deviceInfo.setBlVersion(oxyInfo.getBlVersion());
        deviceInfo.setFwVersion(oxyInfo.getFwVersion());
        deviceInfo.setHwVersion(oxyInfo.getHwVersion());

        deviceInfo.setDeviceMacAddress(deviceMac);
        mPrefHelper.putInt("currentDeviceId", deviceInfo.getId());

        Constant.setDeviceInfo(deviceInfo);
    }
}
