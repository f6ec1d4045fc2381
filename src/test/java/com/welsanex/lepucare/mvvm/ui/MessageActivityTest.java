package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welsanex.lepucare.R;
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

/** The message centre: unread counts per kind from the server, and opening a message marks it read there. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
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


    @Test
    public void tabsCountUnreadMessagesAndOpeningOneMarksItRead() {
        Store.Account acc = signIn("13800000022");
        Store.Message notice = StandInServer.store().pushMessage(acc, 1, 0, "Service notice", "Maintenance tonight");
        StandInServer.store().pushMessage(acc, 2, 2, "Reminder", "Measure your SpO2");

        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        waitUntil(() -> "服务消息(1)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals("提醒消息(1)", String.valueOf(tabs.getTabAt(1).getText()));

        ServiceMeaasgeFragment page = find(screen.getSupportFragmentManager(), ServiceMeaasgeFragment.class);
        RecyclerView list = page.requireView().findViewById(R.id.rv_service_message);
        waitUntil(() -> page.getContentList().size() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        waitUntil(() -> "服务消息".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals(1, notice.messageStatus);
        assertEquals("提醒消息(1)", String.valueOf(tabs.getTabAt(1).getText()));
    }
}
