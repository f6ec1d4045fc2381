/*
 * An edit text that consumes the editor action whose id equals imeAction, which setKeyCallback
 * sets; any other action gets default handling.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class HHEditText extends AppCompatEditText{
	public int imeAction;

	public HHEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupEditorAction();
	}

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning true skips the default behaviour; imeAction is 0 until set.
		return actionId == imeAction;
	}

	public final void setupEditorAction() {
		setOnEditorActionListener(this::onEditorAction);
	}

	public interface OnImeOptions {
	}

	public void setKeyCallback(int imeOptions, OnImeOptions callback) {
		// Only the action id is stored.
		imeAction = imeOptions;
	}
}
