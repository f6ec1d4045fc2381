/*
 * Generic summary card. The constructor inflates the layout, and bindData copies a SummaryCard's
 * title, subtitle and footer into the title, name and time views and wires its click listener.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.SummaryCard;

public class SummaryView extends BaseCardView {
    public SummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void bindData(Object cardInfo) {
        if (cardInfo instanceof SummaryCard){
            SummaryCard card = (SummaryCard)cardInfo;
            TitleView titleView = findViewById(R.id.card_title);
            // Empty titles are ignored by setTitle, so the layout's default title stays.
            if (titleView != null)
                titleView.setTitle(card.title);

            TextView name = findViewById(R.id.name);
            name.setText(card.subtitle);

            TextView time = findViewById(R.id.time);
            time.setText(card.footer);

            // Only a non-null listener is attached, so binding a card without one keeps the
            // previous listener.
            if (card.clickListener != null)
                findViewById(R.id.main_content).setOnClickListener(card.clickListener);
        }
    }

    public final void initView(){
        inflate(getContext(), R.layout.hh_card_summary_layout, this);
    }
}
