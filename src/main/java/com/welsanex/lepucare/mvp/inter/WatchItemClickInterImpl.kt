/*
 * Handles taps, child-view taps, long presses and tag edits on watch ECG rows of the record list.
 * Each tap goes to a detail, AI-result or error screen, a delete dialog, or a cloud upload. Each
 * row wraps an EcgItem in a BaseEcgRecord. itemChildClick stores the adapter and copies the item
 * into baseWatchRecord before the shared filter in BaseItemClickImpl runs, and later calls such as
 * updateTag and getPosition depend on that adapter having been set. Waveform files are read from
 * disk, split on commas and loaded into the item, and the item is then posted as a sticky EventBus
 * event for the opened screen.
 */
package com.welsanex.lepucare.mvp.inter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.BaseRecord
import com.welsanex.lepucare.ble.bean.sql.EcgItem
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.EventAiResultData
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter
import com.welsanex.lepucare.mvp.ui.adapter.ER1.AllEcgRecordListAdapter
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment
import com.welsanex.lepucare.mvvm.util.CosServiceFactory
import com.welsanex.lepucare.util.EcgUIHelper
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.evvelor.lib.duoek.model.BaseEcgRecord
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.TagBean
import me.jessyan.armscomponent.commonsdk.core.Constants.PATH
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * deviceType is compared against each row's device type in getPosition. watchEcgPresenter must be
 * non-null for delete and upload, since both dereference it with !!.
 */
class WatchItemClickInterImpl(context: Context?, var deviceType: Int, var watchEcgPresenter: EcgListPresenter?) : BaseItemClickImpl(), AllEcgListFragment.OnclickItemLinstent {
    /**
     * Set on each itemChildClick and null until the first child click, so updateTag and
     * getPosition throw if called before one.
     */
    var allEcgRecordListAdapter: AllEcgRecordListAdapter? = null
    /**
     * Refilled from the clicked item on every child click and never cleared between clicks.
     */
    var baseWatchRecord = BaseRecord()

    /**
     * Stores the context in the inherited field, which deleteEcg later uses to build its dialog.
     */
    init{
        this.context = context
    }

    /**
     * Asks for confirmation and only then passes the item to the presenter. A null item closes the
     * dialog without deleting, and Cancel does nothing.
     */
    private fun deleteEcg(item: EcgItem?) {
        MaterialDialog.Builder(context)
                .title(R.string.delete_file)
                .positiveText(R.string.delete_file_reminder)
                .onPositive { _, _ ->
                    if (item != null) {
                        watchEcgPresenter!!.deleteEcg4(item)
                    }
                }
                .negativeText(R.string.cancel)
                .show()
    }

    override fun itemChildClick(baseRecord: BaseEcgRecord, context: Context, id: Int, allEcgRecordListAdapter: AllEcgRecordListAdapter,position : Int) {
        this.allEcgRecordListAdapter = allEcgRecordListAdapter
        // Throws ClassCastException if the row's data is not an EcgItem.
        val record = baseRecord.data as EcgItem
        baseWatchRecord.healthItemToRecord(record)
        // When the base class reports that it handled the id, the switch below is skipped, though
        // the copy into baseWatchRecord has already happened.
        if(super.itemChildClickFilter(id,context))
            return
        when (id) {
            R.id.ecgItem_symptom -> {
                chooseSymptoms(context, record.hasUploaded(),record.tagsName,record,this)
            }
            R.id.result_pdf -> {
                // The waveform file sits under the ECG directory, with a name derived from the
                // record.
                val path = PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(record)
                val temp_file = File(path)
                if (temp_file.exists()) {
                    var data:Array<String>? = null
                    // hint is the number of header fields before the samples: 3 by default, or 4
                    // when the text contains "F-". For example, "a,b,c,0.1,0.2" gives hint 3 and
                    // two samples.
                    var hint = 3
                    try {
                        val msg = FileIOUtils.readFile2String(temp_file)
                        // 含"F-"的文件头多一个字段
                        hint = if (msg.contains("F-")) 4 else 3
                        data = msg.split(",").toTypedArray()
                    } catch(e:Exception){
                        LogUtils.e("文件读取错误！！！")
                        e.printStackTrace()
                    }
                    // Needs at least one sample after the header. A read failure leaves data null,
                    // and then nothing happens and no message is shown.
                    if (data != null && data.size > hint) {
                        val floatData = FloatArray(data.size - hint)
                        for(i in 0..floatData.size-1){
                            // toFloat throws NumberFormatException on any non-numeric field, and
                            // that is not caught here.
                            floatData[i] = data[i+hint].toFloat()
                        }
                        // With the longer header the wave parameters sit at indexes 1 and 3
                        // instead of 0 and 2.
                        if(hint==4)
                            record.setWaveParams(data[1], data[3])
                        else
                            record.setWaveParams(data[0], data[2])
                        record.setLeadData(floatData)
                        // Navigation starts before the post; because the event is sticky, the new
                        // screen still receives the record when it subscribes.
                        ARouter.getInstance().build("/app/ScaleEcgDetailActivity").withInt("ecg_type",deviceType).navigation(context)
                        EventBus.getDefault().postSticky(record)
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.str_076e), Toast.LENGTH_SHORT).show()
                }
            }
            // Acts only when the record's flag equals Const.SHOW_AI_RESULT; otherwise the tap is
            // ignored.
            R.id.id_00b9, R.id.result_ai -> {
                if(TextUtils.equals(Const.SHOW_AI_RESULT, record.isShowAiResult)){
                    // State 2 goes through the diagnosis check below, while any other state opens
                    // the AI result screen with just the ids.
                    if(record.state==2) {
                        // For any diagnosis other than this fixed text, the screen opens only when
                        // the ecg_result_abnormal preference is true. Otherwise the diagnosis and
                        // ids are posted on ecg_error_result and the method returns.
                        if ("窦性心律" != record.aiDiagnosis) {
                            val ecgErrorResult = SPUtils.getInstance(Const.SP_FILE).getBoolean("ecg_result_abnormal")
                            Log.e(">>>", " WatchItemClickInterImpl 222222 :$ecgErrorResult")
                            if (!ecgErrorResult) {
                                //无报告
                                val map = HashMap<String, Any>()
                                map["AiResult"] = record.aiDiagnosis
                                map["fileId"] = record.fileID
                                map["recordId"] = record.id
                                LiveEventBus.get<Any>("ecg_error_result").post(map)
                                return
                            }
                        }
                        // Unlike the result_pdf path, no waveform file is loaded here, so the
                        // sticky record carries only the lead data it already held.
                        ARouter.getInstance().build("/app/Er1AiResultActivity")
                                .withString("fileId",record.fileID)
                                .withInt("recordId",record.id.toInt())
                                .navigation()
                        EventBus.getDefault().postSticky(record)
                    }else{
                        ARouter.getInstance().build("/app/Er1AiResultActivity").withInt("recordId",record.id.toInt()).withString("fileId",record.fileID).navigation()
                    }
                }

            }
            // Passes the state as a string, together with the report and the record id, to the
            // base class check.
            R.id.yc_img_ai -> {
                //检测AI报告的开通状态
                checkAiProStatus(context,""+record.state,record.yocalyReport,record.id.toInt())
            }
            R.id.result_cloud -> {
                // Already uploaded records skip the upload and post the file id, the parsed data
                // type and the record on ai_result_no_dialog. Integer.valueOf throws if
                // EcgDataType is not numeric.
                if(TextUtils.equals(record.IsUploadService, Const.UPLOADED)){
                    LiveEventBus.get<Any>("ai_result_no_dialog").post(EventAiResultData(record.fileID,Integer.valueOf(record.EcgDataType),record))
                    return
                }
                // A new TransferManager with the default config is built on each tap and handed to
                // the presenter, which performs the upload.
                val config = TransferConfig.Builder().build()
                val transferManager = TransferManager(CosServiceFactory.getService(context, "ap-shanghai", "YOUR_SECRET_ID", "YOUR_SECRET_KEY", true), config)
                watchEcgPresenter!!.uploadEcgFile(record,transferManager)
            }
            R.id.result_pdf_bg->{
                ARouter.getInstance().build("/app/ArticleDetailActivity").withString("ArticleID", "5241").navigation(context)
            }
            else -> {
            }
        }
    }

    /**
     * Picks one destination per tap, checked in order. An early return comes from
     * matchesDeviceType, then a quality error on state, then a report when state is 0 with
     * content, then a quality error on the automatic analysis, and otherwise the AI result path.
     */
    override fun itemclick(record: BaseEcgRecord) {
        val item = record.data as EcgItem
        val aiResultImmediately = item.state
        val autoAnalysisState = item.autoAnalysisState
        // When the helper reports a match on these two states, the tap does nothing.
        if (EcgUIHelper.getInstance().matchesDeviceType(autoAnalysisState, aiResultImmediately)) return

        if (EcgUIHelper.getInstance().isQualityErrorResult(aiResultImmediately, item.dagnosis_Content)) {
            ARouter.getInstance().build("/app/AiResultErrorActivity").navigation()
        } else if (aiResultImmediately == 0 && !TextUtils.isEmpty(item.dagnosis_Content)) {
            val ecgCustomBean = EcgCustomBean()
            ecgCustomBean.yocalyReport = item.yocalyReport
            ecgCustomBean.dagnosis_Content = item.dagnosis_Content
            ecgCustomBean.fileCreateTime = item.measureTime

            val watchEcgTime = item.watchEcgTime
            // watchEcgTime must have at least three colon-separated numeric parts, otherwise
            // indexing or toInt throws. For example, "00:01:30" gives 0*3600 + 1*60 + 30 = 90
            // seconds.
            val time = watchEcgTime.split(":").toTypedArray()
            val hour = time[0].toInt()
            val minute = time[1].toInt()
            val second = time[2].toInt()
            ecgCustomBean.ecgTime = hour * 3600 + minute * 60 + second
            ecgCustomBean.setTagsName(item.tagsName)

            // This branch sends the report through the serialized bean rather than through a
            // sticky event.
            ARouter.getInstance().build("/app/Er1AiResultActivity")
                .withInt("recordId",item.id.toInt())
                .withString("fileId",item.fileID)
                .withSerializable("ecgCustomBean", ecgCustomBean)
                .withInt("docType", 1).navigation()
        } else if (EcgUIHelper.getInstance().isQualityErrorResult(autoAnalysisState, item.aiDiagnosis)
                || EcgUIHelper.getInstance().isQualityErrorCode(autoAnalysisState, item.aiDiagnosis)) {
            ARouter.getInstance().build("/app/AiResultErrorActivity").navigation()

        } else {
            jumpResultDetail(item)
        }
    }

    /**
     * Follows the result_ai child-click logic but loads the waveform file before opening the
     * result screen. It does nothing unless the record's flag matches SHOW_AI_RESULT.
     */
    private fun jumpResultDetail(record: EcgItem){
        if (TextUtils.equals(Const.SHOW_AI_RESULT, record.isShowAiResult)) {
            if (record.state != 2) {
                ARouter.getInstance().build("/app/Er1AiResultActivity").withInt("recordId",record.id.toInt()).withString("fileId", record.fileID).navigation()
            } else {
                // True for the fixed diagnosis text or when the ecg_result_abnormal preference is
                // set. False leads to posting on ecg_error_result instead.
                val ecgErrorResult = "窦性心律" == record.aiDiagnosis || SPUtils.getInstance(Const.SP_FILE).getBoolean("ecg_result_abnormal")
                if (ecgErrorResult) {
                    val path = PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(record)
                    val temp_file = File(path)
                    // A missing or unreadable file ends the tap with no navigation and no message.
                    if (temp_file.exists()) {
                        var data: Array<String>? = null
                        // Same header rule as in itemChildClick: 3 fields, or 4 when "F-" appears.
                        var hint = 3
                        try {
                            val msg = FileIOUtils.readFile2String(temp_file)
                            // 含"F-"的文件头多一个字段
                            hint = if (msg.contains("F-")) 4 else 3
                            data = msg.split(",").toTypedArray()
                        } catch (e: Exception) {
                            LogUtils.e("文件读取错误！！！")
                            e.printStackTrace()
                        }

                        if (data != null && data.size > hint) {
                            val floatData = FloatArray(data.size - hint)
                            for (i in 0 until floatData.size) {
                                floatData[i] = data[i + hint].toFloat()
                            }
                            if (hint == 4) record.setWaveParams(data[1], data[3]) else record.setWaveParams(data[0], data[2])
                            record.setLeadData(floatData)
                            ARouter.getInstance().build("/app/Er1AiResultActivity")
                                    .withString("fileId", record.fileID)
                                    .withInt("recordId", record.id.toInt())
                                    .navigation()
                            EventBus.getDefault().postSticky(record)
                        }
                    }
                } else {
                    //无报告
                    val map = HashMap<String, Any>()
                    map["AiResult"] = record.aiDiagnosis
                    map["fileId"] = record.fileID
                    map["recordId"] = record.id
                    LiveEventBus.get<Any>("ecg_error_result").post(map)
                }
            }
        }
    }

    /**
     * Throws if record is not a BaseEcgRecord wrapping an EcgItem.
     */
    override fun longClickListener(record: Any) {
        val item = (record as BaseEcgRecord).data as EcgItem
        deleteEcg(item)
    }

    /**
     * Saves the new tags to the database first. It then posts tag_update with the file id and tags
     * when the item is found in the adapter, or refreshes the whole list when it is not.
     */
    override fun updateTag(er2Record: Any, tags: String) {
        val record = er2Record as EcgItem
        record.setTagsName(tags)
        EcgItem.saveOrUpdate(record)
        val map = HashMap<String, Any>()
        val tagBean = TagBean()
        tagBean.setFileId(record.fileID)
        tagBean.setTags(record.tagsName)
        map["ecg_item"] = tagBean
        // getPosition needs allEcgRecordListAdapter to be set, so this path requires a prior
        // itemChildClick.
        if(getPosition(record)!=-1)
            EventBus.getDefault().post(Event("tag_update",map))
        else
            allEcgRecordListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Returns the first index whose row has this deviceType and the same originalFileName, or -1.
     * Rows of other device types are skipped before their data is cast. For example, with row
     * types [2, 5, 5] and deviceType 5, a match in the third row returns 2.
     */
    fun getPosition(item: EcgItem): Int {
        val adapter = this.allEcgRecordListAdapter!!
        for (i in 0 until adapter.data.size) {
            if ((adapter.data[i] as BaseEcgRecord).getDeviceType() == deviceType) {
                val bean = (adapter.data[i] as BaseEcgRecord).getData() as EcgItem
                if (item.originalFileName == bean.originalFileName)
                    return i
            }
        }
        return -1
    }

}
