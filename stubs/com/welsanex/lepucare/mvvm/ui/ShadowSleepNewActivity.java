// Stand-in for libodi.so, which SleepNewActivity loads when it is created (the .so is not in the tree): registering this
// shadow makes Robolectric instrument the activity, and in an instrumented class System.loadLibrary does nothing.
package com.welsanex.lepucare.mvvm.ui;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(className = "com.welsanex.lepucare.mvvm.ui.SleepNewActivity", isInAndroidSdk = false)
public class ShadowSleepNewActivity extends ShadowActivity {
}
