/*
 * Imports measurement files that other apps share into this app and stores them for the logged-in
 * user. onReceiveFile turns one or many shared URIs into files and passes each one to
 * saveFileForUser. On the IO dispatcher, saveFileForUser finds the current bound device and trims
 * the file name to start at its first "R". It then skips names already in the Realm store, using
 * filterDbFile, and saves the bytes through saveMeasureBleFile. The outcome comes back as a
 * Boolean callback, which onReceiveFile shows as a toast.
 */
package com.welsanex.lepucare.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.model.MarkBean
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordReportUtils
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import com.evvelor.v2.ble.listener.ReadBleFileListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SendFileUtil {

    /**
     * Returns true only when no Record and no MarkBean with this trimmed file name exists for the
     * current user. The two classes name their user field differently ("UserID" and "userId").
     */
    private fun filterDbFile(fileName: String): Boolean {
        val realm = Constant.getRealm()
        var record = realm.where(Record::class.java)
            .equalTo("fileName", fileName.trim())
            .equalTo("UserID", LoginUtil.getUserId())
            .findFirst()
        if (record != null) {
            LogUtils.i(RecordReportUtils.TAG, "已存在，不需要下载")
            return false
        }

        var eventData = realm.where(MarkBean::class.java)
            .equalTo("fileName", fileName.trim())
            .equalTo("userId", LoginUtil.getUserId())
            .findFirst()
        if (eventData != null) {
            LogUtils.i(RecordReportUtils.TAG, "已存在事件，不需要下载")
            return false
        }
        return true
    }


    /**
     * Passes the raw bytes to RealmHelper.saveEr1FileData and reports through res: true when the
     * read succeeds, false when it fails. Partial progress callbacks are ignored.
     */
    private fun saveMeasureBleFile(
        context: Context, fileName: String, byt: ByteArray,
        res: (Boolean) -> Unit
    ) {
        RealmHelper.saveEr1FileData(
            fileName, byt,
            object : ReadBleFileListener {

                override fun onBleReadSuccess(
                    fileName: String,
                    fileType: Byte,
                    fileBuf: ByteArray,
                ) {
                    res(true)
                }

                override fun onBleReadPartFinished(
                    fileName: String,
                    fileType: Byte,
                    percentage: Float,
                    data: ByteArray,
                    offset: Int,
                ) {
                }


                override fun onReadFailed(
                    fileName: String,
                    fileType: Byte,
                    errCode: Byte,
                ) {
                    // Only error code -8 shows a toast, and it is posted to the top activity's UI
                    // thread. res(false) follows for every failure.
                    if (errCode.toInt() == -8) {
                        ActivityUtils.getTopActivity().runOnUiThread {
                            showBleErrorToast()
                        }
                    }
                    res(false)
                }

                private fun showBleErrorToast() {
                    ToastHelper.showToastRes(R.string.string_ble_transmission_error)
                }

            }, SharedPrefHelper.getInstance(context)
        )
    }

    /**
     * Every branch returns null, so the user sees results only as toasts reading "true" or
     * "false".
     */
    suspend fun onReceiveFile(context: Context, intent: Intent): File? {
        if (intent.action == "android.intent.action.SEND") {
            // A missing extra, or one that is not a Uri, ends processing with null.
            val sharedUri: Uri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri ?: return null
            val file = FileUtil.getFileFromUri(context, sharedUri)
            saveFileForUser(context, file) {
                ToastHelper.showToast(it.toString())
            }
            return null
        } else if (intent.action == "android.intent.action.SEND_MULTIPLE") {
            val fileUris =
                intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                    ?.filterNotNull()
            if (fileUris != null) {
                val files = fileUris.map { uri ->
                    FileUtil.getFileFromUri(context, uri)
                }
                // 遍历处理每个文件
                files.forEach {
                    saveFileForUser(context, it) {
                        ToastHelper.showToast(it.toString())
                    }

                }
            }
            return null
        } else {
            return null
        }


    }


    suspend fun saveFileForUser(context: Context, file: File, complete: (Boolean) -> Unit) {
        withContext(Dispatchers.IO) {
            // With no current device, the block ends without calling complete.
            val device = BindDeviceUtils.findCurrentDevice() ?: return@withContext
            // Only device type 3 is handled, and other types never call complete.
            when (device.deviceType.toInt()) {
                3 -> {


                    var startchar = "R"
                    if (!file.name.contains(startchar)) {
                        startchar = ""
                        complete(false)
                    }
                    val name = file.name
                    // The name is cut at its first "R": "ab_R45" gives index 3 and fn "R45". With
                    // no "R", complete(false) is reported, the empty string gives index 0, and the
                    // whole name is kept.
                    val index = name.indexOf(startchar)
                    val fn = file.name.substring(index)
                    // Files already stored for this user are skipped without calling complete.
                    if (filterDbFile(fn)) {
                        saveMeasureBleFile(context, fn, file.readBytes()) { success ->
                            if (success) {

                                complete(true)
                            } else {
                                complete(false)
                            }
                        }
                    }
                }
            }
        }
    }


}
