/*
 * Picks Traditional Chinese in LanguageActivity and checks three things: the choice is stored in
 * both LocaleManager and PasmUtil, and WelcomeActivity is started again. The list is measured and
 * laid out by hand at 1080 by 1920 so the RecyclerView creates its rows. Only then can the test
 * find a row by its label.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.PasmUtil;

import java.util.Locale;

import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pick the app language; the choice is kept and the app starts again in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Before
    public void freshApp() {
        AccountTestSupport.freshApp();
    }

    @Test
    public void pickingALanguageKeepsItAndRestartsTheApp() {
        LanguageActivity a = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_language);
        // Without measure and layout the RecyclerView has no child views, and find would return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View traditional = AccountTestSupport.find(list, "繁體中文");
        assertNotNull(traditional);
        ((View) traditional.getParent()).performClick();

        // Index 2 is the stored selection for this entry in both places, and it maps to
        // Locale.TAIWAN.
        assertEquals(2, LocaleManager.getLanguageSelect());
        assertEquals(Locale.TAIWAN, LocaleManager.getSelectedLocale());
        assertEquals(2, PasmUtil.getLang());
        // The restart shows up as the next activity the application started, as recorded by the
        // Robolectric shadow.
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(relaunch);
        assertEquals(WelcomeActivity.class.getName(), relaunch.getComponent().getClassName());
    }
}
