/*
 * Header used by the cards: it inflates a layout holding one text view and lets callers change
 * that text through setTitle.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;

public class TitleView extends FrameLayout {
    public TextView titleText;
    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView(){
        inflate(getContext(), R.layout.hp_card_title_layout, this);
        // Kept in a field so setTitle does not search the view hierarchy on each call.
        titleText = findViewById(R.id.title);
    }

    public void setTitle(String title){
        // Null or empty titles are ignored and the current text stays, so callers can pass
        // optional values.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }
}
