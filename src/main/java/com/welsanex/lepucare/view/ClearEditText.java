/*
 * An edit text that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties the field when that icon is tapped. The focus listener and the text
 * watcher both register on the view itself, and both drive the icon's visibility through
 * setClearIconVisible. The icon is shared state for them. Validators can be chained on, and
 * validate runs them in order. A static helper builds a horizontal shake animation.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.welsanex.db.R;
import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Kept here so setClearIconVisible can restore it after the right slot has been set to null.
     */
    public Drawable clearIcon;
    /**
     * Null until the first addValidator call, so getValidators can return null.
     */
    public List<METValidator> validators;
    /**
     * Mirrors the focus state, so text changes made while unfocused never show the icon.
     */
    public boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initClearIcon();
    }

    /**
     * Uses a right drawable set in layout if there is one, otherwise the library default. Bounds
     * are required because setCompoundDrawables draws using the drawable's own bounds, not its
     * intrinsic size.
     */
    public final void initClearIcon() {
        this.clearIcon = this.getCompoundDrawables()[2];
        if (this.clearIcon == null) {
            this.clearIcon = this.getResources().getDrawable(R.drawable.met_ic_clear);
        }

        this.clearIcon.setBounds(0, 0, this.clearIcon.getIntrinsicWidth(), this.clearIcon.getIntrinsicHeight());
        this.setClearIconVisible(false);
        this.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);
    }

    /**
     * After this call the icon only updates on focus changes, not while typing.
     */
    public void removeTextWatcher() {
        this.removeTextChangedListener(this);
    }

    /**
     * Returns this so several validators can be added in one chain.
     */
    public ClearEditText addValidator(METValidator validator) {
        if (this.validators == null) {
            this.validators = new ArrayList();
        }

        this.validators.add(validator);
        return this;
    }

    /**
     * Every validator receives the same text and emptiness flag. With validators A, B and C, if B
     * fails then C is never called and B's message is shown. The error is cleared only when all of
     * them pass. With no validators the result is true and the current error is left untouched.
     */
    public boolean validate() {
        if (this.validators != null && !this.validators.isEmpty()) {
            CharSequence text = this.getText();
            boolean isEmpty = text.length() == 0;
            boolean isValid = true;

            // Stops at the first failing validator and shows its error message
            for (METValidator validator : this.validators) {
                isValid = isValid && validator.isValid(text, isEmpty);
                if (!isValid) {
                    this.setError(validator.getErrorMessage());
                    break;
                }
            }

            if (isValid) {
                this.setError((CharSequence) null);
            }

            this.postInvalidate();
            return isValid;
        } else {
            return true;
        }
    }

    @Nullable
    public List<METValidator> getValidators() {
        return this.validators;
    }

    /**
     * On gaining focus the icon shows only if text is present. Losing focus always hides it.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            this.setClearIconVisible(this.getText().length() > 0);
        } else {
            this.setClearIconVisible(false);
        }

    }

    /**
     * Clearing through the icon calls setText(""), which passes through here and hides the icon
     * again.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.focused) {
            this.setClearIconVisible(s.length() > 0);
        }

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }

    /**
     * The right slot is null while the icon is hidden, so taps there do nothing. The hit zone runs
     * from where the right padding-plus-drawable area starts to where the plain padding begins.
     * For example, width 400, totalPaddingRight 60 and paddingRight 10 give an x range of 340 to
     * 390. The event still reaches super either way.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.getCompoundDrawables()[2] != null) {
                boolean isInnerWidth = (float) (this.getWidth() - this.getTotalPaddingRight()) < event.getX() && event.getX() < (float) (this.getWidth() - this.getPaddingRight());
                if (isInnerWidth) {
                    this.setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Only the right slot changes. The left, top and bottom drawables are read back and passed
     * through unchanged.
     */
    public void setClearIconVisible(boolean clearIconVisible) {
        this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], clearIconVisible ? this.clearIcon : null, this.getCompoundDrawables()[3]);
    }

    public void setShakeAnimation() {
        this.setAnimation(createShakeAnimation(5));
    }

    /**
     * Moves the view up to 10 px to the right and back. CycleInterpolator repeats this counts
     * times over 1000 ms, so 5 gives five swings of 200 ms each.
     */
    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
        translateAnimation.setInterpolator(new CycleInterpolator((float) counts));
        translateAnimation.setDuration(1000L);
        return translateAnimation;
    }
}
