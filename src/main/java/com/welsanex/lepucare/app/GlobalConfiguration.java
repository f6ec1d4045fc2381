/*
 * Supplies the app's global settings to the arms framework through ConfigModule. applyOptions sets
 * the response error listener, the HTTP handler and the log printer on the shared builder. Each
 * inject method adds one callback to the list the framework passes in.
 */
package com.welsanex.lepucare.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ActivityLifecycleCallbacksImpl;
import me.jessyan.armscomponent.commonsdk.core.GlobalHttpHandlerImpl;

/**
 * #################################################
 * <p>
 * Description : App的全局配置信息在此配置
 * <p>
 * ################################################
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {

        //设置RxErrorHandler 的 ResponseErrorListener
        builder.responseErrorListener(new ResponseErrorListenerImpl())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .formatPrinter(new DefaultFormatPrinterPelmenex());

    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> list) {
        // A new FragmentLifecycleCallbacksImpl is made on each call; it holds no fields, so
        // separate instances behave alike.
        list.add(new FragmentLifecycleCallbacksImpl());
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> list) {
        //App生命周期
        list.add(AppLifecycleImpl.getInstance());
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> list) {
        list.add(new ActivityLifecycleCallbacksImpl());
    }
}
