/*
 * Holds process-wide socket session state as mutable static fields that the command builders read
 * when framing messages. It also derives a login token by hashing a 32-byte buffer made of the
 * first 16 password bytes followed by 16 salt bytes.
 */
package com.welsanex.lepucare.socket.obj;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.ble.util.HexString;
import com.melsavia.blemidautumn.utils.ByteUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SocketMsgConst {
    // 状态
    public static byte[] sessionId = {};
    public static byte[] clientId = {};
    public static int sessionState = 0;
    public static int lastError = 0;
    public static int retryCount = 0;

    public static final byte[] salt = HexString.hexToBytes("");

    /**
     * The password must have at least 16 bytes. Returns the digest, or null if the digest
     * algorithm is unavailable.
     */
    public static byte[] generateToken(byte[] password) {

        byte[] newPas = new byte[32];
        System.arraycopy(password,0,newPas,0,16);
        System.arraycopy(salt,0,newPas,16,16);


        LogUtils.i("getToken====");
        byte[] hashResult;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            hashResult = digest.digest(newPas);

            LogUtils.i("getToken2====");
            return hashResult;
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            e.toString();
        }
        return null;
    }
}
