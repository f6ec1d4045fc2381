/*
 * Exercises both inbound routes into a group call: a custom IM message through V2TIMManager, and
 * NIM signalling events delivered through SignallingServiceObserver, all sent from DOCTOR_ACCOUNT.
 * Setup resets the SDK singletons that hold an Application or call state from earlier tests,
 * registers the agent and a second user as caller, and logs in. Each invitation carries one of the
 * caller's order ids and the caller's uuid. The SDK must open MultiVideoAct for it, or, while
 * LocalState reports a call or the phone is off hook, send the doctor a control whose customInfo
 * holds the busy tag and the order id.
 */
package com.galmenix.android.sdk;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.receiver.PhoneCallStateObserver;
import com.galmenix.android.sdk.module.video.VideoBundle;
import com.galmenix.android.sdk.nim.signalling.SignallingObserver;
import com.galmenix.android.sdk.tim.NewMessage;
import com.galmenix.android.sdk.video.multi.MultiVideoAct;
import com.galmenix.android.sdk.video.multi.viewModel.MultiReceiver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.welsanex.lepucare.R;
import com.welsanex.standin.server.MultiOrderHandler;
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
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/**
 * Inbound: a doctor invites the logged-in user into a group call by an IM message or over NIM signalling (the
 * IM and NIM stand-ins play the doctor's side); the SDK looks the order up on the server and opens the group call
 * screen; an invitation while a call runs is refused busy.
 */
@RunWith(RobolectricTestRunner.class)
public class InboundCallTest {
    /**
     * The sender of every IM message and signalling event; assertBusyRefused checks that the
     * refusal is addressed back to it.
     */
    private static final String DOCTOR_ACCOUNT = "60000001";
    private VideoDoctorHandler.HhUser agent;
    /**
     * A second registered user whose orders the doctor invites the agent into; its name is what
     * the screen's hearer must carry.
     */
    private VideoDoctorHandler.HhUser caller;
    private Application app;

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
        agent = SdkTestSupport.freshAgent("LB2800267", "13800002670");
        app = RuntimeEnvironment.getApplication();
        // the SDK's receivers keep the first Application they were given (an earlier test's)
        SignallingObserver.getInstance(app).context = app;
        // Drops the MultiReceiver kept from an earlier test, along with any receiving state it
        // held.
        MultiReceiver.instance = null;
        // NewMessage is rebuilt on this test's app for the same reason.
        NewMessage.instance = new NewMessage(app);
        PhoneCallStateObserver.getInstance().init(app);
        // Forces LocalState to idle, so the first invitation is not refused busy because of a call
        // left over from an earlier test.
        LocalState.getInstance().setIdle();
        caller = VideoDoctorHandler.registerAgent("LB2800268", "13800002680");
        caller.name = "Wang Fang";
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SdkTestSupport.logIn(agent);
        shadowOf(app).clearNextStartedActivities();  // the landing page the login opens
    }

    @Test
    public void anInvitationOpensTheGroupCallAndOneDuringTheCallIsRefusedBusy() {
        // Opens an order on the server for the caller; the SDK looks this id up before opening the
        // screen.
        String orderId = MultiOrderHandler.openOrder(caller);
        // The payload is JSON with command call_invite; orderId is quoted as a string while uuid
        // is written as a bare number.
        V2TIMManager.getMessageManager().receiveCustomMessage(DOCTOR_ACCOUNT, ("{\"command\":\"call_invite\",\"orderId\":\""
                + orderId + "\",\"uuid\":" + caller.uuid + "}").getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));  // the receiver takes it up 200 ms later

        Intent call = waitForStart();
        assertEquals(MultiVideoAct.class.getName(), call.getComponent().getClassName());
        // The screen's data travels as a bundle under hh_video_data, with the caller serialized as
        // an HHOverHearer inside it.
        Bundle data = call.getBundleExtra("hh_video_data");
        assertEquals(orderId, data.getString(VideoBundle.ORDER_ID));
        assertEquals("Wang Fang", ((HHOverHearer) data.getSerializable("hh.video.multi.hearer")).name);

        // Only create is driven here, which is already enough for LocalState to report a call;
        // that is the condition the second invitation is refused on.
        ActivityController<MultiVideoAct> screen = Robolectric.buildActivity(MultiVideoAct.class, call).create();
        assertTrue(LocalState.getInstance().isCalling());
        String second = MultiOrderHandler.openOrder(caller);
        // The second invitation has its own channel ch2 and its own order, so its refusal can be
        // told apart.
        doctorSends(invitation("ch2", second));
        assertBusyRefused("ch2", second);

        // The screen is then brought to visible to check that the calling view and the doctor's
        // name are still in place after the refusal.
        MultiVideoAct ringing = screen.start().resume().visible().get();
        assertEquals(View.VISIBLE, ringing.callingView.getVisibility());
        assertEquals("Dr. Duty", ((TextView) ringing.findViewById(R.id.hh_call_doctor_name)).getText().toString());
    }

    /** The phone's own call counts as busy; an invitation its doctor cancels before the order is looked up opens nothing. */
    @Test
    public void aPhoneCallRefusesBusyAndACanceledInvitationOpensNothing() {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Setup initialised PhoneCallStateObserver on this app, so this off-hook state stands for
        // a call in progress.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        String orderId = MultiOrderHandler.openOrder(caller);
        doctorSends(invitation("ch3", orderId));
        assertBusyRefused("ch3", orderId);

        // Back to idle before the next invitation; otherwise it would be refused busy too.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        String canceled = MultiOrderHandler.openOrder(caller);
        doctorSends(invitation("ch4", canceled));
        // The cancel names the same channel, ch4, and carries the same customInfo as the
        // invitation it withdraws.
        doctorSends(new ChannelCommonEvent(new ChannelBaseInfo("ch4", null, ChannelType.CUSTOM), DOCTOR_ACCOUNT,
                customInfo(canceled), SignallingEventType.CANCEL_INVITE));
        // Waiting until the receiver stops receiving, then draining the main looper, lets any
        // start the SDK might still post land before asserting that none happened.
        waitUntil(() -> !MultiReceiver.getInstance(app).isReceiving());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Builds an invitation on a CUSTOM channel from the doctor to the agent's uuid as a string;
     * the request id comes from the channel, so ch2 gives req-ch2.
     */
    private InvitedEvent invitation(String channelId, String orderId) {
        return new InvitedEvent(new ChannelBaseInfo(channelId, null, ChannelType.CUSTOM), DOCTOR_ACCOUNT,
                String.valueOf(agent.uuid), "req-" + channelId, customInfo(orderId), null);
    }

    private String customInfo(String orderId) {
        // Names the order, the caller's uuid and signalingType MultiVChat; the same string also
        // rides on the cancel event.
        return "{\"orderId\":\"" + orderId + "\",\"uuid\":" + caller.uuid + ",\"signalingType\":\"MultiVChat\"}";
    }

    private static void doctorSends(ChannelCommonEvent event) {
        // Hands the event to the observer service as if NIM had pushed it on the doctor's behalf.
        NIMClient.getService(SignallingServiceObserver.class).deliver(event);
    }

    private Intent waitForStart() {
        Intent[] started = new Intent[1];
        // Keeps the intent the wait saw, since getNextStartedActivity removes it from the queue.
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void assertBusyRefused(String channelId, String orderId) {
        SignallingService nim = NIMClient.getService(SignallingService.class);
        // Polls until some control has been sent and the last one is for this channel, so an older
        // refusal for another channel cannot satisfy the wait.
        waitUntil(() -> !nim.sentControls().isEmpty() && channelId.equals(last(nim.sentControls()).channelId));
        SignallingService.Control refusal = last(nim.sentControls());
        assertEquals(DOCTOR_ACCOUNT, refusal.accountId);
        // Both the busy tag and the order id must appear; on failure the message is the customInfo
        // itself.
        assertTrue(refusal.customInfo, refusal.customInfo.contains("kNIMTagControlBusyLine")
                && refusal.customInfo.contains(orderId));
    }

    private static <T> T last(List<T> list) {
        // Throws on an empty list; it is only called after the wait has seen at least one control.
        return list.get(list.size() - 1);
    }
}
