/*
 * Shows and edits one family member's profile, keyed by familyMemberId. onCreate first shows the
 * locally cached record from MemberUtil, then asks the view model for the server copy, which
 * showMemberInfo writes over the screen. Dialogs and pickers write the numeric fields mDate,
 * mHeight, mWeight and mGender, while name and phone live only in their TextViews; save validates
 * these and hands a BodyFatUserBean to the view model. Observers registered in initObserver react
 * to load, save and delete results by showing errors, posting EventBus events so other screens
 * refresh, and closing the screen.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.ui.activity.UserInfoActivity
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.getGenderOptions
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.view.SelectPicDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * 描述：成员档案（新增/编辑/删除），"-1" 为账号本人，空 id 为新增成员
 */
@AndroidEntryPoint
class UserInfoMangerActivity : Hilt_UserInfoMangerActivity() {

    /**
     * Supplies the three state streams observed in initObserver: member load, save and delete.
     */
    val viewModel by viewModels<UserInfoViewModel>()

    /**
     * Empty for a new member; otherwise sent as FamilyID on save and used for delete, the QR code,
     * the questionnaire and medication links.
     */
    var familyMemberId = ""
    /**
     * Entry source from action(), 1 by default; kept across recreation through
     * onSaveInstanceState.
     */
    var type = 1
    /**
     * Birth date as yyyy-MM-dd; stays empty until loaded or picked, and an empty value blocks
     * save.
     */
    var mDate = ""
    /**
     * Whole-number height; 0 means unset and blocks save.
     */
    var mHeight = 0
    /**
     * 0f means unset and blocks save.
     */
    var mWeight = 0f
    /**
     * 1 is male and 2 is female; any other value counts as unset.
     */
    var mGender = 0
    /**
     * Path of a newly picked photo, empty until one is chosen; sent as headImg on save and stops a
     * later server load from replacing the shown avatar.
     */
    var currentHeadImg = ""
    /**
     * Last record from the server; supplies avatar and uuid for the QR screen and defaultStatus on
     * save, and stays null until the load returns.
     */
    var memberInfo: FatMemberAllListBean? = null

    override fun getLayoutId(): Int = R.layout.activity_user_info_manger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.me_body_fat_user_information)
        // Saved state uses the key "familyId" while the launch intent uses "FamilyID"; after
        // recreation the saved value wins.
        familyMemberId = savedInstanceState?.getString("familyId") ?: (intent.getStringExtra("FamilyID") ?: "")
        type = savedInstanceState?.getInt("type") ?: intent.getIntExtra("type", 1)
        // Neither a new member nor the account itself can be deleted here.
        findViewById<View>(R.id.tv_delete).visibility =
            if (StringUtils.isEmpty(familyMemberId) || "-1" == familyMemberId) View.GONE else View.VISIBLE
        // The QR entry is shown for any existing member, including the account itself, but not
        // while adding one.
        findViewById<View>(R.id.go_to_qr_iv).visibility =
            if (StringUtils.isEmpty(familyMemberId)) View.GONE else View.VISIBLE
        // Observers are attached before getUserInfo is requested so its result reaches
        // showMemberInfo.
        initObserver()
        if (!StringUtils.isEmpty(familyMemberId)) {
            // The cached record fills the screen at once; the server reply then overwrites it
            // through showMemberInfo.
            MemberUtil.findMemberById(familyMemberId)?.let { showMember(it) }
            viewModel.getUserInfo(familyMemberId)
        }
    }

    private fun initObserver() {
        // An error and data are checked separately, so a state carrying both shows the error and
        // still fills the screen.
        observe(viewModel.userInfoState) {
            it.throwable?.let { e -> HttpError.showError(e, this) }
            it.any?.let { bean -> showMemberInfo(bean) }
        }
        // On success the screen toasts, posts a plain event and a sticky one, so a subscriber
        // registered later still receives the user-list sync, and then closes.
        observe(viewModel.saveUserInfoState) {
            if (it.isLoading) showLoading() else hideLoading()
            it.throwable?.let { e -> HttpError.showError(e, this) }
            if (it.data != null) {
                CustomUtils.showToastRes(R.string.me_member_save_success)
                EventBus.getDefault().post(Event("changeFamilyMemberInfo"))
                EventBus.getDefault().postSticky(Event("bp2p_sync_user_list"))
                finish()
            }
        }
        // After a delete, three events tell the body-fat, ECG and member screens to reload before
        // this screen closes.
        observe(viewModel.userDeleteState) {
            it.throwable?.let { e -> HttpError.showError(e, this) }
            if (it.data != null) {
                EventBus.getDefault().post(Event("refreshMainFatModuleData"))
                EventBus.getDefault().post(Event("refreshMainECGData"))
                EventBus.getDefault().post(Event("deleteFamilyMember"))
                finish()
            }
        }
    }

    private fun showMember(bean: BodyFatUserBean) {
        // Keeps only the date part, e.g. "1990-05-12 00:00:00" becomes "1990-05-12"; strings of 10
        // characters or fewer pass through and null gives "".
        mDate = bean.DateBirth?.let { if (it.length > 10) it.substring(0, 10) else it } ?: ""
        // The numeric fields drive pickers and validation, while the text views show the bean's
        // own Height and Weight strings, so the two can differ until a picker is used.
        mHeight = bean.fatScaleHeight
        mWeight = bean.fatScaleWeight
        mGender = bean.originSex
        findViewById<TextView>(R.id.tv_name).text = bean.memberName
        findViewById<TextView>(R.id.tv_birth).text = mDate
        findViewById<TextView>(R.id.tv_height).text = bean.Height ?: ""
        findViewById<TextView>(R.id.tv_weight).text = bean.Weight ?: ""
        findViewById<TextView>(R.id.et_phone).text = bean.mobilePhone ?: ""
        showGender()
        showHead(bean.FileUrl)
    }

    private fun showMemberInfo(bean: FatMemberAllListBean) {
        memberInfo = bean
        mDate = bean.birth?.let { if (it.length > 10) it.substring(0, 10) else it } ?: ""
        // The height string is parsed as a float and truncated, e.g. "170.6" gives 170; a missing
        // or unparsable value gives 0, which save rejects.
        mHeight = bean.height?.toFloatOrNull()?.toInt() ?: 0
        mWeight = bean.weight?.toFloatOrNull() ?: 0f
        mGender = bean.gender
        // The nickname is preferred; the name is shown only when the nickname is null.
        findViewById<TextView>(R.id.tv_name).text = bean.nickName ?: bean.name
        findViewById<TextView>(R.id.tv_birth).text = mDate
        findViewById<TextView>(R.id.tv_height).text = bean.height ?: ""
        findViewById<TextView>(R.id.tv_weight).text = bean.weight ?: ""
        findViewById<TextView>(R.id.et_phone).text = bean.phone ?: ""
        findViewById<TextView>(R.id.et_medical).text = bean.medicalHistory
        findViewById<TextView>(R.id.et_medication_taking_records).text = bean.medicalRecord
        showGender()
        // A photo picked before the load returns stays on screen instead of the server avatar.
        if (currentHeadImg.isEmpty()) showHead(bean.avatar)
    }

    private fun showGender() {
        // Any value other than 1 or 2 leaves the field blank, and save then asks for one.
        findViewById<TextView>(R.id.tv_gender).text = when (mGender) {
            1 -> getString(R.string.me_member_sex_male)
            2 -> getString(R.string.me_member_sex_female)
            else -> ""
        }
    }

    /**
     * A null or empty url shows the default head; anything else, a remote url or a local picked
     * path, is loaded by Glide and cropped to a circle.
     */
    private fun showHead(url: String?) {
        val head = findViewById<ImageView>(R.id.edit_head_img)
        if (StringUtils.isEmpty(url)) {
            head.setImageResource(R.mipmap.ic_head_default)
        } else {
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(head)
        }
    }

    /**
     * Every view bound in UserInfoMangerActivity_ViewBinding lands here.
     */
    fun OnClick(v: View) {
        // A repeated click on the same view, as judged by AntiShakeUtil, is dropped.
        if (AntiShakeUtil.isRepeatedClick(v)) return
        when (v.id) {
            R.id.id_0244 -> finish()
            R.id.tv_name -> editText(R.id.tv_name, getString(R.string.me_please_enter_your_name))
            R.id.et_phone -> editText(R.id.et_phone, "")
            R.id.tv_gender -> pickGender()
            R.id.tv_birth -> pickBirth()
            R.id.tv_height -> pickHeight()
            R.id.tv_weight -> pickWeight()
            // Only the first selected item's compressed path is kept; an empty result or a cancel
            // leaves the avatar as it was.
            R.id.fl_edit_head_img -> SelectPicDialog(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        currentHeadImg = result[0].compressPath
                        showHead(currentHeadImg)
                    }
                }

                override fun onCancel() {}
            }).show()
            R.id.tv_user_save -> save()
            R.id.tv_delete -> delete()
            // Avatar and uuid come from memberInfo and are null before the server load returns;
            // the name is the text field's current, possibly unsaved, value.
            R.id.go_to_qr_iv -> ARouter.getInstance().build("/app/MemberQrCodeActivity")
                .withString("avatar", memberInfo?.avatar)
                .withString("name", findViewById<TextView>(R.id.tv_name).text.toString())
                .withString("uuid", memberInfo?.uuid)
                .navigation(this)
            // The medical history is kept in the member's health questionnaire.
            R.id.et_medical -> ARouter.getInstance().build("/app/WebNewActivity")
                .withBoolean("isQuestion", true)
                .withString("url", Const.getQcUrl(LoginUtil.getUserId(), familyMemberId, LoginUtil.getLoginToken()))
                .navigation(this)
            // A familyMemberId that is not a number, including an empty one, is passed as -1.
            R.id.et_medication_taking_records -> ARouter.getInstance()
                .build("/app/MedicationTakingRecordsActivity")
                .withInt("memberId", familyMemberId.toIntOrNull() ?: -1)
                .navigation(this)
        }
    }

    /**
     * Opens an input dialog prefilled with the view's text; the confirmed input is trimmed and
     * written back to the view, which save later reads.
     */
    private fun editText(id: Int, hint: String) {
        val view = findViewById<TextView>(id)
        MaterialDialog.Builder(this)
            .input(hint, view.text) { _, input -> view.text = input.toString().trim() }
            .positiveText("确定")
            .show()
    }

    /**
     * Preselects the female row only when mGender is 2; any other value starts on the first row.
     */
    private fun pickGender() {
        val items = getGenderOptions(this)
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            // The options list male first, female second, matching the stored values 1 and 2.
            mGender = options1 + 1
            showGender()
        }.build<String>()
        pvOptions.setNPicker(items, null, null)
        pvOptions.setSelectOptions(if (mGender == 2) 1 else 0, 0, 0)
        pvOptions.show()
    }

    /**
     * The picker starts at the stored birth date, or today when none is set; the chosen date is
     * written back in the same yyyy-MM-dd form that save sends.
     */
    private fun pickBirth() {
        val calendar = Calendar.getInstance()
        calendar.time = if (StringUtils.isEmpty(mDate)) Date()
        else TimeUtils.string2Date(mDate, CustomUtils.getDateFormat("yyyy-MM-dd"))
        TimePickerBuilder(this) { date, _: View? ->
            mDate = TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
            findViewById<TextView>(R.id.tv_birth).text = mDate
        }.setDate(calendar).build().show()
    }

    /**
     * Preselects the row whose text without its suffix equals mHeight, e.g. 170 matches "170cm";
     * with no match, as for an unset 0, the first row is used.
     */
    private fun pickHeight() {
        val items = UserInfoActivity.heightList
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            // Items carry a two-character unit suffix, e.g. "170cm".
            val item = items[options1]
            // Drops the two-character suffix, e.g. "170cm" becomes 170; text that still isn't a
            // number gives 0.
            mHeight = item.substring(0, item.length - 2).toIntOrNull() ?: 0
            findViewById<TextView>(R.id.tv_height).text = mHeight.toString()
        }.build<String>()
        pvOptions.setNPicker(items, null, null)
        val position = items.indexOfFirst { TextUtils.equals(it.substring(0, it.length - 2), mHeight.toString()) }
        pvOptions.setSelectOptions(if (position < 0) 0 else position, 0, 0)
        pvOptions.show()
    }

    /**
     * Three wheels: whole part, decimal part with its leading dot, and unit.
     */
    private fun pickWeight() {
        val ints = UserInfoActivity.integerList
        val floats = UserInfoActivity.floatList
        val pvOptions = OptionsPickerBuilder(this) { options1, option2, _, _ ->
            // "65" + ".5" -> 65.5; the unit wheel is ignored.
            mWeight = (ints[options1] + floats[option2]).toFloatOrNull() ?: 0f
            findViewById<TextView>(R.id.tv_weight).text = mWeight.toString()
        }.build<String>()
        pvOptions.setNPicker(ints, floats, UserInfoActivity.kgList)
        // Float.toString keeps a dot in ordinary values, so 65.5f gives "65.5", split into "65"
        // and ".5" to find each wheel's row; 0f gives "0" and ".0", and any part not found falls
        // back to row 0.
        val weightStr = mWeight.toString()
        val dot = weightStr.indexOf(".")
        val intPos = ints.indexOf(weightStr.substring(0, dot))
        val floatPos = floats.indexOf(weightStr.substring(dot))
        pvOptions.setSelectOptions(if (intPos < 0) 0 else intPos, if (floatPos < 0) 0 else floatPos, 0)
        pvOptions.show()
    }

    /**
     * Checks run in order and the first failure shows its toast and stops: name, gender, height,
     * weight, then birth date.
     */
    private fun save() {
        val memberName = findViewById<TextView>(R.id.tv_name).text.toString().trim()
        when {
            StringUtils.isEmpty(memberName) -> CustomUtils.showToastRes(R.string.me_please_enter_your_name)
            mGender != 1 && mGender != 2 -> CustomUtils.showToastRes(R.string.me_member_sex_tip)
            mHeight == 0 -> CustomUtils.showToastRes(R.string.me_member_height_tip)
            mWeight == 0f -> CustomUtils.showToastRes(R.string.settings_weight_tip)
            StringUtils.isEmpty(mDate) -> CustomUtils.showToastRes(R.string.me_member_birthday_tip)
            else -> {
                // For a new member FamilyID is empty; the name and phone are read from their text
                // views.
                val bean = BodyFatUserBean()
                bean.UserID = LoginUtil.getUserId()
                bean.FamilyID = familyMemberId
                bean.memberName = memberName
                bean.Sex = mGender.toString()
                bean.DateBirth = mDate
                bean.Height = mHeight.toString()
                bean.Weight = mWeight.toString()
                bean.mobilePhone = findViewById<TextView>(R.id.et_phone).text.toString().trim()
                // Empty when no new photo was picked during this visit.
                bean.headImg = currentHeadImg
                // Keeps the server's default flag, or "0" when no server record has loaded.
                bean.defaultStatus = memberInfo?.defaultStatus ?: "0"
                viewModel.saveUserInfo(bean)
            }
        }
    }

    private fun delete() {
        // The logged-in user's own record can never be deleted from here.
        if ("-1" == familyMemberId || LoginUtil.getUserId() == familyMemberId) {
            CustomUtils.showToastRes(R.string.toast_user_can_not_be_delete)
            return
        }
        // The delete request is sent only after the positive button; the negative button just
        // closes the dialog.
        MaterialDialog.Builder(this)
            .content("确认删除成员 " + findViewById<TextView>(R.id.tv_name).text + " ？")
            .positiveText("确认")
            .negativeText("取消")
            .onPositive { dialog, _ ->
                dialog.dismiss()
                viewModel.deleteUser(this, familyMemberId)
            }
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * These keys are the ones onCreate reads back, distinct from the launch extra "FamilyID".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("familyId", familyMemberId)
        outState.putInt("type", type)
    }

    companion object {
        /**
         * Opens the profile of [member]: a family id ("" adds a member, "-1" is the account
         * itself), a numeric id, or a BodyFatUserBean. [type] 1 comes from the member lists,
         * 2 from screens that need a complete profile first.
         */
        @JvmStatic
        fun action(member: Any?, type: Int) {
            // Any other value is turned into its string form, e.g. 12 gives "12"; a
            // BodyFatUserBean with a null FamilyID gives "", which opens the screen to add a
            // member.
            val familyId = when (member) {
                null -> ""
                is BodyFatUserBean -> member.FamilyID ?: ""
                else -> member.toString()
            }
            val extras = Bundle()
            extras.putString("FamilyID", familyId)
            extras.putInt("type", type)
            // The extras keys "FamilyID" and "type" are the ones onCreate reads when there is no
            // saved state.
            ActivityUtils.startActivity(extras, UserInfoMangerActivity::class.java)
        }

        /**
         * String-typed shortcut that forwards to action unchanged.
         */
        @JvmStatic
        fun navigate(familyId: String, type: Int) = action(familyId, type)
    }
}
