/*
 * Builds and sends the /call/create request. create and createForType fill the argument map for a
 * member or for a call type, and setScene can add callScene to the config's common parameters.
 * call passes the config to the HHDataController request. When the listener reports success, the
 * parsed Call sits in mData.
 */
package com.galmenix.android.sdk.module.call.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Asks the server to create a call: for a member (by uuid or service token) or for a call type.
 * The created call is in mData when the listener reports success.
 */
public final class CallDC extends HHDataController<Call> {
    public CallDC(Context context) {
        super(context);
    }

    /**
     * The answer is parsed with getResponseType of the config, and the Call inside it ends up in
     * mData before the listener runs.
     */
    public void call(CallConfig config, HHDataControllerListener listener) {
        request(config, listener);
    }

    /**
     * For a member: a positive memberId, else the member's service token.
     */
    public static CallConfig create(long memberId, String userToken, int otherCallType) {
        HashMap<String, Object> args = new HashMap<>();
        // Exactly one member key is sent: memberUuid for a positive id, otherwise memberUserToken.
        // For example, 42 sends memberUuid=42, while 0 sends the token, even when it is empty.
        if (memberId > 0) {
            args.put("memberUuid", memberId);
        } else {
            args.put("memberUserToken", userToken);
        }
        // otherCallType is always sent, and both static builders include it.
        args.put("otherCallType", otherCallType);
        return new CallConfig(args);
    }

    public static CallConfig createForType(int callType, int otherCallType) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("callType", callType);
        args.put("otherCallType", otherCallType);
        return new CallConfig(args);
    }

    public static class CallConfig extends SDKNetConfig {
        public CallConfig(HashMap<String, Object> args) {
            super(args, null);
        }

        public CallConfig setScene(String scene) {
            // A null or empty scene leaves the parameter out instead of sending a blank value.
            if (scene != null && !scene.isEmpty()) {
                commonParams.put("callScene", scene);
            }
            return this;
        }

        @Override
        public String getPath() {
            return "/call/create";
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the generic type, so Gson parses the answer
            // as HHModel<Call> and not as a raw map.
            return new TypeToken<HHModel<Call>>() {
            }.getType();
        }
    }
}
