/*
 * A Hilt-enabled Application that keeps a static reference to itself, pins the font scale at 1.0
 * and passes system locale changes to LocaleManager. instance is assigned only at the end of
 * onCreate, so getInstance and getContext return null before then.
 */
package com.welsanex.lepucare.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.blankj.utilcode.util.LogUtils;

import dagger.hilt.android.HiltAndroidApp;

import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

@HiltAndroidApp
public class BaseContext extends Hilt_BaseContext {
    public static BaseContext instance;

    public static BaseContext getInstance(){
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Example: with a system font size of 1.3, the configuration is edited in place to 1.0 and
        // applied back, so sp-sized text ignores the user's font-size setting.
        if (resources != null && resources.getConfiguration().fontScale != 1) {

            Configuration newConfig = resources.getConfiguration();
            newConfig.fontScale = 1.0f;

            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());

        }
        return resources;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        LogUtils.i("onConfigurationChanged");


        LocaleManager.onSystemLocaleChanged(newConfig);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        LogUtils.i("onCreate onConfigurationChanged");
        LocaleManager.wrapContext(this);

        instance = this;

    }
}
