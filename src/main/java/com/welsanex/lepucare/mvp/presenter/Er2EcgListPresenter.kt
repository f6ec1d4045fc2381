/*
 * Presenter for a list of ECG records. It loads records from the model into the view, and it
 * uploads a record's data file and analysis file to Tencent COS before registering both with the
 * server and marking the local Realm record as uploaded. It also deletes records on the server and
 * then locally, and forwards Er3 or Th12 ECG data over LiveEventBus. An upload runs in a fixed
 * order: uploadEcgFile sends the DAT file, then the TXT file, then calls uploadEcg. That order
 * ends in resetUploadingRecords, which clears the isUploading flag on stored records after a
 * server call or a failed COS upload.
 */
package com.welsanex.lepucare.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract
import com.welsanex.lepucare.mvp.inter.Er1UploadData
import com.welsanex.lepucare.mvp.model.EcgUploadResponse
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferManager
import com.evvelor.lib.duoek.model.DeviceInfo
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.EcgResultDataBean
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import com.evvelor.v2.event.Er1Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmResults
import java.io.File
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.xutils.common.TaskController
import org.xutils.common.util.LogUtil
import org.xutils.x

/**
 * Dagger builds one instance per activity scope and passes in the contract model and view, which
 * BasePresenter exposes as mModel and mRootView.
 */
@ActivityScope
class Er2EcgListPresenter @Inject constructor(model: Er2EcgListContract.Model?, rootView: Er2EcgListContract.View?)
    : BasePresenter<Er2EcgListContract.Model, Er2EcgListContract.View>(model, rootView) {

    @Inject
    @JvmField
    var errorHandler: RxErrorHandler? = null

    @Inject
    @JvmField
    var application: Application? = null

    @Inject
    @JvmField
    var imageLoader: ImageLoader? = null

    @Inject
    @JvmField
    var appManager: AppManager? = null

    /**
     * 加载心电记录列表
     * @param date
     * @param currentFamilyId
     */
    @SuppressLint("CheckResult")
    fun loadEcgIndex(date: String?, currentFamilyId: String?) {
        // The query result is delivered on the main thread and bound to the view's lifecycle. The
        // loading indicator is hidden when the stream ends for any reason.
        mModel.getEcgIndexData(date, LoginUtil.getUserId(), currentFamilyId)
                .doOnSubscribe { }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<RealmResults<Er2Record>>(errorHandler) {
                    public override fun onNext(list: RealmResults<Er2Record>) {
                        LogUtils.i("duoek realm size:", list.size)
                        // The live RealmResults is handed to the view's adapter as it is, with no
                        // copy made here.
                        mRootView.er2ListUpdateAdapter(list)
                    }
                })
    }

    fun onEcgItemSelected(ecgItem: Er2Record?, position: Int) {

    }

    fun handleEcgItemClick(ecgItem: Er2Record, type: Int, isDetailActivity: Boolean) {

    }

    /**
     * 将已上传的文件信息提交到服务器
     * @param record
     * @param analyseKey
     * @param datKey
     * @param deviceType
     */
    fun uploadEcg(record: Er2Record, analyseKey: String, datKey: String, deviceType: Int) {
        LogUtil.d("uploadEcgFile " + Thread.currentThread());

        // A serial is only sent when longSn is non-empty. Device types 21, 48 and 51 then send
        // serialNum, and every other type sends longSn itself.
        val deviceInfo: DeviceInfo = record.deviceInfo
        val serialNum = if (TextUtils.isEmpty(deviceInfo.longSn)) "" else {
            if (deviceType == 21 || deviceType == 48 || deviceType == 51) {
                deviceInfo.serialNum
            } else {
                deviceInfo.longSn
            }
        }

        // If the record has no family ID, the saved user ID from MemberUtil is sent instead.
        val familyId = if (TextUtils.isEmpty(record.familyID)) MemberUtil.getSavedUserId() else record.familyID

        // The recording time is sent as "yyyy-MM-dd HH:mm:ss" and its duration as a string. The
        // two COS keys come from uploadEcgFile.
        mModel.upDataEcg(
                deviceType,
                familyId,
                record.getDateStr("yyyy-MM-dd HH:mm:ss"),
                serialNum,
                record.recordingTime.toString(),
                analyseKey,
                datKey
        )
                .subscribeOn(Schedulers.io())
                .doFinally {
                    // This runs whether the server call succeeds or fails, so no record stays
                    // flagged as uploading after this request ends.
                    resetUploadingRecords()
                }
                .observeOn(Schedulers.io())
                .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<EcgUploadResponse>>(errorHandler) {
                    public override fun onNext(t: NewBaseResponse<EcgUploadResponse>) {
                        // Only a response code of 1 updates the local record. Any other code
                        // leaves the record as not uploaded, although the flag is still cleared in
                        // doFinally.
                        if (t.code == 1) {
                            val bean: EcgResultDataBean = t.data.convertToEcgResultDataBean()!!
                            val fileName = bean.fileName
                            // The returned file name is cut down to the key stored locally,
                            // running from the first "E" (or, failing that, the first "R") up to
                            // the first ".". For example, "u7E2031.txt" gives "E2031". A "." must
                            // come after the start index.
                            val substring = if (fileName.contains("E")) {
                                fileName.substring(fileName.indexOf("E"), fileName.indexOf("."))
                            } else if (fileName.contains("R")) {
                                fileName.substring(fileName.indexOf("R"), fileName.indexOf("."))
                            } else {
                                // With neither letter present, the user ID is taken as a prefix
                                // and skipped. For example, user "42" and file "42abc.dat" give
                                // "abc".
                                fileName.substring(LoginUtil.getUserId().length, fileName.indexOf("."))
                            }
                            // A local record with this file name must exist, since it is
                            // dereferenced with !!.
                            val item = Er2Record.getItemByFileName(substring)

                            LogUtils.i("上传心电完成:已上传过", item!!.fileName)

                            // The server's file ID, URL, original name and data length type are
                            // copied onto the record, along with the uploaded status.
                            item.isUploadService = Const.UPLOADED
                            item.fileID = bean.fileId.toString()
                            item.fileUrl = bean.fileUrl
                            item.originalFileName = bean.fileName
                            item.dataLengthType = bean.dataLengthType
                            Er2Record.saveOrUpdate(item)
                            // The record is saved once with the server data and then again with
                            // isUploading cleared.
                            item.isUploading = false
                            Er2Record.saveOrUpdate(item)

                            // 发送上传成功通知
                            LiveEventBus.get<Any>("upload_data_comp").post(true)
                            // Two listeners are notified: a LiveEventBus "upload_data_comp" event
                            // and an Er1Event "notify_data_changed".
                            Er1Event.post("notify_data_changed")
                        }
                    }
                })
    }

    /**
     * Clears isUploading on every record whose IsUploadService is not "1" and whose file has been
     * downloaded, using a Realm instance that it opens and closes itself.
     */
    private fun resetUploadingRecords() {
        val realm = Constant.getRealm()
        val toUploadRecords = realm
                .where(Er2Record::class.java)
                .notEqualTo("IsUploadService", "1")
                .equalTo("fileDownloaded", true)
                .findAll()
        // The transaction is skipped when nothing matches, but the Realm is always closed.
        if (toUploadRecords.isNotEmpty()) {
            realm.executeTransaction { clearUploadingFlags(toUploadRecords, it) }
        }
        realm.close()
    }

    /**
     * This must run inside a Realm write transaction, because it changes managed objects.
     */
    private fun clearUploadingFlags(toUploadRecords: List<Er2Record>, r: Realm) {
        for (item in toUploadRecords) {
            item.isUploading = false
        }
    }

    /**
     * 先上传数据文件，再上传分析文件，两者完成后提交到服务器
     * @param record
     * @param deviceType
     * @param transferManager
     */
    fun uploadEcgFile(record: Er2Record, deviceType: Int, transferManager: TransferManager) {
        var analyseFile: File
        var datFile: File
        // Picks which local file to upload as the analysis file and which as the data file for
        // each device type. The files are resolved by RecordUtil from the record.
        when (deviceType) {
            33, 47 -> {
                analyseFile = RecordUtil.getEFolderTxtFileCopy(record)

                datFile = RecordUtil.getEFolderDatFile(record)

                // For types 33 and 47, a missing TXT copy switches the analysis file to the
                // alternate TXT; if the DAT file is also missing, the data file switches to the
                // alternate TXT too. After that, a data file that is still missing falls back to
                // the TXT copy.
                if (!analyseFile.isFile) {
                    analyseFile = RecordUtil.getEFolderTxtFileAlt(record)
                    if (!datFile.isFile) {
                        datFile = RecordUtil.getEFolderTxtFileAlt(record)
                    }
                }

                if (!datFile.isFile) {
                    datFile = RecordUtil.getEFolderTxtFileCopy(record)
                }
            }
            // Here, and for types 12 and 13 and the default branch, one file serves as both
            // analysis and data file. So the same file is uploaded twice under the same remote
            // name.
            21, 48, 51 -> {
                analyseFile = RecordUtil.getGFolderTxtFileNoContext(record)
                datFile = RecordUtil.getGFolderTxtFileNoContext(record)
            }
            12 -> {
                analyseFile = RecordUtil.getEFolderTxtFile(record)
                datFile = RecordUtil.getEFolderTxtFile(record)
            }
            13 -> {
                analyseFile = RecordUtil.getFileFTxtFile(record)
                datFile = RecordUtil.getFileFTxtFile(record)
            }
            // Only type 14 uses a separate TXT analysis file and DAT data file.
            14 -> {
                analyseFile = RecordUtil.getRFolderTxtFile(record)
                datFile = RecordUtil.getRFolderDatFile(record)
            }
            else ->{
                analyseFile = RecordUtil.getCFolderTxtFile(record)
                datFile = RecordUtil.getCFolderTxtFile(record)
            }
        }

        // Each remote key is uploadDirectory plus the local file name, so two local files with the
        // same name share one key.
        val datRemoteName = datFile.name

        val analyseRemoteName = analyseFile.name

        LogUtil.d("uploadEcgFile " + Thread.currentThread());

        // 上传ＤＡＴ
        val cosxmlTask = transferManager.upload("health-app-test-YOUR_APPID", Er1UploadData.uploadDirectory + datRemoteName, datFile.absolutePath, null)
        // If the data upload fails, the error is printed, the uploading flags are reset, and the
        // analysis upload and the server call never start.
        cosxmlTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onFail(request: CosXmlRequest, exception: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                exception?.printStackTrace()
                serviceException?.printStackTrace()
                resetUploadingRecords()
            }

            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                // These casts assume the transfer manager's upload task returns COSXMLUploadTask
                // result and request types; any other type throws ClassCastException.
                result as COSXMLUploadTask.COSXMLUploadTaskResult
                LogUtil.d("cosxmlTask=======Dat====上传成功")

                // 上传TXT
                val cosxmlTxtTask = transferManager.upload("health-app-test-YOUR_APPID", Er1UploadData.uploadDirectory + analyseRemoteName, analyseFile.absolutePath, null)
                // The analysis file is only uploaded after the data upload succeeds, and a failure
                // here also resets the flags.
                cosxmlTxtTask.setCosXmlResultListener(object : CosXmlResultListener {
                    override fun onFail(request: CosXmlRequest, exception: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                        exception?.printStackTrace()
                        serviceException?.printStackTrace()
                        resetUploadingRecords()
                    }

                    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                        result as COSXMLUploadTask.COSXMLUploadTaskResult
                        // The request's cosPath becomes the analysis key passed to uploadEcg,
                        // while the data key is rebuilt from uploadDirectory and the file name.
                        request as COSXMLUploadTask.COSXMLUploadTaskRequest
                        LogUtil.d("cosxmlTask=======Txt====上传成功")
                        // uploadEcg is posted through the xUtils task controller instead of being
                        // called directly inside the COS callback.
                        val post: TaskController = x.task()
                        post.post(object : Runnable {
                            override fun run() {
                                //至此上传成功，走上传至服务器接口逻辑
                                uploadEcg(record, request.cosPath, Er1UploadData.uploadDirectory + datRemoteName, deviceType)
                            }
                        });
                    }
                })
            }
        })
    }

    /**
     * 发送Er3心电数据
     * @param ecgCustomBean
     */
    fun sendEr3EcgData(ecgCustomBean: EcgCustomBean) {
        // Subscribers to "upload_er3_ecg_data" receive the bean; nothing here waits for them or
        // checks a result.
        LiveEventBus.get<Any>("upload_er3_ecg_data").post(ecgCustomBean)
    }

    /**
     * Same as sendEr3EcgData, but the bean is posted on the "upload_th12_ecg_data" key.
     */
    fun sendTh12EcgData(ecgCustomBean: EcgCustomBean) {
        LiveEventBus.get<Any>("upload_th12_ecg_data").post(ecgCustomBean)
    }


    /**
     * The injected references are dropped after the base presenter's own cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    /**
     * 删除云端心电数据，成功后删除本地数据
     * @param fileID
     * @param ecgbean
     * @param deleteLocalLinstent
     */
    fun deleteCustomEcg(fileID: String?, ecgbean: EcgCustomBean?, deleteLocalLinstent: AllEcgListFragment.DeleteLocalLinstent) {
        // The loading indicator is shown on subscribe and hidden at the end. The local delete only
        // runs after the server reports success.
        mModel.deleteEcg(fileID)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<Any>>(errorHandler) {
                    public override fun onNext(t: NewBaseResponse<Any>) {
                        if (t.isSuccess()) {
                            // On success ecgbean must be non-null, and the fragment's callback
                            // removes the local copy.
                            deleteLocalLinstent.deleteLocal(ecgbean!!)
                        }
                    }
                })
    }

    /**
     * 删除云端记录，成功后将本地记录标记为已删除
     * @param ecgItem
     */
    fun deleteEcg3(ecgItem: Er2Record) {
        // The server deletion uses the record's fileID, and the stream is wired the same way as in
        // deleteCustomEcg.
        mModel.deleteEcg(ecgItem.fileID)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<Any>>(errorHandler) {
                    public override fun onNext(t: NewBaseResponse<Any>) {
                        if (t.isSuccess()) {
                            val realm = Constant.getRealm()
                            // The local record is kept but marked deleted (recordIsDeleted 1,
                            // status 2) inside a write transaction, so ecgItem must belong to this
                            // Realm.
                            realm.executeTransaction {
                                ecgItem.recordIsDeleted = 1
                                ecgItem.status = 2
                                val s = "" + ecgItem.recordIsDeleted
                            }
                            realm.close()
                            // After the Realm closes, the view removes the item and a "sync_data"
                            // event asks listeners to sync.
                            mRootView.er2ListDeleteSuccess(ecgItem)
                            // 通知同步
                            LiveEventBus.get<Any>("sync_data").post(true)
                        }
                    }
                })
    }

}
