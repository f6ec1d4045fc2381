/*
 * Plain Serializable fields filled from the server's reply, so the whole object can travel in a
 * Bundle or an Intent. rateContentList holds the phrases a rating can pick.
 */
package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to the order status update at the end of a call: what the comment dialog asks.
 */
public class CallResult implements Serializable {
    public String orderId;
    public Question question;
    public List<String> rateContentList;

    /**
     * The question the comment asks first, with the answers to choose from.
     */
    public static class Question implements Serializable {
        public String id;
        public String title;
        public List<String> answers;
    }
}
