package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to the order status update at the end of a call: what the comment dialog asks.
 */
public class CallResult implements Serializable {
    public String orderId;
    public String question;
    public List<String> rateContentList;
}
