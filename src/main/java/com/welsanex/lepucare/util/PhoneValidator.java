/*
 * Plugs into MaterialEditText as a validator. An empty field always fails; otherwise surrounding
 * spaces are trimmed before the mobile-number check, so padded input can still pass.
 */
package com.welsanex.lepucare.util;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.RegexUtils;
import com.rengwuxian.materialedittext.validation.METValidator;

/**
 * MaterialEditText validator for a mobile phone number field: the (trimmed) text must be a mobile
 * number, checked the same way as on the register screen (RegexUtils.isMobileSimple).
 */
public class PhoneValidator extends METValidator {

    public PhoneValidator(@NonNull String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
        return !isEmpty && RegexUtils.isMobileSimple(text.toString().trim());
    }
}
