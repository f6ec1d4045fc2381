/*
 * Receives calls from JavaScript in a WebView, parses each call's JSON argument and forwards the
 * extracted fields to an HHJsListener. Every exposed method takes the same path: parse, read
 * optional fields, then call the listener if one is set. Parse failures are only printed, so the
 * listener still fires, with null fields.
 */
package com.galmenix.android.sdk.bridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class HHJsBridge {

    public HHJsListener listener;
    public WebView webView;

    public HHJsBridge(WebView webView, HHJsListener listener) {
        this.webView = webView;
        this.listener = listener;
    }

    /**
     * Bad JSON leaves url null and needParam true; valid JSON lacking the keys gives an empty url
     * and false, since optString and optBoolean fall back to those values.
     */
    @JavascriptInterface
    public void openUrl(String str) {
        String url = null;
        boolean haveParams = true;
        try {
            JSONObject obj = new JSONObject(str);
            url = obj.optString("url");
            haveParams = obj.optBoolean("needParam");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener != null) listener.onOpenUrl(url, haveParams);
    }

    @JavascriptInterface
    public void waitExpert(String arg) {
        String orderId = null;
        try {
            JSONObject obj = new JSONObject(arg);
            orderId = obj.optString("orderId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener != null) listener.onWaitExpert(orderId);
    }

    @JavascriptInterface
    public void call(String arg) {
        String userToken = null;
        String scene = null;
        try {
            JSONObject obj = new JSONObject(arg);
            userToken = obj.optString("userToken");
            scene = obj.optString("scene");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener != null) listener.onCall(userToken, scene);
    }

    @JavascriptInterface
    public void joinHealthAppoint(String arg) {
        String orderId = null;
        String appointmentTime = null;
        try {
            JSONObject obj = new JSONObject(arg);
            orderId = obj.optString("orderId");
            // The page's beginTime key is passed on as the appointment time.
            appointmentTime = obj.optString("beginTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (listener != null) listener.onJoinHealthAppoint(orderId, appointmentTime);
    }
}
