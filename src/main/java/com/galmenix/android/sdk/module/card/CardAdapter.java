package com.galmenix.android.sdk.module.card;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.entity.CardAdapterEntity;
import com.galmenix.android.sdk.module.card.entity.CardSenderInfo;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Adapter for the card message list. The item type code of each card picks one of ten layouts.
 * Binding is handed to the card's own view model first, and then the shared sender header (name,
 * avatar and time label) is filled in. appendCards and replaceCards change the backing list and
 * refresh the whole list afterwards.
 */
public class CardAdapter extends BaseAdapter<CardAdapterEntity> {

    public CardAdapter(List<CardAdapterEntity> data) {
        super(data);
    }

    @Override
    public void registerItemTypes() {
        addItemType(1003, R.layout.hh_card_list_vip_success_layout);
        addItemType(1001, R.layout.hh_card_list_drug_layout);
        addItemType(1000, R.layout.hh_card_list_summary_layout);
        addItemType(1002, R.layout.hh_card_list_video_layout);
        addItemType(1004, R.layout.hh_card_list_third_service_layout);
        addItemType(1005, R.layout.hh_card_list_expert_date_layout);
        addItemType(1006, R.layout.hh_card_list_expert_info_layout);
        addItemType(1007, R.layout.hh_card_list_buy_service_layout);
        addItemType(1008, R.layout.hh_card_list_common_list_layout);
        addItemType(1009, R.layout.hh_card_list_health_report_layout);
    }

    public void appendCards(List<CardAdapterEntity> cards) {
        // Returns without any change if either the adapter's list or the new cards are null.
        // Otherwise the new cards are added after the existing ones.
        if (null == getData() || null == cards) return;
        getData().addAll(cards);
        notifyDataSetChanged();
    }

    public final void bindSenderInfo(BaseViewHolder holder, CardAdapterEntity item) {
        // Any exception is logged and the rest of the header is skipped. For example, a card
        // without sender info throws before the name is set, so that row shows no name, avatar or
        // time.
        try {
            CardSenderInfo info = item.getSenderInfo();
            holder.setText(R.id.h_chat_name, info.mName);
            ImageView icon = (ImageView) holder.getView(R.id.h_icon);
            if (null != icon)
                Glide.with(icon.getContext()).load(info.mIcon)
                        .apply(new RequestOptions().placeholder(R.drawable.hh_chat_default_icon).dontAnimate())
                        .into(icon);
            holder.setText(R.id.h_chat_time, item.getLabel());
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CardAdapterEntity item) {
        // Cards without a view model still get the sender header.
        if (null != item.getViewModel()) {
            item.getViewModel().bindViewHolder(holder);
        }
        bindSenderInfo(holder, item);
    }

    public void replaceCards(List<CardAdapterEntity> cards) {
        // A null list is ignored, but an empty list clears every card.
        if (null == cards) return;
        getData().clear();
        getData().addAll(cards);
        notifyDataSetChanged();
    }
}
