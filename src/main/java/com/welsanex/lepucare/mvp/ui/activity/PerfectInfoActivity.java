/*
 * Collects a new user's nickname, gender, birth date, height and weight, sends them to the
 * presenter, and on success stores the updated user locally before leaving the screen. The name
 * box and each picker callback call isComplete, which makes the save button active once all five
 * fields hold text. Saving runs onSave's checks and then upDataUserInfo. That method first uploads
 * a local avatar file to COS when currentHeadImg names one, and otherwise builds the request
 * directly. The presenter answers through updateSuccess, which ends on the same device-list-based
 * navigation that skip uses without saving.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.di.component.DaggerPerfectInfoComponent;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract;
import com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter;
import com.welsanex.lepucare.mvvm.util.CosServiceFactory;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.FileUploadUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonservice.user.bean.User;

/**
 * 完善个人信息
 */
@Route(path = "/app/PerfectInfoActivity")
public class PerfectInfoActivity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.View {
    @BindView(R2.id.tv_skip)
    TextView tvSkip;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.tv_gender)
    TextView tvGender;
    @BindView(R2.id.tv_birth)
    TextView tvBirth;
    @BindView(R2.id.tv_height)
    TextView tvHeight;
    @BindView(R2.id.tv_weight)
    TextView tvWeight;
    @BindView(R2.id.tv_save)
    TextView tvSave;

    /**
     * Local file path of the avatar to upload; while it is empty, upDataUserInfo sends the request
     * straight away with this empty value as headImg.
     */
    private String currentHeadImg = "";//当前使用的头像
    /**
     * Gender code sent as Sex: "0" until the gender picker is used, then the picked index plus
     * one, so the first entry (male) gives "1" and the second (female) gives "2".
     */
    private String mGender = "0";//用户性别 0性别未填 1男 2女

    /**
     * Created by initCos from initData; upDataUserInfo uploads through it, so it is null until
     * initData has run.
     */
    private TransferManager transferManager;

    /**
     * Builds a COS client for the "ap-shanghai" region and wraps it in a TransferManager with
     * default transfer settings.
     */
    private void initCos() {
        CosXmlService cosXmlService = CosServiceFactory.Companion.createCosXmlService(this, "ap-shanghai",
                "YOUR_SECRET_ID", "YOUR_SECRET_KEY", true);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the screen's component with this view and injects it, which supplies
        // mPresenter for upDataUserInfo.
        DaggerPerfectInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_perfect_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Save starts inactive; only isComplete turns it on, after every field is filled.
        tvSave.setClickable(false);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks completeness after every edit of the name, since typing is the only
                // way the name changes.
                isComplete();
            }
        });
        initCos();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The focus and keyboard calls come after super.onCreate so they act on the bound etName
        // view.
        super.onCreate(savedInstanceState);
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
        InputMethodManager imm = (InputMethodManager) etName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens the soft keyboard on the name field so the user can type at once.
        imm.showSoftInput(etName, 0);
    }

    //  判断是否包含特殊字符
    public boolean inputJudge(String string) {
        // The escaped brackets let literal [ and ] sit inside the character class; the space is
        // not in the set.
        String check = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(check);
        Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks the five fields in order and returns at the first one that is blank after trimming;
     * only when all hold text does it colour the save button and make it clickable. It never
     * switches the button back.
     */
    public void isComplete() {
        //用户信息是否完备
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            return;
        }
        if (TextUtils.isEmpty(tvGender.getText().toString().trim())) {
            return;
        }
        if (TextUtils.isEmpty(tvBirth.getText().toString().trim())) {
            return;
        }
        if (TextUtils.isEmpty(tvHeight.getText().toString().trim())) {
            return;
        }
        if (TextUtils.isEmpty(tvWeight.getText().toString().trim())) {
            return;
        }
        tvSave.setBackgroundColor(getColor(R.color.c_26d3a2));
        tvSave.setClickable(true);
    }

    @OnClick({R2.id.tv_save, R2.id.tv_weight, R2.id.tv_height, R2.id.tv_birth, R2.id.tv_gender, R2.id.tv_skip})
    public void onClick(View view) {
        // Clicks arrive here from the binding class, one case per bound clickable view.
        switch (view.getId()) {
            case R.id.tv_skip://跳过
                skip();
                break;
            case R.id.tv_gender://选择性别
                selectGender(view);
                break;
            case R.id.tv_birth://选择出生日期
                selectBirth(view);
                break;
            case R.id.tv_height://选择身高
                selectHeight(view);
                break;
            case R.id.tv_weight://选择体重
                selectWeight(view);
                break;
            case R.id.tv_save://下一步
                onSave(view);
                break;
            default:
                break;
        }
    }

    /**
     * Order of checks: drop a repeated click, reject an empty trimmed nickname, reject
     * punctuation, and only then save.
     */
    public void onSave(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        if (StringUtils.isEmpty(etName.getText().toString().trim())) {
            CustomUtils.showToastRes(R.string.nick_name);
            return;
        }
        // Tests the untrimmed name; spaces are not in the forbidden set, so they pass.
        if (inputJudge(etName.getText().toString())) {
            CustomUtils.showToast("只能输入中文、英文以及数字");
            return;
        }
        upDataUserInfo();
    }

    public void skip() {
        // With no saved device list the user goes to device binding with is_first true; otherwise
        // to the main screen. The activity then finishes with a fade.
        if (TextUtils.isEmpty(SPTool.getGlobalMyDeviceList())) {
            ARouter.getInstance().build("/app/BindNewDeviceActivity").withBoolean("is_first", true).navigation(this);
        } else {
            ARouter.getInstance().build("/app/MainActivity").navigation(this);
        }
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Both branches build the same bean and differ only in headImg: the uploaded COS path, or
     * currentHeadImg when it is empty. If a path is set but its file does not exist, neither
     * branch runs and no request is made.
     */
    public void upDataUserInfo() {
        if (!TextUtils.isEmpty(currentHeadImg)) {
            File file = new File(currentHeadImg);
            if (file.exists()) {
                // 上传文件
                COSXMLUploadTask cosxmlUploadTask = transferManager.upload("YOUR_BUCKET_NAME",
                        FileUploadUtils.buildUploadPath("image") + file.getName(), file.getAbsolutePath(), null);
                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        // The request is cast to the upload task's request type to read the COS
                        // path, which becomes headImg.
                        COSXMLUploadTask.COSXMLUploadTaskRequest request1 = (COSXMLUploadTask.COSXMLUploadTaskRequest) request;
                        String path = request1.getCosPath();//文件上传地址

                        BodyFatUserBean fatUserBean = new BodyFatUserBean();
                        // FamilyID is "-1" in both branches.
                        fatUserBean.FamilyID = "-1";
                        fatUserBean.memberName = etName.getText().toString().trim();
                        fatUserBean.Sex = mGender + "";
                        fatUserBean.DateBirth = tvBirth.getText().toString();
                        fatUserBean.Height = tvHeight.getText().toString();
                        fatUserBean.Weight = tvWeight.getText().toString();
                        fatUserBean.headImg = path;
                        // The phone number comes from the logged-in user, so a user must be stored
                        // before saving.
                        fatUserBean.mobilePhone = LoginUtil.getUser().MobilePhone;

                        // The presenter performs the update and calls updateSuccess on success.
                        mPresenter.updateUserInfo(fatUserBean);
                    }

                    @Override
                    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException exception,
                                       @Nullable CosXmlServiceException serviceException) {
                    }
                });
            }
        } else {
            BodyFatUserBean fatUserBean = new BodyFatUserBean();
            fatUserBean.FamilyID = "-1";
            fatUserBean.memberName = etName.getText().toString().trim();
            fatUserBean.Sex = mGender + "";
            fatUserBean.DateBirth = tvBirth.getText().toString();
            fatUserBean.Height = tvHeight.getText().toString();
            fatUserBean.Weight = tvWeight.getText().toString();
            fatUserBean.headImg = currentHeadImg;
            fatUserBean.mobilePhone = LoginUtil.getUser().MobilePhone;

            mPresenter.updateUserInfo(fatUserBean);
        }
    }

    //选择性别
    public void selectGender(View v) {
        // Each picker first drops repeated clicks and hides the keyboard so it does not cover the
        // wheel.
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        //防止键盘还在
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        // The order of this list fixes the gender codes: index 0 becomes "1", index 1 becomes "2".
        List<String> genderList = new ArrayList<>();
        genderList.add(getResources().getString(R.string.male));
        genderList.add(getResources().getString(R.string.female));
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // For example, picking the second entry gives options1 = 1 and mGender = "2".
                mGender = (options1 + 1) + "";
                tvGender.setText(genderList.get(options1));

                // 判断状态是否完备
                isComplete();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        pickerView.setNPicker(genderList, null, null);

        // Preselects the entry whose text equals the current gender label; with no label yet, g
        // stays 0 and the first entry is shown.
        int g = 0;
        for (int i = 0; i < genderList.size(); i++) {
            if (TextUtils.equals(genderList.get(i), tvGender.getText().toString())) {
                g = i;
            }
        }
        pickerView.setSelectOptions(g, 0, 0);
        pickerView.show();
    }

    //出生日期选择
    public void selectBirth(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        //防止键盘还在
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        // The wheel always opens on 1990-01-01, whatever birth date is already shown.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(TimeUtils.string2Date("1990-01-01", CustomUtils.getDateFormat("yyyy-MM-dd")));
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the date as yyyy-MM-dd, the same text later sent as DateBirth.
                tvBirth.setText(TimeUtils.date2String(date, CustomUtils.getDateFormat
                        ("yyyy-MM-dd")));

                // 判断状态是否完备
                isComplete();
            }
        })
                .setDate(selectedDate)//时间默认选中
                .build()
                .show();
    }

    //身高选择
    public void selectHeight(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        //防止键盘还在
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        List<String> heightList = UserInfoActivity.getHeightList();
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Drops the entry's last two characters and parses the rest as an int, so only the
                // number reaches tvHeight; the parse throws if what remains is not an integer.
                tvHeight.setText(String.valueOf(Integer.parseInt(heightList.get(options1).substring
                        (0, heightList.get(options1).length() - 2))));

                // 判断状态是否完备
                isComplete();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        pickerView.setNPicker(heightList, null, null);
        int h = 0;
        for (int i = 0; i < heightList.size(); i++) {
            // Compares each entry without its last two characters against the current height, or
            // against "165" when the field is blank, to choose the starting row.
            if (TextUtils.equals(heightList.get(i).substring(0, heightList.get(i).length() - 2),
                    StringUtils.isTrimEmpty(tvHeight.getText().toString()) ? "165" : tvHeight.getText().toString())) {
                h = i;
            }
        }
        pickerView.setSelectOptions(h, 0, 0);
        pickerView.show();
    }

    //体重选择
    public void selectWeight(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        //防止键盘还在
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        // Three wheel columns: integer part, fractional part and a third list whose column always
        // starts at row 0 and is not read back.
        List<String> integerList = UserInfoActivity.getIntegerList();
        List<String> floatList = UserInfoActivity.getFloatList();
        List<String> kgList = UserInfoActivity.getKgList();
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Joins the two picked strings and parses them; the fractional entries carry their
                // own dot (see weightF below), so "55" and ".5" give 55.5, shown as "55.5".
                tvWeight.setText(String.valueOf(Float.parseFloat(integerList.get(options1) + floatList
                        .get(option2))));

                // 判断状态是否完备
                isComplete();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        pickerView.setNPicker(integerList, floatList, kgList);
        // A blank field defaults to "55.0". String.valueOf(float) always writes a dot for these
        // values, which the split below needs.
        String weightTmp = tvWeight.getText().toString();
        if (StringUtils.isEmpty(weightTmp)) {
            weightTmp = "55.0";
        }
        // Splits at the dot keeping the dot on the fraction: "55.0" gives weightI "55" and weightF
        // ".0", matching the list formats.
        int indexD = weightTmp.indexOf(".");
        String weightI = weightTmp.substring(0, indexD);//weightI 整数
        String weightF = weightTmp.substring(indexD, weightTmp.length());//weightF 浮点数

        int w = 0;
        for (int i = 0; i < integerList.size(); i++) {
            if (TextUtils.equals(integerList.get(i), weightI)) {
                w = i;
            }
        }
        int ww = 0;
        for (int i = 0; i < floatList.size(); i++) {
            if (TextUtils.equals(floatList.get(i), weightF)) {
                ww = i;
            }
        }
        // Starts on the matching integer and fraction rows, falling back to row 0 when none match.
        pickerView.setSelectOptions(w, ww, 0);
        pickerView.show();
    }

    //选择头像
    public void setBitmapInHeadViewSuccess(Bitmap bitmap, File file) {
    }

    @Override
    public void updateSuccess(FatMemberRequestBean bean) {
        User userBean = LoginUtil.getUser();
        userBean.NickName = bean.getNickName();
        // Gender and defaultStatus are turned into strings because the User fields hold text.
        userBean.Gender = bean.getGender() + "";
        userBean.DateBirth = bean.getBirth();
        userBean.Height = bean.getHeight();
        userBean.Weight = bean.getWeight();
        userBean.Avatar = bean.getAvatar();
        userBean.defaultStatus = bean.getDefaultStatus() + "";
        BodyFatDataParser.saveUserBean(userBean);
        LoginUtil.saveUser(this, userBean);

        ToastHelper.showToast(R.string.set_user_info_success);

        // Same navigation as skip: device binding when no device list is saved, otherwise the main
        // screen.
        if (TextUtils.isEmpty(SPTool.getGlobalMyDeviceList())) {
            ARouter.getInstance().build("/app/BindNewDeviceActivity").withBoolean("is_first", true).navigation(this);
        } else {
            ARouter.getInstance().build("/app/MainActivity").navigation(this);
        }
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
