/*
 * Shows the outcome of a pulse-wave heart check and a risk estimate built from the user's health
 * report. onCreate calls initData, which parses the pulse-wave JSON extra, counts its diagnose
 * items by type code, shows a row for each of five codes found and picks one of three result
 * panels. It then calls computeScore, which loads the report extra into cardiacAnalysisReportJson,
 * and percentagePopulations turns that score into a percentage, a risk level and a colour. The row
 * click handlers set up by initClick read each row's detailData and, through
 * navigateToHeartAIResult, open a detail screen with that row's type code and the raw pulse-wave
 * JSON.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.CardiacAnalysisReport
import com.welsanex.lepucare.mvvm.data.PulseWaveResult
import com.welsanex.lepucare.mvvm.util.ext.calculateAge
import com.welsanex.lepucare.mvvm.util.ext.formatLocalDate
import com.welsanex.lepucare.mvvm.view.PlanItemView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app/HeartAiResultActivity")
class HeartAiResultActivity : Hilt_HeartAiResultActivity() {
    /**
     * Shared by initData and computeScore for parsing; onCreate calls super first, so it is
     * injected before either runs.
     */
    @Inject
    lateinit var gson: Gson

    override fun getLayoutId() = R.layout.activity_heart_ai_result

    /**
     * 0、40~44	1
    1、45~49	2
    2、50~54	3
    3、55~59	4
    4、60~64	5
    5、65~69	6
    6、70~74	7
    7、75~79	8
    8、80~84	9
    9、85~89	10
    10、90~94	11
    11、95~99	12

     */
    var score = 0

    /**
     * Holds the raw pulse-wave extra once initData has run, or null if the extra is absent, and
     * navigateToHeartAIResult forwards it unchanged.
     */
    var pulseWaveResultJson: String? = ""

    /**
     * Filled only inside computeScore; initData parses it again right after calling computeScore,
     * so that call must come first.
     */
    var cardiacAnalysisReportJson: String? = ""

    /**
     * Adds six partial scores from the report extra: age band, the bloodPressurePiv text, BMI, a
     * systolic band, smoking and diabetes, where the last three are weighted by gender. Example
     * for gender "1": age 52 gives 3, "130~139" gives 1, ">=5.2mmol/L" gives 1, BMI 25 gives 1, a
     * smoker gives 2 and no diabetes gives 0, for a total of 8. The total is also stored in score.
     */
    private fun computeScore(): Int {
        cardiacAnalysisReportJson = intent.getStringExtra("cardiacAnalysisReport")
        val cardiacAnalysisReportEntity =
            gson.fromJson(cardiacAnalysisReportJson, CardiacAnalysisReport::class.java)
        LogUtils.i("cardiacAnalysisReportJson = " + cardiacAnalysisReportJson)
        // Ages below 35 and from 100 up fall to else and score 0, the same as ages 35 to 39.
        val ageScore = when (calculateAge(cardiacAnalysisReportEntity.birthday)) {
            in 35..39 -> {
                0
            }
            in 40..44 -> {
                1
            }
            in 45..49 -> {
                2
            }
            in 50..54 -> {
                3
            }
            in 55..59 -> {
                4
            }
            in 60..64 -> {
                5
            }
            in 65..69 -> {
                6
            }
            in 70..74 -> {
                7
            }
            in 75..79 -> {
                8
            }
            in 80..84 -> {
                9
            }
            in 85..89 -> {
                10
            }
            in 90..94 -> {
                11
            }
            in 95..99 -> {
                12
            }
            else -> {
                0
            }
        }
        // Only these two exact strings match; any other text, including different spacing, scores
        // 0.
        val bloodPressurePivScore = when (cardiacAnalysisReportEntity.bloodPressurePiv) {
            "<5.2mmol/L" -> {
                0
            }
            ">=5.2mmol/L" -> {
                1
            }
            else -> {
                0
            }
        }
        // Weight over height/100 squared, computed in Double: weight 70 and height 175 give
        // 70/(1.75×1.75) ≈ 22.9, which scores 0. A height of 0 yields infinity or NaN, which fails
        // both ranges and scores 2, as does a negative result.
        val bmi = cardiacAnalysisReportEntity.weight.div(
            (cardiacAnalysisReportEntity.height / 100.0) *
                    (cardiacAnalysisReportEntity.height / 100.0)
        )
        // The ranges are half-open, so a BMI such as 23.95 scores 0 and 27.95 scores 1.
        val bmiScore = when {
            bmi >= 0.0 && bmi < 24.0 -> {
                0
            }
            bmi >= 24.0 && bmi < 28.0 -> {
                1
            }
            else -> {
                2
            }
        }
        // ">140" loses its sign and keeps the number. "<120" becomes one below the number, 119.
        // "120~129" keeps the lower bound
        // "120". Any other text becomes "" and then defaults to 120. A value with no digits left
        // still reaches toInt() and throws.
        var systolicBloodPressure = when {
            cardiacAnalysisReportEntity.systolicBloodPressure.contains(">") -> {
                cardiacAnalysisReportEntity.systolicBloodPressure.replace(
                    ">",
                    ""
                ).replace("<", "")
            }
            cardiacAnalysisReportEntity.systolicBloodPressure.contains("<") -> {
                (cardiacAnalysisReportEntity.systolicBloodPressure.replace(
                    ">",
                    ""
                ).replace("<", "").toInt() - 1).toString()
            }
            cardiacAnalysisReportEntity.systolicBloodPressure.contains("~") -> {
                cardiacAnalysisReportEntity.systolicBloodPressure.split("~").get(0)
            }
            else -> {
               ""
            }
        }
        // Whatever text reaches this default scores 0 in both gender tables, because 120 falls in
        // 120..129.
        if (systolicBloodPressure.isEmpty()) {
            systolicBloodPressure = "120"
        }

        // Both gender branches below assign all three, so these starting values never reach the
        // total.
        var diabetesScore = 0
        var smokeScore = 2
        var systolicBloodPressureScore = 0
        // Gender "1" selects the first weighting, and every other value, including an empty one,
        // selects the second. Systolic 160 or more scores 5 or 8 here against 3 or 4 below,
        // smoking scores 2 against 1, and diabetes scores 1 against 2.
        if (cardiacAnalysisReportEntity.gender == "1") {
            // toInt and Integer.parseInt below parse this text the same way; for example ">180"
            // leaves "180", which scores 8 here and 4 in the other branch.
            systolicBloodPressureScore = when (systolicBloodPressure.toInt()) {
                in 0..119 -> {
                    -2
                }
                in 120..129 -> {
                    0
                }
                in 130..139 -> {
                    1
                }
                in 140..159 -> {
                    2
                }
                in 160..179 -> {
                    5
                }
                else -> {
                    8
                }
            }
            smokeScore = if (cardiacAnalysisReportEntity.isSmoking) {
                2
            } else {
                0
            }
            diabetesScore = if (cardiacAnalysisReportEntity.isDiabetes) {
                1
            } else {
                0
            }
        } else {
            systolicBloodPressureScore = when (Integer.parseInt(systolicBloodPressure)) {
                in 0..119 -> {
                    -2
                }
                in 120..129 -> {
                    0
                }
                in 130..139 -> {
                    1
                }
                in 140..159 -> {
                    2
                }
                in 160..179 -> {
                    3
                }
                else -> {
                    4
                }
            }
            smokeScore = if (cardiacAnalysisReportEntity.isSmoking) {
                1
            } else {
                0
            }
            diabetesScore = if (cardiacAnalysisReportEntity.isDiabetes) {
                2
            } else {
                0
            }
        }
        // The lowest possible total is -2 (systolic below 120 with every other part 0). The
        // highest is 26 for gender "1" and 22 otherwise.
        score =
            ageScore + systolicBloodPressureScore + bloodPressurePivScore + bmiScore + smokeScore + diabetesScore
        return score
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initClick()
        setTitle(getString(R.string.str_0496))
    }

    /**
     * Each of the five rows sends the same type code that initData counts for it, with a count
     * parsed from detailData after removing "次". An empty detailData sends 0, and initData sets
     * detailData to "" on every row it shows, so those rows send 0. Text left after stripping that
     * is not a plain integer makes toInt throw NumberFormatException.
     */
    private fun initClick() {
        findViewById<PlanItemView>(R.id.atrial_fibrillation_suspected_piv).setOnClickListener {
            if(findViewById<PlanItemView>(R.id.atrial_fibrillation_suspected_piv).detailData.length==0){
                navigateToHeartAIResult(101, 0)
            }else{
                navigateToHeartAIResult(
                    101,
                    findViewById<PlanItemView>(R.id.atrial_fibrillation_suspected_piv).detailData.replace("次","").toInt()
                )
            }

        }
        findViewById<PlanItemView>(R.id.suspected_premature_beats_piv).setOnClickListener {
            if(findViewById<PlanItemView>(R.id.suspected_premature_beats_piv).detailData.length==0){
                navigateToHeartAIResult(110, 0)
            }else{
                navigateToHeartAIResult(
                    110,
                    findViewById<PlanItemView>(R.id.suspected_premature_beats_piv).detailData.replace("次","").toInt()
                )
            }

        }
        findViewById<PlanItemView>(R.id.bradycardia_piv).setOnClickListener {
            if(findViewById<PlanItemView>(R.id.bradycardia_piv).detailData.length==0){
                navigateToHeartAIResult(202, 0)
            }else{
                navigateToHeartAIResult(
                    202,
                    findViewById<PlanItemView>(R.id.bradycardia_piv).detailData.replace("次","").toInt()
                )
            }

        }
        findViewById<PlanItemView>(R.id.tachycardia_piv).setOnClickListener {
            if(findViewById<PlanItemView>(R.id.tachycardia_piv).detailData.length==0){
                navigateToHeartAIResult(201, 0)
            }else{
                navigateToHeartAIResult(
                    201,
                    findViewById<PlanItemView>(R.id.tachycardia_piv).detailData.replace("次","").toInt()
                )
            }

        }
        findViewById<PlanItemView>(R.id.irregular_heart_rate_piv).setOnClickListener {
            if(findViewById<PlanItemView>(R.id.irregular_heart_rate_piv).detailData.length==0){
                navigateToHeartAIResult(120, 0)
            }else{
                navigateToHeartAIResult(
                    120,
                    findViewById<PlanItemView>(R.id.irregular_heart_rate_piv).detailData.replace("次","").toInt()
                )
            }

        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initData() {
        pulseWaveResultJson = intent.getStringExtra("pluseWaveResult")
        // Measurement length, shown later with a seconds suffix; it is 0 if the extra is absent.
        val totalTime = intent.getIntExtra("durationTime", 0)
        val pulseWaveResultEntity =
            gson.fromJson(pulseWaveResultJson, PulseWaveResult::class.java)
        // A missing extra gives null, and Gson returns null for null or empty JSON, so this check
        // skips the whole screen setup in those cases.
        if (pulseWaveResultEntity != null) {
            findViewById<TextView>(R.id.user_measure_time_tv).setText(
                formatLocalDate(
                    pulseWaveResultEntity.sampleTime
                )
            )
            /*
101：房颤
120 不规则心律
202：心动过缓
201：心动过速
110：早博
203:数据质量差
                 * */
            var afCount = 0
            var prematureCount = 0
            var irregularCount = 0
            var tachycardiaCount = 0
            var bradycardiaCount = 0
            var dataQualityDifferCount = 0
            var time = 0f
            // Codes other than the six listed are ignored. Only 203 items add their duration to
            // time, which feeds the quality ratio below.
            for (diagnoseItem in pulseWaveResultEntity.diagnoseItems) {
                when (diagnoseItem.type) {
                    "101" -> {
                        afCount++
                    }
                    "110" -> {
                        prematureCount++
                    }
                    "120" -> {
                        irregularCount++
                    }
                    "201" -> {
                        tachycardiaCount++
                    }
                    "202" -> {
                        bradycardiaCount++
                    }
                    "203" -> {
                        dataQualityDifferCount++
                        time += diagnoseItem.duration.toFloat()
                    }
                }
            }
            // Rows are only made visible here, never hidden, so a row with a count of 0 keeps its
            // layout state. detailData is cleared to "" for the click handler.
            if (afCount != 0) {
                findViewById<PlanItemView>(R.id.atrial_fibrillation_suspected_piv).detailData = ""
                findViewById<PlanItemView>(R.id.atrial_fibrillation_suspected_piv).visibility =
                    View.VISIBLE
            }
            if (prematureCount != 0) {
                findViewById<PlanItemView>(R.id.suspected_premature_beats_piv).detailData = ""
                findViewById<PlanItemView>(R.id.suspected_premature_beats_piv).visibility =
                    View.VISIBLE
            }
            if (irregularCount != 0) {
                findViewById<PlanItemView>(R.id.irregular_heart_rate_piv).detailData = ""
                findViewById<PlanItemView>(R.id.irregular_heart_rate_piv).visibility = View.VISIBLE
            }
            if (tachycardiaCount != 0) {
                findViewById<PlanItemView>(R.id.tachycardia_piv).detailData = ""
                findViewById<PlanItemView>(R.id.tachycardia_piv).visibility = View.VISIBLE
            }
            if (bradycardiaCount != 0) {
                findViewById<PlanItemView>(R.id.bradycardia_piv).detailData = ""
                findViewById<PlanItemView>(R.id.bradycardia_piv).visibility = View.VISIBLE

            }
            // Float division: 30 seconds of 203 items in a 60-second measurement gives 0.5, which
            // is above 0.4, so the data counts as poor quality. With totalTime 0, any 203 time
            // gives infinity (true) and none gives NaN (false).
            val isDataQualityDiffer = (time / totalTime) > 0.4
            // There are three exclusive outcomes. Poor quality applies when every item is 203 (and
            // there is at least one) or the ratio exceeds 0.4, and it wins even if findings were
            // counted. The normal panel applies when none of the five findings occurred, including
            // an empty item list. Otherwise the findings list is shown.
            if ((dataQualityDifferCount == pulseWaveResultEntity.diagnoseItems.size && dataQualityDifferCount != 0) ||( isDataQualityDiffer)){
                findViewById<ConstraintLayout>(R.id.poor_data_quality_hint_cl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.user_result_type_ll).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.analyze_results_cl).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.poor_data_ok_hint_cl).visibility = View.GONE
            }else if (afCount==0&&prematureCount==0&&irregularCount==0&&tachycardiaCount==0&&bradycardiaCount==0){
                findViewById<ConstraintLayout>(R.id.poor_data_quality_hint_cl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.user_result_type_ll).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.poor_data_ok_hint_cl).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.analyze_results_cl).visibility = View.VISIBLE
            }else{
                findViewById<ConstraintLayout>(R.id.analyze_results_cl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.user_result_type_ll).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.poor_data_ok_hint_cl).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.poor_data_quality_hint_cl).visibility = View.GONE


            }
            // This local shadows the score field. computeScore must run before the next line
            // because it is what loads cardiacAnalysisReportJson.
            val score = computeScore()
            val entity = gson.fromJson(cardiacAnalysisReportJson, CardiacAnalysisReport::class.java)
            // The report's gender string is passed unchanged, so the same "1" test picks the
            // percentage table.
            percentagePopulations(score, entity.gender)
            findViewById<TextView>(R.id.name_content_tv).text =
                entity.name
            findViewById<TextView>(R.id.gender_content_tv).text =
                entity.gender

            findViewById<TextView>(R.id.user_length_time_tv).text =
                totalTime.toString()+"秒"
            findViewById<TextView>(R.id.age_str_tv).text =
                calculateAge(entity.birthday).toString()
        }


    }

    /**
     * 根据评分和性别显示风险百分比
     */
    private fun percentagePopulations(score: Int, gender: String) {
        // Gender "1" maps totals up to -1 to 0.3, steps through one value per total from 0 to 16,
        // and gives 52.6 above 16. Other genders give 0.1 for -2 or less, 0.2 for -1 through 1,
        // and 21.7 above 12. A total of 8 gives 5.4 in both tables.
        var percentage = 0.0
        if (gender == "1") {
            when (score) {
                in Int.MIN_VALUE..-1 -> {
                    percentage = 0.3
                }
                0 -> {
                    percentage = 0.5
                }
                1 -> {
                    percentage = 0.6
                }
                2 -> {
                    percentage = 0.8
                }
                3 -> {
                    percentage = 1.1
                }
                4 -> {
                    percentage = 1.5
                }
                5 -> {
                    percentage = 2.1
                }
                6 -> {
                    percentage = 2.9
                }
                7 -> {
                    percentage = 3.9
                }
                8 -> {
                    percentage = 5.4
                }
                9 -> {
                    percentage = 7.3
                }
                10 -> {
                    percentage = 9.7
                }
                11 -> {
                    percentage = 12.8
                }
                12 -> {
                    percentage = 16.8
                }
                13 -> {
                    percentage = 21.7
                }
                14 -> {
                    percentage = 27.7
                }
                15 -> {
                    percentage = 35.3
                }
                16 -> {
                    percentage = 44.3
                }
                else -> {
                    percentage = 52.6
                }
            }
        } else {
            when (score) {
                in Int.MIN_VALUE..-2 -> {
                    percentage = 0.1
                }
                in -1..0 -> {
                    percentage = 0.2
                }
                1 -> {
                    percentage = 0.2
                }
                2 -> {
                    percentage = 0.3
                }
                3 -> {
                    percentage = 0.5
                }
                4 -> {
                    percentage = 1.5
                }
                5 -> {
                    percentage = 2.1
                }
                6 -> {
                    percentage = 2.9
                }
                7 -> {
                    percentage = 3.9
                }
                8 -> {
                    percentage = 5.4
                }
                9 -> {
                    percentage = 7.3
                }
                10 -> {
                    percentage = 9.7
                }
                11 -> {
                    percentage = 12.8
                }
                12 -> {
                    percentage = 16.8
                }
                else -> {
                    percentage = 21.7
                }
            }
        }
        // Shows the Double's default text, for example "5.4%".
        findViewById<TextView>(R.id.ai_result_progress_tv).text = "$percentage"+"%"
        var color = 0
        var typeStr = ""
        // Below 5 is green and low, 5 up to below 10 is yellow and medium, and 10 or more is red
        // and high, so 5.4 is medium.
        if (percentage < 5) {
            color = resources.getColor(R.color.risk_green)
            typeStr = getString(R.string.str_026a) + "低风险人群。"
        } else if (percentage < 10) {
            color = resources.getColor(R.color.risk_yellow)
            typeStr = getString(R.string.str_026a) + "中风险人群。"
        } else {
            color = resources.getColor(R.color.risk_red)
            typeStr = getString(R.string.str_026a) + "高风险人群。"
        }

        findViewById<TextView>(R.id.risk_type_tv).text = typeStr
        var spannableStr = SpannableString(findViewById<TextView>(R.id.risk_type_tv).getText())
        // The span runs from one character before the first "风险人群" to four characters past its
        // start. It colours the level character plus the four-character phrase and leaves the full
        // stop after it uncoloured.
        spannableStr.setSpan(
            ForegroundColorSpan(color),
            findViewById<TextView>(R.id.risk_type_tv).text.indexOf("风险人群",0,false)-1,
            findViewById<TextView>(R.id.risk_type_tv)
                .text.indexOf("风险人群",0,false).plus(2).minus(1).plus(3),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.risk_type_tv).text = spannableStr


        // Uses the same 5 and 10 thresholds as the colour choice, so this label always agrees with
        // the coloured text.
        findViewById<TextView>(R.id.low_risk_risk_tv).text = if (percentage < 5.0) {
            "低危风险"
        } else if (percentage < 10.0) {
            "中危风险"
        } else {
            "高危风险"
        }

    }

    /**
     * Opens the detail screen by route, using this activity as the context. pulseWaveResultJson is
     * passed as is and may be null if the extra was missing.
     */
    fun navigateToHeartAIResult(aiResultType: Int, aiNumberType: Int) {
        ARouter.getInstance().build("/app/HeartAiResultTypeActivity")
            .withString("pulseWaveResultJson", pulseWaveResultJson)
            .withInt("ai_result_type", aiResultType)
            .withInt("ai_number_type", aiNumberType).navigation(this)
    }
}
