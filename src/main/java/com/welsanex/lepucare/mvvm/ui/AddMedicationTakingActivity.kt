/*
 * Lets the user enter a medication plan (drug name, interval in days, times per day, count per
 * dose and start date) and submit it through UserInfoViewModel. When opened with an existing
 * record, it shows that record prefilled and offers to delete it. onCreate runs initView (font
 * size, tags, mode from the intent action, text watcher, save click), then initPickerView (three
 * option pickers and one date picker), then binds (the result observer). Picker callbacks and the
 * text watcher write the chosen values into the Int fields and set that input's tag to true, and
 * isComplete reads all five tags to enable the save button. Save shows a loading indicator, and
 * binds hides it, then shows an error or finishes the screen.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.MedicationRecordBean
import com.welsanex.lepucare.mvvm.data.MedicationTakingRecordUiBean
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

@AndroidEntryPoint
@Route(path = "/app/AddMedicationTaking")
class AddMedicationTakingActivity : Hilt_AddMedicationTakingActivity() {
    /**
     * Both the save and delete requests go through this view model, and its userMedicationState is
     * what binds observes.
     */
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    /**
     * Interval in days taken from the picker (1..365). It stays 0 until a choice is made or a
     * record is loaded, and it falls back to 0 if parsing fails.
     */
    private var frequencyTaking: Int = 0
    private var takingNumber: Int = 0
    private var perDose: Int = 0
    /**
     * Last picked start date as "yyyy-MM-dd". It is null until the date picker is confirmed, and
     * only that picker sets it.
     */
    private var mDate: String? = null

    /**
     * initView must run before anything can call isComplete, because isComplete casts every tag to
     * Boolean and a null tag would make that cast throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initPickerView()
        binds()
    }

    private fun binds() {
        // Each emission closes the loading indicator opened by the save click. An error is shown
        // through HttpError and the screen stays open, while any non-null data finishes the
        // activity.
        observe(userInfoViewModel.userMedicationState) {
            hideLoading()
            if (it.throwable != null) {
                HttpError.showError(it.throwable, this)
            }
            if (it.data != null) {
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun initPickerView() {
        val activity = this
        // All four pickers follow one pattern: hide the soft keyboard so it does not cover the
        // wheel, build the picker, and on confirm store the number, set the text and colour, set
        // the tag to true, then re-check completeness.
        findViewById<View>(R.id.frequency_taking_edit).setOnClickListener {
            if (KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(activity)
            }
            val mFrequencyPickerView =
                OptionsPickerBuilder(activity) { options1, _, _, _ ->
                    this.frequencyTaking = try {
                        // The unit suffix is one character, so dropping the last character leaves
                        // the number. For example, index 6 gives "7天", which becomes "7" and then
                        // 7.
                        dayOptions[options1].substring(
                            0,
                            dayOptions[options1].length - 1
                        )
                            .toInt()
                    } catch (e: Exception) {
                        0
                    }
                    findViewById<TextView>(R.id.frequency_taking_edit).text =
                        "每${frequencyTaking}天"
                    findViewById<TextView>(R.id.frequency_taking_edit).setTextColor(
                        getColor(com.welsanex.db.R.color.color242A38)
                    )
                    // A true tag marks this input as filled for isComplete.
                    findViewById<TextView>(R.id.frequency_taking_edit).tag = true
                    isComplete()

                }.setOptionsSelectChangeListener { _, _, _ -> }.build<String>()
            // Only the first wheel is used; the second and third lists are null.
            mFrequencyPickerView.setNPicker(dayOptions, null, null)
            mFrequencyPickerView.show()
        }

        findViewById<View>(R.id.taking_number_content_tv).setOnClickListener {
            if (KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(activity)
            }
            val mNumberPickerView =
                OptionsPickerBuilder(activity) { options1, _, _, _ ->

                    this.takingNumber = try {
                        // Same parse as the interval picker over 1..24: index 0 gives "1次", which
                        // becomes 1.
                        timesOptions[options1].substring(0, timesOptions[options1].length - 1)
                            .toInt()
                    } catch (e: Exception) {
                        0
                    }
                    findViewById<TextView>(R.id.taking_number_content_tv).text =
                        "${takingNumber}次"
                    findViewById<TextView>(R.id.taking_number_content_tv).setTextColor(
                        getColor(com.welsanex.db.R.color.color242A38)
                    )
                    findViewById<TextView>(R.id.taking_number_content_tv).tag = true
                    isComplete()
                }.setOptionsSelectChangeListener { _, _, _ -> }.build<String>()
            mNumberPickerView.setNPicker(timesOptions, null, null)
            mNumberPickerView.show()
        }
        findViewById<TextView>(R.id.per_dose_content_edit).setOnClickListener {
            if (KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(activity)
            }
            val mPerDosePickerView =
                OptionsPickerBuilder(activity) { options1, _, _, _ ->
                    this.perDose = try {
                        // Range 1..100. The value is kept as an Int here but is sent as a String
                        // on save.
                        doseOptions[options1].substring(0, doseOptions[options1].length - 1)
                            .toInt()
                    } catch (e: Exception) {
                        0
                    }
                    findViewById<TextView>(R.id.per_dose_content_edit).text = "${perDose}粒"
                    findViewById<TextView>(R.id.per_dose_content_edit).setTextColor(
                        getColor(com.welsanex.db.R.color.color242A38)
                    )
                    findViewById<TextView>(R.id.per_dose_content_edit).tag = true
                    isComplete()
                }.setOptionsSelectChangeListener { _, _, _ -> }.build<String>()
            mPerDosePickerView.setNPicker(doseOptions, null, null)
            mPerDosePickerView.show()
        }


        findViewById<View>(R.id.taking_start_time_edit).setOnClickListener {
            if (KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(activity)
            }
            // The date picker opens at the previously picked date, or at today if none has been
            // picked.
            val pvTime = Calendar.getInstance()
            // Without a chosen date the picker starts at today
            if (StringUtils.isEmpty(mDate)) {
                // Formatting today to a date-only string and parsing it back drops the time of
                // day, so the picker starts at midnight today.
                val today = SimpleDateFormat("yyyy-MM-dd").format(
                    Calendar.getInstance().time
                )
                pvTime.time = TimeUtils.string2Date(
                    today,
                    CustomUtils.getDateFormat("yyyy-MM-dd")
                )
            } else {
                pvTime.time = TimeUtils.string2Date(
                    mDate,
                    CustomUtils.getDateFormat("yyyy-MM-dd")
                )
            }
            // On confirm the date is stored in mDate, so reopening the picker starts from it. The
            // text view gets the same string, and save reads the date from that text.
            TimePickerBuilder(activity) { date, _ ->
                mDate = TimeUtils.date2String(
                    date,
                    CustomUtils.getDateFormat("yyyy-MM-dd")
                )
                findViewById<TextView>(R.id.taking_start_time_edit).text = mDate
                findViewById<TextView>(R.id.taking_start_time_edit).setTextColor(
                    getColor(com.welsanex.db.R.color.color242A38)
                )
                findViewById<TextView>(R.id.taking_start_time_edit).tag = true
                isComplete()
            }.setDate(pvTime).build().show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The preference is read once at creation, so changing it later does not affect a screen
        // that is already open.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            largeFont(findViewById<TextView>(R.id.drug_name_tv))
            largeFont(findViewById<EditText>(R.id.drug_name_edit))
            largeFont(findViewById<TextView>(R.id.frequency_taking_tv))
            largeFont(findViewById<TextView>(R.id.frequency_taking_edit))
            largeFont(findViewById<TextView>(R.id.taking_number_tv))
            largeFont(findViewById<TextView>(R.id.taking_number_content_tv))
            largeFont(findViewById<TextView>(R.id.per_dose_tv))
            largeFont(findViewById<TextView>(R.id.per_dose_content_edit))
            largeFont(findViewById<TextView>(R.id.taking_start_tv))
            largeFont(findViewById<TextView>(R.id.taking_start_time_edit))
        }


        // Each input's tag records whether it has been filled in
        findViewById<EditText>(R.id.drug_name_edit).tag = false
        findViewById<TextView>(R.id.frequency_taking_edit).tag = false
        findViewById<TextView>(R.id.taking_number_content_tv).tag = false
        findViewById<TextView>(R.id.per_dose_content_edit).tag = false
        findViewById<TextView>(R.id.taking_start_time_edit).tag = false
        // The "action" extra selects the mode. Any other value, or no value, leaves all tags false
        // and the title unchanged.
        when (intent.getStringExtra("action")) {
            "MedicationTakingRecordsClick" -> {
                // This cast throws if the extra is missing or holds another type.
                val mRecord =
                    intent.getSerializableExtra("MedicationTakingRecordUiBean") as MedicationTakingRecordUiBean
                title = getString(R.string.str_06da)
                val mRightBtn =
                    findViewById<View>(R.id.add_medication_title).findViewById<TextView>(com.welsanex.db.R.id.public_toolbar_right_tv)
                mRightBtn.text = "删除记录"
                mRightBtn.visibility = View.VISIBLE
                findViewById<EditText>(R.id.drug_name_edit).text =
                    Editable.Factory.getInstance().newEditable(mRecord.medicalName)
                findViewById<TextView>(R.id.frequency_taking_edit).text = "每${mRecord.medicalFrequency}天"
                frequencyTaking = mRecord.medicalFrequency
                takingNumber = mRecord.medicalTimes
                // The record stores dose as a string. A non-numeric value gives 0 here while the
                // text view still shows the raw string.
                perDose = mRecord.medicalDose.toIntOrNull() ?: 0

                // All five inputs are marked filled, so the isComplete call at the end of this
                // branch enables save at once.
                findViewById<EditText>(R.id.drug_name_edit).tag = true
                findViewById<TextView>(R.id.frequency_taking_edit).tag = true
                findViewById<TextView>(R.id.taking_number_content_tv).tag = true
                findViewById<TextView>(R.id.per_dose_content_edit).tag = true
                findViewById<TextView>(R.id.taking_start_time_edit).tag = true

                findViewById<TextView>(R.id.taking_number_content_tv).text =
                    "${mRecord.medicalTimes}次"
                findViewById<TextView>(R.id.per_dose_content_edit).text =
                    "${mRecord.medicalDose}粒"
                findViewById<TextView>(R.id.taking_start_time_edit).text = mRecord.startTime
                findViewById<TextView>(R.id.frequency_taking_edit).setTextColor(
                    getColor(com.welsanex.db.R.color.color242A38)
                )
                findViewById<TextView>(R.id.taking_number_content_tv).setTextColor(
                    getColor(com.welsanex.db.R.color.color242A38)
                )
                findViewById<TextView>(R.id.per_dose_content_edit).setTextColor(
                    getColor(com.welsanex.db.R.color.color242A38)
                )
                findViewById<TextView>(R.id.taking_start_time_edit).setTextColor(
                    getColor(com.welsanex.db.R.color.color242A38)
                )
                val activity = this
                // The delete request is sent only after the user confirms in the dialog. Its
                // result comes back through binds.
                mRightBtn.setOnClickListener {
                    QMUIDialog.MessageDialogBuilder(activity)
                        .setTitle(R.string.str_0790)
                        .setMessage(R.string.str_025e)
                        .addAction(R.string.cancel) { dialog: QMUIDialog, _: Int -> dialog.dismiss() }
                        .addAction(R.string.str_025a) { dialog: QMUIDialog, _: Int ->
                            userInfoViewModel.deleteMedicationRecord(mRecord.id)
                            dialog.dismiss()
                        }
                        .create().show()
                }
                isComplete()
            }
            "MedicationTakingRecordsActivity" -> {
                // In add mode the right button is hidden, and onBackPressed uses that GONE state
                // to tell add mode from edit mode.
                findViewById<View>(R.id.add_medication_title).findViewById<TextView>(com.welsanex.db.R.id.public_toolbar_right_tv).visibility =
                    View.GONE
                title = getString(R.string.str_0044)
            }
        }
        findViewById<EditText>(R.id.drug_name_edit).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The tag follows whether the text is non-empty, so whitespace-only input counts
                // as filled.
                findViewById<EditText>(R.id.drug_name_edit).tag = s.toString().isNotEmpty()
                isComplete()
            }
        })
        // The button is enabled only when isComplete finds all tags true. The memberId extra
        // defaults to -1 when it is absent. Integer.parseInt throws if the stored user id is not
        // numeric.
        findViewById<TextView>(R.id.medication_taking_save).setOnClickListener {
            showLoading()
            userInfoViewModel.addMedicationRecord(
                MedicationRecordBean(
                    Integer.parseInt(LoginUtil.getUserId()),
                    intent.getIntExtra("memberId", -1),
                    findViewById<EditText>(R.id.drug_name_edit).text.toString(),
                    frequencyTaking ,
                    takingNumber,
                    perDose.toString(),
                    findViewById<TextView>(R.id.taking_start_time_edit).text.toString(),
                )
            )
        }
    }

    /**
     * Enables save only when all five tags are true. For example, if every picker is set but the
     * name is empty, the name tag is false, so the button stays disabled and grey.
     */
    fun isComplete() {
        if (findViewById<EditText>(R.id.drug_name_edit).tag as Boolean &&
            findViewById<TextView>(R.id.taking_start_time_edit).tag as Boolean &&
            findViewById<TextView>(R.id.per_dose_content_edit).tag as Boolean &&
            findViewById<TextView>(R.id.taking_number_content_tv).tag as Boolean &&
            findViewById<TextView>(R.id.frequency_taking_edit).tag as Boolean
        ) {
            findViewById<TextView>(R.id.medication_taking_save).isEnabled = true
            findViewById<TextView>(R.id.medication_taking_save).setBackgroundColor(
                getColor(R.color.color_them)
            )
        } else {
            findViewById<TextView>(R.id.medication_taking_save).setBackgroundColor(
                getColor(R.color.colordBEC2CD)
            )
            findViewById<TextView>(R.id.medication_taking_save).isEnabled = false
        }
    }

    /**
     * The TextView textSize setter takes scaled pixels, so this sets 14sp.
     */
    fun largeFont(view: TextView) {
        view.textSize = 14f
    }

    /**
     * Asks before leaving only in add mode when the form is complete. One choice finishes the
     * activity and drops the input. The other triggers the save button's click listener, so the
     * normal save path and binds handle the result. In edit mode, or with an incomplete form, the
     * screen closes directly.
     */
    override fun onBackPressed() {
        if ((findViewById<TextView>(R.id.medication_taking_save).isEnabled) && findViewById<View>(
                R.id.add_medication_title
            ).findViewById<TextView>(
                com.welsanex.db.R.id.public_toolbar_right_tv
            ).visibility == View.GONE) {
            val activity = this
            QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(R.string.str_0790)
                .setMessage(R.string.str_02f7)
                .addAction(R.string.str_02f3) { dialog: QMUIDialog, _: Int ->
                    dialog.dismiss()
                    activity.finish()
                }
                .addAction(R.string.str_0984) { dialog: QMUIDialog, _: Int ->
                    dialog.dismiss()
                    findViewById<TextView>(R.id.medication_taking_save).performClick()
                }
                .create()
                .show()
        } else {
            finish()
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_add_medication_taking

    companion object {
        /**
         * Each read builds a new list, "1天" through "365天", so index i maps to the value i + 1.
         */
        val dayOptions: List<String>
            get() {
                val mList: MutableList<String> = ArrayList()
                for (i in 1..365) {
                    mList.add("${i}天")
                }
                return mList
            }

        /**
         * Each read builds a new list of 100 entries, "1粒" through "100粒", so index i maps to a
         * dose of i + 1.
         */
        val doseOptions: List<String>
            get() {
                val mList: MutableList<String> = ArrayList()
                for (i in 1..100) {
                    mList.add("${i}粒")
                }
                return mList
            }

        /**
         * Each read builds a new list of 24 entries, "1次" through "24次", so index i maps to i + 1
         * times.
         */
        val timesOptions: List<String>
            get() {
                val mList: MutableList<String> = ArrayList()
                for (i in 1..24) {
                    mList.add("${i}次")
                }
                return mList
            }
    }
}
