/*
 * Presents the ECG record list: it fetches records for a date, loads lead waveforms from a local
 * file or downloads the file first, uploads record files to COS and registers them with the
 * server, pushes unsent health rows, starts AI analysis and deletes records. Server calls come
 * from the injected model as Rx streams that run on io threads, and most of them deliver to the
 * view on the main thread, are bound to the view's lifecycle and send failures to errorHandler.
 * Local state lives in LitePal EcgItem and ProtoBuf_80_data rows, which success callbacks update
 * before notifying the view or posting bus events. Lead loading and health upload call themselves
 * again after a step succeeds, so a download is followed by a local read and the upload repeats
 * until no unsent rows remain.
 */
package com.welsanex.lepucare.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.sql.EcgItem
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data
import com.welsanex.lepucare.ble.data.viewData.ViewData
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.util.BodyFatDataParser
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.contract.EcgListContract
import com.welsanex.lepucare.mvp.inter.Er1UploadData
import com.welsanex.lepucare.mvp.model.BeanBuyVip
import com.welsanex.lepucare.mvvm.util.CosServiceFactory
import com.tencent.cos.xml.transfer.TransferConfig
import com.welsanex.lepucare.mvp.model.EcgDataFilterBean
import com.welsanex.lepucare.mvp.model.EcgUploadResponse
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.DateUtil
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferManager
import com.evvelor.v2.event.Er1Event
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonsdk.core.Constants
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import org.xutils.common.util.LogUtil
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import javax.inject.Inject

/**
 * Scoped to one activity; the view and model come from BasePresenter as mRootView and mModel, and
 * most methods dereference them with !!, so calls must happen while both are set.
 */
@ActivityScope
class EcgListPresenter @Inject constructor(model: EcgListContract.Model?, rootView: EcgListContract.View?) : BasePresenter<EcgListContract.Model, EcgListContract.View>(model, rootView) {
    /**
     * Receives the errors of every ErrorHandleSubscriber in this class; set to null in onDestroy.
     */
    @JvmField
    @Inject
    var errorHandler: RxErrorHandler? = null

    /**
     * Read for string resources and to build the COS service, so uploadEcgItem and the download
     * error toast of getLeadDataWithIndex need it before onDestroy clears it.
     */
    @JvmField
    @Inject
    var application: Application? = null

    @JvmField
    @Inject
    var imageLoader: ImageLoader? = null

    @JvmField
    @Inject
    var appManager: AppManager? = null

    /**
     * Only loads the scale users when the family list is already on the device; otherwise it posts
     * an EventBus event and loads nothing itself.
     */
    fun refreshFatFamilyList() {
        if (CustomUtils.isFamilyDownloaded()) loadBodyFatScaleUsers()
        else EventBus.getDefault().post(Event("downLoadFatFamilys"))
    }

    fun fetchEcgList(date: String, familyId: String) {
        // nowDeviceType must be set before this call, or the !! throws before any request starts.
        val deviceType = EcgDataFilterBean.Defaults.nowDeviceType!!
        LogUtils.d("date = $date   familyId= $familyId")
        LogUtils.d("isFatDevice->$deviceType")
        // 设备类型 4 为体脂秤
        val listObservable = if (deviceType == 4) {
            mModel!!.getFatECGList(date, familyId, EcgDataTypeEnum.S1_FAT_SCALE.type)
        } else {
            mModel!!.getWatchECGList(date)
        }
        // The first subscribeOn puts the source on an io thread, and the later
        // subscribeOn(mainThread) only decides where the subscription and doOnSubscribe run.
        listObservable.subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? -> }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView!!.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<List<EcgItem>>(mRootView!!))
                .subscribe(object : ErrorHandleSubscriber<List<EcgItem>>(errorHandler) {
                    override fun onNext(ecgItems: List<EcgItem>) {
                        // The list is handed over whole, so an empty result empties the adapter.
                        mRootView!!.updateAdapter(ecgItems)
                    }
                })
    }

    fun loadBodyFatScaleUsers() {
        // just(0) only triggers the chain, so that listUserBeans runs on an io thread and its
        // result reaches the view on the main thread; this chain has no lifecycle binding, and the
        // safe call skips the update when the view is gone.
        Observable.just(0)
                .map { BodyFatDataParser.listUserBeans() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userBeans -> mRootView?.setBodyFatScaleUserList(userBeans) }, { e -> e.printStackTrace() })
    }

    /**
     * Reads the record's lead data from its local file when the file exists; otherwise it
     * downloads the file, writes it and calls itself again, and that second call takes the local
     * branch.
     */
    fun getLeadData(ecgItem: EcgItem) {
        val filePathName = Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(ecgItem)
        val file = File(filePathName)
        if (file.exists()) {
            LogUtils.i("本地获取:" + ecgItem.getOriginalFileName())
            // showLoading runs on the main thread because the outer subscribeOn moves the
            // subscription there, while getEcgLeadData itself runs on io.
            mModel!!.getEcgLeadData(ecgItem)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { disposable: Disposable? -> mRootView!!.showLoading() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { mRootView!!.hideLoading() }
                    .compose(RxLifecycleUtils.bindToLifecycle<EcgItem>(mRootView!!))
                    .subscribe(object : ErrorHandleSubscriber<EcgItem>(errorHandler) {
                        override fun onNext(ints: EcgItem) {
                            // The view is refreshed with the ecgItem argument, not with the value
                            // the stream emits.
                            mRootView!!.refreshEcgLayout(ecgItem)
                        }
                    })
        } else if (TextUtils.equals(ecgItem.IsUploadService, Const.flagEnabledText)) {
            LogUtils.i("去下载")
            mModel!!.downloadEcg(ecgItem.FileUrl)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { disposable: Disposable? -> mRootView!!.showLoading() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { mRootView!!.hideLoading() }
                    .compose(RxLifecycleUtils.bindToLifecycle<ResponseBody>(mRootView!!))
                    .subscribe(object : ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                        override fun onNext(responseBody: ResponseBody) {
                            try {
                                // string() buffers the whole body in memory; a read or write
                                // failure shows a toast and is not retried.
                                if (FileIOUtils.writeFileFromString(file, responseBody.string())) {
                                    // The file now exists, so this recursive call reads it locally
                                    // instead of downloading again.
                                    getLeadData(ecgItem)
                                } else {
                                    ToastHelper.showShortRes(R.string.abnormal_downloading)
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                ToastHelper.showShortRes(R.string.abnormal_downloading)
                            }
                        }

                        // super.onError passes the error to errorHandler before the toast is
                        // shown.
                        override fun onError(t: Throwable) {
                            super.onError(t)
                            ToastHelper.showShortRes(R.string.download_failed)
                        }

                        override fun onComplete() {
                            super.onComplete()
                            LogUtils.i("下载结束")
                        }
                    })
        } else {
            // With neither a local file nor the uploaded flag, the record is only logged; the view
            // gets no callback and no loading is shown.
            LogUtils.e(ecgItem.getOriginalFileName() + ":数据不是同步下来的，也没有本地文件，那数据是哪来的！！！")
        }
    }

    /**
     * index用于多导，为第几导联
     */
    fun getLeadDataWithIndex(ecgItem: EcgItem, index: Int) {
        // Same flow as getLeadData, except that the lead index is passed on and no loading
        // indicator is shown at the start, although hideLoading still runs at the end.
        val filePathName = Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(ecgItem)
        val file = File(filePathName)
        if (file.exists()) {
            LogUtils.i("本地获取:" + ecgItem.getOriginalFileName())
            mModel!!.getEcgLeadData(ecgItem)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { disposable: Disposable? -> }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { mRootView!!.hideLoading() }
                    .compose(RxLifecycleUtils.bindToLifecycle<EcgItem>(mRootView!!))
                    .subscribe(object : ErrorHandleSubscriber<EcgItem>(errorHandler) {
                        override fun onNext(ints: EcgItem) {
                            // index tells the view which lead the data belongs to.
                            mRootView!!.refreshEcgLayout(ecgItem, index)
                        }
                    })
        } else if (TextUtils.equals(ecgItem.IsUploadService, Const.flagEnabledText)) {
            LogUtils.i("去下载")
            mModel!!.downloadEcg(ecgItem.FileUrl)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { disposable: Disposable? -> }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { mRootView!!.hideLoading() }
                    .compose(RxLifecycleUtils.bindToLifecycle<ResponseBody>(mRootView!!))
                    .subscribe(object : ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                        override fun onNext(responseBody: ResponseBody) {
                            try {
                                if (FileIOUtils.writeFileFromString(file, responseBody.string())) {
                                    // Calls itself with the same index, so after the download the
                                    // local branch loads that lead.
                                    getLeadDataWithIndex(ecgItem, index)
                                } else {
                                    ToastHelper.showShortRes(R.string.abnormal_downloading)
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                ToastHelper.showShortRes(R.string.abnormal_downloading)
                            }
                        }

                        // This override does not call super, so errorHandler never sees a download
                        // failure here; the toast shows a lead number counted from one, so index 2
                        // appears as 3.
                        override fun onError(t: Throwable) {
                            ToastHelper.showLongText(application!!.getString(R.string.partial_data_missing, (index + 1).toString()))
                        }

                        override fun onComplete() {
                            super.onComplete()
                            LogUtils.i("下载结束")
                        }
                    })
        } else {
            LogUtils.e(ecgItem.getOriginalFileName() + ":数据不是同步下来的，也没有本地文件，那数据是哪来的！！！")
        }
    }

    /**
     * 通过腾讯云 COS 上传心电文件
     */
    fun uploadEcgFile(ecgItem: EcgItem, transferManager: TransferManager) {
        // Both File objects point at the same path, so datName and txtName hold the same file
        // name.
        val filePathName = Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(ecgItem)
        val dat = File(filePathName)
        val txt = File(filePathName)
        val datName = dat.name
        val txtName = txt.name
        // Two uploads run one after the other; the second starts only in this first upload's
        // success callback, and only the second's success reports the keys to the server.
        val cosxmlTask = transferManager.upload("your-bucket-appid", Er1UploadData.uploadDirectory + datName, txt.absolutePath, null)
        cosxmlTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(cosXmlRequest: CosXmlRequest, cosXmlResult: CosXmlResult) {
                LogUtil.d("cosxmlTask=======Dat====上传成功")
                // Uses the same transferManager as the first upload, so the caller's manager must
                // stay usable until both callbacks have run.
                val cosxmlTask = transferManager.upload("your-bucket-appid", Er1UploadData.uploadDirectory + txtName, dat.absolutePath, null)
                cosxmlTask.setCosXmlResultListener(object : CosXmlResultListener {
                    override fun onSuccess(cosXmlRequest: CosXmlRequest, cosXmlResult: CosXmlResult) {
                        val cosxmlUploadTaskResult = cosXmlResult as COSXMLUploadTask.COSXMLUploadTaskResult
                        val cosxmlUploadTaskRequest = cosXmlRequest as COSXMLUploadTask.COSXMLUploadTaskRequest
                        // txtKey is the COS path of the second request, and datKey is rebuilt from
                        // the upload directory and datName.
                        uploadWatchData(ecgItem, cosxmlUploadTaskRequest.cosPath, Er1UploadData.uploadDirectory + datName)
                    }

                    // A failed second upload is only printed; uploadWatchData is not called, so
                    // the record stays unflagged and no upload_data_comp event is posted.
                    override fun onFail(cosXmlRequest: CosXmlRequest, e: CosXmlClientException?, e1: CosXmlServiceException?) {
                        e?.printStackTrace()
                        e1?.printStackTrace()
                    }
                })
            }

            // A failed first upload is only printed, and the second upload never starts.
            override fun onFail(cosXmlRequest: CosXmlRequest, e: CosXmlClientException?, e1: CosXmlServiceException?) {
                e?.printStackTrace()
                e1?.printStackTrace()
            }
        })
    }

    /**
     * Uploads the current user's health rows with UploadState "0". After each successful batch it
     * marks the rows as uploaded and calls itself, and the count check below ends the loop.
     */
    fun uploadHealthData2() {
        val userId = LoginUtil.getUserId()
        //本地未上传的数据
        val noUploadCount = LitePal.where("UserID =? and UploadState =?", userId, "0").count(ProtoBuf_80_data::class.java)
        // This count is the loop's only stop condition: zero unsent rows means nothing is
        // requested.
        if (noUploadCount <= 0) {
            //没有未上传数据
            LogUtils.e("TestUploadHealth:没有健康数据要上传")
            return  //直接跳出
        }
        LogUtils.e("TestUploadHealth:开始上传健康数据，还有:$noUploadCount")
        // observeOn(io) keeps onNext, including the database update and the recursive call, off
        // the main thread.
        mModel!!.uploadHealthData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? -> }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doFinally { }
                .compose(RxLifecycleUtils.bindToLifecycle<NewBaseResponse<Any>>(mRootView!!))
                .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<Any>>(errorHandler) {
                    override fun onNext(response: NewBaseResponse<Any>) {
                        // A response that is not a success ends the loop, and the rows stay unsent
                        // for a later call.
                        if (response.isSuccess) {
                            //更改为已经上传
                            val list = ProtoBuf_80_data.queryProtoBuf80DataNoUpload(userId)
                            // The range passed on is the time of the last and of the first row of
                            // the query result; rows with times 300, 200, 100 in that order give
                            // second 100 and secondEnd 300.
                            val second = list[list.size - 1].time //最后一个的时间
                            val secondEnd = list[0].time
                            //修改数据库
                            ProtoBuf_80_data.queryProtoBuf80DataAndSetUploaded(userId, second.toLong(), secondEnd.toLong())
                            LogUtils.i("TestUploadHealth:second" + second + "==secondEnd==" + secondEnd)
                            // Recounts the unsent rows, so rows outside the marked range are sent
                            // in the next pass.
                            uploadHealthData2()
                        }
                    }
                })
    }

    /**
     * Registers an uploaded record with the server using the COS keys, then copies the file id,
     * url, name and length type from the reply into the local record.
     */
    fun uploadWatchData(ecgItem: EcgItem, txtKey: String, datKey: String) {
        var type = ""
        var sn = ""
        var duration = ""
        // Watch records are sent as type 1 with the device serial and measured minutes; scale
        // records are sent as type 9 with a fixed serial and a duration of 20.
        if (EcgDataTypeEnum.WATCH.type == ecgItem.getEcgDataType()) {
            sn = ViewData.getHardwareInfoData().sn
            // Duration is the watch measurement time parsed to minutes by DateUtil, sent as a
            // string.
            duration = "" + DateUtil.parseDurationMinutes(ecgItem.watchEcgTime)
            LogUtils.i("ecgItem.getWatchEcgTime() == " + ecgItem.watchEcgTime)
            LogUtils.i("DateUtil.timeToSecond == " + DateUtil.parseDurationMinutes(ecgItem.watchEcgTime))
            type = "1"
        } else if (EcgDataTypeEnum.S1_FAT_SCALE.type == ecgItem.getEcgDataType()) {
            type = "9"
            sn = "00000000"
            duration = "20"
        }
        // type is a numeric string here, so it is converted to the Integer the model call takes.
        mModel!!.upDataEcg(Integer.valueOf(type), MemberUtil.getSavedUserId(),
                ecgItem.measureTime, sn, duration, txtKey, datKey)
                .subscribeOn(Schedulers.io())
                .doFinally { LiveEventBus.get<Any>("upload_data_comp").post(true) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<EcgUploadResponse>>(errorHandler) {
                    override fun onNext(ecgUploadResponseNewBaseResponse: NewBaseResponse<EcgUploadResponse>) {
                        // Only code 1 counts as success here; any other code leaves the local
                        // record unchanged and shows nothing.
                        if (ecgUploadResponseNewBaseResponse.code == 1) {
                            val bean = ecgUploadResponseNewBaseResponse.data.convertToEcgResultDataBean()
                            // The local record is looked up by the file name the server returns
                            // and the logged-in user, not taken from the argument; findLast picks
                            // the last match when several rows share the name.
                            val ecgItem = LitePal.where("OriginalFileName=? and UserID = ?", bean!!.fileName, LoginUtil.getUserId()).findLast(EcgItem::class.java)
                            if (ecgItem != null) {
                                ecgItem.IsUploadService = Const.flagEnabledText
                                ecgItem.FileID = bean.fileId.toString()
                                ecgItem.FileUrl = bean.fileUrl
                                ecgItem.OriginalFileName = bean.fileName
                                ecgItem.dataLengthType = bean.dataLengthType
                                // Setting IsUploadService to Const.flagEnabledText is what later
                                // lets getLeadData download this file when the local copy is
                                // missing.
                                EcgItem.saveOrUpdate(ecgItem)
                                LiveEventBus.get<Any>("upload_data_comp").post(true)
                                Er1Event.post("notify_data_changed")
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // A missing local file gets its own message; every other error shows the
                        // general upload failure.
                        if (t is FileNotFoundException) {
                            ToastHelper.showShortRes(R.string.no_file_to_upload)
                        } else {
                            ToastHelper.showShortRes(R.string.ecg_upload_failure)
                        }
                    }
                })
    }

    /**
     * Releases the injected objects after the base class has torn down; methods that use
     * application with !! fail if called after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    /**
     * Starts the AI analysis of an uploaded record once the user has confirmed spending one of the
     * remaining AI counts. On success the record is marked as requested (autoAnalysisState 1, the
     * state whose AI action is disabled) and the row at position is refreshed.
     */
    fun startAiAnalysis(ecgItem: EcgItem, position: Int) {
        // The loading indicator shows on subscribe and hides on every ending; failures go to
        // errorHandler and leave autoAnalysisState unchanged.
        mModel!!.analysisEcg(ecgItem)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? -> mRootView!!.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView!!.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<NewBaseResponse<BeanBuyVip>>(mRootView!!))
                .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<BeanBuyVip>>(errorHandler) {
                    override fun onNext(response: NewBaseResponse<BeanBuyVip>) {
                        // isSuccess toasts the server message for a refused request.
                        if (response.isSuccess) {
                            ecgItem.autoAnalysisState = 1
                            EcgItem.saveOrUpdate(ecgItem)
                            mRootView!!.refreshItem(ecgItem, position)
                        }
                    }
                })
    }

    /**
     * Uploads a not yet uploaded record through COS, the same way the watch item click does.
     */
    fun uploadEcgItem(ecgItem: EcgItem, position: Int, isDetailActivity: Boolean) {
        // Each call builds a new COS service and TransferManager with the default transfer config,
        // and uploadEcgFile reports the outcome only through its listeners.
        val config = TransferConfig.Builder().build()
        val transferManager = TransferManager(CosServiceFactory.getService(application!!, "ap-shanghai", "YOUR_SECRET_ID", "YOUR_SECRET_KEY", true), config)
        uploadEcgFile(ecgItem, transferManager)
    }

    /**
     * After a device sync the newly stored health rows are uploaded.
     */
    fun onSyncFinished() {
        uploadHealthData2()
    }

    fun onEcgItemPositionChanged(ecgItem: EcgItem, position: Int) {}
    fun onEcgItemDetailAction(ecgItem: EcgItem, position: Int, isDetailActivity: Boolean) {}

    fun deleteEcg4(ecgItem: EcgItem) {
        // The server copy is deleted by FileID first; the local row is removed only after a
        // successful response.
        mModel!!.deleteEcg(ecgItem.FileID)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? -> mRootView!!.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView!!.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<NewBaseResponse<Any>>(mRootView!!))
                .subscribe(object : ErrorHandleSubscriber<NewBaseResponse<Any>>(errorHandler) {
                    override fun onNext(anyNewBaseResponse: NewBaseResponse<Any>) {
                        if (anyNewBaseResponse.isSuccess) {
                            // After the local delete, sync_data tells other listeners that the
                            // data changed, and the view removes the item.
                            EcgItem.deleteEcg(ecgItem)
                            LiveEventBus.get<Any>("sync_data").post(true)
                            mRootView!!.deleteSuccess(ecgItem)
                        }
                    }
                })
    }
}
