/*
 * Serializable holder of the address that a card opens.
 */
package com.galmenix.android.sdk.module.card.entity;

import java.io.Serializable;

public class OpenCardModel implements Serializable {
    public String forwardUrl;
}
