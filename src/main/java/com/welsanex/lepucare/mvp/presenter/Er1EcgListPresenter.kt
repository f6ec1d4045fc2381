/*
 * Presenter for the ER1 ECG record list. It reads local records through the model, asks the server
 * for analysis state, requests AI analysis, sends symptom tags, deletes records and uploads unsent
 * ones. Server calls run on the io thread, deliver on the main thread and are bound to the view's
 * lifecycle, and their errors go to errorHandler. On success the local Realm records are changed
 * and the view is told. An upload goes from uploadEcgFile to uploadQRCould, which stores the dat
 * file and then the analysis file in COS, and then to uploadEcgData, which sends both keys to the
 * backend and writes the returned server id back onto the local record.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.contract.Er1EcgListContract
import com.welsanex.lepucare.mvp.inter.Er1UploadData
import com.welsanex.lepucare.mvp.model.BeanBuyVip
import com.welsanex.lepucare.mvp.model.EcgListResponse
import com.welsanex.lepucare.mvp.model.EcgUploadResponse
import com.welsanex.lepucare.manager.SyncManager
import com.welsanex.lepucare.mvvm.util.CosServiceFactory
import com.tencent.cos.xml.transfer.TransferConfig
import com.google.gson.Gson
import io.realm.RealmResults
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferManager
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import com.evvelor.v2.event.Er1Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonsdk.core.Constants
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.xutils.common.util.LogUtil
import org.xutils.x
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject

/**
 * One instance per activity scope. The model and view arrive through the constructor, and the four
 * fields below are injected after construction.
 */
@ActivityScope
class Er1EcgListPresenter @Inject constructor(model: Er1EcgListContract.Model?, rootView: Er1EcgListContract.View?) :
    BasePresenter<Er1EcgListContract.Model, Er1EcgListContract.View>(model, rootView) {



    /**
     * Passed to every ErrorHandleSubscriber below, so all request errors go through it. It is set
     * to null in onDestroy.
     */
    @Inject
    @JvmField
    var errorHandler: RxErrorHandler? = null

    /**
     * Used only by uploadEcgFile to build the COS client, so uploadEcgFile must be called before
     * onDestroy clears this field, or application!! throws.
     */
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
     * super.onDestroy runs the BasePresenter teardown first; then the references to the injected
     * objects are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    /**
     * Loads the downloaded, not deleted ER1 records of userId (or Er1EcgListModel.ALL_USER /
     * OTHER_USER) and hands them to the view; the query runs on the main thread, where the live
     * results are read.
     */
    fun getEcgList(date: String, userId: String) {
        // Both subscribeOn and observeOn use the main thread, because Realm results may only be
        // read on the thread that ran the query. The second argument is passed as an empty string.
        mModel!!.getEcgIndexData(date, "", userId)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView!!))
            .subscribe(object : ErrorHandleSubscriber<RealmResults<Record>>(errorHandler) {
                override fun onNext(records: RealmResults<Record>) {
                    mRootView?.er1ListUpdateAdapter(records)
                }
            })
    }

    /**
     * Asks the server for the current state of long recordings sent for the paid analysis and
     * stores what it returns (report path, state) on the local records; the list then redraws.
     */
    fun getAiProState(records: List<Record>) {
        // mapNotNull drops null ids and filter drops empty ones. For example, ids [null, "", "12"]
        // become ["12"]. When nothing is left, no request is sent.
        val fileIds = records.mapNotNull { it.fileID }.filter { it.isNotEmpty() }
        if (fileIds.isEmpty()) return
        LogUtils.i("er1 ai state", fileIds.size)
        mModel!!.getEcgStateList(fileIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView!!))
            .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<List<EcgListResponse.Record>>>(errorHandler) {
                override fun onNext(response: NewBaseResponse<List<EcgListResponse.Record>>) {
                    val data = response.data
                    // An unsuccessful response, a null data field or an empty list leaves the
                    // local records and the view unchanged.
                    if (!response.isSuccess(false) || data == null || data.isEmpty()) return
                    // Each server record is converted to the local bean, the list is serialised to
                    // JSON and handed to SyncManager.syncEcgData, and only then is the view told
                    // to redraw.
                    SyncManager.getInstance().syncEcgData(Gson().toJson(data.map { it.convertToEcgDataBean() }))
                    mRootView?.er1ListNotifyDataChanged()
                }
            })
    }

    /**
     * Requests the AI analysis of an uploaded record that has a family member. On success the
     * record is marked as requested (autoAnalysisState 1) and the view is told the record changed;
     * the view's analysing indicator is closed either way.
     */
    fun requestAiAnalysis(record: Record) {
        // doFinally sits before compose, so the analysing indicator closes on success, on error
        // and also when the lifecycle disposes the request.
        mModel!!.analysisEcg(record)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView?.er1ListDismissAnalysing() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView!!))
            .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<BeanBuyVip>>(errorHandler) {
                override fun onNext(response: NewBaseResponse<BeanBuyVip>) {
                    if (response.isSuccess) {
                        // A Realm-managed record may only be changed inside a write transaction.
                        // The instance opened here is closed right after the write.
                        val realm = Constant.getRealm()
                        realm.executeTransaction { record.autoAnalysisState = 1 }
                        realm.close()
                        mRootView?.er1ListAiResultComplete(record)
                    }
                }
            })
    }

    /** Sends the record's symptom tags; on success the row at position is redrawn. */
    fun updateUserTags(record: Record, position: Int) {
        // A null tagsName is sent as an empty string. The position is handed back to the view
        // unchanged when the call succeeds.
        mModel!!.updateUserTags(record.fileID, record.tagsName ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView!!))
            .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<Any?>>(errorHandler) {
                override fun onNext(response: NewBaseResponse<Any?>) {
                    LogUtils.i("response:::$response")
                    if (response.isSuccess) {
                        mRootView?.er1ListRefreshItem(record, position)
                    }
                }
            })
    }

    /** Uploads a record not on the server yet: its files to COS, then their keys to the backend. */
    fun uploadEcgFile(record: Record) {
        // A new COS client and TransferManager are built for every upload. The manager is passed
        // on because both file uploads in uploadQRCould use it.
        val cosXmlService = CosServiceFactory.createService(application!!, "ap-shanghai", "YOUR_SECRET_ID", "YOUR_SECRET_KEY", true)
        uploadQRCould(TransferManager(cosXmlService, TransferConfig.Builder().build()), record)
    }

    /**
     * Deletes the record on the server first. Only a successful response marks it deleted locally,
     * removes its raw file and updates the view.
     */
    fun deleteEcg2(ecgItem:Record){
        mModel!!.deleteEcg(ecgItem.fileID)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mRootView!!.showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView!!.hideLoading()
            }.compose(RxLifecycleUtils.bindToLifecycle(mRootView!!))
            .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<Any?>>(errorHandler) {
                override fun onNext(response: NewBaseResponse<Any?>) {
                    if (response.isSuccess) {
                        val rea = Constant.getRealm()
                        rea.executeTransaction {
                            // The record is flagged rather than removed from Realm. The list
                            // query, which skips deleted records, no longer returns it.
                            ecgItem.recordIsDeleted = 1

                            // 删除字段后，在此将文件也直接删除
                            try {
                                LogUtils.i("本地文件删除", if (RecordUtil.getRawEr1File(ecgItem).delete()) "成功" else "不成功")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        rea.close()

                        // The view drops the row, then a "sync_data" event with true is posted on
                        // LiveEventBus.
                        mRootView!!.er1ListDeleteSuccess(ecgItem)
                        LiveEventBus.get<Any>("sync_data").post(true)
                    }
                }

            })
    }

    /**
     * Sends the record with the COS keys of its analysis file (txtKey) and dat file (datKey). On
     * success it finds the local record by the file name the server returns and stores the
     * server-side fields on it.
     */
    fun uploadEcgData(record: Record, txtKey:String, datKey:String){
        mModel!!.uploadEcgData(record, txtKey, datKey)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mRootView!!.showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView!!.hideLoading()
            }.compose(RxLifecycleUtils.bindToLifecycle(mRootView!!))
            .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<EcgUploadResponse>>(errorHandler) {
                override fun onNext(response: NewBaseResponse<EcgUploadResponse>) {
                    // Only code 1 counts as success; any other code is ignored without a message.
                    if (response.code == 1) {
                        val bean = response.data.convertToEcgResultDataBean()

                        val originalFileName = bean!!.originalFileName
                        var fileKey: String? = null
                        // The local key runs from the first "E", or the first "R" when there is no
                        // "E", up to the first dot. For example, "abcE123.dat" gives indexOf("E")
                        // = 3 and indexOf(".") = 7, so the key is "E123". The name must contain
                        // that letter before a dot, otherwise substring throws.
                        fileKey = if (originalFileName.contains("E")) {
                            originalFileName.substring(originalFileName.indexOf("E"), originalFileName.indexOf("."))
                        } else {
                            originalFileName.substring(originalFileName.indexOf("R"), originalFileName.indexOf("."))
                        }
                        // item!! on the next line throws if no local record has this file name.
                        var item = Record.getItemByFileName(fileKey)

                        LogUtils.i("上传心电完成:已上传过", item!!.fileName)

                        // Marks the record as uploaded and keeps the server's id, URL, file name
                        // and length type, which getAiProState and deleteEcg2 later read through
                        // fileID.
                        item.isUploadService = Const.UPLOADED
                        item.fileID = bean!!.fileId.toString()//这里存下服务器返回的id
                        item.fileUrl = bean!!.fileUrl
                        item.originalFileName = bean!!.fileName
                        item.dataLengthType = bean!!.dataLengthType//保存上传时的数据长度类型
                        Record.saveOrUpdate(item!!)

                        // A second save clears the uploading flag after the server fields are
                        // stored.
                        item.isUploading = false//上传成功，取消标记上传状态
                        Record.saveOrUpdate(item)

                        // Two notifications go out: "upload_data_comp" on LiveEventBus and
                        // "notify_data_changed" through Er1Event.
                        LiveEventBus.get<Any>("upload_data_comp").post(true)

                        //ER1上传状态有变化，发出通知
                        Er1Event.post("notify_data_changed")
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                // super.onError passes the error to errorHandler first. A missing local file then
                // gets its own log message.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (t is FileNotFoundException){
                        Timber.e("上传失败，文件丢失。请连接设备重新同步")
                    }else{
                        Timber.e("上传失败")
                    }

                }
            })
    }

    /**
     * 上传ER1 数据到Cos
     * 然后将Cos文件地址上传到自己的后台
     */
    fun uploadQRCould(transferManager: TransferManager, record: Record){
        // analyseFile is assigned in both branches below, so it is always set before the upload
        // callbacks read it.
        lateinit var analyseFile: File
        var analyseFileName = ""

        var datFileName = ""
        //同步dat
        val path = Constants.PATH.FILE_DIR
        // The dat file lives at FILE_DIR plus the record's raw file name. Its existence is not
        // checked before the upload starts.
        val datFile = File(path + record.rawER1Filename)
        datFileName = datFile!!.name
        // A file name containing "E" has a separate analysis txt file. Otherwise the dat file
        // itself is used, so the same file goes up twice under the same key.
        if (record.fileName.contains("E")){
            //同步分析文件
            analyseFile = RecordUtil.getAFolderTxtFile(record)
            analyseFileName = analyseFile.name
        }else{
            analyseFile = File(path + record.rawER1Filename) //跟上面一样是同一个文件
            analyseFileName = analyseFile.name
        }


        // The dat file is uploaded first, under uploadDirectory plus its own name.
        val cosxmlTask = transferManager.upload(
            // "存储桶名称，由BucketName-Appid 组成", 必须字段
            "example-bucket-APPID",
            // 对象在存储桶中的位置标识符，即称对象键, 必须字段
            Er1UploadData.uploadDirectory + datFileName,
            // "本地文件的绝对路径", 必须字段
            datFile!!.absolutePath,
            null)

        cosxmlTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                //ecg二进制文件上传完成再上传分析文件
                var cosxmlTaskTxt : COSXMLUploadTask? = null
                // The analysis file upload starts only inside the dat file's success callback, so
                // the two uploads run one after the other.
                cosxmlTaskTxt = transferManager.upload(
                    // "存储桶名称，由BucketName-Appid 组成", 必须字段
                    "example-bucket-APPID",
                    // 对象在存储桶中的位置标识符，即称对象键, 必须字段
                    Er1UploadData.uploadDirectory + analyseFileName,
                    // "本地文件的绝对路径", 必须字段
                    analyseFile.absolutePath,
                    null)
                cosxmlTaskTxt!!.setCosXmlResultListener(object : CosXmlResultListener {
                    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                        // The request is cast to read cosPath, the key of the analysis file, which
                        // becomes txtKey for the backend call.
                        val cosXmlResult: COSXMLUploadTask.COSXMLUploadTaskResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
                        val request = request as COSXMLUploadTask.COSXMLUploadTaskRequest
                        LogUtil.d("cosxmlTask=======Txt====上传成功")
                        val taskController =
                            x.task()
                        // xUtils' task controller posts the Runnable to the UI thread, so the
                        // backend call starts there rather than on the COS callback thread.
                        taskController.post(Runnable {
                            //将Cos文件地址传给服务器
                            uploadEcgData(record, request.cosPath, Er1UploadData.uploadDirectory + datFileName)
                        })
                    }

                    // A failed analysis upload is only printed; the backend is not called and the
                    // view is not told.
                    override fun onFail(
                        request: CosXmlRequest,
                        exception: CosXmlClientException?,
                        serviceException: CosXmlServiceException?
                    ) {
                        exception?.printStackTrace()
                        serviceException?.printStackTrace()
                    }
                })

            }

            // A failed dat upload is only printed, and the analysis file is then never uploaded.
            override fun onFail(
                request: CosXmlRequest,
                exception: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {

                exception?.printStackTrace()
                serviceException?.printStackTrace()
            }
        })


    }




}
