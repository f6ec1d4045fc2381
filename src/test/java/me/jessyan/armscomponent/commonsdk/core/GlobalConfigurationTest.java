/*
 * Checks under Robolectric that the app component built at application start carries what the
 * configuration modules set: an HTTP client with 120-second read and connect timeouts, and a Gson
 * that writes null map values.
 */
package me.jessyan.armscomponent.commonsdk.core;

import static org.junit.Assert.assertEquals;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ConfigModules named in the manifest set up the running app's HTTP stack at start. */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigurationTest {

    @Test
    public void manifestConfigModuleOptionsAreApplied() {
        AppComponent c = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        assertEquals(120_000, c.okHttpClient().readTimeoutMillis());
        assertEquals(120_000, c.okHttpClient().connectTimeoutMillis());
        // A default Gson leaves out null map values and gives {}, so this assertion passes only if
        // the configured Gson serializes nulls.
        assertEquals("{\"k\":null}", c.gson().toJson(Collections.singletonMap("k", null)));
    }
}
