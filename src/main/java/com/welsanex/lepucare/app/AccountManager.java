/*
 * Persists one sign-in flag in the preferences file named by Const.signPrefsName, under the key
 * "SIGN_TAG" taken from the enum constant's name. isSigned reads false when nothing was written.
 */
package com.welsanex.lepucare.app;

import com.blankj.utilcode.util.SPUtils;
import com.welsanex.lepucare.constant.Const;

public class AccountManager {
    public enum SignTag{SIGN_TAG}

    public static boolean isSigned(){
        SPUtils spUtils = SPUtils.getInstance(Const.signPrefsName);
        boolean isSigned = spUtils.getBoolean(SignTag.SIGN_TAG.name());
        return isSigned;
    }

    public static void setSigned(boolean boo){
        SPUtils spUtils = SPUtils.getInstance(Const.signPrefsName);
        spUtils.put(SignTag.SIGN_TAG.name(),boo);
    }
}
