/*
 * Process-wide SDK settings kept in public static fields, which the networking classes read each
 * time they build a request. The getters fill in defaults for unset values, so request code gets a
 * non-empty product id, SDK version and language. init must run with a Context before encrypted
 * requests so that HHSecurityInfo has its SecruityInfo. The setters overwrite the shared fields
 * and can be called at any time.
 */
package com.galmenix.android.sdk.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.net.HHNetConfig;
import com.galmenix.android.sdk.base.net.HHSecurityInfo;
import com.galmenix.android.sdk.base.user.Caches;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.util.UUID;

public class BaseConfig {
    /**
     * Picks the base URL through HHNetConstants.getBaseUrl.
     */
    public static boolean useTestEnv;
    /**
     * Request URLs are logged when requestLogEnabled is set; response bodies and JSON request
     * bodies are logged only when debugLogEnabled is also set.
     */
    public static boolean requestLogEnabled;
    public static boolean debugLogEnabled;
    public static String sdkVersion;
    public static String appId;
    public static String appVersion;
    public static String productId;
    public static String language = "zh";
    public static long userId;
    /**
     * Computed once, when the class loads, from hardware build fields.
     */
    public static String deviceId = generateDeviceId();
    public static String imei;

    public static String getAppVersion() {
        // Falls back to the SDK version, which in turn falls back to "2.6.0".
        return TextUtils.isEmpty(appVersion) ? getSdkVersion() : appVersion;
    }

    public static String getImei() {
        return imei;
    }

    public static String getLanguage() {
        return TextUtils.isEmpty(language) ? "zh" : language;
    }

    public static String getProductId() {
        // The default is written back into the field, so it also replaces an empty string set
        // through setProductId.
        if (TextUtils.isEmpty(productId)) {
            productId = "3001";
        }
        return productId;
    }

    public static String getSdkVersion() {
        return TextUtils.isEmpty(sdkVersion) ? "2.6.0" : sdkVersion;
    }

    public static long getUserId() {
        return userId;
    }

    public static String generateDeviceId() {
        // "35" followed by seven digits, each the last digit of a build field's length; for
        // example, a BOARD of "msm8998" (7 characters) adds "7". The hashCode of this string
        // becomes the UUID's high 64 bits.
        String id = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length()
                % 10 + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length()
                % 10 + Build.PRODUCT.length() % 10;
        try {
            // Build.SERIAL is read by reflection; a missing field or a null value throws and falls
            // through to the fixed low half below.
            String serial = Build.class.getField("SERIAL").get((Object) null).toString();
            return new UUID(id.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // Keeps the same high bits with a constant low half, so the id depends only on the
            // build fields.
            return new UUID(id.hashCode(), -905839116).toString();
        }
    }

    public static void init(Context context) {
        // Creates the SecruityInfo used to encrypt headers and decrypt responses; without it,
        // HHSecurityInfo falls back to HHRequestQueue's application context.
        HHSecurityInfo.getInstance().init(context);
        Caches.init(context);
    }

    public static void initLogger() {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0);
        // Each call adds another adapter, so calling this twice prints every message twice.
        Logger.addLogAdapter(new AndroidLogAdapter(builder.build()));
    }

    public static void setAppVersion(String appVersion) {
        BaseConfig.appVersion = appVersion;
    }

    public static void setAppId(String appId) {
        BaseConfig.appId = appId;
    }

    /**
     * The host app's device serial, sent as the device id ("imei") of each request.
     */
    public static void setHardwareId(String hardwareId) {
        BaseConfig.imei = hardwareId;
    }

    public static void setImei(String imei) {
        BaseConfig.imei = imei;
    }

    public static void setProductId(String productId) {
        BaseConfig.productId = productId;
    }

    public static void setSdkVersion(String sdkVersion) {
        BaseConfig.sdkVersion = sdkVersion;
    }

    public static void setServerUrl(String baseUrl) {
        HHNetConfig.setServerUrl(baseUrl);
    }

    /**
     * Sets only this field; request parameters take the user id from HHNetUserInfo.
     */
    public static void setUserId(long userId) {
        BaseConfig.userId = userId;
    }
}
