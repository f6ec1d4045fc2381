/*
 * Handles the end of a download for one Er2Record by saving it to Realm in one transaction and
 * marking it as downloaded. The record is first copied into Realm, and everything after that runs
 * inside the open transaction. For a .dat file whose ecgDataType is 21, 51 or 48, the listener
 * also decodes the downloaded raw file. It writes the decoded samples to a text file as a fixed
 * header followed by comma-separated values. A write failure cancels the whole transaction, so the
 * record is not saved. Otherwise the record is inserted or updated, "sync_data" is posted and the
 * transaction is committed.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.app.BaseContext
import com.evvelor.bp.objs.Bp2EcgResult
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException

/**
 * Er2Record 文件下载完成后处理
 */
class Er2RecordDownloadListener(private val er2Record: Er2Record) :DownloadListener {
    override fun onError(anError: ANError?) {
        // A failed download only logs the device type: the record is neither stored nor marked as
        // downloaded.
        LogUtils.e("downFile error ${er2Record.lpDeviceType}")
    }

    override fun onDownloadComplete() {
        val realm = Constant.getRealm()
        realm.beginTransaction()
        // Later changes such as isFileDownloaded are made on this managed copy, while the
        // ecgDataType check below reads the original object passed to the constructor.
        val mEr2Record = realm.copyToRealm(er2Record)
        mEr2Record.isFileDownloaded = true
        val currentFileUrl = mEr2Record.fileUrl
        // Below, this path is only checked for whether it contains ".dat". That depends on the
        // URL, not on the file actually present.
        val filePath = if (currentFileUrl.contains(".dat")) {
            Constant.getDeviceId() + mEr2Record.fileName + ".dat"
        } else {
            Constant.getDeviceId() + mEr2Record.fileName + ".txt"
        }
        if (filePath.contains(".dat") && (er2Record.ecgDataType == "21" || er2Record.ecgDataType == "51" || er2Record.ecgDataType == "48")) {
            // dat类型的波形文件，需要解析
            val file =
                RecordUtil.getGFolderTxtFile(mEr2Record, BaseContext.getContext())
            val rawFile =
                RecordUtil.getGFolderDatFile(mEr2Record, BaseContext.getContext())
            LogUtils.i("file===========" + file.absolutePath + "====rawFile==" + rawFile.absolutePath)
            // The conversion runs only when the text file is not there yet and the raw file is. A
            // repeated completion therefore keeps an existing text file, and the record is still
            // saved.
            if (!file.exists()) {
                if (rawFile.exists()) {
                    // 将数据写入文本
                    val parentFile = file.parentFile
                    if (parentFile != null) {
                        parentFile.mkdirs()
                        // createNewFile returns false if the file appeared in the meantime, and
                        // then nothing is written.
                        if (file.createNewFile()) {
                            val rawData = FileIOUtils.readFile2BytesByStream(rawFile)
                            val waveList =
                                Bp2EcgResult.decodeWave(rawData)
                            try {
                                BufferedWriter(FileWriter(file)).use { bufferedWriter ->
                                    val waves = waveList!!
                                    // The header ends with a comma so the first sample follows it
                                    // directly.
                                    bufferedWriter.write(Constant.aiFileHeader + "125,II,322.78,")
                                    // An empty wave list gives lastIndex -1, so the loop is
                                    // skipped and only the header is written.
                                    val lastIndex = waves.size - 1
                                    // Writes every sample but the last with a trailing comma. For
                                    // waves [5, 7, 9] this writes "5," and "7," here, then "9"
                                    // below, giving "5,7,9" with no trailing comma.
                                    for (i in 0 until lastIndex) {
                                        bufferedWriter.write(waves[i].toString())
                                        bufferedWriter.write(",")
                                    }
                                    if (lastIndex >= 0) {
                                        bufferedWriter.write(waves[lastIndex].toString())
                                    }
                                }
                            } catch (e: IOException) {
                                LogUtils.i("write txt ai file error: $e")
                                // Returning here skips saving the record and cancels
                                // the transaction begun at realm.beginTransaction().
                                realm.cancelTransaction()
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached both when no conversion was needed and after a successful write, so the record
        // is saved in either case.
        realm.insertOrUpdate(mEr2Record)
        LiveEventBus.get<Boolean>("sync_data").post(true)
        realm.commitTransaction()
    }
}
