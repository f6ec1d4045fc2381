/*
 * Shows one blood-pressure record taken from the launching intent and can turn it into a shareable
 * image. onCreate calls initView, which reads a BpCustomBean from the "bpCustomBean" bundle extra,
 * picks a result text from systolic and diastolic thresholds, and fills the detail views. The
 * share click handler fills a separately inflated layout with the same values and captures it as a
 * bitmap. It saves the bitmap under a name built from the measure time and passes a FileProvider
 * content URI to shareUri, which opens an ACTION_SEND chooser.
 */
package com.welsanex.lepucare.mvvm.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.data.BpCustomBean
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.view.BeBpResultView
import com.evvelor.lib.duoek.utils.BpmReportUtils
import com.evvelor.lib.duoek.utils.Constant

import kotlinx.android.synthetic.main.bpm_detail_layout.*

import java.text.SimpleDateFormat
import java.util.Locale

@Route(path = "/app/MemberBpDetailActivity")
class MemberBpDetailActivity : BaseActivity() {
    /**
     * Set on each share to Bpm-<yyyyMMddHHmmss>.jpg, using the digits from the record's parsed
     * measure time.
     */
    var shareFileName = ""


    private fun initView() {
        // The extra must be present, because a null result fails the non-null cast with an
        // exception before any view is filled.
        var bpCustomBean = intent.getBundleExtra("bpCustomBean")?.getSerializable("bpCustomBean") as BpCustomBean
        // Bands are tried top to bottom, and the first one where both sp and dp fall below its
        // limits wins. For 125/75, sp is not below 120 but both values are below 130/85, giving
        // result_3. For 115/88, dp misses the 80 and 85 limits, so 140/90 gives result_4.
        val resultStr = when {
            bpCustomBean.sp < 90 && bpCustomBean.dp < 60 -> R.string.tv_bpm_record_result_1
            bpCustomBean.sp < 120 && bpCustomBean.dp < 80 -> R.string.tv_bpm_record_result_2
            bpCustomBean.sp < 130 && bpCustomBean.dp < 85 -> R.string.tv_bpm_record_result_3
            bpCustomBean.sp < 140 && bpCustomBean.dp < 90 -> R.string.tv_bpm_record_result_4
            bpCustomBean.sp < 160 && bpCustomBean.dp < 100 -> R.string.tv_bpm_record_result_5
            bpCustomBean.sp < 180 && bpCustomBean.dp < 110 -> R.string.tv_bpm_record_result_6
            else -> R.string.tv_bpm_record_result_7
        }
        tv_bpm_record_result.setText(resultStr)

        // TextUtils.isEmpty treats null and "" alike, so the remark row appears only for a
        // non-empty remake.
        if (!TextUtils.isEmpty(bpCustomBean.remake)){
            findViewById<RelativeLayout>(R.id.remark_rl).visibility = View.VISIBLE
        }else{
            findViewById<RelativeLayout>(R.id.remark_rl).visibility = View.GONE
        }

        tv_item_record_time.text = bpCustomBean.measureTime
        tv_detail_bpm_bp_value.text = "${bpCustomBean.sp}  / ${bpCustomBean.dp}"
        tv_detail_bpm_pr_value.text = "${bpCustomBean.pr}"
        // The difference sp − dp, so 120 and 80 show 40.
        tv_detail_bpm_pp.text = "${bpCustomBean.sp - bpCustomBean.dp}"
        be_bp_result_view.setBPValue(bpCustomBean.sp, bpCustomBean.dp)
        // invalidate requests a redraw so the view paints the values just set.
        be_bp_result_view.invalidate()
        tv_detail_bpm_note.setText(bpCustomBean.remake)
        // The note is display-only here: it is neither clickable nor enabled.
        tv_detail_bpm_note.setClickable(false)
        tv_detail_bpm_note.setEnabled(false)



        action_share.visibility = View.GONE
        iv_bar_back.setOnClickListener {
            finish()
        }

        action_share.setOnClickListener {
            //分享
            if (bpCustomBean != null) {
                // The share card is inflated with a null root and is never attached to the screen.
                // It receives the same values as the detail views, and only its captured bitmap is
                // used.
                val layoutInflater =
                    applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val bpm_view = layoutInflater.inflate(R.layout.bpm_share_item, null, false)
                bpm_view.findViewById<TextView>(R.id.shareUser)
                    .setText(getString(R.string.detection_results_of, MemberUtil.getSavedFamilyId()))
                bpm_view.findViewById<TextView>(R.id.shareTime).setText(bpCustomBean.measureTime)
                bpm_view.findViewById<TextView>(R.id.sp_dp).setText("${bpCustomBean.sp} / ${bpCustomBean.dp}")
                bpm_view.findViewById<TextView>(R.id.pr_value).setText("${bpCustomBean.pr}")
                bpm_view.findViewById<TextView>(R.id.pp_value).setText("${bpCustomBean.sp - bpCustomBean.dp}")
                bpm_view.findViewById<BeBpResultView>(R.id.bp_result_view)
                    .setBPValue(bpCustomBean.sp, bpCustomBean.dp)
                bpm_view.findViewById<BeBpResultView>(R.id.bp_result_view).invalidate()
                bpm_view.findViewById<TextView>(R.id.pp_notes).setText(bpCustomBean.remake)
                // Copies the text already chosen for tv_bpm_record_result, so the share card shows
                // the same band without repeating the threshold checks.
                bpm_view.findViewById<TextView>(R.id.shareResult)
                    .setText(tv_bpm_record_result.text.toString())

                val sdf = SimpleDateFormat("yyyy-MM-HH mm:ss")
                // measureTime must parse with the pattern above. Otherwise parse throws a
                // ParseException out of the click handler and nothing is shared.
                var date = sdf.parse(bpCustomBean.measureTime)
                // The parsed time is reformatted as digits only with Locale.US. This gives an
                // ASCII file name that is unique per measure second.
                val filename = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(date.time)
                shareFileName = "Bpm-${filename}.jpg"
                val bitmap = BpmReportUtils.captureView(bpm_view)
                val file = BpmReportUtils.saveBitmapToFile(
                    applicationContext, Constant.picsDir, "Bpm-${filename}", bitmap
                )
                var authority = applicationContext.packageName + ".com.evvelor.lib.duoek.fileprovider"
                // FileProvider.getUriForFile needs the authority of a declared provider and a file
                // inside its configured paths, and throws IllegalArgumentException otherwise.
                var contentUri = FileProvider.getUriForFile(applicationContext, authority, file)
                LogUtils.i("contentUri====${contentUri}")
                shareUri(contentUri)
            }
        }
    }

    private fun shareUri(contentUri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        // Assigning flags replaces any flags already set, so this must come before the addFlags
        // calls or the URI grants would be lost.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        startActivity(Intent.createChooser(shareIntent, "Email:"))
    }

    override fun getLayoutId(): Int = R.layout.bpm_detail_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
