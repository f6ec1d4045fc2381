/*
 * Builds a text box with a live character counter, inflated from one of three layouts and added as
 * this FrameLayout's child. Every constructor reaches the four-argument one, which reads the
 * length limit and layout choice. initView then inflates the layout, caps input and attaches a
 * watcher that rewrites the counter after each edit. getText and setText go straight to the inner
 * EditText.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsanex.lepucare.R;

import org.jetbrains.annotations.NotNull;

public class RemarkView extends FrameLayout {

    public EditText editText;
    public int maxLength;
    public CheckedTextView counterView;
    public int layoutStyle;

    public RemarkView(@NonNull Context context) {
        this(context, null);
    }

    public RemarkView(@NonNull Context context,
                      @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemarkView(@NonNull Context context,
                      @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RemarkView(@NonNull @NotNull Context context,
                      @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs,
                      int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RemarkView, defStyleAttr, defStyleRes);
        // Attribute index 1 is the length limit, default 100; index 0 picks the layout, default 0.
        maxLength = typedArray.getInt(1, 100);
        layoutStyle = typedArray.getInt(0, 0);
        typedArray.recycle();
        initView();
    }


    public final void initView() {
        View itemView = null;
        // Styles 1 and 2 pick alternate layouts and any other value picks the default; each layout
        // must hold et_content and tv_length, or the lookups below return null.
        if (layoutStyle == 0) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_remark, null);
        } else if (layoutStyle == 1) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_0351, null);
        } else if (layoutStyle == 2) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_0352, null);
        } else {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_remark, null);
        }


        editText = itemView.findViewById(R.id.et_content);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        counterView = itemView.findViewById(R.id.tv_length);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed length is counted, so outer spaces don't count even though getText
                // returns them. With a limit of 100, the counter reads 100 / 100 and turns checked
                // once the trimmed text reaches 100.
                String str = s.toString().trim();
                counterView.setText(str.length() + " / " + maxLength);
                counterView.setChecked(str.length() >= maxLength);
            }
        });
        addView(itemView);

    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // editText.setText already fires the watcher; these lines then set the counter from the
        // argument, which must not be null.
        counterView.setText(text.toString().trim().length() + " / " + maxLength);
        counterView.setChecked(text.toString().trim().length() >= maxLength);
    }
}
