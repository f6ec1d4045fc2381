/*
 * Screen for adding a family member, or for editing the HHUserPro passed as the "HH.USER" extra.
 * initViews first binds the views, then fills them from that user. The sex, relation and birthday
 * sheets write into text views and set the matching selected flags. save checks those flags in
 * validateInput, then sends buildParams through HHUpdateController: addMember when there is no
 * user, update otherwise. A success result finishes the screen. Picking a relation can preset the
 * sex. For a real-name-authenticated user, name, sex and birthday are locked and the ID card is
 * shown masked. A separate path, through verifyListener and startCallVerify, checks call
 * permission and starts a verified call.
 */
package com.galmenix.android.sdk.module.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.android.sdk.config.HHRelationConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.home.CallPermission;
import com.galmenix.android.sdk.module.member.data.HHUpdateController;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.android.sdk.module.verify.CallVerify;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.uikit.widget.HHEditText;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.uikit.widget.dialog.HHUIBottomSheet;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MemberInfoAct extends HHActivity {

    public TextView sexText;
    public TextView birthdayText;
    public HHEditText nameText;
    public HHUserPro user;

    /**
     * Created lazily by getUpdateController; startCallVerify later reads its mData.
     */
    public HHUpdateController updateController;

    /**
     * These flags are set to true only by setSex, setBirthday and setRelation and never reset.
     * validateInput relies on them.
     */
    public boolean sexSelected;
    public boolean birthdaySelected;

    public boolean relationSelected;

    /**
     * Shared by the save and verify flows: each shows progress, and the matching result handler
     * dismisses it.
     */
    public final HHTips tips = new HHTips();

    public View relationLayout;
    public View birthdayLayout;
    public View sexLayout;
    public View relationLine;
    public TextView relationText;
    public View phoneLayout;
    public View phoneLine;
    public HHEditText phoneText;
    public LinearLayout idCardLayout;
    public TextView idCardText;
    public ImageView relationImg;
    public ImageView sexImg;
    public ImageView birthdayImg;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // initView must run first, because initData writes into the views it finds.
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hh_member_update_layout;
    }

    public final void initData() {
        // 获得传入数据
        Object o = getIntent().getSerializableExtra("HH.USER");
        // When the extra is missing or of another type, user stays null and the screen works in
        // add mode.
        if (o instanceof HHUserPro) {
            this.user = (HHUserPro) o;
            // The name field is left empty when the name is empty or equals one specific fixed
            // string.
            if (!TextUtils.isEmpty(this.user.name)
                    && !TextUtils.equals(this.user.name, "\u8bf7\u5b8c\u5584\u4fe1\u606f\u4ee5\u53d1\u8d77\u547c\u53eb")) {
                this.nameText.setText(this.user.name);
            }
            // A birthday of 0 counts as unset and leaves birthdaySelected false.
            if (this.user.birthday != 0) setBirthday(HHDateUtils.formatDay(this.user.birthday));
            setSex(this.user.sex);
            // This runs even for a null relation: relationOrDefault supplies the text, and
            // relationSelected turns true whenever relationText exists.
            setRelation(this.user.relation);

            this.phoneText.setText(user.phoneNum);
        } else {
            // This title applies only in add mode.
            this.setTitle("\u6dfb\u52a0\u6210\u5458");
        }

        boolean noCall = getIntent().getBooleanExtra("hh.edit.no.call", false);

        // 账户登录没有关系提示
        updatePhoneAndRelation();
        // 实名认证
        updateIdCardState();
    }

    public final void updatePhoneAndRelation() {
        if (isAccountLogin()) {
            // 账户登录不显示关系选择
            hideRelation();
        }

        // 是否是本人
        if (isSelf(user)) {
            if (phoneLayout != null) phoneLayout.setVisibility(View.VISIBLE);
            if (phoneLine != null) phoneLine.setVisibility(View.VISIBLE);

            if (phoneText != null && !TextUtils.isEmpty(user.phoneNum)) {
                phoneText.setText(user.phoneNum);
            }
        }
    }

    public final void updateIdCardState() {
        // Requires cardInfo of at least 4 characters, or substring throws. The mask keeps the
        // first 3 and last 4 characters around 11 asterisks: "ABCDEFGHIJKLMNOPQR" becomes
        // "ABC***********OPQR".
        if (isAuth(user)) {
            // 已经实名认证
            idCardLayout.setVisibility(View.VISIBLE);
            idCardText.setText(String.format("%s***********%s", user.cardInfo.substring(0, 3), user.cardInfo.substring(user.cardInfo.length() - 4)));

            // 不可编辑,姓名、性别、出生日期不可编辑
            nameText.setEnabled(false);
            // Disabling the layouts stops their click listeners from opening the sex and birthday
            // pickers.
            sexLayout.setEnabled(false);
            birthdayLayout.setEnabled(false);
            birthdayText.setEnabled(false);
            sexText.setEnabled(false);

            // 隐藏箭头
            birthdayImg.setVisibility(View.GONE);
            sexImg.setVisibility(View.GONE);
        } else {
            // 未实名，隐藏身份证信息
            idCardLayout.setVisibility(View.GONE);
        }
    }

    public final boolean isAuth(HHUserPro ghhUserPro) {
        // A null member counts as not authenticated. Any exception while reading the flag is
        // logged and also gives false.
        if (ghhUserPro == null) return false;
        try {
            return ghhUserPro.auth;
        } catch (Exception e) {
            Logger.d("isAuth error:" + e.getMessage());
        }
        return false;
    }

    public final boolean isAccountLogin() {
        UserExtension hchUser = Caches.getUser(this);
        // With no cached user this is treated as a non-account login, so the relation row stays
        // visible.
        if (hchUser == null) return false;

        try {
            return hchUser.isAccount;
        } catch (Exception e) {
            Logger.d("isAccountLogin error:" + e.getMessage());
        }
        return false;
    }

    public final void hideRelation() {
        // The relation views are null-checked because the layout may not contain them.
        if (relationLayout != null) relationLayout.setVisibility(View.GONE);
        if (relationLine != null) relationLine.setVisibility(View.GONE);
    }

    public final void setBirthday(String birthday) {
        // Empty input is ignored entirely, so the flag and the current text stay unchanged.
        if (TextUtils.isEmpty(birthday)) return;

        this.birthdaySelected = true;
        this.birthdayText.setText(birthday);
        // This uses the hint color for authenticated members and hp_black_33 otherwise, matching
        // setSex.
        this.birthdayText.setTextColor(getHintColor());
    }

    public final void setSex(String sex) {
        if (TextUtils.isEmpty(sex)) return;

        this.sexSelected = true;
        sexText.setText(sex);
        sexText.setTextColor(getHintColor());
    }

    public final void setRelation(String relation) {
        if (relationText != null) {
            // relationOrDefault receives the member's pid when there is a member, and null in add
            // mode.
            relationText.setText(RealNameHelper.relationOrDefault(this, relation, user == null ? null : user.pid));
            relationText.setTextColor(ContextCompat.getColor(this, R.color.hp_black_33));
            relationSelected = true;
        }
    }

    public final int getHintColor() {
        return ContextCompat.getColor(this, isAuth(user) ? R.color.hp_hint : R.color.hp_black_33);
    }

    public final void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        // The sex, birthday, name and ID-card views are used without null checks elsewhere, so the
        // layout must contain them. The relation and phone views are always checked.
        sexLayout = findViewById(R.id.sex_layout);
        sexLayout.setOnClickListener(view -> showSexPicker());
        birthdayLayout = findViewById(R.id.birthday_layout);
        birthdayLayout.setOnClickListener(view -> showBirthdayPicker());

        sexText = findViewById(R.id.sex_text);
        birthdayText = findViewById(R.id.age);
        nameText = findViewById(R.id.name_text);

        findViewById(R.id.save_btn).setOnClickListener(this::onSaveClick);

        relationLayout = findViewById(R.id.hh_relation_layout);
        relationLine = findViewById(R.id.hh_relation_line);
        relationText = findViewById(R.id.hh_relation_text);
        if (relationLayout != null) relationLayout.setOnClickListener(v -> showRelationPicker());

        phoneLayout = findViewById(R.id.hh_phone_layout);
        phoneLine = findViewById(R.id.hh_phone_line);
        phoneText = findViewById(R.id.hh_phone_text);
        idCardLayout = findViewById(R.id.hh_member_edit_id_card);
        idCardText = findViewById(R.id.hh_id_card_text);

        relationImg = findViewById(R.id.hh_relation_img);
        sexImg = findViewById(R.id.hh_sex_img);
        birthdayImg = findViewById(R.id.hh_birthday_img);
    }

    private void onSaveClick(View v) {
        save();
    }

    public final void save() {
        // 校验
        if (!validateInput()) return;

        // 保存
        tips.showProgress(this);

        // addMember runs for a new member and update for an existing one. Both report to
        // submitFinishListener, which dismisses the progress shown above.
        if (user == null) {
            this.getUpdateController().addMember(buildParams(), submitFinishListener);
        } else {
            this.getUpdateController().update(buildParams(), submitFinishListener);
        }
    }

    public final HashMap<String, Object> buildParams() {
        HashMap<String, Object> params = new HashMap<>();
        if (this.nameText.getText() != null) {
            params.put("name", this.nameText.getText().toString().trim());
        }
        // Sex and birthday are sent as the raw CharSequence from their TextViews; validateInput
        // has already required both to be picked.
        params.put("sex", sexText.getText());
        params.put("birthday", birthdayText.getText());
        if (this.user != null) {
            params.put("uuid", this.user.uuid);
        }
        // The relation is sent only once one has been set, which initData does for any existing
        // member.
        if (this.relationSelected && this.relationText != null) {
            params.put("relation", this.relationText.getText());
        }
        // The phone number is sent trimmed, and only when it is not blank.
        if (phoneText != null && !TextUtils.isEmpty(phoneText.getText().toString().trim())) {
            params.put("phoneNum", phoneText.getText().toString().trim());
        }
        return params;
    }

    public final HHUpdateController getUpdateController() {
        if (this.updateController == null) this.updateController = new HHUpdateController(this);
        return this.updateController;
    }

    private void onSubmitResult(boolean success, String msg) {
        tips.dismissProgress(this);
        // Success closes the screen; failure keeps it open and shows the controller's message.
        if (success) {
            finish();
        } else {
            tips.showToastMessage(this, msg);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops: name, then
     * relation, then sex, then birthday, then phone.
     */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(nameText.getText())) {
            tips.showToastMessage(this, "\u540d\u5b57\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }

        // The member themself passes without a relation; anyone else needs relationSelected.
        if ((user != null && isSelf(user)) || relationSelected) {
            if (!sexSelected) {
                tips.showToastMessage(this, "\u8bf7\u9009\u62e9\u6027\u522b");
                return false;
            }

            if (!birthdaySelected) {
                tips.showToastMessage(this, "\u8bf7\u9009\u62e9\u751f\u65e5");
                return false;
            }

            // The phone length is enforced only for the member themself, when the product allows
            // ordering an expert and the phone view exists.
            if (this.isSelf(this.user) && canOrderExpert() && phoneText != null) {
                // Only the trimmed length is checked, so a 10-digit entry fails while any 11
                // characters pass.
                if (phoneText.getText().toString().trim().length() != 11) {
                    tips.showToastMessage(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7\u7801");
                    return false;
                }
            }

            return true;
        } else {
            // 未选择关系
            tips.showToastMessage(this, "\u8bf7\u9009\u62e9\u5173\u7cfb");
            return false;
        }
    }

    public final boolean canOrderExpert() {
        return this.user != null && this.user.product != null && this.user.product.canOrderExpert;
    }

    public final boolean isSelf(HHUserPro ghhUserPro) {
        if (ghhUserPro == null) return false;

        try {
            // The uuid is turned into a string and compared with the cached uuid string; an
            // exception is logged and counts as not self.
            return TextUtils.equals(String.valueOf(ghhUserPro.uuid), Caches.getUuid(this));
        } catch (Exception e) {
            Logger.d("isSelf error:" + e.getMessage());
        }
        return false;
    }

    public final HHDataControllerListener submitFinishListener = (success, msg) -> onSubmitResult(success, msg);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system permission result to the CallPermission singleton, which started the
        // request in startCallVerify.
        CallPermission.getInstance().onPermissionResult();
    }

    public final HHDataControllerListener verifyListener = (success, msg) -> onVerifyResult(success, msg);

    private void onVerifyResult(boolean success, String msg) {
        tips.dismissProgress(this);
        // On success the call flow begins; on failure the message is shown and the screen stays.
        if (success) {
            startCallVerify();
        } else {
            tips.showToastMessage(this, msg);
        }
    }

    public final void startCallVerify() {
        if (this.user == null) {
            // In add mode, the member the controller holds in mData becomes the one to call.
            this.user = getUpdateController().mData;
        }

        if (this.user != null) {
            CallPermission.getInstance().checkPermission(this, new CallPermission.CallPermissionResult() {
                @Override
                public void onGranted() {
                    // 校验并发起呼叫
                    CallVerify.callWithVerify(MemberInfoAct.this, user.uuid);
                    MemberInfoAct.this.finish();
                }
            });
        }
    }

    public final void showRelationPicker() {
        String[] values = getRelationOptions(user);
        HHUIBottomSheet.BottomListSheetBuilder builder = new HHUIBottomSheet.BottomListSheetBuilder(this);
        if (values != null && values.length > 0) {
            for (String value : values) builder.addItem(value);
        }
        // This extra item always comes last, at position values.length, which onRelationPicked
        // ignores.
        builder.addItem("\u53d6\u6d88");
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> onRelationPicked(values, dialog, itemView, position, tag))
                .build().show();
    }

    public final String[] getRelationOptions(HHUserPro profile) {
        if (profile == null) {
            return HHRelationConfig.getRelations(this);
        }
        // Authenticated members get a list filtered by their sex, tested against the same string
        // the sex sheet's second item sets. Others get the full list, as in add mode.
        if (profile.auth) {
            // 实名认证用户，根据性别返回对应关系
            if (TextUtils.equals(profile.sex, "\u5973")) {
                return HHRelationConfig.getWomenRelations(this);
            } else {
                return HHRelationConfig.getMaleRelations(this);
            }
        } else {
            // 未实名认证的用户，返回所有关系
            return HHRelationConfig.getRelations(this);
        }
    }

    /**
     * 关系弹窗选择完成回调
     */
    private void onRelationPicked(String[] values, HHUIBottomSheet dialog,
                                  View itemView, int position, String tag) {
        dialog.dismiss();
        // The trailing extra item, or any higher position, only closes the sheet.
        if (position >= values.length) return;

        String relation = values[position];
        // One specific relation value keeps the current sex; every other pick may preset it.
        if (!TextUtils.equals(relation, "\u5176\u4ed6")) {
            // 根据关系设置性别
            updateSexFromRelation(relation);
        }
        setRelation(relation);
    }

    /**
     * 设置关系后，自动更新性别选择
     */
    public final void updateSexFromRelation(String relation) {
        // 根据关系设置性别
        String[] boyRelation = HHRelationConfig.getMaleRelations(this);
        String[] girlRelation = HHRelationConfig.getWomenRelations(this);

        // The women list is checked first and returns on a match, so a relation found in both
        // lists sets the women-list sex.
        for (String value : girlRelation) {
            if (TextUtils.equals(relation, value)) {
                setSex("\u5973");
                return;
            }
        }

        // relation 属于 boyRelation ？
        int boolean_val = 0;
        // The loop never breaks early; a relation in neither list leaves the sex as it was.
        for (String value : boyRelation) {
            if (TextUtils.equals(relation, value)) {
                boolean_val = 1;
            }
        }
        if (boolean_val != 0) {
            setSex("\u7537");
        }
    }

    public final void showSexPicker() {
        HHUIBottomSheet.BottomListSheetBuilder builder = new HHUIBottomSheet.BottomListSheetBuilder(this);
        builder.addItem("\u7537");
        builder.addItem("\u5973");
        builder.addItem("\u53d6\u6d88");
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> onSexPicked(dialog, itemView, position, tag))
                .build().show();
    }

    private void onSexPicked(HHUIBottomSheet dialog, View itemView, int position, String tag) {
        dialog.dismiss();
        // Positions 0 and 1 are the two sex items; position 2 is the trailing item, which only
        // closes the sheet.
        if (position >= 2) return;

        if (position == 0) {
            setSex("\u7537");
        } else {
            setSex("\u5973");
        }
    }

    public final void showBirthdayPicker() {
        // 主动隐藏键盘
        HHUIUtils.hideSoftInput(nameText);

        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so month argument 0 is the first month.
        selectedDate.set(1985, 0, 1);

        // 设置日期范围
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);

        // The range ends at the current moment, so a birthday later than today cannot be picked.
        Calendar endDate = Calendar.getInstance();

        // 时间选择器
        new TimePickerBuilder(this, (date, v) -> {
            // 选中事件回调
            onBirthdayPicked(date, v);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCyclic(false)
                .setTextColorCenter(0xFF444444)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build().show();
    }

    private void onBirthdayPicked(Date date, View v) {
        // The picked date goes through setBirthday, which also sets birthdaySelected.
        setBirthday(HHDateUtils.formatDay(date));
    }
}
