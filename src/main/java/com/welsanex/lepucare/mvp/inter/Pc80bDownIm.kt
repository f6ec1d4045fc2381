/*
 * Downloads an ECG file from a PC80B device through BLE events and stores it on the phone. When a
 * download starts, a guide dialog is shown. The first progress event closes it and opens a
 * progress dialog. A one-second timer restarts on each progress event, and if no event arrives in
 * time it closes that dialog with a timeout toast. On completion the dialog switches to its done
 * view, the SCP ECG file is matched to a Realm record or added as a new one, its raw bytes and a
 * text list of samples are written to disk, and sync and upload events are posted.
 */
package com.welsanex.lepucare.mvp.inter

import android.app.Dialog
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import cn.bingoogolapple.bgabanner.BGALocalImageSize
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.PC80BleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.Utils
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.model.DeviceInfo
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import com.evvelor.lib.duoek.utils.ToastUtils
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException
import java.io.RandomAccessFile

class Pc80bDownIm(context: FragmentActivity, curModel: Int) : BaseDownLoadIm(context, curModel) {
    private var downloadDialog: Dialog? = null
    private var progressBar: ProgressBar? = null
    private var readingGroup: Group? = null
    private var completeGroup: Group? = null
    private var guideDialog: Dialog? = null
    /**
     * The timer fires once after one second. Because onReadingProgress cancels and restarts it, it
     * only fires when a full second passes with no progress event, and the error and complete
     * handlers cancel it.
     */
    private val timeoutTimer: CountDownTimer = object : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            downloadDialog?.dismiss()
            ToastUtils.show(activity, "传输超时")
        }
    }


    /**
     * Every progress event closes the guide dialog if it is open and makes sure the download
     * dialog is showing. It only moves the bar when the event data is an Int.
     */
    private fun onReadingProgress(o: InterfaceEvent?) {
        //读取进度
        if (guideDialog != null) {
            if (guideDialog!!.isShowing) {
                guideDialog!!.dismiss()
            }
        }
        showDownloadDialog()
        if (o?.data is Int) {
            progressBar?.progress = o!!.data as Int
        }
        // Cancelling before starting restarts the countdown from a full second rather than letting
        // an earlier countdown finish.
        timeoutTimer.cancel()
        timeoutTimer.start()
    }


    private fun onReadError(o: InterfaceEvent) {
        downloadDialog?.dismiss()
        ToastUtils.show(activity, "传输出错")
        timeoutTimer.cancel()
    }

    /**
     * Event data that is not a ScpEcgFile still switches the dialog to done and stops the timer,
     * but nothing is stored.
     */
    private fun onReadComplete(o: Any?) {
        readingGroup?.visibility = View.GONE
        completeGroup?.visibility = View.VISIBLE
        // The dialog closes itself three seconds after it switches to the done view.
        completeGroup?.postDelayed({ dismissDownloadDialog() }, 3000)

        timeoutTimer.cancel()
        (o as? InterfaceEvent)?.let {
            val interfaceData = it.data
            if (interfaceData !is PC80BleResponse.ScpEcgFile) {
                return
            }
            val scpEcg = interfaceData
            val visionSection = scpEcg.section6
            val zipCopy = scpEcg.section1
            val copy = visionSection.copy
            val hz = visionSection.hz
            // These are the sample bytes, read two per sample when the text file is built.
            val rawEcg = visionSection.ecgData.bytes

            // These are the bytes of the whole SCP file, written unchanged into the dat file.
            val cacheScg = scpEcg.bytes
            // The name is R followed by the year and the padZero values of month, day, hour,
            // minute and second from section1. The same recording time therefore always gives the
            // same name.
            val fileName =
                "R" + zipCopy.year + Utils.padZero(zipCopy.month) + Utils.padZero(zipCopy.day) + Utils.padZero(
                    zipCopy.hour) + Utils.padZero(zipCopy.minute) + Utils.padZero(zipCopy.second)

            //保存文件
            Constant.getRealm().executeTransactionAsync {
                LogUtils.i("start executeTransaction", fileName)
                // An existing record with this file name, user ID and device type string 14 is
                // reused, so downloading the same file again does not add a second row.
                var record =
                    it.where(Er2Record::class.java).equalTo("fileName", fileName)
                        .equalTo("UserID", Constant.getDeviceId()).equalTo("lpDeviceType", "14")
                        .findFirst()
                val deviceInfo = it.where(DeviceInfo::class.java).equalTo(
                    "serialNum", BindDeviceUtils.findCurrentDevice().serialNumber)
                    .findFirst()
                LogUtils.i("deviceInfo",
                    "deviceName:" + deviceInfo?.deviceName,
                    "serialNum:" + deviceInfo?.serialNum)
                if (record == null) {
                    LogUtils.i("create new record")
                    val maxId: Number? = it.where(Er2Record::class.java).max("id")
                    // New ids continue from the largest one: with a max id of 7 the record gets 8,
                    // and an empty table starts at 1.
                    val nextId = if (maxId == null) 1 else maxId.toInt() + 1
                    record = it.createObject(Er2Record::class.java, nextId)
                    LogUtils.i("create new record success")
                    record!!.familyID = Constant.serialNumber
                    record!!.status = 0
                    record!!.userID = Constant.getDeviceId()
                    record!!.fileName = fileName
                    record!!.setTime()
                    record!!.deviceInfo = deviceInfo
                    record!!.recordingTime = 30
                    record!!.lpDeviceType = "14"
                }
                // Both file paths come from the record, so they can only be resolved after it has
                // been found or created.
                val rawFile = RecordUtil.getRFolderDatFile(record)
                val txtFile = RecordUtil.getRFolderTxtFile(record)

                // When the dat file already exists, neither file is written, even if the txt file
                // is missing; the record is only marked as downloaded.
                if (rawFile.exists()) {//文件已存在
                    LogUtils.i("文件已存在，无需从下位机保存到手机")
                    record!!.isFileDownloaded = true
                } else {
                    LogUtils.i("start save rawFile and TxtFile")
                    if (!rawFile.exists()) {
                        LogUtils.i("start create rawFile")
                        rawFile.parentFile!!.mkdirs()
                        rawFile.createNewFile()
                        val accessFile = RandomAccessFile(rawFile, "rw")
                        accessFile.write(cacheScg)
                        accessFile.close()
                        record!!.isFileDownloaded = true // 更新为有文件
                    }
                    // The txt file is only written when it is absent. An IOException here is
                    // printed and does not stop the events posted below.
                    if (!txtFile.exists()) {
                        LogUtils.i("start create txtFile")
                        txtFile.parentFile!!.mkdirs()
                        txtFile.createNewFile()
                        try {
                            BufferedWriter(FileWriter(txtFile)).use { bw ->
                                bw.write(Constant.aiFileHeader)
                                bw.write("150,I,330,")
                                var tempD: Int
                                // Each pair of bytes forms one sample. With 10 bytes, size is 5:
                                // the loop writes samples 0 to 3, each followed by a comma, and
                                // the lines after it write sample 4 with no trailing comma. An odd
                                // last byte is ignored.
                                val size = rawEcg.size / 2
                                for (i in 0 until size - 1) {
                                    tempD = Utils.combineBytes(
                                        rawEcg[i * 2], rawEcg[i * 2 + 1])
                                    // Each combined value is shifted down by 2048 before it is
                                    // written, so a combined value of 2100 is written as 52.
                                    tempD -= 2048
                                    bw.write(tempD.toString())
                                    bw.write(",")
                                }
                                tempD = Utils.combineBytes(
                                    rawEcg[(rawEcg.size / 2 - 1) * 2], rawEcg[(rawEcg.size / 2 - 1) * 2 + 1])
                                tempD -= 2048
                                bw.write(tempD.toString())
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    LogUtils.i("保存dat, txt 成功")
                }
                // Both events are posted whether the record was new or already had its file.
                LiveEventBus.get<Boolean>("sync_data").post(true)
                LiveEventBus.get<LivenEventDevice>("upload_ecg_data").post(LivenEventDevice(14))
            }
        }
    }

    private fun dismissDownloadDialog() {
        downloadDialog?.dismiss()
    }

    /**
     * The observers are tied to the activity's lifecycle. The progress, error and complete events
     * each drive one of the three handlers above.
     */
    override fun addLiveDataObserver() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc80b.file.reading.progress")
            .observe(activity) { o: InterfaceEvent? ->
                onReadingProgress(o)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc80b.file.read.error")
            .observe(activity) { o: InterfaceEvent ->
                onReadError(o)
            }
        LiveEventBus.get<Any>("com.welsanex.ble.pc80b.file.read.complete")
            .observe(activity) {
                onReadComplete(it)
            }
    }


    /**
     * After the base download call, the guide dialog stays up until the first progress event or a
     * tap on confirm closes it.
     */
    override fun downLoad(context: FragmentActivity) {
        super.downLoad(context)
        showPc80bGuideDialog()
    }

    fun showDownloadDialog() {
        // The dialog and its three views are built once and cached; later calls only show the
        // dialog.
        if (downloadDialog == null) {
            downloadDialog =
                DialogHelper.newInstance(activity, R.layout.dialog_transporting).setStyle(R.style.CommonDialog)
                    .setCancelableOutside(false).setGravity(Gravity.CENTER).createDialog(null, activity)
            downloadDialog!!.setCancelable(false)
            progressBar = downloadDialog!!.findViewById(R.id.progressBar)
            readingGroup = downloadDialog!!.findViewById(R.id.readingGroup)
            completeGroup = downloadDialog!!.findViewById(R.id.completeGroup)
        }
        // Each new showing resets the dialog to the reading view, because onReadComplete leaves
        // the done view visible.
        if (downloadDialog?.isShowing() == false) {
            downloadDialog?.show()
            readingGroup?.visibility = View.VISIBLE
            completeGroup?.visibility = View.GONE
        }
    }

    fun showPc80bGuideDialog() {
        // The guide dialog is built once. Its banner, tips and page listener are set up only on
        // the first call.
        if (guideDialog == null) {
            guideDialog =
                DialogHelper.newInstance(activity, R.layout.dialog_pc80b_guide).setStyle(R.style.CommonDialog)
                    .setGravity(Gravity.CENTER).setOnClickListener(R.id.tv_confirm,
                        DialogHelper.onClickListener { view: View -> onGuideConfirmClick(view) }).createDialog(null, activity)
            val tvTip = guideDialog!!.findViewById<TextView>(R.id.tv_tip)
            val subTip = guideDialog!!.findViewById<TextView>(R.id.tv_subtip)
            val tipString0 = activity.getString(R.string.pc80b_download_msg_1)
            val tipString1 = activity.getString(R.string.pc80b_download_msg_2)
            tvTip.text = tipString0
            val banner = guideDialog!!.findViewById<BGABanner>(R.id.banner)
            // The banner shows two local images at 200dp by 200dp, fitted to the centre.
            banner.setData(BGALocalImageSize(SizeUtils.dp2px(200f),
                SizeUtils.dp2px(
                    200f),
                SizeUtils.dp2px(
                    200f).toFloat(),
                SizeUtils.dp2px(200f).toFloat()),
                ImageView.ScaleType.FIT_CENTER,
                R.drawable.huandeng_pc80b_corn_01,
                R.drawable.huandeng_pc80b_corn_02)
            banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Page 0 shows the first tip alone. Any other page shows the sub tip and the
                    // second tip, with its first dash drawn as the LED icon.
                    if (position == 0) {
                        tvTip.text = tipString0
                        subTip.visibility = View.GONE
                    } else {
                        subTip.visibility = View.VISIBLE
                        val index = tipString1.indexOf("-")
                        val ssb = SpannableString(tipString1)
                        val imageSpan =
                            ImageSpan(activity, R.drawable.ic_pc80_led, ImageSpan.ALIGN_BOTTOM)
                        ssb.setSpan(imageSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        tvTip.text = ssb
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        if (!guideDialog!!.isShowing) {
            guideDialog!!.show()
        }
    }

    private fun onGuideConfirmClick(v: View) {
        guideDialog?.dismiss()
    }
}
