/*
 * Wraps a card view model as one list adapter item. It carries the sender info, timestamp and
 * label beside the model, and it takes the adapter's item type from the model's card type.
 */
package com.galmenix.android.sdk.module.card.entity;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.card.viewModel.DrugCard;
import com.galmenix.android.sdk.module.card.viewModel.ICardViewModel;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;

public class CardAdapterEntity implements AdapterEntity {
    public ICardViewModel viewModel;
    public CardSenderInfo senderInfo;
    public long timestamp;
    public String label;

    public CardAdapterEntity(ICardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public ICardViewModel getViewModel() {
        return viewModel;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public CardSenderInfo getSenderInfo() {
        return senderInfo;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns true only when the wrapped model is a DrugCard whose matchText equals messageId. In
     * that case it also marks the card viewed, which switches its button to the viewed colours and
     * text. TextUtils.equals counts two nulls as equal, so a null messageId matches a DrugCard
     * with a null matchText.
     */
    public boolean activateDrugCard(String messageId) {
        if (viewModel instanceof DrugCard) {
            DrugCard drugCard = (DrugCard) viewModel;
            if (TextUtils.equals(messageId, drugCard.matchText)) {
                drugCard.markViewed();
                return true;
            }
        }
        return false;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSenderInfo(CardSenderInfo senderInfo) {
        this.senderInfo = senderInfo;
    }

    /**
     * The item type is the model's card type, for example 1001 for DrugCard. viewModel must be
     * non-null here, or this throws a NullPointerException.
     */
    @Override
    public int getItemType() {
        return viewModel.getCardType();
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
