/*
 * Card widget for BuyServiceVM. The constructor inflates the layout, and bindData shows the title
 * and puts the subtitle and a freshly created click listener on the buy button.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.BuyServiceVM;

public class CardBuyServiceView extends BaseCardView {

    public CardBuyServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void bindData(Object object) {
        // Any other object is ignored, leaving previously bound values on screen.
        if (!(object instanceof BuyServiceVM)) return;
        BuyServiceVM entity = (BuyServiceVM) object;

        TextView textView = (TextView) findViewById(R.id.hp_vip_card_title);
        textView.setText(entity.getTitle());

        Button head = (Button) findViewById(R.id.hp_card_buy_btn);
        head.setText(entity.getSubtitle());
        head.setOnClickListener(entity.createClickListener());
    }

    public final void initView() {
        inflate(getContext(), R.layout.hh_card_buy_service_layout, this);
    }

    /**
     * Long presses go to the layout root instead of main_content.
     */
    @Override
    public View getLongClickView() {
        return findViewById(R.id.layout);
    }
}
