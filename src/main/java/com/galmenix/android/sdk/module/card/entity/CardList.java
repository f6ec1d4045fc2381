/*
 * Serializable page of cards as the server sends it.
 */
package com.galmenix.android.sdk.module.card.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the information-flow cards, oldest first.
 */
public class CardList implements Serializable {
    public List<CardMessageInfo> list;

    /**
     * False when the list is null or empty, so callers need no separate null check.
     */
    public boolean haveData() {
        return list != null && !list.isEmpty();
    }
}
