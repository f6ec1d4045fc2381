/*
 * Builds the URLs of the SDK's web pages for drug addresses and orders, membership pay, messages,
 * equity, EHR detail and the member list. Each URL starts with either HHHost.getHost() (through
 * buildUrl) or HHHost.getEhrHost(). Parameters are then collected in a HashMap and joined on by
 * appendQuery. messageUrl first merges the shared parameters from buildCommonParams, which skips
 * any key already in the URL's query. memberListUrl adds a token that string2Md5 derives from the
 * app id and the cached uuid. All methods are static; their only inputs are Caches, BaseConfig,
 * HHConfig and the clock.
 */
package com.galmenix.android.sdk.module.medical;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.net.HHNetConfig;
import com.galmenix.android.sdk.base.net.HHNetConstants;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.config.HHConfig;
import com.orhanobut.logger.Logger;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Set;

public class OrderUrls {
    /**
     * These are the query key names used by the drug address and order URLs. They are non-final,
     * so reassigning one renames that parameter in every URL built afterwards.
     */
    public static String userTokenKey = "userToken";
    public static String drugOrderIdKey = "drugOrderId";


    public static String addressListUrl(@NonNull String userToken){
        String url = buildUrl("/patient_web/drug/addr-list.html");
        HashMap<String, Object> params = Maps.ofOne(userTokenKey, userToken);
        url = appendQuery(url, params);
        return url;
    }

    public static String memberPayUrl(Context ctxt) {
        // The uuid is concatenated into the path string directly and never goes through
        // buildQueryString.
        String url = buildUrl("/patient_web/member/member-pay.html?uuid=" + Caches.getUuid(ctxt));
        return url;
    }

    /**
     * 电子病历详情页面url
     *
     * @param patientId 患者 id
     * @param mrid 电子病历 id
     */
    public static String ehrDetailUrl (long patientId, long mrid) {
        // The base already carries "?module=detail", so appendQuery joins patient, mrid and appId
        // to it with "&".
        String url = HHHost.getEhrHost() + "/ehrweb/view/?module=detail";
        HashMap<String, Object> params = Maps.ofThree("patient", patientId, "mrid", mrid, "appId", BaseConfig.appId);
        url = appendQuery(url, params);
        return url;
    }

    public static String drugOrderUrl(@NonNull String drugOrderId,
                               @NonNull String userToken){
        String url = buildUrl("/patient_web/drug/order.html");
        HashMap<String, Object> params = Maps.ofStrings(drugOrderIdKey, drugOrderId, userTokenKey, userToken);
        url = appendQuery(url, params);
        return url;
    }

    public static String drugOrderListUrl(@NonNull String userToken){
        String url = buildUrl("/patient_web/drug/order-list.html");
        HashMap<String, Object> params = Maps.ofOne(userTokenKey, userToken);
        url = appendQuery(url, params);
        return url;
    }

    public static String messageUrl(Context context) {
        // The path holds a '#' fragment and no '?', so appendQuery puts "?" and all parameters
        // after the fragment text.
        String url = buildUrl("/hhsdk/#/pages/message/message");

        String uuid = String.valueOf(Caches.getUuid(context));
        // The common parameters go in first; the uuid and userToken puts below add to the same map
        // or overwrite it.
        HashMap<String, Object> params = buildCommonParams(context, url);
        if (!TextUtils.isEmpty(uuid)) params.put("uuid", uuid);
        String userToken = Caches.getUserToken(context);
        if (!TextUtils.isEmpty(userToken)) params.put("userToken", userToken);
        // Whole seconds, from integer division of the millisecond clock: for example, 12345 ms
        // becomes 12.
        params.put("timeOffset", System.currentTimeMillis() / 1000L);

        boolean debug = HHConfig.isDebug;
        url = appendQuery(url, params);
        return url;
    }

    public static String equityUrl () {
        return buildUrl("/hhmy/quanyi/quanyi.html");
    }

    public static String appendQuery(String url, HashMap<String, Object> params) {
        // A null or empty url comes back unchanged, with nothing appended.
        if (TextUtils.isEmpty(url)) return url;
        // A '?' already present means a query has started, so "&" continues it. For example,
        // "a.html?x=1" becomes "a.html?x=1&" and "a.html" becomes "a.html?".
        url = url + (url.contains("?") ? "&" : "?");
        String query = HHNetConstants.buildQueryString(params);
        url += query;
        return url;
    }

    public static HashMap<String, Object> buildCommonParams (Context context, String url) {
        // Only the query names in url are checked, so a value the caller already placed in the URL
        // is never duplicated here, except for language.
        Uri uri = Uri.parse(url);
        // 拿到 url 中传入的查询字符串
        Set<String> queryNames = uri.getQueryParameterNames();
        HashMap<String, Object> params = new HashMap<>();
        if (!queryNames.contains("userToken")) {
            String userToken = Caches.getUserToken(context);
            if (!TextUtils.isEmpty(userToken)) {
                params.put("userToken", userToken);
            }
        }
        if (!queryNames.contains("app_version")) {
            params.put("app_version", BaseConfig.getAppVersion());
        }
        if (!queryNames.contains("pid")) {
            params.put("pid", BaseConfig.getProductId());
        }
        if (!queryNames.contains("sdkProductId")) {
            params.put("sdkProductId", BaseConfig.getProductId());
        }
        if (!queryNames.contains("actionSource")) {
            params.put("actionSource", HHNetConfig.getActionSource());
        }
        if (!queryNames.contains("random")) {
            // Current milliseconds as text, so two calls generally yield different values.
            params.put("random", String.valueOf(System.currentTimeMillis()));
        }

        // Added unconditionally, whatever the URL's own query holds.
        params.put("language", BaseConfig.getLanguage());

        return params;
    }

    public static String buildUrl(@NonNull String url){
        // Plain concatenation: getHost() has no trailing slash, so url must begin with "/", as
        // every caller's path does.
        return HHHost.getHost() + url;
    }

    public static String memberListUrl(Context context) {
        String uuid = Caches.getUuid(context);
        // The token input is the app id, the fixed salt and the uuid joined in that order.
        // Changing any part or the order changes the resulting token.
        String key = BaseConfig.appId + "YOUR_TOKEN_SALT" + uuid;
        String token = string2Md5(key);
        String url = HHHost.getEhrHost() + "/ehrweb/view/?";
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", BaseConfig.appId);
        params.put("uuid", uuid);
        params.put("token", token);
        params.put("viewHost", "ehr");
        params.put("module", "memberList");
        // hideAddBtn mirrors the negation of HHConfig.enableAddMember, while showAddBtn is always
        // sent as false.
        params.put("hideAddBtn", !HHConfig.enableAddMember);
        params.put("showAddBtn", Boolean.FALSE);
        url = appendQuery(url, params);
        return url;
    }

    /**
     * Returns the lowercase hex MD5 of string, or "" if hashing throws. The 16-byte digest yields
     * 32 characters.
     */
    public static String string2Md5(String string){
        String reStr = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            char[] chars = string.toCharArray();
            byte[] bytes = new byte[chars.length];
            for (int i = 0; i < chars.length; i++) {
                // Each char is narrowed to its low 8 bits, so only one byte per char reaches the
                // digest.
                bytes[i] = (byte) chars[i];
            }
            byte[] digest = md5.digest(bytes);
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digest) {
                // Masks the signed byte to 0..255: for example, byte -1 becomes 255, which prints
                // as "ff".
                int num = b & 0xff;
                String hexString = Integer.toHexString(num);
                // Single-digit values get a leading zero: for example, 10 becomes "a" and then
                // "0a", which keeps every byte two characters wide.
                if (hexString.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(hexString);
            }
            reStr = stringBuilder.toString();
        } catch (Exception e) {
            // On failure the error is only logged and reStr keeps its initial empty value.
            Logger.d("string2Md5 Error:" + e.getLocalizedMessage());
        }
        return reStr;
    }
}
