/*
 * Shows one custom ECG record's result screen from an EcgCustomBean passed in the launching
 * intent. onCreate unpacks the bean, then initView sets up the two RecyclerViews and their
 * adapters before ecgDateilsBean fills the backing lists, so the adapters exist when they are
 * notified. ecgDateilsBean also copies the routing fields (type, fileName, pdfUrl, fileId) that
 * the two click handlers later send through ARouter. getRecordTime turns the record length in
 * seconds into the duration label.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.AiResultBean
import com.welsanex.lepucare.mvp.ui.adapter.AiResultAdapter
import com.welsanex.lepucare.mvp.ui.adapter.SymptomAdapter
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.evvelor.lib.duoek.model.EcgCustomBean

import kotlinx.android.synthetic.main.activity_ecg_result.*

/**
 *Description :Ai结果页面
 */
@Route(path = "/app/AiCustomEcgResultActivity")
class AiCustomEcgResultActivity : BaseActivity() {
    // Backing lists handed to the adapters in initView; they are filled in place and the adapters
    // notified, never replaced.
    private val symptomList = arrayListOf<String>()
    private val aiResultList = arrayListOf<AiResultBean>()
    var symptomAdapter: SymptomAdapter? = null
    var aiResultAdapter: AiResultAdapter? = null
    lateinit var ecgCustomBean: EcgCustomBean
    lateinit var symptoms: String//症状集合
    lateinit var aiDiagnosis: String//诊断集合
    lateinit var suggestion: String//建议集合
    var type = 0//导联
    var fileName: String? = null//文件名
    var pdfUrl: String? = null//文件url
    var fileId: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_ecg_result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle is missing, the null reaches the non-null cast and throws, so the launcher
        // must supply the "ecgCustomBean" extra.
        val bundle = intent.getBundleExtra("ecgCustomBean")
        ecgCustomBean = bundle?.getSerializable("ecgCustomBean") as EcgCustomBean
        initView()

    }

    private fun initView() {
        setTitle(getString(R.string.upgrade_detection))
        recycler_symptom.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_symptom.isNestedScrollingEnabled = false
        symptomAdapter = SymptomAdapter(R.layout.item_symptom, symptomList)
        recycler_symptom.adapter = symptomAdapter
        recycler_ai_result.layoutManager = LinearLayoutManager(this)
        recycler_ai_result.isNestedScrollingEnabled = false
        aiResultAdapter = AiResultAdapter(R.layout.item_ai_result, aiResultList)
        recycler_ai_result.adapter = aiResultAdapter
        // Has to come after both adapters are assigned, because ecgDateilsBean calls
        // notifyDataSetChanged on them through !!.
        ecgDateilsBean()
        // fileId and the other values passed by these listeners are read when the click happens,
        // so they carry what ecgDateilsBean stored.
        ll_entry_interpretation.setOnClickListener {
            //进入详情页面，使用fileId来查询
            ARouter.getInstance().build("/app/Er1DiagnosisActivity").withString("fileId", fileId).navigation()

        }
        cv_check_ai_report.setOnClickListener {
            //跳转AI报告
            ARouter.getInstance().build("/app/AiReportActivity").withInt("type", type).withString("fileName", fileName).withString("pdfUrl", pdfUrl).navigation()
        }
    }

    /**
     * 报告详情数据处理
     */
    fun ecgDateilsBean() {
        // Kept in type so the AI report screen receives the same lead value that also decides
        // symptom visibility below.
        type = ecgCustomBean.ecgDataType.toInt()
        fileName = ecgCustomBean.originalFileName
        pdfUrl = ecgCustomBean.pdfUrl
        fileId = ecgCustomBean.fileId
        //症状处理
        symptoms = ecgCustomBean.tagsName//症状标签对象
        aiDiagnosis = ecgCustomBean.aiDiagnosis//诊断
        suggestion = ecgCustomBean.aiSuggestion//建议
        symptomList.clear()
        if (!TextUtils.isEmpty(symptoms)) {
            // Empty pieces are dropped, so "A||B|" gives the chips A and B.
            val mySymptoms = symptoms.split("|").toTypedArray()
            for (j in mySymptoms.indices) {
                if (!TextUtils.isEmpty(mySymptoms[j])) {
                    symptomList.add(mySymptoms[j])
                }
            }
            symptomAdapter!!.notifyDataSetChanged()
        }

        if (!TextUtils.isEmpty(suggestion)) {
            // Suggestions split on "##" are paired by position with diagnoses split on ","; blank
            // suggestions are skipped, but the index still advances, so pairing stays positional.
            val mysuggestion = suggestion.split("##").toTypedArray()
            val myDiagnosis = aiDiagnosis.split(",").toTypedArray()
            for (j in mysuggestion.indices) {
                if (mysuggestion[j].isNotBlank()) {
                    aiResultList.add(AiResultBean(myDiagnosis[j], mysuggestion[j]))
                }
            }
            aiResultAdapter!!.notifyDataSetChanged()
        }


        // A data length type of 1 picks the decg background, and any other value picks the ecg
        // one.
        if (1 == ecgCustomBean.getDataLengthType()) {
            iv_ecg_type.setBackgroundResource(R.drawable.select_ecg_report_decg)
        } else {
            iv_ecg_type.setBackgroundResource(R.drawable.select_ecg_report_ecg)
        }

        when (ecgCustomBean.ecgDataType.toInt()) {
            // Data types 3 and 7 hide the symptom title and chip list; every other type shows
            // them.
            3, 7 -> {
                tv_symptom.visibility = View.GONE
                recycler_symptom.visibility = View.GONE
            }
            else -> {
                tv_symptom.visibility = View.VISIBLE
                recycler_symptom.visibility = View.VISIBLE
            }
        }
        //心率，时间
        tv_hr_value.text = ecgCustomBean.getHR()
        tv_measuring_time.text = ecgCustomBean.fileCreateTime

        //记录时长
        getRecordTime(ecgCustomBean.ecgTime)
    }

    // ecgTime is in seconds. For 3725: hour 1, minute 2, second 5, giving "时长:1:2:5". Only a zero
    // hour or minute becomes "00", so 65 gives "时长:00:1:5" and values are not zero-padded
    // otherwise.
    fun getRecordTime(ecgTime: Int) {
        val hour = ecgTime / 3600
        val minute = (ecgTime % 3600) / 60
        val second = (ecgTime % 3600) % 60
        val hourStr = hour.toString()
        val minuteStr = minute.toString()
        val secondStr = second.toString()
        var time = ""
        time = if (hour > 0) {
            time + "时长:" + hourStr + ":"
        } else {
            time + "时长:" + "00:"
        }
        time = if (minute > 0) {
            time + minuteStr + ":"
        } else {
            time + "00:"
        }
        time += secondStr
        tv_measuring_duration.text = time
    }

}
