/*
 * Shared setup for the SDK tests. freshAgent resets the app and registers an agent on
 * VideoDoctorHandler. logIn(user) signs HHDoctor in with that user's token and blocks until both
 * the success callback has run and the landing page has been started. logIn(sn, phone) chains the
 * two; tests that edit the agent's fields call them separately and make their edits in between.
 */
package com.galmenix.android.sdk;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galmenix.android.sdk.base.net.HHRequestQueue;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.android.sdk.portal.PortalUrl;
import com.welsanex.standin.server.VideoDoctorHandler;

import org.robolectric.RuntimeEnvironment;

/** The SDK tests' setup: a fresh app whose video-doctor SDK logs in as the agent user of an institution's watch. */
final class SdkTestSupport {
    private SdkTestSupport() {
    }

    /** A fresh install, and the agent user of the watch (serial number, phone) registered on the stand-in server. */
    static VideoDoctorHandler.HhUser freshAgent(String sn, String phone) {
        freshInstall();
        HHRequestQueue.requestQueue = null;  // it delivers on the last test's main looper
        return VideoDoctorHandler.registerAgent(sn, phone);
    }

    /** Logs the SDK in with the user's token, as the host app does, and waits until it is in. */
    static void logIn(VideoDoctorHandler.HhUser user) {
        // A one-element array lets the anonymous listener set a flag that the waiting lambda can
        // read.
        boolean[] in = new boolean[1];
        HHDoctor.login(RuntimeEnvironment.getApplication(), user.userToken, new HHLoginListener() {
            @Override
            public void onSuccess() {
                in[0] = true;
            }

            @Override
            public void onError(String error) {
            }
        });
        // the login then opens the service's landing page in the SDK's browser; the tests start from their own screens
        waitUntil(() -> in[0] && landingOpened());
    }

    /**
     * Drains the app's started-activity queue until an intent's URL extra equals the landing URL.
     * Every intent before the match is discarded; with no match the queue ends up empty and false
     * is returned.
     */
    private static boolean landingOpened() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (PortalUrl.getLandingUrl().equals(i.getStringExtra("URL"))) return true;
        }
        return false;
    }

    /** A fresh app logged in as a newly registered agent user. */
    static VideoDoctorHandler.HhUser logIn(String sn, String phone) {
        VideoDoctorHandler.HhUser agent = freshAgent(sn, phone);
        logIn(agent);
        return agent;
    }
}
