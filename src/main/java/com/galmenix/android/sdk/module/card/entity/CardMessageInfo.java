/*
 * Serializable card with a numeric id and a raw JSON body. Filter drops cards whose body is empty.
 */
package com.galmenix.android.sdk.module.card.entity;

import java.io.Serializable;

/**
 * One card of the information flow as the server sends it; content is the card's JSON.
 */
public class CardMessageInfo implements Serializable {
    public long id;
    public String content;
}
