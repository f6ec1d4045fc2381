// Stand-in for the WeChat SDK's check of the WeChat app's signing certificate (WXApiImplComm compares it with the
// certificate WeChat is published with, which no WeChat installed under Robolectric carries): a Robolectric shadow
// that accepts a signature only if it is the signing certificate of the WeChat package (com.tencent.mm) installed on
// the phone, so the SDK talks to WeChat when it is installed with a certificate and refuses otherwise.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.tencent.mm.opensdk.openapi.WXApiImplComm", isInAndroidSdk = false)
public class ShadowWXApiImplComm {

    @Implementation
    protected static boolean validateAppSignature(Context context, Signature[] signatures, boolean checkSignature) {
        if (!checkSignature) return true;
        if (signatures == null) return false;
        Signature[] weChats;
        try {
            PackageInfo weChat = context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES);
            weChats = weChat.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (weChats == null) return false;
        for (Signature s : signatures) {
            for (Signature w : weChats) {
                if (s != null && s.equals(w)) return true;
            }
        }
        return false;
    }
}
