/*
 * Provides a screen where the user enters systolic pressure, diastolic pressure and pulse rate,
 * picks a date and a time, and saves them as a new BpmRecord in Realm. Text watchers on the three
 * fields cap each value while typing and call checkComplete, which enables the save action only
 * once all three are filled. On save, checkValid checks the ranges, then an async transaction
 * refuses a second record for the same user and minute, or creates one with the next free id. The
 * two pickers write into the shared mDate, which supplies the measurement time stored on the
 * record.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.util.DateUtil
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.duoek.model.BpmRecord
import com.evvelor.lib.duoek.utils.Constant

import java.util.Calendar
import java.util.Date
import java.util.Locale

import me.jessyan.armscomponent.commonres.app.BaseActivity
import me.jessyan.armscomponent.commonsdk.utils.DateConvert

@Route(path = "/app/AddBpActivity")
class AddBpActivity : BaseActivity<IPresenter>() {

    companion object {
        /**
         * Message of the exception thrown inside the transaction when a duplicate exists; the
         * error callback compares against it to pick the duplicate toast.
         */
        private const val FLAG_ERROR = "error_1"
    }

    /**
     * Input fields for systolic pressure, diastolic pressure and pulse rate, bound in initData;
     * they must be bound before any method reads them.
     */
    lateinit var mSbp: EditText
    lateinit var mDbp: EditText
    lateinit var mPr: EditText

    /**
     * Date and time labels open the pickers, and the save label acts as the toolbar save button.
     */
    lateinit var mTvDate: TextView
    lateinit var mTvTime: TextView
    lateinit var mTvSave: TextView

    /**
     * Optional remark; it is copied to the record only when non-empty.
     */
    lateinit var mRemark: EditText

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_bp
    }

    /**
     * Measurement time shared by both pickers and the save handler; the date picker replaces only
     * year, month and day, and the time picker replaces only hours and minutes, so each keeps the
     * other's part.
     */
    private var mDate: Date = Date().apply { seconds = 0 }

    /**
     * Greys out and disables save while any of the three fields is empty, and enables it once all
     * have text; it runs after every edit of those fields.
     */
    private fun checkComplete() {
        val sbpStr = mSbp.text.toString()
        val dbpStr = mDbp.text.toString()
        val prStr = mPr.text.toString()

        if (TextUtils.isEmpty(sbpStr) || TextUtils.isEmpty(dbpStr) || TextUtils.isEmpty(prStr)) {
            mTvSave.setTextColor(getColor(R.color.color_grey_hint_share))
            mTvSave.setClickable(false)
        } else {
            mTvSave.setTextColor(getColor(R.color.colorPrimary))
            mTvSave.setClickable(true)
        }
    }

    /**
     * Returns false with no toast when a field is empty; otherwise both pressures must lie in
     * 40..220 and the pulse in 30..150. For example, 120/80 with pulse 25 passes the pressure
     * check, then fails the pulse check and shows the pulse-range toast.
     */
    private fun checkValid(): Boolean {
        val sbpStr = mSbp.text.toString()
        val dbpStr = mDbp.text.toString()
        val prStr = mPr.text.toString()

        if (TextUtils.isEmpty(sbpStr) || TextUtils.isEmpty(dbpStr) || TextUtils.isEmpty(prStr)) {
            return false
        } else {
            val sbp = sbpStr.toInt()
            if (sbp !in 40..220 || dbpStr.toInt() !in 40..220) {
                ToastHelper.showToast("收缩压和舒张压不可低于40高于220")
                return false
            }

            val pr = prStr.toInt()
            if (pr !in 30..150) {
                ToastHelper.showToast("脉率不可低于30高于150")
                return false
            }

            return true
        }
    }

    /**
     * 关闭键盘
     */
    fun closeKeyboard() {
        // Only hides the soft keyboard when some view has focus, since the window token comes from
        // that view.
        val view: View? = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    /**
     * Binds views, wires the save, date and time handlers, shows the initial date and time, and
     * attaches hints and watchers to the three number fields.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.view_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_title).setText("手动添加血压")

        mRemark = findViewById(R.id.edit_remark_content)

        mTvSave = findViewById(R.id.tv_toolbar_save)
        mTvDate = findViewById(R.id.tv_add_bp_date)
        mTvTime = findViewById(R.id.tv_add_bp_time)

        mSbp = findViewById(R.id.edit_add_bp_sbp)
        mDbp = findViewById(R.id.edit_add_bp_dbp)
        mSbp = findViewById(R.id.edit_add_bp_sbp)
        mPr = findViewById(R.id.edit_add_bp_pr)


        mTvSave.text = "保存"
        mTvSave.setTextColor(getColor(R.color.color_grey_hint_share))
        mTvSave.setOnClickListener {
            // Invalid or incomplete input ends the click here, before anything touches Realm.
            if (!checkValid()) return@setOnClickListener

            val sbpStr = mSbp.text.toString()
            val dbpStr = mDbp.text.toString()
            val prStr = mPr.text.toString()

            // The pattern stops at minutes, so two records entered in the same minute for the same
            // user get equal strings and the second is treated as a duplicate.
            val measureTimeStr =
                DateConvert.formatDateByPattern(mDate, "yyyy-MM-dd HH:mm")

            val realm44 = Constant.getRealm()
            // Throwing inside this block aborts the transaction and routes the exception to the
            // error callback, so nothing is written for a duplicate.
            realm44.executeTransactionAsync({ realm ->
                val curDevice =
                    realm
                        .where(BpmRecord::class.java)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("lpDeviceType", "999")
                        .equalTo("measureTime", measureTimeStr)
                        .findFirst()

                // A match on user, the "999" device type and minute-level time means this entry
                // already exists.
                if (curDevice != null) {
                    throw RuntimeException(FLAG_ERROR)
                }

                // The new primary key is the current maximum id plus one, or 1 in an empty table;
                // with a maximum of 7 the record gets id 8.
                val maxId = realm.where(BpmRecord::class.java).max("id")
                val mId = if (maxId != null) (maxId.toInt() + 1) else 1
                val upObj = realm.createObject(BpmRecord::class.java, mId)

                upObj.userID =
                    LoginUtil.getUserId()
                upObj.familyID =
                    MemberUtil.getSavedUserId()
                upObj.sys = sbpStr.toInt()
                upObj.dia = dbpStr.toInt()
                upObj.pr = prStr.toInt()
                // The same type value is used by the duplicate query above, so that check only
                // matches records created with this value.
                upObj.lpDeviceType = "999"

                upObj.measureTime =
                    DateConvert.formatDateByPattern(mDate, "yyyy-MM-dd HH:mm")

                upObj.status = 0
                upObj.recordIsDeleted = 0
                upObj.isUploadService = "0"

                val strRemark = mRemark.text.toString()
                if (!TextUtils.isEmpty(strRemark)) {
                    upObj.setRemark(strRemark)
                }

                // update db
                val copyToReal = realm.copyToRealm(upObj)

                LiveEventBus.get<Any>("sync_bp_data").post(true)
            }, {
                // Both callbacks close the Realm instance opened for this transaction before
                // reacting.
                realm44.close()
                LiveEventBus.get<Any>("upload_hJmr_bp_data_comp").post(null)
                ToastHelper.showToast("保存成功")
                finish()
            }, {
                realm44.close()
                // Only a RuntimeException whose message equals FLAG_ERROR shows the duplicate
                // toast; any other exception that is not a RuntimeException shows the generic
                // failure toast.
                when (it) {
                    is RuntimeException -> {
                        if (it.message.equals(FLAG_ERROR))
                            ToastHelper.showToast("请勿重复添加数据")
                    }
                    else -> {
                        ToastHelper.showToast("保存失败")
                    }
                }
            })
        }

        // Registering the click listener makes the view clickable, so save is disabled again here
        // until checkComplete enables it.
        mTvSave.setClickable(false)

        mTvDate.setOnClickListener {
            closeKeyboard()
            val pvTime = TimePickerBuilder(this) { date, v ->
                mTvDate.text = DateUtil.format(date, "yyyy年MM月dd日", Locale.CHINA)
                // Copies only the picked day into mDate and leaves its hours and minutes
                // unchanged.
                mDate.year = date.getYear()
                mDate.month = date.getMonth()
                mDate.date = date.getDate()
            }
                .setRangDate(
                    Calendar.getInstance().apply {
                        // The selectable range starts on January 1 four years before the current
                        // year and ends now. If the current year is N, the earliest date is
                        // January 1 of year N−4.
                        add(Calendar.YEAR, -4)
                        set(Calendar.MONTH, 0)
                        set(Calendar.DAY_OF_MONTH, 1)
                    },
                    Calendar.getInstance()
                )
                .build()

            // Opens the picker on the date currently held in mDate.
            val calendar = Calendar.getInstance()
            calendar.time = mDate
            pvTime.setDate(calendar)
            pvTime.show()
        }

        mTvTime.setOnClickListener {
            closeKeyboard()
            val pvTime = TimePickerBuilder(
                this
            ) { date, v ->
                mTvTime.text = DateUtil.format(date, "HH:mm", Locale.CHINA)
                // Copies only hour and minute into mDate; the type flags on this picker show only
                // the hour and minute columns.
                mDate.hours = date.getHours()
                mDate.minutes = date.getMinutes()
            }
                .setRangDate(
                    Calendar.getInstance(),
                    Calendar.getInstance()
                )
                .setType(
                    booleanArrayOf(
                        false,
                        false,
                        false,
                        true,
                        true,
                        false
                    )
                )
                .build()

            val calendar = Calendar.getInstance()
            calendar.time = mDate
            pvTime.setDate(calendar)
            pvTime.show()
        }

        // Initial labels show the current date and time held in mDate.
        mTvDate.text = DateUtil.format(mDate, "yyyy年MM月dd日", Locale.CHINA)
        mTvTime.text = DateUtil.format(mDate, "HH:mm", Locale.CHINA)

        val ss1 = SpannableString("请输入40-220的数字")
        val ass1 =
            AbsoluteSizeSpan(16, true)
        // The span runs from 0 to 12, the full length of the 12-character hint, so the whole hint
        // is drawn at 16 dip.
        ss1.setSpan(ass1, 0, 12, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mSbp.hint = ss1
        mSbp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the upper bound is enforced while typing: a value over 220 is replaced by
            // "220", and the cursor is placed after its three characters. The setText call runs
            // this watcher again, but 220 is not over the limit, so it stops there. A value below
            // 40 is left for checkValid.
            override fun afterTextChanged(s: Editable?) {
                val ddd = s.toString()
                if (ddd.length > 0) {
                    val intdata = ddd.toInt()
                    if (intdata > 220) {
                        mSbp.setText("220", TextView.BufferType.EDITABLE)
                        mSbp.setSelection(3)
                    }
                }
                // Runs after every edit, including the clamp, so the save state follows the
                // current content.
                checkComplete()
            }
        })

        val ss2 = SpannableString("请输入40-220的数字")
        val ass2 =
            AbsoluteSizeSpan(16, true)
        ss2.setSpan(ass2, 0, 12, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDbp.hint = ss2
        mDbp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val ddd = s.toString()
                if (ddd.length > 0) {
                    val intdata = ddd.toInt()
                    if (intdata > 220) {
                        mDbp.setText("220", TextView.BufferType.EDITABLE)
                        mDbp.setSelection(3)
                    }
                }
                checkComplete()
            }
        })

        val ss3 = SpannableString("请输入30-150的数字")
        val ass3 =
            AbsoluteSizeSpan(16, true)
        ss3.setSpan(ass3, 0, 12, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mPr.hint = ss3
        mPr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val ddd = s.toString()
                if (ddd.length > 0) {
                    val intdata = ddd.toInt()
                    // The pulse field uses the same clamp, with 150 as its upper bound.
                    if (intdata > 150) {
                        mPr.setText("150", TextView.BufferType.EDITABLE)
                        mPr.setSelection(3)
                    }
                }
                checkComplete()
            }
        })

    }
}
