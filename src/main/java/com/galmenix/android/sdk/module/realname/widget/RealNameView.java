/*
 * Form view with a summary text line and inputs for name, ID number and phone. bindData builds the
 * summary from RealNamePreData and pre-fills the inputs. getRealName reads the inputs into one
 * cached RealName that is reused across calls. A phone stored by bindData therefore survives later
 * reads while the phone input isn't visible. clearInputs empties the fields but leaves that cache
 * alone.
 */
package com.galmenix.android.sdk.module.realname.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.android.sdk.module.realname.data.RealNamePreData;
import com.galmenix.android.sdk.uikit.widget.HHClearEditText;

public class RealNameView extends FrameLayout {

    public TextView nameView;
    public HHClearEditText realNameInput;
    public HHClearEditText idCardInput;
    public HHClearEditText phoneInput;
    public LinearLayout phoneLayout;

    public RealNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Created lazily by getRealName or replaced by bindData; callers get this same instance each
     * time.
     */
    public RealName realName = null;

    public final void initViews() {
        inflate(getContext(), R.layout.hh_sdk_real_name_view_new_layout, this);
        nameView = (TextView)findViewById(R.id.tv_hh_name);
        realNameInput = (HHClearEditText)findViewById(R.id.et_hh_real_name);
        idCardInput = (HHClearEditText)findViewById(R.id.et_hh_card_no);
        phoneInput = (HHClearEditText)findViewById(R.id.et_hh_phone);
        phoneLayout = (LinearLayout)findViewById(R.id.layout_hh_phone);
    }

    public void reset() {

    }

    public void setPhoneLayoutVisible(boolean visible) {
        phoneLayout.setVisibility(visible? VISIBLE:GONE);
    }

    /**
     * Checks the row container that setPhoneLayoutVisible controls; callers use it to decide
     * whether the phone checks run.
     */
    public boolean isPhoneVisible(){
        return phoneLayout.getVisibility() == VISIBLE;
    }

    /**
     * Name and ID number are overwritten from the inputs on every call. The phone is read only
     * while the phone input's own visibility is VISIBLE; otherwise the earlier value stays.
     */
    public RealName getRealName() {
        if(realName == null) {
            realName = new RealName();
        }
        if(realNameInput != null && realNameInput.getText() != null){
            realName.userName = realNameInput.getText().toString();
        }
        if(idCardInput != null && idCardInput.getText() != null){
            realName.idCard = idCardInput.getText().toString();
        }
        if(phoneInput != null && phoneInput.getVisibility() == VISIBLE && phoneInput.getText() != null){
            realName.phoneNum = phoneInput.getText().toString();
        }
        // Always ID_CARD, which makes validateInput apply the 18-digit check.
        realName.certificatesType = "ID_CARD";
        return realName;
    }

    public void bindData(RealNamePreData preData){
        if(preData == null){
            return;
        }
        if(nameView != null){
            // Builds a summary like "name | sex | age". A null part is replaced by the
            // placeholder, and an empty part is skipped along with its separator.
            StringBuilder builder = new StringBuilder();
            RealNameHelper.appendSegment(builder, RealNameHelper.nameOrDefault(getContext(), preData.name));
            RealNameHelper.appendSegment(builder, RealNameHelper.nameOrDefault(getContext(), preData.sex));
            RealNameHelper.appendSegment(builder, RealNameHelper.nameOrDefault(getContext(), preData.age));
            // Caches.getUser must return a user here. For a non-account user, the relation label
            // is appended in parentheses.
            if(!Caches.getUser(getContext()).isAccount){
                builder.append(" ("+RealNameHelper.relationOrDefault(getContext(), preData.relation, preData.pid)+")");
            }
            nameView.setText(builder);
        }
        // Checks the input's own visibility flag, not that of the row.
        if(phoneInput != null && !TextUtils.isEmpty(preData.phone) && phoneInput.getVisibility() == VISIBLE){
            phoneInput.setText(preData.phone);
        }
        if(realNameInput != null && !TextUtils.isEmpty(preData.name)){
            realNameInput.setText(preData.name);
        }
        // A fresh RealName holding only the phone replaces the cache, so getRealName keeps this
        // number while the phone input isn't visible. Name and ID are refilled from the inputs on
        // the next read.
        if(!TextUtils.isEmpty(preData.phone)) {
            realName = new RealName();
            realName.phoneNum = preData.phone;
        }
    }

    /**
     * Leaves the cached realName untouched, so a phone kept there by bindData remains.
     */
    public void clearInputs() {
        if(nameView != null) {
            nameView.setText("");
        }
        if(realNameInput != null) {
            realNameInput.setText("");
        }
        if(idCardInput != null) {
            idCardInput.setText("");
        }
        if(phoneInput != null) {
            phoneInput.setText("");
        }
    }
}
