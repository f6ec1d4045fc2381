package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvvm.data.FileNameData
import com.evvelor.lib.duoek.model.PpgRecord
import java.io.File
import me.jessyan.armscomponent.commonsdk.core.Constants

/**
 * Both the dat and analyse entries point at the same file, so uploading this record sends that one
 * file twice under the same name.
 */
fun toFileNameData(record: PpgRecord): FileNameData {
    val file = File(Constants.PATH.H + record.originalFileName)

    return FileNameData(
        analyseFileName = file.name,
        datFileName = file.name,
        datFile = file,
        analyseFile = file
    )
}
