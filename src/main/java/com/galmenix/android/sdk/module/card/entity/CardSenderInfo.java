/*
 * Serializable holder of a card sender's name and icon.
 */
package com.galmenix.android.sdk.module.card.entity;

import java.io.Serializable;

public class CardSenderInfo implements Serializable {
    public String mName;
    public String mIcon;
}
