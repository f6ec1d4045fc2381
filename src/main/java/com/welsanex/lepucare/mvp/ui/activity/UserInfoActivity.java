/*
 * Shows the logged-in user's profile for editing and sends the edit to the presenter. initData
 * fills the fields from LoginUtil.getUser. Each tappable field opens a picker that writes its text
 * back into the field. save reads every field into a copy of the user for mPresenter.updateUser,
 * and the outcome arrives in updateSuccess. Gender is held in mGender as a code, while birthday,
 * height and weight live only as their views' text. The static picker lists are unmodifiable and
 * built once, when the class is loaded.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerUserInfoComponent;
import com.welsanex.lepucare.mvp.contract.UserInfoContract;
import com.welsanex.lepucare.mvp.presenter.UserInfoPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonservice.user.bean.User;

/**
 * 个人资料: nickname, gender, birthday, height and weight of the logged-in user.
 * <p>
 * The picker lists are shared with PerfectInfoActivity, PrimaryUserInfoActivity and
 * ResearchParameterConfigurationActivity: heights end in the two-character unit "cm" ("165cm"),
 * weights are a whole-number wheel ("55"), a decimal wheel with its dot (".5") and the unit.
 */
@Route(path = "/app/UserInfoActivity")
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * 201 entries, "50cm" through "250cm".
     */
    public static final List<String> heightList = buildList(50, 250, "cm");
    /**
     * Whole weights 10 to 250 with no unit, so a value's index is the value minus 10.
     */
    public static final List<String> integerList = buildList(10, 250, "");
    /**
     * The tenths wheel; each entry keeps its dot, so whole and tenth concatenate into a number.
     */
    public static final List<String> floatList = Collections.unmodifiableList(
            Arrays.asList(".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9"));
    /**
     * A single-entry third column that only shows the unit.
     */
    public static final List<String> kgList = Collections.singletonList("kg");

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private EditText mEtNickname;
    private TextView mTvGender;
    private TextView mTvBirth;
    private TextView mTvHeight;
    private TextView mTvWeight;

    /** 0 not set, 1 male, 2 female, as User.Gender. */
    private String mGender = "0";

    /**
     * Covers from..to inclusive and is wrapped unmodifiable, so the shared lists cannot be changed
     * by any screen.
     */
    private static List<String> buildList(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return Collections.unmodifiableList(list);
    }

    public static List<String> getHeightList() {
        return heightList;
    }

    public static List<String> getIntegerList() {
        return integerList;
    }

    public static List<String> getFloatList() {
        return floatList;
    }

    public static List<String> getKgList() {
        return kgList;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEtNickname = findViewById(R.id.et_nickname);
        mTvGender = findViewById(R.id.tv_gender);
        mTvBirth = findViewById(R.id.tv_birth);
        mTvHeight = findViewById(R.id.tv_height);
        mTvWeight = findViewById(R.id.tv_weight);
        mTvGender.setOnClickListener(this::selectGender);
        mTvBirth.setOnClickListener(this::selectBirth);
        mTvHeight.setOnClickListener(this::selectHeight);
        mTvWeight.setOnClickListener(this::selectWeight);
        findViewById(R.id.btn_save).setOnClickListener(this::save);

        User user = LoginUtil.getUser();
        mEtNickname.setText(user.NickName);
        // An empty or null gender becomes "0", which genderText shows as an empty string.
        mGender = TextUtils.isEmpty(user.Gender) ? "0" : user.Gender;
        mTvGender.setText(genderText(mGender));
        // Shown as stored; selectBirth parses this text with DATE_FORMAT.
        mTvBirth.setText(user.DateBirth);
        mTvHeight.setText(user.Height);
        mTvWeight.setText(user.Weight);
    }

    private String genderText(String gender) {
        if ("1".equals(gender)) {
            return getString(R.string.male);
        } else if ("2".equals(gender)) {
            return getString(R.string.female);
        }
        return "";
    }

    private void hideKeyboard() {
        // Hides the keyboard only when it is shown, so the picker is not covered by it.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    private void selectGender(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        hideKeyboard();
        List<String> genders = Arrays.asList(getString(R.string.male), getString(R.string.female));
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, view) -> {
            // Index 0 is male ("1"), index 1 female ("2").
            mGender = String.valueOf(options1 + 1);
            mTvGender.setText(genders.get(options1));
        }).build();
        pickerView.setNPicker(genders, null, null);
        // Opens on female for "2" and on male otherwise, including the unset "0".
        pickerView.setSelectOptions("2".equals(mGender) ? 1 : 0, 0, 0);
        pickerView.show();
    }

    private void selectBirth(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        hideKeyboard();
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        Calendar selected = Calendar.getInstance();
        String shown = mTvBirth.getText().toString();
        // Opens on the shown birthday, or on 1990-01-01 when none is set.
        selected.setTime(TimeUtils.string2Date(TextUtils.isEmpty(shown) ? "1990-01-01" : shown, format));
        new TimePickerBuilder(this, (date, view) -> mTvBirth.setText(TimeUtils.date2String(date, format)))
                .setDate(selected)
                .build()
                .show();
    }

    private void selectHeight(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        hideKeyboard();
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, view) -> {
            String item = heightList.get(options1);
            // Drops the two-character unit: "165cm" becomes "165".
            mTvHeight.setText(item.substring(0, item.length() - 2));
        }).build();
        pickerView.setNPicker(heightList, null, null);
        // With no height shown the picker opens at 165; a shown value not in the list gives -1,
        // which becomes index 0 ("50cm").
        String shown = TextUtils.isEmpty(mTvHeight.getText()) ? "165" : mTvHeight.getText().toString();
        pickerView.setSelectOptions(Math.max(0, heightList.indexOf(shown + "cm")), 0, 0);
        pickerView.show();
    }

    private void selectWeight(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        hideKeyboard();
        // Whole and tenth are joined and parsed, so "55" and ".5" give "55.5" and "60" and ".0"
        // give "60.0"; the text always has one decimal.
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, view) ->
                mTvWeight.setText(String.valueOf(Float.parseFloat(integerList.get(options1) + floatList.get(option2))))
        ).build();
        pickerView.setNPicker(integerList, floatList, kgList);
        String shown = TextUtils.isEmpty(mTvWeight.getText()) ? "55.0" : mTvWeight.getText().toString();
        // "72.3" splits into "72" and ".3", opening at indexes 62 and 3; "72" without a dot gets
        // ".0". A part not in its list opens at index 0.
        int dot = shown.indexOf('.');
        String whole = dot < 0 ? shown : shown.substring(0, dot);
        String fraction = dot < 0 ? ".0" : shown.substring(dot);
        pickerView.setSelectOptions(Math.max(0, integerList.indexOf(whole)), Math.max(0, floatList.indexOf(fraction)), 0);
        pickerView.show();
    }

    private void save(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        // A nickname of only spaces trims to empty and stops the save with a toast.
        String nickname = mEtNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastHelper.showToast(R.string.me_please_enter_your_name);
            return;
        }
        // A copy: the signed-in user changes only once the server has taken the edit.
        User user = JSON.parseObject(JSON.toJSONString(LoginUtil.getUser()), User.class);
        user.NickName = nickname;
        user.Gender = mGender;
        user.DateBirth = mTvBirth.getText().toString();
        user.Height = mTvHeight.getText().toString();
        user.Weight = mTvWeight.getText().toString();
        // Nothing changes locally here; the result comes back through updateSuccess.
        mPresenter.updateUser(user);
    }

    @Override
    public void updateSuccess(boolean b) {
        // On failure the screen stays open and nothing is shown from here.
        if (b) {
            ToastHelper.showToast(R.string.save_success);
            killMyself();
        }
    }
}
