/*
 * Turns a fetched Record into the library's PpgRecord and converts between "yyyy-MM-dd HH:mm:ss"
 * times and "BPyyMMddHHmmss" file names. The two string functions undo each other for years
 * 2000–2099, and each yields an empty string on input it cannot parse.
 */
@file:JvmName("Bp3PpgListResponseKt")

package com.welsanex.lepucare.mvp.model.entity

import android.icu.text.SimpleDateFormat
import com.google.gson.Gson
import com.evvelor.lib.duoek.model.PpgRecord
import java.util.Locale

fun Bp3PpgListResponse.Record.convertPpgRecord(isUploadService: Int, gson: Gson): PpgRecord {
    // Left empty unless fileUrl contains a slash; otherwise it takes the last segment, so
    // "a/b/c.dat" gives "c.dat".
    var orginalFileName = ""
    if (fileUrl.isNotEmpty()) {
        if (fileUrl.contains("/")) {
            orginalFileName = fileUrl.split("/").last()
        }
    }
    return PpgRecord().apply {
        userID = accountId
        familyID = memberId
        serialNumber = deviceSn
        lpDeviceType = deviceType
        fileServerPath = this@convertPpgRecord.fileUrl  // the bare name is PpgRecord's own (empty) fileUrl
        fileCreateTime = measureTime
        ecgTime = duration
        // Qualified so it reads the Record's testId rather than the PpgRecord's.
        testId = this@convertPpgRecord.testId
        autoAnalysisState = isAnalysis
        setIsUploadService(isUploadService)
        // Deletion is stored as 1 or 0, and the diagnose items as one JSON string.
        setDelete(if (isDeleted) 1 else 0)
        aiDiagnosis = gson.toJson(diagnoseItems)
        originalFileName = orginalFileName
    }
}

// "yyyy-MM-dd HH:mm:ss" -> "BPyyMMddHHmmss"
fun String.bp3CreateFileNameToFileName(): String {
    val bp3DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val deviceDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    return try {
        val date = bp3DateFormat.parse(this)
        // Dropping the two century digits of the 14-digit text leaves 12, so the result is "BP"
        // plus yyMMddHHmmss.
        val startStr = deviceDateFormat.format(date).substring(2)
        "BP$startStr"
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

// "BPyyMMddHHmmss" -> "yyyy-MM-dd HH:mm:ss"
fun String.bp3FileNameToCreateFileName(): String {
    var createFileName = ""
    val fileName = if (startsWith("BP")) {
        // Putting "20" in place of "BP" restores the century, so every year is read as 20yy.
        replace("BP", "20")
    } else return ""
    val deviceDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    val bp3DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    createFileName =  try {
        val date = deviceDateFormat.parse(fileName)
        bp3DateFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    return createFileName
}
