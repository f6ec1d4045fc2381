/*
 * Edits one body-fat-scale profile: a new family member when the id is empty, the main user when
 * the id is "-1", or otherwise an existing member. initData reads the member id and device type,
 * sets which views show, and asks the presenter to load an existing profile; the loaded profile
 * comes back through setBodyFatUserInfoByUserId. The pickers each write both a label and a backing
 * field, and every edit clears the saved flag that onBackPressed checks. Head images go to the
 * presenter as a Bitmap, and the file it reports back becomes currentHeadImg. onClickSave
 * validates the form and sends the profile to the presenter; the success callbacks post EventBus
 * events and finish.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.UpdateUserInfoBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.AppConstKt;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.di.component.DaggerBodyFatScaleUserInfoComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserInfoContract;
import com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserInfoPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DateUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.TimeUtilsKt;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.view.DeleteFamilyMemberDialog;
import com.welsanex.lepucare.view.SelectPicDialog;
import com.welsanex.lepucare.view.SlideButton;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;
import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

@Route(path = "/app/BodyFatUserInfoActivity")
public class BodyFatScaleUserInfoActivity extends BaseActivity<BodyFatScaleUserInfoPresenter> implements BodyFatScaleUserInfoContract.View {


    @BindView(com.welsanex.db.R.id.public_toolbar_back)
    public RelativeLayout publicToolbarBack;
    @BindView(com.welsanex.db.R.id.public_toolbar_back_img)
    public ImageView publicToolbarBackImg;
    @BindView(com.welsanex.db.R.id.public_toolbar_title)
    public TextView publicToolbarTitle;
    @BindView(com.welsanex.db.R.id.public_toolbar_right)
    public RelativeLayout publicToolbarRight;
    @BindView(com.welsanex.db.R.id.public_toolbar)
    public Toolbar publicToolbar;
    @BindView(R.id.edit_headImg)
    public TextView editHeadImg;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;

    @BindView(R.id.tv_name)
    public EditText tvName;
    @BindView(R.id.tv_gender)
    public TextView tvGender;
    @BindView(R.id.tv_birth)
    public TextView tvBirth;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.tv_tip3)
    public TextView tvTip3;
    @BindView(R.id.tv_fat_input_info)
    public TextView tvFatInputInfo;
    @BindView(R.id.slide_button)
    public SlideButton slideButton;

    /**
     * Local path of the head image sent as headImg on save. A picked image first sets it to the
     * compressed path; setBitmapInHeadViewSuccess then replaces it with the presenter's file path.
     */
    private String currentHeadImg;
    /**
     * 默认档案成员否
     */
    private boolean isDefaultMember = false;
    /**
     * 身高
     */
    private int mHeight;
    /**
     * 性别
     */
    private int mGender;
    /**
     * 生日
     */
    private String mDate;

    /**
     * 体重
     */
    private float mWeight;



    /**
     * Starts true and is cleared by any edit handler. onClickSave sets it back to true once
     * validation passes, before the presenter call.
     */
    private boolean saved = true;

    /**
     * Empty means a new member is being added, "-1" routes saving to the main-user path, and any
     * other value is an existing member. It is overwritten with the loaded profile's FamilyID.
     */
    private String familyMemberId = "";

    /**
     * A value of 1 shows the fat-input info text, hides the card and third tip, and turns on the
     * age-range warning in the date picker. When the launch intent has no value, 1 is the default.
     */
    private int deviceType;


    /**
     * Shown only when deviceType is not 1; see initData.
     */
    @BindView(R.id.cd_container)
    public CardView cdContainer;


    /**
     * Opens this screen through ARouter. The FamilyID and deviceType extras set here are the ones
     * initData reads on a fresh start.
     */
    public static void action(String FamilyID, int deviceType) {
        Postcard postcard = ARouter.getInstance().build("/app/BodyFatUserInfoActivity");
        postcard.withString("FamilyID", FamilyID);
        postcard.withInt("deviceType", deviceType);
        postcard.navigation();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view, and injects the
        // presenter used as mPresenter throughout.
        DaggerBodyFatScaleUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_body_fat_user_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.me_body_fat_user_information);
        // A restored state uses the keys written in onSaveInstanceState ("familyId",
        // "deviceType"), which are not the intent keys. On restore, a missing deviceType reads as
        // 0, not 1.
        if (savedInstanceState != null) {
            familyMemberId = savedInstanceState.getString("familyId", "");
            deviceType = savedInstanceState.getInt("deviceType");
        } else {
            familyMemberId = getIntent().getStringExtra("FamilyID");
            deviceType = getIntent().getIntExtra("deviceType", 1);
        }

        if (deviceType == 1) {
            tvFatInputInfo.setVisibility(View.VISIBLE);
            cdContainer.setVisibility(View.GONE);
            tvTip3.setVisibility(View.GONE);
        } else {
            tvFatInputInfo.setVisibility(View.GONE);
            cdContainer.setVisibility(View.VISIBLE);
            tvTip3.setVisibility(View.VISIBLE);
        }
        // A new member has nothing to delete or load, so only the default avatar is pushed through
        // the presenter.
        if (StringUtils.isEmpty(familyMemberId)) {
            tvDelete.setVisibility(View.GONE);
            setDefaultHeadImg();
        } else {
            // The "-1" profile cannot be deleted from here, but it is still loaded.
            if ("-1".equals(familyMemberId)) {
                tvDelete.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.VISIBLE);
            }
            mPresenter.getBodyFatUserInfoByUserId(familyMemberId);
        }
        // Toggling the default-member switch counts as an unsaved edit. The new state is sent as
        // defaultStatus on save.
        slideButton.setOnCheckedListener(new SlideButton.SlideButtonOnCheckedListener() {
            @Override
            public void onCheckedChangeListener(boolean isOpen) {
                editSaved(false);
                isDefaultMember = isOpen;
            }
        });
    }

    /**
     * Decodes the bundled default avatar and sends it through the presenter like any other image.
     * Its file therefore also ends up in currentHeadImg through setBitmapInHeadViewSuccess.
     */
    private void setDefaultHeadImg() {
        Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_head_default);
        mPresenter.setBitmapInHeadView(defaultBitmap);
    }

    /**
     * Glide loads currentHeadImg as a Bitmap and hands it to the presenter, which stores and
     * displays it. An empty path falls back to the default avatar.
     */
    private void showHeadImg() {
        if (!StringUtils.isEmpty(currentHeadImg)) {
            Glide.with(this)
                    .asBitmap()
                    .load(currentHeadImg)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            mPresenter.setBitmapInHeadView(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            setDefaultHeadImg();
        }
    }


    private void editSaved(boolean isSaved) {
        this.saved = isSaved;
    }

    /**
     * With unsaved edits, a dialog offers discard, which finishes, or save. Save runs the normal
     * save path, so a failed validation keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        if (saved) {
            super.onBackPressed();
        } else {
            new MaterialDialog.Builder(this)
                    .title(R.string.dialog_title_discard_changes)
                    .negativeText(R.string.dialog_content_discard_unsaved_changes)
                    .onNegative((dialog, which) -> finishOnDiscardConfirm(dialog, which))
                    .positiveText(R.string.save_changes)
                    .onPositive((dialog, which) -> saveOnUnsavedConfirm(dialog, which))
                    .show();
        }
    }

    /**
     * Passes the real save button view, so the repeated-click check applies to the same view as a
     * direct tap.
     */
    private void saveOnUnsavedConfirm(MaterialDialog dialog, DialogAction which) {
        onClickSave(findViewById(R.id.save_changes));
    }

    private void finishOnDiscardConfirm(MaterialDialog dialog, DialogAction which) {
        finish();
    }


    /**
     * The gender picker maps index to code as index + 1, so male is 1 and female is 2. This
     * matches the mapping in setBodyFatUserInfoByUserId.
     */
    @OnClick(R.id.tv_gender)
    public void onClickSex(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)){
            return;
        }
        editSaved(false);
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        List<String> genderList = new ArrayList<>();
        genderList.add(getResources().getString(R.string.me_member_sex_male));
        genderList.add(getResources().getString(R.string.me_member_sex_female));
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                mGender = options1 + 1;
                tvGender.setText(genderList.get(options1));
            }
        });

        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        });
        OptionsPickerView<String> pvOptions = builder.build();
        pvOptions.setNPicker(genderList, null, null);
        // Preselects the entry whose text equals the current label. A blank label leaves index 0
        // (male) selected.
        int selected = 0;
        for (int i = 0; i < genderList.size(); i++) {
            if (TextUtils.equals(genderList.get(i), tvGender.getText().toString())) {
                selected = i;
            }
        }
        pvOptions.setSelectOptions(selected, 0, 0);
        pvOptions.show();
    }

    @OnClick(R.id.tv_birth)
    public void onClickDate(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)){
            return;
        }
        editSaved(false);
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        // The picker opens on the stored birth date parsed as yyyy-MM-dd, or on today when none is
        // set.
        Calendar selectedDate = Calendar.getInstance();
        if (StringUtils.isEmpty(mDate)) {
            selectedDate.setTime(new Date());
        } else {
            selectedDate.setTime(TimeUtils.string2Date(mDate, CustomUtils.getDateFormat("yyyy-MM-dd")));
        }
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is stored back as yyyy-MM-dd in both mDate and the label.
                mDate = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
                tvBirth.setText(mDate);
                // For device type 1, an age outside DateUtil's range only shows a localized toast.
                // The date is kept anyway.
                if (deviceType == 1) {
                    if (DateUtil.isAgeOutOfRange(date)) {
                        if (LocaleManager.isChinese()) {
                            AppConstKt.showToast(R.string.dialog_age_hint1);
                        } else {
                            AppConstKt.showToast(R.string.dialog_age_hint);
                        }
                    }
                }
            }
        });
        pvTime.setDate(selectedDate);
        pvTime.build().show();
    }


    @OnClick(R.id.tv_height)
    public void onClickHeight(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)){
            return;
        }
        editSaved(false);
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }

        List<String> heightList = getHeightList();
        OptionsPickerBuilder pvBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                try {
                    // Entries end in "cm", so dropping the last two characters gives the number;
                    // for example, "172cm" becomes 172. A parse failure leaves 0, which save
                    // rejects.
                    mHeight = Integer.parseInt(heightList.get(options1).substring(0, heightList.get(options1).length() - 2));
                } catch (Exception e) {
                    mHeight = 0;
                }
                tvHeight.setText(String.valueOf(mHeight));
            }
        });

        pvBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        });
        OptionsPickerView pvOptions = pvBuilder.build();
        pvOptions.setNPicker(heightList, null, null);
        // A blank label preselects "160cm" (index 110); otherwise the entry equal to the label is
        // selected, and index 0 if none matches.
        int heightPosition = 0;
        for (int i = 0; i < heightList.size(); i++) {
            String heightString = heightList.get(i).substring(0, heightList.get(i).length() - 2);
            if (StringUtils.isTrimEmpty(tvHeight.getText().toString())) {
                if (TextUtils.equals("160", heightString)) {
                    heightPosition = i;
                }
            } else {
                if (TextUtils.equals(tvHeight.getText().toString(), heightString)) {
                    heightPosition = i;
                }
            }
        }
        pvOptions.setSelectOptions(heightPosition, 0, 0);
        pvOptions.show();
    }

    /**
     * Returns 177 entries from "50cm" to "226cm"; the height handlers strip the two-letter suffix.
     */
    public static List<String> getHeightList() {
        List<String> heightList = new ArrayList<String>();
        for (int i = 50; i <= 226; i++) {
            heightList.add(i + "cm");
        }
        return heightList;
    }

    /**
     * Weight uses three columns: whole kilograms, a decimal digit, and a fixed "kg" unit.
     */
    @OnClick(R.id.tv_weight)
    public void onClickWeight(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)){
            return;

        }
        editSaved(false);
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        List<String> integerList = getIntegerList();
        List<String> floatList = getFloatList();
        List<String> kgList = getKgList();

        OptionsPickerBuilder pvBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    // Concatenates the two chosen entries, so "63" plus ".4" parses to 63.4f. The
                    // label then shows String.valueOf(mWeight).
                    mWeight = Float.parseFloat(integerList.get(options1) + floatList.get(options2));
                } catch (Exception e) {
                    mWeight = 0;
                }
                tvWeight.setText(String.valueOf(mWeight));
            }
        });
        pvBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        });
        OptionsPickerView pvOptions = pvBuilder.build();
        pvOptions.setNPicker(integerList, floatList, kgList);
        // Splits the current label at its dot to preselect both columns; for example, "63.4"
        // becomes "63" and ".4". A blank label is treated as "50.0". The label must contain a dot.
        String data = tvWeight.getText().toString();
        if (StringUtils.isEmpty(data)) {
            data = "50.0";
        }

        int intD = data.indexOf(".");
        String integerData = data.substring(0, intD);
        String floatData = data.substring(intD);

        int selectedInteger = 0;
        int selectedFloat = 0;
        // An integer part outside 20 to 150 finds no match and falls back to index 0, which is 20.
        for (int i = 0; i < integerList.size(); i++) {
            if (TextUtils.equals(integerList.get(i), integerData)) {
                selectedInteger = i;
            }
        }

        for (int i = 0; i < floatList.size(); i++) {
            if (TextUtils.equals(floatList.get(i), floatData)) {
                selectedFloat = i;
            }

        }
        pvOptions.setSelectOptions(selectedInteger, selectedFloat, 0);
        pvOptions.show();
    }

    /**
     * Returns 131 entries, from "20" to "150".
     */
    public static List<String> getIntegerList() {
        List<String> list = new ArrayList<String>();
        for (int i = 20; i <= 150; i++) {
            list.add(String.valueOf(i));
        }
        return list;

    }

    /**
     * Each entry carries its leading dot (".0" to ".9"), so joining it to an integer entry forms a
     * decimal string.
     */
    public static List<String> getFloatList() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i <= 9; i++) {
            list.add(String.valueOf("." + i));
        }
        return list;

    }

    /**
     * A single "kg" entry, so the third column only shows the unit.
     */
    public static List<String> getKgList() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i <= 0; i++) {
            list.add("kg");
        }
        return list;
    }


    /**
     * Marks the form unsaved before the picker opens, even if it is later cancelled. Only the
     * first result's compressed path is used.
     */
    @OnClick(R.id.rl_head)
    public void onClickEditHeadImg(View view) {
        editSaved(false);
        new SelectPicDialog(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    currentHeadImg = result.get(0).getCompressPath();
                    showHeadImg();
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();

    }


    /**
     * Checks run in this order: name, duplicate name, gender label, height, weight, birth date.
     * The first failure shows a toast and stops before the saved flag changes.
     */
    @OnClick(R.id.save_changes)
    public void onClickSave(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        String memberName = tvName.getText().toString().trim();
        if (StringUtils.isEmpty(memberName)) {
            CustomUtils.showToast(R.string.me_please_enter_your_name);
            return;
        }
        // For a new member, any local row of this user with the same name blocks saving.
        if (StringUtils.isEmpty(familyMemberId)) {
            //添加档案成员
            int count = LitePal.where("UserID=  ? and memberName = ?", LoginUtil.getUserId(), memberName).count(BodyFatUserBean.class);
            if (count > 0) {
                CustomUtils.showToast(R.string.me_member_name_duplicate);
                return;
            }
        } else {
            //编辑档案成员
            List<BodyFatUserBean> bodyFatUserBeans = LitePal.where("UserID = ? and memberName = ? ", LoginUtil.getUserId(), memberName).find(BodyFatUserBean.class);
            int size = bodyFatUserBeans.size();
            for (int i = 0; i < size; i++) {
                if (!bodyFatUserBeans.get(i).FamilyID.equals(familyMemberId)) {
                    CustomUtils.showToast(R.string.me_member_name_duplicate);
                    return;
                }
            }
        }

        String sex = tvGender.getText().toString().trim();
        if (StringUtils.isEmpty(sex)) {
            CustomUtils.showToast(R.string.me_member_sex_tip);
            return;
        }
        // Zero means no height has been picked, or the picked entry failed to parse.
        if (mHeight == 0) {
            CustomUtils.showToast(R.string.me_member_height_tip);
            return;
        }
        if (mWeight == 0) {
            CustomUtils.showToast(R.string.settings_weight_tip);
            return;
        }
        String birth = mDate;
        if (StringUtils.isEmpty(birth)) {
            CustomUtils.showToast(R.string.me_member_birthday_tip);
            return;
        }

        editSaved(true);
        BodyFatUserBean bodyFatUserBean = new BodyFatUserBean();
        bodyFatUserBean.FamilyID = familyMemberId;
        bodyFatUserBean.memberName = memberName; //昵称
        // Numeric fields are stored as strings; for example, mGender 2 becomes "2" and mWeight
        // 63.4 becomes "63.4".
        bodyFatUserBean.Sex = "" + mGender;
        bodyFatUserBean.DateBirth = mDate;
        bodyFatUserBean.Height = "" + mHeight;
        bodyFatUserBean.Weight = "" + mWeight;
        bodyFatUserBean.headImg = currentHeadImg;
        bodyFatUserBean.defaultStatus = isDefaultMember ? "1" : "0";
        // The "-1" profile is saved through the main-user endpoint. Its result arrives in
        // saveMainUserInfoSuccess instead of saveUserInfoSuccess.
        if ("-1".equals(familyMemberId)) {
            mPresenter.saveMainUserInfo(bodyFatUserBean);
        } else {
            LogUtils.i("default",bodyFatUserBean.defaultStatus);
            mPresenter.saveFatFamilyMember(bodyFatUserBean);
        }
    }

    /**
     * Tapping the name field counts as an edit, since the text field has no change listener of its
     * own here.
     */
    @OnClick(R.id.tv_name)
    public void onClickName(View view) {
        editSaved(false);

    }


    /**
     * Copies the returned profile fields into the cached login User, and stores it through both
     * BodyFatDataParser and LoginUtil. It then tells listeners the member info changed and closes.
     */
    @Override
    public void saveMainUserInfoSuccess(UpdateUserInfoBean bean) {
        ToastHelper.showToast(R.string.common_msg_success);
        //改变缓存里的信息
        LogUtils.json(new Gson().toJson(bean));
        User user = LoginUtil.getUser();
        user.NickName = bean.NickName;
        user.Gender = bean.Gender;
        user.DateBirth = bean.DateBirth;
        user.Height = bean.Height;
        user.Weight = bean.Weight;
        user.Avatar = bean.Avatar;
        user.defaultStatus = bean.defaultStatus;
        BodyFatDataParser.saveUserBean(user);
        LoginUtil.saveUser(this, user);
        EventBus.getDefault().post(new Event("changeFamilyMemberInfo"));
        finish();
    }

    /**
     * After a delete, three events ask the fat and ECG modules and the member list to refresh, and
     * the screen closes.
     */
    @Override
    public void deleteUserSuccess(String familyId) {
        EventBus.getDefault().post(new Event("refreshMainFatModuleData"));
        EventBus.getDefault().post(new Event("refreshMainECGData"));
        EventBus.getDefault().post(new Event("deleteFamilyMember"));
        finish();
    }

    @Override
    public void saveUserInfoSuccess() {
        CustomUtils.showToast(R.string.me_member_save_success);
        EventBus.getDefault().post(new Event("changeFamilyMemberInfo"));
        finish();
    }

    /**
     * Fills the form from a loaded profile. mDate is normalized by formatBirthDate, and the
     * numeric fields come from the bean's getters. The height and weight labels show the bean's
     * raw strings.
     */
    @Override
    public void setBodyFatUserInfoByUserId(BodyFatUserBean bodyFatUserBean) {
        LogUtils.json(new Gson().toJson(bodyFatUserBean));
        mDate = TimeUtilsKt.formatBirthDate(bodyFatUserBean.DateBirth);
        mHeight = bodyFatUserBean.getFatScaleHeight();
        mWeight = bodyFatUserBean.getFatScaleWeight();
        mGender = bodyFatUserBean.getOriginSex();
        familyMemberId = bodyFatUserBean.FamilyID;
        isDefaultMember = bodyFatUserBean.isDefaultMember();
        slideButton.setChecked(isDefaultMember);

        // The image shown comes from FileUrl and goes through the presenter, so currentHeadImg
        // becomes the presenter's file. A blank FileUrl uses the default avatar.
        if (!StringUtils.isEmpty(bodyFatUserBean.FileUrl)) {
            Glide.with(this)
                    .asBitmap()
                    .load(bodyFatUserBean.FileUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            mPresenter.setBitmapInHeadView(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            setDefaultHeadImg();
        }
        tvName.setText(bodyFatUserBean.memberName);
        // A gender code other than 1 or 2 leaves the label blank, so save asks for a gender until
        // one is picked.
        if (mGender == 1) {
            tvGender.setText(R.string.me_member_sex_male);
        } else if (mGender == 2) {
            tvGender.setText(R.string.me_member_sex_female);
        } else {
            tvGender.setText("");
        }

        tvBirth.setText(mDate);
        tvHeight.setText("" + bodyFatUserBean.Height);
        tvWeight.setText("" + bodyFatUserBean.Weight);
    }

    /**
     * The presenter's file replaces currentHeadImg, so the file it wrote, not the original source
     * path, is what gets saved. The bitmap is shown circle-cropped.
     */
    @Override
    public void setBitmapInHeadViewSuccess(Bitmap bitmap, File file) {
        currentHeadImg = file.getAbsolutePath();

        Glide.with(this)
                .load(bitmap)
                .apply(RequestOptions.circleCropTransform())
                .into(ivHead);
    }

    @OnClick(R.id.tv_delete)
    public void onClickDelete(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // The profile whose id equals the logged-in user's id cannot be deleted. Otherwise a
        // confirm dialog calls deleteUser, and success returns through deleteUserSuccess.
        if (LoginUtil.getUserId().equals(familyMemberId)) {
            CustomUtils.showToast(R.string.toast_user_can_not_be_delete);
            return;
        }
        DeleteFamilyMemberDialog deleteFamilyMemberDialog = new DeleteFamilyMemberDialog(this, tvName.getText().toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteUser(familyMemberId);
            }
        });
        deleteFamilyMemberDialog.show();
    }

    /**
     * Only the member id and device type are kept across recreation, under the keys initData reads
     * back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("familyId", familyMemberId);
        outState.putInt("deviceType", deviceType);

    }
}
