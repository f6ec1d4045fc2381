/*
 * Shows the signed-in user's nickname, gender, birth date, height and weight in picker rows, lets
 * the user change them, and then opens the questionnaire web page. initData loads the stored user
 * into both the fields and the rows, so the fields act as a baseline for the next button's
 * comparison. If nothing changed, the button navigates straight on; otherwise a confirmation
 * dialog calls viewModel.saveUserInfo. The observer from initObserver then reacts to the save
 * state, and on success it broadcasts events and navigates the same way. initObserver runs before
 * initData and before the click handler is set, so a save result always has an observer.
 */
package com.welsanex.lepucare.mvvm.ui

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.gyf.barlibrary.ImmersionBar
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.ui.activity.UserInfoActivity
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.getGenderOptions
import com.welsanex.lepucare.mvvm.view.PlanItemView
import com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.duoek.dialog.DialogHelper
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_primary_user_info.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/app/PrimaryUserInfoActivity")
@AndroidEntryPoint
class PrimaryUserInfoActivity : Hilt_PrimaryUserInfoActivity() {
    /**
     * Values loaded by initData from the stored user; they are compared against what the rows show
     * when next is pressed.
     */
    val viewModel by viewModels<UserInfoViewModel>()
    var nickName = ""
    var mDate = ""
    var mHeight = 0
    var mWeight = 0f
    var mGender = ""

    @Inject
    lateinit var gson: Gson
    override fun getLayoutId(): Int = R.layout.activity_primary_user_info
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        initView()
        initObserver()
        initData()
        // The locals below shadow the baseline fields of the same names, so `this.` selects the
        // loaded value and the bare name the shown one.
        next_evaluation_btn.setOnClickListener {
            val mNickName = configuration_name_piv.planDetailItemEt
            val mGender = select_gender_piv.detailData
            val mDate = select_birthday_piv.detailData
            val mHeight = select_height_piv.detailData.toInt()
            val mWight = select_weight_piv.detailData.toFloat()
            LogUtils.i("nickName:$nickName mData:${this.mDate} mHeight:${this.mHeight} mWight:$mWeight mGender:${this.mGender}")
            LogUtils.i("nickName:$mNickName mData:$mDate mHeight:$mHeight mWight:$mWeight mGender:${this.mGender}")
            // A stored height or weight that failed to parse in initData shows as 0 or 0.0, so the
            // user must pick a value before continuing.
            if (mHeight == 0) {
                ToastHelper.showMessage("请选择身高")
                return@setOnClickListener
            } else if (mWight == 0f) {
                ToastHelper.showMessage("请选择体重")
                return@setOnClickListener
            }
            // Nothing changed: go straight to the questionnaire without saving
            if (nickName == mNickName && this.mDate == mDate && this.mHeight == mHeight && mWeight == mWight && this.mGender == mGender) {
                // The questionnaire URL is built from the user id, the fixed "-1" also used as
                // FamilyID below, and the login token.
                ARouter.getInstance().build("/app/WebNewActivity")
                    .withBoolean("isQuestion", true)
                    .withString(
                        "url",
                        Const.getQcUrl(
                            LoginUtil.getUserId(),
                            "-1",
                            LoginUtil.getLoginToken()
                        )
                    )
                    .navigation(this)
                finish()
            } else {
                // FamilyID "-1" is used here for the primary user, matching the "-1" passed to
                // getQcUrl.
                val bodyFatUserBean = BodyFatUserBean()
                bodyFatUserBean.UserID = LoginUtil.getUser().UserID
                bodyFatUserBean.FamilyID = "-1"
                bodyFatUserBean.memberName = mNickName
                bodyFatUserBean.Weight = mWight.toString()
                bodyFatUserBean.Height = mHeight.toString()
                bodyFatUserBean.DateBirth = mDate
                // Any gender text other than the male option is saved as "2", the reverse of initData where
                // any Gender other than "1" shows the female option.
                bodyFatUserBean.Sex = if (mGender == getString(R.string.male)) "1" else "2"
                LogUtils.i(bodyFatUserBean.toString())
                confirmInfoChange(bodyFatUserBean)
            }

        }
    }

    /**
     * Saving only starts from btn_ok; the outcome arrives through saveUserInfoState, not through a
     * return value.
     */
    private fun confirmInfoChange(bean: BodyFatUserBean) {
        // The variable is declared before assignment so the i_know listener can refer to the
        // finished dialog when it runs later.
        var dialog: Dialog? = null
        dialog = DialogHelper.newInstance(this, R.layout.dialog_confirm_info_change)
            .setText(R.id.tv_content, R.string.autoSetWeightCaution)
            .setDialogCancelable(true)
            .setGravity(Gravity.CENTER)
            .setOnClickListener(R.id.btn_ok) {
                viewModel.saveUserInfo(bean)
            }
            .setOnClickListener(R.id.i_know) {
                dialog?.dismiss()
            }
            .createDialog(null, this)
        dialog?.show()
    }

    private fun initData() {
        val user = LoginUtil.getUser()
        nickName = user.NickName
        mGender = if (user.Gender == "1") getString(R.string.male) else getString(R.string.female)
        // A missing birth date falls back to "1990-01-01"; longer values are cut to the date part,
        // e.g. "1990-01-01 00:00:00" becomes "1990-01-01".
        mDate = if (TextUtils.isEmpty(user.DateBirth)) "1990-01-01" else user.DateBirth
        if (mDate.length > 10) {
            mDate = mDate.substring(0, 10)
        }
        // A non-numeric stored height becomes 0, which the next button then rejects.
        mHeight = try {
            user.Height.toInt()
        } catch (e: Exception) {
            0
        }
        mWeight = try {
            user.Weight.toFloat()
        } catch (e: Exception) {
            0f
        }
        configuration_name_piv.planDetailItemEt = nickName
        select_gender_piv.detailData = mGender
        select_height_piv.detailData = mHeight.toString()
        // Float.toString always includes a decimal point, e.g. 65.5f gives "65.5" and 0f gives
        // "0.0"; the weight picker below splits on that point.
        select_weight_piv.detailData = mWeight.toString()
        select_birthday_piv.detailData = mDate

        select_gender_piv.setOnClickListener {
            val options1Items = getGenderOptions(this)
            val pvOptions = OptionsPickerBuilder(
                this
            ) { options1, _, _, _ ->
                select_gender_piv.detailData = options1Items[options1]
            }
                .setOptionsSelectChangeListener { _, _, _ -> }
                .build<String>()
            // The gender wheel always opens on the first option rather than the one currently
            // shown.
            pvOptions.setSelectOptions(0, 0, 0)
            pvOptions.setNPicker(options1Items, null, null)
            pvOptions.show()
        }

        select_birthday_piv.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The picker starts from the loaded birth date in mDate, not from a date picked
            // earlier in this screen.
            if (StringUtils.isEmpty(mDate)) {
                calendar.time = Date()
            } else {
                calendar.time =
                    TimeUtils.string2Date(mDate, CustomUtils.getDateFormat("yyyy-MM-dd"))
            }
            val pickerView = TimePickerBuilder(
                this
            ) { date, _: View? ->
                val time = TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
                select_birthday_piv.detailData = time
            }
                .setDate(calendar).build()
            pickerView.show()
        }

        select_height_piv.setOnClickListener {
            val options1Items = UserInfoActivity.heightList
            val pvOptions = OptionsPickerBuilder(
                this
            ) { options1, _, _, _ ->
                var height = 0
                try {
                    // Items carry a two-character unit suffix
                    val heightStr = options1Items[options1] as String
                    // If the text cannot be parsed, height stays 0, which the next button treats
                    // as not chosen.
                    height = heightStr.substring(0, heightStr.length - 2).toInt()
                } catch (e: java.lang.Exception) {
                }
                select_height_piv.detailData = height.toString()
            }
                .setOptionsSelectChangeListener { _, _, _ -> }
                .build<String>()
            pvOptions.setNPicker(options1Items, null, null)
            // Preselects the wheel entry whose number matches the shown height; with no match it
            // opens on index 0, and with several matches the last one wins.
            var position = 0
            for (i in options1Items.indices) {
                val item = options1Items[i] as String
                val heightStr = item.substring(0, item.length - 2)
                if (TextUtils.equals(heightStr, select_height_piv.detailData)) {
                    position = i
                }
            }
            pvOptions.setSelectOptions(position, 0, 0)
            pvOptions.show()
        }

        select_weight_piv.setOnClickListener {
            val options1Items = UserInfoActivity.integerList
            val option2Items = UserInfoActivity.floatList
            val option3Items = UserInfoActivity.kgList
            val pvOptions = OptionsPickerBuilder(
                this
            ) { options1, option2, _, _ ->
                var weight = 0f
                try {
                    // The weight is the integer wheel's text joined to the fraction wheel's text,
                    // e.g. "65" + ".5" gives "65.5"; the third wheel is only shown and never read.
                    val weightInt = options1Items[options1] as String
                    val weightFloat = option2Items[option2] as String
                    val weightStr = weightInt + weightFloat
                    weight = weightStr.toFloat()
                } catch (e: java.lang.Exception) {
                }
                select_weight_piv.detailData = weight.toString()
            }
                .setOptionsSelectChangeListener { _, _, _ -> }
                .build<String>()
            pvOptions.setNPicker(options1Items, option2Items, option3Items)
            // Split the shown weight at the decimal point to preselect both wheels
            val weightStr = select_weight_piv.detailData.toString()
            val intIndex = weightStr.indexOf(".")
            // For "65.5" the point is at index 2, so the integer part is "65" and the fraction is
            // ".5", including the point, to match the fraction wheel's items.
            val weightInt = weightStr.substring(0, intIndex)
            val weightFloat = weightStr.substring(intIndex)
            var intPosition = 0
            for (i in options1Items.indices) {
                if (TextUtils.equals(options1Items[i] as String, weightInt)) {
                    intPosition = i
                }
            }
            var floatPosition = 0
            for (i in option2Items.indices) {
                if (TextUtils.equals(option2Items[i] as String, weightFloat)) {
                    floatPosition = i
                }
            }
            pvOptions.setSelectOptions(intPosition, floatPosition, 0)
            pvOptions.show()
        }
    }

    private fun initObserver() {
        // Each state update toggles the loading view, shows any error, and handles success only
        // when data is present.
        viewModel.saveUserInfoState.observe(this) {
            if (it.isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
            it.throwable?.let {
                HttpError.showError(it, this)
            }
            it.data?.let {
                ToastHelper.showToast(R.string.home_save_ok)
                // Writes the user object from LoginUtil.getUser() back to storage before the
                // events are posted.
                LoginUtil.saveUser(this, LoginUtil.getUser())
                EventBus.getDefault().post(Event("changeFamilyMemberInfo"))
                // Posted as sticky so a subscriber that registers after this screen closes still
                // receives the request to sync the user list.
                EventBus.getDefault().postSticky(Event("bp2p_sync_user_list"))
                ARouter.getInstance().build("/app/WebNewActivity")
                    .withBoolean("isQuestion", true)
                    .withString(
                        "url",
                        Const.getQcUrl(
                            LoginUtil.getUserId(),
                            "-1",
                            LoginUtil.getLoginToken()
                        )
                    )
                    .navigation(this)
                // Closes this screen after navigating, matching the unchanged path in the next
                // button.
                finish()
            }
        }
    }

    private fun initView() {
        iv_toolbar_back.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar set up in onCreate.
        ImmersionBar.with(this).destroy()
    }
}
