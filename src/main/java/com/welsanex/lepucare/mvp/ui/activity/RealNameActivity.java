/*
 * Runs the real-name verification screen for one family member, found by the "familyID" intent
 * extra. initData shows the member's masked phone, and as an 18-character ID number is typed it
 * fills in the birth date and gender from that ID. Ticking the privacy box enables submit.
 * validateAndSubmit then checks name, ID and phone in order, asks for confirmation when the
 * derived birth date or gender differ from the stored record, and submitInfo sends a BeanRealName
 * to the presenter. On success showRealNameResult saves the verified state into the member record,
 * posts an event and closes the screen.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.brimevia.lib.utils.ToastUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerRealNameComponent;
import com.welsanex.lepucare.mvp.contract.RealNameContract;
import com.welsanex.lepucare.mvp.model.entity.BeanRealName;
import com.welsanex.lepucare.mvp.presenter.RealNamePresenter;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.IdcardValidatorUtils;
import com.welsanex.lepucare.util.LoginUtil;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * ================================================
 * 实名认证
 * ================================================
 */
public class RealNameActivity extends BaseActivity<RealNamePresenter> implements RealNameContract.View {
    /**
     * Member record being verified. It is null when no member matches familyId, in which case
     * initData stops early. showRealNameResult updates and saves it.
     */
    public BodyFatUserBean bodyFatUser;
    /**
     * Gender code read from IdcardValidatorUtils once an 18-character ID is entered; it stays 0
     * until then. It is compared with the stored Sex as a string and sent with the request.
     */
    public int gender;
    /**
     * Birth date taken from the ID number by the text watcher. It is null until an 18-character ID
     * has been entered, and it keeps the last such value if the ID is later shortened.
     */
    public String birthDate;
    /**
     * Raw "familyID" extra. OnClick tests it against "-1" to decide whether tapping the phone
     * field may open phone binding.
     */
    public String familyId;

    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_i_read)
    TextView iReadTv;
    @BindView(R.id.tv_real_people_privacy)
    TextView tvRealPeoplePrivacy;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the view, then
        // injects this activity's injected members.
        DaggerRealNameComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The @BindView fields above refer to views in this layout.
        return R.layout.activity_real_name;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.real_name);

        familyId = getIntent().getStringExtra("familyID");
        bodyFatUser = BodyFatDataParser.findUserBeanByFamilyId(familyId);
        // Submit starts unclickable; only the privacy checkbox listener below makes it clickable.
        tvSubmit.setClickable(false);
        // With no matching member the method stops here. The phone stays empty and neither the
        // checkbox listener nor the ID watcher is attached, so submit stays unclickable.
        if (bodyFatUser == null) return;
        // When the "big_size_model" preference is on, the two privacy-agreement texts are set to
        // 12, which setTextSize(float) reads as sp.
        if(SPUtils.getInstance().getBoolean("big_size_model",false)){
            iReadTv.setTextSize(12f);
            tvRealPeoplePrivacy.setTextSize(12f);
        }

        // Turns a missing phone into "" so the contains("*") checks below never run on null.
        if (TextUtils.isEmpty(bodyFatUser.mobilePhone)) {
            bodyFatUser.mobilePhone = "";
        }
        // Both branches show the same phone text. Only for FamilyID "-1" is the field also made
        // unfocusable and blocked from copy, paste and cursor handles.
        if ("-1".equals(bodyFatUser.FamilyID)) {
            // A phone that already contains "*" is treated as masked and shown as is, so it is
            // never masked twice.
            if (bodyFatUser.mobilePhone.contains("*")) {
                etPhone.setText(bodyFatUser.mobilePhone);
            } else {
                etPhone.setText(maskPhone(bodyFatUser.mobilePhone));
            }
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);

            disableCopyAndPaste(etPhone);
        } else {
            if (bodyFatUser.mobilePhone.contains("*")) {
                etPhone.setText(bodyFatUser.mobilePhone);
            } else {
                etPhone.setText(maskPhone(bodyFatUser.mobilePhone));
            }

        }

        //用户隐私
        cbPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state. Checked turns the submit text green and clickable;
                // unchecked turns it grey and unclickable.
                if (b) {
                    tvSubmit.setTextColor(getColor(R.color.lepuGreen));
                    tvSubmit.setClickable(true);
                } else {
                    tvSubmit.setClickable(false);
                    tvSubmit.setTextColor(getColor(R.color.textColor_grey));
                }
            }
        });


        etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fields fill only at exactly 18 characters. Shorter or longer input leaves
                // the previous birth date, gender and labels unchanged.
                if (s.toString().length() == 18) {
                    birthDate = IdcardValidatorUtils.getBirthdayFromId(s.toString());
                    tvBirth.setText(birthDate);
                    tvBirth.setTextColor(getColor(R.color.color242A38));
                    tvGender.setText(IdcardValidatorUtils.getGenderTextFromId(s.toString()));
                    // Read right after getGenderTextFromId has been called on the same ID text.
                    gender = IdcardValidatorUtils.getParsedGender();
                    tvGender.setTextColor(getColor(R.color.color242A38));
                }
            }
        });
    }

    @OnClick({R.id.et_phone, R.id.tv_submit, R.id.tv_real_people_privacy})
    public void OnClick(View view) {
        switch (view.getId()) {
            // A tap opens the phone-binding screen with request code 0 only when familyId is "-1"
            // and the phone field is empty; otherwise the tap does nothing.
            case R.id.et_phone:
                if ("-1".equals(familyId)) {
                    if (TextUtils.isEmpty(etPhone.getText().toString()))
                        ARouter.getInstance().build("/app/BindPhoneActivity").navigation(this, 0);
                }
                break;
            case R.id.tv_submit:
                validateAndSubmit();
                break;
            case R.id.tv_real_people_privacy:
                // Opens the in-app web page with Const.lawStatementUrl passed as the "url" extra.
                ARouter.getInstance().build("/app/WebActivity").withString("url", Const.lawStatementUrl).navigation(this);
                LogUtils.d("BASE_URL=====https://app.example");
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that ends with RESULT_OK refills the phone from the logged-in user; the
        // request code is not checked.
        if (resultCode == RESULT_OK) {
            etPhone.setText(LoginUtil.getUser().MobilePhone);
        }
    }

    /**
     * Keeps the first three characters and everything from index 7 on, replacing the four in
     * between, so "12345678901" becomes "123****8901". Empty or null input gives "", and input
     * shorter than 3 characters gives "****". With 3 to 6 characters, the prefix and the first
     * "****" are already appended when substring(7) throws, so the catch adds a second "****".
     */
    public String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return "";
        StringBuffer sb = new StringBuffer();
        try {
            sb.append(phone.substring(0, 3)).append("****").append(phone.substring(7));
        } catch (StringIndexOutOfBoundsException e) {
            LogUtils.e("phone====" + phone);
            sb.append("****");
        }

        return sb.toString();
    }

    /**
     * Builds the request from the current screen values: trimmed name, ID and phone, the gender
     * code from the watcher, and the birth date as shown in tvBirth. The member id is FamilyID
     * parsed as an int, so "-1" becomes -1, and a non-numeric value throws NumberFormatException.
     */
    public void submitInfo() {
        BeanRealName realName = new BeanRealName();
        realName.setRealName(etName.getText().toString().trim());
        realName.setGender(gender);
        realName.setIdNumber(etId.getText().toString().trim());
        realName.setMemberId(Integer.valueOf(bodyFatUser.FamilyID));
        realName.setBirthday(tvBirth.getText().toString());
        realName.setMobilePhone(etPhone.getText().toString().trim());
        mPresenter.submitRealName(realName);
    }


    /**
     * 在提交前，进行校验
     */
    public void validateAndSubmit() {
        // Checks run in this order and only the first failure shows a toast: empty name, name
        // containing a listed special character, empty ID, ID rejected by IdcardValidatorUtils,
        // empty phone.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.show(this, R.string.real_name_null);
        }
        //true 代表，有特殊字符。false代表，没有特殊字符。
        else if (inputJudge(etName.getText().toString())) {
            CustomUtils.showToast("只能输入中文、英文以及数字");
        } else if (TextUtils.isEmpty(etId.getText().toString().trim())) {
            ToastUtils.show(this, R.string.id_null);
        } else if (!IdcardValidatorUtils.isValidIdNumber(etId.getText().toString().trim())) {
            ToastUtils.show(this, R.string.id_error);
        } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.show(this, R.string.realname_error_phone_null);
        }
        // 如果提交的数据和之前的匹配，就一次性提交。如果不匹配的话，就需要先进行弹窗提示。
        else if (!birthDate.equals(bodyFatUser.DateBirth) || !bodyFatUser.Sex.equals("" + gender)) {
                // Reached when the ID-derived birth date or gender code differs from the stored
                // DateBirth or Sex. For example, a stored Sex of "1" against gender 0 compares "0"
                // with "1". "是" submits through confirmAndSubmit, while "否" only closes the
                // dialog.
                new MaterialDialog.Builder(RealNameActivity.this)
                    .content(R.string.app_sex_hint)
                    .positiveText("是").onPositive((dialog, which) -> confirmAndSubmit(dialog, which))
                    .negativeText("否").negativeColor(getColor(R.color.colorTheme)).onNegative((dialog, which) -> cancelDialog(dialog, which))
                    .show();
        } else {
            // All checks passed and the data match the stored record, so the info is submitted
            // without a prompt.
            submitInfo();
        }


    }


    /**
     * 弹窗点击了，确定按钮的回调
     */
    private void confirmAndSubmit(MaterialDialog dialog, DialogAction which) {
        submitInfo();
        dialog.dismiss();
    }

    /**
     * 弹窗点击了，取消按钮的回调
     */
    public static void cancelDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Blocks editing tricks on the field in three ways. Long clicks are consumed and turned off,
     * and each touch-down turns off the cursor and selection handles through setInsertionDisabled.
     * The selection action-mode callback also refuses to create a mode, so no copy or paste menu
     * appears. Null input returns at once, and any exception while installing these is printed and
     * ignored.
     */
    public void disableCopyAndPaste(EditText editText) {
        if (editText == null) {
            return;
        }
        try {
            // 禁用长按
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        RealNameActivity.disableInsertionFor(RealNameActivity.this, editText);
                    }
                    // Returning false lets the touch carry on to the field's normal handling after
                    // the handles are switched off.
                    return false;
                }
            });
            // 禁用各种 ActionMode
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning false here aborts the action mode, so the selection menu never
                    // opens.
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁止输入光标
     */
    public static void disableInsertionFor(RealNameActivity activity, EditText editText) {
        // Static bridge that lets the anonymous touch listener call the instance method on the
        // given activity.
        activity.setInsertionDisabled(editText);
    }

    /**
     * Reaches TextView's private Editor through reflection and clears its insertion and selection
     * controller flags, so the field shows no cursor or selection handles. Any failure, such as
     * those fields not existing on the running platform, is caught and printed, and the method
     * returns without further change.
     */
    public final void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {

            ignored.printStackTrace();
        }
    }


    /**
     * 判断是否包含非法字符
     */
    public boolean inputJudge(String content) {
        // Character class of ASCII and full-width punctuation; find() below succeeds if any single
        // one of these occurs anywhere in the input.
        final String stringFilter = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        //模式匹配
        Pattern pattern = Pattern.compile(stringFilter);
        new StringBuilder().append("pattern: ").append(pattern);
        //把我们的输入放到pattern里面匹配
        Matcher matcher = pattern.matcher(content);
        new StringBuilder().append("matcher: ").append(matcher);
        // Example: "Tom!" matches on "!" and returns true, while "Tom2" finds nothing and returns
        // false.
        if (matcher.find()) {
            return true;//含有特殊字符
        } else {
            return false;//没有特殊字符
        }
    }

    @Override
    public void showRealNameResult() {
        // Marks the member verified, copies the shown birth date and gender code into the record
        // and saves it. It then posts "changeFamilyMemberInfo" on EventBus for that event's
        // subscribers before the screen finishes.
        bodyFatUser.isVerified = "1";
        bodyFatUser.DateBirth = tvBirth.getText().toString();
        bodyFatUser.Sex = "" + gender;
        bodyFatUser.save();
        ToastUtils.show(this, "实名认证成功");
        EventBus.getDefault().post(new Event("changeFamilyMemberInfo"));
        finish();
    }
}
