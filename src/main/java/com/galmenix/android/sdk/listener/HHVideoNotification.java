/*
 * Sends call-related notices through an SDK server endpoint. Each request is fire-and-forget, and
 * its outcome is only written to the debug log.
 */
package com.galmenix.android.sdk.listener;

import android.content.Context;

import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Notifications the call sends through the SDK's server to the people it concerns.
 */
public final class HHVideoNotification {

    private HHVideoNotification() {
    }

    /**
     * Invites a family member (by user token) into the running call of an order with its doctor;
     * the server notifies the member.
     */
    public static void notifyInvite(Context context, String orderId, String userToken, String doctorId) {
        // All three values go into one map even when they are null; the response data is ignored.
        HHNetFetch.request(context,
                new InviteConfig(Maps.ofStrings("orderId", orderId, "memberUserToken", userToken, "doctorId", doctorId)),
                data -> Logger.d("invite sent for " + orderId),
                error -> Logger.d("invite failed: " + error.getMessage()));
    }

    /**
     * Sends its params as query params with no body, to the invite path.
     */
    public static class InviteConfig extends SDKNetConfig {

        public InviteConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the generic HHModel<Object> type for Gson at
            // runtime; Object accepts any shape of data.
            return new TypeToken<HHModel<Object>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/order/inviteMember";
        }
    }
}
