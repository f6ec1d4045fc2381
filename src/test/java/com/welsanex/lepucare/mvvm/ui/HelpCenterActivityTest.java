/*
 * Routes to the help center by its path, catches the intent the router starts, and builds that
 * activity from it. It then checks that the web view loads Const.HELP_URL and that the title comes
 * from the help center string. freshInstall runs before the test, so each run starts from a newly
 * installed app state.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help center that the device screens' settings open by its route. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {
    @Before
    public void install() {
        freshInstall();
    }

    @Test
    public void helpCenterItemOpensTheHelpPage() {
        // the callers' own call (DuoekHomeActivity, HomeActivity, the dashboards' message 11); no screen that the
        // program opens sends that message, so the test makes the call itself
        ARouter.getInstance().build("/oxy/HelpCenterActivity").navigation();
        // The router's start is only recorded after the main looper has run, so without this idle
        // the started intent would not yet be there.
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity takes the intent off Robolectric's record; if the route started
        // nothing, it returns null and the next line fails.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HelpCenterActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric records started intents without opening them, so the test builds the
        // activity itself from the captured intent, with whatever extras the router added.
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class, open).setup().get();
        assertEquals(Const.HELP_URL, shadowOf((WebView) help.findViewById(R.id.help_center_wv)).getLastLoadedUrl());
        assertEquals(help.getString(R.string.help_center_title), help.getTitle().toString());
    }
}
