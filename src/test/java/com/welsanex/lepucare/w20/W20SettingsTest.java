package com.welsanex.lepucare.w20;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment;
import com.welsanex.lepucare.mvvm.ui.EcgWatchW20SettingActivity;
import com.welsanex.lepucare.mvvm.ui.W20RealNameSettingActivity;
import com.welsanex.lepucare.mvvm.ui.fragment.W20AboutSettingFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20AddEmergencyFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20AlbumDialSettingFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20EmergencySettingFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HealthStudySettingFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20HrMonitorSettingFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20SettingHomeFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.W20SportHrRangeSettingFragment;
import com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;
import com.welsanex.standin.server.W20Handler;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The W20's settings, kept by the server per watch: HR alarm, workout range, contacts, health study, about. */
@RunWith(RobolectricTestRunner.class)
public class W20SettingsTest {
    /**
     * Counts accounts across the class, so each test gets a new phone number and serial, and
     * settings kept by the class-long server never carry over between tests.
     */
    private static int accounts;
    private Store.Account acc;
    private String sn;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void boundWatch() {
        freshInstall();
        acc = signIn(String.format("13610%06d", ++accounts));
        sn = "W20AB01" + accounts;
        // The watch reports its start before binding. Its firmware version and card id end in the
        // count, so the About and SIM pages can be checked against this test's own values.
        W20Handler.watchStarted(sn, "W20-1.2." + accounts, "89860012345678901234", "1440012345" + accounts);
        W20Support.bindWatch(acc, sn);
    }

    @Test
    public void myTabSettingsTurnTheHeartRateAlarmOnWithAnUpperLimit() {
        EcgWatchW20SettingActivity settings = openFromMyTab();
        open(settings, R.id.container_notification);
        W20HrMonitorSettingFragment hr = shown(settings, W20HrMonitorSettingFragment.class);
        // the user taps once the page shows the watch's settings (a later answer would set the switch back)
        waitUntil(() -> new ViewModelProvider(settings).get(W20SettingViewModel.class).getData().getValue() != null);
        hr.requireView().findViewById(R.id.btn_switch).performClick();
        // The server's stored settings are read directly; the switch value becomes 1 once the
        // app's request has arrived.
        waitUntil(() -> W20Handler.settings(sn).get("hrMonitorSwitch").getAsInt() == 1);
        hr.requireView().findViewById(R.id.rl_setting_hr_upper).performClick();
        // Wheel 0 is turned to 150 and the picker confirmed, which sends the new upper limit.
        AccountTestSupport.turnWheel(0, "150");
        AccountTestSupport.confirmPicker();
        waitUntil(() -> W20Handler.settings(sn).get("hrThresholdHigh").getAsInt() == 150);
        // The switch must still be on, so changing the limit did not reset it.
        assertEquals(1, W20Handler.settings(sn).get("hrMonitorSwitch").getAsInt());

        // the page opened again shows what the server keeps
        EcgWatchW20SettingActivity again = Robolectric.buildActivity(EcgWatchW20SettingActivity.class).setup().get();
        open(again, R.id.container_notification);
        TextView max = shown(again, W20HrMonitorSettingFragment.class).requireView().findViewById(R.id.tv_max);
        // startsWith allows text after the number.
        waitUntil(() -> max.getText().toString().startsWith("150"));
    }

    @Test
    public void aWorkoutRangeWhoseLowerLimitIsNotBelowItsUpperIsRefused() {
        // Built directly without an intent, since the test starts on the settings screen.
        EcgWatchW20SettingActivity settings = Robolectric.buildActivity(EcgWatchW20SettingActivity.class).setup().get();
        open(settings, R.id.container_user_info);
        View page = shown(settings, W20SportHrRangeSettingFragment.class).requireView();
        page.findViewById(R.id.cl_max).performClick();
        AccountTestSupport.turnWheel(0, "120");
        AccountTestSupport.confirmPicker();
        // The upper limit is 120 and the lower is now set to 130, a pair whose lower limit is not
        // below its upper.
        page.findViewById(R.id.cl_min).performClick();
        AccountTestSupport.turnWheel(0, "130");
        AccountTestSupport.confirmPicker();
        page.findViewById(R.id.btnSubmit).performClick();
        assertEquals(settings.getString(R.string.hr_add_error), ShadowToast.getTextOfLatestToast());
        AccountTestSupport.settle();
        // After settle, the stored upper limit is still 0, so nothing was sent for the refused
        // pair.
        assertEquals(0, W20Handler.settings(sn).get("sportsHrHigh").getAsInt());

        page.findViewById(R.id.cl_min).performClick();
        // A lower limit of 100 is below 120, so the next submit is accepted and both limits reach
        // the server.
        AccountTestSupport.turnWheel(0, "100");
        AccountTestSupport.confirmPicker();
        page.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> W20Handler.settings(sn).get("sportsHrHigh").getAsInt() == 120
                && W20Handler.settings(sn).get("sportsHrLow").getAsInt() == 100);
    }

    @Test
    public void emergencyContactsAreAddedEditedAndDeletedOnTheServer() {
        EcgWatchW20SettingActivity settings = Robolectric.buildActivity(EcgWatchW20SettingActivity.class).setup().get();
        // The emergency row is tapped only once it is clickable.
        waitUntil(() -> settings.findViewById(R.id.container_emergency).isClickable());
        open(settings, R.id.container_emergency);
        shown(settings, W20EmergencySettingFragment.class).requireView().findViewById(R.id.add).performClick();
        // Idling runs the navigation to the add page.
        shadowOf(Looper.getMainLooper()).idle();
        View add = shown(settings, W20AddEmergencyFragment.class).requireView();
        ((TextView) add.findViewById(R.id.et_emergency_phone)).setText("13912345678");
        add.findViewById(R.id.tv_toolbar_save).performClick();
        assertEquals("请选择紧急联系人关系", ShadowToast.getTextOfLatestToast()); // no relationship picked yet
        add.findViewById(R.id.relationship).performClick();
        AccountTestSupport.turnWheel(0, "女儿");
        AccountTestSupport.confirmPicker();
        add.findViewById(R.id.tv_toolbar_save).performClick();

        RecyclerView[] rv = new RecyclerView[1];
        // The save returns to the contact list, so the poll looks the list page up each time. It
        // gives false while that page is not shown or has no view, and ends once the list holds
        // one row.
        waitUntil(() -> {
            W20EmergencySettingFragment list = shown(settings, W20EmergencySettingFragment.class);
            if (list == null || list.getView() == null) return false;
            rv[0] = list.requireView().findViewById(R.id.rv);
            return rv[0].getAdapter().getItemCount() == 1;
        });
        rv[0].measure(0, 0);
        rv[0].layout(0, 0, 1080, 2000);
        View row = rv[0].findViewHolderForAdapterPosition(0).itemView;
        // The row's view with id number holds the relationship and the one with id country_code
        // holds the phone, as these assertions show.
        assertEquals("女儿", ((TextView) row.findViewById(R.id.number)).getText().toString());
        assertEquals("13912345678", ((TextView) row.findViewById(R.id.country_code)).getText().toString());

        row.findViewById(R.id.delete).performClick();
        // The deletion shows in the same adapter, so the RecyclerView already held can be polled.
        waitUntil(() -> rv[0].getAdapter().getItemCount() == 0);
    }

    @Test
    public void healthStudySwitchIsKeptAndAboutShowsTheWatchsFirmware() {
        EcgWatchW20SettingActivity settings = Robolectric.buildActivity(EcgWatchW20SettingActivity.class).setup().get();
        open(settings, R.id.container_ble);
        shown(settings, W20HealthStudySettingFragment.class).requireView().findViewById(R.id.btn_switch).performClick();
        waitUntil(() -> W20Handler.settings(sn).get("hrAnalyseSwitch").getAsInt() == 1);

        // Back returns to the settings home, so the About row can be opened.
        shown(settings, W20HealthStudySettingFragment.class).requireView().findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        open(settings, R.id.container_support);
        View about = shown(settings, W20AboutSettingFragment.class).requireView();
        // The serial is checked at once, while the firmware version is polled, as it comes from
        // the server.
        assertEquals(sn, ((TextView) about.findViewById(R.id.sn)).getText().toString());
        waitUntil(() -> ("W20-1.2." + accounts).contentEquals(((TextView) about.findViewById(R.id.version)).getText()));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPhotoFromTheAlbumIsUploadedAndSetAsTheWatchDial() throws Exception {
        EcgWatchW20SettingActivity settings = Robolectric.buildActivity(EcgWatchW20SettingActivity.class).setup().get();
        open(settings, R.id.container_name);
        View page = shown(settings, W20AlbumDialSettingFragment.class).requireView();
        page.findViewById(R.id.album_dial_setting_btn).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.select_from_album_tv).performClick();
        // The album request must be an ACTION_PICK; it is answered with a content URI, so the page
        // goes on to ask for a crop.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(settings).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        // the phone's crop screen writes the cropped square where it was asked to
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        // The crop request carries its output URI in EXTRA_OUTPUT, and a 240 by 240 blue JPEG is
        // written to its path before the crop result is returned.
        android.net.Uri out = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap square = android.graphics.Bitmap.createBitmap(240, 240, android.graphics.Bitmap.Config.ARGB_8888);
        square.eraseColor(android.graphics.Color.rgb(30, 136, 229));
        try (java.io.FileOutputStream f = new java.io.FileOutputStream(out.getPath())) {
            square.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, f);
        }
        shadowOf(settings).receiveResult(crop.intent, android.app.Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        View set = page.findViewById(R.id.change_the_dial_btn);
        // The set-dial button must be visible once the cropped image is back.
        assertTrue(set.isShown());
        set.performClick();
        waitUntil(() -> W20Handler.dialKey(acc) != null);
        String key = W20Handler.dialKey(acc);
        // The key must end in dial_, the account id, digits and .png; the key is passed as the
        // assertion message, so a mismatch shows it.
        assertTrue(key, key.matches(".*/dial_" + acc.id + "_\\d+\\.png"));
        Store.StoredFile f = StandInServer.store().file(StandInServer.store().findFileByKey(key));
        // The stored bytes are decoded with ImageIO to check the image itself, not only that a
        // file exists.
        java.awt.image.BufferedImage dial = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(f.bytes));
        assertEquals(454, dial.getWidth()); // the photo scaled to the watch's screen
        // 227 is half of 454, so this reads the centre pixel; the sum of channel differences under
        // 12 allows for the colour drift from JPEG and scaling.
        java.awt.Color c = new java.awt.Color(dial.getRGB(227, 227));
        assertTrue(Math.abs(c.getRed() - 30) + Math.abs(c.getGreen() - 136) + Math.abs(c.getBlue() - 229) < 12); // the photo's blue
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void simCardPageShowsTheCardTheWatchReportedForCopying() {
        EcgWatchW20SettingActivity settings = Robolectric.buildActivity(EcgWatchW20SettingActivity.class).setup().get();
        // The page waits for the watch's settings before opening the SIM row, so the card details
        // are there to pass on.
        waitUntil(() -> settings.getViewModel().getData().getValue() != null);
        open(settings, R.id.container_sn);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(W20RealNameSettingActivity.class.getName(), next[0].getComponent().getClassName());
        W20RealNameSettingActivity sim = Robolectric.buildActivity(W20RealNameSettingActivity.class, next[0]).setup().get();
        // The values shown are the ICCID and card id the watch reported at the start of the test.
        assertEquals("89860012345678901234", ((TextView) sim.findViewById(R.id.tv_iccid)).getText().toString());
        assertEquals("1440012345" + accounts, ((TextView) sim.findViewById(R.id.tv_card_id)).getText().toString());
        sim.findViewById(R.id.copy_iccid).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) sim.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copying puts the ICCID on the clipboard as the first item of the primary clip.
        assertEquals("89860012345678901234", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Main screen, My tab, the device's settings button. */
    private static EcgWatchW20SettingActivity openFromMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The My tab is the last of the main fragments, hence size - 1.
        main.mBottomNavigationBar.selectTab(main.getMFragments().size() - 1);
        MyFragment my = find(main.getSupportFragmentManager(), MyFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        // tappable is used because it returns the view with this id that has a click listener.
        View button = tappable(my.getView(), R.id.btn_setting_dev_my);
        assertTrue(button.isShown());
        button.performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(EcgWatchW20SettingActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(EcgWatchW20SettingActivity.class, next[0]).setup().get();
    }

    /** Taps a row of the settings home page. */
    static void open(EcgWatchW20SettingActivity settings, int row) {
        // Idling first lets the home page become the page on show; idling afterwards runs the
        // navigation the tap starts.
        shadowOf(Looper.getMainLooper()).idle();
        shown(settings, W20SettingHomeFragment.class).requireView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings page showing now, if it is of this class. */
    static <T extends Fragment> T shown(EcgWatchW20SettingActivity settings, Class<T> cls) {
        Fragment host = settings.getSupportFragmentManager().findFragmentById(R.id.w20Setting_nav_host_fragment);
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns null when another page, or none, is on show, so callers can poll with it.
        return cls.isInstance(f) ? cls.cast(f) : null;
    }

    /**
     * Depth-first search from v that returns the first view with the id that also has a click
     * listener, or null. findViewById would return the first view with the id whether or not it
     * handles clicks.
     */
    static View tappable(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = tappable(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
