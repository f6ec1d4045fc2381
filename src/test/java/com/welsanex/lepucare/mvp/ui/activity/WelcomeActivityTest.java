package com.welsanex.lepucare.mvp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.BaseContext;
import com.welsanex.standin.server.StandInServer;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: the manifest's Application, then the launcher asks for consent before anything runs. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void firstStartAsksForPrivacyConsentAndRefusingCloses() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseContext
                || RuntimeEnvironment.getApplication().getClass().getSimpleName().equals("SophixStubApplication"));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<WelcomeActivity> controller =
                Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_cancle).performClick();
        assertTrue(controller.get().isFinishing());
        assertFalse(SPTool.getAgreedPrivacy());
    }
}
