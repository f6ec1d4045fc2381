/*
 * Every public method ends in headers or fields. These add the login token, a fresh millisecond
 * timestamp and a random nonce, then hash the result with MD5 into sign. getHeaderParams and its
 * same-behaving aliases take a JSON body text; the map methods take form fields; buildParams
 * chooses by argument type. Timestamp and nonce change on each call, so a caller must send exactly
 * the map one call returned, with the same body.
 */
package com.welsanex.lepucare.util;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;

/**
 * Builds the signed request parameters of the app's API calls.
 * <p>
 * JSON endpoints get header parameters: token (login token, "" when signed out), timestamp (ms), nonce and
 * sign = md5("body=" + body + "&nonce=" + nonce + "&timestamp=" + timestamp + "&token=" + token), over the same
 * body text that is sent, so the server can check the body it receives.
 * <p>
 * Form endpoints (old server) get the parameters themselves plus token, timestamp, nonce and
 * sign = md5 of all other fields as "key=value" joined by "&" in key order.
 * <p>
 * The code holds no signing key, so the signature is a plain hash of what is sent.
 */
public class PasmUtil {
    public static final String TOKEN = "token";
    public static final String TIMESTAMP = "timestamp";
    public static final String NONCE = "nonce";
    public static final String SIGN = "sign";

    /**
     * Header parameters for a JSON body (null counts as "").
     */
    public static Map<String, Object> getHeaderParams(String body) {
        return headers(body, LoginUtil.getLoginToken());
    }

    /**
     * Form parameters: the given ones plus the signed common fields. The map passed in is not changed.
     */
    public static Map<String, Object> getParams(Map<String, ?> params) {
        return fields(params, LoginUtil.getLoginToken());
    }

    /**
     * Form parameters signed for the given token instead of the stored login.
     */
    public static Map<String, Object> getDesignatedMemberParam(Map<String, ?> params, String token) {
        return fields(params, token);
    }

    /**
     * A body text gives header parameters; a map, or null, gives form parameters.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> buildParams(Object params) {
        if (params instanceof String) {
            return getHeaderParams((String) params);
        }
        // Any other type fails this cast with ClassCastException. A null is passed on and yields
        // only the common fields.
        return getParams((Map<String, ?>) params);
    }

    /**
     * The signed form parameters as JSON text, for multipart requests.
     */
    public static String getParamsHtJson(Map<String, ?> params) {
        // A new Gson is made on each call; timestamp and nonce serialize as strings.
        return new Gson().toJson(getParams(params));
    }

    /**
     * 1 simplified Chinese, 2 traditional Chinese, 0 any other language of the app.
     */
    public static int getLang() {
        Locale locale = LocaleManager.getSelectedLocale();
        // Example: zh_CN gives 1; zh_TW or zh with script Hant gives 2; en_US or a null locale
        // gives 0. Region and script are checked only for Chinese.
        if (locale == null || !"zh".equals(locale.getLanguage())) {
            return 0;
        }
        String country = locale.getCountry();
        boolean traditional = "TW".equals(country) || "HK".equals(country) || "MO".equals(country)
                || "Hant".equals(locale.getScript());
        return traditional ? 2 : 1;
    }

    /**
     * The device type chosen as current; -1 when none is stored.
     */
    public static int getDeviceType() {
        return SPTool.getGlobalDeviceType();
    }

    // Names the callers use for header parameters of a JSON body.

    public static Map<String, Object> sign(String body) {
        return getHeaderParams(body);
    }

    public static Map<String, Object> encode(String body) {
        return getHeaderParams(body);
    }

    public static Map<String, Object> signJson(String body) {
        return getHeaderParams(body);
    }

    public static Map<String, Object> encrypt(String body) {
        return getHeaderParams(body);
    }

    public static Map<String, Object> signString(String body) {
        return getHeaderParams(body);
    }

    public static Map<String, Object> signBody(String body) {
        return getHeaderParams(body);
    }

    public static Map<String, Object> getSignature(String body) {
        return getHeaderParams(body);
    }

    public static Map<String, Object> getPasm(String body) {
        return getHeaderParams(body);
    }

    public static Map<String, Object> encodeJson(String body) {
        return getHeaderParams(body);
    }

    public static Map<String, Object> buriedParam(String body) {
        return getHeaderParams(body);
    }

    public static Map<String, Object> buriedNewParam(String body) {
        return getHeaderParams(body);
    }

    public static Map<String, Object> buildSignedParams(String body) {
        return getHeaderParams(body);
    }

    // Names the callers use for form parameters.

    public static Map<String, Object> signParams(Map<String, ?> params) {
        return getParams(params);
    }

    public static Map<String, Object> encodeMap(Map<String, ?> params) {
        return getParams(params);
    }

    public static Map<String, Object> encodeParams(Map<String, ?> params) {
        return getParams(params);
    }

    private static Map<String, Object> headers(String body, String token) {
        // A null token becomes "" in both the map and the signed text, so the two always match.
        String t = token == null ? "" : token;
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = nonce();
        Map<String, Object> map = new HashMap<>();
        map.put(TOKEN, t);
        map.put(TIMESTAMP, timestamp);
        map.put(NONCE, nonce);
        // Example: body {"a":1} with nonce n, timestamp t and token k hashes the text
        // body={"a":1}&nonce=n&timestamp=t&token=k. The keys always appear in this fixed order.
        map.put(SIGN, MD5Util.md5("body=" + (body == null ? "" : body) + "&nonce=" + nonce
                + "&timestamp=" + timestamp + "&token=" + t));
        return map;
    }

    private static Map<String, Object> fields(Map<String, ?> params, String token) {
        // TreeMap keeps keys in String order, which is the order the signed text is built in.
        TreeMap<String, Object> sorted = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // An entry with a null key or value is dropped, so it is neither sent nor signed.
                if (e.getKey() != null && e.getValue() != null) {
                    sorted.put(e.getKey(), e.getValue());
                }
            }
        }
        // A caller's own sign entry is removed so it cannot enter the hash. The next three puts
        // replace any caller value for token, timestamp or nonce.
        sorted.remove(SIGN);
        sorted.put(TOKEN, token == null ? "" : token);
        sorted.put(TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        sorted.put(NONCE, nonce());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            // Values are written in their toString form. Example: {b=2, a=1} signs
            // a=1&b=2&nonce=N&timestamp=T&token=K, since nonce < timestamp < token in String
            // order.
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        // The returned HashMap holds the same fields plus sign but loses the key order, which
        // matters only for the hash.
        Map<String, Object> map = new HashMap<>(sorted);
        map.put(SIGN, MD5Util.md5(sb.toString()));
        return map;
    }

    private static String nonce() {
        // Takes the 32 hex digits of a random UUID without dashes and keeps the first 16.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
