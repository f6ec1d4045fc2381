/*
 * String helpers for building request query text and for showing HTML text on any Android API
 * level.
 */
package com.galmenix.android.sdk.base.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.net.URLEncoder;
import java.util.Map;

public final class HHStringUtils {
    private HHStringUtils() {
    }

    /**
     * Joins the params as "k1=v1&k2=v2", skipping null values; values are URL-encoded when asked.
     */
    public static String buildQueryString(Map<String, Object> params, boolean encode) {
        StringBuilder sb = new StringBuilder();
        // A null map gives an empty string instead of failing.
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            String value = String.valueOf(entry.getValue());
            if (encode) {
                try {
                    // Only values are encoded, and keys go out as given; e.g. {"q": "a b"} with
                    // encode gives "q=a+b". If encoding throws, the raw value is kept. Pairs
                    // appear in the map's iteration order.
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (Exception ignored) {
                }
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(value);
        }
        return sb.toString();
    }

    public static Spanned fromHtml(String html) {
        // From API 24 the overload that takes flags is used; legacy mode keeps the same block
        // separation as the old one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
