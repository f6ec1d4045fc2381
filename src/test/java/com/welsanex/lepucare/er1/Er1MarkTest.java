/*
 * Checks that an event mark made on the patch two hours back, at offset 125 * 12 = 1500, travels
 * with the downloaded recording to the server with that name and offset. The test then checks that
 * the mark is flagged uploaded in the phone's Realm.
 */
package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;

import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.utils.Constant;

import java.util.Calendar;

import com.google.gson.JsonObject;
import com.welsanex.standin.server.EcgMarkHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ER1 patch's event marks. */
@RunWith(RobolectricTestRunner.class)
public class Er1MarkTest extends Er1RecordTestBase {
    /** The event marks made on the patch, downloaded with its recording, are sent to the server with their place. */
    @Test
    public void thePatchsMarksReachTheServer() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -2);
        // marks returns the mark's name, which both the server's markName and the Realm MarkBean's
        // fileName are matched against.
        String marks = patch.marks(start, 125 * 12);
        downloadToTheDataTab();
        Er1TestSupport.waitUntil(() -> !EcgMarkHandler.marks(account.id).isEmpty());
        JsonObject m = EcgMarkHandler.marks(account.id).get(0);
        assertEquals(marks, m.get("markName").getAsString());
        assertEquals(125 * 12, m.get("markOffset").getAsInt());
        Er1TestSupport.waitUntil(() -> Constant.getRealm().where(MarkBean.class).equalTo("fileName", marks).findFirst().isUploadService());
    }
}
