/*
 * Listens for posted status-bar notifications and passes each one, with the current active list,
 * to the NotificationManagerPelmenex singleton. On creation the service registers itself as that
 * manager's SendListener, so the manager can later call send2DeviceListener to forward the last
 * posted notification as an alert. isRunning checks that this listener runs in the current process
 * and, if it does not, asks the system to rebind it.
 */
package com.welsanex.lepucare.notification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

@SuppressLint("OverrideAbstract")
public class NotificationServicePelmenex extends NotificationListenerService implements NotificationManagerPelmenex.SendListener {
    /**
     * The connect and disconnect callbacks update this flag, which reads true before the first
     * callback arrives.
     */
    public static boolean listenerConnected = true;
    /**
     * Holds the last posted notification; send2DeviceListener reads it, so onNotificationPosted
     * must have run first.
     */
    StatusBarNotification sbn;

    public static boolean isRunning(Context context) {
        final String LISTENER = NotificationServicePelmenex.class.getName();
        ActivityManager am = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> rs = am != null ? am.getRunningServices(Integer.MAX_VALUE) : null;
        if (rs == null)
            return false;
        boolean isRunning = false;
        for (ActivityManager.RunningServiceInfo info : rs) {
            // A match needs both this component and this process id, so a copy running in another
            // process does not count.
            if (info.service.equals(new ComponentName(context, LISTENER)) && info.pid == android.os.Process.myPid()) {
                isRunning = true;
            }
        }
        if(!isRunning) {
            // A negative result starts a rebind attempt before false is returned.
            requestRebind(context);
        }
        return isRunning;
    }

    private static void requestRebind(Context context) {
        toggleNotificationListenerService(context);
        try{
            // startService can throw IllegalStateException when the app may not start services
            // from the background; the error is logged and the rebind request below still runs.
            context.startService(new Intent(context, NotificationServicePelmenex.class));
        } catch (IllegalStateException e){
            LogUtils.e("start error NotificationServicePelmenex");
        }
        requestRebind(new ComponentName(context, NotificationServicePelmenex.class));
    }

    /**
     * 触发系统扫描 NotificationService
     */
    private static void toggleNotificationListenerService(Context context) {
        // Disabling and then enabling leaves the component enabled, and DONT_KILL_APP keeps the
        // app process alive.
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(context, NotificationServicePelmenex.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(context, NotificationServicePelmenex.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.i("onBind");

        return super.onBind(intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i("onCreate");
        NotificationManagerPelmenex.getInstance().setSendListener(this);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        listenerConnected = true;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        listenerConnected = false;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        this.sbn = sbn;
        NotificationManagerPelmenex.getInstance().onNotificationPosted(sbn, getActiveNotifications());
    }

    @Override
    public void send2DeviceListener(int type) {
        // Any type except 10 forwards the stored notification, but ongoing ones are skipped.
        if (type != 10) {
            if (!sbn.isOngoing()) {
                NotificationManagerPelmenex.getInstance().sendNotificationAlert(sbn);
            }
        }
    }
}
