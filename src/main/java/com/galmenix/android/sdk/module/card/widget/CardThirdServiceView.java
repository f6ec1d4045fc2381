/*
 * Card widget for ThirdService that shows its title, up to the first two items on two fixed text
 * lines, and a bottom label. The card body gets the model's click listener when one was set
 * through bindClick.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.ThirdService;

import java.util.List;

public class CardThirdServiceView extends BaseCardView {

    public CardThirdServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void bindData(Object object) {
        if (!(object instanceof ThirdService)) return;
        ThirdService entity = (ThirdService) object;

        TitleView titleView = (TitleView) findViewById(R.id.card_title);
        titleView.setTitle(entity.getTitle());

        if (entity.getClickListener() != null) {
            findViewById(R.id.main_content).setOnClickListener(entity.getClickListener());
        }
        TextView item1 = (TextView) findViewById(R.id.content_1);
        List<String> content = entity.getItems();
        // Items beyond the second are not shown; e.g. three items fill content_1 and content_2
        // only.
        if (!content.isEmpty()) {
            item1.setText(content.get(0));

            TextView item2 = (TextView) findViewById(R.id.content_2);
            if (content.size() > 1) {
                item2.setText(content.get(1));
            }
        }

        TextView actionView = ((TextView) this.findViewById(R.id.hh_card_bottom_name));
        // An empty bottom name falls back to the fixed label "详情".
        if (!TextUtils.isEmpty(entity.getBottomName())) {
            actionView.setText(entity.getBottomName());
        } else {
            actionView.setText("详情");
        }
    }

    public final void initView() {
        inflate(getContext(), R.layout.hh_card_third_service_layout, this);
    }

}
