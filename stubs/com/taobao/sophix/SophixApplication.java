// Stand-in for Alibaba Sophix hot-fix (com.taobao.sophix): creates the Application named by a nested @SophixEntry class,
// attaches it with the base context and forwards onCreate and the other lifecycle calls to it.
package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class SophixApplication extends Application {
    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Class<?> entry = findEntry(getClass());
        if (entry == null) return;
        try {
            realApplication = (Application) entry.getDeclaredConstructor().newInstance();
            attach(realApplication, base);
        } catch (Exception e) {
            throw new IllegalStateException("Sophix: cannot start " + entry.getName(), e);
        }
    }

    /** The real Application, once created. */
    public Application getRealApplication() {
        return realApplication;
    }

    private static Class<?> findEntry(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != SophixApplication.class; c = c.getSuperclass()) {
            SophixEntry own = c.getAnnotation(SophixEntry.class);
            if (own != null) return own.value();
            for (Class<?> nested : c.getDeclaredClasses()) {
                SophixEntry e = nested.getAnnotation(SophixEntry.class);
                if (e != null) return e.value();
            }
        }
        return null;
    }

    private static void attach(Application app, Context base) throws Exception {
        try {
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, base);
        } catch (NoSuchMethodException e) {
            Method m = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            m.setAccessible(true);
            m.invoke(app, base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApplication == null) return;
        publish(realApplication);
        registerActivityLifecycleCallbacks(new Bridge());
        realApplication.onCreate();
    }

    /** Makes getApplicationContext() answer the real Application, as the hot-fix SDK does. */
    private void publish(Application app) {
        try {
            Object loadedApk = field(getBaseContext(), "mPackageInfo");
            if (loadedApk != null) set(loadedApk, "mApplication", app);
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            if (thread != null) set(thread, "mInitialApplication", app);
        } catch (Throwable t) {
            Log.w("Sophix", "real application not published: " + t);
        }
        // Under Robolectric the host hands new activities RuntimeEnvironment.application instead, which it sets
        // to this stub once onCreate returns: point it at the real one from the main loop's first turn.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            try {
                Class.forName("org.robolectric.RuntimeEnvironment").getField("application").set(null, app);
            } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException notRobolectric) {
                // on a device ActivityThread's application is the one activities get
            }
        });
    }

    private static Field find(Class<?> c, String name) throws NoSuchFieldException {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object field(Object o, String name) throws Exception {
        return find(o.getClass(), name).get(o);
    }

    private static void set(Object o, String name, Object value) throws Exception {
        find(o.getClass(), name).set(o, value);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (realApplication != null) realApplication.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (realApplication != null) realApplication.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (realApplication != null) realApplication.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (realApplication != null) realApplication.onTerminate();
    }

    /** Activities report to this Application; the callbacks the real one registered on itself get each event. */
    private class Bridge implements ActivityLifecycleCallbacks {
        @SuppressWarnings("unchecked")
        private Object[] targets() {
            try {
                List<Object> list = (List<Object>) find(Application.class, "mActivityLifecycleCallbacks").get(realApplication);
                synchronized (list) {
                    return list.toArray();
                }
            } catch (Exception e) {
                return new Object[0];
            }
        }

        @Override public void onActivityCreated(Activity a, Bundle b) { for (Object c : targets()) ((ActivityLifecycleCallbacks) c).onActivityCreated(a, b); }
        @Override public void onActivityStarted(Activity a) { for (Object c : targets()) ((ActivityLifecycleCallbacks) c).onActivityStarted(a); }
        @Override public void onActivityResumed(Activity a) { for (Object c : targets()) ((ActivityLifecycleCallbacks) c).onActivityResumed(a); }
        @Override public void onActivityPaused(Activity a) { for (Object c : targets()) ((ActivityLifecycleCallbacks) c).onActivityPaused(a); }
        @Override public void onActivityStopped(Activity a) { for (Object c : targets()) ((ActivityLifecycleCallbacks) c).onActivityStopped(a); }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { for (Object c : targets()) ((ActivityLifecycleCallbacks) c).onActivitySaveInstanceState(a, b); }
        @Override public void onActivityDestroyed(Activity a) { for (Object c : targets()) ((ActivityLifecycleCallbacks) c).onActivityDestroyed(a); }
    }
}
