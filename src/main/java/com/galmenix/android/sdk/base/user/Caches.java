/*
 * Caches the signed-in user as a static field, backed by one JSON entry in HHSharedPreferences.
 * Every write path (reload, save, clearSession) ends by updating HHNetUserInfo, so request code
 * sees the same id and token as the cache. Readers go through getUser, which falls back to
 * preferences when memory is empty, so callers only need a context.
 */
package com.galmenix.android.sdk.base.user;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.net.HHNetUserInfo;
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences;
import com.google.gson.Gson;

/**
 * Keeps the signed-in user in memory and in the SDK preferences, and mirrors id and token into
 * HHNetUserInfo for the request layer.
 */
public final class Caches {
    private static final String KEY_USER = "hh_user";
    /**
     * Shared by all callers; null means no one is signed in.
     */
    private static HHUser user;

    private Caches() {
    }

    public static void init(Context context) {
        HHSharedPreferences.init(context);
        reload(context);
    }

    /**
     * Reads the stored user again, replacing the one in memory.
     */
    public static void reload(Context context) {
        HHSharedPreferences.init(context);
        String json = HHSharedPreferences.getString(KEY_USER);
        // A missing or empty entry yields null, which syncNetUser then turns into a cleared
        // HHNetUserInfo.
        user = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, HHUser.class);
        syncNetUser();
    }

    public static void save(Context context, HHUser newUser) {
        HHSharedPreferences.init(context);
        user = newUser;
        // Saving a null user stores null, which SharedPreferences treats as removing the key.
        HHSharedPreferences.putString(KEY_USER, newUser == null ? null : new Gson().toJson(newUser));
        syncNetUser();
    }

    /**
     * Takes no context, so it relies on preferences opened by an earlier init, reload or save.
     */
    public static void clearSession() {
        user = null;
        HHSharedPreferences.putString(KEY_USER, null);
        HHNetUserInfo.clear();
    }

    public static HHUser getUser(Context context) {
        // While nobody is signed in, every call rereads preferences; with a null context it just
        // returns the in-memory value.
        if (user == null && context != null) {
            reload(context);
        }
        return user;
    }

    public static boolean isLoggedIn(Context context) {
        return getUser(context) != null;
    }

    /**
     * The user's uuid as text (also the IM account id), or null without a user.
     */
    public static String getUuid(Context context) {
        HHUser u = getUser(context);
        // The long id becomes decimal text, e.g. uuid 1024 gives "1024".
        return u == null ? null : String.valueOf(u.uuid);
    }

    public static String getUserToken(Context context) {
        HHUser u = getUser(context);
        return u == null ? null : u.userToken;
    }

    public static String getPhone(Context context) {
        HHUser u = getUser(context);
        return u == null ? null : u.phoneNum;
    }

    private static void syncNetUser() {
        if (user == null) {
            HHNetUserInfo.clear();
        } else {
            HHNetUserInfo.setUserId(user.uuid);
            HHNetUserInfo.setUserToken(user.userToken);
        }
    }
}
