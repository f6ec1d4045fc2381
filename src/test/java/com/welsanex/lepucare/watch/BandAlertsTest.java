package com.welsanex.lepucare.watch;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static com.welsanex.lepucare.watch.WatchTestSupport.connectBand;
import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.notification.NotificationServicePelmenex;
import com.welsanex.standin.device.BandStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone's calls and app notifications reach the connected band as its message command. */
@RunWith(RobolectricTestRunner.class)
public class BandAlertsTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        freshInstall();
    }

    /**
     * Builds what the system would hand the listener: a notification from package pkg with the
     * given title and text, where ongoing marks it as one that stays in the shade.
     */
    private static StatusBarNotification posted(String pkg, String title, String text, boolean ongoing) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle(title).setContentText(text).setOngoing(ongoing).build();
        return new StatusBarNotification(pkg, pkg, 1, null, 10123, 0, 0, n, Process.myUserHandle(), System.currentTimeMillis());
    }

    private static BandStandIn connectedBand(String phone, String sn) {
        Store.Account acc = signIn(phone);
        bindDevice(acc, "B5 0A1B", 2, "C0:28:00:00:01:10", sn);
        return connectBand("B5 0A1B", "C0:28:00:00:01:10", 2);
    }

    @Test
    public void incomingCallAndAppMessageShowOnTheBand() {
        BandStandIn band = connectedBand("13800002810", "LB2800110");
        // The system's phone-state broadcast of a ringing call, then a chat app's notification to the listener.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, "RINGING").putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13900001111"));
        // Waiting for the call's alert before the chat message is posted keeps their order fixed,
        // so index 0 is the call.
        waitUntil(() -> band.alerts.size() == 1);
        NotificationServicePelmenex listener = Robolectric.setupService(NotificationServicePelmenex.class);
        listener.onNotificationPosted(posted("com.example.chat", "Anna", "Lunch at 12?", false));
        waitUntil(() -> band.alerts.size() == 2);

        assertEquals(0, band.alerts.get(0).type);
        assertEquals("13900001111", band.alerts.get(0).text);
        assertEquals(3, band.alerts.get(1).type);
        assertEquals("Anna: Lunch at 12?", band.alerts.get(1).text);
    }

    @Test
    public void ongoingAndOwnNotificationsAreNotPassedOn() {
        BandStandIn band = connectedBand("13800002811", "LB2800111");
        NotificationServicePelmenex listener = Robolectric.setupService(NotificationServicePelmenex.class);
        // Of the three notifications, only Ben's chat message is a plain one: the music one is
        // ongoing and the sync one comes from the app's own package.
        listener.onNotificationPosted(posted("com.example.music", "Song", "Playing", true));
        listener.onNotificationPosted(posted(RuntimeEnvironment.getApplication().getPackageName(), "Sync", "Done", false));
        listener.onNotificationPosted(posted("com.example.chat", "Ben", "Hi", false));
        waitUntil(() -> band.alerts.size() == 1);
        // waitUntil returns as soon as one alert is there; settling first gives a wrongly
        // forwarded alert time to arrive before the count is checked.
        AccountTestSupport.settle();

        assertEquals(1, band.alerts.size());
        assertEquals("Ben: Hi", band.alerts.get(0).text);
    }
}
