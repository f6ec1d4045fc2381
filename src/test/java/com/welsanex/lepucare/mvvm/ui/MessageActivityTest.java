package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.OfflineNotifiActivity;
import com.welsanex.lepucare.mvvm.ui.fragment.MallMeaasgeFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.RemindMeaasgeFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.ServiceMeaasgeFragment;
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

/** From a tapped push: the message centre's unread counts per kind from the server; opening a service or store message marks it read there. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @BeforeClass
    public static void startServer() {
        // One server instance serves every test in the class; per-test isolation comes from
        // freshInstall and a distinct phone number per test.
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


    /** A tapped push of a message (here a pending space invitation) opens the message centre (the My tab's message icon is not bound in this version). */
    private static MessageActivity openFromPush() {
        // The notification JSON goes in as the "body" extra; OfflineNotifiActivity acts on it and
        // starts the next screen, which the shadow records instead of launching.
        String push = "{\"display_type\":\"notification\",\"body\":{\"title\":\"Health Care\",\"text\":\"...\","
                + "\"after_open\":\"go_custom\",\"custom\":{\"type\":6,\"spaceId\":12,\"spaceName\":\"Home\",\"inviteStatus\":1}}}";
        Activity tapped = Robolectric.buildActivity(OfflineNotifiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineNotifiActivity.class).putExtra("body", push)).setup().get();
        Intent next = shadowOf(tapped).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is replayed into a real MessageActivity so its extras reach the
        // screen as they would on a device.
        return Robolectric.buildActivity(MessageActivity.class, next).setup().get();
    }

    private static void tapRow(RecyclerView list, int row) {
        // Robolectric lays nothing out by itself: without this measure and layout pass the list
        // binds no view holders, and findViewHolderForAdapterPosition returns null. 1080 by 1920
        // leaves room for the few rows these tests add.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void tabsCountUnreadMessagesAndOpeningOneMarksItRead() {
        Store.Account acc = signIn("13800000022");
        // One message for each of the three tabs, in tab order; notice and sale are kept so their
        // status can be read after they are opened.
        Store.Message notice = StandInServer.store().pushMessage(acc, 1, 0, "Service notice", "Maintenance tonight");
        StandInServer.store().pushMessage(acc, 2, 2, "Reminder", "Measure your SpO2");
        Store.Message sale = StandInServer.store().pushMessage(acc, 3, 0, "Store", "New oximeter straps");

        MessageActivity screen = openFromPush();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Only the first title is polled; once it shows (1), the other two counts are already in
        // and are read directly.
        waitUntil(() -> "服务消息(1)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals("提醒消息(1)", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals("商城消息(1)", String.valueOf(tabs.getTabAt(2).getText()));

        ServiceMeaasgeFragment page = find(screen.getSupportFragmentManager(), ServiceMeaasgeFragment.class);
        waitUntil(() -> page.getContentList().size() == 1);
        tapRow(page.requireView().findViewById(R.id.rv_service_message), 0);
        // Opening the service message clears only its own tab: the service title loses its count
        // while the reminder title keeps (1).
        waitUntil(() -> "服务消息".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals(1, notice.messageStatus);
        assertEquals("提醒消息(1)", String.valueOf(tabs.getTabAt(1).getText()));

        tabs.getTabAt(2).select();  // the store's messages
        // Selecting a tab posts the fragment switch to the main looper; idling runs it so find can
        // locate the store fragment.
        shadowOf(Looper.getMainLooper()).idle();
        MallMeaasgeFragment mall = find(screen.getSupportFragmentManager(), MallMeaasgeFragment.class);
        waitUntil(() -> mall.getContentList().size() == 1);
        // The store page's list uses the rv_service_message id as well, so the same lookup serves
        // both pages.
        tapRow(mall.requireView().findViewById(R.id.rv_service_message), 0);
        waitUntil(() -> "商城消息".equals(String.valueOf(tabs.getTabAt(2).getText())));
        assertEquals(1, sale.messageStatus);
    }

    @Test
    public void aReminderOpenedAfterLeavingEditModeMarksOnlyItselfRead() {
        Store.Account acc = signIn("13800000023");
        Store.Message first = StandInServer.store().pushMessage(acc, 2, 2, "Reminder", "Measure your SpO2");
        Store.Message second = StandInServer.store().pushMessage(acc, 2, 2, "Reminder", "Measure your BP");
        MessageActivity screen = openFromPush();
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RemindMeaasgeFragment page = find(screen.getSupportFragmentManager(), RemindMeaasgeFragment.class);
        waitUntil(() -> page.getContentList().size() == 2);
        screen.findViewById(R.id.fl_message_title).performClick();  // edit
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.all_select_tv).performClick();  // select all
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.fl_message_title).performClick();  // done, nothing read or deleted
        shadowOf(Looper.getMainLooper()).idle();
        // The test does not fix which reminder comes first, so row 0's message id decides which
        // server message is expected to change.
        Store.Message opened = page.getContentList().get(0).getMessageId().equals(first.messageId) ? first : second;
        tapRow(page.requireView().findViewById(R.id.rc_message), 0);
        waitUntil(() -> opened.messageStatus == 1);
        // Selecting all in edit mode and then leaving it must leave no trace: the reminder not
        // tapped stays at 0.
        assertEquals(0, (opened == first ? second : first).messageStatus);
    }
}
