/*
 * An edit text that shows a clear icon at its right end while it is enabled and holds text.
 * Lifting a touch over that icon empties the field. It also consumes the editor action whose id
 * equals imeAction, which setKeyCallback sets. Text changes update the icon, and touch events are
 * checked before the default handling runs.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.galmenix.android.sdk.R;

public class HHClearEditText extends AppCompatEditText{

	public int imeAction;

	public HHClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The listener is registered at construction, so later only imeAction needs to be set.
		setupEditorAction();
	}

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning true marks the action as handled, so the default behaviour for that action is
		// skipped. imeAction is 0 until setKeyCallback runs.
		return actionId == imeAction;
	}

	public final void setupEditorAction() {
		setOnEditorActionListener(this::onEditorAction);
	}

	public final boolean isClearIconTouched(float touchX) {
		// Index 2 is the right drawable. The hit zone is the right compound padding strip, which
		// includes the icon's width.
		return getCompoundDrawables()[2] != null && touchX >= getWidth() - getCompoundPaddingRight() && touchX <= getWidth();
	}

	public final void updateClearIcon(final boolean isShow) {
		// A disabled field never shows the icon, even when it holds text.
		Drawable clearIcon = isShow && isEnabled() ? getResources().getDrawable(R.drawable.hh_icon_edittext_clear) : null;
		// setCompoundDrawables needs explicit bounds, so the bounds are set from the drawable's
		// own size.
		if (clearIcon != null)
			clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getMinimumHeight());
		// Replaces all four compound drawables, so any left, top or bottom drawable is removed.
		setCompoundDrawables(null,null,clearIcon,null);
	}

	@Override
	public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	@Override
	public void onTextChanged(CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Every text change updates the icon: empty text hides it, any text shows it.
		updateClearIcon(!TextUtils.isEmpty(text));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 抬起时删除
		if (event.getAction() == MotionEvent.ACTION_UP && isClearIconTouched(event.getX()))
			setText(null);
		// After clearing, the event still goes to the superclass.
		return super.onTouchEvent(event);
	}

	public interface OnImeOptions {
	}

	public void setKeyCallback(int imeOptions, OnImeOptions callback) {
		// Only the action id is stored.
		imeAction = imeOptions;
	}
}
