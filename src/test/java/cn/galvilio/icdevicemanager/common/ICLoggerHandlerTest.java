package cn.galvilio.icdevicemanager.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scale SDK's log lines go through ICLogger into the SDK's log folder, at the Info level the SDK sets. */
@RunWith(RobolectricTestRunner.class)
public class ICLoggerHandlerTest {

    @Test
    public void sdkLogLinesReachTheLogFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ICConfigManager.shared().setContext(context);
        ICLoggerHandler.Init(context);

        ICLoggerHandler.logInfo("AA:BB:CC:DD:EE:FF", "update weight unit:%s", "kg");
        ICLoggerHandler.logDebug("AA:BB:CC:DD:EE:FF", "scan tick");

        File log = new File(ICLoggerHandler.getLogPath() + "/dmlogs/ICLog.log");
        String text = new String(Files.readAllBytes(log.toPath()));
        assertTrue(text, text.contains("AA:BB:CC:DD:EE:FF") && text.contains("update weight unit:kg"));
        assertFalse(text.contains("scan tick"));
    }
}
