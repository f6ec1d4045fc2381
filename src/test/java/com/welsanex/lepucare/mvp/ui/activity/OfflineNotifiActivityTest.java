/*
 * Tests that a tapped push routes to the right page: each case builds the push message JSON around
 * a custom payload, starts OfflineNotifiActivity with it, checks that the activity finishes at
 * once and reads the intent it started. The payload's type picks the page, and for type 6 the
 * invite status picks between the space itself and the message list. The ids in the payload must
 * come through as intent extras.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welsanex.lepucare.mvvm.ui.FamilySpaceActivity;
import com.welsanex.lepucare.mvvm.ui.MessageActivity;
import com.welsanex.lepucare.mvvm.ui.SpaceDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped Umeng push opens OfflineNotifiActivity with the message JSON; it opens the page the type names. */
@RunWith(RobolectricTestRunner.class)
public class OfflineNotifiActivityTest {

    @Before
    public void freshApp() {
        AccountTestSupport.freshApp();
    }

    /** Taps a push whose custom payload is custom; returns the page opened. */
    private static Intent tap(String custom) {
        // The custom payload is spliced in as raw JSON, so the argument must itself be a JSON
        // object.
        String message = "{\"display_type\":\"notification\",\"body\":{\"title\":\"Health Care\",\"text\":\"...\","
                + "\"after_open\":\"go_custom\",\"custom\":" + custom + "}}";
        Intent push = new Intent(RuntimeEnvironment.getApplication(), OfflineNotifiActivity.class).putExtra("body", message);
        Activity a = Robolectric.buildActivity(OfflineNotifiActivity.class, push).setup().get();
        // The activity only forwards: it is already finishing once setup returns.
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void eachPushTypeOpensItsPage() {
        Intent weekly = tap("{\"type\":1,\"weeklyId\":\"w-7\",\"memberId\":\"-1\"}");
        assertEquals(WeeklyDetailsActivity.class.getName(), weekly.getComponent().getClassName());
        assertEquals("w-7", weekly.getStringExtra("weeklyId"));
        assertEquals("-1", weekly.getStringExtra("memberId"));

        // The report's address arrives in the "filePath" extra, not under its payload name.
        Intent report = tap("{\"type\":2,\"fileId\":\"f-9\",\"reportUrl\":\"https://r.example/f-9.pdf\"}");
        assertEquals(NoticeAiResultActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("f-9", report.getStringExtra("fileId"));
        assertEquals("https://r.example/f-9.pdf", report.getStringExtra("filePath"));

        Intent notice = tap("{\"type\":3,\"fileId\":\"f-10\"}");
        assertEquals(NoticeAiResultActivity.class.getName(), notice.getComponent().getClassName());

        // Type 6 with inviteStatus 2 opens the space and with 1 the message list; spaceId is read
        // back as an int extra.
        Intent joined = tap("{\"type\":6,\"spaceId\":12,\"spaceName\":\"Home\",\"inviteStatus\":2}");
        assertEquals(SpaceDetailActivity.class.getName(), joined.getComponent().getClassName());
        assertEquals(12, joined.getIntExtra("spaceId", 0));
        assertEquals("Home", joined.getStringExtra("spaceName"));
        Intent invited = tap("{\"type\":6,\"spaceId\":12,\"spaceName\":\"Home\",\"inviteStatus\":1}");
        assertEquals(MessageActivity.class.getName(), invited.getComponent().getClassName());

        // A type with no ids opens the family spaces page.
        Intent family = tap("{\"type\":7}");
        assertEquals(FamilySpaceActivity.class.getName(), family.getComponent().getClassName());
    }
}
