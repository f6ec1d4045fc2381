/*
 * Loads an ECG wave text file named after the given EcgItem from the ECG folder and stores its
 * contents on the item. The comma-separated text starts with a header of 3 fields, or 4 if "F-"
 * appears anywhere in the content. Every field after the header is parsed as a float into
 * leadData. Two header fields go to setWaveParams. The item is then marked as downloaded, saved,
 * and "sync_data" is posted.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.ble.bean.sql.EcgItem
import me.jessyan.armscomponent.commonsdk.core.Constants
import java.io.File

/**
 * 解析 ECG 波形文件并保存
 */
fun parseEcgWaveFile(ecgItem:EcgItem) {
        val filePath: String = Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(ecgItem)
        val waveFile: File? = File(filePath)
        if (waveFile?.exists()!!) {
            var ibi_checkBit = 3
            var dArrStrings: Array<String?>? = null
            try {
                val fileContent = FileIOUtils.readFile2String(waveFile)
                if (fileContent.contains("F-")) {
                    // Any "F-" in the file, even in the sample values, switches to the 4-field
                    // header.
                    ibi_checkBit = 4
                }
                dArrStrings =
                    fileContent.split(",").toTypedArray()
            } catch (e: Exception) {
                LogUtils.e("文件读取错误！！！")
                e.printStackTrace()
            }
            // The file needs at least one value after the header. For "a,b,c,1.5,2" with 3 header
            // fields, arrEcg is [1.5, 2.0], while a file with only 3 fields saves nothing.
            if (dArrStrings != null && dArrStrings.size > ibi_checkBit) {
                val arrEcg = FloatArray(dArrStrings.size - ibi_checkBit)
                for (i in arrEcg.indices) {
                    val index = i + ibi_checkBit
                    // Quotes are removed only from the sample fields. A field that still isn't a
                    // number makes toFloat throw out of this function before anything is saved.
                    dArrStrings[index] = dArrStrings[index]?.replace("\"".toRegex(), "")
                    arrEcg[i] = dArrStrings[index]!!.toFloat()
                }
                if (ibi_checkBit == 4) {
                    // Header fields are passed as read, quotes included.
                    ecgItem.setWaveParams(dArrStrings[1], dArrStrings[3])
                } else {
                    ecgItem.setWaveParams(dArrStrings[0], dArrStrings[2])
                }
                ecgItem.leadData = arrEcg
                ecgItem.fileDownloaded = true
                ecgItem.save()
                LiveEventBus.get<Boolean>("sync_data").post(true)
            }
        }
}
