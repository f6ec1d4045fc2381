/*
 * Drives a group call against StandInServer. Setup registers a fresh agent with two family
 * members, only the first flagged true. It logs the SDK in, turns HHConfig.enableMultiCall on, and
 * opens HomeActWeb's call dialog with its protocol box ticked. Each test then switches the dialog
 * to the multi option and picks a user by list position, and reads the outcome from the server's
 * call list, the started activities and the latest toast. The server runs for the whole class, so
 * counts and indexes are taken relative to callsBefore.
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
import android.view.View;
import android.widget.TextView;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.home.HomeActWeb;
import com.galmenix.android.sdk.video.multi.MultiVideoAct;
import com.galmenix.android.sdk.video.multi.widget.OverHearerView;
import com.welsanex.lepucare.R;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.VideoDoctorHandler;

import org.junit.After;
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
 * In a group: from the message home's call dialog the user asks a family member with an account of their own
 * to listen in; the server creates the call, the group call screen shows the doctor and the member waiting, and the
 * media engine (the TRTC stand-in, which can't connect here) ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupCallTest {
    /**
     * Registered fresh for each test; its uuid is what a created call must carry as patientUuid.
     */
    private VideoDoctorHandler.HhUser agent;
    private HomeActWeb home;
    private int callsBefore;  // the server keeps the calls of the class's earlier tests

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
        agent = SdkTestSupport.freshAgent("LB2800168", "13800001680");
        agent.name = "Li Ming";
        // The last argument separates the two members: position 1 in the dialog (true) is accepted
        // as the listener in the first test, while position 2 (false) is refused with
        // hp_multi_error_tips in the second.
        VideoDoctorHandler.addMember(agent, "Li Na", true);
        VideoDoctorHandler.addMember(agent, "Li Xiao", false);
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so the tests never have to answer a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SdkTestSupport.logIn(agent);
        // the group call is offered when the host turns it on (HHSDKOptions, applied once a process at login)
        HHConfig.enableMultiCall = true;
        // Counted after login and before any click, so the first call this test's own clicks
        // create sits at index callsBefore.
        callsBefore = VideoDoctorHandler.calls().size();
        home = Robolectric.buildActivity(HomeActWeb.class).setup().get();
        home.findViewById(R.id.call_layout).performClick();
        // The dialog appears asynchronously after the click, so the wait checks both that the
        // field is set and that it is showing.
        waitUntil(() -> home.callDialog != null && home.callDialog.isShowing());
        // Ticking the protocol box here means every test starts with the agreement already
        // accepted.
        home.callDialog.protocolCheck.performClick();
    }

    @After
    public void optionsBack() {
        // The flag is static, so it is reset to keep later tests in the same process from seeing
        // group calls switched on.
        HHConfig.enableMultiCall = false;
    }

    @Test
    public void aMemberListensInUntilTheMediaEngineEndsTheCall() {
        // Switches the dialog to the group option, then chooses position 1, the member with an
        // account of their own.
        home.callDialog.getContentView().findViewById(R.id.multi_layout).performClick();
        home.callDialog.onUseClick(1);

        // Waits for exactly one new call on the server, then reads it at index callsBefore.
        waitUntil(() -> VideoDoctorHandler.calls().size() == callsBefore + 1);
        VideoDoctorHandler.HhCall created = VideoDoctorHandler.calls().get(callsBefore);
        assertEquals(agent.uuid, created.patientUuid);
        // The created call must use CallType.all's code.
        assertEquals(CallType.all.getCode(), created.callType);
        Intent[] call = new Intent[1];
        // The assignment inside the lambda keeps the intent that satisfied the wait, because
        // getNextStartedActivity removes it from the queue and a second call would not return it.
        waitUntil(() -> (call[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(MultiVideoAct.class.getName(), call[0].getComponent().getClassName());

        // Only create and start are driven; the checks below read the screen while it is still
        // calling.
        MultiVideoAct screen = Robolectric.buildActivity(MultiVideoAct.class, call[0]).create().start().get();
        assertEquals("Dr. Duty", ((TextView) screen.findViewById(R.id.hh_call_doctor_name)).getText().toString());
        assertEquals("Li Na", screen.viewModel.getHearerName());
        assertEquals(OverHearerView.State.WAIT, screen.overHearerView.state);
        assertEquals(View.VISIBLE, screen.callingView.getVisibility());
        assertTrue(LocalState.getInstance().isCalling());

        // The screen finishes on its own once the media engine fails; the hh_av_broke toast and
        // LocalState leaving the calling state show the teardown ran.
        waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.hh_av_broke), ShadowToast.getTextOfLatestToast());
        assertFalse(LocalState.getInstance().isCalling());
    }

    @Test
    public void onlyAFamilyMemberWithAnAccountOfTheirOwnMayListenIn() {
        home.callDialog.getContentView().findViewById(R.id.multi_layout).performClick();
        home.callDialog.onUseClick(0);  // the user picks themselves
        // The refusal is shown before onUseClick returns, so the toast is read without waiting.
        assertEquals(home.getString(R.string.hh_sdk_multi_call_self_tips), ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.call_layout).performClick();  // the dialog closed: the user opens it again
        waitUntil(home.callDialog::isShowing);
        home.callDialog.getContentView().findViewById(R.id.multi_layout).performClick();
        home.callDialog.onUseClick(2);  // a member without an account
        assertEquals(home.getString(R.string.hp_multi_error_tips), ShadowToast.getTextOfLatestToast());

        // Runs pending main-looper work first, so a request either refusal might still post is not
        // missed by the count below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Neither refused choice added a call to the server.
        assertEquals(callsBefore, VideoDoctorHandler.calls().size());
    }
}
