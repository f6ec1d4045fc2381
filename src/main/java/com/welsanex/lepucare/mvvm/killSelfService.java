/*
 * Service that, when started, waits for a delay given in the intent and then opens the launch
 * activity of a named package before stopping itself.
 */
package com.welsanex.lepucare.mvvm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class killSelfService extends Service {

    /**
     * Static, so each start overwrites the delay for all instances; 2000 ms is used when the extra
     * is absent.
     */
    public static long delayMillis = 2000;

    public String packageName;

    public Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no package to open, so only that start is stopped.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        delayMillis = intent.getLongExtra("Delayed", 2000);
        packageName = intent.getStringExtra("PackageName");
        handler.postDelayed(() -> launchApp(), delayMillis);
        return super.onStartCommand(intent, flags, startId);
    }

    private void launchApp() {
        Intent launchApp = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchApp != null) {
            startActivity(launchApp);
        }
        stopSelf();
    }

}
