// Stand-in for Umeng push (com.umeng.message): registration yields a device token made from the app and device ids; aliases are kept in memory.
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Map<String, String> aliases = new HashMap<>();
    private String registrationId;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    /**
     * Answers at once on the calling thread with a token computed locally, whereas Umeng's
     * register fetches the token from its server and calls back later.
     */
    public void register(UPushRegisterCallback callback) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            byte[] d = MessageDigest.getInstance("SHA-1")
                    .digest((context.getPackageName() + ":" + androidId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            registrationId = sb.toString();
            if (callback != null) callback.onSuccess(registrationId);
        } catch (Exception e) {
            if (callback != null) callback.onFailure("register", String.valueOf(e));
        }
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        if (callback != null) callback.onMessage(true, "");
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        boolean removed;
        synchronized (aliases) {
            removed = alias != null && alias.equals(aliases.get(type)) && aliases.remove(type) != null;
        }
        if (callback != null) callback.onMessage(removed, removed ? "" : "alias not set");
    }

    /**
     * Empty here, whereas Umeng's onAppStart records the app launch for push statistics.
     */
    public void onAppStart() {
    }
}
