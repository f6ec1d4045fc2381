/*
 * Picks an execution platform once, when the class loads, by probing for android.os.Build. On
 * Android, work handed to execute2 is posted to the main thread's looper; anywhere else it runs on
 * a cached thread pool.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Platform
{

        public static final Platform PLATFORM = findPlatform();

        public static Platform findPlatform()
        {
            try
            {
                // Only whether the class exists matters; a ClassNotFoundException falls through to
                // the plain Platform.
                Class.forName("android.os.Build");
                return new Android();
            } catch(ClassNotFoundException e)
            {
            }

            return new Platform();
        }

        public static Platform getPlatform()
        {
            Platform platform = PLATFORM;
            L.log(platform.getClass().toString());
            return platform;
        }

        public Executor defaultExecutor()
        {
            return Executors.newCachedThreadPool();
        }

        public void execute2(Runnable runnable)
        {
           // Delegates to whatever defaultExecutor returns, so the Android subclass changes which
           // thread runs the runnable without overriding this method.
           defaultExecutor().execute(runnable);
        }

        public static class Android extends Platform
        {

            @Override
            public Executor defaultExecutor()
            {
                return new MainThreadExecutor();
            }

            public static class MainThreadExecutor implements Executor
            {

                /**
                 * Bound to the main looper when it is constructed, so posted runnables run on the
                 * UI thread whichever thread called execute.
                 */
                public final Handler handler = new Handler(Looper.getMainLooper());

                @Override
                public void execute(Runnable runnable)
                {
                    handler.post(runnable);
                }
            }

        }

}
