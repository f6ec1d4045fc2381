/*
 * Lets the user set a due date, either by picking it directly or by picking the last period date
 * and adding 279 days, then submits it through the presenter. Both picker callbacks and both
 * buttons share mBirthday and mWomenDay, and a pick enables the button that acts on it. When
 * updateSuccess is called, the date is cached in the "fhr_birthday" preferences under
 * "loginUserId_memberId" and the screen closes. Leaving while mBirthday is set asks for
 * confirmation first.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.SPUtils
import com.jess.arms.di.component.AppComponent
import com.welsanex.db.R
import com.welsanex.lepucare.di.component.DaggerBirthdaySetComponent
import com.welsanex.lepucare.di.module.BirthdaySetModule
import com.welsanex.lepucare.mvp.contract.BirthdaySetContract
import com.welsanex.lepucare.mvp.presenter.BirthdaySetPresenter
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.Utils
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import me.jessyan.armscomponent.commonres.app.BaseActivity
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper
import org.apache.commons.lang3.time.DateFormatUtils

@Route(path = "/app/BirthdaySettingActivity")
class BirthdaySettingActivity : BaseActivity<BirthdaySetPresenter>(), BirthdaySetContract.View {
    private lateinit var mTvBirthday: TextView
    private lateinit var mTvWomenDay: TextView
    private lateinit var mBtnBirthConfirm: Button
    private lateinit var mBtnCalculate: Button
    private lateinit var mBack: ImageView

    /**
     * Last period date from the second picker; it stays null until the user picks one, and the
     * calculate button relies on that.
     */
    private var mWomenDay: Date? = null
    /**
     * Due date from a direct pick or from the calculation; it is never loaded from the cached
     * string, so a cached date alone does not trigger the leave confirmation.
     */
    private var mBirthday: Date? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_birthday_setting
    }

    /**
     * Views must be bound by initView() before initData() touches them, since the fields are
     * lateinit.
     */
    override fun initData(savedInstanceState: Bundle?) {
        WindowHelper.setStatusBarColor(this, R.color.colorf2f2f2)
        WindowHelper.setStatusBarLightMode(window, false)
        initView()
        initData()
    }

    private fun initData() {
        // The key joins the login user id and the saved member id with "_", the same key
        // updateSuccess writes.
        val birthday = SPUtils.getInstance("fhr_birthday")
                .getString(LoginUtil.getUserId() + "_" + MemberUtil.getSavedUserId())

        if(TextUtils.isEmpty(birthday)){
            confirmActive(false)
        } else if(birthday.split("-").size == 3){
            mTvBirthday.text = birthday
            mTvBirthday.setTextColor(getColor(R.color.color242A38))
        } else{
            return
        }

        // Both buttons start disabled even when a cached date is shown; they are enabled only by a
        // new pick.
        confirmActive(false)
        calculateActive(false)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerBirthdaySetComponent
                .builder()
                .appComponent(appComponent)
                .birthdaySetModule(BirthdaySetModule(this))
                .build()
                .inject(this)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun killMyself() {

    }

    /**
     * Called by the presenter after a submit; the date string is the same key's value that
     * initData reads back on the next visit.
     */
    override fun updateSuccess(date: String) {
        SPUtils.getInstance("fhr_birthday")
                .put(LoginUtil.getUserId() + "_" + MemberUtil.getSavedUserId(), date)
        ToastHelper.show("保存成功")
        finish()
    }

    /**
     * Activated drives the visual state and clickable blocks taps, so the two always change
     * together.
     */
    private fun calculateActive(active: Boolean) {
        mBtnCalculate.isActivated = active
        mBtnCalculate.isClickable = active
    }

    override fun onBackPressed() {
        checkBack()
    }

    private fun checkBack() {
        // A dialog is shown only when a due date has been chosen in this visit; its confirm button
        // finishes the screen, and otherwise builder is null.
        val builder =
            if (mBirthday != null) {
                MaterialDialog.Builder(this)
                    .content("当前填写的预产期未保存，是否确定要返回？")
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(
                        MaterialDialog.SingleButtonCallback { dialog, _ ->
                            dialog.dismiss()
                            finish()
                        }).onNegative(
                        MaterialDialog.SingleButtonCallback { dialog, _ ->
                            dialog.dismiss()
                        }).show()
            } else null

        // With no chosen due date the screen closes at once, with no dialog.
        if (builder == null) finish()
    }

    private fun confirmActive(active: Boolean) {
        mBtnBirthConfirm.isActivated = active
        mBtnBirthConfirm.isClickable = active
    }

    private fun initView() {
        mTvBirthday = findViewById(R.id.tv_birthday)
        mTvWomenDay = findViewById(R.id.tv_women_day)
        mBtnBirthConfirm = findViewById(R.id.btn_birthday_confirm)
        mBtnCalculate = findViewById(R.id.btn_calculate)
        mBack = findViewById(R.id.iv_fhr_birthday_back)

        mBack.setOnClickListener { checkBack() }
        // The due-date picker is limited to the range from today at midnight to 279 days later.
        mTvBirthday.setOnClickListener {
            val pvTime = TimePickerBuilder(
                this,
                OnTimeSelectListener { date, _ ->
                    mBirthday = date
                    mTvBirthday.text = DateFormatUtils.format(date, "yyyy-MM-dd")
                    mTvBirthday.setTextColor(getColor(R.color.color242A38))
                    confirmActive(true)
                })
                .setRangDate(mWomenDayRangCalendar(true), mWomenDayRangCalendar(false))
                .build()

            val instance = Calendar.getInstance()
            // The picker reopens on the previous choice if there is one, else on the current time.
            if (mBirthday != null) instance.time = mBirthday
            pvTime.setDate(instance)
            pvTime.show()
        }

        mTvWomenDay.setOnClickListener {
            val pvTime = TimePickerBuilder(this,
                OnTimeSelectListener { date, _ ->
                    mWomenDay = date
                    // Month is zero-based in Calendar, hence the +1; day and month are zero-padded
                    // to match the "yyyy-MM-dd" form.
                    val instance = Calendar.getInstance()
                    instance.time = date
                    val textYear = instance.get(Calendar.YEAR)
                    val textMonth = instance.get(Calendar.MONTH) + 1
                    val textDay = instance.get(Calendar.DAY_OF_MONTH)

                    val yearStr = "末次月经"
                    val womenDayStr = "$textYear-${Utils.padZero(textMonth)}-${Utils.padZero(textDay)}"
                    // The label part and the date part get separate colour spans, split at the
                    // label length, so only the date uses the main text colour.
                    val ssWomenDay = SpannableString("$yearStr:$womenDayStr")
                    ssWomenDay.setSpan(
                        ForegroundColorSpan(getColor(R.color.colordBEC2CD)),
                        0, yearStr.length, 0
                    )
                    ssWomenDay.setSpan(
                        ForegroundColorSpan(getColor(R.color.color242A38)),
                        yearStr.length, ssWomenDay.length, 0
                    )

                    mTvWomenDay.text = ssWomenDay
                    calculateActive(true)
                })
                .setRangDate(wClendar(true), wClendar(false))
                .build()

            val instance = Calendar.getInstance()
            if (mWomenDay != null) instance.time = mWomenDay
            pvTime.setDate(instance)
            pvTime.show()
        }

        mBtnBirthConfirm.setOnClickListener { _ ->
            if (mBirthday != null && mPresenter != null) {
                mPresenter!!.submitBirthday(MemberUtil.getSavedUserId()!!.toInt(), mTvBirthday.text.toString())
            } else {
                ToastHelper.show("请输入预产期")
            }
        }
        mBtnCalculate.setOnClickListener { _ ->
            if (mWomenDay != null) {
                // Due date is the last period date plus 279 days
                val calendar = Calendar.getInstance()
                calendar.time = mWomenDay
                // Example: a period picked 10 days ago gives a due date 269 days after today.
                calendar.add(Calendar.DAY_OF_MONTH, 279)
                mTvBirthday.text =
                    DateFormatUtils.format(calendar.timeInMillis, "yyyy-MM-dd")
                // A different colour from a direct pick marks the date as calculated.
                mTvBirthday.setTextColor(getColor(R.color.color3B85ED))
                mBirthday = calendar.time
                confirmActive(true)
            }
        }
    }

    /**
     * Returns today at 00:00:00 for the start bound, or that midnight plus 279 days for the end
     * bound; milliseconds are not reset by set().
     */
    private fun mWomenDayRangCalendar(isStart: Boolean): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0
        )
        var date = calendar.time

        // Only the end bound moves forward; the start bound stays at today, so past due dates
        // cannot be picked.
        if (!isStart) {
            calendar.add(Calendar.DAY_OF_MONTH, 279)
            date = calendar.time
        }

        val rangCalendar = GregorianCalendar()
        rangCalendar.time = date
        return rangCalendar
    }

    /**
     * Mirror of the due-date range: the start bound is today's midnight minus 279 days and the end
     * bound is today's midnight.
     */
    private fun wClendar(isStart: Boolean): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0
        )
        var date = calendar.time
        if (isStart) {
            calendar.add(Calendar.DAY_OF_MONTH, -279)
            date = calendar.time
        }

        val rangCalendar = GregorianCalendar()
        rangCalendar.time = date
        return rangCalendar
    }
}
