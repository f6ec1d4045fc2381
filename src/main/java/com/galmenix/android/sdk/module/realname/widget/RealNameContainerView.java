/*
 * Wraps a RealNameView together with a yellow tip line and a red error line. bind decides whether
 * the phone row shows and pre-fills the inner view. getRealName reads the entered values and falls
 * back to the cached phone. validateInput checks those values in a fixed order and reports the
 * first failure in the red line. The dialog calls bind once, then validateRealName and getRealName
 * on submit.
 */
package com.galmenix.android.sdk.module.realname.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.module.drug.rx.IdCardUtils;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.realname.data.RealNamePreData;

public class RealNameContainerView extends FrameLayout {

    public RealNameView realNameView;
    public TextView yellowTip;
    public TextView redTip;

    public RealNameContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.hh_sdk_real_name_view_container_new_layout, this);
        yellowTip = (TextView)findViewById(R.id.tv_hh_yellow_bg_tip);
        redTip = (TextView)findViewById(R.id.tv_hh_red_tip);
        realNameView = (RealNameView)findViewById(R.id.hh_real_name_view);

    }

    public void reset() {
        realNameView.reset();
    }

    /**
     * An empty or null error hides the red line; the text is still set, so any old message is
     * replaced.
     */
    public void showError(String error) {
        redTip.setVisibility(TextUtils.isEmpty(error)? View.GONE:View.VISIBLE);
        redTip.setText(error);
    }
    public void clearError() {
        showError(null);
    }

    public void showTip(String tip) {
        yellowTip.setVisibility(TextUtils.isEmpty(tip)? View.GONE:View.VISIBLE);
        yellowTip.setText(tip);
    }

    public void setPhoneLayoutVisible(boolean visible) {
        realNameView.setPhoneLayoutVisible(visible);
    }

    /**
     * An empty entered phone is filled from the cached phone, so validation can pass with a blank
     * phone field when the cache holds a value.
     */
    public RealName getRealName() {
        RealName realName = realNameView.getRealName();
        if(TextUtils.isEmpty(realName.phoneNum)){
            realName.phoneNum = Caches.getPhone(getContext());
        }
        return realName;
    }

    public void bind(RealNamePreData data) {
        HHUser user = Caches.getUser(getContext());
        // The phone row shows when either the pre-data or the cached user has a phone number. A
        // null cached user counts as having none.
        if(TextUtils.isEmpty(data.phone) && (user == null || TextUtils.isEmpty(user.phoneNum))){
            setPhoneLayoutVisible(false);
        } else {
            setPhoneLayoutVisible(true);
        }
        // Cleared before binding so that values from an earlier bind don't remain in fields the
        // new data leaves empty.
        realNameView.clearInputs();
        // The default-name string is blanked on the passed object itself. As a result the name
        // input is not pre-filled with it, and the summary shows no name text.
        if(TextUtils.equals(getResources().getString(R.string.hh_real_name_default_name),data.name)){
            data.setName("");
        }
        realNameView.bindData(data);
    }

    public boolean validateRealName(){
        RealName realName = getRealName();
        return validateInput(realName);
    }

    /**
     * Checking stops at the first failure, which sets the red error and returns false; passing
     * every check clears the error.
     */
    public boolean validateInput(RealName realName) {
        if (TextUtils.isEmpty(realName.userName)) {
            showError(getContext().getString(R.string.hp_real_name_name_tips));
            return false;
        }
        if (TextUtils.isEmpty(realName.idCard)) {
            showError(getContext().getString(R.string.hp_real_name_id_card_empty_tips));
            return false;
        }
        if (realNameView.isPhoneVisible() && TextUtils.isEmpty(realName.phoneNum)) {
            showError(getContext().getString(R.string.hp_real_name_phone_empty_tips));
            return false;
        }

        // certificatesType is always "ID_CARD" when the value comes from RealNameView.getRealName,
        // so this format check applies on every validateRealName call.
        if (TextUtils.equals(realName.certificatesType, "ID_CARD") && !IdCardUtils.is18DigitIdCard(realName.idCard)) {
            showError(getContext().getString(R.string.hp_id_card_active_error));
            return false;
        }

        if(realNameView.isPhoneVisible()) {
            // Example: a visible phone row holding "12345" (five characters) fails, while six or
            // more characters pass. No digit check is made.
            if (TextUtils.isEmpty(realName.phoneNum) || realName.phoneNum.length() < 6) {
                showError(getContext().getString(R.string.hp_real_name_phone_error_tips));
                return false;
            }
        }
        clearError();
        return true;
    }
}
