/*
 * Card widget for CommonListVM that shows a title, a buy button and one row per item. bindData
 * fills the title from the model's source id and then configures the button. Finally it rebuilds
 * the content list from scratch, using addItemView for each row.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.CommonListVM;

import java.util.List;

public class CardCommonListView extends BaseCardView {
    public CardCommonListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void bindData(Object object) {
        if (!(object instanceof CommonListVM))
            return;

        CommonListVM entity = (CommonListVM) object;

        TitleView titleView = (TitleView) findViewById(R.id.card_title);
        titleView.setTitle(entity.getSourceId());

        Button head = (Button) findViewById(R.id.hp_buy_btn);
        // When the model has no listener or an empty summary, whatever the button already had
        // stays in place. The enabled state always follows autoRefresh.
        if (head != null) {
            if (entity.getClickListener() != null) {
                head.setOnClickListener(entity.getClickListener());
            }
            if (!TextUtils.isEmpty(entity.getSummary())) {
                head.setText(entity.getSummary());
            }

            head.setEnabled(entity.autoRefresh);
        }

        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_parent);
        if (contentLayout != null) {
            // Clearing first keeps rows from stacking when the same view is bound again; a null
            // item list leaves the list empty.
            contentLayout.removeAllViews();
            List<String> items = entity.getItems();
            if (items != null) {
                for (String item : items) {
                    contentLayout.addView(addItemView(item));
                }
            }
        }
    }


    public final View addItemView(String item) {
        // The row is inflated with no parent and is attached by the caller through addView.
        View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.hh_card_common_list_item, null);
        TextView textview = (TextView) viewItem.findViewById(R.id.card_common_item);
        if (textview != null) {
            textview.setText(item);
        }
        return viewItem;
    }

    public final void initView() {
        inflate(getContext(), R.layout.hh_card_common_list_layout, this);
    }
}
