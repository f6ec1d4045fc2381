/*
 * Runs a one-minute blood pressure calibration: it collects PPG data from the bound device, writes
 * the raw bytes to a file and submits the systolic and diastolic values from the intent through
 * OxyViewModel. onCreate resolves the device model, then initView starts the spinner, sends the
 * first PPG request, clears the buffers and starts the countdown. Each PPG event appends its chunk
 * to the shared buffers and requests the next one, so collection keeps going until the timer ends.
 * onFinish calls generatePpgFile, which submits the data, and the ppgBpResult observer then either
 * records the calibration time or opens the failure screen.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.tbrest.utils.LogUtil
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.integration.AppManager
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.cmd.OxyBleResponse.PPGData
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.activity.MainActivity
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.viewmodel.OxyViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.superluo.textbannerlibrary.TextBannerView
import com.evvelor.lib.duoek.utils.RecordUtil
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import me.jessyan.armscomponent.commonsdk.core.Constants

/**
 * 描述：血压校准
 */
@Route(path = "/app/BloodPressureAlignmentMeasureActivity")
@AndroidEntryPoint
class BloodPressureAlignmentMeasureActivity : Hilt_BloodPressureAlignmentMeasureActivity() {

    val oxyViewModel: OxyViewModel by viewModels()

    /**
     * Device model sent with every getPpgRt request; 4 holds only until onCreate replaces it with
     * the model of the current bound device.
     */
    var curModel = 4

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_pressure_alignment_measure
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because the first getPpgRt request there uses curModel.
        curModel = Bluetooth.getDeviceModel(BindDeviceUtils.findCurrentDevice().DeviceName)
        initView()
        initLivent()
        title = getString(R.string.str_0161)
    }

    /**
     * Raw PPG bytes gathered from all events; these are what generatePpgFile writes to the
     * criteria file, while irIntArray is only logged by size.
     */
    var bytes = ByteArray(0)
    var irIntArray = IntArray(0)

    private fun initLivent() {
        // The observer is tied to this activity's lifecycle; after appending each chunk it asks
        // for the next, so requests and responses form a loop.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.ppg.data")
            .observe(this) {
                val ppgData = it.data as PPGData
                for (b in ppgData.bytes) {
                    bytes += b
                }
                // The IntArray plus builds a new array with this chunk's IR samples appended after
                // the earlier ones.
                irIntArray+= ppgData.irArray
                // request the next chunk of PPG data
                BleServiceHelper.getInstance().getPpgRt(curModel)
            }

        // hideLoading pairs with the showLoading in generatePpgFile.
        observe(oxyViewModel.ppgBpResult) {
            LogUtil.d("ppgBpResultState = $it")
            hideLoading()
            // The when has no else, so if both data and throwable are null only the loading
            // indicator is hidden; non-null data takes precedence over a throwable.
            when {
                it.data != null -> {
                    val now = System.currentTimeMillis()
                    // The key combines the login user id and the saved member id, so each member
                    // stores its own success time in epoch milliseconds.
                    val key =
                        "whether_the_comparison_document_is_out_of_date_" + LoginUtil.getUserId() + "_" + MemberUtil.getSavedUserId()
                    SharedPrefHelper.getInstance(this).putLong(key, now)
                    LogUtils.i("expirationTime = $now")
                    AppManager.getAppManager()
                        .killAll(MainActivity::class.java, SleepBloodPressureDescriptionActivity::class.java)
                    this.showToast("较准成功")
                }
                // On failure this screen closes and the failure screen opens with request code 1.
                it.throwable != null -> {
                    finish()
                    ARouter.getInstance().build("/app/bloodPressureCalibrationFailedActivity").navigation(this, 1)
                }
            }
        }

    }

    private fun initView() {
        val objectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.sleep_blood_pressure_description_progress_iv),
            "rotation",
            0f,
            360f
        )
        // One full turn takes 8000 ms with a linear interpolator and infinite restart, so the icon
        // spins at a steady 45 degrees per second.
        objectAnimator.duration = 8000
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.repeatMode = ValueAnimator.RESTART
        objectAnimator.setInterpolator(LinearInterpolator())
        objectAnimator.start()
        BleServiceHelper.getInstance().getPpgRt(curModel)
        // The buffers are reset so that a new measurement starts empty.
        bytes = byteArrayOf()
        irIntArray = intArrayOf()
        countDownTimer.start()
        initText()
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms; onTick shows whole seconds left, so 59500 ms
     * displays 59.
     */
    val countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1 * 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val time = millisUntilFinished / 1000
            findViewById<TextView>(R.id.sleep_blood_pressure_description_time_tv).text =
                time.toString()
        }

        override fun onFinish() {
            generatePpgFile()
        }
    }

    fun fileIsExists(file: File): Boolean {
        return file.exists()
    }


    fun generatePpgFile() {
        val folder =
            File(Constants.PATH.PPG_DIR)
        // mkdirs also creates any missing parent directories.
        if (!fileIsExists(folder)) {
            folder.mkdirs()
        }

        val userId = LoginUtil.getUserId()
        // File names come from the login user id, so user 42 gets "42_criteria" and "42_measure";
        // any old copies are deleted first.
        val criteriaFile: File = RecordUtil.getUFile("${userId}_criteria")
        val measureFile: File = RecordUtil.getUFile("${userId}_measure")
        if (fileIsExists(criteriaFile)) {
            criteriaFile.delete()
        }
        if (fileIsExists(measureFile)) {
            measureFile.delete()
        }
        LogUtils.i("ppgData.irByteArray.size = ${bytes.size}", "ppgData.irArray.size = ${irIntArray.size}")

        val fileOutputStream = FileOutputStream(criteriaFile)
        fileOutputStream.write(bytes)
        fileOutputStream.close()

        // The values arrive as strings; they are saved to preferences as they are, then parsed
        // with toInt, which throws if either is missing or not numeric.
        val systolic: String? = intent.getStringExtra("systolic")
        val diastolic: String? = intent.getStringExtra("diastolic")
        SharedPrefHelper.getInstance(this@BloodPressureAlignmentMeasureActivity)
            .putString("oxy_bp_systolic", systolic)
        SharedPrefHelper.getInstance(this@BloodPressureAlignmentMeasureActivity)
            .putString("oxy_bp_diastolic", diastolic)

        showLoading()
        oxyViewModel.ppgBpAlignment(systolic!!.toInt(), diastolic!!.toInt(), 9)
    }

    fun initText() {
        // The six tips are shown in the order they are added.
        val bannerDatas: MutableList<String> = ArrayList()
        bannerDatas.add("校准过程中请勿说话或移动")
        bannerDatas.add("每30天校准一次")
        bannerDatas.add("当发现血压偏差较大时，请进行血压校准")
        bannerDatas.add("数据采集后立即测量血压")
        bannerDatas.add("佩戴期间避免手部运动较大幅度")
        bannerDatas.add("开启记录后，请将手机放置床头或枕边")
        val textBannerView = findViewById<TextBannerView>(R.id.tv_banner)
        textBannerView.setDatas(bannerDatas)
    }

    override fun onDestroy() {
        // Cancelling prevents onFinish from writing and submitting data after the activity is
        // destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Back press does not call super; only confirming the dialog calls killAll, and cancelling
     * dismisses it while the measurement continues.
     */
    override fun onBackPressed() {
        MaterialDialog.Builder(this)
            .content("确认结束血压较准")
            .positiveText("确认")
            .negativeText("取消")
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                dialog.dismiss()
                AppManager.getAppManager()
                    .killAll(MainActivity::class.java, SleepBloodPressureDescriptionActivity::class.java)
            }
            .onNegative { dialog: MaterialDialog, which: DialogAction -> dialog.dismiss() }.show()
    }
}
