/*
 * Resolves the local files for a device record from its numeric data type. buildFileNameData picks
 * RecordUtil helpers for an ECG record and wraps two files and their names in FileNameData.
 * getOxyRecordFile builds an oximetry file path from PATH folders. Unknown types fall back to
 * getCFolderTxtFile or O2_FILE_DIR.
 */
package com.welsanex.lepucare.mvvm.util.ext

import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.lepucare.mvvm.data.FileNameData
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.RecordUtil
import java.io.File
import me.jessyan.armscomponent.commonsdk.core.Constants.PATH

/**
 * Every branch passes the first file's name, the second file's name, then the two files in that
 * order.
 */
fun buildFileNameData(ecgDataType: Int, record: Er2Record): FileNameData = when (ecgDataType) {
    12 -> {
        val hexFile = RecordUtil.getEFolderTxtFile(record)
        val jsonFile = RecordUtil.getEFolderTxtFile(record)
        FileNameData(hexFile.name, jsonFile.name, hexFile, jsonFile)
    }
    21, 51 -> {
        val hexFile = RecordUtil.getGFolderTxtFileNoContext(record)
        val jsonFile = RecordUtil.getGFolderTxtFileNoContext(record)
        FileNameData(hexFile.name, jsonFile.name, hexFile, jsonFile)
    }
    13 -> {
        val cleanedFile = RecordUtil.getFileFTxtFile(record)
        val jsonEcg12File = RecordUtil.getFileFTxtFile(record)
        FileNameData(cleanedFile.name, jsonEcg12File.name, cleanedFile, jsonEcg12File)
    }

    // Type 14 pairs a txt file with a dat file from the R folder, and types 33 and 47 pair a txt
    // copy with a dat file from the E folder.
    14 -> {
        val origin12File = RecordUtil.getRFolderTxtFile(record)
        val cleanedFile = RecordUtil.getRFolderDatFile(record)
        FileNameData(origin12File.name, cleanedFile.name, origin12File, cleanedFile)
    }

    33, 47 -> {
        val cleanedFile = RecordUtil.getEFolderTxtFileCopy(record)
        val origin12File = RecordUtil.getEFolderDatFile(record)
        FileNameData(cleanedFile.name, origin12File.name, cleanedFile, origin12File)
    }

    48 -> {
        val cleanedFile = RecordUtil.getGFolderTxtFileNoContext(record)
        val origin12File = RecordUtil.getGFolderTxtFileNoContext(record)
        FileNameData(cleanedFile.name, origin12File.name, cleanedFile, origin12File)
    }

    else -> {
        val cleanedFile = RecordUtil.getCFolderTxtFile(record)
        val origin12File = RecordUtil.getCFolderTxtFile(record)
        FileNameData(cleanedFile.name, origin12File.name, cleanedFile, origin12File)
    }
}

fun getOxyRecordFile(record: O2RingRecord): File {
    // Types 15, 16, 38 and 23 build the name from the user id, then fileName, then .dat. The rest
    // use originalFileName and add .dat only for type 47.
    val oxyRecord = when (record.oxyDataType) {
        15 -> PATH.pc60fwPath + LoginUtil.getUserId() + record.fileName + ".dat"
        16 -> PATH.pc102Path + LoginUtil.getUserId() + record.fileName + ".dat"
        20 -> PATH.O2_FILE_DIR + record.originalFileName
        34 -> PATH.CHECKME_O2_DIR + record.originalFileName
        45 -> PATH.O2_FILE_DIR + record.originalFileName
        47 -> PATH.RECORD_DIR_TYPE_47 + record.originalFileName + ".dat"
        37 -> PATH.NIGHT_BELL_DIR + record.originalFileName
        38 -> PATH.RECORD_DIR_TYPE_38 + LoginUtil.getUserId() + record.fileName + ".dat"
        22 -> PATH.OXYFIT_DIR + record.originalFileName
        23 -> PATH.RECORD_DIR_TYPE_23 + LoginUtil.getUserId() + record.fileName + ".dat"
        24 -> PATH.BABY_O2_S2_DIR + record.originalFileName
        else -> PATH.O2_FILE_DIR + record.originalFileName
    }
    // Only builds the File object; nothing here checks that it exists.
    val file = File(oxyRecord)
    return file
}
