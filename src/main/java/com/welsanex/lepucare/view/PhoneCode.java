/*
 * Collects a six-digit code through one invisible numeric EditText laid over a row of six TextView
 * cells. Each edit of the hidden field runs showCode, which copies its characters into the cells,
 * one per cell. It then tells the listener onInput, or onSuccess with the whole code once all six
 * digits are present. Tapping the view focuses the hidden field and asks for the soft keyboard.
 * The listener may be set at any time, and the cells update even without one.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SMS verification code entry: a hidden numeric field takes the typing and each digit is shown in
 * its own cell. The listener hears every change, and onSuccess once all cells are filled.
 */
public class PhoneCode extends FrameLayout {

    /**
     * Both callbacks run from the text watcher on every change; onSuccess takes the place of
     * onInput for the change that completes the code.
     */
    public interface OnInputListener {
        void onSuccess(String code);

        void onInput();
    }

    /**
     * Sets the number of cells, the input length filter and the length at which onSuccess fires.
     */
    private static final int CODE_LENGTH = 6;

    private final TextView[] cells = new TextView[CODE_LENGTH];
    private EditText inputView;
    private OnInputListener onInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            // Zero width with weight 1 gives each of the six cells an equal share of the row.
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            cells[i] = cell;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        inputView = new EditText(context);
        // Number input limited to six characters. With alpha 0, no background and no cursor, only
        // the cells are visible while the field still receives keys.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        inputView.setCursorVisible(false);
        inputView.setBackground(null);
        inputView.setAlpha(0f);
        // Added after the row and at full size, so it lies on top of the cells.
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
        setOnClickListener(v -> showSoftInput());
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Cells past the typed length are cleared, so deleting a digit empties its cell; for
            // "123", cells 0 to 2 show 1, 2 and 3 and cells 3 to 5 are blank.
            cells[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (onInputListener == null) {
            return;
        }
        // Fires on every change that leaves six characters, so deleting and retyping the last
        // digit calls onSuccess again.
        if (code.length() == CODE_LENGTH) {
            onInputListener.onSuccess(code);
        } else {
            onInputListener.onInput();
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    private void showSoftInput() {
        // Focus comes first, because the input method shows the keyboard for the focused view.
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
