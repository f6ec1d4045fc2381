/*
 * Drives a one-to-one call. Setup registers a fresh agent, sets its profile fields on the server,
 * grants camera and microphone, and logs in. The test opens HomeActWeb's call dialog, ticks the
 * protocol box and chooses the first entry. It then checks the call created on StandInServer and
 * the RtcVideoAct intent with its doctor name. Finally it waits for the screen to finish after the
 * media engine fails, with LocalState back to not calling.
 */
package com.galmenix.android.sdk;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.home.HomeActWeb;
import com.galmenix.android.sdk.video.chat.RtcVideoAct;
import com.welsanex.lepucare.R;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.VideoDoctorHandler;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The message home's call button calls a doctor for the user: the server creates the call, the call screen
 * shows the doctor while calling, and the media engine (the TRTC stand-in, which can't connect here) ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private VideoDoctorHandler.HhUser agent;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void logIn() {
        agent = SdkTestSupport.freshAgent("LB2800167", "13800001670");
        agent.name = "Li Ming";
        // Profile fields are set after registration and before login, so the server record already
        // holds them when the SDK signs in.
        agent.sex = "\u7537";
        agent.birthday = 631152000000L;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SdkTestSupport.logIn(agent);
    }

    @Test
    public void theCallReachesTheDoctorsRoomAndEndsWhenTheMediaEngineFails() {
        HomeActWeb home = Robolectric.buildActivity(HomeActWeb.class).setup().get();
        home.findViewById(R.id.call_layout).performClick();
        waitUntil(() -> home.callDialog != null && home.callDialog.isShowing());
        home.callDialog.protocolCheck.performClick();
        // Position 0 is the user themselves, with the group option left off.
        home.callDialog.onUseClick(0);

        // Exactly one call is expected, and it must name the agent as patient.
        waitUntil(() -> VideoDoctorHandler.calls().size() == 1);
        assertEquals(agent.uuid, VideoDoctorHandler.calls().get(0).patientUuid);
        Intent[] call = new Intent[1];
        waitUntil(() -> (call[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(RtcVideoAct.class.getName(), call[0].getComponent().getClassName());

        // Only create is driven; the doctor's name and the calling state are already set at that
        // point.
        RtcVideoAct screen = Robolectric.buildActivity(RtcVideoAct.class, call[0]).create().get();
        assertEquals("Dr. Duty", ((TextView) screen.findViewById(R.id.hh_call_doctor_name)).getText().toString());
        assertTrue(LocalState.getInstance().isCalling());

        // The failing media engine finishes the screen, shows hh_av_broke and clears the calling
        // state.
        waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.hh_av_broke), ShadowToast.getTextOfLatestToast());
        assertFalse(LocalState.getInstance().isCalling());
    }
}
