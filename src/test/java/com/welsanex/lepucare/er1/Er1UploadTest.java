package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.welsanex.standin.server.EcgHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An ER1 recording downloaded from the Data tab goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class Er1UploadTest extends Er1RecordTestBase {
    /** A recording downloaded from the Data tab is uploaded once with its file, and keeps the server's id. */
    @Test
    public void aDownloadedRecordingIsUploaded() {
        downloadAndUpload();
        JsonObject r = onTheServer();
        assertEquals(3, r.get("ecgDataType").getAsInt());
        assertEquals(40, r.get("ecgTime").getAsInt());
        assertEquals(SN, r.get("deviceSn").getAsString());
        // The extra second gives a repeated upload time to arrive, so a count of one shows the
        // recording was sent only once.
        Er1TestSupport.idle(1000);
        assertEquals(1, EcgHandler.records(account.id).size());
    }
}
