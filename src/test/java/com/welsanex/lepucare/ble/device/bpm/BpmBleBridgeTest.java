/*
 * Checks that asking BpmBleBridge for the cuff's record list while its state is false leaves its
 * sync flag true. The shared INSTANCE is driven directly. Realm is initialised first, and the flag
 * is reset after the test, because the singleton outlives it.
 */
package com.welsanex.lepucare.ble.device.bpm;

import static org.junit.Assert.assertTrue;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The BP cuff's record sync (BpmEr2RecordFragment's request through BpmBleBridge). */
@RunWith(RobolectricTestRunner.class)
public class BpmBleBridgeTest {

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());   // as the app does at start
    }

    @After
    public void tearDown() {
        // INSTANCE is shared across tests, so its sync flag is set back to true for whichever test
        // runs next.
        BpmBleBridge.INSTANCE.setSyncState(true);
    }

    @Test
    public void aSyncAskedForWhileTheCuffIsAwayLeavesTheNextSyncFree() {
        BpmBleBridge bridge = BpmBleBridge.INSTANCE;
        bridge.setState(false);
        bridge.setSyncState(true);

        bridge.getBpmFileListAfterStoreId();   // nothing is sent, so no closing frame will come

        assertTrue(bridge.getSyncState());
    }
}
