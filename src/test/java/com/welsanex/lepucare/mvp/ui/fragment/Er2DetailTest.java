package com.welsanex.lepucare.mvp.ui.fragment;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.widget.FilterEcgViewBg;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er2StandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The detail: an ER2 recording downloaded on the Data tab opened from its row. */
@RunWith(RobolectricTestRunner.class)
public class Er2DetailTest {
    static final String NAME = "DuoEK 0418", MAC = "D4:0E:41:00:04:18", SN = "2204A0418";
    private ActivityController<MainActivity> controller;
    /**
     * Kept so teardown can end it; it is null if the test failed before the detail opened.
     */
    private ActivityController<Er2EcgDetailActivity> detail;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @After
    public void tearDown() {
        // The detail is ended before the main activity it was opened from.
        if (detail != null) detail.pause().stop().destroy();
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(8);
        idle(200);
        // BindDeviceUtils keeps the bound list and current device in static fields, so they are
        // emptied for later tests.
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    /** The downloaded recording's row opens its detail through the row's ECG link: the wave is drawn, the title shows its day. */
    @Test
    public void theRowsEcgLinkOpensTheRecordingsWave() {
        MainTestSupport.freshInstall();
        blePhone();
        Store.Account account = MainTestSupport.signIn("13700000418");
        Er2StandIn duoek = new Er2StandIn(NAME, MAC, SN);
        SPTool.setEr2DeviceName(NAME);
        SPTool.setEr2DeviceAddress(MAC);
        MainTestSupport.bindDevice(account, NAME, 6, MAC, SN);
        // The device info is saved under the serial number before MainActivity starts.
        RealmHelper.saveGenericDeviceInfo(duoek.device, SN, Constant.getSharedPrefHelper());
        duoek.advertise();
        Calendar start = Calendar.getInstance();
        // The recording starts two hours ago, and the title is later checked against this time's
        // day.
        start.add(Calendar.HOUR_OF_DAY, -2);
        short[] wave = new short[125 * 30];
        // The wave has 3750 samples in 30 blocks of 125. Each block starts with ten samples of 700
        // and the rest are 0, giving 30 evenly spaced pulses. For i = 130 the position in the
        // block is 5, so the sample is 700; for i = 140 it is 15, so the sample is 0.
        for (int i = 0; i < wave.length; i++) wave[i] = (short) (i % 125 < 10 ? 700 : 0);
        // record returns the recording's file name, which is used below to find the record in
        // Realm.
        String recording = duoek.record(start, wave);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The download button is tapped only once the BLE helper reports model 8 connected.
        waitUntil(() -> BleServiceHelper.getInstance().isConnected(8));
        main.getMFragments().get(0).getView().findViewById(R.id.down_btn).performClick();
        waitUntil(() -> fileChoice() != null);
        // Confirming the file choice starts the download. The Er2Record with the recording's file
        // name appears in Realm once the download is saved.
        fileChoice().getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> Constant.getRealm().where(Er2Record.class).equalTo("fileName", recording).findFirst() != null);

        AllEcgListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllEcgListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_ecg_rcord);
        waitUntil(() -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        // Robolectric does not lay out views by itself. Measuring and laying out the list creates
        // the view holder; without that, the lookup at position 0 returns null.
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ecg_detail).performClick();
        // Robolectric only records the started activity, so the detail is built from the captured
        // intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Er2EcgDetailActivity.class.getName(), next.getComponent().getClassName());
        detail = Robolectric.buildActivity(Er2EcgDetailActivity.class, next).setup();
        ViewGroup waveView = detail.get().findViewById(R.id.rl_vbeat_detail_item_rvecg);
        // The wave container ends up with one child, the drawn ECG view.
        waitUntil(() -> waveView.getChildCount() == 1 && waveView.getChildAt(0) instanceof FilterEcgViewBg);
        // The expected date uses the default locale and yyyy-MM-dd, so it matches only if the
        // title shows the recording's start day in that form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(start.getTime()),
                ((TextView) detail.get().findViewById(R.id.toolbar_title)).getText().toString());
    }

    private static MaterialDialog fileChoice() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // The first showing MaterialDialog with a custom view is taken as the file choice.
            // While none is shown this returns null, which keeps waitUntil polling.
            if (d.isShowing() && d instanceof MaterialDialog && ((MaterialDialog) d).getCustomView() != null) return (MaterialDialog) d;
        }
        return null;
    }

    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        // Allows up to 300 rounds of 200 ms of looper time, capped at 60 s of real time. Unlike
        // the dashboard test's loop, there is no real sleep between rounds.
        for (int i = 0; i < 300 && System.currentTimeMillis() < end; i++) {
            idle(200);
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out waiting for the app");
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
