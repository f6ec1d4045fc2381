/*
 * Stores ECG recordings in a Realm database through one shared instance. createRecord opens a new
 * VbEcgRecord and a linked VbRecord for the current device, and it puts the record id in
 * Constant.recordEcgId. updateRecordData then appends incoming bytes to the record with that id.
 * While recordEcgId is -1, updates are ignored, so createRecord must run before any data arrives.
 */
package com.evvelor.lib.vbeat.model;

import android.content.Context;

import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DateConvert;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.Date;

import org.apache.commons.lang3.ArrayUtils;

public class VbEcgRecordDao {

    public SharedPrefHelper sharedPrefHelper;
    public Realm realm;

    public static volatile VbEcgRecordDao instance;

    /**
     * This is double-checked locking. The volatile field lets callers skip the lock once the
     * instance exists, and the second null check stops two threads that both saw null from
     * building two instances.
     */
    public static VbEcgRecordDao getInstance(Context context) {
        if (instance == null) {
            synchronized (VbEcgRecordDao.class) {
                if (instance == null) {
                    instance = new VbEcgRecordDao(context);
                }
            }
        }
        return instance;
    }

    public VbEcgRecordDao(Context context) {
        sharedPrefHelper = SharedPrefHelper.getInstance(context.getApplicationContext());

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("duoek.realm");
        // Schema version 5 together with DuoEkRealmMigration lets an older database file be
        // upgraded when it is opened, and the module limits the schema to that module's classes.
        builder.schemaVersion(5L);
        builder.migration(new DuoEkRealmMigration());
        builder.modules(new DuoEKLibraryModule());
        realm = Realm.getInstance(builder.build());
    }

    public void createRecord() {
        realm.executeTransaction(realm -> {
            RealmQuery<DeviceInfo> query = realm.where(DeviceInfo.class);
            query.equalTo("id", sharedPrefHelper.getInt("currentDeviceId"));
            DeviceInfo info = query.findFirst();

            // A new id is the current maximum plus one, or 1 when the table is empty; for example,
            // a highest id of 41 gives 42. Doing this inside the write transaction keeps the read
            // and the insert together.
            Number maxId = realm.where(VbEcgRecord.class).max("id");
            long newId = maxId == null ? 1 : maxId.longValue() + 1;

            VbEcgRecord ecgRecord = realm.createObject(VbEcgRecord.class, newId);

            ecgRecord.setDeviceInfo(info);
            ecgRecord.setStatus(2);
            ecgRecord.setStartTime(new Date());
            // The id is set inside the transaction, so later updateRecordData calls append to this
            // new record.
            Constant.recordEcgId = ecgRecord.getId();

            Number maxReportId = realm.where(VbRecord.class).max("id");
            long newReportId = maxReportId == null ? 1 : maxReportId.longValue() + 1;
            VbRecord report;

            report = realm.createObject(VbRecord.class, newReportId);
            // The report's file name is the record's start time written as fourteen digits, from
            // year down to second.
            report.setFileName(me.jessyan.armscomponent.commonsdk.utils.DateConvert.formatDateByPattern(ecgRecord.getStartTime(), "yyyyMMddHHmmss"));
            report.setDeviceInfo(info);
            report.setEcgRecord(ecgRecord);
            report.setRecordType(1);
            report.setStatus(2);
            // The link runs both ways so that updateRecordData can reach the report from the
            // record.
            ecgRecord.setVbRecord(report);
        });
    }

    public void updateRecordData(byte ca, byte[] data) {
        if (Constant.recordEcgId == -1) {
            return;
        }
        // The record id is taken when this method is called, not when the transaction runs on a
        // background thread.
        final long recordId = Constant.recordEcgId;
        realm.executeTransactionAsync(realm -> {
            RealmQuery<VbEcgRecord> query = realm.where(VbEcgRecord.class);
            query.equalTo("id", recordId);
            VbEcgRecord ecgRecord;
            ecgRecord = query.findFirst();
            if (ecgRecord != null) {
                // Each call adds one byte to caData and all of data to waveData; for example, 3 ca
                // bytes and 750 wave bytes plus 250 new wave bytes become 4 and 1000.
                byte[] c = ArrayUtils.addAll(ecgRecord.getCaData(), new byte[]{ca});
                ecgRecord.setCaData(c);
                ecgRecord.setWaveData(ArrayUtils.addAll(ecgRecord.getWaveData(), data));
                ecgRecord.updateRecordLength();
                RealmQuery<VbRecord> reportQuery = realm.where(VbRecord.class);
                reportQuery.equalTo("id", ecgRecord.getVbRecord().getId());
                VbRecord report = reportQuery.findFirst();
                if (report != null) {
                    int recordLength = ecgRecord.getRecordLength();
                    Constant.recordEcgSeconds = recordLength;
                    Logger.debug(VbEcgRecordDao.class, "updateRecordData getRecordLength() == " + recordLength);
                    // A length of 30 or more sets the report status to 0, while 29 or less keeps
                    // it at 2.
                    if (recordLength > 29) {
                        report.setStatus(0);
                    } else {
                        report.setStatus(2);
                    }
                }
                realm.copyToRealmOrUpdate(ecgRecord);
            }
        }, () -> {
            Logger.debug(VbEcgRecordDao.class, "updateRecordData success");
        }, failure -> {
            // A failure is only logged, and the bytes from that call are not retried.
            Logger.error(VbEcgRecordDao.class, "updateRecordData error");
            new Exception(failure).printStackTrace();
        });
    }
}
