/*
 * A row of codeLength boxes for entering a short code, fed by a hidden ImeDelBugFixedEditText.
 * Each keystroke takes the last character of the edit text and stores it in the first empty slot
 * of codes, mirrored into itemViews. Backspace clears the last filled slot and rewrites the edit
 * text to match. suppressTextChange lets setEditText change the edit text without the watcher
 * reading that as new input. After each change the highlight moves to the first empty box, and the
 * listener gets onInputChanged or, once all slots are filled, onInputComplete.
 */
package com.galmenix.android.sdk.uikit.widget.numberCode;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.orhanobut.logger.Logger;

public class NumberCodeView extends LinearLayout {

    /**
     * Number of boxes, read from the numberLength attribute with a default of 4; it fixes the
     * sizes of codes and itemViews.
     */
    public int codeLength;
    /**
     * One entry per box, null while empty; filled left to right by the watcher and cleared right
     * to left by the delete listener.
     */
    public String[] codes;
    public OnInputListener inputListener;
    public TextView[] itemViews;

    public ImeDelBugFixedEditText inputView;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Consumes the flag set by setEditText so that rewrite is not stored as a typed
            // character; only one callback is skipped per flag.
            if (suppressTextChange) {
                suppressTextChange = false;
                return;
            }
            if (s == null) {
                return;
            }
            String input = s.toString();
            if (TextUtils.isEmpty(input)) {
                return;
            }
            // Once every box is filled, further typing only clears the highlight and is not
            // stored.
            if (getPassWord().length() == codeLength) {
                clearSelection();
                return;
            }
            int index = -1;
            for (int i = 0; i < codes.length; i++) {
                if (codes[i] == null) {
                    index = i;
                    break;
                }
            }
            // The text must be longer than the index of the first empty box. Example: codes
            // [1,2,null,null] give index 2, so the input needs at least 3 characters. The edit
            // text mirrors the entered code, so one new keystroke makes it 3 long.
            if (index > input.length() - 1) {
                return;
            }
            // Only the last character is taken, so pasting several characters fills a single box.
            String subStr = input.substring(input.length() - 1);

            for (int i = 0; i < codes.length; i++) {
                if (codes[i] == null) {
                    codes[i] = subStr;
                    itemViews[i].setText(subStr);
                    break;
                }
            }
            updateSelection();
            dispatchInputResult();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public ImeDelBugFixedEditText.OnDelKeyEventListener delKeyListener = new ImeDelBugFixedEditText.OnDelKeyEventListener() {
        @Override
        public void onDelKeyPressed() {
            // Walks backward from the last box, blanking empty boxes until it reaches the last
            // filled one. It clears that box and dispatches, so nothing is dispatched when all
            // boxes are already empty.
            for (int i = codes.length - 1; i >= 0; i--) {
                if (codes[i] != null) {
                    codes[i] = null;
                    itemViews[i].setText(null);
                    dispatchInputResult();
                    break;
                } else {
                    itemViews[i].setText(null);
                }
            }
            updateSelection();
            // The DEL event was consumed, so the edit text is rewritten here to keep its length in
            // step with the filled boxes for the check in onTextChanged.
            setEditText(getPassWord());
        }
    };
    public boolean suppressTextChange = false;

    public NumberCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Set on the whole view in inflateViews, so a tap anywhere focuses the hidden input and
     * requests the keyboard.
     */
    public View.OnClickListener clickListener = (v) -> onViewClicked(v);

    private void onViewClicked(View view) {
        showKeyboard();
    }

    private void setEditText(String msg) {
        // Raised before setText so the watcher skips the change this call causes.
        suppressTextChange = true;
        if (TextUtils.isEmpty(msg)) {
            inputView.setText(null);
        } else {
            inputView.setText(msg);
            // Keeps the cursor at the end, so the next typed character is the last one read by the
            // watcher.
            inputView.setSelection(msg.length());
        }
    }

    /**
     * 添加完成监听
     */
    public void addListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * 获取密码字符串
     */
    public String getPassWord() {
        // Joins non-empty slots in order; its length equals codeLength only when every box holds a
        // character.
        StringBuilder sb = new StringBuilder();
        for (String code : codes) {
            if (!TextUtils.isEmpty(code)) {
                sb.append(code);
            }
        }
        return sb.toString();
    }

    public final void clearSelection() {
        for (int i = 0; i < codes.length; i++) {
            itemViews[i].setSelected(false);
        }
    }

    public void showKeyboard() {
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // inflateViews fills the itemViews array and sizes the row from codeLength, so attributes
        // must be read first.
        readAttributes(context, attrs, defStyleAttr);
        inflateViews(context);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NumberCodeView, defStyleAttr, 0);
        codeLength = array.getInt(R.styleable.NumberCodeView_numberLength, 4);
        array.recycle();

        codes = new String[codeLength];
        itemViews = new TextView[codeLength];
    }

    public final void inflateViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.hh_numbercode_input, this);
        inputView = findViewById(R.id.inputView);
        inputView.setMaxLines(codeLength);
        inputView.addTextChangedListener(textWatcher);
        inputView.setDelKeyEventListener(delKeyListener);

        LinearLayout content = findViewById(R.id.number_content);
        for (int i = 0; i < codeLength; i++) {
            // Inflated without a parent, then added with zero width and weight 1, so each box gets
            // an equal share of the row.
            View child = inflater.inflate(R.layout.hh_numbercode_item, null);
            content.addView(child, new LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
            TextView itemView = child.findViewById(R.id.text);
            itemViews[i] = itemView;
            if (i == 0) {
                // The first box starts highlighted as the next one to fill.
                itemView.setSelected(true);
            }
        }
        setOnClickListener(clickListener);
    }

    public final void dispatchInputResult() {
        // Without a listener nothing is reported and the keyboard is not hidden, even when the
        // code is complete.
        if (inputListener == null) {
            return;
        }
        String password = getPassWord();
        if (password.length() == codeLength) {
            inputListener.onInputComplete(password);
            HHUIUtils.hideSoftInputFromActivity(getContext());
        } else {
            inputListener.onInputChanged(password);
        }
    }

    /**
     * 清空并设置验证码
     */
    public boolean setPassWord(String text) {
        // The edit text is replaced first, even when the method then returns false. A null or
        // empty text, or a length other than codeLength, returns false and leaves codes untouched.
        setEditText(text);
        if (!TextUtils.isEmpty(text)) {
            try {
                char[] chars = text.toCharArray();
                if (chars.length != codes.length) return false;
                for (int i = 0; i < codes.length; i++) {
                    // Example: with codeLength 4, "1234" puts "1", "2", "3" and "4" into the four
                    // slots.
                    codes[i] = "" + chars[i];
                }

                for (int i = 0; i < codes.length; i++) {
                    itemViews[i].setText(codes[i]);
                }
                // All boxes are full, so no box stays highlighted; no listener call is made from
                // this path.
                clearSelection();
                return true;
            } catch (Exception e) {
                Logger.d(e.toString());
                return false;
            }
        }
        return false;
    }

    public final void updateSelection() {
        // 若已填满验证码
        if (getPassWord().length() == codeLength) {
            clearSelection();
            return;
        }
        // Tracks whether the first empty box has been highlighted, so only that one box is
        // selected and all others are cleared.
        boolean has = false;
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == null) {
                if (has) {
                    itemViews[i].setSelected(false);
                } else {
                    itemViews[i].setSelected(true);
                    has = true;
                }
            } else {
                itemViews[i].setSelected(false);
            }
        }
    }
}
