/*
 * Robolectric tests that drive the signed-in main screen against the local server, which
 * StandInServer starts once per class and stops afterwards. Each test calls freshInstall, then
 * signs in with its own account, binds devices and seeds records through MainTestSupport, and
 * finally builds MainActivity. Lists and fragments fill in after asynchronous loads, so the tests
 * poll with waitUntil instead of asserting right after setup. Before a popup or recycler list row
 * is looked up, layOut gives the view a fixed 1080 by 1920 layout. In getMFragments, position 0 is
 * the Data page, holding the filter header and the tab layout, and position 1 is the dashboard.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.google.android.material.tabs.TabLayout;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.inter.SleepTypeInterface;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.fragment.BaseDashboardAllFragment;
import com.welsanex.lepucare.mvp.ui.fragment.DataEmptyDashboardFragment;
import com.welsanex.lepucare.mvp.ui.fragment.EmptyDashboardFragment;
import com.welsanex.lepucare.mvp.ui.fragment.MainBaseFragment;
import com.welsanex.lepucare.mvvm.data.ReportBean;
import com.welsanex.lepucare.mvvm.ui.fragment.ReportListFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen of a signed-in user: the Data tab's lists, data type and device switches, the no-device state. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Starts the server once for the whole class; every test keeps its data apart by signing in
     * with its own account number.
     */
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        // Runs before every test; the data-type test persists a choice across activity starts, so
        // each test must begin from freshInstall's state and not from the previous test's.
        freshInstall();
    }


    @Test
    public void dataTabListsTheCurrentDevicesSpo2Records() {
        Store.Account acc = signIn("13800000002");
        bindDevice(acc, "O2Ring 0A1B", 9, "C0:11:22:33:44:55", "2301A0001");
        // The lowest value of the first array, 91, is what the list row must report as getMinOC.
        String night = saveRingNight("2301A0001", nightDaysAgo(1), new int[]{97, 95, 91, 96}, new int[]{60, 62, 70, 64});

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shownRecords(a).size() == 1);
        assertEquals(night, shownRecords(a).get(0).getFileName());
        assertEquals(91, shownRecords(a).get(0).getMinOC());
    }

    @Test
    public void filterByDateHidesOlderNights() {
        Store.Account acc = signIn("13800000003");
        bindDevice(acc, "O2Ring 0A1B", 9, "C0:11:22:33:44:55", "2301A0002");
        String recent = saveRingNight("2301A0002", nightDaysAgo(3), new int[]{97, 95, 91, 96}, new int[]{60, 62, 70, 64});
        // The night from 60 days back lies outside the seven-day window and the 3-day-old night
        // lies inside it, so both show until the filter is confirmed.
        saveRingNight("2301A0002", nightDaysAgo(60), new int[]{96, 94, 93, 95}, new int[]{61, 63, 66, 62});
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shownRecords(a).size() == 2);

        MainBaseFragment data = (MainBaseFragment) a.getMFragments().get(0);
        data.requireView().findViewById(R.id.ll_container_header_data_filter).performClick();
        // Runs the queued main-thread work so the filter dialog fragment is committed and can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogHelper filter = (DialogHelper) a.getSupportFragmentManager().findFragmentByTag("dataFilterDialog");
        assertNotNull(filter);
        // The range is picked first and only confirmed with OK; the test then waits for the list
        // to shrink to the recent night alone.
        filter.getView(R.id.tv_time_seven_days).performClick();
        filter.getView(R.id.tv_ok_btn).performClick();
        waitUntil(() -> shownRecords(a).size() == 1);
        assertEquals(recent, shownRecords(a).get(0).getFileName());
    }

    @Test
    public void chosenDataTypeIsShownAndKeptForTheNextStart() {
        Store.Account acc = signIn("13800000004");
        bindDevice(acc, "O2Ring 0A1B", 9, "C0:11:22:33:44:55", "2301A0003");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = a.mTitle;
        assertEquals("血氧", title.getText().toString());

        title.performClick();
        RecyclerView types = popupList(a.getDataTypePopupWindow());
        List<String> offered = new ArrayList<>();
        // The titles are collected in adapter order, so the assertion checks both which types are
        // offered and in what order.
        for (MainActivity.DataType t : ((BaseQuickAdapter<MainActivity.DataType, ?>) types.getAdapter()).getData()) {
            offered.add(t.getTitle());
        }
        assertEquals(List.of("血氧", "睡眠", "报告"), offered);
        // Position 1 is the second offered type; tapping it must change the title and switch the
        // data-type interface to the sleep one.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("睡眠", title.getText().toString());
        assertTrue(a.getBaseDataTypeInterface() instanceof SleepTypeInterface);

        // A second activity start with no further input must show the same type, so the choice has
        // to be persisted beyond the first activity.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("睡眠", again.mTitle.getText().toString());
    }

    @Test
    public void switchingDeviceMakesItCurrentAndShowsItsDashboard() {
        Store.Account acc = signIn("13800000005");
        bindDevice(acc, "PC-60FW 0C2D", 15, "C0:11:22:33:44:66", "2301B0001");
        bindDevice(acc, "O2Ring 0A1B", 9, "C0:11:22:33:44:55", "2301A0004");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The type-15 device was bound first and the type-9 device second; the test expects type 9
        // to be current when the screen opens.
        assertEquals("9", BindDeviceUtils.currentDevice.getDeviceType());

        a.mCurrDevice.performClick();
        RecyclerView devices = popupList(a.getDeviceTypePopupWindow());
        int pc60 = -1;
        List<MyDevice> listed = BindDeviceUtils.deviceList;  // the list the popup's adapter shows
        assertEquals(2, devices.getAdapter().getItemCount());
        // Finds the position of the type-15 entry; if none matched, pc60 stays -1 and the holder
        // lookup below finds no row.
        for (int i = 0; i < listed.size(); i++) if (listed.get(i).getDeviceType().equals("15")) pc60 = i;
        devices.scrollToPosition(pc60);
        // Scrolling followed by a fresh layout pass makes sure the target row has a bound view
        // holder to click.
        layOut(devices);
        devices.findViewHolderForAdapterPosition(pc60).itemView.findViewById(R.id.cl_device_item).performClick();
        waitUntil(() -> "15".equals(BindDeviceUtils.currentDevice.getDeviceType()));
        // Besides the in-memory current device, the switch must store the type as the integer 15
        // in global preferences.
        assertEquals(15, SPTool.getGlobalDeviceType());
        // The dashboard at position 1 is replaced asynchronously, so the test polls until it is a
        // BaseDashboardAllFragment.
        waitUntil(() -> a.getMFragments().get(1) instanceof BaseDashboardAllFragment);
    }

    @Test
    public void withOneDeviceThereIsNothingToSwitchTo() {
        Store.Account acc = signIn("13800000007");
        bindDevice(acc, "O2Ring 0A1B", 9, "C0:11:22:33:44:55", "2301A0006");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.mCurrDevice.performClick();
        // With nothing to switch to, the tap only shows a toast and never creates the device
        // popup, so the popup getter stays null.
        assertEquals("无其他设备", ShadowToast.getTextOfLatestToast());
        assertNull(a.getDeviceTypePopupWindow());
    }

    @Test
    public void reportTabShowsTheNightReportsSyncedFromTheServer() throws Exception {
        Store.Account acc = signIn("13800000006");
        bindDevice(acc, "O2Ring 0A1B", 9, "C0:11:22:33:44:55", "2301A0005");
        // Adds the report on the server side with two blood-pressure entries: systolic 120 and
        // 130, diastolic 80 and 84.
        uploadReportElsewhere(acc, "2026-12-01 23:10:00", "2026-12-02 06:30:00",
                "{\"result\":[{\"sbp\":120,\"dbp\":80},{\"sbp\":130,\"dbp\":84}]}");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits both for the report list fragment to exist and for the sync to have stored exactly
        // one local report row, before any tab is touched.
        waitUntil(() -> find(a.getSupportFragmentManager(), ReportListFragment.class) != null && localReports(acc) == 1);

        TabLayout tabs = a.getMFragments().get(0).requireView().findViewById(R.id.main_tab_layout);
        assertEquals("报告", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        ReportListFragment reports = find(a.getSupportFragmentManager(), ReportListFragment.class);
        RecyclerView rv = reports.requireView().findViewById(R.id.rlv_report);
        waitUntil(() -> ((BaseQuickAdapter<ReportBean, ?>) rv.getAdapter()).getData().size() == 1);
        ReportBean shown = ((BaseQuickAdapter<ReportBean, ?>) rv.getAdapter()).getData().get(0);
        // The label joins the start's month-day and hour:minute with the end's hour:minute,
        // dropping the end date and the seconds.
        assertEquals("12-01 23:10-06:30", shown.getUiTime());
        // Means are taken over the result entries: (120 + 130) / 2 = 125 and (80 + 84) / 2 = 82.
        assertEquals(125, shown.getMeanSystolicPressure());
        assertEquals(82, shown.getMeanDiastolicPressure());
    }

    @Test
    public void confirmingTheDeleteDialogOfAReportRowClosesIt() throws Exception {
        Store.Account acc = signIn("13800000008");
        bindDevice(acc, "O2Ring 0A1B", 9, "C0:11:22:33:44:55", "2301A0007");
        uploadReportElsewhere(acc, "2026-12-01 23:10:00", "2026-12-02 06:30:00", "{\"result\":[{\"sbp\":120,\"dbp\":80}]}");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> find(a.getSupportFragmentManager(), ReportListFragment.class) != null && localReports(acc) == 1);
        ((TabLayout) a.getMFragments().get(0).requireView().findViewById(R.id.main_tab_layout)).getTabAt(2).select();
        RecyclerView rv = find(a.getSupportFragmentManager(), ReportListFragment.class).requireView().findViewById(R.id.rlv_report);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        layOut(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // ShadowDialog keeps the most recently shown dialog, which here is the one opened by the
        // long click.
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();  // the row's report bean was cast to a glucose bean
        assertFalse(dialog.isShowing());
    }

    /**
     * Counts the report rows in the local Realm database whose userId equals the account id as a
     * string, and closes the Realm it obtained after counting.
     */
    static long localReports(Store.Account acc) {
        io.realm.Realm realm = com.evvelor.lib.duoek.utils.Constant.getRealm();
        long n = realm.where(com.evvelor.lib.duoek.model.ReportRecord.class).equalTo("userId", String.valueOf(acc.id)).count();
        realm.close();
        return n;
    }

    @Test
    public void withNoDeviceTheTabsOfferBindingADevice() {
        signIn("13800000001");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(a.getMFragments().get(0) instanceof DataEmptyDashboardFragment);
        assertTrue(a.getMFragments().get(1) instanceof EmptyDashboardFragment);

        a.mBottomNavigationBar.selectTab(1);
        // Selecting a bottom tab queues main-thread work; idling the looper applies the switch
        // before the tip's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.mDeviceStateTip.getVisibility());
        View addDevice = a.getMFragments().get(1).requireView().findViewById(R.id.cv_add_device);
        assertTrue(addDevice.isShown());
        addDevice.performClick();
        // Robolectric records started activities instead of launching them, so the next started
        // intent shows where the add-device card leads.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BindNewDeviceActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The list of a header popup, laid out as on screen. */
    static RecyclerView popupList(PopupWindow popup) {
        // The data-type popup and the device popup both hold a list with this id, so the helper
        // serves either; a null popup fails here first.
        assertNotNull(popup);
        RecyclerView rv = popup.getContentView().findViewById(R.id.rv_data_type_list);
        layOut(rv);
        return rv;
    }

    /**
     * Measures exactly 1080 by 1920 and lays out at the origin. Without a layout pass the
     * RecyclerView binds no rows, and findViewHolderForAdapterPosition returns null.
     */
    static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
