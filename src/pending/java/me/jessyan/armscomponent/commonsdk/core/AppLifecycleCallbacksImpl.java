package me.jessyan.armscomponent.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidnetworking.AndroidNetworking;
import com.jess.arms.base.delegate.AppLifecycles;

public class AppLifecycleCallbacksImpl implements AppLifecycles {


    @Override
    public void a(@NonNull Context base) {

    }

    @Override
    public void d(@NonNull Application application) {
        // Runs on a separate thread, so it may not have finished when this method returns.
        new Thread(() -> initRouter(application)).start();
        AndroidNetworking.d(application);
    }

    /**
     * 路由组件初始化
     */
    private static void initRouter(Application application) {
        ARouter.d(application);
    }

    @Override
    public void b(@NonNull Application application) {

    }
}
