/*
 * WebView client that supplies a client certificate for mutual TLS and asks the user before
 * continuing past SSL errors. The constructor loads a private key and certificate chain from a
 * PKCS12 asset into two public fields. onReceivedClientCertRequest later hands both to the
 * request, or cancels when loading left either one missing. SSL errors open a two-button dialog on
 * the current top activity, and the load waits until the user picks.
 */
package com.welsanex.lepucare.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.welsanex.lepucare.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public class BasicWebViewClientEx extends QMUIWebViewClient {
    /**
     * Both fields stay null if the keystore can't be read or holds no key entry; the cert request
     * handler checks for this.
     */
    public X509Certificate[] clientCertChain;
    public PrivateKey privateKey;

    public BasicWebViewClientEx() {
        super(true, true);
        // Loading runs once per client instance, on the constructing thread, using the application
        // context from Utils.
        loadClientCertificate(com.blankj.utilcode.util.Utils.getApp().getApplicationContext());
    }

    /**
     * 从assets中的PKCS12文件读取客户端证书链和私钥
     */
    public final void loadClientCertificate(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            // The same literal password unlocks both the keystore file and each key entry.
            keyStore.load(context.getResources().getAssets().open("client.p12"), "KEYSTORE_PASSWORD".toCharArray());
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // Each alias overwrites privateKey, including with null for an alias that holds no
                // key; only aliases with a key reach the chain copy below.
                this.privateKey = (PrivateKey) keyStore.getKey(alias, "KEYSTORE_PASSWORD".toCharArray());
                if (this.privateKey == null) {
                    continue;
                }
                Certificate[] certificateChain = keyStore.getCertificateChain(alias);
                // The chain is copied element by element because proceed needs X509Certificate[],
                // not Certificate[]. A non-X.509 entry throws ClassCastException, and a null chain
                // throws NullPointerException; both are caught below.
                this.clientCertChain = new X509Certificate[certificateChain.length];
                for (int i = 0; i < this.clientCertChain.length; i++) {
                    this.clientCertChain[i] = (X509Certificate) certificateChain[i];
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset, wrong password or bad cast, is only printed,
            // and the fields keep whatever was set before it.
            e.printStackTrace();
        }
    }

    @Override
    @TargetApi(21)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        // Proceeds only when the key and a non-empty chain are both present, so a partial load
        // never reaches proceed.
        if (this.privateKey == null || this.clientCertChain == null || this.clientCertChain.length == 0) {
            request.cancel();
        } else {
            request.proceed(this.privateKey, this.clientCertChain);
        }
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        // The dialog needs an activity context, so it attaches to whichever activity is on top
        // when the error arrives.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivityUtils.getTopActivity());
        builder.title(R.string.library_name);
        // The positive button carries the untrusted-site text and continues the load; the negative
        // button cancels it.
        builder.positiveText(R.string.tip_site_cannot_trust);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                handler.proceed();
            }
        });
        builder.negativeText(R.string.cancel);
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                handler.cancel();
            }
        });
        // Both callbacks capture the final handler, and WebView holds the load until proceed or
        // cancel is called.
        builder.show();
    }
}
