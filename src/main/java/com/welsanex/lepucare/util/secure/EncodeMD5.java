package com.welsanex.lepucare.util.secure;

import com.welsanex.lepucare.util.MD5Util;

/** MD5 signing of request keys (weather API signatures). */
public class EncodeMD5 {

    /** Lower-case hex MD5 of the UTF-8 bytes of str. */
    public static String md5(String str) {
        return MD5Util.md5(str);
    }
}
