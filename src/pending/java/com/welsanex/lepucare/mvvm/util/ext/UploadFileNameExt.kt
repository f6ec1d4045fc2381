package com.welsanex.lepucare.mvvm.util.ext

import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.lepucare.mvvm.data.FileNameData
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.RecordUtil
import java.io.File
import me.jessyan.armscomponent.commonsdk.core.Constants.PATH

/**
 * For most types both names and files come from the same getter, so the two fields are identical.
 * Only 14 and 33/47 pair two different files, and unknown types fall back to the Er2 text file.
 */
fun buildFileNameData(ecgDataType: Int, record: Er2Record): FileNameData = when (ecgDataType) {
    12 -> {
        val hexFile = RecordUtil.getBp2TxtFile(record)
        val jsonFile = RecordUtil.getBp2TxtFile(record)
        FileNameData(hexFile.name, jsonFile.name, hexFile, jsonFile)
    }
    21, 51 -> {
        val hexFile = RecordUtil.getBp2pTextFile(record)
        val jsonFile = RecordUtil.getBp2pTextFile(record)
        FileNameData(hexFile.name, jsonFile.name, hexFile, jsonFile)
    }
    13 -> {
        val cleanedFile = RecordUtil.getBp2ATxtFile(record)
        val jsonEcg12File = RecordUtil.getBp2ATxtFile(record)
        FileNameData(cleanedFile.name, jsonEcg12File.name, cleanedFile, jsonEcg12File)
    }

    14 -> {
        val origin12File = RecordUtil.getPc80bTxtFile(record)
        val cleanedFile = RecordUtil.getPc80bRawFile(record)
        FileNameData(origin12File.name, cleanedFile.name, origin12File, cleanedFile)
    }

    33, 47 -> {
        val cleanedFile = RecordUtil.getCheckmeTextFile(record)
        val origin12File = RecordUtil.getCheckmeDatFile(record)
        FileNameData(cleanedFile.name, origin12File.name, cleanedFile, origin12File)
    }

    48 -> {
        val cleanedFile = RecordUtil.getBp2pTextFile(record)
        val origin12File = RecordUtil.getBp2pTextFile(record)
        FileNameData(cleanedFile.name, origin12File.name, cleanedFile, origin12File)
    }

    else -> {
        val cleanedFile = RecordUtil.getEr2TxtFile(record)
        val origin12File = RecordUtil.getEr2TxtFile(record)
        FileNameData(cleanedFile.name, origin12File.name, cleanedFile, origin12File)
    }
}

/**
 * Types 15, 16, 38 and 23 build the name as user id + fileName + ".dat". The other types use
 * originalFileName, and only 47 appends ".dat".
 */
fun getOxyRecordFile(record: O2RingRecord): File {
    val oxyRecord = when (record.oxyDataType) {
        15 -> PATH.OXY_TYPE_15_DIR + LoginUtil.getUserId() + record.fileName + ".dat"
        16 -> PATH.OXY_TYPE_16_DIR + LoginUtil.getUserId() + record.fileName + ".dat"
        20 -> PATH.OXY_DIR + record.originalFileName
        34 -> PATH.OXY_TYPE_34_DIR + record.originalFileName
        45 -> PATH.OXY_DIR + record.originalFileName
        47 -> PATH.OXY_TYPE_47_DIR + record.originalFileName + ".dat"
        37 -> PATH.OXY_TYPE_37_DIR + record.originalFileName
        38 -> PATH.OXY_TYPE_38_DIR + LoginUtil.getUserId() + record.fileName + ".dat"
        22 -> PATH.OXY_TYPE_22_DIR + record.originalFileName
        23 -> PATH.OXY_TYPE_23_DIR + LoginUtil.getUserId() + record.fileName + ".dat"
        24 -> PATH.OXY_TYPE_24_DIR + record.originalFileName
        else -> PATH.OXY_DIR + record.originalFileName
    }
    val file = File(oxyRecord)
    return file
}
