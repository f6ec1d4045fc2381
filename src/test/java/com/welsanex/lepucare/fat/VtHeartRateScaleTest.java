package com.welsanex.lepucare.fat;

import static com.welsanex.lepucare.fat.BfsScaleTest.waitUntil;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.quanolin.vtble.VTBluetoothLeService;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.data.BodyFatTestBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.data.service.BodyFatService;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatTestResultActivity;
import com.welsanex.lepucare.mvp.ui.activity.FatScaleTestActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.standin.device.BfsScaleStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The VT scale SDK's ECG-capable scale: weighed, then a hand-grip ECG through the SDK's heart-rate
 * path, on FatScaleTestActivity (opened by nothing; started as a host would, with the service it starts). */
@RunWith(RobolectricTestRunner.class)
public class VtHeartRateScaleTest {
    private static final String NAME = "BFS E5C2", MAC = "D0:4A:31:07:E5:C2";
    private BfsScaleStandIn scale;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void phone() {
        freshInstall();
        blePhone();
        // Both tables are emptied here and again after each test.
        LitePal.deleteAll(BodyFatItem.class);  // the last test class's results stay in the app's database
        LitePal.deleteAll(EcgItem.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The service is created by Robolectric and its binder registered for its component name,
        // so a bindService call for that component is handed this binder.
        VTBluetoothLeService service = Robolectric.setupService(VTBluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VTBluetoothLeService.class),
                service.onBind(null));
        scale = new BfsScaleStandIn(NAME, MAC, true);
    }

    @After
    public void leaveNoResults() {
        LitePal.deleteAll(BodyFatItem.class);  // the app's database outlives the test class
        LitePal.deleteAll(EcgItem.class);
    }

    @Test
    public void weighsThenRecordsTheHandGripEcgAndOpensTheResult() {
        Store.Account acc = StandInServer.store().createAccount("13900045001", "secret12", null);
        acc.profile.gender = "2";
        acc.profile.birth = "1990-08-12";
        acc.profile.height = "165";
        AccountTestSupport.signIn(acc);
        Robolectric.buildActivity(MainActivity.class).setup();  // the program's start keeps the member the scale computes for
        // FatScaleTestActivity is built only after a current member exists.
        waitUntil(() -> BodyFatDataParser.getCurrentUserBean() != null);
        FatScaleTestActivity page = Robolectric.buildActivity(FatScaleTestActivity.class).setup().get();
        // The system starts the service the page asks for by its action.
        Intent start;
        // Takes the page's started-service intents one by one and resolves each through the
        // package manager, stopping at the one that resolves to BodyFatService.
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!BodyFatService.class.getName().equals(
                RuntimeEnvironment.getApplication().getPackageManager().resolveService(start, 0).serviceInfo.name));
        // Robolectric does not run started services by itself, so the service is created and given
        // one start command (flags 0, start id 1).
        Robolectric.buildService(BodyFatService.class, start).create().startCommand(0, 1);
        scale.stepOn(58.6, 560);
        // The body-fat row must be saved before the handles are held, so the ECG follows the
        // weighing.
        waitUntil(() -> LitePal.count(BodyFatItem.class) == 1);
        scale.holdHandles(31, 72);
        waitUntil(() -> LitePal.count(EcgItem.class) == 1);
        EcgItem ecg = LitePal.findFirst(EcgItem.class);
        // The saved ECG's wave rate is compared as the string "125".
        assertEquals("125", ecg.getCurrentWaveRate());
        Intent[] shown = new Intent[1];
        // Same one-element array pattern: started activities are taken in turn until the result
        // page appears.
        waitUntil(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && shown[0].getComponent().getClassName().equals(BodyFatTestResultActivity.class.getName()));
        assertTrue(page.isFinishing());
    }

    /** The result page lists a reading with a normal label among the other data, not among the warnings. */
    @Test
    public void theResultKeepsTheNormalReadingsOutOfTheWarnings() {
        // Runs the whole first test, so one weighing and one ECG are saved and a result exists for
        // its time.
        weighsThenRecordsTheHandGripEcgAndOpensTheResult();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BodyFatTestResultActivity.class)
                .putExtra("time", LitePal.findFirst(BodyFatItem.class).timeStamp);
        BodyFatTestResultActivity result = Robolectric.buildActivity(BodyFatTestResultActivity.class, open).setup().get();
        // Both lists are private, so they are read through reflection.
        List<NormalMultipleEntity> others = ReflectionHelpers.getField(result, "otherList");
        List<NormalMultipleEntity> warnings = ReflectionHelpers.getField(result, "warningList");
        // Waits until either list has entries.
        waitUntil(() -> !warnings.isEmpty() || !others.isEmpty());
        // The two "normal" explanation strings come from com.welsanex.db.R.
        List<String> normal = Arrays.asList(result.getString(R.string.NormalFatP), result.getString(R.string.NormalLoseWeight));
        // No warning may carry a normal explanation, while at least one entry in the other list
        // must.
        for (NormalMultipleEntity w : warnings) assertFalse(normal.contains(((BodyFatTestBean) w.get("testItem")).explain));
        assertTrue(others.stream().anyMatch(o -> normal.contains(((BodyFatTestBean) o.get("testItem")).explain)));
    }
}
