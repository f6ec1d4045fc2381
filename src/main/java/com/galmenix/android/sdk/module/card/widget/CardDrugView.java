/*
 * Card widget for DrugCard. bindData picks the title by whether the card has a link, fills the
 * button text and drug list, and shows the optional note. It then switches between a linked style
 * (visible styled button, card tap forwarded) and an unlinked one (button hidden, card tap
 * swallowed). A separate system tip line shows styledText with its own listener.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.DrugCard;

public class CardDrugView extends BaseCardView {
    public CardDrugView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void bindData(Object object) {
        if (!(object instanceof DrugCard))
            return;

        DrugCard entity = (DrugCard) object;

        TitleView titleView = (TitleView) findViewById(R.id.card_title);

        // Both strings are format resources that take the card title as their argument, so the
        // same title appears in either the linked or the unlinked wording.
        int titleRes = R.string.hp_card_drug_title;
        if (entity != null && !entity.hasLink())
            titleRes = R.string.hp_card_drug_title_can_not_buy;
        titleView.setTitle(getContext().getString(titleRes, entity.title));

        Button head = (Button) findViewById(R.id.hp_buy_btn);
        head.setText(entity.buttonText);

        DrugView drugLayout = (DrugView) findViewById(R.id.content);
        drugLayout.setDrugs(entity.drugs);

        boolean showStyledTips = entity.hasLink();

        TextView buyTips = (TextView) findViewById(R.id.hp_buy_tips);
        if (!TextUtils.isEmpty(entity.note)) {
            buyTips.setText(entity.note);
            buyTips.setVisibility(View.VISIBLE);
        } else {
            buyTips.setVisibility(View.GONE);
        }


        if (showStyledTips) {
            if (entity.clickListener != null) {
                View parent = findViewById(R.id.main_content);
                parent.setOnClickListener(entity.clickListener);
            }
            head.setVisibility(View.VISIBLE);
            head.setBackgroundResource(entity.getButtonBackground());
            head.setTextColor(ContextCompat.getColor(getContext(), entity.getButtonColor()));
        } else {
            // The empty listener replaces any earlier one, so a reused view that once held a
            // linked card no longer opens it. Taps on the card are consumed rather than passed on.
            View parent = findViewById(R.id.main_content);
            parent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            head.setVisibility(View.GONE);
        }

        TextView systemTips = (TextView) findViewById(R.id.system_tips);
        if (entity.secondaryClickListener != null) {
            systemTips.setOnClickListener(entity.secondaryClickListener);
        }
        // Visibility follows styledText alone, and the listener set above stays attached even
        // while the line is hidden.
        if (TextUtils.isEmpty(entity.styledText)) {
            systemTips.setVisibility(View.GONE);
        } else {
            systemTips.setVisibility(View.VISIBLE);
            systemTips.setText(entity.styledText);
        }
    }

    public final void initView() {
        inflate(getContext(), R.layout.hh_card_drug_layout, this);
    }
}
