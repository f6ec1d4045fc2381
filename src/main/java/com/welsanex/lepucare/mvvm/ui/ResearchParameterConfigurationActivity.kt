/*
 * Collects the profile and risk answers for a heart assessment and passes them to the report
 * screen. initData fills every field, either from the last saved configuration JSON or, if none is
 * saved, from the logged-in user's profile. It then attaches a picker to each selectable field.
 * Pickers write their choice straight into the field views. The next button reads those views,
 * serialises them with the injected Gson and saves the JSON under the key initData reads. It opens
 * the report screen only when the current device's bound state is 1.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvp.ui.activity.UserInfoActivity
import com.welsanex.lepucare.mvvm.data.CardiacAnalysisReport
import com.welsanex.lepucare.mvvm.util.ext.getGenderOptions
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_research_parameter_configuration.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app/ResearchParameterConfigurationActivity")
class ResearchParameterConfigurationActivity : Hilt_ResearchParameterConfigurationActivity() {

    /**
     * Hilt injects this in the generated base's onCreate, so it is ready once super.onCreate
     * returns; initData and the next button both use it.
     */
    @Inject
    lateinit var gson: Gson

    override fun getLayoutId() = R.layout.activity_research_parameter_configuration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initData writes a value into every field view. The next button therefore reads filled
        // text, such as height "0", rather than an empty string that toInt would reject.
        initData()

        // Height and weight are parsed from view text that this screen writes with Int.toString
        // and Float.toString, for example "170" and "65.5". The measurement fields are left at
        // zero or empty.
        next_evaluation_btn.setOnClickListener {
            //跳转评估
            val cardiacAnalysisReport = CardiacAnalysisReport(
                name = configuration_name_piv.planDetailItemEt,
                gender = select_gender_piv.detailData,
                birthday = select_birthday_piv.detailData,
                bloodPressurePiv = select_blood_pressure_piv.detailData,
                systolicBloodPressure = select_systolic_blood_pressure_piv.detailData,

                isSmoking = select_is_smoking_piv.planSelect,
                isDiabetes = select_is_drinking_piv.planSelect,
                measureTime = "",

                longTime = 0,
                averageOxygen = 0,
                minOxy = 0,
                averagePulseRate = 0,
                numberAtrialFibrillations = 0,
                height = select_height_piv.detailData.toInt(),
                weight = select_weight_piv.detailData.toFloat(),
                fibrillationTimes = ArrayList()
            )
            val cardiacAnalysisReportJson = gson.toJson(cardiacAnalysisReport)
            // The JSON is saved before the connection check, so the answers are kept for the next
            // visit even when navigation is refused.
            LogUtils.i("cardiacAnalysisReportJson: $cardiacAnalysisReportJson")
            //保存快速配置的参数
            SharedPrefHelper.getInstance(this)
                .putString(
                "research_parameter_configuration",
                cardiacAnalysisReportJson
            )

            // Any bound state other than 1 shows the not-connected toast and leaves this screen
            // open.
            val deviceInfo =
                BindDeviceUtils.findCurrentDevice()
            val curBoundStatus =
                BleUtilService.getDeviceBoundState(deviceInfo)
            // 1: the current device is connected
            if (curBoundStatus == 1) {
                // The report screen receives the same JSON as an extra, and finish() takes this
                // screen off the back stack.
                ARouter.getInstance()
                    .build("/app/HeartAiReportActivity")
                    .withString("cardiacAnalysisReport", cardiacAnalysisReportJson)
                    .navigation()
                finish()
            } else {
                this.showToast("设备未连接")
            }
        }
    }

    /**
     * The locals hold the starting values. birthday is also captured by its picker below, so
     * reopening that picker starts at the last chosen date.
     */
    private fun initData() {

        var name = ""
        var birthday = ""
        var gender = ""
        var bloodPressurePiv = ""
        var systolicBloodPressure = ""
        var isSmoking = false
        var isDiabetes = false
        var height = 0
        var weight: Float = 0F

        // An empty string means nothing has been saved yet and selects the profile branch; saved
        // JSON takes priority over the profile.
        val configureParamJson = SharedPrefHelper.getInstance(this).getString("research_parameter_configuration", "")
        if (configureParamJson.isEmpty()) {
            val user = LoginUtil.getUser()!!
            name = user.NickName
            // Profile gender "1" maps to the male label; any other value, including an empty one,
            // maps to the female label.
            gender = if (user.Gender == "1") "男" else "女"
            birthday = if (TextUtils.isEmpty(user.DateBirth)) {
                "1990-01-01"
            } else {
                user.DateBirth
            }
            // Keeps only the yyyy-MM-dd part, so "1990-01-01T08:00:00" becomes "1990-01-01", which
            // the birthday picker parses with that pattern.
            if (birthday.length > 10) {
                birthday = birthday.substring(0, 10)
            }
            // A height or weight that cannot be parsed falls back to 0 and is shown as "0" or
            // "0.0".
            try {
                height = user.Height.toInt()
            } catch (ex: Exception) {
                height = 0
            }
            try {
                weight = user.Weight.toFloat()
            } catch (ex: Exception) {
                weight = 0F
            }
        } else {
            // Restores every answer that the next button saved, including both yes/no flags.
            val configureParam: CardiacAnalysisReport =
                gson.fromJson(
                configureParamJson,
                CardiacAnalysisReport::class.java
            )
            name = configureParam.name
            gender = configureParam.gender
            birthday = configureParam.birthday
            height = configureParam.height
            weight = configureParam.weight

            isSmoking = configureParam.isSmoking

            isDiabetes = configureParam.isDiabetes
            bloodPressurePiv = configureParam.bloodPressurePiv
            systolicBloodPressure = configureParam.systolicBloodPressure
        }

        select_is_smoking_piv.planSelect = isSmoking
        select_is_drinking_piv.planSelect = isDiabetes

        // Every view must be set here, because the next button reads the views and not these
        // locals.
        configuration_name_piv.planDetailItemEt = name
        select_gender_piv.detailData = gender
        select_height_piv.detailData = height.toString()
        select_weight_piv.detailData = weight.toString()
        select_birthday_piv.detailData = birthday
        select_blood_pressure_piv.detailData = bloodPressurePiv
        select_systolic_blood_pressure_piv.detailData = systolicBloodPressure



        select_gender_piv.setOnClickListener {

            val genderOptions = getGenderOptions(this)
            val pvOptions = OptionsPickerBuilder(
                this
            ) { options1, option2, options3, v -> select_gender_piv.detailData = genderOptions[options1] }
                .setOptionsSelectChangeListener { options1, option2, options3 -> }.build<String>()
            // The preselection is always the first option, whatever gender is currently shown.
            pvOptions.setSelectOptions(0, 0, 0)
            pvOptions.setNPicker(genderOptions, null, null)
            pvOptions.show()

        }

        select_birthday_piv.setOnClickListener {
            // 时间选择器
            val selectedDate = Calendar.getInstance()
            // An empty birthday opens the picker at today's date; otherwise the stored text is
            // parsed with the yyyy-MM-dd pattern.
            if (StringUtils.isEmpty(birthday)) {
                selectedDate.time = Date()
            } else {
                selectedDate.time = TimeUtils.string2Date(
                    birthday,
                    CustomUtils.getDateFormat("yyyy-MM-dd")
                )
            }
            val timePickerView: TimePickerView = TimePickerBuilder(
                this@ResearchParameterConfigurationActivity
            ) { date, v ->
                birthday = TimeUtils.date2String(
                    date,
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                )
                // Updating the captured birthday makes the next opening of this picker start at
                // the date just chosen.
                select_birthday_piv.detailData = birthday
            }
                .setDate(selectedDate)
                .build()
            timePickerView.show()
        }

        select_height_piv.setOnClickListener {
            //身高
            val heightList: List<String> = UserInfoActivity.getHeightList()
            val pvOptions = OptionsPickerBuilder(
                this
            ) { options1, option2, options3, v ->
                try {
                    // The last two characters of the entry are dropped before parsing, so a
                    // five-character entry keeps its first three. A parse failure stores 0.
                    height = heightList[options1].substring(0, heightList[options1].length - 2)
                        .toInt()
                } catch (ex: Exception) {
                    height = 0
                }
                select_height_piv.detailData = height.toString()
            }
                .setOptionsSelectChangeListener { options1, option2, options3 ->
                }.build<String>()
            var b = 0
            pvOptions.setNPicker(heightList, null, null)
            // Looks for the entry whose trimmed text equals the shown height. The last match wins,
            // and with no match index 0 stays selected.
            for (i in heightList.indices) {
                if ((heightList[i].substring(0, heightList[i].length - 2)) == select_height_piv.detailData) {
                    b = i
                }
            }
            pvOptions.setSelectOptions(b, 0, 0)
            pvOptions.show()
        }

        select_weight_piv.setOnClickListener {
            val units1: List<String> =
                UserInfoActivity.getIntegerList()
            val units2: List<String> =
                UserInfoActivity.getFloatList()
            val units3: List<String> =
                UserInfoActivity.getKgList()
            val pvOptions = OptionsPickerBuilder(
                this
            ) { options1, option2, options3, v ->
                try {
                    // The integer and fractional column texts are joined before parsing, so "65"
                    // and ".5" give 65.5. The third column does not affect the value.
                    weight = (units1[options1] + units2[option2]).toFloat()
                } catch (ex: Exception) {
                    weight = 0F
                }
                select_weight_piv.detailData = weight.toString()
            }
                .setOptionsSelectChangeListener { options1, option2, options3 -> }.build<String>()
            pvOptions.setNPicker(units1, units2, units3)
            // Splits the shown weight at its dot so each column can be preselected: "65.5" gives
            // "65" and ".5". The second part keeps the dot because it is compared with the units2
            // entries.
            val weightStr = select_weight_piv.detailData.toString()
            val position = weightStr.indexOf(".")
            val str1 = weightStr.substring(0, position)
            val str2 = weightStr.substring(position)
            var before = 0
            var after = 0
            // If a part matches no entry, its column stays at index 0.
            for (i in units1.indices) {
                if (TextUtils.equals(units1[i], str1)) {
                    before = i
                }
            }
            for (i in units2.indices) {
                if (TextUtils.equals(units2[i], str2)) {
                    after = i
                }
            }
            pvOptions.setSelectOptions(before, after, 0)

            pvOptions.show()
        }

        // Only the threshold text is stored, without the bracketed label. The third option stores
        // an empty string, the same value an unanswered field holds.
        select_blood_pressure_piv.setOnClickListener {
            val options = ArrayList<String>()
            options.add("<5.2mmol/L(正常)")
            options.add(">=5.2mmol/L(高胆固醇)")
            options.add("不清楚")
            val pvOptions = OptionsPickerBuilder(
                this
            ) { options1, option2, options3, v ->
                when (options1) {
                    0 -> select_blood_pressure_piv.detailData = "<5.2mmol/L"
                    1 -> select_blood_pressure_piv.detailData = ">=5.2mmol/L"
                    2 -> select_blood_pressure_piv.detailData = ""
                }
            }.setOptionsSelectChangeListener { options1, option2, options3 -> }.build<String>()
            pvOptions.setNPicker(options, null, null)
            pvOptions.show()
        }

        // The chosen range text is stored exactly as listed. setSelectOptions is not called, so no
        // current value is preselected.
        select_systolic_blood_pressure_piv.setOnClickListener {
            val options = ArrayList<String>()
            options.add("<120")
            options.add("120~129")
            options.add("130~139")
            options.add("140~159")
            options.add("160~179")
            options.add(">180")
            val pvOptions = OptionsPickerBuilder(
                this
            ) { options1, option2, options3, v -> select_systolic_blood_pressure_piv.detailData = options[options1] }
                .setOptionsSelectChangeListener { options1, option2, options3 -> }.build<String>()
            pvOptions.setNPicker(options, null, null)
            pvOptions.show()
        }

    }

}
