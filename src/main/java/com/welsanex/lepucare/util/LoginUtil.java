/*
 * Keeps the logged-in User in the app component's extras map, under the User class's simple name.
 * getUser reads it back, and saveUser writes it, persists it as JSON in the user prefs, and sets
 * the per-user keys and device settings. getUser returns a new empty User when none is stored, so
 * every getter here gets a non-null object. logout clears the push alias, the analytics profile
 * and the user prefs, then saves an empty User and clears bound devices.
 */
package com.welsanex.lepucare.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.app.AccountManager;
import com.welsanex.lepucare.app.AppLifecycleImpl;
import com.welsanex.lepucare.constant.Const;
import com.umeng.analytics.MobclickAgent;
import com.evvelor.lib.duoek.utils.Constant;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

import me.jessyan.armscomponent.commonservice.user.bean.User;

public class LoginUtil {
    public static boolean isPhoneBound() {
        // An empty or null MobilePhone, including on the empty fallback User, counts as not bound.
        return !TextUtils.isEmpty(getUser().MobilePhone);
    }

    public static String getLoginToken() {
        return getUser().LoginToken;
    }

    /** Logged in when a login token is stored (logout saves an empty User). */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getLoginToken());
    }


    public static User getUser() {
        User user = (User) ArmsUtils.obtainAppComponentFromContext(AppLifecycleImpl.getInstance().getApplication()).extras().get(User.class.getSimpleName());
        // The fallback is not stored, so the next call builds another empty User.
        return user != null ? user : new User();
    }

    public static String getUserId() {
        return getUser().UserID;
    }

    /**
     * Needs a birth date, a non-zero height and weight parsed as floats, and Gender "1" or "2".
     * For example, Height "0" gives false and "170.5" passes. A non-numeric height or weight
     * throws NumberFormatException out of this method.
     */
    public static boolean isProfileComplete() {
        User user = getUser();
        if (TextUtils.isEmpty(user.DateBirth)) {
            return false;
        }
        if (TextUtils.isEmpty(user.Height) || Float.parseFloat(user.Height) == 0f) {
            return false;
        }
        if (TextUtils.isEmpty(user.Weight) || Float.parseFloat(user.Weight) == 0f) {
            return false;
        }
        return "1".equals(user.Gender)
                || "2".equals(user.Gender);
    }

    public static boolean isRegisterTypeThree() {
        return TextUtils.equals(getUser().RegisterType, "3");
    }

    public static boolean isRegisterTypeFour() {
        return TextUtils.equals(getUser().RegisterType, "4");
    }

    public static void logout(Context context) {

        PushHelper.deleteUmengAlias(context);
        MobclickAgent.onProfileSignOff();
        // The prefs are cleared before the empty User is saved, so the login info left behind is
        // the empty user's JSON.
        SPUtils.getInstance(Const.configUserPrefsName).clear();
        saveUser(context, new User());


        BindDeviceUtils.clearDevices();
    }

    /**
     * If SDKType fails to parse, the SDK falls back to type 4 and the user is saved again.
     * device_type is stored only while no positive value is saved, so the first stored value stays
     * until the prefs are cleared. Each re-save calls saveUser, which comes back here. With the
     * fallback values "4" and "0" both parses succeed, so the recursion ends.
     */
    public static void saveDeviceSettings(User user) {
        // 保存sdkType
        LogUtils.i("saveDevice");
        try {
            SuperBleSDK.switchSDKTYpe(Utils.getApp().getApplicationContext(), Integer.parseInt(user.SDKType));
        } catch (Exception e) {
            LogUtils.e("SDK Type Error!!!!Type=" + user.SDKType);
            user.SDKType = "4";
            saveUser(Utils.getApp().getApplicationContext(), user);
            SuperBleSDK.switchSDKTYpe(Utils.getApp().getApplicationContext(), 4);
        }
        try {
            if (SPUtils.getInstance(Const.configUserPrefsName).getInt("device_type") > 0) {
                return;
            }
            // 保存DeviceType
            SPUtils.getInstance(Const.configUserPrefsName).put("device_type", Integer.parseInt(user.DeviceType));
        } catch (Exception e) {
            LogUtils.e("device Type Error!!!!Type=" + user.DeviceType);
            user.DeviceType = "0";
            saveUser(Utils.getApp().getApplicationContext(), user);
        }
    }


    public static void saveUser(Context context, User user) {
        ArmsUtils.obtainAppComponentFromContext(context).extras().put(User.class.getSimpleName(), user);
        Constant.setDeviceId(user.UserID);

        // The final true makes SPUtils commit the write at once instead of applying it later.
        SPUtils.getInstance(Const.configUserPrefsName).put("app_login_info", JSON.toJSONString(user), true);
        // Only UserID "-1" counts as signed out. Any other id, null included, marks the user
        // signed and sets the per-user key prefixes.
        if (!TextUtils.equals(user.UserID, "-1")) {
            AccountManager.setSigned(true);

            Const.promptEcgFlagPrefix = "flag_prompt_ecg_" + user.UserID;
            Const.healthDataRecordCreateTimeKey = "flag_health_data_record_create_time" + user.UserID;
            saveDeviceSettings(user);
        } else {
            AccountManager.setSigned(false);
        }
    }
}
