/*
 * Encrypts and decrypts whole payloads with AES in ECB mode with PKCS#5 padding. Both directions
 * go through one helper that builds a new Cipher for each call.
 */
package com.welsanex.blepro.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS#5 padding) of command payloads for the models that encrypt their frames.
 */
public class EncryptUtil {

    private static byte[] run(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // A key that is not 16, 24 or 32 bytes long, or bad padding on decrypt, is rethrown as
            // an unchecked IllegalArgumentException.
            throw new IllegalArgumentException("AES with a key of " + key.length + " bytes", e);
        }
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }
}
