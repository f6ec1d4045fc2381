/*
 * Sends an activation code to the server and offers static helpers that blank the clipboard and
 * check whether text looks like an invitation code. activateCode puts the code into a one-entry
 * body, builds an ActivateCodeConfig with the path, response type and user-info need, and passes
 * it with the listener to the inherited request method.
 */
package com.galmenix.android.sdk.module.activate.data;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 激活-数据控制
 */

public class ActivateDC extends HHDataController<ActiveResult> {

    public ActivateDC(Context ctx) {
        super(ctx);
    }

    public void activateCode(String code, HHDataControllerListener l) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        ActivateCodeConfig c = new ActivateCodeConfig(map);
        this.request(c, l);
    }

    /**
     * 清除粘贴板数据
     *
     * @param ctx 上下文
     */
    public static void clearCopy(Context ctx) {
        try {
            ClipboardManager cmb = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
            // Setting empty text replaces whatever was copied; any exception, including a null
            // service, is only logged.
            cmb.setText("");
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    /**
     * 正则表达式验证邀请码
     *
     * @param copy 待验证内容
     * @return 内容是否为邀请码
     */
    public static boolean isInvitationCode(String copy) {
        if (TextUtils.isEmpty(copy)) return false;
        // Only exactly six ASCII letters or digits pass: "ab12CD" is true, "ab12C" fails here on
        // length and "ab-12C" fails the pattern below.
        if (copy.length() != 6) return false;
        try {
            String pattern = "^[a-zA-Z0-9]+$";
            Pattern pat = Pattern.compile(pattern);
            Matcher mat = pat.matcher(copy);
            boolean ret = mat.matches();
            return ret;
        } catch (Exception e) {
            Logger.d(e.toString());
            return false;
        }

    }

    public class ActivateCodeConfig extends SDKNetConfig {

        public ActivateCodeConfig(HashMap<String, Object> body) {
            super(body, null);
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the full generic type HHModel<ActiveResult>
            // at runtime, which a plain class literal would lose.
            return new TypeToken<HHModel<ActiveResult>>() {
            }.getType();
        }

        @Override
        public boolean needsUserInfo() {
            return true;
        }

        @Override
        public String getPath() {
            return "/product/activeCode1";
        }
    }
}
