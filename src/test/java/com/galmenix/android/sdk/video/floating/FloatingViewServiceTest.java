/*
 * Starts FloatingViewService under Robolectric and calls onStartCommand with a null intent, as a
 * sticky restart delivers it; the service must handle this without throwing and leave its account
 * unset.
 */
package com.galmenix.android.sdk.video.floating;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The call's floating video window, as a service the system may start again. */
@RunWith(RobolectricTestRunner.class)
public class FloatingViewServiceTest {

    @Test
    public void aStickyRestartWithoutAnIntentKeepsTheServiceUp() {
        FloatingViewService service = Robolectric.setupService(FloatingViewService.class);
        service.onStartCommand(null, 0, 2);
        assertNull(service.account);
    }
}
