/*
 * Takes files shared into the app or picked by the user, keeps those that fit the bound device,
 * and imports them into local storage and the Realm database. Only device types 3, 35 and 18 are
 * handled, which the code marks as er1, er3 and th12. parseSendFileIntent collects uris from the
 * intent, filterUri keeps matching names, and onReceiveShareFiles drops records already stored and
 * shows a selection dialog. The confirmed list then goes through checkAndReadFile to
 * copySharedFile or copyTh12File, which report through shareFileProgress and dismissProgress and
 * keep their pause, resume and cancel actions in copyJob. selectDataPosition is shared by the
 * dialog, its item clicks and the positive button, so showSelectDownloadDialog must fill it before
 * the confirmation reads it.
 */
package com.welsanex.lepucare.mvvm.base

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Er3WaveFile
import com.welsanex.blepro.ble.data.Th12BleFile
import com.welsanex.lepucare.R
import com.welsanex.lepucare.manager.RealmDataManager
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.mvp.ui.adapter.ER1.EcgSelectListAdapter
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanSelectDownload
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.copyMultipleFilesWithResilientProgressCancel
import com.welsanex.lepucare.util.copyUriToFile
import com.welsanex.lepucare.util.copyTh12UriToTwoFilesWithProgressAndProcessBDataAtRange
import com.welsanex.lepucare.util.getOriginalFileName
import com.welsanex.lepucare.util.readFirstBytes
import com.welsanex.lepucare.util.readLastBytes
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.model.EcgRecord
import com.evvelor.lib.duoek.model.MarkBean
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import com.evvelor.v2.ble.listener.ReadBleFileListener
import kotlinx.coroutines.launch
import me.jessyan.armscomponent.commonsdk.core.Constants
import me.jessyan.armscomponent.commonsdk.utils.ToastHelper
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat

// 处理第三方文件分享viewmodel
abstract class BaseShareFileViewModel : BaseViewModel() {

    /**
     * Reports copy progress with 100 per file, so the value runs from 0 to 100 * totalSize, for
     * example 0 to 300 for three files. It is set with postValue, which may be called from any
     * thread.
     */
    val shareFileProgress: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * Posted true when progress reaches 100 * totalSize or when a copy or th12 step fails, so the
     * observer can close its progress dialog.
     */
    val dismissProgress: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Holds the control actions returned by the copy helpers, read by position: index 0 pauses, 1
     * resumes and 2 cancels. It is null until a copy starts, so the three control methods below do
     * nothing before then, and each new copy replaces it.
     */
    private var copyJob: List<() -> Unit>? = null

    /**
     * Set to the number of files before a copy starts, and the progress callbacks compare against
     * 100 * totalSize to detect the end.
     */
    var totalSize = 0 // 需要处理的文件总数量
    /**
     * Updated from the index passed to the overall progress callback of copySharedFile.
     */
    var curIndex = 0 // 当前下载文件的位置

    /**
     * Holds the names of the files ticked in the selection dialog, not their positions. It is
     * cleared and refilled each time the dialog is built, and the positive button reads it to trim
     * the file list.
     */
    var selectDataPosition = ArrayList<String>()     //选择下载新数据列表

    fun pauseCopy() {
        copyJob?.let {
            LogUtils.i("pauseJob")
            it[0].invoke()
        }
    }

    fun resumeCopy() {
        copyJob?.let {
            it[1].invoke()
        }
    }

    fun cancelCopy() {
        copyJob?.let {
            it[2].invoke()
        }
    }

    // 统一处理分享文件，后续再根据设备类型处理
    fun parseSendFileIntent(context: FragmentActivity, intent: Intent, isSelectFile: Boolean) {
        // Nothing happens unless there is a current device that is bonded and of one of the three
        // handled types.
        val device = BindDeviceUtils.findCurrentDevice() ?: return
        if (!device.isBonded) return // 未绑定设备直接返回
        val deviceType = device.deviceType.toInt()
        if (deviceType != 3 && deviceType != 35
            && deviceType != 18) return // 非er1、er3、th12设备

        try {
            val uriList = ArrayList<Uri>()
            // Files chosen through a picker arrive either as several clip items or as a single
            // data uri, and the clip data is used when it is present.
            if (isSelectFile) {
                intent.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        uriList.add(uri)
                    }
                } ?: run {
                    intent.data?.let { uriList.add(it) }
                }
            } else {
                // 获取文件路径
                intent.action?.let { action ->
                    LogUtils.i("intent = " + intent.type)
                    when (action) {
                        // Shared files come in EXTRA_STREAM, as one Parcelable for ACTION_SEND and
                        // as a list for ACTION_SEND_MULTIPLE, while any other action leaves the
                        // list empty.
                        Intent.ACTION_SEND -> {
                            (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let { uri ->
                                // 单文件接收Uri
                                LogUtils.i("单文件 接受Uri $uri")
                                uriList.add(uri)
                            }
                        }
                        Intent.ACTION_SEND_MULTIPLE -> {
                            intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
                                ?.let { uris ->
                                    LogUtils.i("多文件 uris $uriList")
                                    // The cast throws if an entry is not a Uri, and the
                                    // surrounding catch then ends the method with nothing
                                    // imported.
                                    uriList.addAll(uris.map { it as Uri })
                                }
                        }
                        else -> {}
                    }
                }
            }

            if (uriList.isNotEmpty()) {
                // filterUri is a suspend function, so the filtering and the dialog that follows
                // run in viewModelScope, which uses the main thread by default.
                viewModelScope.launch {
                    val files = filterUri(context, uriList, deviceType)
                    LogUtils.i("筛选后的文件：" + files.joinToString())
                    onReceiveShareFiles(context, files, deviceType)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 过滤不需要处理的文件uri
    private suspend fun filterUri(context: Context, list: List<Uri>, deviceType: Int): List<Pair<Uri, String>> {
        LogUtils.i("filterUri, deviceType = $deviceType, uris = $list")
        // Only content-scheme uris get a name, and a uri whose name cannot be resolved is dropped.
        // Each name is paired with its own uri.
        val fileNameList = list.filter { it.scheme == ContentResolver.SCHEME_CONTENT }
            .mapNotNull { uri -> context.getOriginalFileName(uri)?.let { uri to it } }
        var uris = fileNameList
        // Names are filtered by device type: type 3 keeps names starting with R or E, type 35
        // keeps those starting with W, and type 18 keeps only the exact name HolterECGData.dat.
        // For example, with type 35 the name W123 is kept and R123 is dropped.
        when (deviceType) {
            3 -> {
                uris = uris.filter { it.second.startsWith("R") || it.second.startsWith("E") }
            }
            35 -> {
                uris = uris.filter { it.second.startsWith("W") }
            }
            18 -> {
                uris = uris.filter { it.second == "HolterECGData.dat" }
            }
        }
        return uris
    }

    // 处理筛选后的分享文件，弹出选择下载对话框
    private fun onReceiveShareFiles(
        context: FragmentActivity,
        files: List<Pair<Uri, String>>,      // uri, 源文件名称
        deviceType: Int
    ) {
        // newFiles collects only the files not yet stored. Type 18 files are all passed on here,
        // and isNewTh12Data checks them later against the database.
        val newFiles = ArrayList<Pair<Uri, String>>()
        when (deviceType) {
            3 -> {
                files.forEach {
                    val fileName = it.second // 源文件名称，用于转存文件和查询数据库
                    LogUtils.i("源文件名：$fileName")
                    // A Realm instance is opened and closed separately for each file.
                    val realm = Constant.getRealm()
                    // 是否已下载
                    val find = realm.where(Record::class.java)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("fileName", fileName.trim())
                        .equalTo("fileDownloaded", true)
                        .findFirst()

                    // An er1 file is offered only when no downloaded Record with the trimmed name
                    // exists for the logged-in user and no MarkBean with that name exists for the
                    // device id.
                    if (find == null) {
                        val mark = realm.where(MarkBean::class.java)
                            .equalTo("fileName", fileName.trim())
                            .equalTo("userId", Constant.getDeviceId()).findFirst()
                        if (mark != null) {
                            LogUtils.i(fileName, "已存在事件，不需要下载")
                        } else {
                            LogUtils.i(this, "文件需要下载", fileName)
                            newFiles.add(it)
                        }
                    }
                    realm.close()
                }
            }
            35 -> {
                files.forEach {
                    val realm = Constant.getRealm()
                    // The er3 lookup key is the name with every W removed, so W123 looks up
                    // fileCreateTime 123.
                    val ecgTime = it.second.replace("W", "")
                    val find = realm.where(EcgRecord::class.java)
                        .equalTo("fileCreateTime", ecgTime)
                        .equalTo("userID", Constant.getDeviceId()).findFirst()
                    if (find == null) {
                        newFiles.add(it)
                    }
                    realm.close()
                }
            }
            18 -> newFiles.addAll(files)
        }

        // autoDismiss is off, so pressing the positive button with nothing selected only shows a
        // toast and leaves the dialog open.
        if (newFiles.isNotEmpty()) {
            // 展示是否下载对话框
            showSelectDownloadDialog(context as Activity, newFiles)
                .onPositive { materialDialog, _ ->
                    if (selectDataPosition.size == 0) {
                        ToastHelper.showToastMessage("请选择要下载的新数据")
                    } else {
                        // newFiles is trimmed in place to the names held in selectDataPosition
                        // before it is handed to the copy.
                        val iterator = newFiles.iterator()
                        while (iterator.hasNext()) {
                            if (!selectDataPosition.contains(iterator.next().second)) {
                                iterator.remove()
                            }
                        }
                        materialDialog.dismiss()
                        // 开始下载
                        checkAndReadFile(context, newFiles, deviceType)
                        LogUtils.i("选择的下载文件", newFiles.size)
                    }
                }.show()
        } else {
            ToastHelper.showToastMessage("已同步所有数据")
        }
    }

    private fun checkAndReadFile(
        activity: FragmentActivity, files: List<Pair<Uri, String>>,
        deviceType: Int
    ) {
        LogUtils.i("checkAndReadFile 检查存储权限")
        // The permission request runs only when the system says a rationale should be shown. In
        // that case, if write access is not granted, the user sees a toast, the permission is
        // requested and this import is abandoned, so the share has to be repeated after granting.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val hasPermission = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                Toast.makeText(activity, R.string.Permission_in_network_ablum_tips, Toast.LENGTH_LONG)
                    .show()
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    0
                )
                LogUtils.i("usb, WRITE_EXTERNAL_STORAGE")
                return
            }
        }
        // th12 imports handle a single file. Only the first pair is copied and totalSize is 1, so
        // progress ends at 100.
        if (deviceType == 18) {
            // th12
            viewModelScope.launch {
                totalSize = 1
                copyTh12File(activity, files.first().first)
            }
        } else {
            copySharedFile(activity, files, deviceType)
        }
    }

    // er1、er3文件操作，先拷贝后根据文件名进行处理
    private fun copySharedFile(
        activity: FragmentActivity,
        files: List<Pair<Uri, String>>,
        deviceType: Int
    ) {
        LogUtils.i("copySharedFile")
        try {
            // dest stays empty and reference stays null for types other than 3 and 35, which
            // leaves nothing accepted below and ends the method.
            var dest = emptyList<File>()
            var reference: File? = null
            when (deviceType) {
                3 -> {
                    // Each destination is the user id followed by the shared name plus .dat, under
                    // the root path for type 3 or the record directory for type 35. The reference
                    // uses the same pattern without the shared name and serves only to name the
                    // expected directory.
                    dest = files.map { File(Constants.PATH.ROOT + LoginUtil.getUserId() + it.second + ".dat") }
                    reference = File(Constants.PATH.ROOT + LoginUtil.getUserId() + ".dat")
                }
                35 -> {
                    dest = files.map { File(RecordUtil.ensureDirectory(activity).absolutePath,
                        LoginUtil.getUserId() + it.second + ".dat") }
                    reference = File(RecordUtil.ensureDirectory(activity).absolutePath,
                        LoginUtil.getUserId() + ".dat")
                }
            }
            val ref = reference
            // A destination is kept only when its canonical parent equals the reference's parent.
            // A shared name whose path parts would move the file into another directory is
            // therefore dropped.
            val accepted = files.zip(dest).filter { ref != null && isInSameDir(ref, it.second) }
            if (accepted.isEmpty()) {
                LogUtils.e("拷贝的目标文件为空")
                return
            }
            // The map keys are the source uris, and names lists the accepted source names in the
            // same order so the result callback can look them up by index.
            val uriToFile = accepted.associate { it.first.first to it.second }
            val names = accepted.map { it.first.second }
            LogUtils.i("读文件列表： " + names)
            totalSize = uriToFile.size
            shareFileProgress.postValue(0)
            // The helper returns the pause, resume and cancel actions stored in copyJob. It
            // reports through three callbacks: per-file progress, overall progress and a per-file
            // result.
            copyJob = activity.copyMultipleFilesWithResilientProgressCancel(
                uriToFile,
                { uri, filePercent, fileIndex ->
                    // 单文件进度回调
                    LogUtils.i("单文件 $uri 的进度: $filePercent%")
                },
                { allPercent, totalSize, index ->
                    // 所有文件进度回调
                    LogUtils.i("总进度: $allPercent%, totalSize = $totalSize, index = $index")
                    curIndex = index
                    shareFileProgress.postValue(allPercent) // 设备进度弹窗
                    // Overall progress counts 100 per file, so two files finish at 200.
                    if (allPercent == 100 * totalSize) {
                        dismissProgress.postValue(true)
                    }
                },
                { uri, success, file, index ->
                    // 拷贝结果回调
                    if (success) {
                        LogUtils.i("文件 $uri 复制成功！$deviceType")
                        // A successful copy is saved to the database by device type, using the
                        // original shared name rather than the destination file name.
                        when (deviceType) {
                            3 -> saveEr1Data(names[index], file)
                            35 -> saveEr3File(names[index], file)
                        }
                    } else {
                        LogUtils.i("文件 $uri 复制失败！")
                        // A failed file closes the progress dialog, but the other files in the
                        // batch are left to the helper.
                        dismissProgress.postValue(true)
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Canonical paths resolve relative segments and links before the parents are compared. An
     * IOException while resolving counts as not being in the same directory.
     */
    private fun isInSameDir(reference: File, file: File): Boolean {
        return try {
            file.canonicalFile.parentFile == reference.canonicalFile.parentFile
        } catch (e: IOException) {
            false
        }
    }

    // 读取到er1文件后的处理流程
    fun saveEr1Data(rawFilename: String, file: File) {
        LogUtils.i("saveEr1Data " + rawFilename + ", " + file.name)
        // Names containing E are saved as mark data, and success is announced on the
        // upload_mark_ecg_data bus. Any other name is saved as file data with no action on
        // success.
        if (rawFilename.contains("E")) {
            LogUtils.i("保存E文件记录")
            RealmHelper.saveEr1MarkData(rawFilename.trim(), file.readBytes(), object :
                ReadBleFileListener {
                override fun onBleReadSuccess(fileName: String?, fileType: Byte, fileBuf: ByteArray?) {
                    LiveEventBus.get<LivenEventDevice>("upload_mark_ecg_data").post(LivenEventDevice(3))
                }

                override fun onReadFailed(fileName: String?, fileType: Byte, errCode: Byte) {
                    LogUtils.i("realm 添加失败：", fileName, "跳过开始下一条")
                    // Only error code -8 shows a toast, which is posted to the UI thread of the
                    // top activity. Other failures are only logged.
                    if (errCode.toInt() == -8) {
                        ActivityUtils.getTopActivity().runOnUiThread {
                            ToastHelper.showToastRes(R.string.Alert_save_file_failed)
                        }
                    }
                }

            }, Constant.getSharedPrefHelper())
        } else {
            LogUtils.i("保存R文件记录")
            RealmHelper.saveEr1FileData(rawFilename, file.readBytes(), object : ReadBleFileListener {
                override fun onBleReadSuccess(fileName: String?, fileType: Byte, fileBuf: ByteArray?) {
                }

                override fun onReadFailed(fileName: String?, fileType: Byte, errCode: Byte) {
                    // As in the mark path, only error code -8 reaches the user. Here any other
                    // failure is neither shown nor logged.
                    if (errCode.toInt() == -8) {
                        ActivityUtils.getTopActivity().runOnUiThread {
                            ToastHelper.showToastRes(R.string.Alert_save_file_failed)
                        }
                    }
                }

                override fun onBleReadPartFinished(
                    fileName: String?,
                    fileType: Byte,
                    percentage: Float,
                    data: ByteArray?,
                    offset: Int
                ) {
                }

            }, SharedPrefHelper.getInstance(ActivityUtils.getTopActivity()))
        }
    }

    // ER3处理逻辑
    fun saveEr3File(rawFilename: String, file: File) {
        LogUtils.i("saveEr3File " + rawFilename + ", " + file.name)
        // ecg time corresponds filename
        val ecgTime = if (rawFilename.startsWith("W")) {
            rawFilename.replace("W", "")
        } else {
            rawFilename
        }
        viewModelScope.launch {
            // The start time is parsed from the first 10 bytes of the copied file and the end time
            // from the last 20. A null read leaves that time unparsed before the duration is
            // taken.
            val data = Er3WaveFile().apply {
                file.readFirstBytes(10)?.let { parseStartTime(it) }
                file.readLastBytes(20)?.let { parseEndTime(it) }
            }
            // The record is upserted under that time with the key user id + W + time, for example
            // user id followed by W123. Posting sync_data then tells observers to refresh.
            RealmDataManager.upsertEcgRecord(ecgTime, data.getRecordDuration(), LoginUtil.getUserId() + "W" + ecgTime)
            LiveEventBus.get<Boolean>("sync_data").post(true)
        }
    }

    // th12分享文件，拷贝dat及生成hea文件
    private suspend fun copyTh12File(
        activity: FragmentActivity,
        uri: Uri
    ) {
        LogUtils.i("copyTh12File")
        shareFileProgress.postValue(0)
        try {
            // 拷贝文件到本地
            val tempFile = activity.copyUriToFile(uri)  ?: run { dismissProgress.postValue(true); return }
            val th12 = isNewTh12Data(activity, tempFile)  ?: run { dismissProgress.postValue(true); return }

            val outDir = RecordUtil.getRootDirectoryForContext(activity)
            if (!outDir.isDirectory) {
                outDir.mkdirs()
            }
            // The header date time is parsed strictly and reformatted as yyyyMMddHHmmss, which
            // names both the .dat and the .hea file. A parse failure lands in the catch below,
            // which closes the progress dialog.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            format.isLenient = false
            val date = format.parse(th12.getDateTime())
            val ecgDate = SimpleDateFormat("yyyyMMddHHmmss").format(date)
            val ecgBinaryFile = File(outDir, "$ecgDate.dat")
            val ecgHeaFile = File(outDir, "$ecgDate.hea")
            if (!ecgBinaryFile.exists()) {
                ecgBinaryFile.createNewFile()
            }
            if (!ecgHeaFile.exists()) {
                ecgHeaFile.createNewFile()
            }
            // Copies the range from byte 2901, where the header ends, to 2901 + the ECG data size
            // in chunks of 9008 bytes into the .dat file. Each chunk is handed to processEcgData,
            // and the returned actions replace copyJob.
            copyJob = activity.copyTh12UriToTwoFilesWithProgressAndProcessBDataAtRange(uri,
                ecgBinaryFile,
                9008,
                2901L,
                th12.getEcgDataSize() + 2901L,
                {
                    shareFileProgress.postValue(it)
                    // totalSize is 1 for th12, so this closes the dialog at 100.
                    if (it == 100 * totalSize) {
                        dismissProgress.postValue(true)
                    }
                },
                {
                    th12.processEcgData(it) // 保存ecg数据还原为dat文件
                },
                { isSuccess, err ->
                    if (isSuccess) {
                        val head = th12.generateHeader(ecgDate)
                        BufferedWriter(FileWriter(ecgHeaFile)).use { writer ->
                            head.forEach {
                                writer.write(it)
                                writer.newLine()
                            }
                        }

                        LogUtils.i("th12 head ecg saved " + th12.getEcgTime() + ", " + th12.getDateTime())
                    } else {
                        dismissProgress.postValue(true)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            dismissProgress.postValue(true)
        }
    }

    // th12分享文件，拷贝dat及生成hea文件
    private suspend fun copyTh12ShareFile(
        activity: FragmentActivity,
        files: List<Pair<Uri, String>>,
        deviceType: Int
    ) {
        // Unlike copyTh12File, this variant cuts the frames itself and reports no progress through
        // shareFileProgress.
        val uri = files.first().first

        // 拷贝文件到本地
        val tempFile = activity.copyUriToFile(uri)  ?: return
        val th12 = isNewTh12Data(activity, tempFile)  ?: return
        val outDir = RecordUtil.getRootDirectoryForContext(activity)
        if (!outDir.isDirectory) {
            outDir.mkdirs()
        }
        val binaryFileStream = FileInputStream(tempFile)
        var fileOutputStream: FileOutputStream? = null
        try {
            // The whole temp file is read into array and copied past its 2901-byte header into
            // dataArray. dataArray is one frame larger than array, so leftover bytes plus a new
            // read can fit.
            val array = tempFile.readBytes()
            val frameSize = 9008
            val dataArray = ByteArray(array.size + frameSize)
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            format.isLenient = false
            val date = format.parse(th12.getDateTime())
            val ecgDate = SimpleDateFormat("yyyyMMddHHmmss").format(date)
            val ecgBinaryFile = File(outDir, "$ecgDate.dat")
            val ecgHeaFile = File(outDir, "$ecgDate.hea")
            if (!ecgBinaryFile.exists()) {
                ecgBinaryFile.createNewFile()
            }
            if (!ecgHeaFile.exists()) {
                ecgHeaFile.createNewFile()
            }
            fileOutputStream = FileOutputStream(ecgBinaryFile)
            // 需要写入的帧数
            val needWriteSize = th12.getEcgDataSize() / frameSize
            var progress = 2901
            val length = array.size - 2901
            // 跳过2901字节的头部数据
            System.arraycopy(array, 2901, dataArray, 0, length)
            // Worked example: a 20000-byte file gives a length of 17099, so one frame is written
            // and mod is 8091. Those 8091 leftover bytes are then moved to the start of dataArray.
            val times = length / frameSize
            var mod = length % frameSize
            var writeSize = 0
            for (x in 0 until times) {
                fileOutputStream.write(th12.processEcgData(
                    dataArray.copyOfRange(x * frameSize, (x + 1) * frameSize)))
                writeSize ++
                progress += frameSize
                LogUtils.i("th12 progress = $progress")
            }
            System.arraycopy(dataArray, times * frameSize, dataArray, 0, mod)

            // Further reads from binaryFileStream are appended after the leftover bytes, and whole
            // frames are written until needWriteSize frames are done or the stream ends.
            do {
                val num = binaryFileStream.read(array)
                if (num != -1) {
                    System.arraycopy(array, 0, dataArray, mod, array.size)
                    val times1 = (mod + array.size) / frameSize
                    mod = (mod + array.size) % frameSize
                    for (x in 0 until times1) {
                        if (writeSize < needWriteSize) {
                            fileOutputStream.write(th12.processEcgData(
                                dataArray.copyOfRange(x * frameSize, (x + 1) * frameSize)))
                            writeSize ++
                            progress += frameSize

                            LogUtils.i("th12 progress ecgBytes = $progress")
                        }
                    }
                    System.arraycopy(dataArray, times1 * frameSize, dataArray, 0, mod)
                } else {
                    break
                }
            } while (writeSize < needWriteSize)

            // The header is written only after the frame loop finishes, with one line per entry.
            val head = th12.generateHeader(ecgDate)
            BufferedWriter(FileWriter(ecgHeaFile)).use { writer ->
                head.forEach {
                    writer.write(it)
                    writer.newLine()
                }
            }

            LogUtils.i("th12.getEcgTime()====${th12.getEcgTime()}")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Both streams are closed in finally, whether or not writing failed.
            binaryFileStream.close()
            fileOutputStream?.close()
        }
    }

    // th12解析头部并判断记录是否已存在
    private suspend fun isNewTh12Data(activity: FragmentActivity, tempFile: File): Th12BleFile? {
        LogUtils.i("isNewTh12Data")
        val th12 = Th12BleFile()
        // The first 2901 bytes hold the header, and when that read returns null the header is not
        // parsed.
        val headerByte = tempFile.readFirstBytes(2901)
        if (headerByte != null) {
            th12.parseHeader(headerByte)
        }
        // 检查th12数据是否已存在
        val time = th12.getDateTime()
        val realm = Constant.getRealm()
        // An existing th12 record with the same header date time stops the import with a toast and
        // a null result. The realm is closed on both paths.
        if (RealmDataManager.findTh12Record(realm, time) != null) {
            realm.close()
            Toast.makeText(activity, activity.resources.getString(
                R.string.Alert_Failed_to_sync_the_data_you_selected), Toast.LENGTH_LONG).show()
            return null
        }
        realm.close()
        return th12
    }

    // 选择待下载分享列表弹窗
    private fun showSelectDownloadDialog(activity: Activity, newFiles: List<Pair<Uri, String>>): MaterialDialog.Builder {
        LogUtils.i("showSelectDownloadDialog")
        // The selection starts empty and is refilled below by checkAll.
        selectDataPosition.clear()
        val newFileSize = newFiles.size

        //初始化数据
        val mDatas = ArrayList<BeanSelectDownload>()

        for (pair in newFiles) {
            val localFile = BeanSelectDownload()
            localFile.name = pair.second
            mDatas.add(localFile)
        }

        // Items are sorted by BeanSelectDownload's own ordering, so positions need not match
        // newFiles. For that reason, clicks read from mDatas and match files by name.
        mDatas.sort()

        //显示对话框
        val layoutInflater = activity.layoutInflater
        val inflate = layoutInflater.inflate(R.layout.dialog_ecg_download_layout, null)
        val iv_all_select = inflate.findViewById<CheckBox>(R.id.iv_all_select)
        val tv_download_num = inflate.findViewById<TextView>(R.id.tv_download_num)
        val tv_account_name = inflate.findViewById<TextView>(R.id.tv_account_name)
        val tv_brand_name = inflate.findViewById<TextView>(R.id.tv_brand_name)

        // In big_size_model the brand text is shrunk to 12.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            tv_brand_name.setTextSize(12f)
        }

        val rcView = inflate.findViewById<RecyclerView>(R.id.rc_local_file) //列表展示
        val mLayoutManager = LinearLayoutManager(activity) //初始化manager
        mLayoutManager.setOrientation(RecyclerView.VERTICAL) //列表方向
        rcView.layoutManager = mLayoutManager //设置
        val adapter = EcgSelectListAdapter(mDatas) //初始化adapter
        rcView.adapter = adapter
        tv_download_num.text = "$newFileSize" + "条"
        tv_account_name.setText(MemberUtil.getSavedFamilyId())
        val bindDeviceBean = BindDeviceUtils.findCurrentDevice()
        if (bindDeviceBean != null) {
            // Type 3 shows the er1 product string, and any other bound type shows the er2 one.
            val deviceType = bindDeviceBean.DeviceType
            val productModel: String
            if (deviceType.toInt() == 3) {
                productModel = activity.getString(R.string.Home_lepu_antelope_er1)
            } else {
                productModel = activity.getString(R.string.er2)
            }
            tv_brand_name.text =
                String.format(activity.getString(R.string.select_download_tip), productModel)
        }

        iv_all_select.isChecked = true //默认全选
        // checkAll flips adapter.allSelected, so this selects everything only when the adapter
        // starts unchecked.
        checkAll(adapter, mDatas)

        // The negative button only closes the dialog without copying. Because autoDismiss is off,
        // the positive handler decides when to close.
        val dialog = MaterialDialog.Builder(activity).customView(inflate, false)
            .positiveText(R.string.Download_to_phone)
            .negativeText(R.string.App_download)
            .autoDismiss(false)
            .onNegative { dialog1, which -> dialog1.dismiss() }
            .canceledOnTouchOutside(false)
        // Each click toggles one item and keeps the select-all box and adapter.allSelected in
        // step. Both become true only when every file name is selected.
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val bean = mDatas[position]
            bean.isChecked = !bean.isChecked //当前状态取反
            adapter.notifyDataSetChanged()
            if (bean.isChecked) {
                selectDataPosition.add(bean.name)
            } else {
                selectDataPosition.remove(bean.name)
            }
            if (selectDataPosition.size == newFileSize) {
                iv_all_select.isChecked = true
                adapter.allSelected = true
            } else {
                iv_all_select.isChecked = false
                adapter.allSelected = false
            }
        }
        //全选
        iv_all_select.setOnClickListener(View.OnClickListener {
            checkAll(adapter, mDatas)
        })

        return dialog
    }

    private fun checkAll(
        adapter: EcgSelectListAdapter,
        mDatas: ArrayList<BeanSelectDownload>
    ) {
        // Toggles allSelected and rebuilds selectDataPosition from scratch, so it ends with either
        // every name or none.
        adapter.allSelected = !adapter.allSelected
        selectDataPosition.clear()
        for (data in mDatas) {
            data.isChecked = adapter.allSelected
            if (data.isChecked) {
                selectDataPosition.add(data.name)
            } else {
                selectDataPosition.remove(data.name)
            }
        }
        adapter.notifyDataSetChanged()
    }

}
