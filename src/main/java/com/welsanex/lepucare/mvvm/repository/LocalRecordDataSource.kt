/*
 * Saves downloaded sample data for an Er2Record. It runs an asynchronous Realm transaction that
 * looks up the record by id and writes the samples to the record's text file as comma-separated
 * values after a fixed header. It then sets the recording time and download flags on the record
 * and invokes the callback. If no record has that id, nothing is written and the callback is not
 * called.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import io.realm.Realm
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException
import javax.inject.Inject

class LocalRecordDataSource @Inject constructor() : ILocalDataSource {

    private fun writeRecordFile(
        recordId: Long,
        recordData: ShortArray,
        callback: () -> Unit,
        realm: Realm
    ) {
        var record: Er2Record? = realm.where(Er2Record::class.java).equalTo("id", recordId).findFirst()
        if (record != null) {
            val file = RecordUtil.getEFolderTxtFileAlt(record)
            // as the downloads' saves do: the folder may not be there before the first record
            file.parentFile?.mkdirs()
            try {
                val bw = BufferedWriter(FileWriter(file))
                bw.use {
                    bw.write(Constant.aiFileHeader + "125,II,92.85,")
                    // All samples except the last are followed by a comma, so the file has no
                    // trailing separator.
                    for (i in 0 until recordData.size - 1) {
                        bw.write("" + recordData[i])
                        // write(Int) writes a single character, here the comma.
                        bw.write(','.code)
                    }
                    bw.write("" + recordData[recordData.size - 1])
                }
            } catch (e: IOException) {
                // write failures are ignored; the record is still updated
            }
            /**
             * This uses integer division by 125, so 1000 samples give 8 and 1100 samples also give
             * 8.
             */
            record.recordingTime = (recordData.size / 125)
            record.isFileDownloaded = true
            record.recordIsDeleted = 0
            /**
             * The callback runs inside the transaction block, before the changes commit.
             */
            callback()
        }
    }

    suspend fun saveRecordData(recordData: ShortArray, id: Long, callback: () -> Unit){
        // An id of -1 means there is no record, so the method returns without starting a
        // transaction or calling the callback.
        if (id == -1L) return
        Constant.getRealm().executeTransactionAsync {
            writeRecordFile(id, recordData, callback, it)
        }
    }


}
