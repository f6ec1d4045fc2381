/*
 * Signs strings with HMAC-SHA1 and returns the MAC as hex text via MD5Utils.toHexString. The
 * constructor stores an account name, an app key and a flag. b then signs with the app key's bytes
 * when the flag is set, and otherwise with the built-in key that a() derives once and keeps in
 * field a.
 */
package com.alibaba.sdk.android.tbrest.a;

import com.alibaba.sdk.android.tbrest.utils.LogUtil;
import com.alibaba.sdk.android.tbrest.utils.MD5Utils;
import com.alibaba.sdk.android.tbrest.utils.RC4;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class a {
    private byte[] a = null;
    private String h;
    private String i;
    private boolean d;

    public static String a(byte[] bkey, byte[] bvalue) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA1");
        SecretKeySpec key = new SecretKeySpec(bkey, mac.getAlgorithm());
        mac.init(key);
        byte[] raw = mac.doFinal(bvalue);
        return MD5Utils.toHexString(raw);
    }

    // Decrypts the built-in signing key on first use and caches it.
    private byte[] a() {
        if(a == null) {
            byte[] encKey = "RC4_ENCRYPTED_KEY_PLACEHOLDER".getBytes();

            a = RC4.rc4(encKey);
        }
        return a;
    }

    public a(String accountName, String appKey, boolean useAppKey) {
        this.h = accountName;
        this.i = appKey;
        this.d = useAppKey;
    }

    /**
     * Returns null, after logging, when the account name or app key is null, even if the built-in
     * key would be used, and returns null when data is null. If signing throws, the exception is
     * dropped and the empty string is returned.
     */
    public String b(String data) {
        if (this.h == null || this.i == null) {
            LogUtil.e("There is no appkey,please check it!");
            return null;
        }

        if (data == null) {
            return null;
        }

        String signStr = "";
        try {
            if (d) {
                signStr = a(i.getBytes(), data.getBytes());
            } else {
                byte[] bkey = a();
                signStr = a(bkey, data.getBytes());
            }
        } catch(Exception e) {

        }

        return signStr;
    }

}
