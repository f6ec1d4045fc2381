/*
 * Filters a card list down to the cards that can be shown, in their original order.
 */
package com.galmenix.android.sdk.module.card;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the cards that can be shown: those that arrived with a body.
 */
public final class Filter {
    private Filter() {
    }

    /**
     * Always returns a new list and never null, so a null input gives an empty list. For example,
     * [A with content, null, B with ""] gives [A].
     */
    public static List<CardMessageInfo> filterCards(List<CardMessageInfo> cards) {
        List<CardMessageInfo> shown = new ArrayList<>();
        if (cards != null) {
            for (CardMessageInfo card : cards) {
                // Both null cards and cards with null or empty content are dropped.
                if (card != null && !TextUtils.isEmpty(card.content)) {
                    shown.add(card);
                }
            }
        }
        return shown;
    }
}
