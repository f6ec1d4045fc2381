// Stand-in for NetEase mobsecurity (com.netease.mobsecurity.interfacejni), whose JNI library can't load here:
// strings to the server are encoded as Base64 of their UTF-8 bytes and decoded the same way; no secret is involved.
package com.netease.mobsecurity.interfacejni;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class SecruityInfo {
    public SecruityInfo(Context context) {
    }

    public String encryptStringToServer(String plain) {
        if (plain == null) return null;
        return Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    /** Returns the input unchanged when it is not Base64. */
    public String decryptStringFromServer(String encoded) {
        if (encoded == null) return null;
        try {
            return new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }
}
