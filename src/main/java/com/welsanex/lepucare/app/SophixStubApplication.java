/*
 * Application stub that starts Sophix hot patching before the real application runs.
 * attachBaseContext sets the base context and installs MultiDex. It then calls initSophix, which
 * configures SophixManager with the version, the credentials and a patch status callback, and it
 * stores itself in the static instance. RealApplicationStub points Sophix at BaseContext as the
 * application to load afterwards.
 */
package com.welsanex.lepucare.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

/**
 *
 * Sophix 热修复入口 Application
 *
 */
public class SophixStubApplication extends SophixApplication {

    public final String logTag;
    /**
     * appId, appSecret and rsaSecret are passed together to setSecretMetaData in initSophix.
     */
    public String appId = "YOUR_APP_ID";
    public String appSecret = "YOUR_APP_SECRET";
    public String rsaSecret = "YOUR_RSA_SECRET";

    public SophixStubApplication() {
        logTag = ">>>SophixStubApplication";
    }

    // Sophix 初始化完成后加载的真正 Application
    @Keep
    @SophixEntry(BaseContext.class)
    public static class RealApplicationStub {
    }

    public final void initSophix() {
        String version = "0.0.0";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            // 获取失败时使用默认版本号
        }

        SophixManager.getInstance().setContext(this)
                .setAppVersion(version)
                .setSecretMetaData(appId, appSecret, rsaSecret)
                .setEnableDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    // 补丁加载回调通知
                    if (code == 1) {
                        // 表明补丁加载成功
                        Log.e(">>>SophixStubApplication", "sophix load patch success!");
                    } else if (code == 12) {
                        // 新补丁需重启后生效
                        Log.e(">>>SophixStubApplication", "sophix preload patch success. restart app to make effect.");
                    }
                }).initialize();
    }

    @Override
    public void attachBaseContext(Context base) {
        // super must run first so the base context exists for getPackageManager in initSophix;
        // MultiDex is installed before Sophix so classes in secondary dex files can load.
        super.attachBaseContext(base);
        MultiDex.install(base);
        initSophix();
        // instance stays null until this point.
        instance = this;
    }

    @SuppressLint("StaticFieldLeak")
    public static Context instance;
}
