/*
 * Signs in, opens the bind chooser and walks every product row it lists. Each tap must start an
 * activity, which is built through its full lifecycle, given half a second of looper time and
 * drawn into a bitmap at the configured phone size. A failure is recorded against its product and
 * the loop goes on, so the one assertion at the end reports every broken page together. Between
 * pages the opened activity is destroyed and each Bluetooth model's interface is removed, so one
 * page's link does not carry into the next.
 */
package com.welsanex.lepucare.bind;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.BindNewDeviceActivity;
import com.welsanex.lepucare.util.Product;
import com.welsanex.standin.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every product the bind chooser lists opens its bind page, which lays out and draws at a phone's size. Setting
 * survey.screens names a folder for a picture of each page (with -Drobolectric.graphicsMode=NATIVE to see them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BindPageSurveyTest {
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
        // Each test starts from freshInstall and blePhone before the camera grant.
        freshInstall();
        blePhone();
        // the ZX and TH12 bind pages scan a code with the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    @Test
    public void everyProductOfTheChooserOpensItsBindPage() throws Exception {
        signIn("13700009001");
        // setup() drives the chooser through create, start, resume and visible, so the product
        // list is attached before names measures it.
        BindNewDeviceActivity chooser = Robolectric.buildActivity(BindNewDeviceActivity.class).setup().get();
        RecyclerView products = chooser.findViewById(R.id.recycler_product_type);
        List<String> names = names(products);
        // The chooser must show exactly one row per Product constant.
        assertEquals(Product.values().length, names.size());
        List<String> failed = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            idle(1000);  // past the chooser's repeated-tap guard
            // This relies on names having laid out every row; a position outside the laid-out area
            // would give a null holder here.
            products.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Running the posted work lets the click's startActivity reach the shadow application.
            idle(0);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // page its own tap started.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A tap that starts nothing, or an intent with no component, counts as that product's
            // failure, and the loop moves on without opening anything.
            if (page == null || page.getComponent() == null) {
                failed.add(names.get(i) + ": no bind page");
                continue;
            }
            try {
                open(names.get(i), page);
            } catch (Throwable t) {
                t.printStackTrace();
                failed.add(names.get(i) + ": " + t);
            }
        }
        // Comparing with an empty list prints every failing product and its reason in one message.
        assertEquals("bind pages that fail", new ArrayList<String>(), failed);
    }

    private static void open(String product, Intent intent) throws Exception {
        // asSubclass throws if the named class is not an Activity, and the caller records that as
        // the product's failure.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> page = Robolectric.buildActivity(type, intent).setup();
        try {
            // Half a second of looper time lets posted layout and start-up work run before
            // drawing.
            idle(500);
            View root = page.get().getWindow().getDecorView();
            // Math.max keeps the bitmap at least 1 by 1, because createBitmap rejects a zero width
            // or height when the decor view has not been laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The white fill gives transparent parts of the page a white background in the saved
            // picture.
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            String folder = System.getProperty("survey.screens");
            if (folder != null) {
                new File(folder).mkdirs();
                // \W turns every non-word character into an underscore, so "BPM-188 + ER2" would
                // be saved as "BPM_188___ER2.png".
                try (FileOutputStream out = new FileOutputStream(new File(folder, product.replaceAll("\\W", "_") + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } finally {
            // The finally block runs even when drawing throws, so the next product never starts
            // with this page still alive.
            page.pause().stop().destroy();
            // Every model the Device singleton reports has its interface removed, which clears the
            // link whichever model the page opened.
            for (int model : com.welsanex.lepucare.device.Device.getInstance().getAllBluetoothModels()) BleServiceHelper.getInstance().removeInterface(model);
            // Runs the work that the teardown and the removals posted.
            idle(0);
        }
    }

    /**
     * Lays the list out 1080 pixels wide and 20000 tall so every product row becomes a child, then
     * reads each row's name label in child order, which is adapter order while nothing has
     * scrolled.
     */
    private static List<String> names(RecyclerView list) {
        // Both specs of 0 are UNSPECIFIED, so the list measures itself before the explicit layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs the tasks due in that time; 0
        // runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
