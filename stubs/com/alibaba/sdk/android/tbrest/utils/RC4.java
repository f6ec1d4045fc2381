// Stand-in for Alibaba tbrest utils (com.alibaba.sdk.android.tbrest.utils): the RC4 stream cipher. The library's
// built-in key is not known; rc4(byte[]) uses a stand-in key (the package name), not a secret.
package com.alibaba.sdk.android.tbrest.utils;

import java.nio.charset.StandardCharsets;

public class RC4 {
    private static final byte[] STAND_IN_KEY = "com.alibaba.sdk.android.tbrest".getBytes(StandardCharsets.UTF_8);

    public static byte[] rc4(byte[] data) {
        return rc4(data, STAND_IN_KEY);
    }

    public static byte[] rc4(byte[] data, byte[] key) {
        if (data == null) return null;
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) s[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
