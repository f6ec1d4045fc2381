/*
 * Application hook whose onCreate starts ARouter on a new background thread and initializes
 * AndroidNetworking on the calling thread; the attach and terminate hooks do nothing.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidnetworking.AndroidNetworking;
import com.jess.arms.base.delegate.AppLifecycles;

public class AppLifecycleCallbacksImpl implements AppLifecycles {


    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // Router setup runs off the calling thread, so it may still be in progress when onCreate
        // returns, and routing during startup can run before it finishes.
        new Thread(() -> initRouter(application)).start();
        AndroidNetworking.initialize(application);
    }

    /**
     * 路由组件初始化
     */
    private static void initRouter(Application application) {
        ARouter.init(application);
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
